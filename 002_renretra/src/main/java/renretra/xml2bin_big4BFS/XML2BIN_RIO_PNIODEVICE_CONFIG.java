/*
 * Routes conversion and data extraction through a broker that holds a converter and a dataflow,
 * adding no checks and no filtering of its own. Unlike the other wrappers here, it sends data
 * requests for every namespace to the broker instead of returning null for anything other than
 * ContentType.DB_CONFIG. Each of the four methods is a single delegation, so its behaviour is
 * exactly what the broker does with these two components.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.RioPnioDeviceDataflow;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_PNIODEVICE_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 4;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    private XML2Binary genericConverter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();
    private IXML2BIN_DATAFLOW dataflowConverter;


    public XML2BIN_RIO_PNIODEVICE_CONFIG() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG );
        broker.add(genericConverter);

        // The dataflow is registered second and receives the same constants as the converter.
        dataflowConverter = new RioPnioDeviceDataflow(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        broker.add(dataflowConverter);
    }

    /**
     * pBigSafety is forwarded to both the converter and the dataflow.
     */
    public XML2BIN_RIO_PNIODEVICE_CONFIG(final boolean pBigSafety) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_PNIODEVICE_CONFIG(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafety );
        broker.add(genericConverter);

        dataflowConverter = new RioPnioDeviceDataflow(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafety);
        broker.add(dataflowConverter);
    }


    @Override
    public byte[] convertFile(String pInputFile) {
        // No SafetyLoop check runs here; the broker's bytes are returned as they are.
        return broker.convertFile(pInputFile);
    }

    @Override
    public byte[] convertContent(SSPDocumentType pSspDocumentType, String pInputContent) throws XML2BIN_execption {
        return broker.convertContent(pSspDocumentType,pInputContent);
    }

    @Override
    public Object getDataFile(String pInputFile, String pNamespace) {
        // Since no namespace check is made, a null or unmatched pNamespace reaches the broker as
        // it is.
        return broker.getDataFile(pInputFile, pNamespace);
    }

    @Override
    public Object getDataContent(SSPDocumentType pSspDocumentType, String pInputContent, String pNamespace) throws XML2BIN_execption {
        return broker.getDataContent(pSspDocumentType,pInputContent, pNamespace);
    }
}
