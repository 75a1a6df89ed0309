/*
 * Holds a system part's VariationPointBindings elements, filled by JAXB through field access.
 * Readers get them through the getter, which creates the list on its first call.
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
 * Java class for SpecificSystemPartPropertiesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecificSystemPartPropertiesType", propOrder = { "variationPointBindings" })
public class SpecificSystemPartPropertiesType {

  @XmlElement(name = "VariationPointBindings", required = true)
  protected List<VariationPointBindingsType> variationPointBindings;

  /**
   * Gets the live list of the variationPointBindings property.
   * 
   */
  public List<VariationPointBindingsType> getVariationPointBindings() {
    // Created lazily, so callers never get null. With no VariationPointBindings element the result
    // is an empty list, and items added to it change this object.
    if (variationPointBindings == null) {
      variationPointBindings = new ArrayList<VariationPointBindingsType>();
    }
    return this.variationPointBindings;
  }

}
