/*
 * Depth-first visitor over the parser's syntax tree that, when applied to a node, records the id
 * of the element that owns it and flags what kind of owner that was. Declarations of programs,
 * function blocks and functions mark a unit of code. Call sites resolve to the enclosing section.
 * Variables resolve either to their element or to a global variable section. Struct and array type
 * declarations resolve to their types element. None of the overrides call the superclass method,
 * so none of them passes the walk on to the node's children itself. Callers apply the visitor and
 * then read the result through getPOUId, isGlobalVariable and isPOU.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * Holds the outcome of one lookup in four fields that are only ever set, never cleared. A fresh
 * instance is needed for each node whose owner is wanted, or flags from an earlier lookup leak
 * into the next.
 */
@Deprecated
public class PouFromNodeVisitor extends DepthFirstAdapter
{
  /**
   * Stays the empty string when no handler matched or the parent chain did not have the expected
   * shape. A later match overwrites an earlier one.
   */
  private String _pouId = "";
  private boolean _isGlobalVariable = false;
  private boolean _isVariable = false;
  /**
   * Set only by declarations of functions, function blocks and programs, never by call sites,
   * variables or type declarations.
   */
  private boolean _isPou = false;

  /**
   * Returns the last id recorded, which may name a global section or a types element rather than a
   * unit of code, so read it together with the two flags.
   */
  public String getPOUId()
  {
    return _pouId;
  }

  /**
   * True once a variable was found directly inside a global variable list. It stays true even if a
   * later visit records another id.
   */
  public boolean isGlobalVariable()
  {
    return _isGlobalVariable;
  }

  /**
   * True once a function, function block or program declaration was visited.
   */
  public boolean isPOU()
  {
    return _isPou;
  }

  @Override
  public void caseAFunctionblockPou(AFunctionblockPou node)
  {
    // Only a program or function block hanging directly under an APouElem counts; anywhere else
    // the node leaves every field untouched.
    if (node.parent() instanceof APouElem)
    {
      _isPou = true;
      _pouId = ((APouElem) node.parent()).getId();
    }
  }

  @Override
  public void caseAFunctionElem(AFunctionElem node)
  {
    // A function element carries its own id, so unlike programs and function blocks no parent
    // check is made.
    _isPou = true;
    _pouId = node.getId();
  }

