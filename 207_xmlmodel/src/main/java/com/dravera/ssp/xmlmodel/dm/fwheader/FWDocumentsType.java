/*
 * Holds the ids of up to two documents for one firmware header, which JAXB reads and writes
 * straight through the fields. The DocA element must come before DocB, because propOrder fixes
 * that order.
 */
package com.dravera.ssp.xmlmodel.dm.fwheader;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FWDocumentsType complex type.
 * <p>The ids of the firmware documents; DocB is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FWDocumentsType", propOrder = {"docA", "docB"})
public class FWDocumentsType {

  @XmlElement(name = "DocA", required = true)
  protected SSPIDTypeDC docA;
  // This element is not required, so docB stays null when the DocB element is absent, and a null
  // docB writes no DocB element.
  @XmlElement(name = "DocB")
  protected SSPIDTypeDC docB;

  public SSPIDTypeDC getDocA() {
    return docA;
  }

  public void setDocA(SSPIDTypeDC value) {
    this.docA = value;
  }

  public SSPIDTypeDC getDocB() {
    return docB;
  }

  public void setDocB(SSPIDTypeDC value) {
    this.docB = value;
  }

}
