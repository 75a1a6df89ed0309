/*
 * Converts a location record between three forms: a LocationInformation model object, a flat set
 * of six string fields, and a DOM element that carries those fields as attributes. The model
 * constructor fills the fields, createXMLElement writes them out, and createLocInfo reads an
 * element's attributes back into a new instance. Both directions use the same six attribute names,
 * so an element this class writes can be read back unchanged. Every field starts as an empty
 * string until a constructor, setter or createLocInfo replaces it.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diagnostic.model.LocationInformation;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LibraryLocationInformation {
    String piVar = ""; //$NON-NLS-1$
    String locationDescription = ""; //$NON-NLS-1$
    String liKind = ""; //$NON-NLS-1$
    String equipmentId = ""; //$NON-NLS-1$
    String device ="";
    String address = ""; //$NON-NLS-1$
    
    public LibraryLocationInformation() {}
    
    // used to create the library version from the instance version
    public LibraryLocationInformation(LocationInformation locationInformation) {
        // The numeric location type is kept as its decimal text, so type 3 becomes "3" and is
        // written out as the LI_Kind attribute.
        this.liKind = Integer.toString(locationInformation.getLocationInformationType());
        // piVar is reset to empty first and only replaced when the model has a secondary var, so a
        // missing one is stored as "" rather than null.
        this.piVar = ""; //$NON-NLS-1$
        if (locationInformation.getSecondaryVar() != null) {
            this.piVar = locationInformation.getSecondaryVar().toString();
        }
        this.equipmentId = locationInformation.getEquipmentID();
        this.device = locationInformation.getDevice();
        this.locationDescription =  locationInformation.getLocationDescription();
        this.address =  locationInformation.getPhysicalLocation();
    }
    
    public Element createXMLElement(Document doc) {
        Element e = doc.createElement("LocationInformation"); //$NON-NLS-1$
        // These attribute names must stay identical to the ones read in createLocInfo, or a
        // written element could not be read back.
        e.setAttribute("PI_Var", piVar); //$NON-NLS-1$
        e.setAttribute("Location_Description", locationDescription); //$NON-NLS-1$
        e.setAttribute("LI_Kind", liKind); //$NON-NLS-1$
        e.setAttribute("EquipmentID", equipmentId); //$NON-NLS-1$
        e.setAttribute("Device", device); //$NON-NLS-1$
        e.setAttribute("Address", address); //$NON-NLS-1$
        return e;
    }

    public void setPiVar(String piVar) {
        this.piVar = piVar;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setLiKind(String liKind) {
        this.liKind = liKind;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public static LibraryLocationInformation createLocInfo(Node cn) {
        LibraryLocationInformation locInfo = new LibraryLocationInformation();
        NamedNodeMap attributes = cn.getAttributes();
        // getNamedItem returns null for an absent attribute, so each of the six attributes must be
        // present or this method throws a NullPointerException.
        locInfo.piVar = attributes.getNamedItem("PI_Var").getNodeValue(); //$NON-NLS-1$
        locInfo.locationDescription = attributes.getNamedItem("Location_Description").getNodeValue(); //$NON-NLS-1$
        locInfo.liKind = attributes.getNamedItem("LI_Kind").getNodeValue(); //$NON-NLS-1$
        locInfo.equipmentId = attributes.getNamedItem("EquipmentID").getNodeValue(); //$NON-NLS-1$
        locInfo.device = attributes.getNamedItem("Device").getNodeValue(); //$NON-NLS-1$
        locInfo.address = attributes.getNamedItem("Address").getNodeValue(); //$NON-NLS-1$
        return locInfo;
    }
}
