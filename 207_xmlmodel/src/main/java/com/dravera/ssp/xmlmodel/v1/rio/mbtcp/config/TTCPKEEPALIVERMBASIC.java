package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TTCP_KEEPALIVE_RM_BASIC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_KEEPALIVE_RM_BASIC", propOrder = { "bKeepAliveEnabled", "u32KeepAliveTimeout",
		"u32KeepAliveInterval" })
public class TTCPKEEPALIVERMBASIC {

	// The defaults false, 0 and 0 fill only elements that are present with empty content. An
	// instance made with new has all three fields null. Output order follows propOrder:
	// bKeepAliveEnabled, then u32KeepAliveTimeout, then u32KeepAliveInterval.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bKeepAliveEnabled;
	// Nothing here ties the timeout or the interval to bKeepAliveEnabled. Both are stored and
	// written even when it is false.
	@XmlElement(required = true, defaultValue = "0")
	protected INT32UST u32KeepAliveTimeout;
	@XmlElement(required = true, defaultValue = "0")
	protected INT32UST u32KeepAliveInterval;
	// Required in the schema only; the setter accepts null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der bKeepAliveEnabled-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TBOOLEANRM }
	 * 
	 */
	public TBOOLEANRM getBKeepAliveEnabled() {
		return bKeepAliveEnabled;
	}

	/**
	 * Legt den Wert der bKeepAliveEnabled-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TBOOLEANRM }
	 * @see TBOOLEANRM
	 */
	public void setBKeepAliveEnabled(TBOOLEANRM value) {
		this.bKeepAliveEnabled = value;
	}

	/**
	 * Ruft den Wert der u32KeepAliveTimeout-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UST }
	 * 
	 */
	public INT32UST getU32KeepAliveTimeout() {
		return u32KeepAliveTimeout;
	}

	/**
	 * Legt den Wert der u32KeepAliveTimeout-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link INT32UST }
	 * @see INT32UST
	 */
	public void setU32KeepAliveTimeout(INT32UST value) {
		this.u32KeepAliveTimeout = value;
	}

	/**
	 * Ruft den Wert der u32KeepAliveInterval-Eigenschaft ab.
	 * 
	 * @return possible object is {@link INT32UST }
	 * 
	 */
	public INT32UST getU32KeepAliveInterval() {
		return u32KeepAliveInterval;
	}

	/**
	 * Legt den Wert der u32KeepAliveInterval-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link INT32UST }
	 * @see INT32UST
	 */
	public void setU32KeepAliveInterval(INT32UST value) {
		this.u32KeepAliveInterval = value;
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
