package com.dravera.pas.services.model.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OPCServerSystemEntity complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OPCServerSystemEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SystemEntity" type="{}SystemEntity"/>
 *         &lt;element name="MaxBrowseRange">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OPCServerSystemEntity", propOrder = {
    "systemEntity",
    "maxBrowseRange"
})
public class OPCServerSystemEntity {

    // With FIELD access JAXB reads and writes these fields directly, so logic added to the setters
    // never runs during unmarshalling. required = true only shapes a generated schema. Unless a
    // schema is set on the unmarshaller, a missing element just leaves the field null.
    @XmlElement(name = "SystemEntity", required = true)
    protected SystemEntity systemEntity;
    // The number sits inside a wrapper object, so a reader has to check both this field and the
    // wrapper's value for null before using it.
    @XmlElement(name = "MaxBrowseRange", required = true)
    protected OPCServerSystemEntity.MaxBrowseRange maxBrowseRange;

    /**
     * Gets the value of the systemEntity property.
     * 
     * @return
     *     possible object is
     *     {@link SystemEntity }
     *     
     */
    public SystemEntity getSystemEntity() {
        // Can be null after reading a document that lacks the SystemEntity element.
        return systemEntity;
    }

    /**
     * Sets the value of the systemEntity property.
     * 
     * @param value
     *     allowed object is
     *     {@link SystemEntity }
     *     
     */
    public void setSystemEntity(SystemEntity value) {
        this.systemEntity = value;
    }

    /**
     * Gets the value of the maxBrowseRange property.
     * 
     * @return
     *     possible object is
     *     {@link OPCServerSystemEntity.MaxBrowseRange }
     *     
     */
    public OPCServerSystemEntity.MaxBrowseRange getMaxBrowseRange() {
        return maxBrowseRange;
    }

    /**
     * Sets the value of the maxBrowseRange property.
     * 
     * @param value
     *     allowed object is
     *     {@link OPCServerSystemEntity.MaxBrowseRange }
     *     
     */
    public void setMaxBrowseRange(OPCServerSystemEntity.MaxBrowseRange value) {
        this.maxBrowseRange = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Value" type="{http://www.w3.org/2001/XMLSchema}integer"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class MaxBrowseRange {

        // xs:integer maps to an unbounded BigInteger, not an int. intValue() silently drops high
        // bits of large values, while intValueExact() throws instead. The class is static with an
        // implicit no-arg constructor, which lets JAXB create it without an outer instance, and
        // name = "" keeps the type anonymous.
        @XmlElement(name = "Value", required = true)
        protected BigInteger value;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setValue(BigInteger value) {
            this.value = value;
        }

    }

}
