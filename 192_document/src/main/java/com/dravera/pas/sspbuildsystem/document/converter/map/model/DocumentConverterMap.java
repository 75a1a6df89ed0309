/*
 * JAXB binds a required documentName attribute and a sequence of Converter child elements, each
 * bound as Converter describes. getConverter creates the list on first call, and callers add
 * converters through the list it returns. A map read without Converter elements keeps a null field
 * until then.
 */
package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The converters of one document, one per channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentConverterMap", propOrder = { "converter" })
public class DocumentConverterMap {

	@XmlElement(name = "Converter")
	protected List<Converter> converter;
	@XmlAttribute(name = "documentName", required = true)
	protected String documentName;

	/**
	 * The live list, created on first access.
	 */
	public List<Converter> getConverter() {
		if (converter == null) {
			converter = new ArrayList<Converter>();
		}
		return this.converter;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String value) {
		this.documentName = value;
	}
}
