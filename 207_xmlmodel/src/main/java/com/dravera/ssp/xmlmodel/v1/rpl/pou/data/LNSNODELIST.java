package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * LNS data - hierarchy of structures in POU
 * 
 * 
 * <p>Java class for LNSNODELIST complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LNSNODELIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LNSNODE" type="LNSNODE" maxOccurs="unbounded"/>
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
@XmlType(name = "LNSNODELIST", propOrder = {
    "lnsnode"
})
public class LNSNODELIST {

    // The schema asks for at least one LNSNODE. An empty list marshals to an LNSNODELIST element
    // with no children, because nothing here enforces the minimum.
    @XmlElement(name = "LNSNODE", required = true)
    protected List<LNSNODE> lnsnode;
    // Optional. It is null when absent and not written when null.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Gets the value of the lnsnode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lnsnode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLNSNODE().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LNSNODE }
     * 
     * 
     */
    public List<LNSNODE> getLNSNODE() {
        // Created on first access so callers never get null. The stored list is returned, not a
        // copy.
        if (lnsnode == null) {
            lnsnode = new ArrayList<LNSNODE>();
        }
        return this.lnsnode;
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
