/*
 * Converts a VC document to bytes through an XML2BIN_Broker holding a single generic converter,
 * then checks the result with a SafetyLoop built from the same START, LENGTH, STEP and FS_TYPE. A
 * SafetyloopException becomes XML2BIN_execption, so bytes are returned only when the check passes.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_VC implements XML2Binary {

	/**
	 * Shared by the converter and each SafetyLoop; the values match those used by XML2BIN_RPL_TCT.
	 */
	private static final int 	START					= 0;
	private static final int 	LENGTH					= 4;
	private static final int 	STEP					= 1;
	private static final String FS_TYPE					= "fs";
	
	private XML2Binary 			genericConverter;
	private XML2BIN_Broker 		broker					= new XML2BIN_Broker();
	
	/**
	 * Creates a XML2BIN_RPL_VC object.
	 */
	public XML2BIN_RPL_VC() {
		genericConverter	=	new renretra.xml2bin_generic	.XML2BIN_RPL_VC(START, LENGTH, STEP, FS_TYPE);
		broker.add(genericConverter);
	}
	
	/**
	 * Creates a XML2BIN_RPL_VC object.
	 */
	public XML2BIN_RPL_VC(boolean generateCRCs) {
		// generateCRCs is passed only to the converter, not to the SafetyLoop.
		genericConverter	=	new renretra.xml2bin_generic	.XML2BIN_RPL_VC(START, LENGTH, STEP, FS_TYPE, generateCRCs);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(String filename) {
		byte[] byteArray = broker.convertFile(filename);
		// A new SafetyLoop is made on each call, so no check state carries over between
		// conversions.
		final SafetyLoop safety = new SafetyLoop(START, LENGTH, STEP, FS_TYPE);
		try {
			safety.compare(filename, byteArray);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return byteArray;
	}

	@Override
	public byte[] convertContent(SSPDocumentType type, String content) throws XML2BIN_execption {
		byte[] byteArray = broker.convertContent(type, content);
		final SafetyLoop safety = new SafetyLoop(START, LENGTH, STEP, FS_TYPE);
		try {
			safety.compare(new StringBuffer(content), byteArray);
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " +  e.getMessage());
		}
		return byteArray;
	}

}
