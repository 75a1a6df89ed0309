/*
 * Builds and registers the Ecore metamodel for the interface model: sixteen classes, three enums
 * and one data type, with their features, supertypes and operations. The static init() is the
 * entry point. It creates or reuses the package instance, forces the framework and datatypes
 * packages to load, runs createPackageContents() and then initializePackageContents(), freezes the
 * result and puts it in the global package registry. createPackageContents() fills the private
 * classifier fields and creates bare features in a fixed order. The typed getters fetch features
 * by their position in that order, and initializePackageContents() uses those getters to give each
 * feature its name, type, bounds and flags.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class InterfaceModelPackageImpl extends EPackageImpl implements InterfaceModelPackage
{
	/**
	 * Each classifier field stays null until createPackageContents() assigns it. Any classifier
	 * getter called before that returns null, and the feature getters would fail on the null
	 * class.
	 */
	private EClass interfaceModelRootEClass = null;

	private EClass imVariableEClass = null;

	private EClass imExecutionEClass = null;

	private EClass imInterfaceEClass = null;

	private EClass imVisitableEClass = null;

	private EClass imSwitchEClass = null;

	private EClass imVisitorEClass = null;

	/**
	 * Shared base for every variable-like class: IMVariable, IMVariableType,
	 * IMAbstractVariableExtension and ICMInterface all list it as a supertype.
	 */
	private EClass imAbstractVariableEClass = null;

	private EClass imAbstractExecutionEClass = null;

	private EClass imVariableTypeEClass = null;

	private EClass imExecutionTypeEClass = null;

	/**
	 * ICMInterface is one of the few concrete classes here, and it carries the most local
	 * features, nine in all.
	 */
	private EClass icmInterfaceEClass = null;

	private EClass imAbstractVariableExtensionEClass = null;

	private EClass icmAgreeInterfaceEClass = null;

	private EClass arrayIndexVarProxyEClass = null;

	private EClass iOnDemandArrayEClass = null;

	/**
	 * Enum classifiers are created after the sixteen classes; they receive their literals only in
	 * initializePackageContents().
	 */
	private EEnum safetytypeEEnum = null;

	private EEnum imInterfaceTypeEEnum = null;

	private EEnum extensionTypeEEnum = null;

	/**
	 * Wraps the existing Link Java class as a serializable data type rather than a generated one,
	 * as its init call records with !IS_GENERATED_INSTANCE_CLASS.
	 */
	private EDataType eLinkEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private InterfaceModelPackageImpl()
	{
		// Passes the namespace URI and the factory singleton to EPackageImpl, which ties this
		// package to the factory that makes its instances. Because the constructor is private,
		// only init() can create an instance from outside this class.
		super("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", InterfaceModelFactory.eINSTANCE);
	}

	/**
	 * Static and process-wide: once true, every later init() call skips all building and just
	 * looks the package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static InterfaceModelPackage init()
	{
		// Early return on later calls: the package is fetched from the global registry by its
		// namespace URI instead of being built again.
		if (isInited) return (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Obtain or create and register package
		InterfaceModelPackageImpl theInterfaceModelPackage = (InterfaceModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0") instanceof InterfaceModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0") : new InterfaceModelPackageImpl());

		// Set before the dependencies are touched, so a re-entrant init() reached while those
		// packages load takes the early return above instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();
		// Reading eINSTANCE forces each dependency package to initialize and register.
		// initializePackageContents() later fetches both from the registry by namespace URI and
		// uses their classes, such as PBaseObject and AIfaceDataType, so they must exist first.
		DatatypesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theInterfaceModelPackage.createPackageContents();

		// Initialize created meta-data
		theInterfaceModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theInterfaceModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0", theInterfaceModelPackage);
		// Registration happens only after create, initialize and freeze, so the instance put in
		// the registry and returned here is fully built; later callers get the same object through
		// the registry branch at the top.
		return theInterfaceModelPackage;
	}

	/**
	 * Classifier getters return the cached field set by createPackageContents() and do no lookup
	 * of their own.
	 */
	@Override
	public EClass getInterfaceModelRoot()
	{
		return interfaceModelRootEClass;
	}

	/**
	 * Feature getters index into the class's local feature list, which holds only the features
	 * created for that class, in creation order. The root gets a single reference, so index 0 is
	 * the interfaces containment list.
	 */
	@Override
	public EReference getInterfaceModelRoot_Interfaces()
	{
		return (EReference)interfaceModelRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIMVariable()
	{
		return imVariableEClass;
	}

	/**
	 * typeRef is the first and referencedExec the second reference created for imVariableEClass,
	 * hence indices 0 and 1 in these two getters.
	 */
	@Override
	public EReference getIMVariable_TypeRef()
	{
		return (EReference)imVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIMVariable_ReferencedExec()
	{
		return (EReference)imVariableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIMExecution()
	{
		return imExecutionEClass;
	}

	/**
	 * IMExecution has one local feature, so its typeRef is index 0; it points to IMExecutionType.
	 */
	@Override
	public EReference getIMExecution_TypeRef()
	{
		return (EReference)imExecutionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIMInterface()
	{
		return imInterfaceEClass;
	}

	/**
	 * IMInterface's seven features are created in the order interfaceName, aspectID, safetytype,
	 * displayName, instanceTree, containingICMInterface, inLibrary, so the getters below use
	 * indices 0 through 6. For example, containingICMInterface is the sixth call,
	 * createEReference(imInterfaceEClass, 8), so it sits at index 5.
	 */
	@Override
	public EAttribute getIMInterface_InterfaceName()
	{
		return (EAttribute)imInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIMInterface_AspectID()
	{
		return (EAttribute)imInterfaceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIMInterface_Safetytype()
	{
		return (EAttribute)imInterfaceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getIMInterface_DisplayName()
	{
		return (EAttribute)imInterfaceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * instanceTree is marked transient in initializePackageContents(), so it is left out when a
	 * model is saved.
	 */
	@Override
	public EAttribute getIMInterface_InstanceTree()
	{
		return (EAttribute)imInterfaceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * This list mixes attributes and references. If the index landed on an attribute, this
	 * EReference cast would throw ClassCastException, so the getter indices and the creation order
	 * in createPackageContents() must change together.
	 */
	@Override
	public EReference getIMInterface_ContainingICMInterface()
	{
		return (EReference)imInterfaceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getIMInterface_InLibrary()
	{
		return (EAttribute)imInterfaceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * IMVisitable, IMSwitch and IMAbstractExecution have no local features, so only their
	 * classifier getters exist.
	 */
	@Override
	public EClass getIMVisitable()
	{
		return imVisitableEClass;
	}

	@Override
	public EClass getIMSwitch()
	{
		return imSwitchEClass;
	}

	@Override
	public EClass getIMVisitor()
	{
		return imVisitorEClass;
	}

	/**
	 * stopVisiting is the only feature of IMVisitor, so it is index 0; its default literal is set
	 * in initializePackageContents().
	 */
	@Override
	public EAttribute getIMVisitor_StopVisiting()
	{
		return (EAttribute)imVisitorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getIMAbstractVariable()
	{
		return imAbstractVariableEClass;
	}

	/**
	 * IMAbstractVariable's seven features are created in the order datatype, input, output, path,
	 * extensions, subVariables, variableParent, mixing references and attributes; the getters down
	 * to variableParent follow that order.
	 */
	@Override
	public EReference getIMAbstractVariable_Datatype()
	{
		return (EReference)imAbstractVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIMAbstractVariable_Input()
	{
		return (EAttribute)imAbstractVariableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIMAbstractVariable_Output()
	{
		return (EAttribute)imAbstractVariableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getIMAbstractVariable_Path()
	{
		return (EAttribute)imAbstractVariableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getIMAbstractVariable_Extensions()
	{
		return (EReference)imAbstractVariableEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * subVariables and variableParent are declared as each other's opposite. Setting a variable's
	 * parent therefore also adds it to that parent's subVariables list, and adding to the list
	 * sets the parent.
	 */
	@Override
	public EReference getIMAbstractVariable_SubVariables()
	{
		return (EReference)imAbstractVariableEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getIMAbstractVariable_VariableParent()
	{
		return (EReference)imAbstractVariableEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getIMAbstractExecution()
	{
		return imAbstractExecutionEClass;
	}

	@Override
	public EClass getIMVariableType()
	{
		return imVariableTypeEClass;
	}

	/**
	 * instances at index 0 and instancePaths at index 1 are both many-valued: the reference lists
	 * IMVariable objects and the attribute lists strings.
	 */
	@Override
	public EReference getIMVariableType_Instances()
	{
		return (EReference)imVariableTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIMVariableType_InstancePaths()
	{
		return (EAttribute)imVariableTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIMExecutionType()
	{
		return imExecutionTypeEClass;
	}

	/**
	 * The only feature of IMExecutionType; it lists IMExecution objects without containing them.
	 */
	@Override
	public EReference getIMExecutionType_Instances()
	{
		return (EReference)imExecutionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getICMInterface()
	{
		return icmInterfaceEClass;
	}

	/**
	 * ICMInterface has nine local features at indices 0 to 8. The three attributes editorID,
	 * containedDomainObjectID and IMInterfaceType sit at 3 to 5, between two groups of three
	 * references.
	 */
	@Override
	public EReference getICMInterface_TypeRef()
	{
		return (EReference)icmInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getICMInterface_Instances()
	{
		return (EReference)icmInterfaceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getICMInterface_ContainedDomainObject()
	{
		return (EReference)icmInterfaceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getICMInterface_EditorID()
	{
		return (EAttribute)icmInterfaceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getICMInterface_ContainedDomainObjectID()
	{
		return (EAttribute)icmInterfaceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getICMInterface_IMInterfaceType()
	{
		return (EAttribute)icmInterfaceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getICMInterface_ConnectedInterfaces()
	{
		return (EReference)icmInterfaceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * connections and agreeConnections are typed as plain EObject, so they accept any model
	 * object, not only interfaces.
	 */
	@Override
	public EReference getICMInterface_Connections()
	{
		return (EReference)icmInterfaceEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getICMInterface_AgreeConnections()
	{
		return (EReference)icmInterfaceEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getIMAbstractVariableExtension()
	{
		return imAbstractVariableExtensionEClass;
	}

	/**
	 * extensionType is an attribute at index 0 and extendedFrom a reference at index 1, matching
	 * the creation order in createPackageContents().
	 */
	@Override
	public EAttribute getIMAbstractVariableExtension_ExtensionType()
	{
		return (EAttribute)imAbstractVariableExtensionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIMAbstractVariableExtension_ExtendedFrom()
	{
		return (EReference)imAbstractVariableExtensionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getICMAgreeInterface()
	{
		return icmAgreeInterfaceEClass;
	}

	/**
	 * standard and safe each hold at most one ICMInterface. An ICMAgreeInterface, itself an
	 * ICMInterface, can therefore point to up to two ICMInterface objects.
	 */
	@Override
	public EReference getICMAgreeInterface_Standard()
	{
		return (EReference)icmAgreeInterfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getICMAgreeInterface_Safe()
	{
		return (EReference)icmAgreeInterfaceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getArrayIndexVarProxy()
	{
		return arrayIndexVarProxyEClass;
	}

	/**
	 * ArrayIndexVarProxy's four features run reference, attribute, attribute, reference: arrayVar
	 * 0, connected 1, elementIndex 2, onDemandArray 3.
	 */
	@Override
	public EReference getArrayIndexVarProxy_ArrayVar()
	{
		return (EReference)arrayIndexVarProxyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArrayIndexVarProxy_Connected()
	{
		return (EAttribute)arrayIndexVarProxyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getArrayIndexVarProxy_ElementIndex()
	{
		return (EAttribute)arrayIndexVarProxyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getArrayIndexVarProxy_OnDemandArray()
	{
		return (EReference)arrayIndexVarProxyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * IOnDemandArray has no structural features, only operations added in
	 * initializePackageContents(), so there is no feature getter for it.
	 */
	@Override
	public EClass getIOnDemandArray()
	{
		return iOnDemandArrayEClass;
	}

	/**
	 * Enum getters return the EEnum classifier, not a literal; the Java enum values come from
	 * Safetytype, IMInterfaceType and ExtensionType.
	 */
	@Override
	public EEnum getSafetytype()
	{
		return safetytypeEEnum;
	}

	@Override
	public EEnum getIMInterfaceType()
	{
		return imInterfaceTypeEEnum;
	}

	@Override
	public EEnum getExtensionType()
	{
		return extensionTypeEEnum;
	}

	/**
	 * Returns the data type wrapping Link; it stays null until createPackageContents() runs.
	 */
	public EDataType getELink()
	{
		return eLinkEDataType;
	}

	/**
	 * The factory given to the constructor is cast back to the model's own factory interface.
	 */
	@Override
	public InterfaceModelFactory getInterfaceModelFactory()
	{
		return (InterfaceModelFactory)getEFactoryInstance();
	}

	/**
	 * Instance-level guard, separate from the static isInited, so a second call on the same object
	 * leaves the already created classifiers untouched.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents()
	{
		// The flag is set before any classifier is made. A repeated call therefore returns at once
		// rather than replacing fields that initializePackageContents() may already have linked.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		interfaceModelRootEClass = createEClass(0);
		// The second argument of each createEReference or createEAttribute call becomes the
		// feature's ID. The call's position among the calls for the same class decides the index
		// the getters use; here the lone reference is index 0.
		createEReference(interfaceModelRootEClass, 10);

		// Equal ID values in different classes, such as 17 and 18 here and again for
		// imVariableTypeEClass, do not clash, since a feature ID is read within its owning class.
		imVariableEClass = createEClass(1);
		createEReference(imVariableEClass, 17);
		createEReference(imVariableEClass, 18);

		imExecutionEClass = createEClass(2);
		createEReference(imExecutionEClass, 10);

		// Attribute and reference calls are interleaved in the order the getters expect. Moving
		// the createEReference for containingICMInterface would shift the features around it and
		// break the getters' casts.
		imInterfaceEClass = createEClass(3);
		createEAttribute(imInterfaceEClass, 3);
		createEAttribute(imInterfaceEClass, 4);
		createEAttribute(imInterfaceEClass, 5);
		createEAttribute(imInterfaceEClass, 6);
		createEAttribute(imInterfaceEClass, 7);
		createEReference(imInterfaceEClass, 8);
		createEAttribute(imInterfaceEClass, 9);

		// Classes with no features are still created here so that supertype lists and parameter
		// types in initializePackageContents() can point at them.
		imVisitableEClass = createEClass(4);

		imSwitchEClass = createEClass(5);

		imVisitorEClass = createEClass(6);
		createEAttribute(imVisitorEClass, 0);

		imAbstractVariableEClass = createEClass(7);
		createEReference(imAbstractVariableEClass, 10);
		createEAttribute(imAbstractVariableEClass, 11);
		createEAttribute(imAbstractVariableEClass, 12);
		createEAttribute(imAbstractVariableEClass, 13);
		createEReference(imAbstractVariableEClass, 14);
		createEReference(imAbstractVariableEClass, 15);
		createEReference(imAbstractVariableEClass, 16);

		imAbstractExecutionEClass = createEClass(8);

		imVariableTypeEClass = createEClass(9);
		createEReference(imVariableTypeEClass, 17);
		createEAttribute(imVariableTypeEClass, 18);

		imExecutionTypeEClass = createEClass(10);
		createEReference(imExecutionTypeEClass, 10);

		// icmInterfaceEClass creates nine features with IDs 17 to 25, matching the nine getters at
		// indices 0 to 8.
		icmInterfaceEClass = createEClass(11);
		createEReference(icmInterfaceEClass, 17);
		createEReference(icmInterfaceEClass, 18);
		createEReference(icmInterfaceEClass, 19);
		createEAttribute(icmInterfaceEClass, 20);
		createEAttribute(icmInterfaceEClass, 21);
		createEAttribute(icmInterfaceEClass, 22);
		createEReference(icmInterfaceEClass, 23);
		createEReference(icmInterfaceEClass, 24);
		createEReference(icmInterfaceEClass, 25);

		imAbstractVariableExtensionEClass = createEClass(12);
		createEAttribute(imAbstractVariableExtensionEClass, 17);
		createEReference(imAbstractVariableExtensionEClass, 18);

		// icmAgreeInterfaceEClass uses IDs 26 and 27, just past icmInterfaceEClass's last ID of
		// 25; initializePackageContents() makes ICMInterface its supertype.
		icmAgreeInterfaceEClass = createEClass(13);
		createEReference(icmAgreeInterfaceEClass, 26);
		createEReference(icmAgreeInterfaceEClass, 27);

		arrayIndexVarProxyEClass = createEClass(14);
		createEReference(arrayIndexVarProxyEClass, 19);
		createEAttribute(arrayIndexVarProxyEClass, 20);
		createEAttribute(arrayIndexVarProxyEClass, 21);
		createEReference(arrayIndexVarProxyEClass, 22);

		iOnDemandArrayEClass = createEClass(15);

		// Create enums
		safetytypeEEnum = createEEnum(16);
		// Classifier IDs run without a gap: the classes take 0 to 15, the enums 16 to 18 and the
		// data type 19.
		imInterfaceTypeEEnum = createEEnum(17);
		extensionTypeEEnum = createEEnum(18);

		// Create data types
		eLinkEDataType = createEDataType(19);
	}

	/**
	 * Second instance guard. initializePackageContents() must run after createPackageContents(),
	 * because every getter it uses reads a field or feature list that creation fills.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents()
	{
		// Same one-shot pattern as creation; without it, a second call would add every operation
		// and enum literal a second time.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("interfaceModel");
		// The name, prefix and namespace URI set here identify the package when models are
		// serialized and when the registry is searched.
		setNsPrefix("com.dravera.pas.platform.interaspect.interfaceModel");
		setNsURI("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// Dependent packages are read from the registry rather than through their eINSTANCE
		// fields. init() has already forced the framework and datatypes packages to register, so
		// these lookups find them.
		DatatypesPackage theDatatypesPackage = (DatatypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");

		// Add supertypes to classes
		interfaceModelRootEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// Supertypes are added in list order: interfaceModelRoot gets PBaseObject first and
		// IMInterface second, and inherited features follow that order.
		interfaceModelRootEClass.getESuperTypes().add(this.getIMInterface());
		imVariableEClass.getESuperTypes().add(this.getIMAbstractVariable());
		imExecutionEClass.getESuperTypes().add(this.getIMAbstractExecution());
		imInterfaceEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		imInterfaceEClass.getESuperTypes().add(this.getIMVisitable());
		imVisitorEClass.getESuperTypes().add(this.getIMSwitch());
		// IMAbstractVariable and IMAbstractExecution both extend IMInterface, so every class below
		// them carries the seven IMInterface features.
		imAbstractVariableEClass.getESuperTypes().add(this.getIMInterface());
		imAbstractExecutionEClass.getESuperTypes().add(this.getIMInterface());
		imVariableTypeEClass.getESuperTypes().add(this.getIMAbstractVariable());
		imExecutionTypeEClass.getESuperTypes().add(this.getIMAbstractExecution());
		icmInterfaceEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// ICMInterface takes three supertypes, making it both an execution and a variable, and it
		// reaches IMInterface through each of those two paths.
		icmInterfaceEClass.getESuperTypes().add(this.getIMAbstractExecution());
		icmInterfaceEClass.getESuperTypes().add(this.getIMAbstractVariable());
		imAbstractVariableExtensionEClass.getESuperTypes().add(this.getIMAbstractVariable());
		// ICMAgreeInterface inherits everything from ICMInterface and adds only its standard and
		// safe references.
		icmAgreeInterfaceEClass.getESuperTypes().add(this.getICMInterface());
		// ArrayIndexVarProxy is an IMVariable, so it also has typeRef and referencedExec besides
		// its own four features.
		arrayIndexVarProxyEClass.getESuperTypes().add(this.getIMVariable());

		// Initialize classes and features; add operations and parameters
		initEClass(interfaceModelRootEClass, InterfaceModelRoot.class, "InterfaceModelRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// interfaces is the root's only containment list. IS_COMPOSITE means IMInterface objects
		// added here are owned by the root, !IS_RESOLVE_PROXIES means no proxy resolution is done
		// on access, and upper bound -1 means unbounded.
		initEReference(getInterfaceModelRoot_Interfaces(), this.getIMInterface(), null, "interfaces", null, 0, -1, InterfaceModelRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// addEOperation only declares an operation's signature in the metamodel; no behaviour is
		// attached here. addInterface returns EBoolean, while apply and removeInterface pass null
		// as return type, meaning void.
		EOperation op = addEOperation(interfaceModelRootEClass, ecorePackage.getEBoolean(), "addInterface", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(interfaceModelRootEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(interfaceModelRootEClass, null, "removeInterface", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		// IS_ABSTRACT together with IS_INTERFACE marks IMVariable as having no instances of its
		// own in the metamodel, unlike the concrete InterfaceModelRoot above.
		initEClass(imVariableEClass, IMVariable.class, "IMVariable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// typeRef and referencedExec are plain cross-references: not composite, proxy-resolving,
		// and at most one target each.
		initEReference(getIMVariable_TypeRef(), this.getIMVariableType(), null, "typeRef", null, 0, 1, IMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIMVariable_ReferencedExec(), this.getIMExecution(), null, "referencedExec", null, 0, 1, IMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imExecutionEClass, IMExecution.class, "IMExecution", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIMExecution_TypeRef(), this.getIMExecutionType(), null, "typeRef", null, 0, 1, IMExecution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imInterfaceEClass, IMInterface.class, "IMInterface", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Across this method only stopVisiting passes a default literal; every other attribute
		// passes null there, leaving the type's own default.
		initEAttribute(getIMInterface_InterfaceName(), ecorePackage.getEString(), "interfaceName", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_AspectID(), ecorePackage.getEInt(), "aspectID", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_Safetytype(), this.getSafetytype(), "safetytype", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// instanceTree is the only attribute in this method marked IS_TRANSIENT, and it is typed
		// as a raw Java object, so its value is not written out when the model is saved.
		initEAttribute(getIMInterface_InstanceTree(), ecorePackage.getEJavaObject(), "instanceTree", null, 0, 1, IMInterface.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIMInterface_ContainingICMInterface(), this.getICMInterface(), null, "containingICMInterface", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMInterface_InLibrary(), theEcorePackage.getEBoolean(), "inLibrary", null, 0, 1, IMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imVisitableEClass, IMVisitable.class, "IMVisitable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// IMVisitable declares apply taking an IMSwitch, the same signature the root declared
		// above.
		op = addEOperation(imVisitableEClass, null, "apply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMSwitch(), "visitor_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(imSwitchEClass, IMSwitch.class, "IMSwitch", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(imVisitorEClass, IMVisitor.class, "IMVisitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// stopVisiting defaults to the literal "false" with 0..1 multiplicity.
		initEAttribute(getIMVisitor_StopVisiting(), ecorePackage.getEBoolean(), "stopVisiting", "false", 0, 1, IMVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// IMVisitor's twelve operations come in in/visit/out triples for executions, variables and
		// the root, plus defaultIn, defaultVisit and defaultOut taking any IMInterface; all return
		// void.
		op = addEOperation(imVisitorEClass, null, "inExecution", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractExecution(), "exec_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "visitExecution", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractExecution(), "exec_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "outExecution", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractExecution(), "exec_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "inVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "var_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "visitVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "var_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "outVariable", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "var_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "inRoot", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInterfaceModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "visitRoot", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInterfaceModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "outRoot", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInterfaceModelRoot(), "root_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "defaultIn", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "defaultVisit", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(imVisitorEClass, null, "defaultOut", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMInterface(), "iface_p", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(imAbstractVariableEClass, IMAbstractVariable.class, "IMAbstractVariable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// datatype is a containment reference into the datatypes package: the AIfaceDataType
		// object belongs to the variable and is not proxy-resolved.
		initEReference(getIMAbstractVariable_Datatype(), theDatatypesPackage.getAIfaceDataType(), null, "datatype", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMAbstractVariable_Input(), ecorePackage.getEBoolean(), "input", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMAbstractVariable_Output(), ecorePackage.getEBoolean(), "output", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMAbstractVariable_Path(), ecorePackage.getEString(), "path", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// extensions is unbounded and not composite, so the listed variables are not owned by this
		// variable.
		initEReference(getIMAbstractVariable_Extensions(), this.getIMAbstractVariable(), null, "extensions", null, 0, -1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The third argument names the opposite feature. subVariables and variableParent point at
		// each other, which is why both feature objects had to exist before this call.
		initEReference(getIMAbstractVariable_SubVariables(), this.getIMAbstractVariable(), this.getIMAbstractVariable_VariableParent(), "subVariables", null, 0, -1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIMAbstractVariable_VariableParent(), this.getIMAbstractVariable(), this.getIMAbstractVariable_SubVariables(), "variableParent", null, 0, 1, IMAbstractVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// isComplexVariable and isPartOfComplexVariable take no parameters and return EBoolean.
		addEOperation(imAbstractVariableEClass, theEcorePackage.getEBoolean(), "isComplexVariable", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(imAbstractVariableEClass, theEcorePackage.getEBoolean(), "isPartOfComplexVariable", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(imAbstractExecutionEClass, IMAbstractExecution.class, "IMAbstractExecution", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(imVariableTypeEClass, IMVariableType.class, "IMVariableType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// instances, here and in IMExecutionType, lists typed objects without owning them;
		// instancePaths is a many-valued string attribute.
		initEReference(getIMVariableType_Instances(), this.getIMVariable(), null, "instances", null, 0, -1, IMVariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIMVariableType_InstancePaths(), theEcorePackage.getEString(), "instancePaths", null, 0, -1, IMVariableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imExecutionTypeEClass, IMExecutionType.class, "IMExecutionType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIMExecutionType_Instances(), this.getIMExecution(), null, "instances", null, 0, -1, IMExecutionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ICMInterface is concrete. Only InterfaceModelRoot, IMVisitor, ICMInterface,
		// ICMAgreeInterface and ArrayIndexVarProxy are initialized with !IS_ABSTRACT and
		// !IS_INTERFACE.
		initEClass(icmInterfaceEClass, ICMInterface.class, "ICMInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getICMInterface_TypeRef(), this.getIMInterface(), null, "typeRef", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMInterface_Instances(), this.getIMInterface(), null, "instances", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMInterface_ContainedDomainObject(), this.getIMInterface(), null, "containedDomainObject", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getICMInterface_EditorID(), theEcorePackage.getEString(), "editorID", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getICMInterface_ContainedDomainObjectID(), theEcorePackage.getEString(), "containedDomainObjectID", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getICMInterface_IMInterfaceType(), this.getIMInterfaceType(), "IMInterfaceType", null, 0, 1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMInterface_ConnectedInterfaces(), this.getICMInterface(), null, "connectedInterfaces", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both connection lists are typed EObject, unbounded and not composite, so any model
		// object can be listed without being owned.
		initEReference(getICMInterface_Connections(), ecorePackage.getEObject(), null, "connections", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMInterface_AgreeConnections(), theEcorePackage.getEObject(), null, "agreeConnections", null, 0, -1, ICMInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imAbstractVariableExtensionEClass, IMAbstractVariableExtension.class, "IMAbstractVariableExtension", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIMAbstractVariableExtension_ExtensionType(), this.getExtensionType(), "extensionType", null, 0, 1, IMAbstractVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// extendedFrom allows many variables, while extensionType holds a single ExtensionType
		// literal.
		initEReference(getIMAbstractVariableExtension_ExtendedFrom(), this.getIMAbstractVariable(), null, "extendedFrom", null, 0, -1, IMAbstractVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(icmAgreeInterfaceEClass, ICMAgreeInterface.class, "ICMAgreeInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// standard and safe are separate single-valued ICMInterface references, neither of them
		// composite.
		initEReference(getICMAgreeInterface_Standard(), this.getICMInterface(), null, "standard", null, 0, 1, ICMAgreeInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getICMAgreeInterface_Safe(), this.getICMInterface(), null, "safe", null, 0, 1, ICMAgreeInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(arrayIndexVarProxyEClass, ArrayIndexVarProxy.class, "ArrayIndexVarProxy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getArrayIndexVarProxy_ArrayVar(), this.getIMAbstractVariable(), null, "arrayVar", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArrayIndexVarProxy_Connected(), theEcorePackage.getEBoolean(), "connected", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// elementIndex is a plain EInt; the metamodel sets no range on it.
		initEAttribute(getArrayIndexVarProxy_ElementIndex(), theEcorePackage.getEInt(), "elementIndex", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArrayIndexVarProxy_OnDemandArray(), this.getIOnDemandArray(), null, "onDemandArray", null, 0, 1, ArrayIndexVarProxy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// getConnectableElement and getIfExists both return an IMAbstractVariable and take no
		// parameters.
		addEOperation(arrayIndexVarProxyEClass, this.getIMAbstractVariable(), "getConnectableElement", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(arrayIndexVarProxyEClass, this.getIMAbstractVariable(), "getIfExists", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(iOnDemandArrayEClass, IOnDemandArray.class, "IOnDemandArray", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Three of IOnDemandArray's five operations take an ArrayIndexVarProxy named index;
		// getAspectID takes none, and getProxyArrayVar takes an IMAbstractVariable named array.
		op = addEOperation(iOnDemandArrayEClass, this.getIMAbstractVariable(), "getArrayIndexElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArrayIndexVarProxy(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iOnDemandArrayEClass, theEcorePackage.getEString(), "getArrayElementName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArrayIndexVarProxy(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(iOnDemandArrayEClass, theEcorePackage.getEInt(), "getAspectID", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iOnDemandArrayEClass, theEcorePackage.getEString(), "getArrayElementInterfaceName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArrayIndexVarProxy(), "index", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(iOnDemandArrayEClass, this.getIMAbstractVariable(), "getProxyArrayVar", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getIMAbstractVariable(), "array", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(safetytypeEEnum, Safetytype.class, "Safetytype");
		// Literals are added in the order given, which is the order the EEnum lists them.
		addEEnumLiteral(safetytypeEEnum, Safetytype.STANDARD);
		addEEnumLiteral(safetytypeEEnum, Safetytype.SAFE);
		addEEnumLiteral(safetytypeEEnum, Safetytype.SAFEANDSTANDARD);

		initEEnum(imInterfaceTypeEEnum, IMInterfaceType.class, "IMInterfaceType");
		// IMInterfaceType has two literals and types ICMInterface's IMInterfaceType attribute.
		addEEnumLiteral(imInterfaceTypeEEnum, IMInterfaceType.IM_VARIABLE);
		addEEnumLiteral(imInterfaceTypeEEnum, IMInterfaceType.IM_EXECUTION);

		initEEnum(extensionTypeEEnum, ExtensionType.class, "ExtensionType");
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.NONE);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.VALID);
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.FEEDBACK);
		// LED is the last of the four ExtensionType literals. After the enums, the Link data type
		// is initialized as serializable, and a resource is created under the namespace URI so the
		// package's elements can be addressed by URI.
		addEEnumLiteral(extensionTypeEEnum, ExtensionType.LED);

		// Initialize data types
		initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
	}

} //InterfaceModelPackageImpl
