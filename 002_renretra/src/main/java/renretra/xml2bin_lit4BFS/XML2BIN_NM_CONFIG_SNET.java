/*
 * Converts network-configuration XML to binary or to a data model by way of a broker that holds
 * six parts: two transforms, a generic converter, a v1 converter, a dataflow converter and a v1
 * dataflow adapter. These are all built from the same four settings. Each public method first asks
 * the broker for its result, then checks it with a freshly built SafetyLoop that uses those same
 * settings. If the check fails, a SafetyloopException is rethrown as XML2BIN_execption, which must
 * be unchecked, because convertFile declares no throws clause. The data-model methods act only for
 * the DB_CONFIG content type and return null otherwise.
 */
package renretra.xml2bin_lit4BFS;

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
import renretra.v1.transform.SnetConfigTransform;
import renretra.xml2bin_base.IXMLTransform;
import renretra.xml2bin_base.NmConfigSnetTransform;
import renretra.xml2bin_exception.XML2BIN_execption;

public class XML2BIN_NM_CONFIG_SNET implements IXML2BIN_DATAFLOW, XML2Binary {

    /**
     * Shared by all six broker parts and by each SafetyLoop check; changing one value changes both
     * sides of the comparison.
     */
    private static final int versionCode = 1;
    private static final int sizeLimit = 4;
    private static final int levelCount = 2;
    private static final String fsMarker = "fs";
    
    private IXMLTransform headerTransform;
    private IXMLTransform dataTransform;
    private XML2Binary genericConverter;
    private XML2Binary v1Converter;
    private IXML2BIN_DATAFLOW dataflowConverter;
    private IXML2BIN_DATAFLOW v1DataflowAdapter;

    private XML2BIN_Broker broker = new XML2BIN_Broker();

    /**
     * Builds the six parts with the same settings, but only four receive withSafetyloop: the two
     * transforms and the two byte converters. The dataflow converter and the v1 dataflow adapter
     * do not.
     */
    public XML2BIN_NM_CONFIG_SNET(boolean withSafetyloop) {
        genericConverter = new renretra.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        v1Converter = new renretra.v1.xml2bin_generic.XML2BIN_NM_CONFIG_SNET(versionCode,sizeLimit,levelCount,fsMarker,withSafetyloop);
        headerTransform = new NmConfigSnetTransform(withSafetyloop,levelCount,fsMarker,versionCode);
        dataTransform = new SnetConfigTransform(withSafetyloop,levelCount,fsMarker,versionCode);
        dataflowConverter = new NmConfigSnetConverter(versionCode,sizeLimit,levelCount,fsMarker);
        v1DataflowAdapter = new renretra.v1.dataflow.SnetDataflowConverter(versionCode,sizeLimit,levelCount,fsMarker);

        // Registration order: header transform, data transform, generic converter, v1 converter,
        // dataflow converter, v1 dataflow adapter.
        broker.add(headerTransform);
        broker.add(dataTransform);
        broker.add(genericConverter);
        broker.add(v1Converter);
        broker.add(dataflowConverter);
        broker.add(v1DataflowAdapter);
    }

    /**
     * Delegates with withSafetyloop set to false.
     */
    public XML2BIN_NM_CONFIG_SNET() {
        this(false);
    }

    @Override
    public byte[] convertFile(String xmlFileName) {
        // The final comparison below runs on every call, whatever flag the constructor received.
        // The result is returned only if that comparison throws nothing.
        byte[] ret =  broker.convertFile(xmlFileName);
        // Safetyloop Test am Ende
        SafetyLoop safetyLoop = new SafetyLoop(versionCode,sizeLimit,levelCount,fsMarker);
        try {
            safetyLoop.compare(xmlFileName, ret);
        } catch (SafetyloopException e) {
            // Wraps the original exception's class name and message. The cause object itself is
            // not attached.
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        return ret;
    }

    @Override
    public byte[] convertContent(SSPDocumentType xmlContentType, String xmlContent) throws XML2BIN_execption {
        // The second argument goes to the broker as is and is also compared as text, wrapped in a
        // StringBuffer.
        byte[] ret =  broker.convertContent(xmlContentType,xmlContent);
        // Safetyloop Test am Ende
        SafetyLoop safetyLoop = new SafetyLoop(versionCode,sizeLimit,levelCount,fsMarker);
        try {
            safetyLoop.compare(new StringBuffer(xmlContent), ret);
        } catch (SafetyloopException e) {
            throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
        }
        return ret;
    }

    @Override
    public Object getDataFile(String xmlFileName, String dataModelType) {
        // A null dataModelType throws NullPointerException here, because equals is called on it.
        if (dataModelType.equals(ContentType.DB_CONFIG.value())) {
            Object ret =  broker.getDataFile(xmlFileName,dataModelType);
            // Safetyloop Test am Ende
            ISafetyloopDF safetyLoop = new SafetyLoop(versionCode,sizeLimit,levelCount,fsMarker);
            try {
                // The broker's result is cast to JAXBElement and marshalled to a string for the
                // comparison. A result of any other type throws ClassCastException, which is not
                // caught.
                String resultAsString = XmlMarshaller
                        .marshal((JAXBElement) ret)
                        .toString();
                safetyLoop.compare(xmlFileName, resultAsString);
            } catch (SafetyloopException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            } catch (JAXBException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            }
            return ret;
        }
        // Any content type other than DB_CONFIG yields null without consulting the broker.
        return null;
    }

    @Override
    public Object getDataContent(SSPDocumentType xmlContentType, String xmlContent, String dataModelType) throws XML2BIN_execption {
        if (dataModelType.equals(ContentType.DB_CONFIG.value())) {
            // Same flow as getDataFile, except that the XML text arrives directly and is wrapped
            // in a StringBuffer for the comparison.
            Object ret =  broker.getDataContent(xmlContentType,xmlContent,dataModelType);
            // Safetyloop Test am Ende
            ISafetyloopDF safetyLoop = new SafetyLoop(versionCode,sizeLimit,levelCount,fsMarker);
            try {
                String resultAsString = XmlMarshaller
                        .marshal((JAXBElement) ret);
                safetyLoop.compare(new StringBuffer(xmlContent), resultAsString);
            } catch (SafetyloopException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            } catch (JAXBException e) {
                throw new XML2BIN_execption("Catched Exception from " + e.getClass().getName() + " - Message: " + e.getMessage());
            }
            return ret;
        }
        // Null for every non-DB_CONFIG type; no check runs.
        return null;
    }

}
