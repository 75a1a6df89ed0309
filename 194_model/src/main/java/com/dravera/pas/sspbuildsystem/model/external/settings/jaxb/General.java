package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for General complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="General">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}u32BaseCycleTime"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "General", propOrder = { "u32BaseCycleTime" })
public class General {

    // The element name is the field name, u32BaseCycleTime. Although marked required, the field
    // stays null if the element is absent and no schema is set.
    @XmlElement(required = true)
    protected String u32BaseCycleTime;

    /**
     * Gets the value of the u32BaseCycleTime property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getU32BaseCycleTime() {
        // Returns raw text; no numeric parsing or range check happens here.
        return u32BaseCycleTime;
    }

    /**
     * Sets the value of the u32BaseCycleTime property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setU32BaseCycleTime(String value) {
        this.u32BaseCycleTime = value;
    }

}
