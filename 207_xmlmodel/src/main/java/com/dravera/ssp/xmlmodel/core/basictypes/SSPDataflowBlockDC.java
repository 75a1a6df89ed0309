package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaklasse für SSPDataflowBlock_DC complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="SSPDataflowBlock_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ConsumptionList" type="SSPConsumptionList_DC"/&gt;
 *         &lt;element name="ProductionList" type="SSPProductionList_DC"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="alignment" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
 *       &lt;attribute name="endianes" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDataflowBlock_DC", propOrder = {
        "consumptionList",
        "productionList"
})
public class SSPDataflowBlockDC {

    // Both lists are required and are written with ConsumptionList first. A null reference drops
    // that element from the output.
    @XmlElement(name = "ConsumptionList", required = true)
    protected SSPConsumptionListDC consumptionList;
    @XmlElement(name = "ProductionList", required = true)
    protected SSPProductionListDC productionList;
    // fsst is not written while null, even though the schema requires it.
    @XmlAttribute(required = true)
    protected String fsst;
    // Long wrappers rather than long let an absent attribute read as null and stay unwritten; a
    // primitive would always write 0.
    @XmlAttribute
    protected Long alignment;
    // The attribute name is spelled endianes in the XML. No explicit name is given, so renaming
    // the field renames the attribute too.
    @XmlAttribute
    protected Long endianes;

    /**
     * Ruft den Wert der consumptionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPConsumptionListDC }
     *     
     */
    public SSPConsumptionListDC getConsumptionList() {
        return consumptionList;
    }

    /**
     * Legt den Wert der consumptionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPConsumptionListDC }
     *     
     */
    public void setConsumptionList(SSPConsumptionListDC value) {
        this.consumptionList = value;
    }

    /**
     * Ruft den Wert der productionList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SSPProductionListDC }
     *     
     */
    public SSPProductionListDC getProductionList() {
        return productionList;
    }

    /**
     * Legt den Wert der productionList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPProductionListDC }
     *     
     */
    public void setProductionList(SSPProductionListDC value) {
        this.productionList = value;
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

    /**
     * Ruft den Wert der alignment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAlignment() {
        // Returns null when the attribute was absent, and unboxing that directly into a long
        // throws NullPointerException.
        return alignment;
    }

    /**
     * Legt den Wert der alignment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAlignment(Long value) {
        this.alignment = value;
    }

    /**
     * Ruft den Wert der endianes-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getEndianes() {
        return endianes;
    }

    /**
     * Legt den Wert der endianes-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setEndianes(Long value) {
        this.endianes = value;
    }

}
