package com.dravera.ssp.xmlmodel.v1.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für DynamicInfo complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DynamicInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BrowseRange" type="{}RangeInfo"/>
 *         &lt;element name="AccessRange" type="{}RangeInfo"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DynamicInfo", propOrder = {
    "browseRange",
    "accessRange"
})
public class DynamicInfo {

    // propOrder writes BrowseRange before AccessRange. Without schema validation on the
    // unmarshaller, required = true does not reject input that lacks an element; the field is
    // simply left null.
    @XmlElement(name = "BrowseRange", required = true)
    protected RangeInfo browseRange;
    @XmlElement(name = "AccessRange", required = true)
    protected RangeInfo accessRange;
    // No name is given, so the XML attribute name comes from the field name. Renaming the field
    // changes the attribute name in the XML.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der browseRange-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RangeInfo }
     *     
     */
    public RangeInfo getBrowseRange() {
        // This returns null when the element was absent from the input or was never set.
        return browseRange;
    }

    /**
     * Legt den Wert der browseRange-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeInfo }
     *     
     */
    public void setBrowseRange(RangeInfo value) {
        this.browseRange = value;
    }

    /**
     * Ruft den Wert der accessRange-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RangeInfo }
     *     
     */
    public RangeInfo getAccessRange() {
        return accessRange;
    }

    /**
     * Legt den Wert der accessRange-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeInfo }
     *     
     */
    public void setAccessRange(RangeInfo value) {
        this.accessRange = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
