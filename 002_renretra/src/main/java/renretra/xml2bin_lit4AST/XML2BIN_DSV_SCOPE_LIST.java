/*
 * Provides the SCOPE_LIST conversion through XML2Binary by delegation. A generic converter
 * configured with four constants, and optionally includePrefix, is added to a broker private to
 * this object. Every call to convertFile or convertContent goes to that broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_SCOPE_LIST implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_SCOPE_LIST() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_SCOPE_LIST(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    /**
     * Differs from the default constructor only in passing includePrefix on to the generic
     * converter.
     */
    public XML2BIN_DSV_SCOPE_LIST(boolean includePrefix) {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_SCOPE_LIST(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);

        broker.add(this.genericConverter);
    }
    
    /**
     * Takes a file name rather than content; reading and conversion happen behind the broker.
     */
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
