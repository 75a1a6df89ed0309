/*
 * Exposes the generic PARAMETER_MAPPING converter through XML2Binary. Construction creates that
 * converter with the constants below, plus includePrefix when given, and adds it to a broker owned
 * by the instance. Each conversion request is answered by the broker alone.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_DSV_PARAMETER_MAPPING implements XML2Binary {
    /**
     * Fixed values shared by both constructors. Changing one changes what the generic converter
     * receives in every case.
     */
    private static final int ENDIANNESS = 1;
    private static final int ALIGNMENT = 4;
    private static final int CHANNEL = 1;
    private static final String FSST = "st";
   
    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    
    public XML2BIN_DSV_PARAMETER_MAPPING() {

        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PARAMETER_MAPPING(ENDIANNESS, ALIGNMENT, CHANNEL, FSST);
        
        broker.add(this.genericConverter);
    }
    
    public XML2BIN_DSV_PARAMETER_MAPPING(boolean includePrefix) {
        
        this.genericConverter = new renretra.xml2bin_generic.XML2BIN_DSV_PARAMETER_MAPPING(ENDIANNESS, ALIGNMENT, CHANNEL, FSST, includePrefix);
        
        broker.add(this.genericConverter);
    }
    
    /**
     * Returns whatever byte array the broker produces for the named input file.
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
