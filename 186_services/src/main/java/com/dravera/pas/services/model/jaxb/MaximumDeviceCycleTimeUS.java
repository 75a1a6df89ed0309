package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maximum device cycle time [us].
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaximumDeviceCycleTimeUS", propOrder = {
    "value"
})
public class MaximumDeviceCycleTimeUS {

    // Primitive long, so this is never null; a missing Value element leaves 0 microseconds.
    @XmlElement(name = "Value")
    protected long value;

    /**
     * Gets the value of the value property.
     * 
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(long value) {
        this.value = value;
    }

}
