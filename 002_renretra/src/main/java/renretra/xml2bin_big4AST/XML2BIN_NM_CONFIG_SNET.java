package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.NmConfigSnetConverter;
import renretra.v1.transform.SnetConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.NmConfigSnetTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter for xml string documents and xml files of type <code>NM_CONFIG_SNET</code>.
 * This converter uses the broker to transform the document with a <strong><i>blockSize</i></strong> of <code>4</code>.
 * The corresponding xml to binary transformation engine belongs to type: generic
 */
public class XML2BIN_NM_CONFIG_SNET implements IXML2BIN_DATAFLOW, XML2Binary {

	/**
	 * All four values go to the converters and dataflow converters; the two transforms get
	 * versionTag, formatName and rawMode but no block size.
	 */
	private static final int rawMode = 0;
	private static final int blockSize = 4;
	private static final int versionTag = 0x00000001;
	private static final String formatName = "st";
	
	private IXMLTransform transform;
	private IXMLTransform legacyTransform;
	private XML2Binary genericConverter;
	private XML2Binary legacyConverter;

	private XML2BIN_Broker broker;
	private IXML2BIN_DATAFLOW dataflow;
	private IXML2BIN_DATAFLOW legacyDataflow;

	/**
     * Constructor used to initialize the broker and add all internal used transformation engines:
     * <ul>
	 * <li>{@link NmConfigSnetTransform}</li>
	 * <li>{@link SnetConfigTransform}</li>
	 * <li>renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET</li>
	 * <li>renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET</li>
	 * </ul>
	 * Also, this constructor instantiates the dataflow transformers.
     */
    public XML2BIN_NM_CONFIG_SNET() {
        // Delegates with false, so the no-argument form always builds every engine with validation
        // off.
        this(false);
    }

	/**
	 * Constructor used to initialize the broker and add all internal used transformation engines.
	 * @param forceValidation <code>boolean</code> validation flag passed on to the transforms and converters
	 */
	public XML2BIN_NM_CONFIG_SNET(boolean forceValidation) {
		super();
		this.broker = new XML2BIN_Broker();
		// Written fully qualified because the current and the v1 converter have the same simple
		// name as this class.
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(rawMode, blockSize, versionTag, formatName, forceValidation);
		this.legacyConverter = new renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(rawMode, blockSize, versionTag, formatName, forceValidation);
		// The transforms take their arguments in a different order from the converters: flag
		// first, then versionTag, formatName, rawMode.
		this.transform = new NmConfigSnetTransform(forceValidation, versionTag, formatName, rawMode);
		this.legacyTransform = new SnetConfigTransform(forceValidation, versionTag, formatName, rawMode);
		// The dataflow converters get no validation flag, unlike the transforms and converters
		// above.
		this.dataflow = new NmConfigSnetConverter(rawMode, blockSize, versionTag, formatName);
		this.legacyDataflow = new renretra.v1.dataflow.SnetDataflowConverter(rawMode, blockSize, versionTag, formatName);

		// Registered in this order: transforms, then converters, then dataflow converters, each
		// current one before its legacy counterpart.
		this.broker.add(transform);
		this.broker.add(legacyTransform);
		this.broker.add(genericConverter);
		this.broker.add(legacyConverter);
		this.broker.add(dataflow);
        this.broker.add(legacyDataflow);
	}

	@Override
	public byte[] convertContent(SSPDocumentType xsdType, String xmlDocument) throws XML2BIN_execption {
		return this.broker.convertContent(xsdType, xmlDocument);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		return this.broker.convertFile(xmlFilePath);
	}

	/**
	 * gets the configuration data given by filepath and directly returns the result
	 * for the given type into a specific object. Only the <b>DB_CONFIG</b> type is implemented.
	 * @param filePath the path to the data content
	 * @param dataType the type of the dataflow
	 * @return the result of the broker, or null for any other type
	 */
	@Override
	public Object getDataFile(String filePath, String dataType) {
		Object res = null;
		// A null dataType throws NullPointerException here; any value other than DB_CONFIG returns
		// null without calling the broker.
		if (dataType.equals(ContentType.DB_CONFIG.value()))
			res = this.broker.getDataFile(filePath, dataType);

		return res;
	}

	/**
	 * gets the configuration data given by xml string and directly returns the result
	 * for the given type into a specific object. Only the <b>DB_CONFIG</b> type is implemented.
	 * @param xsdType	the type of the xml document
	 * @param xmlDocument	the xml document
	 * @param dataType the type of the dataflow
	 * @return the result of the broker, or null for any other type
	 */
	@Override
	public Object getDataContent(SSPDocumentType xsdType, String xmlDocument, String dataType)
			throws XML2BIN_execption {

		Object res = null;
		// Same gate as getDataFile: only DB_CONFIG reaches the broker, any other type gives null,
		// and a null dataType throws NullPointerException.
		if (dataType.equals(ContentType.DB_CONFIG.value()))
			res = this.broker.getDataContent(xsdType, xmlDocument, dataType);

		return res;
	}
}
