package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

/**
 * Helpers for the runtime model of the build.
 */
public class RuntimeUtils {

	private RuntimeUtils() {
	}

	/**
	 * Creates the device application of a system entity: one channel information for each
	 * channel the entity runs on (at least one), with channel ids counted from 1. The caller sets
	 * the type and physical ids of the channels and the document name.
	 */
	public static DeviceApplication getDeviceApplication(ISystemEntity entity) {
		DeviceApplication deviceApplication = ModelFactory.eINSTANCE.createDeviceApplication();
		int channels = Math.max(1, entity.getNumberOfChannelsEntityRunsOn());
		for (int channel = 1; channel <= channels; channel++) {
			ChannelInformation channelInformation = ModelFactory.eINSTANCE.createChannelInformation();
			channelInformation.setChannelId(channel);
			deviceApplication.getChannelInformation().add(channelInformation);
		}
		return deviceApplication;
	}

	/**
	 * @return true when the device runs an OPC server (DA or UA)
	 */
	public static boolean isOPCDevice(PilzDevice device) {
		return device.getOpcServerType() != OPC_SERVER_NONE;
	}

	/** The OPC server type of a device that runs none. */
	private static final short OPC_SERVER_NONE = 0;

	/**
	 * The network aspect: devices and the resources on them.
	 */
	private static final int NETWORK_ASPECT_ID = 2;

	/**
	 * Finds the variable of the given name (ignoring case) in the interface model of the active
	 * project; the first match is returned, or null when there is none or no project is active.
	 */
	public static IMAbstractVariable getVariable(String variableName) {
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		if (controller == null) {
			return null;
		}
		for (IMInterface iface : controller.getInterfacesByName(variableName)) {
			IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(iface);
			if (domainInterface instanceof IMAbstractVariable) {
				return (IMAbstractVariable) domainInterface;
			}
		}
		return null;
	}

	/**
	 * Returns the resource the variable is connected to in the network aspect: the first
	 * connected execution, or null when there is none.
	 */
	public static IMExecution getResource(IMAbstractVariable variable) {
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		if (controller == null) {
			return null;
		}
		for (IMInterface iface : controller.getConnectedInterfacesByAspectID(variable, NETWORK_ASPECT_ID)) {
			IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(iface);
			if (domainInterface instanceof IMExecution) {
				return (IMExecution) domainInterface;
			}
		}
		return null;
	}

	/**
	 * Returns the executions that hold the resource, the device that contains it first; the list
	 * is empty when the resource sits on no device.
	 */
	public static List<IMAbstractExecution> getDevice(IMExecution resource) {
		List<IMAbstractExecution> devices = new ArrayList<IMAbstractExecution>();
		for (EObject container = resource.eContainer(); container != null; container = container.eContainer()) {
			if (container instanceof IMAbstractExecution) {
				devices.add((IMAbstractExecution) container);
			}
		}
		return devices;
	}

	/**
	 * @return the contributions to the extension point, none when there is no extension registry
	 */
	public static IConfigurationElement[] getConfigurationElements(String extensionPointId) {
		if (Platform.getExtensionRegistry() == null) {
			return new IConfigurationElement[0];
		}
		return Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPointId);
	}

	private static IDDFService getDDFService() {
		return PASServicePlugin.getPASService(IDDFService.class);
	}

	private static String getOrderNumber(PilzDevice device) {
		return String.valueOf(device.getDeviceOrderNumber());
	}

	private static int getReleaseCycleNumber(PilzDevice device) {
		return device.getFirmwareInformation() == null ? 0 : (int) device.getFirmwareInformation().getReleaseCycleNumber();
	}

	/**
	 * The number of channels the entity runs on, as the device description of its device gives
	 * it; without a device description service the entity runs on every channel of its device.
	 */
	public static int getNumberOfChannelsOnEntity(IEntity entity) {
		PilzDevice device = entity.getParentDevice();
		IDDFService ddfService = getDDFService();
		if (ddfService == null) {
			return device.getNumberOfChannels();
		}
		return ddfService.getNumberChannelsOnEntity(getOrderNumber(device), getReleaseCycleNumber(device),
				entity.getEntityName());
	}

	/**
	 * The converter of the document type for one channel (counted from 1) of the entity, from the
	 * device description of the device; null when there is none, and the conversion then uses
	 * the dummy converter.
	 */
	public static String getDocumentConverterName(PilzDevice device, IEntity entity, String documentType, int channel) {
		IDDFService ddfService = getDDFService();
		if (ddfService == null) {
			return null;
		}
		String orderNumber = getOrderNumber(device);
		int releaseCycleNumber = getReleaseCycleNumber(device);
		String[] channelNames = ddfService.getChannelNamessOnEntity(orderNumber, releaseCycleNumber, entity.getEntityName());
		String channelId = channelNames != null && channelNames.length >= channel ? channelNames[channel - 1]
				: String.valueOf(channel);
		return ddfService.getDocumentConverterName(orderNumber, releaseCycleNumber, entity.getEntityName(), documentType,
				channelId);
	}

	/**
	 * The converter of the document type for one channel (counted from 1) of the named entity of
	 * a device of that order and release cycle number; null when the device description has none.
	 */
	public static String getDocumentConverterName(String orderNumber, int releaseCycleNumber, String entityName,
			String documentType, int channel) {
		IDDFService ddfService = getDDFService();
		if (ddfService == null) {
			return null;
		}
		String[] channelNames = ddfService.getChannelNamessOnEntity(orderNumber, releaseCycleNumber, entityName);
		String channelId = channelNames != null && channelNames.length >= channel ? channelNames[channel - 1]
				: String.valueOf(channel);
		return ddfService.getDocumentConverterName(orderNumber, releaseCycleNumber, entityName, documentType, channelId);
	}

	/**
	 * Sets whether the entity belongs to the device manager's bootup and communication groups,
	 * and its place in each, from the device description of its device.
	 */
	public static void setSystemEntityBootComGroupOrder(IEntity entity) {
		IDDFService ddfService = getDDFService();
		if (ddfService == null) {
			return;
		}
		PilzDevice device = entity.getParentDevice();
		String orderNumber = getOrderNumber(device);
		int releaseCycleNumber = getReleaseCycleNumber(device);
		String name = entity.getEntityName();
		entity.setElementOfDeviceManagerBootupGroup(ddfService.isEntityInBootUpGroup(orderNumber, releaseCycleNumber, name));
		entity.setDeviceManagerBootupGroupOrdering(ddfService.getBootUpGroupOrder(orderNumber, releaseCycleNumber, name));
		entity.setElementOfDeviceManagerCommunicationsGroup(ddfService.isEntityInCOMGroup(orderNumber, releaseCycleNumber, name));
		entity.setDeviceManagerCommunicationsGroupOrdering(ddfService.getCOMGroupOrder(orderNumber, releaseCycleNumber, name));
	}
}
