/*
 * JAXB binding for one data production or consumption entry. It holds an SSP id, a data length and
 * a data offset as required elements, then an optional compact-array flag and the required fsst
 * attribute, written in that order.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSP_PRODUCTION_CONSUMPTION_RM_BASIC", propOrder = { "tsspid", "u16DataLength", "u16DataOffset", "bAsCompactArray" })
public class TSSPPRODUCTIONCONSUMPTIONRMBASIC {

  // The Java field is tsspid but the XML element is tSSP_ID. propOrder lists the field name, not
  // the element name.
  @XmlElement(name = "tSSP_ID", required = true)
  protected SSPIDTypeDC tsspid;
  @XmlElement(required = true)
  protected INT16UST u16DataLength;
  @XmlElement(required = true, defaultValue = "0")
  protected INT16UST u16DataOffset;
  // Unlike the other elements, bAsCompactArray has no @XmlElement(required = true). It is
  // therefore optional and is left out of the output while it is null.
  protected TBOOLEANRM bAsCompactArray;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  public SSPIDTypeDC getTSSPID() {
    return tsspid;
  }

  public void setTSSPID(SSPIDTypeDC value) {
    this.tsspid = value;
  }

  public INT16UST getU16DataLength() {
    return u16DataLength;
  }

  public void setU16DataLength(INT16UST value) {
    this.u16DataLength = value;
  }

  public INT16UST getU16DataOffset() {
    return u16DataOffset;
  }

  public void setU16DataOffset(INT16UST value) {
    this.u16DataOffset = value;
  }

  public TBOOLEANRM getBAsCompactArray() {
    return bAsCompactArray;
  }

  public void setBAsCompactArray(TBOOLEANRM value) {
    this.bAsCompactArray = value;
  }

  public String getFsst() {
    return fsst;
  }

  public void setFsst(String value) {
    this.fsst = value;
  }

}
