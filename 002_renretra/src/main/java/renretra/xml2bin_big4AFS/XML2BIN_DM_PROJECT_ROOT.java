package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converts the DM project root XML to its binary representation.
 */
public class XML2BIN_DM_PROJECT_ROOT implements XML2Binary {

	/**
	 * The converter and both safety loops take these same four values, so editing one here keeps
	 * them in step.
	 */
	private final static int startOffset = 0;
	private final static int dataLength = 4;
	private final static int increment = 1;
	private final static String modeTag = "fs";
					
	private XML2Binary converter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_DM_PROJECT_ROOT() {
		broker = new XML2BIN_Broker();
		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(startOffset, dataLength, increment, modeTag);
		broker.add(converter);
	}
	
	public XML2BIN_DM_PROJECT_ROOT(boolean isTest) {
		broker = new XML2BIN_Broker();
		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT(startOffset, dataLength, increment, modeTag, isTest);
		broker.add(converter);
	}

	
	/**
	 * Routine to convert XML to binary
	 * 
	 * @param the data in XML to be converted
	 * @return the converted binary data
	 */
	@Override
	public byte[] convertFile(String anXMLString) {
		// Conversion runs first; the safety loop then checks the bytes against the source string,
		// and only a passing check returns them.
		byte[] binData = broker.convertFile(anXMLString);

		SafetyLoop loop = 
		  new SafetyLoop(startOffset, dataLength, 
		                 increment, modeTag);
		try {
			loop.compare(anXMLString, 
			             binData);
		} catch (SafetyloopException e) {
			// XML2BIN_execption must be unchecked, as this method declares no throws; the cause's
			// class name and message survive, its stack trace does not.
			throw(new XML2BIN_execption("Catched Exception from " + e.getClass().getName()+ " - Message: " + e.getMessage()));
		}

		return binData;
	}

	/**
	 * Routine to convert XML to binary
	 * 
	 * @param the data in XML to be converted
	 * @return the converted binary data
	 */
	@Override
	public byte[] convertContent(SSPDocumentType t, String data) throws XML2BIN_execption {
		byte[] binData = broker.convertContent(t, data);

		SafetyLoop loop = 
		  new SafetyLoop(startOffset, dataLength, 
		                 increment, modeTag);
		try {
			loop.compare(new StringBuffer(data), 
			             binData);
		} catch (SafetyloopException e) {
			throw(new XML2BIN_execption("Catched Exception from " + e.getClass().getName()+ " - Message: " + e.getMessage()));
		}

		return binData;
	}
	


}
