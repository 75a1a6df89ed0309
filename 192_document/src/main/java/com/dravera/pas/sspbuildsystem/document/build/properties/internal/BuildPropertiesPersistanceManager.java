/*
 * Persists four build settings (device name, document distribution list, build CRC and project
 * CRC) as one formatted XML document in a fixed file under a given directory, using the JAXB
 * classes of the package named by PACKAGE_NAME. Each save replaces the whole file with a newly
 * built root element. Each getter rereads and unmarshals the file on every call, so it returns
 * what the last completed save wrote. A missing or unparsable file makes the getters return null,
 * while save failures are logged and rethrown unchecked.
 */
package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager;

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
 * Implementation for managing the download and build properties
 * 
 *
 */
public class BuildPropertiesPersistanceManager implements IBuildPropertiesPersistanceManager {

	/**
	 * Context path for JAXBContext.newInstance; it must name the package that holds the
	 * ObjectFactory and BuildProperties used below, or context creation fails with a
	 * JAXBException.
	 */
	private static final String PACKAGE_NAME = "com.dravera.pas.sspbuildsystem.document.build.properties.internal";
	
	// private members
	private String _filePath; // absolute path to actual used file
	private final String FILE_NAME = "//buildProperties.xml"; // name of the build properties file
	
	/**
	 * Created on the first getLogger call and then reused by all instances through this static
	 * field.
	 */
	private static Logger logger = null;
			
	
	/**
	 * Constructor
	 * 
	 * @param buildPropertiesFileLocation the directory where download / build properties are stored in
	 */
	public BuildPropertiesPersistanceManager(final String buildPropertiesFileLocation) {
		// The file name is appended as plain text, so a location of /data/build gives
		// /data/build//buildProperties.xml; the given location is not checked.
		_filePath = buildPropertiesFileLocation + FILE_NAME;
	}
	
	/**
	 * Returns the logger
	 * 
	 * @return
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(BuildPropertiesPersistanceManager.class);
		}
		return logger;
	}
	
	@Override
	public void saveBuildProperties(final String deviceName,
			final String documentDistributionList, 
			final String buildCRC,
			final String projectCRC) {
		
	    try {
			// A new context is built on every save and read; the class's own loader is passed so
			// the JAXB classes in this package can be found.
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Marshaller marshaller = context.createMarshaller();				
		    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);		            

			final File file = new File(_filePath);

			// the build properties root object
			BuildProperties entry = null;			

			// there is the root
			JAXBElement<BuildProperties> root = null;
			// A new root object is built instead of reading the existing file, so nothing is
			// merged: every value stored before is replaced, and a null argument leaves that
			// element unset.
			ObjectFactory objFactory = new ObjectFactory();
			entry = objFactory.createBuildProperties();
	    	
			entry.setDeviceName(deviceName);
			entry.setDocumentDistributionList(documentDistributionList);
			entry.setBuildCRC(buildCRC);
			entry.setProjectCRC(projectCRC);
    		root = objFactory.createBuildPropertiesElement(entry);
	    	
    		// Opening the stream truncates any existing file before marshalling starts, so a
    		// failure during marshal leaves the file empty or partly written.
    		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			try {
				marshaller.marshal(root, bos);
				bos.flush();
			} finally {
				bos.close();
			}

	    } catch (Exception e) {
			// Any failure, including a directory that does not exist when the stream is opened, is
			// logged to both loggers and rethrown as RuntimeException, so callers see no checked
			// exception.
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
			throw new RuntimeException(e);
		}
	
	}

	/**
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager#saveBuildProperties(com.dravera.pas.sspbuildsystem.document.build.properties.internal.BuildProperties)
	 */
	@Override
	public void saveBuildProperties(final BuildProperties buildProperties) {
		// Only these four fields are copied into a new object, so no other state of the argument
		// is written; a null argument throws NullPointerException here, outside any try, without
		// logging.
		saveBuildProperties(buildProperties.getDeviceName(), 
				buildProperties.getDocumentDistributionList(), 
				buildProperties.getBuildCRC(),
				buildProperties.getProjectCRC());
	}

