/*
 * Carries a hardware version range, a firmware version and revision, and any number of order
 * numbers. JAXB maps each of these field by field, in the order propOrder lists.
 */
package com.dravera.ssp.xmlmodel.dm.fwheader;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VersioningInformationType complex type.
 * <p>Hardware range, firmware version and revision, and the order numbers the firmware fits.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersioningInformationType", propOrder = {"minimumVersionHW", "maximumVersionHW", "versionFW", "revisionFW", "orderNumber"})
public class VersioningInformationType {

  // Nothing here checks that the minimum is not above the maximum. The two values are set and read
  // on their own.
  @XmlElement(name = "MinimumVersionHW", required = true)
  protected INT16UDC minimumVersionHW;
  @XmlElement(name = "MaximumVersionHW", required = true)
  protected INT16UDC maximumVersionHW;
  @XmlElement(name = "VersionFW", required = true)
  protected INT32UDC versionFW;
  @XmlElement(name = "RevisionFW", required = true)
  protected INT32UDC revisionFW;
  // Holds the repeated OrderNumber elements in document order. If the XML has none, the field
  // stays null until the getter is first called.
  @XmlElement(name = "OrderNumber")
  protected List<INT32UDC> orderNumber;

  public INT16UDC getMinimumVersionHW() {
    return minimumVersionHW;
  }

  public void setMinimumVersionHW(INT16UDC value) {
    this.minimumVersionHW = value;
  }

  public INT16UDC getMaximumVersionHW() {
    return maximumVersionHW;
  }

  public void setMaximumVersionHW(INT16UDC value) {
    this.maximumVersionHW = value;
  }

  public INT32UDC getVersionFW() {
    return versionFW;
  }

  public void setVersionFW(INT32UDC value) {
    this.versionFW = value;
  }

  public INT32UDC getRevisionFW() {
    return revisionFW;
  }

  public void setRevisionFW(INT32UDC value) {
    this.revisionFW = value;
  }

  // Creates the list on the first call, so it never returns null, and returns the live list. There
  // is no setter, so entries are added or removed on the returned list in place.
  public List<INT32UDC> getOrderNumber() {
    if (orderNumber == null) {
      orderNumber = new ArrayList<INT32UDC>();
    }
    return this.orderNumber;
  }

}
