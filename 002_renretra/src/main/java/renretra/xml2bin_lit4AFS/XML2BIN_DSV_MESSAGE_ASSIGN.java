/*
 * Converts DSV_MESSAGE_ASSIGN data from a file name or from document content into bytes. Either
 * constructor builds the generic converter with version 1.4.1 and the "fs" tag and registers it in
 * this object's broker, and both conversion methods then just return the broker's result.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_MESSAGE_ASSIGN implements XML2Binary {

	// Current version
	private static final int  majorVersion = 1;
	private static final int  minorVersion = 4;
	private static final int  patchVersion = 1;
	private static final String formatTag    = "fs";	 		//LIT fileformat for AFS

	private              XML2Binary genericConverter;

	private XML2BIN_Broker broker = new XML2BIN_Broker();

	
	public XML2BIN_DSV_MESSAGE_ASSIGN()
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_MESSAGE_ASSIGN(majorVersion,minorVersion,patchVersion,formatTag);
		
		broker.add(genericConverter);
	}
	
	public XML2BIN_DSV_MESSAGE_ASSIGN(boolean verifytag)
	{
		// Same as the no-argument constructor except that verifytag is handed to the generic
		// converter.
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_MESSAGE_ASSIGN(majorVersion,minorVersion,patchVersion,formatTag, verifytag);
		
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
		return broker.convertContent(type, content);
	}
}
