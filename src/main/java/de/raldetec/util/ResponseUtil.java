/*
 * Turns web-service results into Callback calls and extracts a failure count from XML text.
 */
package de.raldetec.util;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;

import de.raldetec.data.rest.NetworkException;
import de.raldetec.sdk.Callback;

import java.net.HttpURLConnection;

public final class ResponseUtil {

    public static final String XML_OPEN_PAYMENT_AUTHENTICATION_FAILURES_COUNT = "<paymentAuthenticationFailuresCount>";
    public static final String XML_CLOSE_PAYMENT_AUTHENTICATION_FAILURES_COUNT = "</paymentAuthenticationFailuresCount>";

    private ResponseUtil() {
    }

    /**
     * Parses the text between the first opening and the first closing tag as an int. For example,
     * "<paymentAuthenticationFailuresCount>3</paymentAuthenticationFailuresCount>" yields 3.
     */
    public static int getFaultCount(String xMLMessage) {
        return Integer.parseInt(xMLMessage.substring(xMLMessage.indexOf(XML_OPEN_PAYMENT_AUTHENTICATION_FAILURES_COUNT) +
                XML_OPEN_PAYMENT_AUTHENTICATION_FAILURES_COUNT.length(),
                xMLMessage.indexOf(XML_CLOSE_PAYMENT_AUTHENTICATION_FAILURES_COUNT)));
    }

    /**
     * Returns a lambda that applies handleResult to each delivered ServiceResult with this
     * callback and mapping.
     */
    public static <S,T> Response<S> wrap (
        Callback<T> callback,
        Lists.Function<S,T> mapping
    ) {
        return result -> handleResult(callback, mapping, result);
    }

    @SuppressWarnings("unchecked")
    private static <S,T> void handleResult(Callback<T> cb, Lists.Function<S,T> mapping, ServiceResult result) {
        // Any status other than 200 goes to onError, carrying that status and the user message.
        if (result.getHttpStatus() != HttpURLConnection.HTTP_OK) {
            cb.onError(new NetworkException(result.getHttpStatus(), result.getUserMessage()));

        } else {
            // When the result's runtime class is exactly Object, the callback receives null and
            // mapping is not called. Otherwise the result is cast to S and mapped.
            cb.onSuccess(result.getResult().getClass().equals(Object.class) ? null : mapping.apply( (S) result.getResult()));

        }
    }
}
