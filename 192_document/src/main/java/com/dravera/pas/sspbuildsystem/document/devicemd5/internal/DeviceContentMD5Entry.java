/*
 * JAXB binds the fields, in the order devicename, md5Filename, md5, to required child elements
 * named like the fields. Entries sit in DeviceContentMD5List, which is read and written under the
 * md5 file's DeviceContentMD5 root.
 */
package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The md5 of one device's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceContentMD5Entry", propOrder = { "devicename", "md5Filename", "md5" })
public class DeviceContentMD5Entry {

	@XmlElement(required = true)
	protected String devicename;
	@XmlElement(required = true)
	protected String md5Filename;
	@XmlElement(required = true)
	protected String md5;

	public String getDevicename() {
		return devicename;
	}

	public void setDevicename(String value) {
		this.devicename = value;
	}

	public String getMd5Filename() {
		return md5Filename;
	}

	public void setMd5Filename(String value) {
		this.md5Filename = value;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String value) {
		this.md5 = value;
	}
}
