/*
 * Binds a schema type with a required production list, a required consumption list of the same
 * list type, and a required fsst attribute. JAXB maps the fields directly rather than going
 * through the accessors.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_4_RMD_EXTENDED", propOrder = { "atProductionList", "atConsumptionList" })
public class TMODBUSREGISTERRANGE4RMDEXTENDED {

	// propOrder writes atProductionList before atConsumptionList. Both share one type, so the
	// compiler cannot catch a swapped setter call. If either field is renamed, propOrder must
	// change with it, or JAXB rejects the class when the context is built.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
	@XmlAttribute(required = true)
	protected String fsst;

	public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtProductionList() {
		return atProductionList;
	}

	public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
		this.atProductionList = value;
	}

	public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtConsumptionList() {
		return atConsumptionList;
	}

	public void setAtConsumptionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
		this.atConsumptionList = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}

}
