/*
 * Converts LNS_VAR_ACCESS_TREE input into bytes through a broker that holds an XML transform and a
 * generic converter. The version here is 1.1.1, not the 1.4.1 used by the other converters in this
 * package, and the tag is "fs". In both constructors the transform is added to the broker before
 * the converter.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.LnsVarAccessTreeTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_LNS_VAR_ACCESS_TREE implements XML2Binary {

	// Current version
	private static final int  majorVersion = 1;
	private static final int  minorVersion = 1;
	private static final int  patchVersion = 1;
	private static final String formatTag    = "fs";	 		//LIT fileformat for AFS

	private IXMLTransform transform; 
	private XML2Binary    genericConverter;
	private XML2BIN_Broker broker = new XML2BIN_Broker();

	public XML2BIN_LNS_VAR_ACCESS_TREE()
	{
		// The transform receives no version values or tag; only the second constructor passes it
		// verifytag.
		this.transform        = new LnsVarAccessTreeTransform();
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(majorVersion,minorVersion,patchVersion,formatTag);
		
		broker.add(transform);
		broker.add(genericConverter);
	}	

	public XML2BIN_LNS_VAR_ACCESS_TREE(boolean verifytag)
	{
		// verifytag goes to both the transform and the converter.
		this.transform        = new LnsVarAccessTreeTransform(verifytag);
		this.genericConverter = new renretra.xml2bin_generic.XML2BIN_LNS_VAR_ACCESS_TREE(majorVersion,minorVersion,patchVersion,formatTag, verifytag);
		
		broker.add(transform);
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
