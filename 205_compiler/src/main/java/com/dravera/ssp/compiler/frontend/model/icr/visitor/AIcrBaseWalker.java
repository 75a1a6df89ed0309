/*
 * Supplies a do-nothing implementation of the IIcrBaseWalker callbacks, with one traverse method
 * per kind of ICR node: statements, branches, operands, operators, inlined functions, conversions
 * and system functions. Every method body here is empty, so the class keeps no state, returns
 * nothing and needs no particular call order; calling any method with any node, null included, has
 * no effect. No method visits child nodes, so a subclass that overrides only the callbacks it
 * cares about receives nothing for nested nodes unless its own overrides, or the code that invokes
 * them, walk the children. Because the class is concrete, it can also be used as is, as a walker
 * that ignores every node.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor;

import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2P_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_P2B_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_WordPatternToReal_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_16To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_32To16_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_32To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To16_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To32_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_RealToNum_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2B_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2NC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_Conv_DINT_TO_LREAL_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_Conv_UDINT_TO_LREAL_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ABS_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.CONCAT_DATE_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.DIVTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.LIMIT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MAX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MIN_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MULTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MUX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SEL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DATE_DATE_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_DT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TRUNC_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TypeConversionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.ModOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.PowOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.CaseLiteralOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FunctionReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouParameterReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.RangeICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.TernaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryMinusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryPlusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.XorOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BinaryShortCircuitStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BreakICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAnonymousArrayICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpInstructionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpLabelICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ResetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ReturnICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SwitchStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.CallSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCmpSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemSetSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.PowSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;

/**
 * Concrete rather than abstract, so it can be instantiated directly; being non-abstract, it
 * compiles only while it has a body for every abstract method of IIcrBaseWalker, so each callback
 * added to the interface needs a matching empty method here unless the interface supplies a
 * default.
 */
public class AIcrBaseWalker implements IIcrBaseWalker {

  @Override
  public void traverseCommentICR(CommentICR commentICR) {
    // nothing to do
  }

  @Override
  public void traverseResetStatementICR(ResetStatementICR resetStatementICR) {
    // nothing to do
  }

  @Override
  public void traversePouReferenceICR(PouReferenceICR pouReferenceICR) {
    // nothing to do
  }

  /**
   * Statement callbacks from here on are empty; an override that wants to see an assignment's
   * target and value must dispatch on them itself, since this base never forwards to
   * traverseVariableReferenceICR or to any operand callback.
   */
  @Override
  public void traverseAssignStatementICR(AssignStatementICR assignStatementICR) {

  }

  /**
   * The three parameter-assignment callbacks (input, output, in-out) are separate methods with
   * distinct parameter types, so a subclass interested in all of them must override each one;
   * overriding only one leaves the other two as no-ops.
   */
  @Override
  public void traverseParameterInputAssignmentICR(ParameterInputAssignmentICR parameterInputAssignmentICR) {

  }

  @Override
  public void traverseParameterOutputAssignmentICR(ParameterOutputAssignmentICR parameterOutputAssignmentICR) {

  }

  @Override
  public void traverseParameterInOutAssignmentICR(ParameterInOutAssignmentICR parameterInOutAssignmentICR) {

  }

  @Override
  public void traverseSetStatementICR(SetStatementICR setStatementICR) {

  }

  @Override
  public void traverseCopyComplexStatementICR(CopyComplexStatementICR assignComplexStatementICR) {

  }

  @Override
  public void traverseBinaryShortCircuitStatementICR(BinaryShortCircuitStatementICR binaryShortCircuitStatementICR) {

  }

  /**
   * Does not walk the branches: traverseIfBranchICR and traverseStatementListICR are reached only
   * if something else calls them, so an override here that needs the contents of each branch must
   * invoke those callbacks itself.
   */
  @Override
  public void traverseIfStatementICR(IfStatementICR ifStatementICR) {

  }

  @Override
  public void traverseIfBranchICR(IfBranchICR ifBranchICR) {

  }

  /**
   * Spelled traverseTernaryOperator, without the ICR suffix the other callbacks carry, so an
   * override must use exactly this name and take TernaryOperatorICR.
   */
  @Override
  public void traverseTernaryOperator(TernaryOperatorICR ternaryOperatorICR) {

  }

