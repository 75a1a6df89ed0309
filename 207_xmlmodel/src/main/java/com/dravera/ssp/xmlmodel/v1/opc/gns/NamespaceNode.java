package com.dravera.ssp.xmlmodel.v1.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für NamespaceNode complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="NamespaceNode">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NodeName" type="{}String_Complex"/>
 *         &lt;element name="IsNotBrowsable" type="{}String_Complex" minOccurs="0"/>
 *         &lt;element name="DynamicInfo" type="{}DynamicInfo" minOccurs="0"/>
 *         &lt;element name="LNSAccessString" type="{}String_Complex" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ServiceType" type="{}String_Complex" minOccurs="0"/>
 *         &lt;element name="IEC61131Type" type="{}String_Complex" minOccurs="0"/>
 *         &lt;element name="SubNamespaceNode" type="{}NamespaceNode" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "NamespaceNode", propOrder = {
    "nodeName",
    "isNotBrowsable",
    "dynamicInfo",
    "lnsAccessString",
    "serviceType",
    "iec61131Type",
    "subNamespaceNode"
})
public class NamespaceNode {

    // NodeName is the only required element. Every other element may be absent, leaving its field
    // null or its list empty.
    @XmlElement(name = "NodeName", required = true)
    protected StringDC nodeName;
    @XmlElement(name = "IsNotBrowsable")
    protected StringDC isNotBrowsable;
    @XmlElement(name = "DynamicInfo")
    protected DynamicInfo dynamicInfo;
    // Each list item is written as its own LNSAccessString element. propOrder places them after
    // DynamicInfo and before ServiceType.
    @XmlElement(name = "LNSAccessString")
    protected List<StringDC> lnsAccessString;
    @XmlElement(name = "ServiceType")
    protected StringDC serviceType;
    @XmlElement(name = "IEC61131Type")
    protected StringDC iec61131Type;
    // Nodes nest recursively through this list, so tree depth follows the input document. Code
    // that walks the tree must handle nodes with no children.
    @XmlElement(name = "SubNamespaceNode")
    protected List<NamespaceNode> subNamespaceNode;
    @XmlAttribute(required = true)
    protected String fsst;

    /**
     * Ruft den Wert der nodeName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getNodeName() {
        return nodeName;
    }

    /**
     * Legt den Wert der nodeName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setNodeName(StringDC value) {
        this.nodeName = value;
    }

    /**
     * Ruft den Wert der isNotBrowsable-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getIsNotBrowsable() {
        // This returns null when the element is absent. It is a StringDC, not a boolean, so any
        // meaning comes from its content or presence.
        return isNotBrowsable;
    }

    /**
     * Legt den Wert der isNotBrowsable-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setIsNotBrowsable(StringDC value) {
        this.isNotBrowsable = value;
    }

    /**
     * Ruft den Wert der dynamicInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DynamicInfo }
     *     
     */
    public DynamicInfo getDynamicInfo() {
        // This returns null if the node has no DynamicInfo element.
        return dynamicInfo;
    }

    /**
     * Legt den Wert der dynamicInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DynamicInfo }
     *     
     */
    public void setDynamicInfo(DynamicInfo value) {
        this.dynamicInfo = value;
    }

    /**
     * Gets the value of the lnsAccessString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lnsAccessString property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLNSAccessString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringDC }
     * 
     * 
     */
    public List<StringDC> getLNSAccessString() {
        // The list is created on first access, so callers can add items even when no element was
        // read.
        if (lnsAccessString == null) {
            lnsAccessString = new ArrayList<StringDC>();
        }
        // This is the live list; items added here are marshalled in list order.
        return this.lnsAccessString;
    }

    /**
     * Ruft den Wert der serviceType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getServiceType() {
        return serviceType;
    }

    /**
     * Legt den Wert der serviceType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setServiceType(StringDC value) {
        this.serviceType = value;
    }

    /**
     * Ruft den Wert der iec61131Type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getIEC61131Type() {
        return iec61131Type;
    }

    /**
     * Legt den Wert der iec61131Type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setIEC61131Type(StringDC value) {
        this.iec61131Type = value;
    }

    /**
     * Gets the value of the subNamespaceNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subNamespaceNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubNamespaceNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NamespaceNode }
     * 
     * 
     */
    public List<NamespaceNode> getSubNamespaceNode() {
        // The list is created on first access, so leaf nodes return an empty list instead of null.
        if (subNamespaceNode == null) {
            subNamespaceNode = new ArrayList<NamespaceNode>();
        }
        // This is the live list, and changes alter the tree written on marshal. The same node
        // object added twice is written twice.
        return this.subNamespaceNode;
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
