package com.dravera.pas.pmulti.pmultiModel.util;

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
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage
 * @generated
 */
public class PmultiValidator extends EObjectValidator {

  /**
   * The cached validator instance <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public static final PmultiValidator INSTANCE = new PmultiValidator();

  /**
   * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource()
   * source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode()
   * codes} from this package. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see org.eclipse.emf.common.util.Diagnostic#getSource()
   * @see org.eclipse.emf.common.util.Diagnostic#getCode()
   * @generated
   */
  public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.pmulti.pmultiModel";

  /**
   * A constant with a fixed name that can be used as the base value for additional
   * hand written constants. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

  /**
   * A constant with a fixed name that can be used as the base value for additional
   * hand written constants in a derived class. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

  /**
   * Creates an instance of the model <b>Validator</b>. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public PmultiValidator() {
    super();
  }

  /**
   * Returns the package of this validator switch. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  @Override
  protected EPackage getEPackage() {
    return PmultiPackage.eINSTANCE;
  }

  /**
   * Calls <code>validateXXX</code> for the corresponding classifier of the model. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    switch (classifierID) {
    case 0:
      return validatePasMultiProgram((PasMultiProgram) value, diagnostics, context);
    case 1:
      return validateAspectBlock((AspectBlock) value, diagnostics, context);
    case 2:
      return validateComponentBlockTypesContainer((ComponentBlockTypesContainer) value, diagnostics, context);
    case 3:
      return validateComponentBlockType((ComponentBlockType) value, diagnostics, context);
    case 4:
      return validateCompoundBlock((CompoundBlock) value, diagnostics, context);
    case 5:
      return validateProgramsContainer((ProgramsContainer) value, diagnostics, context);
    case 6:
      return validatePageDefinitionType((PageDefinitionType) value, diagnostics, context);
    case 7:
      return validatePageDefinition((PageDefinition) value, diagnostics, context);
    case 8:
      return validatePage((Page) value, diagnostics, context);
    case 9:
      return validateAbstractContainer((AbstractContainer) value, diagnostics, context);
    case 10:
      return validateGridPosition((GridPosition) value, diagnostics, context);
    case 11:
      return validateFunctionBlockContainer((FunctionBlockContainer) value, diagnostics, context);
    case 12:
      return validateInputContainer((InputContainer) value, diagnostics, context);
    case 13:
      return validateOutputContainer((OutputContainer) value, diagnostics, context);
    case 14:
      return validateAbstractBlock((AbstractBlock) value, diagnostics, context);
    case 15:
      return validateFunctionBlock((FunctionBlock) value, diagnostics, context);
    case 16:
      return validateSensorBlock((SensorBlock) value, diagnostics, context);
    case 17:
      return validateInputMulti((InputMulti) value, diagnostics, context);
    case 18:
      return validateOutputMulti((OutputMulti) value, diagnostics, context);
    case 19:
      return validateBlockInterface((BlockInterface) value, diagnostics, context);
    case 20:
      return validateInputInterface((InputInterface) value, diagnostics, context);
    case 21:
      return validateOutputInterface((OutputInterface) value, diagnostics, context);
    case 22:
      return validateConnection((Connection) value, diagnostics, context);
    case 23:
      return validateIMBlock((IMBlock) value, diagnostics, context);
    case 24:
      return validateIMBlockInterface((IMBlockInterface) value, diagnostics, context);
    case 25:
      return validateAbstractLadderBlock((AbstractLadderBlock) value, diagnostics, context);
    case 26:
      return validateMultiType((MultiType) value, diagnostics, context);
    case 27:
      return validateBlockType((BlockType) value, diagnostics, context);
    case 28:
      return validateTypesContainer((TypesContainer) value, diagnostics, context);
    case 29:
      return validateLogicBlockType((LogicBlockType) value, diagnostics, context);
    case 30:
      return validateInterfaceDescription((InterfaceDescription) value, diagnostics, context);
    case 31:
      return validateIBlockParams((IBlockParams) value, diagnostics, context);
    case 32:
      return validateParameterPoint((ParameterPoint) value, diagnostics, context);
    case 33:
      return validatePilzBlockType((PilzBlockType) value, diagnostics, context);
    case 34:
      return validateDynamicBlockType((DynamicBlockType) value, diagnostics, context);
    case 35:
      return validateIEC1131BlockType((IEC1131BlockType) value, diagnostics, context);
    case 36:
      return validateFunctionBlockType((FunctionBlockType) value, diagnostics, context);
    case 37:
      return validateFunctionType((FunctionType) value, diagnostics, context);
    case 38:
      return validateIAddress((IAddress) value, diagnostics, context);
    case 39:
      return validateCBType((CBType) value, diagnostics, context);
    case 40:
      return validateMissingInterface((MissingInterface) value, diagnostics, context);
    case 41:
      return validateArrayDescription((ArrayDescription) value, diagnostics, context);
    case 42:
      return validateLadderContainer((LadderContainer) value, diagnostics, context);
    case 43:
      return validateEIntegerToAbstractBlockMap((Map.Entry<?, ?>) value, diagnostics, context);
    case 44:
      return validateStringToAbstractBlockMap((Map.Entry<?, ?>) value, diagnostics, context);
    case 45:
      return validateGenericBlockType((GenericBlockType) value, diagnostics, context);
    case 46:
      return validateValidInputInterface((ValidInputInterface) value, diagnostics, context);
    case 47:
      return validateValidOutputInterface((ValidOutputInterface) value, diagnostics, context);
    case 48:
      return validateValidDescriptor((ValidDescriptor) value, diagnostics, context);
    case 49:
      return validateValidInterface((ValidInterface) value, diagnostics, context);
    case 50:
      return validateVariableHolder((VariableHolder) value, diagnostics, context);
    case 51:
      return validateExtensionVariableHolder((ExtensionVariableHolder) value, diagnostics, context);
    case 52:
      return validateDDTInterfaceDescription((DDTInterfaceDescription) value, diagnostics, context);
    case 53:
      return validateDDTSubElement((DDTSubElement) value, diagnostics, context);
    case 54:
      return validateDDTDefinition((DDTDefinition) value, diagnostics, context);
    case 55:
      return validateMultiProtectionProperty((MultiProtectionProperty) value, diagnostics, context);
    case 56:
      return validateInterfaceCategory((InterfaceCategory) value, diagnostics, context);
    case 57:
      return validateLogicBlock((LogicBlock) value, diagnostics, context);
    case 58:
      return validateLibraryBlock((LibraryBlock) value, diagnostics, context);
    case 59:
      return validateDDTType((DDTType) value, diagnostics, context);
    case 60:
      return validateProtectionStatus((ProtectionStatus) value, diagnostics, context);
    case 61:
      return validatePositionInUseException((Exception) value, diagnostics, context);
    default:
      return true;
    }
  }

  /**
   * Validates the '<em>Pas Multi Program</em>' container reference constraints of '<em>Container
   * Reference Constraints Of Pas Multi Program</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validatePasMultiProgram(PasMultiProgram pasMultiProgram, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(pasMultiProgram, diagnostics, context);
  }

  /**
   * Validates the '<em>Aspect Block</em>' reference constraints of '<em>Container Reference
   * Constraints Of Aspect Block</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateAspectBlock(AspectBlock aspectBlock, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(aspectBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>Component Block Types Container</em>' reference constraints of '<em>Container
   * Reference Constraints Of Component Block Types Container</em>' <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public boolean validateComponentBlockTypesContainer(
      ComponentBlockTypesContainer componentBlockTypesContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(componentBlockTypesContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Component Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Component Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateComponentBlockType(ComponentBlockType componentBlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(componentBlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Compound Block</em>' reference constraints of '<em>Container Reference
   * Constraints Of Compound Block</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateCompoundBlock(CompoundBlock compoundBlock, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(compoundBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>Programs Container</em>' container reference constraints of '<em>Container
   * Reference Constraints Of Programs Container</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateProgramsContainer(ProgramsContainer programsContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(programsContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Page Definition Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Page Definition Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validatePageDefinitionType(PageDefinitionType pageDefinitionType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(pageDefinitionType, diagnostics, context);
  }

  /**
   * Validates the '<em>Page Definition</em>' reference constraints of '<em>Container Reference
   * Constraints Of Page Definition</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validatePageDefinition(PageDefinition pageDefinition, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(pageDefinition, diagnostics, context);
  }

  /**
   * Validates the '<em>Page</em>' reference constraints of '<em>Container Reference Constraints Of
   * Page</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validatePage(Page page, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(page, diagnostics, context);
  }

  /**
   * Validates the '<em>Abstract Container</em>' reference constraints of '<em>Container Reference
   * Constraints Of Abstract Container</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateAbstractContainer(AbstractContainer abstractContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(abstractContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Grid Position</em>' reference constraints of '<em>Container Reference
   * Constraints Of Grid Position</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateGridPosition(GridPosition gridPosition, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(gridPosition, diagnostics, context);
  }

  /**
   * Validates the '<em>Function Block Container</em>' reference constraints of '<em>Container
   * Reference Constraints Of Function Block Container</em>' <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public boolean validateFunctionBlockContainer(FunctionBlockContainer functionBlockContainer,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(functionBlockContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Input Container</em>' reference constraints of '<em>Container Reference
   * Constraints Of Input Container</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateInputContainer(InputContainer inputContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(inputContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Output Container</em>' reference constraints of '<em>Container Reference
   * Constraints Of Output Container</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateOutputContainer(OutputContainer outputContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(outputContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Abstract Block</em>' reference constraints of '<em>Container Reference
   * Constraints Of Abstract Block</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateAbstractBlock(AbstractBlock abstractBlock, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(abstractBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>Function Block</em>' reference constraints of '<em>Container Reference
   * Constraints Of Function Block</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateFunctionBlock(FunctionBlock functionBlock, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(functionBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>Sensor Block</em>' reference constraints of '<em>Container Reference
   * Constraints Of Sensor Block</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateSensorBlock(SensorBlock sensorBlock, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(sensorBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>Input Multi</em>' reference constraints of '<em>Container Reference
   * Constraints Of Input Multi</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateInputMulti(InputMulti inputMulti, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(inputMulti, diagnostics, context);
  }

  /**
   * Validates the '<em>Output Multi</em>' reference constraints of '<em>Container Reference
   * Constraints Of Output Multi</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateOutputMulti(OutputMulti outputMulti, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(outputMulti, diagnostics, context);
  }

  /**
   * Validates the '<em>Block Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of Block Interface</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateBlockInterface(BlockInterface blockInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(blockInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Input Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of Input Interface</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateInputInterface(InputInterface inputInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(inputInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Output Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of Output Interface</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateOutputInterface(OutputInterface outputInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(outputInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Connection</em>' reference constraints of '<em>Container Reference
   * Constraints Of Connection</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateConnection(Connection connection, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(connection, diagnostics, context);
  }

  /**
   * Validates the '<em>IM Block</em>' reference constraints of '<em>Container Reference Constraints
   * Of IM Block</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateIMBlock(IMBlock imBlock, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(imBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>IM Block Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of IM Block Interface</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateIMBlockInterface(IMBlockInterface imBlockInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(imBlockInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Abstract Ladder Block</em>' reference constraints of '<em>Container Reference
   * Constraints Of Abstract Ladder Block</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateAbstractLadderBlock(AbstractLadderBlock abstractLadderBlock, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(abstractLadderBlock, diagnostics, context);
  }

  /**
   * Validates the '<em>Multi Type</em>' reference constraints of '<em>Container Reference Constraints
   * Of Multi Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateMultiType(MultiType multiType, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(multiType, diagnostics, context);
  }

  /**
   * Validates the '<em>Block Type</em>' reference constraints of '<em>Container Reference Constraints
   * Of Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateBlockType(BlockType blockType, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(blockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Types Container</em>' container reference constraints of '<em>Container
   * Reference Constraints Of Types Container</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateTypesContainer(TypesContainer typesContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(typesContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>Logic Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Logic Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateLogicBlockType(LogicBlockType logicBlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(logicBlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Interface Description</em>' reference constraints of '<em>Container Reference
   * Constraints Of Interface Description</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateInterfaceDescription(InterfaceDescription interfaceDescription,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(interfaceDescription, diagnostics, context);
  }

  /**
   * Validates the '<em>IBlock Params</em>' reference constraints of '<em>Container Reference
   * Constraints Of IBlock Params</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateIBlockParams(IBlockParams iBlockParams, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(iBlockParams, diagnostics, context);
  }

  /**
   * Validates the '<em>Parameter Point</em>' reference constraints of '<em>Container Reference
   * Constraints Of Parameter Point</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateParameterPoint(ParameterPoint parameterPoint, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(parameterPoint, diagnostics, context);
  }

  /**
   * Validates the '<em>Pilz Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Pilz Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validatePilzBlockType(PilzBlockType pilzBlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(pilzBlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Dynamic Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Dynamic Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateDynamicBlockType(DynamicBlockType dynamicBlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(dynamicBlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>IEC1131 Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of IEC1131 Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateIEC1131BlockType(IEC1131BlockType iec1131BlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(iec1131BlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Function Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Function Block Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateFunctionBlockType(FunctionBlockType functionBlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(functionBlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Function Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Function Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateFunctionType(FunctionType functionType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(functionType, diagnostics, context);
  }

  /**
   * Validates the '<em>IAddress</em>' reference constraints of '<em>Container Reference Constraints
   * Of IAddress</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateIAddress(IAddress iAddress, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(iAddress, diagnostics, context);
  }

  /**
   * Validates the '<em>CB Type</em>' reference constraints of '<em>Container Reference Constraints Of
   * CB Type</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateCBType(CBType cbType, DiagnosticChain diagnostics, Map<Object, Object> context) {
    if (!validate_NoCircularContainment(cbType, diagnostics, context)) {
      return false;
    }
    boolean result = validate_EveryMultiplicityConforms(cbType, diagnostics, context);
    if (result || diagnostics != null) {
      result &= validate_EveryDataValueConforms(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryReferenceIsContained(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryBidirectionalReferenceIsPaired(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryProxyResolves(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_UniqueID(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryKeyUnique(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validate_EveryMapEntryUnique(cbType, diagnostics, context);
    }
    if (result || diagnostics != null) {
      result &= validateCBType_validDataType(cbType, diagnostics, context);
    }
    return result;
  }

  /**
   * Validates the validDataType constraint of '<em>CB Type</em>'. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public boolean validateCBType_validDataType(CBType cbType, DiagnosticChain diagnostics, Map<Object, Object> context) {
    boolean errorDiagnostic = false;

    for (InterfaceDescription id : cbType.getInputParams()) {
      if (!PmultiValidatorLogic.isDatatypeValid(StructUtils.getDatatypeForString(id, id.getType()),
          TypeCategory.COMPOUND_BLOCK, id.getCategory(), PmultiValidatorLogic.IOCategory.INPUT, id.getSafetyType())) {
        if (diagnostics != null) {
          diagnostics.add(
              createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
                  new Object[] { "validDataType", getObjectLabel(cbType, context) },
                  new Object[] { cbType }, context));
        }
        errorDiagnostic = true;
      }
    }

    for (InterfaceDescription od : cbType.getOutputParams()) {
      if (!PmultiValidatorLogic.isDatatypeValid(StructUtils.getDatatypeForString(od, od.getType()),
          TypeCategory.COMPOUND_BLOCK, od.getCategory(), PmultiValidatorLogic.IOCategory.OUTPUT, od.getSafetyType())) {
        if (diagnostics != null) {
          diagnostics.add(
              createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
                  new Object[] { "validDataType", getObjectLabel(cbType, context) },
                  new Object[] { cbType }, context));
        }
        errorDiagnostic = true;
      }
    }

    for (Iterator<?> iterator = cbType.getInputParameterPoints().iterator(); iterator.hasNext();) {
      InterfaceDescription id = (InterfaceDescription) iterator.next();

      if (!PmultiValidatorLogic.isDatatypeValid(StructUtils.getDatatypeForString(id, id.getType()),
          TypeCategory.COMPOUND_BLOCK, id.getCategory(), PmultiValidatorLogic.IOCategory.INPUT, id.getSafetyType())) {
        if (diagnostics != null) {
          diagnostics.add(
              createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
                  new Object[] { "validDataType", getObjectLabel(cbType, context) },
                  new Object[] { cbType }, context));
        }
        errorDiagnostic = true;
      }
    }

    return !errorDiagnostic;
  }

  /**
   * Validates the '<em>Missing Interface</em>' container reference constraints of '<em>Container
   * Reference Constraints Of Missing Interface</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateMissingInterface(MissingInterface missingInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(missingInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Array Description</em>' container reference constraints of '<em>Container
   * Reference Constraints Of Array Description</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateArrayDescription(ArrayDescription arrayDescription, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(arrayDescription, diagnostics, context);
  }

  /**
   * Validates the '<em>Ladder Container</em>' container reference constraints of '<em>Container
   * Reference Constraints Of Ladder Container</em>' <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateLadderContainer(LadderContainer ladderContainer, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(ladderContainer, diagnostics, context);
  }

  /**
   * Validates the '<em>EInteger To Abstract Block Map</em>' reference constraints of '<em>Container
   * Reference Constraints Of EInteger To Abstract Block Map</em>' <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public boolean validateEIntegerToAbstractBlockMap(Map.Entry<?, ?> eIntegerToAbstractBlockMap,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint((EObject) eIntegerToAbstractBlockMap, diagnostics, context);
  }

  /**
   * Validates the '<em>String To Abstract Block Map</em>' reference constraints of '<em>Container
   * Reference Constraints Of String To Abstract Block Map</em>' <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  public boolean validateStringToAbstractBlockMap(Map.Entry<?, ?> stringToAbstractBlockMap, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint((EObject) stringToAbstractBlockMap, diagnostics, context);
  }

  /**
   * Validates the '<em>Generic Block Type</em>' reference constraints of '<em>Container Reference
   * Constraints Of Generic Block Type</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateGenericBlockType(GenericBlockType genericBlockType, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(genericBlockType, diagnostics, context);
  }

  /**
   * Validates the '<em>Valid Input Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of Valid Input Interface</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateValidInputInterface(ValidInputInterface validInputInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(validInputInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Valid Output Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of Valid Output Interface</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateValidOutputInterface(ValidOutputInterface validOutputInterface,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(validOutputInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Valid Descriptor</em>' reference constraints of '<em>Container Reference
   * Constraints Of Valid Descriptor</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateValidDescriptor(ValidDescriptor validDescriptor, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(validDescriptor, diagnostics, context);
  }

  /**
   * Validates the '<em>Valid Interface</em>' reference constraints of '<em>Container Reference
   * Constraints Of Valid Interface</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateValidInterface(ValidInterface validInterface, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(validInterface, diagnostics, context);
  }

  /**
   * Validates the '<em>Variable Holder</em>' reference constraints of '<em>Container Reference
   * Constraints Of Variable Holder</em>' <!-- begin-user-doc -->
   * 
   * @generated
   */
  public boolean validateVariableHolder(VariableHolder variableHolder, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(variableHolder, diagnostics, context);
  }

