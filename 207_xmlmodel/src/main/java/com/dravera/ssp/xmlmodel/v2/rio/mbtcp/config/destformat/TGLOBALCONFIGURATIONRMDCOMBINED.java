package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Global system and Modbus parameters.
 * 
 * <p>Java class for TGLOBAL_CONFIGURATION_RMD_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBAL_CONFIGURATION_RMD_COMBINED", propOrder = {
    "tSystemGlobal",
    "tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMDCOMBINED {

    // The system part is marshalled before the Modbus part, as fixed by propOrder. Both element
    // names equal the field names.
    @XmlElement(required = true)
    protected TSYSTEMGLOBALRMDCOMBINED tSystemGlobal;
    // Setters store the given reference itself. An object set on two parents is shared, so edits
    // through one appear when the other is marshalled.
    @XmlElement(required = true)
    protected TMODBUSGLOBALRMDCOMBINED tModbusGlobal;
    // This attribute belongs only to this element; each nested type carries its own fsst. It is
    // required in the schema but not checked when unmarshalling.
    @XmlAttribute(name = "fsst", required = true)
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
