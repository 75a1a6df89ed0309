/*
 * Metadata of the IEC 61131 program model in EMF: a classifier id per class and enum, and a
 * feature id and feature count per class. It also has getters for the EClass, EAttribute,
 * EReference and EEnum objects, and Literals holding them as fields. Feature ids are sums over the
 * supertypes' counts. A change to a count in FrameworkPackage or InterfaceModelPackage, or to a
 * count here, therefore shifts every id built on it.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.impl.ProgPackageImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the IEC 61131 program model: programs, global variables, their
 * containers and the POU markers. Each class's own features come after the features it
 * inherits, so each feature id is its supertypes' feature count plus its own position.
 * @see com.dravera.pas.iec1131.model.ProgFactory
 */
public interface ProgPackage extends EPackage
{
	String eNAME = "model";

	/**
	 * This is the name EMF registers the package under and the one saved model files refer to, so
	 * changing it stops existing files from resolving to this package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/tools/prog/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.tools.prog.model";

	/**
	 * Initialized once by ProgPackageImpl.init() when this interface is first used; Literals reads
	 * every field from it.
	 */
	ProgPackage eINSTANCE = ProgPackageImpl.init();

	/**
	 * Classifier ids 0 to 18 are the classes and 19 and 20 are the enums, in the order declared
	 * here.
	 */
	int POU = 0;
	/**
	 * With P = PVERSION_OBJECT_FEATURE_COUNT, the source is at P + 7 and POU has P + 8 features.
	 */
	int POU__SOURCE = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 7 + 0;
	int POU_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 7 + 1;

	int PROGRAM = 1;
	/**
	 * Program's features start four positions after POU's count: type is P + 12, certify property
	 * P + 13, and so on to markers at P + 19. That gives a count of P + 20.
	 */
	int PROGRAM__TYPE = POU_FEATURE_COUNT + 4 + 0;
	int PROGRAM__CERTIFY_PROPERTY = POU_FEATURE_COUNT + 4 + 1;
	int PROGRAM__HIDDEN = POU_FEATURE_COUNT + 4 + 2;
	int PROGRAM__REVIEWER_NAME = POU_FEATURE_COUNT + 4 + 3;
	int PROGRAM__REVIEW_DATE = POU_FEATURE_COUNT + 4 + 4;
	int PROGRAM__RUNTIME_PROGRAMS = POU_FEATURE_COUNT + 4 + 5;
	int PROGRAM__TASK_DEF = POU_FEATURE_COUNT + 4 + 6;
	int PROGRAM__MARKERS = POU_FEATURE_COUNT + 4 + 7;
	int PROGRAM_FEATURE_COUNT = POU_FEATURE_COUNT + 4 + 8;

	int TYPE_DEFINITIONS = 2;
	/**
	 * Type definitions add nothing to Program's count.
	 */
	int TYPE_DEFINITIONS_FEATURE_COUNT = PROGRAM_FEATURE_COUNT + 0;

	int GLOBAL_VARIABLES = 3;
	/**
	 * Global variables number from POU's count: source file location at P + 8, markers at P + 9,
	 * count P + 10. So its markers id differs from Program's P + 19.
	 */
	int GLOBAL_VARIABLES__SOURCE_FILE_LOCATION = POU_FEATURE_COUNT + 0;
	int GLOBAL_VARIABLES__MARKERS = POU_FEATURE_COUNT + 1;
	int GLOBAL_VARIABLES_FEATURE_COUNT = POU_FEATURE_COUNT + 2;

	int POU_CONTAINER = 4;
	/**
	 * P + 1 + 7 + 0 = P + 8, numerically the same as POU's count; the folder below adds none.
	 */
	int POU_CONTAINER_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1 + 7 + 0;

	int POU_CONTAINER_FOLDER = 5;
	int POU_CONTAINER_FOLDER_FEATURE_COUNT = POU_CONTAINER_FEATURE_COUNT + 0;

