/*
 * JAXB binds the three fields directly to the required attributes converterName, chid and fsst.
 * chid is a primitive int, so an unset chid reads as 0 and is still written as an attribute.
 */
package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The converter that turns a document into binary for one channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Converter")
public class Converter {

	@XmlAttribute(name = "converterName", required = true)
	protected String converterName;
	@XmlAttribute(name = "chid", required = true)
	protected int chid;
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	public String getConverterName() {
		return converterName;
	}

	public void setConverterName(String value) {
		this.converterName = value;
	}

	public int getChid() {
		return chid;
	}

	public void setChid(int value) {
		this.chid = value;
	}

	public String getFsst() {
		return fsst;
	}

	public void setFsst(String value) {
		this.fsst = value;
	}
}
