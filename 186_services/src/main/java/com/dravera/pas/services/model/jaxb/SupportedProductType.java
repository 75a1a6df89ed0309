package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both strings are required in the schema, but an absent element still leaves null here, so code
 * comparing product type or order number must allow for null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupportedProductType", propOrder = { "productType", "orderNumber" })
public class SupportedProductType {

    @XmlElement(name = "ProductType", required = true)
    protected String productType;
    @XmlElement(name = "OrderNumber", required = true)
    protected String orderNumber;

    /**
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Legt den Wert der productType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductType(String value) {
        this.productType = value;
    }

    /**
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Legt den Wert der orderNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

}