  @Override
  public void traverseStatementListICR(StatementListICR statementListICR) {

  }

  /**
   * CaseStatementICR, SwitchStatementICR, SwitchCaseICR and CaseBranchICR each get their own empty
   * callback; nothing here links a statement to its related nodes or to
   * traverseCaseLiteralOperandICR, so a subclass needing the whole structure must connect them
   * itself.
   */
  @Override
  public void traverseCaseStatementICR(CaseStatementICR caseStatementICR) {
  }

  @Override
  public void traverseSwitchStatementICR(SwitchStatementICR switchStatementICR) {
  }

  @Override
  public void traverseSwitchCaseICR(SwitchCaseICR switchCaseICR) {
  }

  @Override
  public void traverseCaseBranchICR(CaseBranchICR caseBranchICR) {

  }

  @Override
  public void traverseCaseLiteralOperandICR(CaseLiteralOperandICR caseLiteralOperandICR) {

  }

  /**
   * The three loop kinds (for, repeat, while) get independent callbacks; a pass that treats all
   * loops alike has to override each of the three separately.
   */
  @Override
  public void traverseForStatementICR(ForStatementICR forStatementICR) {

  }

  @Override
  public void traverseRepeatStatementICR(RepeatStatementICR repeatStatementICR) {

  }

  @Override
  public void traverseWhileStatementICR(WhileStatementICR whileStatementICR) {

  }

  /**
   * Expression nodes (this one and BinaryExpressionICR) are kept apart from the operator callbacks
   * that follow; with this empty body neither the operand nor the operator of the expression is
   * visited.
   */
  @Override
  public void traverseUnaryExpressionICR(UnaryExpressionICR unaryOperand) {

  }

  /**
   * Operator callbacks run from here to traverseXorOperatorICR, with traverseModOperatorICR after
   * the binary expression; each is empty, so for example a walker that counts comparisons must
   * override all six of Eq, Ne, Lt, Le, Gt and Ge.
   */
  @Override
  public void traverseBinaryAndOperatorICR(BinaryAndOperatorICR binaryAndOperatorICR) {
  }

  @Override
  public void traverseBinaryNotOperatorICR(BinaryNotOperatorICR binaryNotOperatorICR) {
  }

  @Override
  public void traverseBinaryOrOperatorICR(BinaryOrOperatorICR binaryOrOperatorICR) {
  }

  @Override
  public void traverseEqOperatorICR(EqOperatorICR eqOperatorICR) {
  }

  @Override
  public void traverseGeOperatorICR(GeOperatorICR geOperatorICR) {
  }

  @Override
  public void traverseGtOperatorICR(GtOperatorICR gtOperatorICR) {
  }

  @Override
  public void traverseLeOperatorICR(LeOperatorICR leOperatorICR) {
  }

  @Override
  public void traverseLogicalAndOperatorICR(LogicalAndOperatorICR logicalAndOperatorICR) {
  }

  @Override
  public void traverseLogicalNotOperatorICR(LogicalNotOperatorICR logicalNotOperatorICR) {
  }

  @Override
  public void traverseLogicalOrOperatorICR(LogicalOrOperatorICR logicalOrOperatorICR) {
  }

  @Override
  public void traverseLtOperatorICR(LtOperatorICR ltOperatorICR) {
  }

  @Override
  public void traverseNeOperatorICR(NeOperatorICR neOperatorICR) {
  }

  @Override
  public void traverseAddOperatorICR(AddOperatorICR addOperatorICR) {
  }

  /**
   * DivOperatorICR, PowOperatorICR and ModOperatorICR come from the misc.temporaryNodes package
   * rather than the operator package, yet they receive the same empty treatment as the other
   * operators.
   */
  @Override
  public void traverseDivOperatorICR(DivOperatorICR divOperatorICR) {
  }

  @Override
  public void traverseMulOperatorICR(MulOperatorICR mulOperatorICR) {
  }

  @Override
  public void traversePowOperatorICR(PowOperatorICR powOperatorICR) {
  }

  @Override
  public void traverseShiftLeftOperatorICR(ShiftLeftOperatorICR shiftLeftOperatorICR) {
  }

