/*
 * Holds the options of a registration request (an activation link, an email type and user
 * information) and maps them to and from ksoap2 SOAP objects. The two-argument constructor reads a
 * received SoapObject by property name. getProperty, getPropertyCount and getPropertyInfo expose
 * the same three fields by index 0 to 2 so ksoap2 can write them out. Both sides must keep that
 * index order and those names in step.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.userservice.UserInformation;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Options extends AttributeContainer implements KvmSerializable,
		Serializable {

	/**
	 * These keys serve as both the incoming property names and the outgoing element names, so
	 * renaming one changes both directions.
	 */
	private final static String ACTIVATION_LINK_KEY = "activationLink";

	private final static String EMAIL_TYPE_KEY = "emailType";

	private final static String USER_INFORMATION_KEY = "userInformation";

	private String activationLink;

	private EmailType emailType;

	private UserInformation userInformation;

	public Options() {
	}

	@SuppressWarnings("unchecked")
	public Options(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		// A null input leaves every field null, the same as the no-argument constructor.
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		if (inputSoapObject.hasProperty(ACTIVATION_LINK_KEY)) {
			Object propertyObject = inputSoapObject
					.getProperty(ACTIVATION_LINK_KEY);

			// getClass().equals is an exact match, so only a plain SoapPrimitive takes this
			// branch. A String value is taken as is, and any other type leaves activationLink
			// null.
			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				activationLink = ((SoapPrimitive) propertyObject).toString();
			} else if (propertyObject instanceof String) {
				activationLink = (String) propertyObject;
			}
		}

		if (inputSoapObject.hasProperty(EMAIL_TYPE_KEY)) {
			Object propertyObject = inputSoapObject
					.getProperty(EMAIL_TYPE_KEY);

			// The primitive's text is handed to EmailType.fromString. An already-built EmailType
			// is kept as is, and any other type leaves the field null.
			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				emailType = EmailType
						.fromString(((SoapPrimitive) propertyObject).toString());
			} else if (propertyObject instanceof EmailType) {
				emailType = (EmailType) propertyObject;
			}
		}

		if (inputSoapObject.hasProperty(USER_INFORMATION_KEY)) {
			// Conversion of the nested object is delegated to the envelope with the target class,
			// and the result is cast, so the envelope must return a UserInformation.
			userInformation = (UserInformation) envelope.get(
					inputSoapObject.getProperty(USER_INFORMATION_KEY),
					UserInformation.class);
		}
	}

	public String getActivationLink() {
		return activationLink;
	}

	public EmailType getEmailType() {
		return emailType;
	}

	@Override
	public Object getProperty(int index) {
		// Indices follow getPropertyInfo: 0 is activationLink, 1 is emailType and 2 is
		// userInformation. A null field returns SoapPrimitive.NullSkip so ksoap2 leaves that
		// element out, and an index outside 0..2 returns null.
		switch (index) {
		case 0:
			return activationLink != null ? activationLink : SoapPrimitive.NullSkip;
		case 1:
			// The email type goes out as its toString text, matching the STRING_CLASS type
			// declared for index 1.
			return emailType != null ? emailType.toString() : SoapPrimitive.NullSkip;
		case 2:
			return userInformation != null ? userInformation
					: SoapPrimitive.NullSkip;
		default:
			break;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the number of cases handled in getProperty and getPropertyInfo.
		return 3;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = ACTIVATION_LINK_KEY;
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = EMAIL_TYPE_KEY;
			info.namespace = "";
			break;
		case 2:
			info.type = UserInformation.class;
			info.name = USER_INFORMATION_KEY;
			info.namespace = "";
			break;
		default:
			break;
		}
	}

	public UserInformation getUserInformation() {
		return userInformation;
	}

	public void setActivationLink(String activationLink) {
		this.activationLink = activationLink;
	}

	public void setEmailType(EmailType emailType) {
		this.emailType = emailType;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setUserInformation(UserInformation userInformation) {
		this.userInformation = userInformation;
	}
}
