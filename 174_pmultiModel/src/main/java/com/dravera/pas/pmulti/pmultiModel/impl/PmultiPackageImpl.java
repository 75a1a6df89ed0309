/*
 * Builds the Ecore metamodel of the pmultiModel package at run time and publishes it. init()
 * reuses or constructs the single package object. It has that object create every class, enum and
 * data type with their features, then add supertypes, feature types, multiplicities, operations
 * and annotations. Finally it freezes the package and registers it with a validator under its
 * namespace URI. The classifier fields are shared state: createPackageContents fills them and
 * initializePackageContents reads them, and each method has its own flag so it runs at most once.
 * Every feature getter reads a class's own feature list by position, so getters depend on the
 * order in which createPackageContents adds features, and initialization must follow creation.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.ActuatorBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.InstancesContainer;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTInterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DDTType;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.IAddress;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.LibraryBlock;
import com.dravera.pas.pmulti.pmultiModel.LogicBlock;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.MissingInterface;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.MultiType;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.TypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.ValidInputInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.VariableHolder;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiValidator;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class PmultiPackageImpl extends EPackageImpl implements PmultiPackage {
	/**
	 * Each classifier field stays null until createPackageContents assigns it. Until then the
	 * class getters return null, and every feature getter, which dereferences its field, throws
	 * NullPointerException. This field holds the root program class, which has four own features
	 * (three references and one String attribute) and the framework PObject as its only supertype.
	 */
	private EClass pasMultiProgramEClass = null;

	/**
	 * Created with ID 1. It declares no features of its own, inherits everything from
	 * AbstractBlock and adds one operation, hasErrors, that returns a boolean.
	 */
	private EClass aspectBlockEClass = null;

	/**
	 * Has one own reference back to the program. It is required (1..1) but not a containment, so
	 * the container refers to the program without owning it.
	 */
	private EClass componentBlockTypesContainerEClass = null;

	/**
	 * Has IMBlock and the framework IProfileLinker as supertypes, in that order. It has four own
	 * features: three references created first and one String attribute created last, which is why
	 * its getters read the attribute at index 3.
	 */
	private EClass componentBlockTypeEClass = null;

	/**
	 * Adds a single derived reference to AbstractBlock and IProfileLinker. That reference is
	 * transient and volatile, so a saved model never holds a value for it.
	 */
	private EClass compoundBlockEClass = null;

	/**
	 * Holds the list of page definitions, a required link to the program and an int counter. None
	 * of its references is a containment, so page definitions listed here must be contained
	 * somewhere else to be saved.
	 */
	private EClass programsContainerEClass = null;

	/**
	 * Has the framework PVersionObject and the interface model's IMAbstractExecution as
	 * supertypes. Its one own attribute is a boolean whose default literal is "false".
	 */
	private EClass pageDefinitionTypeEClass = null;

	/**
	 * Owns its page and its PageDefinitionType through containment references, and only refers to
	 * the copied page and to the programs container.
	 */
	private EClass pageDefinitionEClass = null;

	/**
	 * The largest class here, with sixteen own features created with IDs 11 to 26, so getter index
	 * = ID − 11. For example, getPage_Connections reads index 8, the reference created with 19.
	 * Page also declares about three dozen operations, all metadata only.
	 */
	private EClass pageEClass = null;
	/**
	 * These twelve fields, ending at typeOutputInterfaceEClass, are created first in
	 * createPackageContents and use named ID constants from PmultiPackage instead of literal
	 * numbers. They therefore come before all other classifiers in the package's classifier list.
	 */
	private EClass actuatorBlockEClass = null;
	private EClass aspectBlockTypeEClass = null;
	private EClass aspectBlockTypesContainerEClass = null;
	/**
	 * Has three supertypes: the framework PVersionObject, IMExecution and the deployment
	 * ITaskBasedDeployableUnit. Its eight own features mix two containment lists of interface
	 * instances with plain parent, child and block links.
	 */
	private EClass blockInstanceEClass = null;
	/**
	 * Combines PObject and the interface model's IMVariable. Its sub-instance list contains
	 * objects of this same class, so instances form a tree through containment.
	 */
	private EClass blockInterfaceInstanceEClass = null;
	private EClass blockInterfaceInstanceExtensionEClass = null;
	private EClass buildResourcesContainerEClass = null;
	/**
	 * Refers to one BlockInstance without owning it. It is the supertype of the deploy-tree class
	 * below, which inherits this reference and adds a task.
	 */
	private EClass navigatorBlockInstanceEClass = null;
	private EClass deployTreeBlockInstanceEClass = null;
	private EClass instancesContainerEClass = null;
	private EClass typeInputInterfaceEClass = null;
	private EClass typeOutputInterfaceEClass = null;

	/**
	 * Abstract base of the function-block container and the ladder container. Its two references
	 * were created with IDs 0 and 1, and both subclasses number their own feature 2.
	 */
	private EClass abstractContainerEClass = null;

	/**
	 * Holds integer x and y coordinates with no default literal. It also declares a String-based
	 * setter operation, setPostion, and getString; both are metadata only.
	 */
	private EClass gridPositionEClass = null;

	/**
	 * Adds a required, transient, volatile GridPosition containment to AbstractContainer. The
	 * position is not saved with the container.
	 */
	private EClass functionBlockContainerEClass = null;

	/**
	 * Input and output containers add nothing of their own. Both get a row through LadderContainer
	 * and a block and page through AbstractContainer.
	 */
	private EClass inputContainerEClass = null;

	private EClass outputContainerEClass = null;

	/**
	 * Central block class. It inherits from IMBlock and then IBlockParams and declares seventeen
	 * own features (created with IDs 21 to 37), which the getters read at positions 0 to 16. Most
	 * concrete block classes here, including the ladder subclasses, inherit from it.
	 */
	private EClass abstractBlockEClass = null;

	private EClass functionBlockEClass = null;

	private EClass sensorBlockEClass = null;

	/**
	 * Inherits from AbstractLadderBlock. It adds a String device id and a required containment of
	 * one OutputInterface; OutputMulti mirrors this with an InputInterface.
	 */
	private EClass inputMultiEClass = null;

	private EClass outputMultiEClass = null;

	/**
	 * Abstract base of all interfaces. It has eight own features created with IDs 21 to 28, and
	 * its input and output subclasses each add one reference created with 29.
	 */
	private EClass blockInterfaceEClass = null;

	private EClass inputInterfaceEClass = null;

	private EClass outputInterfaceEClass = null;

	/**
	 * Has no supertypes. Its six own features were created with IDs 0 to 5, so each getter's index
	 * equals the ID. Only left, right, page and name are stored; the two interface references are
	 * derived.
	 */
	private EClass connectionEClass = null;

	/**
	 * Abstract class with PVersionObject and IMExecutionType as supertypes. Its one own reference,
	 * created with 19, contains the block's interfaces.
	 */
	private EClass imBlockEClass = null;

	private EClass imBlockInterfaceEClass = null;

	private EClass abstractLadderBlockEClass = null;

	private EClass multiTypeEClass = null;

	/**
	 * Abstract class with MultiType (one feature, 0) and IBlockParams (four features, 0 to 3) as
	 * supertypes. Its seven own features were created with IDs 5 to 11, which follow those five.
	 */
	private EClass blockTypeEClass = null;

	/**
	 * An interface in the metamodel (IS_INTERFACE). It declares five operations with no type and
	 * no parameters, so each is void with no arguments in the metamodel.
	 */
	private EClass typesContainerEClass = null;

	private EClass logicBlockTypeEClass = null;

	/**
	 * Has eight own attributes created with IDs 0 to 7. ParameterPoint, ArrayDescription,
	 * ValidDescriptor and DDTInterfaceDescription extend it, and the last three number their own
	 * features from 8.
	 */
	private EClass interfaceDescriptionEClass = null;

	/**
	 * Interface class mixed into both AbstractBlock and BlockType. Its four containment lists of
	 * descriptors become inherited features of both.
	 */
	private EClass iBlockParamsEClass = null;

	private EClass parameterPointEClass = null;

	private EClass pilzBlockTypeEClass = null;

	private EClass dynamicBlockTypeEClass = null;

	private EClass iec1131BlockTypeEClass = null;

	private EClass functionBlockTypeEClass = null;

	private EClass functionTypeEClass = null;

	private EClass iAddressEClass = null;

	private EClass cbTypeEClass = null;

	private EClass missingInterfaceEClass = null;

	private EClass arrayDescriptionEClass = null;

	private EClass ladderContainerEClass = null;

	/**
	 * Map-entry class: instance class Map.Entry, value created before key. Because of that shape,
	 * the Page references typed by it behave as maps keyed by Integer.
	 */
	private EClass eIntegerToAbstractBlockMapEClass = null;

	/**
	 * Map-entry class with String keys and AbstractBlock values. Page uses it for its
	 * blockPositionMap.
	 */
	private EClass stringToAbstractBlockMapEClass = null;

	private EClass genericBlockTypeEClass = null;

	private EClass validInputInterfaceEClass = null;

	private EClass validOutputInterfaceEClass = null;

	/**
	 * Extends InterfaceDescription and adds a required, non-containment extendsFrom link to
	 * another InterfaceDescription.
	 */
	private EClass validDescriptorEClass = null;

	/**
	 * Interface class with a required extendsFrom link to a BlockInterface. The valid input and
	 * output interface classes combine it with InputInterface and OutputInterface.
	 */
	private EClass validInterfaceEClass = null;

	private EClass variableHolderEClass = null;

	private EClass extensionVariableHolderEClass = null;

	private EClass ddtInterfaceDescriptionEClass = null;

	/**
	 * Element of a DDTDefinition. It has a required name and a required data type string, and an
	 * inError flag that defaults to false.
	 */
	private EClass ddtSubElementEClass = null;

	/**
	 * Lists its sub-elements without containing them, and carries an optional DDTType enum value
	 * and an optional name.
	 */
	private EClass ddtDefinitionEClass = null;

	/**
	 * Contained by Page. It records who protected the page, a ProtectionStatus enum value and a
	 * date, all optional.
	 */
	private EClass multiProtectionPropertyEClass = null;

	/**
	 * The five enum fields are created after all classes, with IDs 56 to 60. Their literals are
	 * added in initializePackageContents from the matching Java enum constants.
	 */
	private EEnum interfaceCategoryEEnum = null;

	private EEnum logicBlockEEnum = null;

	private EEnum libraryBlockEEnum = null;

	private EEnum ddtTypeEEnum = null;

	private EEnum protectionStatusEEnum = null;

	/**
	 * Data type created with ID 61 and bound to java.lang.Exception, not serializable.
	 * Page.addBlock declares it as the exception that operation can raise.
	 */
	private EDataType positionInUseExceptionEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private PmultiPackageImpl() {
		// Passes the namespace URI and the model factory to EPackageImpl, so the factory is
		// attached from the start. The constructor is private, so the only way to get an instance
		// is init().
		super("http:///com/dravera/pas/pmulti.ecore", PmultiFactory.eINSTANCE);
	}

	/**
	 * Static and never reset, so the build in init() runs at most once per loaded class, even if
	 * the registry entry is later removed.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package object and builds it on the first call. On a later call init
	 * skips all work and returns whatever the global registry holds for the namespace URI. On the
	 * first call, an existing registry entry is reused only if it is already a PmultiPackageImpl;
	 * anything else, such as a lazy descriptor, is replaced by a new instance that the final put
	 * overwrites.
	 */
	public static PmultiPackage init() {
		if (isInited)
			return (PmultiPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dravera/pas/pmulti.ecore");

		// Obtain or create and register package
		Object registeredPmultiPackage = EPackage.Registry.INSTANCE
				.get("http:///com/dravera/pas/pmulti.ecore");
		// If the registry already holds a finished PmultiPackageImpl, the create and initialize
		// calls below return at once, because that object's own flags are already true.
		PmultiPackageImpl thePmultiPackage = registeredPmultiPackage instanceof PmultiPackageImpl
				? (PmultiPackageImpl) registeredPmultiPackage : new PmultiPackageImpl();

		// The flag is set before the dependent packages load. If loading one of them calls init()
		// again, that nested call returns early instead of building a second package. The registry
		// may not hold this package yet at that point, because it is only put there at the end.
		isInited = true;

		// Obtain or create and register interdependencies
		EcorePackage.eINSTANCE.eClass();
		// Touching each eINSTANCE loads these packages now. initializePackageContents later
		// fetches three of them from the global registry by namespace URI, casts the result and
		// dereferences it with no null check, so they have to be loaded first.
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		DeploymentPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePmultiPackage.createPackageContents();

		// Initialize created meta-data
		thePmultiPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put(thePmultiPackage, new EValidator.Descriptor() {
			// The descriptor defers the validator: EMF asks it for the validator only when
			// validation is run, and it hands back the one shared PmultiValidator instance each
			// time.
			@Override
			public EValidator getEValidator() {
				return PmultiValidator.INSTANCE;
			}
		});

		// Mark meta-data to indicate it can't be changed
		thePmultiPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/dravera/pas/pmulti.ecore", thePmultiPackage);
		// The package is registered only after it is frozen. Any registry lookup after this line
		// sees a complete package whose metadata can no longer change.
		return thePmultiPackage;
	}

	@Override
	public EClass getPasMultiProgram() {
		return pasMultiProgramEClass;
	}

	/**
	 * Index 0 is the first feature createPackageContents adds to the program class, the reference
	 * created with 6. initializePackageContents types it as ComponentBlockTypesContainer, exactly
	 * one, non-containment, with proxies resolved.
	 */
	@Override
	public EReference getPasMultiProgram_ComponentBlockTypesContainer() {
		return (EReference) pasMultiProgramEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the reference created with 7, typed ProgramsContainer and required exactly once.
	 * Like index 0, it is not a containment.
	 */
	@Override
	public EReference getPasMultiProgram_ProgramsContainer() {
		return (EReference) pasMultiProgramEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is the only attribute of the program class, created with 8. It is an optional String
	 * named MultiCrcForLastBuild, with no default literal.
	 */
	@Override
	public EAttribute getPasMultiProgram_MultiCrcForLastBuild() {
		return (EAttribute) pasMultiProgramEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is the reference created with 9. It is optional (0..1), unlike the two container
	 * references at indices 0 and 1, which are required.
	 */
	public EReference getPasMultiProgram_AspectBlockTypesContainer() {
		return (EReference) pasMultiProgramEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getAspectBlock() {
		return aspectBlockEClass;
	}

	@Override
	public EClass getComponentBlockTypesContainer() {
		return componentBlockTypesContainerEClass;
	}

	/**
	 * Index 0 is the container's only feature, the reference created with 6. It is required and
	 * points back to the program without owning it.
	 */
	@Override
	public EReference getComponentBlockTypesContainer_PasMultiProgram() {
		return (EReference) componentBlockTypesContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getComponentBlockType() {
		return componentBlockTypeEClass;
	}

	/**
	 * Index 0 is the reference created with 18: a list of CompoundBlocks (upper bound −1) that is
	 * transient, volatile and derived. It is computed on access and never saved.
	 */
	@Override
	public EReference getComponentBlockType_ComponentBlocks() {
		return (EReference) componentBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the reference created with 19. It is an optional, non-containment link to the
	 * PageDefinition this type wraps.
	 */
	@Override
	public EReference getComponentBlockType_WrappedObject() {
		return (EReference) componentBlockTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * This getter reads index 3 even though it is declared before the index 2 getter. The
	 * attribute was created last, with 21, after the three references, so its position follows
	 * creation order, not getter order.
	 */
	@Override
	public EAttribute getComponentBlockType_ParameterValue() {
		return (EAttribute) componentBlockTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 2 is the reference created with 20, a containment list of BlockInterfaces. Under EMF
	 * containment, adding an interface here removes it from any other container it had.
	 */
	@Override
	public EReference getComponentBlockType_CbTypeInterfaces() {
		return (EReference) componentBlockTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCompoundBlock() {
		return compoundBlockEClass;
	}

	/**
	 * Index 0 is the reference created with 39. It is derived, transient and volatile, typed
	 * ComponentBlockType, and resolves proxies.
	 */
	@Override
	public EReference getCompoundBlock_CbType() {
		return (EReference) compoundBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getProgramsContainer() {
		return programsContainerEClass;
	}

	/**
	 * Index 0 is the reference created with 11, a non-containment list of PageDefinitions with
	 * proxies resolved.
	 */
	@Override
	public EReference getProgramsContainer_PageDefinitions() {
		return (EReference) programsContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the reference created with 12. It is required and points to the program;
	 * initializePackageContents gives it no opposite, so it is set independently of the program's
	 * own link.
	 */
	@Override
	public EReference getProgramsContainer_PasMultiProgram() {
		return (EReference) programsContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is the int attribute created with 13. It has no default literal and is the only
	 * feature of this class marked unordered.
	 */
	@Override
	public EAttribute getProgramsContainer_LastSymbolicIONum() {
		return (EAttribute) programsContainerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPageDefinitionType() {
		return pageDefinitionTypeEClass;
	}

	/**
	 * Index 0 is the boolean attribute created with 17, whose default literal is "false". The
	 * AspectBlockType attribute with the same name has no default literal.
	 */
	@Override
	public EAttribute getPageDefinitionType_ExecToExecDiagnosticExists() {
		return (EAttribute) pageDefinitionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPageDefinition() {
		return pageDefinitionEClass;
	}

	/**
	 * Index 0 is the reference created with 17 to a Page. It is transient, so it is never saved,
	 * and it is not a containment, so the page it names must be owned elsewhere.
	 */
	@Override
	public EReference getPageDefinition_CopiedPage() {
		return (EReference) pageDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the reference created with 18. It is a containment and does not resolve proxies,
	 * so the PageDefinition owns its Page and a saved Page sits inside it.
	 */
	@Override
	public EReference getPageDefinition_Page() {
		return (EReference) pageDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is the optional, non-containment reference created with 19, back to the programs
	 * container. It is not declared as the opposite of the container's pageDefinitions list.
	 */
	@Override
	public EReference getPageDefinition_ProgramsContainer() {
		return (EReference) pageDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is the reference created with 20. It is a required containment of exactly one
	 * PageDefinitionType.
	 */
	@Override
	public EReference getPageDefinition_PageDefinitionType() {
		return (EReference) pageDefinitionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getActuatorBlock() {
		return actuatorBlockEClass;
	}

	public EClass getAspectBlockType() {
		return aspectBlockTypeEClass;
	}

	/**
	 * Index 0 is the first of six features added under the named constants, a non-containment list
	 * of AspectBlocks.
	 */
	public EReference getAspectBlockType_AspectBlocks() {
		return (EReference) aspectBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is a containment list of BlockInterfaces, the aspect-type counterpart of
	 * ComponentBlockType's cbTypeInterfaces.
	 */
	public EReference getAspectBlockType_AbTypeInterfaces() {
		return (EReference) aspectBlockTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is an optional String attribute. Here the attribute sits between references, unlike
	 * in ComponentBlockType, because it was created third.
	 */
	public EAttribute getAspectBlockType_ParameterValue() {
		return (EAttribute) aspectBlockTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is an optional, non-containment link to any object of the framework PObject class.
	 */
	public EReference getAspectBlockType_DomainObject() {
		return (EReference) aspectBlockTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 is an optional boolean with no default literal.
	 */
	public EAttribute getAspectBlockType_ErrorFree() {
		return (EAttribute) aspectBlockTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 is the boolean with the same name as PageDefinitionType's index 0 attribute. Unlike
	 * that one, it has no "false" default literal.
	 */
	public EAttribute getAspectBlockType_ExecToExecDiagnosticExists() {
		return (EAttribute) aspectBlockTypeEClass.getEStructuralFeatures().get(5);
	}

	public EClass getAspectBlockTypesContainer() {
		return aspectBlockTypesContainerEClass;
	}

	/**
	 * Index 0 links back to the program. It is optional (0..1), whereas the component-types
	 * container's link to the program is required.
	 */
	public EReference getAspectBlockTypesContainer_PasMultiProgram() {
		return (EReference) aspectBlockTypesContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBlockInstance() {
		return blockInstanceEClass;
	}

	/**
	 * Index 0 is a single parent link. It is declared with no opposite, so setting it does not add
	 * this instance to the parent's childInstances at index 1.
	 */
	public EReference getBlockInstance_ParentInstance() {
		return (EReference) blockInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is a non-containment list of child instances. Children are therefore owned
	 * elsewhere, for example by InstancesContainer.instances.
	 */
	public EReference getBlockInstance_ChildInstances() {
		return (EReference) blockInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is a containment list of BlockInterfaceInstances. An interface instance has one
	 * container, so adding it here moves it out of deepInterfaceInstances (index 5) or any other
	 * owner.
	 */
	public EReference getBlockInstance_InterfaceInstances() {
		return (EReference) blockInstanceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is an optional boolean attribute with no default literal.
	 */
	public EAttribute getBlockInstance_OverridingTask() {
		return (EAttribute) blockInstanceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 is a non-containment link to the AbstractBlock this instance is based on, with
	 * proxies resolved.
	 */
	public EReference getBlockInstance_AbstractBlock() {
		return (EReference) blockInstanceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 is a second containment list with the same element type as index 2. One interface
	 * instance can sit in only one of the two lists at a time.
	 */
	public EReference getBlockInstance_DeepInterfaceInstances() {
		return (EReference) blockInstanceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6 is typed String, not int, so sequence values are saved and compared as text.
	 */
	public EAttribute getBlockInstance_ExecutionSeqNum() {
		return (EAttribute) blockInstanceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 is the last BlockInstance feature, an optional boolean.
	 */
	public EAttribute getBlockInstance_EndBlock() {
		return (EAttribute) blockInstanceEClass.getEStructuralFeatures().get(7);
	}

	public EClass getBlockInterfaceInstance() {
		return blockInterfaceInstanceEClass;
	}

	/**
	 * Index 0 is a String attribute whose metamodel name is spelled "parametervalue" in lower
	 * case. That spelling is the name used in saved models.
	 */
	public EAttribute getBlockInterfaceInstance_Parametervalue() {
		return (EAttribute) blockInterfaceInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is an optional, non-containment link to the BlockInterface this instance represents.
	 */
	public EReference getBlockInterfaceInstance_BlockInterface() {
		return (EReference) blockInterfaceInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is an optional String attribute.
	 */
	public EAttribute getBlockInterfaceInstance_ParamName() {
		return (EAttribute) blockInterfaceInstanceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 contains instances of this same class, so nested interface instances form a
	 * containment tree below one root.
	 */
	public EReference getBlockInterfaceInstance_SubInterfaceInstances() {
		return (EReference) blockInterfaceInstanceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 is an optional String attribute that goes with the sub-instances at index 3.
	 */
	public EAttribute getBlockInterfaceInstance_StructNameForSubInstances() {
		return (EAttribute) blockInterfaceInstanceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Indices 5 and 6 are the two optional boolean attributes of this class. Neither has a default
	 * literal.
	 */
	public EAttribute getBlockInterfaceInstance_IsLookBackBreak() {
		return (EAttribute) blockInterfaceInstanceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getBlockInterfaceInstance_IsInterResource() {
		return (EAttribute) blockInterfaceInstanceEClass.getEStructuralFeatures().get(6);
	}

	public EClass getBlockInterfaceInstanceExtension() {
		return blockInterfaceInstanceExtensionEClass;
	}

	public EClass getBuildResourcesContainer() {
		return buildResourcesContainerEClass;
	}

	/**
	 * Index 0 is the class's only feature: an optional, non-containment link back to the program.
	 */
	public EReference getBuildResourcesContainer_PasMultiProgram() {
		return (EReference) buildResourcesContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNavigatorBlockInstance() {
		return navigatorBlockInstanceEClass;
	}

	/**
	 * Index 0 is the only own feature. The deploy-tree subclass inherits it ahead of its own task
	 * reference.
	 */
	public EReference getNavigatorBlockInstance_BlockInstance() {
		return (EReference) navigatorBlockInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDeployTreeBlockInstance() {
		return deployTreeBlockInstanceEClass;
	}

	/**
	 * Index 0 is the subclass's own reference, typed by the deployment package's Task class. It is
	 * optional and not a containment.
	 */
	public EReference getDeployTreeBlockInstance_Task() {
		return (EReference) deployTreeBlockInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getInstancesContainer() {
		return instancesContainerEClass;
	}

	/**
	 * Index 0 is a containment list of BlockInstances. It is the only containment owner of
	 * BlockInstance declared in this package.
	 */
	public EReference getInstancesContainer_Instances() {
		return (EReference) instancesContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTypeInputInterface() {
		return typeInputInterfaceEClass;
	}

	/**
	 * Index 0 is an optional, non-containment link to the interface model's IMVariableType.
	 * TypeOutputInterface declares the same kind of link at its index 0.
	 */
	public EReference getTypeInputInterface_DomainObject() {
		return (EReference) typeInputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTypeOutputInterface() {
		return typeOutputInterfaceEClass;
	}

	public EReference getTypeOutputInterface_DomainObject() {
		return (EReference) typeOutputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPage() {
		return pageEClass;
	}

	@Override
	public EAttribute getPage_Rows() {
		// Index 0 is the int attribute created with 11, default literal "24". Worked example:
		// position = creation ID − 11, so 11 − 11 = 0.
		return (EAttribute) pageEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPage_Columns() {
		// Index 1 is the int attribute created with 12, default literal "6".
		return (EAttribute) pageEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPage_Zoom() {
		// Index 2 is a double attribute created with 13. It is transient, so its value is dropped
		// on save and a reloaded page starts again from its default literal.
		return (EAttribute) pageEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPage_WidthBetweenColumns() {
		// Index 3 is the int attribute created with 14, default literal "30".
		return (EAttribute) pageEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getPage_CbType() {
		// Index 4 is the first Page reference (created with 15). It is an optional,
		// non-containment link to a ComponentBlockType.
		return (EReference) pageEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getPage_FunctionBlockContainers() {
		// Indices 5 to 7 are three transient, non-containment lists of containers that do not
		// resolve proxies. They are never saved, so they have to be rebuilt after loading.
		return (EReference) pageEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getPage_InputContainers() {
		return (EReference) pageEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getPage_OutputContainers() {
		return (EReference) pageEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getPage_Connections() {
		// Index 8 is a containment list of Connections paired with Connection.page as its
		// opposite. Adding a connection here ties its page to this page.
		return (EReference) pageEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getPage_BlockPositionMap() {
		// Index 9 is a containment list of StringToAbstractBlockMap entries. Because that class is
		// a map entry, the list behaves as a String-keyed map, and the map owns the blocks.
		return (EReference) pageEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getPage_InputMap() {
		// Index 10 is a containment list of EIntegerToAbstractBlockMap entries, an Integer-keyed
		// map that owns its blocks. Index 11, outputMap, has the same type.
		return (EReference) pageEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getPage_OutputMap() {
		return (EReference) pageEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getPage_Ispregraduatededitor() {
		// Index 12 is a boolean attribute, created with 23, with default literal "false".
		return (EAttribute) pageEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Indices 13 and 14 are optional attributes created with 24 and 25: a String and an EDate.
	 * Neither has a default literal.
	 */
	@Override
	public EAttribute getPage_ReviewerName() {
		return (EAttribute) pageEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getPage_ReviewDate() {
		return (EAttribute) pageEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getPage_MultiProtectionProperty() {
		// Index 15 is the last Page feature. It is a containment of at most one
		// MultiProtectionProperty, so the property is saved inside the page.
		return (EReference) pageEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getAbstractContainer() {
		return abstractContainerEClass;
	}

	@Override
	public EReference getAbstractContainer_Block() {
		// Index 0 is a single block reference. It is a containment, but transient and volatile, so
		// it has no stored slot of its own and is not saved through this feature.
		return (EReference) abstractContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getAbstractContainer_Page() {
		// Index 1 is a transient link to the Page, not saved, with proxies resolved.
		return (EReference) abstractContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGridPosition() {
		return gridPositionEClass;
	}

	@Override
	public EAttribute getGridPosition_X() {
		// Index 0 is x, an unordered int with no default literal. Index 1, y, has the same
		// settings.
		return (EAttribute) gridPositionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGridPosition_Y() {
		return (EAttribute) gridPositionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getFunctionBlockContainer() {
		return functionBlockContainerEClass;
	}

	@Override
	public EReference getFunctionBlockContainer_GridPosition() {
		// Index 0 is the container's own feature. It is required (1..1) but transient and
		// volatile, so the position exists only while the model is in memory.
		return (EReference) functionBlockContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getInputContainer() {
		return inputContainerEClass;
	}

	@Override
	public EClass getOutputContainer() {
		return outputContainerEClass;
	}

	@Override
	public EClass getAbstractBlock() {
		return abstractBlockEClass;
	}

	@Override
	public EAttribute getAbstractBlock_Image() {
		// Index 0 is the String attribute created with 21. The teneo.jpa annotation added in
		// createTeneoAnnotations gives it a 4000-character column.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAbstractBlock_Implementation() {
		// Index 1 is the String attribute created with 22, which carries the same 4000-character
		// column annotation as index 0.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getAbstractBlock_InputInterfaces() {
		// Index 2 is a containment list of InputInterfaces that is transient, volatile and
		// derived. It has a cascade annotation for persistence, while EMF itself does not save it.
		return (EReference) abstractBlockEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getAbstractBlock_OutputInterfaces() {
		// Index 3 is the output counterpart of index 2, with the same flags and the same cascade
		// annotation.
		return (EReference) abstractBlockEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAbstractBlock_EquipId() {
		// Indices 4 and 5 are optional String attributes with no default literal.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAbstractBlock_LocationDescription() {
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAbstractBlock_RequiredContainers() {
		// Index 6 is an int attribute with default literal "1", so a block that never sets it
		// reads 1.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAbstractBlock_BlockType() {
		// Index 7 is an int attribute with default literal "0". It is a plain number, separate
		// from the BlockType reference at index 9.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getAbstractBlock_Parameters() {
		// Index 8 is a containment list typed by Ecore's EStringToStringMapEntry, so the block's
		// parameters behave as a saved String-to-String map.
		return (EReference) abstractBlockEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getAbstractBlock_Type() {
		// Index 9 is a required BlockType link that is transient, volatile and derived, so it is
		// never saved. The identity that is saved lives in the typeId and typeCategory attributes
		// at indices 10 and 11.
		return (EReference) abstractBlockEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAbstractBlock_TypeId() {
		// Index 10 is a required String attribute that is saved with the block.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getAbstractBlock_TypeCategory() {
		// Index 11 is the second required, saved String attribute that goes with the block's type.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getAbstractBlock_Safety() {
		// Index 12 is typed by the interface model's Safetytype data type. It is derived,
		// transient and volatile, so it is computed on access.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getAbstractBlock_Edited() {
		// Indices 13 to 15 are transient, volatile booleans that are not derived. They are set and
		// read in memory only and never saved.
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getAbstractBlock_Outputsedited() {
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getAbstractBlock_Inputsedited() {
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getAbstractBlock_Hidden() {
		// Index 16, created with 37, is the last AbstractBlock feature and the only saved boolean
		// of the block, with default literal "false".
		return (EAttribute) abstractBlockEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EClass getFunctionBlock() {
		return functionBlockEClass;
	}

	@Override
	public EClass getSensorBlock() {
		return sensorBlockEClass;
	}

	@Override
	public EClass getInputMulti() {
		return inputMultiEClass;
	}

	@Override
	public EAttribute getInputMulti_DeviceIoID() {
		// Index 0 is an unordered, optional String attribute created with 38.
		return (EAttribute) inputMultiEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getInputMulti_Output() {
		// Index 1 is the reference created with 39: a required containment of exactly one
		// OutputInterface, so each InputMulti owns its output interface.
		return (EReference) inputMultiEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getOutputMulti() {
		return outputMultiEClass;
	}

	@Override
	public EAttribute getOutputMulti_DeviceIoID() {
		// OutputMulti repeats InputMulti's layout: a String at index 0 and, at index 1, a required
		// containment of exactly one InputInterface.
		return (EAttribute) outputMultiEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getOutputMulti_Input() {
		return (EReference) outputMultiEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getBlockInterface() {
		return blockInterfaceEClass;
	}

	@Override
	public EAttribute getBlockInterface_Type() {
		// Index 0 is the interface's data type as a String, with default literal "BOOL" and marked
		// unordered.
		return (EAttribute) blockInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBlockInterface_Category() {
		// Index 1 is typed by the InterfaceCategory enum defined in this package. It has no
		// default literal, so it takes the enum's first literal.
		return (EAttribute) blockInterfaceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getBlockInterface_Negated() {
		// Index 2 is a boolean with default literal "false".
		return (EAttribute) blockInterfaceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getBlockInterface_ParameterValue() {
		// Index 3 is a String that is transient, volatile and derived, computed on access and
		// never saved.
		return (EAttribute) blockInterfaceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getBlockInterface_SubInterfaces() {
		// Index 4 contains interfaces of this same abstract class, so structured interfaces nest
		// as a containment tree.
		return (EReference) blockInterfaceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getBlockInterface_StructNameForSubInterfaces() {
		// Index 5 is an optional String attribute that goes with the sub-interfaces at index 4.
		return (EAttribute) blockInterfaceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getBlockInterface_Block() {
		// Index 6 is a required link to an AbstractBlock. It is not a containment and has no
		// opposite, so it is kept apart from the block's interface lists.
		return (EReference) blockInterfaceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getBlockInterface_LinkAddress() {
		// Index 7 is a required String attribute, created with 28.
		return (EAttribute) blockInterfaceEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getInputInterface() {
		return inputInterfaceEClass;
	}

	@Override
	public EReference getInputInterface_Connection() {
		// Index 0 is the single own feature, created with 29. It is derived, transient, volatile
		// and not changeable, so EMF's reflective eSet rejects writes to it.
		return (EReference) inputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getOutputInterface() {
		return outputInterfaceEClass;
	}

	@Override
	public EReference getOutputInterface_Connections() {
		// Index 0 is the output side's read-only, derived list of Connections. It is unordered,
		// whereas the input side holds at most one connection.
		return (EReference) outputInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConnection() {
		return connectionEClass;
	}

	@Override
	public EAttribute getConnection_Left() {
		// Indices 0 and 1 are required String attributes, both saved.
		return (EAttribute) connectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConnection_Right() {
		return (EAttribute) connectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConnection_InputInterface() {
		// Index 2 is derived, transient and volatile, typed InputInterface. It is resolved on
		// access instead of being saved.
		return (EReference) connectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getConnection_OutputInterface() {
		// Index 3 is the output-side counterpart of index 2, with the same flags.
		return (EReference) connectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getConnection_Page() {
		// Index 4 is a required reference to the owning Page. It is declared as the opposite of
		// Page.connections, so the two ends are kept consistent.
		return (EReference) connectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getConnection_Name() {
		// Index 5 is a required String attribute, saved with the connection.
		return (EAttribute) connectionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getIMBlock() {
		return imBlockEClass;
	}

	public EReference getIMBlock_BlockInterface() {
		// Index 0 is the only own IMBlock feature, created with 19: a containment list of
		// BlockInterfaces. AbstractBlock and the two block-type classes inherit it.
		return (EReference) imBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIMBlockInterface() {
		return imBlockInterfaceEClass;
	}

	@Override
	public EClass getAbstractLadderBlock() {
		return abstractLadderBlockEClass;
	}

	@Override
	public EClass getMultiType() {
		return multiTypeEClass;
	}

	@Override
	public EAttribute getMultiType_Name() {
		// Index 0 is the single required String attribute of the MultiType interface class.
		return (EAttribute) multiTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getBlockType() {
		return blockTypeEClass;
	}

	@Override
	public EAttribute getBlockType_TypeId() {
		// Index 0 is the BlockType attribute created with 5. BlockType getters read position = ID
		// − 5, for example index 2 for the typeParameters reference created with 7.
		return (EAttribute) blockTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBlockType_TypeCategory() {
		return (EAttribute) blockTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getBlockType_TypeParameters() {
		// Index 2 is a containment list of Ecore String-to-String map entries, used as the type's
		// parameter map.
		return (EReference) blockTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getBlockType_LargeIcon() {
		// Indices 3 to 5 are three required String attributes, all saved.
		return (EAttribute) blockTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getBlockType_SmallIcon() {
		return (EAttribute) blockTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getBlockType_VersionNumber() {
		return (EAttribute) blockTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getBlockType_Edited() {
		// Index 6 is a transient, volatile boolean, held in memory only, like the edited flag on
		// AbstractBlock.
		return (EAttribute) blockTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getTypesContainer() {
		return typesContainerEClass;
	}

	@Override
	public EClass getLogicBlockType() {
		return logicBlockTypeEClass;
	}

	@Override
	public EAttribute getLogicBlockType_SafetyType() {
		// Index 0 is the attribute created with 12: a required Safetytype value.
		return (EAttribute) logicBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getInterfaceDescription() {
		return interfaceDescriptionEClass;
	}

	@Override
	public EAttribute getInterfaceDescription_Name() {
		// InterfaceDescription creates its attributes with IDs 0 to 7 in getter order, so each
		// index here equals the creation ID.
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInterfaceDescription_Type() {
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getInterfaceDescription_Category() {
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getInterfaceDescription_Visible() {
		// Index 3 is a required boolean with no default literal.
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getInterfaceDescription_Negated() {
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getInterfaceDescription_SafetyType() {
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getInterfaceDescription_Value() {
		// Index 6 is the only optional attribute of InterfaceDescription; the other seven are
		// required (1..1).
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getInterfaceDescription_LinkAddress() {
		return (EAttribute) interfaceDescriptionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getIBlockParams() {
		return iBlockParamsEClass;
	}

	@Override
	public EReference getIBlockParams_InputParams() {
		// Indices 0 to 3 are four containment lists. Every class that mixes in IBlockParams
		// inherits these lists.
		return (EReference) iBlockParamsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIBlockParams_OutputParams() {
		return (EReference) iBlockParamsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getIBlockParams_InputParameterPoints() {
		// Index 2 is typed ParameterPoint, a subclass of InterfaceDescription with no features of
		// its own, so the list holds only that subclass.
		return (EReference) iBlockParamsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getIBlockParams_Diagnostics() {
		return (EReference) iBlockParamsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getParameterPoint() {
		return parameterPointEClass;
	}

	@Override
	public EClass getPilzBlockType() {
		return pilzBlockTypeEClass;
	}

	@Override
	public EAttribute getPilzBlockType_SafetyType() {
		// Index 0 of the class created with ID 33 is its required Safetytype attribute, created
		// with 12.
		return (EAttribute) pilzBlockTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDynamicBlockType() {
		return dynamicBlockTypeEClass;
	}

	@Override
	public EClass getIEC1131BlockType() {
		return iec1131BlockTypeEClass;
	}

	@Override
	public EAttribute getIEC1131BlockType_SafetyType() {
		// Index 0 of IEC1131BlockType is a required Safetytype created with 12, and index 1 is a
		// required String created with 13.
		return (EAttribute) iec1131BlockTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIEC1131BlockType_Language() {
		return (EAttribute) iec1131BlockTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getFunctionBlockType() {
		return functionBlockTypeEClass;
	}

	@Override
	public EClass getFunctionType() {
		return functionTypeEClass;
	}

	@Override
	public EClass getIAddress() {
		return iAddressEClass;
	}

	@Override
	public EClass getCBType() {
		return cbTypeEClass;
	}

	@Override
	public EClass getMissingInterface() {
		return missingInterfaceEClass;
	}

	@Override
	public EClass getArrayDescription() {
		return arrayDescriptionEClass;
	}

	@Override
	public EAttribute getArrayDescription_UpperLimit() {
		// Index 0 is the upper limit, created before the lower limit. Both are required ints
		// created with 8 and 9 after the eight inherited InterfaceDescription attributes.
		return (EAttribute) arrayDescriptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArrayDescription_LowerLimit() {
		return (EAttribute) arrayDescriptionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getArrayDescription_ArrayType() {
		// Index 2 is a required String attribute created with 10.
		return (EAttribute) arrayDescriptionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLadderContainer() {
		return ladderContainerEClass;
	}

	@Override
	public EAttribute getLadderContainer_Row() {
		// Index 0 is the ladder container's row, an int with default literal "0", created with 2
		// after AbstractContainer's two references.
		return (EAttribute) ladderContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEIntegerToAbstractBlockMap() {
		return eIntegerToAbstractBlockMapEClass;
	}

	@Override
	public EReference getEIntegerToAbstractBlockMap_Value() {
		// Index 0 is the value, not the key, because createPackageContents adds the value
		// reference first. The value is a containment of one AbstractBlock.
		return (EReference) eIntegerToAbstractBlockMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEIntegerToAbstractBlockMap_Key() {
		// Index 1 is the key, typed EIntegerObject (a boxed Integer) with default literal "0".
		return (EAttribute) eIntegerToAbstractBlockMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getStringToAbstractBlockMap() {
		return stringToAbstractBlockMapEClass;
	}

	@Override
	public EReference getStringToAbstractBlockMap_Value() {
		// Index 0 is the value reference (a containment of one AbstractBlock) and index 1 is the
		// key, in the same order as the Integer map.
		return (EReference) stringToAbstractBlockMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStringToAbstractBlockMap_Key() {
		return (EAttribute) stringToAbstractBlockMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGenericBlockType() {
		return genericBlockTypeEClass;
	}

	@Override
	public EClass getValidInputInterface() {
		return validInputInterfaceEClass;
	}

	@Override
	public EClass getValidOutputInterface() {
		return validOutputInterfaceEClass;
	}

	@Override
	public EClass getValidDescriptor() {
		return validDescriptorEClass;
	}

	@Override
	public EReference getValidDescriptor_ExtendsFrom() {
		// Index 0 is the reference created with 8. It is a required, non-containment link to
		// another InterfaceDescription.
		return (EReference) validDescriptorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getValidInterface() {
		return validInterfaceEClass;
	}

	@Override
	public EReference getValidInterface_ExtendsFrom() {
		// Index 0 is a required, non-containment link to a BlockInterface.
		return (EReference) validInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getVariableHolder() {
		return variableHolderEClass;
	}

	@Override
	public EClass getExtensionVariableHolder() {
		return extensionVariableHolderEClass;
	}

	@Override
	public EClass getDDTInterfaceDescription() {
		return ddtInterfaceDescriptionEClass;
	}

	@Override
	public EReference getDDTInterfaceDescription_DdtDefinition() {
		// Index 0 is an optional, non-containment link to a DDTDefinition with proxies resolved,
		// so one definition can be shared by many descriptions.
		return (EReference) ddtInterfaceDescriptionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDDTSubElement() {
		return ddtSubElementEClass;
	}

	@Override
	public EAttribute getDDTSubElement_Name() {
		// Indices 0 and 1 are required String attributes.
		return (EAttribute) ddtSubElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDDTSubElement_DataType() {
		return (EAttribute) ddtSubElementEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDDTSubElement_InError() {
		// Index 2 is a required boolean with default literal "false".
		return (EAttribute) ddtSubElementEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDDTDefinition() {
		return ddtDefinitionEClass;
	}

	@Override
	public EReference getDDTDefinition_SubElements() {
		// Index 0 lists sub-elements without containing them, so each DDTSubElement has to be
		// owned and saved somewhere else.
		return (EReference) ddtDefinitionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDDTDefinition_DdtType() {
		// Index 1 is typed by the DDTType enum, whose literals are STRUCT and ARRAY.
		return (EAttribute) ddtDefinitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDDTDefinition_Name() {
		return (EAttribute) ddtDefinitionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMultiProtectionProperty() {
		return multiProtectionPropertyEClass;
	}

	@Override
	public EAttribute getMultiProtectionProperty_ProtectedBy() {
		// Index 0 is an optional String attribute, index 1 a ProtectionStatus enum value and index
		// 2 an EDate.
		return (EAttribute) multiProtectionPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMultiProtectionProperty_ProtectionStatus() {
		return (EAttribute) multiProtectionPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMultiProtectionProperty_ProtectedOnDate() {
		return (EAttribute) multiProtectionPropertyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * The enum getters return fields that createPackageContents sets to EEnums with IDs 56 to 60;
	 * their literals are added in initializePackageContents.
	 */
	@Override
	public EEnum getInterfaceCategory() {
		return interfaceCategoryEEnum;
	}

	@Override
	public EEnum getLogicBlock() {
		return logicBlockEEnum;
	}

	@Override
	public EEnum getLibraryBlock() {
		return libraryBlockEEnum;
	}

	@Override
	public EEnum getDDTType() {
		return ddtTypeEEnum;
	}

	@Override
	public EEnum getProtectionStatus() {
		return protectionStatusEEnum;
	}

	/**
	 * The data type object for PositionInUseException is bound to java.lang.Exception in
	 * initializePackageContents.
	 */
	@Override
	public EDataType getPositionInUseException() {
		return positionInUseExceptionEDataType;
	}

	/**
	 * Returns the package's factory, which the constructor sets from PmultiFactory.eINSTANCE, cast
	 * to the model's own factory interface.
	 */
	@Override
	public PmultiFactory getPmultiFactory() {
		return (PmultiFactory) getEFactoryInstance();
	}

	/**
	 * Instance flag, separate from the static isInited, so a reused registered object also skips a
	 * second creation.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Guarded so that a second call leaves the existing classifier objects in place.
		// Rebuilding them would invalidate the feature positions every getter relies on.
		if (isCreated)
			return;
		// The flag is set before any work, so a call made again during creation returns at once.
		isCreated = true;

		// Classes of the newer model version
		actuatorBlockEClass = createEClass(ACTUATOR_BLOCK);

		// Six features are added in the order reference, reference, attribute, reference,
		// attribute, attribute. getAspectBlockType_ErrorFree reads position 4 because the
		// errorFree attribute is the fifth one added here.
		aspectBlockTypeEClass = createEClass(ASPECT_BLOCK_TYPE);
		createEReference(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__ASPECT_BLOCKS);
		createEReference(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__AB_TYPE_INTERFACES);
		createEAttribute(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__PARAMETER_VALUE);
		createEReference(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__DOMAIN_OBJECT);
		createEAttribute(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__ERROR_FREE);
		createEAttribute(aspectBlockTypeEClass, ASPECT_BLOCK_TYPE__EXEC_TO_EXEC_DIAGNOSTIC_EXISTS);

		// The container gets one reference, so getAspectBlockTypesContainer_PasMultiProgram reads
		// position 0.
		aspectBlockTypesContainerEClass = createEClass(ASPECT_BLOCK_TYPES_CONTAINER);
		createEReference(aspectBlockTypesContainerEClass, ASPECT_BLOCK_TYPES_CONTAINER__PAS_MULTI_PROGRAM);

		// Eight features, three references then an attribute then two references then two
		// attributes. This mixed order is the order the BlockInstance getters read by position,
		// from 0 to 7.
		blockInstanceEClass = createEClass(BLOCK_INSTANCE);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__PARENT_INSTANCE);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__CHILD_INSTANCES);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__INTERFACE_INSTANCES);
		createEAttribute(blockInstanceEClass, BLOCK_INSTANCE__OVERRIDING_TASK);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__ABSTRACT_BLOCK);
		createEReference(blockInstanceEClass, BLOCK_INSTANCE__DEEP_INTERFACE_INSTANCES);
		createEAttribute(blockInstanceEClass, BLOCK_INSTANCE__EXECUTION_SEQ_NUM);
		createEAttribute(blockInstanceEClass, BLOCK_INSTANCE__END_BLOCK);

		// Seven features; the attribute added first is what
		// getBlockInterfaceInstance_Parametervalue reads at position 0.
		blockInterfaceInstanceEClass = createEClass(BLOCK_INTERFACE_INSTANCE);
		createEAttribute(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE);
		createEReference(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE);
		createEAttribute(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__PARAM_NAME);
		createEReference(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__SUB_INTERFACE_INSTANCES);
		createEAttribute(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__STRUCT_NAME_FOR_SUB_INSTANCES);
		createEAttribute(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__IS_LOOK_BACK_BREAK);
		createEAttribute(blockInterfaceInstanceEClass, BLOCK_INTERFACE_INSTANCE__IS_INTER_RESOURCE);

		// The extension class gets no features of its own; everything it has comes from its two
		// supertypes, set in initializePackageContents.
		blockInterfaceInstanceExtensionEClass = createEClass(BLOCK_INTERFACE_INSTANCE_EXTENSION);

		// The five classes from here on each get exactly one reference, so each of their getters
		// reads position 0.
		buildResourcesContainerEClass = createEClass(BUILD_RESOURCES_CONTAINER);
		createEReference(buildResourcesContainerEClass, BUILD_RESOURCES_CONTAINER__PAS_MULTI_PROGRAM);

		navigatorBlockInstanceEClass = createEClass(NAVIGATOR_BLOCK_INSTANCE);
		createEReference(navigatorBlockInstanceEClass, NAVIGATOR_BLOCK_INSTANCE__BLOCK_INSTANCE);

		// Only the task reference is added here, so the reference inherited from
		// NavigatorBlockInstance is not part of this class's own feature list.
		deployTreeBlockInstanceEClass = createEClass(DEPLOY_TREE_BLOCK_INSTANCE);
		createEReference(deployTreeBlockInstanceEClass, DEPLOY_TREE_BLOCK_INSTANCE__TASK);

		instancesContainerEClass = createEClass(INSTANCES_CONTAINER);
		createEReference(instancesContainerEClass, INSTANCES_CONTAINER__INSTANCES);

		// The input and output type interfaces each get one domain-object reference of their own.
		typeInputInterfaceEClass = createEClass(TYPE_INPUT_INTERFACE);
		createEReference(typeInputInterfaceEClass, TYPE_INPUT_INTERFACE__DOMAIN_OBJECT);

		typeOutputInterfaceEClass = createEClass(TYPE_OUTPUT_INTERFACE);
		createEReference(typeOutputInterfaceEClass, TYPE_OUTPUT_INTERFACE__DOMAIN_OBJECT);

		// Create classes and their features
		pasMultiProgramEClass = createEClass(0);
		// From here on classifiers and features are created with literal numbers. The number
		// passed to each create call is the ID the feature is created with. The getters, however,
		// use the feature's position in this sequence, so inserting a call shifts every later
		// getter of that class.
		createEReference(pasMultiProgramEClass, 6);
		createEReference(pasMultiProgramEClass, 7);
		createEAttribute(pasMultiProgramEClass, 8);
		createEReference(pasMultiProgramEClass, 9);

		// AspectBlock gets no create calls for features.
		aspectBlockEClass = createEClass(1);

		// Its single reference is created with 6, the same number used for the program class's
		// first reference. The numbers are only compared within one class.
		componentBlockTypesContainerEClass = createEClass(2);
		createEReference(componentBlockTypesContainerEClass, 6);

		// Three references are created before the attribute, which puts the attribute at position
		// 3.
		componentBlockTypeEClass = createEClass(3);
		createEReference(componentBlockTypeEClass, 18);
		createEReference(componentBlockTypeEClass, 19);
		createEReference(componentBlockTypeEClass, 20);
		createEAttribute(componentBlockTypeEClass, 21);

		// One reference, created with 39.
		compoundBlockEClass = createEClass(4);
		createEReference(compoundBlockEClass, 39);

		// Two references, then an int attribute, at positions 0 to 2.
		programsContainerEClass = createEClass(5);
		createEReference(programsContainerEClass, 11);
		createEReference(programsContainerEClass, 12);
		createEAttribute(programsContainerEClass, 13);

		// One attribute created with 17. The PageDefinition class below also starts its own
		// numbers at 17.
		pageDefinitionTypeEClass = createEClass(6);
		createEAttribute(pageDefinitionTypeEClass, 17);

		// Four references created with 17 to 20, read at positions 0 to 3.
		pageDefinitionEClass = createEClass(7);
		createEReference(pageDefinitionEClass, 17);
		createEReference(pageDefinitionEClass, 18);
		createEReference(pageDefinitionEClass, 19);
		createEReference(pageDefinitionEClass, 20);

		// Four attributes, then eight references, three attributes and one reference (IDs 11 to
		// 26). Worked example: the multiProtectionProperty reference created with 26 is the
		// sixteenth add, position 15.
		pageEClass = createEClass(8);
		createEAttribute(pageEClass, 11);
		createEAttribute(pageEClass, 12);
		createEAttribute(pageEClass, 13);
		createEAttribute(pageEClass, 14);
		createEReference(pageEClass, 15);
		createEReference(pageEClass, 16);
		createEReference(pageEClass, 17);
		createEReference(pageEClass, 18);
		createEReference(pageEClass, 19);
		createEReference(pageEClass, 20);
		createEReference(pageEClass, 21);
		createEReference(pageEClass, 22);
		createEAttribute(pageEClass, 23);
		createEAttribute(pageEClass, 24);
		createEAttribute(pageEClass, 25);
		createEReference(pageEClass, 26);

		// Two references created with 0 and 1. The subclasses below continue with 2.
		abstractContainerEClass = createEClass(9);
		createEReference(abstractContainerEClass, 0);
		createEReference(abstractContainerEClass, 1);

		// Two attributes, x and y, at positions 0 and 1.
		gridPositionEClass = createEClass(10);
		createEAttribute(gridPositionEClass, 0);
		createEAttribute(gridPositionEClass, 1);

		// One reference created with 2, after the two that AbstractContainer was given.
		functionBlockContainerEClass = createEClass(11);
		createEReference(functionBlockContainerEClass, 2);

		// No features are created for the input and output containers.
		inputContainerEClass = createEClass(12);

		outputContainerEClass = createEClass(13);

		// AbstractBlock's own features take IDs 24 to 40 at runtime (EMF numbers them in the order of
		// the class's inherited and own features), seventeen features. The getters read them at
		// indices 0 to 16, so hidden is index 16.
		abstractBlockEClass = createEClass(14);
		// Seventeen features created with 21 to 37, in the order the AbstractBlock getters read
		// them. For example, the reference created with 30 is the tenth add, position 9, the
		// derived type reference.
		createEAttribute(abstractBlockEClass, 21);
		createEAttribute(abstractBlockEClass, 22);
		createEReference(abstractBlockEClass, 23);
		createEReference(abstractBlockEClass, 24);
		createEAttribute(abstractBlockEClass, 25);
		createEAttribute(abstractBlockEClass, 26);
		createEAttribute(abstractBlockEClass, 27);
		createEAttribute(abstractBlockEClass, 28);
		createEReference(abstractBlockEClass, 29);
		createEReference(abstractBlockEClass, 30);
		createEAttribute(abstractBlockEClass, 31);
		createEAttribute(abstractBlockEClass, 32);
		createEAttribute(abstractBlockEClass, 33);
		createEAttribute(abstractBlockEClass, 34);
		createEAttribute(abstractBlockEClass, 35);
		createEAttribute(abstractBlockEClass, 36);
		createEAttribute(abstractBlockEClass, 37);

		// FunctionBlock and SensorBlock are created with no features.
		functionBlockEClass = createEClass(15);

		sensorBlockEClass = createEClass(16);

		// InputMulti reaches AbstractBlock through AbstractLadderBlock, which adds no features of
		// its own. AbstractBlock's last ID is 40, so InputMulti's own IDs start at 41. OutputMulti
		// below starts at 41 for the same reason.
		inputMultiEClass = createEClass(17);
		// One attribute and one reference created with 38 and 39, the two numbers after
		// AbstractBlock's last, 37.
		createEAttribute(inputMultiEClass, 38);
		createEReference(inputMultiEClass, 39);

		// OutputMulti uses the same numbers as InputMulti, 38 and 39, for the same
		// attribute-then-reference layout.
		outputMultiEClass = createEClass(18);
		createEAttribute(outputMultiEClass, 38);
		createEReference(outputMultiEClass, 39);

		blockInterfaceEClass = createEClass(19);
		// BlockInterface's own features are IDs 22 to 29 at runtime. InputInterface and
		// OutputInterface inherit all of them, so their single own reference is ID 30.
		createEAttribute(blockInterfaceEClass, 21);
		// The second to fourth attributes, then a reference, an attribute, a reference and an
		// attribute. The reference at position 6 is the block link.
		createEAttribute(blockInterfaceEClass, 22);
		createEAttribute(blockInterfaceEClass, 23);
		createEAttribute(blockInterfaceEClass, 24);
		createEReference(blockInterfaceEClass, 25);
		createEAttribute(blockInterfaceEClass, 26);
		createEReference(blockInterfaceEClass, 27);
		createEAttribute(blockInterfaceEClass, 28);

		// One reference created with 29, the number after BlockInterface's last, 28.
		inputInterfaceEClass = createEClass(20);
		createEReference(inputInterfaceEClass, 29);

		// The output interface mirrors the input interface with its own reference, also created
		// with 29.
		outputInterfaceEClass = createEClass(21);
		createEReference(outputInterfaceEClass, 29);

		// Six features created with 0 to 5: two attributes, three references, then the name
		// attribute.
		connectionEClass = createEClass(22);
		createEAttribute(connectionEClass, 0);
		createEAttribute(connectionEClass, 1);
		createEReference(connectionEClass, 2);
		createEReference(connectionEClass, 3);
		createEReference(connectionEClass, 4);
		createEAttribute(connectionEClass, 5);

		// One reference created with 19; AbstractBlock inherits it.
		imBlockEClass = createEClass(23);
		createEReference(imBlockEClass, 19);

		// IMBlockInterface and AbstractLadderBlock get no features of their own.
		imBlockInterfaceEClass = createEClass(24);

		abstractLadderBlockEClass = createEClass(25);

		// One attribute created with 0.
		multiTypeEClass = createEClass(26);
		createEAttribute(multiTypeEClass, 0);

		// Seven features created with 5 to 11, after the five contributed by its MultiType and
		// IBlockParams supertypes (0, and 0 to 3).
		blockTypeEClass = createEClass(27);
		createEAttribute(blockTypeEClass, 5);
		createEAttribute(blockTypeEClass, 6);
		createEReference(blockTypeEClass, 7);
		createEAttribute(blockTypeEClass, 8);
		createEAttribute(blockTypeEClass, 9);
		createEAttribute(blockTypeEClass, 10);
		createEAttribute(blockTypeEClass, 11);

		// TypesContainer gets no features; only operations are added to it later.
		typesContainerEClass = createEClass(28);

		// One attribute created with 12, the number after BlockType's last, 11.
		logicBlockTypeEClass = createEClass(29);
		createEAttribute(logicBlockTypeEClass, 12);

		// Eight attributes created with 0 to 7.
		interfaceDescriptionEClass = createEClass(30);
		createEAttribute(interfaceDescriptionEClass, 0);
		createEAttribute(interfaceDescriptionEClass, 1);
		createEAttribute(interfaceDescriptionEClass, 2);
		createEAttribute(interfaceDescriptionEClass, 3);
		createEAttribute(interfaceDescriptionEClass, 4);
		createEAttribute(interfaceDescriptionEClass, 5);
		createEAttribute(interfaceDescriptionEClass, 6);
		createEAttribute(interfaceDescriptionEClass, 7);

		// Four references created with 0 to 3.
		iBlockParamsEClass = createEClass(31);
		createEReference(iBlockParamsEClass, 0);
		createEReference(iBlockParamsEClass, 1);
		createEReference(iBlockParamsEClass, 2);
		createEReference(iBlockParamsEClass, 3);

		// ParameterPoint gets no features of its own.
		parameterPointEClass = createEClass(32);

		// One attribute created with 12, like LogicBlockType, since both extend BlockType.
		pilzBlockTypeEClass = createEClass(33);
		createEAttribute(pilzBlockTypeEClass, 12);

		// DynamicBlockType is created with no features of its own.
		dynamicBlockTypeEClass = createEClass(34);

		// Two attributes created with 12 and 13.
		iec1131BlockTypeEClass = createEClass(35);
		createEAttribute(iec1131BlockTypeEClass, 12);
		createEAttribute(iec1131BlockTypeEClass, 13);

		// FunctionBlockType and FunctionType add nothing to IEC1131BlockType.
		functionBlockTypeEClass = createEClass(36);

		functionTypeEClass = createEClass(37);

		// IAddress, CBType and MissingInterface are created with no features.
		iAddressEClass = createEClass(38);

		cbTypeEClass = createEClass(39);

		missingInterfaceEClass = createEClass(40);

		// Three attributes created with 8 to 10, after the eight of InterfaceDescription.
		arrayDescriptionEClass = createEClass(41);
		createEAttribute(arrayDescriptionEClass, 8);
		createEAttribute(arrayDescriptionEClass, 9);
		createEAttribute(arrayDescriptionEClass, 10);

		// One attribute created with 2, after AbstractContainer's 0 and 1.
		ladderContainerEClass = createEClass(42);
		createEAttribute(ladderContainerEClass, 2);

		// The value reference is created before the key attribute, which fixes value at position 0
		// and key at position 1.
		eIntegerToAbstractBlockMapEClass = createEClass(43);
		createEReference(eIntegerToAbstractBlockMapEClass, 0);
		createEAttribute(eIntegerToAbstractBlockMapEClass, 1);

		// Same value-then-key order as the Integer map.
		stringToAbstractBlockMapEClass = createEClass(44);
		createEReference(stringToAbstractBlockMapEClass, 0);
		createEAttribute(stringToAbstractBlockMapEClass, 1);

		// GenericBlockType, ValidInputInterface and ValidOutputInterface get no features of their
		// own.
		genericBlockTypeEClass = createEClass(45);

		validInputInterfaceEClass = createEClass(46);

		validOutputInterfaceEClass = createEClass(47);

		// One reference created with 8, after InterfaceDescription's 0 to 7.
		validDescriptorEClass = createEClass(48);
		createEReference(validDescriptorEClass, 8);

		// One reference created with 0; this class has no supertype.
		validInterfaceEClass = createEClass(49);
		createEReference(validInterfaceEClass, 0);

		// VariableHolder and ExtensionVariableHolder are created with no features.
		variableHolderEClass = createEClass(50);

		extensionVariableHolderEClass = createEClass(51);

		// One reference created with 8, the same number as ValidDescriptor's, since both extend
		// InterfaceDescription.
		ddtInterfaceDescriptionEClass = createEClass(52);
		createEReference(ddtInterfaceDescriptionEClass, 8);

		// Three attributes created with 0 to 2.
		ddtSubElementEClass = createEClass(53);
		createEAttribute(ddtSubElementEClass, 0);
		createEAttribute(ddtSubElementEClass, 1);
		createEAttribute(ddtSubElementEClass, 2);

		// A reference, then two attributes, at positions 0 to 2.
		ddtDefinitionEClass = createEClass(54);
		createEReference(ddtDefinitionEClass, 0);
		createEAttribute(ddtDefinitionEClass, 1);
		createEAttribute(ddtDefinitionEClass, 2);

		// Three attributes created with 0 to 2.
		multiProtectionPropertyEClass = createEClass(55);
		createEAttribute(multiProtectionPropertyEClass, 0);
		createEAttribute(multiProtectionPropertyEClass, 1);
		createEAttribute(multiProtectionPropertyEClass, 2);

		// Create enums
		interfaceCategoryEEnum = createEEnum(56);
		// The remaining enums take 57 to 60, and the one data type takes 61 after them.
		logicBlockEEnum = createEEnum(57);
		libraryBlockEEnum = createEEnum(58);
		ddtTypeEEnum = createEEnum(59);
		protectionStatusEEnum = createEEnum(60);

		// Create data types
		positionInUseExceptionEDataType = createEDataType(61);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Guarded like createPackageContents. This method sets names and URIs, supertypes, every
		// class and feature's settings, operations, enum literals and the data type's instance
		// class, then creates the package resource and its annotations. It runs at most once.
		if (isInitialized)
			return;
		// The flag is set before any work, so calling this method again while it is running has no
		// effect.
		isInitialized = true;

		// Initialize package
		setName("pmultiModel");
		// The name, prefix and namespace URI are set here, although the constructor already passed
		// the same URI.
		setNsPrefix("com.dravera.pas.pmulti");
		setNsURI("http:///com/dravera/pas/pmulti.ecore");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// The framework and interface model packages are fetched by literal URIs, and the Ecore
		// and deployment packages by their eNS_URI constants. init() loads all of them first.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// The interface model package supplies the IM execution and variable base classes and the
		// Safetytype data type used below.
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		// The deployment package supplies ITaskBasedDeployableUnit and the Task class used by
		// DeployTreeBlockInstance.
		DeploymentPackage theDeploymentPackage = (DeploymentPackage) EPackage.Registry.INSTANCE.getEPackage(DeploymentPackage.eNS_URI);

		// Add supertypes to classes
		actuatorBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		// AspectBlockType extends IMBlock, the same supertype as ComponentBlockType. Both inherit
		// IMBlock's containment list of BlockInterfaces.
		aspectBlockTypeEClass.getESuperTypes().add(this.getIMBlock());
		aspectBlockTypesContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		// BlockInstance gets three supertypes, added in this order. EMF lists inherited features
		// in supertype order, so reordering these adds changes the inherited feature layout.
		blockInstanceEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		blockInstanceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		blockInstanceEClass.getESuperTypes().add(theDeploymentPackage.getITaskBasedDeployableUnit());
		blockInterfaceInstanceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		blockInterfaceInstanceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		// The extension class inherits all seven BlockInterfaceInstance features and adds
		// IMAbstractVariableExtension as a second supertype.
		blockInterfaceInstanceExtensionEClass.getESuperTypes().add(this.getBlockInterfaceInstance());
		blockInterfaceInstanceExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		buildResourcesContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		navigatorBlockInstanceEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		navigatorBlockInstanceEClass.getESuperTypes().add(theDeploymentPackage.getITaskBasedDeployableUnit());
		navigatorBlockInstanceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecutionType());
		// DeployTreeBlockInstance inherits everything from NavigatorBlockInstance, including its
		// three supertypes.
		deployTreeBlockInstanceEClass.getESuperTypes().add(this.getNavigatorBlockInstance());
		instancesContainerEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// TypeInputInterface and TypeOutputInterface extend the concrete input and output
		// interface classes.
		typeInputInterfaceEClass.getESuperTypes().add(this.getInputInterface());
		typeOutputInterfaceEClass.getESuperTypes().add(this.getOutputInterface());
		pasMultiProgramEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		aspectBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		componentBlockTypesContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		componentBlockTypeEClass.getESuperTypes().add(this.getIMBlock());
		// IProfileLinker is added after IMBlock, so IMBlock's features come first in
		// ComponentBlockType's full feature list.
		componentBlockTypeEClass.getESuperTypes().add(theFrameworkPackage.getIProfileLinker());
		compoundBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		compoundBlockEClass.getESuperTypes().add(theFrameworkPackage.getIProfileLinker());
		programsContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pageDefinitionTypeEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pageDefinitionTypeEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		pageDefinitionEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		pageDefinitionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		pageEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		functionBlockContainerEClass.getESuperTypes().add(this.getAbstractContainer());
		// Input and output containers reach AbstractContainer only through LadderContainer, which
		// adds the row.
		inputContainerEClass.getESuperTypes().add(this.getLadderContainer());
		outputContainerEClass.getESuperTypes().add(this.getLadderContainer());
		// IMBlock's features come before IBlockParams' four references. That is why
		// AbstractBlock's own IDs only begin at 24.
		abstractBlockEClass.getESuperTypes().add(this.getIMBlock());
		// IBlockParams comes second, so its four descriptor lists follow IMBlock's features in
		// AbstractBlock's full list.
		abstractBlockEClass.getESuperTypes().add(this.getIBlockParams());
		functionBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		sensorBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		inputMultiEClass.getESuperTypes().add(this.getAbstractLadderBlock());
		outputMultiEClass.getESuperTypes().add(this.getAbstractLadderBlock());
		// BlockInterface gets IMBlockInterface and IAddress, an interface class that declares the
		// getAddressName operation.
		blockInterfaceEClass.getESuperTypes().add(this.getIMBlockInterface());
		blockInterfaceEClass.getESuperTypes().add(this.getIAddress());
		inputInterfaceEClass.getESuperTypes().add(this.getBlockInterface());
		outputInterfaceEClass.getESuperTypes().add(this.getBlockInterface());
		imBlockEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		imBlockEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecutionType());
		imBlockInterfaceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		imBlockInterfaceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariableType());
		abstractLadderBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		// BlockType combines the MultiType name with the four IBlockParams lists.
		blockTypeEClass.getESuperTypes().add(this.getMultiType());
		blockTypeEClass.getESuperTypes().add(this.getIBlockParams());
		logicBlockTypeEClass.getESuperTypes().add(this.getBlockType());
		parameterPointEClass.getESuperTypes().add(this.getInterfaceDescription());
		pilzBlockTypeEClass.getESuperTypes().add(this.getBlockType());
		// DynamicBlockType and GenericBlockType sit below LogicBlockType, so they inherit its
		// safety type as well as BlockType's features.
		dynamicBlockTypeEClass.getESuperTypes().add(this.getLogicBlockType());
		iec1131BlockTypeEClass.getESuperTypes().add(this.getBlockType());
		// FunctionBlockType and FunctionType both extend the abstract IEC1131BlockType.
		functionBlockTypeEClass.getESuperTypes().add(this.getIEC1131BlockType());
		functionTypeEClass.getESuperTypes().add(this.getIEC1131BlockType());
		cbTypeEClass.getESuperTypes().add(this.getBlockType());
		missingInterfaceEClass.getESuperTypes().add(this.getBlockInterface());
		arrayDescriptionEClass.getESuperTypes().add(this.getInterfaceDescription());
		ladderContainerEClass.getESuperTypes().add(this.getAbstractContainer());
		genericBlockTypeEClass.getESuperTypes().add(this.getLogicBlockType());
		// Each valid interface class combines a concrete interface class with the ValidInterface
		// interface class. It therefore inherits the extendsFrom link as well as the interface
		// features.
		validInputInterfaceEClass.getESuperTypes().add(this.getInputInterface());
		validInputInterfaceEClass.getESuperTypes().add(this.getValidInterface());
		validOutputInterfaceEClass.getESuperTypes().add(this.getOutputInterface());
		validOutputInterfaceEClass.getESuperTypes().add(this.getValidInterface());
		validDescriptorEClass.getESuperTypes().add(this.getInterfaceDescription());
		// VariableHolder and ExtensionVariableHolder have supertypes only from the interface model
		// package.
		variableHolderEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariable());
		extensionVariableHolderEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		ddtInterfaceDescriptionEClass.getESuperTypes().add(this.getInterfaceDescription());

		// Initialize classes and features; add operations and parameters
		initEClass(pasMultiProgramEClass, PasMultiProgram.class, "PasMultiProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments in order: feature, type, opposite (none), name, default literal, lower and
		// upper bound, owning Java class, then the transient, volatile, changeable, containment,
		// resolve-proxies, unsettable, unique, derived and ordered flags.
		initEReference(getPasMultiProgram_ComponentBlockTypesContainer(), this.getComponentBlockTypesContainer(), null, "componentBlockTypesContainer", null, 1, 1, PasMultiProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPasMultiProgram_ProgramsContainer(), this.getProgramsContainer(), null, "programsContainer", null, 1, 1, PasMultiProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPasMultiProgram_MultiCrcForLastBuild(), theEcorePackage.getEString(), "MultiCrcForLastBuild", null, 0, 1, PasMultiProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPasMultiProgram_AspectBlockTypesContainer(), this.getAspectBlockTypesContainer(), null, "aspectBlockTypesContainer", null, 0, 1, PasMultiProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aspectBlockEClass, AspectBlock.class, "AspectBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each addEOperation returns the operation it just added, and op keeps that return value.
		// The addEParameter and addEException calls after it therefore attach to that operation,
		// in call order.
		EOperation op = addEOperation(aspectBlockEClass, theEcorePackage.getEBoolean(), "hasErrors", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(componentBlockTypesContainerEClass, ComponentBlockTypesContainer.class, "ComponentBlockTypesContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getComponentBlockTypesContainer_PasMultiProgram(), this.getPasMultiProgram(), null, "pasMultiProgram", null, 1, 1, ComponentBlockTypesContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentBlockTypeEClass, ComponentBlockType.class, "ComponentBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound −1 means an unbounded list. The derived, transient and volatile flags mean
		// the value is computed, not stored.
		initEReference(getComponentBlockType_ComponentBlocks(), this.getCompoundBlock(), null, "componentBlocks", null, 0, -1, ComponentBlockType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getComponentBlockType_WrappedObject(), this.getPageDefinition(), null, "wrappedObject", null, 0, 1, ComponentBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment that does not resolve proxies: the contained interfaces are saved inside
		// this type.
		initEReference(getComponentBlockType_CbTypeInterfaces(), this.getBlockInterface(), null, "cbTypeInterfaces", null, 0, -1, ComponentBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentBlockType_ParameterValue(), theEcorePackage.getEString(), "parameterValue", null, 0, 1, ComponentBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ComponentBlockType and CompoundBlock each declare their own boolean isEmpty operation.
		op = addEOperation(componentBlockTypeEClass, theEcorePackage.getEBoolean(), "isEmpty", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(compoundBlockEClass, CompoundBlock.class, "CompoundBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Derived counterpart of ComponentBlockType.componentBlocks. The two are not declared as
		// opposites.
		initEReference(getCompoundBlock_CbType(), this.getComponentBlockType(), null, "cbType", null, 0, 1, CompoundBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		op = addEOperation(compoundBlockEClass, theEcorePackage.getEBoolean(), "isEmpty", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(programsContainerEClass, ProgramsContainer.class, "ProgramsContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProgramsContainer_PageDefinitions(), this.getPageDefinition(), null, "pageDefinitions", null, 0, -1, ProgramsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProgramsContainer_PasMultiProgram(), this.getPasMultiProgram(), null, "pasMultiProgram", null, 1, 1, ProgramsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only ProgramsContainer feature marked unordered.
		initEAttribute(getProgramsContainer_LastSymbolicIONum(), ecorePackage.getEInt(), "lastSymbolicIONum", null, 0, 1, ProgramsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(pageDefinitionTypeEClass, PageDefinitionType.class, "PageDefinitionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal "false" is parsed as the boolean default.
		initEAttribute(getPageDefinitionType_ExecToExecDiagnosticExists(), ecorePackage.getEBoolean(), "execToExecDiagnosticExists", "false", 0, 1, PageDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The operation's lower bound of 1 marks the returned PageDefinition as required, unlike
		// Page's getPageDefinition below, which has lower bound 0.
		op = addEOperation(pageDefinitionTypeEClass, this.getPageDefinition(), "getPageDefinition", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(pageDefinitionEClass, PageDefinition.class, "PageDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Transient, so the copied page is never saved; non-containment, so the page it points to
		// must have an owner elsewhere.
		initEReference(getPageDefinition_CopiedPage(), this.getPage(), null, "CopiedPage", null, 0, 1, PageDefinition.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment that does not resolve proxies: the page is saved inside its definition.
		initEReference(getPageDefinition_Page(), this.getPage(), null, "page", null, 0, 1, PageDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPageDefinition_ProgramsContainer(), this.getProgramsContainer(), null, "ProgramsContainer", null, 0, 1, PageDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A required containment, so a valid PageDefinition always owns exactly one
		// PageDefinitionType.
		initEReference(getPageDefinition_PageDefinitionType(), this.getPageDefinitionType(), null, "pageDefinitionType", null, 1, 1, PageDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The result is typed by the interface model's Safetytype data type.
		op = addEOperation(pageDefinitionEClass, theInterfaceModelPackage.getSafetytype(), "getCalculatedSafetyType", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(actuatorBlockEClass, ActuatorBlock.class, "ActuatorBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(aspectBlockTypeEClass, AspectBlockType.class, "AspectBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAspectBlockType_AspectBlocks(), this.getAspectBlock(), null, "aspectBlocks", null, 0, -1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of interfaces, like ComponentBlockType's cbTypeInterfaces.
		initEReference(getAspectBlockType_AbTypeInterfaces(), this.getBlockInterface(), null, "abTypeInterfaces", null, 0, -1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAspectBlockType_ParameterValue(), theEcorePackage.getEString(), "parameterValue", null, 0, 1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAspectBlockType_DomainObject(), theFrameworkPackage.getPObject(), null, "domainObject", null, 0, 1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAspectBlockType_ErrorFree(), theEcorePackage.getEBoolean(), "errorFree", null, 0, 1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAspectBlockType_ExecToExecDiagnosticExists(), theEcorePackage.getEBoolean(), "execToExecDiagnosticExists", null, 0, 1, AspectBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aspectBlockTypesContainerEClass, AspectBlockTypesContainer.class, "AspectBlockTypesContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAspectBlockTypesContainer_PasMultiProgram(), this.getPasMultiProgram(), null, "pasMultiProgram", null, 0, 1, AspectBlockTypesContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockInstanceEClass, BlockInstance.class, "BlockInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBlockInstance_ParentInstance(), this.getBlockInstance(), null, "parentInstance", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInstance_ChildInstances(), this.getBlockInstance(), null, "childInstances", null, 0, -1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list that does not resolve proxies, so interface instances are saved inside
		// their block instance.
		initEReference(getBlockInstance_InterfaceInstances(), this.getBlockInterfaceInstance(), null, "interfaceInstances", null, 0, -1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInstance_OverridingTask(), theEcorePackage.getEBoolean(), "overridingTask", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInstance_AbstractBlock(), this.getAbstractBlock(), null, "abstractBlock", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same type and flags as interfaceInstances.
		initEReference(getBlockInstance_DeepInterfaceInstances(), this.getBlockInterfaceInstance(), null, "deepInterfaceInstances", null, 0, -1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInstance_ExecutionSeqNum(), theEcorePackage.getEString(), "executionSeqNum", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInstance_EndBlock(), theEcorePackage.getEBoolean(), "endBlock", null, 0, 1, BlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockInterfaceInstanceEClass, BlockInterfaceInstance.class, "BlockInterfaceInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBlockInterfaceInstance_Parametervalue(), theEcorePackage.getEString(), "parametervalue", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInterfaceInstance_BlockInterface(), this.getBlockInterface(), null, "blockInterface", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterfaceInstance_ParamName(), theEcorePackage.getEString(), "paramName", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Recursive containment of BlockInterfaceInstance within itself.
		initEReference(getBlockInterfaceInstance_SubInterfaceInstances(), this.getBlockInterfaceInstance(), null, "subInterfaceInstances", null, 0, -1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterfaceInstance_StructNameForSubInstances(), theEcorePackage.getEString(), "structNameForSubInstances", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterfaceInstance_IsLookBackBreak(), theEcorePackage.getEBoolean(), "isLookBackBreak", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterfaceInstance_IsInterResource(), theEcorePackage.getEBoolean(), "isInterResource", null, 0, 1, BlockInterfaceInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockInterfaceInstanceExtensionEClass, BlockInterfaceInstanceExtension.class, "BlockInterfaceInstanceExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(buildResourcesContainerEClass, BuildResourcesContainer.class, "BuildResourcesContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBuildResourcesContainer_PasMultiProgram(), this.getPasMultiProgram(), null, "pasMultiProgram", null, 0, 1, BuildResourcesContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(navigatorBlockInstanceEClass, NavigatorBlockInstance.class, "NavigatorBlockInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNavigatorBlockInstance_BlockInstance(), this.getBlockInstance(), null, "blockInstance", null, 0, 1, NavigatorBlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deployTreeBlockInstanceEClass, DeployTreeBlockInstance.class, "DeployTreeBlockInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by the deployment package's Task, a non-containment link.
		initEReference(getDeployTreeBlockInstance_Task(), theDeploymentPackage.getTask(), null, "task", null, 0, 1, DeployTreeBlockInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(instancesContainerEClass, InstancesContainer.class, "InstancesContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list of BlockInstances, the one place in this package where block instances
		// are declared as owned.
		initEReference(getInstancesContainer_Instances(), this.getBlockInstance(), null, "instances", null, 0, -1, InstancesContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeInputInterfaceEClass, TypeInputInterface.class, "TypeInputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by the interface model's IMVariableType.
		initEReference(getTypeInputInterface_DomainObject(), theInterfaceModelPackage.getIMVariableType(), null, "domainObject", null, 0, 1, TypeInputInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeOutputInterfaceEClass, TypeOutputInterface.class, "TypeOutputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTypeOutputInterface_DomainObject(), theInterfaceModelPackage.getIMVariableType(), null, "domainObject", null, 0, 1, TypeOutputInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pageEClass, Page.class, "Page", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Default literals such as "24" are strings that EMF converts with the attribute's data
		// type, here EInt.
		initEAttribute(getPage_Rows(), theEcorePackage.getEInt(), "rows", "24", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_Columns(), theEcorePackage.getEInt(), "columns", "6", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient double with a literal default, so every reloaded page starts from that
		// default.
		initEAttribute(getPage_Zoom(), theEcorePackage.getEDouble(), "zoom", "0.8695652173913044", 0, 1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_WidthBetweenColumns(), theEcorePackage.getEInt(), "widthBetweenColumns", "30", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_CbType(), this.getComponentBlockType(), null, "cbType", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These three container lists are transient and non-containment, with no proxy resolution.
		initEReference(getPage_FunctionBlockContainers(), this.getFunctionBlockContainer(), null, "functionBlockContainers", null, 0, -1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_InputContainers(), this.getInputContainer(), null, "inputContainers", null, 0, -1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_OutputContainers(), this.getOutputContainer(), null, "outputContainers", null, 0, -1, Page.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Declares getConnection_Page() as the opposite. That reference gets this one as its
		// opposite further down, so the pair is declared from both ends.
		initEReference(getPage_Connections(), this.getConnection(), this.getConnection_Page(), "connections", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the String map-entry class, so Page exposes it as a map of blocks keyed by
		// String.
		initEReference(getPage_BlockPositionMap(), this.getStringToAbstractBlockMap(), null, "blockPositionMap", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// inputMap and outputMap share the Integer map-entry type, and each owns the blocks it
		// maps to.
		initEReference(getPage_InputMap(), this.getEIntegerToAbstractBlockMap(), null, "inputMap", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_OutputMap(), this.getEIntegerToAbstractBlockMap(), null, "outputMap", null, 0, -1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_Ispregraduatededitor(), theEcorePackage.getEBoolean(), "ispregraduatededitor", "false", 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_ReviewerName(), theEcorePackage.getEString(), "reviewerName", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPage_ReviewDate(), theEcorePackage.getEDate(), "reviewDate", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPage_MultiProtectionProperty(), this.getMultiProtectionProperty(), null, "multiProtectionProperty", null, 0, 1, Page.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The Page operations that follow are declared as metadata only; their behaviour is
		// supplied by the model implementation classes.
		op = addEOperation(pageEClass, theEcorePackage.getEBoolean(), "isTopPage", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getPageDefinition(), "getPageDefinition", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Upper bound −1 makes getBlocks return a many-valued result.
		op = addEOperation(pageEClass, this.getAbstractBlock(), "getBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);
		// The addEParameter call that follows adds gp to getBlockContainer, because op now refers
		// to that operation.
		op = addEOperation(pageEClass, this.getFunctionBlockContainer(), "getBlockContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "gp", 0, 1, IS_UNIQUE, IS_ORDERED);
		// getInstanceTree is declared twice, once without parameters and once with a boolean
		// expandArrays. EMF tells the two apart by their parameter lists.
		op = addEOperation(pageEClass, theEcorePackage.getEObject(), "getInstanceTree", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, theEcorePackage.getEObject(), "getInstanceTree", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEBoolean(), "expandArrays", 0, 1, IS_UNIQUE, IS_ORDERED);
		// A null type makes addBlock a void operation. It takes a position and a block, in that
		// order.
		op = addEOperation(pageEClass, null, "addBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Declares PositionInUseException, the Exception-backed data type created with 61, as the
		// exception addBlock may raise.
		addEException(op, this.getPositionInUseException());
		op = addEOperation(pageEClass, this.getAbstractBlock(), "getBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Two removeBlock overloads, one taking an AbstractBlock and one taking a GridPosition.
		op = addEOperation(pageEClass, null, "removeBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "removeBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "gridPosition", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getAbstractBlock(), "getFunctionBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "moveBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getGridPosition(), "newPosition", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getFunctionBlockContainer(), "getBlockContainerByBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getGridPosition(), "getGridPositionForBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getInputMulti(), "getInputBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getOutputMulti(), "getOutputBlocks", 0, -1, IS_UNIQUE, IS_ORDERED);
		// addInput and addOutput take an int row then a block. The row-based accessors and
		// removers that follow take only the row.
		op = addEOperation(pageEClass, null, "addInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "addOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getInputContainer(), "getInputContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getOutputContainer(), "getOutputContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getAbstractBlock(), "getInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getAbstractBlock(), "getOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "removeInput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "removeOutput", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "row", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getAbstractContainer(), "getContainerByBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "moveLadderBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEInt(), "newRow", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getAbstractBlock(), "getBlockAboveBlock", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAbstractBlock(), "block", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Takes the framework package's Project class as its only parameter.
		op = addEOperation(pageEClass, null, "setPowerflowPage", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theFrameworkPackage.getProject(), "project", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, theEcorePackage.getEBoolean(), "isPowerflowPage", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "addConnection", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getConnection(), "conn", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getConnection(), "getConnectionsForInterface", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBlockInterface(), "blockInterface", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, null, "removeConnection", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getConnection(), "conn", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Declared with no parameters and no return type.
		op = addEOperation(pageEClass, null, "refreshConnectionMap", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(pageEClass, this.getGridPosition(), "getGridPositionForInterface", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getBlockInterface(), "blockinterface", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(abstractContainerEClass, AbstractContainer.class, "AbstractContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment but transient, volatile and unordered, so the container's block is neither
		// stored nor saved through this feature.
		initEReference(getAbstractContainer_Block(), this.getAbstractBlock(), null, "block", null, 0, 1, AbstractContainer.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getAbstractContainer_Page(), this.getPage(), null, "page", null, 0, 1, AbstractContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getRow is declared on the abstract container, while the row attribute belongs to
		// LadderContainer.
		op = addEOperation(abstractContainerEClass, theEcorePackage.getEInt(), "getRow", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(gridPositionEClass, GridPosition.class, "GridPosition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGridPosition_X(), ecorePackage.getEInt(), "x", null, 0, 1, GridPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGridPosition_Y(), ecorePackage.getEInt(), "y", null, 0, 1, GridPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The operation is named setPostion, spelled as it stands, and takes one String parameter,
		// coOrd.
		op = addEOperation(gridPositionEClass, null, "setPostion", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "coOrd", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(gridPositionEClass, theEcorePackage.getEString(), "getString", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(functionBlockContainerEClass, FunctionBlockContainer.class, "FunctionBlockContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A required containment that is transient and volatile: positions exist only in memory.
		initEReference(getFunctionBlockContainer_GridPosition(), this.getGridPosition(), null, "gridPosition", null, 1, 1, FunctionBlockContainer.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(inputContainerEClass, InputContainer.class, "InputContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(outputContainerEClass, OutputContainer.class, "OutputContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractBlockEClass, AbstractBlock.class, "AbstractBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractBlock_Image(), ecorePackage.getEString(), "image", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getAbstractBlock_Implementation(), ecorePackage.getEString(), "implementation", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getAbstractBlock_InputInterfaces(), this.getInputInterface(), null, "inputInterfaces", null, 0, -1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractBlock_OutputInterfaces(), this.getOutputInterface(), null, "outputInterfaces", null, 0, -1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_EquipId(), ecorePackage.getEString(), "equipId", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_LocationDescription(), ecorePackage.getEString(), "locationDescription", null, 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Default literal "1" for requiredContainers.
		initEAttribute(getAbstractBlock_RequiredContainers(), ecorePackage.getEInt(), "requiredContainers", "1", 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_BlockType(), theEcorePackage.getEInt(), "blockType", "0", 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by Ecore's String-to-String map entry, so the block's parameters behave as a map.
		initEReference(getAbstractBlock_Parameters(), theEcorePackage.getEStringToStringMapEntry(), null, "parameters", null, 0, -1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required (1..1) but derived, transient and volatile, with proxies resolved.
		initEReference(getAbstractBlock_Type(), this.getBlockType(), null, "type", null, 1, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_TypeId(), theEcorePackage.getEString(), "typeId", null, 1, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_TypeCategory(), theEcorePackage.getEString(), "typeCategory", null, 1, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The derived safety value is typed by the interface model's Safetytype data type.
		initEAttribute(getAbstractBlock_Safety(), theInterfaceModelPackage.getSafetytype(), "safety", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Edited(), theEcorePackage.getEBoolean(), "edited", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Outputsedited(), theEcorePackage.getEBoolean(), "outputsedited", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Inputsedited(), theEcorePackage.getEBoolean(), "inputsedited", null, 0, 1, AbstractBlock.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractBlock_Hidden(), theEcorePackage.getEBoolean(), "hidden", "false", 0, 1, AbstractBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getVisibleInputInterfaces and getVisibleOutputInterfaces return lists typed by the
		// concrete interface classes.
		op = addEOperation(abstractBlockEClass, this.getInputInterface(), "getVisibleInputInterfaces", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(abstractBlockEClass, this.getOutputInterface(), "getVisibleOutputInterfaces", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(abstractBlockEClass, null, "updatePropertiesMap", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Builds the generic type EMap<String, String>: g1 is EMap, and two EString type arguments
		// are added, key first and value second. updatePropertiesMap takes that type as its
		// parameter.
		EGenericType g1 = createEGenericType(theEcorePackage.getEMap());
		EGenericType g2 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(g2);
		// The parameter carries the generic type g1, not a plain classifier.
		addEParameter(op, g1, "parameters", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(abstractBlockEClass, this.getAbstractBlock(), "getAttachedToList", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(abstractBlockEClass, null, "getAllChildInstances", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(abstractBlockEClass, theEcorePackage.getEString(), "getParameterPointValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(abstractBlockEClass, theEcorePackage.getEString(), "getAttributeValue", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Added with no type at first; initEOperation then sets the return type to a freshly built
		// EMap<String, String>.
		op = addEOperation(abstractBlockEClass, null, "getParameterPoints", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEMap());
		g2 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(g2);
		// The return type is set after the operation is added, because a generic type cannot be
		// passed to addEOperation in the form used above.
		initEOperation(op, g1);
		op = addEOperation(abstractBlockEClass, theEcorePackage.getEString(), "getTypeName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(functionBlockEClass, FunctionBlock.class, "FunctionBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// FunctionBlock declares its own hasErrors, like AspectBlock.
		op = addEOperation(functionBlockEClass, theEcorePackage.getEBoolean(), "hasErrors", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(sensorBlockEClass, SensorBlock.class, "SensorBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(inputMultiEClass, InputMulti.class, "InputMulti", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInputMulti_DeviceIoID(), ecorePackage.getEString(), "deviceIoID", null, 0, 1, InputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// A required containment of one OutputInterface.
		initEReference(getInputMulti_Output(), this.getOutputInterface(), null, "output", null, 1, 1, InputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(outputMultiEClass, OutputMulti.class, "OutputMulti", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOutputMulti_DeviceIoID(), ecorePackage.getEString(), "deviceIoID", null, 0, 1, OutputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getOutputMulti_Input(), this.getInputInterface(), null, "input", null, 1, 1, OutputMulti.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockInterfaceEClass, BlockInterface.class, "BlockInterface", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Default literal "BOOL" for the interface type string.
		initEAttribute(getBlockInterface_Type(), theEcorePackage.getEString(), "type", "BOOL", 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getBlockInterface_Category(), this.getInterfaceCategory(), "category", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_Negated(), theEcorePackage.getEBoolean(), "negated", "false", 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_ParameterValue(), theEcorePackage.getEString(), "parameterValue", null, 0, 1, BlockInterface.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getBlockInterface_SubInterfaces(), this.getBlockInterface(), null, "subInterfaces", null, 0, -1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_StructNameForSubInterfaces(), theEcorePackage.getEString(), "structNameForSubInterfaces", null, 0, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required, non-containment link to the owning block's class, with proxies resolved.
		initEReference(getBlockInterface_Block(), this.getAbstractBlock(), null, "block", null, 1, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockInterface_LinkAddress(), theEcorePackage.getEString(), "linkAddress", null, 1, 1, BlockInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// BlockInterface declares the same two getInstanceTree overloads as Page.
		op = addEOperation(blockInterfaceEClass, theEcorePackage.getEObject(), "getInstanceTree", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(blockInterfaceEClass, theEcorePackage.getEObject(), "getInstanceTree", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theEcorePackage.getEBoolean(), "expandArrays", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(inputInterfaceEClass, InputInterface.class, "InputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Not changeable (IS_CHANGEABLE negated), so reflective writes to this reference are
		// refused.
		initEReference(getInputInterface_Connection(), this.getConnection(), null, "connection", null, 0, 1, InputInterface.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);

		initEClass(outputInterfaceEClass, OutputInterface.class, "OutputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOutputInterface_Connections(), this.getConnection(), null, "connections", null, 0, -1, OutputInterface.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, !IS_ORDERED);

		initEClass(connectionEClass, Connection.class, "Connection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnection_Left(), theEcorePackage.getEString(), "left", null, 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_Right(), theEcorePackage.getEString(), "right", null, 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required (1..1) yet derived, transient and volatile.
		initEReference(getConnection_InputInterface(), this.getInputInterface(), null, "inputInterface", null, 1, 1, Connection.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getConnection_OutputInterface(), this.getOutputInterface(), null, "outputInterface", null, 1, 1, Connection.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Declares Page.connections as the opposite and does not resolve proxies.
		initEReference(getConnection_Page(), this.getPage(), this.getPage_Connections(), "page", null, 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_Name(), theEcorePackage.getEString(), "name", null, 1, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imBlockEClass, IMBlock.class, "IMBlock", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Containment list of BlockInterfaces on IMBlock.
		initEReference(getIMBlock_BlockInterface(), this.getBlockInterface(), null, "blockInterface", null, 0, -1, IMBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imBlockInterfaceEClass, IMBlockInterface.class, "IMBlockInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractLadderBlockEClass, AbstractLadderBlock.class, "AbstractLadderBlock", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IS_ABSTRACT and IS_INTERFACE together make MultiType an interface class in the
		// metamodel.
		initEClass(multiTypeEClass, MultiType.class, "MultiType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMultiType_Name(), theEcorePackage.getEString(), "name", null, 1, 1, MultiType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(blockTypeEClass, BlockType.class, "BlockType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBlockType_TypeId(), theEcorePackage.getEString(), "typeId", null, 1, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_TypeCategory(), theEcorePackage.getEString(), "typeCategory", null, 1, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list typed by Ecore's String-to-String map entry.
		initEReference(getBlockType_TypeParameters(), theEcorePackage.getEStringToStringMapEntry(), null, "typeParameters", null, 0, -1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_LargeIcon(), theEcorePackage.getEString(), "largeIcon", null, 1, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_SmallIcon(), theEcorePackage.getEString(), "smallIcon", null, 1, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_VersionNumber(), theEcorePackage.getEString(), "versionNumber", null, 1, 1, BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBlockType_Edited(), theEcorePackage.getEBoolean(), "edited", null, 0, 1, BlockType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typesContainerEClass, TypesContainer.class, "TypesContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Five void, parameterless operations declared on TypesContainer.
		op = addEOperation(typesContainerEClass, null, "addToLookup", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(typesContainerEClass, null, "getTypeId", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(typesContainerEClass, null, "getTypeName", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(typesContainerEClass, null, "updateLookup", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(typesContainerEClass, null, "deleteFromLookup", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(logicBlockTypeEClass, LogicBlockType.class, "LogicBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required Safetytype attribute.
		initEAttribute(getLogicBlockType_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 1, 1, LogicBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(interfaceDescriptionEClass, InterfaceDescription.class, "InterfaceDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInterfaceDescription_Name(), theEcorePackage.getEString(), "name", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Type(), theEcorePackage.getEString(), "type", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Category(), this.getInterfaceCategory(), "category", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Visible(), theEcorePackage.getEBoolean(), "visible", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Negated(), theEcorePackage.getEBoolean(), "negated", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_Value(), theEcorePackage.getEString(), "value", null, 0, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDescription_LinkAddress(), theEcorePackage.getEString(), "linkAddress", null, 1, 1, InterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iBlockParamsEClass, IBlockParams.class, "IBlockParams", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Four containment lists of InterfaceDescriptions and their subclasses.
		initEReference(getIBlockParams_InputParams(), this.getInterfaceDescription(), null, "inputParams", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIBlockParams_OutputParams(), this.getInterfaceDescription(), null, "outputParams", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIBlockParams_InputParameterPoints(), this.getParameterPoint(), null, "inputParameterPoints", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIBlockParams_Diagnostics(), this.getInterfaceDescription(), null, "diagnostics", null, 0, -1, IBlockParams.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Two operations returning many InterfaceDescriptions.
		op = addEOperation(iBlockParamsEClass, this.getInterfaceDescription(), "getVisibleInputDescriptors", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(iBlockParamsEClass, this.getInterfaceDescription(), "getVisibleOutputDescriptors", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(parameterPointEClass, ParameterPoint.class, "ParameterPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pilzBlockTypeEClass, PilzBlockType.class, "PilzBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPilzBlockType_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 1, 1, PilzBlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dynamicBlockTypeEClass, DynamicBlockType.class, "DynamicBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iec1131BlockTypeEClass, IEC1131BlockType.class, "IEC1131BlockType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIEC1131BlockType_SafetyType(), theInterfaceModelPackage.getSafetytype(), "safetyType", null, 1, 1, IEC1131BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIEC1131BlockType_Language(), theEcorePackage.getEString(), "language", null, 1, 1, IEC1131BlockType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// isPowerflowable returns a boolean.
		op = addEOperation(iec1131BlockTypeEClass, theEcorePackage.getEBoolean(), "isPowerflowable", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(functionBlockTypeEClass, FunctionBlockType.class, "FunctionBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(functionTypeEClass, FunctionType.class, "FunctionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iAddressEClass, IAddress.class, "IAddress", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// getAddressName returns a required String, lower bound 1.
		op = addEOperation(iAddressEClass, ecorePackage.getEString(), "getAddressName", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(cbTypeEClass, CBType.class, "CBType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(missingInterfaceEClass, MissingInterface.class, "MissingInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(arrayDescriptionEClass, ArrayDescription.class, "ArrayDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getArrayDescription_UpperLimit(), theEcorePackage.getEInt(), "upperLimit", null, 1, 1, ArrayDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayDescription_LowerLimit(), theEcorePackage.getEInt(), "lowerLimit", null, 1, 1, ArrayDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayDescription_ArrayType(), theEcorePackage.getEString(), "arrayType", null, 1, 1, ArrayDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ladderContainerEClass, LadderContainer.class, "LadderContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLadderContainer_Row(), theEcorePackage.getEInt(), "row", "0", 0, 1, LadderContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Map.Entry as instance class, not generated, marks this class as a map entry; the Page
		// references typed by it are then handled as EMaps.
		initEClass(eIntegerToAbstractBlockMapEClass, Map.Entry.class, "EIntegerToAbstractBlockMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEIntegerToAbstractBlockMap_Value(), this.getAbstractBlock(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The key is a boxed Integer with default literal "0".
		initEAttribute(getEIntegerToAbstractBlockMap_Key(), theEcorePackage.getEIntegerObject(), "key", "0", 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringToAbstractBlockMapEClass, Map.Entry.class, "StringToAbstractBlockMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStringToAbstractBlockMap_Value(), this.getAbstractBlock(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The key is a String.
		initEAttribute(getStringToAbstractBlockMap_Key(), theEcorePackage.getEString(), "key", "", 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(genericBlockTypeEClass, GenericBlockType.class, "GenericBlockType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(validInputInterfaceEClass, ValidInputInterface.class, "ValidInputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(validOutputInterfaceEClass, ValidOutputInterface.class, "ValidOutputInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(validDescriptorEClass, ValidDescriptor.class, "ValidDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required, non-containment link to an InterfaceDescription.
		initEReference(getValidDescriptor_ExtendsFrom(), this.getInterfaceDescription(), null, "extendsFrom", null, 1, 1, ValidDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(validInterfaceEClass, ValidInterface.class, "ValidInterface", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required, non-containment link to a BlockInterface.
		initEReference(getValidInterface_ExtendsFrom(), this.getBlockInterface(), null, "extendsFrom", null, 1, 1, ValidInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableHolderEClass, VariableHolder.class, "VariableHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(extensionVariableHolderEClass, ExtensionVariableHolder.class, "ExtensionVariableHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ddtInterfaceDescriptionEClass, DDTInterfaceDescription.class, "DDTInterfaceDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional, non-containment link to a DDTDefinition.
		initEReference(getDDTInterfaceDescription_DdtDefinition(), this.getDDTDefinition(), null, "ddtDefinition", null, 0, 1, DDTInterfaceDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ddtSubElementEClass, DDTSubElement.class, "DDTSubElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDDTSubElement_Name(), ecorePackage.getEString(), "name", null, 1, 1, DDTSubElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDTSubElement_DataType(), ecorePackage.getEString(), "dataType", null, 1, 1, DDTSubElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required boolean with default literal "false".
		initEAttribute(getDDTSubElement_InError(), theEcorePackage.getEBoolean(), "inError", "false", 1, 1, DDTSubElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ddtDefinitionEClass, DDTDefinition.class, "DDTDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment list that resolves proxies, so sub-elements need another owner to be
		// saved.
		initEReference(getDDTDefinition_SubElements(), this.getDDTSubElement(), null, "subElements", null, 0, -1, DDTDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDTDefinition_DdtType(), this.getDDTType(), "ddtType", null, 0, 1, DDTDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDTDefinition_Name(), theEcorePackage.getEString(), "name", null, 0, 1, DDTDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getSubElement returns at most one DDTSubElement.
		op = addEOperation(ddtDefinitionEClass, this.getDDTSubElement(), "getSubElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Its name parameter has lower bound 1, so it is marked required.
		addEParameter(op, theEcorePackage.getEString(), "name", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(multiProtectionPropertyEClass, MultiProtectionProperty.class, "MultiProtectionProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMultiProtectionProperty_ProtectedBy(), theEcorePackage.getEString(), "protectedBy", null, 0, 1, MultiProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMultiProtectionProperty_ProtectionStatus(), this.getProtectionStatus(), "protectionStatus", null, 0, 1, MultiProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMultiProtectionProperty_ProtectedOnDate(), ecorePackage.getEDate(), "protectedOnDate", null, 0, 1, MultiProtectionProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(interfaceCategoryEEnum, InterfaceCategory.class, "InterfaceCategory");
		// Literals are added in this order from the Java enum constants; each literal's value and
		// name come from those constants.
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.CONNECTION_POINTS);
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.HARDWARE_POINTS);
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.PARAMETERS);
		addEEnumLiteral(interfaceCategoryEEnum, InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		// LogicBlock gets twenty-two literals, from AND to SCALING.
		initEEnum(logicBlockEEnum, LogicBlock.class, "LogicBlock");
		addEEnumLiteral(logicBlockEEnum, LogicBlock.AND);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.OR);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.XOR);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.NOT);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.SIMPLE_ARITHMETIC);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.COMPARISON);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.BIT_SHIFT);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.TYPE_CONVERSION);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.MUX);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.SEL);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.LIMIT);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.MIN_MAX);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.FLIP_FLOP);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.EDGE_DETECTION);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.COUNTER);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.TIMER);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.ABS);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.TRUNC);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.SQRT);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.LOGARITHMIC);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.TRIGONOMETRIC);
		addEEnumLiteral(logicBlockEEnum, LogicBlock.SCALING);

		// LibraryBlock gets twenty-nine literals, all taken from the LibraryBlock Java enum.
		initEEnum(libraryBlockEEnum, LibraryBlock.class, "LibraryBlock");
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_EMERGENCY_STOP);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_LIGHT_CURTAIN);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_SAFETY_GATE);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_RESET);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_ENABLE_SWITCH);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_OPERATING_MODE_SELECTOR_SWITCH);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_SAFETY_VALVE);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_OUTPUT_FBL);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_FOOT_SWITCH);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_SCALING);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_LIMIT_VALUE_MONITORING);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_TWO_HAND_CONTROL);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_VOTING2OO3);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_COUNTER_DUAL);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_MUTING);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_SAFE_ETHERNET_CONNECTION);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_LIMIT_VALUE_MONITORING_HIGH_RANGE);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_PSE_NCS);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_POSITION_TO_ANGLE);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_CYCLE_MODE_LIGHT_CURTAIN);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_CAM_EVALUATION);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_CAM_CONTROLLER);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_PRESS_OPERATING_MODES);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_SHIFT_POSITION_RANGE);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_BURNER_MANAGEMENT_SYSTEM);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_ABSOLUTE_ENCODER);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_ANALOGUE_INPUT_DUAL);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_ANALOGUE_INPUT_SINGLE);
		addEEnumLiteral(libraryBlockEEnum, LibraryBlock.FS_INCREMENTAL_ENCODER);

		initEEnum(ddtTypeEEnum, DDTType.class, "DDTType");
		// DDTType has two literals, STRUCT and ARRAY.
		addEEnumLiteral(ddtTypeEEnum, DDTType.STRUCT);
		addEEnumLiteral(ddtTypeEEnum, DDTType.ARRAY);

		initEEnum(protectionStatusEEnum, ProtectionStatus.class, "ProtectionStatus");
		// ProtectionStatus gets NONE, WRITE and READ in that order.
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.NONE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.WRITE);
		addEEnumLiteral(protectionStatusEEnum, ProtectionStatus.READ);

		// Initialize data types
		initEDataType(positionInUseExceptionEDataType, Exception.class, "PositionInUseException", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http:///com/dravera/pas/pmulti.ecore");

		// Create annotations
		// teneo.jpa
		createTeneoAnnotations();
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>teneo.jpa</b>.
	 */
	protected void createTeneoAnnotations() {
		// All four annotations below share this source key. Each carries one appinfo entry whose
		// text is a JPA annotation, for persistence tooling that reads this source.
		String source = "teneo.jpa";
		// Gives the image and implementation attributes a 4000-character column.
		addAnnotation
		  (getAbstractBlock_Image(),
		   source,
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });
		addAnnotation
		  (getAbstractBlock_Implementation(),
		   source,
		   new String[] {
			 "appinfo", "@Column(length=4000)"
		   });
		// Both interface lists get a OneToMany mapping with merge, persist, refresh and remove
		// cascade. EMF does not save those lists itself, because they are transient.
		addAnnotation
		  (getAbstractBlock_InputInterfaces(),
		   source,
		   new String[] {
			 "appinfo", "@OneToMany(cascade={MERGE,PERSIST,REFRESH,REMOVE})"
		   });
		addAnnotation
		  (getAbstractBlock_OutputInterfaces(),
		   source,
		   new String[] {
			 "appinfo", "@OneToMany(cascade={MERGE,PERSIST,REFRESH,REMOVE})"
		   });
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>.
	 */
	protected void createEcoreAnnotations() {
		// Annotations under the Ecore source are read by EMF itself.
		String source = "http://www.eclipse.org/emf/2002/Ecore";
		// The constraints key names validDataType as an invariant of CBType. EMF expects the
		// package validator registered in init() to check that invariant.
		addAnnotation
		  (cbTypeEClass,
		   source,
		   new String[] {
			 "constraints", "validDataType"
		   });
	}

}
