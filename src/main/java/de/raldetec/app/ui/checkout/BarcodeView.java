/*
 * Draws a barcode by stretching a small bitmap over the view's whole clip area, with filtering,
 * anti-aliasing and dithering turned off so bars keep hard edges when scaled. setEan swaps in a
 * new bitmap from BarcodeUtil sized like the current one, and onDraw paints whichever bitmap is
 * current.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import de.raldetec.util.BarcodeUtil;

public class BarcodeView extends View {

  public static final int MIN_DIGITS = 8;
  public final Rect clipRect = new Rect();
  /**
   * Starts at 67 by 1 pixels, and each setEan call asks for a bitmap of this bitmap's width and
   * height.
   */
  public Bitmap barcodeBitmap =
      Bitmap.createBitmap(67, 1, Bitmap.Config.ARGB_8888);
  public final Paint paint = new Paint();

  public BarcodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setAntiAlias(false);
    paint.setFilterBitmap(false);
    paint.setDither(false);
    if (isInEditMode()) {
      // Sample code shown in the layout preview
      final String testEan = "12345670";
      setEan(testEan);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.getClipBounds(clipRect);
    // A null source rectangle scales the whole bitmap into clipRect; with filtering off, 67 pixels
    // drawn 670 wide turn each pixel into a 10-pixel bar.
    canvas.drawBitmap(barcodeBitmap, null, clipRect, paint);
  }

  /**
   * Renders the given code as a Code 128 barcode bitmap of the current size.
   */
  public void setEan(String ean) {
    barcodeBitmap = BarcodeUtil.createCode128(ean, barcodeBitmap.getWidth(), barcodeBitmap.getHeight());
  }
}
