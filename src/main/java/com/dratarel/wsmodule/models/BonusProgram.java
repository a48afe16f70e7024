/*
 * Maps a bonus program between a ksoap2 SoapObject and four Java fields in both directions. The
 * parsing constructor reads id, name, identifier and customerLoyaltyCard by element name and fills
 * only those present. For writing, getPropertyCount, getProperty and getPropertyInfo describe the
 * same four fields by index 0 to 3. The index order must stay identical in getProperty and
 * getPropertyInfo, because the serializer pairs the value at one index with the name and type
 * given for that same index.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCard;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A bonus (loyalty) program of a retailer country and the customer's card in it.
 */
public class BonusProgram extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These element names are used both when reading by name and when writing by index, so
     * changing one changes the wire format in both directions.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String NAME_SOAP_KEY = "name";
    private static final String IDENTIFIER_SOAP_KEY = "identifier";
    private static final String CUSTOMER_LOYALTY_CARD_SOAP_KEY = "customerLoyaltyCard";

    private Integer id;
    private String name;
    private LoyaltyProvider identifier;
    private LoyaltyCard customerLoyaltyCard;

    public BonusProgram() {
    }

    /**
     * Fields whose key is missing stay null. A scalar is accepted in two forms: a SoapPrimitive,
     * matched by its exact class and parsed from its text, or a value already of the field's type.
     * Any other value is ignored.
     */
    public BonusProgram(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException for text such as "12a", so a
                    // malformed id aborts the whole constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(NAME_SOAP_KEY)) {
            Object value = so.getProperty(NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (value instanceof String) {
                this.name = (String) value;
            }
        }
        if (so.hasProperty(IDENTIFIER_SOAP_KEY)) {
            Object value = so.getProperty(IDENTIFIER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The text is turned into a LoyaltyProvider by its fromString. On writing,
                    // getProperty sends identifier.name() typed as STRING_CLASS.
                    this.identifier = LoyaltyProvider.fromString(primitive.toString());
                }
            } else if (value instanceof LoyaltyProvider) {
                this.identifier = (LoyaltyProvider) value;
            }
        }
        if (so.hasProperty(CUSTOMER_LOYALTY_CARD_SOAP_KEY)) {
            // The nested card is converted by the envelope's get with LoyaltyCard as the target
            // class, not parsed here.
            this.customerLoyaltyCard = (LoyaltyCard) envelope.get(so.getProperty(CUSTOMER_LOYALTY_CARD_SOAP_KEY), LoyaltyCard.class);
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LoyaltyProvider getIdentifier() {
        return identifier;
    }

    public void setIdentifier(LoyaltyProvider identifier) {
        this.identifier = identifier;
    }

    public LoyaltyCard getCustomerLoyaltyCard() {
        return customerLoyaltyCard;
    }

    public void setCustomerLoyaltyCard(LoyaltyCard customerLoyaltyCard) {
        this.customerLoyaltyCard = customerLoyaltyCard;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Null fields return SoapPrimitive.NullSkip, the ksoap2 marker for leaving the
                // element out of the written request.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return name != null ? name : SoapPrimitive.NullSkip;
            case 2:
                return identifier != null ? identifier.name() : SoapPrimitive.NullSkip;
            case 3:
                return customerLoyaltyCard != null ? customerLoyaltyCard : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This count must equal the number of cases handled in getProperty and getPropertyInfo,
        // since the serializer asks for each index from 0 up to this count minus one.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = IDENTIFIER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = CUSTOMER_LOYALTY_CARD_SOAP_KEY;
                info.type = LoyaltyCard.class;
                break;
            default:
                break;
        }
    }

    /**
     * Incoming data is applied only by the parsing constructor and the setters; this hook changes
     * nothing.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
