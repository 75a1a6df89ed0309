/*
 * Builds and registers the Ecore metadata for the common_1_3 model: three classes with their
 * attributes, and four enumerations. Construction runs in two passes. createPackageContents
 * allocates each EClass, EAttribute and EEnum by numeric ID, then initializePackageContents names
 * and types them, sets bounds and defaults, and fills the enum literals. The static init method
 * drives both passes for this package and the Engtoolexport package, freezes this one and puts it
 * in the global EPackage registry. The accessors read fields filled by the first pass and pick
 * attributes by their position in each class's feature list.
 */
package com.dravera.common.engtoolexport.common_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.BaseDevice;
import com.dravera.common.engtoolexport.common_1_3.CommonFactory;
import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.DataType_1_3;
import com.dravera.common.engtoolexport.common_1_3.FileSource_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.ToolType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage;
import com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The private constructor leaves init as the only way to build an instance from outside. Every
 * getter below depends on fields that stay null until createPackageContents runs.
 */
public class CommonPackageImpl extends EPackageImpl implements CommonPackage {

	/**
	 * Metadata handles are assigned once by createPackageContents. Until then each is null, so
	 * calling a feature getter first throws NullPointerException.
	 */
	private EClass fileSource_1_3EClass = null;

	private EClass variable_1_3EClass = null;

	private EClass baseDeviceEClass = null;

	/**
	 * Enum handles get their literals only in initializePackageContents, so after the creation
	 * pass alone they are empty.
	 */
	private EEnum toolType_1_3EEnum = null;

	private EEnum dataType_1_3EEnum = null;

	private EEnum safetyType_1_3EEnum = null;

	private EEnum dataDirection_1_3EEnum = null;

	@Override
	public EClass getFileSource_1_3() {
		return fileSource_1_3EClass;
	}

