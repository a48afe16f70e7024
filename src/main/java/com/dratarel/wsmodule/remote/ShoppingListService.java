/*
 * Sends requests to a SOAP shopping-list web service and delivers the parsed replies to callers
 * through Response callbacks. Each public method builds a RequestProcessor through a matching
 * private factory and passes it to the inherited executeAsyncRequest, together with the operation
 * name. The processor has three jobs: getSoapEnvelope builds the request body, processResult turns
 * the raw reply into a model through getResult, and getCallback hands back the caller's callback.
 * Requests with scalar arguments get a SoapObject built here, one property at a time. Requests
 * that take a model object send that model as the body after registering a mapping for its class.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.shoppinglistservice.AddTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.FinalizeShoppingListOrder;
import com.dratarel.wsmodule.models.shoppinglistservice.RemoveTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ResolveConflicts;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResult;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResultMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResults;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListToMerchant;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListToVpFriends;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizationResult;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizeShoppingList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every operation follows the same pair: a private factory that captures the arguments in final
 * parameters for the anonymous processor, and a public method that submits that processor. No
 * fields are declared here, so requests share only the state held by ServiceManager.
 */
class ShoppingListService extends ServiceManager {
    /**
     * Binds this manager to SHOPPING_LIST_SERVICE through the superclass constructor, so every
     * createEnvelope and executeAsyncRequest call below runs against that service.
     */
    public ShoppingListService(final Context context) {
        super(context, ServicesConstant.SHOPPING_LIST_SERVICE);
    }

    /**
     * Builds the getTeamList request with a single integer shoppingListId. The reply is converted
     * into a ShoppingListResult by reading the element named "shoppingList".
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> getTeamListProcessor(
            final Integer shoppingListId, 
            final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The namespace and operation name passed here become the root element of the
                // request body. The shoppingListId child is attached to it below.
                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "getTeamList");
                envelope.setOutputSoapObject(openSession);

                PropertyInfo pi = new PropertyInfo();
                // An empty namespace leaves the child element unqualified, while the operation
                // element itself carries the service namespace; every hand-built property in this
                // class follows the same rule.
                pi.setNamespace("");
                pi.setName("shoppingListId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // The Integer is set as given; unlike checkoutShoppingList and saveTeamList, a
                // null is not replaced with SoapPrimitive.NullSkip here.
                pi.setValue(shoppingListId);
                openSession.addProperty(pi);
                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // Each processor passes getResult the target class, the raw result, an element
                // name and the envelope. The name differs by operation ("shoppingList" here,
                // "checkoutShoppingListResponse" for checkout, "conflicts" for synchronize), so a
                // new operation needs its own name, not a copied one.
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }

    /**
     * The string passed to executeAsyncRequest is the same operation name used in the envelope;
     * every public method in this class keeps the two in step.
     */
    public void getTeamList(Integer shoppingListId, final Response<ShoppingListResult> callback) {
        executeAsyncRequest(getTeamListProcessor(shoppingListId, callback), "getTeamList");
    }

