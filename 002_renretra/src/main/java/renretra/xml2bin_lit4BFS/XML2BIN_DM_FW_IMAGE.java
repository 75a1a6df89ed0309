/*
 * Forwards file and content conversion to one generic converter of the same simple name, which is
 * registered in a broker when the object is built. There is no validate constructor, so the
 * converter always gets only the four constants.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Container for all Converter related to <em>Domain Model FW Image</em>
 *
 */
public class XML2BIN_DM_FW_IMAGE implements XML2Binary {

	/**
	 * minLevel is 0, matching XML2BIN_DM_FW_HEADER, while the other containers pass 1.
	 */
	private static final int minLevel = 0;
	private static final int blockSize = 4;
	private static final int groupCount = 2;
	private static final String fileSystemType = "fs";

	// instances
	private XML2Binary converter;
	private XML2BIN_Broker broker;

	public XML2BIN_DM_FW_IMAGE() {
		broker = new XML2BIN_Broker();
		converter = new renretra.xml2bin_generic.XML2BIN_DM_FW_IMAGE(
				minLevel, blockSize, groupCount, fileSystemType);
		broker.add(converter);
	}

	@Override
	public byte[] convertFile(String filename) {
		return broker.convertFile(filename);
	}

	@Override
	public byte[] convertContent(SSPDocumentType documentType, String
			contentReference) throws XML2BIN_execption {
		return broker.convertContent(documentType, contentReference);
	}
}
