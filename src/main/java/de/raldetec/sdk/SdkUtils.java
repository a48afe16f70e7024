/*
 * Provides a helper that fans one result out to several Callbacks.
 */
package de.raldetec.sdk;

public final class SdkUtils {

    private SdkUtils() {

    }

    /**
     * Forwards each onError or onSuccess to every given callback in argument order, and does
     * nothing when no callbacks are given. If one callback throws, the later ones are not called.
     */
    @SafeVarargs
    public static <T> Callback<T> compose(final Callback<T>... callbacks) {
        return new Callback<T>() {

            @Override
            public void onError(Throwable e) {
                for (Callback<T> callback : callbacks) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(T t) {
                for (Callback<T> callback : callbacks) {
                    callback.onSuccess(t);
                }
            }
        };
    }

}
