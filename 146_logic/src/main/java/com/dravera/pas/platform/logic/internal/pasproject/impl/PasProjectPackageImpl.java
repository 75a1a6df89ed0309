package com.dravera.pas.platform.logic.internal.pasproject.impl;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>: one class, ProjectProperties, whose attributes are
 * created in the order of the feature IDs in {@link PasProjectPackage}.
 * <!-- end-user-doc -->
 * @generated
 */
public class PasProjectPackageImpl extends EPackageImpl implements PasProjectPackage
{
	/**
	 * Attribute names, indexed by feature ID; every one is a String except "active".
	 */
	private static final String[] ATTRIBUTE_NAMES = { "name", "comment", "active", "objectType", "author", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"projectDirectory", "buildCRC", "lockedByUserName", "version", "approvedBy", "creationDate", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"lastDownloadDate", "fsProjectChecksum", "fsProjectChecksumParametersOnly", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"fsProjectChecksumExcludingParameterValues", "lastModifiedDate", "versionBuiltWith", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"diagnosticLanguage", "disableOnlineChange", "pasConnectSubProject", "pasConnectExchangeFolder", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"pasConnectVersion", "applyDownloadSource", "downloadSourceDevice", "downloadSourcePassword", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"buildTime" }; //$NON-NLS-1$

	/**
	 * Default values, indexed by feature ID (those of ProjectPropertiesImpl).
	 */
	private static final String[] ATTRIBUTE_DEFAULTS = { null, "", "false", "PasProject", "", null, null, null, "1", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			null, null, null, null, null, null, null, "en", "N", "N", null, "", "", null, null, null }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private EClass projectPropertiesEClass = null;

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * @generated
	 */
	private PasProjectPackageImpl()
	{
		super(eNS_URI, PasProjectFactory.eINSTANCE);
	}

	/**
	 * Creates, registers and initializes the <b>Package</b> for this model on the first call; later
	 * calls return the registered package.
	 * @generated
	 */
	public static PasProjectPackage init()
	{
		if (isInited) return (PasProjectPackage)EPackage.Registry.INSTANCE.getEPackage(PasProjectPackage.eNS_URI);

		Object registeredPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		PasProjectPackageImpl thePasProjectPackage = (PasProjectPackageImpl)(registeredPackage instanceof PasProjectPackageImpl ? registeredPackage : new PasProjectPackageImpl());

		isInited = true;

		thePasProjectPackage.createPackageContents();
		thePasProjectPackage.initializePackageContents();
		thePasProjectPackage.freeze();

		EPackage.Registry.INSTANCE.put(PasProjectPackage.eNS_URI, thePasProjectPackage);
		return thePasProjectPackage;
	}

	@Override
	public EClass getProjectProperties()
	{
		return projectPropertiesEClass;
	}

	private EAttribute attribute(int featureID)
	{
		return (EAttribute)projectPropertiesEClass.getEStructuralFeatures().get(featureID);
	}

	@Override
	public EAttribute getProjectProperties_Name() { return attribute(PROJECT_PROPERTIES__NAME); }

	@Override
	public EAttribute getProjectProperties_Comment() { return attribute(PROJECT_PROPERTIES__COMMENT); }

	@Override
	public EAttribute getProjectProperties_Active() { return attribute(PROJECT_PROPERTIES__ACTIVE); }

	@Override
	public EAttribute getProjectProperties_ObjectType() { return attribute(PROJECT_PROPERTIES__OBJECT_TYPE); }

	@Override
	public EAttribute getProjectProperties_Author() { return attribute(PROJECT_PROPERTIES__AUTHOR); }

	@Override
	public EAttribute getProjectProperties_ProjectDirectory() { return attribute(PROJECT_PROPERTIES__PROJECT_DIRECTORY); }

	@Override
	public EAttribute getProjectProperties_BuildCRC() { return attribute(PROJECT_PROPERTIES__BUILD_CRC); }

	@Override
	public EAttribute getProjectProperties_LockedByUserName() { return attribute(PROJECT_PROPERTIES__LOCKED_BY_USER_NAME); }

	@Override
	public EAttribute getProjectProperties_Version() { return attribute(PROJECT_PROPERTIES__VERSION); }

	@Override
	public EAttribute getProjectProperties_ApprovedBy() { return attribute(PROJECT_PROPERTIES__APPROVED_BY); }

	@Override
	public EAttribute getProjectProperties_CreationDate() { return attribute(PROJECT_PROPERTIES__CREATION_DATE); }

	@Override
	public EAttribute getProjectProperties_LastDownloadDate() { return attribute(PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE); }

	@Override
	public EAttribute getProjectProperties_FsProjectChecksum() { return attribute(PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM); }

	@Override
	public EAttribute getProjectProperties_FsProjectChecksumParametersOnly() { return attribute(PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY); }

	@Override
	public EAttribute getProjectProperties_FsProjectChecksumExcludingParameterValues() { return attribute(PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES); }

	@Override
	public EAttribute getProjectProperties_LastModifiedDate() { return attribute(PROJECT_PROPERTIES__LAST_MODIFIED_DATE); }

	@Override
	public EAttribute getProjectProperties_VersionBuiltWith() { return attribute(PROJECT_PROPERTIES__VERSION_BUILT_WITH); }

	@Override
	public EAttribute getProjectProperties_DiagnosticLanguage() { return attribute(PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE); }

	@Override
	public EAttribute getProjectProperties_DisableOnlineChange() { return attribute(PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE); }

	@Override
	public EAttribute getProjectProperties_PasConnectSubProject() { return attribute(PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT); }

	@Override
	public EAttribute getProjectProperties_PasConnectExchangeFolder() { return attribute(PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER); }

	@Override
	public EAttribute getProjectProperties_PasConnectVersion() { return attribute(PROJECT_PROPERTIES__PAS_CONNECT_VERSION); }

	@Override
	public EAttribute getProjectProperties_ApplyDownloadSource() { return attribute(PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE); }

	@Override
	public EAttribute getProjectProperties_DownloadSourceDevice() { return attribute(PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE); }

	@Override
	public EAttribute getProjectProperties_DownloadSourcePassword() { return attribute(PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD); }

	@Override
	public EAttribute getProjectProperties_BuildTime() { return attribute(PROJECT_PROPERTIES__BUILD_TIME); }

	@Override
	public PasProjectFactory getPasProjectFactory()
	{
		return (PasProjectFactory)getEFactoryInstance();
	}

	/**
	 * Creates the meta-model objects for the package. Guarded to have no affect on any invocation
	 * but its first.
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		projectPropertiesEClass = createEClass(PROJECT_PROPERTIES);
		for (int featureID = 0; featureID < PROJECT_PROPERTIES_FEATURE_COUNT; featureID++)
		{
			createEAttribute(projectPropertiesEClass, featureID);
		}
	}

	/**
	 * Completes the initialization of the package and its meta-model. Guarded to have no affect on
	 * any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(projectPropertiesEClass, ProjectProperties.class, "ProjectProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		for (int featureID = 0; featureID < PROJECT_PROPERTIES_FEATURE_COUNT; featureID++)
		{
			boolean isActive = featureID == PROJECT_PROPERTIES__ACTIVE;
			initEAttribute(attribute(featureID), isActive ? ecorePackage.getEBoolean() : ecorePackage.getEString(),
					ATTRIBUTE_NAMES[featureID], ATTRIBUTE_DEFAULTS[featureID], 0, 1, ProjectProperties.class,
					!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		}

		createResource(eNS_URI);
	}

} //PasProjectPackageImpl
