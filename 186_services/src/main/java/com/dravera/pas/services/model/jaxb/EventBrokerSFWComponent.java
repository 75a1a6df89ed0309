package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one SFWComponent; with FIELD access the XML element name comes from the field annotation,
 * not the accessor name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventBrokerSFWComponent", propOrder = {
    "sfwComponent"
})
public class EventBrokerSFWComponent {

    // Required in the schema only; unmarshalling without validation can leave this null.
    @XmlElement(name = "SFWComponent", required = true)
    protected SFWComponent sfwComponent;

    /**
     * Gets the value of the sfwComponent property.
     * 
     * @return
     *     possible object is
     *     {@link SFWComponent }
     *     
     */
    public SFWComponent getSFWComponent() {
        return sfwComponent;
    }

    /**
     * Sets the value of the sfwComponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link SFWComponent }
     *     
     */
    public void setSFWComponent(SFWComponent value) {
        this.sfwComponent = value;
    }

}
