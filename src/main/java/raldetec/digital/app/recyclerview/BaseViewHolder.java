/*
 * Base for row holders: it inflates a layout in the parent's context and turns the adapter's
 * payload list into one Bundle for the subclass's bind method.
 */
package raldetec.digital.app.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<P extends BaseDataSourceItem> extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseViewHolder(final ViewGroup parent, @LayoutRes int layoutRes) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        this.context = parent.getContext();
    }

    public abstract void onBindViewHolder(final P params, @NonNull final Bundle bundle);

    public void onBindViewHolderInternal(P item, final List<Object> payloads) {
        Bundle bundle = new Bundle();
        // Only the first payload is used, and it must be a Bundle. Null or empty payloads give a
        // fresh empty Bundle.
        onBindViewHolder(item, payloads == null || payloads.isEmpty() ? bundle : ((Bundle) payloads.get(0)));
    }

}
