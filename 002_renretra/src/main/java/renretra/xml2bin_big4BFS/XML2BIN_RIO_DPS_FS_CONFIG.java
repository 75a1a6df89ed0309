/*
 * Offers two services over one broker: byte conversion checked by a SafetyLoop, and data-object
 * extraction for a single namespace. The broker holds a converter and a dataflow builder that
 * share the same four constants. The convert methods return the broker's bytes only after compare
 * accepts them, and otherwise throw XML2BIN_execption. The data methods forward to the broker only
 * when the namespace equals ContentType.DB_CONFIG's value; any other namespace yields null without
 * touching the broker.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.dataflow.DpsFsDataflowBuilder;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_DPS_FS_CONFIG implements IXML2BIN_DATAFLOW ,XML2Binary{

    private static final int FIRST_INDEX = 0;
    /**
     * Here the second value is 4, while the MBUS wrappers use 1. The converter, the dataflow
     * builder and the check all receive 4, so they stay consistent with each other.
     */
    private static final int SECOND_INDEX = 4;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();
    private IXML2BIN_DATAFLOW dataflowConverter;


    public XML2BIN_RIO_DPS_FS_CONFIG() {

        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        broker.add(genericConverter);

        // The dataflow builder is added after the converter and shares the broker, so both
        // conversion and data extraction go through one object.
        dataflowConverter = new DpsFsDataflowBuilder(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        broker.add(dataflowConverter);
    }

    /**
     * pBigSafetyFlow reaches both the converter and the dataflow builder, but not the SafetyLoop
     * created during conversion.
     */
    public XML2BIN_RIO_DPS_FS_CONFIG(final boolean pBigSafetyFlow) {

        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_DPS_FS_CONFIG(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);
        broker.add(genericConverter);

        dataflowConverter = new DpsFsDataflowBuilder(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);
        broker.add(dataflowConverter);
    }


    @Override
    public byte[] convertFile(String pInputFile) {
        // Conversion comes first and the check second. If compare throws, the bytes computed here
        // are discarded.
        final byte[] byResult = broker.convertFile(pInputFile);
        final SafetyLoop df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

        try {
            df.compare(pInputFile, byResult);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return byResult;
    }

    @Override
    public byte[] convertContent(SSPDocumentType pSspDocumentType, String pInputContent) throws XML2BIN_execption {
        final byte[] byResult = broker.convertContent(pSspDocumentType,pInputContent);
        final SafetyLoop df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        try {
            // compare receives the raw content as a StringBuffer together with the converted
            // bytes.
            df.compare(new StringBuffer(pInputContent), byResult);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return byResult;
    }

    @Override
    public Object getDataFile(String pInputFile, String pNamespace) {
        // The accepted namespace is read from ContentType.DB_CONFIG on each call rather than being
        // stored.
        final String strNamespace = ContentType.DB_CONFIG.value();
        final Object objResult;
        // equals is called on pNamespace, so a null namespace throws NullPointerException instead
        // of returning null.
        if ( pNamespace.equals(strNamespace) ) {
            objResult = broker.getDataFile(pInputFile, pNamespace);
        } else {
            // Any other namespace, for example the empty string, returns null. This extraction
            // path has no SafetyLoop check.
            objResult = null;
        }
        return objResult;
    }

    @Override
    public Object getDataContent(SSPDocumentType pSspDocumentType, String pInputFile, String pNamespace) throws XML2BIN_execption {

        final String strNamespace = ContentType.DB_CONFIG.value();
        final Object objResult;
        if ( pNamespace.equals(strNamespace) ) {
            // The same namespace gate as getDataFile, applied to in-memory content.
            objResult = broker.getDataContent(pSspDocumentType, pInputFile, pNamespace);
        } else {
            objResult = null;
        }
        return objResult;
    }
}
