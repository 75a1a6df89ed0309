package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * Only getters are declared, so metadata is read-only through this interface. Module reaches it
 * through getMetaData(). Slot weight is the same kind of int that ModuleContainer.canAddModule
 * takes. Real height is a double, like the container's. The module type comes back as a ModuleType
 * enum, while container queries take int codes.
 */
public interface ModuleMetaData extends PBaseObject {

	/**
	 * Returns the value of the '<em><b>Module Name</b></em>' attribute.
	 * @return the value of the '<em>Module Name</em>' attribute.
	 */
	 String getModuleName();

	/**
	 * Returns the value of the '<em><b>Module Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.hwconfig.model.ModuleType}.
	 * @return the value of the '<em>Module Type</em>' attribute.
	 * @see com.dravera.pas.hwconfig.model.ModuleType
	 */
	 ModuleType getModuleType();

	/**
	 * Returns the value of the '<em><b>Module Image</b></em>' attribute.
	 * @return the value of the '<em>Module Image</em>' attribute.
	 */
	 String getModuleImage();

	/**
	 * Returns the value of the '<em><b>Device Id</b></em>' attribute.
	 * @return the value of the '<em>Device Id</em>' attribute.
	 */
	 int getDeviceId();

	/**
	 * Returns the value of the '<em><b>Fact Sheet</b></em>' attribute.
	 * @return the value of the '<em>Fact Sheet</em>' attribute.
	 */
	 String getFactSheet();

	/**
	 * Returns the value of the '<em><b>Slot Weight</b></em>' attribute.
	 * @return the value of the '<em>Slot Weight</em>' attribute.
	 */
	 int getSlotWeight();

	/**
	 * Returns the value of the '<em><b>Max Periphery Current Consumption</b></em>' attribute.
	 * @return the value of the '<em>Max Periphery Current Consumption</em>' attribute.
	 */
	 int getMaxPeripheryCurrentConsumption();

	/**
	 * Returns the value of the '<em><b>Real Height</b></em>' attribute.
	 * @return the value of the '<em>Real Height</em>' attribute.
	 */
	 double getRealHeight();

	/**
	 * Returns the value of the '<em><b>Real Width</b></em>' attribute.
	 * @return the value of the '<em>Real Width</em>' attribute.
	 */
	 double getRealWidth();

	/**
	 * Returns the value of the '<em><b>Order Number</b></em>' attribute.
	 * @return the value of the '<em>Order Number</em>' attribute.
	 */
	 String getOrderNumber();

	/**
	 * Returns the value of the '<em><b>Default Periphery Current Consumption</b></em>' attribute.
	 * @return the value of the '<em>Default Periphery Current Consumption</em>' attribute.
	 */
	 int getDefaultPeripheryCurrentConsumption();

} // ModuleMetaData
