/*
 * Wraps the fullscreen loading layout, a FrameLayout root holding a LottieAnimationView. bind
 * reuses the root as introLoadingIndicator and finds the animation view by id. It returns a
 * binding, or throws a NullPointerException naming the id when the animation view cannot be found.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import raldetec.digital.app.raldetec2020.R;

public final class WidgetLoadingFullscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout introLoadingIndicator;

  @NonNull
  public final LottieAnimationView introLottiLoadingIndicator;

  /**
   * introLoadingIndicator and rootView refer to the same FrameLayout when bind builds the binding.
   */
  public WidgetLoadingFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout introLoadingIndicator,
      @NonNull LottieAnimationView introLottiLoadingIndicator) {
    this.rootView = rootView;
    this.introLoadingIndicator = introLoadingIndicator;
    this.introLottiLoadingIndicator = introLottiLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // so the method returns the inflated root.
    View root = inflater.inflate(R.layout.widget_loading_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // instead of the id-based NullPointerException.
      FrameLayout introLoadingIndicator = (FrameLayout) rootView;

      // This is the only id lookup, so any failure message from this method names
      // introLottiLoadingIndicator.
      id = R.id.introLottiLoadingIndicator;
      LottieAnimationView introLottiLoadingIndicator =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (introLottiLoadingIndicator == null) {
        break missingId;
      }

      return new WidgetLoadingFullscreenBinding((FrameLayout) rootView, introLoadingIndicator,
          introLottiLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
