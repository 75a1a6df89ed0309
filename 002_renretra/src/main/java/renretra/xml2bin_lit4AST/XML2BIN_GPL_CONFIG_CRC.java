package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Only the current generic CRC converter is registered here. Unlike GPL_CONFIG, there is no v1
 * counterpart.
 */
public class XML2BIN_GPL_CONFIG_CRC implements XML2Binary {
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
    
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_GPL_CONFIG_CRC() {

        // Uses the four-argument form, leaving prefix handling to the generic class.
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG_CRC(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);

        broker.add(this.genericConverter);
    }
    
    public XML2BIN_GPL_CONFIG_CRC(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_GPL_CONFIG_CRC(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);

        broker.add(this.genericConverter);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        // Broker exceptions reach the caller unchanged.
        return this.broker.convertContent(doctype, content);
    }
}
