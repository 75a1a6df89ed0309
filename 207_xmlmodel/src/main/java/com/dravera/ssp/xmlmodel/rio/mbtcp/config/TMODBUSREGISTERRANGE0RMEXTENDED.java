package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for declaring Modbus open registers
 * 
 * <p>Java-Klasse für TMODBUS_REGISTER_RANGE_0_RM_EXTENDED complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_0_RM_EXTENDED", propOrder = {
	"atProductionList",
	"atConsumptionList"
})
public class TMODBUSREGISTERRANGE0RMEXTENDED {

	// Both lists use the same type and differ only by element name. Swapping the setters would
	// silently swap them in the XML.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;
	// Per propOrder, the production list is written before the consumption list.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
	// A missing fsst attribute unmarshals as null without schema validation.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der atProductionList-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 *     
	 */
	public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
		// Returns the held list object itself, so edits through it change this range.
		return atProductionList;
	}

	/**
	 * Legt den Wert der atProductionList-Eigenschaft fest.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 *     
	 */
	public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
		this.atProductionList = value;
	}

	/**
	 * Ruft den Wert der atConsumptionList-Eigenschaft ab.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 *     
	 */
	public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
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
