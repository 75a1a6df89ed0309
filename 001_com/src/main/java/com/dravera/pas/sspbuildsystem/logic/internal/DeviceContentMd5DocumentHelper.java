package com.dravera.pas.sspbuildsystem.logic.internal;

/**
 * The document that lists the MD5 of the content of each device. Like the project server and
 * device manager root documents it is stored under the MD5 of its name and is converted on every
 * build.
 */
public class DeviceContentMd5DocumentHelper {

	public static final String DOCUMENT_TYPE = "ssp.platform.sw_domain::pas.device.content.md5.v1"; //$NON-NLS-1$

	private DeviceContentMd5DocumentHelper() {
	}
}
