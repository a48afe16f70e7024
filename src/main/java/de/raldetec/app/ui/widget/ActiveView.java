/*
 * Shows coupons and gift certificates as one set of item views. setCoupons and setGiftCertificates
 * refill the two lists and rebuild a ConcatList of coupons followed by gift certificates, then
 * notify the embedded adapter. The adapter maps each position to view type 0 for coupons or 1 for
 * gift certificates, inflates the matching layout and writes a formatted discount into gift
 * certificate items. The constructor applies the displayShadow attribute and attaches the adapter
 * to the AdapteredLinearLayout.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.raldetec.app.R;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.DiscountType;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.GiftCertificateType;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;
import de.raldetec.util.StringUtils;

import raldetec.digital.app.widget.AdapteredLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Deprecated
public class ActiveView extends FrameLayout {
    /**
     * Both lists are final and are refilled in place by the setters; the elements are copied in,
     * so later changes to a caller's list do not reach this view.
     */
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<GiftCertificate> giftCertificates = new ArrayList<>();
    /**
     * updateItems replaces this field rather than changing it, and the adapter reads the field on
     * every call, so the adapter always works against the latest instance.
     */
    public Lists.ConcatList concatenatedItems = new Lists.ConcatList();
    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return concatenatedItems.size();
        }

        @Override
        public Object getItem(final int position) {
            return concatenatedItems.get(position);
        }

        @Override
        public long getItemId(final int position) {
            LogUtil.logError(ActiveView.class, null, new UnsupportedOperationException(), null);
            return 0;
        }

        @Override
        public int getItemViewType(final int position) {
            // The index of the source list a position falls in serves as the view type. Coupons
            // are passed first in updateItems, so with 3 coupons and 2 certificates, position 3 is
            // the first certificate and gets type 1.
            return concatenatedItems.getListIndex(position);
        }

        @Override
        public int getViewTypeCount() {
            return concatenatedItems.getListCount();
        }

        @SuppressWarnings("ResourceType")
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final int type = getItemViewType(position);

            final int layoutResource;
            switch (type) {
                case 0:
                    layoutResource = R.layout.view_active_coupon;
                    break;
                case 1:
                    layoutResource = R.layout.view_active_giftcertificate;
                    break;
                default:
                    //noinspection StringConcatenationMissingWhitespace
                    LogUtil.logError(ActiveView.class, "unsupported item type: " + type, new IllegalArgumentException("unsupported item type: " + type), null);
                    layoutResource = 0;
                    break;
            }
            if (layoutResource == 0) {
                return null;
            }

            if (convertView == null) {
                // A view is inflated only when none is offered for reuse. Inflating with the
                // parent but without attaching gives the new view layout params generated by that
                // parent.
                convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
            }

            // The cast requires the parent to produce LinearLayout params. Zero width with weight
            // 1 gives each item an equal share of a horizontal parent, so three items get a third
            // each.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convertView.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1;
            convertView.setLayoutParams(layoutParams);

            final Object item = concatenatedItems.get(position);
            switch (type) {
                case 0://coupon
                    final Coupon coupon = (Coupon) item;
                    break;
                case 1://gift certificate
                    final GiftCertificate certificate = (GiftCertificate) item;
                    // A null item gets back the inflated view with no text set.
                    if (certificate == null) {
                        return convertView;
                    }

                    final String text;
                    // PERCENTAGE values go through formatPercent and ABSOLUTE values through
                    // formatEuro; any other discount type is logged.
                    switch (certificate.discountType) {
                        case PERCENTAGE:
                            text = StringUtils.formatPercent(certificate.value, true);
                            break;
                        case ABSOLUTE:
                            text = StringUtils.formatEuro(certificate.value, true);
                            break;
                        default:
                            //unmapped
                            LogUtil.logError(ActiveView.class, null, new IllegalArgumentException("no idea how to format a FREE gift certificate"), null);
                            return null;
                    }

                    final TextView textView = convertView.findViewById(R.id.text);
                    textView.setText(text);
                    break;
            }
            return convertView;
        }
    };

    public ActiveView(final Context context) {
        this(context, null);
    }

    public ActiveView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiveView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this view as the root adds the layout's children to this frame, which
        // lets the findViewById calls below find the shadow and coupons views.
        LayoutInflater.from(context).inflate(R.layout.view_active, this);
        //noinspection ResourceType
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActiveView, 0, 0);
        // The shadow stays visible unless the attribute is explicitly false. The TypedArray is
        // recycled right after this single read.
        final boolean displayShadow = typedArray.getBoolean(R.styleable.ActiveView_displayShadow, true);
        typedArray.recycle();

        if (!displayShadow) {
            findViewById(R.id.shadow).setVisibility(GONE);
        }

        final AdapteredLinearLayout layout = findViewById(R.id.coupons);
        layout.setAdapter(adapter);

        // isInEditMode is true only in the layout editor preview, where these sample items give
        // the view something to render.
        if (isInEditMode()) {
            final Coupon couponPercentage = new Coupon(1, true, true, CouponType.STATUS_COUPON, null, null, null, -1, null, null, "", new Date(), new Date(), new ArrayList<>(0), ActivationType.USER_ACTIVATED, false, false, null, false);
            final Coupon couponAbsolute = new Coupon(2, true, true, CouponType.STATUS_COUPON, null, null, null, -1, null, null, "", new Date(), new Date(), new ArrayList<>(0), ActivationType.USER_ACTIVATED, false, false, null, false);
            final Coupon couponFree = new Coupon(3, true, true, CouponType.STATUS_COUPON, null, null, null, -1, null, null, "", new Date(), new Date(), new ArrayList<>(0), ActivationType.USER_ACTIVATED, false, false, null, false);
            setCoupons(Arrays.asList(couponPercentage, couponAbsolute, couponFree));

            final GiftCertificate giftCertificatePercentage = new GiftCertificate(1, new BigDecimal(5), DiscountType.PERCENTAGE, null, new Date(), new Date(), null, null, new ArrayList(0), true, true, true, GiftCertificateType.DEFAULT, ActivationType.USER_ACTIVATED);
            final GiftCertificate giftCertificateAbsolute = new GiftCertificate(2, new BigDecimal(0.5), DiscountType.ABSOLUTE, null, new Date(), new Date(), null, null, new ArrayList(0), true, true, true, GiftCertificateType.DEFAULT, ActivationType.USER_ACTIVATED);
            final GiftCertificate giftCertificateFree = new GiftCertificate(3, new BigDecimal(0.5), DiscountType.ABSOLUTE, null, new Date(), new Date(), null, null, new ArrayList(0), true, true, true, GiftCertificateType.DEFAULT, ActivationType.USER_ACTIVATED);
            setGiftCertificates(Arrays.asList(giftCertificatePercentage, giftCertificateAbsolute, giftCertificateFree));
        }
    }

    public final void updateItems() {
        // The list is rebuilt after every change so positions and types follow the new list sizes;
        // notifyDataSetChanged makes the attached layout query the adapter again.
        concatenatedItems = new Lists.ConcatList(coupons, giftCertificates);
        adapter.notifyDataSetChanged();
    }

    public boolean hasCoupon(final Coupon coupon) {
        return coupons.contains(coupon);
    }

    public boolean hasGiftCertificate(final GiftCertificate certificate) {
        return giftCertificates.contains(certificate);
    }

    public void setCoupons(final List<Coupon> list) {
        // Because the list is cleared first, passing this view's own coupons list leaves it empty,
        // and a null list makes addAll throw after the clear.
        coupons.clear();
        coupons.addAll(list);
        updateItems();
    }

    public void setGiftCertificates(final List<GiftCertificate> list) {
        giftCertificates.clear();
        giftCertificates.addAll(list);
        updateItems();
    }
}
