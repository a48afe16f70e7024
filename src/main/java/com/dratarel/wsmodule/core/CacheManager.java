/*
 * Keeps service responses in a disk cache driven by a raw config resource. That config says which
 * "service.method" names are cached, for how long, whether they are dropped at app start, and
 * which other services' entries a call invalidates. init creates one instance, whose constructor
 * opens the cache under the files directory and loads the config on a background thread. All state
 * is static. Every public method throws if the cache was not opened. Reads drop expired entries,
 * and writes happen only for names found in the config.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.simpletags.TagCacheService;
import com.dratarel.wsmodule.models.simpletags.TagCacheServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class CacheManager {
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 15; // 15MB
    private static final String SDK_CACHE_FOLDER_NAME = "sdk";
    private static final int VALUE_COUNT_PER_CACHE_ENTRY = 1;
    private static final String LOG_TAG = "CacheManager";
    private static final String SERVICE_UPDATER = "ServiceUpdater";

    /**
     * Guards init so the constructor normally runs once per process.
     */
    private static CacheManager instance;
    private static Context context;
    private static DiskCache mDiskCache;
    /**
     * Assigned by a background thread, so it can still be null for a short time after init
     * returns.
     */
    private static TagCacheServices cacheServices;

    /**
     * The cache is opened on the calling thread, but the config is loaded on a new thread, so the
     * constructor returns before the config is ready. If opening fails, the exception is only
     * printed and mDiskCache keeps its previous value.
     */
    public CacheManager(final Context context) {
        CacheManager.context = context;

        try {
            initCache(context);

            new Thread() {
                public void run() {
                    CacheManager.cacheServices = CacheUtils.getCacheServices(context, R.raw.client_side_cache_config);
                }
            }.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The check uses the stored static context, not the argument. After clearing, the cache is
     * reopened through initCache so mDiskCache points at the same directory again.
     */
    public static void clearCache(Context context) {
        if (CacheManager.context == null || mDiskCache == null) {
            throw new NullPointerException("CacheManager not initialized !!");
        }
        try {
            mDiskCache.clear();
            initCache(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IllegalStateException where the other methods throw NullPointerException. Keys are
     * gathered during the loop and removed in one call afterwards.
     */
    public static void clearCacheAtAppStart() {
        if (context == null || mDiskCache == null) {
            throw new IllegalStateException("Cache not initialized. You need to init the sdk first.");
        }

        List<String> listToRemove = new ArrayList<String>();
        for (String deS : mDiskCache.getCachedFiles()) {
            // Stored file names carry ".sdk"; stripping it gives the key, so "abc.sdk" becomes
            // "abc". replace removes every occurrence, not only a trailing one.
            DiskCache.CacheEntry entry = mDiskCache.readFile(deS.replace(".sdk", ""));

            if (entry != null && entry.isRemoveAtAppStart()) {
                listToRemove.add(deS.replace(".sdk", ""));
            }
        }

        mDiskCache.removeAllKeys(listToRemove);
    }

    /**
     * Returns null when the name is not configured, when no entry exists, or when the entry has
     * expired; an expired entry is also deleted.
     */
    public static Object getResponseFromCache(String serviceName, String methodName, String userId, String parameters) {
        Object so = null;

        if (context == null || mDiskCache == null) {
            throw new NullPointerException("CacheManager not initialized !!");
        }

        String serviceAndMethodName = serviceName + "." + methodName;
        TagCacheService tCS = CacheUtils.getCacheService(cacheServices,serviceAndMethodName);

        // This invalidation runs even when the service itself is not cached. Matching compares
        // each entry's service id, which setResponseToCache stores as "service.method".
        List<String> cleanAtServices = CacheUtils.getCleanByServiceIds(cacheServices, serviceAndMethodName);
        if (cleanAtServices.size() > 0) {
            List<String> listToRemove = new ArrayList<String>();
            for (String deS : mDiskCache.getCachedFiles()) {
                DiskCache.CacheEntry entry = mDiskCache.readFile(
                        deS.replace(".sdk", ""));

                if (entry != null && cleanAtServices.contains(entry.getServiceId())) {
                    listToRemove.add(deS.replace(".sdk", ""));
                }
            }

            mDiskCache.removeAllKeys(listToRemove);
        }

        if (tCS != null) {
            // The same three values build the key in setResponseToCache, so a read with matching
            // arguments finds what was written.
            String key = CacheUtils.generateKey(parameters, userId, serviceAndMethodName);
            DiskCache.CacheEntry entry = mDiskCache.readFile(key);
            if (entry == null) {
                return null;
            }

            if (!mDiskCache.isExpired(entry)) {
                so = CacheUtils.deserializeSoapObject(entry.getData());
            } else {
                mDiskCache.removeKey(key);
            }
        }

        return so;
    }

    /**
     * Loads the response from ServiceUpdater call from cache.
     */
    public static Object getServiceUpdaterResponseFromCache(String userId) {
        Object so = null;

        if (context == null || mDiskCache == null) {
            throw new NullPointerException("CacheManager not initialized !!");
        }

        // SERVICE_UPDATER serves as both the parameters part and the service name. This key does
        // not depend on the config, unlike the generic path.
        String key = CacheUtils.generateKey(SERVICE_UPDATER, userId, SERVICE_UPDATER);
        DiskCache.CacheEntry entry = mDiskCache.readFile(key);

        if (!mDiskCache.isExpired(entry)) {
            // Uses deserialize, matching the serialize call in setServiceUpdaterToCache, rather
            // than the soap variant.
            so = CacheUtils.deserialize(entry.getData());
        } else {
            mDiskCache.removeKey(key);
        }

        return so;
    }

    /**
     * Later calls are ignored, even when they pass a different context.
     */
    public static void init(Context context) {
        if (instance == null) instance = new CacheManager(context);
    }

    private static void initCache(Context context) throws IOException {
        // The result is "<filesDir>/sdk", shared by every open and reopen.
        final File diskCacheDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + SDK_CACHE_FOLDER_NAME);
        mDiskCache = DiskCache.open(diskCacheDir);
    }

    public static void setResponseToCache(String serviceName, String methodName, String userId, String parameters, Object response) {
        if (context == null || mDiskCache == null) {
            throw new NullPointerException("CacheManager not initialized !!");
        }

        String serviceAndMethodName = serviceName + "." + methodName;
        TagCacheService tCS = CacheUtils.getCacheService(cacheServices, serviceAndMethodName);

        if (tCS != null) {
            // The entry records "service.method" as its service id, which is what the clean-by
            // lookup matches. It also records the configured lifetime and the app-start flag.
            DiskCache.CacheEntry entry = new DiskCache.CacheEntry(serviceAndMethodName, CacheUtils.serializeSoapObject(response),
                    CacheUtils.minutesToMilliseconds(tCS.getCacheTimeMinutes()), tCS.isCleanCacheOnAppStart());
            String key = CacheUtils.generateKey(parameters, userId, serviceAndMethodName);

            mDiskCache.writeFile(key, entry);
        }
    }

    /**
     * Saves the Service Updater response to the cache
     */
    public static void setServiceUpdaterToCache(Object response, String userId) {
        if (context == null || mDiskCache == null) {
            throw new NullPointerException("CacheManager not initialized !!");
        }

        // Looked up under the bare name, with no method suffix.
        TagCacheService tCS = CacheUtils.getCacheService(cacheServices, SERVICE_UPDATER);
        if (tCS != null) {
            DiskCache.CacheEntry entry = new DiskCache.CacheEntry(SERVICE_UPDATER, CacheUtils.serialize(response),
                    CacheUtils.minutesToMilliseconds(tCS.getCacheTimeMinutes()), tCS.isCleanCacheOnAppStart());
            String key = CacheUtils.generateKey(SERVICE_UPDATER, userId, SERVICE_UPDATER);
            mDiskCache.writeFile(key, entry);
        }
    }
}
