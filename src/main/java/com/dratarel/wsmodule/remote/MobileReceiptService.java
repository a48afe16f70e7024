/*
 * Sends the receipt calls of a SOAP service: listing receipts (all of them or by app), fetching
 * one formatted receipt, and hiding a receipt. Each public method builds a RequestProcessor and
 * passes it to the inherited executeAsyncRequest together with an operation name. The processor
 * builds the envelope when getSoapEnvelope is called, turns the reply into a model with the
 * inherited getResult, and hands back the caller's callback. Every request carries a MobileContext
 * holding the device's country and language codes, read through the context field inherited from
 * ServiceManager.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Mobile Receipt Service
 * <p>
 * <b>Remark:</b> remember that you are interested to process received {@link ReceiptsList ReceiptsList}
 * in the callback method.
 * </p>
 */
class MobileReceiptService extends ServiceManager {

    /**
     * The Android context given here is also what each envelope builder below reads to look up the
     * device country and language.
     */
    public MobileReceiptService(Context context) {
        super(context, ServicesConstant.MOBILE_RECEIPT_SERVICE);
    }


    /**
     * Method provide a list of receipts
     *
     * @param limit    the limit of items returned
     * @param offset   the offset from which to count
     * @param callback the callback which provide result of web service call
     */
    public void getAllReceipts(final Integer limit, final Integer offset,
                               final Response<ReceiptsList> callback) {
        // The operation name passed with the processor is the same string as the SOAP method name
        // the processor puts in the envelope.
        executeAsyncRequest(getAllReceiptsProcessor(limit, offset, callback), "getAllReceipts");
    }

