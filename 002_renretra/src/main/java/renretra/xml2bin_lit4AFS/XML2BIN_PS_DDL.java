/*
 * Turns an XML document, given either as a file name or as a document type plus XML text, into a
 * byte array by handing it to a broker. The broker holds three converters, a generic one, a v1 one
 * and a v2 one, all built from the same major, buffer count, minor and tag constants. Both
 * constructors fill the broker; the boolean one also passes isP1 to every converter. Both
 * conversion methods return the broker's result unchanged, with no further check.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_DDL implements XML2Binary {

	private static final int major = 1;
	/**
	 * Shared with major, minor and fsTag by all three converters, so each one is set up for four
	 * buffers.
	 */
	private static final int bufferCount = 4;
	private static final int minor = 1;
	private static final String fsTag = "fs";

	private XML2Binary     			genericConverter; 

	private XML2Binary  				v1Converter;
	private XML2Binary  				v2Converter;
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();
	

	/**
	 * default constructor
	 */
	public XML2BIN_PS_DDL() {
				
		// Each converter is created and then registered, so the broker holds them in the order
		// generic, v1, v2, all with identical settings.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(major,bufferCount, minor, fsTag);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(major,bufferCount, minor, fsTag);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(major,bufferCount, minor, fsTag);
		
		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}
	
	/**
	 * optional constructor
	 */
	public XML2BIN_PS_DDL(boolean isP1) {

		// Same registration as the default constructor, except that each converter also receives
		// isP1.
		genericConverter = new renretra.xml2bin_generic.XML2BIN_PS_DDL(major,bufferCount, minor, fsTag,isP1);
		v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(major,bufferCount, minor, fsTag,isP1);
		v2Converter = new renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(major,bufferCount, minor, fsTag,isP1);

		broker.add(genericConverter);
		broker.add(v1Converter);
		broker.add(v2Converter);
	}

	@Override
	public byte[] convertFile(String fullQualifiedFileName) {
		
		return broker.convertFile(fullQualifiedFileName);
	}
	
	@Override
	public byte[] convertContent(SSPDocumentType currentDocumentType, String xmlContent)
			throws XML2BIN_execption {
		
		return broker.convertContent(currentDocumentType, xmlContent);
	}

}
