package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus register mapping table definition.
 * 
 * <p>Java class for TMODBUS_MAPPING_TABLE_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_MAPPING_TABLE_RM_EXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMEXTENDED {

    // Ranges are written in the order 0, 1, 3, 4, as propOrder fixes. There is no range 2 field,
    // and any added field must also be named in propOrder.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE0RMEXTENDED tRegisterRange0;
    // Range 1 holds only a consumption list, while range 0 holds both production and consumption
    // lists.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE1RMEXTENDED tRegisterRange1;
    // Each range has its own class even where the shapes match, so ranges 1 and 3 are not
    // interchangeable in setters.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE3RMEXTENDED tRegisterRange3;
    // required=true only shapes a generated schema; null here just drops the element.
    @XmlElement(required = true)
    protected TMODBUSREGISTERRANGE4RMEXTENDED tRegisterRange4;
    // Written as an attribute of the table element; null omits it.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the tRegisterRange0 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE0RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE0RMEXTENDED getTRegisterRange0() {
        // Returns the held instance, so edits made through it modify this table.
        return tRegisterRange0;
    }

    /**
     * Sets the value of the tRegisterRange0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE0RMEXTENDED }
     *     
     */
    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMEXTENDED value) {
        this.tRegisterRange0 = value;
    }

    /**
     * Gets the value of the tRegisterRange1 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE1RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE1RMEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    /**
     * Sets the value of the tRegisterRange1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE1RMEXTENDED }
     *     
     */
    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    /**
     * Gets the value of the tRegisterRange3 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE3RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE3RMEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    /**
     * Sets the value of the tRegisterRange3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE3RMEXTENDED }
     *     
     */
    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMEXTENDED value) {
        this.tRegisterRange3 = value;
    }

    /**
     * Gets the value of the tRegisterRange4 property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSREGISTERRANGE4RMEXTENDED }
     *     
     */
    public TMODBUSREGISTERRANGE4RMEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    /**
     * Sets the value of the tRegisterRange4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSREGISTERRANGE4RMEXTENDED }
     *     
     */
    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMEXTENDED value) {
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
