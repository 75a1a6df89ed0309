package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * @generated
 */
public class HwconfigDomainModelElementTester extends PropertyTester {

	/**
	 * @generated
	 */
	public boolean test(Object receiver, String method, Object[] args, Object expectedValue) {
		if (!(receiver instanceof EObject)) {
			return false;
		}
		EObject eObject = (EObject) receiver;
		EClass eClass = eObject.eClass();
		if (eClass == HwconfigPackage.eINSTANCE.getHardwareDevice()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getModuleMetaData()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getIOModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getHeadModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getPDModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getPPSModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getModuleContainer()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getPowerModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getBaseWirelessModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getRemoteWirelessModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getRouterModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getRouterLinkModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getBaseModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getBaseExtensionModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getRemoteExtensionModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getBSWPowerModule()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getInput()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getOutput()) {
			return true;
		}
		if (eClass == HwconfigPackage.eINSTANCE.getIOPoint()) {
			return true;
		}
		return false;
	}

}
