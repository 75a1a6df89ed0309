package com.dravera.pas.sspbuildsystem.logic.devicemanager.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.dm.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCOMMONCONFIGType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPLISTType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSEGROUPType;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMSELISTType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class generates the device manager configuration file. If the device
 * runs on more than one channel the SSP-DM-Config is a safety document.
 * Otherwise it is a non-safety document. This builder creates version 0.1 of
 * the document.
 * 
 * <b>Dependencies:</b> Device manager configuration needs to know
 * <ul>
 * <li>the name and id (md5 hash of a name) of configuration document of an
 * eventbroker</li>
 * <li>the name of configuration document of a databroker</li>
 * <li>the name and id (md5 hash of a name) of the SSP-Configuration
 * documents of the application entities to be deployed on the device</li>
 * <li>the name, id (md5 hash of a name) and assigned system entities of
 * boot-up system entity groups which are supported by the target device</li>
 * <li>the name, id (md5 hash of a name) and assigned system entities of
 * communication system entity groups which are supported by the target
 * device</li>
 * <li>the device cycle time used by the platform</li>
 * <li>informationen related to the using of sntp protocol</li>
 * </ul>
 * 
 * 
 * <b>Result:</b> The device manager configuration document is combined of
 * common configuration block and device manager system entity configuration
 * block.
 */
public class DMConfigXmlDocumentBuilder_V01 {

    /** the device model */
    private DeviceManager _dmModel;
    /** the device manager configuration document */
    private SSPDocumentType _dmConfigDoc;
    /** the factory which shall be used for the creation of objects */
    private ObjectFactory _configFactory;

    /**
     * This method creates the device manager configuration document.
     * 
     * <b>Dependencies:</b> Device manager configuration needs to know
     * <ul>
     * <li>the name and id (md5 hash of a name) of configuration document of an
     * eventbroker</li>
     * <li>the name of configuration document of a databroker</li>
     * <li>the name and id (md5 hash of a name) of the SSP-Configuration
     * documents of the application entities to be deployed on the device</li>
     * <li>the name, id (md5 hash of a name) and assigned system entities of
     * boot-up system entity groups which are supported by the target
     * device</li>
     * <li>the name, id (md5 hash of a name) and assigned system entities of
     * communication system entity groups which are supported by the target
     * device</li>
     * <li>the device cycle time used by the platform</li>
     * <li>informationen related to the using of sntp protocol</li>
     * </ul>
     * 
     * 
     * <b>Result:</b> The device manager configuration document is combined of
     * common configuration block and device manager system entity configuration
     * block.
     * 
     * @param deviceManager
     *            the device manager model
     * @return the device manager document representation
     */
    public SSPDocumentType getDmConfigXmlModel(DeviceManager deviceManager) {

        // store deviceManager model
        this._dmModel = deviceManager;
        // The field holds the caller's own model, so this name is written into that model. The
        // field must be set before the document is built, because getDmConfigDocName and every
        // element builder read it.
        this._dmModel.setEntityName(SystemEntityNames.DEVICE_MANAGER_ENTITY);

        // set up the consfiguration document structure
        setUpConfigDocumentRoot();

        // register document converter inside the document converter map
        addDeviceManagerDocumentConverterInformation(this._dmConfigDoc,
                this._dmModel.getNumberOfChannelsEntityRunsOn());

        // building of the device manager configuration document has been
        // finished
        return this._dmConfigDoc;
    }

