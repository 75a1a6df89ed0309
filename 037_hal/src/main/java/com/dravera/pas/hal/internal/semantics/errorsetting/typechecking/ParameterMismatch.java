/*
 * Checks that the arguments of POU calls in textual code, IL and ladder fit the types of the
 * formal parameters, and records errors or warnings on the argument nodes. Each input and output
 * case clears the codes in errorSet on its node, gets both types, and passes them to
 * checkErrorOnInputParameter or checkErrorOnOutputParamerter; ladder calls go through
 * handleParamsInLadderCalls. All paths meet in checkTypeCompatibility. In-out parameters need an
 * exact match, inverted outputs an ANY_BIT target, and a function block passed to a library
 * element is reported only after compatibility passes.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.IdableTypeGetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *  ParameterMismatch checks that the parameter and function blocks have also compatible types.
 */
public class ParameterMismatch extends ErrorSetter
{

  /**
   * Every code this checker can set; removeError clears them all together before a node is
   * rechecked, so a node that moved from error to warning loses the old entry.
   */
  HashSet<ErrorCodes> errorSet = new HashSet<ErrorCodes>();
  
  /**
   * The TypeChecker to determine type compatibility. 
   */
  private final TypeCompatibilityChecker _typeChecker;

  /**
   * Shared; reset before each use in checkErrorOnInputParameter and again in postIterate.
   */
  private final VarContextGetter _varContextGetter = new VarContextGetter();
  
  /**
   * Debug by writing to console
   */
  boolean _debug = false;
  
  /**
   * @param astCtrler - The AstController for the model associated with this ErrorSetter 
   */
  public ParameterMismatch(AstController astCtrler)
  {
    super(astCtrler);
    _typeChecker = new TypeCompatibilityChecker(_astCtrler);
    
    errorSet.add(ErrorCodes.STATEMENT_PARAMETER_MISMATCH);
    errorSet.add(ErrorCodes.STATEMENT_PARAMETER_MISMATCH_WARNING);
    errorSet.add(ErrorCodes.STATEMENT_PARAM_IN_OUT_EXACT_MATCH);
    errorSet.add(ErrorCodes.STATEMENT_FB_AS_FUNCTION_PARAMETER);
    errorSet.add(ErrorCodes.STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED);
  }

  @Override
  public void setErrorsFromCollection()
  {
    // Incremental re-checking is delegated; the helper decides which nodes this visitor is applied
    // to.
    SetErrorFromCollectionUtils.incrementalParameterTypeEffected(this, _astCtrler);
  }
  
  @Override
  public void postIterate()
  {
    super.postIterate();
    // Clears the state kept by the shared checkers once a pass ends.
    _typeChecker.reset();
    _varContextGetter.reset();
  }
  
  @Override
  public void caseAInputParamAssignment(AInputParamAssignment input)
  {
    // Calling the base case first keeps its handling of this node before the parameter is checked.
    super.caseAInputParamAssignment(input);
    
    // Errors are cleared even when the checks below are skipped, so an argument whose declaration
    // no longer resolves keeps no stale mismatch.
    if((input.getValue() != null))
    {
      // Remove old errors for this node.
     removeError(input.getValue(), errorSet);
      
      // A resolved formal declaration with a type is required; without it nothing is checked.
      if(input.getPouParameterVarDecl()!=null && input.getPouParameterVarDecl().getType()!= null)
      {
        if((input.getInp() != null))
        {
          IType inputParamType = null;
          IType formalParamType = null;
          
          // The argument's type comes from its own node, while the formal type comes from the
          // declaration found for the parameter.
          inputParamType = input.getValue().getType();
          formalParamType = input.getPouParameterVarDecl().getType();
   
          if((null != inputParamType) &&
                  (null != formalParamType))
          {
            // The element that holds the declaration is passed so that arguments to library
            // elements can get the function-block check.
            checkErrorOnInputParameter(
              (AParamVariableReference)input.getInp(),
                input.getValue(),
                inputParamType, 
                formalParamType, 
                Utilities.getContainingElem(input.getPouParameterVarDecl()));
            
          }
        }
      }
    }
  }
  
