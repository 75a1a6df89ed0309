package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TMODBUS_TCP_CONNECTION_RMD_COMBINED complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_RMD_COMBINED", propOrder = {
    "tConnectionId",
    "tTcpIpConnection",
    "tModbusProtocol",
    "tTimingValues",
    "bIsClient",
    "tModbusClient"
})
public class TMODBUSTCPCONNECTIONRMDCOMBINED {

    // propOrder fixes the marshalled order: id, TCP/IP settings, protocol, timing, client flag,
    // client block. Every name listed there must match a field here, or creating the JAXBContext
    // fails.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
    @XmlElement(required = true)
    protected TMODBUSPROTOCOLRMDBASIC tModbusProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // The element name comes from the field name bIsClient. With field access, renaming the field
    // changes the XML element name, and existing documents would then no longer fill this field.
    @XmlElement(required = true)
    protected TBOOLST bIsClient;
    // This is the only element in this type without required. The generated schema lets it be left
    // out, so it can be null even in a valid document.
    protected TMODBUSCLIENTRMDEXTENDED tModbusClient;
    // Unlike the elements, this attribute has no entry in propOrder. It is written on this
    // connection's own element.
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
     * Ruft den Wert der tModbusProtocol-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSPROTOCOLRMDBASIC }
     *     
     */
    public TMODBUSPROTOCOLRMDBASIC getTModbusProtocol() {
        return tModbusProtocol;
    }

    /**
     * Legt den Wert der tModbusProtocol-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSPROTOCOLRMDBASIC }
     *     
     */
    public void setTModbusProtocol(TMODBUSPROTOCOLRMDBASIC value) {
        this.tModbusProtocol = value;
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
     * Ruft den Wert der bIsClient-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLST }
     *     
     */
    public TBOOLST getBIsClient() {
        return bIsClient;
    }

    /**
     * Legt den Wert der bIsClient-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLST }
     *     
     */
    public void setBIsClient(TBOOLST value) {
        this.bIsClient = value;
    }

    /**
     * Ruft den Wert der tModbusClient-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTRMDEXTENDED }
     *     
     */
    public TMODBUSCLIENTRMDEXTENDED getTModbusClient() {
        // This can return null for a valid document, because tModbusClient is optional. Check for
        // null before reading nested values.
        return tModbusClient;
    }

    /**
     * Legt den Wert der tModbusClient-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTRMDEXTENDED }
     *     
     */
    public void setTModbusClient(TMODBUSCLIENTRMDEXTENDED value) {
        this.tModbusClient = value;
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
