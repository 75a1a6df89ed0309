/*
 * JAXB binding for the TCP extension of a connection. It holds a required keep-alive parameter
 * block, then the bIsServer flag, then the required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_CONNECTION_EXTENSION_RM_EXTENDED", propOrder = { "tKeepAliveParameters", "bIsServer" })
public class TTCPCONNECTIONEXTENSIONRMEXTENDED {

  @XmlElement(required = true)
  protected TTCPKEEPALIVERMBASIC tKeepAliveParameters;
  // The "true" default exists only in the annotation. The field itself starts null, so code that
  // builds this object must call setBIsServer for the element to be written.
  @XmlElement(required = true, defaultValue = "true")
  protected TBOOLEANRM bIsServer;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public TTCPKEEPALIVERMBASIC getTKeepAliveParameters() {
    return tKeepAliveParameters;
  }

  public void setTKeepAliveParameters(TTCPKEEPALIVERMBASIC value) {
    this.tKeepAliveParameters = value;
  }

  public TBOOLEANRM getBIsServer() {
    return bIsServer;
  }

  public void setBIsServer(TBOOLEANRM value) {
    this.bIsServer = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
