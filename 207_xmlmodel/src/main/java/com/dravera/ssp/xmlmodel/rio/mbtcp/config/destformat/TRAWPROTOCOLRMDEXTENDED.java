/*
 * Binds raw-protocol settings. It holds a communication direction, production and consumption
 * descriptions of one shared type, and a timeout, plus a required fsst attribute. Both
 * TRAWTCPCONNECTIONRMDCOMBINED and TRAWUDPCONNECTIONRMDCOMBINED reference this type for their
 * protocol element.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAW_PROTOCOL_RMD_EXTENDED", propOrder = { "eCommDirection", "tDataProduction", "tDataConsumption",
		"tTimeout" })
public class TRAWPROTOCOLRMDEXTENDED {

	// The direction is written first. Nothing in this class checks it against which of the two
	// data descriptions are filled.
	@XmlElement(required = true)
	protected TCOMMUNICATIONDIRECTIONRMDBASIC eCommDirection;
	// tDataProduction and tDataConsumption have the same type, so the compiler cannot catch a
	// swap. Only the element names keep them apart in the XML.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataProduction;
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataConsumption;
	// Per propOrder, the timeout is written last, after both data descriptions.
	@XmlElement(required = true)
	protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
	@XmlAttribute(required = true)
	protected String fsst;

	public TCOMMUNICATIONDIRECTIONRMDBASIC getECommDirection() {
		return eCommDirection;
	}

	public void setECommDirection(TCOMMUNICATIONDIRECTIONRMDBASIC value) {
		this.eCommDirection = value;
	}

	public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataProduction() {
		return tDataProduction;
	}

	public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
		this.tDataProduction = value;
	}

	public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataConsumption() {
		return tDataConsumption;
	}

	public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
		this.tDataConsumption = value;
	}

	public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
		return tTimeout;
	}

	public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
		this.tTimeout = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
