/*
 * Delegates file and content conversion to one generic converter of the same simple name,
 * registered in a broker created per instance. The constructors differ only in forwarding a
 * validate flag, and neither conversion method alters or checks the bytes it returns.
 */
package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Container for all Converter related to <em>Code Mapping</em>
 *
 */
public class XML2BIN_DSV_CODE_MAPPING implements XML2Binary {

	/**
	 * These four constants are passed to the generic converter in both constructors and match the
	 * values used by most containers here.
	 */
	private static final int minLevel = 1;
	private static final int blockSize = 4;
	private static final int groupCount = 2;
	private static final String fileSystemType = "fs";

	// instances
	private XML2Binary converter;
	private XML2BIN_Broker broker;

	public XML2BIN_DSV_CODE_MAPPING() {
		broker = new XML2BIN_Broker();
		// The package-qualified name is needed because this class shares the converter's simple
		// name.
		converter = new renretra.xml2bin_generic.XML2BIN_DSV_CODE_MAPPING(
				minLevel, blockSize, groupCount, fileSystemType);
		broker.add(converter);
	}

    public XML2BIN_DSV_CODE_MAPPING(boolean validate) {
        broker = new XML2BIN_Broker();
        converter = new renretra.xml2bin_generic.XML2BIN_DSV_CODE_MAPPING(
                minLevel, blockSize, groupCount, fileSystemType, validate);
        broker.add(converter);
    }

	/**
	 * Returns the broker's output directly, with no comparison step afterwards.
	 */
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
