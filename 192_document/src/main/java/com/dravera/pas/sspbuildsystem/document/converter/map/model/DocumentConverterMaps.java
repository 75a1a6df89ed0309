/*
 * The root element DocumentConverterMaps holds DocumentConverterMap children in document order;
 * its anonymous type leaves the element as the only binding of this class. getDocumentConverterMap
 * creates the list on first call, and entries are added through that live list.
 */
package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The document converter maps of a project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "documentConverterMap" })
@XmlRootElement(name = "DocumentConverterMaps")
public class DocumentConverterMaps {

	@XmlElement(name = "DocumentConverterMap")
	protected List<DocumentConverterMap> documentConverterMap;

	/**
	 * The live list, created on first access.
	 */
	public List<DocumentConverterMap> getDocumentConverterMap() {
		if (documentConverterMap == null) {
			documentConverterMap = new ArrayList<DocumentConverterMap>();
		}
		return this.documentConverterMap;
	}
}
