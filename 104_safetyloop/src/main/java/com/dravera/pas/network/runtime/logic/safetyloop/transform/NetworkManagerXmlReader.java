/*
 * Builds runtime model objects for a device from network manager configuration documents.
 * transformXMLtoRuntime casts the document content to the snet configuration and runs the device's
 * initial setup. When the Fsst value is FS, ignoring case, it then adds a task and fills in the
 * fail-safe framework interface, the SPDO lists and the safe heartbeat data of the
 * NetworkManagerSystemEntity. While parsing, each value read is appended in a fixed order to
 * crcCollector, every consumption is kept in allConsumptions, and a timeout value is stored for
 * each RX SPDO. populateSenderConsumptions later links RX SPDOs to those shared consumptions.
 * parseDeviceManager, getBaseCycleTime and isFS each read single values from a document and use
 * none of that state.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.transform;

import com.dravera.pas.network.runtime.logic.safetyloop.util.EntityBuilder;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.dm.config.SSPDMCONFIG;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Instances keep state across calls, so the RX SPDOs of one document can only be matched to
 * consumptions that were parsed by the same instance.
 */
public class NetworkManagerXmlReader
{
    /**
     * Name of the single task that buildShadowRuntime adds when a document is fail-safe.
     */
    private static final String TASK_NAME = "Network_Task_1";
    /**
     * Grows with every consumption parsed by addConsumptionsToNetworkManager and is never cleared.
     * It therefore spans all documents read by this instance, and findConsumptionWithID searches
     * it.
     */
    private ArrayList<Consumption> allConsumptions;
    /**
     * Maps each runtime RxSPDO to the U16Timeout value of its XML entry, in insertion order.
     * populateSenderConsumptions applies that value as the cycle multiplier of the SPDO's sender
     * consumption.
     */
    private HashMap<RxSPDO, Integer> _cycleMultiplierToRXSPDO = null;

    /**
     * Receives the text of the parsed values in parse order. It is created anew by
     * transformXMLtoRuntime, so the extract methods and populateSenderConsumptions depend on that
     * call having run first. Reordering the appends changes the collected text.
     */
    private StringBuilder crcCollector;

    public NetworkManagerXmlReader(boolean multipleDevices)
    {
        // Both containers start empty and only grow afterwards; neither is reset by
        // transformXMLtoRuntime.
        allConsumptions = new ArrayList<Consumption>();
        _cycleMultiplierToRXSPDO = new LinkedHashMap<>();
    }

    public void parseDeviceManager(PilzDevice shadowDevice, SSPDocumentType deviceManagerDoc)
    {
        // The payload is an untyped any element; the header version checked below decides which
        // schema class it is cast to.
        SSPDocumentContentAnyType contents = deviceManagerDoc.getDocumentContent().getDocumentContentAny();
        int cycleTime = 0;
        // Only the exact string "0.1" selects the older device manager classes. Every other
        // version is cast to the v1 classes, so a payload of any other type fails at that cast.
        if(deviceManagerDoc.getDocumentHeader().getDocumentVersion().equals("0.1"))
        {
            SSPDMCONFIG configDocument = (SSPDMCONFIG) contents.getAny();
            // The (int) cast narrows the schema's cycle time value before it is stored on the
            // device.
            cycleTime = (int) configDocument.getCommonConfig().getTDeviceCycleTime().getValue();
        }
        else
        {
            com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG configDocument = (com.dravera.ssp.xmlmodel.v1.dm.config.SSPDMCONFIG) contents.getAny();
            cycleTime = (int) configDocument.getCommonConfig().getTDeviceCycleTime().getValue();
            
        }
        
        shadowDevice.setDeviceCycleTime(cycleTime);
    }

