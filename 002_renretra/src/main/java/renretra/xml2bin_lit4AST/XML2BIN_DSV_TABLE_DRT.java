/*
 * Wraps the generic TABLE_DRT converter for callers using XML2Binary. Each constructor registers
 * that single converter, built with fixed settings and optionally includePrefix, with the
 * instance's broker. Conversion results come straight from the broker.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_TABLE_DRT implements XML2Binary {
    /**
     * Passed in this order to the generic TABLE_DRT constructor and not used elsewhere in this
     * class.
     */
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_TABLE_DRT() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TABLE_DRT(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_TABLE_DRT(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_TABLE_DRT(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
    }
    
    @Override
    public byte[] convertFile(String inputFileName){
        return this.broker.convertFile(inputFileName);
    }

    /**
     * May raise XML2BIN_execption from the broker; the result array is returned as the broker
     * gives it.
     */
    @Override
    public byte[] convertContent(SSPDocumentType doctype, String content) throws XML2BIN_execption{
        return this.broker.convertContent(doctype, content);
    }
}
