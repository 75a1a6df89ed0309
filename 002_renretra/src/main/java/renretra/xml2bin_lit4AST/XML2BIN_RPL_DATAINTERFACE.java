/*
 * Converts data-interface XML to binary through a broker that holds two components: a generic
 * converter and a data-interface converter, both built from the default settings. The
 * byte-producing methods forward straight to the broker. The two data-access methods forward only
 * for the database-configuration content type and return null for anything else. The two
 * constructors differ only in whether the generic converter receives the stuff-node flag.
 */
package renretra.xml2bin_lit4AST;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DataInterfaceConverter;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * File to convert from XML for data interfaces to
 *  binary data.
 */
public class XML2BIN_RPL_DATAINTERFACE implements IXML2BIN_DATAFLOW, XML2Binary {

    private final static int DEFAULT_MAJOR = 1;
    private final static int DEFAULT_WIDTH = 4;
    private final static int DEFAULT_STEP = 1;
    private final static String DEFAULT_TAG = "st";

    /**
     * Built in both constructors; it is the only component that receives generateStuffNodes in the
     * flagged one.
     */
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker;
    
    /**
     * Declared as the concrete DataInterfaceConverter type and built with the same four defaults
     * in both constructors; it never receives the stuff-node flag.
     */
    private DataInterfaceConverter dataInterfaceConverter;
    
    /**
     * Both components are created first and then added, the generic converter before the
     * data-interface converter.
     */
    public XML2BIN_RPL_DATAINTERFACE() {
        // Create converter
        broker = new XML2BIN_Broker();

        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(DEFAULT_MAJOR,
                                                                                       DEFAULT_WIDTH,
                                                                                       DEFAULT_STEP,
                                                                                       DEFAULT_TAG);
        
        // Create converter
        dataInterfaceConverter = new DataInterfaceConverter(DEFAULT_MAJOR,
                                                        DEFAULT_WIDTH,
                                                        DEFAULT_STEP,
                                                        DEFAULT_TAG);
        
        // Connect dataflow with generic converter
        broker.add(genericConverter);
        
        // Converter for data flow
        broker.add(dataInterfaceConverter);
    }

    /**
     * Allow to set a flag that is passed on to the generic converter
     */
    public XML2BIN_RPL_DATAINTERFACE(boolean generateStuffNodes) {
        // Create converter
        broker = new XML2BIN_Broker();
        // Create generic converter
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_DATAINTERFACE(DEFAULT_MAJOR,
                                                                                       DEFAULT_WIDTH,
                                                                                       DEFAULT_STEP,
                                                                                       DEFAULT_TAG,
                                                                                       generateStuffNodes);
        
        // Create converter
        dataInterfaceConverter = new DataInterfaceConverter(DEFAULT_MAJOR,
                                                        DEFAULT_WIDTH,
                                                        DEFAULT_STEP,
                                                        DEFAULT_TAG);
        
        // Connect dataflow with generic converter
        broker.add(genericConverter);
        
        // Converter for data flow
        broker.add(dataInterfaceConverter);
    }

   
    @Override
    public byte[] convertFile(String xmlfilename) {
        // Use broker
        return broker.convertFile(xmlfilename);
    }

    @Override
    public byte[] convertContent(SSPDocumentType sspDocType,
                                 String xmlfilecontent) throws XML2BIN_execption {
        // Use broker
        return broker.convertContent(sspDocType, xmlfilecontent);
    }

   
    /**
     * contentType must not be null, because equals is called on it. For example, with DB_CONFIG's
     * value the broker's result is returned; with any other string, null comes back without the
     * broker being touched.
     */
    @Override
    public Object getDataFile(String filename, String contentType) {
        if (contentType.equals(ContentType.DB_CONFIG.value()))
            return broker.getDataFile(filename, contentType);
        return null;
    }

    /**
     * Uses the same DB_CONFIG gate as getDataFile, so for any other content type a null result
     * means the request was not handled here.
     */
    @Override
    public Object getDataContent(SSPDocumentType sspDocType, String xmlfilecontent, String contentType) throws XML2BIN_execption {
        if (contentType.equals(ContentType.DB_CONFIG.value()))
            return broker.getDataContent(sspDocType, xmlfilecontent, contentType);
        return null;
    }
}
