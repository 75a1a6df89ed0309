/*
 * JAXB binding for one raw UDP connection entry. It has five required child elements in the fixed
 * propOrder sequence: the connection id, the UDP/IP connection, send/receive behaviour, raw
 * protocol and timing values. It also has the required fsst attribute. With field access, JAXB
 * reads and writes the fields directly, so it does not use the getters and setters.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_UDP_CONNECTION_RM_COMBINED", propOrder = { "tConnectionId", "tUdpIpConnection", "tSndRcvBehaviour", "tRawProtocol", "tTimingValues" })
public class TRAWUDPCONNECTIONRMCOMBINED {

  // required = true marks the element as mandatory in the generated schema, but nothing in this
  // class enforces it. Every field starts null until it is set or unmarshalled.
  @XmlElement(required = true)
  protected INT32UST tConnectionId;
  @XmlElement(required = true)
  protected TUDPIPCONNECTIONRMEXTENDED tUdpIpConnection;
  // The name given here, and on tTimingValues, is the same as the field name, so the element name
  // matches JAXB's default.
  @XmlElement(name = "tSndRcvBehaviour", required = true)
  protected TSENDRECEIVEBEHAVIOURRMBASIC tSndRcvBehaviour;
  @XmlElement(required = true)
  protected TRAWPROTOCOLRMEXTENDED tRawProtocol;
  @XmlElement(name = "tTimingValues", required = true)
  protected TCONNECTIONTIMINGVALUESRMBASIC tTimingValues;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public INT32UST getTConnectionId() {
    return tConnectionId;
  }

  public void setTConnectionId(INT32UST value) {
    this.tConnectionId = value;
  }

  public TUDPIPCONNECTIONRMEXTENDED getTUdpIpConnection() {
    return tUdpIpConnection;
  }

  public void setTUdpIpConnection(TUDPIPCONNECTIONRMEXTENDED value) {
    this.tUdpIpConnection = value;
  }

  public TSENDRECEIVEBEHAVIOURRMBASIC getTSndRcvBehaviour() {
    return tSndRcvBehaviour;
  }

  public void setTSndRcvBehaviour(TSENDRECEIVEBEHAVIOURRMBASIC value) {
    this.tSndRcvBehaviour = value;
  }

  public TRAWPROTOCOLRMEXTENDED getTRawProtocol() {
    return tRawProtocol;
  }

  public void setTRawProtocol(TRAWPROTOCOLRMEXTENDED value) {
    this.tRawProtocol = value;
  }

  public TCONNECTIONTIMINGVALUESRMBASIC getTTimingValues() {
    return tTimingValues;
  }

  public void setTTimingValues(TCONNECTIONTIMINGVALUESRMBASIC value) {
    this.tTimingValues = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
