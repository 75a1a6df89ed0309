package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TRAW_TCP_CONNECTION_RM_COMBINED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_TCP_CONNECTION_RM_COMBINED", propOrder = {
    "tConnectionId",
    "tTcpIpConnection",
    "tSndRcvBehaviour",
    "tRawProtocol",
    "tTimingValues"
})
public class TRAWTCPCONNECTIONRMCOMBINED {

    // Element order is id, TCP/IP connection, send/receive behaviour, raw protocol, then timing
    // values. Unlike the Modbus TCP connection, every child here is required and there is no
    // client flag.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    @XmlElement(required = true)
    protected TTCPIPCONNECTIONRMEXTENDED tTcpIpConnection;
    // This field is bound directly through field access. If the element is absent and nothing
    // validates against a schema, it stays null.
    @XmlElement(required = true)
    protected TSENDRECEIVEBEHAVIOURRMBASIC tSndRcvBehaviour;
    // This field holds the nested raw protocol block, which carries its own required children and
    // its own fsst attribute.
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMEXTENDED tRawProtocol;
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    // The attribute is required by the schema, but this class does not enforce it. A null value is
    // left out of the output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tConnectionId property.
     * 
     * @return possible object is {@link INT32UST }
     * 
     */
    public INT32UST getTConnectionId() {
        return tConnectionId;
    }

    /**
     * Sets the value of the tConnectionId property.
     * 
     * @param value
     *            allowed object is {@link INT32UST }
     * 
     */
    public void setTConnectionId(INT32UST value) {
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tTcpIpConnection property.
     * 
     * @return possible object is {@link TTCPIPCONNECTIONRMEXTENDED }
     * 
     */
    public TTCPIPCONNECTIONRMEXTENDED getTTcpIpConnection() {
        return tTcpIpConnection;
    }

    /**
     * Sets the value of the tTcpIpConnection property.
     * 
     * @param value
     *            allowed object is {@link TTCPIPCONNECTIONRMEXTENDED }
     * 
     */
    public void setTTcpIpConnection(TTCPIPCONNECTIONRMEXTENDED value) {
        this.tTcpIpConnection = value;
    }

    /**
     * Gets the value of the tSndRcvBehaviour property.
     * 
     * @return possible object is {@link TSENDRECEIVEBEHAVIOURRMBASIC }
     * 
     */
    public TSENDRECEIVEBEHAVIOURRMBASIC getTSndRcvBehaviour() {
        return tSndRcvBehaviour;
    }

    /**
     * Sets the value of the tSndRcvBehaviour property.
     * 
     * @param value
     *            allowed object is {@link TSENDRECEIVEBEHAVIOURRMBASIC }
     * 
     */
    public void setTSndRcvBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC value) {
        this.tSndRcvBehaviour = value;
    }

    /**
     * Gets the value of the tRawProtocol property.
     * 
     * @return possible object is {@link TRAWPROTOCOLRMEXTENDED }
     * 
     */
    public TRAWPROTOCOLRMEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    /**
     * Sets the value of the tRawProtocol property.
     * 
     * @param value
     *            allowed object is {@link TRAWPROTOCOLRMEXTENDED }
     * 
     */
    public void setTRawProtocol(TRAWPROTOCOLRMEXTENDED value) {
        this.tRawProtocol = value;
    }

    /**
     * Gets the value of the tTimingValues property.
     * 
     * @return possible object is {@link TCONNECTIONTIMINGVALUESRMBASIC }
     * 
     */
    public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
        return tTimingValues;
    }

    /**
     * Sets the value of the tTimingValues property.
     * 
     * @param value
     *            allowed object is {@link TCONNECTIONTIMINGVALUESRMBASIC }
     * 
     */
    public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
        this.tTimingValues = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
