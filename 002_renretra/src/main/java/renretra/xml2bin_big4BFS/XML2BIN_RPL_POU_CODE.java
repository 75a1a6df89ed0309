/*
 * Converts XML to binary through a broker that holds a generic converter and a v1 converter, and
 * checks every result with a SafetyLoop before handing it back. Both convert methods first get the
 * bytes from the broker and then compare them against their source: the named file, or the XML
 * text wrapped in a StringBuffer. A mismatch reported as SafetyloopException becomes
 * XML2BIN_execption, which holds the original class name and message. All converters and checkers
 * share the four constants declared at the top.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_CODE  implements XML2Binary  {

	private static final int startIndex = 0;
	private static final int blockSize = 4;
	private static final int alignment = 2;
	private static final String configCode = "fs";
	
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	
	private XML2BIN_Broker broker;
	
	public XML2BIN_RPL_POU_CODE(){
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(startIndex, blockSize, alignment, configCode);
		// Both converters are built before either is added, and they are registered generic first,
		// then v1, the same order as in the verify constructor.
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(startIndex, blockSize, alignment, configCode);
		
		broker.add(genericConverter);
		broker.add(v1Converter);
	}

	/**
	 * The verify flag is forwarded to both the generic converter and the v1 converter.
	 */
	public XML2BIN_RPL_POU_CODE(boolean verify) {
		broker = new XML2BIN_Broker();
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(startIndex, blockSize, alignment, configCode, verify);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(startIndex, blockSize, alignment, configCode, verify);
		
		broker.add(genericConverter);
		broker.add(v1Converter);
	}

	@Override
	public byte[] convertFile(String filename) {
		byte[] blobData = broker.convertFile(filename);
		
		// A new SafetyLoop is made on each call, so no checker state carries over from one
		// conversion to the next.
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			checker.compare(filename, blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		byte[] blobData = broker.convertContent(docType, xmlContent);
		
		SafetyLoop checker = new SafetyLoop(startIndex, blockSize, alignment, configCode);
		try {
			// The text is compared instead of a file. Any failure in compare means the bytes are
			// never returned.
			checker.compare(new StringBuffer(xmlContent),  blobData);
			return blobData;
		} catch (SafetyloopException e) {
			throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
		}
	}

}