    /**
     * This method is used while parsing the input Sender Device' XML After reading the senders' XMLs, SPDOList is available Using the sender's consumption ID, we fetch Consumptions from the allConsumptions container and set them in the SPDOs present in the receiver's XML.
     * 
     * @param nwMgr the network manager whose RX SPDOs get their sender consumptions
     */
    public void populateSenderConsumptions(NetworkManagerSystemEntity nwMgr)
    {
        // Requires transformXMLtoRuntime to have run on this reader, since crcCollector is created
        // there. The sender documents must also have been parsed already, because matching draws
        // on allConsumptions.
        EList<RxSPDO> rxspdoList = nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list();

        for (RxSPDO spdo : rxspdoList)
        {
            // Matching is by consumption name, ignoring case, and the first match wins. The next
            // lines use the result without a check, so each sender consumption ID has to name a
            // consumption parsed earlier.
            Consumption con = findConsumptionWithID(spdo.getSenderConsumptionID());
            spdo.setSenderConsumption(con);
            // This is the value stored by extractRXSPDOList. When one consumption is the sender
            // for several RX SPDOs, the last of them in list order sets its multiplier.
            Integer cycleMultiplier = _cycleMultiplierToRXSPDO.get(spdo);
            spdo.getSenderConsumption().setCycleMultiplier(cycleMultiplier);
            // These appends come after all parse-time values, so they land at the end of the
            // collected text, one per RX SPDO.
            crcCollector.append(cycleMultiplier);

        }
    }

    private void initialiseDevice(PilzDevice networkRuntimeDevice)
    {
        // transformXMLtoRuntime calls this before reading the NetworkManagerSystemEntity from the
        // device, so that lookup sees whatever this setup placed on it.
        EntityBuilder.doInitialSetup(networkRuntimeDevice);
    }

    public NetworkManagerSystemEntity transformXMLtoRuntime(PilzDevice parentDevice, SSPDocumentType document, NetworkRuntime shadowRuntimeModel)
    {
        // Reset for each document, so the text covers this document plus any later
        // populateSenderConsumptions appends.
        crcCollector = new StringBuilder();
        SSPNMCONFIGSNET configDocument = (SSPNMCONFIGSNET) document.getDocumentContent().getDocumentContentAny().getAny();

        initialiseDevice(parentDevice);
        // The entity is returned even for a document that is not fail-safe; in that case
        // buildShadowRuntime adds nothing to it.
        NetworkManagerSystemEntity nwMgrSystemEntity = (NetworkManagerSystemEntity) parentDevice.getSystemEntity(NetworkManagerSystemEntity.class);
        buildShadowRuntime(nwMgrSystemEntity, parentDevice, configDocument, shadowRuntimeModel);

        return nwMgrSystemEntity;
    }
    
    public long getBaseCycleTime(SSPDocumentType document)
    {
        SSPNMCONFIGSNET configDocument = (SSPNMCONFIGSNET) document.getDocumentContent().getDocumentContentAny().getAny();
        
        // Reads only the base cycle time from the common configuration. Unlike
        // transformXMLtoRuntime, it creates no crcCollector and touches no reader state.
        long baseCycleTime = configDocument.getSSPNMCOMMONCONFIGURATION().getU32BaseCycleTime().getValue();
        
        return baseCycleTime;
    }

    private void buildShadowRuntime(NetworkManagerSystemEntity nwMgrEntity, PilzDevice parentDevice, SSPNMCONFIGSNET nmDoc, NetworkRuntime shadowRuntime)
    {
        // A null Fsst, or any value other than the FS name ignoring case, skips all fail-safe
        // parsing and leaves the entity and device unchanged.
        if (nmDoc.getFsst() != null && nmDoc.getFsst().equalsIgnoreCase(Fsst.FS.getName()))// FS present
        {
            Task task = ModelFactory.eINSTANCE.createTask();
            task.setTaskName(TASK_NAME);
            
            // The cycle limits are taken from the entity as it stands before this document's
            // values are parsed.
            task.setMaximalCycleTime(nwMgrEntity.getStMaxCycleTime());
            task.setMinimalCycleTime(nwMgrEntity.getStMinCycleTime());

            task.setParentEntity(nwMgrEntity);
            // The task must be in the entity before the framework interface is parsed, because
            // productions and consumptions are attached to getTasks().get(0).
            nwMgrEntity.getTasks().add(task);

            // The call order fixes the order of the collected text. It runs timeout tolerance,
            // resends, productions and consumptions first, then RX and TX SPDOs, then heartbeat
            // data, and the safe ID last.
            getSSP_NM_FS_COM_FRAMEWORK_INTERFACE(nmDoc, nwMgrEntity);

            getSSP_NM_FS_SPDO_CONFIGURATION(nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE(), nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSSPDOCONFIGURATION(), nwMgrEntity);
            getSSP_NM_FS_SHEARTBEAT_CONFIGURATION(nmDoc.getSSPNMFSCONFIGURATION(), nwMgrEntity);

            // The safe ID is appended as read back from the device after it has been set.
            parentDevice.setSafeID(nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSU16SafeID().getValue());
            crcCollector.append(parentDevice.getSafeID());
        }
    }

