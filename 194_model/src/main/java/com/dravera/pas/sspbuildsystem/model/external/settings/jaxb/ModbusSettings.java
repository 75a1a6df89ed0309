package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled element order: the base cycle time is always written before the
 * cycle multiplier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModbusSettings", propOrder = {
    "u32BaseCycleTime",
    "u16CycleMultiplier"
})
public class ModbusSettings {

    // No element name is given, so the XML element names are the field names exactly, including
    // case. Both values stay strings and are parsed by callers.
    @XmlElement(required = true)
    protected String u32BaseCycleTime;
    @XmlElement(required = true)
    protected String u16CycleMultiplier;

    /**
     * Gets the value of the u32BaseCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getU32BaseCycleTime() {
        return u32BaseCycleTime;
    }

    /**
     * Sets the value of the u32BaseCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setU32BaseCycleTime(String value) {
        this.u32BaseCycleTime = value;
    }

    /**
     * Gets the value of the u16CycleMultiplier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getU16CycleMultiplier() {
        return u16CycleMultiplier;
    }

    /**
     * Sets the value of the u16CycleMultiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setU16CycleMultiplier(String value) {
        this.u16CycleMultiplier = value;
    }

}
