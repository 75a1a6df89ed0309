package renretra.xml2bin_lit4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_DRT_HRN;

/**
 * Container for all Converter related to <em>DRT Eventlog HRN</em>
 */
public class XML2BIN_DRT_EVENTLOG_HRN implements XML2Binary {

	private static final int minLevel = 1;
	private static final int blockSize = 4;
	private static final int groupCount = 2;
	private static final String fileSystemType = "fs";

	// instances
	private XML2Binary converter;
	private XML2BIN_Broker broker;

	public XML2BIN_DRT_EVENTLOG_HRN() {
		broker = new XML2BIN_Broker();
		// The registered converter is XML2BIN_DRT_HRN. It is imported directly because its simple
		// name differs from this class, unlike the fully qualified converters in the other
		// containers.
		converter = new XML2BIN_DRT_HRN(minLevel, blockSize, groupCount, fileSystemType);
		broker.add(converter);
	}

    /**
     * The validate flag is passed only to the converter. The broker is set up the same way as in
     * the no-argument constructor.
     */
    public XML2BIN_DRT_EVENTLOG_HRN(boolean validate) {
        broker = new XML2BIN_Broker();
        converter = new XML2BIN_DRT_HRN(minLevel, blockSize, groupCount, fileSystemType, validate);
        broker.add(converter);
    }

	/**
	 * This generic function will check the file version and use the 
	 * corresponding transform and converter for the process.<br>
	 * The filename will used as file content reference for complete set of 
	 * details<br>
	 * It will return a binary byte array of the converted content
	 * 
	 * @param filename
	 * @return byte[]
	 * @throws XML2BIN_execption
	 */
	@Override
	public byte[] convertFile(String filename) {
		// The broker result is returned unchanged, with no SafetyLoop comparison of the bytes.
		return broker.convertFile(filename);
	}

	/**
	 * This generic function will check the file version and use the 
	 * corresponding transform and converter for the process.<br>
	 * The contentReference will used as file content reference for complete 
	 * set of 
	 * details<br>
	 * The documentType defines which document should be converted<br>
	 * It will return a binary byte array of the converted content
	 * 
	 * @param documentType type of the document which will be converted
	 * @param contentReference
	 * @return byte[]
	 * @throws XML2BIN_execption
	 */
	@Override
	public byte[] convertContent(SSPDocumentType documentType, String 
			contentReference) throws XML2BIN_execption {
		// As in convertFile, the broker output is returned without any SafetyLoop comparison.
		return broker.convertContent(documentType, contentReference);
	}
}
