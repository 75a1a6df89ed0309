package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring a TCP or UDP Modbus receiving connection.
 * 
 * <p>Java-Klasse für TIP_CONNECTION_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIP_CONNECTION_RM_EXTENDED", propOrder = {
	"tipAddress",
	"u16LocalPort",
	"tCommunicationPartner",
	"bBroadcastReceptionEnabled",
	"tMulticast",
	"bLoopbackReceptionEnabled"
})
public class TIPCONNECTIONRMEXTENDED {

	// Same mapping as the partner class: field tipAddress, element tIPAddress. The address uses
	// the same type in both places.
	@XmlElement(name = "tIPAddress", required = true)
	protected TIPADDRESSRMBASIC tipAddress;
	// The default of 0 fills only a present, empty element. A missing element leaves the local
	// port null.
	@XmlElement(required = true, defaultValue = "0")
	protected INT16UST u16LocalPort;
	// The partner is a nested object with its own address, port and fsst attribute. The setter
	// stores the given reference without copying it.
	@XmlElement(required = true)
	protected TIPCOMMPARTNERRMBASIC tCommunicationPartner;
	// An absent element leaves this null rather than false, so readers must handle null separately
	// from a false value.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bBroadcastReceptionEnabled;
	// Required, but it has no default. This field is null whenever the element is missing and it
	// has not been set.
	@XmlElement(required = true)
	protected TMULTICASTLISTENRMEXTENDED tMulticast;
	// Loopback follows the same null-versus-false rule as broadcast. Per propOrder it is the last
	// of the six elements written.
	@XmlElement(required = true, defaultValue = "false")
	protected TBOOLEANRM bLoopbackReceptionEnabled;
	// A missing fsst attribute unmarshals as null unless schema validation is enabled.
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
	 * Ruft den Wert der u16LocalPort-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link INT16UST }
	 *     
	 */
	public INT16UST getU16LocalPort() {
		return u16LocalPort;
	}

	/**
	 * Legt den Wert der u16LocalPort-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link INT16UST }
	 *     
	 */
	public void setU16LocalPort(INT16UST value) {
		this.u16LocalPort = value;
	}

	/**
	 * Ruft den Wert der tCommunicationPartner-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TIPCOMMPARTNERRMBASIC }
	 *     
	 */
	public TIPCOMMPARTNERRMBASIC getTCommunicationPartner() {
		return tCommunicationPartner;
	}

	/**
	 * Legt den Wert der tCommunicationPartner-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TIPCOMMPARTNERRMBASIC }
	 *     
	 */
	public void setTCommunicationPartner(TIPCOMMPARTNERRMBASIC value) {
		this.tCommunicationPartner = value;
	}

	/**
	 * Ruft den Wert der bBroadcastReceptionEnabled-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TBOOLEANRM }
	 *     
	 */
	public TBOOLEANRM getBBroadcastReceptionEnabled() {
		// Returns null when the element was absent. Do not treat that result as false without
		// checking.
		return bBroadcastReceptionEnabled;
	}

	/**
	 * Legt den Wert der bBroadcastReceptionEnabled-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TBOOLEANRM }
	 *     
	 */
	public void setBBroadcastReceptionEnabled(TBOOLEANRM value) {
		this.bBroadcastReceptionEnabled = value;
	}

	/**
	 * Ruft den Wert der tMulticast-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMULTICASTLISTENRMEXTENDED }
	 *     
	 */
	public TMULTICASTLISTENRMEXTENDED getTMulticast() {
		return tMulticast;
	}

	/**
	 * Legt den Wert der tMulticast-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMULTICASTLISTENRMEXTENDED }
	 *     
	 */
	public void setTMulticast(TMULTICASTLISTENRMEXTENDED value) {
		this.tMulticast = value;
	}

	/**
	 * Ruft den Wert der bLoopbackReceptionEnabled-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TBOOLEANRM }
	 *     
	 */
	public TBOOLEANRM getBLoopbackReceptionEnabled() {
		return bLoopbackReceptionEnabled;
	}

	/**
	 * Legt den Wert der bLoopbackReceptionEnabled-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TBOOLEANRM }
	 *     
	 */
	public void setBLoopbackReceptionEnabled(TBOOLEANRM value) {
		this.bLoopbackReceptionEnabled = value;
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
