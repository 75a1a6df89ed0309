/*
 * Puts the generic MESSAGE_ASSIGN converter behind XML2Binary. The constructor registers a single
 * converter, built from four fixed settings, with a broker owned by this object. convertFile and
 * convertContent forward unchanged to that broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_MESSAGE_ASSIGN implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
    
    /**
     * The broker receives this same instance, and neither conversion method touches it directly
     * afterwards.
     */
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_MESSAGE_ASSIGN() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_MESSAGE_ASSIGN(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_MESSAGE_ASSIGN(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_MESSAGE_ASSIGN(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    /**
     * Declares XML2BIN_execption so the broker call can pass it up; convertFile declares no
     * checked exception.
     */
    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
