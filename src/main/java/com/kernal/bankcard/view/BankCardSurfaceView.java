package com.kernal.bankcard.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.kernal.bankcard.CoreSetup;
import com.kernal.bankcard.controller.CameraManager;
import com.kernal.bankcard.controller.PreviewCallback;

/**
 * Camera preview surface. The camera is opened in the constructor; the surface callbacks configure
 * it, start preview and autofocus, and release it.
 */
public class BankCardSurfaceView extends SurfaceView implements SurfaceHolder.Callback{
    public CameraManager cameraManager;
    public PreviewCallback previewCallback;
    public Point previewSize;
    public Context context;
    public boolean cameraSetUp;
    public ViewFinderView viewFinder;
    public BankCardSurfaceView(Context context,Point previewSize,CameraManager cameraManager,ViewFinderView finder) {
        super(context);
        this.context =context;
        // Register our interest for future events
        this.previewSize = previewSize;
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.cameraManager = cameraManager;
        // The camera opens before any surface exists. cameraSetUp marks that surfaceCreated still
        // has to attach it to the holder.
        this.cameraManager.openCamera(0);
        cameraSetUp = true;
        viewFinder = finder;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        short width;  //Width we are requesting, in pixels.
        short height; //Height we are requesting, in pixels
        int orientation = getResources().getConfiguration().orientation;
        // In portrait the CoreSetup preview sides are swapped so the requested shape matches the
        // rotated preview.
        if(orientation ==Configuration.ORIENTATION_LANDSCAPE) {
            width = (short)CoreSetup.preWidth;
            height = (short)CoreSetup.preHeight;
        } else {
            width = (short)CoreSetup.preHeight;
            height = (short)CoreSetup.preWidth;
        }

        // For example, preWidth 1280 and preHeight 720 give 1.78 in landscape and 0.5625 in
        // portrait.
        float prefRatio  = (float)width/(float)height;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthLimit = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightLimit = MeasureSpec.getSize(heightMeasureSpec);
        int viewWidth = width;
        int viewHeight = height;
        if (heightMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            viewHeight = heightLimit;
        }else if (heightMode == MeasureSpec.AT_MOST) {
            // Parent has told us our size. We may not be that big.
            viewHeight = Math.min(height, heightLimit);
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            // Parent has told us how big to be. So be it.
            viewWidth = widthLimit;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // Parent has told us our size. We may not be that big.
            viewWidth = Math.min(width, widthLimit);
        }

        float viewRatio = (float)viewWidth/(float)viewHeight;
        // One side is only ever grown to restore prefRatio, so the result can exceed the parent's
        // limits. An exact 1080x1080 at ratio 0.5625 measures 1080x1920.
        if (viewRatio > prefRatio) {
            // Wider than the preview ratio; derive height from width
            viewHeight = (int)(viewWidth/prefRatio);
        } else {
            // Narrower than the preview ratio; derive width from height
            viewWidth = (int)(viewHeight*prefRatio);
        }
        setMeasuredDimension(viewWidth,viewHeight);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs on every size or format change, restarting preview and autofocus each time.
        cameraManager.startPreview();
        cameraManager.autoFocus();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated after construction configures the camera.
        if (cameraSetUp) {
            cameraSetUp = false;
            cameraManager.setUpCamera(holder, previewSize);
            // With a null previewSize no preview callback is attached, and previewCallback stays
            // null.
            if (previewSize!=null) {
                previewCallback = new PreviewCallback(context,viewFinder);
                cameraManager.camera.setPreviewCallback(previewCallback);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The kernel is uninitialised only if surfaceCreated built a callback.
        cameraManager.removeCamera();
        if(previewCallback!=null) {
            previewCallback.unInitCardKernal();
        }
    }
}
