/*
 * Publishes the model's metadata: its name, namespace URI and prefix, integer IDs for each class
 * and feature, and getters for the matching EClass, EReference and EAttribute objects.
 * VisuConfigurationImpl switches on these integer IDs in eGet, eSet, eUnset and eIsSet, and its
 * setters put them in notifications, so changing a value changes which case a feature reaches. The
 * nested Literals interface holds the same metadata as constants read from eINSTANCE, so touching
 * Literals also initializes the package.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel;

import com.dravera.pas.visu.runtime.model.runtimemodel.impl.VisuRtModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface VisuRtModelPackage extends EPackage {
	
	String eNAME = "runtimemodel";

	
	/**
	 * Serialized models name the package by this URI, so a document saved under a different URI
	 * will not resolve to this package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/visu/runtime/model/1.0.0";

	
	String eNS_PREFIX = "com.dravera.pas.visu.runtime.model";

	
	/**
	 * Built by VisuRtModelPackageImpl.init() when this interface is first initialized; every
	 * Literals constant is read from it.
	 */
	VisuRtModelPackage eINSTANCE = VisuRtModelPackageImpl.init();

	
	/**
	 * Classifier IDs are 0 for VisuEntity, 1 for VisuFile and 2 for VisuConfiguration.
	 */
	int VISU_ENTITY = 0;

	
	/**
	 * IDs 0 to 11 name features that the VisuEntity interface does not declare itself.
	 */
	int VISU_ENTITY__ENTITY_NAME = 0;

	
	int VISU_ENTITY__INSTANCE_NAME = 1;

	
	int VISU_ENTITY__LOGICAL_ID = 2;

	
	int VISU_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	
	int VISU_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	
	int VISU_ENTITY__PARENT_DEVICE = 5;

	
	int VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	
	int VISU_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	
	int VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	
	int VISU_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	
	int VISU_ENTITY__SERVICES = 10;

	
	int VISU_ENTITY__DEVICE_APPLICATION = 11;

	
	/**
	 * The five references VisuEntity declares itself start at 12, right after the twelve features
	 * numbered 0 to 11.
	 */
	int VISU_ENTITY__VISU_RESOURCE_FILES = 12;

	
	int VISU_ENTITY__MAIN_DLL = 13;

	
	int VISU_ENTITY__VARIABLE_MAPPING_FILES = 14;

	
	int VISU_ENTITY__USER_RESOURCE_FILES = 15;

	
	int VISU_ENTITY__DEVICES = 16;

	
	/**
	 * 17 is the twelve earlier features plus the five references numbered 12 to 16; adding a
	 * feature means raising this count.
	 */
	int VISU_ENTITY_FEATURE_COUNT = 17;

	
	int VISU_FILE = 1;

	
	/**
	 * Feature IDs restart at 0 for each class.
	 */
	int VISU_FILE__NAME = 0;

	
	int VISU_FILE__CONTENTS = 1;

	
	/**
	 * Counts the name and the contents.
	 */
	int VISU_FILE_FEATURE_COUNT = 2;

	
	int VISU_CONFIGURATION = 2;

	
	/**
	 * These twelve IDs are the case labels in VisuConfigurationImpl's reflective methods and the
	 * feature IDs its setters send in SET notifications.
	 */
	int VISU_CONFIGURATION__WINDOW_WIDTH = 0;

	
	int VISU_CONFIGURATION__WINDOW_HEIGHT = 1;

	
	int VISU_CONFIGURATION__MAX_WINDOW_WIDTH = 2;

	
	int VISU_CONFIGURATION__MAX_WINDOW_HEIGHT = 3;

	
	int VISU_CONFIGURATION__MIN_WINDOW_WIDTH = 4;

	
	int VISU_CONFIGURATION__MIN_WINDOW_HEIGHT = 5;

	
	int VISU_CONFIGURATION__CHECKSUM = 6;

	
	/**
	 * The only many-valued attribute of VisuConfiguration, numbered in the same sequence as the
	 * single values.
	 */
	int VISU_CONFIGURATION__VISU_LANGUAGES = 7;

	
	int VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE = 8;

	
	int VISU_CONFIGURATION__COMMENT = 9;

	
	int VISU_CONFIGURATION__PROGRAM_NAME = 10;

	
	int VISU_CONFIGURATION__POSITION = 11;

	
	/**
	 * Covers the IDs 0 to 11 above.
	 */
	int VISU_CONFIGURATION_FEATURE_COUNT = 12;


	
	/**
	 * Each getter returns the metadata object for one of the IDs above; Literals exposes the same
	 * objects as constants.
	 */
	EClass getVisuEntity();

	
	EReference getVisuEntity_VisuResourceFiles();

	
	EReference getVisuEntity_MainDll();

	
	EReference getVisuEntity_VariableMappingFiles();

	
	EReference getVisuEntity_UserResourceFiles();

	
	EReference getVisuEntity_Devices();

	
	EClass getVisuFile();

	
	EAttribute getVisuFile_Name();

	
	EAttribute getVisuFile_Contents();

	
	EClass getVisuConfiguration();

	
	EAttribute getVisuConfiguration_WindowWidth();

	
	EAttribute getVisuConfiguration_WindowHeight();

	
	EAttribute getVisuConfiguration_MaxWindowWidth();

	
	EAttribute getVisuConfiguration_MaxWindowHeight();

	
	EAttribute getVisuConfiguration_MinWindowWidth();

	
	EAttribute getVisuConfiguration_MinWindowHeight();

	
	EAttribute getVisuConfiguration_Checksum();

	
	EAttribute getVisuConfiguration_VisuLanguages();

	
	EAttribute getVisuConfiguration_DefaultVisuLanguage();

	
	EAttribute getVisuConfiguration_Comment();

	
	EAttribute getVisuConfiguration_ProgramName();

	
	EAttribute getVisuConfiguration_Position();


	/**
	 * Gives the factory that creates instances of the three classes.
	 */
	VisuRtModelFactory getVisuRtModelFactory();

	
	/**
	 * Each constant is assigned from eINSTANCE when this nested interface is initialized, so the
	 * package must be fully built by then.
	 */
	interface Literals {
		
		EClass VISU_ENTITY = eINSTANCE.getVisuEntity();

		
		EReference VISU_ENTITY__VISU_RESOURCE_FILES = eINSTANCE.getVisuEntity_VisuResourceFiles();

		
		EReference VISU_ENTITY__MAIN_DLL = eINSTANCE.getVisuEntity_MainDll();

		
		EReference VISU_ENTITY__VARIABLE_MAPPING_FILES = eINSTANCE.getVisuEntity_VariableMappingFiles();

		
		EReference VISU_ENTITY__USER_RESOURCE_FILES = eINSTANCE.getVisuEntity_UserResourceFiles();

		
		EReference VISU_ENTITY__DEVICES = eINSTANCE.getVisuEntity_Devices();

		
		EClass VISU_FILE = eINSTANCE.getVisuFile();

		
		EAttribute VISU_FILE__NAME = eINSTANCE.getVisuFile_Name();

		
		EAttribute VISU_FILE__CONTENTS = eINSTANCE.getVisuFile_Contents();

		
		/**
		 * VisuConfigurationImpl.eStaticClass returns this constant.
		 */
		EClass VISU_CONFIGURATION = eINSTANCE.getVisuConfiguration();

		
		EAttribute VISU_CONFIGURATION__WINDOW_WIDTH = eINSTANCE.getVisuConfiguration_WindowWidth();

		
		EAttribute VISU_CONFIGURATION__WINDOW_HEIGHT = eINSTANCE.getVisuConfiguration_WindowHeight();

		
		EAttribute VISU_CONFIGURATION__MAX_WINDOW_WIDTH = eINSTANCE.getVisuConfiguration_MaxWindowWidth();

		
		EAttribute VISU_CONFIGURATION__MAX_WINDOW_HEIGHT = eINSTANCE.getVisuConfiguration_MaxWindowHeight();

		
		EAttribute VISU_CONFIGURATION__MIN_WINDOW_WIDTH = eINSTANCE.getVisuConfiguration_MinWindowWidth();

		
		EAttribute VISU_CONFIGURATION__MIN_WINDOW_HEIGHT = eINSTANCE.getVisuConfiguration_MinWindowHeight();

		
		EAttribute VISU_CONFIGURATION__CHECKSUM = eINSTANCE.getVisuConfiguration_Checksum();

		
		EAttribute VISU_CONFIGURATION__VISU_LANGUAGES = eINSTANCE.getVisuConfiguration_VisuLanguages();

		
		EAttribute VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE = eINSTANCE.getVisuConfiguration_DefaultVisuLanguage();

		
		EAttribute VISU_CONFIGURATION__COMMENT = eINSTANCE.getVisuConfiguration_Comment();

		
		EAttribute VISU_CONFIGURATION__PROGRAM_NAME = eINSTANCE.getVisuConfiguration_ProgramName();

		
		EAttribute VISU_CONFIGURATION__POSITION = eINSTANCE.getVisuConfiguration_Position();

	}

} //VisuRtModelPackage
