/*
 * Sends friend-related SOAP requests to the server and passes typed replies back to caller
 * callbacks. Each public method calls a private factory that builds a RequestProcessor around its
 * final arguments, then passes that processor with an operation label to the inherited
 * executeAsyncRequest. Each processor's getSoapEnvelope builds a new request element named after
 * the remote operation, adds unqualified typed parameters, and returns the envelope. Its
 * processResult either turns the reply into a model object or returns a plain Object for calls
 * whose callbacks take Void. getVpFriendsMembership reuses the membership-setting processor with a
 * null status, which turns the request into a read-only query.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Friend service used to interact with Friendly server.
 *
 */
class FriendService extends ServiceManager {

    /**
     * Passes the context and the FRIEND_SERVICE constant to the superclass; getFriendDetail later
     * reads an inherited context member for its language fallback.
     */
    public FriendService(Context context) {
        super(context, ServicesConstant.FRIEND_SERVICE);
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#acceptFriendship(Integer,
     * Response)
     */
    public void acceptFriendship(Integer userId, Response<Void> callback) {
        // A new processor is built on every call, and the caller's callback travels inside it to
        // be handed back through getCallback; the string is the label given to
        // executeAsyncRequest.
        executeAsyncRequest(acceptFriendshipProcessor(userId, callback),
                "acceptFriendship");
    }

