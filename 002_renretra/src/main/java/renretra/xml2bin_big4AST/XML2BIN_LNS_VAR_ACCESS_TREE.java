package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.LnsVarAccessTreeTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter for xml documents of type <code>LNS_VAR_ACCESS_TREE</code>.
 * This converter uses the broker to transform the document with a <strong><i>blockSize</i></strong> of <code>1</code>.
 * The corresponding xml to binary transformation engine belongs to type: generic
 */
public class XML2BIN_LNS_VAR_ACCESS_TREE implements XML2Binary {

	private static final int rawMode = 0;
	/**
	 * The block size is 1 here, while the other converters in this package use 4; only the generic
	 * converter receives it, not the transform.
	 */
	private static final int blockSize = 1;
	private static final int versionTag = 0x00000001;
	private static final String formatName = "st";
	
	private IXMLTransform transform;
	private XML2Binary genericConverter;

	private XML2BIN_Broker broker;

    /**
     * Uses the no-flag constructors of both the transform and the generic converter, so validation
     * stays at their own settings.
     */
    public XML2BIN_LNS_VAR_ACCESS_TREE() {
        super();
        this.broker = new XML2BIN_Broker();
		this.transform = new LnsVarAccessTreeTransform();
        // Written fully qualified because the generic converter has the same simple name as this
        // class.
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(rawMode, blockSize, versionTag, formatName);
		// The transform is registered with the broker before the generic converter.
		this.broker.add(transform);
        this.broker.add(genericConverter);
    }

	/**
	 * Constructor. The flag is passed on to the transform and the generic converter.
	 * @param forceValidation	validation flag of the transform and the generic converter
	 */
	public XML2BIN_LNS_VAR_ACCESS_TREE(boolean forceValidation) {
		super();
		this.broker = new XML2BIN_Broker();
		this.transform = new LnsVarAccessTreeTransform(forceValidation);
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(rawMode, blockSize, versionTag, formatName, forceValidation);
		this.broker.add(transform);
		this.broker.add(genericConverter);
	}

	@Override
	public byte[] convertContent(SSPDocumentType xsdType, String xmlDocument) throws XML2BIN_execption {
		return this.broker.convertContent(xsdType, xmlDocument);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		// Declares no checked exception, unlike convertContent; the broker decides how a failure
		// is reported.
		return this.broker.convertFile(xmlFilePath);
	}
}
