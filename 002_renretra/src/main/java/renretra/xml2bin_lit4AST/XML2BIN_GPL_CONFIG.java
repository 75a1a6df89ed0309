/*
 * Registers two GPL_CONFIG converters, one from renretra.xml2bin_generic and one from
 * renretra.v1.xml2bin_generic, with one broker. Both converters get identical settings, and
 * includePrefix too when the boolean constructor is used. Conversion calls reach only the broker,
 * never either converter directly.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_GPL_CONFIG implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
    
    private XML2Binary genericConverter;
    /**
     * The v1 counterpart, built with exactly the same arguments as genericConverter in both
     * constructors.
     */
    private XML2Binary genericConverterV1;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_GPL_CONFIG() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        this.genericConverterV1 = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        // The broker receives the non-v1 converter first and the v1 converter second in both
        // constructors; keep that order consistent if either constructor changes.
        broker.add(this.genericConverter);
        broker.add(this.genericConverterV1);
    }
    
    public XML2BIN_GPL_CONFIG(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        this.genericConverterV1 = new renretra.v1.xml2bin_generic.XML2BIN_GPL_CONFIG(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
        broker.add(this.genericConverterV1);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    /**
     * One broker call serves both registered converters; this method does not pick between them
     * itself.
     */
    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
