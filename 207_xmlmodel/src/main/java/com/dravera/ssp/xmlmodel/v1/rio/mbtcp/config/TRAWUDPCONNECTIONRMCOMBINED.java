package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The description of one raw UDP connection.
 * 
 * <p>Java class for TRAW_UDP_CONNECTION_RM_COMBINED complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TRAW_UDP_CONNECTION_RM_COMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tConnectionId" type="INT32U_ST"/>
 *         &lt;element name="tUdpIpConnection" type="TUDPIP_CONNECTION_RM_EXTENDED"/>
 *         &lt;element name="tSndRcvBehaviour" type="TSEND_RECEIVE_BEHAVIOUR_RM_BASIC"/>
 *         &lt;element name="tRawProtocol" type="TRAW_PROTOCOL_RM_EXTENDED"/>
 *         &lt;element name="tTimingValues" type="TCONNECTION_TIMING_VALUES_RM_BASIC"/>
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
@XmlType(name = "TRAW_UDP_CONNECTION_RM_COMBINED", propOrder = {
    "tConnectionId",
    "tUdpIpConnection",
    "tSndRcvBehaviour",
    "tRawProtocol",
    "tTimingValues"
})
public class TRAWUDPCONNECTIONRMCOMBINED {

    // Elements are written in propOrder sequence, which matches the schema sequence. Moving a
    // declaration does not change the XML order, but renaming a field needs the same change in
    // propOrder.
    @XmlElement(required = true)
    protected INT32UST tConnectionId;
    // The UDP counterpart of tTcpIpConnection in the raw TCP and Modbus connections; it has a
    // different element name and type.
    @XmlElement(required = true)
    protected TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection;
    // tSndRcvBehaviour sits between the address and the protocol in propOrder, as the schema
    // sequence requires.
    @XmlElement(required = true)
    protected TSENDRECEIVEBEHAVIOURRMBASIC tSndRcvBehaviour;
    // The setter stores the given reference. Sharing one TRAWPROTOCOLRMEXTENDED across connections
    // therefore shares every edit.
    @XmlElement(required = true)
    protected TRAWPROTOCOLRMEXTENDED tRawProtocol;
    // These timing values are separate from the protocol's own tTimeout.
    @XmlElement(required = true)
    protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
    // Required only states the schema contract; a null value is omitted when marshalling.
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
        // This can be null when the object was built in code and the id was never set, since
        // required does not fill it in.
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
        // Accepts null, and the id element is then omitted when marshalling.
        this.tConnectionId = value;
    }

    /**
     * Gets the value of the tUdpIpConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TUDPIPCONNECTIONRMEXTENDED }
     *     
     */
    public TUDPIPCONNECTIONRMEXTENDED getTUdpIpConnection() {
        return tUdpIpConnection;
    }

    /**
     * Sets the value of the tUdpIpConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TUDPIPCONNECTIONRMEXTENDED }
     *     
     */
    public void setTUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED value) {
        this.tUdpIpConnection = value;
    }

    /**
     * Gets the value of the tSndRcvBehaviour property.
     * 
     * @return
     *     possible object is
     *     {@link TSENDRECEIVEBEHAVIOURRMBASIC }
     *     
     */
    public TSENDRECEIVEBEHAVIOURRMBASIC getTSndRcvBehaviour() {
        return tSndRcvBehaviour;
    }

    /**
     * Sets the value of the tSndRcvBehaviour property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSENDRECEIVEBEHAVIOURRMBASIC }
     *     
     */
    public void setTSndRcvBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC value) {
        this.tSndRcvBehaviour = value;
    }

    /**
     * Gets the value of the tRawProtocol property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWPROTOCOLRMEXTENDED }
     *     
     */
    public TRAWPROTOCOLRMEXTENDED getTRawProtocol() {
        return tRawProtocol;
    }

    /**
     * Sets the value of the tRawProtocol property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWPROTOCOLRMEXTENDED }
     *     
     */
    public void setTRawProtocol(TRAWPROTOCOLRMEXTENDED value) {
        this.tRawProtocol = value;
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
