package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerSubVariable;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated NOT
 */
public class ProgPackageImpl extends EPackageImpl implements ProgPackage
{
	/**
	 * Creates an instance of the model <b>Package</b> for the package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.iec1131.model.ProgPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ProgPackageImpl()
	{
		super(eNS_URI, ProgFactory.eINSTANCE);
	}

	/**
	 * Set once the package has been initialized by {@link #init()}.
	 */
	private static boolean isInited = false;

	/**
	 * This method is used to initialize {@link ProgPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated NOT
	 */
	public static ProgPackage init()
	{
		if (isInited) return (ProgPackage)EPackage.Registry.INSTANCE.getEPackage(ProgPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredProgPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		ProgPackageImpl theProgPackage = registeredProgPackage instanceof ProgPackageImpl ? (ProgPackageImpl)registeredProgPackage : new ProgPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

	    // create packages from which this package depends
 	    FrameworkPackage.eINSTANCE.eClass();
 	    DatatypesPackage.eINSTANCE.eClass();
 	    InterfaceModelPackage.eINSTANCE.eClass();
 	    ModelPackage.eINSTANCE.eClass();
		SystementitiesPackage.eINSTANCE.eClass();
		
		// Create package meta-data objects
		theProgPackage.createPackageContents();

		// Initialize created meta-data
		theProgPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theProgPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ProgPackage.eNS_URI, theProgPackage);
		return theProgPackage;
	}

	private EClass pouEClass = null;

	private EClass programEClass = null;

	private EClass typeDefinitionsEClass = null;

	private EClass globalVariablesEClass = null;

	private EClass pouContainerEClass = null;

	private EClass pouContainerFolderEClass = null;

	private EClass certifyPropertyEClass = null;

	private EClass libraryInfoEClass = null;

	private EClass iec1131ContainerEClass = null;

	private EClass typeContainerEClass = null;

	private EClass typeContainerFolderEClass = null;

	private EClass pouMarkerEClass = null;

	private EClass pouMarkerExtensionEClass = null;

	private EClass pouMarkerInstanceEClass = null;

	private EClass pouMarkerInstanceExtensionEClass = null;

	private EClass pouMarkerSubVariableEClass = null;

	private EClass pouMarkerTypeEClass = null;

	private EClass pouMarkerTypeExtensionEClass = null;

	private EClass runtimeProgramEClass = null;

	private EEnum programTypeEEnum = null;

	private EEnum taskTypeEEnum = null;

