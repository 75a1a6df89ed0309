package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Four children are written in propOrder order, and fsst is a required attribute. New instances
 * leave every field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLNS_VARIABLE_DATA", propOrder = {
	    "bAccessInfoIsNextBrowseLnsEncodedId",
	    "au8AccessInformation",
	    "eVariableType",
	    "eVariableAccessMode"
	})
	public class TLNSVARIABLEDATA {

	    // This is held as TLNSBOOLEAN rather than a primitive, so it carries its own fsst
	    // attribute. It can also be null, in which case the element is omitted.
	    @XmlElement(required = true)
	    protected TLNSBOOLEAN bAccessInfoIsNextBrowseLnsEncodedId;
	    // Uses TLNSHEXBINARY, listed in ObjectFactory, rather than the core HexBinaryDC.
	    @XmlElement(required = true)
	    protected TLNSHEXBINARY au8AccessInformation;
	    // The type comes from the core basictypes package. It is marshalled through the mapping
	    // declared there.
	    @XmlElement(required = true)
	    protected SSPTypesIEC61131DC eVariableType;
	    // The enum is written as its constant name, for example READONLY. A null value means the
	    // element is omitted.
	    @XmlElement(required = true)
	    protected TLNSVARIABLEACCESSMODE eVariableAccessMode;
	    @XmlAttribute(required = true)
	    protected String fsst;

	    /**
	     * Ruft den Wert der bAccessInfoIsNextBrowseLnsEncodedId-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link TLNSBOOLEAN }
	     *     
	     */
	    public TLNSBOOLEAN getBAccessInfoIsNextBrowseLnsEncodedId() {
	        return bAccessInfoIsNextBrowseLnsEncodedId;
	    }

	    /**
	     * Legt den Wert der bAccessInfoIsNextBrowseLnsEncodedId-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link TLNSBOOLEAN }
	     *     
	     */
	    public void setBAccessInfoIsNextBrowseLnsEncodedId(TLNSBOOLEAN value) {
	        this.bAccessInfoIsNextBrowseLnsEncodedId = value;
	    }

	    /**
	     * Ruft den Wert der au8AccessInformation-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link TLNSHEXBINARY }
	     *     
	     */
	    public TLNSHEXBINARY getAu8AccessInformation() {
	        return au8AccessInformation;
	    }

	    /**
	     * Legt den Wert der au8AccessInformation-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link TLNSHEXBINARY }
	     *     
	     */
	    public void setAu8AccessInformation(TLNSHEXBINARY value) {
	        this.au8AccessInformation = value;
	    }

	    /**
	     * Ruft den Wert der eVariableType-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link SSPTypesIEC61131DC }
	     *     
	     */
	    public SSPTypesIEC61131DC getEVariableType() {
	        return eVariableType;
	    }

	    /**
	     * Legt den Wert der eVariableType-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link SSPTypesIEC61131DC }
	     *     
	     */
	    public void setEVariableType(SSPTypesIEC61131DC value) {
	        this.eVariableType = value;
	    }

	    /**
	     * Ruft den Wert der eVariableAccessMode-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link TLNSVARIABLEACCESSMODE }
	     *     
	     */
	    public TLNSVARIABLEACCESSMODE getEVariableAccessMode() {
	        return eVariableAccessMode;
	    }

	    /**
	     * Legt den Wert der eVariableAccessMode-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link TLNSVARIABLEACCESSMODE }
	     *     
	     */
	    public void setEVariableAccessMode(TLNSVARIABLEACCESSMODE value) {
	        this.eVariableAccessMode = value;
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
