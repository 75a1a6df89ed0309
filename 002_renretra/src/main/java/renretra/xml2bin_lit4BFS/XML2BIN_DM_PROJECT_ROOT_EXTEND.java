/*
 * Hands file and content conversion to one generic converter of the same simple name through a
 * broker. The no-argument constructor and the validate constructor differ only in whether the flag
 * is passed on. Both conversion methods return the broker's bytes directly.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DM_PROJECT_ROOT_EXTEND implements XML2Binary {

	private static final int minLevel = 1;
	private static final int blockSize = 4;
	private static final int groupCount = 2;
	private static final String fileSystemType = "fs";

	// instances
	private XML2Binary converter;
	private XML2BIN_Broker broker;

	public XML2BIN_DM_PROJECT_ROOT_EXTEND() {
		broker = new XML2BIN_Broker();
		// The package-qualified name is needed because the generic class has this class's simple
		// name.
		converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT_EXTEND(
				minLevel, blockSize, groupCount, fileSystemType);
		
        broker.add(converter);
	}

    public XML2BIN_DM_PROJECT_ROOT_EXTEND(boolean validate) {
        broker = new XML2BIN_Broker();
        converter = new renretra.xml2bin_generic.XML2BIN_DM_PROJECT_ROOT_EXTEND(
                minLevel, blockSize, groupCount, fileSystemType, validate);
        broker.add(converter);
    }

	@Override
	public byte[] convertFile(String filename) {
		// The result is not compared through SafetyLoop, unlike XML2BIN_DM_CONFIG, so the bytes go
		// straight to the caller.
		return broker.convertFile(filename);
	}

	@Override
	public byte[] convertContent(SSPDocumentType documentType, String 
			contentReference) throws XML2BIN_execption {
		return broker.convertContent(documentType, contentReference);
	}
}
