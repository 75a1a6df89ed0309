/*
 * Converts XML to binary by adding a single generic converter, built from fixed default settings,
 * to a broker and forwarding both conversion calls to it.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_VC implements XML2Binary {
    private final static int DEFAULT_MAJOR = 1;
    private final static int DEFAULT_WIDTH = 4;
    private final static int DEFAULT_STEP  = 1;
    private final static String DEFAULT_TAG  = "st";
    
    /**
     * The only component added to the broker; it is created in both constructors.
     */
    private XML2Binary genericConverter;
    
    private XML2BIN_Broker broker;
    
    public XML2BIN_RPL_VC() 
    {
        // Create converter
        broker = new XML2BIN_Broker();
        
        // Create generic converter
        genericConverter = 
                new renretra.xml2bin_generic.XML2BIN_RPL_VC(DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
    }
    
    /**
     * Differs from the plain constructor only in passing generateStuffNodes to the generic
     * converter; the broker setup is identical.
     */
    public XML2BIN_RPL_VC(boolean generateStuffNodes) 
    {
        // Create converter
        broker = new XML2BIN_Broker();
        
        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_VC(DEFAULT_MAJOR, DEFAULT_WIDTH, DEFAULT_STEP, DEFAULT_TAG, generateStuffNodes);
        // Connect dataflow with generic converter
        broker.add(genericConverter);
    }

    @Override
    public byte[] convertFile(String xmlfilename) {
        return broker.convertFile(xmlfilename);
    }

    /**
     * The broker's exception passes through unchanged, and the arguments are not checked here.
     */
    @Override
    public byte[] convertContent(SSPDocumentType sspDocType,
            String xmlfilecontent) throws XML2BIN_execption {
        // Use broker
        return broker.convertContent(sspDocType, xmlfilecontent);
    }

}
