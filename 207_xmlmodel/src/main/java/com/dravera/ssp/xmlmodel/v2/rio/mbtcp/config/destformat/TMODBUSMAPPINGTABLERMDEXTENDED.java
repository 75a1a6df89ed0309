package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Global Modbus parameters: register mapping table
 * 
 * <p>Java class for TMODBUS_MAPPING_TABLE_RMD_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_MAPPING_TABLE_RMD_EXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMDEXTENDED {

    // The four ranges are numbered 0, 1, 3 and 4, each with its own type. They cannot be passed to
    // each other's setters.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE0RMDEXTENDED tRegisterRange0;
    // propOrder writes the ranges in ascending number. Reordering its entries reorders the XML
    // elements.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE1RMDEXTENDED tRegisterRange1;
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE3RMDEXTENDED tRegisterRange3;
    // Element names come from the field names. Renaming any of these fields changes the XML and
    // the matching propOrder entry.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE4RMDEXTENDED tRegisterRange4;
    // required is not checked on unmarshalling without a schema. Any range or this attribute may
    // be null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tRegisterRange0 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE0RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE0RMDEXTENDED getTRegisterRange0() {
        // This returns the stored reference, so changes made through it are marshalled with this
        // table.
        return tRegisterRange0;
    }

    /**
     * Sets the value of the tRegisterRange0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE0RMDEXTENDED }
     *     
     */
    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMDEXTENDED value) {
        this.tRegisterRange0 = value;
    }

    /**
     * Gets the value of the tRegisterRange1 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE1RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE1RMDEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    /**
     * Sets the value of the tRegisterRange1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE1RMDEXTENDED }
     *     
     */
    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMDEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    /**
     * Gets the value of the tRegisterRange3 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE3RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE3RMDEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    /**
     * Sets the value of the tRegisterRange3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE3RMDEXTENDED }
     *     
     */
    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMDEXTENDED value) {
        this.tRegisterRange3 = value;
    }

    /**
     * Gets the value of the tRegisterRange4 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE4RMDEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE4RMDEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    /**
     * Sets the value of the tRegisterRange4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE4RMDEXTENDED }
     *     
     */
    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMDEXTENDED value) {
        this.tRegisterRange4 = value;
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
