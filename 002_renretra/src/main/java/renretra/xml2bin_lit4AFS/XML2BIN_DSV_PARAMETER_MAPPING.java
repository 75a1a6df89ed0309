/*
 * Turns DSV_PARAMETER_MAPPING input into binary form through a broker that holds a single generic
 * converter, created in the constructor with version 1.4.1 and the "fs" tag. The two public
 * methods add no logic of their own and pass their arguments straight to the broker.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_PARAMETER_MAPPING implements XML2Binary {

	// Current version
	private static final int  majorVersion = 1;
	private static final int  minorVersion = 4;
	private static final int  patchVersion = 1;
	private static final String formatTag    = "fs";	 		//LIT fileformat for AFS

	private              XML2Binary genericConverter;

	/**
	 * Initialized at its declaration, which runs before either constructor body, so add is never
	 * called on a null broker.
	 */
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	
	public XML2BIN_DSV_PARAMETER_MAPPING()
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PARAMETER_MAPPING(majorVersion,minorVersion,patchVersion,formatTag);
	
		broker.add(genericConverter);
	}
	
	public XML2BIN_DSV_PARAMETER_MAPPING(boolean verifytag)
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PARAMETER_MAPPING(majorVersion,minorVersion,patchVersion,formatTag,verifytag);
	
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
