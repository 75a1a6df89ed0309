/*
 * Adapts the generic TEXT converter to XML2Binary. A broker owned by the instance receives the
 * converter, which is created with four constant settings and, in the boolean constructor,
 * includePrefix. Both conversion methods only forward to the broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_TEXT implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    /**
     * The four-argument generic constructor is used here, so includePrefix is left to that class.
     */
    public XML2BIN_DSV_TEXT() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TEXT(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_TEXT(boolean includePrefix) {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TEXT(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);

        broker.add(this.genericConverter);
    }
    
    /**
     * Forwards the file name unchanged and returns the broker's bytes.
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
