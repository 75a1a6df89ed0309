package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type that describes a Modbus TCP/UDP connection.
 * 
 * <p>Java class for TMODBUS_TCP_CONNECTION_RM_COMBINED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TMODBUS_TCP_CONNECTION_RM_COMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConnectionId" type="INT32U_ST"/>
 *         &lt;element name="tTcpIpConnection" type="TTCPIP_CONNECTION_RM_EXTENDED"/>
 *         &lt;element name="tModbusProtocol" type="TMODBUS_PROTOCOL_RM_BASIC"/>
 *         &lt;element name="tTimingValues" type="TCONNECTION_TIMING_VALUES_RM_BASIC"/>
 *         &lt;element name="bIsClient" type="tBOOLEAN_RM"/>
 *         &lt;element name="tModbusClient" type="TMODBUS_CLIENT_RM_EXTENDED" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_TCP_CONNECTION_RM_COMBINED", propOrder = {
    "tConnectionId",
    "tTcpIpConnection",
    "tModbusProtocol",
    "tTimingValues",
    "bIsClient",
    "tModbusClient"
})
public class TMODBUSTCPCONNECTIONRMCOMBINED {

    // Elements are written in propOrder sequence, which matches the schema sequence. Moving a
    // field declaration does not change the XML order, but renaming a field needs the same change
    // in propOrder.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    // The raw TCP connection uses this same element name and type, while the raw UDP connection
    // uses tUdpIpConnection instead.
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection;
    @XmlElement(required = true)
    protected TMODBUSPROTOCOLRMBASIC tModbusProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    // This is an object reference, not a primitive boolean, so it can be null and must be checked
    // before it is read.
    @XmlElement(required = true)
    protected TBOOLEANRM bIsClient;
    // This optional element has no required flag, so the field is null whenever the element is
    // missing from the input. Callers must check for null before use.
    protected TMODBUSCLIENTRMEXTENDED tModbusClient;
    // The attribute is named after the field. Required only states the schema contract; a null
    // value is omitted when marshalling.
    @XmlAttribute(required = true)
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
        // Returns the stored reference, so changes to the returned object are seen by this
        // connection.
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
        // Stores the given reference without copying and accepts null. Later changes to the
        // argument are seen here.
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tTcpIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPIPCONNECTIONRMEXTENDED }
     *     
     */
    public TTCPIPCONNECTIONRMEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    /**
     * Sets the value of the tTcpIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPIPCONNECTIONRMEXTENDED }
     *     
     */
    public void setTTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    /**
     * Gets the value of the tModbusProtocol property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSPROTOCOLRMBASIC }
     *     
     */
    public TMODBUSPROTOCOLRMBASIC getTModbusProtocol() {
        return tModbusProtocol;
    }

    /**
     * Sets the value of the tModbusProtocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSPROTOCOLRMBASIC }
     *     
     */
    public void setTModbusProtocol(TMODBUSPROTOCOLRMBASIC value) {
        this.tModbusProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     * 
     * @return
     *     possible object is
     *     {@link TCONNECTIONTIMINGVALUESRMBASIC }
     *     
     */
    public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCONNECTIONTIMINGVALUESRMBASIC }
     *     
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
        this.tTimingValues = value;
    }

    /**
     * Gets the value of the bIsClient property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBIsClient() {
        return bIsClient;
    }

    /**
     * Sets the value of the bIsClient property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBIsClient(TBOOLEANRM value) {
        this.bIsClient = value;
    }

    /**
     * Gets the value of the tModbusClient property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSCLIENTRMEXTENDED }
     *     
     */
    public TMODBUSCLIENTRMEXTENDED getTModbusClient() {
        return tModbusClient;
    }

    /**
     * Sets the value of the tModbusClient property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSCLIENTRMEXTENDED }
     *     
     */
    public void setTModbusClient(TMODBUSCLIENTRMEXTENDED value) {
        this.tModbusClient = value;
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
