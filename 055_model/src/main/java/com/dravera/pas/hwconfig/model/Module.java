package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * Slot number, sync slot number and logical position are three separate int attributes, each with
 * its own setter. Module current consumption has only a getter here, so it cannot be set through
 * this interface. Communications has no setter either, so changes go through the list that
 * getCommunications() returns.
 */
public interface Module extends PObject {

	/**
	 * Returns the value of the '<em><b>Slot Number</b></em>' attribute.
	 * @return the value of the '<em>Slot Number</em>' attribute.
	 */
	 int getSlotNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getSlotNumber <em>Slot Number</em>}' attribute.
	 * @param value the new value of the '<em>Slot Number</em>' attribute.
	 * @see #getSlotNumber()
	 */
	 void setSlotNumber(int value);

	/**
	 * Returns the value of the '<em><b>Sync Slot Number</b></em>' attribute.
	 * @return the value of the '<em>Sync Slot Number</em>' attribute.
	 */
	 int getSyncSlotNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getSyncSlotNumber <em>Sync Slot Number</em>}' attribute.
	 * @param value the new value of the '<em>Sync Slot Number</em>' attribute.
	 * @see #getSyncSlotNumber()
	 */
	 void setSyncSlotNumber(int value);

	/**
	 * Returns the value of the '<em><b>Logical Position</b></em>' attribute.
	 * @return the value of the '<em>Logical Position</em>' attribute.
	 */
	 int getLogicalPosition();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getLogicalPosition <em>Logical Position</em>}' attribute.
	 * @param value the new value of the '<em>Logical Position</em>' attribute.
	 * @see #getLogicalPosition()
	 */
	 void setLogicalPosition(int value);

	/**
	 * Returns the value of the '<em><b>Module Current Consumption</b></em>' attribute.
	 * @return the value of the '<em>Module Current Consumption</em>' attribute.
	 */
	 int getModuleCurrentConsumption();

	/**
	 * Returns the value of the '<em><b>Meta Data</b></em>' reference.
	 * @return the value of the '<em>Meta Data</em>' reference.
	 * @see #setMetaData(ModuleMetaData)
	 */
	 ModuleMetaData getMetaData();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getMetaData <em>Meta Data</em>}' reference.
	 * @param value the new value of the '<em>Meta Data</em>' reference.
	 * @see #getMetaData()
	 */
	 void setMetaData(ModuleMetaData value);

	/**
	 * Returns the value of the '<em><b>Base Module</b></em>' reference.
	 * @return the value of the '<em>Base Module</em>' reference.
	 * @see #setBaseModule(BaseModule)
	 */
	 BaseModule getBaseModule();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getBaseModule <em>Base Module</em>}' reference.
	 * @param value the new value of the '<em>Base Module</em>' reference.
	 * @see #getBaseModule()
	 */
	 void setBaseModule(BaseModule value);

	/**
	 * Returns the value of the '<em><b>Equipment ID</b></em>' attribute.
	 * @return the value of the '<em>Equipment ID</em>' attribute.
	 * @see #setEquipmentID(String)
	 */
	 String getEquipmentID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getEquipmentID <em>Equipment ID</em>}' attribute.
	 * @param value the new value of the '<em>Equipment ID</em>' attribute.
	 * @see #getEquipmentID()
	 */
	 void setEquipmentID(String value);

	/**
	 * Returns the value of the '<em><b>Location Description</b></em>' attribute.
	 * @return the value of the '<em>Location Description</em>' attribute.
	 * @see #setLocationDescription(String)
	 */
	 String getLocationDescription();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getLocationDescription <em>Location Description</em>}' attribute.
	 * @param value the new value of the '<em>Location Description</em>' attribute.
	 * @see #getLocationDescription()
	 */
	 void setLocationDescription(String value);

	/**
	 * Returns the value of the '<em><b>Device Name</b></em>' attribute.
	 * @return the value of the '<em>Device Name</em>' attribute.
	 * @see #setDeviceName(String)
	 */
	 String getDeviceName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getDeviceName <em>Device Name</em>}' attribute.
	 * @param value the new value of the '<em>Device Name</em>' attribute.
	 * @see #getDeviceName()
	 */
	 void setDeviceName(String value);

	/**
	 * Returns the value of the '<em><b>Hardware Device</b></em>' reference.
	 * @return the value of the '<em>Hardware Device</em>' reference.
	 * @see #setHardwareDevice(HardwareDevice)
	 */
	 HardwareDevice getHardwareDevice();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getHardwareDevice <em>Hardware Device</em>}' reference.
	 * @param value the new value of the '<em>Hardware Device</em>' reference.
	 * @see #getHardwareDevice()
	 */
	 void setHardwareDevice(HardwareDevice value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 */
	 String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getComment <em>Comment</em>}' attribute.
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 */
	 void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Product Class</b></em>' attribute.
	 * @return the value of the '<em>Product Class</em>' attribute.
	 * @see #setProductClass(String)
	 */
	 String getProductClass();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getProductClass <em>Product Class</em>}' attribute.
	 * @param value the new value of the '<em>Product Class</em>' attribute.
	 * @see #getProductClass()
	 */
	 void setProductClass(String value);

	/**
	 * Returns the value of the '<em><b>Communication</b></em>' list.
	 * The list contents are of type {@link com.dravera.pas.hwconfig.model.Communication}.
	 * @return the value of the '<em>Communication</em>' list.
	 */
	EList<Communication> getCommunications();

	/**
	 * Returns the value of the '<em><b>SLID</b></em>' attribute.
	 * @return the value of the '<em>SLID</em>' attribute.
	 * @see #setSlid(String)
	 */
	 String getSlid();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getSlid <em>SLID</em>}' attribute.
	 * @param value the new value of the '<em>SLID</em>' attribute.
	 * @see #getSlid()
	 */
	 void setSlid(String value);

	/**
	 * Returns the value of the '<em><b>IP Address</b></em>' attribute.
	 * @return the value of the '<em>IP Address</em>' attribute.
	 * @see #setIPAddress(String)
	 */
	 String getIPAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.Module#getIPAddress <em>IP Address</em>}' attribute.
	 * @param value the new value of the '<em>IP Address</em>' attribute.
	 * @see #getIPAddress()
	 */
	 void setIPAddress(String value);

	 /**
	  * Takes no arguments, so the result depends only on state reachable from this module.
	  */
	 boolean isModulePlacedCorrectly();

	 /**
	  * The base module is passed in and need not be the one returned by getBaseModule(). A
	  * candidate can therefore be checked before setBaseModule is called.
	  */
	 boolean isRecommended(BaseModule baseModule);

	 /**
	  * This getter is paired with resetSupportedBaseModules(). Callers should not assume the
	  * returned list stays the same across a reset.
	  */
	 EList<BaseModule> getSupportedBaseModules();

	 /**
	  * Returns nothing; afterwards, read the list again through getSupportedBaseModules().
	  */
	 void resetSupportedBaseModules();

	/**
	 * Checks if the module is available in the current variant.
	 */
	 boolean isModuleAvailableInCurrentVariant();

	 /**
	  * A separate check from isModuleAvailableInCurrentVariant(); one result does not imply the
	  * other.
	  */
	 boolean isModuleSupported();

	 /**
	  * The variant is an int code, not an enum.
	  */
	 int getCurrentVariant();

	 /**
	  * Takes no arguments and answers for this module alone.
	  */
	 boolean isMultipleEvaluationWarningRequired();

} // Module
