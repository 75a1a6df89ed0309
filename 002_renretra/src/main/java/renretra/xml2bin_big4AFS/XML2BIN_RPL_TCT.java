/*
 * Converts a TCT document to bytes through an XML2BIN_Broker holding three converters, a generic
 * one plus v1 and v2 ones, all built with the same START, LENGTH, STEP and FS_TYPE. After the
 * broker produces bytes, a SafetyLoop built with those same values compares the source against
 * them. A SafetyloopException is rethrown as XML2BIN_execption.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_TCT implements XML2Binary {

	
	/**
	 * These four values feed both the converters and each SafetyLoop, so a change here keeps
	 * conversion and check in step.
	 */
	private static final int 	START					= 0;
	private static final int 	LENGTH					= 4;
	private static final int 	STEP					= 1;
	private static final String FS_TYPE					= "fs";
	
	private XML2Binary 			genericConverter;
	private XML2Binary			v1Converter;
	private XML2Binary			v2Converter;
	/**
	 * Created when the field is initialised, so it exists before either constructor adds
	 * converters.
	 */
	private XML2BIN_Broker 		broker					= new XML2BIN_Broker();
	
	/**
	 * Creates a XML2BIN_RPL_TCT object.
	 */
	public XML2BIN_RPL_TCT() {
		genericConverter	=	new renretra.xml2bin_generic	.XML2BIN_RPL_TCT(START, LENGTH, STEP, FS_TYPE);
		v1Converter			=	new renretra.v1.xml2bin_generic	.XML2BIN_RPL_TCT(START, LENGTH, STEP, FS_TYPE);
		v2Converter			=	new renretra.v2.xml2bin_generic	.XML2BIN_RPL_TCT(START, LENGTH, STEP, FS_TYPE);
		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}
	
	/**
	 * Creates a XML2BIN_RPL_TCT object.
	 */
	public XML2BIN_RPL_TCT(boolean generateCRCs) {
		// The flag reaches all three converters; the SafetyLoop instances take no such flag.
		genericConverter	=	new renretra.xml2bin_generic	.XML2BIN_RPL_TCT(START, LENGTH, STEP, FS_TYPE, generateCRCs);
		v1Converter			=	new renretra.v1.xml2bin_generic	.XML2BIN_RPL_TCT(START, LENGTH, STEP, FS_TYPE, generateCRCs);
		v2Converter			=	new renretra.v2.xml2bin_generic	.XML2BIN_RPL_TCT(START, LENGTH, STEP, FS_TYPE, generateCRCs);
		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}

	@Override
	public byte[] convertFile(String filename) {
		byte[] byteArray = broker.convertFile(filename);
		// The bytes are returned only after compare completes without a SafetyloopException.
		final SafetyLoop safety = new SafetyLoop(START, LENGTH, STEP, FS_TYPE);
		try {
			safety.compare(filename, byteArray);
		} catch (SafetyloopException e) {
			// XML2BIN_execption must be unchecked, since convertFile declares no throws clause;
			// only the class name and message of the SafetyloopException are carried over.
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return byteArray;
	}

	@Override
	public byte[] convertContent(SSPDocumentType type, String content) throws XML2BIN_execption {
		byte[] byteArray = broker.convertContent(type, content);
		final SafetyLoop safety = new SafetyLoop(START, LENGTH, STEP, FS_TYPE);
		try {
			// The content is wrapped in a StringBuffer for compare, whereas convertFile passes the
			// filename.
			safety.compare(new StringBuffer(content), byteArray);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " +  e.getMessage());
		}
		return byteArray;
	}

}
