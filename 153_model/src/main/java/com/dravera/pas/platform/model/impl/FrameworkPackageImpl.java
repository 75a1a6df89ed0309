/*
 * Builds the Ecore metamodel for the platform model at runtime: 32 classes with their attributes,
 * references, supertypes and operations, plus JPA annotation text read by Teneo. The static init
 * method makes one instance, runs createPackageContents and then initializePackageContents,
 * freezes the result and stores it in the global EPackage registry under the namespace URI.
 * createPackageContents creates each EClass and appends its own features in a fixed order. The
 * feature getters read those features back by list position, so creation order and getter indices
 * must agree. initializePackageContents then sets supertypes, types, bounds, defaults and
 * opposites, and it depends on the first phase having run.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.Applications;
import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.Aspects;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.ComponentIO;
import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IOMapDefinition;
import com.dravera.pas.platform.model.IPlatformProgramObject;
import com.dravera.pas.platform.model.IPlatformTaskObject;
import com.dravera.pas.platform.model.IProfileLinker;
import com.dravera.pas.platform.model.IProfilesOwner;
import com.dravera.pas.platform.model.IResourceContainer;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.NotationAndSemanticResourceContainer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.PricedItem;
import com.dravera.pas.platform.model.Profile;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectLicenser;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.model.ResourceContainer;
import com.dravera.pas.platform.model.SharedVariables;
import com.dravera.pas.platform.model.StructuralFolder;
import com.dravera.pas.platform.model.UsedComponents;
import com.dravera.pas.platform.model.User;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class FrameworkPackageImpl extends EPackageImpl implements FrameworkPackage {
	/**
	 * Each EClass field starts null and is filled once by createPackageContents; the getters below
	 * return these fields directly, so a getter called before that phase returns null, and the
	 * feature getters throw NullPointerException when they index into the class.
	 */
	private EClass pBaseObjectEClass = null;

	private EClass serializableEClass = null;

	private EClass pObjectEClass = null;

	private EClass iAdaptableEClass = null;

	private EClass pVersionObjectEClass = null;

	private EClass iVersionableEClass = null;

	private EClass userEClass = null;

	private EClass projectEClass = null;

	private EClass folderEClass = null;

	private EClass aspectEClass = null;

	private EClass structuralFolderEClass = null;

	private EClass ioMapDefinitionEClass = null;

	private EClass aspectsEClass = null;

	private EClass usedComponentsEClass = null;

	private EClass sharedVariablesEClass = null;

	private EClass iProfilesOwnerEClass = null;

	private EClass profileEClass = null;

	private EClass iResourceContainerEClass = null;

	private EClass resourceContainerEClass = null;

	private EClass notationAndSemanticResourceContainerEClass = null;

	private EClass iProfileLinkerEClass = null;

	private EClass iPlatformTaskObjectEClass = null;

	private EClass iPlatformProgramObjectEClass = null;

	/**
	 * Its childrenLink reference and ChildSideOfReference's parentLink are declared with no
	 * opposite to each other, so setting one end does not update the other.
	 */
	private EClass parentSideOfReferenceEClass = null;

	private EClass childSideOfReferenceEClass = null;

	private EClass projectLicenserEClass = null;

	private EClass pricedItemEClass = null;

	private EClass applicationEClass = null;

	private EClass applicationsEClass = null;

	private EClass componentEClass = null;

	private EClass componentIOEClass = null;

	private EClass projectProtectionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private FrameworkPackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl; getFrameworkFactory
		// casts that factory back. The same URI literal appears in init and
		// initializePackageContents, and every copy must match for registry lookups to find this
		// package.
		super("http://www.dravera.com/pas/platform/model/1.0.0", FrameworkFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers of init; once it is true, init skips the build and only
	 * looks the package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static FrameworkPackage init() {
		// On later calls nothing is rebuilt; the package is fetched by the same URI that the end
		// of this method stores it under.
		if (isInited) return (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Obtain or create and register package
		Object registeredFrameworkPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/model/1.0.0");
		// The registry entry may be a lazy descriptor or some other object rather than an instance
		// of this class; a FrameworkPackageImpl is reused only when one is already registered,
		// otherwise a new one is built.
		FrameworkPackageImpl theFrameworkPackage = registeredFrameworkPackage instanceof FrameworkPackageImpl ? (FrameworkPackageImpl)registeredFrameworkPackage : new FrameworkPackageImpl();

		// Set before the build steps, so a nested call to init made during creation or
		// initialization goes to the registry instead of starting a second build.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theFrameworkPackage.createPackageContents();

		// Initialize created meta-data
		theFrameworkPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theFrameworkPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/model/1.0.0", theFrameworkPackage);
		// The returned package is frozen, so later changes to its metamodel must be made in
		// createPackageContents or initializePackageContents, not by callers.
		return theFrameworkPackage;
	}

	public EClass getPBaseObject() {
		return pBaseObjectEClass;
	}

	public EAttribute getPBaseObject_Id() {
		// Features are looked up by position in the class's own feature list, which follows the
		// order createPackageContents appended them in, not the feature ID passed there; position
		// 0 is the id attribute.
		return (EAttribute)pBaseObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPBaseObject_ObjectType() {
		// Position 2, not 1: createPackageContents appends id, then the children reference, then
		// objectType, and this cast to EAttribute fails if that order changes.
		return (EAttribute)pBaseObjectEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPBaseObject_Children() {
		// Position 1 is the children reference, the composite, many-valued self reference declared
		// in initializePackageContents.
		return (EReference)pBaseObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSerializable() {
		return serializableEClass;
	}

	public EClass getPObject() {
		return pObjectEClass;
	}

	public EAttribute getPObject_Name() {
		// PObject's own list starts at 0 even though its feature IDs start at 3, because the three
		// PBaseObject features are inherited and are not in this list.
		return (EAttribute)pObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPObject_CreationDate() {
		return (EAttribute)pObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPObject_LastModificationDate() {
		return (EAttribute)pObjectEClass.getEStructuralFeatures().get(2);
	}

	public EClass getIAdaptable() {
		return iAdaptableEClass;
	}

	public EClass getPVersionObject() {
		return pVersionObjectEClass;
	}

	public EAttribute getPVersionObject_Version() {
		// Positions 0 to 4 here carry feature IDs 6 to 10, since PObject brings six inherited
		// features (three from PBaseObject plus name and two dates) ahead of version.
		return (EAttribute)pVersionObjectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPVersionObject_User() {
		// user is a reference placed between attributes; moving its create call in
		// createPackageContents would shift positions and break these casts.
		return (EReference)pVersionObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPVersionObject_Author() {
		return (EAttribute)pVersionObjectEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPVersionObject_VersionLabel() {
		return (EAttribute)pVersionObjectEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPVersionObject_Comment() {
		return (EAttribute)pVersionObjectEClass.getEStructuralFeatures().get(4);
	}

	public EClass getIVersionable() {
		return iVersionableEClass;
	}

	public EClass getUser() {
		return userEClass;
	}

	public EAttribute getUser_Username() {
		// User extends PBaseObject directly, so this first local feature has feature ID 3, the
		// same number that PObject's name uses within its own class.
		return (EAttribute)userEClass.getEStructuralFeatures().get(0);
	}

	public EClass getProject() {
		return projectEClass;
	}

	public EAttribute getProject_ModifiedSinceLastBuild() {
		// Project extends PVersionObject, whose last inherited feature ID is 10, so
		// modifiedSinceLastBuild gets 11, buildOutputCRC 12 and projectLicenser 13.
		return (EAttribute)projectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProject_BuildOutputCRC() {
		return (EAttribute)projectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProject_ProjectLicenser() {
		// A non-composite reference: a Project points to a ProjectLicenser without containing it.
		return (EReference)projectEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFolder() {
		return folderEClass;
	}

	public EClass getAspect() {
		return aspectEClass;
	}

	public EClass getStructuralFolder() {
		return structuralFolderEClass;
	}

	public EClass getIOMapDefinition() {
		return ioMapDefinitionEClass;
	}

	public EClass getAspects() {
		return aspectsEClass;
	}

	public EClass getUsedComponents() {
		return usedComponentsEClass;
	}

	public EClass getSharedVariables() {
		return sharedVariablesEClass;
	}

	public EClass getIProfilesOwner() {
		return iProfilesOwnerEClass;
	}

	public EClass getProfile() {
		return profileEClass;
	}

	public EReference getProfile_Link() {
		// link is the required single-valued end of a bidirectional pair with IProfileLinker's
		// profiles, so EMF updates the other end when either side is changed.
		return (EReference)profileEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIResourceContainer() {
		return iResourceContainerEClass;
	}

	public EClass getResourceContainer() {
		return resourceContainerEClass;
	}

	public EClass getNotationAndSemanticResourceContainer() {
		return notationAndSemanticResourceContainerEClass;
	}

	public EAttribute getNotationAndSemanticResourceContainer_Notation() {
		// Both notation and semantic are byte arrays; their IDs 12 and 13 come after link (11),
		// which this class inherits from Profile through ResourceContainer.
		return (EAttribute)notationAndSemanticResourceContainerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNotationAndSemanticResourceContainer_Semantic() {
		return (EAttribute)notationAndSemanticResourceContainerEClass.getEStructuralFeatures().get(1);
	}

	public EClass getIProfileLinker() {
		return iProfileLinkerEClass;
	}

	public EReference getIProfileLinker_Profiles() {
		// profiles is the many-valued end opposite Profile's link; IProfileLinker has no
		// supertypes, so this feature's ID is 0.
		return (EReference)iProfileLinkerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getIPlatformTaskObject() {
		return iPlatformTaskObjectEClass;
	}

	public EClass getIPlatformProgramObject() {
		return iPlatformProgramObjectEClass;
	}

	public EClass getParentSideOfReference() {
		return parentSideOfReferenceEClass;
	}

	public EReference getParentSideOfReference_ChildrenLink() {
		// childrenLink and parentLink are both transient, so neither is written when the model is
		// serialized.
		return (EReference)parentSideOfReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getChildSideOfReference() {
		return childSideOfReferenceEClass;
	}

	public EReference getChildSideOfReference_ParentLink() {
		return (EReference)childSideOfReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getProjectLicenser() {
		return projectLicenserEClass;
	}

	public EAttribute getProjectLicenser_Downloaded() {
		// downloaded and paid are Integer objects that default to 0; ProjectLicenser extends
		// PBaseObject directly, so its four features take IDs 3 to 6.
		return (EAttribute)projectLicenserEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProjectLicenser_Paid() {
		return (EAttribute)projectLicenserEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProjectLicenser_PricedItemEntry() {
		// pricedItemEntry is a composite, many-valued reference, so the licenser contains its
		// PricedItem entries.
		return (EReference)projectLicenserEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProjectLicenser_DownloadSuccess() {
		return (EAttribute)projectLicenserEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPricedItem() {
		return pricedItemEClass;
	}

	public EAttribute getPricedItem_ItemName() {
		// PricedItem extends PObject, so itemName and amount take IDs 6 and 7 after PObject's six
		// inherited features.
		return (EAttribute)pricedItemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPricedItem_Amount() {
		return (EAttribute)pricedItemEClass.getEStructuralFeatures().get(1);
	}

	public EClass getApplication() {
		return applicationEClass;
	}

	public EClass getApplications() {
		return applicationsEClass;
	}

	public EClass getComponent() {
		return componentEClass;
	}

	public EClass getComponentIO() {
		return componentIOEClass;
	}

	public EClass getProjectProtection() {
		return projectProtectionEClass;
	}

	public EAttribute getProjectProtection_AccessLevel() {
		// accessLevel is a primitive int whose declared default literal is 1.
		return (EAttribute)projectProtectionEClass.getEStructuralFeatures().get(0);
	}

	public FrameworkFactory getFrameworkFactory() {
		// The cast holds because the constructor passes FrameworkFactory.eINSTANCE to EPackageImpl
		// as this package's factory.
		return (FrameworkFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard so a repeated createPackageContents call does not build a second set of
	 * EClasses and overwrite the fields.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		pBaseObjectEClass = createEClass(0);
		// createEAttribute and createEReference append to the owner's feature list, so the call
		// order here fixes the positions the getters read; the number argument is the feature ID,
		// counted across inherited features.
		createEAttribute(pBaseObjectEClass, 0);
		createEReference(pBaseObjectEClass, 1);
		createEAttribute(pBaseObjectEClass, 2);

		// Classifier IDs passed to createEClass run 0 to 31 in creation order, and EMF reports
		// them as each class's classifier ID.
		serializableEClass = createEClass(1);

		// IDs 3 to 5 assume PBaseObject's three features come first, which
		// initializePackageContents ensures by adding PBaseObject as PObject's first supertype.
		pObjectEClass = createEClass(2);
		createEAttribute(pObjectEClass, 3);
		createEAttribute(pObjectEClass, 4);
		createEAttribute(pObjectEClass, 5);

		iAdaptableEClass = createEClass(3);

		// IDs 6 to 10 follow PObject's last feature ID, 5.
		pVersionObjectEClass = createEClass(4);
		createEAttribute(pVersionObjectEClass, 6);
		createEReference(pVersionObjectEClass, 7);
		createEAttribute(pVersionObjectEClass, 8);
		createEAttribute(pVersionObjectEClass, 9);
		createEAttribute(pVersionObjectEClass, 10);

		iVersionableEClass = createEClass(5);

		userEClass = createEClass(6);
		// username takes ID 3 because only PBaseObject's three features precede it.
		createEAttribute(userEClass, 3);

		projectEClass = createEClass(7);
		createEAttribute(projectEClass, 11);
		createEAttribute(projectEClass, 12);
		createEReference(projectEClass, 13);

		// Aspect is created before Folder, so classifier IDs 8 and 9 follow creation order even
		// though the fields are declared the other way round.
		aspectEClass = createEClass(8);

		folderEClass = createEClass(9);

		structuralFolderEClass = createEClass(10);

		ioMapDefinitionEClass = createEClass(11);

		aspectsEClass = createEClass(12);

		usedComponentsEClass = createEClass(13);

		sharedVariablesEClass = createEClass(14);

		iProfilesOwnerEClass = createEClass(15);

		profileEClass = createEClass(16);
		// Profile extends PVersionObject, whose features end at 10, so link takes 11.
		createEReference(profileEClass, 11);

		iResourceContainerEClass = createEClass(17);

		resourceContainerEClass = createEClass(18);

		notationAndSemanticResourceContainerEClass = createEClass(19);
		// IDs 12 and 13 count the inherited link at 11; IResourceContainer, the other supertype of
		// ResourceContainer, adds no features.
		createEAttribute(notationAndSemanticResourceContainerEClass, 12);
		createEAttribute(notationAndSemanticResourceContainerEClass, 13);

		iProfileLinkerEClass = createEClass(20);
		// ID 0 because IProfileLinker has no supertypes and so inherits no features.
		createEReference(iProfileLinkerEClass, 0);

		iPlatformTaskObjectEClass = createEClass(21);

		iPlatformProgramObjectEClass = createEClass(22);

		parentSideOfReferenceEClass = createEClass(23);
		// ParentSideOfReference extends PObject, so childrenLink follows feature IDs 0 to 5 and
		// takes 6.
		createEReference(parentSideOfReferenceEClass, 6);

		childSideOfReferenceEClass = createEClass(24);
		// ChildSideOfReference extends PVersionObject, so parentLink takes 11.
		createEReference(childSideOfReferenceEClass, 11);

		projectLicenserEClass = createEClass(25);
		// ProjectLicenser extends PBaseObject, so downloaded, paid, pricedItemEntry and
		// downloadSuccess take IDs 3 to 6 in that order.
		createEAttribute(projectLicenserEClass, 3);
		createEAttribute(projectLicenserEClass, 4);
		createEReference(projectLicenserEClass, 5);
		createEAttribute(projectLicenserEClass, 6);

		pricedItemEClass = createEClass(26);
		// PricedItem extends PObject, so its two attributes take IDs 6 and 7.
		createEAttribute(pricedItemEClass, 6);
		createEAttribute(pricedItemEClass, 7);

		// The classes below come after the priced item, so the IDs above keep their values.
		applicationEClass = createEClass(27);

		// Applications, Component and ComponentIO get classifier IDs but no features of their own;
		// everything they hold is inherited.
		applicationsEClass = createEClass(28);

		componentEClass = createEClass(29);

		componentIOEClass = createEClass(30);

		projectProtectionEClass = createEClass(31);
		// ProjectProtection extends PBaseObject directly, so accessLevel takes ID 3.
		createEAttribute(projectProtectionEClass, 3);
	}

	/**
	 * Instance guard so the supertypes, operations and annotations are added only once.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents: every statement below works on the EClass fields
		// and feature getters, which are null or fail until that method has run.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		// The name, prefix and URI set here describe the package to the registry and serializers;
		// the URI must equal the literal used in the constructor and init.
		setNsPrefix("com.dravera.pas.platform.model");
		setNsURI("http://www.dravera.com/pas/platform/model/1.0.0");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		pBaseObjectEClass.getESuperTypes().add(this.getSerializable());
		// Supertype order fixes the layout of inherited features: with PBaseObject listed before
		// IAdaptable, its ids 0 to 2 come first, which the IDs 3 to 5 used in
		// createPackageContents rely on.
		pObjectEClass.getESuperTypes().add(this.getPBaseObject());
		pObjectEClass.getESuperTypes().add(this.getIAdaptable());
		// PObject is listed first, so its features 0 to 5 precede PVersionObject's own 6 to 10;
		// IVersionable adds only the interface type.
		pVersionObjectEClass.getESuperTypes().add(this.getPObject());
		pVersionObjectEClass.getESuperTypes().add(this.getIVersionable());
		userEClass.getESuperTypes().add(this.getPBaseObject());
		projectEClass.getESuperTypes().add(this.getPVersionObject());
		aspectEClass.getESuperTypes().add(this.getPVersionObject());
		// Folder, Aspects, UsedComponents, SharedVariables, Applications and ComponentIO all
		// extend StructuralFolder, which extends PObject, so they share name and dates and add no
		// features of their own.
		folderEClass.getESuperTypes().add(this.getStructuralFolder());
		structuralFolderEClass.getESuperTypes().add(this.getPObject());
		ioMapDefinitionEClass.getESuperTypes().add(this.getPObject());
		aspectsEClass.getESuperTypes().add(this.getStructuralFolder());
		usedComponentsEClass.getESuperTypes().add(this.getStructuralFolder());
		sharedVariablesEClass.getESuperTypes().add(this.getStructuralFolder());
		profileEClass.getESuperTypes().add(this.getPVersionObject());
		// ResourceContainer takes its features from Profile and only the interface type and
		// operations from IResourceContainer; NotationAndSemanticResourceContainer then extends
		// it.
		resourceContainerEClass.getESuperTypes().add(this.getProfile());
		resourceContainerEClass.getESuperTypes().add(this.getIResourceContainer());
		notationAndSemanticResourceContainerEClass.getESuperTypes().add(this.getResourceContainer());
		parentSideOfReferenceEClass.getESuperTypes().add(this.getPObject());
		childSideOfReferenceEClass.getESuperTypes().add(this.getPVersionObject());
		// ProjectLicenser, User and ProjectProtection extend PBaseObject directly, so they have
		// id, children and objectType but not PObject's name and dates.
		projectLicenserEClass.getESuperTypes().add(this.getPBaseObject());
		pricedItemEClass.getESuperTypes().add(this.getPObject());
		applicationEClass.getESuperTypes().add(this.getPVersionObject());
		applicationsEClass.getESuperTypes().add(this.getStructuralFolder());
		componentEClass.getESuperTypes().add(this.getPVersionObject());
		componentIOEClass.getESuperTypes().add(this.getStructuralFolder());
		projectProtectionEClass.getESuperTypes().add(this.getPBaseObject());

		// Initialize classes and features; add operations and parameters
		initEClass(pBaseObjectEClass, PBaseObject.class, "PBaseObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// id is flagged !IS_ID, so EMF does not treat any PBaseObject attribute as its ID
		// attribute.
		initEAttribute(getPBaseObject_Id(), ecorePackage.getEString(), "id", "", 0, 1, PBaseObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// children is a composite self reference with upper bound -1 (unbounded), so each
		// PBaseObject contains its children and a child has at most one container; no opposite is
		// declared.
		initEReference(getPBaseObject_Children(), this.getPBaseObject(), null, "children", null, 0, -1, PBaseObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPBaseObject_ObjectType(), ecorePackage.getEString(), "objectType", null, 0, 1, PBaseObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Two getParent operations are declared: this one with no parameters, and the next one
		// taking an EClass named clazz; both return at most one PBaseObject.
		addEOperation(pBaseObjectEClass, this.getPBaseObject(), "getParent", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(pBaseObjectEClass, this.getPBaseObject(), "getParent", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEClass(), "clazz", 0, 1, IS_UNIQUE, IS_ORDERED);

		// !IS_GENERATED_INSTANCE_CLASS records that Serializable.class is an existing Java type
		// rather than one generated for this model.
		initEClass(serializableEClass, Serializable.class, "Serializable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(pObjectEClass, PObject.class, "PObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The three PObject attributes are optional single values with no default literal, typed
		// as Ecore strings and dates.
		initEAttribute(getPObject_Name(), ecorePackage.getEString(), "name", null, 0, 1, PObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPObject_CreationDate(), ecorePackage.getEDate(), "creationDate", null, 0, 1, PObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPObject_LastModificationDate(), ecorePackage.getEDate(), "lastModificationDate", null, 0, 1, PObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iAdaptableEClass, IAdaptable.class, "IAdaptable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		initEClass(pVersionObjectEClass, PVersionObject.class, "PVersionObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// version is a primitive int (EInt), so an unset value reads as 0 rather than null.
		initEAttribute(getPVersionObject_Version(), ecorePackage.getEInt(), "version", null, 0, 1, PVersionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-composite reference to User, so a versioned object points at a user without
		// containing it.
		initEReference(getPVersionObject_User(), this.getUser(), null, "user", null, 0, 1, PVersionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPVersionObject_Author(), ecorePackage.getEString(), "author", null, 0, 1, PVersionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPVersionObject_VersionLabel(), ecorePackage.getEString(), "versionLabel", null, 0, 1, PVersionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPVersionObject_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, PVersionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Unlike Serializable and IAdaptable, IVersionable is flagged as a generated instance
		// class, so it is a model interface.
		initEClass(iVersionableEClass, IVersionable.class, "IVersionable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(userEClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUser_Username(), ecorePackage.getEString(), "username", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectEClass, Project.class, "Project", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProject_ModifiedSinceLastBuild(), ecorePackage.getEBoolean(), "modifiedSinceLastBuild", null, 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProject_BuildOutputCRC(), theEcorePackage.getEString(), "buildOutputCRC", null, 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not composite: a Project refers to its ProjectLicenser without owning it in the
		// containment tree.
		initEReference(getProject_ProjectLicenser(), this.getProjectLicenser(), null, "projectLicenser", null, 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Aspect is abstract, so the factory cannot create plain Aspect instances; the same holds
		// for StructuralFolder, Profile, ResourceContainer and the two reference-side classes.
		initEClass(aspectEClass, Aspect.class, "Aspect", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(folderEClass, Folder.class, "Folder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(structuralFolderEClass, StructuralFolder.class, "StructuralFolder", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ioMapDefinitionEClass, IOMapDefinition.class, "IOMapDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(aspectsEClass, Aspects.class, "Aspects", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(usedComponentsEClass, UsedComponents.class, "UsedComponents", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sharedVariablesEClass, SharedVariables.class, "SharedVariables", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IProfilesOwner has no features, only operations; an operation with a null type, like
		// addProfile, returns nothing.
		initEClass(iProfilesOwnerEClass, IProfilesOwner.class, "IProfilesOwner", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(iProfilesOwnerEClass, this.getProfile(), "getProfile", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iProfilesOwnerEClass, null, "addProfile", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iProfilesOwnerEClass, ecorePackage.getEEList(), "getProfiles", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(profileEClass, Profile.class, "Profile", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 makes link required; naming getIProfileLinker_Profiles as its opposite
		// makes the pair bidirectional.
		initEReference(getProfile_Link(), this.getIProfileLinker(), this.getIProfileLinker_Profiles(), "link", null, 1, 1, Profile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iResourceContainerEClass, IResourceContainer.class, "IResourceContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IResourceContainer declares save with no result and three getters returning maps and a
		// list, all as operations with no structural features.
		addEOperation(iResourceContainerEClass, null, "save", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iResourceContainerEClass, ecorePackage.getEMap(), "getLoadOptions", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iResourceContainerEClass, ecorePackage.getEMap(), "getSaveOptions", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iResourceContainerEClass, ecorePackage.getEEList(), "getResources", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(resourceContainerEClass, ResourceContainer.class, "ResourceContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(notationAndSemanticResourceContainerEClass, NotationAndSemanticResourceContainer.class, "NotationAndSemanticResourceContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EByteArray attributes store the notation and semantic content as raw bytes.
		initEAttribute(getNotationAndSemanticResourceContainer_Notation(), ecorePackage.getEByteArray(), "notation", null, 0, 1, NotationAndSemanticResourceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNotationAndSemanticResourceContainer_Semantic(), ecorePackage.getEByteArray(), "semantic", null, 0, 1, NotationAndSemanticResourceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iProfileLinkerEClass, IProfileLinker.class, "IProfileLinker", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIProfileLinker_Profiles(), this.getProfile(), this.getProfile_Link(), "profiles", null, 0, -1, IProfileLinker.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iPlatformTaskObjectEClass, IPlatformTaskObject.class, "IPlatformTaskObject", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IPlatformTaskObject exposes its task data only through getter and setter operations; it
		// declares no structural features, so none of these values are persisted as features of
		// this class.
		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEString(), "getExecutionName", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEInt(), "getPriority", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEString(), "getExecutionComment", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEInt(), "getTaskType", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEString(), "getTextValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEBoolean(), "isSeparateTask", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEInt(), "getState", 0, 1, IS_UNIQUE, IS_ORDERED);

		// findMatchingTask takes a list of existing tasks and returns a single
		// IPlatformTaskObject.
		op = addEOperation(iPlatformTaskObjectEClass, this.getIPlatformTaskObject(), "findMatchingTask", 0, 1, IS_UNIQUE, IS_ORDERED);
		EGenericType g1 = createEGenericType(theEcorePackage.getEEList());
		// createEGenericType with no argument makes an unbounded wildcard, so the parameter type
		// is EEList<?>.
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "existingTasks", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEInt(), "getSensitivity", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEString(), "getTime", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setPriority", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "priority", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setExecutionName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "executionName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setExecutionComment", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "executionComment", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setTaskType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "taskType", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setTextValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "textValue", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setSeparateTask", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEBoolean(), "separateTask", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setState", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "state", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setSensitivity", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "sensitivity", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformTaskObjectEClass, null, "setTime", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "time", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformTaskObjectEClass, theEcorePackage.getEString(), "getTaskTypeString", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(iPlatformProgramObjectEClass, IPlatformProgramObject.class, "IPlatformProgramObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(iPlatformProgramObjectEClass, this.getIPlatformTaskObject(), "getTask", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iPlatformProgramObjectEClass, theEcorePackage.getEString(), "getName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformProgramObjectEClass, null, "setTask", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIPlatformTaskObject(), "task", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iPlatformProgramObjectEClass, null, "setName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(parentSideOfReferenceEClass, ParentSideOfReference.class, "ParentSideOfReference", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Transient and without an opposite, so childrenLink is not serialized and is not filled
		// in from parentLink.
		initEReference(getParentSideOfReference_ChildrenLink(), this.getChildSideOfReference(), null, "childrenLink", null, 0, -1, ParentSideOfReference.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(childSideOfReferenceEClass, ChildSideOfReference.class, "ChildSideOfReference", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 marks parentLink as required, yet it is transient, so it is not saved with
		// the model.
		initEReference(getChildSideOfReference_ParentLink(), this.getParentSideOfReference(), null, "parentLink", null, 1, 1, ChildSideOfReference.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectLicenserEClass, ProjectLicenser.class, "ProjectLicenser", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Default literals such as "0" are converted through the EIntegerObject data type, so
		// downloaded and paid start as the Integer 0.
		initEAttribute(getProjectLicenser_Downloaded(), theEcorePackage.getEIntegerObject(), "downloaded", "0", 0, 1, ProjectLicenser.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectLicenser_Paid(), theEcorePackage.getEIntegerObject(), "paid", "0", 0, 1, ProjectLicenser.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite and many-valued: priced items are owned by the licenser and go with it in the
		// containment tree.
		initEReference(getProjectLicenser_PricedItemEntry(), this.getPricedItem(), null, "pricedItemEntry", null, 0, -1, ProjectLicenser.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// downloadSuccess uses EBoolean with default literal "false".
		initEAttribute(getProjectLicenser_DownloadSuccess(), ecorePackage.getEBoolean(), "downloadSuccess", "false", 0, 1, ProjectLicenser.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pricedItemEClass, PricedItem.class, "PricedItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPricedItem_ItemName(), theEcorePackage.getEString(), "itemName", null, 0, 1, PricedItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// amount is an Integer object defaulting to 0, so it can also hold null.
		initEAttribute(getPricedItem_Amount(), theEcorePackage.getEIntegerObject(), "amount", "0", 0, 1, PricedItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(applicationEClass, Application.class, "Application", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(applicationsEClass, Applications.class, "Applications", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(componentEClass, Component.class, "Component", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(componentIOEClass, ComponentIO.class, "ComponentIO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(projectProtectionEClass, ProjectProtection.class, "ProjectProtection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// accessLevel uses a primitive int with default literal "1", so a new ProjectProtection
		// reads 1 until it is set.
		initEAttribute(getProjectProtection_AccessLevel(), theEcorePackage.getEInt(), "accessLevel", "1", 0, 1, ProjectProtection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/platform/model/1.0.0");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneoAnnotations() {
		// Each annotation below has source teneo.jpa and an appinfo entry holding JPA annotation
		// text, which Teneo reads when mapping the model to a database.
		String source = "teneo.jpa";	
		// The cascade list makes merge, persist, refresh and remove on a parent carry over to its
		// contained children.
		addAnnotation
		  (getPBaseObject_Children(), 
		   source, 
		   new String[] {
			 "appinfo", "@OneToMany(cascade={MERGE,PERSIST,REFRESH,REMOVE})"
		   });	
		// Serializable and IAdaptable are Java types rather than model data, so both are marked
		// @Transient and get no persistent mapping.
		addAnnotation
		  (serializableEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });	
		addAnnotation
		  (iAdaptableEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });	
		// Sets the column length for the version comment to 4000.
		addAnnotation
		  (getPVersionObject_Comment(), 
		   source, 
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });	
		// IVersionable is marked @Transient like the other interface-only supertypes, so only the
		// classes that implement it are mapped.
		addAnnotation
		  (iVersionableEClass, 
		   source, 
		   new String[] {
			 "appinfo", "@Transient"
		   });
	}

} //FrameworkPackageImpl
