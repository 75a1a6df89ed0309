package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.EventBrokerXmlDocumentBuilder;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.eb.EbFactory;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Builder for event broker documents and event broker system entities.
 * 
 */
@SuppressWarnings("nls")
public class NWEventBrokerBuilder {

	private static Logger logger = null;

	/**
	 * Created on the first call and reused after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NWEventBrokerBuilder.class);
		}
		return logger;
	}

	private NWEventBrokerBuilder() {
	}

	private static NWEventBrokerBuilder _instance = null;

	/**
	 * The constructor is private, so this lazily created instance is the only one.
	 */
	public static NWEventBrokerBuilder getInstance() {
		if (_instance == null) {
			_instance = new NWEventBrokerBuilder();

		}
		return _instance;
	}

	/**
	 * The cast requires that addEventBrokerSystemEntities has already given the device its
	 * EventBrokerSFWEntity.
	 */
	public SSPDocumentType createEventBroker(PilzDevice pilzDevice) {
		EventBrokerXmlDocumentBuilder xmlBuilder = new EventBrokerXmlDocumentBuilder();
		return xmlBuilder.getDoc((EventBrokerSFWEntity) pilzDevice.getEventBroker());
	}

	/**
	 * Must run before populateEventBrokers and createEventBroker, which cast each device's event
	 * broker to EventBrokerSFWEntity. Each call adds a new event broker entity to every device.
	 */
	public void addEventBrokerSystemEntities(NetworkRuntime networkRuntime) {

		List<PilzDevice> devices = networkRuntime.getDevices();
		for (int i = 0; i < devices.size(); i++) {
			PilzDevice device = (PilzDevice) devices.get(i);

			EventBrokerSFWEntity ebSystemEntity = EbFactory.eINSTANCE.createEventBrokerSFWEntity();

			ebSystemEntity.setParentDevice(device);
			String logicalDeviceApplicationID = NetworkSSPIDUtils.getLogicalDeviceApplicationID(device.getDeviceName(),
					SystemEntityMessages.EventBrokerSystemEntityImpl_LogicalDeviceApplicationID);
			ebSystemEntity.setLogicalId(logicalDeviceApplicationID);

			device.getSystemFrameWorkEntities().add(ebSystemEntity);
			ebSystemEntity.setConfigurationDocumentName(NetworkSSPIDUtils.getDocumentName(ebSystemEntity));
			device.setEventBroker(ebSystemEntity);

			RuntimeUtils.setSystemEntityBootComGroupOrder(ebSystemEntity);

			// set the number of channels that the event broker uses
			int numberOfChannels = RuntimeUtils.getNumberOfChannelsOnEntity(ebSystemEntity);
			// The channel count is stored before any channel information is created, so the check
			// below reads the value set here.
			ebSystemEntity.setNumberOfChannelsEntityRunsOn(numberOfChannels);

			// Channel information index 0 is always channel a and index 1 is channel b. Routing
			// code further down reads them by these indices. String.valueOf turns a null logical
			// ID into "null", so a logical ID "eb1" gives "eb1.channel_a", and a missing one gives
			// "null.channel_a".
			ChannelInformation channelOneInfo = ModelFactory.eINSTANCE.createChannelInformation();
			ebSystemEntity.getChannelInformation().add(channelOneInfo);
			String channelOnePhysicalId = new StringBuilder(String.valueOf(ebSystemEntity.getLogicalId()))
					.append(".channel_a").toString();
			channelOneInfo.setPhysicalId(channelOnePhysicalId);
			// A second channel entry exists only for entities running on more than one channel.
			// Code that reads index 1 depends on this.
			if (ebSystemEntity.getNumberOfChannelsEntityRunsOn() > 1) {
				ChannelInformation channelTwoInfo = ModelFactory.eINSTANCE.createChannelInformation();
				ebSystemEntity.getChannelInformation().add(channelTwoInfo);
				String channelTwoPhysicalId = new StringBuilder(String.valueOf(ebSystemEntity.getLogicalId()))
						.append(".channel_b").toString();
				channelTwoInfo.setPhysicalId(channelTwoPhysicalId);
			}
		}
	}

