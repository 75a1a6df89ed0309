package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * converter for xml documents of type GPL_CONFIG.
 * It registers the generic converter and the v1 generic converter at the broker.
 * <br>
 * The corresponding xml to binary transformation engine belongs to type: generic
 * <br>
 *
 */
public class XML2BIN_GPL_CONFIG implements XML2Binary {

	/**
	 * Both generic converters receive these same four values, so changing one here changes the
	 * current and the v1 converter together.
	 */
	private static final int rawMode = 0;
	private static final int blockSize = 4;
	private static final int versionTag = 0x00000001;
	private static final String formatName = "st";
	
	private XML2Binary genericConverter;
	private XML2Binary legacyConverter;

	private XML2BIN_Broker broker;

    /**
     * Both converters are built with their four-argument constructors, so validation stays at
     * whatever those constructors set.
     */
    public XML2BIN_GPL_CONFIG() {
        this.broker = new XML2BIN_Broker();
		// Fully qualified because the current and the v1 converter share this class's simple name
		// and differ only by package.
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(rawMode, blockSize, versionTag, formatName);
		this.legacyConverter = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(rawMode, blockSize, versionTag, formatName);
		// Both are registered with one broker, the current converter first; which one handles a
		// given document is decided by the broker.
		this.broker.add(genericConverter);
		this.broker.add(legacyConverter);
    }

    /**
	 * Constructor. The flag is passed on to both generic converters.
	 * @param forceValidation	validation flag of the generic converters
	 */
	public XML2BIN_GPL_CONFIG(boolean forceValidation) {
		this.broker = new XML2BIN_Broker();
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(rawMode, blockSize, versionTag, formatName, forceValidation);
		this.legacyConverter = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(rawMode, blockSize, versionTag, formatName, forceValidation);
		this.broker.add(genericConverter);
		this.broker.add(legacyConverter);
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
