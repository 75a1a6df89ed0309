/*
 * JAXB binding for the UDP side of a connection, holding only the required IP addressing element
 * tIpConnection and the fsst attribute. It serves as the tUdpIpConnection part of a raw UDP
 * connection entry.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_IP_CONNECTION_RM_EXTENDED", propOrder = { "tIpConnection" })
public class TUDPIPCONNECTIONRMEXTENDED {

  // Shares its type with the TCP/IP binding, so any change to TIPCONNECTIONRMEXTENDED affects
  // both.
  @XmlElement(required = true)
  protected TIPCONNECTIONRMEXTENDED tIpConnection;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public TIPCONNECTIONRMEXTENDED getTIpConnection() {
    return tIpConnection;
  }

  public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
    this.tIpConnection = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
