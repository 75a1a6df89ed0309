package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus register range 3 definition.
 * 
 * <p>Java class for TMODBUS_REGISTER_RANGE_3_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_3_RM_EXTENDED", propOrder = {
    "atConsumptionList"
})
public class TMODBUSREGISTERRANGE3RMEXTENDED {

    // Same shape as range 1 but a distinct class, so objects of the two are not interchangeable.
    // required=true is not enforced, and null omits the element.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
    // Written as an attribute; null leaves it out of the output.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the atConsumptionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
        // Returns the held list object, not a copy.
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
        // Setting a list already held by another range makes both share it.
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
