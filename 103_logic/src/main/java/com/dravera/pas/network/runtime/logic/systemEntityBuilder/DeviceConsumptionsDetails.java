package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A Class wich implements all Consumptions, which must be transfered from one
 * Device to another Finaly the Consumptions are devided into the Safe and the
 * Standard ones
 * 
 */
public class DeviceConsumptionsDetails {

	/**
	 * The Consumer PilzDevice
	 */
	private PilzDevice _consumptionDevice;

	/**
	 * The List of ConsumptionDetailsPerRemoteDevices
	 */
	private Map<PilzDevice, ConsumptionDetailsPerRemoteDevice> _consumptionsDetailsPerRemoteDevice;

	/**
	 * the Logger
	 */
	private static Logger logger = null;

	/**
	 * 
	 * @return The Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {

			logger = PlatformCorePlugin.getLogger(DeviceConsumptionsDetails.class);

		}
		return logger;

	}

	/**
	 * Constructor
	 * 
	 * @param productionElements
	 * @param currentDevice
	 * @param buildContext
	 * @param currentProject
	 */
	public DeviceConsumptionsDetails(final Map<Link, Element> productionElements, final PilzDevice currentDevice,
			final BuildContext<IMappingRegistry> buildContext, final IPasProject currentProject) {
		// Keeps remote devices in the order their first transferred element was found, so the
		// optimizer sees them in a stable order.
		_consumptionDevice = currentDevice;
		_consumptionsDetailsPerRemoteDevice = new LinkedHashMap<PilzDevice, ConsumptionDetailsPerRemoteDevice>();
		final ArrayList<Element> deviceConsumptions = retrieveConsumptions(currentDevice);
		for (final Element consumptionElement : deviceConsumptions) {
			final List<Link> connectedLogicalAddresses = getConnectedLogicalAddress(consumptionElement, buildContext);
			for (final Link logicalAddress : connectedLogicalAddresses) {
				// Linked addresses with no known production are skipped, and a consumption may be
				// fed from several remote devices.
				if (productionElements.containsKey(logicalAddress)) {
					final Element productionElement = productionElements.get(logicalAddress);
					// Productions on the consumer's own device are ignored; only cross-device
					// transfers are stored.
					if (isProductionOnRemoteDevice(consumptionElement, productionElement)) {
						storeConsumptionDetails(consumptionElement, productionElement, currentProject, buildContext);
					}
				}
			}
		}

		// Downgrading must run only after all elements are collected, because a cycle-time group
		// moves to ST only if none of its productions is FS. The optimizer must run after that, so
		// it sees the final FS/ST split.
		downgradeFsToSt(_consumptionsDetailsPerRemoteDevice.values());
		InterDeviceConnectionOptimizer.INSTANCE.optimizeNetworkConnections(_consumptionDevice.getDeviceName(),
				_consumptionsDetailsPerRemoteDevice.values());
	}

	/**
	 * This method downgrades all tasks in which all elements are not FS
	 * 
	 * @param consumptionDetails
	 */
	private void downgradeFsToSt(final Collection<ConsumptionDetailsPerRemoteDevice> consumptionDetails) {
		for (final ConsumptionDetailsPerRemoteDevice consumptionDetailsPerRemoteDevice : consumptionDetails) {
			final Map<Long, ArrayList<ConsumptionElementDetails>> fsConsumptions = consumptionDetailsPerRemoteDevice
					.getFsConsumptions();
			final Map<Long, ArrayList<ConsumptionElementDetails>> stConsumptions = consumptionDetailsPerRemoteDevice
					.getStConsumptions();
			// copy of the keys, entries are removed from fsConsumptions while iterating
			final Set<Long> fsConKeySet = new LinkedHashSet<>(fsConsumptions.keySet());
			for (Long cycleTime : fsConKeySet) {
				ArrayList<ConsumptionElementDetails> fsElements = fsConsumptions.get(cycleTime);
				// A group moves as a whole. For example, at cycle time 10, productions ST and ST
				// move into the ST list for 10, which is created if absent. Productions ST and FS
				// keep both elements in FS.
				if (isListCompletelySt(fsElements)) {
					ArrayList<ConsumptionElementDetails> stElements = stConsumptions.get(cycleTime);
					if (stElements == null) {
						stElements = new ArrayList<>();
						stConsumptions.put(cycleTime, stElements);
					}
					stElements.addAll(fsElements);
					fsConsumptions.remove(cycleTime);
				}
			}
		}
	}

