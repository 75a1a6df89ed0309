package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.pmulti.pmultiModel.impl.PmultiFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * the factory for all the elements in this model.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * @generated
 */
public interface PmultiFactory extends EFactory
{
   /**
    * The singleton instance of the factory.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   PmultiFactory eINSTANCE = PmultiFactoryImpl.init();

   /**
    * Returns a new object of class '<em>Pas Multi Program</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Pas Multi Program</em>'.
    * @generated
    */
   PasMultiProgram createPasMultiProgram();

   /**
    * Returns a new object of class '<em>Aspect Block</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Aspect Block</em>'.
    * @generated
    */
   AspectBlock createAspectBlock();

   /**
    * Returns a new object of class '<em>Component Block Types Container</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Component Block Types Container</em>'.
    * @generated
    */
   ComponentBlockTypesContainer createComponentBlockTypesContainer();

   /**
    * Returns a new object of class '<em>Component Block Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Component Block Type</em>'.
    * @generated
    */
   ComponentBlockType createComponentBlockType();

   /**
    * Returns a new object of class '<em>Compound Block</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Compound Block</em>'.
    * @generated
    */
   CompoundBlock createCompoundBlock();

   /**
    * Returns a new object of class '<em>Programs Container</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Programs Container</em>'.
    * @generated
    */
   ProgramsContainer createProgramsContainer();

   /**
    * Returns a new object of class '<em>Page Definition Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Page Definition Type</em>'.
    * @generated
    */
   PageDefinitionType createPageDefinitionType();

   /**
    * Returns a new object of class '<em>Page Definition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Page Definition</em>'.
    * @generated
    */
   PageDefinition createPageDefinition();

   /**
    * Returns a new object of class '<em>Page</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Page</em>'.
    * @generated
    */
   ActuatorBlock createActuatorBlock();

   AspectBlockType createAspectBlockType();

   AspectBlockTypesContainer createAspectBlockTypesContainer();

   BlockInstance createBlockInstance();

   BlockInterfaceInstance createBlockInterfaceInstance();

   BlockInterfaceInstanceExtension createBlockInterfaceInstanceExtension();

   BuildResourcesContainer createBuildResourcesContainer();

   NavigatorBlockInstance createNavigatorBlockInstance();

   DeployTreeBlockInstance createDeployTreeBlockInstance();

   InstancesContainer createInstancesContainer();

   TypeInputInterface createTypeInputInterface();

   TypeOutputInterface createTypeOutputInterface();

   Page createPage();

   /**
    * Returns a new object of class '<em>Grid Position</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Grid Position</em>'.
    * @generated
    */
   GridPosition createGridPosition();

   /**
    * Returns a new object of class '<em>Function Block Container</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Function Block Container</em>'.
    * @generated
    */
   FunctionBlockContainer createFunctionBlockContainer();

   /**
    * Returns a new object of class '<em>Input Container</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Input Container</em>'.
    * @generated
    */
   InputContainer createInputContainer();

   /**
    * Returns a new object of class '<em>Output Container</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Output Container</em>'.
    * @generated
    */
   OutputContainer createOutputContainer();

   /**
    * Returns a new object of class '<em>Function Block</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Function Block</em>'.
    * @generated
    */
   FunctionBlock createFunctionBlock();

   /**
    * Returns a new object of class '<em>Sensor Block</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Sensor Block</em>'.
    * @generated
    */
   SensorBlock createSensorBlock();

   /**
    * Returns a new object of class '<em>Input Multi</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Input Multi</em>'.
    * @generated
    */
   InputMulti createInputMulti();

   /**
    * Returns a new object of class '<em>Output Multi</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Output Multi</em>'.
    * @generated
    */
   OutputMulti createOutputMulti();

   /**
    * Returns a new object of class '<em>Input Interface</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Input Interface</em>'.
    * @generated
    */
   InputInterface createInputInterface();

   /**
    * Returns a new object of class '<em>Output Interface</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Output Interface</em>'.
    * @generated
    */
   OutputInterface createOutputInterface();

