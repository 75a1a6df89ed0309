package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.document.converter.map.model.Converter;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;
import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMaps;

import java.util.Iterator;
import java.util.List;

/**
 * The document converter map of the build: for each document name the converters of its
 * channels. The build providers register their documents here while they build the XML models;
 * the XML to binary conversion reads the map.
 */
public class DocumentConverterMapUtil {

	private static final DocumentConverterMaps MAPS = new DocumentConverterMaps();

	private DocumentConverterMapUtil() {
	}

	/**
	 * Registers the converters of a document. An earlier entry of the same document name
	 * (ignoring case) is replaced.
	 */
	public static void addDcoumentConverterMap(String documentName, List<ConverterInformation> converterInformations) {
		DocumentConverterMap map = new DocumentConverterMap();
		map.setDocumentName(documentName);
		for (ConverterInformation information : converterInformations) {
			Converter converter = new Converter();
			converter.setChid(information.getChannelId());
			converter.setFsst(information.getFsst().getName());
			converter.setConverterName(information.getConverterName());
			map.getConverter().add(converter);
		}
		synchronized (MAPS) {
			for (Iterator<DocumentConverterMap> it = MAPS.getDocumentConverterMap().iterator(); it.hasNext();) {
				if (it.next().getDocumentName().equalsIgnoreCase(documentName)) {
					it.remove();
				}
			}
			MAPS.getDocumentConverterMap().add(map);
		}
	}

	/**
	 * @return the maps registered so far
	 */
	public static DocumentConverterMaps getDocumentConverterMaps() {
		return MAPS;
	}
}