	/**
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager#getBuildProperties()
	 */
	@Override
	public BuildProperties getBuildProperties() {
	
		try {
			final File file = new File(_filePath);
			
			// A missing file is the case where nothing has been saved yet; it returns null without
			// logging.
			if (!file.exists()) {
				return null;
			}
			
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			// If the document's root does not map to a JAXBElement of BuildProperties, the
			// resulting ClassCastException is not caught here, since only JAXBException is
			// handled.
			JAXBElement<BuildProperties> root = (JAXBElement<BuildProperties>) unmarshaller
					.unmarshal(file);

			BuildProperties buildProperties = root.getValue();
			return buildProperties;
			
		} catch (final JAXBException e) {
			// Malformed XML returns null just like a missing file, so callers can tell the two
			// apart only through the log.
			ExceptionLogger.logException(e);			
			getLogger().error("jaxb: cannot retrieve build properties object", e);
			return null;
		}		
	}

	/**
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager#getDeviceName()
	 */
	@Override
	public String getDeviceName() {
		
		try {
			final File file = new File(_filePath);
			
			// Same read path as getBuildProperties but returns one field; an element that is
			// absent from the stored XML also gives null.
			if (!file.exists()) {
				return null;
			}
			
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			JAXBElement<BuildProperties> root = (JAXBElement<BuildProperties>) unmarshaller
					.unmarshal(file);

			BuildProperties buildProperties = root.getValue();
			return buildProperties.getDeviceName();
			
		} catch (final JAXBException e) {
			ExceptionLogger.logException(e);			
			getLogger().error("jaxb: cannot retrieve device name", e);
			return null;
		}	
	}

	/**
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager#getDocumentDistributionList()
	 */
	@Override
	public String getDocumentDistributionList() {
		
		try {
			final File file = new File(_filePath);
			
			// The whole file is parsed again for this one field, so reading all four values costs
			// four parses, and a save between calls can make them come from different saves.
			if (!file.exists()) {
				return null;
			}
			
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			JAXBElement<BuildProperties> root = (JAXBElement<BuildProperties>) unmarshaller
					.unmarshal(file);

			BuildProperties buildProperties = root.getValue();
			return buildProperties.getDocumentDistributionList();
			
		} catch (final JAXBException e) {
			ExceptionLogger.logException(e);			
			getLogger().error("jaxb: cannot retrieve document distribution list", e);
			return null;
		}	
	}

	/**
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager#getBuildCRC()
	 */
	@Override
	public String getBuildCRC() {
		
		try {
			final File file = new File(_filePath);
			
			// A missing file returns null, the same result as a stored file with no build CRC.
			if (!file.exists()) {
				return null;
			}
			
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			JAXBElement<BuildProperties> root = (JAXBElement<BuildProperties>) unmarshaller
					.unmarshal(file);

			BuildProperties buildProperties = root.getValue();
			return buildProperties.getBuildCRC();
			
		} catch (final JAXBException e) {
			ExceptionLogger.logException(e);			
			getLogger().error("jaxb: cannot retrieve build crc", e);
			return null;
		}	
	}

	/**
	 * (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.document.build.properties.IBuildPropertiesPersistanceManager#getProjectCRC()
	 */
	@Override
	public String getProjectCRC() {
		
		try {
			final File file = new File(_filePath);
			
			// A missing file returns null, the same result as a stored file with no project CRC.
			if (!file.exists()) {
				return null;
			}
			
			final JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME, this.getClass().getClassLoader());
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			JAXBElement<BuildProperties> root = (JAXBElement<BuildProperties>) unmarshaller
					.unmarshal(file);

			BuildProperties buildProperties = root.getValue();
			return buildProperties.getProjectCRC();
			
		} catch (final JAXBException e) {
			ExceptionLogger.logException(e);			
			getLogger().error("jaxb: cannot retrieve project crc", e);
			return null;
		}	
	}

}
