/*
 * Pairs a generic converter with a v1 converter, with no v2 converter, behind one XML2Binary. Both
 * converters are registered with a private broker that serves convertFile and convertContent.
 * Width here is 1, while origin, increment and mode match the other wrappers. The boolean
 * constructor forwards checkValues to both converters.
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
public class XML2BIN_RIO_CONFIG_MBUS_ADRESS implements XML2Binary {

	/**
	 * Both converters take these values unchanged, so width 1 applies to each of them.
	 */
	private static final int origin = 0;
	private static final int width = 1;
	private static final int increment = 1;
	private static final String mode = "st";
	private XML2Binary genericConverter;
	private XML2Binary v1Converter;
	/**
	 * The broker is initialised per instance ahead of the constructor body, so the two add calls
	 * always target a fresh broker.
	 */
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	/**
	 * Use default values origin, width, increment and mode
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ADRESS() {
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(origin, width, increment, mode);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(origin, width, increment, mode);
		// Generic is registered before v1.
		broker.add(genericConverter);
		broker.add(v1Converter);
	}

	/**
	 * Use default values origin, width, increment and mode
	 * 
	 * @param checkValues
	 *            Value checking is enabled if set to true
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ADRESS(boolean checkValues) {
		// checkValues reaches both converters, so they either both check values or both skip it.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(origin, width, increment, mode, checkValues);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(origin, width, increment, mode, checkValues);
		broker.add(genericConverter);
		broker.add(v1Converter);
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
