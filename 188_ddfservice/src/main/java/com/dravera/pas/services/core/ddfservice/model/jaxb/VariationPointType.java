package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for VariationPointType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariationPointType", propOrder = { "variationPointName",
    "value" })
public class VariationPointType {

  // Both elements are required, but neither setter rejects null.
  @XmlElement(name = "VariationPointName", required = true)
  protected String variationPointName;
  @XmlElement(name = "Value", required = true)
  protected String value;

  /**
   * Gets the value of the variationPointName property.
   * 
   */
  public String getVariationPointName() {
    return variationPointName;
  }

  /**
   * Sets the value of the variationPointName property.
   * 
   */
  public void setVariationPointName(String value) {
    this.variationPointName = value;
  }

  /**
   * Gets the value of the value property.
   * 
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   */
  public void setValue(String value) {
    // The parameter shadows the field of the same name, so "this." is needed; without it the
    // assignment would leave the field unchanged.
    this.value = value;
  }

}
