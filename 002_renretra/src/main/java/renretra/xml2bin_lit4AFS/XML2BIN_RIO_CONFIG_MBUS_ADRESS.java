/*
 * Converts an XML document into bytes through a broker that holds a generic and a v1 converter. It
 * then checks the bytes against the XML source with a SafetyLoop built from the same four
 * constants before returning them. The constructors only fill the broker, and each conversion call
 * makes its own SafetyLoop, so no check state is kept between calls. A SafetyloopException from
 * the check becomes an XML2BIN_execption that carries the original class name and message, and a
 * buffer is returned only when the check throws nothing.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ADRESS implements XML2Binary {

	private static final int major = 1;
	/**
	 * One buffer. The same value goes to the converters and to the SafetyLoop, so both sides
	 * describe the same layout.
	 */
	private static final int bufferCount = 1;
	private static final int minor = 1;
	private static final String fsTag = "fs";

	private XML2Binary     			genericConverter; 

	private XML2Binary  				v1Converter;
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	

	/**
	 * default constructor
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ADRESS() {
				
		// Registered in the order generic, then v1.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(major,bufferCount, minor, fsTag);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(major,bufferCount, minor, fsTag);
		
		broker.add(genericConverter);
		broker.add(v1Converter);
	}
	
	/**
	 * optional constructor
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ADRESS(boolean isP1) {

		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(major,bufferCount, minor, fsTag,isP1);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(major,bufferCount, minor, fsTag,isP1);

		broker.add(genericConverter);
		broker.add(v1Converter);
	}

	/**
	 * The conversion runs first because the comparison needs the finished buffer.
	 * XML2BIN_execption is thrown here without a throws clause, so it must be an unchecked
	 * exception.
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
	 * Works like convertFile, except that the check gets the raw XML text wrapped in a
	 * StringBuffer instead of a file name.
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
