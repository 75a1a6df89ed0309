/*
 * Builds and registers the Ecore metadata for the Profinet model: seven classes, one enum and one
 * data type. init() obtains or creates the singleton and initializes the interface-model package
 * first. It then runs createPackageContents, which creates the objects with numeric IDs, before
 * initializePackageContents, which adds names, supertypes, types, bounds and flags. Next it
 * registers ProfinetValidator, freezes the package and publishes it in the global registry. The
 * typed getters fetch features by their position in each class's own feature list, so that order
 * and the IDs used by the implementation classes must change together.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.model.model.util.ProfinetValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Each EClass field stays null until createPackageContents runs, so the getters below return null
 * before then.
 */
public class ProfinetPackageImpl extends EPackageImpl implements ProfinetPackage {
	
  private EClass profinetConfigurationEClass = null;

  private EClass iProfinetModuleEClass = null;

  private EClass profinetIOPointEClass = null;

  private EClass profinetIMVariableEClass = null;

  private EClass profinetModuleCCAEClass = null;

  private EClass profinetDiagnosticGroupEClass = null;

  private EClass profinetDiagnosticElementEClass = null;

  private EEnum profinetDiagnosticEnumEEnum = null;

  /**
   * String-backed data type used by the module comment; its extended-metadata annotation sets a
   * maxLength of 1000.
   */
  private EDataType longStringEDataType = null;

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
  private ProfinetPackageImpl() {
    // Private so instances are built through init(); the super call binds the package namespace
    // URI and ProfinetFactory.eINSTANCE as the factory.
    super("http://www.dravera.com/pas/profinet/model/1.0.0", ProfinetFactory.eINSTANCE);
  }

  /**
   * Static guard shared by every init() call; once it is set, later calls skip building and return
   * what the registry holds for the namespace URI.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this
   * model, and for any others upon which it depends.  Simple
   * dependencies are satisfied by calling this method on all
   * dependent packages before doing anything else.
   * <p>Invocation of this method will not affect any packages that have
   * already been initialized.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @see org.eclipse.emf.ecore.EPackage.Registry
   */
  public static ProfinetPackage init() {
    if (isInited) return (ProfinetPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profinet/model/1.0.0");

    // Obtain or create and register package
    final ProfinetPackageImpl theProfinetPackage = (ProfinetPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profinet/model/1.0.0") instanceof ProfinetPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profinet/model/1.0.0") : new ProfinetPackageImpl());

    // Set before the dependency and contents are built, so a re-entrant init() during that work
    // takes the early-return branch rather than building again.
    isInited = true;

    // Initialize simple dependencies
    InterfaceModelPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theProfinetPackage.createPackageContents();

    // Initialize created meta-data
    theProfinetPackage.initializePackageContents();
    
    // Register package validator
    EValidator.Registry.INSTANCE.put(theProfinetPackage, new EValidator.Descriptor() {
      // The descriptor hands out the shared ProfinetValidator.INSTANCE each time a validator is
      // requested for this package.
      public EValidator getEValidator() {
        return ProfinetValidator.INSTANCE;
      }
    });

    // Mark meta-data to indicate it can't be changed
    theProfinetPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/profinet/model/1.0.0", theProfinetPackage);
    return theProfinetPackage;
  }

  public EClass getProfinetConfiguration() {
    return profinetConfigurationEClass;
  }

