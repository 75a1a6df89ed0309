package com.dravera.pas.sspbuildsystem.document.devicemd5;

/**
 * The md5 of one device's content and the file it was computed for.
 */
public interface IDeviceMD5Info {

	String getFileNameWhichContainsMD5OfDeviceContents();

	String getMD5OfDeviceContents();
}
