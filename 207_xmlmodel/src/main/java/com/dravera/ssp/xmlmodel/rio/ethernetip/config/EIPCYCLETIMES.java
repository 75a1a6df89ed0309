package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIP_CYCLETIMES complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIP_CYCLETIMES", propOrder = {
    "u32EthipCycleTime",
    "u32TaskCycleTimeMin",
    "u32MinSupportedRPI"
})
public class EIPCYCLETIMES {

    // Elements are written as u32EthipCycleTime, u32TaskCycleTimeMin, u32MinSupportedRPI in
    // propOrder order. Their names come from the field names, so a rename changes the XML.
    @XmlElement(required = true)
    protected INT32UDC u32EthipCycleTime;
    @XmlElement(required = true)
    protected INT32UDC u32TaskCycleTimeMin;
    // No relation between the three values is checked here; each is stored as given.
    @XmlElement(required = true)
    protected INT32UDC u32MinSupportedRPI;
    // anySimpleType affects only the schema; the Java value is a String, and null drops the
    // attribute.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Gets the value of the u32EthipCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32EthipCycleTime() {
        // Returns null until set or unmarshalled.
        return u32EthipCycleTime;
    }

    /**
     * Sets the value of the u32EthipCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32EthipCycleTime(INT32UDC value) {
        // Keeps the reference, so later changes to the passed INT32UDC are visible here.
        this.u32EthipCycleTime = value;
    }

    /**
     * Gets the value of the u32TaskCycleTimeMin property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32TaskCycleTimeMin() {
        return u32TaskCycleTimeMin;
    }

    /**
     * Sets the value of the u32TaskCycleTimeMin property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32TaskCycleTimeMin(INT32UDC value) {
        this.u32TaskCycleTimeMin = value;
    }

    /**
     * Gets the value of the u32MinSupportedRPI property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32MinSupportedRPI() {
        return u32MinSupportedRPI;
    }

    /**
     * Sets the value of the u32MinSupportedRPI property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32MinSupportedRPI(INT32UDC value) {
        this.u32MinSupportedRPI = value;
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
