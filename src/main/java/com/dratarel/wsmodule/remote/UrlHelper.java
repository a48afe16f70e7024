/*
 * Builds web page URLs for the portal asynchronously. Each public method gets the base endpoint
 * from the inherited getEndpointUrl, appends a path template taken from string resources, fills
 * placeholders such as {screenwidth}, {id}, {language} or {1}, and hands the finished string to
 * sendResultBackViaCallback tagged with a method name. The helpers getUrl and
 * getUrlWithLanguagePostfix cover templates that need only a width and optionally a language.
 * Content, newsletter and activation URLs repeat the same steps inline with their own placeholder.
 * Methods that take a language pick their resource before the endpoint lookup, and methods with a
 * required input check it first, answering the callback at once with a fault result if it is
 * missing.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.text.TextUtils;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Portal;

/**
 * Bound to the portal URL prefix through the superclass constructor, so every getEndpointUrl call
 * here resolves against that endpoint.
 */
class UrlHelper extends ServiceManager {

    public UrlHelper(Context ctx) {
        super(ctx, ServicesConstant.PORTAL_URL_PREFIX);
    }

    private String addInternalAuth(String url) {
        // add basic access authentication for test and beta
        if (ApplicationInfo.getPortal(context) == Portal.BETA || ApplicationInfo.getPortal(context) == Portal.TEST) {
            url = url.replace("https://", "https://INTERNAL_AUTH_USER:INTERNAL_AUTH_PASSWORD@");
        }
        return url;
    }

