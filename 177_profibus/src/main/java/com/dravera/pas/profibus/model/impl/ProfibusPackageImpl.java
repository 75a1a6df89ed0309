/*
 * Builds and registers the Ecore metadata of the PROFIBUS model: eight classes and one enum.
 * init() loads the packages this one depends on, then calls createPackageContents, which makes the
 * empty classes and their features in id order, and then initializePackageContents, which sets
 * supertypes, names, types and multiplicities. After that the package is frozen and put into the
 * global registry. The getters return the classes kept in fields, and each feature by its position
 * among its class's own features. Both content methods and all the feature getters therefore
 * depend on the order of the create calls.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.diagnostics.model.DiagnosticsPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds the metadata of the PROFIBUS model, registered under its namespace URI. The feature ids the
 * implementation classes use are the numbers given to createEReference and createEAttribute below.
 */
public class ProfibusPackageImpl extends EPackageImpl implements ProfibusPackage {

	/**
	 * Each classifier field stays null until createPackageContents runs, and the feature getters
	 * below dereference these fields, so calling one of them before that step throws a
	 * NullPointerException.
	 */
	private EClass profibusConfigurationEClass = null;
	private EClass profibusIMVariableEClass = null;
	private EClass profibusIOPointEClass = null;
	private EClass profibusInputEClass = null;
	private EClass profibusOutputEClass = null;
	private EClass profibusModuleEClass = null;
	private EClass profibusFailsafeModuleEClass = null;
	private EClass profibusIMVariableExtensionEClass = null;
	/**
	 * Created empty in createPackageContents; its literals are only added in
	 * initializePackageContents, built from DIAGNOSTICS.
	 */
	private EEnum profibusDiagnoticsEnumEEnum = null;

	/**
	 * The literals of the diagnostics enum, in the order of their values: the keys of the diagnostic
	 * texts of com.dravera.pas.profibus.resources.nl1.PluginTexts.
	 */
	private static final String[] DIAGNOSTICS = { "Other_Button_DeviceError", "Other_Button_ModuleBusError",
			"Other_Button_FSSNError", "Other_Button_STSNError", "Other_Button_InvalidData", "Other_Button_DeviceWarning",
			"Other_Button_FSForce", "Other_Button_STForce" };

	/**
	 * Private, so init() is the only place the package is built; it hands the namespace URI and
	 * the model's factory to EPackageImpl.
	 */
	private ProfibusPackageImpl() {
		super(eNS_URI, ProfibusFactory.eINSTANCE);
	}

	/**
	 * Static guard for init(). It is set before the dependent packages are loaded, so a call of
	 * init() that is reached again while they load returns early instead of building a second
	 * package.
	 */
	private static boolean isInited = false;

	public static ProfibusPackage init() {
		// After a first run the package is fetched from the global registry rather than rebuilt.
		if (isInited) return (ProfibusPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		// An instance already registered under the namespace URI is reused when it is of this
		// class; anything else under that URI, or nothing at all, leads to a new package.
		ProfibusPackageImpl theProfibusPackage = (ProfibusPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ProfibusPackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI) : new ProfibusPackageImpl());
		isInited = true;
		// Loading these two packages first makes their classes available:
		// initializePackageContents uses IMVariable and IMAbstractVariableExtension from the first
		// and ProfibusModuleDefinition from the second.
		InterfaceModelPackage.eINSTANCE.eClass();
		ProfibusModuleDefinitionPackage.eINSTANCE.eClass();
		// Contents must be created before they are initialized, because initializePackageContents
		// reaches the classes and features only through the fields and getters that
		// createPackageContents fills.
		theProfibusPackage.createPackageContents();
		theProfibusPackage.initializePackageContents();
		// Freezing comes after both content steps, once the metadata is complete.
		theProfibusPackage.freeze();
		// Registering last replaces whatever entry held the URI with the finished package, so
		// later lookups, including the early return above, find it.
		EPackage.Registry.INSTANCE.put(eNS_URI, theProfibusPackage);
		return theProfibusPackage;
	}

