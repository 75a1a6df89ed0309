/*
 * JAXB binding for three send/receive flags, each a required TBOOLEANRM child element, written in
 * the order bReceiveInSequence, bSendOnlyIfModified, bAcceptShortData. It also has the required
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSEND_RECEIVE_BEHAVIOUR_RM_BASIC", propOrder = { "bReceiveInSequence", "bSendOnlyIfModified", "bAcceptShortData" })
public class TSENDRECEIVEBEHAVIOURRMBASIC {

  // defaultValue = "false" is part of the XML mapping only. The Java field has no initializer, so
  // a new instance holds null, not false, until a setter is called.
  @XmlElement(required = true, defaultValue = "false")
  protected TBOOLEANRM bReceiveInSequence;
  @XmlElement(required = true, defaultValue = "false")
  protected TBOOLEANRM bSendOnlyIfModified;
  @XmlElement(required = true, defaultValue = "false")
  protected TBOOLEANRM bAcceptShortData;
  // fsst is written as an XML attribute, not a child element, so it does not appear in propOrder.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public TBOOLEANRM getBReceiveInSequence() {
    return bReceiveInSequence;
  }

  public void setBReceiveInSequence(TBOOLEANRM value) {
    this.bReceiveInSequence = value;
  }

  public TBOOLEANRM getBSendOnlyIfModified() {
    return bSendOnlyIfModified;
  }

  public void setBSendOnlyIfModified(TBOOLEANRM value) {
    this.bSendOnlyIfModified = value;
  }

  public TBOOLEANRM getBAcceptShortData() {
    return bAcceptShortData;
  }

  public void setBAcceptShortData(TBOOLEANRM value) {
    this.bAcceptShortData = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
