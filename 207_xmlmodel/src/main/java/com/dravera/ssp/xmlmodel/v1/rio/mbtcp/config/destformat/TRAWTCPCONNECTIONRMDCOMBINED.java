package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TRAW_TCP_CONNECTION_RMD_COMBINED complex type.
 * 
 * 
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

    // This uses the same id, TCP/IP and timing types as the Modbus TCP connection, but adds a
    // send/receive block and a raw protocol block and has no optional client part. Every element
    // here is required.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
    // The XML element name comes from the field name tSndRcvBehavoiur exactly as written. Renaming
    // this field changes the element name, so existing documents would no longer fill it.
    @XmlElement(required = true)
    protected TSENDRECEIVEBEHAVIOURRMDBASIC tSndRcvBehavoiur;
    // propOrder places the raw protocol block between the send/receive settings and the timing
    // values. Reordering the fields does not change the output; only propOrder does.
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMDEXTENDED tRawProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // This is mapped to an attribute, so it is not listed in propOrder. The field name is the
    // attribute name.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der tConnectionId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getTConnectionId() {
        return tConnectionId;
    }

    /**
     * Legt den Wert der tConnectionId-Eigenschaft fest.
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
     * Ruft den Wert der tTcpIpConnection-Eigenschaft ab.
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
     * Legt den Wert der tTcpIpConnection-Eigenschaft fest.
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
     * Ruft den Wert der tSndRcvBehavoiur-Eigenschaft ab.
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
     * Legt den Wert der tSndRcvBehavoiur-Eigenschaft fest.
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
     * Ruft den Wert der tRawProtocol-Eigenschaft ab.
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
     * Legt den Wert der tRawProtocol-Eigenschaft fest.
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
     * Ruft den Wert der tTimingValues-Eigenschaft ab.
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
     * Legt den Wert der tTimingValues-Eigenschaft fest.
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
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
