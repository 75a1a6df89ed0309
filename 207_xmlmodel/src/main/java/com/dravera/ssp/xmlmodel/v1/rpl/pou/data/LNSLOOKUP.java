package com.dravera.ssp.xmlmodel.v1.rpl.pou.data;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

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
 * <p>Java class for LNSLOOKUP complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LNSLOOKUP">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pouTypeName" type="t_String" minOccurs="0"/>
 *         &lt;element name="LNSNODELIST" type="LNSNODELIST" minOccurs="0"/>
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
@XmlType(name = "LNSLOOKUP", propOrder = {
    "pouTypeName",
    "lnsnodelist"
})
public class LNSLOOKUP {

    // With no annotation, this is still bound through field access as an optional element named
    // pouTypeName. It is null when absent.
    protected StringDC pouTypeName;
    // Optional. When absent this is null, so code walking the node tree must check it first.
    @XmlElement(name = "LNSNODELIST")
    protected LNSNODELIST lnsnodelist;
    // Optional. It is null when absent and not written when null.
    @XmlAttribute(name = "fsst")
    protected String fsst;

    /**
     * Gets the value of the pouTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getPouTypeName() {
        return pouTypeName;
    }

    /**
     * Sets the value of the pouTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setPouTypeName(StringDC value) {
        this.pouTypeName = value;
    }

    /**
     * Gets the value of the lnsnodelist property.
     * 
     * @return
     *     possible object is
     *     {@link LNSNODELIST }
     *     
     */
    public LNSNODELIST getLNSNODELIST() {
        return lnsnodelist;
    }

    /**
     * Sets the value of the lnsnodelist property.
     * 
     * @param value
     *     allowed object is
     *     {@link LNSNODELIST }
     *     
     */
    public void setLNSNODELIST(LNSNODELIST value) {
        this.lnsnodelist = value;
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
