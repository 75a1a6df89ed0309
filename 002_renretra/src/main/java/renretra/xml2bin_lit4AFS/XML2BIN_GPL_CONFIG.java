/*
 * Converts GPL_CONFIG input into bytes through a broker that holds two converters, the generic one
 * and one from the v1 package, each built with version 1.4.1 and the "fs" tag. Both constructors
 * register the generic converter first and the v1 converter second, and both conversion methods
 * only forward to the broker.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_GPL_CONFIG implements XML2Binary {

	// Current version
	private static final int  majorVersion = 1;
	private static final int  minorVersion = 4;
	private static final int  patchVersion = 1;
	private static final String formatTag    = "fs";	 		//LIT fileformat for AFS

	private              XML2Binary genericConverter;
	/**
	 * Built from the v1 package with the same version values and tag as the generic converter.
	 */
	private              XML2Binary legacyConverter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();
	
	public XML2BIN_GPL_CONFIG()
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(majorVersion,minorVersion,patchVersion,formatTag);
		this.legacyConverter  = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(majorVersion,minorVersion,patchVersion,formatTag);
	
		broker.add(genericConverter);
		broker.add(legacyConverter);
	}

	public XML2BIN_GPL_CONFIG(boolean verifytag)
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(majorVersion,minorVersion,patchVersion,formatTag, verifytag);
		// verifytag is passed to both converters, so they always get the same setting.
		this.legacyConverter  = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(majorVersion,minorVersion,patchVersion,formatTag, verifytag);
	
		broker.add(genericConverter);
		broker.add(legacyConverter);
	}

	
	@Override
	public byte[] convertFile(String filename) 
	{
		return broker.convertFile(filename);
	}
	
	
	@Override
	public byte[] convertContent(SSPDocumentType type, String content) throws XML2BIN_execption 
	{
		return broker.convertContent(type, content);
	}
	
}
