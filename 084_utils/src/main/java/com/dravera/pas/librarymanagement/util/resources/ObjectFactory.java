package com.dravera.pas.librarymanagement.util.resources;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Lets a JAXBContext be created for this package by its name.
 */
@XmlRegistry
public class ObjectFactory {

	public DiagTexts createDiagTexts() {
		return new DiagTexts();
	}

	public Text createText() {
		return new Text();
	}
}