	/**
	 * The feature getters index getEStructuralFeatures, which lists only the features a class
	 * declares itself, in creation order. The index is therefore the position among those create
	 * calls, not the feature id. For example, configCycleTime has id 15 and index 15 − 12 = 3.
	 */
	public EClass getProfibusConfiguration() { return profibusConfigurationEClass; }
	public EReference getProfibusConfiguration_Modules() { return (EReference) profibusConfigurationEClass.getEStructuralFeatures().get(0); }
	public EReference getProfibusConfiguration_ValidBits() { return (EReference) profibusConfigurationEClass.getEStructuralFeatures().get(1); }
	public EAttribute getProfibusConfiguration_AutoCalcCycleTimeEnabled() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(2); }
	public EAttribute getProfibusConfiguration_ConfigCycleTime() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(3); }
	public EAttribute getProfibusConfiguration_MaxInputBytes() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(4); }
	public EAttribute getProfibusConfiguration_MaxOutputBytes() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(5); }
	public EAttribute getProfibusConfiguration_InputBytesRemaining() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(6); }
	public EAttribute getProfibusConfiguration_OutputBytesRemaining() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(7); }
	public EAttribute getProfibusConfiguration_ModulesRemaining() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(8); }
	public EAttribute getProfibusConfiguration_ByteSwap() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(9); }
	public EAttribute getProfibusConfiguration_Diagnostics() { return (EAttribute) profibusConfigurationEClass.getEStructuralFeatures().get(10); }
	public EReference getProfibusConfiguration_DiagnosisConfig() { return (EReference) profibusConfigurationEClass.getEStructuralFeatures().get(11); }
	public EEnum getProfibusDiagnoticsEnum() { return profibusDiagnoticsEnumEEnum; }
	public EClass getProfibusIMVariable() { return profibusIMVariableEClass; }
	public EClass getProfibusIOPoint() { return profibusIOPointEClass; }
	public EClass getProfibusInput() { return profibusInputEClass; }
	public EClass getProfibusOutput() { return profibusOutputEClass; }
	public EClass getProfibusModule() { return profibusModuleEClass; }
	/**
	 * Module features start at id 19, so moduleDefinition (id 19) is index 0 and name (id 25) is
	 * index 6.
	 */
	public EReference getProfibusModule_ModuleDefinition() { return (EReference) profibusModuleEClass.getEStructuralFeatures().get(0); }
	public EReference getProfibusModule_Inputs() { return (EReference) profibusModuleEClass.getEStructuralFeatures().get(1); }
	public EReference getProfibusModule_Outputs() { return (EReference) profibusModuleEClass.getEStructuralFeatures().get(2); }
	public EAttribute getProfibusModule_Slid() { return (EAttribute) profibusModuleEClass.getEStructuralFeatures().get(3); }
	public EReference getProfibusModule_ValidBit() { return (EReference) profibusModuleEClass.getEStructuralFeatures().get(4); }
	public EAttribute getProfibusModule_ContainerID() { return (EAttribute) profibusModuleEClass.getEStructuralFeatures().get(5); }
	public EAttribute getProfibusModule_Name() { return (EAttribute) profibusModuleEClass.getEStructuralFeatures().get(6); }
	public EClass getProfibusFailsafeModule() { return profibusFailsafeModuleEClass; }
	/**
	 * Only the two features the failsafe module declares count here, so subModules (id 26) is
	 * index 0; the inherited module features are reached through the module getters.
	 */
	public EReference getProfibusFailsafeModule_SubModules() { return (EReference) profibusFailsafeModuleEClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfibusFailsafeModule_F_destAddress() { return (EAttribute) profibusFailsafeModuleEClass.getEStructuralFeatures().get(1); }
	public EClass getProfibusIMVariableExtension() { return profibusIMVariableExtensionEClass; }

	/**
	 * Returns the factory given to the constructor, cast to the PROFIBUS factory interface.
	 */
	public ProfibusFactory getProfibusFactory() {
		return (ProfibusFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// Repeated calls do nothing, so a package that is already filled never gets a second set
		// of classes.
		if (isCreated) return;
		isCreated = true;
		// feature ids continue after the inherited ones: ChildSideOfReference has 12, IMVariable 19
		profibusConfigurationEClass = createEClass(PROFIBUS_CONFIGURATION);
		createEReference(profibusConfigurationEClass, 12); // modules
		createEReference(profibusConfigurationEClass, 13); // validBits
		createEAttribute(profibusConfigurationEClass, 14); // autoCalcCycleTimeEnabled
		createEAttribute(profibusConfigurationEClass, 15); // configCycleTime
		createEAttribute(profibusConfigurationEClass, 16); // maxInputBytes
		createEAttribute(profibusConfigurationEClass, 17); // maxOutputBytes
		createEAttribute(profibusConfigurationEClass, 18); // inputBytesRemaining
		createEAttribute(profibusConfigurationEClass, 19); // outputBytesRemaining
		createEAttribute(profibusConfigurationEClass, 20); // modulesRemaining
		createEAttribute(profibusConfigurationEClass, 21); // byteSwap
		createEAttribute(profibusConfigurationEClass, 22); // diagnostics
		createEReference(profibusConfigurationEClass, 23); // diagnosisConfig
		// ProfibusIMVariable and the I/O point, input and output classes declare no features of
		// their own; they take part only through the supertypes set in initializePackageContents.
		profibusIMVariableEClass = createEClass(PROFIBUS_IM_VARIABLE);
		profibusIOPointEClass = createEClass(PROFIBUS_IO_POINT);
		profibusInputEClass = createEClass(PROFIBUS_INPUT);
		profibusOutputEClass = createEClass(PROFIBUS_OUTPUT);
		profibusModuleEClass = createEClass(PROFIBUS_MODULE);
		// Module ids start at 19 because the module's supertype chain ends in IMVariable, which
		// brings 19 features. A feature added to ProfibusIMVariable would shift every number from
		// here on.
		createEReference(profibusModuleEClass, 19); // moduleDefinition
		createEReference(profibusModuleEClass, 20); // inputs
		createEReference(profibusModuleEClass, 21); // outputs
		createEAttribute(profibusModuleEClass, 22); // slid
		createEReference(profibusModuleEClass, 23); // validBit
		createEAttribute(profibusModuleEClass, 24); // containerID
		createEAttribute(profibusModuleEClass, 25); // name
		// The failsafe module continues at 26 because it inherits the module's 26 features, ids 0
		// to 25.
		profibusFailsafeModuleEClass = createEClass(PROFIBUS_FAILSAFE_MODULE);
		createEReference(profibusFailsafeModuleEClass, 26); // subModules
		createEAttribute(profibusFailsafeModuleEClass, 27); // f_destAddress
		profibusIMVariableExtensionEClass = createEClass(PROFIBUS_IM_VARIABLE_EXTENSION);
		profibusDiagnoticsEnumEEnum = createEEnum(PROFIBUS_DIAGNOTICS_ENUM);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		// Name, prefix and URI come from the ProfibusPackage constants, the same URI the package
		// is registered under in init().
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The framework package is taken from the global registry by its namespace URI and is not
		// forced to load like the others, so it has to be registered before this method runs.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		EcorePackage theEcorePackage = EcorePackage.eINSTANCE;
		InterfaceModelPackage theInterfaceModelPackage = InterfaceModelPackage.eINSTANCE;
		ProfibusModuleDefinitionPackage theModuleDefinitionPackage = ProfibusModuleDefinitionPackage.eINSTANCE;
		DiagnosticsPackage theDiagnosticsPackage = DiagnosticsPackage.eINSTANCE;

		// Supertypes are added before the classes are initialized; they give each class the
		// inherited features that the ids in createPackageContents count from.
		profibusConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		profibusIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		profibusIOPointEClass.getESuperTypes().add(getProfibusIMVariable());
		profibusInputEClass.getESuperTypes().add(getProfibusIOPoint());
		profibusOutputEClass.getESuperTypes().add(getProfibusIOPoint());
		profibusModuleEClass.getESuperTypes().add(getProfibusIMVariable());
		// Because the failsafe module is a module, it can stand wherever a module is expected,
		// including the modules list of a configuration and the subModules of another failsafe
		// module.
		profibusFailsafeModuleEClass.getESuperTypes().add(getProfibusModule());
		profibusIMVariableExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());

		// Each initEClass binds a metaclass to its Java interface and name; none of these classes
		// is abstract or an interface.
		initEClass(profibusConfigurationEClass, ProfibusConfiguration.class, "ProfibusConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Modules are contained by the configuration as an ordered, unique list with no upper
		// bound (-1). Removing a module from this list detaches it from the configuration.
		initEReference(getProfibusConfiguration_Modules(), getProfibusModule(), null, "modules", null, 0, -1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Valid bits are owned by the configuration; a module only points to its valid bit through
		// the non-containment validBit reference.
		initEReference(getProfibusConfiguration_ValidBits(), getProfibusIMVariableExtension(), null, "validBits", null, 0, -1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The scalar attributes are all optional single values (0..1) with no default literal, so
		// their values start at the Java default of their type: false for EBoolean and 0 for EInt.
		initEAttribute(getProfibusConfiguration_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_ConfigCycleTime(), theEcorePackage.getEInt(), "configCycleTime", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_MaxInputBytes(), theEcorePackage.getEInt(), "maxInputBytes", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_MaxOutputBytes(), theEcorePackage.getEInt(), "maxOutputBytes", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_InputBytesRemaining(), theEcorePackage.getEInt(), "inputBytesRemaining", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_OutputBytesRemaining(), theEcorePackage.getEInt(), "outputBytesRemaining", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_ModulesRemaining(), theEcorePackage.getEInt(), "modulesRemaining", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_ByteSwap(), theEcorePackage.getEBoolean(), "byteSwap", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusConfiguration_Diagnostics(), theEcorePackage.getEBoolean(), "diagnostics", null, 0, 1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Diagnosis configuration entries are contained, typed by the diagnostics package's
		// ProfibusDiagnostic.
		initEReference(getProfibusConfiguration_DiagnosisConfig(), theDiagnosticsPackage.getProfibusDiagnostic(), null, "diagnosisConfig", null, 0, -1, ProfibusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// These four classes get only their metaclass binding, since they declare no features.
		initEClass(profibusIMVariableEClass, ProfibusIMVariable.class, "ProfibusIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profibusIOPointEClass, ProfibusIOPoint.class, "ProfibusIOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profibusInputEClass, ProfibusInput.class, "ProfibusInput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profibusOutputEClass, ProfibusOutput.class, "ProfibusOutput", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusModuleEClass, ProfibusModule.class, "ProfibusModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The definition is referenced, not contained, and proxies are resolved, so it can live in
		// another resource and be loaded when first accessed.
		initEReference(getProfibusModule_ModuleDefinition(), theModuleDefinitionPackage.getProfibusModuleDefinition(), null, "moduleDefinition", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Inputs and outputs are separate containment lists typed by the input and output classes,
		// so each point sits in one module list at a time.
		initEReference(getProfibusModule_Inputs(), getProfibusInput(), null, "inputs", null, 0, -1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusModule_Outputs(), getProfibusOutput(), null, "outputs", null, 0, -1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// slid is a plain string attribute, not an id attribute, so EMF does not use it to
		// identify modules.
		initEAttribute(getProfibusModule_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfibusModule_ValidBit(), getProfibusIMVariableExtension(), null, "validBit", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModule_ContainerID(), theEcorePackage.getEInt(), "containerID", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusModule_Name(), theEcorePackage.getEString(), "name", null, 0, 1, ProfibusModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusFailsafeModuleEClass, ProfibusFailsafeModule.class, "ProfibusFailsafeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Submodules are contained by the failsafe module itself, not by the configuration's
		// modules list.
		initEReference(getProfibusFailsafeModule_SubModules(), getProfibusModule(), null, "subModules", null, 0, -1, ProfibusFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusFailsafeModule_F_destAddress(), theEcorePackage.getEInt(), "f_destAddress", null, 0, 1, ProfibusFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusIMVariableExtensionEClass, ProfibusIMVariableExtension.class, "ProfibusIMVariableExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// The enum gets no Java instance class (null), so its literals exist only in the metadata
		// built below.
		initEEnum(profibusDiagnoticsEnumEEnum, null, "ProfibusDiagnoticsEnum");
		// Each key's position in DIAGNOSTICS becomes its value: Other_Button_FSSNError, the third
		// key, gets 2. Inserting a key shifts the values of every key after it.
		for (int i = 0; i < DIAGNOSTICS.length; i++) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(DIAGNOSTICS[i]);
			literal.setLiteral(DIAGNOSTICS[i]);
			literal.setValue(i);
			profibusDiagnoticsEnumEEnum.getELiterals().add(literal);
		}

		// The package is placed in a resource under its namespace URI only at the end, once its
		// contents are final.
		createResource(eNS_URI);
	}
}