    /**
     * This method creates the device manager configuration document XML
     * document.
     * 
     * @return the document xml object model as root element
     */
    private SSPDMCONFIG setUpConfigDocumentRoot() {
        
        // get the model factory 
        this._configFactory = new com.dravera.ssp.xmlmodel.dm.config.ObjectFactory();
        
        // set up the create the most abstract document model
        this._dmConfigDoc = DocumentUtils.createNewDocument(
                DeviceManagerProperties.DM_CONFIG_DOCUMENT_ROOT_INFO_NAME.trim(),
                DeviceManagerProperties.DM_CONFIG_DOCUMENT_HEADER_BLOCK_INFO
                        .trim(),
                DeviceManagerProperties.DM_CONFIG_DOCUMENT_TYPE.trim(),
                getDmConfigDocName(),
                "0.1",
                DeviceManagerProperties.DM_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME
                        .trim());

        // get access to the document content any of the basic ssp document
        SSPDocumentContentAnyType sspDmConfigDocumentContentAny = this._dmConfigDoc
                .getDocumentContent().getDocumentContentAny();

        // create the document specific configuration document model
        SSPDMCONFIG sspDmConfig = this._configFactory.createSSPDMCONFIG();
        // set the configuration document model as any object for the ssp
        // document
        sspDmConfigDocumentContentAny.setAny(sspDmConfig);
        // create the common config and return 'true' in case of using FS
        // entities instead of using ST entities.
        boolean fsCcfsbElement = createCommonConfigElement(sspDmConfig);

        // add the SEGroupList element
        createSeGroupListElement(sspDmConfig);

        // add the TSEList element
        createSeListElement(sspDmConfig);

        // get the fsst information
        String fsstName;
        // The root fsst follows the device cycle time decision: FS when the parent device's
        // channel count is anything other than 1, ST when it is exactly 1.
        if (fsCcfsbElement) {
            fsstName = Fsst.FS.getName();
        } else {
            fsstName = Fsst.ST.getName();
        }
        sspDmConfig.setFsst(fsstName);

        return sspDmConfig;
    }

    /**
     * This method registers the document converter information of the device
     * manager configuration document for all channels.
     * 
     * @param dmConfigDoc
     *            the device manager configuration document
     * @param numberOfChannels
     *            the number of channels the device manager runs on
     */
    private void addDeviceManagerDocumentConverterInformation(
            SSPDocumentType dmConfigDoc, int numberOfChannels) {
        // One converter entry per channel of the device manager, numbered from 1. With zero
        // channels, an empty list is registered under the document name.
        List<ConverterInformation> converterInformations = new ArrayList<ConverterInformation>();
        String documentName = DocumentUtils.getDocumentName(dmConfigDoc);

        // get the fsst information of the device manager
        Fsst fsst;
        // Only ST maps to ST, and FSST or any other entity type maps to FS. This follows the
        // entity type, while the fsst inside the document follows the device channel count, so the
        // two can differ.
        if (this._dmModel.getSystemEntityType() == SystemEntityType.ST) {
            fsst = Fsst.ST;
        } else {
            fsst = Fsst.FS;
        }

        // add the converter of each channel one after the other
        for (int channel = 1; channel <= numberOfChannels; channel++) {
            String documentType = DocumentUtils.getDocumentType(dmConfigDoc);
            String documentConverterName = RuntimeUtils
                    .getDocumentConverterName(this._dmModel.getParentDevice(),
                            this._dmModel, documentType, channel);
            // Example: two channels with an FSST entity give entries (1, FS, converter name for
            // channel 1) and (2, FS, converter name for channel 2).
            converterInformations.add(new ConverterInformation(channel, fsst,
                    documentConverterName));
        }
        DocumentConverterMapUtil.addDcoumentConverterMap(documentName,
                converterInformations);
    }

    /**
     * This method creates the common block of the device manager configuration
     * document.
     * 
     * @param dmConfig
     *            the root element of the document
     */
    private boolean createCommonConfigElement(SSPDMCONFIG dmConfig) {

        // create the common configuration element
        SSPDMCOMMONCONFIGType commonConfig = this._configFactory
                .createSSPDMCOMMONCONFIGType();

        // add the common configuration element as child of the root element
        dmConfig.setCommonConfig(commonConfig);

        // add all document references
        createDbAndEbDocumentReferences(commonConfig);

        // add configuration of bootup groups
        createBootupGroupIdElements(commonConfig);

        // add configuration of communication groups
        createCommunicationGroupIdElements(commonConfig);
        // set the device cycle time
        boolean fsCdctElement = setDeviceCycleTime(commonConfig);

        // set the sntp protocol related configuration parameters
        setSntpData(commonConfig);

        // get the fsst information and add it to the structure element
        String fsstName;
        // The common block fsst and the returned flag both come from the device cycle time
        // element, so FS here means the parent device has a channel count other than 1.
        if (fsCdctElement) {
            fsstName = Fsst.FS.getName();
        } else {
            fsstName = Fsst.ST.getName();
        }
        commonConfig.setFsst(fsstName);

        // The caller uses this flag to set the fsst of the document root.
        return fsCdctElement;
    }

