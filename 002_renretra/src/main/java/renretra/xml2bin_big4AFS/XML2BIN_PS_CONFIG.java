/*
 * Converts an XML file or XML content to bytes by handing it to an XML2BIN_Broker that holds one
 * generic XML2BIN_PS_CONFIG converter, built with fixed offset, block size, step and file system
 * name. The broker's bytes are returned as they come, with no further check.
 */
package renretra.xml2bin_big4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_CONFIG implements XML2Binary {

	
	private static final int offset = 0;
	private static final int blockSize = 4;
	private static final int step = 1;
	private static final String fsName = "fs";
	
	private XML2Binary generic;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	
	public XML2BIN_PS_CONFIG() {

		generic = new renretra.xml2bin_generic.XML2BIN_PS_CONFIG(offset, blockSize, step, fsName);

		broker.add(generic);

	}
	
	/**
	 * Same setup as the no-argument constructor, but checkXsd is passed to the generic converter.
	 * The other constructor leaves that choice to the generic class.
	 */
	public XML2BIN_PS_CONFIG(boolean checkXsd) {

		generic = new renretra.xml2bin_generic.XML2BIN_PS_CONFIG(offset, blockSize, step, fsName, checkXsd);

		broker.add(generic);

	}
	
	@Override
	public byte[] convertFile(String xmlFile) {
		byte[] out = broker.convertFile(xmlFile);
		return out;
	}

	@Override
	public byte[] convertContent(SSPDocumentType sspDocumentType, String xmlContent) throws XML2BIN_execption {
		byte[] out = broker.convertContent(sspDocumentType, xmlContent);
		return out;
	}

}
