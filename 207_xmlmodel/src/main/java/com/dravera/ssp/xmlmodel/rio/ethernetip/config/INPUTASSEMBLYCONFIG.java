package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für INPUT_ASSEMBLY_CONFIG complex type.
 * 
 * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="INPUT_ASSEMBLY_CONFIG"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="u16InstanceNumber"/&gt;
 *         &lt;element name="Production" minOccurs="0"/&gt;
 *         &lt;element name="bRunIdle"/&gt;
 *         &lt;element name="sEndianess"/&gt;
 *         &lt;element name="VirtualModuleList"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="FSST" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INPUT_ASSEMBLY_CONFIG", propOrder = {
    "u16InstanceNumber",
    "production",
    "bRunIdle",
    "sEndianess",
    "virtualModuleList"
})
public class INPUTASSEMBLYCONFIG {

    // Output order is fixed by propOrder: u16InstanceNumber, Production, bRunIdle, sEndianess,
    // VirtualModuleList. Moving fields does not change it, but renaming one without updating
    // propOrder breaks context creation.
    @XmlElement(required = true)
    protected INT16UDC u16InstanceNumber;
    // Production is the only optional element here (minOccurs 0). A null value leaves it out of
    // the output, and input without it leaves this field null.
    @XmlElement(name = "Production")
    protected EIPPRODUCTIONCONSUMPTION production;
    // No name is given in the annotation, so the XML tag is exactly the field name. Renaming the
    // field changes the document format.
    @XmlElement(required = true)
    protected EIPBOOLEAN bRunIdle;
    @XmlElement(required = true)
    protected StringDC sEndianess;
    // The explicit name gives the XML tag its leading capital while the field stays lowercase.
    @XmlElement(name = "VirtualModuleList", required = true)
    protected EIPINPUTMODULELIST virtualModuleList;
    // Kept as a raw string, with no interpretation in this class.
    @XmlAttribute(name = "FSST", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String fsst;

    /**
     * Ruft den Wert der u16InstanceNumber-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16InstanceNumber() {
        return u16InstanceNumber;
    }

    /**
     * Legt den Wert der u16InstanceNumber-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16InstanceNumber(INT16UDC value) {
        this.u16InstanceNumber = value;
    }

    /**
     * Ruft den Wert der production-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public EIPPRODUCTIONCONSUMPTION getProduction() {
        // Can return null. Unlike the list getter in EIPSAFETYPARAMETERS, nothing is created on
        // demand, so callers must check before use.
        return production;
    }

    /**
     * Legt den Wert der production-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public void setProduction(EIPPRODUCTIONCONSUMPTION value) {
        this.production = value;
    }

    /**
     * Ruft den Wert der bRunIdle-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public EIPBOOLEAN getBRunIdle() {
        return bRunIdle;
    }

    /**
     * Legt den Wert der bRunIdle-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public void setBRunIdle(EIPBOOLEAN value) {
        this.bRunIdle = value;
    }

    /**
     * Ruft den Wert der sEndianess-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSEndianess() {
        // The content is passed through untouched. This class neither validates nor interprets it.
        return sEndianess;
    }

    /**
     * Legt den Wert der sEndianess-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSEndianess(StringDC value) {
        this.sEndianess = value;
    }

    /**
     * Ruft den Wert der virtualModuleList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EIPINPUTMODULELIST }
     *     
     */
    public EIPINPUTMODULELIST getVirtualModuleList() {
        // Null until set or unmarshalled, even though the element is required.
        return virtualModuleList;
    }

    /**
     * Legt den Wert der virtualModuleList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPINPUTMODULELIST }
     *     
     */
    public void setVirtualModuleList(EIPINPUTMODULELIST value) {
        this.virtualModuleList = value;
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
