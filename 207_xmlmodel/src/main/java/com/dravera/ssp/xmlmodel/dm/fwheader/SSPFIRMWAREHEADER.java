package com.dravera.ssp.xmlmodel.dm.fwheader;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}VersioningInformation"/>
 *         &lt;element ref="{}FWDocuments"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "versioningInformation", "fwDocuments" })
@XmlRootElement(name = "SSP_FIRMWAREHEADER")
public class SSPFIRMWAREHEADER {

  // With field access JAXB reads and writes these fields directly and never calls the setters.
  // required=true only mirrors the schema. Without schema validation, input that lacks the element
  // unmarshals with this field still null.
  @XmlElement(name = "VersioningInformation", required = true)
  protected VersioningInformationType versioningInformation;
  // propOrder names these fields, so renaming a field needs the same change there. It also fixes
  // VersioningInformation to be written before FWDocuments.
  @XmlElement(name = "FWDocuments", required = true)
  protected FWDocumentsType fwDocuments;

  /**
   * @return
   *     possible object is
   *     {@link VersioningInformationType }
   *     
   */
  public VersioningInformationType getVersioningInformation() {
    return versioningInformation;
  }

  /**
   * @param value
   *     allowed object is
   *     {@link VersioningInformationType }
   *     
   */
  public void setVersioningInformation(VersioningInformationType value) {
    this.versioningInformation = value;
  }

  /**
   * @return
   *     possible object is
   *     {@link FWDocumentsType }
   *     
   */
  public FWDocumentsType getFWDocuments() {
    return fwDocuments;
  }

  /**
   * @param value
   *     allowed object is
   *     {@link FWDocumentsType }
   *     
   */
  public void setFWDocuments(FWDocumentsType value) {
    this.fwDocuments = value;
  }

}
