package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TSYSTEM_GLOBAL_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_GLOBAL_RMD_COMBINED", propOrder = {
    "tSystemConfiguration"
})
public class TSYSTEMGLOBALRMDCOMBINED {

    // Unlike the other types in this package, this one carries no fsst attribute. Its only content
    // is this nested element, and a null value writes no element.
    @XmlElement(required = true)
    protected TSYSTEMCONFIGURATIONRMDBASIC tSystemConfiguration;

    /**
     * Ruft den Wert der tSystemConfiguration-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TSYSTEMCONFIGURATIONRMDBASIC }
     *     
     */
    public TSYSTEMCONFIGURATIONRMDBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    /**
     * Legt den Wert der tSystemConfiguration-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TSYSTEMCONFIGURATIONRMDBASIC }
     *     
     */
    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMDBASIC value) {
        // The object is stored by reference, so later changes to it show up here.
        this.tSystemConfiguration = value;
    }

}
