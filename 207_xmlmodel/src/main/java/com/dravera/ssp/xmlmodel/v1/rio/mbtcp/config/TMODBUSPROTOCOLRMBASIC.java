package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Modbus protocol settings.
 * 
 * <p>Java class for TMODBUS_PROTOCOL_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_PROTOCOL_RM_BASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMBASIC {

    // Written first, before the burst flag and the timeout. "255" is used only when the element is
    // present but empty; a missing element leaves the unit ID null.
    @XmlElement(required = true, defaultValue = "255")
    protected INT8UST u8UnitID;
    // Absent means null rather than false; the "false" default fills an empty element only.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bMultipleFramesBurstRequests;
    // No default is declared, so an absent timeout stays null.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    // An attribute, not an element; null omits it regardless of required=true.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the u8UnitID property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8UnitID() {
        // Returns the held instance, not a copy.
        return u8UnitID;
    }

    /**
     * Sets the value of the u8UnitID property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8UnitID(INT8UST value) {
        // Passing null removes the element from the marshalled output.
        this.u8UnitID = value;
    }

    /**
     * Gets the value of the bMultipleFramesBurstRequests property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    /**
     * Sets the value of the bMultipleFramesBurstRequests property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBMultipleFramesBurstRequests(TBOOLEANRM value) {
        this.bMultipleFramesBurstRequests = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
        this.tTimeout = value;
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
