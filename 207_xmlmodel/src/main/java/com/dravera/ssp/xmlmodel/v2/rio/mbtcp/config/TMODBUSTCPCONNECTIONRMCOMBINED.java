package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUS_TCP_CONNECTION_RM_COMBINED complex type.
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

    // Output order comes from the propOrder, not from the field order: id, TCP/IP connection,
    // protocol, timing values, client flag, then client settings. Changing the propOrder changes
    // the XML layout.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection;
    @XmlElement(required = true)
    protected TMODBUSPROTOCOLRMBASIC tModbusProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    // This flag is a TBOOLEANRM object, not a Java boolean, so it is null when the element is
    // absent or was never set.
    @XmlElement(required = true)
    protected TBOOLEANRM bIsClient;
    // This is the only child element here without required. It may be null, and the element is
    // then left out when marshalling. The shown code does not tie it to the client flag.
    protected TMODBUSCLIENTRMEXTENDED tModbusClient;
    // The attribute is required by the schema, but a null value is omitted on output rather than
    // rejected.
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
