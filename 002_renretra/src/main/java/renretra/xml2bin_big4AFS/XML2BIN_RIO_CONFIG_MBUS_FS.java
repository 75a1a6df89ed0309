package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/*
 * 
 * For BigFileSystem Safety Loop is used to compare the output
 * So overwrite only the convertFile and convertContent function
 * internal use the normal converter and compare the result
 */

public class XML2BIN_RIO_CONFIG_MBUS_FS implements XML2Binary {


	/**
	 * These constants feed both the converter and the SafetyLoop in each convert method. They must
	 * stay shared so the comparison matches the produced layout.
	 */
	private static final int offset = 0;
	private static final int blockSize = 1;
	private static final int step = 1;
	private static final String fsName = "fs";

	private XML2Binary generic;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_RIO_CONFIG_MBUS_FS() {

		generic = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_FS(offset, blockSize, step,

				fsName);

		broker.add(generic);

	}

	public XML2BIN_RIO_CONFIG_MBUS_FS(boolean checkXsd) {

		generic = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_FS(offset, blockSize, step,

				fsName, checkXsd);

		broker.add(generic);

	}

	@Override
	public byte[] convertFile(String xmlFile) {
		byte[] out = broker.convertFile(xmlFile);
		//compare the converted output with the safety loop
		SafetyLoop sl = new SafetyLoop(offset, blockSize, step, fsName);
		try {
			// out is returned only after compare completes. A SafetyloopException ends the
			// call with XML2BIN_execption instead of returning the bytes.
			sl.compare(xmlFile, out);
		} catch (SafetyloopException e) {
			//wrap the safety loop failure
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}

		return out;
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String xmlContent) throws XML2BIN_execption {
		byte[] out = broker.convertContent(sspDocumentType, xmlContent);
		//compare the converted output with the safety loop
		SafetyLoop sl = new SafetyLoop(offset, blockSize, step, fsName);
		try {
			// The same rule applies to content: a failed comparison surfaces as XML2BIN_execption,
			// carrying only the original class name and message.
			sl.compare(new StringBuffer(xmlContent), out);
		} catch (SafetyloopException e) {
			//wrap the safety loop failure
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
		return out;
	}

}
