/*
 * Converts input to bytes and extracts data objects through a broker that holds a transform, a
 * converter and two dataflows, and checks every result with a SafetyLoop. Byte results go to
 * compare directly. Data results must be JAXBElement instances, because they are marshalled with
 * XmlMarshaller before being compared against the input. Data extraction runs only for
 * ContentType.DB_CONFIG's namespace and returns null for any other. SafetyloopException and
 * JAXBException are both rethrown as XML2BIN_execption with the same message layout, so a caller
 * cannot tell a failed check from a marshalling failure except by the class name in the text.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyLoop;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ISafetyloopDF;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.jaxb.XmlMarshaller;
import renretra.dataflow.RioGenericDataFlow;
import renretra.v1.transform.RioGenericTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_GENERIC implements IXML2BIN_DATAFLOW, XML2Binary {

    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 4;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    /**
     * The transform and the converter are the only components that receive the big-safety flag.
     */
    private IXMLTransform transform;
    private XML2Binary genericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    /**
     * These two dataflows supply the objects returned by getDataFile and getDataContent through
     * the broker.
     */
    private IXML2BIN_DATAFLOW genericDataflow;
    private IXML2BIN_DATAFLOW v1DataflowConverter;


    public XML2BIN_RIO_GENERIC() {

        // All four components receive the same constants used by the SafetyLoop checks below.
        transform = new RioGenericTransform(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

        genericDataflow = new RioGenericDataFlow(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        v1DataflowConverter = new renretra.v1.dataflow.GenericDataFlowConverter(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

        // Four components are registered in this order: transform, converter, then the two
        // dataflows.
        broker.add(transform);
        broker.add(genericConverter);
        broker.add(genericDataflow);
        broker.add(v1DataflowConverter);
    }

    // The flag only reaches the transform and the converter, not the dataflows
    public XML2BIN_RIO_GENERIC(final boolean pBigSafetyMode) {

        transform = new RioGenericTransform(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyMode);
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_GENERIC(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyMode);

        genericDataflow = new RioGenericDataFlow(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        v1DataflowConverter = new renretra.v1.dataflow.GenericDataFlowConverter(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

        broker.add(transform);
        broker.add(genericConverter);
        broker.add(genericDataflow);
        broker.add(v1DataflowConverter);
    }

    @Override
    public byte[] convertFile(String pInputFile) {
        // The bytes are computed first and then checked against the file reference; on a
        // SafetyloopException no bytes are returned.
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
        final byte[] byResult = broker.convertContent(pSspDocumentType, pInputContent);
        final SafetyLoop df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
        try {
            // Content is wrapped in a StringBuffer for the in-memory compare overload.
            df.compare(new StringBuffer(pInputContent), byResult);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                    + e.getMessage());
        }
        return byResult;
    }

    @Override
    public Object getDataFile(String pInputFile, String pNamespace) {
        final Object objResult;
        final String strNamespace = ContentType.DB_CONFIG.value();
        // A null pNamespace throws NullPointerException because equals is called on it.
        if ( pNamespace.equals(strNamespace) ) {
            objResult = broker.getDataFile(pInputFile, pNamespace);
            // The data result is checked right after it is obtained, so an object that fails the
            // check is never returned.
            final ISafetyloopDF df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);

            try {
                // compare receives the marshalled result as a String via toString, while
                // getDataContent passes the marshal result itself to compare.
                df.compare(pInputFile,
                        XmlMarshaller.marshal( (JAXBElement<?>) objResult ).toString() );
            } catch (SafetyloopException e) {
                // Both catch blocks build the same message text, differing only in the exception
                // class name.
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                        + e.getMessage());
            } catch (JAXBException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                        + e.getMessage());
            }
        }
        else {
            // No broker call and no check are made for a namespace that does not match.
            objResult = null;
        }
        return objResult;
    }

    @Override
    public Object getDataContent(SSPDocumentType pSspDocumentType, String pInputFile, String pNamespace) throws XML2BIN_execption {
        final Object objResult;
        final String strNamespace = ContentType.DB_CONFIG.value();
        if ( pNamespace.equals(strNamespace) ) {
            // The data object is returned only after compare accepts its marshalled form.
            objResult = broker.getDataContent(pSspDocumentType, pInputFile, pNamespace);
            // Each call builds a new SafetyLoop with the shared constants.
            final ISafetyloopDF df = new SafetyLoop(FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG);
            try {
                // objResult is cast to JAXBElement before marshalling, so a broker result of any
                // other type fails here with ClassCastException.
                df.compare(new StringBuffer(pInputFile), XmlMarshaller.marshal( (JAXBElement<?>) objResult ) );
            } catch (SafetyloopException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                        + e.getMessage());
            } catch (JAXBException e) {
                // A marshalling failure is reported in the same form as a failed check.
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: "
                        + e.getMessage());
            }
        }
        else {
            objResult = null;
        }
        return objResult;
    }
}