	int CERTIFY_PROPERTY = 6;
	/**
	 * With B = PBASE_OBJECT_FEATURE_COUNT, the ids run from B + 0 to B + 6 in the order of the
	 * CertifyProperty accessors, and the count is B + 7.
	 */
	int CERTIFY_PROPERTY__CERTIFIED_BY = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int CERTIFY_PROPERTY__COMPANY_NAME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int CERTIFY_PROPERTY__DATE_CERTIFIED = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;
	int CERTIFY_PROPERTY__CERTIFY_AUTHORITY = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;
	int CERTIFY_PROPERTY__CERTIFICATE_NUMBER = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 4;
	int CERTIFY_PROPERTY__JUSTIFICATION = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 5;
	int CERTIFY_PROPERTY__DATE_OF_CERTIFICATION = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 6;
	int CERTIFY_PROPERTY_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 7;

	int LIBRARY_INFO = 7;
	/**
	 * The two library features follow PVersionObject's directly, at P + 0 and P + 1.
	 */
	int LIBRARY_INFO__LIBRARY_LOADED = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;
	int LIBRARY_INFO__LIBRARY_VERSION_LOADED = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;
	int LIBRARY_INFO_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 2;

	int IEC1131_CONTAINER = 8;
	/**
	 * The contained-objects reference is the container's one own feature, at P + 0.
	 */
	int IEC1131_CONTAINER__CONTAINED_OBJECTS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;
	int IEC1131_CONTAINER_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	int TYPE_CONTAINER = 9;
	/**
	 * Same pattern as POU_CONTAINER, P + 8, and the folder repeats it.
	 */
	int TYPE_CONTAINER_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1 + 7 + 0;

	int TYPE_CONTAINER_FOLDER = 10;
	int TYPE_CONTAINER_FOLDER_FEATURE_COUNT = TYPE_CONTAINER_FEATURE_COUNT + 0;

	int POU_MARKER = 11;
	/**
	 * With V = IM_ABSTRACT_VARIABLE_FEATURE_COUNT: located is at V + 0, connected exec at V + 1,
	 * and the count is V + 2.
	 */
	int POU_MARKER__LOCATED = InterfaceModelPackage.IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 0;
	int POU_MARKER__CONNECTED_EXEC = InterfaceModelPackage.IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 1;
	int POU_MARKER_FEATURE_COUNT = InterfaceModelPackage.IM_ABSTRACT_VARIABLE_FEATURE_COUNT + 2;

	int POU_MARKER_EXTENSION = 12;
	/**
	 * Each extension adds two positions to what it extends and nothing else. Here that gives V + 2
	 * + 2 = V + 4, and the instance and type extensions reach V + 4 + 2 = V + 6.
	 */
	int POU_MARKER_EXTENSION_FEATURE_COUNT = POU_MARKER_FEATURE_COUNT + 2 + 0;

	int POU_MARKER_INSTANCE = 13;
	/**
	 * Instance and type markers each put their sub-marker reference at V + 4 and count V + 5; the
	 * ids coincide but belong to different classes.
	 */
	int POU_MARKER_INSTANCE__SUB_POU_MARKER = POU_MARKER_FEATURE_COUNT + 2 + 0;
	int POU_MARKER_INSTANCE_FEATURE_COUNT = POU_MARKER_FEATURE_COUNT + 2 + 1;

	int POU_MARKER_INSTANCE_EXTENSION = 14;
	int POU_MARKER_INSTANCE_EXTENSION_FEATURE_COUNT = POU_MARKER_EXTENSION_FEATURE_COUNT + 2 + 0;

	int POU_MARKER_SUB_VARIABLE = 15;
	/**
	 * Sub-variables count from IM_VARIABLE_FEATURE_COUNT, a different base from the other markers,
	 * and add no features.
	 */
	int POU_MARKER_SUB_VARIABLE_FEATURE_COUNT = InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT + 0;

	int POU_MARKER_TYPE = 16;
	int POU_MARKER_TYPE__SUB_POU_MARKER = POU_MARKER_FEATURE_COUNT + 2 + 0;
	int POU_MARKER_TYPE_FEATURE_COUNT = POU_MARKER_FEATURE_COUNT + 2 + 1;

