/*
 * Routes RESPONSIBILITY_LIST conversions through a broker that holds one generic converter. The
 * converter is created once per instance, with the fixed settings below and an optional
 * includePrefix. Both interface methods forward directly to the broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_RESPONSIBILITY_LIST implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    /**
     * This converter is created in the constructor and handed to the broker, and the broker is
     * what later calls reach.
     */
    private XML2Binary genericConverter;
    /**
     * Each wrapper instance gets its own broker, so converters registered here are never shared
     * with other instances.
     */
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_RESPONSIBILITY_LIST() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_RESPONSIBILITY_LIST(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_RESPONSIBILITY_LIST(boolean includePrefix) {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_RESPONSIBILITY_LIST(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);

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
