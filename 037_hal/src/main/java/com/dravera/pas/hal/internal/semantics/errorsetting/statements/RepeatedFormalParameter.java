/*
 * Finds formal parameters that are assigned more than once in the same call and marks both
 * assignments with STATEMENT_FORMAL_PARAM_REPEATED. For textual calls, each call construct pushes
 * a fresh map of upper-cased parameter names on entry and pops it on exit, so nested calls are
 * checked independently. Each parameter reference is looked up in the map on top of the stack.
 * Ladder diagram calls take a separate path that collects their formal parameters in order and
 * scans them with a local map. Declaration sections are not traversed, and the stack is emptied
 * when a statement body, IL list or unrecognised code section ends.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * The parameter argument list ParameterAssignmentList contains more than one
 * assignment for the same parameter.
 */
public class RepeatedFormalParameter extends ErrorSetter
{
  //One map of parameter names per call currently being visited.
  private Stack<HashMap<String, AParamVariableReference>> _callStack = new Stack<HashMap<String,AParamVariableReference>>();
  
  public RepeatedFormalParameter(AstController astCtrler)
  {
    super(astCtrler);
  }
  
  // Each call construct below gets its own map of parameter names while it
  // is visited; it is removed again when the construct is left.
  
  public void inAFunctionExpression(AFunctionExpression node)
  {
    // A new empty map for each call means a name used in an outer call does not count as a repeat
    // inside a nested call. For example, F(A := G(A := 1)) keeps the two A references in different
    // maps and is not reported.
    HashMap<String, AParamVariableReference> variables = new HashMap<String,AParamVariableReference>();
    _callStack.push(variables);
  }

