/*
 * Builds one IXMLTransform and one XML2Binary from the base packages, plus the matching pair from
 * the v1 packages, and adds all four to its own XML2BIN_Broker. Both conversion calls are
 * forwarded to that broker. The transforms are built without the numeric settings; only the two
 * converters receive mode, width, level and tag.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.EventBrokerConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

public class XML2BIN_COM_CONFIG_EB implements XML2Binary
{
	/**
	 * Used only by the two XML2Binary converters; the transforms never receive these values.
	 */
	private static final int mode = 1;
	private static final int width = 4;
	private static final int level = 1;
	private static final String tag = "st";

	private IXMLTransform	baseTransform;
	private IXMLTransform	v1Transform;
	private XML2Binary		genericConverter;
	private XML2Binary		v1GenericConverter;

	private XML2BIN_Broker	broker;

	public XML2BIN_COM_CONFIG_EB()
	{
		broker = new XML2BIN_Broker();

		baseTransform = new EventBrokerConfigTransform();
		genericConverter = new XML2BIN_EB_CONFIG(mode, width, level, tag);

		v1Transform = new renretra.v1.transform.EventBrokerConfigTransform();
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(mode, width, level, tag);

		// The base transform and base converter are added before the v1 pair.
		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	/**
	 * checkKeyValid reaches only the two transforms; both converters are built exactly as in the
	 * no-argument constructor, so the flag does not reach them.
	 */
	public XML2BIN_COM_CONFIG_EB(boolean checkKeyValid)
	{
		broker = new XML2BIN_Broker();

		baseTransform = new EventBrokerConfigTransform(checkKeyValid);
		genericConverter = new XML2BIN_EB_CONFIG(mode, width, level, tag);

		v1Transform = new renretra.v1.transform.EventBrokerConfigTransform(checkKeyValid);
		v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(mode, width, level, tag);

		broker.add(baseTransform);
		broker.add(genericConverter);
		broker.add(v1Transform);
		broker.add(v1GenericConverter);
	}

	/**
	 * Delegates straight to the broker; nothing is read or checked here first.
	 */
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