   /**
    * Returns a new object of class '<em>Connection</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Connection</em>'.
    * @generated
    */
   Connection createConnection();

   /**
    * Returns a new object of class '<em>IM Block Interface</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>IM Block Interface</em>'.
    * @generated
    */
   AbstractBlock createAbstractBlock();

   IMBlockInterface createIMBlockInterface();

   /**
    * Returns a new object of class '<em>Logic Block Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Logic Block Type</em>'.
    * @generated
    */
   LogicBlockType createLogicBlockType();

   /**
    * Returns a new object of class '<em>Interface Description</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Interface Description</em>'.
    * @generated
    */
   InterfaceDescription createInterfaceDescription();

   /**
    * Returns a new object of class '<em>Parameter Point</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Parameter Point</em>'.
    * @generated
    */
   ParameterPoint createParameterPoint();

   /**
    * Returns a new object of class '<em>Pilz Block Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Pilz Block Type</em>'.
    * @generated
    */
   PilzBlockType createPilzBlockType();

   /**
    * Returns a new object of class '<em>Dynamic Block Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Dynamic Block Type</em>'.
    * @generated
    */
   DynamicBlockType createDynamicBlockType();

   /**
    * Returns a new object of class '<em>Function Block Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Function Block Type</em>'.
    * @generated
    */
   FunctionBlockType createFunctionBlockType();

   /**
    * Returns a new object of class '<em>Function Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Function Type</em>'.
    * @generated
    */
   FunctionType createFunctionType();

   /**
    * Returns a new object of class '<em>CB Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>CB Type</em>'.
    * @generated
    */
   CBType createCBType();

   /**
    * Returns a new object of class '<em>Missing Interface</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Missing Interface</em>'.
    * @generated
    */
   MissingInterface createMissingInterface();

   /**
    * Returns a new object of class '<em>Array Description</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Array Description</em>'.
    * @generated
    */
   ArrayDescription createArrayDescription();

   /**
    * Returns a new object of class '<em>Generic Block Type</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Generic Block Type</em>'.
    * @generated
    */
   GenericBlockType createGenericBlockType();

   /**
    * Returns a new object of class '<em>Valid Input Interface</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Valid Input Interface</em>'.
    * @generated
    */
   ValidInputInterface createValidInputInterface();

   /**
    * Returns a new object of class '<em>Valid Output Interface</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Valid Output Interface</em>'.
    * @generated
    */
   ValidOutputInterface createValidOutputInterface();

   /**
    * Returns a new object of class '<em>Valid Descriptor</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Valid Descriptor</em>'.
    * @generated
    */
   ValidDescriptor createValidDescriptor();

   /**
    * Returns a new object of class '<em>Variable Holder</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Variable Holder</em>'.
    * @generated
    */
   VariableHolder createVariableHolder();

   /**
    * Returns a new object of class '<em>Extension Variable Holder</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Extension Variable Holder</em>'.
    * @generated
    */
   ExtensionVariableHolder createExtensionVariableHolder();

   /**
    * Returns a new object of class '<em>DDT Interface Description</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>DDT Interface Description</em>'.
    * @generated
    */
   DDTInterfaceDescription createDDTInterfaceDescription();

   /**
    * Returns a new object of class '<em>DDT Sub Element</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>DDT Sub Element</em>'.
    * @generated
    */
   DDTSubElement createDDTSubElement();

   /**
    * Returns a new object of class '<em>DDT Definition</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>DDT Definition</em>'.
    * @generated
    */
   DDTDefinition createDDTDefinition();

   /**
    * Returns a new object of class '<em>Multi Protection Property</em>'.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return a new object of class '<em>Multi Protection Property</em>'.
    * @generated
    */
   MultiProtectionProperty createMultiProtectionProperty();

   /**
    * Returns the package supported by this factory.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the package supported by this factory.
    * @generated
    */
   PmultiPackage getPmultiPackage();

} //PmultiFactory
