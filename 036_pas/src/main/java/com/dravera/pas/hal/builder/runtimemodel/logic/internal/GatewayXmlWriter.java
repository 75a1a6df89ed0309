package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.gpl.config.GPLConfig;
import com.dravera.ssp.xmlmodel.gpl.config.ObjectFactory;

import java.util.ArrayList;

/**
 * Writes the XML document for the Gateway entity
 */
public class GatewayXmlWriter
{

    /**
     * Written into every fsst field of the gateway configuration document.
     */
    private static final String FSST_TAG = "st";

    /**
     * The same version string is used for both the application document and the configuration
     * document.
     */
    private static final String DOCUMENT_VERSION = "0.1";

    /**
     * Creates two {@link SSPDocumentType}s for the gateway entity of the given
     * project
     * 
     * @param theProject
     *            the project
     * @param theGatewayEntity
     *            the gateway entity of the project
     * @return the list of the two XML documents: the application document and
     *         the document with the gateway configuration
     */
    public ArrayList<SSPDocumentType> createXmlDocuments(
            IPasProject theProject, HalGatewayEntity theGatewayEntity)
    {
        ArrayList<SSPDocumentType> xmlDocuments = new ArrayList<SSPDocumentType>();
        // The order is fixed: the application document comes first, the configuration document
        // second.
        xmlDocuments.add(createApplicationDocument(theProject,
                theGatewayEntity));
        xmlDocuments.add(createDocumentWithConverter(theProject,
                theGatewayEntity));
        return xmlDocuments;

    }

