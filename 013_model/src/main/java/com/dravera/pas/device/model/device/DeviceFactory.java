/*
 * Creates instances of the four device model classes and links back to DevicePackage; eINSTANCE is
 * set by DeviceFactoryImpl.init() when the interface is first initialized.
 */
package com.dravera.pas.device.model.device;

import com.dravera.pas.device.model.device.impl.DeviceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DeviceFactory extends EFactory {
	/**
	 * The singleton instance of the factory
	 */
	DeviceFactory eINSTANCE = DeviceFactoryImpl.init();

	Device createDevice();

	DeviceConfigContainer createDeviceConfigContainer();

	SntpConfiguration createSntpConfiguration();

	Resource createResource();

	DevicePackage getDevicePackage();
}
