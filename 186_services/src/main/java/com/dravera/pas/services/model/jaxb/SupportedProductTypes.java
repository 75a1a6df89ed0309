package com.dravera.pas.services.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupportedProductTypes", propOrder = { "supportedProductType" })
public class SupportedProductTypes {

    // required on a list only sets a minimum of one SupportedProductType in the generated schema;
    // it is not enforced when unmarshalling.
    @XmlElement(name = "SupportedProductType", required = true)
    protected List<SupportedProductType> supportedProductType;

    /**
     * Gets the value of the supportedProductType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedProductType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedProductType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SupportedProductType }
     * 
     * 
     */
    public List<SupportedProductType> getSupportedProductType() {
        // Created lazily, so an absent or empty list reads as empty rather than null; entries are
        // added through the returned list, as there is no setter.
        if (supportedProductType == null) {
            supportedProductType = new ArrayList<SupportedProductType>();
        }
        return this.supportedProductType;
    }

}