	/*********************************************************************************************************
	 * Section for the event broker routing configuration.
	 ********************************************************************************************************
	 */
	public void populateEventBrokers(NetworkRuntime networkRuntime) {
		// The device count is read again on every pass. Each device's event broker gets three
		// routing tables, and each table is built over all devices in the network.
		for (int i = 0; i < networkRuntime.getDevices().size(); i++) {
			final PilzDevice remoteDevice = networkRuntime.getDevices().get(i);
			EventBrokerSFWEntity ebSystemEntity = (EventBrokerSFWEntity) remoteDevice.getEventBroker();
			addSystemEntityRoutingInfosForDevice(ebSystemEntity, networkRuntime);
			addEventBrokerRoutingsForDevice(ebSystemEntity, networkRuntime);
			addLogicalPhysicalRoutingsForDevice(ebSystemEntity, networkRuntime);
		}
	}

	/**
	 * create a list of {@link SystemEntityRoutingInfo} for one event broker for
	 * all the devices in the network.
	 * 
	 * @param networkRuntime
	 *            all devices for which to add system entity routing infos
	 */
	private void addSystemEntityRoutingInfosForDevice(EventBrokerSFWEntity ebSystemEntity,
			NetworkRuntime networkRuntime) {
		Iterator<PilzDevice> deviceIterator = networkRuntime.getDevices().iterator();
		while (deviceIterator.hasNext()) {
			PilzDevice currentDevice = deviceIterator.next();

			// Devices without an engineering definition get no entity routing. The broker's own
			// device gets local routings only when it has more than one channel.
			if (currentDevice.isEngineeringDefinitionExists()) {
				if (!currentDevice.equals(ebSystemEntity.getParentDevice())) {
					addRemoteSystemEntityRoutingInfos(ebSystemEntity, currentDevice);

				} else if (currentDevice.getNumberOfChannels() > 1) {
					addLocalSystemEntityRoutingInfos(ebSystemEntity, currentDevice);
				}
			}
		}
	}

	/**
	 * add system entity routings for the current channel of the local device.
	 * required in order to enable the communication of the channel a with
	 * channel b.
	 * <p>
	 * <i> Part I: <br/>
	 * event broker on channel a is responsible for routing messages for all
	 * system entities of all channels </i> <br/>
	 * <br/>
	 * e.g. For local SE A on a dual channel device: <br/>
	 * <li>[A.a, EB.a] : Messages intended for System Entity A on channel_a will
	 * be routed through Event Broker on channel_a</li>
	 * <li>[A.b, EB.a] : Messages intended for System Entity A on channel_b will
	 * be routed through Event Broker on channel_a</li>
	 * 
	 * <br/>
	 * <br/>
	 * 
	 * <i> Part II: <br/>
	 * event broker on channel b is responsible for routing for the local device
	 * manager channel a </i> <br/>
	 * <br/>
	 * 
	 * <b>Only for dual channel devices: </b> This will enable the communication
	 * among EB.b, DM.a, and NWM.a. Refer to
	 * {@link #addInterChannelEBRoutings(EventBrokerSFWEntity)} <br/>
	 * <br/>
	 * 
	 * e.g. For the following local device manager On a dual channel device:
	 * <li>[DM.a, EB.b] : DM.a messages targeted to EB on channel_b will be
	 * routed through event broker on channel_b</li>
	 * 
	 * @param ebSystemEntity
	 * @param currentDevice
	 */
	private void addLocalSystemEntityRoutingInfos(EventBrokerSFWEntity ebSystemEntity, PilzDevice currentDevice) {

		String id, ebID;
		EventBrokerSFWEntity currentEventBroker = (EventBrokerSFWEntity) currentDevice.getEventBroker();

		// Every local entity, including the ICC, is routed through the local event broker.
		Iterator<ISystemEntity> entityIterator = currentDevice.getSystemEntities().iterator();
		while (entityIterator.hasNext()) {
			ISystemEntity currentEntity = entityIterator.next();

			EList<ChannelInformation> l = currentEntity.getDeviceApplication().getChannelInformation();
			for (int index = 0; index < l.size(); index++) {

				id = l.get(index).getPhysicalId();
				// Pairs each entity channel with the event broker channel at the same index. The
				// broker must therefore have at least as many channel entries as any local entity.
				ebID = ebSystemEntity.getChannelInformation().get(index).getPhysicalId();

				/*
				 * for duo-channel devices add routing info for other channel.
				 * if index == 0 then target channel is 2, otherwise it is 1.
				 */
				int chid = index == 0 ? 2 : 1;

				// Channel index 0 is recorded with channel ID 2, and any other index with channel
				// ID 1.
				ebSystemEntity.getSystemEntityRoutingInfos().add(getSystemEntityRoutingInfo(id, ebID, chid));
			}
		}

		// The device manager entries are appended after all entity entries.
		setLocalDeviceManagerSystemEntityRoutingInfos(ebSystemEntity, currentDevice, currentEventBroker);
	}

