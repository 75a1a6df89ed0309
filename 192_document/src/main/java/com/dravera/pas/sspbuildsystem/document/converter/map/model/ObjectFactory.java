package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the objects of the document converter map file; the JAXB context of this package is
 * built from it.
 */
@XmlRegistry
public class ObjectFactory {

	public DocumentConverterMaps createDocumentConverterMaps() {
		return new DocumentConverterMaps();
	}

	public DocumentConverterMap createDocumentConverterMap() {
		return new DocumentConverterMap();
	}

	public Converter createConverter() {
		return new Converter();
	}
}
