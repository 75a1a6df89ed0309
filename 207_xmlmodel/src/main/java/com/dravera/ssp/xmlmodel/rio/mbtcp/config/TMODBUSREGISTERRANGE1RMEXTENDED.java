package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring Modbus read only registers
 * 
 * <p>Java-Klasse für TMODBUS_REGISTER_RANGE_1_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_1_RM_EXTENDED", propOrder = {
	"atConsumptionList"
})
public class TMODBUSREGISTERRANGE1RMEXTENDED {

	// This range holds only a consumption list, of the same type as range 0's lists. It is
	// required, but null if absent.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
	// A missing fsst attribute reads as null unless schema validation is enabled.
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
		// Returns the stored list reference, so changes through it affect this object.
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
