package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PSS4000Product complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PSS4000Product", propOrder = { "platformName",
    "generalProductInfo", "systemPart" })
public class PSS4000Product extends PlatformSpecificPartType {

  // JAXB writes the properties inherited from PlatformSpecificPartType before these, so the order
  // here applies only after the superclass elements.
  @XmlElement(name = "PlatformName", required = true)
  protected String platformName;
  @XmlElement(name = "GeneralProductInfo", required = true)
  protected GeneralProductInfoType generalProductInfo;
  @XmlElement(name = "SystemPart", required = true)
  protected List<SystemPartType> systemPart;

  /**
   * Gets the value of the platformName property.
   * 
   */
  public String getPlatformName() {
    return platformName;
  }

  /**
   * Sets the value of the platformName property.
   * 
   */
  public void setPlatformName(String value) {
    this.platformName = value;
  }

  /**
   * Gets the value of the generalProductInfo property.
   * 
   * @return possible object is {@link GeneralProductInfoType }
   * 
   */
  public GeneralProductInfoType getGeneralProductInfo() {
    // May be null until it is set or unmarshalled, even though the element is required.
    return generalProductInfo;
  }

  /**
   * Sets the value of the generalProductInfo property.
   * 
   * @param value
   *          allowed object is {@link GeneralProductInfoType }
   * 
   */
  public void setGeneralProductInfo(GeneralProductInfoType value) {
    this.generalProductInfo = value;
  }

  /**
   * Gets the value of the systemPart property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the systemPart property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getSystemPart().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link SystemPartType }
   * 
   * 
   */
  public List<SystemPartType> getSystemPart() {
    // Lazily created, so the result is never null and always the same live list.
    if (systemPart == null) {
      systemPart = new ArrayList<SystemPartType>();
    }
    return this.systemPart;
  }

}
