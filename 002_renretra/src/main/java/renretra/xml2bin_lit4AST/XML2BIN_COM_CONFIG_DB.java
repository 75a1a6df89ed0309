/*
 * Builds two IXMLTransform objects and two XML2Binary objects, one pair from the base packages and
 * one from the v1 packages, and adds all four to a private XML2BIN_Broker. Both conversion calls
 * are answered by forwarding to that broker. The broker is created in the constructors, so a
 * constructor must finish before any conversion can run.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.dbconfig.DbConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_DB_CONFIG;

public class XML2BIN_COM_CONFIG_DB implements XML2Binary
{
	/**
	 * These four constants are passed unchanged, in this order, to every object built below.
	 */
	private static final int mode = 1;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private IXMLTransform	baseTransform;
	private XML2Binary		genericConverter;

	private IXMLTransform	v1Transform;
	private XML2Binary		v1GenericConverter;

	private XML2BIN_Broker	broker;

	public XML2BIN_COM_CONFIG_DB()
	{
		broker = new XML2BIN_Broker();

		baseTransform = new DbConfigTransform(mode, width, level, tag);
		genericConverter = new XML2BIN_DB_CONFIG(mode, width, level, tag);

		v1Transform = new renretra.v1.dbconfig.DbConfigTransform(mode, width, level, tag);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(mode, width, level, tag);

		// The base pair is added first, then the v1 pair.
		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	/**
	 * Builds the same four objects, each also given checkKeyValid as its last constructor
	 * argument.
	 */
	public XML2BIN_COM_CONFIG_DB(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		baseTransform = new DbConfigTransform(mode, width, level, tag, checkKeyValid);
		genericConverter = new XML2BIN_DB_CONFIG(mode, width, level, tag, checkKeyValid);

		v1Transform = new renretra.v1.dbconfig.DbConfigTransform(mode, width, level, tag,
				checkKeyValid);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_DB_CONFIG(mode, width, level, tag,
				checkKeyValid);

		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath)
	{
		return broker.convertFile(xmlFilePath);
	}

	@Override
	public byte[] convertContent(SSPDocumentType type, String xmlContent) throws XML2BIN_execption
	{
		return broker.convertContent(type, xmlContent);
	}

}
