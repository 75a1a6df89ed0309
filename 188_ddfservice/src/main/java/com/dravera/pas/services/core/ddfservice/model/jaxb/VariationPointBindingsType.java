/*
 * Wraps the VariationPointGroup elements of one VariationPointBindings element. Each group can
 * hold further groups, so readers walk a tree of groups from here.
 */
package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for VariationPointBindingsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariationPointBindingsType", propOrder = { "variationPointGroup" })
public class VariationPointBindingsType {

  @XmlElement(name = "VariationPointGroup")
  protected List<VariationPointGroupType> variationPointGroup;

  /**
   * Gets the live list of the variationPointGroup property.
   * 
   */
  public List<VariationPointGroupType> getVariationPointGroup() {
    // An absent element and an empty one both give an empty list. The same instance comes back on
    // each call, so changes to it persist.
    if (variationPointGroup == null) {
      variationPointGroup = new ArrayList<VariationPointGroupType>();
    }
    return this.variationPointGroup;
  }

}
