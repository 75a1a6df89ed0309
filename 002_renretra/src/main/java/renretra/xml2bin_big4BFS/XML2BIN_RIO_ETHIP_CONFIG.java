/*
 * Converts inputs to bytes and extracts data objects through a broker that holds a converter and a
 * dataflow, without any SafetyLoop check. The convert methods return whatever the broker produces.
 * The data methods delegate only for the ContentType.DB_CONFIG namespace and otherwise return
 * null.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioEthipDataFlow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_ETHIP_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 4;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();
    private IXML2BIN_DATAFLOW dataflowConverter;


    public XML2BIN_RIO_ETHIP_CONFIG() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        broker.add(genericConverter);
        // The dataflow is registered after the converter, and both receive the same four
        // constants.
        dataflowConverter = new RioEthipDataFlow(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        broker.add(dataflowConverter);
    }

    public XML2BIN_RIO_ETHIP_CONFIG(final boolean pBigSafetyFlow) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_ETHIP_CONFIG(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);
        broker.add(genericConverter);
        dataflowConverter = new RioEthipDataFlow(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);
        broker.add(dataflowConverter);
    }


    @Override
    public byte[] convertFile(String pInputFile) {
        // The broker's bytes are returned directly, with no compare step, so any failure comes
        // only from the broker.
        return broker.convertFile(pInputFile);
    }

    @Override
    public byte[] convertContent(SSPDocumentType pSspDocumentType, String pInputFile) throws XML2BIN_execption {
        // The parameter is named pInputFile, but it carries content text, matching the content
        // conversion path.
        return broker.convertContent(pSspDocumentType, pInputFile);
    }

    @Override
    public Object getDataFile(String pInputFile, String pNamespace) {
        // The accepted namespace is ContentType.DB_CONFIG's value, compared case-sensitively by
        // equals.
        final String strNamespace = ContentType.DB_CONFIG.value();
        final Object objResult;
        // A null pNamespace throws NullPointerException here, because equals is called on it.
        if ( pNamespace.equals(strNamespace) ) {
            objResult = broker.getDataFile(pInputFile, pNamespace);
        } else {
            // A namespace that does not match never reaches the broker and gives null.
            objResult = null;
        }
        return objResult;
    }

    @Override
    public Object getDataContent(SSPDocumentType pSspDocumentType, String pInputFile, String pNamespace) throws XML2BIN_execption {
        final String strNamespace = ContentType.DB_CONFIG.value();
        final Object objResult;
        if ( pNamespace.equals(strNamespace) ) {
            objResult = broker.getDataContent(pSspDocumentType, pInputFile, pNamespace);
        } else {
            objResult = null;
        }
        return objResult;
    }
}