    /**
     * limit and offset are captured when the processor is created, but the envelope itself is only
     * assembled when getSoapEnvelope is called.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList> getAllReceiptsProcessor(
            final Integer limit, final Integer offset, final Response<ReceiptsList> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registering MobileContext under the empty namespace and the name "mobileContext"
                // tells the ksoap2 serializer how to write the complex-typed property added below.
                envelope.addMapping("", "mobileContext", MobileContext.class);
                final SoapObject getAllReceipts = new SoapObject("http://receipt.mobile.server.vendor.example/",
                        "getAllReceipts");
                // The SoapObject is set as the envelope's output before any property is added, and
                // bodyOut is later pointed at the same object.
                envelope.setOutputSoapObject(getAllReceipts);

                final MobileContext mobileContext = new MobileContext();
                // Country and language are looked up again on every getSoapEnvelope call, so each
                // envelope built carries the device's locale at that moment.
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                final PropertyInfo mobileContextPI = new PropertyInfo();
                mobileContextPI.setNamespace("");
                mobileContextPI.setName("mobileContext");
                mobileContextPI.setType(MobileContext.class);
                mobileContextPI.setValue(mobileContext);

                getAllReceipts.addProperty(mobileContextPI);

                // INTEGER_CLASS is the ksoap2 integer type marker, shared by the limit and offset
                // properties.
                final Class<Integer> intClazz = PropertyInfo.INTEGER_CLASS;

                // a missing limit or offset is left out of the request
                final PropertyInfo limitPI = new PropertyInfo();
                limitPI.setNamespace("");
                limitPI.setName("limit");
                limitPI.setType(intClazz);
                // With limit 20 and offset null, the envelope gets limit with value 20, and the
                // offset property holds SoapPrimitive.NullSkip instead of a number.
                limitPI.setValue(limit != null ? limit : SoapPrimitive.NullSkip);

                getAllReceipts.addProperty(limitPI);

                final PropertyInfo offsetPI = new PropertyInfo();
                offsetPI.setNamespace("");
                offsetPI.setName("offset");
                offsetPI.setType(intClazz);
                offsetPI.setValue(offset != null ? offset : SoapPrimitive.NullSkip);

                getAllReceipts.addProperty(offsetPI);

                envelope.bodyOut = getAllReceipts;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
                // getResult is asked for a ReceiptsList read from the "receipts" part of the
                // reply; the declared return type is Object, so whatever getResult returns is
                // passed on unchanged.
                return getResult(ReceiptsList.class, bodyIn, "receipts", envelope);
            }

            @Override
            public Response<ReceiptsList> getCallback() {
                // Returns the callback captured when the processor was built.
                return callback;
            }

        };

    }

    /**
     * Method provide a list of receipts associated with the application
     *
     * @param limit    the limit of items returned
     * @param offset   the offset from which to count
     * @param callback the callback which provide result of web service call
     */
    public void getAllReceiptsByApp(final Integer limit, final Integer offset,
                                    final Response<ReceiptsList> callback) {
        // Same flow as getAllReceipts; only the SOAP operation name differs.
        executeAsyncRequest(getAllReceiptsByAppProcessor(limit, offset, callback), "getAllReceiptsByApp");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList> getAllReceiptsByAppProcessor(
            final Integer limit, final Integer offset, final Response<ReceiptsList> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                // The local variable keeps the name getAllReceipts, but the operation named in the
                // envelope is getAllReceiptsByApp, given by the second constructor argument.
                final SoapObject getAllReceipts = new SoapObject("http://receipt.mobile.server.vendor.example/",
                        "getAllReceiptsByApp");
                envelope.setOutputSoapObject(getAllReceipts);

                final MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                final PropertyInfo mobileContextPI = new PropertyInfo();
                mobileContextPI.setNamespace("");
                mobileContextPI.setName("mobileContext");
                mobileContextPI.setType(MobileContext.class);
                mobileContextPI.setValue(mobileContext);

                getAllReceipts.addProperty(mobileContextPI);

                final Class<Integer> intClazz = PropertyInfo.INTEGER_CLASS;

                // a missing limit or offset is left out of the request
                final PropertyInfo limitPI = new PropertyInfo();
                limitPI.setNamespace("");
                limitPI.setName("limit");
                limitPI.setType(intClazz);
                // A null limit or offset becomes SoapPrimitive.NullSkip, exactly as in
                // getAllReceipts.
                limitPI.setValue(limit != null ? limit : SoapPrimitive.NullSkip);

                getAllReceipts.addProperty(limitPI);

                final PropertyInfo offsetPI = new PropertyInfo();
                offsetPI.setNamespace("");
                offsetPI.setName("offset");
                offsetPI.setType(intClazz);
                offsetPI.setValue(offset != null ? offset : SoapPrimitive.NullSkip);

                getAllReceipts.addProperty(offsetPI);

                envelope.bodyOut = getAllReceipts;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
                // The reply is read from the same "receipts" element as in getAllReceipts, so both
                // list calls deliver a ReceiptsList.
                return getResult(ReceiptsList.class, bodyIn, "receipts", envelope);
            }

            @Override
            public Response<ReceiptsList> getCallback() {
                return callback;
            }

        };

    }

    /**
     * Method provide a specific receipt by receiptId parameter.
     *
     * @param receiptId the unique identifier of receipt fetched from {@link ReceiptsList ReceiptsList}
     * @param callback  the callback which provide result of web service call
     */
    public void getFormattedReceipt(Integer receiptId, final Response<FormattedReceipt> callback) {
        // isValidId receives the parameter name and the callback along with the id; when it
        // returns false, no request is queued and the method simply returns.
        if (isValidId("receiptId", receiptId, callback)) {
            executeAsyncRequest(getFormattedReceiptProcessor(receiptId, callback), "getFormattedReceipt");
        }
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, FormattedReceipt> getFormattedReceiptProcessor(
            final Integer receiptId, final Response<FormattedReceipt> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FormattedReceipt>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                final SoapObject getFormattedReceipt = new SoapObject("http://receipt.mobile.server.vendor.example/",
                        "getFormattedReceipt");
                envelope.setOutputSoapObject(getFormattedReceipt);

                final MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                final PropertyInfo mobileContextPI = new PropertyInfo();
                mobileContextPI.setNamespace("");
                mobileContextPI.setName("mobileContext");
                mobileContextPI.setType(MobileContext.class);
                mobileContextPI.setValue(mobileContext);

                getFormattedReceipt.addProperty(mobileContextPI);

                final PropertyInfo receiptIdPI = new PropertyInfo();
                receiptIdPI.setNamespace("");
                receiptIdPI.setName("receiptId");
                receiptIdPI.setType(PropertyInfo.INTEGER_CLASS);
                // The id reaches this processor only after passing isValidId in
                // getFormattedReceipt, and it is sent as is, with no NullSkip substitution.
                receiptIdPI.setValue(receiptId);

                getFormattedReceipt.addProperty(receiptIdPI);

                envelope.bodyOut = getFormattedReceipt;

                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
                // The reply is read from the "formattedReceipt" element into a FormattedReceipt.
                return getResult(FormattedReceipt.class, bodyIn, "formattedReceipt", envelope);
            }

            @Override
            public Response<FormattedReceipt> getCallback() {
                return callback;
            }

        };

    }

    /**
     * This method make receipt invisible on the list of user receipts.
     *
     * @param receiptId the unique identifier of receipt fetched from {@link ReceiptsList ReceiptsList}
     * @param callback  the callback which provide result of web service call
     */
    public void makeReceiptInvisible(final Integer receiptId, final Response<Void> callback) {
        // The callback is typed Response<Void>, so no model from the reply is meant to reach the
        // caller.
        executeAsyncRequest(makeReceiptInvisibleProcessor(receiptId, callback), "makeReceiptInvisible");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> makeReceiptInvisibleProcessor(
            final Integer receiptId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                final SoapObject makeReceiptInvisible = new SoapObject("http://receipt.mobile.server.vendor.example/",
                        "makeReceiptInvisible");
                envelope.setOutputSoapObject(makeReceiptInvisible);

                final MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                final PropertyInfo mobileContextPI = new PropertyInfo();
                mobileContextPI.setNamespace("");
                mobileContextPI.setName("mobileContext");
                mobileContextPI.setType(MobileContext.class);
                mobileContextPI.setValue(mobileContext);

                makeReceiptInvisible.addProperty(mobileContextPI);

                final PropertyInfo receiptIdPI = new PropertyInfo();
                receiptIdPI.setNamespace("");
                receiptIdPI.setName("receiptId");
                receiptIdPI.setType(PropertyInfo.INTEGER_CLASS);
                // The id is sent as given, as an integer-typed property named receiptId.
                receiptIdPI.setValue(receiptId);

                makeReceiptInvisible.addProperty(receiptIdPI);

                envelope.bodyOut = makeReceiptInvisible;

                return envelope;
            }

            // Neither the envelope nor bodyIn is looked at, so nothing from the server's reply is
            // passed on.
            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object bodyIn) {
                // a non-null placeholder stands for the void result
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                // Returns the callback captured when the processor was built.
                return callback;
            }

        };

    }


}
