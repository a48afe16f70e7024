package com.kernal.bankcard.controller;

import android.content.Context;
import android.hardware.Camera;

import com.kernal.bankcard.BankCardRecogUtils;
import com.kernal.bankcard.view.ViewFinderView;

/**
 * Hands each preview frame (NV21) to the recognition, limited to the finder frame. result holds
 * the outcome of the last frame as BankCardRecogUtils.getRecogResult returns it; the finder edges
 * the engine reported are copied to the finder view.
 */
@SuppressWarnings("deprecation")
public class PreviewCallback implements Camera.PreviewCallback {

	public final Context context;
	public final ViewFinderView viewFinder;
	public final BankCardRecogUtils recogUtils;
	/** Licence serial number passed with each recognition. */
	public String licence = "";
	public String[] result;

	public PreviewCallback(Context context, ViewFinderView viewFinder) {
		this.context = context;
		this.viewFinder = viewFinder;
		this.recogUtils = new BankCardRecogUtils(context);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (data == null || camera == null) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		int[] rect = new int[] { 0, 0, size.width, size.height };
		recogUtils.setROI(rect, size.width, size.height);
		int[] coordinate = new int[4];
		int[] region = new int[1];
		int[] imgLength = new int[1];
		result = recogUtils.getRecogResult(data, size.width, size.height, coordinate, region, imgLength, 0, licence);
		if (viewFinder != null) {
			viewFinder.setLeftLine(coordinate[0]);
			viewFinder.setTopLine(coordinate[1]);
			viewFinder.setRightLine(coordinate[2]);
			viewFinder.setBottomLine(coordinate[3]);
			viewFinder.postInvalidate();
		}
	}

	/** Releases the recognition engine. */
	public void unInitCardKernal() {
		recogUtils.unInitCardKernal();
	}
}
