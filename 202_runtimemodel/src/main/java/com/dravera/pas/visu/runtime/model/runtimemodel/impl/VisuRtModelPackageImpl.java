/*
 * Builds the runtime metamodel for a visualisation build artefact as an EMF package with three
 * classes: an entity that references file objects and devices, a file holding a name and raw
 * bytes, and a window configuration with size limits, languages and text fields. Callers go
 * through init(), which either reuses an instance already in the global package registry or
 * constructs one. It then runs createPackageContents() to make the bare classes and features, and
 * initializePackageContents() to give them names, types, bounds and a supertype. The package is
 * then frozen and stored in the registry under its namespace URI. The feature getters read fixed
 * positions in each class's feature list, so they depend on the order in which features are
 * created.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuConfiguration;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelFactory;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class VisuRtModelPackageImpl extends EPackageImpl implements VisuRtModelPackage
{
  /**
   * Metaclass for the entity, null until createPackageContents() runs; before that the class
   * getters return null and the feature getters throw a NullPointerException.
   */
  private EClass visuEntityEClass = null;

  private EClass visuFileEClass = null;

  private EClass visuConfigurationEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>.
   * <p>Note: the package should be obtained via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see #init()
   */
  private VisuRtModelPackageImpl()
  {
    // The namespace URI given here is also the registry key used by init(). The factory becomes
    // the instance that getVisuRtModelFactory() hands back.
    super("http://www.dravera.com/pas/visu/runtime/model/1.0.0", VisuRtModelFactory.eINSTANCE);
  }

  /**
   * Static guard so that only the first init() call builds the package; later calls look it up in
   * the registry instead.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static VisuRtModelPackage init()
  {
    // Returns whatever the registry holds for the URI, which is this package once a first call has
    // completed.
    if (isInited) return (VisuRtModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/visu/runtime/model/1.0.0");

    // Obtain or create package
    VisuRtModelPackageImpl theVisuRtModelPackage = (VisuRtModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/visu/runtime/model/1.0.0") instanceof VisuRtModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/visu/runtime/model/1.0.0") : new VisuRtModelPackageImpl());

    // Set before the dependency is touched, so a nested init() call made while that dependency
    // initializes does not start a second build. The dependency is forced first because
    // initializePackageContents() fetches it from the registry by URI and needs its entity and
    // device classes.
    isInited = true;

    // Initialize simple dependencies
    ModelPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theVisuRtModelPackage.createPackageContents();

    // Initialize created meta-data
    theVisuRtModelPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theVisuRtModelPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/visu/runtime/model/1.0.0", theVisuRtModelPackage);
    // The returned instance is frozen and registered, so its classes and features must not be
    // changed afterwards, and later init() calls return this same object.
    return theVisuRtModelPackage;
  }

  @Override
  public EClass getVisuEntity()
  {
    return visuEntityEClass;
  }

  @Override
  public EReference getVisuEntity_VisuResourceFiles()
  {
    // Position 0 is the first reference created for this class in createPackageContents().
    // Positions 0 to 4 follow that creation order, not the feature IDs 12 to 16 passed there.
    return (EReference)visuEntityEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EReference getVisuEntity_MainDll()
  {
    // The only single-valued reference of the entity; its upper bound is 1, while the other four
    // are lists.
    return (EReference)visuEntityEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EReference getVisuEntity_VariableMappingFiles()
  {
    return (EReference)visuEntityEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EReference getVisuEntity_UserResourceFiles()
  {
    return (EReference)visuEntityEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EReference getVisuEntity_Devices()
  {
    // Unlike the other four references, this one targets a device class from the dependency
    // package rather than VisuFile.
    return (EReference)visuEntityEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EClass getVisuFile()
  {
    return visuFileEClass;
  }

  @Override
  public EAttribute getVisuFile_Name()
  {
    return (EAttribute)visuFileEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getVisuFile_Contents()
  {
    // Raw file bytes, typed as EByteArray in initializePackageContents().
    return (EAttribute)visuFileEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getVisuConfiguration()
  {
    return visuConfigurationEClass;
  }

  @Override
  public EAttribute getVisuConfiguration_WindowWidth()
  {
    // Positions 0 to 11 of the configuration class match the order of its twelve createEAttribute
    // calls. Reordering those calls would make these getters return the wrong attribute.
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getVisuConfiguration_WindowHeight()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getVisuConfiguration_MaxWindowWidth()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getVisuConfiguration_MaxWindowHeight()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EAttribute getVisuConfiguration_MinWindowWidth()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(4);
  }

  @Override
  public EAttribute getVisuConfiguration_MinWindowHeight()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(5);
  }

  @Override
  public EAttribute getVisuConfiguration_Checksum()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(6);
  }

  @Override
  public EAttribute getVisuConfiguration_VisuLanguages()
  {
    // Multi-valued: declared with upper bound -1, so it holds a list of strings rather than a
    // single one.
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(7);
  }

  @Override
  public EAttribute getVisuConfiguration_DefaultVisuLanguage()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(8);
  }

  @Override
  public EAttribute getVisuConfiguration_Comment()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(9);
  }

  @Override
  public EAttribute getVisuConfiguration_ProgramName()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(10);
  }

  @Override
  public EAttribute getVisuConfiguration_Position()
  {
    return (EAttribute)visuConfigurationEClass.getEStructuralFeatures().get(11);
  }

  @Override
  public VisuRtModelFactory getVisuRtModelFactory()
  {
    // Returns the factory passed to the constructor, cast back to its model-specific type.
    return (VisuRtModelFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard that makes createPackageContents() run its body once.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model content for the <b>Package</b>.
   * This method is guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    // The flag is set before anything is created, so a repeat call returns early and never creates
    // the classes twice.
    isCreated = true;

    // Create classes and their features
    visuEntityEClass = createEClass(0);
    // The numbers passed are feature IDs. VisuEntity's own references take 12 to 16, while the
    // file and configuration classes number theirs from 0, so this class's IDs are offset from the
    // list positions its getters use.
    createEReference(visuEntityEClass, 12);
    createEReference(visuEntityEClass, 13);
    createEReference(visuEntityEClass, 14);
    createEReference(visuEntityEClass, 15);
    createEReference(visuEntityEClass, 16);

    // Class IDs 0, 1 and 2 fix the order of the three classes within the package.
    visuFileEClass = createEClass(1);
    createEAttribute(visuFileEClass, 0);
    createEAttribute(visuFileEClass, 1);

    visuConfigurationEClass = createEClass(2);
    createEAttribute(visuConfigurationEClass, 0);
    createEAttribute(visuConfigurationEClass, 1);
    createEAttribute(visuConfigurationEClass, 2);
    createEAttribute(visuConfigurationEClass, 3);
    createEAttribute(visuConfigurationEClass, 4);
    createEAttribute(visuConfigurationEClass, 5);
    createEAttribute(visuConfigurationEClass, 6);
    createEAttribute(visuConfigurationEClass, 7);
    createEAttribute(visuConfigurationEClass, 8);
    createEAttribute(visuConfigurationEClass, 9);
    createEAttribute(visuConfigurationEClass, 10);
    createEAttribute(visuConfigurationEClass, 11);
  }

  /**
   * Separate guard from isCreated, because initialization must run once and only after creation.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("runtimemodel");
    setNsPrefix("com.dravera.pas.visu.runtime.model");
    // Kept equal to the registry key used in init() and to the resource URI created at the end of
    // this method.
    setNsURI("http://www.dravera.com/pas/visu/runtime/model/1.0.0");

    // Obtain other dependent packages
    ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
    // Ecore's own package supplies the data types EString, EInt and EByteArray used below. The
    // dependency package looked up just above is only found because init() forced it into the
    // registry first.
    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

    // Add supertypes to classes
    visuEntityEClass.getESuperTypes().add(theModelPackage.getISystemEntity());

    // Initialize classes and features
    initEClass(visuEntityEClass, VisuEntity.class, "VisuEntity", false, false, true);
    // Bounds 0 and -1 make the list optional and unbounded. The flags mark it as not transient,
    // not volatile, changeable, a non-containment reference that resolves proxies, not unsettable,
    // unique, not derived and ordered, so the entity refers to these files without owning them.
    initEReference(getVisuEntity_VisuResourceFiles(), this.getVisuFile(), null, "visuResourceFiles", null, 0, -1, VisuEntity.class, false, false, true, false, true, false, true, false, true);
    // Upper bound 1 makes mainDll a single optional VisuFile instead of a list.
    initEReference(getVisuEntity_MainDll(), this.getVisuFile(), null, "mainDll", null, 0, 1, VisuEntity.class, false, false, true, false, true, false, true, false, true);
    initEReference(getVisuEntity_VariableMappingFiles(), this.getVisuFile(), null, "variableMappingFiles", null, 0, -1, VisuEntity.class, false, false, true, false, true, false, true, false, true);
    initEReference(getVisuEntity_UserResourceFiles(), this.getVisuFile(), null, "userResourceFiles", null, 0, -1, VisuEntity.class, false, false, true, false, true, false, true, false, true);
    // The target type comes from the dependency package, which is one reason that package must be
    // fully initialized before this call.
    initEReference(getVisuEntity_Devices(), theModelPackage.getPilzDevice(), null, "devices", null, 0, -1, VisuEntity.class, false, false, true, false, true, false, true, false, true);

    // The three flags declare a concrete class that is not an interface and has a generated
    // implementation class.
    initEClass(visuFileEClass, VisuFile.class, "VisuFile", false, false, true);
    // No default and bounds 0 to 1, so an unset name stays null. The flags mark it changeable, not
    // unsettable, not an ID, unique and ordered.
    initEAttribute(getVisuFile_Name(), theEcorePackage.getEString(), "name", null, 0, 1, VisuFile.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuFile_Contents(), theEcorePackage.getEByteArray(), "contents", null, 0, 1, VisuFile.class, false, false, true, false, false, true, false, true);

    initEClass(visuConfigurationEClass, VisuConfiguration.class, "VisuConfiguration", false, false, true);
    // Plain int attribute with no default given, so an unset width reads as the Java default of 0.
    initEAttribute(getVisuConfiguration_WindowWidth(), theEcorePackage.getEInt(), "windowWidth", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_WindowHeight(), theEcorePackage.getEInt(), "windowHeight", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_MaxWindowWidth(), theEcorePackage.getEInt(), "maxWindowWidth", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_MaxWindowHeight(), theEcorePackage.getEInt(), "maxWindowHeight", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_MinWindowWidth(), theEcorePackage.getEInt(), "minWindowWidth", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_MinWindowHeight(), theEcorePackage.getEInt(), "minWindowHeight", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_Checksum(), theEcorePackage.getEString(), "checksum", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    // Upper bound -1 makes this the only list-valued configuration attribute; each language is one
    // string entry.
    initEAttribute(getVisuConfiguration_VisuLanguages(), theEcorePackage.getEString(), "visuLanguages", null, 0, -1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_DefaultVisuLanguage(), theEcorePackage.getEString(), "defaultVisuLanguage", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_Comment(), theEcorePackage.getEString(), "comment", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    initEAttribute(getVisuConfiguration_ProgramName(), theEcorePackage.getEString(), "programName", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);
    // Last of the twelve configuration attributes. After it, the package is placed in a resource
    // under its namespace URI, so references to its classes can be resolved by that URI.
    initEAttribute(getVisuConfiguration_Position(), theEcorePackage.getEString(), "position", null, 0, 1, VisuConfiguration.class, false, false, true, false, false, true, false, true);

    // Create resource
    createResource("http://www.dravera.com/pas/visu/runtime/model/1.0.0");
  }

} //VisuRtModelPackageImpl
