/*
 * Adapts the SDK's Void callback for a gift certificate status change to the CompletableEmitter
 * created inside Completable.create. Success completes the Completable; an error fails it with the
 * same throwable, so the repository can roll back its optimistic edit.
 */
package de.raldetec.app.data.benefits;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;

import io.reactivex.rxjava3.core.CompletableEmitter;

class GiftCertificateStatusCallback implements Callback<Void> {
    private final BenefitsRepository repository;
    private final CompletableEmitter emitter;

    GiftCertificateStatusCallback(BenefitsRepository repository, CompletableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(@Nullable Void value) {
        completeEmitter(value);
    }

    private void completeEmitter(Void value) {
        emitter.onComplete();
    }

    @Override
    public void onError(@NonNull Throwable error) {
        emitter.onError(error);
    }
}
