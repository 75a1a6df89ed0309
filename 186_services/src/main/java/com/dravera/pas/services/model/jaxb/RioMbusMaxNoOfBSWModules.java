package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, so unmarshalling writes value directly and never calls setValue; renaming the
 * field needs propOrder renamed too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RioMbusMaxNoOfBSWModules", propOrder = { "value" })
public class RioMbusMaxNoOfBSWModules {

    // A primitive short cannot be null, so a missing Value element reads as 0, the same as an
    // explicit zero.
    @XmlElement(name = "Value")
    protected short value;

    /**
     * 
     * @return possible object is {@link short }
     * 
     */
    public short getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link short }
     *     
     */
    public void setValue(short value) {
        this.value = value;
    }

}