	/**
	 * This method checks if a list of consumption elements contains only elements
	 * with fsst ST
	 * 
	 * @param elementList
	 * @return True, if a list contains only elements with fsst ST
	 */
	private boolean isListCompletelySt(List<ConsumptionElementDetails> elementList) {
		boolean isCompletelySt = true;
		for (ConsumptionElementDetails consumptionElementDetails : elementList) {
			// Only the production side is checked. An element placed in FS because of a safe
			// complex type or a multi-channel consumer returns to ST here if its whole group has
			// ST productions.
			if (consumptionElementDetails.getProductionElement().getFsst() == Fsst.FS) {
				isCompletelySt = false;
				break;
			}
		}
		return isCompletelySt;
	}

	/**
	 * Collects all Consumption Objects from the Consumption Device
	 * 
	 * @param currentDevice
	 * @return
	 */
	protected ArrayList<Element> retrieveConsumptions(final PilzDevice currentDevice) {

		final ArrayList<Element> deviceConsumptions = new ArrayList<Element>();
		// Only SSPSystemEntity entities contribute. Elements of all their tasks and consumptions
		// are flattened into one list, and duplicates are kept.
		for (final ISystemEntity sysEntity : currentDevice.getSystemEntities()) {

			if (sysEntity instanceof SSPSystemEntity) {
				final SSPSystemEntity entity = (SSPSystemEntity) sysEntity;

				for (final Task task : entity.getTasks()) {
					for (final Consumption consumption : task.getConsumptions()) {
						deviceConsumptions.addAll(consumption.getElements());
					}
				}
			}
		}

		return deviceConsumptions;
	}

	/**
	 * Create and store all data to be transfered from one Device to another
	 * 
	 * @param consumptionElement
	 * @param productionElement
	 * @param currentProject
	 * @param buildContext
	 */
	protected void storeConsumptionDetails(final Element consumptionElement, final Element productionElement,
			final IPasProject currentProject, final BuildContext<IMappingRegistry> buildContext) {

		final ConsumptionElementDetails consumptionDetails = new ConsumptionElementDetails(consumptionElement,
				productionElement);
		final PilzDevice deviceContainingProduction = getContainingDevice(productionElement);
		// An entry is created on first use, so every map key holds at least one stored element.
		if (_consumptionsDetailsPerRemoteDevice.containsKey(deviceContainingProduction) == false) {
			final ConsumptionDetailsPerRemoteDevice detailsPerRemoteDevice = new ConsumptionDetailsPerRemoteDevice();
			_consumptionsDetailsPerRemoteDevice.put(deviceContainingProduction, detailsPerRemoteDevice);
		}
		if (treatAsFs(consumptionElement, productionElement, currentProject, buildContext)) {

			// The cycle-time key is that of the task holding the production, not the consumption.
			_consumptionsDetailsPerRemoteDevice.get(deviceContainingProduction).addToCycleTimeHashMap(true,
					consumptionDetails, this.getCycleTime(consumptionDetails.getProductionElement()));
		} else {
			_consumptionsDetailsPerRemoteDevice.get(deviceContainingProduction).addToCycleTimeHashMap(false,
					consumptionDetails, this.getCycleTime(consumptionDetails.getProductionElement()));
		}

	}

