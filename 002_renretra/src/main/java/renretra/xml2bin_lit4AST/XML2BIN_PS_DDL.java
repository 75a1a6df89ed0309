/*
 * Builds three converters of one kind, from the generic, v1 and v2 packages, with the same
 * constants. Both constructors register them with one private broker in the order generic, v1, v2.
 * Both public conversion methods only forward to the broker, so any XML2BIN_execption from
 * convertContent comes from there. The boolean constructor differs only in handing its flag to
 * each of the three converters, and the default constructor leaves it out entirely.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_PS_DDL implements XML2Binary
{
	// define the property vars, which contains the ascii pair
	// start, byeCount, increment, type 	
	private static final int  startIndex 	= 1;
	/**
	 * With startIndex 1, byteCount 4, stepSize 1 and typeCode "st", these four values are shared
	 * by all three converters, so the generic, v1 and v2 converters cannot be given different
	 * settings here.
	 */
	private static final int  byteCount     = 4;
	private static final int  stepSize      = 1;
	private static final String typeCode  	= "st";

	private XML2Binary		 genericConverter;
	private XML2Binary		 v1Converter;
	private XML2Binary		 v2Converter;
	/**
	 * The broker exists before either constructor runs, because its initializer runs first; the
	 * three fields above just keep a reference to what was added.
	 */
	private XML2BIN_Broker   broker=new XML2BIN_Broker(); 
	
	
	
	/**
	 * the default Constractor 
	 */
	public XML2BIN_PS_DDL()
	{
		genericConverter =new 	renretra.xml2bin_generic.XML2BIN_PS_DDL(startIndex,byteCount,stepSize,typeCode);                           
	    v1Converter =new 	    renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(startIndex,byteCount,stepSize,typeCode);
		v2Converter =new 		renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(startIndex,byteCount,stepSize,typeCode);
	
		this.broker.add(genericConverter);
		this.broker.add(v1Converter);
		this.broker.add(v2Converter);
	}

	public XML2BIN_PS_DDL(boolean  parsString)
	{

		genericConverter =new 	renretra.xml2bin_generic.XML2BIN_PS_DDL(startIndex,byteCount,stepSize,typeCode,parsString);                           
	    v1Converter =new 	    renretra.v1.xml2bin_generic.XML2BIN_PS_DDL(startIndex,byteCount,stepSize,typeCode,parsString);
		v2Converter =new 		renretra.v2.xml2bin_generic.XML2BIN_PS_DDL(startIndex,byteCount,stepSize,typeCode,parsString);

		this.broker.add(genericConverter);
		this.broker.add(v1Converter);
		this.broker.add(v2Converter);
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
		return(this.broker.convertContent(DocType, xml));
		}	
	
}
