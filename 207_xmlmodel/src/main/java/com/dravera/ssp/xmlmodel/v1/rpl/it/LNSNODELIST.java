package com.dravera.ssp.xmlmodel.v1.rpl.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LNSNODELIST complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="LNSNODELIST"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}LNSNODE" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LNSNODELIST", propOrder = {
    "lnsnode"
})
public class LNSNODELIST {

    // The schema asks for at least one LNSNODE, but this list may be null or empty. Both marshal
    // as no LNSNODE elements at all, which a validating reader would reject.
    @XmlElement(name = "LNSNODE", required = true)
    protected List<LNSNODE> lnsnode;
    // This attribute is optional. A null value means fsst is left out when marshalling.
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
        // The list is created on first access, so callers never get null. The stored list itself
        // is returned, so adding to or removing from it changes this object directly.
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