    /**
     * This method creates the list of SE configuration documents.
     * 
     * @param dmConfig
     *            the document root element
     */
    private void createSeListElement(SSPDMCONFIG dmConfig) {

        // create the element
        SSPDMSELISTType seListTypeConfig = this._configFactory
                .createSSPDMSELISTType();

        // add is as a child of the root element
        dmConfig.setSEList(seListTypeConfig);

        // iterate over all system entities which are deployed on the device
        for (ISystemEntity seModel : this._dmModel.getParentDevice()
                .getSystemEntities()) {
            // get the device applications document name
            DeviceApplication deviceApplication = seModel.getDeviceApplication();
            // Entities without a device application, or whose application has no document name,
            // get no entry in the SE list.
            if (deviceApplication != null
                    && deviceApplication.getDeviceApplicationDocumentName() != null) {
                String deviceApplicationDocumentName = deviceApplication
                        .getDeviceApplicationDocumentName();

                // build up the needed channel information
                List<SSPDocRefDC.SSPCHID> channelList = new ArrayList<SSPDocRefDC.SSPCHID>();
                // add all channels one after the other
                for (int channel = 1; channel <= seModel
                        .getNumberOfChannelsEntityRunsOn(); channel++) {
                    // Channel ids run from 1 to the entity's own channel count, and every channel
                    // carries the same MD5 of the document name. An entity with no channels gets a
                    // reference with an empty channel list.
                    channelList.add(DocumentUtils.createSSPCHID(channel,
                            SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
                            DocumentUtils.getMD5(deviceApplicationDocumentName),
                            Fsst.ST.getName()));
                }

                // create the document reference for a device application
                SSPDocRefDC sspDocRefDc = DocumentUtils.createSSPDocRefDC(
                        deviceApplicationDocumentName, Fsst.ST.getName(),
                        channelList);

                // add the document ref to the list of device application
                // configuration documents
                seListTypeConfig.getTSEConfigDocId().add(sspDocRefDc);
            }
        }

        // set device manager default operation mode
        seListTypeConfig.setFsst(Fsst.ST.getName());
    }

    /**
     * This method creates the list of SE group configuration documents.
     * 
     * @param dmConfig
     *            the document root element
     */
    private void createSeGroupListElement(SSPDMCONFIG dmConfig) {
        // create the element
        SSPDMSEGROUPLISTType seListTypeConfig = this._configFactory
                .createSSPDMSEGROUPLISTType();

        // add is as a child of the root element
        dmConfig.setSEGroupList(seListTypeConfig);

        // create the bootup group elements
        createSeBootupGroup(seListTypeConfig);

        // create the communication group elements
        createSeComGroup(seListTypeConfig);

        // set device manager default operation mode
        seListTypeConfig.setFsst(Fsst.ST.getName());
    }

