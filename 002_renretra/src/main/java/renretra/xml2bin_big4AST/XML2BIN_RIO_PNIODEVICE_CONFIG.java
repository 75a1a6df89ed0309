/*
 * Combines a generic XML2Binary converter and a RioPnioDeviceDataflow converter behind one
 * XML2BIN_Broker, and exposes both the binary conversion and the data lookup interfaces. Each
 * constructor builds the two converters with the same offset, length, step and default type and
 * adds them to the broker, generic first. All four public methods forward their arguments to the
 * broker unchanged. Unlike XML2BIN_RIO_MBTCP_CONFIG, getDataFile and getDataContent pass every
 * type through without filtering.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioPnioDeviceDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_PNIODEVICE_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {
	private static final int START_OFFSET = 0, BYTE_LENGTH = 4, STEP = 1;
	private static final String DEFAULT_TYPE = "st";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker= new XML2BIN_Broker();
	private IXML2BIN_DATAFLOW dataflowConverter;

	public XML2BIN_RIO_PNIODEVICE_CONFIG() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(genericConverter);
		dataflowConverter = new RioPnioDeviceDataflow(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE);
		broker.add(dataflowConverter);
	}

	/**
	 * The validation flag reaches both converters here, while the no-argument constructor builds
	 * them without it.
	 */
	public XML2BIN_RIO_PNIODEVICE_CONFIG(boolean isValid) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		broker.add(genericConverter);
		dataflowConverter = new RioPnioDeviceDataflow(START_OFFSET, BYTE_LENGTH, STEP, DEFAULT_TYPE, isValid);
		broker.add(dataflowConverter);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.XML2Binary#convertFile(java.lang.String)
	 */
	@Override
	public byte[] convertFile(final String fileLocation) {
		return broker.convertFile(fileLocation);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.
	 *      basicdoctypes.SSPDocumentType, java.lang.String)
	 */
	@Override
	public byte[] convertContent(final SSPDocumentType sspDocument, final String version) throws XML2BIN_execption {
		return broker.convertContent(sspDocument, version);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.IXML2BIN_DATAFLOW#getDataFile(java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public Object getDataFile(final String fileLocation, final String type) {
		// Any type, including types other than DB_CONFIG, reaches the broker; what comes back for
		// a type no converter handles is up to the broker.
		return broker.getDataFile(fileLocation, type);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see renretra.IXML2BIN_DATAFLOW#getDataContent(com.dravera.ssp.
	 *      xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public Object getDataContent(final SSPDocumentType sspDocument, final String version, final String type) throws XML2BIN_execption {
		// As in getDataFile, the document, version and type go to the broker without any check
		// here.
		return broker.getDataContent(sspDocument, version, type);
	}


}
