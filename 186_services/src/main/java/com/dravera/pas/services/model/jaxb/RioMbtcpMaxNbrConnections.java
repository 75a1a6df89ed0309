package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Modbus TCP/UDP connection limit held in its Value element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RioMbtcpMaxNbrConnections", propOrder = { "value" })
public class RioMbtcpMaxNbrConnections {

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
     * Sets the value of the value property.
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
