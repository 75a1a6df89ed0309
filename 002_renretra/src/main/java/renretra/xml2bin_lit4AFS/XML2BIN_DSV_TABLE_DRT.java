/*
 * Converts DSV_TABLE_DRT input into bytes. The constructor creates the generic converter with the
 * version and format values declared below and registers it in a per-instance broker, and both
 * conversion methods return the broker's result unchanged.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_TABLE_DRT implements XML2Binary {

  
	// Current version
	private static final int majorVersion            = 1; // Major Version
	private static final int minorVersion            = 4; // Minor Version
	private static final int patchVersion            = 1; // Patch Version
	private static final String formatTag                = "fs"; //File Format

	/**
	 * Not read after construction; the broker holds the reference that conversions use.
	 */
	private              XML2Binary genericConverter;
	
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	
	public XML2BIN_DSV_TABLE_DRT()
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TABLE_DRT(majorVersion, minorVersion, patchVersion, formatTag);
	
		broker.add(genericConverter);
	}
	
	/**
	 * Builds the same converter as the no-argument constructor, plus the verifytag flag.
	 */
	public XML2BIN_DSV_TABLE_DRT(boolean verifytag)
	{
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TABLE_DRT(majorVersion, minorVersion, patchVersion, formatTag, verifytag);
	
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