	/**
	 * add system entity routings for a remote device for the current channel.
	 * this will enable the event broker to route the new remote system entity
	 * commands among other devices in the network.
	 * 
	 * @param ebSystemEntity
	 * @param currentDevice
	 */
	private void addRemoteSystemEntityRoutingInfos(EventBrokerSFWEntity ebSystemEntity, PilzDevice currentDevice) {
		String systemEntityID, eventBrokerID, systemEntityPhysicalIDA, systemEntityPhysicalIDB;
		EventBrokerSFWEntity currentEventBroker;
		currentEventBroker = (EventBrokerSFWEntity) currentDevice.getEventBroker();
		Iterator<ISystemEntity> entityIterator = currentDevice.getSystemEntities().iterator();

		while (entityIterator.hasNext()) {

			ISystemEntity currentEntity = entityIterator.next();

			// ICC entities of a remote device are never routed.
			if (!(currentEntity instanceof IccSystemEntity)) {

				systemEntityID = currentEntity.getLogicalId();
				eventBrokerID = currentEventBroker.getLogicalId();
				// Every entry points at the remote broker's logical ID with channel ID 1. The
				// entity is listed by its logical ID and its channel a physical ID.
				ebSystemEntity.getSystemEntityRoutingInfos()
						.add(getSystemEntityRoutingInfo(systemEntityID, eventBrokerID, 1));

				systemEntityPhysicalIDA = currentEntity.getPhysicalId(0);
				ebSystemEntity.getSystemEntityRoutingInfos()
						.add(getSystemEntityRoutingInfo(systemEntityPhysicalIDA, eventBrokerID, 1));

				// The channel b ID is added only when both the device and the entity run on more
				// than one channel.
				if (currentDevice.getNumberOfChannels() > 1) {
					if (currentEntity.getNumberOfChannelsEntityRunsOn() > 1) {
						systemEntityPhysicalIDB = currentEntity.getPhysicalId(1);
						ebSystemEntity.getSystemEntityRoutingInfos()
								.add(getSystemEntityRoutingInfo(systemEntityPhysicalIDB, eventBrokerID, 1));
					}
				}
			}
		}

		setRemoteDeviceManagerSysEntRoutingInfos(ebSystemEntity, currentDevice);
	}

