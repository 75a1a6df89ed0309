/*
 * JAXB binding for the system configuration, holding one required u32BaseCycleTime element of type
 * INT32UST and the required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_CONFIGURATION_RM_BASIC", propOrder = { "u32BaseCycleTime" })
public class TSYSTEMCONFIGURATIONRMBASIC {

  // Starts null. If an instance is marshalled while this is still null, the element is omitted
  // even though the schema marks it as required.
  @XmlElement(required = true)
  protected INT32UST u32BaseCycleTime;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public INT32UST getU32BaseCycleTime() {
    return u32BaseCycleTime;
  }

  public void setU32BaseCycleTime(INT32UST value) {
    this.u32BaseCycleTime = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