  @Override
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    super.caseAFunctionExpression(node);
  }
  
  public void outAFunctionExpression(AFunctionExpression node)
  {
    popStack();
  }
  
  public void inAFbInvocationStatement(AFbInvocationStatement node)
  {
    HashMap<String, AParamVariableReference> variables = new HashMap<String,AParamVariableReference>();
    _callStack.push(variables);
  }
  
  @Override
  public void caseAFbInvocationStatement(AFbInvocationStatement node)
  {
    super.caseAFbInvocationStatement(node);
  }
  
  public void outAFbInvocationStatement(AFbInvocationStatement node)
  {
    popStack();
  }
  
  public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    HashMap<String, AParamVariableReference> variables = new HashMap<String,AParamVariableReference>();
    _callStack.push(variables);
  }

  @Override
  public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    super.caseAFormalFuncCallIlOperation(node);
  }
  
  public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    popStack();
  }
  
  public void inACalcIlOperation(ACalcIlOperation node)
  {
    HashMap<String, AParamVariableReference> variables = new HashMap<String,AParamVariableReference>();
    _callStack.push(variables);
  }

  @Override
  public void caseACalcIlOperation(ACalcIlOperation node)
  {
    super.caseACalcIlOperation(node);
  }
  
  public void outACalcIlOperation(ACalcIlOperation node)
  {
    popStack();
  }

  /**
   * All the out hooks share this method, and each call pops exactly one map: the one pushed by the
   * matching in hook for the same construct.
   */
  private void popStack()
  {
    _callStack.pop();
  }
  
  public void inACalcnIlOperation(ACalcnIlOperation node)
  {
    HashMap<String, AParamVariableReference> variables = new HashMap<String,AParamVariableReference>();
    _callStack.push(variables);
  }

  @Override
  public void caseACalcnIlOperation(ACalcnIlOperation node)
  {
    super.caseACalcnIlOperation(node);
  }
  
  public void outACalcnIlOperation(ACalcnIlOperation node)
  {
    popStack();
  }

  public void inACalIlOperation(ACalIlOperation node)
  {
    HashMap<String, AParamVariableReference> variables = new HashMap<String,AParamVariableReference>();
    _callStack.push(variables);
  }

  @Override
  public void caseACalIlOperation(ACalIlOperation node)
  {
    super.caseACalIlOperation(node);
  }
  
  public void outACalIlOperation(ACalIlOperation node)
  {
    popStack();
  }

  @Override
  public void caseAParamVariableReference(AParamVariableReference node)
  {
    super.caseAParamVariableReference(node);
    
    // The children are visited first. The name is then upper-cased so that spellings that differ
    // only in case, such as In1 and IN1, give the same key. References met outside any tracked
    // call find the stack empty and are skipped.
    String name = node.getName().getText().toUpperCase();
    //A formal parameter name repeated within the same call's list.
    if (_callStack == null || _callStack.isEmpty()) return;
    // Only the first reference to a name is stored. With A, B, A, A in one call, the second and
    // third A are each reported together with the first A, so the first A receives one error per
    // repeat.
    if (_callStack.peek().get(name) != null)
      createError(_callStack.peek().get(name), node);
    else
      _callStack.peek().put(name, node);
  }
  
  /**
   * Marks both references. Each gets its own text position and its own spelling of the name as the
   * single argument, so the earlier and the later assignment are both flagged.
   */
  private void createError(AParamVariableReference variableRef1, AParamVariableReference variableRef2)  {
    TextPosition textPos = Utilities.createTextPositionFromNode(variableRef1);
    ArrayList<String> args = new ArrayList<String>();
    args.add(variableRef1.getName().getText());
    variableRef1.addError(new TextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, args, textPos));
    
    textPos = Utilities.createTextPositionFromNode(variableRef2);
    args.clear();
    args.add(variableRef2.getName().getText());
    variableRef2.addError(new TextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, args, textPos));
  }
  
  /**
   * Emptying the stack at the end of each statement body, IL instruction list and unrecognised
   * code section keeps maps left from one body out of the next.
   */
  public void outAStatementsBody(AStatementsBody node)
  {
    _callStack.clear();
  }
  
  public void outAIlInstructionList(AIlInstructionList node)
  {
    _callStack.clear();
  }

  public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
  {
    _callStack.clear();
  }
  
  @Override
  public void caseACalLDNode(ACalLDNode node)
  {
    // This override does not call the inherited traversal, so the in and out hooks above play no
    // part for ladder calls. Instead the collector supplies the formal parameters in order, and
    // duplicates are found in one pass over that list.
    FormalParameterCollector fpc = new FormalParameterCollector(_astCtrler);
    node.apply(fpc);
    ArrayList<AParamVariableReference> vars = fpc.getFormalParamsInOrder();
    HashMap<String,AParamVariableReference> varsUsed = new HashMap<String, AParamVariableReference>(vars.size());
    for (AParamVariableReference var : vars)
    {
      // Names are compared upper-cased. For parameters EN, X, x the third is reported against the
      // second, and the table keeps only the first occurrence of each name.
      if (!varsUsed.containsKey(var.getName().getText().toUpperCase()))
      {
        //Add to the table for future checking.
        varsUsed.put(var.getName().getText().toUpperCase(), var);
        continue;
      }
      else
      {
        createErrorLD(varsUsed, var);
      }
    }
  }
  
  private void createErrorLD(HashMap<String, AParamVariableReference> varsUsed, AParamVariableReference var)
  {
    // One argument list serves both errors and holds the spelling used by the later reference.
    List<String> args = new ArrayList<String>();
    args.add(var.getName().getText()); 
    
    // Ladder errors are attached to the enclosing identifiable node and carry its node id instead
    // of a text position. The earlier reference is found in the table by its upper-cased name.
    PIdable idable = Utilities.ReverseUpToPIdableLDNode(var);
    idable.addError(new IdableTextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, args, idable.getNodeId().getText()));
    AParamVariableReference varRef2 = varsUsed.get(var.getName().getText().toUpperCase());
    PIdable oIdable = Utilities.ReverseUpToPIdableLDNode(varRef2);
    oIdable.addError(new IdableTextError(ErrorCodes.STATEMENT_FORMAL_PARAM_REPEATED, args, oIdable.getNodeId().getText()));
  }
    
  //We don't want to report these so let's make sure they're never executed.
  @Override
  public void caseATypesElem(ATypesElem node) {}

  /**
   * Empty bodies stop the traversal at variable and global variable sections, so parameter
   * references inside declarations are never checked.
   */
  @Override
  public void caseAVarSection(AVarSection node) {}

  public void caseAGlobalVarSection(AGlobalVarSection node) {}
}