	/**
	 * Set the expected local device manager comm-chain<br/>
	 * The channel of the device manager dm_1... dm_n on the channel of the
	 * device is considered to be channel_a.<br/>
	 * <p>
	 * 
	 * <b>Only for dual channel devices: </b> This will enable the bridge
	 * communication among the event broker, device manager, and network manager
	 * of a dual channel device. <br/>
	 * <br/>
	 * 
	 * e.g. For the following local device manager On a dual channel device:
	 * <li>[DM.a, EB.b] : DM.a messages targeted to EB on channel_b will be
	 * routed through event broker on channel_b</li>
	 * 
	 * @param ebSystemEntity
	 * @param remoteDevice
	 * @param currentEventBroker
	 */
	private void setLocalDeviceManagerSystemEntityRoutingInfos(EventBrokerSFWEntity ebSystemEntity,
			PilzDevice remoteDevice, EventBrokerSFWEntity currentEventBroker) {
		String deviceManagerId, ebId;

		// Single-channel devices get no entries here. Otherwise the broker must have two channel
		// entries.
		if (remoteDevice.getNumberOfChannels() > 1) {

			// Crosswise channel IDs: DM.b to EB.b with ID 1, and DM.a to EB.a with ID 2.
			deviceManagerId = remoteDevice.getDeviceManager().getPhysicalId(1);
			ebId = ((currentEventBroker.getChannelInformation().get(1))).getPhysicalId();
			ebSystemEntity.getSystemEntityRoutingInfos()
					.add(getSystemEntityRoutingInfo(deviceManagerId, ebId, 1));

			deviceManagerId = remoteDevice.getDeviceManager().getPhysicalId(0);
			ebId = ((currentEventBroker.getChannelInformation().get(0))).getPhysicalId();
			ebSystemEntity.getSystemEntityRoutingInfos()
					.add(getSystemEntityRoutingInfo(deviceManagerId, ebId, 2));
		}
	}

	/**
	 * Set the expected Remote Device Manager comm-chain<br/>
	 * 
	 * dm_1...dm_n and eb
	 * 
	 * @param ebSystemEntity
	 *            Event Broker System Entity
	 * @param parameterDevice
	 *            Device
	 */
	private void setRemoteDeviceManagerSysEntRoutingInfos(EventBrokerSFWEntity ebSystemEntity, PilzDevice parameterDevice) {
		String dmID;
		String ebID;
		EventBrokerSFWEntity remoteEB;
		String deviceManagerIdChannela;
		String deviceManagerIdChannelb;

		// The remote device manager is listed by its logical ID, its channel a ID and, on
		// dual-channel devices, its channel b ID. All of them use the remote broker's logical ID
		// with channel ID 1.
		dmID = parameterDevice.getDeviceManager().getLogicalId();
		remoteEB = (EventBrokerSFWEntity) parameterDevice.getEventBroker();
		ebID = remoteEB.getLogicalId();
		ebSystemEntity.getSystemEntityRoutingInfos().add(getSystemEntityRoutingInfo(dmID, ebID, 1));

		deviceManagerIdChannela = parameterDevice.getDeviceManager().getPhysicalId(0);
		ebSystemEntity.getSystemEntityRoutingInfos()
				.add(getSystemEntityRoutingInfo(deviceManagerIdChannela, ebID, 1));

		if (parameterDevice.getNumberOfChannels() > 1) {
			deviceManagerIdChannelb = parameterDevice.getDeviceManager().getPhysicalId(1);
			ebSystemEntity.getSystemEntityRoutingInfos()
					.add(getSystemEntityRoutingInfo(deviceManagerIdChannelb, ebID, 1));
		}
	}

	/**
	 * Add logical to physical routings for the system entities and the device
	 * manager of every device in the network.
	 * 
	 * @param networkRuntime
	 */
	private void addLogicalPhysicalRoutingsForDevice(EventBrokerSFWEntity ebSystemEntity, NetworkRuntime networkRuntime) {

		// A device without an engineering definition is still included while the broker's parent
		// device reports its tool as running.
		for (PilzDevice device : networkRuntime.getDevices()) {
			if (!device.isEngineeringDefinitionExists()) {
				if (!ebSystemEntity.getParentDevice().isToolRunning()) {
					continue;
				}
			}

			for (ISystemEntity currentEntity : device.getSystemEntities()) {
				LogicalPhysicalRouting logicalPhysicalRouting = EbFactory.eINSTANCE.createLogicalPhysicalRouting();

				// logical address
				String logicalAddress = currentEntity.getLogicalId();
				logicalPhysicalRouting.setLogicalSystemEntityId(logicalAddress);

				// physical addresses
				addPhysicalRoutingForAllChannels(logicalPhysicalRouting, currentEntity);
				ebSystemEntity.getLogicalPhysicalRoutings().add(logicalPhysicalRouting);
			}

			// The device manager gets one routing, with one physical ID per channel it runs on, in
			// channel order.
			DeviceManager dm = (DeviceManager) device.getDeviceManager();
			LogicalPhysicalRouting logicalPhysicalRouting = EbFactory.eINSTANCE.createLogicalPhysicalRouting();
			logicalPhysicalRouting.setLogicalSystemEntityId(dm.getLogicalId());
			ebSystemEntity.getLogicalPhysicalRoutings().add(logicalPhysicalRouting);
			for (int channelIndex = 0; channelIndex < dm.getNumberOfChannelsEntityRunsOn(); channelIndex++) {
				logicalPhysicalRouting.getPhysicalSystemEntityIdList().add(dm.getPhysicalId(channelIndex));
			}
		}
	}

