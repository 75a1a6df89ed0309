/*
 * JAXB wrapper that nests one TSYSTEMCONFIGURATIONRMBASIC as the required tSystemConfiguration
 * element, next to the required fsst attribute. The fsst of this wrapper and the fsst of the
 * nested object are separate values.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSYSTEM_GLOBAL_RM_COMBINED", propOrder = { "tSystemConfiguration" })
public class TSYSTEMGLOBALRMCOMBINED {

  // The setter stores the given reference, so the wrapper and the caller share the same
  // configuration object.
  @XmlElement(required = true)
  protected TSYSTEMCONFIGURATIONRMBASIC tSystemConfiguration;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public TSYSTEMCONFIGURATIONRMBASIC getTSystemConfiguration() {
    return tSystemConfiguration;
  }

  public void setTSystemConfiguration(TSYSTEMCONFIGURATIONRMBASIC value) {
    this.tSystemConfiguration = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
