package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Global configuration data for Modbus TCP.
 * 
 * <p>Java class for TGLOBAL_CONFIGURATION_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBAL_CONFIGURATION_RM_COMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMCOMBINED {

    // Elements are written in propOrder sequence, system globals before Modbus globals. Renaming a
    // field means renaming its propOrder entry too, or the JAXB context fails to build.
    @XmlElement(required = true)
    protected TSYSTEMGLOBALRMCOMBINED tSystemGlobal;
    // required=true is not checked when marshalling, so a null value here just omits the element.
    @XmlElement(required = true)
    protected TMODBUSGLOBALRMCOMBINED tModbusGlobal;
    // Written as an attribute of this element; null leaves it out.
    @XmlAttribute(required = true)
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
        // Returns the held instance, so changes made through it alter this configuration directly.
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
