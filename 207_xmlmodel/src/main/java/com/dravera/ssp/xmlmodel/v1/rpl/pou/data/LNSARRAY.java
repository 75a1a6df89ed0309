package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * LNS data - description of single array hierarchie in structure
 * 
 * 
 * <p>Java class for LNS_ARRAY complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LNS_ARRAY">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32NoDescriptor" type="t_INT32UDC" minOccurs="0"/>
 *         &lt;element name="RANGE" type="LNS_RANGE" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "LNS_ARRAY", propOrder = {
    "u32NoDescriptor",
    "range"
})
public class LNSARRAY {

    // Even without an annotation, field access binds this as an optional element named after the
    // field. It is null when u32NoDescriptor is absent.
    protected INT32UDC u32NoDescriptor;
    // Optional and repeatable. The order of RANGE elements in the document is kept in the list.
    @XmlElement(name = "RANGE")
    protected List<LNSRANGE> range;
    // Optional here, unlike the fsst attributes of the pou.code types. It is null when absent and
    // not written when null.
    @XmlAttribute(name = "fsst")
    protected String fsst;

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
     * Gets the value of the range property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the range property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRANGE().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LNSRANGE }
     * 
     * 
     */
    public List<LNSRANGE> getRANGE() {
        // Created on first access so callers never get null. The stored list is returned, so
        // changes to it change this object.
        if (range == null) {
            range = new ArrayList<LNSRANGE>();
        }
        return this.range;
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
