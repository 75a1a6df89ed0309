/*
 * Produces bytes from XML and data objects for one label type. It registers a generic converter
 * and then a RioEthipDataFlow, both built from the same four constants, with one private broker.
 * The two convert methods always delegate to the broker. The two data methods delegate only for
 * the DB_CONFIG content type value and return null for any other label. The boolean constructor
 * hands its flag to both registered parts.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioEthipDataFlow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_ETHIP_CONFIG implements IXML2BIN_DATAFLOW,XML2Binary
{
	// define the property vars, which contains the ascii pair
	// start, byeCount, increment, type 	
	private static final int  startIndex 	= 1;
	private static final int  byteCount     = 4;
	private static final int  stepSize      = 1;
	private static final String typeCode  	= "st";
	
	private XML2Binary		 genericConverter;
	private XML2BIN_Broker   broker=new XML2BIN_Broker(); 
	/**
	 * Held as an IXML2BIN_DATAFLOW but registered with the same broker as the byte converter, so
	 * getDataFile and getDataContent reach it through that broker.
	 */
	private IXML2BIN_DATAFLOW dataflowConverter;

	
	/**
	 * the default Constractor 
	 */
	public XML2BIN_RIO_ETHIP_CONFIG()
	{
			
		genericConverter =new 	renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(startIndex,byteCount,stepSize,typeCode);                           
	    this.broker.add(genericConverter);
		dataflowConverter=new RioEthipDataFlow(startIndex,byteCount,stepSize,typeCode);
		broker.add(dataflowConverter);
	}


	public XML2BIN_RIO_ETHIP_CONFIG(boolean parsString)
	{

		genericConverter =new 	renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(startIndex,byteCount,stepSize,typeCode,parsString);
		this.broker.add(genericConverter);
		dataflowConverter=new RioEthipDataFlow(startIndex,byteCount,stepSize,typeCode,parsString);
		broker.add(dataflowConverter);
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

	

	@Override
	public Object getDataFile(String assDoc, String labelType) 
	{		
		// The comparison is exact and case-sensitive; a null labelType causes a
		// NullPointerException on this line instead of a null return.
		if( labelType.equals(ContentType.DB_CONFIG.value()) )
		  {    
		    return this.broker.getDataFile(assDoc, labelType);
		  }
		
		// Returning null here skips the broker entirely, so nothing is converted for a label other
		// than DB_CONFIG.
		return(null);
	}



	@Override
	public Object getDataContent(SSPDocumentType DocType, String xml, String labelType) throws XML2BIN_execption
		{ 
		if( labelType.equals(ContentType.DB_CONFIG.value()) )
			  {    
			    return this.broker.getDataContent(DocType, xml, labelType);
			  }
			
		// Mirrors getDataFile: a label other than DB_CONFIG yields null without passing the xml to
		// the broker, and a null labelType fails on the equals call above.
		return(null);
		}


}
