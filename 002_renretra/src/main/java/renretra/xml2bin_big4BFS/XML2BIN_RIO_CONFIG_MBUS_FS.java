/*
 * Converts a file reference or content text to bytes through a broker that holds a single
 * converter. It then checks the result with a SafetyLoop built from the converter's own constants
 * before returning it. Unlike the ADRESS wrapper, only one converter is registered, so every
 * conversion goes through that instance. A failed check is rethrown as XML2BIN_execption.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_FS implements XML2Binary {

    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_RIO_CONFIG_MBUS_FS() {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_FS(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        broker.add(genericConverter);
    }

    /**
     * Differs from the no-argument constructor only in forwarding pBigSafetyMode to the converter.
     * The SafetyLoop check in both convert methods ignores this flag.
     */
    public XML2BIN_RIO_CONFIG_MBUS_FS(final boolean pBigSafetyMode) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_FS(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyMode);
        broker.add(genericConverter);
    }

    @Override
    public byte[] convertFile(String pInputFile) {
        // The broker converts first. Its bytes are then the second argument to compare, with the
        // unread file reference as the first.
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
            // The content goes in as a StringBuffer, so the check sees the same text the broker
            // converted rather than a file path.
            df.compare(new StringBuffer(pInputContent), byResult);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return byResult;
    }
}