    /**
     * Builds the checkoutShoppingList request, which carries one optional Boolean, and parses the
     * reply into ShoppingListResults.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults> checkoutShoppingListProcessor(
            final Boolean teamlistSupported,
            final Response<ShoppingListResults> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "checkoutShoppingList");
                envelope.setOutputSoapObject(openSession);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("teamlistSupported");
                pi.setType(PropertyInfo.BOOLEAN_CLASS);
                // A null flag is swapped for ksoap2's NullSkip marker, so the teamlistSupported
                // element is left out of the request instead of being written with no value.
                pi.setValue(teamlistSupported != null ? teamlistSupported : SoapPrimitive.NullSkip);
                openSession.addProperty(pi);
                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // The reply is read through the "checkoutShoppingListResponse" element into the
                // plural ShoppingListResults type, the same type resolveConflicts returns.
                return getResult(ShoppingListResults.class, result, "checkoutShoppingListResponse", envelope);
            }

            @Override
            public Response<ShoppingListResults> getCallback() {
                return callback;
            }
        };
    }

    public void checkoutShoppingList(
            final Boolean teamlistSupported,
            final Response<ShoppingListResults> callback) {
        executeAsyncRequest(checkoutShoppingListProcessor(teamlistSupported, callback), "checkoutShoppingList");
    }

    /**
     * Flattens a FinalizeShoppingListOrder model into separate child elements, because the model
     * is not sent as the body itself. The order of the addProperty calls fixes the element order:
     * retailerShopId, totalAmount, containsAllRequestedItems, shopperReference, then every list
     * id, then every receipt image.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> finalizeShoppingListOrderRequestProcessor(
            final FinalizeShoppingListOrder finalizeShoppingListOrder,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "finalizeShoppingListOrderRequest");
                envelope.setOutputSoapObject(openSession);

                {
                    // Each property sits in its own brace block so that the local name pi can be
                    // declared again in the next block.
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("");
                    pi.setName("retailerShopId");
                    pi.setType(PropertyInfo.INTEGER_CLASS);
                    pi.setValue(finalizeShoppingListOrder.getRetailerShopId());
                    openSession.addProperty(pi);
                }

                {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("");
                    pi.setName("totalAmount");
                    // Unlike its siblings, totalAmount is declared with the generic OBJECT_TYPE,
                    // so no specific class is fixed for the value.
                    pi.setType(PropertyInfo.OBJECT_TYPE);
                    pi.setValue(finalizeShoppingListOrder.getTotalAmount());
                    openSession.addProperty(pi);
                }

                {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("");
                    pi.setName("containsAllRequestedItems");
                    pi.setType(PropertyInfo.BOOLEAN_CLASS);
                    pi.setValue(finalizeShoppingListOrder.getContainsAllRequestedItems());
                    openSession.addProperty(pi);
                }

                {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("");
                    pi.setName("shopperReference");
                    pi.setType(PropertyInfo.STRING_CLASS);
                    // The scalar getters are read while getSoapEnvelope runs, not when the factory
                    // is called. The model therefore must not be null at that point, and any
                    // change made to it before then is what gets sent.
                    pi.setValue(finalizeShoppingListOrder.getShopperReference());
                    openSession.addProperty(pi);
                }

                // A null or empty list adds nothing. Otherwise each id becomes its own repeated
                // shoppingListIds element in list order, so ids [4, 9] produce two sibling
                // elements holding 4 and then 9. Each entry is unboxed to int, so entries must be
                // non-null.
                if (finalizeShoppingListOrder.getShoppingListIds() != null && !finalizeShoppingListOrder.getShoppingListIds().isEmpty()) {
                    for (int shoppingListId : finalizeShoppingListOrder.getShoppingListIds()) {
                        PropertyInfo pi = new PropertyInfo();
                        pi.setNamespace("");
                        pi.setName("shoppingListIds");
                        pi.setType(PropertyInfo.INTEGER_CLASS);
                        pi.setValue(shoppingListId);
                        openSession.addProperty(pi);
                    }
                }

                // Receipt images follow the same repeated-element rule, one receiptImages element
                // per string, added after every list id. A null or empty list sends no
                // receiptImages elements at all.
                if (finalizeShoppingListOrder.getReceiptImages() != null && !finalizeShoppingListOrder.getReceiptImages().isEmpty()) {
                    for (String receiptImage : finalizeShoppingListOrder.getReceiptImages()) {
                        PropertyInfo pi = new PropertyInfo();
                        pi.setNamespace("");
                        pi.setName("receiptImages");
                        pi.setType(PropertyInfo.STRING_CLASS);
                        pi.setValue(receiptImage);
                        openSession.addProperty(pi);
                    }
                }

                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // The envelope and reply are ignored and a placeholder object is returned, since
                // the Void callback carries no payload. The other Void operations in this class do
                // the same.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Submits the flattened finalize request. The model is read only later, when the processor
     * builds its envelope.
     */
    public void finalizeShoppingListOrderRequest(
            final FinalizeShoppingListOrder finalizeShoppingListOrder,
            final Response<Void> callback) {
        executeAsyncRequest(finalizeShoppingListOrderRequestProcessor(finalizeShoppingListOrder, callback), "finalizeShoppingListOrderRequest");
    }

