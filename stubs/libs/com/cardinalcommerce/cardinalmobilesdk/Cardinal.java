// Stand-in for the Cardinal Commerce Mobile SDK (com.cardinalcommerce), which no registry serves.
// It keeps the SDK's call sequence (configure, init, cca_continue, cleanup) but has no 3-D Secure
// engine: init completes its setup for a non-empty JWT, and a challenge cannot be shown, so
// cca_continue reports ERROR. No authentication is ever reported as passed.
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

import java.util.UUID;

public class Cardinal {

    /** Error number reported when a step needs the missing 3-D Secure engine. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 10000;
    /** Error number reported when init is called without a JWT or before configure. */
    public static final int ERROR_NOT_CONFIGURED = 10001;

    private static Cardinal instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CardinalConfigurationParameters parameters;
    private String consumerSessionId;

    private Cardinal() {
    }

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.parameters = parameters;
    }

    public void init(final String serverJwt, final CardinalInitService initService) {
        if (parameters == null || serverJwt == null || serverJwt.isEmpty()) {
            mainHandler.post(() -> initService.onValidated(
                    new ValidateResponse(CardinalActionCode.ERROR, ERROR_NOT_CONFIGURED, "Not configured"), null));
            return;
        }
        consumerSessionId = UUID.randomUUID().toString();
        final String sessionId = consumerSessionId;
        mainHandler.post(() -> initService.onSetupCompleted(sessionId));
    }

    public void cca_continue(String transactionId, String payload, final Activity activity,
                             final CardinalValidateReceiver receiver) {
        mainHandler.post(() -> receiver.onValidated(activity,
                new ValidateResponse(CardinalActionCode.ERROR, ERROR_ENGINE_UNAVAILABLE, "Challenge cannot be shown"), null));
    }

    public void cleanup() {
        consumerSessionId = null;
    }
}
