package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Raw communication settings.
 * 
 * Java class for TRAW_PROTOCOL_RM_EXTENDED complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_PROTOCOL_RM_EXTENDED", propOrder = { "eCommDirection", "tDataProduction", "tDataConsumption", "tTimeout" })
public class TRAWPROTOCOLRMEXTENDED {

	// All four elements are required and are written in propOrder order: direction, production,
	// consumption, timeout. Unlike the register range, this type holds one production entry and
	// one consumption entry rather than lists.
	@XmlElement(required = true)
	protected TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection;
	// Production and consumption share a type. Swapping the fields or their propOrder entries
	// would make existing documents load production data into consumption and the reverse.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
	@XmlElement(required = true)
	protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
	@XmlAttribute(required = true)
	protected String fsst;

	/**
	 * Gets the value of the eCommDirection property.
	 * 
	 * @return possible object is {@link TCOMMUNICATIONDIRECTIONRMBASIC }
	 * 
	 */
	public TCOMMUNICATIONDIRECTIONRMBASIC getECommDirection() {
		// Field access means JAXB never calls these accessors, so validation placed here only
		// affects code that uses them.
		return eCommDirection;
	}

	/**
	 * Sets the value of the eCommDirection property.
	 * 
	 * @param value allowed object is {@link TCOMMUNICATIONDIRECTIONRMBASIC }
	 * 
	 */
	public void setECommDirection(TCOMMUNICATIONDIRECTIONRMBASIC value) {
		this.eCommDirection = value;
	}

	/**
	 * Gets the value of the tDataProduction property.
	 * 
	 * @return possible object is {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
	 * 
	 */
	public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataProduction() {
		return tDataProduction;
	}

	/**
	 * Sets the value of the tDataProduction property.
	 * 
	 * @param value allowed object is {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
	 * 
	 */
	public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
		this.tDataProduction = value;
	}

	/**
	 * Gets the value of the tDataConsumption property.
	 * 
	 * @return possible object is {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
	 * 
	 */
	public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataConsumption() {
		return tDataConsumption;
	}

	/**
	 * Sets the value of the tDataConsumption property.
	 * 
	 * @param value allowed object is {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
	 * 
	 */
	public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
		this.tDataConsumption = value;
	}

	/**
	 * Gets the value of the tTimeout property.
	 * 
	 * @return possible object is {@link TCOMMUNICATIONTIMEOUTRMBASIC }
	 * 
	 */
	public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
		return tTimeout;
	}

	/**
	 * Sets the value of the tTimeout property.
	 * 
	 * @param value allowed object is {@link TCOMMUNICATIONTIMEOUTRMBASIC }
	 * 
	 */
	public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
		this.tTimeout = value;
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
