package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer TTCP_IP_CONNECTION_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTCP_IP_CONNECTION_RM_EXTENDED", propOrder = { "tIpConnection", "tTcpConnection" })
public class TTCPIPCONNECTIONRMEXTENDED {

	// TUDPIPCONNECTIONRMEXTENDED also uses this type, on its own. This class adds tTcpConnection
	// after it, in the order propOrder sets. The setters store references, so one instance shared
	// between two parents shows edits in both.
	@XmlElement(required = true)
	protected TIPCONNECTIONRMEXTENDED tIpConnection;
	@XmlElement(required = true)
	protected TTCPCONNECTIONEXTENSIONRMEXTENDED tTcpConnection;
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
	 * Ruft den Wert der tTcpConnection-Eigenschaft ab.
	 * 
	 * @return possible object is {@link TTCPCONNECTIONEXTENSIONRMEXTENDED }
	 * 
	 */
	public TTCPCONNECTIONEXTENSIONRMEXTENDED getTTcpConnection() {
		return tTcpConnection;
	}

	/**
	 * Legt den Wert der tTcpConnection-Eigenschaft fest.
	 * 
	 * @param value allowed object is {@link TTCPCONNECTIONEXTENSIONRMEXTENDED }
	 * @see TTCPCONNECTIONEXTENSIONRMEXTENDED
	 */
	public void setTTcpConnection(TTCPCONNECTIONEXTENSIONRMEXTENDED value) {
		this.tTcpConnection = value;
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
