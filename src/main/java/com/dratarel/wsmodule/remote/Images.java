package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ImagePoolType;

/**
 * Image download functionality from Friendly server.
 * 
 * 
 */
public class Images {

	/**
	 * Every call is forwarded to this service unchanged.
	 */
	private ImageDownloaderService imageDownloaderService;

	public Images(Context context) {
		imageDownloaderService = new ImageDownloaderService(context);
	}

	/**
	 * ImageDownloaderService is package-private, so only code in this package can supply one here.
	 */
	public Images(ImageDownloaderService imageDownloaderService) {
		this.imageDownloaderService = imageDownloaderService;
	}

	/**
	 * Requests the URL of an image from the given image pool.
	 * 
	 * @param imageId
	 *            The image id
	 * @param imagePoolType
	 *            The image pool
	 * @param maxWidth
	 *            The max width
	 * @param maxHeight
	 *            The max height
	 * @param scale
	 *            The scale
	 * @param watermark
	 *            Whether to add a watermark
	 * @param callback
	 *            The callback receiving the URL
	 */
	public void getImageUrl(int imageId, ImagePoolType imagePoolType,
			int maxWidth, int maxHeight, Float scale, boolean watermark,
			Response<String> callback) {
		// scale is a boxed Float and may be null; maxWidth and maxHeight are passed without range
		// checks.
		imageDownloaderService.getImageUrl(imageId, imagePoolType, maxWidth,
				maxHeight, scale, watermark, callback);
	}

}
