package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Production and consumption lists of a Modbus register range.
 * 
 * Java class for TMODBUS_REGISTER_RANGE_4_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_4_RM_EXTENDED", propOrder = { "atProductionList", "atConsumptionList" })
public class TMODBUSREGISTERRANGE4RMEXTENDED {

	// Fields are bound directly, so JAXB reads and writes them without calling the accessors;
	// logic added to a getter or setter is skipped during marshalling and unmarshalling. Renaming
	// a field means renaming its propOrder entry too, or the JAXB context fails to build.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;
	// This field has the same type as the production list. Only its element name and its place
	// after production in propOrder tell the two apart.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atConsumptionList;
	// fsst is written as an attribute, so it has no entry in propOrder.
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the atProductionList property.
	 * 
	 * @return possible object is {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 * 
	 */
	public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
		return atProductionList;
	}

	/**
	 * Sets the value of the atProductionList property.
	 * 
	 * @param value allowed object is {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 * 
	 */
	public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
		this.atProductionList = value;
	}

	/**
	 * Gets the value of the atConsumptionList property.
	 * 
	 * @return possible object is {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 * 
	 */
	public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtConsumptionList() {
		return atConsumptionList;
	}

	/**
	 * Sets the value of the atConsumptionList property.
	 * 
	 * @param value allowed object is {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
	 * 
	 */
	public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
		this.atConsumptionList = value;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}
}