    private void getSSP_NM_FS_SHEARTBEAT_CONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION fsConfig, NetworkManagerSystemEntity nwMgrEntity)
    {
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION hbConfig = fsConfig.getSSPNMFSSHEARTBEATCONFIGURATION();
        // Consumers, expected responses and producer configuration are handled in that order,
        // which is also their order in crcCollector.
        extractHBConsumerList(hbConfig.getFSSHBConsumerList(), nwMgrEntity);
        extractHBExpectedResponses(hbConfig.getFSSHBExpectedResponseList(), nwMgrEntity);
        extractProducerConfiguration(hbConfig.getFSSHBProducerConfiguration(), nwMgrEntity);
    }

    private void extractHBConsumerList(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList hbList, NetworkManagerSystemEntity nwMgrEntity)
    {
        // New consumers are appended to the existing list and nothing is cleared, so parsing into
        // the same entity twice leaves duplicate entries.
        EList<SafeHeartbeatConsumer> safeHeartbeatConsumerList = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getSafeHeartbeatConsumerList();
        for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer consumer : hbList.getFSSHBConsumer())
        {
            SafeHeartbeatConsumer hb = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConsumer();

            // Each value is appended as read back from the runtime object after setting it, so the
            // text holds the stored form, for example the int-cast PIDs.
            hb.setIpAddress(consumer.getTIPv4Address().getValue());
            crcCollector.append(hb.getIpAddress());

            hb.setProducerSid(consumer.getU16ProducerSid().getValue());
            crcCollector.append(hb.getProducerSid());

            hb.setShbPacketNumber(consumer.getU16SHBPacketNumber().getValue());
            crcCollector.append(hb.getShbPacketNumber());

            hb.setTimeout(consumer.getU16Timeout().getValue());
            crcCollector.append(hb.getTimeout());

            // The 32-bit PID is narrowed to int by the cast before it is stored.
            hb.setResponsePid((int) consumer.getU32ResponsePid().getValue());
            crcCollector.append(hb.getResponsePid());

            hb.setShbPid((int) consumer.getU32SHBPid().getValue());
            crcCollector.append(hb.getShbPid());

            safeHeartbeatConsumerList.add(hb);
        }

    }

    private void extractHBExpectedResponses(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList respList, NetworkManagerSystemEntity nwMgrEntity)
    {
        // Expected responses are appended to the existing list in XML order, one per entry, with
        // five values each in crcCollector.
        EList<ExpectedResponse> expectedResponseList = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getExpectedResponseList();

        for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse response : respList.getFSSHBExpectedResponse())
        {
            ExpectedResponse shadowResponse = NetworkmanagerFactory.eINSTANCE.createExpectedResponse();

            shadowResponse.setSenderIpAddress(response.getU32SenderIPAddress().getValue());
            crcCollector.append(shadowResponse.getSenderIpAddress());

            shadowResponse.setResponsePid((int) response.getU32ResponsePID().getValue());
            crcCollector.append(shadowResponse.getResponsePid());

            shadowResponse.setMaximumDelay((int) response.getU32MaximumDelay().getValue());
            crcCollector.append(shadowResponse.getMaximumDelay());

            shadowResponse.setShbPacketNumber(response.getU16SHBPacketNumber().getValue());
            crcCollector.append(shadowResponse.getShbPacketNumber());

            shadowResponse.setResponseSenderSid(response.getU16ResponseSenderSid().getValue());
            crcCollector.append(shadowResponse.getResponseSenderSid());

            expectedResponseList.add(shadowResponse);
        }
    }

    private void extractProducerConfiguration(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration producerConfig, NetworkManagerSystemEntity nwMgrEntity)
    {
        SHB_ProducerConfiguration pc = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration();
        // An existing producer configuration is reused; a new one is created and attached only
        // when none is present, so the heartbeat configuration holds at most one.
        if (pc == null)
        {
            pc = NetworkmanagerFactory.eINSTANCE.createSHB_ProducerConfiguration();
            nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().setShbProducerConfiguration(pc);
        }

        pc.setCycleMultiplier(producerConfig.getU16CycleMultiplier().getValue());
        crcCollector.append(pc.getCycleMultiplier());

        pc.setPid((int) producerConfig.getU32Pid().getValue());
        crcCollector.append(pc.getPid());
    }

    private void getSSP_NM_FS_SPDO_CONFIGURATION(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface, SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig, NetworkManagerSystemEntity nwMgrEntity)
    {
        // RX SPDOs are read before TX SPDOs, which sets the order of their values in crcCollector.
        extractRXSPDOList(fsComInterface, spdoConfig, nwMgrEntity);
        extractTXSPDOList(fsComInterface, spdoConfig, nwMgrEntity);

    }

    private void extractRXSPDOList(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface, SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig, NetworkManagerSystemEntity nwMgrEntity)
    {
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist xmlList = spdoConfig.getFSRXSPDOlist();
        SPDO_Configuration shadowSPDOConfig = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
        for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO spdo : xmlList.getRXSPDO())
        {
            RxSPDO rxSPDO = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
            rxSPDO.setSpdoNumber(spdo.getU16SPDONumber().getValue());
            crcCollector.append(rxSPDO.getSpdoNumber());

            rxSPDO.setPid((int) spdo.getU32PID().getValue());
            crcCollector.append(rxSPDO.getPid());
            
            // The timeout is recorded against this RxSPDO but not appended here;
            // populateSenderConsumptions appends it later.
            _cycleMultiplierToRXSPDO.put(rxSPDO, new Integer(spdo.getU16Timeout().getValue()));

            rxSPDO.setIpAddress(spdo.getTIPv4Address().getValue());
            crcCollector.append(rxSPDO.getIpAddress());

            rxSPDO.setProducerSid(spdo.getU16ProducerSid().getValue());
            crcCollector.append(rxSPDO.getProducerSid());

            // The production and sender consumption are kept only as names here;
            // populateSenderConsumptions later resolves the sender consumption object from the
            // name.
            rxSPDO.setProductionID(spdo.getTProductionID().getSSPIDName().getValue());
            crcCollector.append(rxSPDO.getProductionID());

            rxSPDO.setSenderConsumptionID(spdo.getTSenderConsumption().getTConsumptionID().getSSPIDName().getValue());
            crcCollector.append(rxSPDO.getSenderConsumptionID());

            shadowSPDOConfig.getFs_rx_spdo_list().add(rxSPDO);
        }
    }

    private void extractTXSPDOList(SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE fsComInterface, SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig, NetworkManagerSystemEntity nwMgrEntity)
    {
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist xmlList = spdoConfig.getFSTXSPDOlist();
        SPDO_Configuration shadowSPDOConfig = nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration();
        for (SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO spdo : xmlList.getTXSPDO())
        {
            TxSPDO txSPDO = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
            txSPDO.setSpdoNumber(spdo.getU16SPDONumber().getValue());
            crcCollector.append(txSPDO.getSpdoNumber());

            txSPDO.setPid((int) spdo.getU32PID().getValue());
            crcCollector.append(txSPDO.getPid());

            // TX SPDOs keep only the consumption name; no Consumption object is linked to them in
            // this class.
            txSPDO.setConsumptionID(spdo.getTConsumptionID().getSSPIDName().getValue());
            crcCollector.append(txSPDO.getConsumptionID());

            shadowSPDOConfig.getFs_tx_spdo_list().add(txSPDO);
        }
    }

    private void getSSP_NM_FS_COM_FRAMEWORK_INTERFACE(SSPNMCONFIGSNET nmDoc, NetworkManagerSystemEntity nwMgrEntity)
    {
        SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE comInterface = nmDoc.getSSPNMFSCONFIGURATION().getSSPNMFSCOMFRAMEWORKINTERFACE();

        // The timeout tolerance and number of resends are stored and appended before any
        // production or consumption.
        long timeoutTolerance = comInterface.getU32TimeOutTolerance().getValue();
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().setTimeOutTolerance(timeoutTolerance);
        crcCollector.append(timeoutTolerance);

        long numResends = comInterface.getU32NumberOfResends().getValue();
        nwMgrEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().setNumberOfResends(numResends);
        crcCollector.append(numResends);

        // Productions are handled before consumptions, so production names and elements come first
        // in the collected text.
        SSPProductionListDC productionList = comInterface.getDATAFLOWBLOCK().getProductionList();
        addProductionsToNetworkManager(productionList, nwMgrEntity);

        SSPConsumptionListDC consumptionList = comInterface.getDATAFLOWBLOCK().getConsumptionList();
        addConsumptionsToNetworkManager(consumptionList, nwMgrEntity);
    }

    private Consumption findConsumptionWithID(String id)
    {
        for (Consumption c : allConsumptions)
        {
            // A null id never matches, because equalsIgnoreCase returns false for null; a stored
            // consumption with a null name would throw here.
            if (c.getConsumptionName().equalsIgnoreCase(id))
            {
                return c;
            }
        }
        // Reached when no name matches; populateSenderConsumptions then receives null.
        return null;
    }

    private void addProductionsToNetworkManager(SSPProductionListDC productions, NetworkManagerSystemEntity nwManager)
    {
        EList<Production> runtimeProductions = nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList();
        for (SSPProductionDC production : productions.getProduction())
        {
            Production runtimeProduction = ModelFactory.eINSTANCE.createProduction();
            // Every production read from a fail-safe document is marked FS.
            runtimeProduction.setFsst(Fsst.FS);

            String productionName = production.getTProductionID().getSSPIDName().getValue();
            runtimeProduction.setProductionName(productionName);
            crcCollector.append(productionName);

            // The valid time is stored but, unlike the consumption grace time, is not appended to
            // crcCollector.
            runtimeProduction.setValidTime(production.getDefaultValidTime().getValue());

            SSPProductionDC.ListOfElements list = production.getListOfElements();
            readProductionListOfElements(list, runtimeProduction);
            runtimeProductions.add(runtimeProduction);

            // The link goes both ways: the task lists the production, and the production lists the
            // task as a parent.
            nwManager.getTasks().get(0).getProductions().add(runtimeProduction);
            runtimeProduction.getParentTasks().add(nwManager.getTasks().get(0));

        }

    }

    private void readProductionListOfElements(SSPProductionDC.ListOfElements list, Production production)
    {
        List<SSPProductionDC.ListOfElements.Element> elements = list.getElement();
        // One slot per element in list order, holding the index of the element that serves as that
        // element's valid bit.
        int[] validBitIndices = new int[elements.size()];

        int count = 0;
        for (SSPProductionDC.ListOfElements.Element xmlElement : elements)
        {
            Element runtimeElement = ModelFactory.eINSTANCE.createElement();
            runtimeElement.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
            runtimeElement.getElementConnectionStrategy().setSourceElement(runtimeElement);
            runtimeElement.setParentDataFlowNode(production);
            // A missing ValidBit is recorded as -1, so that slot is not left at the array's
            // default of 0.
            if (xmlElement.getValidBit() != null)
            {
                validBitIndices[count] = (int) xmlElement.getValidBit().getValue();
            }
            else
            {
                validBitIndices[count] = -1;
            }
            runtimeElement.setFsst(Fsst.FS);

            runtimeElement.setIndex((int) xmlElement.getIndex().getValue());
            crcCollector.append(runtimeElement.getIndex());

            runtimeElement.setType(xmlElement.getType().getValue().value());
            crcCollector.append(runtimeElement.getType());

            runtimeElement.setElementName(xmlElement.getName().getValue());
            crcCollector.append(runtimeElement.getElementName());

            production.getElements().add(runtimeElement);
            count++;
        }

        // The second pass runs after all elements are added, so a valid bit may refer to a later
        // element. Slot i is paired with the element whose index is i, which relies on XML indices
        // running 0..n-1 in list order. Example: indices 0,1,2, where element 0 has ValidBit 2,
        // give {2,-1,-1}; element 0's valid bit becomes element 2.
        for (int i = 0; i < validBitIndices.length; i++)
        {
            Element validElt = production.getElementFromIndex(validBitIndices[i]);
            production.getElementFromIndex(i).setValidBit(validElt);
            // A name is appended only when a valid bit element was found, so elements without one
            // add nothing to the text.
            if (validElt != null)
            {
                crcCollector.append(production.getElementFromIndex(i).getValidBit().getElementName());
            }
        }

    }

    private void addConsumptionsToNetworkManager(SSPConsumptionListDC consumptions, NetworkManagerSystemEntity nwManager)
    {
        EList<Consumption> runtimeConsumptions = nwManager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList();
        for (SSPConsumptionDC consumption : consumptions.getConsumption())
        {
            Consumption runtimeConsumption = ModelFactory.eINSTANCE.createConsumption();
            runtimeConsumption.setFsst(Fsst.FS);
            String consumptionName = consumption.getTConsumptionID().getSSPIDName().getValue();
            runtimeConsumption.setConsumptionName(consumptionName);
            crcCollector.append(consumptionName);
            // The grace time is appended right after the name, before any element values.
            runtimeConsumption.setGraceTime(consumption.getGraceTime().getValue());
            crcCollector.append(runtimeConsumption.getGraceTime());

            SSPConsumptionDC.ListOfElements list = consumption.getListOfElements();
            readConsumptionListOfElements(list, runtimeConsumption);
            runtimeConsumptions.add(runtimeConsumption);

            nwManager.getTasks().get(0).getConsumptions().add(runtimeConsumption);
            runtimeConsumption.getParentTasks().add(nwManager.getTasks().get(0));

            // Also kept in allConsumptions so populateSenderConsumptions can find it by name,
            // including across documents.
            allConsumptions.add(runtimeConsumption);

        }

    }

    private void readConsumptionListOfElements(SSPConsumptionDC.ListOfElements list, Consumption consumption)
    {
        List<SSPConsumptionDC.ListOfElements.Element> elements = list.getElement();

        for (SSPConsumptionDC.ListOfElements.Element xmlElement : elements)
        {
            Element runtimeElement = ModelFactory.eINSTANCE.createElement();
            runtimeElement.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
            runtimeElement.getElementConnectionStrategy().setSourceElement(runtimeElement);
            runtimeElement.setParentDataFlowNode(consumption);
            runtimeElement.setFsst(Fsst.FS);

            // A missing invalidity reaction falls back to InvalidityReaction.get(0), so every
            // element gets a reaction whose name is appended.
            if (xmlElement.getInvalidityReaction() != null)
            {
                runtimeElement.setInvalidityReaction(InvalidityReaction.get((int) xmlElement.getInvalidityReaction().getValue()));
            }
            else
            {
                runtimeElement.setInvalidityReaction(InvalidityReaction.get(0));
            }
            crcCollector.append(runtimeElement.getInvalidityReaction().getName());

            runtimeElement.setIndex((int) xmlElement.getIndex().getValue());
            crcCollector.append(runtimeElement.getIndex());

            runtimeElement.setType(xmlElement.getType().getValue().value());
            crcCollector.append(runtimeElement.getType());
            runtimeElement.setElementName(xmlElement.getName().getValue());
            crcCollector.append(runtimeElement.getElementName());

            consumption.getElements().add(runtimeElement);
        }

    }

    public boolean isFS(SSPDocumentType document)
    {
        // The result is true unless the Fsst value or the FS configuration is missing. Unlike
        // buildShadowRuntime, this does not compare the Fsst value with FS, so any non-null value
        // with a configuration present yields true.
        boolean fs = true;
        SSPNMCONFIGSNET configDocument = (SSPNMCONFIGSNET) document.getDocumentContent().getDocumentContentAny().getAny();
        if (configDocument.getFsst() == null || configDocument.getSSPNMFSCONFIGURATION() == null)
        {
            fs = false;
        }
        return fs;
    }

}
