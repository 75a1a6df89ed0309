/*
 * Maps the CycleMultiplier element of an entity cycle time to its Minimum and Maximum values,
 * which are read only through the two getters.
 */
package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CycleMultiplierType complex type: the range of the cycle multiplier.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleMultiplierType", propOrder = { "minimum", "maximum" })
public class CycleMultiplierType {

  // Primitive fields: an absent Minimum or Maximum element leaves 0, so absent cannot be told from
  // zero.
  @XmlElement(name = "Minimum")
  protected int minimum;
  @XmlElement(name = "Maximum")
  protected int maximum;

  public int getMinimum() {
    return minimum;
  }

  public int getMaximum() {
    return maximum;
  }

}
