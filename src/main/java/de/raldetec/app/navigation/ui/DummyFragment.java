/*
 * Inflates fragment_dummy and paints its root view a random opaque color each time the view is
 * created, so recreated views usually differ in color.
 */
package de.raldetec.app.navigation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.raldetec.app.R;

import java.util.Random;

public class DummyFragment extends Fragment {

    public static final int ALPHA = 255;
    /**
     * nextInt with bound 256 returns 0 to 255 inclusive, the full range of one color channel; for
     * example 12, 200 and 255 give argb(255, 12, 200, 255).
     */
    public static final int BOUND = 256;
    public static final int BOUND1 = 256;
    public static final int BOUND2 = 256;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dummy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Random rnd = new Random();
        int color = Color.argb(ALPHA, rnd.nextInt(BOUND), rnd.nextInt(BOUND1), rnd.nextInt(BOUND2));
        // The layout must hold a view with id root; otherwise findViewById returns null and
        // setBackgroundColor throws.
        View rootView = view.findViewById(R.id.root);
        rootView.setBackgroundColor(color);
    }
}
