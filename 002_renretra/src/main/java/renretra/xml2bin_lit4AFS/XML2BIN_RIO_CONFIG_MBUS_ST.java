/*
 * Produces a byte array from an XML document through a broker that holds one generic converter.
 * Each result is checked against its source by a SafetyLoop built from the same major, buffer
 * count, minor and tag constants before it is returned. The boolean constructor differs from the
 * default one only in passing isP1 to the converter. A check failure is rethrown as an unchecked
 * XML2BIN_execption that keeps the SafetyloopException's class name and message.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ST implements XML2Binary {

	private static final int major = 1;
	/**
	 * One buffer, shared by the converter and the per-call SafetyLoop.
	 */
	private static final int bufferCount = 1;
	private static final int minor = 1;
	private static final String fsTag = "fs";

	private XML2Binary     			genericConverter; 

	private XML2BIN_Broker broker = new XML2BIN_Broker();
	

	/**
	 * default constructor
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ST() {
				
		// The single converter is built and registered with the broker, which is ready from its
		// field initializer.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(major,bufferCount, minor, fsTag);
		
		broker.add(genericConverter);
	}
	
	/**
	 * optional constructor
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ST(boolean isP1) {

		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ST(major,bufferCount, minor, fsTag,isP1);


		broker.add(genericConverter);
	}

	/**
	 * The SafetyLoop is created per call and only after conversion, because compare needs both the
	 * file name and the produced bytes.
	 */
	@Override
	public byte[] convertFile(final String fileName) {
		
		byte[] buffer = broker.convertFile(fileName);
		SafetyLoop safetyloopDF = new SafetyLoop(major,bufferCount, minor, fsTag);
		try {
			safetyloopDF.compare(fileName, buffer);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}			
		return buffer;				
	}
	
	/**
	 * The XML string is wrapped in a StringBuffer for the comparison. On success the broker's
	 * buffer is returned unchanged.
	 */
	@Override
	public byte[] convertContent(SSPDocumentType currentDocumentType, String xmlContent)
			throws XML2BIN_execption {
		
		byte[] buffer = broker.convertContent(currentDocumentType, xmlContent);
		SafetyLoop safetyloopDF = new SafetyLoop(major,bufferCount, minor, fsTag);
		try {
			safetyloopDF.compare(new StringBuffer(xmlContent), buffer);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}			
		return buffer;				
	}

}
