package com.dratarel.wsmodule.core;

import android.content.Context;
import android.util.Xml;

import com.tickaroo.tikxml.TikXml;
import com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService;
import com.dratarel.wsmodule.models.simpletags.TagCacheService;
import com.dratarel.wsmodule.models.simpletags.TagCacheServices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * Static helpers for the response cache: building keys, reading the cache configuration from a raw
 * XML resource, and turning cached objects and SOAP bodies into bytes and back.
 */
class CacheUtils {

    /**
     * Deserializes into an object from a byte array.
     *
     * @param data The byte array to deserialize.
     * @return The object
     */
    public static Object deserialize(byte[] data) {
        // Null input gives null, and so does any read failure; failures are printed, never thrown.
        Object obj = null;
        if(data != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            ObjectInput dataAsProperties = null;
            try {
                dataAsProperties = new ObjectInputStream(byteArrayInputStream);
                obj = dataAsProperties.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream stays null when the ObjectInputStream constructor fails on a bad
                // header, so the close needs the check.
                if(dataAsProperties != null) {
                    try {
                        dataAsProperties.close();
                    } catch (IOException e) {
                        // NOP
                    }
                }
            }
        }

        return obj;
    }

    /**
     * Deserializes into an object from a byte array. Usually used for SoapObjects.
     *
     * @param cachedData The byte array to deserialize.
     * @return The deserialized SoapObject
     */
    public static SoapObject deserializeSoapObject(byte[] cachedData) {
        // This must be the same SOAP 1.1 envelope version that serializeSoapObject writes with, or
        // stored bytes will not parse back.
        SoapEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        SoapObject deserializedResult = null;
        try {
            ByteArrayInputStream xmlDataStream = new ByteArrayInputStream(cachedData);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(xmlDataStream, "UTF-8"); //$NON-NLS-1$
            envelope.parse(parser);
            // A parse failure, or a body that is not a SoapObject, ends in the empty catch and
            // returns null.
            deserializedResult = (SoapObject) envelope.bodyIn;
        } catch (Exception ex) {
        }
        return deserializedResult;
    }

    /**
     * Builds a Key for the CacheService.
     *
     * @param parameters            The serialized request parameters
     * @param userId                The user id
     * @param serviceAndMethodName  Name of the service and method
     * @return Cache Key
     */
    public static String generateKey(String parameters, String userId, String serviceAndMethodName) {
        // Parameters and user id are hashed together, so long requests do not lengthen the key.
        // The service and method name is appended unhashed.
        String id = sha256(parameters + userId) + "_" + serviceAndMethodName;
        // The key is lowercased first, then anything outside a-z, 0-9, underscore and hyphen is
        // dropped. For example, a suffix "AB.c/1" becomes "abc1".
        return id.toLowerCase().replaceAll("[^a-z0-9_-]", "");
    }

    /**
     * Return the CacheService for the specified String ID.
     *
     * @param cacheServices The whole Cache Services
     * @param id            The Service ID (serviceName + methodName)
     * @return The Cache Service
     */
    public static TagCacheService getCacheService(final TagCacheServices cacheServices, String id) {
        if (cacheServices != null) {
            for (TagCacheService cacheService : cacheServices.getService()) {
                // The first match wins, so a later entry with a duplicate id is never returned. A
                // null configuration gives null.
                if (cacheService.getId().equals(id)) {
                    return cacheService;
                }
            }
        }
        return null;
    }

    /**
     * Parse Cache.xml for more details.
     *
     * @param context The context
     * @param id      The id of the Xml Resource
     * @return The Cache Services
     */
    public static TagCacheServices getCacheServices(Context context, int id) {
        InputStream inputStream = getInputStreamFromXml(context, id);
        // Unknown elements and attributes in the configuration are skipped instead of failing the
        // whole read.
        TikXml tikXml = new TikXml.Builder().exceptionOnUnreadXml(false).build();
        TagCacheServices returnedValue = null;
        try {
            // Any read error leaves the result null, which callers treat the same as having no
            // cache configuration.
            returnedValue = tikXml.read(new Buffer().readFrom(inputStream), TagCacheServices.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                // NOP
            }
        }
        return returnedValue;
    }

    /**
     * Gets the IDs of the other services that should be invalidated when the specified service is called.
     *
     * @param cacheServices The tag cache services.
     * @param id            The id.
     * @return The IDs of the services to invalidate
     */
    public static List<String> getCleanByServiceIds(TagCacheServices cacheServices, String id) {
        // The result is empty and never null when either argument is null or nothing matches.
        List<String> result = new ArrayList<String>();
        if ((cacheServices != null) && (id != null)) {
            for (TagCacheService cacheService : cacheServices.getService()) {
                List<TagCacheCleanByService> cleanCacheByServices = cacheService.getCleanCacheByServices();
                if ((cleanCacheByServices != null) && !cleanCacheByServices.isEmpty()) {
                    for (TagCacheCleanByService tagCacheCleanByService : cleanCacheByServices) {
                        // Whitespace, including line breaks from the XML layout, is stripped
                        // before comparing. A service that lists the same id twice is added twice.
                        if (id.equals(tagCacheCleanByService.getText().replaceAll("\\s+", ""))) { //$NON-NLS-1$//$NON-NLS-2$
                            result.add(cacheService.getId());
                        }
                    }
                }
            }
        }
        return result;
    }

    public static InputStream getInputStreamFromXml(Context context, int id) {
        return context.getResources().openRawResource(id);
    }

    /**
     * Gets the minutes to milliseconds.
     *
     * @param minutes The minutes.
     * @return The milliseconds
     */
    public static long minutesToMilliseconds(int minutes) {
        // For example, 5 minutes gives 300000 ms.
        return TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * Serializes an object into a byte array.
     *
     * @param obj The object to serialize.
     * @return The byte array
     */
    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutput out = null;
        try {
            // A write failure, such as a non-serializable object, returns null.
            out = new ObjectOutputStream(bos);
            out.writeObject(obj);
            out.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamHelper.safeClose(bos);
        }

        return null;
    }

    /**
     * Serializes a SoapObject into a byte array
     *
     * @param response The SoapObject to serialize
     * @return The serialized bytes
     */
    public static byte[] serializeSoapObject(Object response) {
        SoapEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(response);

        XmlSerializer writer = Xml.newSerializer();
        ByteArrayOutputStream responseNew = new ByteArrayOutputStream();
        try {
            writer.setOutput(responseNew, "UTF-8"); //$NON-NLS-1$
            // Errors are swallowed, so the result may be empty or partial, but it is never null.
            envelope.write(writer);
            writer.flush();
        } catch (Exception ignored) {

        }

        return responseNew.toByteArray();
    }

    /**
     * Generates a SHA256 hash for the specified string.
     *
     * @param base The base string
     * @return The SHA256 hash
     */
    public static String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA256"); //$NON-NLS-1$
            digest.update(base.getBytes());
            byte[] hash = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                hexString.append(Integer.toHexString(0xFF & hash[i]));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // An empty hash here leaves generateKey keyed on "_" plus the service and method
            // name only.
            return ""; //$NON-NLS-1$
        }
    }
}