	/**
	 * Add the physical addresses of all channels of a system entity to a
	 * {@link LogicalPhysicalRouting}.
	 * 
	 * @param provider
	 *            contains all physical addresses of a system entity
	 */
	private void addPhysicalRoutingForAllChannels(LogicalPhysicalRouting logicalPhysicalRouting,
			ISystemEntity provider) {

		// physical addresses
		EList<String> physicalAddresses = logicalPhysicalRouting.getPhysicalSystemEntityIdList();
		// Physical IDs are added in channel information order, so channel a comes first.
		for (int i = 0; i < provider.getDeviceApplication().getChannelInformation().size(); i++) {
			physicalAddresses
					.add(provider.getDeviceApplication().getChannelInformation().get(i)
							.getPhysicalId());
		}

	}

	private void addEventBrokerRoutingsForDevice(EventBrokerSFWEntity ebSystemEntity, NetworkRuntime networkRuntime) {
		// Inter-channel routings come before remote broker routings in the list.
		addInterChannelEBRoutings(ebSystemEntity);
		addRemoteEBRoutingInfos(ebSystemEntity, networkRuntime);
	}

	/**
	 * create routing information for this event broker and all remote devices
	 * (event brokers) and all local channel network managers. <br/>
	 * see <b>addInterChannelEBRoutings</b> for cross-channel inter device
	 * communication.
	 * 
	 * @param ebSystemEntity
	 * @param networkRuntime
	 */
	private void addRemoteEBRoutingInfos(EventBrokerSFWEntity ebSystemEntity, NetworkRuntime networkRuntime) {
		String eventBrokerID, networkManagerID, iccID;
		EventBrokerSFWEntity currentEventBroker;

		Iterator<PilzDevice> deviceIterator = networkRuntime.getDevices().iterator();

		while (deviceIterator.hasNext()) {
			PilzDevice currentDevice = deviceIterator.next();

			// event broker of all remote SSP devices to event broker of current
			// device
			if (currentDevice.isEngineeringDefinitionExists()) {
				// Devices are matched by name, ignoring case, here. Entity routing matches them
				// with equals instead.
				if (!currentDevice.getDeviceName().equalsIgnoreCase(ebSystemEntity.getParentDevice().getDeviceName())) {
					currentEventBroker = (EventBrokerSFWEntity) currentDevice.getEventBroker();
					eventBrokerID = currentEventBroker.getLogicalId();

					// Event Broker to Network Manager (+ Channel)
					NetworkManagerSystemEntity nwMgrSystemEntity = (NetworkManagerSystemEntity) (ebSystemEntity.getParentDevice().getSystemEntity(NetworkManagerSystemEntity.class));
					networkManagerID = nwMgrSystemEntity.getDeviceApplication().getChannelInformation().get(0)
							.getPhysicalId();
					int channelIndex = 1;
					// Remote broker to own network manager channel a, with channel ID 1.
					ebSystemEntity.getEventBrokerRoutingInfos().add(getEventBrokerRoutingInfo(eventBrokerID, networkManagerID, channelIndex));

					// for dual channel devices providing ICC<->NWMgr
					if ((ebSystemEntity.getParentDevice().getNumberOfChannels() > 1)
							&& (currentDevice.getNumberOfChannels() > 1)) {
						IccSystemEntity iccSystemEntity = (IccSystemEntity) ebSystemEntity.getParentDevice().getSystemEntity(IccSystemEntity.class);
						iccID = iccSystemEntity.getDeviceApplication().getChannelInformation().get(0).getPhysicalId();
						int channelB = 2;
						// On two dual-channel devices, remote broker to own ICC channel a, with
						// channel ID 2.
						ebSystemEntity.getEventBrokerRoutingInfos().add(getEventBrokerRoutingInfo(eventBrokerID, iccID, channelB));
					}
				}
			}
		}
	}

