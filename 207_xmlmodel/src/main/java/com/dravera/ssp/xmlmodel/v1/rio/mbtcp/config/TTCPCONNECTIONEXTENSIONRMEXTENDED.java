package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TTCP_CONNECTION_EXTENSION_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_CONNECTION_EXTENSION_RM_EXTENDED", propOrder = { "tKeepAliveParameters", "bIsServer" })
public class TTCPCONNECTIONEXTENSIONRMEXTENDED {

	// propOrder writes tKeepAliveParameters before bIsServer whatever the field order here. Both
	// lists must change together.
	@XmlElement(required = true)
	protected TTCPKEEPALIVERMBASIC tKeepAliveParameters;
	// The default "true" applies only to an element that is present but empty. A missing element,
	// or an instance made with new, leaves this field null, not true.
	@XmlElement(required = true, defaultValue = "true")
	protected TBOOLEANRM bIsServer;
	// Required in the schema only; the setter accepts null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tKeepAliveParameters-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TTCPKEEPALIVERMBASIC }
	 * 
	 */
	public TTCPKEEPALIVERMBASIC getTKeepAliveParameters() {
		return tKeepAliveParameters;
	}

	/**
	 * Legt den Wert der tKeepAliveParameters-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TTCPKEEPALIVERMBASIC }
	 * @see TTCPKEEPALIVERMBASIC
	 */
	public void setTKeepAliveParameters(TTCPKEEPALIVERMBASIC value) {
		this.tKeepAliveParameters = value;
	}

	/**
	 * Ruft den Wert der bIsServer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TBOOLEANRM }
	 * 
	 */
	public TBOOLEANRM getBIsServer() {
		return bIsServer;
	}

	/**
	 * Legt den Wert der bIsServer-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TBOOLEANRM }
	 * @see TBOOLEANRM
	 */
	public void setBIsServer(TBOOLEANRM value) {
		this.bIsServer = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