  @Override
  public void traverseShiftRightOperatorICR(ShiftRightOperatorICR shiftRightOperatorICR) {
  }

  @Override
  public void traverseSubOperatorICR(SubOperatorICR subOperatorICR) {
  }

  @Override
  public void traverseUnaryMinusOperatorICR(UnaryMinusOperatorICR unaryMinusOperatorICR) {
  }

  @Override
  public void traverseUnaryPlusOperatorICR(UnaryPlusOperatorICR unaryPlusOperatorICR) {
  }

  @Override
  public void traverseXorOperatorICR(XorOperatorICR xorOperatorICR) {
  }

  @Override
  public void traverseBinaryExpressionICR(BinaryExpressionICR binaryExpressionICR) {
  }

  @Override
  public void traverseModOperatorICR(ModOperatorICR modOperatorICR) {
  }

  /**
   * Operand callbacks for internal variables, variable and parameter references, function
   * references, the accumulator and literals end the call chain here, since none of them calls
   * anything further.
   */
  @Override
  public void traverseInternalVariableICR(InternalVariableICR internalVariableICR) {

  }

  @Override
  public void traverseVariableReferenceICR(VariableReferenceICR variableReferenceICR) {
  }

  /**
   * The method name omits the Pou prefix of its parameter type; an override must take
   * PouParameterReferenceICR for the signature to match.
   */
  @Override
  public void traverseParameterReferenceICR(PouParameterReferenceICR pouParameterReferenceICR) {

  }

  @Override
  public void traverseFunctionReferenceICR(FunctionReferenceICR functionReferenceICR) {

  }

  @Override
  public void traverseAccumulatorICR(AccumulatorICR accumulatorICR) {
  }

  @Override
  public void traverseNestedExpressionICR(NestedExpressionICR nestedExpressionICR) {
  }

  /**
   * Empty, so neither the callee nor the arguments of a function call expression are visited by
   * this base.
   */
  @Override
  public void traverseFunctionCallExpressionICR(FunctionCallExpressionICR functionCallExpressionICR) {
  }

  /**
   * Integer and float literals have separate callbacks, so an override that collects constants
   * needs both this one and traverseFloatLiteralICR.
   */
  @Override
  public void traverseIntegerLiteralICR(IntegerLiteralICR integerLiteralICR) {

  }

  @Override
  public void traverseFloatLiteralICR(FloatLiteralICR floatLiteralICR) {

  }

  /**
   * Inlined-function callbacks run from ABS down to MathSystemFunction; each is empty, so none of
   * the function's argument expressions are walked here.
   */
  @Override
  public void traverseABS_inlineICR(ABS_inlineICR absICR) {

  }

  /**
   * The date and time arithmetic nodes are distinct types: two ADD variants (DT-TIME, TOD-TIME)
   * and five SUB variants (DATE-DATE, DT-DT, DT-TIME, TOD-TIME, TOD-TOD), each needing its own
   * override.
   */
  @Override
  public void traverseADD_DT_TIME_inlineICR(ADD_DT_TIME_inlineICR adD_DT_TIMEICR) {

  }

  @Override
  public void traverseADD_TOD_TIME_inlineICR(ADD_TOD_TIME_inlineICR adD_TOD_TIMEICR) {

  }

  @Override
  public void traverseCONCAT_DATE_TOD_inlineICR(CONCAT_DATE_TOD_inlineICR concaT_DATE_TODICR) {

  }

  @Override
  public void traverseDIVTIME_inlineICR(DIVTIME_inlineICR divtimeICR) {

  }

  @Override
  public void traverseLIMIT_inlineICR(LIMIT_inlineICR limitICR) {

  }

  @Override
  public void traverseMAX_inlineICR(MAX_inlineICR maX_inlineICR) {

  }

  @Override
  public void traverseMIN_inlineICR(MIN_inlineICR mIN_inlineICR) {

  }

  @Override
  public void traverseMULTIME_inlineICR(MULTIME_inlineICR multimeInlineICR) {

  }

  @Override
  public void traverseMUX_inlineICR(MUX_inlineICR muxICR) {

  }

  @Override
  public void traverseROL_inlineICR(ROL_inlineICR roL_inlineICR) {

  }