  @Override
  public void caseAOutputParamAssignment(AOutputParamAssignment output)
  {
    super.caseAOutputParamAssignment(output);
    // false marks a plain output, so the binding is checked only for type compatibility.
    checkErrorOnOutputParamerter(output.getOutp(), output.getValue(), false);
  }

  @Override
  public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment output)
  {
    super.caseAInvertedOutputParamAssignment(output);
    // true marks an inverted output, so the receiving variable must also be ANY_BIT.
    checkErrorOnOutputParamerter(output.getOutp(), output.getValue(), true);
  }
  
  /**
   * Checks an output binding, where the value flows from the callee's output outp into the
   * caller's variable pvc, so the callee type is passed as the source and the caller type as the
   * target. Both nodes are cleared first. When isNotOutputParam is true, a target that is not
   * ANY_BIT gets the negated-output error on pvc instead of a compatibility check; compatibility
   * results are placed on outp.
   */
  private void checkErrorOnOutputParamerter(PVariableReference outp, PVariableReference pvc, boolean isNotOutputParam)
  {
    if(outp != null)
    {
      // Remove old errors for this node.
      removeError(outp, errorSet);
      removeError(pvc, errorSet);
      
      if((outp.getVariable() != null) && (outp.getVariable().getType() != null))
      {
        // The caller's variable type is found by walking pvc with a fresh retriever.
        VariableRefTypeRetriever varRuleFinder = new VariableRefTypeRetriever(_astCtrler);
        pvc.apply(varRuleFinder);
        // The caller side type is the type of the variable receiving the output.
        IType calleeParamType = null;
        IType callerOutParamType = null;
        calleeParamType = outp.getVariable().getType();
        callerOutParamType = varRuleFinder.getType();
        if(isNotOutputParam)
        {
          if((calleeParamType != null) && (callerOutParamType != null))
          {
            // Check that it is an ANY BIT
            TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
            // Only an ANY_BIT target reaches the compatibility check; any other target type gets
            // the negated-output error and no mismatch error.
            if(roleChecker.isAnyBit(callerOutParamType))
            {
              checkTypeCompatibility(outp, calleeParamType, callerOutParamType);
            }
            else
            {
              createNegOutputAnyBitError(pvc);
            }
          }
        }
        else
        {
          if((calleeParamType != null) && (callerOutParamType != null))
          {
            checkTypeCompatibility(outp, calleeParamType, callerOutParamType);
          }
        }
      }
    }
  }
  
  @Override
  public void caseAInputIlParam(AInputIlParam input)
  {
    super.caseAInputIlParam(input);
    
    if(input.getOperand() != null)
    {
      // Remove old errors for this node.
      removeError(input.getOperand(), errorSet);
      
      if(input.getPouParameterVarDecl()!=null && input.getPouParameterVarDecl().getType()!= null)
      {
        if((input.getInp() != null))
        {
          // IL operands are typed by walking them with OperandTypeGetter, unlike textual
          // arguments, which supply their type directly.
          OperandTypeGetter operTypeFinder = new OperandTypeGetter(_astCtrler);
          
          input.getOperand().apply(operTypeFinder);
          
          IType inputParamType = operTypeFinder.getType();
          
          IType formalParamType = input.getPouParameterVarDecl().getType();

          if((null != inputParamType) && (null != formalParamType))
          {
            checkErrorOnInputParameter((AParamVariableReference)input.getInp(),
                                       input.getOperand(),
                                       inputParamType, 
                                       formalParamType, 
                                       Utilities.getContainingElem(input.getPouParameterVarDecl()));
          }
        }
        else if (input.getIlOperation() != null)
        {
          // An input with no formal name but an IL operation is not checked; the debug flag only
          // prints its position.
          if (_debug)
          {
            System.out.println("ParameterMismatch.java  caseAInputIlParam TODO Need EF tree "+input.getPosAsString());
          }
        }
      }
    }
  }

  @Override
  public void caseANoutputIlParam(ANoutputIlParam output)
  {
    super.caseANoutputIlParam(output);
    
    // A negated IL output follows the same rule as an inverted textual output.
    checkErrorOnOutputParamerter(output.getOutp(), output.getValue(), true);
  }
  
  @Override
  public void caseAOutputIlParam(AOutputIlParam output)
  {
    super.caseAOutputIlParam(output);
    
    checkErrorOnOutputParamerter(output.getOutp(), output.getValue(), false);
  }
  
  @Override 
  public void caseAFuncLDNode(AFuncLDNode funcNode)
  {
    AFuncRefIdable funcRefIdable = (AFuncRefIdable)funcNode.getIdable();
    // The check runs only when the reference resolves to a function definition; that section is
    // passed on so library functions get the extra rules.
    if((funcRefIdable.getFunctionRef()!= null) && (funcRefIdable.getFunctionRef().getFunctionDefinition()!= null))
    {
      handleParamsInLadderCalls(funcNode, funcRefIdable.getFunctionRef().getFunctionDefinition());
    }
  }
  
  @Override 
  public void caseACalLDNode(ACalLDNode calLdNode)
  {
    // Block calls are checked only when the block type resolves and its node lies inside an
    // element.
    if(Utilities.getFBTypeFromLDCal(calLdNode)!= null)
    {
      TextNode refNode = Utilities.getFBTypeFromLDCal(calLdNode).getNode();
      AFunctionVarSection funcVarSect = null;
      if((refNode != null)  && (Utilities.getContainingElem(refNode)!=null))
      {
        handleParamsInLadderCalls(calLdNode, funcVarSect);
      }
    }      
  }
    
  /**
   * Checks ladder call pins. LDParameterToPrimeInOutGetter maps each formal input and output pin
   * to the ladder element wired to it, and the element's type comes from IdableTypeGetter. Inputs
   * flow from element to pin and outputs from pin to element, so the argument order of
   * checkTypeCompatibility is swapped between the two loops. The library-only rules apply only
   * when funcVarSect is not null.
   */
  private void handleParamsInLadderCalls(PLDNode ldNode, AFunctionVarSection funcVarSect)
  {
    LDParameterToPrimeInOutGetter paramParamFinder = new LDParameterToPrimeInOutGetter();
    ldNode.apply(paramParamFinder);
        
    for(AParamVariableReference input : paramParamFinder.getInParamTOPrimeMap().keySet())
    {
      PIdable elemNode = paramParamFinder.getInParamTOPrimeMap().get(input);
      IdableTypeGetter idGetter = new IdableTypeGetter();
      elemNode.apply(idGetter);
      // Old codes are cleared on the wired element before it is checked again.
      removeError(elemNode, errorSet);
      IType operandIType = idGetter.getType();
      if(input.getVariable() != null)
      {
        // A function block passed to a library function is reported only when the types are
        // otherwise compatible, so the node never carries both a mismatch and this error.
        boolean isMatch = checkTypeCompatibility(elemNode, operandIType, input.getVariable().getType());
        //This error cannot be set yet because it must first pass type compatibility rules.
        if(isMatch && (funcVarSect !=null) && operandIType instanceof AFunctionblockPou &&
                (Utilities.isLibraryElement(funcVarSect, _astCtrler.getAstRoot())) )
        {
          // No parameter node is passed here; createError785 reads param only on its textual
          // branch.
          createError785(elemNode,operandIType.getTypeName(),null);
        }
      }
    }
        
    for(AParamVariableReference input : paramParamFinder.getOutParamTOPrimeMap().keySet())
    {
      PIdable elemNode = paramParamFinder.getOutParamTOPrimeMap().get(input);
      IdableTypeGetter idGetter = new IdableTypeGetter();
      elemNode.apply(idGetter);
      removeError(elemNode, errorSet);
      IType opType = idGetter.getType();
      if(input.getVariable() != null)
      {
        IType formalFuncType = input.getVariable().getType();
        TypeRoleChecker roleChecker = TypeRoleChecker.getInstance();
        // For a generic formal output of a library function, the concrete type is taken from the
        // function's return type for this call, so the wired element is compared with the actual
        // result type.
        if ((funcVarSect !=null) && 
                Utilities.isLibraryElement(funcVarSect, _astCtrler.getAstRoot()) && 
                roleChecker.isGenericType(formalFuncType))
        {
          TextNode callNode = Utilities.getContainingPOUCall(input);
          FuncRetTypeGetter funcRetTypeGetter = new FuncRetTypeGetter(_astCtrler, funcVarSect);
          formalFuncType = funcRetTypeGetter.getReturnTypeFromFormalFunctionCall(callNode);
        }
        // Unlike the input loop, no function-block check follows for outputs.
        checkTypeCompatibility(elemNode, formalFuncType, opType);

      }
    }
  }
  

  /**
   * 
   * @param param      The parameter reference of the call
   * @param pvcNode    The node on which an error is created
   * @param inputType  The type of the input parameter
   * @param formalType The type of the formal parameter
   * @param parentNode The element containing the formal parameter declaration
   */
  private void checkErrorOnInputParameter(AParamVariableReference param,
                                          TextNode pvcNode,
                                          IType inputType,
                                          IType formalType,
                                          PElem parentNode)
  {
    // Nothing is checked when the formal name does not resolve to a declaration.
    if (param.getVariable()!= null)
    {
      //Check if this is an inOut variable. Then the types have to match exactly
      PVariable declaration = param.getVariable();
      _varContextGetter.reset();
      // The declaration's parent section tells whether the parameter is an in-out variable.
      declaration.parent().apply(_varContextGetter);
      
      // For in-out parameters any type difference is an error, never a warning or an implicit
      // conversion.
      if(_varContextGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR))
      {
        // A fresh checker is used here rather than the shared _typeChecker.
        TypeCompatibilityChecker typeCompChecker = new TypeCompatibilityChecker(_astCtrler);
        //Do the types exactly match
        if(!(typeCompChecker.isTypeEqual(inputType, formalType, false)))
        {
          PrintableTypeNameGetter ptg = new PrintableTypeNameGetter(_astCtrler);
          inputType.recogniseType(ptg);
          String callerType = ptg.getPrintableTypeName();
          ptg.reset();
          formalType.recogniseType(ptg);
          String calleeType = ptg.getPrintableTypeName();
          // The message carries the caller type, the callee type and the parameter's name.
          createInOutExactMatchError(pvcNode, callerType, calleeType, param);
        }
      }
      else
      {
        // For example, a status of CONVERTABLE_WITH_WARNING records a warning and returns false,
        // so the function-block error below is not added.
        boolean isMatch = checkTypeCompatibility(pvcNode, inputType, formalType);
        //This error cannot be set yet because it must first pass type compatibility rules.
        if(isMatch && (parentNode !=null) && inputType instanceof AFunctionblockPou &&
                Utilities.isLibraryElement(parentNode, _astCtrler.getAstRoot()) )
        {
          createError785(pvcNode,inputType.getTypeName(),param);
        }
      }  
    }
  }
  
  /**
   * Returns false only when a warning or error was recorded; a null type or any other status
   * returns true, so callers treat missing types as a match.
   */
  private boolean checkTypeCompatibility(TextNode pvcNode, IType inputType, IType formalType)
  {
    if ((formalType != null) && (inputType != null))
    {
      TypeConvertableStatus convertableStatus = _typeChecker.isTypeConvertable(inputType, formalType);
      if((convertableStatus == TypeConvertableStatus.CONVERTABLE_WITH_WARNING) ||
          (convertableStatus == TypeConvertableStatus.NOT_CONVERTABLE))
      {
        // Printable names are built for both types, with the getter reset between the two uses.
        PrintableTypeNameGetter ptg = new PrintableTypeNameGetter(_astCtrler);
        inputType.recogniseType(ptg);
        String callerType = ptg.getPrintableTypeName();
        ptg.reset();
        formalType.recogniseType(ptg);
        String calleeType = ptg.getPrintableTypeName();

        if(convertableStatus == TypeConvertableStatus.CONVERTABLE_WITH_WARNING)
        {
          createWarning(pvcNode, callerType, calleeType);
        }
        else if (convertableStatus == TypeConvertableStatus.NOT_CONVERTABLE)
        {
          createError(pvcNode, callerType, calleeType);
        }
        return false;
      }
    }
    return true;
  }
  
  private void createInOutExactMatchError(TextNode pvcNode, String inputType, String formalType, AParamVariableReference param)
  {
    ArrayList<String> params = new ArrayList<String>();
    params.add(inputType);
    params.add(formalType);
    // The parameter name is the third message argument, after the caller and callee types.
    params.add(param.getName().getText());
    TextPosition tp = Utilities.createTextPositionFromNode(pvcNode);
    TextError error = new TextError(ErrorCodes.STATEMENT_PARAM_IN_OUT_EXACT_MATCH, params,tp);
    pvcNode.addError(error);
  }
  
  private void createNegOutputAnyBitError(PVariableReference pvc)
  {
    ArrayList<String> params = new ArrayList<String>();
    VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();   
    pvc.apply(nameGetter);
    // The message names the receiving variable.
    params.add(nameGetter.getName().getText());
    TextPosition tp = Utilities.createTextPositionFromNode(pvc);
    TextError error = new TextError(ErrorCodes.STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED, params,tp);
    pvc.addError(error);    
  }
  
  /**
   * Creates the error on the source node.
   * @param pvcNode   THe node on which the error is created
   * @param inputType The type of the input parameter
   * @param formalType The type of the formal parameter
   */
  private void createError(TextNode pvcNode, String inputType, String formalType)
  {
    ArrayList<String> params = new ArrayList<String>();
    params.add(inputType);
    params.add(formalType);
    TextError error = null;
    
    // Graphical nodes get an error keyed to the enclosing ladder element's id; textual nodes get
    // one at the node's own text position.
    if (Utilities.isGraphLanguage(pvcNode))
    {
      PIdable containerIdable = Utilities.ReverseUpToPIdableLDNode(pvcNode);
      error = new IdableTextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH, params, containerIdable.getNodeId().getText());
    }
    else
    {
      TextPosition tp = Utilities.createTextPositionFromNode(pvcNode);
      error = new TextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH,
                            params, tp);
    }

    pvcNode.addError(error);
  }
  
  /**
   * Creates the warning on the source node.
   * @param pvcNode    The node on which the error is created
   * @param inputType  The type of the input parameter
   * @param formalType The type of the formal parameter
   */
  private void createWarning(TextNode pvcNode, String inputType, String formalType)
  {
    ArrayList<String> params = new ArrayList<String>();
    params.add(inputType);
    params.add(formalType);
    TextError error = null;
    // Same placement rule as createError, with the warning code.
    if(Utilities.isGraphLanguage(pvcNode))
    {
      PIdable containerIdable = Utilities.ReverseUpToPIdableLDNode(pvcNode);
      error = new IdableTextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH_WARNING, params, containerIdable.getNodeId().getText());
    }
    else
    {
      TextPosition tp = Utilities.createTextPositionFromNode(pvcNode);
      error = new TextError(ErrorCodes.STATEMENT_PARAMETER_MISMATCH_WARNING,
                            params, tp);
    }
    pvcNode.addError(error);
  }
  
  /**
   * Creates the Function block as input error on the source node.
   * @param pvcNode    The node on which the error is created
   * @param inputType  The type of the function block
   * @param param      The parameter reference used for the text position
   */
  private void createError785(TextNode pvcNode, String inputType,AParamVariableReference param)
  {
    ArrayList<String> params = new ArrayList<String>();
    params.add(inputType);
    
    if (Utilities.isGraphLanguage(pvcNode))
    {
      PIdable containerIdable = Utilities.ReverseUpToPIdableLDNode(pvcNode);
      IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_FB_AS_FUNCTION_PARAMETER, params, containerIdable.getNodeId().getText());
      pvcNode.addError(error);
    }
    else
    {
      // The textual position comes from param, not pvcNode, so the error points at the formal
      // parameter name.
      TextPosition tp = Utilities.createTextPositionFromNode(param);
      TextError error = new TextError(ErrorCodes.STATEMENT_FB_AS_FUNCTION_PARAMETER,
                                      params, tp);
      pvcNode.addError(error);
    }
  }
  
  /**
   * These empty overrides keep the checker out of declarations and type sections, so only call
   * sites are checked.
   */
  @Override
  public void caseAVarSection(AVarSection node)
  {
  }
  
  public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
  {
  }
  
  public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
  {
  }
 
  @Override
  public void caseATypesElem(ATypesElem node)
  {
  }
  
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {
  }
  
  /**
   * Non-formal CAL, CALC and CALCN operations and IL function operations are skipped, so only
   * formal parameter lists are checked.
   */
  @Override
  public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
  {
  }
  
  @Override
  public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
  {
  }
  
  @Override
  public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
  {
  }
  
   @Override
   public void caseAFunctionIlOperation(AFunctionIlOperation node)
   {
   }
   
   @Override
  public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    // Expression parameter assignments are not checked here.
  }
}
