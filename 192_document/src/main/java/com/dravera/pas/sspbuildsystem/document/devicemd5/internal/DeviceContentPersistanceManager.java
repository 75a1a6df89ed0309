/*
 * Keeps a per-device record of an MD5 value and its file name in one XML file, devicemd5.xml,
 * inside a given directory, read and written through JAXB. A lookup unmarshals the whole file and
 * scans its entries for the device name. A save reads the current list, updates the matching entry
 * or appends a new one, then rewrites the whole file. Saves are synchronized on the instance, so
 * two saves made through it do not interleave their read-modify-write.
 */
package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * Implementation for management of the device content md5 file
 * 
 *
 */
public class DeviceContentPersistanceManager implements IDeviceContentPersistanceManager {

	private static final String PACKAGE_NAME = "com.dravera.pas.sspbuildsystem.document.devicemd5.internal";
	
	// private members
	private String _dirPath; // absolute directory path
	private String _filePath; // absolute path to the md5 file
	private final String FILE_NAME = "//devicemd5.xml"; // name of the md5 file
	
	private static Logger logger = null;
			
	/**
	 * Constructor
	 */
	public DeviceContentPersistanceManager(final String pDirectory) {
		// The directory is kept exactly as given for getDirectory; the file path is that text plus
		// the file name, so /out gives /out//devicemd5.xml.
		_dirPath = pDirectory;
		_filePath = _dirPath + FILE_NAME;
	}
	
	/**
	 * Returns the logger
	 * 
	 * @return
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceContentPersistanceManager.class);
		}
		return logger;
	}
	
	@Override
	public IDeviceMD5Info getMD5Info(final String pDeviceName) {
		
		try {
			final File file = new File(_filePath);
			// With no file yet, no device has been saved, so null is returned.
			if (!file.exists()) {
				return null;
			}
			
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			JAXBElement<DeviceContentMD5List> root = (JAXBElement<DeviceContentMD5List>) unmarshaller
					.unmarshal(file);
			DeviceContentMD5List list = root.getValue();
			DeviceContentMD5Entry entry = findEntry(pDeviceName, list);
			// An unknown device returns null, the same result as a missing or unparsable file.
			if (entry == null) {
				return null;
			}
			return new DeviceMD5Info(entry.getMd5Filename(), entry.getMd5());
		} catch (final JAXBException e) {
			// Parse errors go only to the exception logger, not to this class's logger, and reach
			// the caller as null.
			ExceptionLogger.logException(e);			
			return null;
		}
			
	}

	/**
	 * Finds an entry
	 * 
	 * @param pDeviceName
	 * @param list
	 * @return
	 */
	private DeviceContentMD5Entry findEntry(String pDeviceName,
			DeviceContentMD5List list) throws JAXBException{
		// Linear scan in file order; if a device name appears twice, the first entry wins, and a
		// null pDeviceName matches nothing because equals is called on the stored name.
		for (final DeviceContentMD5Entry dcmd5e : list.getDeviceContentMD5Entry()) {
			if (dcmd5e.getDevicename().equals(pDeviceName)) {
				return dcmd5e;
			}
		}
		return null;
	}

	@Override
	public synchronized void saveMD5ForDevice(final String pDeviceName, final String pMD5FileName, final String pMD5) {
		
		try {
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);		            
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			final File file = new File(_filePath);

			// the content md5 list
			DeviceContentMD5List list = null;
			DeviceContentMD5Entry entry = null;
			JAXBElement<DeviceContentMD5List> root = null;
			ObjectFactory objFactory = new ObjectFactory();
			// Existing entries are loaded so that saving one device keeps all others; with devices
			// A and B in the file, a save for B replaces only B's MD5 and file name.
			if (file.exists()) {
				list = updateDeviceContentList(pDeviceName, pMD5FileName,
						pMD5, unmarshaller, file, entry, root, objFactory);
			}
			
			// If file did not exist or there occured an exception
			if (list == null) {
				list = objFactory.createDeviceContentMD5List();
				createEntry(list, objFactory, pDeviceName, pMD5FileName, pMD5);
			}
    		root = objFactory.createDeviceContentMD5(list);
	    	
    		// The file is rewritten as a whole; opening the stream truncates it before
    		// marshalling.
    		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			try {
				marshaller.marshal(root, bos);
				bos.flush();
			} finally {
				bos.close();
			}

	    } catch (Exception e) {
			// Write and context failures are logged and rethrown unchecked; a parse failure of the
			// old file never reaches this point because updateDeviceContentList handles it.
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Updates an existing device content list
	 * 
	 * @param pDeviceName
	 * @param pMD5FileName
	 * @param pMD5
	 * @param unmarshaller
	 * @param file
	 * @param entry
	 * @param root
	 * @param objFactory
	 * @return
	 */
	private DeviceContentMD5List updateDeviceContentList(
			final String pDeviceName, final String pMD5FileName,
			final String pMD5, final Unmarshaller unmarshaller, final File file,
			DeviceContentMD5Entry entry, JAXBElement<DeviceContentMD5List> root,
			ObjectFactory objFactory) {
		DeviceContentMD5List list;
		try {
			root = (JAXBElement<DeviceContentMD5List>) unmarshaller
					.unmarshal(file);
			list = root.getValue();
			// A found entry is edited in place inside the unmarshalled list, so the change goes
			// into the marshalled output; a device that is not present is appended at the end.
			entry = findEntry(pDeviceName, list);
			if (entry == null) {
				createEntry(list, objFactory, pDeviceName, pMD5FileName, pMD5);
			} else {
				entry.setMd5(pMD5);
				entry.setMd5Filename(pMD5FileName);
			}
		} catch (JAXBException ex) {
			ExceptionLogger.logException(ex);
			list = null;
		}
		return list;
	}

	
	/**
	 * No duplicate check is made here, so callers look the device up with findEntry first when the
	 * list may already hold it.
	 */
	private void createEntry(DeviceContentMD5List pList,
			ObjectFactory pObjFactory, String pDeviceName, String pFileName, String pMD5) {
		DeviceContentMD5Entry entry;
		entry = pObjFactory.createDeviceContentMD5Entry();
		entry.setDevicename(pDeviceName);
		entry.setMd5(pMD5);
		entry.setMd5Filename(pFileName);
		pList.getDeviceContentMD5Entry().add(entry);
	}
	

	@Override
	public String getDirectory() {
		// Returns the constructor argument unchanged, without the file name.
		return _dirPath;
	}

}
