/*
 * Holds a device's md5 and the name of the file it belongs to, both fixed at construction; the
 * getters return them unchanged.
 */
package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

/**
 * One device's md5 as read from the md5 file.
 */
public class DeviceMD5Info implements IDeviceMD5Info {

	private final String _md5FileName;
	private final String _md5;

	public DeviceMD5Info(final String pMD5FileName, final String pMD5) {
		_md5FileName = pMD5FileName;
		_md5 = pMD5;
	}

	@Override
	public String getFileNameWhichContainsMD5OfDeviceContents() {
		return _md5FileName;
	}

	@Override
	public String getMD5OfDeviceContents() {
		return _md5;
	}
}