    /**
     * This method adds the event and data broker document references to the
     * common block.
     * 
     * @param commonConfig
     *            the common block element of the device manager configuration
     *            document
     */
    private void createDbAndEbDocumentReferences(
            SSPDMCOMMONCONFIGType commonConfig) {

        // create the event broker document reference

        // first get the name of the configuration document
        String eventBrokerDocName = this._dmModel.getParentDevice()
                .getEventBroker().getConfigurationDocumentName();

        // create the list of channels which are needed by the ensty
        List<SSPDocRefDC.SSPCHID> channelList = new ArrayList<SSPDocRefDC.SSPCHID>();
        // add all channels one after the other
        for (int channel = 1; channel <= this._dmModel.getParentDevice()
                .getNumberOfChannels(); channel++) {
            // Broker references use the parent device's channel count, not the device manager's.
            // The parent device must already hold an event broker, because its configuration
            // document name is read and hashed here.
            channelList.add(DocumentUtils.createSSPCHID(channel,
                    SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
                    DocumentUtils.getMD5(eventBrokerDocName), Fsst.ST.getName()));
        }

        commonConfig.setTEbConfigDocId(DocumentUtils.createSSPDocRefDC(
                eventBrokerDocName, DocumentUtils.ST, channelList));

        // create the data broker document reference

        // first get the name of the configuration document
        String dataBrokerDocName = this._dmModel.getParentDevice()
                .getDataBroker().getConfigurationDocumentName();

        // create the list of channels which are needed by the ensty
        channelList = new ArrayList<SSPDocRefDC.SSPCHID>();
        // add all channels one after the other
        for (int channel = 1; channel <= this._dmModel.getParentDevice()
                .getNumberOfChannels(); channel++) {
            // As for the event broker, there is one channel id per device channel, each with the
            // MD5 of the data broker document name; the parent device must already hold a data
            // broker.
            channelList.add(DocumentUtils.createSSPCHID(channel,
                    SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
                    DocumentUtils.getMD5(dataBrokerDocName), Fsst.ST.getName()));
        }

        commonConfig.setTDbConfigDocId(DocumentUtils.createSSPDocRefDC(
                dataBrokerDocName, Fsst.ST.getName(), channelList));
    }

    /**
     * This method adds all the boot-up groups as part of the device manager
     * configuration document.
     * 
     * @param commonConfig
     *            the common block element of the device manager configuration
     *            document
     */
    private void createBootupGroupIdElements(SSPDMCOMMONCONFIGType commonConfig) {

        // create all bootup group information objects as part of this element
        for (int channel = 0; channel < this._dmModel
                .getNumberOfChannelsEntityRunsOn(); channel++) {
            // set the default fsst information in all cases
            String fsstName = Fsst.ST.getName();
            // create the element
            SSPIDChannelType sspId = this._configFactory
                    .createSSPIDChannelType();

            // add the entity specific configuration
            commonConfig.getTBootUpEntityGroupId().add(sspId);

            // Loop index 0 addresses the first bootup group and is written as channel id 1. The
            // bootup group list needs at least as many entries as the device manager's channel
            // count, or get(channel) throws IndexOutOfBoundsException.
            sspId.setChid(channel + 1);

            // Every part of this id element is marked ST, whatever the channel count.
            sspId.setFsst(fsstName);

            // add the bootup group information
            String bootupGroupName = this._dmModel.getBootupGroup()
                    .get(channel).getGroupName();

            // add the bootup group name
            StringDC sspIdName = this._configFactory.createStringDC();
            sspIdName.setValue(bootupGroupName);
            // The element was added to the list above; filling it afterwards is enough, because
            // the list holds that same object.
            sspId.setSSPIDName(sspIdName);

            sspIdName.setFsst(fsstName);

            // add the algorithm used to build up the id of the group
            SSPIDAlgorithmTypeDC sspIdAlgorithType = this._configFactory
                    .createSSPIDAlgorithmTypeDC();
            sspIdAlgorithType.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
            sspId.setSSPIDAlgorithm(sspIdAlgorithType);

            sspIdAlgorithType.setFsst(fsstName);

            // calculate the md5key of the bootup group name
            SSPTSSPIDDC sspMd5 = this._configFactory.createSSPTSSPIDDC();
            // The id is the MD5 of the group name, matching BY_NAME. The SE group list hashes this
            // same group name, so both places identify the group by the same value.
            sspMd5.setValue(DocumentUtils.getMD5(bootupGroupName));
            sspId.setSSPIDMD5(sspMd5);

            sspMd5.setFsst(fsstName);
        }
    }

