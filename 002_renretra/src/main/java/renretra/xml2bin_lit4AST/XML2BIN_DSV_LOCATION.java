/*
 * Adapts the generic LOCATION converter to XML2Binary. A constructor creates the converter with
 * fixed settings, optionally adding includePrefix, and registers it with this instance's own
 * broker. Both conversion calls then go through that broker only.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_LOCATION implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_LOCATION() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_LOCATION(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    /**
     * includePrefix is passed as a fifth argument. The no-argument constructor calls the
     * four-argument form instead, so any default prefix behaviour is decided by that generic
     * class.
     */
    public XML2BIN_DSV_LOCATION(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_LOCATION(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
