package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Number of maximum user tasks supported by a IEC 61131 runtime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Maximum1131UserTasks", propOrder = {
    "value"
})
public class Maximum1131UserTasks {

    // Primitive short: an absent Value reads as 0, and counts above 32767 cannot be held.
    @XmlElement(name = "Value")
    protected short value;

    /**
     * Gets the value of the value property.
     * 
     */
    public short getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(short value) {
        this.value = value;
    }

}