	int POU_MARKER_TYPE_EXTENSION = 17;
	int POU_MARKER_TYPE_EXTENSION_FEATURE_COUNT = POU_MARKER_EXTENSION_FEATURE_COUNT + 2 + 0;

	int RUNTIME_PROGRAM = 18;
	/**
	 * With O = POBJECT_FEATURE_COUNT: execution info is at O + 14, connection at O + 15, and the
	 * count is O + 16.
	 */
	int RUNTIME_PROGRAM__EXECUTION_INFO = FrameworkPackage.POBJECT_FEATURE_COUNT + 14 + 0;
	int RUNTIME_PROGRAM__CONNECTION = FrameworkPackage.POBJECT_FEATURE_COUNT + 14 + 1;
	int RUNTIME_PROGRAM_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 14 + 2;

	int PROGRAM_TYPE = 19;

	int TASK_TYPE = 20;

	EClass getPOU();
	EAttribute getPOU_Source();

	EClass getProgram();
	EAttribute getProgram_Type();
	EReference getProgram_CertifyProperty();
	EAttribute getProgram_Hidden();
	EAttribute getProgram_ReviewerName();
	EAttribute getProgram_ReviewDate();
	EReference getProgram_RuntimePrograms();

	EClass getTypeDefinitions();

	EClass getGlobalVariables();
	EAttribute getGlobalVariables_SourceFileLocation();

	EClass getPOUContainer();

	EClass getPOUContainerFolder();

	EClass getCertifyProperty();
	EAttribute getCertifyProperty_CertifiedBy();
	EAttribute getCertifyProperty_CompanyName();
	EAttribute getCertifyProperty_DateCertified();
	EAttribute getCertifyProperty_CertifyAuthority();
	EAttribute getCertifyProperty_CertificateNumber();
	EAttribute getCertifyProperty_Justification();
	EAttribute getCertifyProperty_DateOfCertification();

	EClass getLibraryInfo();
	EAttribute getLibraryInfo_LibraryLoaded();
	EAttribute getLibraryInfo_LibraryVersionLoaded();

	EClass getIEC1131Container();
	EReference getIEC1131Container_ContainedObjects();

	EClass getTypeContainer();

	EClass getTypeContainerFolder();

	EClass getPOUMarker();
	EAttribute getPOUMarker_Located();
	EAttribute getPOUMarker_ConnectedExec();

	EClass getPOUMarkerExtension();

	EClass getPOUMarkerInstance();
	EReference getPOUMarkerInstance_SubPouMarker();

	EClass getPOUMarkerInstanceExtension();

	EClass getPOUMarkerSubVariable();

	EClass getPOUMarkerType();
	EReference getPOUMarkerType_SubPouMarker();

	EClass getPOUMarkerTypeExtension();

	EClass getRuntimeProgram();
	EReference getRuntimeProgram_ExecutionInfo();
	EReference getRuntimeProgram_Connection();

	EEnum getProgramType();

	EEnum getTaskType();

	ProgFactory getProgFactory();

