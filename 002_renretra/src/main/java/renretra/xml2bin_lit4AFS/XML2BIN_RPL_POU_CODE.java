/*
 * Converts XML to binary through a broker that holds a generic converter and a v1 converter, then
 * checks each result with a SafetyLoop before handing it back. Both converters are built first and
 * then added, generic before v1, all with version 1.4.1 and the config tag. The simulator flag
 * reaches both only through the boolean constructor. Conversion always precedes comparison, and a
 * failed comparison is rethrown as XML2BIN_execption, so no bytes are returned without both steps
 * passing.
 */
package renretra.xml2bin_lit4AFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RPL_POU_CODE implements XML2Binary {

    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // constants
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private static final int VERSION_MAJOR = 1;
    private static final int VERSION_MINOR = 4;
    private static final int VERSION_PATCH = 1;
    /**
     * Used for both converters and for every SafetyLoop, keeping the conversion and its check on
     * one tag and version.
     */
    private static final String CONFIG_TAG = "fs";

    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // attributes
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private XML2Binary genericConverter;
    /**
     * Registered after genericConverter and reached only through the broker.
     */
    private XML2Binary v1Converter;
    private XML2BIN_Broker broker = new XML2BIN_Broker();

    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // constructor
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public XML2BIN_RPL_POU_CODE() {
        // Both converters are created before either is registered.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        // Registration order is generic first, then v1, in both constructors.
        broker.add(genericConverter);
        broker.add(v1Converter);
    }

    public XML2BIN_RPL_POU_CODE(boolean isRemoteSimulator) {
        // Here both converters receive isRemoteSimulator; the SafetyLoop never does.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RPL_POU_CODE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_RPL_POU_CODE(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG, isRemoteSimulator);
        broker.add(genericConverter);
        broker.add(v1Converter);
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // public
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertFile(java.lang.String)
     */
    @Override
    public byte[] convertFile(String filename) {
        /*
         * First: Convert the file, if convert fails then an exception is thrown and the compare will never run
         */
        byte[] convertedData = broker.convertFile(filename);

        // A new SafetyLoop for each call, with the same version and tag as the converters.
        SafetyLoop safetyLoopDf = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);

        /*
         * Second: Call the compare method
         */
        try {
            // Reached only if conversion succeeded; it compares the file name against the
            // converted bytes.
            safetyLoopDf.compare(filename, convertedData);
        } catch (SafetyloopException e) {
            // Keeps only the class name and message, with no chained cause. Since convertFile
            // declares no throws clause, XML2BIN_execption is unchecked.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }

        // The broker's array is returned as is, not copied.
        return convertedData;

    }

    /*
     * (non-Javadoc)
     * @see renretra.XML2Binary#convertContent(com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType, java.lang.String)
     */
    @Override
    public byte[] convertContent(SSPDocumentType docType, String contentName) throws XML2BIN_execption {
        // If the broker throws, the comparison is never attempted.
        byte[] convertedData = broker.convertContent(docType, contentName);
        // Configured the same as the SafetyLoop in convertFile.
        SafetyLoop safetyLoopDf = new SafetyLoop(VERSION_MAJOR, VERSION_MINOR, VERSION_PATCH, CONFIG_TAG);
        try {
            // The StringBuffer wrapper selects the content-name compare overload; a null
            // contentName throws NullPointerException.
            safetyLoopDf.compare(new StringBuffer(contentName), convertedData);
        } catch (SafetyloopException e) {
            // Same rewrapping as convertFile: class name and message only.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        // Returned only after conversion and comparison both succeed.
        return convertedData;

    }

}
