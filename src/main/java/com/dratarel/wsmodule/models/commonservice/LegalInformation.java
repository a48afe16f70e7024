/*
 * Describes one legal text by its id, page id, title, language and list of allowed actions. An
 * instance can be built from a SoapObject, written to and restored from an Android Parcel, and
 * described to ksoap2 through five property slots. The SOAP constructor reads each key only if it
 * is present. The Parcel path writes and reads the five fields in one fixed order that both sides
 * must share. LegalInformations collects these objects from a response through the envelope.
 */
package com.dratarel.wsmodule.models.commonservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LegalInformation extends AttributeContainer implements KvmSerializable,
        Parcelable {
    private static final String ID_SOAP_KEY = "id";
    private static final String PAGE_ID_SOAP_KEY = "pageId";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String LANGUAGE_SOAP_KEY = "language";
    private static final String VALID_ACTIONS_SOAP_KEY = "validActions";

    private Integer id;
    private Integer pageId;
    private String title;
    private List<LegalAction> validActions;
    private String language;

    public LegalInformation() {
    }

    /**
     * A null soapObject leaves every field null, and any key missing from the message leaves its
     * field null as well.
     */
    public LegalInformation(final Object soapObject, final ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        final SoapObject information = (SoapObject) soapObject;

        if (information.hasProperty(ID_SOAP_KEY)) {
            // The numeric keys id and pageId are parsed with Integer.valueOf, so non-numeric text
            // throws NumberFormatException.
            id = Integer.valueOf(information.getPropertyAsString(ID_SOAP_KEY));
        }

        if (information.hasProperty(PAGE_ID_SOAP_KEY)) {
            pageId = Integer.valueOf(information.getPropertyAsString(PAGE_ID_SOAP_KEY));
        }

        if (information.hasProperty(TITLE_SOAP_KEY)) {
            title = information.getPropertyAsString(TITLE_SOAP_KEY);
        }

        if (information.hasProperty(VALID_ACTIONS_SOAP_KEY)) {
            final Object validActionsObject = information.getProperty(VALID_ACTIONS_SOAP_KEY);
            // The nested validActions element is passed with the envelope to ValidActions, and the
            // assignment shows that type is a List<LegalAction>.
            validActions = new ValidActions(validActionsObject, envelope);
        }

        if (information.hasProperty(LANGUAGE_SOAP_KEY)) {
            language = information.getPropertyAsString(LANGUAGE_SOAP_KEY);
        }
    }

    /**
     * Android uses this Parcelable factory to rebuild instances through the Parcel constructor and
     * to create typed arrays.
     */
    public static final Parcelable.Creator<LegalInformation> CREATOR = new Parcelable.Creator<LegalInformation>() {
        public LegalInformation createFromParcel(Parcel in) {
            return new LegalInformation(in);
        }

        public LegalInformation[] newArray(int size) {
            return new LegalInformation[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, pageId, title,
     * validActions, then language. Changing the order on only one side shifts every later field.
     * validActions is first set to a new ArrayList and then filled, so after unparceling it is
     * never null.
     */
    public LegalInformation(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        pageId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        validActions = new ArrayList<>();
        in.readList(validActions, LegalAction.class.getClassLoader());
        language = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getPageId() {
        return pageId;
    }

    @Override
    public Object getProperty(final int index) {
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(final int index, final Hashtable properties, final PropertyInfo info) {
        // Indexes 0 to 4 describe id, pageId, title, validActions and language in that order, with
        // the list typed as Vector. Any other index leaves info unchanged.
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = Integer.class;
                info.namespace = "";
                break;
            case 1:
                info.name = PAGE_ID_SOAP_KEY;
                info.type = Integer.class;
                info.namespace = "";
                break;
            case 2:
                info.name = TITLE_SOAP_KEY;
                info.type = String.class;
                info.namespace = "";
                break;
            case 3:
                info.name = VALID_ACTIONS_SOAP_KEY;
                info.type = Vector.class;
                info.namespace = "";
                break;
            case 4:
                info.name = LANGUAGE_SOAP_KEY;
                info.type = String.class;
                info.namespace = "";
        }
    }

    public String getTitle() {
        return title;
    }

    public List<LegalAction> getValidActions() {
        return validActions;
    }

    /**
     * Takes a primitive int that is boxed into the Integer field, so this setter cannot set null.
     */
    public void setId(final int id) {
        this.id = id;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public void setPageId(final Integer pageId) {
        this.pageId = pageId;
    }

    @Override
    public void setProperty(final int position, final Object value) {
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setValidActions(final List<LegalAction> validActions) {
        this.validActions = validActions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer fields so that a null value survives the round trip.
        // The write order must match the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(pageId);
        dest.writeString(title);
        dest.writeList(validActions);
        dest.writeString(language);
    }
}
