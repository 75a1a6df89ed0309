package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Module types are passed as int codes here, not as ModuleType values.
 */
public interface ModuleContainer extends PObject {

	/**
	 * Returns the value of the '<em><b>Modules</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.hwconfig.model.Module}.
	 * @return the value of the '<em>Modules</em>' reference list.
	 */
	EList<Module> getModules();

	/**
	 * Returns the value of the '<em><b>Real Height</b></em>' attribute.
	 * @return the value of the '<em>Real Height</em>' attribute.
	 * @see #setRealHeight(double)
	 */
	 double getRealHeight();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hwconfig.model.ModuleContainer#getRealHeight <em>Real Height</em>}' attribute.
	 * @param value the new value of the '<em>Real Height</em>' attribute.
	 * @see #getRealHeight()
	 */
	 void setRealHeight(double value);

	 boolean canMoveModuleTo(EObject srlModule, EObject position);

	 boolean canAddModule(int slotWeight);

	 /**
	  * Passing an int position selects this overload; the other one takes two EObjects.
	  */
	 boolean canAddModuleAt(int position, EObject moduleMetaData);

	 boolean canAddModuleAt(EObject srlModule, EObject position);

	 boolean canRemoveModule(int position);

	 boolean isModuleTypeExist(int moduleType);

	 boolean isMainModuleDefined();

	boolean isHeadContainer();

	boolean isRemoteWirelessContainer();

	boolean isRouterLinkContainer();

	boolean isRemoteExtensionContainer();

	int getContainerTypeId();

	int countModulesOfType(int moduleType);

	/**
	 * Takes a starting offset and returns an int, so numbering can continue from one call into the
	 * next.
	 */
	int assignSlots(int slotNumberOffset);

	 void setAllBaseModulesToConnectorType(BaseModuleConnectorType connectorType);

	 void setAllBaseModulesToCRailType(BaseModuleCRailType cRailType);

	 void setAllBaseModulesToExtendedType(BaseModuleExtendedType extendedType);

	 /**
	  * Same shape as assignSlots: the caller passes a start value and gets an int back.
	  */
	 int assignLogicalPostions(int initialValue);

	 /**
	  * Fills the list passed in rather than returning a new one.
	  */
	 void populateLogicalModules(EList<Module> logicalModules, boolean all);

} // ModuleContainer
