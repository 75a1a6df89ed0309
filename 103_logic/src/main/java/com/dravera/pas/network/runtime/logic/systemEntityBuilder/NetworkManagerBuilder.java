/*
 * Turns the devices of a network runtime into network manager system entities, one per device, and
 * then into their snet documents. doInitialSetup first resets the counters and gives each device
 * an empty network manager entity and zeroed SPDO/PDO counters. It then collects the produced
 * elements that have a logical address and, for each consuming device, adds one connection per
 * remote device, FS/ST kind and producing cycle time. createNetworkManager must run afterwards for
 * each device; it only reads that model. The counters live in the per-project builder, so two
 * builds of one project must not overlap.
 */
package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.SNpConnectionNameGenerator;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.nm.config.snet.SSPNMCONFIGSNET;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the SafetyNET p network managers of a build: one network manager system entity per
 * device with the connections the device's consumptions of remote productions need (an SPDO per
 * FS group, a PDO per ST group, one group per remote device and producing cycle time), and the
 * network manager (snet) document of each device. One builder per project; its counters hold
 * between {@link #doInitialSetup} and {@link #resetHashMaps}.
 */
public class NetworkManagerBuilder {

	/** Name of the network manager's task. */
	private static final String TASK_NAME = "Network_Task_1"; //$NON-NLS-1$

	/**
	 * Type and version written into the header of each snet document by createNetworkManager.
	 */
	private static final String DOCUMENT_TYPE = "ssp.platform.sw_domain::nm.snet.document.config.v1"; //$NON-NLS-1$

	private static final String DOCUMENT_VERSION = "0.2"; //$NON-NLS-1$

	/**
	 * One builder per project, kept in this static map; getInstance is synchronized, and it is the
	 * only code that touches the map.
	 */
	private static final Map<IPasProject, NetworkManagerBuilder> INSTANCES = new HashMap<IPasProject, NetworkManagerBuilder>();

	/** Per device name: the next receive / transmit SPDO and PDO numbers. */
	private Map<String, Integer> _devicesRxSPDONumber = new HashMap<String, Integer>();
	private Map<String, Integer> _devicesTxSPDONumber = new HashMap<String, Integer>();
	private Map<String, Integer> _devicesRxPDONumber = new HashMap<String, Integer>();
	private Map<String, Integer> _devicesTxPDONumber = new HashMap<String, Integer>();

	/** The packet id of the next connection; a sender and its receiver share it. */
	private int _nextPid = 1;

	/**
	 * Passed to DeviceConsumptionsDetails for each consuming device.
	 */
	private final IPasProject _project;

	/**
	 * Only getInstance creates builders.
	 */
	private NetworkManagerBuilder(IPasProject project) {
		_project = project;
	}

	/**
	 * @return the builder of the project, created on first use
	 */
	public static synchronized NetworkManagerBuilder getInstance(IPasProject project) {
		NetworkManagerBuilder builder = INSTANCES.get(project);
		// Created on the first request and then reused, so its counters carry over between calls
		// until the next reset.
		if (builder == null) {
			builder = new NetworkManagerBuilder(project);
			INSTANCES.put(project, builder);
		}
		return builder;
	}

	/**
	 * Clears the connection counters of the last build.
	 */
	public void resetHashMaps() {
		// Fresh, empty maps; doInitialSetup must put each device back in them before nextNumber
		// can look that device up.
		_devicesRxSPDONumber = new HashMap<String, Integer>();
		_devicesTxSPDONumber = new HashMap<String, Integer>();
		_devicesRxPDONumber = new HashMap<String, Integer>();
		_devicesTxPDONumber = new HashMap<String, Integer>();
		_nextPid = 1;
	}

	/**
	 * Adds a network manager system entity to every device of the network and the connections
	 * between them. Must run once the domains' runtime models are complete, since the connections
	 * follow the productions and consumptions they hold.
	 * 
	 * @throws PASException when a device has no name
	 */
	public void doInitialSetup(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext) throws PASException {
		// Resetting first restarts the numbering for every build: a device's first TxSPDO is
		// always 1, and the first connection's pid is 1.
		resetHashMaps();
		for (PilzDevice device : networkRuntime.getDevices()) {
			// Checked before the name is used as a counter key. When this throws, the entities
			// already added for earlier devices stay in the runtime.
			if (device.getDeviceName() == null) {
				throw new PASException("Device without a name in the network runtime"); //$NON-NLS-1$
			}
			// Every device gets its entity before any connection is added, because addConnection
			// looks up the network manager at both ends.
			createNetworkManagerEntity(device);
			// All four counters start at 0; nextNumber adds 1 before use, so numbers begin at 1.
			_devicesRxSPDONumber.put(device.getDeviceName(), 0);
			_devicesTxSPDONumber.put(device.getDeviceName(), 0);
			_devicesRxPDONumber.put(device.getDeviceName(), 0);
			_devicesTxPDONumber.put(device.getDeviceName(), 0);
		}

		// Every element produced in the network, by its logical address
		Map<Link, Element> productionElements = new LinkedHashMap<Link, Element>();
		for (PilzDevice device : networkRuntime.getDevices()) {
			for (ISystemEntity entity : device.getSystemEntities()) {
				// Only the domain entities are scanned; the network managers added above are
				// skipped, so they are never collected as producers.
				if (entity instanceof SSPSystemEntity && !(entity instanceof NetworkManagerSystemEntity)) {
					for (Task task : ((SSPSystemEntity) entity).getTasks()) {
						for (Production production : task.getProductions()) {
							for (Element element : production.getElements()) {
								// Elements without a logical address cannot be matched to a
								// consumption and are left out. A later element with the same
								// address replaces the earlier one but keeps the earlier map
								// position.
								if (element.getLogicalAddress() != null) {
									productionElements.put(new Link(element.getLogicalAddress()), element);
								}
							}
						}
					}
				}
			}
		}

		for (PilzDevice device : networkRuntime.getDevices()) {
			// Groups this device's consumptions by producing remote device, by FS/ST and by cycle
			// time, with the producers looked up in productionElements.
			DeviceConsumptionsDetails details = new DeviceConsumptionsDetails(productionElements, device, buildContext, _project);
			for (Map.Entry<PilzDevice, ConsumptionDetailsPerRemoteDevice> entry : details.getConsumptionDetailsPerRemoteDevice().entrySet()) {
				// The entry key is the producing remote device, and the loop's device is the
				// consumer. Each FS group becomes one SPDO connection and each ST group one PDO
				// connection. For example, a device that reads FS data from one remote device at
				// two cycle times gets two RxSPDOs, numbered 1 and 2.
				for (Map.Entry<Long, ArrayList<ConsumptionElementDetails>> group : entry.getValue().getFsConsumptions().entrySet()) {
					addConnection(entry.getKey(), device, group.getValue(), true);
				}
				for (Map.Entry<Long, ArrayList<ConsumptionElementDetails>> group : entry.getValue().getStConsumptions().entrySet()) {
					addConnection(entry.getKey(), device, group.getValue(), false);
				}
			}
		}
	}

	/**
	 * Creates the device's network manager entity with its empty configurations and task.
	 */
	private void createNetworkManagerEntity(PilzDevice device) {
		// Created with the device's channel count; the number of channels the entity runs on is
		// then derived from the entity itself.
		NetworkManagerSystemEntity nwMgr = NetworkmanagerFactory.eINSTANCE.createNetworkManagerSystemEntity(device.getNumberOfChannels());
		nwMgr.setParentDevice(device);
		nwMgr.setLogicalId(NetworkSSPIDUtils.getLogicalDeviceApplicationID(device.getDeviceName(),
				SystemEntityMessages.NetworkManagerSystemEntityImpl_LogicalDeviceApplicationId));
		nwMgr.setNumberOfChannelsEntityRunsOn(RuntimeUtils.getNumberOfChannelsOnEntity(nwMgr));
		// Only a two-channel device makes the entity FSST; any other count keeps the factory's
		// default type.
		if (device.getNumberOfChannels() == 2) {
			nwMgr.setSystemEntityType(SystemEntityType.FSST);
		}
		// The entity must belong to the device before addConnection and createNetworkManager look
		// it up with getSystemEntity.
		device.getSystemEntities().add(nwMgr);
		RuntimeUtils.setSystemEntityBootComGroupOrder(nwMgr);

		NetworkmanagerFactory factory = NetworkmanagerFactory.eINSTANCE;
		// Builds the whole empty configuration tree, so that addConnection and the document
		// writers can walk every level without null checks.
		nwMgr.setNetworkCommonConfiguration(factory.createNetworkCommonConfiguration());
		nwMgr.getNetworkCommonConfiguration().setNetworkFailSafeConfiguration(factory.createNetworkFailSafeConfiguration());
		nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().setFailSafeCommunicationFrameworkInterface(factory.createFailSafeCommunicationFrameworkInterface());
		nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().setSpdo_Configuration(factory.createSPDO_Configuration());
		nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().setSafeHeartbeatConfiguration(factory.createSafeHeartbeatConfiguration());
		// the safe heartbeat producer sends every cycle, as the TX SPDOs do (inferred)
		nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().setShbProducerConfiguration(factory.createSHB_ProducerConfiguration());
		nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration().getShbProducerConfiguration().setCycleMultiplier(1);
		nwMgr.getNetworkCommonConfiguration().setNetworkStandardConfiguration(factory.createNetworkStandardConfiguration());
		nwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().setStandardCommunicationFrameworkInterface(factory.createStandardCommunicationFrameworkInterface());
		nwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().setPdo_Configuration(factory.createPDO_Configuration());

		// The entity's single task: addToTask always uses task 0, and the task's cycle time and
		// limits come from the device.
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setTaskName(TASK_NAME);
		task.setParentEntity(nwMgr);
		// This cycle time becomes the base cycle time of the document in createNetworkManager.
		task.setCycleTime(device.getDeviceCycleTime());
		task.setMinimalCycleTime(device.getMinimalCycleTime());
		task.setMaximalCycleTime(device.getMaximalCycleTime());
		nwMgr.getTasks().add(task);
	}

	/**
	 * One connection from the producing device to the consuming one: the producer's network
	 * manager consumes the elements and sends them (TxSPDO / Tx_PDO), the consumer's network
	 * manager receives them (RxSPDO / Rx_PDO) and produces them for the consuming task.
	 */
	private void addConnection(PilzDevice producerDevice, PilzDevice consumerDevice, List<ConsumptionElementDetails> elements, boolean isFs) {
		// Both ends must already own a network manager from createNetworkManagerEntity.
		NetworkManagerSystemEntity producerNwMgr = (NetworkManagerSystemEntity) producerDevice.getSystemEntity(NetworkManagerSystemEntity.class);
		NetworkManagerSystemEntity consumerNwMgr = (NetworkManagerSystemEntity) consumerDevice.getSystemEntity(NetworkManagerSystemEntity.class);
		// Taken once per connection and shared by sender and receiver, across FS and ST: the first
		// connection of a build gets pid 1, the second pid 2.
		int pid = _nextPid++;

		TransmitPDO txPdo;
		ReceivePDO rxPdo;
		// FS groups get SPDOs in the fail-safe branch and ST groups get PDOs in the standard
		// branch. After this point both kinds are handled as TransmitPDO/ReceivePDO.
		if (isFs) {
			TxSPDO txSpdo = NetworkmanagerFactory.eINSTANCE.createTxSPDO();
			// The producer's TX counter and the consumer's RX counter are separate. For example, a
			// device that sends two SPDOs and receives one has TxSPDO 1 and 2 and RxSPDO 1.
			txSpdo.setSpdoNumber(nextNumber(_devicesTxSPDONumber, producerDevice));
			producerNwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list().add(txSpdo);
			RxSPDO rxSpdo = NetworkmanagerFactory.eINSTANCE.createRxSPDO();
			rxSpdo.setSpdoNumber(nextNumber(_devicesRxSPDONumber, consumerDevice));
			// The receiver keeps the producer's safe id, which createFsConfiguration writes as the
			// RX SPDO's ProducerSid.
			rxSpdo.setProducerSid(producerDevice.getSafeID());
			consumerNwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list().add(rxSpdo);
			txPdo = txSpdo;
			rxPdo = rxSpdo;
		} else {
			Tx_PDO txStPdo = NetworkmanagerFactory.eINSTANCE.createTx_PDO();
			txStPdo.setPdoNumber(nextNumber(_devicesTxPDONumber, producerDevice));
			producerNwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration().getSt_tx_pdo_list().add(txStPdo);
			Rx_PDO rxStPdo = NetworkmanagerFactory.eINSTANCE.createRx_PDO();
			rxStPdo.setPdoNumber(nextNumber(_devicesRxPDONumber, consumerDevice));
			consumerNwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration().getSt_rx_pdo_list().add(rxStPdo);
			txPdo = txStPdo;
			rxPdo = rxStPdo;
		}
		txPdo.setPid(pid);
		rxPdo.setPid(pid);
		// For both kinds, the receiver keeps the producer's IP address.
		rxPdo.setIpAddress(producerDevice.getIpAddress());

		Fsst fsst = isFs ? Fsst.FS : Fsst.ST;
		// Derived from rxPdo only after its number, pid and IP address are set.
		String connectionName = SNpConnectionNameGenerator.getSNpConnectionName(rxPdo);

		// The sender side: the producer's network manager consumes the produced elements
		Consumption senderConsumption = ModelFactory.eINSTANCE.createConsumption();
		senderConsumption.setFsst(fsst);
		// The sender's consumption name puts the consumer device's name before the connection
		// name, as in "<consumer>.<connection>". The receiver's production uses the connection
		// name alone.
		senderConsumption.setConsumptionName(NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(producerNwMgr,
				consumerDevice.getDeviceName() + "." + connectionName)); //$NON-NLS-1$
		// The receiving side: the consumer's network manager produces them for the local task
		Production receiverProduction = ModelFactory.eINSTANCE.createProduction();
		receiverProduction.setFsst(fsst);
		receiverProduction.setProductionName(NetworkSSPIDUtils.getNetworkManagerConfigSafetyNetProductionName(consumerNwMgr, connectionName));
		// The sender side copies the remote production elements and the receiver side the local
		// consumption elements, in the same order, so element n of each side has index n.
		for (ConsumptionElementDetails details : elements) {
			senderConsumption.getElements().add(copyElement(details.getProductionElement(), senderConsumption, fsst));
			receiverProduction.getElements().add(copyElement(details.getConsumptionElement(), receiverProduction, fsst));
		}
		// The grace and valid times follow the producing task's cycle time
		Task producingTask = elements.get(0).getProductionElement().getParentDataFlowNode().getParentTasks().get(0);
		senderConsumption.setGraceTime(producingTask.getCycleTime());
		receiverProduction.setValidTime(producingTask.getCycleTime());

		// addToTask also links each node back to the task through getParentTasks.
		addToTask(producerNwMgr, senderConsumption);
		addToTask(consumerNwMgr, receiverProduction);
		// FS connections go into the fail-safe framework interface and ST connections into the
		// standard one; the two configuration writers read these lists for their data flow blocks.
		if (isFs) {
			producerNwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList().add(senderConsumption);
			consumerNwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getProductionList().add(receiverProduction);
		} else {
			producerNwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getConsumptionList().add(senderConsumption);
			consumerNwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getProductionList().add(receiverProduction);
		}
		// The PDOs refer to the nodes by name, and createId turns those names into ids when the
		// document is written. rxPdo also holds the sender's consumption itself, which the
		// document writes out in full on the receiving side.
		txPdo.setConsumptionID(senderConsumption.getConsumptionName());
		rxPdo.setProductionID(receiverProduction.getProductionName());
		rxPdo.setSenderConsumptionID(senderConsumption.getConsumptionName());
		rxPdo.setSenderConsumption(senderConsumption);
	}

	private static int nextNumber(Map<String, Integer> numbers, PilzDevice device) {
		// The device's name must be a key, as doInitialSetup puts every network device at 0. With
		// 0 stored, the first call returns 1 and stores 1.
		int number = numbers.get(device.getDeviceName()) + 1;
		numbers.put(device.getDeviceName(), number);
		return number;
	}

	private static Element copyElement(Element source, DataFlowNode parent, Fsst fsst) {
		Element element = ModelFactory.eINSTANCE.createElement();
		// Each copy gets its own connection strategy, which points back at the copy.
		element.setElementConnectionStrategy(NetworkmanagerFactory.eINSTANCE.createNetworkElementConnectionStrategy());
		element.getElementConnectionStrategy().setSourceElement(element);
		element.setParentDataFlowNode(parent);
		element.setFsst(fsst);
		// The index is the parent's element count before the copy is added, so copies are numbered
		// 0, 1, 2 in the order they are added. The caller must add each copy before making the
		// next one.
		element.setIndex(parent.getElements().size());
		element.setType(source.getType());
		element.setElementName(source.getElementName());
		// The element data come from the source, but the fsst is the connection's, not the
		// source's.
		element.setLogicalAddress(source.getLogicalAddress());
		element.setInvalidityReaction(source.getInvalidityReaction());
		return element;
	}

	private static void addToTask(NetworkManagerSystemEntity nwMgr, DataFlowNode node) {
		// The entity's first task, the one createNetworkManagerEntity adds.
		Task task = nwMgr.getTasks().get(0);
		// Any node that is not a Production is taken as a Consumption.
		if (node instanceof Production) {
			task.getProductions().add((Production) node);
		} else {
			task.getConsumptions().add((Consumption) node);
		}
		node.getParentTasks().add(task);
	}

	/**
	 * Builds the network manager (snet) document of the device from its network manager entity,
	 * which {@link #doInitialSetup} has made. The FS configuration is written only for a device
	 * with more than one channel.
	 */
	public SSPDocumentType createNetworkManager(PilzDevice device) {
		// Requires that doInitialSetup has run for this device; the entity and its configuration
		// tree come from there.
		NetworkManagerSystemEntity nwMgr = (NetworkManagerSystemEntity) device.getSystemEntity(NetworkManagerSystemEntity.class);
		String docName = NetworkSSPIDUtils.getNetworkManagerDocumentName(nwMgr);
		// The header and content type strings are fixed; only the document name changes per
		// device.
		SSPDocumentType document = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE, docName, DOCUMENT_VERSION, //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1"); //$NON-NLS-1$

		// The same channel test sets the fsst markers of the document and of its common section;
		// the ST section is written for every device.
		boolean isFs = device.getNumberOfChannels() > 1;
		String fsst = isFs ? DocumentUtils.FS : DocumentUtils.ST;
		SSPNMCONFIGSNET snet = new SSPNMCONFIGSNET();
		snet.setFsst(isFs ? Fsst.FS.getName() : Fsst.ST.getName());

		SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION common = new SSPNMCONFIGSNET.SSPNMCOMMONCONFIGURATION();
		common.setFsst(fsst);
		// The base cycle time is the network task's cycle time, which is the device cycle time
		// copied there at setup.
		common.setU32BaseCycleTime(XMLDocumentBuilderUtils.getINT32UDC(nwMgr.getTasks().get(0).getCycleTime()));
		snet.setSSPNMCOMMONCONFIGURATION(common);

		snet.setSSPNMSTCONFIGURATION(createStConfiguration(nwMgr));
		if (isFs) {
			snet.setSSPNMFSCONFIGURATION(createFsConfiguration(nwMgr, device));
		}
		document.getDocumentContent().getDocumentContentAny().setAny(snet);
		return document;
	}

	/**
	 * Builds the ST section from the standard branch of the model: the data flow block of its
	 * framework interface, the RX and TX PDO lists, and the event routes.
	 */
	private SSPNMCONFIGSNET.SSPNMSTCONFIGURATION createStConfiguration(NetworkManagerSystemEntity nwMgr) {
		String st = DocumentUtils.ST;
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION stConfig = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION();
		stConfig.setFsst(st);
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE comInterface = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMCOMFRAMEWORKINTERFACE();
		comInterface.setFsst(st);
		// This builder never sets the time-out tolerance; the value written is whatever the model
		// holds.
		comInterface.setU32TimeOutTolerance(XMLDocumentBuilderUtils.getINT32UST(nwMgr.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getTimeOutTolerance()));
		comInterface.setDATAFLOWBLOCK(createDataflowBlock(nwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration()
				.getStandardCommunicationFrameworkInterface().getProductionList(), nwMgr.getNetworkCommonConfiguration()
				.getNetworkStandardConfiguration().getStandardCommunicationFrameworkInterface().getConsumptionList(), st));
		stConfig.setSSPNMCOMFRAMEWORKINTERFACE(comInterface);

		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION pdoConfig = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION();
		pdoConfig.setFsst(st);
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList rxList = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList();
		rxList.setFsst(st);
		// One RXPDO per receive PDO, in the order addConnection added them.
		for (Rx_PDO pdo : nwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration().getSt_rx_pdo_list()) {
			SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO rx = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STRXPDOList.RXPDO();
			rx.setFsst(st);
			rx.setU16PDONumber(XMLDocumentBuilderUtils.getINT16UST(pdo.getPdoNumber()));
			rx.setU32PID(XMLDocumentBuilderUtils.getINT32UST(pdo.getPid()));
			// The timeout written is the PDO's time-out multiplier, which addConnection does not
			// set.
			rx.setU16PDOTimeout(XMLDocumentBuilderUtils.getINT16UST(pdo.getTimeOutMultiplier()));
			rx.setTIPv4Address(XMLDocumentBuilderUtils.getStringDC(pdo.getIpAddress(), st));
			rx.setTProductionID(createId(pdo.getProductionID(), st));
			rx.setTSenderConsumption(createConsumption(pdo.getSenderConsumption(), st));
			rxList.getRXPDO().add(rx);
		}
		// Counts are taken from the built lists after each loop, so every count matches its list,
		// and is 0 for an empty one.
		rxList.setU16NumberRXPDOs(XMLDocumentBuilderUtils.getINT16UST(rxList.getRXPDO().size()));
		pdoConfig.setSTRXPDOList(rxList);
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList txList = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList();
		txList.setFsst(st);
		for (Tx_PDO pdo : nwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getPdo_Configuration().getSt_tx_pdo_list()) {
			SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO tx = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMPDOCONFIGURATION.STTXPDOList.TXPDO();
			tx.setFsst(st);
			tx.setU16PDONumber(XMLDocumentBuilderUtils.getINT16UST(pdo.getPdoNumber()));
			tx.setU32PID(XMLDocumentBuilderUtils.getINT32UST(pdo.getPid()));
			// Every TX PDO is written with cycle multiplier 1.
			tx.setU16CycleMultiplier(XMLDocumentBuilderUtils.getINT16UST(1));
			tx.setTConsumptionID(createId(pdo.getConsumptionID(), st));
			txList.getTXPDO().add(tx);
		}
		txList.setU16NumberTXPDOs(XMLDocumentBuilderUtils.getINT16UST(txList.getTXPDO().size()));
		pdoConfig.setSTTXPDOList(txList);
		stConfig.setSSPNMPDOCONFIGURATION(pdoConfig);

		// the static event routes of the network manager (none when the model has no event routing)
		SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION routing = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION();
		routing.setFsst(st);
		EventRouting eventRouting = nwMgr.getNetworkCommonConfiguration().getNetworkStandardConfiguration().getEventRouting();
		// Without event routing the list stays empty, and the count written is 0.
		if (eventRouting != null) {
			for (EventRoute route : eventRouting.getEventRouteList()) {
				SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo info = new SSPNMCONFIGSNET.SSPNMSTCONFIGURATION.SSPNMEVENTROUTINGINFORMATION.TEventRoutingInfo();
				info.setFsst(st);
				info.setTEventBroker(createId(route.getEventBrokerID(), st));
				info.setTIPAddress(XMLDocumentBuilderUtils.getStringDC(route.getIpAddress(), st));
				routing.getTEventRoutingInfo().add(info);
			}
		}
		routing.setU32NumberOfEventRoutes(XMLDocumentBuilderUtils.getINT32UST(routing.getTEventRoutingInfo().size()));
		stConfig.setSSPNMEVENTROUTINGINFORMATION(routing);
		return stConfig;
	}

	/**
	 * Builds the FS section from the fail-safe branch. It mirrors the ST section, with SPDOs in
	 * place of PDOs, and adds the safe id, the number of resends and the heartbeat.
	 */
	private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION createFsConfiguration(NetworkManagerSystemEntity nwMgr, PilzDevice device) {
		String fs = DocumentUtils.FS;
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION fsConfig = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION();
		fsConfig.setFsst(fs);
		// The device's safe id, which the receivers of its SPDOs hold as ProducerSid.
		fsConfig.setSSPNMFSU16SafeID(XMLDocumentBuilderUtils.getINT16UFS(device.getSafeID()));

		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE comInterface = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSCOMFRAMEWORKINTERFACE();
		comInterface.setFsst(fs);
		comInterface.setU32TimeOutTolerance(XMLDocumentBuilderUtils.getINT32UFS(nwMgr.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getTimeOutTolerance()));
		// Like the tolerance, the number of resends is written as the model holds it.
		comInterface.setU32NumberOfResends(XMLDocumentBuilderUtils.getINT32UFS(nwMgr.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getNumberOfResends()));
		comInterface.setDATAFLOWBLOCK(createDataflowBlock(nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.getFailSafeCommunicationFrameworkInterface().getProductionList(), nwMgr.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getFailSafeCommunicationFrameworkInterface().getConsumptionList(), fs));
		fsConfig.setSSPNMFSCOMFRAMEWORKINTERFACE(comInterface);

		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION spdoConfig = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION();
		spdoConfig.setFsst(fs);
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist rxList = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist();
		rxList.setFsst(fs);
		for (RxSPDO spdo : nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_rx_spdo_list()) {
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO rx = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSRXSPDOlist.RXSPDO();
			rx.setFsst(fs);
			rx.setU16SPDONumber(XMLDocumentBuilderUtils.getINT16UFS(spdo.getSpdoNumber()));
			rx.setU32PID(XMLDocumentBuilderUtils.getINT32UFS(spdo.getPid()));
			rx.setU16ProducerSid(XMLDocumentBuilderUtils.getINT16UFS(spdo.getProducerSid()));
			// the receiver's timeout is the cycle multiplier of the sender's consumption
			rx.setU16Timeout(XMLDocumentBuilderUtils.getINT16UFS((int) spdo.getSenderConsumption().getCycleMultiplier()));
			rx.setTIPv4Address(XMLDocumentBuilderUtils.getStringDC(spdo.getIpAddress(), fs));
			rx.setTProductionID(createId(spdo.getProductionID(), fs));
			rx.setTSenderConsumption(createConsumption(spdo.getSenderConsumption(), fs));
			rxList.getRXSPDO().add(rx);
		}
		rxList.setU16NumberRXSPDOs(XMLDocumentBuilderUtils.getINT16UFS(rxList.getRXSPDO().size()));
		spdoConfig.setFSRXSPDOlist(rxList);
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist txList = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist();
		txList.setFsst(fs);
		for (TxSPDO spdo : nwMgr.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().getSpdo_Configuration().getFs_tx_spdo_list()) {
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO tx = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSPDOCONFIGURATION.FSTXSPDOlist.TXSPDO();
			tx.setFsst(fs);
			tx.setU16SPDONumber(XMLDocumentBuilderUtils.getINT16UFS(spdo.getSpdoNumber()));
			tx.setU32PID(XMLDocumentBuilderUtils.getINT32UFS(spdo.getPid()));
			// TX SPDOs are also always written with cycle multiplier 1.
			tx.setU16CycleMultiplier(XMLDocumentBuilderUtils.getINT16UFS(1));
			tx.setTConsumptionID(createId(spdo.getConsumptionID(), fs));
			txList.getTXSPDO().add(tx);
		}
		txList.setU16NumberTXSPDOs(XMLDocumentBuilderUtils.getINT16UFS(txList.getTXSPDO().size()));
		spdoConfig.setFSTXSPDOlist(txList);
		fsConfig.setSSPNMFSSPDOCONFIGURATION(spdoConfig);
		// The heartbeat is written only inside the FS configuration, so a single-channel device
		// gets none.
		fsConfig.setSSPNMFSSHEARTBEATCONFIGURATION(createHeartbeatConfiguration(nwMgr.getNetworkCommonConfiguration()
				.getNetworkFailSafeConfiguration().getSafeHeartbeatConfiguration()));
		return fsConfig;
	}

	/** The safe heartbeat configuration, which the safety loop's reverse build reads back (104's NetworkManagerXmlReader). */
	private SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION createHeartbeatConfiguration(SafeHeartbeatConfiguration heartbeat) {
		String fs = DocumentUtils.FS;
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION hbConfig = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION();
		hbConfig.setFsst(fs);
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList consumers = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList();
		consumers.setFsst(fs);
		// Consumers and expected responses are copied as the model holds them. Nothing in this
		// builder adds any, so both lists can be empty, with count 0.
		for (SafeHeartbeatConsumer consumer : heartbeat.getSafeHeartbeatConsumerList()) {
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer c = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBConsumerList.FSSHBConsumer();
			c.setFsst(fs);
			c.setU16SHBPacketNumber(XMLDocumentBuilderUtils.getINT16UFS(consumer.getShbPacketNumber()));
			c.setU32SHBPid(XMLDocumentBuilderUtils.getINT32UFS(consumer.getShbPid()));
			c.setU16ProducerSid(XMLDocumentBuilderUtils.getINT16UFS(consumer.getProducerSid()));
			c.setU16Timeout(XMLDocumentBuilderUtils.getINT16UFS((int) consumer.getTimeout()));
			c.setTIPv4Address(XMLDocumentBuilderUtils.getStringDC(consumer.getIpAddress(), fs));
			c.setU32ResponsePid(XMLDocumentBuilderUtils.getINT32UFS(consumer.getResponsePid()));
			consumers.getFSSHBConsumer().add(c);
		}
		consumers.setU32NumberOfElements(XMLDocumentBuilderUtils.getINT32UFS(consumers.getFSSHBConsumer().size()));
		hbConfig.setFSSHBConsumerList(consumers);
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration producer = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBProducerConfiguration();
		producer.setFsst(fs);
		// The producer pid is not set in this builder; createNetworkManagerEntity sets only the
		// cycle multiplier, to 1.
		producer.setU32Pid(XMLDocumentBuilderUtils.getINT32UFS(heartbeat.getShbProducerConfiguration().getPid()));
		producer.setU16CycleMultiplier(XMLDocumentBuilderUtils.getINT16UFS(heartbeat.getShbProducerConfiguration().getCycleMultiplier()));
		hbConfig.setFSSHBProducerConfiguration(producer);
		SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList responses = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList();
		responses.setFsst(fs);
		for (ExpectedResponse response : heartbeat.getExpectedResponseList()) {
			SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse r = new SSPNMCONFIGSNET.SSPNMFSCONFIGURATION.SSPNMFSSHEARTBEATCONFIGURATION.FSSHBExpectedResponseList.FSSHBExpectedResponse();
			r.setFsst(fs);
			r.setU16SHBPacketNumber(XMLDocumentBuilderUtils.getINT16UFS(response.getShbPacketNumber()));
			r.setU32MaximumDelay(XMLDocumentBuilderUtils.getINT32UFS(response.getMaximumDelay()));
			r.setU32ResponsePID(XMLDocumentBuilderUtils.getINT32UFS(response.getResponsePid()));
			r.setU16ResponseSenderSid(XMLDocumentBuilderUtils.getINT16UFS(response.getResponseSenderSid()));
			r.setU32SenderIPAddress(XMLDocumentBuilderUtils.getStringDC(response.getSenderIpAddress(), fs));
			responses.getFSSHBExpectedResponse().add(r);
		}
		responses.setU32NumberOfElements(XMLDocumentBuilderUtils.getINT32UFS(responses.getFSSHBExpectedResponse().size()));
		hbConfig.setFSSHBExpectedResponseList(responses);
		return hbConfig;
	}

	private static SSPIDTypeDC createId(String name, String fsst) {
		// Ids are by name: the name plus the value DocumentUtils.getMD5 gives for it, so two nodes
		// with equal names get equal ids.
		return DocumentUtils.createSSPIDTypeDC(name, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(name), fsst);
	}

	/**
	 * Writes the productions with their element lists and the consumptions through
	 * createConsumption; both lists come from one framework interface.
	 */
	private static SSPDataflowBlockDC createDataflowBlock(List<Production> productions, List<Consumption> consumptions, String fsst) {
		SSPDataflowBlockDC block = new SSPDataflowBlockDC();
		block.setFsst(fsst);
		SSPProductionListDC productionList = new SSPProductionListDC();
		productionList.setFsst(fsst);
		// Each production is written with its valid time, which addConnection sets to the
		// producing task's cycle time.
		for (Production production : productions) {
			SSPProductionDC productionDC = new SSPProductionDC();
			productionDC.setFsst(fsst);
			productionDC.setTProductionID(createId(production.getProductionName(), fsst));
			productionDC.setDefaultValidTime(XMLDocumentBuilderUtils.getINT32UDC(production.getValidTime()));
			SSPProductionDC.ListOfElements list = new SSPProductionDC.ListOfElements();
			list.setFsst(fsst);
			for (Element element : production.getElements()) {
				SSPProductionDC.ListOfElements.Element elementDC = new SSPProductionDC.ListOfElements.Element();
				fillElement(elementDC, element, fsst);
				list.getElement().add(elementDC);
			}
			productionDC.setListOfElements(list);
			productionList.getProduction().add(productionDC);
		}
		block.setProductionList(productionList);
		SSPConsumptionListDC consumptionList = new SSPConsumptionListDC();
		consumptionList.setFsst(fsst);
		for (Consumption consumption : consumptions) {
			consumptionList.getConsumption().add(createConsumption(consumption, fsst));
		}
		block.setConsumptionList(consumptionList);
		return block;
	}

	/**
	 * Used both by the data flow block and by each RX entry's sender consumption, so both places
	 * write a consumption the same way.
	 */
	private static SSPConsumptionDC createConsumption(Consumption consumption, String fsst) {
		SSPConsumptionDC consumptionDC = new SSPConsumptionDC();
		consumptionDC.setFsst(fsst);
		consumptionDC.setTConsumptionID(createId(consumption.getConsumptionName(), fsst));
		// The grace time, which addConnection sets to the producing task's cycle time.
		consumptionDC.setGraceTime(XMLDocumentBuilderUtils.getINT32UST(consumption.getGraceTime()));
		SSPConsumptionDC.ListOfElements list = new SSPConsumptionDC.ListOfElements();
		list.setFsst(fsst);
		for (Element element : consumption.getElements()) {
			SSPConsumptionDC.ListOfElements.Element elementDC = new SSPConsumptionDC.ListOfElements.Element();
			fillElement(elementDC, element, fsst);
			// Only elements that have an invalidity reaction write one. Copies keep the reaction
			// of their source element, so on the sender side it follows the producing element.
			if (element.getInvalidityReaction() != null) {
				elementDC.setInvalidityReaction(XMLDocumentBuilderUtils.getINT32UDC(element.getInvalidityReaction().getValue()));
			}
			list.getElement().add(elementDC);
		}
		consumptionDC.setListOfElements(list);
		return consumptionDC;
	}

	/**
	 * The part shared by production and consumption elements.
	 */
	private static void fillElement(com.dravera.ssp.xmlmodel.core.basictypes.SSPElementDC elementDC, Element element, String fsst) {
		elementDC.setFsst(fsst);
		// The index is the one copyElement set.
		elementDC.setIndex(XMLDocumentBuilderUtils.getINT32UDC(element.getIndex()));
		elementDC.setName(XMLDocumentBuilderUtils.getStringDC(element.getElementName(), fsst));
		SSPTypesIEC61131DC type = new SSPTypesIEC61131DC();
		type.setFsst(fsst);
		// The element's type string must be one of the values of TYPESIEC61131; fromValue maps it
		// to that enum value.
		type.setValue(TYPESIEC61131.fromValue(element.getType()));
		elementDC.setType(type);
	}
}