    /**
     * The parameters are final because the anonymous processor captures them and reads them only
     * when getSoapEnvelope runs, which is after this factory has returned.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> acceptFriendshipProcessor(
            final Integer userId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // The envelope and request are rebuilt on each getSoapEnvelope call, so the
                // processor keeps no state between sends other than the captured arguments.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/", "acceptFriendship");

                // The SoapObject's name selects the remote operation and must match the server's
                // operation name exactly.
                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                // An empty namespace leaves the parameter element unqualified, even though its
                // parent operation element is namespaced.
                var.setNamespace("");
                var.setName("userId");
                // INTEGER_CLASS makes the value serialize as an integer, so a userId of 42 is
                // written as a userId element with the text 42.
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(userId);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object result) {
                // The reply is not read for Void operations; a new Object is returned no matter
                // what the result contains.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                // Returns the Response captured from acceptFriendship, which links this processor
                // back to the caller.
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#blockFriendship(Integer,
     * Response)
     */
    public void blockFriendship(Integer userId,
                                Response<Void> asyncCallback) {
        // Works like acceptFriendship; only the operation name differs, and it is used both for
        // the request element and for the executeAsyncRequest label.
        executeAsyncRequest(blockFriendshipMethod(userId, asyncCallback),
                "blockFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> blockFriendshipMethod(
            final Integer userId, final Response<Void> asyncCallback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/",
                        "blockFriendship");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("userId");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(userId);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object result) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return asyncCallback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#declineFriendship(Integer,
     * Response)
     */
    public void declineFriendship(Integer userId, Response<Void> callback) {
        // Works like acceptFriendship, with declineFriendship as both the operation name and the
        // label.
        executeAsyncRequest(declineFriendshipProcessor(userId, callback),
                "declineFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> declineFriendshipProcessor(
            final Integer userId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/",
                        "declineFriendship");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("userId");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(userId);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object result) {
                // The reply content is ignored here as well, because the callback type is Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

        };

    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#getFriendDetail(Integer,
     * Response)
     */
    public void getFriendDetail(Integer userId,
                                Response<FriendDetail> callback) {
        // Passes a null language, which the processor replaces with a device-derived value when it
        // builds the envelope.
        executeAsyncRequest(getFriendDetailProcessor(userId, null, callback),
                "getFriendDetail");
    }

    public void getFriendDetail(Integer userId, String language,
                                Response<FriendDetail> callback) {
        // A non-null language is sent exactly as given, and the device value is not consulted.
        executeAsyncRequest(getFriendDetailProcessor(userId, language, callback),
                "getFriendDetail");
    }

    /**
     * This factory captures three values, and language may be null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail> getFriendDetailProcessor(
            final Integer userId, final String language,
            final Response<FriendDetail> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FriendDetail>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/", "getFriendDetail");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("userId");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(userId);
                request.addProperty(var);

                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("language");
                var.setType(PropertyInfo.STRING_CLASS);
                // Only a null language triggers the fallback to DeviceInfo.getLanguageAlpha2 on
                // the inherited context. The fallback is evaluated each time the envelope is
                // built, so a resend picks up the current device setting.
                var.setValue(
                        language != null ? language : DeviceInfo.getLanguageAlpha2(context));
                request.addProperty(var);

                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The inherited getResult reads the reply using the property name user and the
                // FriendDetail target class; the property name has to match the element the server
                // returns.
                return getResult(FriendDetail.class, result, "user",
                        envelope);
            }

            @Override
            public Response<FriendDetail> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#getMyFriends(Integer, Integer,
     * Response)
     */
    public void getMyFriends(Integer offset, Integer limit,
                             Response<SearchedFriends> callback) {
        // The offset and limit values are forwarded unchanged, and no range checks are made on
        // this side.
        executeAsyncRequest(getMyFriendsProcessor(offset, limit, callback),
                "getMyFriends");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> getMyFriendsProcessor(
            final Integer offset, final Integer limit,
            final Response<SearchedFriends> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // set request
                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/", "getMyFriends");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                // Parameters are written in the order they are added. For getMyFriends(0, 20), the
                // request carries offset 0 and then limit 20.
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("offset");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(offset);
                request.addProperty(var);

                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("limit");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(limit);
                request.addProperty(var);

                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply is read from the friends property into SearchedFriends, the same
                // extraction that searchFriend uses.
                return getResult(SearchedFriends.class, result,
                        "friends", envelope);
            }

            @Override
            public Response<SearchedFriends> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#setVpFriendsMembership(FriendsMembershipStatus,
     * Response)
     */
    public void setVpFriendsMembership(FriendsMembershipStatus status,
                                       Response<FriendsMembershipStatus> callback) {
        // This entry point sets the status; getVpFriendsMembership reads the status through the
        // same processor.
        executeAsyncRequest(setVpFriendsMembershipProcessor(status, callback),
                "setVpFriendsMembership");

    }

    /**
     * A null statusRequest means a read-only query, and getVpFriendsMembership depends on that.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus> setVpFriendsMembershipProcessor(
            final FriendsMembershipStatus statusRequest,
            final Response<FriendsMembershipStatus> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FriendsMembershipStatus>() {

            // The suppression covers the deprecated SoapPrimitive.NullSkip used below.
            @SuppressWarnings("deprecation")
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                PropertyInfo var;

                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/",
                        "setVpFriendsMembership");

                envelope.setOutputSoapObject(request);

                // string params

                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("statusRequest");
                var.setType(PropertyInfo.STRING_CLASS);
                // A non-null status is sent as its toString text. A null status is replaced by
                // NullSkip, which makes the serializer leave out the statusRequest element
                // entirely.
                var.setValue(statusRequest != null
                        ? statusRequest.toString()
                        : SoapPrimitive.NullSkip);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply is expected as a SoapObject, and the status is read from its
                // statusResponse property.
                SoapObject response = (SoapObject) result;
                Object statusObject = response.getProperty("statusResponse");
                // The exact class comparison only matches a plain SoapPrimitive; its text is
                // converted through FriendsMembershipStatus.fromString.
                if (statusObject != null
                        && statusObject.getClass()
                        .equals(SoapPrimitive.class)) {
                    return FriendsMembershipStatus
                            .fromString(((SoapPrimitive) statusObject)
                                    .toString());
                } else if (statusObject != null
                        && (statusObject instanceof FriendsMembershipStatus)) {
                    return (FriendsMembershipStatus) statusObject;
                } else {
                    // If the property is missing or has any other type, a plain Object is returned
                    // instead of a status.
                    return new Object();
                }
            }

            @Override
            public Response<FriendsMembershipStatus> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#getVpFriendsMembership(Response)
     */
    public void getVpFriendsMembership(Response<FriendsMembershipStatus> callback){
        // Reuses the set processor with a null status and the setVpFriendsMembership label. The
        // server therefore receives a setVpFriendsMembership request with no statusRequest
        // element.
        executeAsyncRequest(setVpFriendsMembershipProcessor(null, callback),
                "setVpFriendsMembership");
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#loadFriendSettings(Response)
     */
    public void loadFriendSettings(
            Response<OutputFriendSettings> callback) {
        executeAsyncRequest(loadFriendSettingsProcessor(callback),
                "loadFriendSettings");
    }

    /**
     * This processor captures only the callback, because the operation takes no parameters.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings> loadFriendSettingsProcessor(
            final Response<OutputFriendSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OutputFriendSettings>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelopeToSend = createEnvelope();

                // The request has no properties; the operation name alone identifies the call.
                SoapObject loadFriendSettingsRequest = new SoapObject(
                        "http://friend.mobile.server.vendor.example/",
                        "loadFriendSettings");
                envelopeToSend.setOutputSoapObject(loadFriendSettingsRequest);

                envelopeToSend.bodyOut = loadFriendSettingsRequest;

                return envelopeToSend;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope parsedEnvelope, Object result) {
                // The reply is read from the friendSettings property into OutputFriendSettings.
                return getResult(OutputFriendSettings.class, result,
                        "friendSettings", parsedEnvelope);
            }

            @Override
            public Response<OutputFriendSettings> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#quitFriendship(Integer,
     * Response)
     */
    public void quitFriendship(Integer userId, Response<Void> callback) {
        // Works like acceptFriendship, with quitFriendship as both the operation name and the
        // label.
        executeAsyncRequest(quitFriendshipProcessor(userId, callback),
                "quitFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> quitFriendshipProcessor(
            final Integer userId, final Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/", "quitFriendship");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("userId");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(userId);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object result) {
                // The reply content is ignored, because the callback type is Void.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#requestFriendship(Integer,
     * Response)
     */
    public void requestFriendship(Integer userId, Response<Void> callback) {
        // Works like acceptFriendship, with requestFriendship as both the operation name and the
        // label.
        executeAsyncRequest(requestFriendshipProcessor(userId, callback),
                "requestFriendship");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestFriendshipProcessor(
            final Integer userId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/",
                        "requestFriendship");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("userId");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(userId);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope,
                                        Object result) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#saveFriendSettings(InputFriendSettings,
     * Response)
     */
    public void saveFriendSettings(InputFriendSettings friendSettings,
                                   Response<Void> callback) {
        executeAsyncRequest(
                saveFriendSettingsProcessor(friendSettings, callback),
                "saveFriendSettings");
    }

    /**
     * This is the only processor here that sends a complex object as a parameter instead of a
     * primitive value.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> saveFriendSettingsProcessor(
            final InputFriendSettings friendSettings,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelopeToSend = createEnvelope();
                // Registers InputFriendSettings under the unqualified name friendSettings, so the
                // envelope can write the object property added below. This name and namespace must
                // stay in step with the PropertyInfo.
                envelopeToSend.addMapping("", "friendSettings",
                        InputFriendSettings.class);

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/", "saveFriendSettings");

                envelopeToSend.setOutputSoapObject(request);

                // set params
                PropertyInfo var;

                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("friendSettings");
                // The type is the model class rather than a primitive constant, so serialization
                // relies on the mapping registered above.
                var.setType(InputFriendSettings.class);
                var.setValue(friendSettings);
                request.addProperty(var);
                // & envelope

                envelopeToSend.bodyOut = request;

                return envelopeToSend;

            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope parsedEnvelope, Object result) {
                // The reply to a save is not inspected; a new Object is returned.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

        };
    }

    /**
     * @see com.dratarel.wsmodule.remote.Friends#searchFriend(String,
     * Integer, Integer, Response)
     */
    public void searchFriend(Integer offset, Integer limit,
                             Response<SearchedFriends> callback) {
        // Passes a null search text, which the processor turns into an omitted search element.
        executeAsyncRequest(searchFriendProcessor(null, offset, limit, callback),
                "searchFriend");
    }

    public void searchFriend(String search, Integer offset, Integer limit,
                             Response<SearchedFriends> request) {
        // The parameter named request is the callback, and it is passed through as the processor's
        // Response.
        executeAsyncRequest(searchFriendProcessor(search, offset, limit,
                request), "searchFriend");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends> searchFriendProcessor(
            final String search, final Integer offset, final Integer limit,
            final Response<SearchedFriends> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SearchedFriends>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // set request

                SoapObject request = new SoapObject(
                        "http://friend.mobile.server.vendor.example/", "searchFriend");

                envelope.setOutputSoapObject(request);

                // set properties
                PropertyInfo var;
                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("search");
                var.setType(PropertyInfo.STRING_CLASS);
                // For searchFriend(null, 0, 10), the search property carries NullSkip and is left
                // out, so only offset 0 and limit 10 are written.
                var.setValue(search != null ? search : SoapPrimitive.NullSkip);
                request.addProperty(var);

                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("offset");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(offset);
                request.addProperty(var);

                var = new PropertyInfo();
                var.setNamespace("");
                var.setName("limit");
                var.setType(PropertyInfo.INTEGER_CLASS);
                var.setValue(limit);
                request.addProperty(var);
                // & envelope

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(
                    ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply is read from the friends property into SearchedFriends, the same as in
                // getMyFriends.
                return getResult(SearchedFriends.class, result,
                        "friends", envelope);
            }

            @Override
            public Response<SearchedFriends> getCallback() {
                return callback;
            }
        };
    }

}
