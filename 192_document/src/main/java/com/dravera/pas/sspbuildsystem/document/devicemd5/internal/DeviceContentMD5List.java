package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The content of the md5 file: one entry per device.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceContentMD5List", propOrder = { "deviceContentMD5Entry" })
public class DeviceContentMD5List {

	@XmlElement(name = "DeviceContentMD5Entry")
	protected List<DeviceContentMD5Entry> deviceContentMD5Entry;

	/**
	 * The live list, created on first access.
	 */
	public List<DeviceContentMD5Entry> getDeviceContentMD5Entry() {
		if (deviceContentMD5Entry == null) {
			deviceContentMD5Entry = new ArrayList<DeviceContentMD5Entry>();
		}
		return this.deviceContentMD5Entry;
	}
}
