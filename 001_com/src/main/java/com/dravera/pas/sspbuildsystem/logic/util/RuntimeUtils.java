package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;

import java.util.ArrayList;
import java.util.List;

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
}
