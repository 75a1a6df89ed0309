package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Modbus read write registers
 * 
 * <p>Java-Klasse für TMODBUS_REGISTER_RANGE_3_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_3_RM_EXTENDED", propOrder = {
	"atConsumptionList"
})
public class TMODBUSREGISTERRANGE3RMEXTENDED {

	// Like range 1, this range carries only a consumption list. The element is required, but it
	// unmarshals as null when missing.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
	// Required only in the schema. A missing attribute unmarshals as null.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der atConsumptionList-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 *     
	 */
	public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
		// Returns the held reference directly, so callers share the same list object.
		return atConsumptionList;
	}

	/**
	 * Legt den Wert der atConsumptionList-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 *     
	 */
	public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
		this.atConsumptionList = value;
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
