package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Front for RIO_CONFIG_MBUS_PARAMETER: one generic converter in its broker, and every call is
 * forwarded unchanged.
 */
public class XML2BIN_RIO_CONFIG_MBUS_PARAMETER implements XML2Binary
{
	// define the property vars, which contains the ascii pair
	// start, byeCount, increment, type	
	private static final int  startIndex 	= 1;
	private static final int  byteCount     = 1;
	private static final int  stepSize      = 1;
	private static final String typeCode  	= "st";

	private XML2Binary		 genericConverter;
	private XML2BIN_Broker   broker=new XML2BIN_Broker(); 
	
	
	
	/**
	 * the default Constractor 
	 */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER()
	{
		genericConverter =new 	renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_PARAMETER(startIndex,byteCount,stepSize,typeCode);                           		
		this.broker.add(genericConverter);
	}
	

	/**
	 * Same converter as the default constructor, with parseSTString passed through.
	 */
	public XML2BIN_RIO_CONFIG_MBUS_PARAMETER(boolean parseSTString)
	{
			genericConverter =new 	renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_PARAMETER(startIndex,byteCount,stepSize,typeCode,parseSTString);                           		
			this.broker.add(genericConverter);
	}


	/**
	 * 
	 * @param   xmlFile as String
	 * @return  a byte Array 
	 */
	@Override
	public byte[] convertFile(String xmlFile	) 
    		{        		
    	        return(this.broker.convertFile(xmlFile));
    		}					
		
	/**
	 * 
	 * @param DocType as SSPDocumentType
	 * @param xml as String
	 * @return  a byte Array 
	 */
	@Override
	public byte[] convertContent(SSPDocumentType DocType,String xml) throws XML2BIN_execption
	{
		// The result and any XML2BIN_execption come from the broker.
		return(this.broker.convertContent(DocType, xml));
	}	
	
}
