/*
 * Creates the objects and enumeration values of the pmulti EMF model. Generic callers pass an
 * EClass to create, which switches on its classifier ID to one of the typed create methods, and
 * each typed method constructs a new implementation object. Enumeration data types go through
 * createFromString and convertToString, which switch on the data type's classifier ID and pass the
 * work to a per-enumeration helper that does a literal lookup or a toString call. The factory
 * keeps no fields of its own: init prefers an instance already registered for the package's
 * namespace URI, and getPmultiPackage returns the package held by the base class.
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
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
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
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LibraryBlock;
import com.dravera.pas.pmulti.pmultiModel.LogicBlock;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.MissingInterface;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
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
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.ValidInputInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.VariableHolder;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class PmultiFactoryImpl extends EFactoryImpl implements PmultiFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static PmultiFactory init()
	{
		// The registry lookup is wrapped so that any exception, such as a ClassCastException when
		// the registered factory is not a PmultiFactory, is logged instead of thrown, and init
		// still returns a usable factory.
		try
		{
			// The namespace URI must match the one the package registers under; if it does not,
			// the registry returns null and init builds a separate factory on every call.
			PmultiFactory thePmultiFactory = (PmultiFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/dravera/pas/pmulti.ecore");
			if (thePmultiFactory != null)
			{
				// Returning the registered factory lets callers share one instance instead of each
				// getting its own.
				return thePmultiFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw. The base class has no EPackage
		// set on this new instance, so getPmultiPackage returns null for it until one is assigned.
		return new PmultiFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public PmultiFactoryImpl()
	{
		// No fields are set up here. All behaviour comes from the base class and the dispatch
		// methods below.
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// The case numbers are classifier IDs assigned by the package, not positions in this
		// switch, so they must stay in step with PmultiPackage. The cases are not sorted, and
		// their order has no effect. Gaps such as 9, 19, 23 or 42, and the data type IDs 56 to 60,
		// fall through to the default branch and throw.
		switch (eClass.getClassifierID())
		{
			// Example: an EClass whose getClassifierID returns 0 yields a new PasMultiProgramImpl.
			// One that returns 9 reaches the default branch and throws an IllegalArgumentException
			// naming the class.
			case 0: return createPasMultiProgram();
			// IDs 62 to 73 come first in the switch but are handled the same way as the lower IDs,
			// each by one typed create method.
			case 62: return createActuatorBlock();
			case 63: return createAspectBlockType();
			case 64: return createAspectBlockTypesContainer();
			case 65: return createBlockInstance();
			case 66: return createBlockInterfaceInstance();
			case 67: return createBlockInterfaceInstanceExtension();
			case 68: return createBuildResourcesContainer();
			case 69: return createNavigatorBlockInstance();
			case 70: return createDeployTreeBlockInstance();
			case 71: return createInstancesContainer();
			case 72: return createTypeInputInterface();
			case 73: return createTypeOutputInterface();
			case 1: return createAspectBlock();
			case 2: return createComponentBlockTypesContainer();
			case 3: return createComponentBlockType();
			case 4: return createCompoundBlock();
			case 5: return createProgramsContainer();
			case 6: return createPageDefinitionType();
			case 7: return createPageDefinition();
			case 8: return createPage();
			case 10: return createGridPosition();
			case 11: return createFunctionBlockContainer();
			case 12: return createInputContainer();
			case 13: return createOutputContainer();
			case 14: return createAbstractBlock();
			case 15: return createFunctionBlock();
			case 16: return createSensorBlock();
			case 17: return createInputMulti();
			case 18: return createOutputMulti();
			case 20: return createInputInterface();
			case 21: return createOutputInterface();
			case 22: return createConnection();
			case 24: return createIMBlockInterface();
			case 29: return createLogicBlockType();
			case 30: return createInterfaceDescription();
			case 32: return createParameterPoint();
			case 33: return createPilzBlockType();
			case 34: return createDynamicBlockType();
			case 36: return createFunctionBlockType();
			case 37: return createFunctionType();
			case 39: return createCBType();
			case 40: return createMissingInterface();
			case 41: return createArrayDescription();
			// The map-entry factories are declared to return Map.Entry, so their result is cast to
			// EObject. The cast succeeds only if the entry implementation class is also an
			// EObject; otherwise it throws ClassCastException.
			case 43: return (EObject)createEIntegerToAbstractBlockMap();
			case 44: return (EObject)createStringToAbstractBlockMap();
			case 45: return createGenericBlockType();
			case 46: return createValidInputInterface();
			case 47: return createValidOutputInterface();
			case 48: return createValidDescriptor();
			case 50: return createVariableHolder();
			case 51: return createExtensionVariableHolder();
			case 52: return createDDTInterfaceDescription();
			case 53: return createDDTSubElement();
			case 54: return createDDTDefinition();
			case 55: return createMultiProtectionProperty();
			default:
				// Any unlisted ID ends here with an exception, so create never returns null.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		// Only enumeration data types are handled, with IDs 56 to 60 each mapping to one
		// enumeration. Any other data type ID throws, so a data type added to the package needs a
		// case here and in convertToString.
		switch (eDataType.getClassifierID())
		{
			// Example: ID 56 with a literal that matches an InterfaceCategory value returns that
			// value. A literal that matches none of its values makes the helper throw instead of
			// returning null.
			case 56:
				return createInterfaceCategoryFromString(eDataType, initialValue);
			case 57:
				return createLogicBlockFromString(eDataType, initialValue);
			case 58:
				return createLibraryBlockFromString(eDataType, initialValue);
			case 59:
				return createDDTTypeFromString(eDataType, initialValue);
			case 60:
				return createProtectionStatusFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		// Uses the same five IDs as createFromString, so the two switches have to change together
		// or one direction of conversion will throw.
		switch (eDataType.getClassifierID())
		{
			case 56:
				return convertInterfaceCategoryToString(eDataType, instanceValue);
			case 57:
				return convertLogicBlockToString(eDataType, instanceValue);
			case 58:
				return convertLibraryBlockToString(eDataType, instanceValue);
			case 59:
				return convertDDTTypeToString(eDataType, instanceValue);
			case 60:
				return convertProtectionStatusToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public PasMultiProgram createPasMultiProgram()
	{
		// Each typed create method builds a new implementation object on every call and caches
		// nothing, so two calls never return the same instance.
		PasMultiProgramImpl pasMultiProgram = new PasMultiProgramImpl();
		return pasMultiProgram;
	}

	@Override
	public AspectBlock createAspectBlock()
	{
		AspectBlockImpl aspectBlock = new AspectBlockImpl();
		return aspectBlock;
	}

	@Override
	public ActuatorBlock createActuatorBlock() {
		// create reaches this through classifier ID 62. The method can also be called directly on
		// the factory.
		ActuatorBlockImpl actuatorBlock = new ActuatorBlockImpl();
		return actuatorBlock;
	}

	public AspectBlockType createAspectBlockType() {
		// create reaches this through classifier ID 63. The methods from here through
		// createTypeOutputInterface cover IDs 63 to 73 in order.
		AspectBlockTypeImpl aspectBlockType = new AspectBlockTypeImpl();
		return aspectBlockType;
	}

	public AspectBlockTypesContainer createAspectBlockTypesContainer() {
		AspectBlockTypesContainerImpl aspectBlockTypesContainer = new AspectBlockTypesContainerImpl();
		return aspectBlockTypesContainer;
	}

	public BlockInstance createBlockInstance() {
		BlockInstanceImpl blockInstance = new BlockInstanceImpl();
		return blockInstance;
	}

	public BlockInterfaceInstance createBlockInterfaceInstance() {
		BlockInterfaceInstanceImpl blockInterfaceInstance = new BlockInterfaceInstanceImpl();
		return blockInterfaceInstance;
	}

	public BlockInterfaceInstanceExtension createBlockInterfaceInstanceExtension() {
		BlockInterfaceInstanceExtensionImpl blockInterfaceInstanceExtension = new BlockInterfaceInstanceExtensionImpl();
		return blockInterfaceInstanceExtension;
	}

	public BuildResourcesContainer createBuildResourcesContainer() {
		BuildResourcesContainerImpl buildResourcesContainer = new BuildResourcesContainerImpl();
		return buildResourcesContainer;
	}

	public NavigatorBlockInstance createNavigatorBlockInstance() {
		NavigatorBlockInstanceImpl navigatorBlockInstance = new NavigatorBlockInstanceImpl();
		return navigatorBlockInstance;
	}

	public DeployTreeBlockInstance createDeployTreeBlockInstance() {
		DeployTreeBlockInstanceImpl deployTreeBlockInstance = new DeployTreeBlockInstanceImpl();
		return deployTreeBlockInstance;
	}

	public InstancesContainer createInstancesContainer() {
		InstancesContainerImpl instancesContainer = new InstancesContainerImpl();
		return instancesContainer;
	}

	public TypeInputInterface createTypeInputInterface() {
		TypeInputInterfaceImpl typeInputInterface = new TypeInputInterfaceImpl();
		return typeInputInterface;
	}

	public TypeOutputInterface createTypeOutputInterface() {
		TypeOutputInterfaceImpl typeOutputInterface = new TypeOutputInterfaceImpl();
		return typeOutputInterface;
	}

	public ComponentBlockTypesContainer createComponentBlockTypesContainer()
	{
		// create reaches this through classifier ID 2.
		ComponentBlockTypesContainerImpl componentBlockTypesContainer = new ComponentBlockTypesContainerImpl();
		return componentBlockTypesContainer;
	}

	@Override
	public ComponentBlockType createComponentBlockType()
	{
		// Reached through classifier ID 3. The new object starts with whatever defaults
		// ComponentBlockTypeImpl's constructor sets.
		ComponentBlockTypeImpl componentBlockType = new ComponentBlockTypeImpl();
		return componentBlockType;
	}

	@Override
	public CompoundBlock createCompoundBlock()
	{
		CompoundBlockImpl compoundBlock = new CompoundBlockImpl();
		return compoundBlock;
	}

	@Override
	public ProgramsContainer createProgramsContainer()
	{
		ProgramsContainerImpl programsContainer = new ProgramsContainerImpl();
		return programsContainer;
	}

	@Override
	public PageDefinitionType createPageDefinitionType()
	{
		PageDefinitionTypeImpl pageDefinitionType = new PageDefinitionTypeImpl();
		return pageDefinitionType;
	}

	@Override
	public PageDefinition createPageDefinition()
	{
		// Reached through classifier ID 7, while PageDefinitionType has its own ID 6, so the two
		// are separate classifiers with separate factory methods.
		PageDefinitionImpl pageDefinition = new PageDefinitionImpl();
		return pageDefinition;
	}

	@Override
	public Page createPage()
	{
		PageImpl page = new PageImpl();
		return page;
	}

	@Override
	public GridPosition createGridPosition()
	{
		GridPositionImpl gridPosition = new GridPositionImpl();
		return gridPosition;
	}

	@Override
	public FunctionBlockContainer createFunctionBlockContainer()
	{
		FunctionBlockContainerImpl functionBlockContainer = new FunctionBlockContainerImpl();
		return functionBlockContainer;
	}

	@Override
	public InputContainer createInputContainer()
	{
		InputContainerImpl inputContainer = new InputContainerImpl();
		return inputContainer;
	}

	@Override
	public OutputContainer createOutputContainer()
	{
		OutputContainerImpl outputContainer = new OutputContainerImpl();
		return outputContainer;
	}

	@Override
	public FunctionBlock createFunctionBlock()
	{
		// Reached through ID 15. SensorBlock (16) and ActuatorBlock (62) each have their own
		// create method and are not produced by this one.
		FunctionBlockImpl functionBlock = new FunctionBlockImpl();
		return functionBlock;
	}

	@Override
	public SensorBlock createSensorBlock()
	{
		SensorBlockImpl sensorBlock = new SensorBlockImpl();
		return sensorBlock;
	}

	@Override
	public InputMulti createInputMulti()
	{
		InputMultiImpl inputMulti = new InputMultiImpl();
		return inputMulti;
	}

	@Override
	public OutputMulti createOutputMulti()
	{
		OutputMultiImpl outputMulti = new OutputMultiImpl();
		return outputMulti;
	}

	@Override
	public InputInterface createInputInterface()
	{
		InputInterfaceImpl inputInterface = new InputInterfaceImpl();
		return inputInterface;
	}

	@Override
	public OutputInterface createOutputInterface()
	{
		OutputInterfaceImpl outputInterface = new OutputInterfaceImpl();
		return outputInterface;
	}

	@Override
	public Connection createConnection()
	{
		// Reached through classifier ID 22. The Connection is returned on its own, with nothing
		// added to any container here.
		ConnectionImpl connection = new ConnectionImpl();
		return connection;
	}

	@Override
	public AbstractBlock createAbstractBlock()
	{
		// create maps classifier ID 14 here, so AbstractBlock can be built through the generic
		// create call as well as through this method.
		AbstractBlockImpl abstractBlock = new AbstractBlockImpl();
		return abstractBlock;
	}

	public IMBlockInterface createIMBlockInterface()
	{
		// Reached through classifier ID 24.
		IMBlockInterfaceImpl imBlockInterface = new IMBlockInterfaceImpl();
		return imBlockInterface;
	}

	@Override
	public LogicBlockType createLogicBlockType()
	{
		LogicBlockTypeImpl logicBlockType = new LogicBlockTypeImpl();
		return logicBlockType;
	}

	@Override
	public InterfaceDescription createInterfaceDescription()
	{
		InterfaceDescriptionImpl interfaceDescription = new InterfaceDescriptionImpl();
		return interfaceDescription;
	}

	@Override
	public ParameterPoint createParameterPoint()
	{
		ParameterPointImpl parameterPoint = new ParameterPointImpl();
		return parameterPoint;
	}

	@Override
	public PilzBlockType createPilzBlockType()
	{
		// Reached through classifier ID 33.
		PilzBlockTypeImpl pilzBlockType = new PilzBlockTypeImpl();
		return pilzBlockType;
	}

	@Override
	public DynamicBlockType createDynamicBlockType()
	{
		DynamicBlockTypeImpl dynamicBlockType = new DynamicBlockTypeImpl();
		return dynamicBlockType;
	}

	@Override
	public FunctionBlockType createFunctionBlockType()
	{
		FunctionBlockTypeImpl functionBlockType = new FunctionBlockTypeImpl();
		return functionBlockType;
	}

	@Override
	public FunctionType createFunctionType()
	{
		FunctionTypeImpl functionType = new FunctionTypeImpl();
		return functionType;
	}

	@Override
	public CBType createCBType()
	{
		CBTypeImpl cbType = new CBTypeImpl();
		return cbType;
	}

	@Override
	public MissingInterface createMissingInterface()
	{
		// Reached through classifier ID 40.
		MissingInterfaceImpl missingInterface = new MissingInterfaceImpl();
		return missingInterface;
	}

	@Override
	public ArrayDescription createArrayDescription()
	{
		ArrayDescriptionImpl arrayDescription = new ArrayDescriptionImpl();
		return arrayDescription;
	}

	public Map.Entry<Integer, AbstractBlock> createEIntegerToAbstractBlockMap()
	{
		// Produces one Map.Entry object with an Integer key and an AbstractBlock value, not a
		// whole map. create reaches it through ID 43 and casts the result to EObject.
		EIntegerToAbstractBlockMapImpl eIntegerToAbstractBlockMap = new EIntegerToAbstractBlockMapImpl();
		return eIntegerToAbstractBlockMap;
	}

	public Map.Entry<String, AbstractBlock> createStringToAbstractBlockMap()
	{
		// Same as the Integer-keyed variant but with String keys; create reaches it through ID 44.
		StringToAbstractBlockMapImpl stringToAbstractBlockMap = new StringToAbstractBlockMapImpl();
		return stringToAbstractBlockMap;
	}

	@Override
	public GenericBlockType createGenericBlockType()
	{
		GenericBlockTypeImpl genericBlockType = new GenericBlockTypeImpl();
		return genericBlockType;
	}

	@Override
	public ValidInputInterface createValidInputInterface()
	{
		ValidInputInterfaceImpl validInputInterface = new ValidInputInterfaceImpl();
		return validInputInterface;
	}

	@Override
	public ValidOutputInterface createValidOutputInterface()
	{
		ValidOutputInterfaceImpl validOutputInterface = new ValidOutputInterfaceImpl();
		return validOutputInterface;
	}

	@Override
	public ValidDescriptor createValidDescriptor()
	{
		// Reached through classifier ID 48, next to the input (46) and output (47) variants.
		ValidDescriptorImpl validDescriptor = new ValidDescriptorImpl();
		return validDescriptor;
	}

	@Override
	public VariableHolder createVariableHolder()
	{
		VariableHolderImpl variableHolder = new VariableHolderImpl();
		return variableHolder;
	}

	@Override
	public ExtensionVariableHolder createExtensionVariableHolder()
	{
		ExtensionVariableHolderImpl extensionVariableHolder = new ExtensionVariableHolderImpl();
		return extensionVariableHolder;
	}

	@Override
	public DDTInterfaceDescription createDDTInterfaceDescription()
	{
		DDTInterfaceDescriptionImpl ddtInterfaceDescription = new DDTInterfaceDescriptionImpl();
		return ddtInterfaceDescription;
	}

	@Override
	public DDTSubElement createDDTSubElement()
	{
		DDTSubElementImpl ddtSubElement = new DDTSubElementImpl();
		return ddtSubElement;
	}

	@Override
	public DDTDefinition createDDTDefinition()
	{
		// Reached through classifier ID 54, the last of the DDT classifiers handled by create (52
		// to 54).
		DDTDefinitionImpl ddtDefinition = new DDTDefinitionImpl();
		return ddtDefinition;
	}

	@Override
	public MultiProtectionProperty createMultiProtectionProperty()
	{
		// Reached through classifier ID 55, the highest object classifier below the data type
		// range 56 to 60.
		MultiProtectionPropertyImpl multiProtectionProperty = new MultiProtectionPropertyImpl();
		return multiProtectionProperty;
	}

	public InterfaceCategory createInterfaceCategoryFromString(EDataType eDataType, String initialValue)
	{
		// get looks up the enumeration value by its literal. A null result is turned into an
		// exception on the next line, so this method never returns null.
		InterfaceCategory result = InterfaceCategory.get(initialValue);
		// Example: an unmatched literal xyz for a data type named InterfaceCategory throws with
		// the message The value 'xyz' is not a valid enumerator of 'InterfaceCategory'.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInterfaceCategoryToString(EDataType eDataType, Object instanceValue)
	{
		// A null value converts to null, not to the text null. Otherwise the value's own toString
		// is used, and the EDataType argument is not consulted.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LogicBlock createLogicBlockFromString(EDataType eDataType, String initialValue)
	{
		// Same pattern as the InterfaceCategory helper: lookup by literal, then an
		// IllegalArgumentException when nothing matches.
		LogicBlock result = LogicBlock.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLogicBlockToString(EDataType eDataType, Object instanceValue)
	{
		// Same null handling as convertInterfaceCategoryToString. The text comes from the value's
		// toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LibraryBlock createLibraryBlockFromString(EDataType eDataType, String initialValue)
	{
		// Lookup by literal for LibraryBlock, reached through data type ID 58. An unmatched
		// literal throws.
		LibraryBlock result = LibraryBlock.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLibraryBlockToString(EDataType eDataType, Object instanceValue)
	{
		// Returns null for null, otherwise the value's toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DDTType createDDTTypeFromString(EDataType eDataType, String initialValue)
	{
		// Lookup by literal for DDTType, reached through data type ID 59. An unmatched literal
		// throws.
		DDTType result = DDTType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDDTTypeToString(EDataType eDataType, Object instanceValue)
	{
		// Returns null for null, otherwise the value's toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProtectionStatus createProtectionStatusFromString(EDataType eDataType, String initialValue)
	{
		// Lookup by literal for ProtectionStatus, reached through data type ID 60. An unmatched
		// literal throws.
		ProtectionStatus result = ProtectionStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProtectionStatusToString(EDataType eDataType, Object instanceValue)
	{
		// Returns null for null, otherwise the value's toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public PmultiPackage getPmultiPackage()
	{
		// Returns the package held by the base factory, cast to PmultiPackage. It is null for a
		// factory built by the fallback in init until a package is assigned, and the cast throws
		// ClassCastException if some other package was set.
		return (PmultiPackage)getEPackage();
	}

	@Deprecated
	public static PmultiPackage getPackage()
	{
		// Reads the package's static instance instead of the one attached to a factory, so it
		// needs no factory instance and can differ from getPmultiPackage on a fallback factory.
		return PmultiPackage.eINSTANCE;
	}

} //PmultiFactoryImpl
