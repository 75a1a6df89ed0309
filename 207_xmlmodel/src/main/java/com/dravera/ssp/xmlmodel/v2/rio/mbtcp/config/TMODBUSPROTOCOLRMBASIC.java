package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Written in this order: unit ID, burst flag, then timeout.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_PROTOCOL_RM_BASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMBASIC {

    // An empty element reads as 255. An absent one leaves null, not 255.
    @XmlElement(required = true, defaultValue = "255")
    protected INT8UST u8UnitID;
    // An empty element means false. An absent one means null.
    @XmlElement(required = true, defaultValue = "false")
    protected TBOOLEANRM bMultipleFramesBurstRequests;
    // There is no default at this level. The nested timeout supplies false and 0 for its own empty
    // elements.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    // fsst is null if the attribute is missing on read.
    @XmlAttribute(name = "fsst", required = true)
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
        // Returns the nested object itself, so changing it changes this protocol's timeout.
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
