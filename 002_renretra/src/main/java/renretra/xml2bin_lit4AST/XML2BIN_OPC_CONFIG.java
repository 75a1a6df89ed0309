/*
 * Wraps the generic OPC_CONFIG converter behind XML2Binary. Construction registers the single
 * converter, configured with fixed constants and optionally includePrefix, with a broker private
 * to the instance. convertFile and convertContent simply forward to it.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_OPC_CONFIG implements XML2Binary {
    /**
     * These are handed in this order to the generic constructor; nothing else in the class reads
     * them.
     */
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_OPC_CONFIG() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_OPC_CONFIG(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_OPC_CONFIG(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_OPC_CONFIG(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    /**
     * Errors from the broker surface as XML2BIN_execption to the caller.
     */
    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
