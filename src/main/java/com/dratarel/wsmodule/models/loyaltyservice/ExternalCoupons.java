/*
 * Holds a list of ExternalCoupon that KSOAP reads and writes as a sequence. On reading, each
 * complex child of the response becomes one coupon. On writing, the element count is the list
 * size, each index returns that element, and every index gets the same element name.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of ExternalCoupon that KSOAP serializes as one property per element, each named
 * "externalCoupon".
 */
public class ExternalCoupons extends Vector<ExternalCoupon> implements KvmSerializable {

    public ExternalCoupons() {
    }

    /**
     * A null response gives an empty list. Children that are not AttributeContainer, such as plain
     * primitive values, are skipped, and each remaining child is converted by envelope.get and
     * appended in document order.
     */
    public ExternalCoupons(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            if (property instanceof AttributeContainer) {
                add((ExternalCoupon) envelope.get(property, ExternalCoupon.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus 1.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "externalCoupon";
        info.type = ExternalCoupon.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