  /**
   * Indexes 0 to 3 follow the creation order in createPackageContents: modules, cycletime,
   * diagnosticGroup, cycleTimeAutoCalculated.
   */
  public EReference getProfinetConfiguration_Modules() {
    return (EReference)profinetConfigurationEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getProfinetConfiguration_Cycletime() {
    return (EAttribute)profinetConfigurationEClass.getEStructuralFeatures().get(1);
  }

  public EReference getProfinetConfiguration_DiagnosticGroup() {
    return (EReference)profinetConfigurationEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getProfinetConfiguration_CycleTimeAutoCalculated() {
    return (EAttribute)profinetConfigurationEClass.getEStructuralFeatures().get(3);
  }

  public EClass getIProfinetModule() {
    return iProfinetModuleEClass;
  }

  public EClass getProfinetIOPoint() {
    return profinetIOPointEClass;
  }

  public EClass getProfinetIMVariable() {
    return profinetIMVariableEClass;
  }

  public EClass getProfinetModuleCCA() {
    return profinetModuleCCAEClass;
  }

  public EReference getProfinetModuleCCA_Datapoint() {
    // This list holds only the class's own features, so local index equals feature ID minus 6. For
    // example, slid is index 6 here and has feature ID 12 in ProfinetModuleCCAImpl.
    return (EReference)profinetModuleCCAEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getProfinetModuleCCA_SlaveName() {
    return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getProfinetModuleCCA_SlaveDesc() {
    return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getProfinetModuleCCA_MasterName() {
    return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getProfinetModuleCCA_MasterDesc() {
    return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getProfinetModuleCCA_Comment() {
    return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getProfinetModuleCCA_Slid() {
    return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(6);
  }

  public EClass getProfinetDiagnosticGroup() {
    return profinetDiagnosticGroupEClass;
  }

  public EReference getProfinetDiagnosticGroup_ProfinetDiagnostics() {
    return (EReference)profinetDiagnosticGroupEClass.getEStructuralFeatures().get(0);
  }

  public EClass getProfinetDiagnosticElement() {
    return profinetDiagnosticElementEClass;
  }

  public EAttribute getProfinetDiagnosticElement_Key() {
    // key is index 0 and enabled index 1, matching feature IDs 0 and 1 because this class has no
    // supertypes.
    return (EAttribute)profinetDiagnosticElementEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getProfinetDiagnosticElement_Enabled() {
    return (EAttribute)profinetDiagnosticElementEClass.getEStructuralFeatures().get(1);
  }

  public EEnum getProfinetDiagnosticEnum() {
    return profinetDiagnosticEnumEEnum;
  }

  public EDataType getLongString() {
    return longStringEDataType;
  }

  public ProfinetFactory getProfinetFactory() {
    // Returns the factory given to the constructor, cast to the model's factory interface.
    return (ProfinetFactory)getEFactoryInstance();
  }

  /**
   * Keeps a second call from creating duplicate metadata objects.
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
    profinetConfigurationEClass = createEClass(0);
    // The second argument is the feature ID; IDs 12 to 15 continue after the features
    // ProfinetConfiguration inherits from its supertype.
    createEReference(profinetConfigurationEClass, 12); // modules
    createEAttribute(profinetConfigurationEClass, 13); // cycletime
    createEReference(profinetConfigurationEClass, 14); // diagnosticGroup
    createEAttribute(profinetConfigurationEClass, 15); // cycleTimeAutoCalculated

    // IProfinetModule, ProfinetIOPoint and ProfinetIMVariable declare no features of their own.
    iProfinetModuleEClass = createEClass(1);

    profinetIOPointEClass = createEClass(2);

    profinetIMVariableEClass = createEClass(3);

    profinetModuleCCAEClass = createEClass(4);
    // IDs 6 to 12 are the ones ProfinetModuleCCAImpl switches on and puts in its notifications;
    // renumbering here without changing that class would route reflective access to the wrong
    // field.
    createEReference(profinetModuleCCAEClass, 6); // datapoint
    createEAttribute(profinetModuleCCAEClass, 7); // slaveName
    createEAttribute(profinetModuleCCAEClass, 8); // slaveDesc
    createEAttribute(profinetModuleCCAEClass, 9); // masterName
    createEAttribute(profinetModuleCCAEClass, 10); // masterDesc
    createEAttribute(profinetModuleCCAEClass, 11); // comment
    createEAttribute(profinetModuleCCAEClass, 12); // slid

    profinetDiagnosticGroupEClass = createEClass(5);
    // Classes without supertypes start their feature IDs at 0.
    createEReference(profinetDiagnosticGroupEClass, 0); // profinetDiagnostics

    profinetDiagnosticElementEClass = createEClass(6);
    createEAttribute(profinetDiagnosticElementEClass, 0); // key
    createEAttribute(profinetDiagnosticElementEClass, 1); // enabled

    // Create enums
    profinetDiagnosticEnumEEnum = createEEnum(7);

    // Create data types
    longStringEDataType = createEDataType(8);
  }

  /**
   * Separate guard, so initialization also runs at most once, independent of the creation guard.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    if (isInitialized) return;
    // Set first so a repeated or re-entrant call returns immediately.
    isInitialized = true;

    // Initialize package
    setName("model");
    setNsPrefix("com.dravera.pas.profinet.model");
    setNsURI("http://www.dravera.com/pas/profinet/model/1.0.0");

    // Obtain other dependent packages
    final FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
    // Dependency packages are read from the global registry by namespace URI; init() initialized
    // the interface-model package just before.
    final EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    final InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

    // Add supertypes to classes
    profinetConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
    // Supertypes determine the inherited features and therefore the ID offsets used above.
    // ProfinetModuleCCA gets PObject's features through IProfinetModule, and ProfinetIOPoint
    // inherits from ProfinetIMVariable, which extends the interface model's IMVariable.
    iProfinetModuleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
    profinetIOPointEClass.getESuperTypes().add(getProfinetIMVariable());
    profinetIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
    profinetModuleCCAEClass.getESuperTypes().add(getIProfinetModule());

    // Initialize classes and features; add operations and parameters
    initEClass(profinetConfigurationEClass, ProfinetConfiguration.class, "ProfinetConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Unbounded (upper bound -1), ordered, unique containment list without proxy resolution;
    // getSlotNumber in ProfinetModuleCCAImpl turns a module's position in this list into its slot
    // number.
    initEReference(getProfinetConfiguration_Modules(), this.getIProfinetModule(), null, "modules", null, 0, -1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // cycletime is a String with lower bound 1, so the model requires a value.
    initEAttribute(getProfinetConfiguration_Cycletime(), theEcorePackage.getEString(), "cycletime", null, 1, 1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Exactly one diagnostic group, owned by the configuration.
    initEReference(getProfinetConfiguration_DiagnosticGroup(), this.getProfinetDiagnosticGroup(), null, "diagnosticGroup", null, 1, 1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Optional boolean with an empty-string default literal.
    initEAttribute(getProfinetConfiguration_CycleTimeAutoCalculated(), theEcorePackage.getEBoolean(), "cycleTimeAutoCalculated", "", 0, 1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Abstract interface class whose two operations exist only as metadata; module classes such as
    // ProfinetModuleCCAImpl implement getModuleName and getSlotNumber.
    initEClass(iProfinetModuleEClass, IProfinetModule.class, "IProfinetModule", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    addEOperation(iProfinetModuleEClass, theEcorePackage.getEString(), "getModuleName", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(iProfinetModuleEClass, ecorePackage.getEInt(), "getSlotNumber", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(profinetIOPointEClass, ProfinetIOPoint.class, "ProfinetIOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(profinetIMVariableEClass, ProfinetIMVariable.class, "ProfinetIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(profinetModuleCCAEClass, ProfinetModuleCCA.class, "ProfinetModuleCCA", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Required single containment reference, which is why ProfinetModuleCCAImpl maintains the
    // child's container through eInverseAdd and eInverseRemove.
    initEReference(getProfinetModuleCCA_Datapoint(), this.getProfinetIOPoint(), null, "datapoint", null, 1, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProfinetModuleCCA_SlaveName(), theEcorePackage.getEString(), "slaveName", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The three descriptive attributes are transient, volatile, derived and unchangeable. They are
    // not stored or serialized, reflective eSet does not handle them, and each read recomputes
    // them.
    initEAttribute(getProfinetModuleCCA_SlaveDesc(), theEcorePackage.getEString(), "slaveDesc", null, 0, 1, ProfinetModuleCCA.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEAttribute(getProfinetModuleCCA_MasterName(), theEcorePackage.getEString(), "masterName", null, 0, 1, ProfinetModuleCCA.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEAttribute(getProfinetModuleCCA_MasterDesc(), theEcorePackage.getEString(), "masterDesc", null, 0, 1, ProfinetModuleCCA.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    // comment is typed with LongString instead of EString, so it carries that type's length
    // annotation.
    initEAttribute(getProfinetModuleCCA_Comment(), this.getLongString(), "comment", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // slid is an ordinary optional, stored, changeable String.
    initEAttribute(getProfinetModuleCCA_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(profinetDiagnosticGroupEClass, ProfinetDiagnosticGroup.class, "ProfinetDiagnosticGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Diagnostic elements are owned by their group in an unbounded, ordered list.
    initEReference(getProfinetDiagnosticGroup_ProfinetDiagnostics(), this.getProfinetDiagnosticElement(), null, "profinetDiagnostics", null, 0, -1, ProfinetDiagnosticGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(profinetDiagnosticElementEClass, ProfinetDiagnosticElement.class, "ProfinetDiagnosticElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // key holds a literal of ProfinetDiagnosticEnum.
    initEAttribute(getProfinetDiagnosticElement_Key(), this.getProfinetDiagnosticEnum(), "key", null, 0, 1, ProfinetDiagnosticElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProfinetDiagnosticElement_Enabled(), theEcorePackage.getEBoolean(), "enabled", null, 0, 1, ProfinetDiagnosticElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.class, "ProfinetDiagnosticEnum");
    // Literals are registered in this order; their names and values come from
    // ProfinetDiagnosticEnum.
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.ENABLE_DIAGNOSTICS_ON_DEVICE);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.ERR_MSG_FOR_DEVICE);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.ERR_ON_MODULEBUS);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.ERR_ON_FS_SN_P);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.ERR_ON_ST_SN_P);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.WARN_MSG_FOR_DEVICE);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.FORCING_ON_FS);
    addEEnumLiteral(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.FORCING_ON_ST);

    // Initialize data types
    initEDataType(longStringEDataType, String.class, "LongString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource("http://www.dravera.com/pas/profinet/model/1.0.0");

    // Create annotations
    // http:///org/eclipse/emf/ecore/util/ExtendedMetaData
    createExtendedMetaDataAnnotations();
  }

  /**
   * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
   */
  protected void createExtendedMetaDataAnnotations() {
    // Annotation source for the EMF extended-metadata convention, which governs how the model maps
    // to XML.
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
    // Maps LongString to the XML type name LongString_._type, based on XML Schema string, with a
    // maximum length of 1000.
    addAnnotation
      (longStringEDataType, 
       source, 
       new String[] {
       "name", "LongString_._type",
       "baseType", "http://www.eclipse.org/emf/2003/XMLType#string",
       "maxLength", "1000"
       });
  }

} //ProfinetPackageImpl
