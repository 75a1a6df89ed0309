/*
 * Feeds six collaborators into one broker: two transforms, two binary converters and two dataflow
 * converters, each configured from the same constants and includePrefix. Byte conversion passes
 * through to the broker unchanged. The dataflow lookups reach the broker only when the content
 * type equals ContentType.DB_CONFIG.value(); otherwise they return null without calling it. The
 * no-argument constructor is defined as includePrefix false.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.NmConfigSnetConverter;
import renretra.v1.dataflow.SnetDataflowConverter;
import renretra.v1.transform.SnetConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.NmConfigSnetTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Combines the transforms, binary converters and dataflow converters
 * of both versions for the NM_CONFIG_SNET content.
 */
public class XML2BIN_NM_CONFIG_SNET implements IXML2BIN_DATAFLOW,XML2Binary {
   
    /**
     * Both converter kinds receive these in the order ENDIANNESS, ALIGNMENT, CHANNEL, SAFETY_TYPE.
     * The transforms take includePrefix, ENDIANNESS, SAFETY_TYPE, CHANNEL and get no ALIGNMENT.
     */
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String SAFETY_TYPE = "st";
    
    private IXMLTransform flaggedTransform;
    private IXMLTransform transformV1;
    
    private XML2Binary genericConverter;
    private XML2Binary genericConverterV1;
    
    private IXML2BIN_DATAFLOW dataflowConverter;
    private IXML2BIN_DATAFLOW assignConverterV1;
   
    /**
     * Every transform and converter below is added to this single broker, which serves all four
     * interface methods.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_NM_CONFIG_SNET(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(ENDIANNESS, ALIGNMENT, CHANNEL, SAFETY_TYPE, includePrefix);
        this.genericConverterV1 = new renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(ENDIANNESS, ALIGNMENT, CHANNEL, SAFETY_TYPE, includePrefix);
        
        this.flaggedTransform = new NmConfigSnetTransform(includePrefix, ENDIANNESS, SAFETY_TYPE, CHANNEL);
        this.transformV1 = new SnetConfigTransform(includePrefix, ENDIANNESS, SAFETY_TYPE, CHANNEL);
        
        this.dataflowConverter = new NmConfigSnetConverter(ENDIANNESS, ALIGNMENT, CHANNEL, SAFETY_TYPE);
        this.assignConverterV1 = new SnetDataflowConverter(ENDIANNESS, ALIGNMENT, CHANNEL, SAFETY_TYPE);
        
        // Registration order is transforms first, then binary converters, then dataflow
        // converters, and within each pair the non-v1 object before the v1 one.
        broker.add(this.flaggedTransform);
        broker.add(this.transformV1);
        broker.add(this.genericConverter);
        broker.add(this.genericConverterV1);
        
        broker.add(this.dataflowConverter);
        broker.add(this.assignConverterV1);
    }
    
    public XML2BIN_NM_CONFIG_SNET() {
       // Delegates to the boolean constructor, so the default object is the same as one built with
       // includePrefix false.
       this(false);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return broker.convertFile(inputFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return broker.convertContent(doctype, content);
    }
    
    @Override
    public Object getDataFile(String doctype, String content){        
        // equals is called on content, so content must not be null. Any other content type returns
        // null and skips the broker.
        if (content.equals(ContentType.DB_CONFIG.value())) {
            return broker.getDataFile(doctype, content);
        }
        return null;
    }
    
    @Override
    public Object getDataContent(SSPDocumentType docType, String docID, String content) throws XML2BIN_execption{
        // The same DB_CONFIG check as getDataFile; docType and docID pass to the broker unchanged.
        // For other content types the result is null.
        if (content.equals(ContentType.DB_CONFIG.value())) {
            return broker.getDataContent(docType, docID, content);
         }
        return null;
    }
}
