/*
 * Wraps the generic PRIORITY_LIST converter in the XML2Binary interface. Either constructor builds
 * it with the same four settings, giving includePrefix only in the boolean form, then registers it
 * with the per-instance broker. File and content conversion both delegate to that broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_PRIORITY_LIST implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    /**
     * Uses the generic four-argument constructor, so no includePrefix value is sent from here.
     */
    public XML2BIN_DSV_PRIORITY_LIST() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PRIORITY_LIST(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_PRIORITY_LIST(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PRIORITY_LIST(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    /**
     * The document type and content string reach the broker unchanged.
     */
    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
