package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ProductType complex type: one product that the DDF describes, its order number
 * and its product type name. The variants of a product class (e.g. 314070 and 315070 of class
 * 312070) are each one entry in the DDF of their class.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductType", propOrder = { "orderNumber", "name" })
public class ProductType {

  @XmlElement(name = "OrderNumber", required = true)
  protected String orderNumber;
  @XmlElement(name = "Name", required = true)
  protected String name;

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getName() {
    return name;
  }

}
