/*
 * Declares the systementities EPackage: its namespace URI, its singleton instance, and accessors
 * for each class, attribute, reference and enum of the model. Literals adds constants for some
 * classes and the HalPouSource features. Everything hangs off eINSTANCE, which
 * SystementitiesPackageImpl.init builds when the interface is first used. The factory's create and
 * string-conversion switches rely on the classifier IDs this package assigns.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.SystementitiesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the systementities model: the meta objects of the HAL system entities (gateway,
 * runtime, tasks, POU sources and their protection). Classifier IDs are 0 to 8 for the classes and
 * 9 to 11 for the enums, in the order SystementitiesPackageImpl creates them.
 */
public interface SystementitiesPackage extends EPackage {

	/**
	 * The same string SystementitiesFactoryImpl.init looks up in the EPackage registry; the two
	 * must stay equal or the registered factory will not be found.
	 */
	String eNS_URI = "http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0";

	/**
	 * Initialised when the interface is first used, so the first read of any constant here,
	 * including those in Literals, runs SystementitiesPackageImpl.init.
	 */
	SystementitiesPackage eINSTANCE = SystementitiesPackageImpl.init();

	EClass getHalGatewayEntity();

	EAttribute getHalGatewayEntity_ConfiguredNameServer();

	EAttribute getHalGatewayEntity_MaxClients();

	EAttribute getHalGatewayEntity_PollingInterval();

	/**
	 * The runtime entity holds the tasks that HalRTCompareTest builds, with a resource and a
	 * gateway entity reachable through the two references below.
	 */
	EClass getHalRuntimeEntity();

	EAttribute getHalRuntimeEntity_RuntimeDocumentList();

	EReference getHalRuntimeEntity_Resource();

	EReference getHalRuntimeEntity_GatewayEntity();

	EClass getHalPouSourceLoader();

	EReference getHalPouSourceLoader_HalPouSources();

	EClass getHalPouSource();

	EAttribute getHalPouSource_VarFileLocation();

	EAttribute getHalPouSource_SourceFileLocation();

	EAttribute getHalPouSource_Language();

	EReference getHalPouSource_PouProtectionProperty();

	EClass getPOUProtectionProperty();

	EAttribute getPOUProtectionProperty_ProtectedBy();

	EAttribute getPOUProtectionProperty_ProtectedDate();

	EAttribute getPOUProtectionProperty_ProtectionStatus();

	EAttribute getPOUProtectionProperty_CrcNumber();

	EAttribute getPOUProtectionProperty_HierCrcNumber();

	EAttribute getPOUProtectionProperty_ProtectedOnDate();

	/**
	 * HalTask's number and interval are the values the XMI test sets to 3 and 20000 and reads back
	 * unchanged.
	 */
	EClass getHalTask();

	EAttribute getHalTask_TaskNumber();

	EAttribute getHalTask_TaskInterval();

	EReference getHalTask_TaskAssignedPous();

	EReference getHalTask_TaskExtensionVariables();

	EReference getHalTask_UnflattenedConsumptions();

	EReference getHalTask_UnflattenedProductions();

	EClass getHalDeploymentInformation();

	EAttribute getHalDeploymentInformation_HalPouInstanceName();

	EAttribute getHalDeploymentInformation_HalPouTypeName();

	EAttribute getHalDeploymentInformation_HalPouCategory();

	EClass getHalExtensionInformation();

	EAttribute getHalExtensionInformation_ElementName();

	EAttribute getHalExtensionInformation_ExtensionOfElementName();

	EAttribute getHalExtensionInformation_ExtensionType();

	/**
	 * PLCResource has an accessor here but no create case in the factory, which treats it as
	 * abstract.
	 */
	EClass getPLCResource();

	/**
	 * The three enum accessors follow the classes; with classifier IDs 9, 10 and 11 they are the
	 * cases createFromString and convertToString handle.
	 */
	EEnum getPOULanguage();

	EEnum getProtectionStatus();

	EEnum getExtensionType();

	SystementitiesFactory getSystementitiesFactory();

	/**
	 * The meta objects the model classes and item providers name directly.
	 */
	interface Literals {

		EClass HAL_GATEWAY_ENTITY = eINSTANCE.getHalGatewayEntity();

		EClass HAL_RUNTIME_ENTITY = eINSTANCE.getHalRuntimeEntity();

		EClass HAL_POU_SOURCE = eINSTANCE.getHalPouSource();

		/**
		 * The four HalPouSource feature constants let code name those features without calling
		 * through eINSTANCE each time.
		 */
		EAttribute HAL_POU_SOURCE__VAR_FILE_LOCATION = eINSTANCE.getHalPouSource_VarFileLocation();

		EAttribute HAL_POU_SOURCE__SOURCE_FILE_LOCATION = eINSTANCE.getHalPouSource_SourceFileLocation();

		EAttribute HAL_POU_SOURCE__LANGUAGE = eINSTANCE.getHalPouSource_Language();

		EReference HAL_POU_SOURCE__POU_PROTECTION_PROPERTY = eINSTANCE.getHalPouSource_PouProtectionProperty();

		EClass POU_PROTECTION_PROPERTY = eINSTANCE.getPOUProtectionProperty();

		EClass HAL_TASK = eINSTANCE.getHalTask();

		EClass HAL_DEPLOYMENT_INFORMATION = eINSTANCE.getHalDeploymentInformation();

		EClass HAL_EXTENSION_INFORMATION = eINSTANCE.getHalExtensionInformation();

	}

} //SystementitiesPackage