	@Override
	public EAttribute getFileSource_1_3_ToolType() {
		// Position 0 matches the first createEAttribute call on this class. Reordering those calls
		// without changing these indices would hand back the wrong attribute.
		return (EAttribute) fileSource_1_3EClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getFileSource_1_3_ToolVersion() {
		return (EAttribute) fileSource_1_3EClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getVariable_1_3() {
		return variable_1_3EClass;
	}

	@Override
	public EAttribute getVariable_1_3_Name() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVariable_1_3_ParentName() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVariable_1_3_UserNamespace() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getVariable_1_3_ExecNamespace() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getVariable_1_3_EngLogicalAddress() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getVariable_1_3_RuntimeLogicalAddress() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getVariable_1_3_CycleTime() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getVariable_1_3_DataType() {
		// For example, index 7 is the eighth attribute created for Variable_1_3, which
		// initializePackageContents sets up as dataType with default BOOL.
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getVariable_1_3_SafetyType() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getVariable_1_3_DataDirection() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getVariable_1_3_Size() {
		// Index 10 is size, the only attribute in this package initialized as transient, so EMF
		// serialization leaves it out.
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getVariable_1_3_Id() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getVariable_1_3_Usr_prgNamespace() {
		return (EAttribute) variable_1_3EClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EClass getBaseDevice() {
		return baseDeviceEClass;
	}

	@Override
	public EAttribute getBaseDevice_Name() {
		// BaseDevice positions run 0 to 5 in the order name, productType, comment, ipAddress, sid,
		// snpVersion, as created in createPackageContents.
		return (EAttribute) baseDeviceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBaseDevice_ProductType() {
		return (EAttribute) baseDeviceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getBaseDevice_Comment() {
		return (EAttribute) baseDeviceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getBaseDevice_IpAddress() {
		return (EAttribute) baseDeviceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getBaseDevice_Sid() {
		return (EAttribute) baseDeviceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getBaseDevice_SnpVersion() {
		return (EAttribute) baseDeviceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EEnum getToolType_1_3() {
		return toolType_1_3EEnum;
	}

	@Override
	public EEnum getDataType_1_3() {
		return dataType_1_3EEnum;
	}

	@Override
	public EEnum getSafetyType_1_3() {
		return safetyType_1_3EEnum;
	}

	@Override
	public EEnum getDataDirection_1_3() {
		return dataDirection_1_3EEnum;
	}

	@Override
	public CommonFactory getCommonFactory() {
		// The factory comes from the constructor, which hands CommonFactory.eINSTANCE to the
		// superclass. The cast narrows it back to the model's own factory type.
		return (CommonFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so a second call adds no duplicate classifiers.
	 */
	private boolean isCreated = false;

	/**
	 * First construction pass: creates empty EClass, EAttribute and EEnum objects in a fixed ID
	 * order. Names, types and literals come later in initializePackageContents, so both must run,
	 * in this order, before the package is usable.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		// The flag is set before the work, so a failure partway still leaves it true and a later
		// call will not retry.
		isCreated = true;

		// Create classes and their features
		fileSource_1_3EClass = createEClass(0);
		// Attribute IDs count from 0 within each class and fix the list positions the getters
		// read: here 0 is toolType and 1 is toolVersion.
		createEAttribute(fileSource_1_3EClass, 0);
		createEAttribute(fileSource_1_3EClass, 1);

		// Classifier IDs run 0 to 6 across the whole package: the three classes take 0 to 2 and
		// the enums take 3 to 6.
		variable_1_3EClass = createEClass(1);
		// Thirteen attributes, IDs 0 through 12, line up with getVariable_1_3_Name through
		// getVariable_1_3_Usr_prgNamespace.
		createEAttribute(variable_1_3EClass, 0);
		createEAttribute(variable_1_3EClass, 1);
		createEAttribute(variable_1_3EClass, 2);
		createEAttribute(variable_1_3EClass, 3);
		createEAttribute(variable_1_3EClass, 4);
		createEAttribute(variable_1_3EClass, 5);
		createEAttribute(variable_1_3EClass, 6);
		createEAttribute(variable_1_3EClass, 7);
		createEAttribute(variable_1_3EClass, 8);
		createEAttribute(variable_1_3EClass, 9);
		createEAttribute(variable_1_3EClass, 10);
		createEAttribute(variable_1_3EClass, 11);
		createEAttribute(variable_1_3EClass, 12);

		baseDeviceEClass = createEClass(2);
		createEAttribute(baseDeviceEClass, 0);
		createEAttribute(baseDeviceEClass, 1);
		createEAttribute(baseDeviceEClass, 2);
		createEAttribute(baseDeviceEClass, 3);
		createEAttribute(baseDeviceEClass, 4);
		createEAttribute(baseDeviceEClass, 5);

		// Create enums
		toolType_1_3EEnum = createEEnum(3);
		dataType_1_3EEnum = createEEnum(4);
		safetyType_1_3EEnum = createEEnum(5);
		dataDirection_1_3EEnum = createEEnum(6);
	}

	private boolean isInitialized = false;

	/**
	 * Second pass: gives the package its name, namespace prefix and URI, then fills in every
	 * classifier created earlier. It reaches attributes through the getters, so running it before
	 * createPackageContents fails with NullPointerException.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("common_1_3");
		setNsPrefix("com.dravera.common.common_1_3");
		setNsURI("http://www.dravera.com/common/common/1.3.0");

		// The trailing flags mark the class as neither abstract nor an interface, with a generated
		// Java instance class.
		initEClass(fileSource_1_3EClass, FileSource_1_3.class, "FileSource_1_3", false, false, true);
		// After the container class the flags are transient, volatile, changeable, unsettable, ID,
		// unique, derived, ordered. Bounds 1,1 make toolType required and single-valued, and its
		// default NONE must name a literal that is added to ToolType_1_3 further down.
		initEAttribute(getFileSource_1_3_ToolType(), this.getToolType_1_3(), "toolType", "NONE", 1, 1,
				FileSource_1_3.class, false, false, true, false, false, true, false, true);
		initEAttribute(getFileSource_1_3_ToolVersion(), ecorePackage.getEString(), "toolVersion", null, 1, 1,
				FileSource_1_3.class, false, false, true, false, false, true, false, true);

		initEClass(variable_1_3EClass, Variable_1_3.class, "Variable_1_3", false, false, true);
		initEAttribute(getVariable_1_3_Name(), ecorePackage.getEString(), "name", null, 1, 1, Variable_1_3.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_ParentName(), ecorePackage.getEString(), "parentName", null, 1, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_UserNamespace(), ecorePackage.getEString(), "userNamespace", null, 1, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_ExecNamespace(), ecorePackage.getEString(), "execNamespace", null, 1, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);
		// A lower bound of 0 makes engLogicalAddress, and runtimeLogicalAddress below, optional,
		// unlike the required string attributes around them.
		initEAttribute(getVariable_1_3_EngLogicalAddress(), ecorePackage.getEString(), "engLogicalAddress", null, 0, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_RuntimeLogicalAddress(), ecorePackage.getEString(), "runtimeLogicalAddress",
				null, 0, 1, Variable_1_3.class, false, false, true, false, false, true, false, true);
		// Default literals are strings converted through the attribute's data type, so 0 here
		// becomes a long zero for cycleTime.
		initEAttribute(getVariable_1_3_CycleTime(), ecorePackage.getELong(), "cycleTime", "0", 1, 1, Variable_1_3.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_DataType(), this.getDataType_1_3(), "dataType", "BOOL", 1, 1, Variable_1_3.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_SafetyType(), this.getSafetyType_1_3(), "safetyType", "ST", 1, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_DataDirection(), this.getDataDirection_1_3(), "dataDirection", "INPUT", 1, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);
		// The true after the container class makes size transient. It is also optional, with
		// default 0.
		initEAttribute(getVariable_1_3_Size(), ecorePackage.getEInt(), "size", "0", 0, 1, Variable_1_3.class, true,
				false, true, false, false, true, false, true);
		// The isID flag is false, so EMF does not treat this id attribute as the object's
		// identifier.
		initEAttribute(getVariable_1_3_Id(), ecorePackage.getEString(), "id", null, 1, 1, Variable_1_3.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getVariable_1_3_Usr_prgNamespace(), ecorePackage.getEString(), "usr_prgNamespace", null, 1, 1,
				Variable_1_3.class, false, false, true, false, false, true, false, true);

		initEClass(baseDeviceEClass, BaseDevice.class, "BaseDevice", false, false, true);
		initEAttribute(getBaseDevice_Name(), ecorePackage.getEString(), "name", null, 1, 1, BaseDevice.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getBaseDevice_ProductType(), ecorePackage.getEString(), "productType", "", 1, 1,
				BaseDevice.class, false, false, true, false, false, true, false, true);
		// comment and snpVersion are the two optional BaseDevice attributes, and snpVersion also
		// has no default literal.
		initEAttribute(getBaseDevice_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, BaseDevice.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getBaseDevice_IpAddress(), ecorePackage.getEString(), "ipAddress", "0.0.0.0", 1, 1,
				BaseDevice.class, false, false, true, false, false, true, false, true);
		// sid is a required int whose default literal 0 is converted through EInt.
		initEAttribute(getBaseDevice_Sid(), ecorePackage.getEInt(), "sid", "0", 1, 1, BaseDevice.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getBaseDevice_SnpVersion(), ecorePackage.getEInt(), "snpVersion", null, 0, 1, BaseDevice.class,
				false, false, true, false, false, true, false, true);

		// Literals are appended in call order, which fixes their position in the EEnum's literal
		// list. NONE comes first and is also the toolType default.
		initEEnum(toolType_1_3EEnum, com.dravera.common.engtoolexport.common_1_3.ToolType_1_3.class, "ToolType_1_3");
		addEEnumLiteral(toolType_1_3EEnum, ToolType_1_3.NONE);
		addEEnumLiteral(toolType_1_3EEnum, ToolType_1_3.PNE);
		addEEnumLiteral(toolType_1_3EEnum, ToolType_1_3.PAS4000);
		addEEnumLiteral(toolType_1_3EEnum, ToolType_1_3.PNO_ZMULTI);
		addEEnumLiteral(toolType_1_3EEnum, ToolType_1_3.SAFETY_EYE);

		// The literal list follows these calls in order, 34 entries from BOOL to SAFELWORD. BOOL,
		// first here, is the dataType default.
		initEEnum(dataType_1_3EEnum, DataType_1_3.class, "DataType_1_3");
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.BOOL);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEBOOL);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.BYTE);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEBYTE);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.WORD);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEWORD);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.INT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.DWORD);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEDWORD);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFESINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.DINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEDINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.USINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEUSINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.UINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEUINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.UDINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEUDINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.REAL);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.LREAL);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.TIME);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.DATE);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.TIME_OF_DAY);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.TOD);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.DATE_AND_TIME);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.DT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.LINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.ULINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFELINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFEULINT);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.LWORD);
		addEEnumLiteral(dataType_1_3EEnum, DataType_1_3.SAFELWORD);

		// ST, the safetyType default, is added second, after FS.
		initEEnum(safetyType_1_3EEnum, SafetyType_1_3.class, "SafetyType_1_3");
		addEEnumLiteral(safetyType_1_3EEnum, com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3.FS);
		addEEnumLiteral(safetyType_1_3EEnum, com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3.ST);

		// INPUT, the dataDirection default, is the first of the two literals.
		initEEnum(dataDirection_1_3EEnum, DataDirection_1_3.class, "DataDirection_1_3");
		addEEnumLiteral(dataDirection_1_3EEnum, DataDirection_1_3.INPUT);
		addEEnumLiteral(dataDirection_1_3EEnum, DataDirection_1_3.OUTPUT);

		// Create resource
		createResource("http://www.dravera.com/common/common/1.3.0");
	}

	/**
	 * Passes the namespace URI and the shared factory to EPackageImpl. Being private, it is
	 * reached only through init.
	 */
	private CommonPackageImpl() {
		super("http://www.dravera.com/common/common/1.3.0", CommonFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by the class rather than held by one instance. After the first init
	 * call, later calls just look the package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package, building it on the first call. If an instance is already registered
	 * under this namespace URI and is a CommonPackageImpl, it is reused; otherwise a new one is
	 * constructed.
	 */
	public static CommonPackage init() {
		// Repeat calls skip every step below and return whatever the registry holds for this
		// namespace URI.
		if (isInited)
			return (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/common/common/1.3.0");


		/* Obtain or create the package */
		CommonPackageImpl theCommonPackage = (CommonPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/common/common/1.3.0") instanceof CommonPackageImpl
						? EPackage.Registry.INSTANCE.get("http://www.dravera.com/common/common/1.3.0")
						: new CommonPackageImpl());

		// The flag is set before the Engtoolexport package is touched. Any call back into init
		// while that package is obtained then returns early instead of building a second
		// CommonPackageImpl.
		isInited = true;

		/* Obtain or create interdependencies */
		EngtoolexportPackageImpl theEngtoolexportPackage = (EngtoolexportPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/common/engtoolexport/1.3.0") instanceof EngtoolexportPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/common/engtoolexport/1.3.0")
						: EngtoolexportPackage.eINSTANCE);

		/* Create package meta-data objects */
		theCommonPackage.createPackageContents();
		// Both packages are created before either is initialized, so every classifier of both
		// exists before either package's initialization refers to it.
		theEngtoolexportPackage.createPackageContents();

		/* Initialize created meta-data */
		theCommonPackage.initializePackageContents();
		// Only this package is frozen and put in the registry below.
		theEngtoolexportPackage.initializePackageContents();

		/* Mark meta-data to indicate it can't be changed */
		theCommonPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/common/common/1.3.0", theCommonPackage);
		// The same instance is now the registry entry and the return value, so later init calls
		// hand back this object.
		return theCommonPackage;
	}

}
