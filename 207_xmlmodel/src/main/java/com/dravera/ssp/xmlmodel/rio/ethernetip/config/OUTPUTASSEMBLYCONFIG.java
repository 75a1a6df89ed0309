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
 * <p>Java-Klasse für OUTPUT_ASSEMBLY_CONFIG complex type.
 * 
 * <p>Das folgende Schemafragment spezifiziert den erwarteten Content, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="OUTPUT_ASSEMBLY_CONFIG"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="u16InstanceNumber"/&gt;
 *         &lt;element name="Consumption" minOccurs="0"/&gt;
 *         &lt;element name="bUseStatusWord"/&gt;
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
@XmlType(name = "OUTPUT_ASSEMBLY_CONFIG", propOrder = {
    "u16InstanceNumber",
    "consumption",
    "bUseStatusWord",
    "sEndianess",
    "virtualModuleList"
})
public class OUTPUTASSEMBLYCONFIG {

    // This has the same shape as INPUTASSEMBLYCONFIG, but Consumption takes the place of
    // Production and bUseStatusWord takes the place of bRunIdle. The module list type also
    // differs, so instances of the two classes cannot stand in for each other. Output order
    // follows propOrder.
    @XmlElement(required = true)
    protected INT16UDC u16InstanceNumber;
    // This is the only optional element (minOccurs 0). Null means the element is omitted on output
    // and was absent on input.
    @XmlElement(name = "Consumption")
    protected EIPPRODUCTIONCONSUMPTION consumption;
    // The tag is taken from the field name. Renaming the field changes the XML it reads and
    // writes.
    @XmlElement(required = true)
    protected EIPBOOLEAN bUseStatusWord;
    @XmlElement(required = true)
    protected StringDC sEndianess;
    // The explicit name gives the tag its leading capital. The type EIPOUTPUTMODULELIST is not the
    // input-side list type.
    @XmlElement(name = "VirtualModuleList", required = true)
    protected EIPOUTPUTMODULELIST virtualModuleList;
    // Kept as a plain string. Nothing here checks its content.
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
     * Ruft den Wert der consumption-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public EIPPRODUCTIONCONSUMPTION getConsumption() {
        // Can return null, because the element is optional. Callers must check before
        // dereferencing.
        return consumption;
    }

    /**
     * Legt den Wert der consumption-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPPRODUCTIONCONSUMPTION }
     *     
     */
    public void setConsumption(EIPPRODUCTIONCONSUMPTION value) {
        this.consumption = value;
    }

    /**
     * Ruft den Wert der bUseStatusWord-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public EIPBOOLEAN getBUseStatusWord() {
        return bUseStatusWord;
    }

    /**
     * Legt den Wert der bUseStatusWord-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPBOOLEAN }
     *     
     */
    public void setBUseStatusWord(EIPBOOLEAN value) {
        this.bUseStatusWord = value;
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
        // The content is passed through as given, with no validation.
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
     *     {@link EIPOUTPUTMODULELIST }
     *     
     */
    public EIPOUTPUTMODULELIST getVirtualModuleList() {
        // Null until set or unmarshalled, despite being required.
        return virtualModuleList;
    }

    /**
     * Legt den Wert der virtualModuleList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPOUTPUTMODULELIST }
     *     
     */
    public void setVirtualModuleList(EIPOUTPUTMODULELIST value) {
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
