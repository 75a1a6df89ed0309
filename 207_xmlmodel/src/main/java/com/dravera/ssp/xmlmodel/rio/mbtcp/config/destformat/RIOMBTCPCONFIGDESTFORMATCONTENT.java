package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32OverallContentSize" type="{}INT32U_ST"/>
 *         &lt;element name="tModbusTcpUdpConfiguration" type="{}TMODBUS_TCP_UDP_CONFIGURATION_STRUCTURE_RMD_FINAL"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"u32OverallContentSize", "tModbusTcpUdpConfiguration"})
@XmlRootElement(name = "RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT")
public class RIOMBTCPCONFIGDESTFORMATCONTENT {

  // With field access, JAXB binds the fields directly and ignores the getters and setters.
  // Renaming a field changes its element name and must be matched in propOrder, or creating the
  // JAXBContext fails.
  @XmlElement(required = true)
  protected INT32UST u32OverallContentSize;
  // propOrder writes this element after u32OverallContentSize. The setters check nothing, so a new
  // instance leaves both elements null until they are set.
  @XmlElement(required = true)
  protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL tModbusTcpUdpConfiguration;
  // This attribute is marked required, yet the field starts as null and setFsst accepts any
  // String, including null.
  @XmlAttribute(required = true)
  protected String fsst;

  /**
   * Gets the value of the u32OverallContentSize property.
   * 
   * @return
   *     possible object is
   *     {@link INT32UST }
   *     
   */
  public INT32UST getU32OverallContentSize() {
    // Returns the stored object itself, so changes made through it also change this instance.
    return u32OverallContentSize;
  }

  /**
   * Sets the value of the u32OverallContentSize property.
   * 
   * @param value
   *     allowed object is
   *     {@link INT32UST }
   *     
   */
  public void setU32OverallContentSize(INT32UST value) {
    this.u32OverallContentSize = value;
  }

  /**
   * Gets the value of the tModbusTcpUdpConfiguration property.
   * 
   * @return
   *     possible object is
   *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL }
   *     
   */
  public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL getTModbusTcpUdpConfiguration() {
    return tModbusTcpUdpConfiguration;
  }

  /**
   * Sets the value of the tModbusTcpUdpConfiguration property.
   * 
   * @param value
   *     allowed object is
   *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL }
   *     
   */
  public void setTModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL value) {
    this.tModbusTcpUdpConfiguration = value;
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
