package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Consumption complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Consumption">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="External" type="{}SSPIDTypeDC"/>
 *         &lt;element name="Internal" type="{}SSPIDTypeDC"/>
 *         &lt;element name="Length" type="{}INT32UDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anySimpleType">
 *             &lt;pattern value="[abcdef0-9]{32}"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Consumption", propOrder = {
    "external",
    "internal",
    "length"
})
public class Consumption {

    // External, Internal and Length must appear in this order. External and Internal share
    // SSPIDTypeDC, so only the element names distinguish them. Exchanging the two setter calls
    // compiles but reverses the mapping.
    @XmlElement(name = "External", required = true)
    protected SSPIDTypeDC external;
    @XmlElement(name = "Internal", required = true)
    protected SSPIDTypeDC internal;
    // Length is held as an INT32UDC object, so a missing Length element leaves the field null
    // rather than zero.
    @XmlElement(name = "Length", required = true)
    protected INT32UDC length;
    // Neither the setter nor JAXB enforces the 32-character lowercase hex pattern on fsst unless a
    // schema is used.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the external property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getExternal() {
        return external;
    }

    /**
     * Sets the value of the external property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setExternal(SSPIDTypeDC value) {
        this.external = value;
    }

    /**
     * Gets the value of the internal property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getInternal() {
        return internal;
    }

    /**
     * Sets the value of the internal property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setInternal(SSPIDTypeDC value) {
        this.internal = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getLength() {
        // This can return null after reading a document that omitted Length, because required
        // elements are not checked on unmarshal without a schema.
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setLength(INT32UDC value) {
        this.length = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
