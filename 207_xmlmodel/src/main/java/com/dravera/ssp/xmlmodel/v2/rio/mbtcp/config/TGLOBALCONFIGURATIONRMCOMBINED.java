package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Groups the system and Modbus global parts. propOrder writes the system settings before the
 * Modbus ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBAL_CONFIGURATION_RM_COMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMCOMBINED {

    // Both children are required only in the schema. Code reading a parsed document should expect
    // either to be null.
    @XmlElement(required = true)
    protected TSYSTEMGLOBALRMCOMBINED tSystemGlobal;
    @XmlElement(required = true)
    protected TMODBUSGLOBALRMCOMBINED tModbusGlobal;
    // Every type in this package carries the same required fsst attribute as a plain String, and
    // the setter does no checking.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSystemGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TSYSTEMGLOBALRMCOMBINED }
     *     
     */
    public TSYSTEMGLOBALRMCOMBINED getTSystemGlobal() {
        return tSystemGlobal;
    }

    /**
     * Sets the value of the tSystemGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSYSTEMGLOBALRMCOMBINED }
     *     
     */
    public void setTSystemGlobal(TSYSTEMGLOBALRMCOMBINED value) {
        this.tSystemGlobal = value;
    }

    /**
     * Gets the value of the tModbusGlobal property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSGLOBALRMCOMBINED }
     *     
     */
    public TMODBUSGLOBALRMCOMBINED getTModbusGlobal() {
        return tModbusGlobal;
    }

    /**
     * Sets the value of the tModbusGlobal property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSGLOBALRMCOMBINED }
     *     
     */
    public void setTModbusGlobal(TMODBUSGLOBALRMCOMBINED value) {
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