	/**
	 * Each field holds what the matching getter on eINSTANCE returned when Literals was first
	 * initialized. This lets code name a class or feature as a constant, for example
	 * ProgPackage.Literals.POU__SOURCE.
	 */
	interface Literals
	{
		EClass POU = eINSTANCE.getPOU();
		EAttribute POU__SOURCE = eINSTANCE.getPOU_Source();
		EClass PROGRAM = eINSTANCE.getProgram();
		EAttribute PROGRAM__TYPE = eINSTANCE.getProgram_Type();
		EReference PROGRAM__CERTIFY_PROPERTY = eINSTANCE.getProgram_CertifyProperty();
		EAttribute PROGRAM__HIDDEN = eINSTANCE.getProgram_Hidden();
		EAttribute PROGRAM__REVIEWER_NAME = eINSTANCE.getProgram_ReviewerName();
		EAttribute PROGRAM__REVIEW_DATE = eINSTANCE.getProgram_ReviewDate();
		EReference PROGRAM__RUNTIME_PROGRAMS = eINSTANCE.getProgram_RuntimePrograms();
		EClass TYPE_DEFINITIONS = eINSTANCE.getTypeDefinitions();
		EClass GLOBAL_VARIABLES = eINSTANCE.getGlobalVariables();
		EAttribute GLOBAL_VARIABLES__SOURCE_FILE_LOCATION = eINSTANCE.getGlobalVariables_SourceFileLocation();
		EClass POU_CONTAINER = eINSTANCE.getPOUContainer();
		EClass POU_CONTAINER_FOLDER = eINSTANCE.getPOUContainerFolder();
		EClass CERTIFY_PROPERTY = eINSTANCE.getCertifyProperty();
		EAttribute CERTIFY_PROPERTY__CERTIFIED_BY = eINSTANCE.getCertifyProperty_CertifiedBy();
		EAttribute CERTIFY_PROPERTY__COMPANY_NAME = eINSTANCE.getCertifyProperty_CompanyName();
		EAttribute CERTIFY_PROPERTY__DATE_CERTIFIED = eINSTANCE.getCertifyProperty_DateCertified();
		EAttribute CERTIFY_PROPERTY__CERTIFY_AUTHORITY = eINSTANCE.getCertifyProperty_CertifyAuthority();
		EAttribute CERTIFY_PROPERTY__CERTIFICATE_NUMBER = eINSTANCE.getCertifyProperty_CertificateNumber();
		EAttribute CERTIFY_PROPERTY__JUSTIFICATION = eINSTANCE.getCertifyProperty_Justification();
		EAttribute CERTIFY_PROPERTY__DATE_OF_CERTIFICATION = eINSTANCE.getCertifyProperty_DateOfCertification();
		EClass LIBRARY_INFO = eINSTANCE.getLibraryInfo();
		EAttribute LIBRARY_INFO__LIBRARY_LOADED = eINSTANCE.getLibraryInfo_LibraryLoaded();
		EAttribute LIBRARY_INFO__LIBRARY_VERSION_LOADED = eINSTANCE.getLibraryInfo_LibraryVersionLoaded();
		EClass IEC1131_CONTAINER = eINSTANCE.getIEC1131Container();
		EReference IEC1131_CONTAINER__CONTAINED_OBJECTS = eINSTANCE.getIEC1131Container_ContainedObjects();
		EClass TYPE_CONTAINER = eINSTANCE.getTypeContainer();
		EClass TYPE_CONTAINER_FOLDER = eINSTANCE.getTypeContainerFolder();
		EClass POU_MARKER = eINSTANCE.getPOUMarker();
		EAttribute POU_MARKER__LOCATED = eINSTANCE.getPOUMarker_Located();
		EAttribute POU_MARKER__CONNECTED_EXEC = eINSTANCE.getPOUMarker_ConnectedExec();
		EClass POU_MARKER_EXTENSION = eINSTANCE.getPOUMarkerExtension();
		EClass POU_MARKER_INSTANCE = eINSTANCE.getPOUMarkerInstance();
		EReference POU_MARKER_INSTANCE__SUB_POU_MARKER = eINSTANCE.getPOUMarkerInstance_SubPouMarker();
		EClass POU_MARKER_INSTANCE_EXTENSION = eINSTANCE.getPOUMarkerInstanceExtension();
		EClass POU_MARKER_SUB_VARIABLE = eINSTANCE.getPOUMarkerSubVariable();
		EClass POU_MARKER_TYPE = eINSTANCE.getPOUMarkerType();
		EReference POU_MARKER_TYPE__SUB_POU_MARKER = eINSTANCE.getPOUMarkerType_SubPouMarker();
		EClass POU_MARKER_TYPE_EXTENSION = eINSTANCE.getPOUMarkerTypeExtension();
		EClass RUNTIME_PROGRAM = eINSTANCE.getRuntimeProgram();
		EReference RUNTIME_PROGRAM__EXECUTION_INFO = eINSTANCE.getRuntimeProgram_ExecutionInfo();
		EReference RUNTIME_PROGRAM__CONNECTION = eINSTANCE.getRuntimeProgram_Connection();
		EEnum PROGRAM_TYPE = eINSTANCE.getProgramType();
		EEnum TASK_TYPE = eINSTANCE.getTaskType();
	}

} //ProgPackage
