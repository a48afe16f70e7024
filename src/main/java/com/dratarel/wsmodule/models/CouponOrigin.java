/*
 * Two constants marking a coupon's origin as INTERNAL or EXTERNAL.
 */
package com.dratarel.wsmodule.models;

public enum CouponOrigin {
	INTERNAL,
	EXTERNAL;
}
