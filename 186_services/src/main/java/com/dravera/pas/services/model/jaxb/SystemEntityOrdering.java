package com.dravera.pas.services.model.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * <pre>
 * &lt;complexType name="SystemEntityOrdering"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="IsElementBootupGroup" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="IsElementComGroup" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="BootupGroupOrderNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="ComGroupOrderNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemEntityOrdering", propOrder = { "isElementBootupGroup", "isElementComGroup",
        "bootupGroupOrderNumber", "comGroupOrderNumber" })
public class SystemEntityOrdering {

    // Primitive booleans: a missing element reads as false, and marshalling always writes both
    // flags.
    @XmlElement(name = "IsElementBootupGroup")
    protected boolean isElementBootupGroup;
    @XmlElement(name = "IsElementComGroup")
    protected boolean isElementComGroup;
    // BigInteger matches xs:integer with no size limit; despite required, a missing element leaves
    // null, so comparing order numbers needs a null check.
    @XmlElement(name = "BootupGroupOrderNumber", required = true)
    protected BigInteger bootupGroupOrderNumber;
    @XmlElement(name = "ComGroupOrderNumber", required = true)
    protected BigInteger comGroupOrderNumber;

    /**
     * Meldet, ob der Wert der isElementBootupGroup-Eigenschaft ist.
     * 
     */
    public boolean isIsElementBootupGroup() {
        // The doubled "Is" comes from the field name starting with "is"; with field access the
        // method name does not affect the XML.
        return isElementBootupGroup;
    }

    /**
     * Legt den Wert der isElementBootupGroup-Eigenschaft fest.
     * 
     */
    public void setIsElementBootupGroup(boolean value) {
        this.isElementBootupGroup = value;
    }

    /**
     * Meldet, ob der Wert der isElementComGroup-Eigenschaft ist.
     * 
     */
    public boolean isIsElementComGroup() {
        return isElementComGroup;
    }

    /**
     * Legt den Wert der isElementComGroup-Eigenschaft fest.
     * 
     */
    public void setIsElementComGroup(boolean value) {
        this.isElementComGroup = value;
    }

    /**
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getBootupGroupOrderNumber() {
        return bootupGroupOrderNumber;
    }

    /**
     * Legt den Wert der bootupGroupOrderNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBootupGroupOrderNumber(BigInteger value) {
        this.bootupGroupOrderNumber = value;
    }

    /**
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getComGroupOrderNumber() {
        return comGroupOrderNumber;
    }

    /**
     * Legt den Wert der comGroupOrderNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setComGroupOrderNumber(BigInteger value) {
        this.comGroupOrderNumber = value;
    }

}
