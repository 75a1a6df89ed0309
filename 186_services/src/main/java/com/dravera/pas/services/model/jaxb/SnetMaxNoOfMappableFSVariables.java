package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, so setValue is not called during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnetMaxNoOfMappableFSVariables", propOrder = { "value" })
public class SnetMaxNoOfMappableFSVariables {

    // A primitive long cannot be null, so a missing Value element reads as 0, the same as an
    // explicit zero.
    @XmlElement(name = "Value")
    protected long value;

    /**
     * 
     * @return possible object is {@link long }
     * 
     */
    public long getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link long }
     *     
     */
    public void setValue(long value) {
        this.value = value;
    }

}
