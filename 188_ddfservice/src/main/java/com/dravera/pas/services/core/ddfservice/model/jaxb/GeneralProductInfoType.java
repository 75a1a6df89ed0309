package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GeneralProductInfoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralProductInfoType", propOrder = { "caNopenVendorName",
    "caNopenVendorID", "majorFirmwareVersion", "minorFirmwareVersion",
    "productNumber", "performanceClass", "productType",
    "internalReleaseNumber", "minimalSupportedReleaseNumber", "bugfixNumber",
    "integrationSlice", "buildNumber" })
public class GeneralProductInfoType {

  // propOrder lists field names, not XML names, so renaming a field means updating propOrder as
  // well or the JAXB context cannot be built. The required flag only shapes the schema; the
  // setters accept null without checks.
  @XmlElement(name = "CANopenVendorName", required = true)
  protected String caNopenVendorName;
  // Primitive ints cannot be null, so an absent element reads back as 0, the same as an explicit
  // 0.
  @XmlElement(name = "CANopenVendorID")
  protected int caNopenVendorID;
  @XmlElement(name = "MajorFirmwareVersion")
  protected int majorFirmwareVersion;
  @XmlElement(name = "MinorFirmwareVersion")
  protected int minorFirmwareVersion;
  @XmlElement(name = "ProductNumber")
  protected int productNumber;
  @XmlElement(name = "PerformanceClass", required = true)
  protected String performanceClass;
  // Stays null until getProductType() or unmarshalling fills it; there is no setter, so callers
  // edit the returned list in place.
  @XmlElement(name = "ProductType", required = true)
  protected List<ProductType> productType;
  @XmlElement(name = "InternalReleaseNumber")
  protected int internalReleaseNumber;
  @XmlElement(name = "MinimalSupportedReleaseNumber")
  protected int minimalSupportedReleaseNumber;
  @XmlElement(name = "BugfixNumber")
  protected int bugfixNumber;
  @XmlElement(name = "IntegrationSlice", required = true)
  protected String integrationSlice;
  @XmlElement(name = "BuildNumber")
  protected int buildNumber;

  /**
   * Gets the value of the caNopenVendorName property.
   * 
   */
  public String getCANopenVendorName() {
    return caNopenVendorName;
  }

  /**
   * Sets the value of the caNopenVendorName property.
   * 
   */
  public void setCANopenVendorName(String value) {
    this.caNopenVendorName = value;
  }

  /**
   * Gets the value of the caNopenVendorID property.
   * 
   */
  public int getCANopenVendorID() {
    return caNopenVendorID;
  }

  /**
   * Sets the value of the caNopenVendorID property.
   * 
   */
  public void setCANopenVendorID(int value) {
    this.caNopenVendorID = value;
  }

  /**
   * Gets the value of the majorFirmwareVersion property.
   * 
   */
  public int getMajorFirmwareVersion() {
    return majorFirmwareVersion;
  }

  /**
   * Sets the value of the majorFirmwareVersion property.
   * 
   */
  public void setMajorFirmwareVersion(int value) {
    this.majorFirmwareVersion = value;
  }

  /**
   * Gets the value of the minorFirmwareVersion property.
   * 
   */
  public int getMinorFirmwareVersion() {
    return minorFirmwareVersion;
  }

  /**
   * Sets the value of the minorFirmwareVersion property.
   * 
   */
  public void setMinorFirmwareVersion(int value) {
    this.minorFirmwareVersion = value;
  }

  /**
   * Gets the value of the productNumber property.
   * 
   */
  public int getProductNumber() {
    return productNumber;
  }

  /**
   * Sets the value of the productNumber property.
   * 
   */
  public void setProductNumber(int value) {
    this.productNumber = value;
  }

  /**
   * Gets the value of the performanceClass property.
   * 
   */
  public String getPerformanceClass() {
    return performanceClass;
  }

  /**
   * Sets the value of the performanceClass property.
   * 
   */
  public void setPerformanceClass(String value) {
    this.performanceClass = value;
  }

  /**
   * Gets the value of the productType property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the productType property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getProductType().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ProductType }
   * 
   * 
   */
  public List<ProductType> getProductType() {
    // Created on first access so this getter never returns null; later calls return the same list
    // instance.
    if (productType == null) {
      productType = new ArrayList<ProductType>();
    }
    return this.productType;
  }

  /**
   * Gets the value of the internalReleaseNumber property.
   * 
   */
  public int getInternalReleaseNumber() {
    return internalReleaseNumber;
  }

  /**
   * Sets the value of the internalReleaseNumber property.
   * 
   */
  public void setInternalReleaseNumber(int value) {
    this.internalReleaseNumber = value;
  }

  /**
   * Gets the value of the minimalSupportedReleaseNumber property.
   * 
   */
  public int getMinimalSupportedReleaseNumber() {
    return minimalSupportedReleaseNumber;
  }

  /**
   * Sets the value of the minimalSupportedReleaseNumber property.
   * 
   */
  public void setMinimalSupportedReleaseNumber(int value) {
    this.minimalSupportedReleaseNumber = value;
  }

  /**
   * Gets the value of the bugfixNumber property.
   * 
   */
  public int getBugfixNumber() {
    return bugfixNumber;
  }

  /**
   * Sets the value of the bugfixNumber property.
   * 
   */
  public void setBugfixNumber(int value) {
    this.bugfixNumber = value;
  }

  /**
   * Gets the value of the integrationSlice property.
   * 
   */
  public String getIntegrationSlice() {
    return integrationSlice;
  }

  /**
   * Sets the value of the integrationSlice property.
   * 
   */
  public void setIntegrationSlice(String value) {
    this.integrationSlice = value;
  }

  /**
   * Gets the value of the buildNumber property.
   * 
   */
  public int getBuildNumber() {
    return buildNumber;
  }

  /**
   * Sets the value of the buildNumber property.
   * 
   */
  public void setBuildNumber(int value) {
    this.buildNumber = value;
  }

}
