/*
 * JAXB binding that pairs IP addressing (tIpConnection, a TIPCONNECTIONRMEXTENDED) with the TCP
 * extension (tTcpConnection), both required, plus the fsst attribute. The UDP binding in this
 * package uses the same TIPCONNECTIONRMEXTENDED type but holds only the IP part.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_IP_CONNECTION_RM_EXTENDED", propOrder = { "tIpConnection", "tTcpConnection" })
public class TTCPIPCONNECTIONRMEXTENDED {

  @XmlElement(required = true)
  protected TIPCONNECTIONRMEXTENDED tIpConnection;
  // propOrder fixes the element order, so the IP part always comes before this TCP part in the
  // XML.
  @XmlElement(required = true)
  protected TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public TIPCONNECTIONRMEXTENDED getTIpConnection() {
    return tIpConnection;
  }

  public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
    this.tIpConnection = value;
  }

  public TTCPCONNECTIONEXTENSIONRMEXTENDED getTTcpConnection() {
    return tTcpConnection;
  }

  public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMEXTENDED value) {
    this.tTcpConnection = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
