package com.dravera.ssp.xmlmodel.vis.config;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VISVisProjectLogicalId" type="SSPIDTypeDC"/>
 *         &lt;element name="VISVisProjectPhysicalId" type="SSPIDTypeDC"/>
 *         &lt;element name="VISFileRefList" type="VISFileRefListType"/>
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
@XmlType(name = "", propOrder = {
    "visVisProjectLogicalId",
    "visVisProjectPhysicalId",
    "visFileRefList"
})
@XmlRootElement(name="VISConfig")
public class VISConfig {

    // With FIELD access, JAXB binds these fields, not the getters. Getter names such as
    // getVISVisProjectLogicalId therefore do not affect the XML. Renaming a field requires
    // updating propOrder too, or building the context fails.
    @XmlElement(name = "VISVisProjectLogicalId", required = true)
    protected SSPIDTypeDC visVisProjectLogicalId;
    @XmlElement(name = "VISVisProjectPhysicalId", required = true)
    protected SSPIDTypeDC visVisProjectPhysicalId;
    // propOrder fixes the output order as logical id, physical id, then file ref list, matching
    // the schema sequence.
    @XmlElement(name = "VISFileRefList", required = true)
    protected VISFileRefListType visFileRefList;
    // All fields start as null and nothing here fills them. Every required element and this
    // attribute must be set by the caller before the output can conform to the schema.
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der visVisProjectLogicalId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getVISVisProjectLogicalId() {
        // Returns the held object itself, which may be null. Changes made through it show up in
        // this config.
        return visVisProjectLogicalId;
    }

    /**
     * Legt den Wert der visVisProjectLogicalId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setVISVisProjectLogicalId(SSPIDTypeDC value) {
        this.visVisProjectLogicalId = value;
    }

    /**
     * Ruft den Wert der visVisProjectPhysicalId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getVISVisProjectPhysicalId() {
        return visVisProjectPhysicalId;
    }

    /**
     * Legt den Wert der visVisProjectPhysicalId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setVISVisProjectPhysicalId(SSPIDTypeDC value) {
        this.visVisProjectPhysicalId = value;
    }

    /**
     * Ruft den Wert der visFileRefList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link VISFileRefListType }
     *     
     */
    public VISFileRefListType getVISFileRefList() {
        return visFileRefList;
    }

    /**
     * Legt den Wert der visFileRefList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link VISFileRefListType }
     *     
     */
    public void setVISFileRefList(VISFileRefListType value) {
        this.visFileRefList = value;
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
