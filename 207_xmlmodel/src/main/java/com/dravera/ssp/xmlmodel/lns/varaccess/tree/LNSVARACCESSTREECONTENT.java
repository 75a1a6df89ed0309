package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element LNS_VAR_ACCESS_TREE_CONTENT with an anonymous type (name ""). FIELD access binds
 * the fields directly, so the getters and setters play no part in how the XML is read or written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	    "lnsConfigID",
	    "tVarAccessRootNode"
	})
	@XmlRootElement(name = "LNS_VAR_ACCESS_TREE_CONTENT")
	public class LNSVARACCESSTREECONTENT {

	    // The XML element name is fixed as LNSConfigID. The field name must still match its
	    // propOrder entry, or building the JAXB context fails.
	    @XmlElement(name = "LNSConfigID", required = true)
	    protected SSPTSSPIDDC lnsConfigID;
	    // No name is given, so the element is named after the field, and renaming the field
	    // changes the XML. Its position in propOrder puts it after LNSConfigID.
	    @XmlElement(required = true)
	    protected TVARACCESSNODETYPE tVarAccessRootNode;
	    // This is an attribute, so it is correctly left out of propOrder. required only shapes the
	    // schema; a null value is simply not written.
	    @XmlAttribute(required = true)
	    protected String fsst;

	    /**
	     * Ruft den Wert der lnsConfigID-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link SSPTSSPIDDC }
	     *     
	     */
	    public SSPTSSPIDDC getLNSConfigID() {
	        return lnsConfigID;
	    }

	    /**
	     * Legt den Wert der lnsConfigID-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link SSPTSSPIDDC }
	     *     
	     */
	    public void setLNSConfigID(SSPTSSPIDDC value) {
	        this.lnsConfigID = value;
	    }

	    /**
	     * Ruft den Wert der tVarAccessRootNode-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link TVARACCESSNODETYPE }
	     *     
	     */
	    public TVARACCESSNODETYPE getTVarAccessRootNode() {
	        return tVarAccessRootNode;
	    }

	    /**
	     * Legt den Wert der tVarAccessRootNode-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link TVARACCESSNODETYPE }
	     *     
	     */
	    public void setTVarAccessRootNode(TVARACCESSNODETYPE value) {
	        this.tVarAccessRootNode = value;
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
