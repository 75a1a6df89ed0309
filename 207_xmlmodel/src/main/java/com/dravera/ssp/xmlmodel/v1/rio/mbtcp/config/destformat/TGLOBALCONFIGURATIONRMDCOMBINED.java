package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TGLOBAL_CONFIGURATION_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBAL_CONFIGURATION_RMD_COMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMDCOMBINED {

    // propOrder fixes the XML order, with tSystemGlobal written before tModbusGlobal. Renaming
    // either field means updating propOrder too, or creating the JAXB context fails.
    @XmlElement(required = true)
    protected TSYSTEMGLOBALRMDCOMBINED tSystemGlobal;
    @XmlElement(required = true)
    protected TMODBUSGLOBALRMDCOMBINED tModbusGlobal;
    // This required attribute is held as an unchecked String, and the setter accepts null.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tSystemGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TSYSTEMGLOBALRMDCOMBINED }
     *     
     */
    public TSYSTEMGLOBALRMDCOMBINED getTSystemGlobal() {
        // Returns the live child object, so changes made through it alter this configuration.
        return tSystemGlobal;
    }

    /**
     * Sets the value of the tSystemGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSYSTEMGLOBALRMDCOMBINED }
     *     
     */
    public void setTSystemGlobal(TSYSTEMGLOBALRMDCOMBINED value) {
        this.tSystemGlobal = value;
    }

    /**
     * Gets the value of the tModbusGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSGLOBALRMDCOMBINED }
     *     
     */
    public TMODBUSGLOBALRMDCOMBINED getTModbusGlobal() {
        return tModbusGlobal;
    }

    /**
     * Sets the value of the tModbusGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSGLOBALRMDCOMBINED }
     *     
     */
    public void setTModbusGlobal(TMODBUSGLOBALRMDCOMBINED value) {
        this.tModbusGlobal = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
