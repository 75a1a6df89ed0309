/*
 * Converts an input, given either as a file reference or as content text, into bytes through a
 * broker that holds two converters of the same name from different packages. After converting, it
 * checks the bytes with a SafetyLoop built from the same four constants and then returns them.
 * Both constructors register the two converters in the same order, and the boolean one forwards
 * its flag to each. A failed check surfaces as XML2BIN_execption, so a caller gets either checked
 * bytes or an exception.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_CONFIG_MBUS_ADRESS implements XML2Binary {

    /**
     * The same three ints and tag go to every converter and to each SafetyLoop, so the converters
     * and the check share identical settings and must be changed together.
     */
    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    private XML2Binary genericConverter;
    private XML2Binary v1GenericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    public XML2BIN_RIO_CONFIG_MBUS_ADRESS() {

        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

        broker.add(genericConverter);
        broker.add(v1GenericConverter);
    }

    /**
     * Wires the broker the same way as the no-argument constructor, but forwards pBigSafetyMode to
     * both converters.
     */
    public XML2BIN_RIO_CONFIG_MBUS_ADRESS(final boolean pBigSafetyMode) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyMode);
        v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_CONFIG_MBUS_ADRESS(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyMode);

        broker.add(genericConverter);
        broker.add(v1GenericConverter);
    }

    @Override
    public byte[] convertFile(String pInputFile) {
        final byte[] byResult = broker.convertFile(pInputFile);
        final SafetyLoop df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

        try {
            // compare receives the original file reference rather than its content, together with
            // the broker's bytes.
            df.compare(pInputFile, byResult);
        } catch (SafetyloopException e) {
            // This method declares no throws clause, so XML2BIN_execption must be unchecked. Only
            // the cause's class name and message text survive; the original exception is not
            // chained.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }

        return byResult;
    }

    @Override
    public byte[] convertContent(SSPDocumentType pSspDocumentType, String pInputContent) throws XML2BIN_execption {
        final byte[] byResult = broker.convertContent(pSspDocumentType, pInputContent);
        final SafetyLoop df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        try {
            // Wrapping the text in a StringBuffer selects the in-memory compare overload instead
            // of the file-reference one used by convertFile.
            df.compare(new StringBuffer(pInputContent), byResult);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return byResult;
    }
}
