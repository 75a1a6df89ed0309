package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * converter for xml documents of type OPC_CONFIG.
 * <br>
 * The corresponding xml to binary transformation engine belongs to type: generic
 * <br>
 *
 */
public class XML2BIN_OPC_CONFIG implements XML2Binary {

	/**
	 * Both constructors pass these values unchanged to the generic converter, so the only
	 * difference between them is the validation flag.
	 */
	private static final int rawMode = 0;
	private static final int blockSize = 4;
	private static final int versionTag = 0x00000001;
	private static final String formatName = "st";
	
	private XML2Binary genericConverter;

	private XML2BIN_Broker broker;

    /**
     * Calls the generic converter's four-argument constructor, leaving validation at that
     * constructor's setting.
     */
    public XML2BIN_OPC_CONFIG() {
        this.broker = new XML2BIN_Broker();
		// Fully qualified, since the generic converter shares this class's simple name.
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_OPC_CONFIG(rawMode, blockSize, versionTag, formatName);
		this.broker.add(genericConverter);
    }

    /**
	 * Constructor. The flag is passed on to the generic converter.
	 * @param forceValidation	validation flag of the generic converter
	 */
	public XML2BIN_OPC_CONFIG(boolean forceValidation) {
		this.broker = new XML2BIN_Broker();
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_OPC_CONFIG(rawMode, blockSize, versionTag, formatName, forceValidation);
		this.broker.add(genericConverter);
	}

    
    /**
     * converts the xml file that is given by path into the corresponding binary format.
     * @param xmlFilePath the path (with the file name) of the xml file
     * @return the binary representation of the xml file as returned by the broker
     */
    @Override
    public byte[] convertFile(String xmlFilePath) {
        // Declares no checked exception, unlike convertContent; the broker decides how a failure
        // is reported.
        return this.broker.convertFile(xmlFilePath);
    }

    /**
     * converts the xml document of the given type into binary format.
     * @param xsdType	the type of the xml document
     * @param xmlDocument	the xml document
     * @return the binary representation of the xml content
     * @throws XML2BIN_execption thrown in case of problems with the conversion
     */
    @Override
    public byte[] convertContent(SSPDocumentType xsdType, String xmlDocument) throws XML2BIN_execption {
        return this.broker.convertContent(xsdType, xmlDocument);
    }
}
