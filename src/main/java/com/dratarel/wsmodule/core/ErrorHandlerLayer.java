/*
 * Builds ServiceError objects from failed service calls, whether the failure arrives as a thrown
 * exception, an HTTP status code or a SOAP fault, and adds a user message taken from a message
 * catalog. The catalog is the raw XML resource, parsed with TikXml on the first call to any of the
 * three public builders and cached in exceptions; if parsing fails it stays null and the next call
 * parses again. A message is found by HTTP status (401, 503), by a default exception id, or by the
 * service id serviceName.methodName plus the fault's exception id and optional type pattern. It is
 * then picked in the device language, with English as the fallback.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;

import com.tickaroo.tikxml.TikXml;
import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.simpletags.TagException;
import com.dratarel.wsmodule.models.simpletags.TagMessage;
import com.dratarel.wsmodule.models.simpletags.TagService;
import com.dratarel.wsmodule.models.simpletags.TagStatus;
import com.dratarel.wsmodule.models.simpletags.TagValuphoneExceptions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import okio.Buffer;
import okio.BufferedSource;

import org.ksoap2.SoapFault;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

class ErrorHandlerLayer {

    private static final String LOG_TAG = "ErrorHandlerLayer";

    private final Context context;
    /**
     * Captured once at construction, so a later locale change is not seen by this instance;
     * getMessageByLanguage matches message entries against it.
     */
    private final String deviceLanguage;

    /**
     * Message catalog loaded lazily and shared by all builders; null until the first builder call,
     * and null again if loading failed.
     */
    private TagValuphoneExceptions exceptions = null;
    private static final String SOCKET_TIMEOUT_EXCEPTION = "SocketTimeoutException";
    private static final String UNKNOWN_HOST_EXCEPTION = "UnknownHostException";
    private static final String SERVICE_EXCEPTION = "ServiceException";
    private static final String ILLEGAL_STATE_EXCEPTION = "IllegalStateException";

    public ErrorHandlerLayer(Context context) {
        this.context = context;
        deviceLanguage = Locale.getDefault().getLanguage();
    }

    /**
     * Decodes a catalog type pattern through Html.fromHtml so that markup and character entities
     * in the XML compare as plain text; null becomes the empty string.
     */
    private static String parseTypePattern(String type) {
        if(type != null) {
            return Html.fromHtml(type).toString();
        }
        else return "";
    }

    /**
     * Walks detail, then each child element, then each grandchild element, and reads the text
     * under identifiers, its first element and that element's first element. Non-element children
     * come back null from getElement and are skipped. A grandchild with exactly one child node
     * returns null at once, discarding any pattern found so far; otherwise the last grandchild
     * that yields a value wins. A cast or lookup failure is logged and the scan goes on.
     */
    private static String getTypePattern(SoapFault soapFault) {
        String typePatern = null;
        if (soapFault != null && soapFault.detail!=null) {
            for(int i = 0; i < soapFault.detail.getChildCount(); i++) {
                Node detailNode = soapFault.detail.getElement(i);
                if(detailNode == null)
                    continue;
                for(int j = 0; j < detailNode.getChildCount(); j++) {
                    Node node = detailNode.getElement(j);
                    if(node == null)
                        continue;
                    if(node.getChildCount() == 1) {
                        return null;
                    }
                    try {
                        Node identifiersNode = node.getElement("", "identifiers");
                        if (identifiersNode != null && identifiersNode.getChildCount() > 0) {
                            Node propertiesNode = identifiersNode.getElement(0);
                            Node keyNode = propertiesNode.getElement(0);
                            typePatern = (String) keyNode.getChild(0);
                        }
                    }catch (Exception e) {
                        Log.e(LOG_TAG, "Error parsing type pattern!!"+ e);
                    }
                }
            }
        }
        return typePatern;
    }

    /**
     * Returns the name of the last element found two levels below the fault detail; for detail >
     * fault > ServiceException that is "ServiceException". Returns null when there is no fault, no
     * detail or no such element.
     */
    private static String getExceptionId(SoapFault soapFault) {
        String exceptionId = null;
        if (soapFault != null && soapFault.detail!=null) {
            for(int i = 0; i < soapFault.detail.getChildCount(); i++) {
                Node detailNode = soapFault.detail.getElement(i);
                if(detailNode == null)
                    continue;
                for(int j = 0; j < detailNode.getChildCount(); j++) {
                    Element node = detailNode.getElement(j);
                    if(node == null)
                        continue;
                    exceptionId = node.getName();
                }
            }
        }
        return exceptionId;
    }

    private static InputStream getInputStreamFromXml(Context context) {
        Resources res = context.getResources();
        return res.openRawResource(R.raw.valuephone_exceptions);
    }

    /**
     * With a non-null exception, fills the fault text from its message and toString(), adds a
     * default user message chosen by exception type, and sets HTTP status 0; with null it returns
     * an empty ServiceError.
     */
    public ServiceError forException(Exception e) {
        if(exceptions == null){
            exceptions = getValuephoneExceptionsFromXML(context);
        }
        ServiceError serviceError = new ServiceError();
        if (e != null) {
            serviceError.setSoapFault(e.getMessage());
            serviceError.setCompleteServerFaultString(e.toString());
            serviceError.setUserMessage(getUserMessageForException(e));
            serviceError.setHttpStatus(0);
        }
        return serviceError;
    }


    /**
     * For 401 and 503, the fault text and user message are set only when the catalog has a status
     * entry with that id, and the last matching entry wins because the loop does not stop. Other
     * codes copy errorMessage without a user message. A non-null exception then overwrites the
     * fault text and user message, and the status code is stored in every case.
     */
    public ServiceError forServiceUpdater(String errorMessage, Exception e, int statusCode) {
        ServiceError serviceError = new ServiceError();
        if(exceptions == null){
            exceptions = getValuephoneExceptionsFromXML(context);
        }
        if(statusCode == HttpURLConnection.HTTP_UNAVAILABLE || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED ){
            List<TagStatus> statusList = exceptions.getStatus();
            for(TagStatus status: statusList ){
                if(status.getId() == statusCode){
                    serviceError.setSoapFault(errorMessage);
                    serviceError.setCompleteServerFaultString(errorMessage);
                    serviceError.setUserMessage(getMessageByLanguage(status.getMessage()));
                }
            }
        } else if(errorMessage != null){
            serviceError.setSoapFault(errorMessage);
            serviceError.setCompleteServerFaultString(errorMessage);
        }
        if (e != null) {
            serviceError.setSoapFault(e.getMessage());
            serviceError.setCompleteServerFaultString(e.toString());
            serviceError.setUserMessage(getUserMessageForException(e));
        }
        serviceError.setHttpStatus(statusCode);
        return serviceError;
    }


    /**
     * The exception id and type pattern are read from the fault detail before the catalog is
     * loaded. The service id joins the names with a dot, so serviceName "Campaign" and methodName
     * "getGiftCertificates" give "Campaign.getGiftCertificates"; a null part appears as "null" in
     * that string.
     */
    public ServiceError forSoapFault(SoapFault soapFault, String methodName, String serviceName, int statusCode) {
        String exceptionId = getExceptionId(soapFault);
        String typePatern = getTypePattern(soapFault);
        String serviceId = serviceName + "."+ methodName;
        if(exceptions == null){
            exceptions = getValuephoneExceptionsFromXML(context);
        }

        ServiceError serviceError = new ServiceError();
        if (soapFault != null) {
            serviceError.setSoapFault(soapFault.faultstring);
        }
        serviceError.setHttpStatus(statusCode);
        serviceError.setUserMessage(getUserMessage(exceptions, exceptionId, serviceId, typePatern, statusCode));
        return serviceError;
    }

    /**
     * A 401 or 503 status wins over any fault content; next, the two generic exception ids use the
     * default list; everything else is looked up per service. A 401 that carries a
     * ServiceException fault therefore gets the status message.
     */
    private String getUserMessage(TagValuphoneExceptions exceptionObj, String exceptionId, String serviceId, String typePatern, int statusCode) {
        if(statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_UNAVAILABLE){
            return getUserMessageFromDefaults(exceptionObj, statusCode);
        } else if(exceptionId != null && (exceptionId.equals(ILLEGAL_STATE_EXCEPTION) || exceptionId.equals(SERVICE_EXCEPTION))){
            return getUserMessageFromDefaultExceptions(exceptionObj, exceptionId);
        } else {
            return getUserMessageFromExceptions(exceptionObj, exceptionId, serviceId, typePatern);
        }
    }

    /**
     * Only timeouts and unknown hosts have their own entries; any other exception type maps to the
     * ServiceException default.
     */
    private String getUserMessageForException(Exception e) {
        String errorMessage = null;
        if(e instanceof SocketTimeoutException){
            errorMessage = getUserMessageFromDefaultExceptions(exceptions, SOCKET_TIMEOUT_EXCEPTION);
        } else if(e instanceof UnknownHostException) {
            errorMessage = getUserMessageFromDefaultExceptions(exceptions, UNKNOWN_HOST_EXCEPTION);
        } else {
            errorMessage = getUserMessageFromDefaultExceptions(exceptions, SERVICE_EXCEPTION);
        }
        return errorMessage;
    }

    /**
     * A null catalog yields an empty list, so the lookup below finds nothing and returns null.
     */
    private String getUserMessageFromDefaultExceptions(TagValuphoneExceptions exceptionObj, String exceptionId){
        List<TagException> exceptions = new LinkedList<TagException>();
        if(exceptionObj != null){
            exceptions = exceptionObj.getException();
        }
        return getUserMessageFromExceptionsWithoutPattern(exceptions, exceptionId);
    }

    private String getUserMessageFromDefaults(TagValuphoneExceptions exceptionObj, int statusCode) {
        if(exceptionObj != null){
            List<TagStatus> statusList = exceptionObj.getStatus();
            TagStatus status = getStatusById(statusList, statusCode);
            return getMessageByStatus(status, deviceLanguage);
        } else{
            return null;
        }
    }

    private TagStatus getStatusById(List<TagStatus> list, int statusCode){
        if(list != null){
            for(TagStatus item : list){
                if(item.getId() == statusCode){
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null unless the catalog has a service whose id equals serviceId exactly. When the
     * fault carried a type pattern, an entry must match both the exception id and the pattern;
     * otherwise the id alone decides.
     */
    private String getUserMessageFromExceptions(TagValuphoneExceptions exceptionObj, String exceptionId,
                                                String serviceId, String typePattern) {
        if(exceptionObj != null && serviceId != null){
            TagService tagService = getServiceById(exceptionObj, serviceId);
            if(tagService != null){
                List<TagException> serviceException = tagService.getException();
                if(serviceException != null){
                  if(typePattern != null) {
                      return getUserMessageFromExceptionsWithPattern(serviceException, exceptionId, typePattern);
                  } else {
                      return getUserMessageFromExceptionsWithoutPattern(serviceException, exceptionId);
                  }
                }
            }
        }
        return null;
    }

    /**
     * The first entry whose id equals exceptionId wins; a null exceptionId matches nothing, so the
     * result is null.
     */
    private String getUserMessageFromExceptionsWithoutPattern(List<TagException> serviceException, String exceptionId) {
        for(TagException tagException : serviceException){
            if(tagException != null && tagException.getId().equals(exceptionId)){
                return getMessageByLanguage(tagException.getMessage());
            }
        }
        return null;
    }

    /**
     * Entries without a type pattern are skipped here even if their id matches, so a fault that
     * carries a pattern never falls back to an entry without one.
     */
    private String getUserMessageFromExceptionsWithPattern(List<TagException> serviceException, String exceptionId, String typePattern) {
        for(TagException tagException : serviceException){
            if(tagException.getId().equals(exceptionId) && tagException.getTypePattern() != null){
                String exceptionTypePatern = parseTypePattern(tagException.getTypePattern());
                if(exceptionTypePatern.equals(typePattern)){
                    return getMessageByLanguage(tagException.getMessage());
                }
            }
        }
        return null;
    }

    private TagService getServiceById(TagValuphoneExceptions exceptionObj, String serviceId) {
        List<TagService> serviceList = exceptionObj.getService();
        if(serviceList != null){
            for(TagService item : serviceList){
                if(item.getId().equals(serviceId)){
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Picks the first message in deviceLanguage, or else the first in "en". For example, device
     * "de" with entries "fr" and "en" returns the English text, and with only "fr" it returns "".
     * A null list returns null, so callers can tell a missing list from a missing language.
     */
    private String getMessageByLanguage(List<TagMessage> message) {
        TagMessage messageObj = null;
        if(message != null){
            for(TagMessage item: message){
                if(item.getLanguage().equals(deviceLanguage)){
                    messageObj = item;
                    break;
                }
            }
            if(messageObj == null){
                for(TagMessage item: message){
                    if(item.getLanguage().equals("en")){
                        messageObj = item;
                        break;
                    }
                }
            }
            return messageObj != null ? messageObj.getText() : "";
        } else return null;
    }

    private String getMessageByStatus(TagStatus status, String language) {
        if(status != null){
            return getMessageByLanguage(status.getMessage());
        } else return null;
    }

    /**
     * Unknown XML content is skipped instead of failing the read (exceptionOnUnreadXml false). The
     * whole resource is read into an okio Buffer before parsing; any read or parse failure is
     * logged and gives null, and the stream is closed in every case.
     */
    private static TagValuphoneExceptions getValuephoneExceptionsFromXML(Context context) {
        InputStream is = getInputStreamFromXml(context);
        TikXml tikXml = new TikXml.Builder()
                .exceptionOnUnreadXml(false)
                .build();
        TagValuphoneExceptions operation = null;
        try {
            BufferedSource source = new Buffer().readFrom(is);
            operation = tikXml.read(source, TagValuphoneExceptions.class);
        }catch (Exception e) {
            Log.e(LOG_TAG, "Parsing error for Error handling XML : " + e.getMessage());
        } finally {
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }
        return operation;
    }

}
