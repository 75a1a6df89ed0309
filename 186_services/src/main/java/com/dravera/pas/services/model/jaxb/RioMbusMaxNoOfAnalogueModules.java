package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * the max number of analogue RIO modules
 * 
 * <p>Java class for RioMbusMaxNoOfAnalogueModules complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RioMbusMaxNoOfAnalogueModules">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RioMbusMaxNoOfAnalogueModules", propOrder = {
    "value"
})
public class RioMbusMaxNoOfAnalogueModules {

    // xs:short maps to a primitive short with range -32768 to 32767, and negative values are
    // representable. A missing Value element leaves 0.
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
        // Callers narrowing an int wrap silently. For example, (short) 40000 stores -25536.
        this.value = value;
    }

}
