/*
 * Pairs a generic-package converter with a v1-package converter, built from the same four
 * constants, and registers both with one private broker, generic first. The class has no v2
 * converter. The file and content methods only delegate to that broker, and the boolean
 * constructor passes its flag through to both converters.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ADRESS implements XML2Binary
{
	// define the property vars, which contains the ascii pair
	// start, byeCount, increment, type 
	private static final int  startIndex 	= 1;
	/**
	 * byteCount is 1 here, and both converters receive exactly these four values in both
	 * constructors.
	 */
	private static final int  byteCount     = 1;
	private static final int  stepSize      = 1;
	private static final String typeCode  	= "st";

	private XML2Binary		 genericConverter;
	private XML2Binary		 v1Converter;
	/**
	 * The broker is created by its initializer before the constructor body, so the add calls that
	 * follow never see a null broker.
	 */
	private XML2BIN_Broker   broker=new XML2BIN_Broker(); 
	
	
	
	/**
	 * the default Constractor 
	 */
	public XML2BIN_RIO_CONFIG_MBUS_ADRESS()
	{
		this.genericConverter =new 	renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(startIndex,byteCount,stepSize,typeCode);
		this.v1Converter =new 	    renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(startIndex,byteCount,stepSize,typeCode);

		this.broker.add(this.genericConverter);
		this.broker.add(this.v1Converter);
	}

	public XML2BIN_RIO_CONFIG_MBUS_ADRESS(boolean parseSTString)
	{

		this.genericConverter =new 	renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(startIndex,byteCount,stepSize,typeCode,parseSTString);
		this.v1Converter =new 	    renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(startIndex,byteCount,stepSize,typeCode,parseSTString);

		this.broker.add(this.genericConverter);
		this.broker.add(this.v1Converter);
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
		

	@Override
	public byte[] convertContent(SSPDocumentType DocType,String xml) throws XML2BIN_execption 
		{
		return(this.broker.convertContent(DocType, xml));
		}	
	
}
