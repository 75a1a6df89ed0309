package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EntityOrderingInfoType complex type: membership of one group and the order
 * number in it.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityOrderingInfoType", propOrder = { "isElementOfGroup", "groupOrderNumber" })
public class EntityOrderingInfoType {

  // Primitives: an absent element reads as false and 0.
  @XmlElement(name = "IsElementOfGroup")
  protected boolean isElementOfGroup;
  @XmlElement(name = "GroupOrderNumber")
  protected int groupOrderNumber;

  /**
   * Gets the value of the isElementOfGroup property.
   * 
   */
  public boolean isIsElementOfGroup() {
    return isElementOfGroup;
  }

  /**
   * Gets the value of the groupOrderNumber property.
   * 
   */
  public int getGroupOrderNumber() {
    return groupOrderNumber;
  }

}
