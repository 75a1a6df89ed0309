/*
 * Wraps one generic converter of the same simple name in a broker, and both conversion methods
 * return whatever that broker yields. The validate constructor differs from the no-argument one
 * only by passing the flag to the converter.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_ACTION_PACK implements XML2Binary {

	private static final int minLevel = 1;
	private static final int blockSize = 4;
	private static final int groupCount = 2;
	private static final String fileSystemType = "fs";

	// instances
	private XML2Binary converter;
	private XML2BIN_Broker broker;

	public XML2BIN_DSV_ACTION_PACK() {
		broker = new XML2BIN_Broker();
		// Qualification avoids a clash with this class's own simple name.
		converter = new renretra.xml2bin_generic.XML2BIN_DSV_ACTION_PACK(
				minLevel, blockSize, groupCount, fileSystemType);
		
        broker.add(converter);
	}

    public XML2BIN_DSV_ACTION_PACK(boolean validate) {
        broker = new XML2BIN_Broker();
        // The validate flag is added as a fifth argument, and the four layout constants stay the
        // same.
        converter = new renretra.xml2bin_generic.XML2BIN_DSV_ACTION_PACK(
                minLevel, blockSize, groupCount, fileSystemType, validate);
        broker.add(converter);
    }


	@Override
	public byte[] convertFile(String filename) {
		return broker.convertFile(filename);
	}

	@Override
	public byte[] convertContent(SSPDocumentType documentType, String 
			contentReference) throws XML2BIN_execption {
		// The broker's result is returned without the SafetyLoop check used by XML2BIN_DM_CONFIG.
		return broker.convertContent(documentType, contentReference);
	}
}
