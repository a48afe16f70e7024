/*
 * Draws a camera scan overlay with four parts: a half-transparent black mask around a card-shaped
 * frame whose width is 1.585 times its height, corner brackets in the given color, a full edge on
 * each side whose flag is set, and one centered line of text below the frame. onDraw computes the
 * frame from the view size on every pass, and drawOcrText builds the text layout once through
 * buildLayouts. onDraw ends by scheduling its own next draw 10 ms later, so a flag changed through
 * the four edge setters shows up without any other invalidate call.
 */
package com.kernal.bankcard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ViewFinderView extends View {

    /**
     * Alpha 0x80 over black, so the camera image stays visible but dimmed outside the frame.
     */
    public final Paint maskPaint;
    /**
     * Filled by the first buildLayouts call and holding at most the "autoOcr" entry.
     */
    public Map<String,StaticLayout> ocrLayouts;
    public final TextPaint textPaint;
    public final Paint linePaint;
    /**
     * A side's full frame edge is drawn only while its flag equals 1; any other value leaves just
     * the corner brackets on that side.
     */
    public int leftLine = 0,topLine = 0,rightLine = 0,bottomLine = 0;
    /**
     * Set by the first buildLayouts call, after which layouts are never rebuilt, so a later change
     * of canvas width or of texts does not reach the drawn text.
     */
    public boolean layoutsReady= false;
    public Map<String,String>texts;

    public ViewFinderView(Context context,int color,Map<String,String>textsArray) {
        super(context);
        maskPaint = new Paint();
        maskPaint.setColor(Color.argb(0x80, 0, 0, 0));
        linePaint = new Paint();
        linePaint.setColor(color);
        linePaint.setStrokeWidth(8.0f);
        linePaint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 20 scaled by screen density gives a 20 dp text size, e.g. 60 px at density 3.
        float textSize = 20;
        textSize *= getResources().getDisplayMetrics().density;
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        texts =textsArray;
    }

    //绘制文字
    public final void drawOcrText(Canvas canvas,float bottom){
        int width = canvas.getWidth();
        // Draw the text
        this.buildLayouts(width);
        float textPadding = this.textPaint.getTextSize() /2.0F;
        // The text block starts one and a half text sizes below the frame bottom: with a 60 px
        // size, textTop = bottom + 60 + 30.
        float textTop = bottom + this.textPaint.getTextSize() +textPadding;

        // With no "autoOcr" text there is no layout, and drawLayout then draws nothing.
        drawLayout(canvas,this.ocrLayouts.get("autoOcr"),textTop);


    }

    public final void drawLayout(Canvas canvas,StaticLayout layout,float top){
        if(layout!=null){
            // Save and restore keep the translation from shifting anything drawn after the text.
            canvas.save();
            canvas.translate(0.0F,top);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    public final void buildLayouts(int width){
        if(!this.layoutsReady){
            ocrLayouts = new HashMap();
            if(texts.get("autoOcr")!=null)
                this.ocrLayouts.put("autoOcr",new StaticLayout(texts.get("autoOcr"),this.textPaint,width, Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,true));
            this.layoutsReady = true;
        }
    }

	/**
	 * 重写绘图方法
	 */
	@Override
	public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int previewWidth=width;
        int previewHeight=height;
        // The frame spans 90% of the width and its height follows from the 1.585 ratio, centered
        // vertically; e.g. 1080x1920 gives widthMargin 54, inner width 972, frame height about 613
        // and heightMargin 653, so the frame is (54,653,1026,1267).
        int widthMargin =(int)(previewWidth*0.05);
        int heightMargin = (int)((previewHeight-((previewWidth-widthMargin*2)/1.585))/2);
        // E.g. 1920x1080 gives a negative heightMargin, which becomes 54, and widthMargin becomes
        // (1920 - 972*1.585)/2 = 189.
        if(heightMargin < 0){
            // Too wide for the view height: fit the frame to the height instead, same 1.585 ratio.
            heightMargin =(int)(previewHeight*0.05);
            widthMargin =(int)((previewWidth-(previewHeight-heightMargin*2)*1.585)/2);
        }
        Rect finderRect = new Rect(widthMargin,heightMargin,previewWidth-widthMargin,previewHeight-heightMargin);
        // The four bands together cover everything outside the frame: full-width strips above and
        // below, and two side strips between them.
        canvas.drawRect(0,0,width,finderRect.top,maskPaint);//绘制上部的一个壳
        canvas.drawRect(0,finderRect.top,finderRect.left,finderRect.bottom+1,maskPaint);//绘制左边的壳
        canvas.drawRect(finderRect.right+1,finderRect.top,width,finderRect.bottom+1,maskPaint);//绘制又边的壳
        canvas.drawRect(0,finderRect.bottom+1,width,height,maskPaint);//绘制底部的壳

        // Portrait views and exact 4:3 landscape views get fixed 50 px bracket arms, each starting
        // 4 px beyond its corner point.
        if(width <=height || width*3==height*4){//竖屏或4:3比例
            int width_x1 =0,width_x2 =0;
            int height_y1 =0,height_y2=0;
            //左上角
            width_x1 =widthMargin-4;
            height_y1 =heightMargin;
            width_x2 =widthMargin+50;
            height_y2 =heightMargin+50;
            //绘制左上角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y1,linePaint);
            canvas.drawLine(width_x2-50,height_y1-4,width_x2-50,height_y2,linePaint);
            //右上角
            width_x1 =finderRect.right+4;
            height_y1 =heightMargin;
            width_x2 =finderRect.right-50;
            height_y2 =heightMargin;
            //绘制右上角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2+50,height_y1-4,width_x2+50,height_y1+50,linePaint);
            //左下角
            width_x1 =widthMargin-4;
            height_y1 =finderRect.bottom;
            width_x2 =widthMargin+50;
            height_y2 =finderRect.bottom;
            //绘制左下角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2-50,height_y1+4,width_x2-50,height_y1-50,linePaint);
            //右下角
            width_x1 =finderRect.right+4;
            height_y1 =finderRect.bottom;
            width_x2 =finderRect.right-50;
            height_y2 =finderRect.bottom;
            //绘制右下角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2+50,height_y1+4,width_x2+50,height_y2-50,linePaint);
        }else {
            int width_x1 =0,width_x2 =0;
            int height_y1 =0,height_y2=0;
            //角线长度随上边距变化
            int cornerLength =heightMargin-40;
            //左上角
            width_x1 =widthMargin-4;
            height_y1 =heightMargin;
            width_x2 =widthMargin+cornerLength;
            height_y2 =heightMargin;
            //绘制左上角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2 -cornerLength,height_y1,width_x2 -cornerLength,height_y1+cornerLength,linePaint);
            //右上角
            width_x1 =finderRect.right;
            height_y1 =heightMargin;
            width_x2 =finderRect.right-cornerLength;
            height_y2 =heightMargin;
            //绘制右上角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2+cornerLength,height_y1-4,width_x2+cornerLength,height_y1+cornerLength,linePaint);
            //左下角
            width_x1 =widthMargin-4;
            height_y1 =finderRect.bottom;
            width_x2 =widthMargin+cornerLength;
            height_y2 =finderRect.bottom;
            //绘制左下角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2-cornerLength,height_y1,width_x2-cornerLength,height_y1-cornerLength,linePaint);
            //右下角
            width_x1 =finderRect.right;
            height_y1 =finderRect.bottom;
            width_x2 =finderRect.right-cornerLength;
            height_y2 =finderRect.bottom;
            //绘制右下角
            canvas.drawLine(width_x1,height_y1,width_x2,height_y2,linePaint);
            canvas.drawLine(width_x2+cornerLength,height_y1+4,width_x2+cornerLength,height_y2-cornerLength,linePaint);
        }

        // Full edges run along the frame sides computed above and are drawn over the brackets.
        if(leftLine == 1){
           canvas.drawLine((float)(widthMargin), (float)(heightMargin), (float)(widthMargin), (float)(finderRect.bottom), linePaint);
        }
        if(rightLine == 1){
            canvas.drawLine((float)(finderRect.right), (float)(heightMargin), (float)(finderRect.right), (float)(finderRect.bottom), linePaint);
        }
        if(topLine == 1){
            canvas.drawLine((float)(widthMargin), (float)(heightMargin), (float)(finderRect.right), (float)(heightMargin), linePaint);
        }
        if(bottomLine == 1){
            canvas.drawLine((float)(widthMargin), (float)(finderRect.bottom), (float)(finderRect.right), (float)(finderRect.bottom), linePaint);
        }

        this.drawOcrText(canvas, (float)finderRect.bottom);
        //重新绘制出图形
        postInvalidateDelayed(10L);
	}
	
    /**
     * Each setter only stores the flag; the next scheduled onDraw, about 10 ms away, draws the
     * change.
     */
    public void setLeftLine(int leftLine) {
		this.leftLine = leftLine;
	}

	public void setRightLine(int rightLine) {
		this.rightLine = rightLine;
	}

	public void setTopLine(int topLine) {
		this.topLine = topLine;
	}

	public void setBottomLine(int bottomLine) {
		this.bottomLine = bottomLine;
	}

}
