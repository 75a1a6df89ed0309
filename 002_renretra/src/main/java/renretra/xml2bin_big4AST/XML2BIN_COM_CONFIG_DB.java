/*
 * Gathers four database-config converters behind one XML2Binary: a base transform, a generic
 * converter, and the matching pair from the v1 packages. All four are built from the same four
 * static constants. Each constructor creates a new broker, builds the pieces and adds them in one
 * fixed order. After that, convertFile and convertContent pass their input straight to the broker
 * and return its bytes untouched. No mutable state is shared between instances, since each owns
 * its own broker.
 */
package renretra.xml2bin_big4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.dbconfig.DbConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;

public class XML2BIN_COM_CONFIG_DB implements XML2Binary {

	/**
	 * These four values go unchanged to every converter built in this class, so changing one
	 * affects all four pieces at once.
	 */
	private static final int START_INDEX = 0x00;
	private static final int BLOCK_SIZE = 0x04;
	private static final int STEP = 0x01;
	private static final String STRING_TAG = "st";

	private IXMLTransform baseTransform;
	private XML2Binary genericConverter;

	private IXMLTransform v1Transform;
	private XML2Binary v1GenericConverter;

	private XML2BIN_Broker broker;

	/**
	 * Adds the pieces in this order: base transform, generic converter, v1 transform, v1 generic
	 * converter. The boolean constructor keeps the same order, so the two constructors differ only
	 * in the extra flag.
	 */
	public XML2BIN_COM_CONFIG_DB() {
		broker = new XML2BIN_Broker();
		baseTransform = new DbConfigTransform(START_INDEX, BLOCK_SIZE, STEP, STRING_TAG);
		genericConverter = new XML2BIN_DB_CONFIG(START_INDEX, BLOCK_SIZE, STEP, STRING_TAG);
		v1Transform = new renretra.v1.dbconfig.DbConfigTransform(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG);
		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	/**
	 * Passes convertDatatypes to all four pieces. The default constructor omits the argument and
	 * leaves each piece's own default in place.
	 */
	public XML2BIN_COM_CONFIG_DB(boolean convertDatatypes) {
		broker = new XML2BIN_Broker();
		baseTransform = new DbConfigTransform(START_INDEX, BLOCK_SIZE, STEP, STRING_TAG, convertDatatypes);
		genericConverter = new XML2BIN_DB_CONFIG(START_INDEX, BLOCK_SIZE, STEP, STRING_TAG, convertDatatypes);
		v1Transform = new renretra.v1.dbconfig.DbConfigTransform(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG, convertDatatypes);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(START_INDEX, BLOCK_SIZE, STEP,
				STRING_TAG, convertDatatypes);
		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		return this.broker.convertFile(xmlFilePath);
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		return this.broker.convertContent(docType, xmlContent);
	}

}
