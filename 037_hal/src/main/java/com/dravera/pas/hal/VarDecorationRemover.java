/*
 * Walks a parsed tree as a depth-first visitor and strips the semantic decoration from each
 * variable and external variable declaration node it has a case for: resolved types, global
 * declaration links and reference lists. Each typed case method passes its node to one of two
 * helpers, removeVariable for local declarations and removeExternalVariable for external ones, so
 * the type-specific cases differ only in a few extra steps. removeVariable also reaches outward
 * from the declaration: it nulls the parameter declaration held by each parameter-style reference
 * and undoes struct element replacements through the controller's decoration manager. The visitor
 * is built with a manager and then applied to a tree node.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref.UndoForStructElemRefReplacer;

import java.util.ArrayList;

/**
 * The overriding cases for plain variables never call their super case, so the adapter's default
 * handling below those nodes is skipped for them. Only the array, subrange and enum external cases
 * call super before clearing.
 */
class VarDecorationRemover
  extends DepthFirstAdapter
{
  /**
   * In this class it is read only to reach _astCtrler.getDecorationManager() when the undo visitor
   * for struct element initialisers is built.
   */
  final DecorationManager decorationManager;
  
  /**
   * The manager is stored as given. A null manager fails only once removeVariable reaches a
   * parameter reference whose parent is a struct element initialiser.
   */
  VarDecorationRemover(DecorationManager paramDecorationManager)
  {
    this.decorationManager = paramDecorationManager;
  }
  
  /**
   * Clears one local declaration in a fixed order: first it detaches the declaration links held by
   * the nodes that refer to it, then it empties its own reference lists and type. The references
   * must be walked before clearVariableRef, because clearing first would leave the loop nothing to
   * visit and the referring nodes would keep their links.
   */
  private void removeVariable(PVariable paramPVariable)
  {
    // The raw double cast only retypes the returned list for the loop. References of any class
    // other than AParamVariableReference get no step here and are affected only by
    // clearVariableRef below.
    for (PVariableReference localPVariableReference : (ArrayList<PVariableReference>) (ArrayList) paramPVariable.getVariableRef()) {
      if ((localPVariableReference instanceof AParamVariableReference)) {
        // Only three parent kinds are checked, in this order. A parameter reference under any
        // other parent gets no change of its own.
        if ((((AParamVariableReference)localPVariableReference).parent() instanceof PIlParam))
        {
          ((PIlParam)((AParamVariableReference)localPVariableReference).parent()).setPouParameterVarDecl(null);
        }
        else if ((((AParamVariableReference)localPVariableReference).parent() instanceof PParamAssignment))
        {
          ((PParamAssignment)((AParamVariableReference)localPVariableReference).parent()).setPouParameterVarDecl(null);
        }
        else if ((((AParamVariableReference)localPVariableReference).parent() instanceof PStructElemInit))
        {
          // A struct element initialiser needs more than the nulled declaration. The declaration
          // is cleared first, and then the undo visitor runs over the initialiser's subtree to
          // reverse the element reference replacement. That visitor is built from the manager
          // returned by the controller, not from this.decorationManager itself.
          PStructElemInit localPStructElemInit = (PStructElemInit)((AParamVariableReference)localPVariableReference).parent();
          localPStructElemInit.setPouParameterVarDecl(null);
          localPStructElemInit.apply(new UndoForStructElemRefReplacer(this.decorationManager._astCtrler.getDecorationManager()));
        }
      }
    }
    // After the loop, the declaration loses its recorded references, its global declaration
    // references and its resolved type.
    paramPVariable.clearVariableRef();
    paramPVariable.clearGlobalDeclRef();
    paramPVariable.setType(null);
    // An array declaration carries its own anonymous type node, and that node's resolved type is
    // cleared as well. No other local kind has such a step in this helper.
    if ((paramPVariable instanceof AArrayVariable)) {
      ((AArrayVariable)paramPVariable).getAnonType().setType(null);
    }
  }
  
  /**
   * Clears an external declaration: its reference list, its resolved type, the anonymous type of
   * an array external, and finally its link to the bound global declaration. Unlike
   * removeVariable, it does not visit the referring nodes, so only this node's own decoration is
   * dropped.
   */
  private void removeExternalVariable(PExternalVariable paramPExternalVariable)
  {
    paramPExternalVariable.clearExternalVariableRef();
    paramPExternalVariable.setType(null);
    // Only the array external's anonymous type is cleared here; subrange and enum externals keep
    // theirs.
    if ((paramPExternalVariable instanceof AArrayExternalVariable)) {
      ((AArrayExternalVariable)paramPExternalVariable).getAnonType().setType(null);
    }
    paramPExternalVariable.setGlobalDecl(null);
  }
  
  /**
   * Array declarations need no extra step in this case, because removeVariable itself clears the
   * anonymous type for AArrayVariable. Like every plain case, it does not call super, so child
   * nodes are not visited.
   */
  public void caseAArrayVariable(AArrayVariable paramAArrayVariable)
  {
    removeVariable(paramAArrayVariable);
  }
  
  /**
   * Subrange and enum declarations go through the same helper; for them, no anonymous type is
   * cleared, only the shared fields.
   */
  public void caseASubrangeVariable(ASubrangeVariable paramASubrangeVariable)
  {
    removeVariable(paramASubrangeVariable);
  }
  
  public void caseAEnumVariable(AEnumVariable paramAEnumVariable)
  {
    removeVariable(paramAEnumVariable);
  }
  
  /**
   * Apart from the user-defined case, the elementary type cases that follow differ only in node
   * class; each passes its node unchanged to removeVariable.
   */
  public void caseABoolVariable(ABoolVariable paramABoolVariable)
  {
    removeVariable(paramABoolVariable);
  }
  
  public void caseAIntVariable(AIntVariable paramAIntVariable)
  {
    removeVariable(paramAIntVariable);
  }
  
  /**
   * The user type node's resolved type is cleared before the shared helper runs. removeVariable
   * does not touch the user type node, so without this line that node would keep its resolved
   * type.
   */
  public void caseAUserDefinedVariable(AUserDefinedVariable paramAUserDefinedVariable)
  {
    paramAUserDefinedVariable.getUserType().setType(null);
    removeVariable(paramAUserDefinedVariable);
  }
  
  public void caseAByteVariable(AByteVariable paramAByteVariable)
  {
    removeVariable(paramAByteVariable);
  }
  
  public void caseADateVariable(ADateVariable paramADateVariable)
  {
    removeVariable(paramADateVariable);
  }
  
  public void caseADintVariable(ADintVariable paramADintVariable)
  {
    removeVariable(paramADintVariable);
  }
  
  public void caseADwordVariable(ADwordVariable paramADwordVariable)
  {
    removeVariable(paramADwordVariable);
  }
  
  public void caseALintVariable(ALintVariable paramALintVariable)
  {
    removeVariable(paramALintVariable);
  }
  
  public void caseALrealVariable(ALrealVariable paramALrealVariable)
  {
    removeVariable(paramALrealVariable);
  }
  
  public void caseALwordVariable(ALwordVariable paramALwordVariable)
  {
    removeVariable(paramALwordVariable);
  }
  
  public void caseARealVariable(ARealVariable paramARealVariable)
  {
    removeVariable(paramARealVariable);
  }
  
  public void caseASintVariable(ASintVariable paramASintVariable)
  {
    removeVariable(paramASintVariable);
  }
  
  /**
   * String and wide string declarations take no length-specific step; the node goes straight to
   * the helper.
   */
  public void caseAStringVariable(AStringVariable paramAStringVariable)
  {
    removeVariable(paramAStringVariable);
  }
  
  public void caseATimeVariable(ATimeVariable paramATimeVariable)
  {
    removeVariable(paramATimeVariable);
  }
  
  public void caseATodVariable(ATodVariable paramATodVariable)
  {
    removeVariable(paramATodVariable);
  }
  
  public void caseAUdintVariable(AUdintVariable paramAUdintVariable)
  {
    removeVariable(paramAUdintVariable);
  }
  
  public void caseAUintVariable(AUintVariable paramAUintVariable)
  {
    removeVariable(paramAUintVariable);
  }
  
  public void caseAUlintVariable(AUlintVariable paramAUlintVariable)
  {
    removeVariable(paramAUlintVariable);
  }
  
  public void caseAUsintVariable(AUsintVariable paramAUsintVariable)
  {
    removeVariable(paramAUsintVariable);
  }
  
  public void caseAWordVariable(AWordVariable paramAWordVariable)
  {
    removeVariable(paramAWordVariable);
  }
  
  public void caseAWideStringVariable(AWideStringVariable paramAWideStringVariable)
  {
    removeVariable(paramAWideStringVariable);
  }
  
  public void caseADateAndTimeVariable(ADateAndTimeVariable paramADateAndTimeVariable)
  {
    removeVariable(paramADateAndTimeVariable);
  }
  
  /**
   * Falling and rising edge declarations are cleared like any other local, since the helper has no
   * edge-specific step.
   */
  public void caseAFEdgeVariable(AFEdgeVariable paramAFEdgeVariable)
  {
    removeVariable(paramAFEdgeVariable);
  }
  
  public void caseAREdgeVariable(AREdgeVariable paramAREdgeVariable)
  {
    removeVariable(paramAREdgeVariable);
  }
  
  /**
   * Safe variants follow the same rule as their plain counterparts: the node goes straight to
   * removeVariable, with no extra step and no super call.
   */
  public void caseASafeBoolVariable(ASafeBoolVariable paramASafeBoolVariable)
  {
    removeVariable(paramASafeBoolVariable);
  }
  
  public void caseASafeIntVariable(ASafeIntVariable paramASafeIntVariable)
  {
    removeVariable(paramASafeIntVariable);
  }
  
  public void caseASafeByteVariable(ASafeByteVariable paramASafeByteVariable)
  {
    removeVariable(paramASafeByteVariable);
  }
  
  public void caseASafeDateVariable(ASafeDateVariable paramASafeDateVariable)
  {
    removeVariable(paramASafeDateVariable);
  }
  
  public void caseASafeDintVariable(ASafeDintVariable paramASafeDintVariable)
  {
    removeVariable(paramASafeDintVariable);
  }
  
  public void caseASafeDwordVariable(ASafeDwordVariable paramASafeDwordVariable)
  {
    removeVariable(paramASafeDwordVariable);
  }
  
  public void caseASafeLintVariable(ASafeLintVariable paramASafeLintVariable)
  {
    removeVariable(paramASafeLintVariable);
  }
  
  public void caseASafeLrealVariable(ASafeLrealVariable paramASafeLrealVariable)
  {
    removeVariable(paramASafeLrealVariable);
  }
  
  public void caseASafeLwordVariable(ASafeLwordVariable paramASafeLwordVariable)
  {
    removeVariable(paramASafeLwordVariable);
  }
  
  public void caseASafeRealVariable(ASafeRealVariable paramASafeRealVariable)
  {
    removeVariable(paramASafeRealVariable);
  }
  
  public void caseASafeSintVariable(ASafeSintVariable paramASafeSintVariable)
  {
    removeVariable(paramASafeSintVariable);
  }
  
  public void caseASafeTimeVariable(ASafeTimeVariable paramASafeTimeVariable)
  {
    removeVariable(paramASafeTimeVariable);
  }
  
  public void caseASafeTodVariable(ASafeTodVariable paramASafeTodVariable)
  {
    removeVariable(paramASafeTodVariable);
  }
  
  public void caseASafeUdintVariable(ASafeUdintVariable paramASafeUdintVariable)
  {
    removeVariable(paramASafeUdintVariable);
  }
  
  public void caseASafeUintVariable(ASafeUintVariable paramASafeUintVariable)
  {
    removeVariable(paramASafeUintVariable);
  }
  
  public void caseASafeUlintVariable(ASafeUlintVariable paramASafeUlintVariable)
  {
    removeVariable(paramASafeUlintVariable);
  }
  
  public void caseASafeUsintVariable(ASafeUsintVariable paramASafeUsintVariable)
  {
    removeVariable(paramASafeUsintVariable);
  }
  
  public void caseASafeWordVariable(ASafeWordVariable paramASafeWordVariable)
  {
    removeVariable(paramASafeWordVariable);
  }
  
  /**
   * The safe date-and-time and safe edge cases end the local cases, with the same single helper
   * call.
   */
  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable paramASafeDateAndTimeVariable)
  {
    removeVariable(paramASafeDateAndTimeVariable);
  }
  
  public void caseASafeFEdgeVariable(ASafeFEdgeVariable paramASafeFEdgeVariable)
  {
    removeVariable(paramASafeFEdgeVariable);
  }
  
  public void caseASafeREdgeVariable(ASafeREdgeVariable paramASafeREdgeVariable)
  {
    removeVariable(paramASafeREdgeVariable);
  }
  
  /**
   * The array external case first lets the adapter's default case run over the node, so this
   * visitor reaches its children before the node's own decoration is removed. After clearing, the
   * node's type is pointed at its own anonymous type node instead of being left null. An array
   * external therefore ends with a type, while the elementary externals end with none.
   */
  public void caseAArrayExternalVariable(AArrayExternalVariable paramAArrayExternalVariable)
  {
    super.caseAArrayExternalVariable(paramAArrayExternalVariable);
    removeExternalVariable(paramAArrayExternalVariable);
    // removeExternalVariable has just nulled the anonymous type's resolved type, so the node now
    // points at an anonymous type that is itself unresolved.
    paramAArrayExternalVariable.setType(paramAArrayExternalVariable.getAnonType());
  }
  
  /**
   * Subrange externals get the same three steps as arrays, except that the helper leaves the
   * anonymous type's own resolved type in place, because it clears that only for array externals.
   */
  public void caseASubrangeExternalVariable(ASubrangeExternalVariable paramASubrangeExternalVariable)
  {
    super.caseASubrangeExternalVariable(paramASubrangeExternalVariable);
    removeExternalVariable(paramASubrangeExternalVariable);
    paramASubrangeExternalVariable.setType(paramASubrangeExternalVariable.getAnonType());
  }
  
  /**
   * Enum externals match the subrange case step for step: super, then clearing, then the type
   * reset to the anonymous type.
   */
  public void caseAEnumExternalVariable(AEnumExternalVariable paramAEnumExternalVariable)
  {
    super.caseAEnumExternalVariable(paramAEnumExternalVariable);
    removeExternalVariable(paramAEnumExternalVariable);
    paramAEnumExternalVariable.setType(paramAEnumExternalVariable.getAnonType());
  }
  
  /**
   * Elementary externals call removeExternalVariable alone, without super, so their children are
   * not visited and their type stays null afterwards.
   */
  public void caseABoolExternalVariable(ABoolExternalVariable paramABoolExternalVariable)
  {
    removeExternalVariable(paramABoolExternalVariable);
  }
  
  public void caseAByteExternalVariable(AByteExternalVariable paramAByteExternalVariable)
  {
    removeExternalVariable(paramAByteExternalVariable);
  }
  
  public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable paramADateAndTimeExternalVariable)
  {
    removeExternalVariable(paramADateAndTimeExternalVariable);
  }
  
  public void caseADwordExternalVariable(ADwordExternalVariable paramADwordExternalVariable)
  {
    removeExternalVariable(paramADwordExternalVariable);
  }
  
  public void caseAIntExternalVariable(AIntExternalVariable paramAIntExternalVariable)
  {
    removeExternalVariable(paramAIntExternalVariable);
  }
  
  public void caseALintExternalVariable(ALintExternalVariable paramALintExternalVariable)
  {
    removeExternalVariable(paramALintExternalVariable);
  }
  
  public void caseALrealExternalVariable(ALrealExternalVariable paramALrealExternalVariable)
  {
    removeExternalVariable(paramALrealExternalVariable);
  }
  
  public void caseALwordExternalVariable(ALwordExternalVariable paramALwordExternalVariable)
  {
    removeExternalVariable(paramALwordExternalVariable);
  }
  
  public void caseARealExternalVariable(ARealExternalVariable paramARealExternalVariable)
  {
    removeExternalVariable(paramARealExternalVariable);
  }
  
  public void caseASintExternalVariable(ASintExternalVariable paramASintExternalVariable)
  {
    removeExternalVariable(paramASintExternalVariable);
  }
  
  public void caseATimeExternalVariable(ATimeExternalVariable paramATimeExternalVariable)
  {
    removeExternalVariable(paramATimeExternalVariable);
  }
  
  public void caseATodExternalVariable(ATodExternalVariable paramATodExternalVariable)
  {
    removeExternalVariable(paramATodExternalVariable);
  }
  
  public void caseAUdintExternalVariable(AUdintExternalVariable paramAUdintExternalVariable)
  {
    removeExternalVariable(paramAUdintExternalVariable);
  }
  
  public void caseAUlintExternalVariable(AUlintExternalVariable paramAUlintExternalVariable)
  {
    removeExternalVariable(paramAUlintExternalVariable);
  }
  
  /**
   * Unlike caseAUserDefinedVariable, the user-defined external case has no step for a user type
   * node; only the fields common to all externals are cleared.
   */
  public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable paramAUserDefinedExternalVariable)
  {
    removeExternalVariable(paramAUserDefinedExternalVariable);
  }
  
  public void caseAUsintExternalVariable(AUsintExternalVariable paramAUsintExternalVariable)
  {
    removeExternalVariable(paramAUsintExternalVariable);
  }
  
  public void caseAWordExternalVariable(AWordExternalVariable paramAWordExternalVariable)
  {
    removeExternalVariable(paramAWordExternalVariable);
  }
  
  public void caseAWideStringExternalVariable(AWideStringExternalVariable paramAWideStringExternalVariable)
  {
    removeExternalVariable(paramAWideStringExternalVariable);
  }
  
  public void caseAUintExternalVariable(AUintExternalVariable paramAUintExternalVariable)
  {
    removeExternalVariable(paramAUintExternalVariable);
  }
  
  public void caseAStringExternalVariable(AStringExternalVariable paramAStringExternalVariable)
  {
    removeExternalVariable(paramAStringExternalVariable);
  }
  
  public void caseADintExternalVariable(ADintExternalVariable paramADintExternalVariable)
  {
    removeExternalVariable(paramADintExternalVariable);
  }
  
  public void caseADateExternalVariable(ADateExternalVariable paramADateExternalVariable)
  {
    removeExternalVariable(paramADateExternalVariable);
  }
  
  /**
   * Safe externals mirror the plain elementary externals: no super call and only the common
   * clearing.
   */
  public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable paramASafeBoolExternalVariable)
  {
    removeExternalVariable(paramASafeBoolExternalVariable);
  }
  
  public void caseASafeByteExternalVariable(ASafeByteExternalVariable paramASafeByteExternalVariable)
  {
    removeExternalVariable(paramASafeByteExternalVariable);
  }
  
  public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable paramASafeDateAndTimeExternalVariable)
  {
    removeExternalVariable(paramASafeDateAndTimeExternalVariable);
  }
  
  public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable paramASafeDwordExternalVariable)
  {
    removeExternalVariable(paramASafeDwordExternalVariable);
  }
  
  public void caseASafeIntExternalVariable(ASafeIntExternalVariable paramASafeIntExternalVariable)
  {
    removeExternalVariable(paramASafeIntExternalVariable);
  }
  
  public void caseASafeLintExternalVariable(ASafeLintExternalVariable paramASafeLintExternalVariable)
  {
    removeExternalVariable(paramASafeLintExternalVariable);
  }
  
  public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable paramASafeLrealExternalVariable)
  {
    removeExternalVariable(paramASafeLrealExternalVariable);
  }
  
  public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable paramASafeLwordExternalVariable)
  {
    removeExternalVariable(paramASafeLwordExternalVariable);
  }
  
  public void caseASafeRealExternalVariable(ASafeRealExternalVariable paramASafeRealExternalVariable)
  {
    removeExternalVariable(paramASafeRealExternalVariable);
  }
  
  public void caseASafeSintExternalVariable(ASafeSintExternalVariable paramASafeSintExternalVariable)
  {
    removeExternalVariable(paramASafeSintExternalVariable);
  }
  
  public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable paramASafeTimeExternalVariable)
  {
    removeExternalVariable(paramASafeTimeExternalVariable);
  }
  
  public void caseASafeTodExternalVariable(ASafeTodExternalVariable paramASafeTodExternalVariable)
  {
    removeExternalVariable(paramASafeTodExternalVariable);
  }
  
  public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable paramASafeUdintExternalVariable)
  {
    removeExternalVariable(paramASafeUdintExternalVariable);
  }
  
  public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable paramASafeUlintExternalVariable)
  {
    removeExternalVariable(paramASafeUlintExternalVariable);
  }
  
  public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable paramASafeUsintExternalVariable)
  {
    removeExternalVariable(paramASafeUsintExternalVariable);
  }
  
  public void caseASafeWordExternalVariable(ASafeWordExternalVariable paramASafeWordExternalVariable)
  {
    removeExternalVariable(paramASafeWordExternalVariable);
  }
  
  public void caseASafeUintExternalVariable(ASafeUintExternalVariable paramASafeUintExternalVariable)
  {
    removeExternalVariable(paramASafeUintExternalVariable);
  }
  
  public void caseASafeDintExternalVariable(ASafeDintExternalVariable paramASafeDintExternalVariable)
  {
    removeExternalVariable(paramASafeDintExternalVariable);
  }
  
  /**
   * The last safe external case follows the same pattern; a node class without an override in this
   * class gets none of the clearing above.
   */
  public void caseASafeDateExternalVariable(ASafeDateExternalVariable paramASafeDateExternalVariable)
  {
    removeExternalVariable(paramASafeDateExternalVariable);
  }
}
