/*
 * JAXB binding for TCP keep-alive settings: an enable flag and two INT32UST values, timeout then
 * interval, plus the fsst attribute. All three values are required elements.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_KEEPALIVE_RM_BASIC", propOrder = { "bKeepAliveEnabled", "u32KeepAliveTimeout", "u32KeepAliveInterval" })
public class TTCPKEEPALIVERMBASIC {

  // The defaults false and 0 are annotation metadata only. All three fields start null in Java, so
  // each must be set before marshalling for its element to be written.
  @XmlElement(required = true, defaultValue = "false")
  protected TBOOLEANRM bKeepAliveEnabled;
  // Timeout and interval are set independently. Nothing here checks them against each other or
  // against bKeepAliveEnabled.
  @XmlElement(required = true, defaultValue = "0")
  protected INT32UST u32KeepAliveTimeout;
  @XmlElement(required = true, defaultValue = "0")
  protected INT32UST u32KeepAliveInterval;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public TBOOLEANRM getBKeepAliveEnabled() {
    return bKeepAliveEnabled;
  }

  public void setBKeepAliveEnabled(TBOOLEANRM value) {
    this.bKeepAliveEnabled = value;
  }

  public INT32UST getU32KeepAliveTimeout() {
    return u32KeepAliveTimeout;
  }

  public void setU32KeepAliveTimeout(INT32UST value) {
    this.u32KeepAliveTimeout = value;
  }

  public INT32UST getU32KeepAliveInterval() {
    return u32KeepAliveInterval;
  }

  public void setU32KeepAliveInterval(INT32UST value) {
    this.u32KeepAliveInterval = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
