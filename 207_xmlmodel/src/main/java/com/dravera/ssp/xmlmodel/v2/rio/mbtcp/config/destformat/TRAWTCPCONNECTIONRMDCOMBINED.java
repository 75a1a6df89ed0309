package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAW_TCP_CONNECTION_RMD_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_RMD_COMBINED", propOrder = {
    "tConnectionId",
    "tTcpIpConnection",
    "tSndRcvBehavoiur",
    "tRawProtocol",
    "tTimingValues"
})
public class TRAWTCPCONNECTIONRMDCOMBINED {

    // Field access means element names are the field names, and propOrder lists them in marshal
    // order, so a rename must change both. Required = true marks each element as mandatory in the
    // schema, but the setters still accept null.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    // The TCP form holds both the IP settings and the TCP extension. The UDP connection type holds
    // only the IP part.
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
    // The element name is this field name exactly as spelled. Changing the spelling changes the
    // XML that is read and written.
    @XmlElement(required = true)
    protected TSENDRECEIVEBEHAVIOURRMDBASIC tSndRcvBehavoiur;
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // This attribute belongs to this level only. The nested TTCPIPCONNECTIONRMDEXTENDED and
    // TSENDRECEIVEBEHAVIOURRMDBASIC each carry their own.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConnectionId property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getTConnectionId() {
        // Getters return the held object, not a copy, so changes to it show up when this object is
        // marshalled.
        return tConnectionId;
    }

    /**
     * Sets the value of the tConnectionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setTConnectionId(INT32UST value) {
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tTcpIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPIPCONNECTIONRMDEXTENDED }
     *     
     */
    public TTCPIPCONNECTIONRMDEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    /**
     * Sets the value of the tTcpIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPIPCONNECTIONRMDEXTENDED }
     *     
     */
    public void setTTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    /**
     * Gets the value of the tSndRcvBehavoiur property.
     * 
     * @return
     *     possible object is
     *     {@link TSENDRECEIVEBEHAVIOURRMDBASIC }
     *     
     */
    public TSENDRECEIVEBEHAVIOURRMDBASIC getTSndRcvBehavoiur() {
        return tSndRcvBehavoiur;
    }

    /**
     * Sets the value of the tSndRcvBehavoiur property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSENDRECEIVEBEHAVIOURRMDBASIC }
     *     
     */
    public void setTSndRcvBehavoiur(TSENDRECEIVEBEHAVIOURRMDBASIC value) {
        this.tSndRcvBehavoiur = value;
    }

    /**
     * Gets the value of the tRawProtocol property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWPROTOCOLRMDEXTENDED }
     *     
     */
    public TRAWPROTOCOLRMDEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    /**
     * Sets the value of the tRawProtocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWPROTOCOLRMDEXTENDED }
     *     
     */
    public void setTRawProtocol(TRAWPROTOCOLRMDEXTENDED value) {
        this.tRawProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     * 
     * @return
     *     possible object is
     *     {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     *     
     */
    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     *     
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
        this.tTimingValues = value;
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
