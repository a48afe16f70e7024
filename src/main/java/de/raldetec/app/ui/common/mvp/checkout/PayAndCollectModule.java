package de.raldetec.app.ui.common.mvp.checkout;

import dagger.Provides;

/**
 * A dagger 2 module for defining the behaviour to extend a {@link PayAndCollectPresenter} with.
 */
@dagger.Module
public class PayAndCollectModule {

    /**
     * Every presenter built from this module receives this view. It must not be null, because the
     * factory rejects a null result.
     */
    public final PayAndCollectContract.View view;

    public PayAndCollectModule(PayAndCollectContract.View view) {
        this.view = view;
    }

    @Provides
    public PayAndCollectContract.View provideView() {
        return view;
    }
}
