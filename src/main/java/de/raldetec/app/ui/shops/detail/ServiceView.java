/*
 * Frame layout that inflates view_service into itself and shows one service as a title text with
 * an optional drawable icon.
 */
package de.raldetec.app.ui.shops.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import de.raldetec.app.R;

public class ServiceView extends FrameLayout {
    public ServiceView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_service, this);
    }

    public void setService(String title, @DrawableRes int iconId) {
        TextView titleTextView = findViewById(R.id.text);
        ImageView iconImageView = findViewById(R.id.icon);
        titleTextView.setText(title);
        // An icon id of 0 means no icon: the image view becomes INVISIBLE, which keeps its space
        // in the layout, unlike GONE.
        if (iconId != 0) {
            iconImageView.setImageResource(iconId);
        } else {
            iconImageView.setVisibility(View.INVISIBLE);
        }
    }
}