    /**
     * Shared path for templates that need at most a width. A null or non-String endpoint result is
     * reported as an empty string through the normal callback, not as a fault, so callers see ""
     * when no usable base arrives. The name argument is only the tag passed on to
     * sendResultBackViaCallback.
     */
    private void getUrl(final String name, final String urlTemplate, final int screenWidth, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {

            @Override
            public void onResult(Object result) {
                if (result == null) {
                    sendResultBackViaCallback("", callback, name);
                } else if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, name);
                } else {
                    String url = (String) result;
                    // Order matters: template and width first, then credentials, so the credential
                    // step sees the full URL including its scheme.
                    url = insertScreenWidth(url, screenWidth, urlTemplate);
                    url = addInternalAuth(url);
                    sendResultBackViaCallback(url, callback, name);
                }
            }
        });
    }

    private void getUrlWithLanguagePostfix(final String methodTag, final String template, final int screenWidth, final String language, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {

            public void onResult(Object result) {
                if (result == null) {
                    sendResultBackViaCallback("", callback, methodTag);
                } else if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, methodTag);
                } else {
                    String url = (String) result;
                    url = insertScreenWidth(url, screenWidth, template);
                    url = addInternalAuth(url);
                    if (!TextUtils.isEmpty(language) && url.contains("{language}"))
                        url = url.replace("{language}", language);

                    sendResultBackViaCallback(url, callback, methodTag);
                }
            }
        });
    }

    private String insertScreenWidth(String fullUrl, int screenWidth, String template) {
        if (screenWidth == -1) {
            return fullUrl.concat(template);
        }
        return fullUrl.concat(template).replace("{screenwidth}", String.valueOf(screenWidth));
    }

    /**
     * Builds a ServiceResult that carries only an error: the wrong_tag_value format string filled
     * with the attribute name, used as soap fault, complete server fault string and user message
     * alike. The callback is invoked directly on the caller's thread, before and instead of any
     * endpoint lookup.
     */
    private <T> void missingParameterException(String attribute, Response<T> callback) {
        ServiceResult<T> serviceResult = new ServiceResult<T>();
        String val = String.format(context.getString(R.string.wrong_tag_value), attribute);
        serviceResult.setSoapFault(val);
        serviceResult.setCompleteServerFaultString(val);
        serviceResult.setUserMessage(val);
        callback.onFinished(serviceResult);
    }

    /**
     * Null or empty activationId is rejected up front. Otherwise the activation_url template is
     * appended and every {1} is replaced with the id.
     */
    public void getActivationUrl(final String activationId, final Response<String> callback) {
        if (TextUtils.isEmpty(activationId)) {
            missingParameterException("activationId", callback);
            return;
        }
        getEndpointUrl(new TaskCallback() {

            @Override
            public void onResult(Object result) {
                if (result == null) {
                    sendResultBackViaCallback("", callback, "getActivationUrl");
                } else if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, "getActivationUrl");
                } else {
                    String url = (String) result;
                    if (!TextUtils.isEmpty(activationId)) {
                        // The replace runs on the whole concatenated string, so a {1} anywhere in
                        // the base would be replaced as well.
                        url = url.concat(context.getResources().getString(R.string.activation_url)).replace("{1}", activationId);
                    }
                    url = addInternalAuth(url);
                    sendResultBackViaCallback(url, callback, "getActivationUrl");
                }
            }
        });
    }

    /**
     * Passes -1, so the change_data template is appended without any width substitution.
     */
    public void getChangeDataUrl(final Response<String> callback) {
        getUrl("getChangeDataUrl", context.getResources().getString(R.string.change_data), -1, callback);
    }

    /**
     * Unlike getUrl, viewPortWidth is substituted unconditionally, so -1 here ends up in the URL
     * as "-1". Example: width 1024 and contentName about fill {id} with about and {screenwidth}
     * with 1024.
     */
    public void getContentUrl(final String contentName, final int viewPortWidth, final Response<String> callback) {
        if (TextUtils.isEmpty(contentName)) {
            missingParameterException("contentName", callback);
            return;
        }
        getEndpointUrl(new TaskCallback() {

            @Override
            public void onResult(Object result) {
                if (result == null) {
                    sendResultBackViaCallback("", callback, "getContentUrl");
                } else if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, "getContentUrl");
                } else {
                    String url = (String) result;
                    String contentTemplate = context.getResources().getString(R.string.content_url);
                    // contentName is inserted verbatim; no URL encoding is applied to it.
                    url = url.concat(contentTemplate).replace("{id}", contentName);
                    url = url.replace("{screenwidth}", String.valueOf(viewPortWidth));
                    url = addInternalAuth(url);
                    sendResultBackViaCallback(url, callback, "getContentUrl");
                }
            }
        });
    }

    public void getForgotPasswordUrl(final Response<String> callback) {
        getUrl("getForgotPasswordUrl", context.getResources().getString(R.string.forgot_password), -1, callback);
    }

    /**
     * Imprint goes through the language helper, so {language} is filled from the caller's language
     * when it is non-empty.
     */
    public void getImprintUrl(final int viewPortWidth, final String language, final Response<String> callback) {
        getUrlWithLanguagePostfix("getImprintUrl", context.getResources().getString(R.string.imprint_language), viewPortWidth, language, callback);
    }

    /**
     * Null, zero and negative ids are rejected. The null test comes first because the <=
     * comparison unboxes the Integer and would throw on null.
     */
    public void getNewsletterUrl(final Integer newsletterId, final int viewPortWidth, final Response<String> callback) {
        if (newsletterId == null || newsletterId <= 0) {
            missingParameterException("newsletterId", callback);
            return;
        }
        getEndpointUrl(new TaskCallback() {

            @Override
            public void onResult(Object result) {
                if (result == null) {
                    sendResultBackViaCallback("", callback, "getNewsletterUrl");
                } else if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, "getNewsletterUrl");
                } else {
                    String url = (String) result;
                    String newsletterTemplate = context.getResources().getString(R.string.newsletter_url);
                    // String.valueOf on the Integer gives its decimal text, e.g. 42 becomes "42"
                    // in place of {id}.
                    url = url.concat(newsletterTemplate).replace("{id}", String.valueOf(newsletterId));
                    // As in getContentUrl, the width is always substituted, with no -1 sentinel.
                    url = url.replace("{screenwidth}", String.valueOf(viewPortWidth));
                    url = addInternalAuth(url);
                    sendResultBackViaCallback(url, callback, "getNewsletterUrl");
                }
            }
        });
    }

    public void getPaymentConditionsConcardisUrl(final int viewPortWidth, String language, final Response<String> callback) {
        // Only "en" in any case selects the English resource; null, "fr" or any other value falls
        // back to German. Calling equalsIgnoreCase on the literal keeps a null language from
        // throwing. The same en-else-de choice is used by the payment methods below.
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentConditionsConcardisUrl", context.getResources().getString(R.string.terms_of_use_payment_concardis_en), viewPortWidth, callback);
        else
            getUrl("getPaymentConditionsConcardisUrl", context.getResources().getString(R.string.terms_of_use_payment_concardis_de), viewPortWidth, callback);
    }

    public void getPaymentConditionsPayPalUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentConditionsPayPalUrl", context.getResources().getString(R.string.terms_of_use_payment_paypal_en), viewPortWidth, callback);
        else
            getUrl("getPaymentConditionsPayPalUrl", context.getResources().getString(R.string.terms_of_use_payment_paypal_de), viewPortWidth, callback);
    }

    public void getPaymentConditionsTorroroUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentConditionsTorroroUrl", context.getResources().getString(R.string.terms_of_use_payment_torroro_en), viewPortWidth, callback);
        else
            getUrl("getPaymentConditionsTorroroUrl", context.getResources().getString(R.string.terms_of_use_payment_torroro_de), viewPortWidth, callback);
    }

    public void getPaymentConditionsUrl(final int viewPortWidth, String language, final Response<String> callback) {
        // The language choice happens before the asynchronous lookup, so the callback tag is the
        // same for both branches.
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentConditionsUrl", context.getResources().getString(R.string.terms_of_use_payment_dpz_en), viewPortWidth, callback);
        else
            getUrl("getPaymentConditionsUrl", context.getResources().getString(R.string.terms_of_use_payment_dpz_de), viewPortWidth, callback);
    }

    public void getPaymentFaqUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentFaqUrl", context.getResources().getString(R.string.faq_url_payment_en), viewPortWidth, callback);
        else
            getUrl("getPaymentFaqUrl", context.getResources().getString(R.string.faq_url_payment_de), viewPortWidth, callback);
    }

    public void getPaymentPolicyConcardisUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentPolicyConcardisUrl", context.getResources().getString(R.string.policy_payment_concardis_en), viewPortWidth, callback);
        else
            getUrl("getPaymentPolicyConcardisUrl", context.getResources().getString(R.string.policy_payment_concardis_de), viewPortWidth, callback);
    }

    public void getPaymentPolicyPayPalUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentPolicyPayPalUrl", context.getResources().getString(R.string.policy_payment_paypal_en), viewPortWidth, callback);
        else
            getUrl("getPaymentPolicyPayPalUrl", context.getResources().getString(R.string.policy_payment_paypal_de), viewPortWidth, callback);
    }

    public void getPaymentPolicyTorroroUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getPaymentPolicyTorroroUrl", context.getResources().getString(R.string.policy_payment_torroro_en), viewPortWidth, callback);
        else
            getUrl("getPaymentPolicyTorroroUrl", context.getResources().getString(R.string.policy_payment_torroro_de), viewPortWidth, callback);
    }

    public void getPaymentPolicyUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))// the German policy is used for English as well
            getUrl("getPaymentPolicyUrl", context.getResources().getString(R.string.policy_payment_dpz_de), viewPortWidth, callback);
        else
            getUrl("getPaymentPolicyUrl", context.getResources().getString(R.string.policy_payment_dpz_de), viewPortWidth, callback);
    }

    /**
     * Three-way choice: "en" and "fr" get their own terms resource, everything else including null
     * gets German.
     */
    public void getRegistrationConditionsUrl(final int viewPortWidth, String language, final Response<String> callback) {
        if ("en".equalsIgnoreCase(language))
            getUrl("getRegistrationConditionsUrl", context.getResources().getString(R.string.terms_of_use_en), viewPortWidth, callback);
        else if ("fr".equalsIgnoreCase(language))
            getUrl("getRegistrationConditionsUrl", context.getResources().getString(R.string.terms_of_use_fr), viewPortWidth, callback);
        else
            getUrl("getRegistrationConditionsUrl", context.getResources().getString(R.string.terms_of_use_de), viewPortWidth, callback);
    }

    public void getRegistrationFaqUrl(final int viewPortWidth, String language, final Response<String> callback) {
        // The explicit null check gives the same result as the literal-first comparison used
        // elsewhere.
        if (language != null && language.equalsIgnoreCase("en"))
            getUrl("getRegistrationFaqUrl", context.getResources().getString(R.string.faq_url_en), viewPortWidth, callback);
        else
            getUrl("getRegistrationFaqUrl", context.getResources().getString(R.string.faq_url_de), viewPortWidth, callback);
    }

    public void getRegistrationPolicyUrl(final int viewPortWidth, String language, final Response<String> callback) {
        // "de" uses a fixed German template; every other language, including null, uses
        // policy_language, whose {language} placeholder is filled only when language is non-empty.
        if ("de".equalsIgnoreCase(language))
            getUrlWithLanguagePostfix("getRegistrationPolicyUrl", context.getResources().getString(R.string.policy_de), viewPortWidth, language, callback);
        else
            getUrlWithLanguagePostfix("getRegistrationPolicyUrl", context.getResources().getString(R.string.policy_language), viewPortWidth, language, callback);
    }

}
