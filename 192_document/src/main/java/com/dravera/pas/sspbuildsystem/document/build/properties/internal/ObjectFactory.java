package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the objects of the build properties file; the JAXB context of this package is built
 * from it.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _BuildProperties_QNAME = new QName("", "BuildProperties");

	public BuildProperties createBuildProperties() {
		return new BuildProperties();
	}

	/**
	 * The root element of the build properties file.
	 */
	@XmlElementDecl(namespace = "", name = "BuildProperties")
	public JAXBElement<BuildProperties> createBuildPropertiesElement(BuildProperties value) {
		return new JAXBElement<BuildProperties>(_BuildProperties_QNAME, BuildProperties.class, null, value);
	}
}
