/*
 * Converts the build model's document distribution list into SSP XML document objects.
 * getDdlXmlModel builds one shared document holding every step that has at least one non-PC
 * device. getPcDevicesDdlXmlModels builds one separate document for each step whose first device
 * is a PC. Both use addStepToDoc and addDeviceToStep, which fill each device entry with name-based
 * IDs hashed by DocumentUtils.getMD5. The static addDDLConverterInformation registers the
 * converter mapping under two document names for every PC-led step. The instance fields hold the
 * model and document of the latest call and are overwritten each time.
 */
package com.dravera.pas.sspbuildsystem.logic.ddl.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList.Step;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList.Step.DeviceList;
import com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList.Step.DeviceList.Device;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

import java.util.ArrayList;
import java.util.List;

public class DdlXmlDocumentBuilder {
    /**
     * Device name used when the ddl contains no device.
     */
    public static final String DEFAULT_DDL_DEVICENAME = "pas.temp"; //$NON-NLS-1$

    /**
     * Converter name registered, with a single ST-level entry, for each PC device DDL document
     * name.
     */
    public static final String DDL_CONVERTER_NAME = "renretra.xml2bin_lit4AST.XML2BIN_PS_DDL"; //$NON-NLS-1$

    /**
     * Model passed to the most recent public build call.
     */
    private DocumentDistributionList _ddlModel;

    /**
     * Document built by the most recent getDdlXmlModel call. getPcDevicesDdlXmlModels does not set
     * it.
     */
    private SSPDocumentType _ddlDoc;
    private ObjectFactory _factory = new ObjectFactory();

