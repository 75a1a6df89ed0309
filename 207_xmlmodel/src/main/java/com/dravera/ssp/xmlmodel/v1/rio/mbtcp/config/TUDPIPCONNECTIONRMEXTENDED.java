package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TUDP_IP_CONNECTION_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUDP_IP_CONNECTION_RM_EXTENDED", propOrder = { "tIpConnection" })
public class TUDPIPCONNECTIONRMEXTENDED {

	// Unlike TTCPIPCONNECTIONRMEXTENDED, this type holds only tIpConnection and has no TCP part.
	// The getter returns the stored instance itself.
	@XmlElement(required = true)
	protected TIPCONNECTIONRMEXTENDED tIpConnection;
	// Required in the schema only; a null value is omitted on output.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tIpConnection-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TIPCONNECTIONRMEXTENDED }
	 * 
	 */
	public TIPCONNECTIONRMEXTENDED getTIpConnection() {
		return tIpConnection;
	}

	/**
	 * Legt den Wert der tIpConnection-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TIPCONNECTIONRMEXTENDED }
	 * @see TIPCONNECTIONRMEXTENDED
	 */
	public void setTIpConnection(TIPCONNECTIONRMEXTENDED value) {
		this.tIpConnection = value;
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
