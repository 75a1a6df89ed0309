package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Converter complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Converter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Value"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Converter", propOrder = {
        "value"
})
public class Converter {

    // Value is a required child element. Without schema validation, a document that lacks it
    // leaves this field null.
    @XmlElement(name = "Value", required = true)
    protected String value;
    // This chid is an optional string attribute, while ChannelInfo holds CHID as a required short.
    // Comparing them needs a conversion, and this one stays null when absent.
    @XmlAttribute
    protected String chid;

    /**
     * Gets the value of the value property.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the chid property.
     */
    public String getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     */
    public void setChid(String value) {
        this.chid = value;
    }

}
