/*
 * Builds and registers the EMF Ecore metadata for the "ps" model: three classes, ProjectServer,
 * DocumentDescription and DocumentDescriptionChId, with their attributes and references. init()
 * reuses or creates the single package instance and makes sure ModelPackage is loaded. It then
 * calls createPackageContents to allocate classes and features by id, and
 * initializePackageContents to name, type and bound them. Finally it freezes the package and
 * stores it in the global EPackage registry under its namespace URI. The feature getters read
 * features by position in each class's feature list, so they depend on the creation order in
 * createPackageContents.
 */
package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
@SuppressWarnings("hiding")
public class PSPackageImpl extends EPackageImpl implements PSPackage {

  /**
   * Stays null until createPackageContents runs, so the class getters return null before init()
   * has completed.
   */
  private EClass projectServerEClass = null;

  private EClass documentDescriptionEClass = null;

  private EClass documentDescriptionChIdEClass = null;
	

	/**
	 * Creates the package with its namespace URI and factory.
	 */
  private PSPackageImpl() {
    // Private, so instances come only from init(); the URI must match the one used for the
    // registry lookup and the put in init().
    super("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0", PSFactory.eINSTANCE);
  }

  /**
   * Static, so it is shared by all callers; once true, init() skips building and answers from the
   * registry.
   */
  private static boolean isInited = false;
	

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
  public static PSPackage init() {
    // Returns whatever the registry holds for the URI, so a call made after the flag is set but
    // before the final put gets the registry's current entry.
    if (isInited)
      return (PSPackage) EPackage.Registry.INSTANCE
        .getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0");

    // Obtain or create and register package
    PSPackageImpl thePSPackage = (PSPackageImpl) (EPackage.Registry.INSTANCE
      .get("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0") instanceof PSPackageImpl
      ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0")
      : new PSPackageImpl());

    // Set before the contents are built, so a nested call to init() during the steps below takes
    // the early return instead of building a second package.
    isInited = true;

    // Initialize simple dependencies
    ModelPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    thePSPackage.createPackageContents();

    // Initialize created meta-data
    thePSPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    thePSPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0", thePSPackage);
    return thePSPackage;
  }


  public EClass getProjectServer() {
    return projectServerEClass;
  }
	

  public EReference getProjectServer_DocumentDescriptions() {
    // Index 0 is the reference created first for this class in createPackageContents; reordering
    // those calls would make this cast pick the wrong feature or throw ClassCastException.
    return (EReference)projectServerEClass.getEStructuralFeatures().get(0);
  }
	

  public EAttribute getProjectServer_ProjectServerConfigDocumentName() {
    // Index 1 is the attribute created second for ProjectServer.
    return (EAttribute)projectServerEClass.getEStructuralFeatures().get(1);
  }


  public EClass getDocumentDescription() {
    return documentDescriptionEClass;
  }


  public EAttribute getDocumentDescription_DocumentName() {
    // Indices 0 to 3 follow the creation order for DocumentDescription: documentName,
    // documentModel, the sspChids reference, then storageType.
    return (EAttribute) documentDescriptionEClass
      .getEStructuralFeatures().get(0);
  }


  public EAttribute getDocumentDescription_DocumentModel() {
    return (EAttribute) documentDescriptionEClass
      .getEStructuralFeatures().get(1);
  }


  public EReference getDocumentDescription_SspChids() {
    return (EReference) documentDescriptionEClass
      .getEStructuralFeatures().get(2);
  }


  public EAttribute getDocumentDescription_StorageType() {
    return (EAttribute) documentDescriptionEClass
      .getEStructuralFeatures().get(3);
  }


  public EClass getDocumentDescriptionChId() {
    return documentDescriptionChIdEClass;
  }


  public EAttribute getDocumentDescriptionChId_ProjectServerReferenceAlgorithm() {
    // Indices 0 to 3 follow the four attribute creations for DocumentDescriptionChId, in the same
    // order as initializePackageContents.
    return (EAttribute) documentDescriptionChIdEClass
      .getEStructuralFeatures().get(0);
  }


  public EAttribute getDocumentDescriptionChId_SppIdMd5() {
    return (EAttribute) documentDescriptionChIdEClass
      .getEStructuralFeatures().get(1);
  }


  public EAttribute getDocumentDescriptionChId_ChannelId() {
    return (EAttribute) documentDescriptionChIdEClass
      .getEStructuralFeatures().get(2);
  }


  public EAttribute getDocumentDescriptionChId_Fsst() {
    return (EAttribute) documentDescriptionChIdEClass
      .getEStructuralFeatures().get(3);
  }


  public PSFactory getPSFactory() {
    // Casts the factory handed to the superclass constructor, which is PSFactory.eINSTANCE.
    return (PSFactory) getEFactoryInstance();
  }

