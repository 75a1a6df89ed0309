package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TGLOBAL_CONFIGURATION_RM_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TGLOBAL_CONFIGURATION_RM_COMBINED", propOrder = {
	"tSystemGlobal",
	"tModbusGlobal"
})
public class TGLOBALCONFIGURATIONRMCOMBINED {

	// Elements are written in propOrder sequence, with the system block before the Modbus block.
	// Reordering that list changes the XML output.
	@XmlElement(required = true)
	protected TSYSTEMGLOBALRMCOMBINED tSystemGlobal;
	// Required only in the schema: a missing element unmarshals as null. A null field is left out
	// of the marshalled XML.
	@XmlElement(required = true)
	protected TMODBUSGLOBALRMCOMBINED tModbusGlobal;
	// A missing fsst attribute reads as null unless the unmarshaller validates against a schema.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tSystemGlobal-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TSYSTEMGLOBALRMCOMBINED }
	 *     
	 */
	public TSYSTEMGLOBALRMCOMBINED getTSystemGlobal() {
		// Returns the held object itself, not a copy, so edits through it change this
		// configuration.
		return tSystemGlobal;
	}

	/**
	 * Legt den Wert der tSystemGlobal-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TSYSTEMGLOBALRMCOMBINED }
	 *     
	 */
	public void setTSystemGlobal(TSYSTEMGLOBALRMCOMBINED value) {
		this.tSystemGlobal = value;
	}

	/**
	 * Ruft den Wert der tModbusGlobal-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSGLOBALRMCOMBINED }
	 *     
	 */
	public TMODBUSGLOBALRMCOMBINED getTModbusGlobal() {
		return tModbusGlobal;
	}

	/**
	 * Legt den Wert der tModbusGlobal-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSGLOBALRMCOMBINED }
	 *     
	 */
	public void setTModbusGlobal(TMODBUSGLOBALRMCOMBINED value) {
		this.tModbusGlobal = value;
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