    /**
     * build a xml docType object using the ddl model.
     * 
     * @param ddl the model object holding ddl information.
     * @return the xml content model.
     */
    public SSPDocumentType getDdlXmlModel(DocumentDistributionList ddl) {
        // The document name uses the first device of the first step. If there are no steps, or the
        // first step has no devices, DEFAULT_DDL_DEVICENAME is used.
        this._ddlModel = ddl;
        String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
        String deviceName = DEFAULT_DDL_DEVICENAME;
        if (!this._ddlModel.getSteps().isEmpty()) {
            DDLStep ddlStep = this._ddlModel.getSteps().get(0);
            if (!ddlStep.getDevices().isEmpty()) {
                deviceName = ddlStep.getDevices().get(0).getDeviceName();
            }
        }
        this._ddlDoc = DocumentUtils.createNewDocument(DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(), DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(),
                DdlProperties.DOCUMENT_TYPE.trim(), SspBuildSystemIdUtils.getPsDDLDocName(projectName, deviceName), DdlProperties.DOCUMENT_VERSION.trim(),
                DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
        com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList documentDistribution = this._factory.createDocumentDistributionList();
        documentDistribution.setFsst(Fsst.ST.getName());
        // The distribution list is attached to the document before steps are added to it. This
        // works because the document keeps a reference to the same object.
        this._ddlDoc.getDocumentContent().getDocumentContentAny().setAny(documentDistribution);
        for (DDLStep ddlStep : this._ddlModel.getSteps()) {
            // A step with mixed devices is added whole, including its PC devices. A step whose
            // first device is a PC can therefore also appear in getPcDevicesDdlXmlModels. Steps
            // with no devices are skipped.
            if (containsNonePcDevice(ddlStep)) {
                // only steps with non pc devices go into this document; pc devices get their own documents.
                addStepToDoc(documentDistribution, ddlStep);
            }

        }
        return this._ddlDoc;
    }

    /**
     * True if any device in the step is not recognised as a PC. It returns false for an empty
     * step, and also when every device counts as a PC. Every device is checked, because the loop
     * has no early exit.
     */
    private boolean containsNonePcDevice(DDLStep ddlStep) {
        boolean contains = false;
        for (PilzDevice device: ddlStep.getDevices()) {
            if (!isPcDevice(device)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * build a document object that contains all Ddl entries for the pcDevice local bootup. Each step contains a ddl for a different pcDevice.
     * 
     * @param ddl the model object holding ddl information.
     * @return the xml content model.
     */
    public List<SSPDocumentType> getPcDevicesDdlXmlModels(DocumentDistributionList ddl) {
        List<SSPDocumentType> ddlDocs = new ArrayList<SSPDocumentType>();
        this._ddlModel = ddl;
        String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
        for (DDLStep ddlStep : this._ddlModel.getSteps()) {
            // Only the first device decides whether a step counts as PC-led. The local-device
            // document name uses that device's name, but addStepToDoc still adds every device in
            // the step.
            if (ddlStep.getDevices().size() > 0 && isPcDevice(ddlStep.getDevices().get(0))) {
                String deviceName = ddlStep.getDevices().get(0).getDeviceName();
                SSPDocumentType ddlDoc = DocumentUtils.createNewDocument(DdlProperties.DOCUMENT_ROOT_INFO_NAME.trim(),
                        DdlProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(), DdlProperties.DOCUMENT_TYPE.trim(),
                        SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(projectName, deviceName), DdlProperties.DOCUMENT_VERSION.trim(),
                        DdlProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());
                com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList documentDistribution = this._factory.createDocumentDistributionList();
                documentDistribution.setFsst(Fsst.ST.getName());
                ddlDoc.getDocumentContent().getDocumentContentAny().setAny(documentDistribution);
                addStepToDoc(documentDistribution, ddlStep);
                ddlDocs.add(ddlDoc);
            }
        }
        return ddlDocs;
    }

    /**
     * adds ddl conversion information for all pc devices in the given {@link NetworkRuntime} object.
     * 
     * @param runtime the projects network runtime information.
     */
    public static void addDDLConverterInformation(NetworkRuntime runtime) {
        // Does nothing when the runtime has no distribution list.
        if (runtime.getDocumentDistributionList() != null) {
            DocumentDistributionList ddl = runtime.getDocumentDistributionList();
            String projectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
            String deviceName = DEFAULT_DDL_DEVICENAME;
            for (DDLStep ddlStep : ddl.getSteps()) {
                // For each PC-led step, the same converter entry is registered under both the
                // regular DDL name and the local-device DDL name, because documents can be
                // produced under either name.
                if (!ddlStep.getDevices().isEmpty() && isPcDevice(ddlStep.getDevices().get(0))) {
                    // converter information is only added for steps starting with a pc device.
                    addDdlConverterInformation(SspBuildSystemIdUtils.getPsDDLDocName(projectName, ddlStep.getDevices().get(0).getDeviceName()));
                    addDdlConverterInformation(
                            SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(projectName, ddlStep.getDevices().get(0).getDeviceName()));
                }
            }
        }
    }

    /**
     * Registers a one-element converter list: order 1, ST level, DDL_CONVERTER_NAME.
     */
    private static void addDdlConverterInformation(final String ddlDocName) {
        List<ConverterInformation> converterInformation = new ArrayList<ConverterInformation>();
        converterInformation.add(new ConverterInformation(1, Fsst.ST, DDL_CONVERTER_NAME));
        DocumentConverterMapUtil.addDcoumentConverterMap(ddlDocName, converterInformation);
    }

    /**
     * Creates an ST-level Step with an empty DeviceList, appends it to the distribution list, and
     * then adds one Device entry per model device in model order.
     */
    private void addStepToDoc(final com.dravera.ssp.xmlmodel.ps.ddl.DocumentDistributionList documentDistribution, DDLStep ddlStep) {
        Step xmlStep = this._factory.createDocumentDistributionListStep();
        xmlStep.setFsst(Fsst.ST.getName());
        documentDistribution.getStep().add(xmlStep);
        DeviceList xmlDeviceList = this._factory.createDocumentDistributionListStepDeviceList();
        xmlDeviceList.setFsst(Fsst.ST.getName());
        xmlStep.setDeviceList(xmlDeviceList);
        for (PilzDevice pilzDevice: ddlStep.getDevices()) {
            addDeviceToStep(xmlStep, pilzDevice);
        }
    }

    /**
     * Fills one XML device entry from the device's model links. The project server ID and the
     * device manager ID come from logical IDs. The group ID comes from the first bootup group of
     * the device manager, so that list must not be empty. The two document references each carry a
     * one-level hierarchy hashed from the document name.
     */
    private void addDeviceToStep(final Step xmlStep, final PilzDevice pilzDevice) {
        Device xmlDevice = this._factory.createDocumentDistributionListStepDeviceListDevice();
        xmlDevice.setFsst(Fsst.ST.getName());
        // The entry is appended before its fields are set. The list holds the same object, so the
        // values set afterwards still appear in the output.
        xmlStep.getDeviceList().getDevice().add(xmlDevice);

        ProjectServer projectServer = (ProjectServer) pilzDevice.getSystemEntity(ProjectServer.class);
        String projectServerLogicalId = projectServer.getLogicalId();
        // ProjectServerId
        xmlDevice.setProjectServerId(DocumentUtils.createSSPIDTypeDC(projectServerLogicalId, SSPIDAlgorithmTypeEnumDC.BY_NAME,
                DocumentUtils.getMD5(projectServerLogicalId), DocumentUtils.ST));

        // ProjectServerConfigurationDocumentId
        String psCfgDocName = projectServer.getProjectServerConfigDocumentName();

        // A single-level ID hierarchy (level 1) built from the MD5 of the project server
        // configuration document name.
        List hierarchy = new ArrayList();
        hierarchy.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(psCfgDocName), Fsst.ST.getName()));
        xmlDevice.setProjectServerConfigurationDocumentId(DocumentUtils.createSSPDocRefDC(psCfgDocName, DocumentUtils.ST, hierarchy));

        // DeviceManagerId
        String logicalId = ((DeviceManager) pilzDevice.getDeviceManager()).getLogicalId();
        xmlDevice.setDeviceManagerId(DocumentUtils.createSSPIDTypeDC(logicalId, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(logicalId),
                DocumentUtils.ST));

        DeviceManagerGroup deviceManagerGroup = ((DeviceManager) pilzDevice.getDeviceManager()).getBootupGroup().get(0);
        // GroupId
        String groupName = deviceManagerGroup.getGroupName();
        xmlDevice.setGroupId(DocumentUtils.createSSPIDTypeDC(groupName, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(groupName),
                DocumentUtils.ST));

        // DeviceRootDocumentId
        String rootDocName = SspBuildSystemIdUtils.getDmRootDocName(pilzDevice.getDeviceName());
        // A new list is created here so the root document reference does not share the
        // configuration reference's hierarchy.
        hierarchy = new ArrayList();
        hierarchy.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(rootDocName), Fsst.ST.getName()));
        xmlDevice.setDeviceRootDocumentId(DocumentUtils.createSSPDocRefDC(rootDocName, DocumentUtils.ST, hierarchy));
    }

    /**
     * Asks the IDDFService whether the device's order number, converted to a string, belongs to a
     * PC. When the service is not available, every device counts as non-PC.
     */
    private static boolean isPcDevice(PilzDevice device) {
        boolean isPc = false;
        IDDFService pasService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        if (pasService != null) {
            isPc = pasService.isPC(String.valueOf(device.getDeviceOrderNumber()));
        }
        return isPc;
    }

}