	/**
	 * Creates the meta-model objects for the package. This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;
	
		// Create classes and their features
		pouEClass = createEClass(POU);
		createEAttribute(pouEClass, POU__SOURCE);
		
		programEClass = createEClass(PROGRAM);
		createEAttribute(programEClass, PROGRAM__TYPE);
		createEReference(programEClass, PROGRAM__CERTIFY_PROPERTY);
		createEAttribute(programEClass, PROGRAM__HIDDEN);
		createEAttribute(programEClass, PROGRAM__REVIEWER_NAME);
		createEAttribute(programEClass, PROGRAM__REVIEW_DATE);
		createEReference(programEClass, PROGRAM__RUNTIME_PROGRAMS);
		createEReference(programEClass, PROGRAM__TASK_DEF);
		createEReference(programEClass, PROGRAM__MARKERS);

		typeDefinitionsEClass = createEClass(TYPE_DEFINITIONS);

		globalVariablesEClass = createEClass(GLOBAL_VARIABLES);
		createEAttribute(globalVariablesEClass, GLOBAL_VARIABLES__SOURCE_FILE_LOCATION);
		createEReference(globalVariablesEClass, GLOBAL_VARIABLES__MARKERS);

		pouContainerEClass = createEClass(POU_CONTAINER);

		pouContainerFolderEClass = createEClass(POU_CONTAINER_FOLDER);

		certifyPropertyEClass = createEClass(CERTIFY_PROPERTY);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__CERTIFIED_BY);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__COMPANY_NAME);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__DATE_CERTIFIED);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__CERTIFY_AUTHORITY);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__CERTIFICATE_NUMBER);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__JUSTIFICATION);
		createEAttribute(certifyPropertyEClass, CERTIFY_PROPERTY__DATE_OF_CERTIFICATION);

		libraryInfoEClass = createEClass(LIBRARY_INFO);
		createEAttribute(libraryInfoEClass, LIBRARY_INFO__LIBRARY_LOADED);
		createEAttribute(libraryInfoEClass, LIBRARY_INFO__LIBRARY_VERSION_LOADED);

		iec1131ContainerEClass = createEClass(IEC1131_CONTAINER);
		createEReference(iec1131ContainerEClass, IEC1131_CONTAINER__CONTAINED_OBJECTS);

		typeContainerEClass = createEClass(TYPE_CONTAINER);

		typeContainerFolderEClass = createEClass(TYPE_CONTAINER_FOLDER);

		pouMarkerEClass = createEClass(POU_MARKER);
		createEAttribute(pouMarkerEClass, POU_MARKER__LOCATED);
		createEAttribute(pouMarkerEClass, POU_MARKER__CONNECTED_EXEC);

		pouMarkerExtensionEClass = createEClass(POU_MARKER_EXTENSION);

		pouMarkerInstanceEClass = createEClass(POU_MARKER_INSTANCE);
		createEReference(pouMarkerInstanceEClass, POU_MARKER_INSTANCE__SUB_POU_MARKER);

		pouMarkerInstanceExtensionEClass = createEClass(POU_MARKER_INSTANCE_EXTENSION);

		pouMarkerSubVariableEClass = createEClass(POU_MARKER_SUB_VARIABLE);

		pouMarkerTypeEClass = createEClass(POU_MARKER_TYPE);
		createEReference(pouMarkerTypeEClass, POU_MARKER_TYPE__SUB_POU_MARKER);

		pouMarkerTypeExtensionEClass = createEClass(POU_MARKER_TYPE_EXTENSION);

		runtimeProgramEClass = createEClass(RUNTIME_PROGRAM);
		createEReference(runtimeProgramEClass, RUNTIME_PROGRAM__EXECUTION_INFO);
		createEReference(runtimeProgramEClass, RUNTIME_PROGRAM__CONNECTION);

		// Create enums
		programTypeEEnum = createEEnum(PROGRAM_TYPE);
		taskTypeEEnum = createEEnum(TASK_TYPE);
	}

	public EClass getPOU()
	{
		return pouEClass;
	}

	public EAttribute getPOU_Source()
	{
		return (EAttribute)pouEClass.getEStructuralFeatures().get(0);
	}

	public EClass getProgram()
	{
		return programEClass;
	}

	public EAttribute getProgram_Type()
	{
		return (EAttribute)programEClass.getEStructuralFeatures().get(0);
	}

	public EReference getProgram_CertifyProperty()
	{
		return (EReference)programEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProgram_Hidden()
	{
		return (EAttribute)programEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProgram_ReviewerName()
	{
		return (EAttribute)programEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProgram_ReviewDate()
	{
		return (EAttribute)programEClass.getEStructuralFeatures().get(4);
	}

	public EReference getProgram_RuntimePrograms()
	{
		return (EReference)programEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTypeDefinitions()
	{
		return typeDefinitionsEClass;
	}

	public EClass getGlobalVariables()
	{
		return globalVariablesEClass;
	}

	public EAttribute getGlobalVariables_SourceFileLocation()
	{
		return (EAttribute)globalVariablesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPOUContainer()
	{
		return pouContainerEClass;
	}

	public EClass getPOUContainerFolder()
	{
		return pouContainerFolderEClass;
	}

	public EClass getCertifyProperty()
	{
		return certifyPropertyEClass;
	}

	public EAttribute getCertifyProperty_CertifiedBy()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCertifyProperty_CompanyName()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCertifyProperty_DateCertified()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCertifyProperty_CertifyAuthority()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCertifyProperty_CertificateNumber()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCertifyProperty_Justification()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCertifyProperty_DateOfCertification()
	{
		return (EAttribute)certifyPropertyEClass.getEStructuralFeatures().get(6);
	}

	public EClass getLibraryInfo()
	{
		return libraryInfoEClass;
	}

	public EAttribute getLibraryInfo_LibraryLoaded()
	{
		return (EAttribute)libraryInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLibraryInfo_LibraryVersionLoaded()
	{
		return (EAttribute)libraryInfoEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIEC1131Container()
	{
		return iec1131ContainerEClass;
	}

	public EReference getIEC1131Container_ContainedObjects()
	{
		return (EReference)iec1131ContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTypeContainer()
	{
		return typeContainerEClass;
	}

	public EClass getTypeContainerFolder()
	{
		return typeContainerFolderEClass;
	}

	public EClass getPOUMarker()
	{
		return pouMarkerEClass;
	}

	public EAttribute getPOUMarker_Located()
	{
		return (EAttribute)pouMarkerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPOUMarker_ConnectedExec()
	{
		return (EAttribute)pouMarkerEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPOUMarkerExtension()
	{
		return pouMarkerExtensionEClass;
	}

	public EClass getPOUMarkerInstance()
	{
		return pouMarkerInstanceEClass;
	}

	public EReference getPOUMarkerInstance_SubPouMarker()
	{
		return (EReference)pouMarkerInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPOUMarkerInstanceExtension()
	{
		return pouMarkerInstanceExtensionEClass;
	}

	public EClass getPOUMarkerSubVariable()
	{
		return pouMarkerSubVariableEClass;
	}

	public EClass getPOUMarkerType()
	{
		return pouMarkerTypeEClass;
	}

	public EReference getPOUMarkerType_SubPouMarker()
	{
		return (EReference)pouMarkerTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPOUMarkerTypeExtension()
	{
		return pouMarkerTypeExtensionEClass;
	}

	public EClass getRuntimeProgram()
	{
		return runtimeProgramEClass;
	}

	public EReference getRuntimeProgram_ExecutionInfo()
	{
		return (EReference)runtimeProgramEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRuntimeProgram_Connection()
	{
		return (EReference)runtimeProgramEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getProgramType()
	{
		return programTypeEEnum;
	}

	public EEnum getTaskType()
	{
		return taskTypeEEnum;
	}

	public ProgFactory getProgFactory()
	{
		return (ProgFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but it's first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated NOT
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;
				
		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		SystementitiesPackage theSystementitiesPackage = (SystementitiesPackage)EPackage.Registry.INSTANCE.getEPackage(SystementitiesPackage.eNS_URI);
		
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		pouEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pouEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		programEClass.getESuperTypes().add(this.getPOU());
		programEClass.getESuperTypes().add(theSystementitiesPackage.getHalPouSource());
		programEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		typeDefinitionsEClass.getESuperTypes().add(this.getProgram());
		globalVariablesEClass.getESuperTypes().add(this.getPOU());
		pouContainerEClass.getESuperTypes().add(this.getIEC1131Container());
		pouContainerEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		pouContainerFolderEClass.getESuperTypes().add(this.getPOUContainer());
		certifyPropertyEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		libraryInfoEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		iec1131ContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		typeContainerEClass.getESuperTypes().add(this.getIEC1131Container());
		typeContainerEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		typeContainerFolderEClass.getESuperTypes().add(this.getTypeContainer());

		pouMarkerEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		pouMarkerEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariable());
		pouMarkerExtensionEClass.getESuperTypes().add(this.getPOUMarker());
		pouMarkerExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		pouMarkerInstanceEClass.getESuperTypes().add(this.getPOUMarker());
		pouMarkerInstanceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		pouMarkerInstanceExtensionEClass.getESuperTypes().add(this.getPOUMarkerExtension());
		pouMarkerInstanceExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		pouMarkerSubVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		pouMarkerTypeEClass.getESuperTypes().add(this.getPOUMarker());
		pouMarkerTypeEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariableType());
		pouMarkerTypeExtensionEClass.getESuperTypes().add(this.getPOUMarkerExtension());
		pouMarkerTypeExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariableType());
		runtimeProgramEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		runtimeProgramEClass.getESuperTypes().add(theFrameworkPackage.getIPlatformProgramObject());
		runtimeProgramEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		runtimeProgramEClass.getESuperTypes().add(DeploymentPackage.eINSTANCE.getITaskBasedDeployableUnit());

		// Initialize classes and features; add operations and parameters
		initEClass(pouEClass, POU.class, "POU", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);	
		
		initEAttribute(getPOU_Source(), ecorePackage.getEByteArray(), "source", null, 
				       0, 1, POU.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, 
				       !IS_UNSETTABLE,
				       !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(programEClass, Program.class, "Program", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProgram_Type(), this.getProgramType(), "type", null,
				       0, 1, Program.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       !IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEReference(getProgram_CertifyProperty(), this.getCertifyProperty(), null,
				       "certifyProperty", null, 0, 1,
				       Program.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE, IS_CHANGEABLE,
				       IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				       IS_ORDERED);
		
		initEAttribute(getProgram_Hidden(), theEcorePackage.getEBoolean(), "hidden", null, 
				       0, 1, Program.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE, !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);
	
		initEAttribute(getProgram_ReviewerName(), theEcorePackage.getEString(), "reviewerName", null,
				       0, 1, Program.class,
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);		

		initEAttribute(getProgram_ReviewDate(), theEcorePackage.getEDate(), "reviewDate", null,
			    	   0, 1,
			    	   Program.class, 
			    	   !IS_TRANSIENT,
			    	   !IS_VOLATILE,
			    	   IS_CHANGEABLE,
			    	   !IS_UNSETTABLE,
			    	   !IS_ID,
			    	   IS_UNIQUE,
			    	   !IS_DERIVED,
			    	   IS_ORDERED);
		
		initEReference(getProgram_RuntimePrograms(), this.getRuntimeProgram(), null, "runtimePrograms", null, 0, -1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference)programEClass.getEStructuralFeatures().get(6), DeploymentPackage.eINSTANCE.getTaskDef(), null, "taskDef", null, 0, 1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference)programEClass.getEStructuralFeatures().get(7), this.getPOUMarker(), null, "markers", null, 0, -1, Program.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeDefinitionsEClass, TypeDefinitions.class, "TypeDefinitions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(globalVariablesEClass, GlobalVariables.class, "GlobalVariables", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGlobalVariables_SourceFileLocation(), theEcorePackage.getEString(), "sourceFileLocation", null,
				       0, 1,
				       GlobalVariables.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);
		initEReference((EReference)globalVariablesEClass.getEStructuralFeatures().get(1), this.getPOUMarker(), null, "markers", null, 0, -1, GlobalVariables.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pouContainerEClass, POUContainer.class, "POUContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(pouContainerFolderEClass, POUContainerFolder.class, "POUContainerFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(certifyPropertyEClass, CertifyProperty.class, "CertifyProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCertifyProperty_CertifiedBy(), theEcorePackage.getEString(), "certifiedBy", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getCertifyProperty_CompanyName(), theEcorePackage.getEString(), "companyName", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getCertifyProperty_DateCertified(), theEcorePackage.getEString(), "dateCertified", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getCertifyProperty_CertifyAuthority(), theEcorePackage.getEString(), "certifyAuthority", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getCertifyProperty_CertificateNumber(), theEcorePackage.getEString(), "certificateNumber", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getCertifyProperty_Justification(), theEcorePackage.getEString(), "justification", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getCertifyProperty_DateOfCertification(), ecorePackage.getEDate(), "dateOfCertification", null,
				       0, 1,
				       CertifyProperty.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEClass(libraryInfoEClass, LibraryInfo.class, "LibraryInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLibraryInfo_LibraryLoaded(), theEcorePackage.getEBoolean(), "libraryLoaded", "false",
				       0, 1,
				       LibraryInfo.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);

		initEAttribute(getLibraryInfo_LibraryVersionLoaded(), theEcorePackage.getEString(), "libraryVersionLoaded", "",
				       0, 1,
				       LibraryInfo.class, 
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       !IS_UNSETTABLE,
				       !IS_ID,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);
		
		initEClass(iec1131ContainerEClass, IEC1131Container.class, "IEC1131Container", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIEC1131Container_ContainedObjects(), theFrameworkPackage.getPBaseObject(), null, "containedObjects", null,
				       0, -1,
				       IEC1131Container.class, 
				       // saved as references to the children's own files (078 saves the container after adding one)
				       !IS_TRANSIENT,
				       !IS_VOLATILE,
				       IS_CHANGEABLE,
				       IS_COMPOSITE,
				       IS_RESOLVE_PROXIES,
				       !IS_UNSETTABLE,
				       IS_UNIQUE,
				       !IS_DERIVED,
				       IS_ORDERED);
	  
	    initEClass(typeContainerEClass, TypeContainer.class, "TypeContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEClass(typeContainerFolderEClass, TypeContainerFolder.class, "TypeContainerFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    
	    initEClass(pouMarkerEClass, POUMarker.class, "POUMarker", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEAttribute(getPOUMarker_Located(), theEcorePackage.getEBoolean(), "located", null, 0, 1, POUMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	    initEAttribute(getPOUMarker_ConnectedExec(), theEcorePackage.getEBoolean(), "connectedExec", null, 0, 1, POUMarker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	    initEClass(pouMarkerExtensionEClass, POUMarkerExtension.class, "POUMarkerExtension", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEClass(pouMarkerInstanceEClass, POUMarkerInstance.class, "POUMarkerInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEReference(getPOUMarkerInstance_SubPouMarker(), this.getPOUMarkerInstance(), null, "subPouMarker", null, 0, -1, POUMarkerInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	    initEClass(pouMarkerInstanceExtensionEClass, POUMarkerInstanceExtension.class, "POUMarkerInstanceExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEClass(pouMarkerSubVariableEClass, POUMarkerSubVariable.class, "POUMarkerSubVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEClass(pouMarkerTypeEClass, POUMarkerType.class, "POUMarkerType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEReference(getPOUMarkerType_SubPouMarker(), this.getPOUMarkerType(), null, "subPouMarker", null, 0, -1, POUMarkerType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	    initEClass(pouMarkerTypeExtensionEClass, POUMarkerTypeExtension.class, "POUMarkerTypeExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEClass(runtimeProgramEClass, RuntimeProgram.class, "RuntimeProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	    initEReference(getRuntimeProgram_ExecutionInfo(), theFrameworkPackage.getIPlatformTaskObject(), null, "executionInfo", null, 0, 1, RuntimeProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	    initEReference(getRuntimeProgram_Connection(), ConnectionPackage.eINSTANCE.getIACConnection(), null, "connection", null, 0, 1, RuntimeProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(programTypeEEnum, com.dravera.pas.iec1131.model.ProgramType.class, "ProgramType");
		addEEnumLiteral(programTypeEEnum, com.dravera.pas.iec1131.model.ProgramType.PROGRAM_LITERAL);
		addEEnumLiteral(programTypeEEnum, com.dravera.pas.iec1131.model.ProgramType.FUNCTION_BLOCK_LITERAL);
		addEEnumLiteral(programTypeEEnum, com.dravera.pas.iec1131.model.ProgramType.FUNCTION_LITERAL);
		addEEnumLiteral(programTypeEEnum, com.dravera.pas.iec1131.model.ProgramType.TYPE_LITERAL);

		initEEnum(taskTypeEEnum, com.dravera.pas.iec1131.model.TaskType.class, "TaskType");
		addEEnumLiteral(taskTypeEEnum, com.dravera.pas.iec1131.model.TaskType.INTERVAL);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http://ejb.elver.org/Lob
		createLobAnnotations();
		// http://ejb.elver.org/Column
		createColumnAnnotations();
	}

	private boolean isInitialized = false;

	/**
	 * Initializes the annotations for <b>http://ejb.elver.org/Lob</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createLobAnnotations()
	 * @generated
	 */ 
	protected void createLobAnnotations()
	{ 
		String source = "http://ejb.elver.org/Lob";  
		addAnnotation
		(getPOU_Source(), 
		 source, 
		 new String[]
		 {
		 }); 
	}

	/**
	 * Initializes the annotations for <b>http://ejb.elver.org/Column</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createColumnAnnotations()
	 * @generated
	 */
	protected void createColumnAnnotations()
	{
		String source = "http://ejb.elver.org/Column";
		// column length in bytes (64 MiB)
		addAnnotation
		  (getPOU_Source(), 
		   source, 
		   new String[] 
		   {
		    "length", "67108864"
		   });
	}
	
} //ProgPackageImpl
