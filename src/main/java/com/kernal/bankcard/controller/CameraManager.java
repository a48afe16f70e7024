package com.kernal.bankcard.controller;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the camera the card preview runs on: opens it, binds it to the preview surface with the
 * supported preview size closest to the one asked for, starts preview and autofocus, releases it.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

	public Camera camera;
	public Context context;
	public boolean previewing = false;

	public CameraManager(Context context) {
		this.context = context;
	}

	/** Opens the camera with the given id; camera stays null when it cannot be opened. */
	public void openCamera(int cameraId) {
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open(cameraId);
		} catch (RuntimeException e) {
			camera = null;
		}
	}

	public void setUpCamera(SurfaceHolder holder, Point previewSize) {
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		if (previewSize != null) {
			Camera.Size best = closestSize(parameters.getSupportedPreviewSizes(), previewSize);
			if (best != null) {
				parameters.setPreviewSize(best.width, best.height);
			}
		}
		List<String> focusModes = parameters.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(parameters);
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void autoFocus() {
		if (camera != null && previewing) {
			try {
				camera.autoFocus(null);
			} catch (RuntimeException e) {
				// autofocus is not supported or the camera is busy; the preview goes on
			}
		}
	}

	/** Stops preview, detaches the preview callback and releases the camera. */
	public void removeCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			if (previewing) {
				camera.stopPreview();
				previewing = false;
			}
			camera.release();
			camera = null;
		}
	}

	private static Camera.Size closestSize(List<Camera.Size> sizes, Point wanted) {
		if (sizes == null) {
			return null;
		}
		Camera.Size best = null;
		long bestDiff = Long.MAX_VALUE;
		for (Camera.Size size : sizes) {
			long diff = Math.abs((long) size.width * size.height - (long) wanted.x * wanted.y);
			if (diff < bestDiff) {
				bestDiff = diff;
				best = size;
			}
		}
		return best;
	}
}
