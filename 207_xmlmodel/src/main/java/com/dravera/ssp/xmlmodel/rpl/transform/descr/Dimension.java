package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Dimension complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Dimension">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="lowerBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="upperBoundary" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *       &lt;attribute name="position" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dimension", propOrder = {
    "lowerBoundary",
    "upperBoundary"
})
public class Dimension {

    // Unannotated fields are still bound as child elements through field access. propOrder writes
    // lowerBoundary before upperBoundary.
    protected long lowerBoundary;
    // Primitive long, so a missing boundary element reads as 0 rather than null. Nothing here
    // checks that lower is at most upper.
    protected long upperBoundary;
    // An unsignedInt attribute kept in a long, so values up to 4294967295 fit. Being primitive, an
    // absent position reads as 0.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long position;

    /**
     * Gets the value of the lowerBoundary property.
     *
     */
    public long getLowerBoundary() {
        return lowerBoundary;
    }

    /**
     * Sets the value of the lowerBoundary property.
     *
     */
    public void setLowerBoundary(long value) {
        this.lowerBoundary = value;
    }

    /**
     * Gets the value of the upperBoundary property.
     *
     */
    public long getUpperBoundary() {
        return upperBoundary;
    }

    /**
     * Sets the value of the upperBoundary property.
     *
     */
    public void setUpperBoundary(long value) {
        this.upperBoundary = value;
    }

    /**
     * Gets the value of the position property.
     *
     */
    public long getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     *
     */
    public void setPosition(long value) {
        this.position = value;
    }

}
