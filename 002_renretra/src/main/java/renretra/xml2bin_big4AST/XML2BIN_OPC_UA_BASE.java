package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converter big for AST usage
 *
 */
public class XML2BIN_OPC_UA_BASE implements XML2Binary {

	private static final int origin = 0;
	/**
	 * Width is 1 here, where the OPC_GNS and PS wrappers use 4. These settings reach only the one
	 * generic converter.
	 */
	private static final int width = 1;
	private static final int increment = 1;
	private static final String mode = "st";
	private XML2Binary genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Use default values origin, width, increment and mode
	 */
	public XML2BIN_OPC_UA_BASE() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_OPC_UA_BASE(origin, width, increment, mode);
		broker.add(genericConverter);
	}

/**
	 * Use default values origin, width, increment and mode
	 * 
	 * @param checkValues
	 *            Value checking is enabled if set to true
	 */
	public XML2BIN_OPC_UA_BASE(boolean checkValues) {
		// Registers the same single converter as the no-argument constructor, with checkValues
		// passed on as well.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_OPC_UA_BASE(origin, width, increment, mode, checkValues);
		broker.add(genericConverter);
	}

	@Override
	public byte[] convertFile(final String filePath) {
		// All work is delegated to the broker holding the one generic converter.
		return broker.convertFile(filePath);
	}

	@Override
	public byte[] convertContent(final SSPDocumentType doc, final String fileName) throws XML2BIN_execption {
		return broker.convertContent(doc, fileName);
	}
}
