/*
 * Builds three converters of one kind: one from the generic package and one each from the v1 and
 * v2 packages. All three use the same fixed settings and are registered with a private broker, and
 * each conversion call is forwarded to that broker. The boolean constructor does the same work but
 * also passes its flag to every converter, while the default one uses the constructors without it.
 * No field changes after construction, so one instance can serve any number of files or strings.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_OPC_GNS implements XML2Binary
{
	// define the property vars, which contains the ascii pair
	// start, byeCount, increment, type 	
	private static final int  startIndex 	= 1;
	/**
	 * byteCount is 4 here, and both constructors pass it and the other three constants unchanged
	 * to all three converters, so editing one value changes every converter at once.
	 */
	private static final int  byteCount     = 4;
	private static final int  stepSize      = 1;
	private static final String typeCode  	= "st";

	private XML2Binary		 genericConverter;
	private XML2Binary		 v1Converter;
	private XML2Binary		 v2Converter;
	/**
	 * The field initializer runs before either constructor body, so the add calls below always
	 * find a broker.
	 */
	private XML2BIN_Broker   broker=new XML2BIN_Broker(); 
	
	
	
	/**
	 * the default Constractor 
	 */
	public XML2BIN_OPC_GNS()
	{
		genericConverter =new 	renretra.xml2bin_generic.XML2BIN_OPC_GNS(startIndex,byteCount,stepSize,typeCode);                           
	    v1Converter =new 	    renretra.v1.xml2bin_generic.XML2BIN_OPC_GNS(startIndex,byteCount,stepSize,typeCode);
		v2Converter =new 		renretra.v2.xml2bin_generic.XML2BIN_OPC_GNS(startIndex,byteCount,stepSize,typeCode);
	
		this.broker.add(genericConverter);
		this.broker.add(v1Converter);
		this.broker.add(v2Converter);
	}
	

	public XML2BIN_OPC_GNS(boolean parseSTString)
	{
			genericConverter =new 	renretra.xml2bin_generic.XML2BIN_OPC_GNS(startIndex,byteCount,stepSize,typeCode,parseSTString);                           
		    v1Converter =new 	    renretra.v1.xml2bin_generic.XML2BIN_OPC_GNS(startIndex,byteCount,stepSize,typeCode,parseSTString);
			v2Converter =new 		renretra.v2.xml2bin_generic.XML2BIN_OPC_GNS(startIndex,byteCount,stepSize,typeCode,parseSTString);
			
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
