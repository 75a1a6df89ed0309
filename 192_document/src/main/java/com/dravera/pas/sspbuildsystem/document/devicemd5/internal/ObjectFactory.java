package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the objects of the md5 file; the JAXB context of this package is built from it.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _DeviceContentMD5_QNAME = new QName("", "DeviceContentMD5");

	public DeviceContentMD5List createDeviceContentMD5List() {
		return new DeviceContentMD5List();
	}

	public DeviceContentMD5Entry createDeviceContentMD5Entry() {
		return new DeviceContentMD5Entry();
	}

	/**
	 * The root element of the md5 file.
	 */
	@XmlElementDecl(namespace = "", name = "DeviceContentMD5")
	public JAXBElement<DeviceContentMD5List> createDeviceContentMD5(DeviceContentMD5List value) {
		return new JAXBElement<DeviceContentMD5List>(_DeviceContentMD5_QNAME, DeviceContentMD5List.class, null, value);
	}
}
