/*
 * Binds a schema type with one required consumption-list element and a required fsst attribute.
 * JAXB reads and writes the fields directly, so the getters and setters serve only Java callers.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUS_REGISTER_RANGE_3_RMD_EXTENDED", propOrder = { "atConsumptionList" })
public class TMODBUSREGISTERRANGE3RMDEXTENDED {

	// The element name defaults to the field name. required marks it mandatory in the schema, but
	// a null value is simply left out when marshalling.
	@XmlElement(required = true)
	protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atConsumptionList;
	@XmlAttribute(required = true)
	protected String fsst;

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