    /**
     * Same shape as getTeamList, sending one shoppingListId, but the reply is discarded and the
     * callback is typed Void.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> deleteTeamListProcessor(
            final Integer shoppingListId,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "deleteTeamList");
                envelope.setOutputSoapObject(openSession);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("shoppingListId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                // As in getTeamList, a null id is set as given rather than swapped for NullSkip.
                pi.setValue(shoppingListId);
                openSession.addProperty(pi);
                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    public void deleteTeamList(
            final Integer shoppingListId,
            final Response<Void> callback) {
        executeAsyncRequest(deleteTeamListProcessor(shoppingListId, callback), "deleteTeamList");
    }

    /**
     * Identical to deleteTeamList apart from the operation name leaveTeamList, so the two differ
     * only in the server action they invoke.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> leaveTeamListProcessor(
            final Integer shoppingListId,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "leaveTeamList");
                envelope.setOutputSoapObject(openSession);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("shoppingListId");
                pi.setType(PropertyInfo.INTEGER_CLASS);
                pi.setValue(shoppingListId);
                openSession.addProperty(pi);
                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    public void leaveTeamList(
            final Integer shoppingListId,
            final Response<Void> callback) {
        executeAsyncRequest(leaveTeamListProcessor(shoppingListId, callback), "leaveTeamList");
    }

    /**
     * The request takes no arguments, so the body is just the empty
     * getReceiveTeamListAllowedFriends operation element.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers> getReceiveTeamListAllowedFriendsProcessor(
            final Response<ShoppingListResultMembers> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "getReceiveTeamListAllowedFriends");
                envelope.setOutputSoapObject(openSession);

                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // Parses the reply into ShoppingListResultMembers through the
                // "getReceiveTeamListAllowedFriendsResponse" element, the same result type
                // getAcceptableTeamListFriends uses.
                return getResult(ShoppingListResultMembers.class, result, "getReceiveTeamListAllowedFriendsResponse", envelope);
            }

            @Override
            public Response<ShoppingListResultMembers> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Like every public method here, it runs through executeAsyncRequest. The operation name it
     * passes has no Async suffix, unlike the method name.
     */
    public void getReceiveTeamListAllowedFriendsAsync(final Response<ShoppingListResultMembers> callback) {
        executeAsyncRequest(getReceiveTeamListAllowedFriendsProcessor(callback), "getReceiveTeamListAllowedFriends");
    }

