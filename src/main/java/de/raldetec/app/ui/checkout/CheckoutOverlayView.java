/*
 * Briefly shows a checkout code as an overlay. setCode waits 100 ms, highlights the barcode area,
 * fills the embedded CheckBarCodeView and shows itself, while a separate 4-second timer hides it
 * again. The timer handle is shared with setVisibility, which cancels it whenever the overlay goes
 * from visible to GONE, whether through the close button or through the timer itself.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.data.payment.PaymentType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CheckoutOverlayView
  extends OverlayView {

  public final CheckBarCodeView checkoutBarcodeOverlay;

  public View closeButton;
  public Disposable timerDisposable;

  @Override
  public void setVisibility(boolean visible) {
    setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setVisibility(int visibility) {
    // Read before super changes it, so the timer is cancelled only on a real change from visible
    // to GONE; INVISIBLE leaves it running.
    boolean wasVisible = getVisibility() == View.VISIBLE;
    super.setVisibility(visibility);
    if (wasVisible && visibility == View.GONE && timerDisposable != null) {
      timerDisposable.dispose();
    }
  }

  public CheckoutOverlayView(@NonNull Context context) {
    super(context);
    closeButton = findViewById(R.id.close_overlay);
    closeButton.setOnClickListener(this::onCloseClick);
    checkoutBarcodeOverlay = findViewById(R.id.checkout_barcode_overlay);
  }

  public final void onCloseClick(View v) {
    setVisibility(View.GONE);
  }

  @Override
  public boolean isLightStatus() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.overlay_checkout;
  }

  public void setCode(String code, PaymentType type) {
    // The 100 ms delay and observeOn run the UI updates on the main thread after this call
    // returns; this subscription is not kept, so a later setCode does not cancel it.
    Observable.create(emitter -> emitter.onNext(true))
        .delay(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
          highlightView(R.id.checkout_barcode, R.id.checkout_barcode_container);
          checkoutBarcodeOverlay.setCode(code, type);
          setVisibility(View.VISIBLE);

    });
    // Cancelling the previous hide timer restarts the countdown, so repeated calls keep the
    // overlay up for 4 seconds after the last call. Both timers start together, so with the 100 ms
    // show delay the overlay is visible about 3.9 seconds.
    if (timerDisposable != null) {
      timerDisposable.dispose();
    }
    timerDisposable = Observable.create(emitter -> emitter.onNext(true))
        .delay(4, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
          setVisibility(View.GONE);
        });

  }

}