    /**
     * This method includes the identification information related to the
     * communication groups as part of the device manager configuration
     * document.
     * 
     * @param commonConfig
     *            the common block element of the device manager configuration
     *            document
     */
    private void createCommunicationGroupIdElements(
            SSPDMCOMMONCONFIGType commonConfig) {
        // create all communication group information objects as part of this
        // element
        for (int channel = 0; channel < this._dmModel
                .getNumberOfChannelsEntityRunsOn(); channel++) {
            // set the default fsst information in all cases
            String fsstName = Fsst.ST.getName();
            // create the element
            SSPIDChannelType sspId = this._configFactory
                    .createSSPIDChannelType();
            commonConfig.getTCommunicationEntityGroupId().add(sspId);

            // Same layout as the bootup groups: index 0 becomes channel id 1, and the
            // communication group list needs an entry for every channel.
            sspId.setChid(channel + 1);

            sspId.setFsst(fsstName);

            // add the communication group information
            String comGroupName = this._dmModel.getCommunicationGroup()
                    .get(channel).getGroupName();

            // add the communication group name
            StringDC sspIdName = this._configFactory.createStringDC();
            sspIdName.setValue(comGroupName);
            sspId.setSSPIDName(sspIdName);

            sspIdName.setFsst(fsstName);

            // add the algorithm used to build up the id of the group
            SSPIDAlgorithmTypeDC sspIdAlgorithType = this._configFactory
                    .createSSPIDAlgorithmTypeDC();
            sspIdAlgorithType.setValue(SSPIDAlgorithmTypeEnumDC.BY_NAME);
            sspId.setSSPIDAlgorithm(sspIdAlgorithType);

            sspIdAlgorithType.setFsst(fsstName);

            // calculate the md5key of the communication group name
            SSPTSSPIDDC sspMd5 = this._configFactory.createSSPTSSPIDDC();
            // MD5 of the communication group name, the same value the matching SE group element
            // carries.
            sspMd5.setValue(DocumentUtils.getMD5(comGroupName));
            sspId.setSSPIDMD5(sspMd5);

            sspMd5.setFsst(fsstName);
        }
    }

    /**
     * This method provides the device cycle time information for the target
     * device.
     * 
     * @param commonConfig
     *            the common block element of the device manager configuration
     *            document
     */
    private boolean setDeviceCycleTime(SSPDMCOMMONCONFIGType commonConfig) {

        // The flag stays false only when the parent device has exactly one channel. Zero channels,
        // or two or more, count as FS.
        boolean fsCdctElement = false;
        String entityFsstName = "";
        // set safety information in case of FSST
        if (this._dmModel.getParentDevice().getNumberOfChannels() == 1) {
            // create standard part
            entityFsstName = Fsst.ST.getName();
        } else {

            // create failsafe part
            entityFsstName = Fsst.FS.getName();
            fsCdctElement = true;
        }

        // create the device cycle information element
        INT32UDC devCycleTime = this._configFactory.createINT32UDC();

        // set the default fsst information
        devCycleTime.setFsst(entityFsstName);

        // get the actual device cycle time information
        devCycleTime
                .setValue(this._dmModel.getParentDevice().getDeviceCycleTime());

        // add the device cycle time information
        commonConfig.setTDeviceCycleTime(devCycleTime);

        // This flag decides the fsst of both the common block and the document root.
        return fsCdctElement;
    }