  @Override
  public void traverseROR_inlineICR(ROR_inlineICR roR_inlineICR) {

  }

  @Override
  public void traverseSEL_inlineICR(SEL_inlineICR sEL_inlineICR) {

  }

  @Override
  public void traverseSHL_inlineICR(SHL_inlineICR sHL_inlineICR) {

  }

  @Override
  public void traverseSHR_inlineICR(SHR_inlineICR sHR_inlineICR) {

  }

  @Override
  public void traverseSUB_DATE_DATE_inlineICR(SUB_DATE_DATE_inlineICR sUB_DATE_DATE_inlineICR) {

  }

  @Override
  public void traverseSUB_DT_DT_inlineICR(SUB_DT_DT_inlineICR sUB_DT_DT_inlineICR) {

  }

  @Override
  public void traverseSUB_DT_TIME_inlineICR(SUB_DT_TIME_inlineICR sUB_DT_TIME_inlineICR) {

  }

  @Override
  public void traverseSUB_TOD_TIME_inlineICR(SUB_TOD_TIME_inlineICR sUB_TOD_TIME_inlineICR) {

  }

  @Override
  public void traverseSUB_TOD_TOD_inlineICR(SUB_TOD_TOD_inlineICR sUB_TOD_TOD_inlineICR) {

  }

  @Override
  public void traverseTRUNC_inlineICR(TRUNC_inlineICR tRUNC_inlineICR) {

  }

  /**
   * TypeConversionICR is imported from the inlinedFunctions package and is separate from the
   * Conv_* callbacks and traverseConversionExpressionICR further down; overriding one of them does
   * not cover the others.
   */
  @Override
  public void traverseTypeConversionICR(TypeConversionICR typeConversionICR) {

  }

  @Override
  public void traverseMathSystemFunction_inlineICR(MathSystemFunction_inlineICR mathSystemFunctionICR) {

  }

  @Override
  public void traverseRangeICR(RangeICR rangeICR) {

  }

  /**
   * System-function callbacks are spread through the file: SetDiagItem, Call and Error here, Mod
   * and Div further down, then Pow, Mul and the three memory functions at the end; each one is
   * empty.
   */
  @Override
  public void traverseSetDiagItemSystemFunctionICR(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR) {
  }

  @Override
  public void traverseCallSystemFunctionICR(CallSystemFunctionICR callSystemFunctionICR) {

  }

  @Override
  public void traverseErrorSystemFunctionICR(ErrorSystemFunctionICR errorSystemFunctionICR) {

  }

  /**
   * Jump, label and return callbacks do nothing, so this base neither pairs a jump with its label
   * nor follows control flow; a subclass that needs either has to record jumps and labels in its
   * own overrides.
   */
  @Override
  public void traverseJumpInstructionICR(JumpInstructionICR jumpInstructionICR) {

  }

  @Override
  public void traverseJumpLabelICR(JumpLabelICR jumpLabelICR) {

  }

  @Override
  public void traverseReturnICR(ReturnICR returnICR) {

  }

  /**
   * Conversion callbacks start here and continue, with other nodes in between, down to the PPC
   * pair; traverseConversionExpressionICR handles the expression node, while each Conv_* callback
   * takes one concrete conversion type.
   */
  @Override
  public void traverseConv_B2R_ICR(Conv_B2R_ICR conv_B2R_ICR) {

  }

  @Override
  public void traverseConv_N2R_ICR(Conv_N2R_ICR conv_N2R_ICR) {

  }

  @Override
  public void traverseConv_R2B_ICR(Conv_R2B_ICR conv_R2B_ICR) {

  }

  @Override
  public void traverseConv_R2NC_ICR(Conv_R2NC_ICR conv_R2NC_ICR) {

  }

  @Override
  public void traverseConv_R2R_ICR(Conv_R2R_ICR conv_R2R_ICR) {

  }

  @Override
  public void traverseConversionExpressionICR(ConversionExpressionICR conversionExpressionICR) {

  }

  /**
   * Six width-specific Conv_PC variants (16To8, 32To16, 32To8, 64To16, 64To32, 64To8) each have
   * their own callback, and this class does not forward any of them to traverseConv_PC_ICR; a
   * subclass that handles them alike must override all seven.
   */
  @Override
  public void traverseConv_PC_16To8_ICR(Conv_PC_16To8_ICR conv_PC_16To8_ICR) {

  }