	/**
	 * Checks if variables of safe complex type are exchanged
	 * 
	 * @param consumption
	 * @param production
	 * @param currentProject
	 * @param buildContext
	 * @return True if Element has to be exchanged deterministically
	 */
	protected boolean treatAsFs(final Element consumption, final Element production, final IPasProject currentProject,
			final BuildContext<IMappingRegistry> buildContext) {

		final boolean isFs;

		// Members of a complex variable take the safety type of the whole complex type, ignoring
		// their own Fsst. SAFE or SAFEANDSTANDARD means FS, anything else means ST.
		if (LogicalAddressUtils.isPartOfComplexVariable(new Link(production.getLogicalAddress()), currentProject)) {

			final Link containingComplexType = LogicalAddressUtils
					.getContainingComplexType(new Link(production.getLogicalAddress()), currentProject);
			final IMInterface imInterface = buildContext.getMappingRegistry()
					.getResolvedLink(containingComplexType);

			final Safetytype safetytype = imInterface.getSafetytype();

			if (safetytype == Safetytype.SAFE || safetytype == Safetytype.SAFEANDSTANDARD) {
				isFs = true;
			} else {
				isFs = false;
			}

		} else {
			// An ST production is always ST, and FS on both sides is FS. Any other mix is FS
			// unless the consumer's device has exactly one channel.
			if (production.getFsst() == Fsst.ST) {
				isFs = false;
			} else if ((consumption.getFsst() == Fsst.FS) && (production.getFsst() == Fsst.FS)) {
				isFs = true;
			} else {
				if (getContainingDevice(consumption).getNumberOfChannels() == 1) {
					isFs = false;
				} else {
					isFs = true;
				}
			}
		}
		return isFs;
	}

	/**
	 * Finds the connected logical addresses
	 * 
	 * @param consumptionElement
	 * @param buildContext
	 * @return List of Links
	 */
	private List<Link> getConnectedLogicalAddress(final Element consumptionElement,
			final BuildContext<IMappingRegistry> buildContext) {
		final List<Link> connnectedLogicalAddress = new ArrayList<Link>();
		final String consumptionLogicalAddress = consumptionElement.getLogicalAddress();
		// A consumption without a logical address yields an empty list and contributes nothing.
		if (consumptionLogicalAddress != null) {
			final Collection<Link> connectedLinks = buildContext.getMappingRegistry()
					.getConnectedLinks(new Link(consumptionLogicalAddress));
			for (final Link connnectedLink : connectedLinks) {
				connnectedLogicalAddress.add(connnectedLink);
			}
			// Agree mappings are added after plain links; a link returned by both is listed, and
			// later stored, twice.
			final Collection<Link> agreeMappings = buildContext.getMappingRegistry()
					.getConnectedAgreeLinks(new Link(consumptionLogicalAddress));
			for (final Link agreeMapping : agreeMappings) {
				if (agreeMapping != null) {
					connnectedLogicalAddress.add(agreeMapping);
				}
			}
			return connnectedLogicalAddress;
		} else {
			return connnectedLogicalAddress;
		}
	}

	/**
	 * Checks if a production is on another device than the consumption
	 * 
	 * @param consumptionElement
	 * @param productionElement
	 * @return True, if the production is on a different device than the consumption
	 */
	protected boolean isProductionOnRemoteDevice(final Element consumptionElement, final Element productionElement) {
		final String consumptionElementDeviceName = getContainingDevice(consumptionElement).getDeviceName();
		final String productionElementDeviceName = getContainingDevice(productionElement).getDeviceName();
		// Devices are compared by name, not by object identity.
		return !consumptionElementDeviceName.equals(productionElementDeviceName);
	}

	/**
	 * Calculate the device, wich contains the element
	 * 
	 * @param elementToExamine
	 * @return The PilzDevice
	 */
	private PilzDevice getContainingDevice(final Element elementToExamine) {
		return getContainingTask(elementToExamine).getParentEntity().getParentDevice();
	}

	/**
	 * Calculate the Cycle Time of an Element
	 * 
	 * @param elementToExamine
	 * @return The Cycle Time
	 */
	private long getCycleTime(final Element elementToExamine) {
		return getContainingTask(elementToExamine).getCycleTime();
	}

	/**
	 * Calculate the containing task of an Element
	 * 
	 * @param elementToExamine
	 * @return The containing Task
	 */
	private Task getContainingTask(final Element elementToExamine) {
		// Only the first parent task counts. An element whose parent node has no tasks makes
		// get(0) fail.
		return elementToExamine.getParentDataFlowNode().getParentTasks().get(0);
	}

	/**
	 * 
	 * @return The Consumption PilzDevice
	 */
	public PilzDevice getPilzDevice() {
		return _consumptionDevice;
	}

	/**
	 * 
	 * @return The ConsumptionDetailsPerRemoteDevice Map
	 */
	public Map<PilzDevice, ConsumptionDetailsPerRemoteDevice> getConsumptionDetailsPerRemoteDevice() {
		// Returns the live map, so changes by callers affect this object.
		return _consumptionsDetailsPerRemoteDevice;

	}
}
