/*
 * Converts NM SNET configuration documents either to bytes or to a DB_CONFIG data object, then
 * checks each result with a SafetyLoop before returning it. The constructor registers two
 * transforms, a current and a v1 byte converter, and two dataflow converters with one broker, and
 * every method first asks that broker for its result. A fresh SafetyLoop built from the same four
 * constants then compares that result with the input file or content. A SafetyloopException or
 * JAXBException from this check becomes an XML2BIN_execption, so an unverified result is never
 * returned.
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
import renretra.dataflow.NmConfigSnetConverter;
import renretra.v1.dataflow.SnetDataflowConverter;
import renretra.v1.transform.SnetConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.NmConfigSnetTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * Serves both the byte interface and the data-object interface from the same broker.
 */
public class XML2BIN_NM_CONFIG_SNET implements IXML2BIN_DATAFLOW, XML2Binary {

    private static final int startOffset = 0x00;
    private static final int blockSize = 0x04;
    private static final int countLimit = 0x02;
    private static final String pathPrefix = "fs";

    private IXMLTransform firstTransform;
    private IXMLTransform secondTransform;
    private XML2Binary genericConverter;
    private XML2Binary v1Converter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    private IXML2BIN_DATAFLOW primaryDataflow;
    private IXML2BIN_DATAFLOW secondaryDataflow;

    /**
     * Every component receives the same four constants. The bus flag reaches the current
     * converter, the v1 converter and both transforms, but not the two dataflow converters.
     */
    public XML2BIN_NM_CONFIG_SNET(boolean bus) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(startOffset, blockSize, countLimit, pathPrefix, bus);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(startOffset, blockSize, countLimit, pathPrefix, bus);
        firstTransform = new NmConfigSnetTransform(bus, countLimit, pathPrefix, startOffset);
        secondTransform = new SnetConfigTransform(bus, countLimit, pathPrefix, startOffset);
        primaryDataflow = new NmConfigSnetConverter(startOffset, blockSize, countLimit, pathPrefix);
        secondaryDataflow = new SnetDataflowConverter(startOffset, blockSize, countLimit, pathPrefix);
        // Components are registered in this order: the transforms, then the two byte converters,
        // then the two dataflow converters.
        broker.add(firstTransform);
        broker.add(secondTransform);
        broker.add(genericConverter);
        broker.add(v1Converter);
        broker.add(primaryDataflow);
        broker.add(secondaryDataflow);
    }

    public XML2BIN_NM_CONFIG_SNET() {
        this(false);
    }

    @Override
    public byte[] convertFile(String filename) {
        byte[] bytes = broker.convertFile(filename);
        // A new SafetyLoop is built on each call, so no comparison state carries over between
        // conversions.
        SafetyLoop sCon = new SafetyLoop(startOffset, blockSize, countLimit, pathPrefix);
        try {
            // The bytes are returned only if comparing them with the named file does not throw.
            sCon.compare(filename, bytes);
            return bytes;
        }
        catch(SafetyloopException sEx) {
            // XML2BIN_execption is thrown here without a throws clause, so it is unchecked. The
            // message keeps the original exception's class name and text but not its cause or
            // stack trace.
            throw new XML2BIN_execption("Catched Exception from " + sEx.getClass().getName() + " - Message: " + sEx.getMessage());
        }
    }

    @Override
    public byte[] convertContent(SSPDocumentType sspDocType, String content) throws XML2BIN_execption {
        byte[] bytes = broker.convertContent(sspDocType, content);
        SafetyLoop sCon = new SafetyLoop(startOffset, blockSize, countLimit, pathPrefix);
        try {
            // Wrapping the text in a StringBuffer selects a different compare overload from the
            // String one that convertFile uses with a file name.
            sCon.compare(new StringBuffer(content), bytes);
        }
        catch(SafetyloopException sEx) {
            throw new XML2BIN_execption("Catched Exception from " + sEx.getClass().getName() + " - Message: " + sEx.getMessage());
        }
        return bytes;
    }

    @Override
    public Object getDataFile(String filename, String contentType) {
        // only DB_CONFIG data is produced and verified here
        if(contentType.equals(ContentType.DB_CONFIG.value())) {
            Object obj = broker.getDataFile(filename, contentType);
            // - safetyloop
            ISafetyloopDF sCon = new SafetyLoop(startOffset, blockSize, countLimit, pathPrefix);
            try {
                // The broker's object is cast to JAXBElement and marshalled, and the string form
                // of the result is compared with the source file.
                sCon.compare(filename, XmlMarshaller.marshal((JAXBElement) obj).toString());
                return obj;
            }
            catch(SafetyloopException sEx) {
                throw new XML2BIN_execption("Catched Exception from " + sEx.getClass().getName() + " - Message: " + sEx.getMessage());
            }
            catch(JAXBException jEx) {
                // Marshalling failures are reported the same way as comparison failures.
                throw new XML2BIN_execption("Catched Exception from " + jEx.getClass().getName() + " - Message: " + jEx.getMessage());
            }
        }
        return null;
    }

    @Override
    public Object getDataContent(SSPDocumentType sspDocType, String content, String contentType) throws XML2BIN_execption {
        // only DB_CONFIG data is produced and verified here
        if(contentType.equals(ContentType.DB_CONFIG.value())) {
            Object obj = broker.getDataContent(sspDocType, content, contentType);
            // - safetyloop
            ISafetyloopDF sCon = new SafetyLoop(startOffset, blockSize, countLimit, pathPrefix);
            try {
                // Unlike getDataFile, this passes the marshalled result to compare as
                // returned, without calling toString().
                sCon.compare(new StringBuffer(content), XmlMarshaller.marshal((JAXBElement) obj));
                return obj;
            }
            catch(SafetyloopException sEx) {
                throw new XML2BIN_execption("Catched Exception from " + sEx.getClass().getName() + " - Message: " + sEx.getMessage());
            }
            catch(JAXBException jEx) {
                throw new XML2BIN_execption("Catched Exception from " + jEx.getClass().getName() + " - Message: " + jEx.getMessage());
            }
        }
        return null;
    }
}
