package com.dravera.ssp.xmlmodel.vis.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VISFileRefListType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VISFileRefListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VISFileRef" type="VISFileRefType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="string16" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VISFileRefListType", propOrder = {
    "visFileRef"
})
public class VISFileRefListType {

    // There is no required flag here because the schema allows zero VISFileRef elements. A null
    // field and an empty list both marshal to no child elements.
    @XmlElement(name = "VISFileRef")
    protected List<VISFileRefType> visFileRef;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Gets the value of the visFileRef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the visFileRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVISFileRef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VISFileRefType }
     * 
     * 
     */
    public List<VISFileRefType> getVISFileRef() {
        // This lazy creation means callers never receive null. After unmarshalling a list with no
        // VISFileRef, the field stays null until this first call.
        if (visFileRef == null) {
            visFileRef = new ArrayList<VISFileRefType>();
        }
        // Returns the live list, so adding or removing items changes this object directly. That is
        // why there is no setter.
        return this.visFileRef;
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