    /**
     * Creates the application document for the gateway entity of the given
     * project
     * 
     * @param theProject
     *            the project
     * @param theGatewayEntity
     *            the gateway entity of the project
     * @return the XML document
     */
    private SSPDocumentType createApplicationDocument(IPasProject theProject,
            HalGatewayEntity theGatewayEntity)
    {
        String projectName = theProject.getModel().getName();
        String deviceName = theGatewayEntity.getParentDevice().getDeviceName();
        SSPDocumentType applicationDocument = null;
        // A case-insensitive match on the FS gateway instance name selects the FS names. Any other
        // instance name gets the ST names.
        if (theGatewayEntity.getInstanceName().equalsIgnoreCase(
                XmlDocUtils.getFsGatewayInstanceName()))
        {
            applicationDocument = DocumentUtils
                    .createNewDeviceApplicationDocument(
                            XmlDocUtils.getPstConfigDocumentName(),
                            XmlDocUtils.getPstConfigDocumentHeaderName(),
                            XmlDocUtils.getSfwDabConfigDocumentName(),
                            XmlDocUtils.getFsPlcGatewayDeviceApplicationDocName(
                                    projectName, deviceName),
                            DOCUMENT_VERSION,
                            XmlDocUtils.getPstConfigDocumentContent(),
                            1L,
                            theGatewayEntity,
                            XmlDocUtils.getFsGplConfigDocName(projectName,
                                    deviceName),
                            SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
        }
        else
        {
            applicationDocument = DocumentUtils
                    .createNewDeviceApplicationDocument(
                            XmlDocUtils.getPstConfigDocumentName(),
                            XmlDocUtils.getPstConfigDocumentHeaderName(),
                            XmlDocUtils.getSfwDabConfigDocumentName(),
                            XmlDocUtils.getStPlcGatewayDeviceApplicationDocName(
                                    projectName, deviceName),
                            DOCUMENT_VERSION,
                            XmlDocUtils.getPstConfigDocumentContent(),
                            1L,
                            theGatewayEntity,
                            XmlDocUtils.getStGplConfigDocName(projectName,
                                    deviceName),
                            SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
        }

        PilzDevice devInformation = theGatewayEntity.getParentDevice();
        String deviceOrderNumber = String.valueOf(devInformation
                .getDeviceOrderNumber());
        int deviceReleaseCycle = (int) devInformation.getFirmwareInformation()
                .getReleaseCycleNumber();
        // Registered with Fsst.ST for both FS and ST gateway instances.
        XmlDocUtils.addToDocumentConverterMap(applicationDocument, deviceName,
                deviceOrderNumber, deviceReleaseCycle, 1,
                Fsst.ST,
                theGatewayEntity.getEntityName());
        return applicationDocument;
    }

    /**
     * Creates a new document with the gateway config for the given project
     * and registers it in the document converter map
     * 
     * @param theProject
     *            the project
     * @param theGatewayEntity
     *            the gateway entity of the project
     * @return the XML document
     */
    private SSPDocumentType createDocumentWithConverter(IPasProject theProject,
            HalGatewayEntity theGatewayEntity)
    {
        SSPDocumentType gplConfigDocument = null;
        gplConfigDocument = createGatewayConfigDocument(theProject,
                theGatewayEntity);

        PilzDevice devInformation = theGatewayEntity.getParentDevice();
        String deviceOrderNumber = String.valueOf(devInformation
                .getDeviceOrderNumber());
        int deviceReleaseCycle = (int) devInformation.getFirmwareInformation()
                .getReleaseCycleNumber();
        // Registered with the same device name, order number, release cycle and entity name as the
        // application document.
        XmlDocUtils.addToDocumentConverterMap(gplConfigDocument,
                devInformation.getDeviceName(), deviceOrderNumber,
                deviceReleaseCycle, 1,
                Fsst.ST,
                theGatewayEntity.getEntityName());
        return gplConfigDocument;
    }

    /**
     * Creates a new document with the gateway config for the given project
     * using the Gateway configuration from the {@link HalGatewayEntity}
     * instance
     * 
     * @param theProject
     *            the project
     * @param theGatewayEntity
     *            the gateway entity of the project
     * @return the XML document
     */
    private SSPDocumentType createGatewayConfigDocument(IPasProject theProject,
            HalGatewayEntity theGatewayEntity)
    {
        // Chooses the configuration document name and the runtime entity name that the
        // configuration points to.
        String projectName = theProject.getModel().getName();
        String deviceName = theGatewayEntity.getParentDevice().getDeviceName();
        String gplConfigName = null;
        String runtimeEntityName = null;
        // Makes the same FS/ST choice as createApplicationDocument, so the referenced name and the
        // created name agree.
        if (theGatewayEntity.getInstanceName().equalsIgnoreCase(
                XmlDocUtils.getFsGatewayInstanceName()))
        {
            gplConfigName = XmlDocUtils.getFsGplConfigDocName(projectName,
                    deviceName);
            runtimeEntityName = XmlDocUtils.getFsRuntimeEntityName(projectName,
                    deviceName);
        }
        else
        {
            gplConfigName = XmlDocUtils.getStGplConfigDocName(projectName,
                    deviceName);
            runtimeEntityName = XmlDocUtils.getStRuntimeEntityName(projectName,
                    deviceName);
        }

        // Used both as the name server reference's name and as the input to its MD5.
        String nameServerName = theGatewayEntity.getConfiguredNameServer();

        SSPDocumentType gplConfigDocument = DocumentUtils
                .createNewDocument(
                        "ssp.platform.sw_domain::pst.document.v1",
                        "ssp.platform.sw_domain::pst.document.header.v1",
                        XmlDocUtils.getGatewayDocument(),
                        gplConfigName,
                        DOCUMENT_VERSION,
                        XmlDocUtils.getDocContentRootInfo());

        SSPDocumentContentAnyType dp_gplConfigDoc = gplConfigDocument
                .getDocumentContent().getDocumentContentAny();

        // create a new ObjectFactory instance
        ObjectFactory gplObjectFactory = new ObjectFactory();

        // create a new GPLConfig
        GPLConfig gplConfig = gplObjectFactory.createGPLConfig();
        GPLConfig.TGatewayConfig gatewayConfig = gplObjectFactory
                .createGPLConfigTGatewayConfig();

        gplConfig.setFsst(FSST_TAG);
        // The gateway configuration and the name server reference both carry channel id 1.
        gplConfig.setChid(1L);

        // create the Assigned RPL config
        SSPIDTypeDC assignedRPL = new SSPIDTypeDC();
        assignedRPL.setFsst(FSST_TAG);

        // create the algorithm, identifying the RPL by its name
        SSPIDAlgorithmTypeDC rplAlgorithm = new SSPIDAlgorithmTypeDC();
        rplAlgorithm
                .setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
        rplAlgorithm.setFsst(FSST_TAG);
        assignedRPL.setSSPIDAlgorithm(rplAlgorithm);

        // create the MD5 as the hash of the identifier
        SSPTSSPIDDC md5 = new SSPTSSPIDDC();
        md5.setFsst(FSST_TAG);
        md5.setValue(DocumentUtils.getMD5(runtimeEntityName));
        assignedRPL.setSSPIDMD5(md5);

        // create the identifier
        StringDC rplIdentifier = BasicTypeFactory.getInstance()
                .createStringDC(FSST_TAG,
                        runtimeEntityName);
        assignedRPL.setSSPIDName(rplIdentifier);

        // create the max clients config
        INT16UDC maxClients = new INT16UDC();
        maxClients.setFsst(FSST_TAG);
        // Max clients and polling interval are copied from the entity with no range check here.
        maxClients.setValue(theGatewayEntity.getMaxClients());

        // create the name server config
        SSPDocRefDC nameServer = new SSPDocRefDC();
        StringDC docId = BasicTypeFactory.getInstance()
                .createStringDC(FSST_TAG, nameServerName);
        SSPDocRefDC.SSPCHID chid = new SSPDocRefDC.SSPCHID();
        chid.setChid(1L);
        chid.setFsst(FSST_TAG);
        SSPIDAlgorithmTypeDC nsAlgorithm = new SSPIDAlgorithmTypeDC();
        nsAlgorithm.setFsst(FSST_TAG);
        // Unlike the RPL, the name server reference uses the BY_CONTENT algorithm.
        nsAlgorithm
                .setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
        SSPTSSPIDDC nameServerMd5 = new SSPTSSPIDDC();
        nameServerMd5.setFsst(FSST_TAG);
        nameServerMd5.setValue(DocumentUtils.getMD5(nameServerName));

        chid.setSSPIDAlgorithm(nsAlgorithm);
        chid.setSSPIDMD5(nameServerMd5);

        nameServer.setSSPIDName(docId);
        nameServer.setFsst(FSST_TAG);
        // The reference carries exactly one channel entry.
        nameServer.getSSPCHID().add(chid);

        // create the polling intervall config
        SSPTTIMEMSDC pollingInterval = new SSPTTIMEMSDC();
        pollingInterval.setFsst(FSST_TAG);
        pollingInterval.setValue(theGatewayEntity.getPollingInterval());

        // set the GatewayConfig
        gatewayConfig.setConfigAssignedRPL(assignedRPL);
        gatewayConfig.setConfigMaxClients(maxClients);
        gatewayConfig.setConfigNameServer(nameServer);
        gatewayConfig.setConfigPollingInterval(pollingInterval);
        gatewayConfig.setFsst(FSST_TAG);

        // set the Gateway config in the GPLConfig
        gplConfig.setTGatewayConfig(gatewayConfig);

        // set the GPLConfig as Document Content Any
        dp_gplConfigDoc.setAny(gplConfig);

        return gplConfigDocument;
    }
}
