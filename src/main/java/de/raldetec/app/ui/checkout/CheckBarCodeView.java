/*
 * Shows a code either as a rendered barcode with a small caption or as large plain text, plus an
 * optional timer line. Each constructor inflates the same child layout and caches the four
 * children. setCode first switches which children are visible by payment type, then fills only the
 * visible ones, then hides the timer until setTimer is given text.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.data.payment.PaymentType;

public class CheckBarCodeView
    extends FrameLayout {

  public BarcodeView barcodeView;
  public TextView codeText;
  public TextView bigCodeText;
  public TextView timerText;

  public CheckBarCodeView(@NonNull Context context) {
    super(context);
    initViews();
  }

  public CheckBarCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();

  }

  public CheckBarCodeView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Inflating with attachToRoot true adds the layout's children to this FrameLayout, so the
   * lookups below search its own children; every constructor calls this before any setter can run.
   */
  public final void initViews() {
    View inflatedView =
        LayoutInflater.from(getContext()).inflate(R.layout.view_check_barcode, this, true);
    barcodeView = inflatedView.findViewById(R.id.barcode);
    codeText = inflatedView.findViewById(R.id.code);
    bigCodeText = inflatedView.findViewById(R.id.big_code);

    timerText = inflatedView.findViewById(R.id.barcode_timer);
  }

  public void setCode(String code, PaymentType paymentType) {
    showType(paymentType);

    if (paymentType == PaymentType.BARCODE) {
      barcodeView.setEan(code);
      codeText.setText(code);
    } else {
      bigCodeText.setText(code);
    }

    // Every new code starts with the timer hidden; a countdown appears only if setTimer is called
    // afterwards with text.
    setTimer(null);
  }

  public void setTimer(@Nullable String timerText) {
    // Null and empty text both hide the line with GONE, so it takes no layout space.
    if (TextUtils.isEmpty(timerText)) {
      this.timerText.setVisibility(GONE);
    } else {
      this.timerText.setVisibility(VISIBLE);
      this.timerText.setText(timerText);
    }
  }

  /**
   * BARCODE shows the bitmap and the small caption and hides the large text; any other type, null
   * included, does the reverse.
   */
  public void showType(PaymentType type) {
    barcodeView.setVisibility(type == PaymentType.BARCODE ? View.VISIBLE : View.GONE);
    codeText.setVisibility(type == PaymentType.BARCODE ? View.VISIBLE : View.GONE);

    bigCodeText.setVisibility(type != PaymentType.BARCODE ? View.VISIBLE : View.GONE);
  }
}
