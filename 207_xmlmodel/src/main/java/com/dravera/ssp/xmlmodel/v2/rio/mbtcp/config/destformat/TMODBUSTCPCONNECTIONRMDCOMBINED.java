package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TMODBUS_TCP_CONNECTION_RMD_COMBINED.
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

    // propOrder fixes the output order: ID, TCP/IP connection, protocol, timing, client flag, then
    // the client block. That order holds whatever the order of the field declarations.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    // The field types mix extended and basic variants. Each must match the type named in the
    // schema for its element, or that element will not bind.
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMDEXTENDED tTcpIpConnection;
    @XmlElement(required = true)
    protected TMODBUSPROTOCOLRMDBASIC tModbusProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMDBASIC tTimingValues;
    // This flag and tModbusClient are kept independently. Setting the flag neither creates nor
    // clears the client block.
    @XmlElement(required = true)
    protected TBOOLST bIsClient;
    // This is the only child element here that is not marked required. When it is null, the
    // element is omitted on marshalling, and when the element is absent, the field stays null on
    // unmarshalling.
    protected TMODBUSCLIENTRMDEXTENDED tModbusClient;
    // This attribute is declared required but not checked at runtime. A null value leaves the
    // attribute out of the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConnectionId property.
     *
     * @return possible object is
     * {@link INT32UST }
     */
    public INT32UST getTConnectionId() {
        return tConnectionId;
    }

    /**
     * Sets the value of the tConnectionId property.
     *
     * @param value allowed object is
     *              {@link INT32UST }
     */
    public void setTConnectionId(INT32UST value) {
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tTcpIpConnection property.
     *
     * @return possible object is
     * {@link TTCPIPCONNECTIONRMDEXTENDED }
     */
    public TTCPIPCONNECTIONRMDEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    /**
     * Sets the value of the tTcpIpConnection property.
     *
     * @param value allowed object is
     *              {@link TTCPIPCONNECTIONRMDEXTENDED }
     */
    public void setTTcpIpConnection(TTCPIPCONNECTIONRMDEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    /**
     * Gets the value of the tModbusProtocol property.
     *
     * @return possible object is
     * {@link TMODBUSPROTOCOLRMDBASIC }
     */
    public TMODBUSPROTOCOLRMDBASIC getTModbusProtocol() {
        return tModbusProtocol;
    }

    /**
     * Sets the value of the tModbusProtocol property.
     *
     * @param value allowed object is
     *              {@link TMODBUSPROTOCOLRMDBASIC }
     */
    public void setTModbusProtocol(TMODBUSPROTOCOLRMDBASIC value) {
        this.tModbusProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     *
     * @return possible object is
     * {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     */
    public TCONNECTIONTIMINGVALUESRMDBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     *
     * @param value allowed object is
     *              {@link TCONNECTIONTIMINGVALUESRMDBASIC }
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMDBASIC value) {
        this.tTimingValues = value;
    }

    /**
     * Gets the value of the bIsClient property.
     *
     * @return possible object is
     * {@link TBOOLST }
     */
    public TBOOLST getBIsClient() {
        return bIsClient;
    }

    /**
     * Sets the value of the bIsClient property.
     *
     * @param value allowed object is
     *              {@link TBOOLST }
     */
    public void setBIsClient(TBOOLST value) {
        this.bIsClient = value;
    }

    /**
     * Gets the value of the tModbusClient property.
     *
     * @return possible object is
     * {@link TMODBUSCLIENTRMDEXTENDED }
     */
    public TMODBUSCLIENTRMDEXTENDED getTModbusClient() {
        // This can return null even when the element is present in the schema sense, so callers
        // must check before use.
        return tModbusClient;
    }

    /**
     * Sets the value of the tModbusClient property.
     *
     * @param value allowed object is
     *              {@link TMODBUSCLIENTRMDEXTENDED }
     */
    public void setTModbusClient(TMODBUSCLIENTRMDEXTENDED value) {
        // Passing null removes the client element from the next marshalled output.
        this.tModbusClient = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
