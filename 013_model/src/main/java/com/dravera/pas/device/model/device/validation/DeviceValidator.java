/*
 * Declares boolean checks for a device: a whole-object validate() and one method for each device
 * property that takes a single candidate value. The values are strings for most identifiers and
 * texts, an EMap for the entity-id-to-LNS-id mapping, an int release cycle number and a boolean
 * OPC server flag. Nothing in the interface ties the checks together or fixes an order in which
 * they run.
 */
package com.dravera.pas.device.model.device.validation;

import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.SntpConfiguration;

import org.eclipse.emf.common.util.EMap;

/**
 * A sample validator interface for {@link com.dravera.pas.device.model.device.Device}.
 * This doesn't really do anything.
 */
public interface DeviceValidator {
	/**
	 * Takes no argument, so an implementation has to obtain the device to check from its own
	 * state.
	 */
	boolean validate();

	/**
	 * Each per-property method receives one proposed value and reports through its boolean whether
	 * that value is acceptable.
	 */
	boolean validateDeviceType(String value);
	boolean validateIpAddress(String value);
	boolean validateDeviceConfigContainer(DeviceConfigContainer value);
	boolean validateSntpConfiguration(SntpConfiguration value);
	boolean validateSerialNo(String value);
	boolean validateOrderNo(String value);
	boolean validateOpcServer(boolean value);
	boolean validateChecksum(String value);
	boolean validateFsDeviceChecksumParametersOnly(String value);
	boolean validateFsDeviceChecksumExcludingParameterValues(String value);
	boolean validateEntityIdToLnsIdMap(EMap<String, String> value);
	boolean validateReleaseCycleNumber(int value);
	boolean validateProductClass(String value);
	boolean validateEquipmentId(String value);
	boolean validateLocationDesc(String value);
	boolean validateDeviceText(String value);
	boolean validateLongComment(String value);
	boolean validateProductType(String value);
}