    /**
     * Sends a whole ShoppingList as a single complex property of the saveTeamList element and
     * parses the reply into a ShoppingListResult.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> saveTeamListProcessor(
            final ShoppingList shoppingList,
            final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ShoppingList under an empty namespace and the element name
                // "shoppingList". The class mapping then matches the unqualified property declared
                // below with type ShoppingList.class.
                envelope.addMapping("", "shoppingList", ShoppingList.class);
                
                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "saveTeamList");
                envelope.setOutputSoapObject(openSession);

                PropertyInfo pi = new PropertyInfo();
                pi.setNamespace("");
                pi.setName("shoppingList");
                pi.setType(ShoppingList.class);
                // A null list is swapped for NullSkip, as in checkout, so the shoppingList element
                // is omitted instead of being serialized as an object.
                pi.setValue(shoppingList != null ? shoppingList : SoapPrimitive.NullSkip);
                openSession.addProperty(pi);

                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // Save, getTeamList, addTeamListMembers and removeTeamListMembers all read the
                // same "shoppingList" element into ShoppingListResult.
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }

    public void saveTeamList(final ShoppingList shoppingList, final Response<ShoppingListResult> callback) {
        executeAsyncRequest(saveTeamListProcessor(shoppingList, callback), "saveTeamList");
    }

    /**
     * Instead of building a SoapObject, this request sends the caller's model as the envelope
     * body. The model's class supplies the child elements.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> sendShoppingListToVpFriendsProcessor(
            final ShoppingListToVpFriends model,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The model class is mapped to the service namespace and the operation name. With
                // the model as the body, this mapping is what lets the envelope name the body
                // element after the operation, so the mapping and the operation name must stay in
                // step.
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "sendShoppingListToVpFriends", ShoppingListToVpFriends.class);
                envelope.setOutputSoapObject(model);
                envelope.bodyOut = model;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // The reply is discarded; the caller learns only whether the request completed,
                // through the Void callback.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    public void sendShoppingListToVpFriendsAsync(final ShoppingListToVpFriends model, final Response<Void> callback) {
        executeAsyncRequest(sendShoppingListToVpFriendsProcessor(model, callback), "sendShoppingListToVpFriends");
    }

    /**
     * Same model-as-body pattern as sendShoppingListToVpFriends, with ShoppingListToMerchant
     * mapped to the sendShoppingListToMerchant operation.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> sendShoppingListToMerchantProcessor(
            final ShoppingListToMerchant model,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "sendShoppingListToMerchant", ShoppingListToMerchant.class);
                envelope.setOutputSoapObject(model);
                envelope.bodyOut = model;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    public void sendShoppingListToMerchant(final ShoppingListToMerchant model, final Response<Void> callback) {
        executeAsyncRequest(sendShoppingListToMerchantProcessor(model, callback), "sendShoppingListToMerchant");
    }

    /**
     * Model-as-body request for addTeamListMembers. Unlike the send operations, it returns the
     * updated list through the shared "shoppingList" element.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> addTeamListMembersProcessor(
            final AddTeamListMembers model,
            final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name must match the operation name passed to executeAsyncRequest in
                // addTeamListMembers.
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "addTeamListMembers", AddTeamListMembers.class);
                envelope.setOutputSoapObject(model);
                envelope.bodyOut = model;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }

    public void addTeamListMembers(final AddTeamListMembers model, final Response<ShoppingListResult> callback) {
        executeAsyncRequest(addTeamListMembersProcessor(model, callback), "addTeamListMembers");
    }

    /**
     * Mirrors addTeamListMembers with RemoveTeamListMembers and the removeTeamListMembers
     * operation, and parses its reply the same way.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> removeTeamListMembersProcessor(
            final RemoveTeamListMembers model,
            final Response<ShoppingListResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "removeTeamListMembers", RemoveTeamListMembers.class);
                envelope.setOutputSoapObject(model);
                envelope.bodyOut = model;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return getResult(ShoppingListResult.class, result, "shoppingList", envelope);
            }

            @Override
            public Response<ShoppingListResult> getCallback() {
                return callback;
            }
        };
    }

    public void removeTeamListMembers(final RemoveTeamListMembers model, final Response<ShoppingListResult> callback) {
        executeAsyncRequest(removeTeamListMembersProcessor(model, callback), "removeTeamListMembers");
    }

    /**
     * Model-as-body request for resolveConflicts. The reply is read into ShoppingListResults
     * through the "resolveConflictsResponse" element.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults> resolveConflictsProcessor(
            final ResolveConflicts model,
            final Response<ShoppingListResults> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "resolveConflicts", ResolveConflicts.class);
                envelope.setOutputSoapObject(model);
                envelope.bodyOut = model;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return getResult(ShoppingListResults.class, result, "resolveConflictsResponse", envelope);
            }

            @Override
            public Response<ShoppingListResults> getCallback() {
                return callback;
            }
        };
    }

    public void resolveConflicts(final ResolveConflicts model, final Response<ShoppingListResults> callback) {
        executeAsyncRequest(resolveConflictsProcessor(model, callback), "resolveConflicts");
    }

    /**
     * Sends one shoppingListId to getAcceptableTeamListFriends and parses the reply into
     * ShoppingListResultMembers.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers> getAcceptableTeamListFriendsProcessor(
            final Integer shoppingListId,
            final Response<ShoppingListResultMembers> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                SoapObject openSession = new SoapObject("http://shoppinglist_v2.server.dratarel.com/", "getAcceptableTeamListFriends");
                envelope.setOutputSoapObject(openSession);

                {
                    // The single property is still scoped in a brace block, like the finalize
                    // builder, so more properties can be added alongside it without renaming pi.
                    PropertyInfo pi = new PropertyInfo();
                    pi.setNamespace("");
                    pi.setName("shoppingListId");
                    pi.setType(PropertyInfo.INTEGER_CLASS);
                    pi.setValue(shoppingListId);
                    openSession.addProperty(pi);
                }

                envelope.bodyOut = openSession;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                return getResult(ShoppingListResultMembers.class, result, "getAcceptableTeamListFriendsResponse", envelope);
            }

            @Override
            public Response<ShoppingListResultMembers> getCallback() {
                return callback;
            }
        };
    }

    public void getAcceptableTeamListFriends(final Integer shoppingListId, final Response<ShoppingListResultMembers> callback) {
        executeAsyncRequest(getAcceptableTeamListFriendsProcessor(shoppingListId, callback), "getAcceptableTeamListFriends");
    }

    /**
     * Model-as-body request for synchronizeShoppingList. Its reply type, SynchronizationResult, is
     * used by no other operation here.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, SynchronizationResult> synchronizeShoppingListProcessor(
            final SynchronizeShoppingList model,
            final Response<SynchronizationResult> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, SynchronizationResult>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://shoppinglist_v2.server.dratarel.com/", "synchronizeShoppingList", SynchronizeShoppingList.class);
                envelope.setOutputSoapObject(model);
                envelope.bodyOut = model;
                return envelope;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, final Object result) {
                // Unlike the other operations, the element name handed to getResult here is
                // "conflicts" rather than a response or list element name.
                return getResult(SynchronizationResult.class, result, "conflicts", envelope);
            }

            @Override
            public Response<SynchronizationResult> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Last entry point. Like all the others, it returns at once, and the outcome arrives later
     * through the callback supplied by the processor.
     */
    public void synchronizeShoppingList(final SynchronizeShoppingList model, final Response<SynchronizationResult> callback) {
        executeAsyncRequest(synchronizeShoppingListProcessor(model, callback), "synchronizeShoppingList");
    }
    
}
