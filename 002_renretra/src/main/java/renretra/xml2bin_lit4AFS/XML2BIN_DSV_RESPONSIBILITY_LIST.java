/*
 * Converts DSV_RESPONSIBILITY_LIST input to bytes. A private broker, filled once in the
 * constructor with the generic converter for version 1.4.1 and the "fs" tag, does the work, and
 * both conversion methods simply forward their arguments to it.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_RESPONSIBILITY_LIST implements XML2Binary {

	// Current version
	private static final int  majorVersion = 1;
	private static final int  minorVersion = 4;
	private static final int  patchVersion = 1;
	private static final String formatTag    = "fs";	 //LIT fileformat for AFS

	private              XML2Binary genericConverter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	
	public XML2BIN_DSV_RESPONSIBILITY_LIST()
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_RESPONSIBILITY_LIST(majorVersion,minorVersion,patchVersion,formatTag);
	
		broker.add(genericConverter);
	}

	public XML2BIN_DSV_RESPONSIBILITY_LIST(boolean verifytag)
	{
		// verifytag goes to the generic converter only; this class keeps no copy of it.
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_RESPONSIBILITY_LIST(majorVersion,minorVersion,patchVersion,formatTag,verifytag);
	
		broker.add(genericConverter);
	}

	
	@Override
	public byte[] convertFile(String filename) 
	{
		return broker.convertFile(filename);
	}
	
	
	@Override
	public byte[] convertContent(SSPDocumentType type, String content) throws XML2BIN_execption 
	{
		// Any XML2BIN_execption raised by the broker reaches the caller unchanged, since nothing
		// is caught here.
		return broker.convertContent(type, content);
	}
}
