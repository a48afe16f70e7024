/*
 * Extends the easywsdl SOAP envelope so that model classes are chosen and written by their XML
 * qualified names. The static classNames table maps "namespace^^localName" to a model class: get()
 * uses it to build the concrete class named by an incoming SoapObject, and writeProperty()
 * reverses it to emit an xsi:type attribute. Every model class built here needs a constructor
 * taking (Object, ExtendedSoapSerializationEnvelope), which is found and called by reflection.
 * Fault detail and header elements become SoapObjects by being written out as XML text and parsed
 * again.
 */
package com.dratarel.wsmodule.core;

import com.easywsdl.exksoap2.mtom.BinaryObject;
import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Identifier;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;
import com.dratarel.wsmodule.models.MarshalDate;
import com.dratarel.wsmodule.models.MarshalGuid;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ServiceFault;
import com.dratarel.wsmodule.models.ServiceFaultIdentifiers;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfosResponse;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptDiscount;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptItemDiscount;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OfferFinderRetailerCountrySettings;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
	
	protected static final int QNAME_NAMESPACE = 0;
	private static final String TYPE_LABEL = "type";
	/**
	 * Each key is the namespace URI, then "^^", then the element's local name, the same format
	 * get() builds; writeProperty splits keys on "^^" to recover both parts. The map is static, so
	 * every envelope shares it.
	 */
	static HashMap<String, Class> classNames = new HashMap<String, Class>();
	
	static {
		// extended types
		classNames.put("http://common.mobile.server.dratarel.com/^^newsletter", Newsletter.class);
		classNames.put("http://friend.mobile.server.dratarel.com/^^InputFriendSettings", InputFriendSettings.class);
		classNames.put("http://friend.mobile.server.dratarel.com/^^FriendDetail", FriendDetail.class);
		classNames.put("http://friend.mobile.server.dratarel.com/^^OutputFriendSettings", OutputFriendSettings.class);
		classNames.put("http://loyalty.server.dratarel.com/^^ReceiptItemDiscount", ReceiptItemDiscount.class);
		classNames.put("http://loyalty.server.dratarel.com/^^ReceiptDiscount", ReceiptDiscount.class);
		classNames.put("http://loyalty.server.dratarel.com/^^LoyaltyRetailerCountry", LoyaltyRetailerCountry.class);
		classNames.put("http://offerfinder.server.dratarel.com/^^offer", Offer.class);
		classNames.put("http://offerfinder.server.dratarel.com/^^OfferFinderRetailerCountrySettings", OfferFinderRetailerCountrySettings.class);
		classNames.put("http://offerfinder.server.dratarel.com/^^OfferFinderRetailerCountry", OfferFinderRetailerCountry.class);

		//CampaignService
		classNames.put("http://campaign.mobile.server.dratarel.com/^^serviceFault", ServiceFault.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^identifier", Identifier.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificateInfos", GetGiftCertificateInfos.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^jaxbUnit", Currency.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^serviceFault_identifiers", ServiceFaultIdentifiers.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificateInfosResponse", GetGiftCertificateInfosResponse.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^giftCertificate_shopIds", ShopIds.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^retailerShopsSet", RetailerShopIds.class);
		classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificatesResponse", CampaignGiftCertificates.class);
	}

	public ExtendedSoapSerializationEnvelope() {
		this(SoapEnvelope.VER11);
	}

	/**
	 * With implicit types on, xsi:type is left out when the runtime class equals the declared
	 * property type. Adornments are turned off, and the GUID, date and float marshals are
	 * registered before the envelope is used.
	 */
	public ExtendedSoapSerializationEnvelope(int soapVersion) {
		super(soapVersion);
		this.implicitTypes = true;
		setAddAdornments(false);
		mtomMode = 2;
		(new MarshalGuid()).register(this);
		(new MarshalDate()).register(this);
		(new MarshalFloat()).register(this);
	}
	
	public Object get(Object soap, Class<?> cl) {
		Object result;
		if (soap == null) {
			result = null;
		}
		else {
			// vector
			try {
				if (soap instanceof Vector) {
					Constructor<?> c = cl.getDeclaredConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
					// Lets the constructor be non-public.
					c.setAccessible(true);
					result = c.newInstance(soap, this);
				}
				else {
					// references only single objects
					Object ref = getReference(soap);
					if (ref != null) {
						return ref;
					}
					else {
						// extended types
						if (soap instanceof SoapObject) {
							String name = String.format("%s^^%s", ((SoapObject)soap).getNamespace(), ((SoapObject)soap).getName());
							if (classNames.containsKey(name)) {
								cl = classNames.get(name);
							}
						}
						
						Constructor<?>c = cl.getDeclaredConstructor(Object.class, ExtendedSoapSerializationEnvelope.class);
						c.setAccessible(true);
						result = c.newInstance(soap, this);
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				result = null;
			}
		}
		return result;
	}

	/**
	 * Retrieves the java soap object of the exception detail element.
	 * @param detailElement exception detail element
	 * @return java soap object
	 */
    public SoapObject getExceptionDetail(Element detailElement) {
		// Only the first child element of the detail element is converted.
		Element first = firstElement(detailElement);
		return first != null ? getSoapObject(first) : null;
    }

	/**
	 * Skips text and other non-element children, for which getElement returns null; returns null
	 * when the parent has no child element.
	 */
	private static Element firstElement(Element parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getElement(i) != null) {
				return parent.getElement(i);
			}
		}
		return null;
	}
    
	/**
	 * Retrieves the java soap object of the header.
	 * @param headerElement header element
	 * @return java soap object
	 */
    public Object getHeader(Element headerElement) {
    	// A header carrying text and no child elements becomes a primitive. Otherwise it is
    	// parsed as a structured object.
    	if (headerElement.getText(QNAME_NAMESPACE) != null && firstElement(headerElement) == null) {
    		return new SoapPrimitive(headerElement.getNamespace(), headerElement.getName(), headerElement.getText(QNAME_NAMESPACE));
    	}
    	else {
    		return getSoapObject(headerElement);
    	}
    }

	/**
	 * Builds a soap object out of the element.
	 * @param soapElement valid soap element, header or body entry
	 * @return soap object
	 */
	public SoapObject getSoapObject(Element soapElement) {
		// Round-trips the kDOM element through a string. It serializes the element, parses the
		// text with namespace processing on so that prefixes resolve to URIs, moves to the start
		// tag with nextTag, and lets readSerializable fill a SoapObject named after the element.
		// Any failure prints the stack trace and returns null.
		try {
			XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
			StringWriter writer = new StringWriter();
			serializer.setOutput(writer);
			soapElement.write(serializer);
			serializer.flush();
			XmlPullParser parser = new KXmlParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(new StringReader(writer.toString()));
			parser.nextTag();
			SoapObject object = new SoapObject(soapElement.getNamespace(), soapElement.getName());
			readSerializable(parser, object);
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} 
	}
	
	@Override
	public void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException{
	    // Null values and the nil marker get an xsi nil attribute under SOAP 1.2 or later and xsi
	    // null under earlier versions, and no content.
	    if (obj == null || obj == SoapPrimitive.NullNilElement){
	        writer.attribute(xsi, version >= VER12 ? "nil":"null", "true");
	    } else {
	        if (writeReferenceObject(writer, obj))   // true -> object has references
	            return;

	        Object[] qName=getInfo(
	        	(obj instanceof SoapObject || obj instanceof SoapPrimitive)
	        		? obj
	        		: obj.getClass(), obj);

	        // add type information for inherited classes
	        if (!type.multiRef && (qName != null) && (qName[2] == null) && !(obj instanceof BinaryObject)) {
		        if (implicitTypes && (obj.getClass() == type.type || obj instanceof Vector || type.type == String.class)) {
		        	// no types
		        }
		        else {
		            // Finds the table key by runtime class. The serializer supplies a prefix for
		            // the key's namespace, declaring it if needed, and the local name follows, so
		            // a ReceiptDiscount gets xsi:type="prefix:ReceiptDiscount". Classes not in the
		            // table use the property's namespace and the class's simple name.
		            String name = com.dratarel.wsmodule.models.Helper.getKeyByValue(classNames, obj.getClass());
		            if (name != null) {
		            	String[] types = name.split("\\^\\^");
		            	writer.attribute(xsi, TYPE_LABEL, String.format("%1s:%2s", writer.getPrefix(types[QNAME_NAMESPACE], true), types[1]));
		            }
		            else {
		            	writer.attribute(xsi, TYPE_LABEL, String.format("%1s:%2s", writer.getPrefix(type.namespace, true), obj.getClass().getSimpleName()));
		            }
		        }

		        // The content is written after the type attribute, because attributes must come
		        // before child content.
		        writeElement(writer, obj, type, qName[3]);
	        }
	        else {
	            super.writeProperty(writer, obj, type);
	        }
	    }
	}

}