  public boolean validateExtensionVariableHolder(ExtensionVariableHolder extensionVariableHolder,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(extensionVariableHolder, diagnostics, context);
  }

  public boolean validateDDTInterfaceDescription(DDTInterfaceDescription ddtInterfaceDescription,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(ddtInterfaceDescription, diagnostics, context);
  }

  public boolean validateDDTSubElement(DDTSubElement ddtSubElement, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(ddtSubElement, diagnostics, context);
  }

  public boolean validateDDTDefinition(DDTDefinition ddtDefinition, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(ddtDefinition, diagnostics, context);
  }

  public boolean validateMultiProtectionProperty(MultiProtectionProperty multiProtectionProperty,
      DiagnosticChain diagnostics, Map<Object, Object> context) {
    return validate_EveryDefaultConstraint(multiProtectionProperty, diagnostics, context);
  }

  /**
   * Returns the resource locator that will be used to fetch messages for diagnostics. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  @Override
  public ResourceLocator getResourceLocator() {
    return super.getResourceLocator();
  }

  /**
   * The default implementation does nothing because enums never have interesting constraints. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateInterfaceCategory(InterfaceCategory interfaceCategory, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return true;
  }

  /**
   * The default implementation does nothing because enums never have interesting constraints. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateLogicBlock(LogicBlock logicBlock, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return true;
  }

  /**
   * The default implementation does nothing because enums never have interesting constraints. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateLibraryBlock(LibraryBlock libraryBlock, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return true;
  }

  /**
   * The default implementation does nothing because enums never have interesting constraints. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateDDTType(DDTType ddtType, DiagnosticChain diagnostics, Map<Object, Object> context) {
    return true;
  }

  /**
   * The default implementation does nothing because enums never have interesting constraints. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validateProtectionStatus(ProtectionStatus protectionStatus, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return true;
  }

  /**
   * The default implementation does nothing because exceptions never have interesting constraints.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public boolean validatePositionInUseException(Exception positionInUseException, DiagnosticChain diagnostics,
      Map<Object, Object> context) {
    return true;
  }

} // PmultiValidator
