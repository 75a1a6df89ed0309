/*
 * Wraps one converter from renretra.xml2bin_generic behind the XML2Binary interface. Each
 * constructor builds that converter from the four fixed settings below and registers it with a
 * private broker. Both conversion methods pass their arguments straight to the broker and return
 * its byte array.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_EVENTLOG_ASSIGN implements XML2Binary {
    /**
     * These settings go to the generic constructor in this order, and no other code here reads
     * them.
     */
    private static final int FLAG_ONE = 1;
    private static final int BYTE_COUNT = 4;
    private static final int GROUP_ID = 1;
    private static final String PREFIX = "st";
    
    private XML2Binary genericConverter;
    /**
     * The field initialiser runs before either constructor body, so the broker already exists when
     * add is called.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_EVENTLOG_ASSIGN() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_EVENTLOG_ASSIGN(FLAG_ONE, BYTE_COUNT, GROUP_ID, PREFIX);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_EVENTLOG_ASSIGN(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_EVENTLOG_ASSIGN(FLAG_ONE, BYTE_COUNT, GROUP_ID, PREFIX, includePrefix);
        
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
