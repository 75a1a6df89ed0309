package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CycleTimeEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InternalId" type="{}SSPIDTypeDC"/>
 *         &lt;element name="Value" type="{}INT32UDC"/>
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
@XmlType(name = "CycleTimeEntry", propOrder = {
    "internalId",
    "value"
})
public class CycleTimeEntry {

    // InternalId comes before Value, following propOrder. Both are required, yet a document
    // lacking them still unmarshals, with null fields, unless it is validated against the schema.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    // Value is an INT32UDC object, so a missing element leaves it null, not zero.
    @XmlElement(name = "Value", required = true)
    protected INT32UDC value;
    // The schema requires 32 lowercase hex characters for fsst, but the setter stores any string.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the internalId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setValue(INT32UDC value) {
        // "this." is needed because the parameter is also named value. Without it, the assignment
        // would only overwrite the parameter and the field would stay unchanged.
        this.value = value;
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
