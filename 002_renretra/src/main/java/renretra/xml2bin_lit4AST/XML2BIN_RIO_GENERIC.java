package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioGenericDataFlow;
import renretra.v1.dataflow.GenericDataFlowConverter;
import renretra.v1.transform.RioGenericTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Front for RIO_GENERIC with four parts in one broker: a RioGenericTransform, the generic
 * converter, a RioGenericDataFlow and a v1 GenericDataFlowConverter.
 */
public class XML2BIN_RIO_GENERIC implements IXML2BIN_DATAFLOW,XML2Binary
{
	private static final int    startIndex 	= 1;
	private static final int    byteCount 	= 4;
	private static final int    stepSize 	= 1;
	private static final String typeCode  	= "st";
	
	private IXMLTransform     transformer;
	private XML2Binary 		  genericConverter;
	private IXML2BIN_DATAFLOW dataflowConverter;
	private IXML2BIN_DATAFLOW v1DataflowConverter;
	private XML2BIN_Broker    broker=new XML2BIN_Broker(); 
	
	
	
	/**
	 * the default Constractor 
	 */
	public XML2BIN_RIO_GENERIC()
	{
			
	    // All four parts take the same four constants, so an edit to them reaches the transform,
	    // the converter and both dataflow paths.
	    transformer 		 = new RioGenericTransform(startIndex,byteCount,stepSize,typeCode);
		genericConverter     = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(startIndex,byteCount,stepSize,typeCode);                           
		dataflowConverter    = new RioGenericDataFlow(startIndex,byteCount,stepSize,typeCode);
		v1DataflowConverter  = new GenericDataFlowConverter(startIndex,byteCount,stepSize,typeCode);
	
		// Registration order is the transformer, then the generic converter, then the two dataflow
		// converters. The boolean constructor keeps the same order.
		broker.add(transformer);
		broker.add(genericConverter);
		broker.add(dataflowConverter);
		broker.add(v1DataflowConverter);
	}
	

	public XML2BIN_RIO_GENERIC(boolean parseSTString)
	{
		
	 	transformer = new RioGenericTransform(startIndex,byteCount,stepSize,typeCode,parseSTString);
		genericConverter  = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(startIndex,byteCount,stepSize,typeCode,parseSTString);
		dataflowConverter = new RioGenericDataFlow(startIndex,byteCount,stepSize,typeCode);
		v1DataflowConverter = new GenericDataFlowConverter(startIndex,byteCount,stepSize,typeCode);
					
		broker.add(transformer);
		broker.add(genericConverter);	
		broker.add(dataflowConverter);
		broker.add(v1DataflowConverter);
	}
	

	/**
	 * 
	 * @param   xmlFile as String
	 * @return  a byte Array 
	 */
	@Override
	public byte[] convertFile(String xmlFile	) 
    		{        		
    	        // Conversion goes through the broker holding all four parts; the result and any
    	        // failure come from there.
    	        return(broker.convertFile(xmlFile));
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
		return(broker.convertContent(DocType, xml));
		}
	

	/**
	 * 
	 * @param   assDoc as String
	 * @param   labelType as String
	 * @return  the data object, or null if labelType is not DB_CONFIG 
	 */
	@Override
	public Object getDataFile(String assDoc, String labelType) 
	{		
		// Only DB_CONFIG labels are passed on, and every other label returns null without touching
		// the broker. A null labelType throws NullPointerException.
		if( labelType.equals(ContentType.DB_CONFIG.value()) )
		  {    
		    return broker.getDataFile(assDoc, labelType);
		  }
		
		return(null);
	}
		
	/**
	 * 
	 * @param DocType as SSPDocumentType
	 * @param xml as String
	 * @param labelType as String
	 * @return  the data object, or null if labelType is not DB_CONFIG 
	 */
	@Override
	public Object getDataContent(SSPDocumentType DocType,String xml,String labelType) throws XML2BIN_execption 
		{ 
		// Same filter as getDataFile: non-DB_CONFIG labels give null, and a null labelType throws.
		if( labelType.equals(ContentType.DB_CONFIG.value()) )
			  {    
			    return broker.getDataContent(DocType, xml, labelType);
			  }
			
		return(null);
		}
	
	
}
