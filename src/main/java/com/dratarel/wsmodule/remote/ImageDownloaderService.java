/*
 * Exposes image URL lookups by passing all arguments to the inherited image downloader endpoint,
 * which is configured with the IMAGE_DOWNLOADER_SERVICE constant.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.ImagePoolType;

/**
 * ImageDownloaderService in Friendly server.
 *
 */
class ImageDownloaderService extends ServiceManager {

	public ImageDownloaderService(Context context) {
		super(context, ServicesConstant.IMAGE_DOWNLOADER_SERVICE);
	}

	/**
	 * @see com.dratarel.wsmodule.remote.Images#getImageUrl(int,
	 *      ImagePoolType, int, int, Float, boolean, Response)
	 */
	public void getImageUrl(int imageId, ImagePoolType poolType,
                            int maxWidth, int maxHeight, Float scale, boolean watermark,
                            Response<String> callback) {
		// Forwards every argument unchanged to the inherited getImageDownloaderEndpoint, including
		// the callback that receives the URL string; no request processor is built here.
		getImageDownloaderEndpoint(imageId, poolType, maxWidth, maxHeight,
                scale, watermark, callback);
	}

}
