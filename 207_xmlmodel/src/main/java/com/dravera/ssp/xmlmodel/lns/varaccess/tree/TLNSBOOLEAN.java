package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Schema type TLNS_BOOLEAN. The boolean is the element's text content, and fsst is carried as an
 * attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLNS_BOOLEAN", propOrder = {
	    "value"
	})
	public class TLNSBOOLEAN {

	    // A primitive, so an unset value reads false. With @XmlValue present, only attributes may
	    // be mapped beside it, never child elements.
	    @XmlValue
	    protected boolean value;
	    @XmlAttribute(required = true)
	    protected String fsst;

	    /**
	     * Ruft den Wert der value-Eigenschaft ab.
	     * 
	     */
	    public boolean isValue() {
	        return value;
	    }

	    /**
	     * Legt den Wert der value-Eigenschaft fest.
	     * 
	     */
	    public void setValue(boolean value) {
	        this.value = value;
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
