package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeConstraint complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="CycleTimeConstraint">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}minCycleTimeUS" minOccurs="0"/>
 *         &lt;element ref="{}maxCycleTimeUS" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeConstraint", propOrder = {
        "minCycleTimeUS",
        "maxCycleTimeUS"
})
public class CycleTimeConstraint {

    // Both bounds are optional and boxed, so null means the element was absent. Callers must check
    // for null before unboxing. Without XmlElement, the element names are taken from the field
    // names.
    protected Long minCycleTimeUS;
    protected Long maxCycleTimeUS;
    // name is the only required part. The min and max values are stored independently, and this
    // class does not relate them to each other.
    @XmlAttribute(required = true)
    protected String name;

    /**
     * Gets the value of the minCycleTimeUS property.
     */
    public Long getMinCycleTimeUS() {
        return minCycleTimeUS;
    }

    /**
     * Sets the value of the minCycleTimeUS property.
     */
    public void setMinCycleTimeUS(Long value) {
        this.minCycleTimeUS = value;
    }

    /**
     * Gets the value of the maxCycleTimeUS property.
     */
    public Long getMaxCycleTimeUS() {
        return maxCycleTimeUS;
    }

    /**
     * Sets the value of the maxCycleTimeUS property.
     */
    public void setMaxCycleTimeUS(Long value) {
        this.maxCycleTimeUS = value;
    }

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

}
