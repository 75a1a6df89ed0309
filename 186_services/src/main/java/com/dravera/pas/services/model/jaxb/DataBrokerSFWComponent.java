package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataBrokerSFWComponent complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="DataBrokerSFWComponent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SFWComponent"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataBrokerSFWComponent", propOrder = {
        "sfwComponent"
})
public class DataBrokerSFWComponent {

    // Wraps a single required SFWComponent. DeviceManagerSFWComponent starts with the same element
    // and then adds its own limits.
    @XmlElement(name = "SFWComponent", required = true)
    protected SFWComponent sfwComponent;

    /**
     * Gets the value of the sfwComponent property.
     */
    public SFWComponent getSFWComponent() {
        return sfwComponent;
    }

    /**
     * Sets the value of the sfwComponent property.
     */
    public void setSFWComponent(SFWComponent value) {
        this.sfwComponent = value;
    }

}