  /**
   * Per-instance guard, separate from the static isInited, so calling createPackageContents
   * directly a second time changes nothing.
   */
  private boolean isCreated = false;
	

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no effect on any invocation but its first.
	 */
  public void createPackageContents() {
    if (isCreated)
      return;
    isCreated = true;

    // Create classes and their features
    projectServerEClass = createEClass(0);
		// The second argument is a feature id: ProjectServer's features use 12 and 13 while the
		// other classes start at 0, but the getters above locate features by list position, not by
		// these ids.
		createEReference(projectServerEClass, 12);
		createEAttribute(projectServerEClass, 13);

    // Class ids 0, 1 and 2 are assigned in the order the classes are created here.
    documentDescriptionEClass = createEClass(1);
		createEAttribute(documentDescriptionEClass, 0);
		createEAttribute(documentDescriptionEClass, 1);
		createEReference(documentDescriptionEClass, 2);
		createEAttribute(documentDescriptionEClass, 3);

    documentDescriptionChIdEClass = createEClass(2);
		createEAttribute(documentDescriptionChIdEClass, 0);
		createEAttribute(documentDescriptionChIdEClass, 1);
		createEAttribute(documentDescriptionChIdEClass, 2);
		createEAttribute(documentDescriptionChIdEClass, 3);
	}

  private boolean isInitialized = false;
	

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no effect on any invocation but its first.
	 */
  public void initializePackageContents() {
    // Must run after createPackageContents, since it dereferences the EClass fields that method
    // assigns.
    if (isInitialized)
      return;
    isInitialized = true;

    // Initialize package
    setName("ps");
    // The prefix is set to the Java package name, and the URI repeats the constructor's value.
    setNsPrefix("com.dravera.pas.sspbuildsystem.model.ps");
    setNsURI("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0");

    // Obtain other dependent packages
    ModelPackage theModelPackage =
      (ModelPackage) EPackage.Registry.INSTANCE
      .getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");

    // Add supertypes to classes
    projectServerEClass.getESuperTypes().add(
      theModelPackage.getISystemEntity());

    // Initialize classes and features; add operations and parameters
    initEClass(projectServerEClass, ProjectServer.class, "ProjectServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A composite reference with bounds 0 to -1 (unbounded), so each DocumentDescription in
		// the list is contained by the ProjectServer and can sit in only one such list.
		initEReference(getProjectServer_DocumentDescriptions(), 
      this.getDocumentDescription(),
      null,
      "documentDescriptions",
      null,
      0,
      -1,
      ProjectServer.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      IS_COMPOSITE,
      !IS_RESOLVE_PROXIES,
      !IS_UNSETTABLE,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// An optional single-valued string with no default.
		initEAttribute(getProjectServer_ProjectServerConfigDocumentName(), 
      this.ecorePackage.getEString(),
      "projectServerConfigDocumentName",
      null,
      0,
      1,
      ProjectServer.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);

    initEClass(documentDescriptionEClass, DocumentDescription.class, "DocumentDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentDescription_DocumentName(), 
      this.ecorePackage.getEString(),
      "documentName",
      null,
      0,
      1,
      DocumentDescription.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// Typed as EJavaObject, so any Java object can be stored without a dedicated data type.
		initEAttribute(getDocumentDescription_DocumentModel(), 
      this.ecorePackage.getEJavaObject(),
      "documentModel",
      null,
      0,
      1,
      DocumentDescription.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// Another unbounded containment list, holding DocumentDescriptionChId children owned by
		// the DocumentDescription.
		initEReference(getDocumentDescription_SspChids(), 
      this.getDocumentDescriptionChId(),
      null,
      "sspChids",
      null,
      0,
      -1,
      DocumentDescription.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      IS_COMPOSITE,
      !IS_RESOLVE_PROXIES,
      !IS_UNSETTABLE,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// The fourth argument is the default literal, so an unset storageType reads as "remanent"
		// rather than null.
		initEAttribute(getDocumentDescription_StorageType(), 
      this.ecorePackage.getEString(),
      "storageType",
      "remanent",
      0,
      1,
      DocumentDescription.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);

    initEClass(documentDescriptionChIdEClass, DocumentDescriptionChId.class, "DocumentDescriptionChId", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentDescriptionChId_ProjectServerReferenceAlgorithm(), 
      this.ecorePackage.getEJavaObject(),
      "projectServerReferenceAlgorithm",
      null,
      0,
      1,
      DocumentDescriptionChId.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// Holds a raw byte array value.
		initEAttribute(getDocumentDescriptionChId_SppIdMd5(), 
      this.ecorePackage.getEByteArray(),
      "sppIdMd5",
      null,
      0,
      1,
      DocumentDescriptionChId.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// Typed as EInt, so an unset value reads as 0 rather than null.
		initEAttribute(getDocumentDescriptionChId_ChannelId(), 
      this.ecorePackage.getEInt(),
      "channelId",
      null,
      0,
      1,
      DocumentDescriptionChId.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);
		// The type comes from ModelPackage, which is why init() loads that package before this
		// method looks it up in the registry.
		initEAttribute(getDocumentDescriptionChId_Fsst(), 
      theModelPackage.getFsst(),
      "fsst",
      null,
      0,
      1,
      DocumentDescriptionChId.class,
      !IS_TRANSIENT,
      !IS_VOLATILE,
      IS_CHANGEABLE,
      !IS_UNSETTABLE,
      !IS_ID,
      IS_UNIQUE,
      !IS_DERIVED,
      IS_ORDERED);

    // Create resource
    createResource("http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0");
  }

}
