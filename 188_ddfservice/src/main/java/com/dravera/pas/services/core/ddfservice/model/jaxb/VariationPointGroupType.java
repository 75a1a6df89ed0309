package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for VariationPointGroupType complex type: a named group of variation points, which
 * can hold further groups.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariationPointGroupType", propOrder = { "groupName", "variationPoint",
    "variationPointGroup" })
public class VariationPointGroupType {

  @XmlElement(name = "GroupName", required = true)
  protected String groupName;
  @XmlElement(name = "VariationPoint")
  protected List<VariationPointType> variationPoint;
  @XmlElement(name = "VariationPointGroup")
  protected List<VariationPointGroupType> variationPointGroup;

  /**
   * Gets the value of the groupName property.
   * 
   */
  public String getGroupName() {
    return groupName;
  }

  /**
   * Gets the live list of the variationPoint property.
   * 
   */
  public List<VariationPointType> getVariationPoint() {
    if (variationPoint == null) {
      variationPoint = new ArrayList<VariationPointType>();
    }
    return this.variationPoint;
  }

  /**
   * Gets the live list of the nested variationPointGroup property.
   * 
   */
  public List<VariationPointGroupType> getVariationPointGroup() {
    if (variationPointGroup == null) {
      variationPointGroup = new ArrayList<VariationPointGroupType>();
    }
    return this.variationPointGroup;
  }

}
