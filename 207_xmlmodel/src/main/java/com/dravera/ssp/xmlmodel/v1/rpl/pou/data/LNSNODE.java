package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * LNS data - structure format
 * 
 * 
 * <p>Java class for LNSNODE complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LNSNODE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="stName" type="t_String"/>
 *         &lt;element name="u32NoDescriptor" type="t_INT32UDC" minOccurs="0"/>
 *         &lt;element name="ARRAY_INFO" type="LNS_ARRAY" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="CHILD_NODES" type="LNSNODELIST" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LNSNODE", propOrder = {
    "stName",
    "u32NoDescriptor",
    "arrayinfo",
    "childnodes"
})
public class LNSNODE {

    // The only element this type requires. A missing stName still leaves the field null unless a
    // schema is set for validation.
    @XmlElement(required = true)
    protected StringDC stName;
    // With no annotation, this is still bound through field access as an optional element named
    // after the field.
    protected INT32UDC u32NoDescriptor;
    // Optional and repeatable. The list keeps the document order of the ARRAY_INFO elements.
    @XmlElement(name = "ARRAY_INFO")
    protected List<LNSARRAY> arrayinfo;
    // This makes the structure recursive: LNSNODE holds LNSNODELIST, which holds LNSNODE. Null
    // means the node has no children. Depth is limited only by the document, so a recursive walk
    // uses one stack frame per level.
    @XmlElement(name = "CHILD_NODES")
    protected LNSNODELIST childnodes;
    // Optional. It is null when absent and not written when null.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Gets the value of the stName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getStName() {
        return stName;
    }

    /**
     * Sets the value of the stName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setStName(StringDC value) {
        this.stName = value;
    }

    /**
     * Gets the value of the u32NoDescriptor property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32NoDescriptor() {
        return u32NoDescriptor;
    }

    /**
     * Sets the value of the u32NoDescriptor property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32NoDescriptor(INT32UDC value) {
        this.u32NoDescriptor = value;
    }

    /**
     * Gets the value of the arrayinfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arrayinfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getARRAYINFO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LNSARRAY }
     * 
     * 
     */
    public List<LNSARRAY> getARRAYINFO() {
        // Created on first access so callers never get null. Changes to the returned list change
        // this node.
        if (arrayinfo == null) {
            arrayinfo = new ArrayList<LNSARRAY>();
        }
        return this.arrayinfo;
    }

    /**
     * Gets the value of the childnodes property.
     * 
     * @return
     *     possible object is
     *     {@link LNSNODELIST }
     *     
     */
    public LNSNODELIST getCHILDNODES() {
        return childnodes;
    }

    /**
     * Sets the value of the childnodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link LNSNODELIST }
     *     
     */
    public void setCHILDNODES(LNSNODELIST value) {
        this.childnodes = value;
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
