/*
 * Exposes a generic converter and a DpSlaveDataflow through one broker. It implements both the
 * binary conversion interface and the data interface. convertFile and convertContent pass straight
 * to the broker. getDataFile and getDataContent first require the content name to equal the
 * DB_CONFIG value and return null for any other name. Both constructors share the same fixed
 * origin, width, increment and mode. The boolean variant gives checkValues to both the converter
 * and the dataflow object.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DpSlaveDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converters big for AST usage <br>
 * Data is only delivered for the DB_CONFIG content.
 *
 */
public class XML2BIN_RIO_DPSLAVE_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

	/**
	 * The generic converter and the dataflow object are both built from these four constants.
	 */
	private static final int origin = 0;
	private static final int width = 4;
	private static final int increment = 1;
	private static final String mode = "st";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	/**
	 * This is kept in a field, but after construction every request reaches it only through the
	 * broker.
	 */
	private IXML2BIN_DATAFLOW dataflowConverter;

	/**
	 * Use default values origin, width, increment and mode
	 */
	public XML2BIN_RIO_DPSLAVE_CONFIG() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPSLAVE_CONFIG(origin, width, increment, mode);
		broker.add(genericConverter);
		// The dataflow object is added to the same broker, after the generic converter.
		dataflowConverter = new DpSlaveDataflow(origin, width, increment, mode);
		broker.add(dataflowConverter);
	}

	/**
	 * Use default values origin, width, increment and mode
	 * 
	 * @param checkValues
	 *            Value checking is enabled if set to true
	 */
	public XML2BIN_RIO_DPSLAVE_CONFIG(boolean checkValues) {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPSLAVE_CONFIG(origin, width, increment, mode,
				checkValues);
		broker.add(genericConverter);
		// checkValues is passed to the dataflow object as well as the generic converter.
		dataflowConverter = new DpSlaveDataflow(origin, width, increment, mode, checkValues);
		broker.add(dataflowConverter);
	}

	@Override
	public byte[] convertFile(final String fileName) {
		return broker.convertFile(fileName);
	}

	@Override
	public byte[] convertContent(final SSPDocumentType doc, final String fileName) throws XML2BIN_execption {
		return broker.convertContent(doc, fileName);
	}

	@Override
	public Object getDataFile(final String filePath, final String contentName) {

		// The match is exact and case-sensitive. A non-matching name returns null without asking
		// the broker, and a null contentName throws NullPointerException from equals.
		if (contentName.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataFile(filePath, contentName);
		else
			return null;
	}

	@Override
	public Object getDataContent(final SSPDocumentType doc, final String fileName, final String contentName)
			throws XML2BIN_execption {
		// This applies the same DB_CONFIG gate as getDataFile, and only matching requests reach
		// the broker, which may throw XML2BIN_execption.
		if (contentName.equals(ContentType.DB_CONFIG.value()))
			return broker.getDataContent(doc, fileName, contentName);
		else
			return null;
	}

}
