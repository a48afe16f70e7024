/*
 * Holds a customer's bank account and address details for a payment registration and maps them to
 * and from SOAP through ksoap2. The constructor that takes a SOAP object reads each field by its
 * element name. getPropertyCount, getProperty and getPropertyInfo expose the same eleven fields to
 * the serializer, placed after the superclass's properties. These three methods share one index
 * scheme: the superclass count is the offset, and positions count through count+10 must mean the
 * same field in both lookups. Plain getters and setters give direct access to the fields between
 * parsing and sending.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.DatePattern;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Appends eleven fields to the superclass's SOAP properties and implements both KvmSerializable
 * and Serializable, so an instance can be written by ksoap2 and by Java serialization.
 */
public class TorroroBankAccountRegistrationData extends AbstractPaymentProviderTenderRegistrationData
        implements KvmSerializable, Serializable
{

	/**
	 * getProperty returns this field as stored, including null, rather than mapping null to
	 * NullSkip as it does for most other fields.
	 */
	private String customerPhoneNumber;
    /**
     * Read and written under the SOAP name "IBAN", not the field name; like the phone number,
     * getProperty returns it as stored.
     */
    private String iban;
    /**
     * Sent as its toString text and read back through GenderType.fromString.
     */
    private GenderType customerGender;
    private String customerFirstName;
    private String customerLastName;
    /**
     * Sent formatted through DatePattern.yyyyMMdd and parsed on input through
     * Helper.ConvertFromWebService, so the two directions use different helpers.
     */
    private Date customerDateOfBirth;
    private String addressStreet;
    private String addressHouseNo;
    private String addressPostalCode;
    private String addressCity;
    private String countryCode;
    /**
     * Leaves every field null, for callers that fill the object through the setters before sending
     * it.
     */
    public TorroroBankAccountRegistrationData()
    {

    }

    // Reads the fields from a SOAP response object; missing properties leave the fields unset.
    public TorroroBankAccountRegistrationData(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null source leaves every field null, the same state the no-argument constructor gives.
        if (obj == null)    
            return;
        // Any non-null object that is not a SoapObject makes this cast throw ClassCastException.
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("customerPhoneNumber")) 
        {
            Object property = soapObject.getProperty("customerPhoneNumber");
            // The exact-class test means a subclass of SoapPrimitive skips this branch and, not
            // being a String either, leaves the field unset.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    customerPhoneNumber = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                customerPhoneNumber = (String) property;
            }
        }
        // Looked up under "IBAN", the same name getPropertyInfo writes, so the key differs from
        // the field name iban.
        if (soapObject.hasProperty("IBAN")) 
        {
            Object property = soapObject.getProperty("IBAN");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    iban = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                iban = (String) property;
            }
        }
        if (soapObject.hasProperty("customerGender"))
        {
            Object property = soapObject.getProperty("customerGender");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    // The text is converted back through GenderType.fromString, which is paired
                    // with the toString call in getProperty.
                    customerGender = GenderType.fromString(primitive.toString());
                }
            } 
            else if (property != null && property instanceof GenderType) 
            {
                customerGender = (GenderType) property;
            }
        }
        if (soapObject.hasProperty("customerFirstName"))
        {
            Object property = soapObject.getProperty("customerFirstName");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    customerFirstName = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                customerFirstName = (String) property;
            }
        }
        if (soapObject.hasProperty("customerLastName"))
        {
            Object property = soapObject.getProperty("customerLastName");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    customerLastName = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                customerLastName = (String) property;
            }
        }
        if (soapObject.hasProperty("customerDateOfBirth"))
        {
            Object property = soapObject.getProperty("customerDateOfBirth");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    // Date text from the service goes through Helper.ConvertFromWebService, not
                    // through the DatePattern used when sending.
                    customerDateOfBirth = Helper.ConvertFromWebService(primitive.toString());
                }
            } 
            else if (property != null && property instanceof Date)
            {
                customerDateOfBirth = (Date) property;
            }
        }
        if (soapObject.hasProperty("addressStreet"))
        {
            Object property = soapObject.getProperty("addressStreet");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    addressStreet = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                addressStreet = (String) property;
            }
        }
        if (soapObject.hasProperty("addressHouseNo"))
        {
            Object property = soapObject.getProperty("addressHouseNo");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    addressHouseNo = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                addressHouseNo = (String) property;
            }
        }
        if (soapObject.hasProperty("addressPostalCode"))
        {
            Object property = soapObject.getProperty("addressPostalCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    addressPostalCode = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                addressPostalCode = (String) property;
            }
        }
        if (soapObject.hasProperty("addressCity"))
        {
            Object property = soapObject.getProperty("addressCity");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    addressCity = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                addressCity = (String) property;
            }
        }
        // As with every field above, a property that is present but is neither a SoapPrimitive nor
        // a String leaves the field unchanged, and an absent property does the same.
        if (soapObject.hasProperty("countryCode"))
        {
            Object property = soapObject.getProperty("countryCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    countryCode = primitive.toString();
                }
            } 
            else if (property != null && property instanceof String)
            {
                countryCode = (String) property;
            }
        }
    }

    public String getAddressCity() 
    {
        return addressCity;
    }

    public String getAddressHouseNo() 
    {
        return addressHouseNo;
    }

    public String getAddressPostalCode() 
    {
        return addressPostalCode;
    }

    public String getAddressStreet() 
    {
        return addressStreet;
    }

    public String getCountryCode() 
    {
        return countryCode;
    }

    public Date getCustomerDateOfBirth() 
    {
        return customerDateOfBirth;
    }

    public String getCustomerFirstName() 
    {
        return customerFirstName;
    }

    public GenderType getCustomerGender() 
    {
        return customerGender;
    }

    public String getCustomerLastName() 
    {
        return customerLastName;
    }

    public String getCustomerPhoneNumber() 
    {
        return customerPhoneNumber;
    }

    public String getIban() 
    {
        return iban;
    }

    /**
     * Maps an index to a value for the serializer, with this class's fields starting right at the
     * superclass count. For example, with a superclass count of 4, index 4 is the phone number,
     * index 9 (count+5) is the date of birth and index 14 (count+10) is the country code.
     */
    @Override
    public Object getProperty(int index)
    {
        // The offset is read from the superclass on each call, so these positions shift whenever
        // the superclass count changes.
        int count = super.getPropertyCount();
        if (index == count) {
            return customerPhoneNumber;
        }
        if (index == count + 1) {
            return iban;
        }
        if (index == count + 2) 
        {
            if (customerGender != null) {
                // The gender goes out as text, which is why getPropertyInfo declares it as
                // STRING_CLASS.
                return customerGender.toString();
            } else {
                // NullSkip marks an absent value so that the ksoap2 writer can leave the element
                // out instead of writing an empty one.
                return SoapPrimitive.NullSkip;
            }
        }
        if (index == count + 3) {
            return customerFirstName == null ? SoapPrimitive.NullSkip : customerFirstName;
        }
        if (index == count + 4) {
            return customerLastName == null ? SoapPrimitive.NullSkip : customerLastName;
        }
        if (index == count + 5) 
        {
            if (customerDateOfBirth != null) {
                // The date is formatted through DatePattern.yyyyMMdd, so the serializer receives
                // text rather than a Date object.
                return DatePattern.yyyyMMdd.convert(customerDateOfBirth);
            } else {
                return SoapPrimitive.NullSkip;
            }
        }
        if (index == count + 6) {
            return addressStreet == null ? SoapPrimitive.NullSkip : addressStreet;
        }
        if (index == count + 7) {
            return addressHouseNo == null ? SoapPrimitive.NullSkip : addressHouseNo;
        }
        if (index == count + 8) {
            return addressPostalCode == null ? SoapPrimitive.NullSkip : addressPostalCode;
        }
        if (index == count + 9) {
            return addressCity == null ? SoapPrimitive.NullSkip : addressCity;
        }
        if (index == count + 10) {
            return countryCode == null ? SoapPrimitive.NullSkip : countryCode;
        }
        // The superclass answers every index outside count to count+10, including all those below
        // count.
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() 
    {
        // The 11 must equal the number of index branches in getProperty and getPropertyInfo.
        // Adding a field means raising this number and adding a branch to both methods at the next
        // offset.
        return super.getPropertyCount() + 11;
    }

    /**
     * Gives each index a name and type in the same order as getProperty, so that each value is
     * written under the matching element name.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable objects, PropertyInfo propertyInfo)
    {
        int count = super.getPropertyCount();
        if (index == count) {

            // All eleven entries are typed STRING_CLASS, because getProperty hands over every
            // value, gender and date included, as text or NullSkip.
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "customerPhoneNumber";
            propertyInfo.namespace = "";
        }
        if (index == count + 1) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            // Must stay "IBAN" to match the name the constructor looks up, or a value written out
            // would not be read back into this field.
            propertyInfo.name = "IBAN";
            propertyInfo.namespace = "";
        }
        if (index == count + 2) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "customerGender";
            propertyInfo.namespace = "";
        }
        if (index == count + 3) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "customerFirstName";
            propertyInfo.namespace = "";
        }
        if (index == count + 4) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "customerLastName";
            propertyInfo.namespace = "";
        }
        if (index == count + 5) 
        {
            // Declared as a string because the date has already been formatted by
            // DatePattern.yyyyMMdd in getProperty.
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "customerDateOfBirth";
            propertyInfo.namespace = "";
        }
        if (index == count + 6) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "addressStreet";
            propertyInfo.namespace = "";
        }
        if (index == count + 7) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "addressHouseNo";
            propertyInfo.namespace = "";
        }
        if (index == count + 8) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "addressPostalCode";
            propertyInfo.namespace = "";
        }
        if (index == count + 9) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "addressCity";
            propertyInfo.namespace = "";
        }
        if (index == count + 10) 
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "countryCode";
            propertyInfo.namespace = "";
        }
        // The superclass call runs for every index, including one that a branch above has just
        // filled in.
        super.getPropertyInfo(index, objects, propertyInfo);
    }

    public void setAddressCity(String addressCity) 
    {
        this.addressCity = addressCity;
    }

    public void setAddressHouseNo(String addressHouseNo) 
    {
        this.addressHouseNo = addressHouseNo;
    }

    public void setAddressPostalCode(String addressPostalCode) 
    {
        this.addressPostalCode = addressPostalCode;
    }

    public void setAddressStreet(String addressStreet) 
    {
        this.addressStreet = addressStreet;
    }

    public void setCountryCode(String countryCode) 
    {
        this.countryCode = countryCode;
    }

    /**
     * Stores the reference as given; the date is formatted only when getProperty is called.
     */
    public void setCustomerDateOfBirth(Date customerDateOfBirth) 
    {
        this.customerDateOfBirth = customerDateOfBirth;
    }

    public void setCustomerFirstName(String customerFirstName) 
    {
        this.customerFirstName = customerFirstName;
    }

    /**
     * Null here makes getProperty send NullSkip for the gender.
     */
    public void setCustomerGender(GenderType customerGender) 
    {
        this.customerGender = customerGender;
    }

    public void setCustomerLastName(String customerLastName) 
    {
        this.customerLastName = customerLastName;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) 
    {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public void setIban(String iban) 
    {
        this.iban = iban;
    }

    /**
     * Ignores every index and value, so fields change only through the setters or the SOAP-reading
     * constructor.
     */
    @Override
    public void setProperty(int index, Object value)
    {
    }

}
