package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converters big for AST usage
 *
 */
public class XML2BIN_RIO_CONFIG_MBUS_PARAMETER implements XML2Binary {

	private static final int origin = 0;
	/**
	 * Width is 1 here. The four settings go unchanged to the single generic converter.
	 */
	private static final int width = 1;
	private static final int increment = 1;
	private static final String mode = "st";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Use default values origin, width, increment and mode
	 */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_PARAMETER(origin, width, increment, mode);
		broker.add(genericConverter);
	}

	/**
	 * Use default values origin, width, increment and mode
	 * 
	 * @param checkValues
	 *            Value checking is enabled if set to true
	 */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER(boolean checkValues) {
		// Registers the same converter as the no-argument constructor, adding only the checkValues
		// flag.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_PARAMETER(origin, width, increment, mode, checkValues);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(final String filePath) {
		// Conversion is delegated entirely to the broker built in the constructor.
		return broker.convertFile(filePath);
	}

	@Override
	public byte[] convertContent(final SSPDocumentType doc, final String fileName) throws XML2BIN_execption {
		return broker.convertContent(doc, fileName);
	}

}
