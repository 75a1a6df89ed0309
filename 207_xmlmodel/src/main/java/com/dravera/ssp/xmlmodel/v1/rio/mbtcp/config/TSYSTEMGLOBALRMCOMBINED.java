package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TSYSTEM_GLOBAL_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_GLOBAL_RM_COMBINED", propOrder = { "tSystemConfiguration" })
public class TSYSTEMGLOBALRMCOMBINED {

    // The getter returns this same nested instance, not a copy, so changes made through it alter
    // this object. Unless a schema is set on the unmarshaller, a missing element leaves the field
    // null.
    @XmlElement(required = true)
    protected TSYSTEMCONFIGURATIONRMBASIC tSystemConfiguration;
    // Each nested level carries its own fsst attribute; this one is not shared with
    // tSystemConfiguration.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tSystemConfiguration-Eigenschaft ab.
     * 
     * @return possible object is {@link TSYSTEMCONFIGURATIONRMBASIC }
     * 
     */
    public TSYSTEMCONFIGURATIONRMBASIC getTSystemConfiguration() {
        return tSystemConfiguration;
    }

    /**
     * Legt den Wert der tSystemConfiguration-Eigenschaft fest.
     * 
     * @param value allowed object is {@link TSYSTEMCONFIGURATIONRMBASIC }
     * @see TSYSTEMCONFIGURATIONRMBASIC
     */
    public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC value) {
        this.tSystemConfiguration = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }
}