  @Override
  public void caseAFunctionExpression(AFunctionExpression node)
  {
    // Assumes the function reference sits exactly four levels below its section; if the ancestor
    // at that depth is no PSection, nothing is recorded. A call site sets only the id, so isPOU
    // stays false and the caller learns which section contains the call.
    if (node.getFunctionRef().parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.getFunctionRef().parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  @Override
  public void caseAProgramPou(AProgramPou node)
  {
    if (node.parent() instanceof APouElem)
    {
      _isPou = true;
      _pouId = ((APouElem) node.parent()).getId();
    }
  }

  @Override
  public void caseAFbInvocationStatement(AFbInvocationStatement node)
  {
    // Here the statement itself is expected two levels below its section, a shallower fixed depth
    // than the IL call cases below.
    if (node.parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent();
      _pouId = section.getId();
    }
  }

  @Override
  public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
  {
    // Walks up ancestor by ancestor until the first PSection, so this case finds the section at
    // any nesting depth, unlike the fixed-depth cases. Reaching the root without a section leaves
    // the id unchanged.
    Node parent = node.getFunctionRef().parent();
    while (parent != null && !(parent instanceof PSection))
    {
      parent = parent.parent();
    }

    if (parent != null)
    {
      _pouId = parent.getId();
    }
  }

  public void caseAFunctionIlOperation(AFunctionIlOperation node)
  {
    // Same climb as the formal call above, started from the function reference: the first PSection
    // ancestor wins, and none found means no change.
    Node parent = node.getFunctionRef().parent();
    while (parent != null && !(parent instanceof PSection))
    {
      parent = parent.parent();
    }

    if (parent != null)
    {
      _pouId = parent.getId();
    }
  }

  @Override
  public void caseACalIlOperation(ACalIlOperation node)
  {
    // The operation node itself must be four levels below its section. The same fixed depth is
    // used by each CAL, CALC and CALCN variant that follows, formal or not.
    if (node.parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  @Override
  public void caseACalcIlOperation(ACalcIlOperation node)
  {
    if (node.parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  @Override
  public void caseACalcnIlOperation(ACalcnIlOperation node)
  {
    if (node.parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  /**
   * Non-formal CALC operations follow the same four-level rule as the formal ones.
   */
  public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
  {
    if (node.parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
  {
    if (node.parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  /**
   * Non-formal CAL operations also resolve through the four-level rule and set only the id.
   */
  public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
  {
    if (node.parent().parent().parent().parent() instanceof PSection)
    {
      PSection section = (PSection) node.parent().parent().parent().parent();
      _pouId = section.getId();
    }
  }

  /**
   * Shared by every typed variable case. A variable whose parent is an AGlobalVariables list
   * counts as global; any other variable is credited to its nearest enclosing PElem.
   */
  private void handleVariableNode(PVariable node)
  {
    if (!(node.parent() instanceof AGlobalVariables))
    {
      // The flag is raised before the climb, so it is true even when no PElem ancestor exists and
      // the id stays as it was.
      _isVariable = true;
      // walk up to the enclosing element
      Node astNode = node;
      // Stops at the first PElem or at the root, whose parent is null, so the loop cannot climb
      // past the top of the tree.
      while (!(astNode instanceof PElem) && astNode.parent() != null)
      {
        astNode = astNode.parent();
      }
      if (astNode instanceof PElem)
      {
        _pouId = ((PElem) astNode).getId();
      }
    }
    else
    {
      // Flagged as global even when the section lookup below fails and no id is recorded.
      _isGlobalVariable = true;
      Node astNode = node.parent();
      // The global list must sit directly under an AGlobalVarSection, whose id becomes the result;
      // any other grandparent leaves the id unchanged.
      if (astNode.parent() instanceof AGlobalVarSection)
      {
        AGlobalVarSection globalDeclsNode = (AGlobalVarSection) astNode.parent();
        _pouId = globalDeclsNode.getId();
      }
    }
  }

  /**
   * Each typed variable case below only forwards to handleVariableNode, so the data type never
   * affects how the owner is found.
   */
  @Override
  public void caseABoolVariable(ABoolVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAByteVariable(AByteVariable node)
  {
    handleVariableNode(node);
  }

  /**
   * Array variables are handled like scalars: the owner depends on where the declaration sits, not
   * on the element type.
   */
  @Override
  public void caseAArrayVariable(AArrayVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAFEdgeVariable(AFEdgeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAREdgeVariable(AREdgeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseALintVariable(ALintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseALwordVariable(ALwordVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASubrangeVariable(ASubrangeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseATimeVariable(ATimeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseATodVariable(ATodVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAUdintVariable(AUdintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAUintVariable(AUintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAUsintVariable(AUsintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAWordVariable(AWordVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAWideStringVariable(AWideStringVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseADateAndTimeVariable(ADateAndTimeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseADateVariable(ADateVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseADintVariable(ADintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseADwordVariable(ADwordVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAEnumVariable(AEnumVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseARealVariable(ARealVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASintVariable(ASintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAStringVariable(AStringVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAIntVariable(AIntVariable node)
  {
    handleVariableNode(node);
  }

  /**
   * User-defined types also go through the shared variable path, with no lookup of the type's own
   * declaration.
   */
  @Override
  public void caseAUserDefinedVariable(AUserDefinedVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseALrealVariable(ALrealVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseAUlintVariable(AUlintVariable node)
  {
    handleVariableNode(node);
  }

  // Handle the safe safety variables
  @Override
  public void caseASafeBoolVariable(ASafeBoolVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeByteVariable(ASafeByteVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeREdgeVariable(ASafeREdgeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeLintVariable(ASafeLintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeLwordVariable(ASafeLwordVariable node)
  {
    handleVariableNode(node);
  }
  /**
   * The safety-typed cases up to the end of this group mirror the standard ones and resolve owners
   * in the same way.
   */
  @Override
  public void caseASafeTimeVariable(ASafeTimeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeTodVariable(ASafeTodVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeUdintVariable(ASafeUdintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeUintVariable(ASafeUintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeUsintVariable(ASafeUsintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeWordVariable(ASafeWordVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeDateVariable(ASafeDateVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeDintVariable(ASafeDintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeDwordVariable(ASafeDwordVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeRealVariable(ASafeRealVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeSintVariable(ASafeSintVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeIntVariable(ASafeIntVariable node)
  {
    handleVariableNode(node);
  }

  @Override
  public void caseASafeLrealVariable(ASafeLrealVariable node)
  {
    handleVariableNode(node);
  }

  /**
   * Last of the safety variable cases; like the rest it only forwards to the shared variable
   * handler.
   */
  @Override
  public void caseASafeUlintVariable(ASafeUlintVariable node)
  {
    handleVariableNode(node);
  }

  /**
   * Climbs to the nearest ATypesElem and records its id, without setting isPOU or
   * isGlobalVariable. If no such ancestor exists the loop ends with null, and calling getId on it
   * throws a NullPointerException. That exception is caught below, so the id keeps its previous
   * value.
   */
  private void handleStructElementNode(Node node)
  {
    try
    {
      while (node != null && !(node instanceof ATypesElem))
      {
        node = node.parent();
      }
      _pouId = ((ATypesElem) node).getId();
    }
    catch (RuntimeException e)
    {
      // The failure is logged and printed but not rethrown, so the caller only sees an unchanged
      // id and unchanged flags.
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
  }

  /**
   * An array type declaration resolves to its enclosing types element, the same as a struct
   * member.
   */
  @Override
  public void caseAArrayType(AArrayType node)
  {
    handleStructElementNode(node);
  }

  /**
   * Each struct member kind that follows, array, enum, simple, subrange, user type or string, uses
   * the same climb to the types element.
   */
  public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
  {
    handleStructElementNode(node);
  }

  public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
  {
    handleStructElementNode(node);
  }

  public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
  {
    handleStructElementNode(node);
  }

  public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
  {
    handleStructElementNode(node);
  }

  /**
   * A member declared with a user type is credited to the types element that holds the struct, not
   * to the type it refers to.
   */
  public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
  {
    handleStructElementNode(node);
  }

  /**
   * String members are handled the same way; the string length plays no part in the lookup.
   */
  public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
  {
    handleStructElementNode(node);
  }
}
