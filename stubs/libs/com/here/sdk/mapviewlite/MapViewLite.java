// Stand-in for the HERE SDK (Lite edition, not served by any registry): only the members the app calls.
package com.here.sdk.mapviewlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.GestureType;

/**
 * A plain map view: a solid background with the scene's markers drawn where the camera projects
 * them. Taps go to the tap listener, one-finger drags pan the camera. No map tiles are drawn.
 */
public class MapViewLite extends FrameLayout {
    private final MapScene mapScene = new MapScene(this);
    private final Camera camera = new Camera(this);
    private final Gestures gestures = new Gestures();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WatermarkPlacement watermarkPlacement = WatermarkPlacement.BOTTOM_RIGHT;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapViewLite(Context context) {
        this(context, null);
    }

    public MapViewLite(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapViewLite(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xDF));
        markerPaint.setColor(Color.rgb(0x1C, 0x3F, 0x94));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Empty here, as are the other lifecycle methods below, whereas the HERE SDK's map view needs
     * these calls to start, pause and release its map rendering.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public MapScene getMapScene() {
        return mapScene;
    }

    public Camera getCamera() {
        return camera;
    }

    public Gestures getGestures() {
        return gestures;
    }

    /**
     * No watermark is drawn and bottomCenterMargin is ignored in this stub, while the HERE SDK
     * draws its watermark at this placement and margin.
     */
    public void setWatermarkPosition(WatermarkPlacement placement, int bottomCenterMargin) {
        watermarkPlacement = placement;
    }

    public WatermarkPlacement getWatermarkPosition() {
        return watermarkPlacement;
    }

    /**
     * Reports the topmost marker whose drawn image, or the marker point within the radius,
     * contains the touch point; null when there is none.
     */
    public void pickMapItems(Point2D point, double radius, PickMapItemsCallback callback) {
        MapMarker found = null;
        for (int i = mapScene.markers.size() - 1; i >= 0 && found == null; i--) {
            MapMarker marker = mapScene.markers.get(i);
            Point2D position = camera.geoToView(marker.getCoordinates());
            if (Math.hypot(position.x - point.x, position.y - point.y) <= radius) {
                found = marker;
            }
            for (int j = 0; j < marker.images.size() && found == null; j++) {
                Bitmap bitmap = marker.images.get(j).bitmap;
                if (bitmap == null) continue;
                double left = position.x - bitmap.getWidth() * marker.styles.get(j).getAnchorPoint().horizontal;
                double top = position.y - bitmap.getHeight() * marker.styles.get(j).getAnchorPoint().vertical;
                if (point.x >= left - radius && point.x <= left + bitmap.getWidth() + radius
                        && point.y >= top - radius && point.y <= top + bitmap.getHeight() + radius) {
                    found = marker;
                }
            }
        }
        callback.onMapItemsPicked(found == null ? null : new PickMapItemsResult(found));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MapMarker marker : mapScene.markers) {
            Point2D position = camera.geoToView(marker.getCoordinates());
            if (marker.images.isEmpty()) {
                canvas.drawCircle((float) position.x, (float) position.y, 8f, markerPaint);
                continue;
            }
            int last = marker.images.size() - 1;
            Bitmap bitmap = marker.images.get(last).bitmap;
            if (bitmap == null) {
                canvas.drawCircle((float) position.x, (float) position.y, 8f, markerPaint);
                continue;
            }
            float left = (float) (position.x - bitmap.getWidth() * marker.styles.get(last).getAnchorPoint().horizontal);
            float top = (float) (position.y - bitmap.getHeight() * marker.styles.get(last).getAnchorPoint().vertical);
            canvas.drawBitmap(bitmap, left, top, null);
        }
    }

    /**
     * Only a one-finger pan and a single tap are recognised here, whereas the HERE SDK's view also
     * handles gestures such as pinch-zoom and double-tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging && gestures.isEnabled(GestureType.PAN)) {
                    camera.panBy(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && gestures.tapListener != null) {
                    gestures.tapListener.onTap(new Point2D(event.getX(), event.getY()));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
