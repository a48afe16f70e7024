/*
 * Read-only contract for a parcelable coupon: its identifiers and texts, validity window, origin,
 * and a value given as a BigDecimal together with its currency and value unit.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcelable;

import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;

import java.math.BigDecimal;
import java.util.Date;

public interface ICoupon extends Parcelable {

	public String getStringId();

	public String getTitle();

	public String getHeadline();

	public String getLongDescription();

	public Date getValidFrom();

	public Date getValidTill();

	public CouponOrigin getCouponOrigin();

	public Currency getCurrency();

	public BigDecimal getValue();
	
	public ValueUnit getValueUnit();
}
