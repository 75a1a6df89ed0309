/*
 * Combines the generic, v1 and v2 converters behind one XML2Binary. A private broker holds all
 * three, and convertFile and convertContent hand their arguments to it unchanged. Both
 * constructors use the same constant origin, width, increment and mode. The boolean variant
 * additionally forwards checkValues to every converter, so all three check values or none do.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Converters big for AST usage
 *
 */
public class XML2BIN_PS_DDL implements XML2Binary {

	/**
	 * These constants are shared by all three converters and are never changed after class
	 * loading.
	 */
	private static final int origin = 0;
	private static final int width = 4;
	private static final int increment = 1;
	private static final String mode = "st";
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	private XML2Binary v2Converter;
	/**
	 * This broker is built per instance before the constructor body runs. It is the only object
	 * the two conversion methods use.
	 */
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Use default values origin, width, increment and mode
	 */
	public XML2BIN_PS_DDL() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(origin, width, increment, mode);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(origin, width, increment, mode);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(origin, width, increment, mode);
		// Registration happens after all three converters are constructed, in the order generic,
		// v1, v2.
		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}

	/**
	 * Use default values origin, width, increment and mode
	 * 
	 * @param checkValues
	 *            Value checking is enabled if set to true
	 */
	public XML2BIN_PS_DDL(boolean checkValues) {
		// The same checkValues value goes to all three converters.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(origin, width, increment, mode, checkValues);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(origin, width, increment, mode, checkValues);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(origin, width, increment, mode, checkValues);
		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}

	@Override
	public byte[] convertFile(final String filePath) {
		return broker.convertFile(filePath);
	}

	@Override
	public byte[] convertContent(final SSPDocumentType doc, final String fileName) throws XML2BIN_execption {
		return broker.convertContent(doc, fileName);
	}

}
