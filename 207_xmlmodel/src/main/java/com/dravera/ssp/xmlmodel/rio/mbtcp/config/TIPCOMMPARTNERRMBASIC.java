package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring the IP communication partner
 * 
 * <p>Java-Klasse für TIP_COMM_PARTNER_RM_BASIC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_COMM_PARTNER_RM_BASIC", propOrder = {
	"tipAddress",
	"u16Port"
})
public class TIPCOMMPARTNERRMBASIC {

	// The Java field is tipAddress but the XML element is tIPAddress. propOrder refers to the
	// field name, so renaming the field means updating that list.
	@XmlElement(name = "tIPAddress", required = true)
	protected TIPADDRESSRMBASIC tipAddress;
	// The default of 0 applies only to an element that is present but empty. When the element is
	// absent the port stays null.
	@XmlElement(required = true, defaultValue = "0")
	protected INT16UST u16Port;
	// Required only in the schema. A missing attribute unmarshals as null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tipAddress-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TIPADDRESSRMBASIC }
	 *     
	 */
	public TIPADDRESSRMBASIC getTIPAddress() {
		return tipAddress;
	}

	/**
	 * Legt den Wert der tipAddress-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TIPADDRESSRMBASIC }
	 *     
	 */
	public void setTIPAddress(TIPADDRESSRMBASIC value) {
		this.tipAddress = value;
	}

	/**
	 * Ruft den Wert der u16Port-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT16UST }
	 *     
	 */
	public INT16UST getU16Port() {
		return u16Port;
	}

	/**
	 * Legt den Wert der u16Port-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT16UST }
	 *     
	 */
	public void setU16Port(INT16UST value) {
		this.u16Port = value;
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
