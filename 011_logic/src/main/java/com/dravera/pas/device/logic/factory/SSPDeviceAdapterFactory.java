/*
 * Eclipse adapter factory that turns a Device into an ISSPDevice by wrapping it in
 * SSPDeviceWrapper. ISSPDevice is the only advertised adapter type. Every other request yields
 * null, as does any object that is not both a Device and an IPasDevice.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.runtime.IAdapterFactory;

public class SSPDeviceAdapterFactory implements IAdapterFactory{

	public Object getAdapter(Object adaptableObject, Class adapterType) {
		
		// adapt only Device instances that are also IPasDevice, and only to ISSPDevice
		if(adapterType == ISSPDevice.class && DevicePackage.eINSTANCE.getDevice().isInstance(adaptableObject)){
			if(adaptableObject instanceof IPasDevice){
				return new SSPDeviceWrapper((Device)adaptableObject);
			}
		}
		
		return null;
	}

	public Class[] getAdapterList() {
		Class[] r = { ISSPDevice.class };
		return r;
	}

}
