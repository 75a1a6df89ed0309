package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für TMODBUS_GLOBAL_RM_COMBINED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_GLOBAL_RM_COMBINED", propOrder = {
	"tModbusMappingTable"
})
public class TMODBUSGLOBALRMCOMBINED {

	// This single required element is null if it is missing from the input. A null value is left
	// out when marshalling.
	@XmlElement(required = true)
	protected TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable;
	// A missing fsst attribute reads as null without schema validation.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tModbusMappingTable-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TMODBUSMAPPINGTABLERMEXTENDED }
	 *     
	 */
	public TMODBUSMAPPINGTABLERMEXTENDED getTModbusMappingTable() {
		// Returns the held table itself, so changes made through it modify this object.
		return tModbusMappingTable;
	}

	/**
	 * Legt den Wert der tModbusMappingTable-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TMODBUSMAPPINGTABLERMEXTENDED }
	 *     
	 */
	public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED value) {
		this.tModbusMappingTable = value;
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
