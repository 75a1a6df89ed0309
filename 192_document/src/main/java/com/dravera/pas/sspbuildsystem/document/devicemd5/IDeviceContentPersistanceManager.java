package com.dravera.pas.sspbuildsystem.document.devicemd5;

import com.dravera.pas.sspbuildsystem.document.devicemd5.internal.DeviceContentPersistanceManager;

import java.util.Objects;

/**
 * Keeps the md5 of each device's content in the devicemd5.xml file of a build output directory.
 */
public interface IDeviceContentPersistanceManager {

	/**
	 * @return the md5 entry stored for the device, or null if there is none
	 */
	IDeviceMD5Info getMD5Info(String pDeviceName);

	/**
	 * Stores the md5 for the device, replacing an entry it already has.
	 */
	void saveMD5ForDevice(String pDeviceName, String pMD5FileName, String pMD5);

	/**
	 * @return the directory holding the md5 file
	 */
	String getDirectory();

	/**
	 * Hands out the manager of a directory. The last manager is kept and handed out again while
	 * the same directory is asked for.
	 */
	public static final class SingleTon {

		private static IDeviceContentPersistanceManager _instance;

		private SingleTon() {
		}

		public static synchronized IDeviceContentPersistanceManager getInstance(final String pDirectory) {
			if (_instance == null || !Objects.equals(_instance.getDirectory(), pDirectory)) {
				_instance = new DeviceContentPersistanceManager(pDirectory);
			}
			return _instance;
		}
	}
}
