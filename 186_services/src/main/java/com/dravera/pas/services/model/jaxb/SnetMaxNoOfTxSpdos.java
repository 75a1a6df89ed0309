package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A network manager limit held in its Value element, a count like the other Snet limits.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnetMaxNoOfTxSpdos", propOrder = { "value" })
public class SnetMaxNoOfTxSpdos {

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
     * Sets the value of the value property.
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
