/*
 * Resolves a web-service endpoint URL for a given id from an XML update result that is fetched
 * from a portal-specific URL and cached per URL. The public getRequestUrl builds that URL with
 * getUrl, tries the cache through getEndpointsFromCache and falls back to the network through
 * getEndpoints; both then look the id up with the private getRequestUrl. getEndpoint answers from
 * the last fetched result held in memory when there is one. Failures are returned as
 * ErrorHandlerLayer objects instead of being thrown, so callers receive Object and must check for
 * a String.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import com.tickaroo.tikxml.TikXml;
import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobileApplicationWebService;
import com.dratarel.wsmodule.models.Portal;
import com.dratarel.wsmodule.models.SystemServlet;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.UpdateLevelConverter;
import com.dratarel.wsmodule.models.UpdateResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

import okio.Buffer;

public class ServiceUpdater {
	private static final String LOG_TAG = "ServiceUpdater"; // $NON-NLS-1$
	/**
	 * Each bracketed placeholder is replaced by getUrl with a value read at call time.
	 */
	private static final String SERVICE_UPDATER_SUFFIX = "?aid=[MOBILEAPPLICATION_TYPE]&v=[APPLICATION_VERSION]&p=[MOBILE_PLATFORM_TYPE]&pv=[PLATFORM_VERSION]&b=[BRAND_TYPE]"; // $NON-NLS-1$

	private final Context mContext;
	/**
	 * Skips XML elements that UpdateResult does not map instead of failing, and reads UpdateLevel
	 * through UpdateLevelConverter.
	 */
	private TikXml mTikXmlSerializer;
	/**
	 * Set only by a network fetch in getEndpoints and cleared when a result is CRITICAL; a cache
	 * hit leaves it untouched.
	 */
	private UpdateResult mUpdateResult;
	private UpdateLevel mUpdateLevel;

	/**
	 * Created lazily on the first getInstance call; that call's Context is kept until reset.
	 */
	private static ServiceUpdater instance;

	private final ErrorHandlerLayer mErrorHandlerLayer;

	/**
	 * Creates a new Instance
	 * 
	 * @param pContext
	 */
	private ServiceUpdater(final Context pContext) {
		mContext = pContext;
		mErrorHandlerLayer = new ErrorHandlerLayer(mContext);

		mTikXmlSerializer = new TikXml.Builder().exceptionOnUnreadXml(false)
		                                        .addTypeConverter(UpdateLevel.class, new UpdateLevelConverter())
		                                        .build();
	}

	/**
	 * Later calls ignore pContext while an instance exists.
	 */
	public static ServiceUpdater getInstance(final Context pContext) {
		if (instance == null) {
			instance = new ServiceUpdater(pContext);
		}
		return instance;
	}

	/**
	 * Retrieves the WS-Endpoints of the specified OperationID.
	 * 
	 * @param pServiceUpdaterId
	 *            Operation ID
	 */
	private Object getEndpoints(final String pServiceUpdaterId, final String pUrl) {
		// The header is sent as "kSOAP/2.0; " followed by platform version, brand and app version,
		// separated by "; ".
		final String soapUserAgent = "kSOAP/2.0; "; //$NON-NLS-1$

		HttpURLConnection urlConnection = null;
		InputStream bin = null;
		try {
			// One timeout value governs both connecting and reading.
			final int timeOut = SDKPreferences.getTimeoutMilliseconds(mContext);

			final URL url = new URL(pUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestProperty(
					"User-Agent", //$NON-NLS-1$
					soapUserAgent
					+ SDKPreferences.getPlatformVersion(mContext)
					+ "; " //$NON-NLS-1$
					+ SDKPreferences.getBrandType(mContext)
					+ "; " //$NON-NLS-1$
					+ SDKPreferences.getAppVersion(mContext)
			                              );

			urlConnection.setConnectTimeout(timeOut);
			urlConnection.setReadTimeout(timeOut);

			// The whole response body is buffered in memory before parsing.
			final ByteArrayOutputStream bout = new ByteArrayOutputStream();

			bin = null;
			try {
				bin = urlConnection.getInputStream();
				final byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = bin.read(buffer)) > -1) {
					bout.write(buffer, 0, count);
				}
				bout.flush();
			}
			catch (final IOException e1) {
				Log.d(LOG_TAG, "Error reading Service Updater input stream :  " + e1.getMessage()); //$NON-NLS-1$
				// Rethrown so the outer IOException handler can read the HTTP status and error
				// body.
				throw e1;
			}
			finally {
				if (bin != null) {
					try {
						bin.close();
					}
					catch (final IOException e) {
						e.printStackTrace();
					}
				}
			}

			final ByteArrayInputStream bais = new ByteArrayInputStream(bout.toByteArray());

			// The buffered bytes are wrapped in an Okio Buffer, which TikXml reads as its source.
			mUpdateResult = mTikXmlSerializer.read(new Buffer().readFrom(bais), UpdateResult.class);
			mUpdateLevel = mUpdateResult.getUpdateLevel();

			// When the brand is MARKTKAUF and the returned prefix contains "raldetec", the stored
			// application type and brand are rewritten, so later getUrl calls send OVERALLMK and
			// RALDETEC in the query.
			if (BrandType.MARKTKAUF.equals(BrandType.fromString(SDKPreferences.getBrandType(mContext)))
			    && mUpdateResult.getPortalURLPrefix().contains("raldetec")) { //$NON-NLS-1$
				SDKPreferences.set(mContext, "MOBILE_APPLICATION_TYPE", ApplicationType.OVERALLMK.name()); //$NON-NLS-1$
				SDKPreferences.set(mContext, "BRAND_TYPE", BrandType.RALDETEC.name()); //$NON-NLS-1$
			}

			// CRITICAL results are not cached, so the next lookup fetches again; the lookup below
			// also returns null for them.
			if (!UpdateLevel.CRITICAL.equals(mUpdateLevel)) {
				CacheManager.setServiceUpdaterToCache(mUpdateResult, pUrl);
			}

			StreamHelper.safeClose(bais);

			return getRequestUrl(mUpdateResult, pServiceUpdaterId);
		}
		catch (final UnknownHostException unknownHostException) {
			return mErrorHandlerLayer.forServiceUpdater(null, unknownHostException, 0);
		}
		catch (final MalformedURLException e) {
			e.printStackTrace();
			return mErrorHandlerLayer.forServiceUpdater(null, e, 0);
		}
		catch (final IOException e) {
			// HttpURLConnection.getInputStream throws IOException for HTTP error statuses, so this
			// handler asks the still-open connection for the status code and error body.
			int responseCode;
			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			InputStream errorStream = null;

			try {
				final byte[] buffer = new byte[4096];
				int bytesRead;

				if (urlConnection != null) {
					responseCode = urlConnection.getResponseCode();

					errorStream = urlConnection.getErrorStream();
					if (errorStream != null) {
						while ((bytesRead = errorStream.read(buffer)) > 0) {
							byteArrayOutputStream.write(buffer, 0, bytesRead);
						}
						errorStream.close();
					}

					final String errorString = new String(byteArrayOutputStream.toByteArray());

					// 401 and 503 are passed through unchanged; any other status, for example 404
					// or 500, is reported as 400.
					if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED || responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
						return mErrorHandlerLayer.forServiceUpdater(errorString, null, responseCode);
					}
					return mErrorHandlerLayer.forServiceUpdater(errorString, null, HttpURLConnection.HTTP_BAD_REQUEST);
				}
			}
			catch (final IOException e1) {
				e1.printStackTrace();
				// If the status or error body cannot be read, the original exception is reported
				// rather than the secondary one.
				return mErrorHandlerLayer.forServiceUpdater(null, e, 0);
			}
			finally {
				if (errorStream != null) {
					try {
						errorStream.close();
					}
					catch (final IOException e2) {
						e2.printStackTrace();
					}
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		}
		catch (final Exception e) {
			e.printStackTrace();
			return mErrorHandlerLayer.forServiceUpdater(null, e, 0);
		}
		finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		// Reached only when the IOException handler had no connection, i.e. opening the connection
		// itself failed.
		return null;
	}

	/**
	 * Get the service Url according the operation Id
	 * 
	 * @param pServiceUpdaterId
	 *            the operation Id
	 * @param pUrl
	 *            the preference url from where the service updater response
	 *            should be taken
	 */
	private Object getEndpointsFromCache(final String pServiceUpdaterId, final String pUrl) {
		try {
			// The cache is keyed by the full service updater URL; anything other than an
			// UpdateResult counts as a miss.
			final Object serviceUpdaterResponse = CacheManager.getServiceUpdaterResponseFromCache(pUrl);

			if (serviceUpdaterResponse instanceof UpdateResult) {
				return getRequestUrl(((UpdateResult) serviceUpdaterResponse), pServiceUpdaterId);
			}
		}
		catch (final Exception e) {
			// Cache failures are logged and treated as a miss, so the caller falls through to the
			// network.
			Log.e("getEndpointsFromCache", e); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Returns the Url or the errormessage according the Preferences and the
	 * operation Id
	 * 
	 * @param pPortal
	 *            Portal gotten via SharedPrefs
	 * @param pServiceUpdaterId
	 *            Operation Id
	 */
	public Object getRequestUrl(final Portal pPortal, final String pServiceUpdaterId) {
		final String url;
		try {
			// getUrl throws NullPointerException when the portal or application type is missing,
			// or when a placeholder value is null; that becomes an error object here.
			url = getUrl(pPortal);
		}
		catch (final NullPointerException e) {
			return mErrorHandlerLayer.forException(e);
		}

		final Object responseFromCache = getEndpointsFromCache(pServiceUpdaterId, url);

		// A cached result that does not contain the id, or is CRITICAL, also yields null and so
		// forces a network fetch.
		if (responseFromCache == null) {
			return getEndpoints(pServiceUpdaterId, url);
		}
		return responseFromCache;
	}

	/**
	 * Returns the endpoint as a String, or null when the id is unknown or the full lookup produced
	 * a non-String result.
	 */
	public String getEndpoint(final String pServiceUpdaterId) {
		// The in-memory result comes only from a previous network fetch; CRITICAL results were
		// already cleared to null there.
		if (mUpdateResult != null) {
			if (ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId.equals(pServiceUpdaterId)) {
				return mUpdateResult.getPortalURLPrefix();
			}
			if (isSystemServlet(pServiceUpdaterId)) {
				final List<SystemServlet> systemServlets = mUpdateResult.getSystemServlets();
				if (systemServlets != null && systemServlets.size() > 0) {
					for (final SystemServlet systemServlet : systemServlets) {
						if (pServiceUpdaterId.equals(systemServlet.getId())) {
							return systemServlet.getUrl();
						}
					}
				}
			}
			else {
				final List<MobileApplicationWebService> mobileApplicationWebServices =
						mUpdateResult.getMobileApplicationWebServices();
				if (mobileApplicationWebServices != null && mobileApplicationWebServices.size() > 0) {
					for (final MobileApplicationWebService mobileApplicationWebService : mobileApplicationWebServices) {
						if (pServiceUpdaterId.equals(mobileApplicationWebService.getId())) {
							return mobileApplicationWebService.getWsEndpoint();
						}
					}
				}
			}
		}
		else {
			final Object requestUrl =
					getRequestUrl(Portal.fromString(SDKPreferences.getPortal(mContext)), pServiceUpdaterId);
			// Any non-String result, such as an error object, is dropped and null is returned.
			if (requestUrl instanceof String) {
				return ((String) requestUrl);
			}
		}

		return null;
	}

	/**
	 * Resolution order: a CRITICAL level clears the in-memory result and yields null; then the
	 * portal-prefix id; then the system servlet ids; then the mobile web services. With duplicate
	 * ids the first match wins.
	 */
	private String getRequestUrl(final UpdateResult updateResult, final String pServiceUpdaterId) {
		if (updateResult.getUpdateLevel() == UpdateLevel.CRITICAL) {
			mUpdateResult = null;
			return null;
		}

		if (ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId.equals(pServiceUpdaterId)) {
			return (updateResult.getPortalURLPrefix());
		}
		if (isSystemServlet(pServiceUpdaterId)) {
			final List<SystemServlet> systemServlets = updateResult.getSystemServlets();
			if (systemServlets != null && systemServlets.size() > 0) {
				for (final SystemServlet systemServlet : systemServlets) {
					if (pServiceUpdaterId.equals(systemServlet.getId())) {
						return systemServlet.getUrl();
					}
				}
			}
		}
		else {
			final List<MobileApplicationWebService> mobileApplicationWebServices =
					updateResult.getMobileApplicationWebServices();
			if (mobileApplicationWebServices != null && !mobileApplicationWebServices.isEmpty()) {
				for (final MobileApplicationWebService mobileApplicationWebService : mobileApplicationWebServices) {
					if (pServiceUpdaterId.equals(mobileApplicationWebService.getId())) {
						return mobileApplicationWebService.getWsEndpoint();
					}
				}
			}
		}
		return null;
	}

	public UpdateLevel getUpdateLevel() {
		return mUpdateLevel;
	}

	/**
	 * Only the static reference is cleared; the next getInstance builds a fresh instance with new
	 * state and Context.
	 */
	public void reset() {
		instance = null;
	}

	/**
	 * Provides a combined service updater URL
	 * 
	 * @param pPortal
	 *            the portal setting stored in shared prefs
	 * 
	 * @return the service updater URL with all placeholders filled in
	 */
	private String getUrl(final Portal pPortal) throws NullPointerException {
		final ApplicationType applicationType = SDKPreferences.getApplicationType(mContext);
		// A missing portal or application type is signalled as NullPointerException, which the
		// public getRequestUrl converts into an error object.
		if (pPortal == null || applicationType == null) {
			throw new NullPointerException("The SDK is not initialized yet!"); //$NON-NLS-1$
		}

		final String mobileApplicationType = applicationType.name();
		final String applicationVersion = ApplicationInfo.getAppVersion(mContext);
		final String mobilePlatformType = ApplicationInfo.getPlatform(mContext);
		final String platformVersion = String.valueOf(ApplicationInfo.getPlatformVersion(mContext));
		final String brandType = SDKPreferences.getBrandType(mContext);

		final String result;
		// LIVE and STAGING use a separate base URL resource for the LIDL brand; the other portals
		// use one resource each.
		switch (pPortal) {
			case LIVE:
				if (BrandType.fromString(SDKPreferences.getBrandType(mContext)) == BrandType.LIDL) {
					result =
							mContext.getResources().getString(R.string.checkver_url_external_1_golive)
							+ SERVICE_UPDATER_SUFFIX;
				}
				else {
					result =
							mContext.getResources().getString(R.string.checkver_url_golive)
							+ SERVICE_UPDATER_SUFFIX;
				}
				break;
			case TEST:
				result = mContext.getResources().getString(R.string.checkver_url_testing) + SERVICE_UPDATER_SUFFIX;
				break;
			case BETA:
				result = mContext.getResources().getString(R.string.checkver_url_beta) + SERVICE_UPDATER_SUFFIX;
				break;
			case INTERNAL:
				result = mContext.getResources().getString(R.string.checkver_url_internal) + SERVICE_UPDATER_SUFFIX;
				break;
			case CUSTOM:
				// The base URL for CUSTOM comes from the "CUSTOM_URL" preference rather than from
				// resources.
				result = SDKPreferences.get(mContext, "CUSTOM_URL") + SERVICE_UPDATER_SUFFIX; //$NON-NLS-1$
				break;
			case STAGING:
				if (BrandType.fromString(SDKPreferences.getBrandType(mContext)) == BrandType.LIDL) {
					result =
							mContext.getResources().getString(R.string.checkver_url_external_1_staging)
							+ SERVICE_UPDATER_SUFFIX;
				}
				else {
					result =
							mContext.getResources().getString(R.string.checkver_url_staging)
							+ SERVICE_UPDATER_SUFFIX;
				}
				break;
			default:
				// Not caught by getRequestUrl, which catches only NullPointerException, so it
				// reaches the caller.
				throw new IllegalArgumentException("Unknown portal name."); //$NON-NLS-1$
		}

		// Values are inserted without URL encoding; for example, application type OVERALLMK turns
		// "aid=[MOBILEAPPLICATION_TYPE]" into "aid=OVERALLMK".
		return result.replace(("[MOBILEAPPLICATION_TYPE]"), mobileApplicationType) //$NON-NLS-1$
		             .replace(("[APPLICATION_VERSION]"), applicationVersion) //$NON-NLS-1$
		             .replace(("[MOBILE_PLATFORM_TYPE]"), mobilePlatformType) //$NON-NLS-1$
		             .replace(("[PLATFORM_VERSION]"), platformVersion) //$NON-NLS-1$
		             .replace(("[BRAND_TYPE]"), brandType); //$NON-NLS-1$
	}

	/**
	 * These three ids are looked up in the system servlet list; every other id is looked up in the
	 * web service list.
	 */
	private static boolean isSystemServlet(final String pServiceUpdaterId) {
		return pServiceUpdaterId.equals(ServicesConstant.IMAGE_UPLOADER.serviceUpdaterId)
				|| pServiceUpdaterId.equals(ServicesConstant.IMAGE_DOWNLOADER_SERVICE.serviceUpdaterId)
				|| pServiceUpdaterId.equals(ServicesConstant.DATA_LOGGER.serviceUpdaterId);
	}
}
