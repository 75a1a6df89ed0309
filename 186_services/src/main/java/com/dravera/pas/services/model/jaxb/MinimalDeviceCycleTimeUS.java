package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MinimalDeviceCycleTimeUS", propOrder = {
    "value"
})
public class MinimalDeviceCycleTimeUS {

    // Primitive long: a missing Value leaves 0; nothing here checks it against
    // MaximumDeviceCycleTimeUS.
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
