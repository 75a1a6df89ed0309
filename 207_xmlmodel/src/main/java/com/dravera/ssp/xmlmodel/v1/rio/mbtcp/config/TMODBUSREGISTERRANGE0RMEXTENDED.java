package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus register range 0 definition.
 * 
 * <p>Java class for TMODBUS_REGISTER_RANGE_0_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_0_RM_EXTENDED", propOrder = {
    "atProductionList",
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE0RMEXTENDED {

    // Production and consumption share one list type, so a list can be set into the wrong slot
    // without a compile error. The production list is written first.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;
    // required=true is not enforced by JAXB at runtime; a null list omits the element.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
    // null leaves the attribute out of the output.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the atProductionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
        // Returns the held list object, so changes made through it alter this range.
        return atProductionList;
    }

    /**
     * Sets the value of the atProductionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        // Setting null removes the element on the next marshal.
        this.atProductionList = value;
    }

    /**
     * Gets the value of the atConsumptionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
        return atConsumptionList;
    }

    /**
     * Sets the value of the atConsumptionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atConsumptionList = value;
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