    /**
     * This method sets all configuration parameters for the correct
     * configuration and use of the sntp protocol.
     * 
     * @param commonConfig
     *            the common block element of the device manager configuration
     *            document
     */
    private void setSntpData(SSPDMCOMMONCONFIGType commonConfig) {

        // set the sntp configuration object defaults if there are no such data
        if (this._dmModel.getParentDevice().getSntpConfiguration() == null) {
            // A missing SNTP configuration is replaced by a default one that is stored on the
            // parent device. The model is changed, and everything that reads it afterwards sees
            // these defaults.
            SntpConfiguration sntpConfig = ModelFactory.eINSTANCE
                    .createSntpConfiguration();
            this._dmModel.getParentDevice().setSntpConfiguration(sntpConfig);
        }

        // All four SNTP values are written as ST elements, regardless of the channel count.
        INT32UDC u32SNTPClientClientIsEnabled = this._configFactory
                .createINT32UDC();
        commonConfig
                .setU32SNTPClientClientIsEnabled(u32SNTPClientClientIsEnabled);
        u32SNTPClientClientIsEnabled.setFsst(Fsst.ST.getName());
        // The values come from the stored configuration, which the step above guarantees is never
        // null here.
        u32SNTPClientClientIsEnabled.setValue(this._dmModel.getParentDevice()
                .getSntpConfiguration().getSntpClientEnabled());

        StringDC tSNTPClientIPv4Address = this._configFactory.createStringDC();
        commonConfig.setTSNTPClientIPv4Address(tSNTPClientIPv4Address);
        tSNTPClientIPv4Address.setFsst(Fsst.ST.getName());
        tSNTPClientIPv4Address.setValue(this._dmModel.getParentDevice()
                .getSntpConfiguration().getSntpClientIpv4Address());

        INT32UDC u32SNTPClientPort = this._configFactory.createINT32UDC();
        commonConfig.setU32SNTPClientPort(u32SNTPClientPort);
        u32SNTPClientPort.setFsst(Fsst.ST.getName());
        u32SNTPClientPort.setValue(this._dmModel.getParentDevice()
                .getSntpConfiguration().getSntpClientPort());

        INT32UDC u32SNTPServerServerIsEnabled = this._configFactory
                .createINT32UDC();
        commonConfig
                .setU32SNTPServerServerIsEnabled(u32SNTPServerServerIsEnabled);
        u32SNTPServerServerIsEnabled.setFsst(Fsst.ST.getName());
        u32SNTPServerServerIsEnabled.setValue(this._dmModel
                .getParentDevice().getSntpConfiguration()
                        .getSntpServerEnabled());
    }

    /**
     * This method retrieves the name of the actual device manager configuration
     * document.
     * 
     * @return the actual device manager configuration document name
     */
    private String getDmConfigDocName() {
        // get name of the actual project
        String projectName = PlatformLogicPlugin.getProjectManager()
                .getActiveProject().getName();
        // create the name of the configuration document
        String configDocName = SspBuildSystemIdUtils.getDmConfigDocName(
                projectName, this._dmModel.getParentDevice()
                        .getDeviceName());
        // return the name of the configuration document
        return configDocName;
    }

    /**
     * This method adds all bootup groups as part of the bootup list as part of
     * the device manager configuration document.
     * 
     * @param seGroupListTypeConfig
     *            the SE group list element
     */
    private void createSeBootupGroup(SSPDMSEGROUPLISTType seGroupListTypeConfig) {

        // iterate over all channels
        for (int channel = 0; channel < this._dmModel
                .getNumberOfChannelsEntityRunsOn(); channel++) {

            // create the entity element
            SSPDMSEGROUPType sseGroupTypeConfig = this._configFactory
                    .createSSPDMSEGROUPType();

            // Index 0 is the first group and is written as channel id 1. The bootup group list
            // must have one group per channel of the device manager.
            sseGroupTypeConfig.setChid(channel + 1);

            // iterate over all entities which are added to the bootup group
            for (IEntity iEntity : this._dmModel.getBootupGroup().get(channel)
                    .getSystemEntities()) {
                // add the entity on the first channel, on further channels
                // only if it runs on more than one channel
                addToGroup(iEntity, channel, sseGroupTypeConfig);
            }
            // add the bootup group information
            String bootupGroupName = this._dmModel.getBootupGroup()
                    .get(channel).getGroupName();

            // The group id is the MD5 of the group name, the same hash used for this group in the
            // common block.
            SSPIDTypeDC sspIdType = DocumentUtils.createSSPIDTypeDC(
                    bootupGroupName, SSPIDAlgorithmTypeEnumDC.BY_NAME,
                    DocumentUtils.getMD5(bootupGroupName), Fsst.ST.getName());
            sseGroupTypeConfig.setTSEGroupId(sspIdType);

            sseGroupTypeConfig.setFsst(Fsst.ST.getName());

            // add the element to the list of entity elements
            seGroupListTypeConfig.getTSEGroup().add(sseGroupTypeConfig);
        }
    }

