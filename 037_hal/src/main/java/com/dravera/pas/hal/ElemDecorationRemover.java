/*
 * Clears the analysis results attached to an IEC 61131 syntax tree so that the tree can be
 * analysed again. It is a depth-first visitor: each overridden case drops the links that one node
 * kind carries, such as types, execution flow info, variable bindings, parameter declarations and
 * enum declarations. Most cases let the inherited walk visit the children first, so a subtree is
 * cleared from the leaves up. Type definitions and variable sections are also handed to the
 * DecorationManager's own remover visitors. Variable references are removed from the manager's
 * changedVarRefs set, so the manager and the tree stay in step.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelOpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;

/**
 * Walks the AST and clears the general element decoration
 */
class ElemDecorationRemover
    extends DepthFirstAdapter
  {
    
    /**
     * Shared with every sub-remover this visitor creates, and the holder of the changedVarRefs set
     * that the variable reference cases prune; the field is final, so one remover always works for
     * one manager.
     */
    final DecorationManager manager;

    /**
     * Stores the manager as given, with no check; it is first read only when a type definition, a
     * variable section or a variable reference is reached during the walk.
     */
    ElemDecorationRemover (DecorationManager manager)
      {
        this.manager = manager;
      }
    
    // Type definition
    
    public void caseATypesElem (ATypesElem node)
      {
        // super is not called here, so this visitor never walks into a type definition's children;
        // the whole subtree goes to TypeDecorationRemover with the same manager, and anything
        // inside a type definition is cleared only if that remover clears it.
        node.apply(new DecorationManager.TypeDecorationRemover(manager));
      }
    
    // FB defintions
    
    public void caseAFunctionblockPou (AFunctionblockPou node)
      {
        // The body and declarations are walked first, so all nested decoration is gone before the
        // collection returned by getTypeRef is emptied through its clear method.
        super.caseAFunctionblockPou(node);
        node.getTypeRef().clear();
      }
    
    public void caseAFunctionVarSection (AFunctionVarSection node)
      {
        super.caseAFunctionVarSection(node);
        // The walk has already cleared everything inside the section; after it, the return
        // variable's type is set to null and the link to the function definition is dropped, so a
        // later pass must resolve both again.
        node.getReturnVariable().setType(null);
        node.clearFunctionDefinitionRef();
      }

    // Program definitions
    
    public void caseAProgramPou (AProgramPou node)
      {
        // Same order as for function blocks: children first, then the program's type reference
        // collection is emptied.
        super.caseAProgramPou(node);
        node.getTypeRef().clear();
      }
    
    public void caseAInputVariables (AInputVariables node)
      {
        // The section is visited twice: first by this remover, which clears the types, references
        // and parameter links inside declarations and initial values, then by a
        // VarDecorationRemover built on the same manager, which works over the same subtree after
        // that.
        super.caseAInputVariables(node);
        node.apply(new VarDecorationRemover(manager));
      }

    public void caseATempVariables (ATempVariables node)
      {
        super.caseATempVariables(node);
        node.apply(new VarDecorationRemover(manager));
      }
    
    public void caseAOutputVariables (AOutputVariables node)
      {
        super.caseAOutputVariables(node);
        // Output, in-out, ordinary, external and global sections below follow the same two-pass
        // order as the input and temp sections.
        node.apply(new VarDecorationRemover(manager));
      }

    public void caseAIOVariables (AIOVariables node)
      {
        super.caseAIOVariables(node);
        node.apply(new VarDecorationRemover(manager));
      }

    public void caseAOrdinaryVariables (AOrdinaryVariables node)
      {
        super.caseAOrdinaryVariables(node);
        node.apply(new VarDecorationRemover(manager));
      }

    public void caseAExternalVariables (AExternalVariables node)
      {
        super.caseAExternalVariables(node);
        node.apply(new VarDecorationRemover(manager));
      }

    public void caseAGlobalVariables (AGlobalVariables node)
      {
        super.caseAGlobalVariables(node);
        node.apply(new VarDecorationRemover(manager));
      }
    
    public void caseAFunctionRef (AFunctionRef node)
      {
        super.caseAFunctionRef(node);
        // Argument nodes under the reference are walked first; only then is the resolved function
        // definition set to null.
        node.setFunctionDefinition(null);
      }
    
    // Constant expressions
    
    public void caseANumericConstant (ANumericConstant node)
      {
        // Constants are leaves for this visitor: super is not called, so nothing under the
        // constant is walked, and only the type inferred for the literal is dropped.
        node.setType(null);
      }
    
    public void caseATimeConstant (ATimeConstant node)
      {
        node.setType(null);
      }
    
    public void caseAStringConstant (AStringConstant node)
      {
        node.setType(null);
      }
    
    public void caseAWideStringConstant (AWideStringConstant node)
      {
        // Wide string constants are handled exactly like the other constant kinds, with their type
        // set to null and no walk.
        node.setType(null);
      }
    
    public void caseABooleanConstant (ABooleanConstant node)
      {
        node.setType(null);
      }

    // Expressions
    
    public void caseAAndExpression (AAndExpression node)
      {
        // Expressions are cleared post-order: for a AND b the walk first clears the types of both
        // operands, then this line clears the AND node's own type.
        super.caseAAndExpression(node);
        node.setType(null);
      }

    public void caseAConstantExpression (AConstantExpression node)
      {
        // The walk reaches the wrapped constant, whose own case nulls the constant's type, and
        // only then is the wrapper's type set to null, so both levels end up untyped.
        super.caseAConstantExpression(node);
        node.setType(null);
      }

    // IL operations and references

    public void caseALabelOpIlOperation (ALabelOpIlOperation node)
      {
        super.caseALabelOpIlOperation(node);
        // Label operations carry execution flow info too; it is cleared after the label's children
        // have been walked.
        node.setExecutionFlowInfo(null);
      }

    
    public void caseAIlExpressionIlOperation (AIlExpressionIlOperation node)
      {
        super.caseAIlExpressionIlOperation(node);
        // The nested IL expression's type is nulled directly here, on top of whatever the walk
        // cleared in its subtree, and then the operation's flow info is removed.
        node.getIlExpression().setType(null);
        node.setExecutionFlowInfo(null);
      }

    public void caseAAddIlOperation (AAddIlOperation node)
      {
        // From here on, IL operations clear their own execution flow info before the inherited
        // walk visits their operands, the reverse of the label and IL-expression cases above; the
        // same two steps repeat through the XORN case.
        node.setExecutionFlowInfo(null);
        super.caseAAddIlOperation(node);
      }

    public void caseAAndIlOperation (AAndIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAAndIlOperation(node);
      }

    public void caseAAndnIlOperation (AAndnIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAAndnIlOperation(node);
      }
    
    public void caseACalcnIlOperation (ACalcnIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseACalcnIlOperation(node);
      }
    
    /**
     * Call operations also go through the inherited walk after the flow info is cleared, so the
     * parameter and variable reference cases below run on their arguments.
     */
    public void caseACalIlOperation (ACalIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseACalIlOperation(node);
      }
    
    public void caseADivIlOperation (ADivIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseADivIlOperation(node);
      }

    public void caseAEqIlOperation (AEqIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAEqIlOperation(node);
      }

    public void caseAFunctionIlOperation (AFunctionIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAFunctionIlOperation(node);
      }

    public void caseAGeIlOperation (AGeIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAGeIlOperation(node);
      }

    public void caseAGtIlOperation (AGtIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAGtIlOperation(node);
      }

    /**
     * The conditional and unconditional jumps lose their flow info in the same way as the
     * arithmetic and logical operations.
     */
    public void caseAJmpcIlOperation (AJmpcIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAJmpcIlOperation(node);
      }

    public void caseAJmpcnIlOperation (AJmpcnIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAJmpcnIlOperation(node);
      }

    public void caseAJmpIlOperation (AJmpIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAJmpIlOperation(node);
      }

    public void caseALeIlOperation (ALeIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseALeIlOperation(node);
      }

    public void caseALoadIlOperation (ALoadIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseALoadIlOperation(node);
      }

    public void caseALoadnotIlOperation (ALoadnotIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseALoadnotIlOperation(node);
      }

    public void caseALtIlOperation (ALtIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseALtIlOperation(node);
      }

    public void caseAMulIlOperation (AMulIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAMulIlOperation(node);
      }

    public void caseAModIlOperation (AModIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAModIlOperation(node);
      }

    public void caseANeIlOperation (ANeIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseANeIlOperation(node);
      }

    public void caseANonFormalCalcIlOperation (ANonFormalCalcIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseANonFormalCalcIlOperation(node);
      }

    public void caseANonFormalCalcnIlOperation (ANonFormalCalcnIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseANonFormalCalcnIlOperation(node);
      }
    
    public void caseANonFormalCalIlOperation (ANonFormalCalIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseANonFormalCalIlOperation(node);
      }

    public void caseANotIlOperation (ANotIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseANotIlOperation(node);
      }

    public void caseAOrIlOperation (AOrIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAOrIlOperation(node);
      }

    public void caseAOrnIlOperation (AOrnIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAOrnIlOperation(node);
      }

    public void caseAResetIlOperation (AResetIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAResetIlOperation(node);
      }

    /**
     * Return operations, whether conditional or not, drop their flow info before their children
     * are walked, the same as every other IL instruction here.
     */
    public void caseARetcIlOperation (ARetcIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseARetcIlOperation(node);
      }

    public void caseARetcnIlOperation (ARetcnIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseARetcnIlOperation(node);
      }

    public void caseARetIlOperation (ARetIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseARetIlOperation(node);
      }

    public void caseASetIlOperation (ASetIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseASetIlOperation(node);
      }

    /**
     * Store and store-not target a variable reference; the walk after the flow info is cleared
     * reaches it, so its binding and changedVarRefs entry are removed too.
     */
    public void caseAStoreIlOperation (AStoreIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAStoreIlOperation(node);
      }

    public void caseAStorenotIlOperation (AStorenotIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAStorenotIlOperation(node);
      }

    public void caseASubIlOperation (ASubIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseASubIlOperation(node);
      }

    public void caseAXorIlOperation (AXorIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAXorIlOperation(node);
      }

    public void caseAXornIlOperation (AXornIlOperation node)
      {
        node.setExecutionFlowInfo(null);
        super.caseAXornIlOperation(node);
      }
    
    public void caseADivExpression (ADivExpression node)
      {
        super.caseADivExpression(node);
        // The remaining binary and unary expressions use the same post-order pattern: operands are
        // cleared by the walk, then the node's own type is set to null.
        node.setType(null);
      }

    public void caseAEnumeratedValueRefExpression (AEnumeratedValueRefExpression node)
      {
        super.caseAEnumeratedValueRefExpression(node);
        // The walk reaches the inner enumerated value reference first, which drops its enum value
        // declaration, and then this expression's type is cleared.
        node.setType(null);
      }

    public void caseAEqExpression (AEqExpression node)
      {
        super.caseAEqExpression(node);
        node.setType(null);
      }

    public void caseAFunctionExpression (AFunctionExpression node)
      {
        super.caseAFunctionExpression(node);
        // The walk clears the function reference's definition link and each parameter assignment's
        // declaration link before the call expression's own result type is dropped.
        node.setType(null);
      }

    public void caseAGTEExpression (AGTEExpression node)
      {
        super.caseAGTEExpression(node);
        node.setType(null);
      }

    public void caseAGTExpression (AGTExpression node)
      {
        super.caseAGTExpression(node);
        node.setType(null);
      }

    public void caseALTEExpression (ALTEExpression node)
      {
        super.caseALTEExpression(node);
        node.setType(null);
      }

    public void caseALTExpression (ALTExpression node)
      {
        super.caseALTExpression(node);
        node.setType(null);
      }

    public void caseAMinusExpression (AMinusExpression node)
      {
        super.caseAMinusExpression(node);
        node.setType(null);
      }

    public void caseAModExpression (AModExpression node)
      {
        super.caseAModExpression(node);
        node.setType(null);
      }

    public void caseAMulExpression (AMulExpression node)
      {
        super.caseAMulExpression(node);
        node.setType(null);
      }

    public void caseANEqExpression (ANEqExpression node)
      {
        super.caseANEqExpression(node);
        node.setType(null);
      }

    public void caseANotExpression (ANotExpression node)
      {
        super.caseANotExpression(node);
        node.setType(null);
      }

    public void caseAOrExpression (AOrExpression node)
      {
        super.caseAOrExpression(node);
        node.setType(null);
      }

    public void caseAPlusExpression (APlusExpression node)
      {
        super.caseAPlusExpression(node);
        node.setType(null);
      }

    public void caseAPowerExpression (APowerExpression node)
      {
        super.caseAPowerExpression(node);
        node.setType(null);
      }

    /**
     * Negation has one operand, which the walk clears before this node's type is set to null.
     */
    public void caseAUnaryNegateExpression (AUnaryNegateExpression node)
      {
        super.caseAUnaryNegateExpression(node);
        node.setType(null);
      }

    public void caseAVariableExpression (AVariableExpression node)
      {
        super.caseAVariableExpression(node);
        // The child variable reference's case runs first, clearing its binding and its
        // changedVarRefs entry, before the expression's type is nulled.
        node.setType(null);
      }

    public void caseAXorExpression (AXorExpression node)
      {
        super.caseAXorExpression(node);
        node.setType(null);
      }
    
    // Struct element referenceds
    
    public void caseAStructElemRef (AStructElemRef node)
      {
        // super is not called, so nothing under a struct element reference is walked; only its
        // resolved type is dropped.
        node.setType(null);
      }
    
    // Enum value reference
    
    public void caseAEnumeratedValueRef (AEnumeratedValueRef node)
      {
        super.caseAEnumeratedValueRef(node);
        // The declaration the enum value reference was resolved to is dropped after its children
        // are walked.
        node.setEnumValueDecl(null);
      }
    
    public void caseAEnumeratedValue (AEnumeratedValue node)
      {
        // super is not called here either, so an enum value's children are not walked; only its
        // link to the declaration is cleared.
        node.clearEnumValueDeclRef();
      }

    // Type reference
    
    public void caseATypeReference (ATypeReference node)
      {
        super.caseATypeReference(node);
        // Whatever the walk finds under the type reference is cleared first, then the type it was
        // resolved to.
        node.setType(null);
      }
    
    // Variable references
    
    public void caseAVariableReference (AVariableReference node)
      {
        super.caseAVariableReference(node);
        // Both the local variable binding and the external variable binding are cleared, so the
        // reference is unresolved whichever way it was bound.
        node.setVariable(null);
        node.setExternalVariable(null);
        // The manager is told nothing else; it only loses its entry for this reference, so its
        // changedVarRefs set never holds a reference whose binding has just been cleared here. If
        // the node is absent, nothing is removed.
        if (manager.changedVarRefs.contains(node) == true)
          {
            manager.changedVarRefs.remove(node);
          }
      }

    public void caseASubVariableReference (ASubVariableReference node)
      {
        super.caseASubVariableReference(node);
        // Sub-variable references get the same three steps as plain ones: clear the local binding,
        // clear the external binding, drop any changedVarRefs entry.
        node.setVariable(null);
        node.setExternalVariable(null);
        if (manager.changedVarRefs.contains(node) == true)
          {
            manager.changedVarRefs.remove(node);
          }
      }

    public void caseAArrayVariableReference (AArrayVariableReference node)
      {
        super.caseAArrayVariableReference(node);
        // For an array reference, the walk first clears the index expressions, including any
        // variable references inside them, before the array reference itself is unbound.
        node.setVariable(null);
        node.setExternalVariable(null);
        if (manager.changedVarRefs.contains(node) == true)
          {
            manager.changedVarRefs.remove(node);
          }
      }

    public void caseAParamVariableReference (AParamVariableReference node)
      {
        super.caseAParamVariableReference(node);
        // Parameter variable references are unbound the same way, and also leave the manager's
        // changedVarRefs set if they were in it.
        node.setVariable(null);
        node.setExternalVariable(null);
        if (manager.changedVarRefs.contains(node) == true)
          {
            manager.changedVarRefs.remove(node);
          }
      }
    
    // IL parameter elements
    
    public void caseAIlParam (AIlParam node)
      {
        super.caseAIlParam(node);
        // After the parameter's value is walked, the link to the parameter declaration in the
        // called POU is set to null; input, output and negated output IL parameters below do the
        // same.
        node.setPouParameterVarDecl(null);
      }

    public void caseAInputIlParam (AInputIlParam node)
      {
        super.caseAInputIlParam(node);
        node.setPouParameterVarDecl(null);
      }

    public void caseAOutputIlParam (AOutputIlParam node)
      {
        super.caseAOutputIlParam(node);
        node.setPouParameterVarDecl(null);
      }

    public void caseANoutputIlParam (ANoutputIlParam node)
      {
        super.caseANoutputIlParam(node);
        node.setPouParameterVarDecl(null);
      }

    // Parameter assignments
    
    public void caseAExpressionParamAssignment (AExpressionParamAssignment node)
      {
        super.caseAExpressionParamAssignment(node);
        // Parameter assignments in calls lose their link to the called POU's parameter declaration
        // after their value expression or target variable has been cleared by the walk; the input,
        // output and inverted output forms below follow the same order.
        node.setPouParameterVarDecl(null);
      }

    public void caseAOutputParamAssignment (AOutputParamAssignment node)
      {
        super.caseAOutputParamAssignment(node);
        node.setPouParameterVarDecl(null);
      }

    public void caseAInputParamAssignment (AInputParamAssignment node)
      {
        super.caseAInputParamAssignment(node);
        node.setPouParameterVarDecl(null);
      }

    public void caseAInvertedOutputParamAssignment (AInvertedOutputParamAssignment node)
      {
        super.caseAInvertedOutputParamAssignment(node);
        node.setPouParameterVarDecl(null);
      }

  }
