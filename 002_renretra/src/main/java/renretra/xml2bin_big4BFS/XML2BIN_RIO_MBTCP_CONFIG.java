/*
 * Converts inputs to bytes and extracts data objects through a broker that holds seven components:
 * three transforms, three generic converters and one dataflow. All seven are built from the single
 * constructor that takes the big-safety flag, and the no-argument constructor delegates to it with
 * false. The convert methods return the broker's output with no SafetyLoop check. The data methods
 * delegate only for ContentType.DB_CONFIG's namespace and return null otherwise.
 */
package renretra.xml2bin_big4BFS;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;

import renretra.IXML2BIN_DATAFLOW;
import renretra.XML2BIN_Broker;
import renretra.XML2Binary;
import renretra.v1.transform.ModbusTcpUdpConverter;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.RioMbtcpConfigTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_RIO_MBTCP_CONFIG implements IXML2BIN_DATAFLOW, XML2Binary {

    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 4;
    private static final int THIRD_INDEX = 2;
    private static final String FS_TAG = "fs";

    private IXMLTransform baseTransform;
    private IXMLTransform v1XmlTransform;
    private IXMLTransform v2XmlTransform;

    private XML2Binary genericConverter;
    private XML2Binary v1GenericConverter;
    private XML2Binary v2GenericConverter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    private IXML2BIN_DATAFLOW v2ProfileDataflow;


    public XML2BIN_RIO_MBTCP_CONFIG() {
        // Delegating to the flag constructor keeps both constructors registering the same seven
        // components; the only difference is that the flag is false here.
        this(false);
    }

    public XML2BIN_RIO_MBTCP_CONFIG(final boolean pBigSafetyFlow) {

        // Unlike the converters, the three transforms take only the flag and none of the four
        // constants.
        baseTransform = new RioMbtcpConfigTransform(pBigSafetyFlow);
        v1XmlTransform = new ModbusTcpUdpConverter(pBigSafetyFlow);
        v2XmlTransform = new renretra.v2.transform.MbtcpConfigConverter(pBigSafetyFlow);

        // The base, v1 and v2 converters share the constants and the flag, so they differ only in
        // the package each comes from.
        genericConverter = new renretra.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG
                (FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);
        v1GenericConverter = new renretra.v1.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG
                (FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);
        v2GenericConverter = new renretra.v2.xml2bin_generic.XML2BIN_RIO_MBTCP_CONFIG
                (FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);

        v2ProfileDataflow = new renretra.v2.dataflow.ModbusTcpUdpDataflow
                (FIRST_INDEX, SECOND_INDEX, THIRD_INDEX, FS_TAG, pBigSafetyFlow);

        // Registration order is three transforms, then three converters, then the dataflow; that
        // sequence is what the broker receives.
        broker.add(baseTransform);
        broker.add(v1XmlTransform);
        broker.add(v2XmlTransform);

        broker.add(genericConverter);
        broker.add(v1GenericConverter);
        broker.add(v2GenericConverter);

        // This is the only dataflow, and it is the source for getDataFile and getDataContent.
        broker.add(v2ProfileDataflow);
    }


    @Override
    public byte[] convertFile(String pInputFile) {
        // The broker's result passes through unchanged, with no compare call.
        return broker.convertFile(pInputFile);
    }

    @Override
    public byte[] convertContent(SSPDocumentType pSspDocumentType, String pInputFile) throws XML2BIN_execption {
        return broker.convertContent(pSspDocumentType,pInputFile);
    }

    @Override
    public Object getDataFile(String pInputFile, String pNamespace) {
        final String  strNamespace = ContentType.DB_CONFIG.value();
        final Object objResult;
        // A null pNamespace throws NullPointerException because equals is called on it; a
        // namespace that does not match gives null.
        if ( pNamespace.equals(strNamespace) ) {
            objResult = broker.getDataFile(pInputFile, pNamespace);
        } else {
            objResult = null;
        }
        return objResult;
    }

    @Override
    public Object getDataContent(SSPDocumentType pSspDocumentType, String pInputFile, String pNamespace) throws XML2BIN_execption {
        final String  strNamespace = ContentType.DB_CONFIG.value();
        final Object objResult;
        if ( pNamespace.equals(strNamespace) ) {
            objResult = broker.getDataContent(pSspDocumentType, pInputFile, pNamespace);
        } else {
            objResult = null;
        }
        return objResult;
    }
}
