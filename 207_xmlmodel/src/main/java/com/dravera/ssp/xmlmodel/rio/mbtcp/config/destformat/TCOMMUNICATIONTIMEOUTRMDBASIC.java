package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TCOMMUNICATION_TIMEOUT_RMD_BASIC complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TCOMMUNICATION_TIMEOUT_RMD_BASIC">
 *   &lt;sequence>
 *     &lt;element name="bTimeoutEnabled" type="{}TBOOL_ST"/>
 *     &lt;element name="u32TimeoutValue" type="{}INT32U_ST"/>
 *   &lt;/sequence>
 *   &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string"/>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATION_TIMEOUT_RMD_BASIC", propOrder = {"bTimeoutEnabled", "u32TimeoutValue"})
public class TCOMMUNICATIONTIMEOUTRMDBASIC {

  // Field access binds this field under its own name. propOrder puts bTimeoutEnabled before
  // u32TimeoutValue, and renaming either field means updating propOrder to match.
  @XmlElement(required = true)
  protected TBOOLST bTimeoutEnabled;
  // The enable flag and the timeout value are set independently. Nothing here ties the value to
  // the flag or checks its range.
  @XmlElement(required = true)
  protected INT32UST u32TimeoutValue;
  // This attribute is marked required, but it stays null until setFsst is called. The setter
  // accepts any String, including null.
  @XmlAttribute(required = true)
  protected String fsst;

  /**
   * Gets the value of the bTimeoutEnabled property.
   * 
   * @return
   *     possible object is
   *     {@link TBOOLST }
   *     
   */
  public TBOOLST getBTimeoutEnabled() {
    return bTimeoutEnabled;
  }

  /**
   * Sets the value of the bTimeoutEnabled property.
   * 
   * @param value
   *     allowed object is
   *     {@link TBOOLST }
   *     
   */
  public void setBTimeoutEnabled(TBOOLST value) {
    this.bTimeoutEnabled = value;
  }

  /**
   * Gets the value of the u32TimeoutValue property.
   * 
   * @return
   *     possible object is
   *     {@link INT32UST }
   *     
   */
  public INT32UST getU32TimeoutValue() {
    return u32TimeoutValue;
  }

  /**
   * Sets the value of the u32TimeoutValue property.
   * 
   * @param value
   *     allowed object is
   *     {@link INT32UST }
   *     
   */
  public void setU32TimeoutValue(INT32UST value) {
    this.u32TimeoutValue = value;
  }

  /**
   * Gets the value of the fsst property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getFsst() {
    return fsst;
  }

  /**
   * Sets the value of the fsst property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setFsst(String value) {
    this.fsst = value;
  }

}