	/**
	 * create routing information for communication <br/>
	 * between event brokers and remote network managers not connected through
	 * physical channels eb<->nwm <br/>
	 * e.g. <br/>
	 * <li>network manager a</li> <li>icc for network manager b</li> <br/>
	 * <b>cross channel routing among event brokers.</b>
	 * 
	 * @param ebSystemEntity
	 * 
	 */
	private void addInterChannelEBRoutings(EventBrokerSFWEntity ebSystemEntity) {

		String eventBrokerChannelAID, networkManagerIccChannelBID, eventBrokerChannelBID;
		String networkManagerIccChannelAID;
		// Applies only to devices with exactly two channels that have an ICC entity. The ICC needs
		// two channel entries.
		if (ebSystemEntity.getParentDevice().getNumberOfChannels() == 2) {

			IccSystemEntity iccSystemEntity = (IccSystemEntity) ebSystemEntity.getParentDevice()
					.getSystemEntity(IccSystemEntityImpl.class);

			if (iccSystemEntity != null) {
				eventBrokerChannelAID = ebSystemEntity.getChannelInformation().get(0)
						.getPhysicalId();
				networkManagerIccChannelBID = iccSystemEntity.getDeviceApplication()
						.getChannelInformation().get(1).getPhysicalId();
				int channelIndex = 2;
				// Cross pairing: EB.a with ICC.b uses channel ID 2, and EB.b with ICC.a uses
				// channel ID 1.
				ebSystemEntity.getEventBrokerRoutingInfos()
						.add(getEventBrokerRoutingInfo(eventBrokerChannelAID, networkManagerIccChannelBID, channelIndex));

				eventBrokerChannelBID = ebSystemEntity.getChannelInformation().get(1)
						.getPhysicalId();
				networkManagerIccChannelAID = iccSystemEntity.getDeviceApplication()
						.getChannelInformation().get(0).getPhysicalId();
				int channelIndexB = 1;
				ebSystemEntity.getEventBrokerRoutingInfos()
						.add(getEventBrokerRoutingInfo(eventBrokerChannelBID, networkManagerIccChannelAID, channelIndexB));

			}
		}
	}

	private SystemEntityRoutingInfo getSystemEntityRoutingInfo(String systemEntityId, String eventBrokerID,
			int channelID) {
		SystemEntityRoutingInfo sysEntRoutingInfo = EbFactory.eINSTANCE.createSystemEntityRoutingInfo();
		sysEntRoutingInfo.setSystemEntityID(systemEntityId);
		sysEntRoutingInfo.setEventBrokerID(eventBrokerID);
		sysEntRoutingInfo.setChannelID(channelID);
		return sysEntRoutingInfo;
	}

	private EventBrokerRoutingInfo getEventBrokerRoutingInfo(String eventBrokerID, String networkManagerID,
			int channelIndex) {
		EventBrokerRoutingInfo ebRoutingInfo = EbFactory.eINSTANCE.createEventBrokerRoutingInfo();
		ebRoutingInfo.setEventBrokerID(eventBrokerID);
		ebRoutingInfo.setNetworkManagerID(networkManagerID);
		ebRoutingInfo.setChannelID(channelIndex);
		return ebRoutingInfo;
	}
}