    /**
     * This method adds all communication groups as part of the communication
     * list as part of the device manager configuration document.
     * 
     * @param seGroupListTypeConfig
     *            the SE group list element
     */
    private void createSeComGroup(SSPDMSEGROUPLISTType seGroupListTypeConfig) {
        // iterate over all channels
        for (int channel = 0; channel < this._dmModel
                .getNumberOfChannelsEntityRunsOn(); channel++) {

            // create the entity element
            SSPDMSEGROUPType sseGroupTypeConfig = this._configFactory
                    .createSSPDMSEGROUPType();

            // Index 0 becomes channel id 1, and the communication group list must have one group
            // per channel of the device manager.
            sseGroupTypeConfig.setChid(channel + 1);

            // iterate over all entities which are added to the communication
            // group
            for (IEntity iEntity : this._dmModel.getCommunicationGroup()
                    .get(channel).getSystemEntities()) {
                // add the entity on the first channel, on further channels
                // only if it runs on more than one channel
                addToGroup(iEntity, channel, sseGroupTypeConfig);
            }

            // add the communication group information
            String communicationGroupName = this._dmModel
                    .getCommunicationGroup().get(channel).getGroupName();

            // The group id is the MD5 of the group name, as in the common block's communication
            // group ids.
            SSPIDTypeDC sspIdType = DocumentUtils.createSSPIDTypeDC(
                    communicationGroupName, SSPIDAlgorithmTypeEnumDC.BY_NAME,
                    DocumentUtils.getMD5(communicationGroupName),
                    Fsst.ST.getName());
            sseGroupTypeConfig.setTSEGroupId(sspIdType);

            sseGroupTypeConfig.setFsst(Fsst.ST.getName());

            // add the element to the list of communication group elements
            seGroupListTypeConfig.getTSEGroup().add(sseGroupTypeConfig);
        }

    }

    /**
     * This method adds the actual entity to the current list of entities which
     * are used as part of a sse group.
     * 
     * @param iEntity
     *            the actual entity
     * @param channel
     *            the actual channel
     * @param sseGroupTypeConfig
     *            the sse group object which is related to the list of
     *            assigned entities
     */
    private void addToGroup(IEntity iEntity, int channel,
            SSPDMSEGROUPType sseGroupTypeConfig) {

        // assuming that the system entity shall not be added
        boolean addSystemEntity = false;

        // first channel - channel == 0
        if (channel == 0) {
            // the system entity has to be added to the group list
            addSystemEntity = true;
        } else {
            // this is a further channel of the system
            // check when the system entity is redundant or not
            if (iEntity.getNumberOfChannelsEntityRunsOn() > 1) {
                // Channel 0 lists every entity of the group; later channels list only entities
                // running on more than one channel.
                addSystemEntity = true;
            }
        }

        // Example: at group index 1, a one-channel entity A and a two-channel entity B give a
        // single entry, for B, built from B's physical id for index 1.
        if (addSystemEntity) {
            // add the entity to the group
            // use the physical address of the entity
            String entityLocalAddress = iEntity.getPhysicalId(channel);

            // create the ssp id type object
            SSPIDTypeDC sspSeGroupId = DocumentUtils.createSSPIDTypeDC(
                    entityLocalAddress, SSPIDAlgorithmTypeEnumDC.BY_NAME,
                    DocumentUtils.getMD5(entityLocalAddress),
                    Fsst.ST.getName());

            // The entity id is the MD5 of the physical id for this 0-based channel index, tagged
            // BY_NAME and ST.
            sseGroupTypeConfig.getTSystemEntityId().add(sspSeGroupId);      
        }
    }
}
