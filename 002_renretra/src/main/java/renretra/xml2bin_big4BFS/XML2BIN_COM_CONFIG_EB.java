/*
 * Turns COM_CONFIG_EB XML into bytes purely by delegation: a broker holds a current and a v1
 * transform plus a current and a v1 converter. Both convert methods return whatever the broker
 * produces, with no SafetyLoop comparison afterwards. Unlike the converters, the transforms here
 * take none of the four layout values.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.EventBrokerConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;
import renretra.xml2bin_generic.XML2BIN_EB_CONFIG;

public class XML2BIN_COM_CONFIG_EB implements XML2Binary {

	private static final int OFFSET = 0;
	private static final int BYTE_COUNT = 4;
	private static final int GROUP_SIZE = 2;
	private static final String MODE = "fs";

	private IXMLTransform ebTransform;
	private IXMLTransform ebV1Transform;
	private XML2Binary ebConverter;
	private XML2Binary ebV1Converter;

	private XML2BIN_Broker broker = null;
	
	/**
	 * Konstruktor
	 */
	public XML2BIN_COM_CONFIG_EB() {			
		
		broker = new XML2BIN_Broker();
		
		ebTransform = new EventBrokerConfigTransform();
		ebConverter = new XML2BIN_EB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		ebV1Transform = new renretra.v1.transform.EventBrokerConfigTransform();
		ebV1Converter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		

		// The four handlers go into the broker in the same order in both constructors: current
		// transform, current converter, v1 transform, v1 converter.
		broker.add(ebTransform);
		broker.add(ebConverter);
		broker.add(ebV1Transform);
		broker.add(ebV1Converter);
	}

	/**
	 * Konstruktor
	 */
	public XML2BIN_COM_CONFIG_EB(boolean isStrict) {			
		
		broker = new XML2BIN_Broker();
		
		// isStrict reaches only the v1 transform; the current transform and both converters are
		// built exactly as in the no-argument constructor.
		ebTransform = new EventBrokerConfigTransform();
		ebConverter = new XML2BIN_EB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		ebV1Transform = new renretra.v1.transform.EventBrokerConfigTransform(isStrict);
		ebV1Converter = new renretra.v1.xml2bin_generic.XML2BIN_EB_CONFIG(OFFSET, BYTE_COUNT, GROUP_SIZE, MODE);
		

		broker.add(ebTransform);
		broker.add(ebConverter);
		broker.add(ebV1Transform);
		broker.add(ebV1Converter);
	}

	@Override
	public byte[] convertFile(String xmlFilePath) {
		byte[] result = broker.convertFile(xmlFilePath);
		
		return result;
	}

	@Override
	public byte[] convertContent(SSPDocumentType docType, String xmlContent) throws XML2BIN_execption {
		// The broker's bytes are returned as they are, with no comparison or wrapping here.
		byte[] result = broker.convertContent(docType, xmlContent);

		return result;
	}
}