  @Override
  public void traverseConv_PC_32To16_ICR(Conv_PC_32To16_ICR conv_PC_32To16_ICR) {

  }

  @Override
  public void traverseConv_PC_32To8_ICR(Conv_PC_32To8_ICR conv_PC_32To8_ICR) {

  }

  @Override
  public void traverseConv_PC_64To16_ICR(Conv_PC_64To16_ICR conv_PC_64To16_ICR) {

  }

  @Override
  public void traverseConv_PC_64To32_ICR(Conv_PC_64To32_ICR conv_PC_64To32_ICR) {

  }

  @Override
  public void traverseConv_PC_64To8_ICR(Conv_PC_64To8_ICR conv_PC_64To8_ICR) {

  }

  @Override
  public void traverseConv_PC_ICR(Conv_PC_ICR conv_PC_ICR) {

  }

  @Override
  public void traverseConv_PCC_ICR(Conv_PCC_ICR conv_PCC_ICR) {

  }

  @Override
  public void traverseConv_P2B_ICR(Conv_P2B_ICR conv_P2B_ICR) {

  }

  @Override
  public void traverseConv_B2P_ICR(Conv_B2P_ICR conv_B2P_ICR) {

  }

  /**
   * DeclareICR, DeclareAndAssignICR and DeclareAnonymousArrayICR are separate callbacks, so a pass
   * that tracks declared names has to override all three.
   */
  @Override
  public void traverseDeclareICR(DeclareICR declareICR) {

  }

  @Override
  public void traverseDeclareAndAssignICR(DeclareAndAssignICR declareAndAssignICR) {

  }

  @Override
  public void traverseModSystemFunctionICR(ModSystemFunctionICR modulusICR) {

  }

  @Override
  public void traverseDivSystemFunctionICR(DivSystemFunctionICR div) {

  }

  /**
   * The method name speaks of NumToReal, but the parameter type is Conv_PCC_WordPatternToReal_ICR;
   * an override must declare that type, because Java matches overrides by parameter types, not by
   * method name alone.
   */
  @Override
  public void traverseConv_PC_NumToReal_ICR(Conv_PCC_WordPatternToReal_ICR conv_PC_NumToReal_ICR) {

  }

  @Override
  public void traverseConv_PC_RealToNum_ICR(Conv_PC_RealToNum_ICR conv_PC_RealToNum_ICR) {

  }

  /**
   * Both PPC conversions come from the conversions.PPC subpackage and, like the other conversions,
   * have no effect here.
   */
  @Override
  public void traverseConv_PPC_Conv_DINT_TO_LREAL_ICR(PPC_Conv_DINT_TO_LREAL_ICR conv_DINT_TO_LREAL) {

  }

  @Override
  public void traverseConv_PPC_Conv_UDINT_TO_LREAL_ICR(PPC_Conv_UDINT_TO_LREAL_ICR conv_UDINT_TO_LREAL) {

  }

  @Override
  public void traverseBreakICR(BreakICR breakICR) {

  }

  @Override
  public void traverseDeclareAnonymousArrayICR(DeclareAnonymousArrayICR declareAnonymousArrayICR) {

  }

  @Override
  public void traversePowSystemFunctionICR(PowSystemFunctionICR powSystemFunctionICR) {

  }

  @Override
  public void traverseMulSystemFunctionICR(MulSystemFunctionICR mulSystemFunctionICR) {

  }

  /**
   * Empty like the rest; a subclass that must keep memory barriers in place relative to the
   * statements around them gets no ordering support from this base.
   */
  @Override
  public void traverseMemoryBarrierICR(MemoryBarrierICR memoryBarrierICR) {

  }

  @Override
  public void traverseMemSetSystemFunctionICR(MemSetSystemFunctionICR memSetSystemFunctionICR) {

  }

  @Override
  public void traverseMemCmpSystemFunctionICR(MemCmpSystemFunctionICR memCmpSystemFunctionICR) {

  }

  @Override
  public void traverseMemCopySystemFunctionICR(MemCopySystemFunctionICR memCopySystemFunctionICR) {

  }
}
