package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMappingList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BitMappingList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BitMappingEntries" type="{}BitMappingEntry" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "BitMappingList", propOrder = {
        "bitMappingEntries"
})
public class BitMappingList {

    // BitMappingEntries is plural but names each single item. There is no wrapper element, so
    // three entries produce three BitMappingEntries elements. Zero entries is allowed.
    @XmlElement(name = "BitMappingEntries")
    protected List<BitMappingEntry> bitMappingEntries;
    // required here is a schema hint; JAXB does not enforce it without validation.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the bitMappingEntries property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bitMappingEntries property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getBitMappingEntries().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link BitMappingEntry }
     * 
     * 
     */
    public List<BitMappingEntry> getBitMappingEntries() {
        // The field is null until first access or until JAXB reads at least one entry. The getter
        // never returns null, and an empty list marshals the same as a null one.
        if (bitMappingEntries == null) {
            bitMappingEntries = new ArrayList<BitMappingEntry>();
        }
        return this.bitMappingEntries;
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
