/*
 * Supplies a do-nothing default for every Begin and End hook a visitor of ICR nodes can receive,
 * so a concrete visitor extends this class and overrides only the hooks for the node kinds it
 * cares about. Each node class gets its own pair of hooks. Both take the node as their only
 * argument and return nothing. The class holds no fields, so any state a subclass needs between a
 * Begin and its matching End must live in that subclass. Nothing in this class calls a hook; the
 * calls come from outside it.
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

public abstract class AIcrBaseVisitor extends AIcrBaseWalker implements IIcrVisitor{

  /**
   * Begin and End hooks come in pairs, one pair per node class, and every node class named below
   * has both halves. Overriding only the Begin half leaves the End half empty. Work that has to be
   * finished after a node, such as popping a stack that Begin pushed, therefore needs both
   * overrides.
   */
  @Override
  public void actOnABS_inlineICRBegin(ABS_inlineICR node) {

  }

  @Override
  public void actOnABS_inlineICREnd(ABS_inlineICR node) {

  }

  /**
   * The date and time inlined-function classes each have their own hook pair, for example
   * ADD_DT_TIME here and ADD_TOD_TIME next. A visitor that treats them alike still has to override
   * each pair separately.
   */
  @Override
  public void actOnADD_DT_TIME_inlineICRBegin(ADD_DT_TIME_inlineICR node) {

  }

  @Override
  public void actOnADD_DT_TIME_inlineICREnd(ADD_DT_TIME_inlineICR node) {

  }

  @Override
  public void actOnADD_TOD_TIME_inlineICRBegin(ADD_TOD_TIME_inlineICR node) {

  }

  @Override
  public void actOnADD_TOD_TIME_inlineICREnd(ADD_TOD_TIME_inlineICR node) {

  }

  /**
   * AccumulatorICR is imported from the operand package alongside literals and references. Its
   * hooks have the same shape as those of any other operand.
   */
  @Override
  public void actOnAccumulatorICRBegin(AccumulatorICR node) {

  }

  @Override
  public void actOnAccumulatorICREnd(AccumulatorICR node) {

  }

  @Override
  public void actOnAddOperatorICRBegin(AddOperatorICR node) {

  }

  @Override
  public void actOnAddOperatorICREnd(AddOperatorICR node) {

  }

  /**
   * AssignStatementICR has its own pair, separate from DeclareAndAssignICR and the three
   * parameter-assignment classes. Overriding this pair does not catch those other assignment-like
   * nodes.
   */
  @Override
  public void actOnAssignStatementICRBegin(AssignStatementICR node) {

  }

  @Override
  public void actOnAssignStatementICREnd(AssignStatementICR node) {

  }

  /**
   * BinaryAndOperatorICR, BinaryOrOperatorICR and BinaryNotOperatorICR are distinct classes from
   * their Logical counterparts further down. Each of the six needs its own override.
   */
  @Override
  public void actOnBinaryAndOperatorICRBegin(BinaryAndOperatorICR node) {

  }

  @Override
  public void actOnBinaryAndOperatorICREnd(BinaryAndOperatorICR node) {

  }

  /**
   * BinaryExpressionICR is the operand-package expression node and is separate from the individual
   * operator classes around it. A visitor can hook the expression, its operator, or both.
   */
  @Override
  public void actOnBinaryExpressionICRBegin(BinaryExpressionICR node) {

  }

  @Override
  public void actOnBinaryExpressionICREnd(BinaryExpressionICR node) {

  }

  @Override
  public void actOnBinaryNotOperatorICRBegin(BinaryNotOperatorICR node) {

  }

  @Override
  public void actOnBinaryNotOperatorICREnd(BinaryNotOperatorICR node) {

  }

  @Override
  public void actOnBinaryOrOperatorICRBegin(BinaryOrOperatorICR node) {

  }

  @Override
  public void actOnBinaryOrOperatorICREnd(BinaryOrOperatorICR node) {

  }

  /**
   * The parameter wraps onto a second line only because of its length. It is still a single
   * BinaryShortCircuitStatementICR argument, like every other hook.
   */
  @Override
  public void actOnBinaryShortCircuitStatementICRBegin(
      BinaryShortCircuitStatementICR node) {

  }

  @Override
  public void actOnBinaryShortCircuitStatementICREnd(
      BinaryShortCircuitStatementICR node) {

  }

  /**
   * Case statements involve three hook pairs: the statement itself, each branch, and each literal
   * operand. The statement pair only receives the CaseStatementICR, so per-branch work belongs in
   * the branch pair.
   */
  @Override
  public void actOnCaseBranchICRBegin(CaseBranchICR node) {

  }

  @Override
  public void actOnCaseBranchICREnd(CaseBranchICR node) {

  }

  @Override
  public void actOnCaseLiteralOperandICRBegin(CaseLiteralOperandICR node) {

  }

  @Override
  public void actOnCaseLiteralOperandICREnd(CaseLiteralOperandICR node) {

  }

  @Override
  public void actOnCaseStatementICRBegin(CaseStatementICR node) {

  }

  @Override
  public void actOnCaseStatementICREnd(CaseStatementICR node) {

  }

  /**
   * Comment nodes get hooks too. A visitor producing output can override this pair to carry
   * comments through, while one that ignores them needs no override.
   */
  @Override
  public void actOnCommentICRBegin(CommentICR node) {

  }

  @Override
  public void actOnCommentICREnd(CommentICR node) {

  }

  @Override
  public void actOnCONCAT_DATE_TOD_inlineICRBegin(CONCAT_DATE_TOD_inlineICR node) {

  }

  @Override
  public void actOnCONCAT_DATE_TOD_inlineICREnd(CONCAT_DATE_TOD_inlineICR node) {

  }

  /**
   * From here on, each conversion node class has its own hook pair with its own concrete parameter
   * type. This class has no shared conversion hook that catches them all. A visitor handling every
   * conversion must override every pair it expects to see.
   */
  @Override
  public void actOnConv_B2P_ICRBegin(Conv_B2P_ICR node) {

  }

  @Override
  public void actOnConv_B2P_ICREnd(Conv_B2P_ICR node) {

  }

  @Override
  public void actOnConv_B2R_ICRBegin(Conv_B2R_ICR node) {

  }

  @Override
  public void actOnConv_B2R_ICREnd(Conv_B2R_ICR node) {

  }

  @Override
  public void actOnConv_P2B_ICRBegin(Conv_P2B_ICR node) {

  }

  @Override
  public void actOnConv_P2B_ICREnd(Conv_P2B_ICR node) {

  }

  /**
   * The width-narrowing conversion classes, 16To8 through 64To8, are separate node classes. Each
   * width combination reaches its own hook and none falls back to the Conv_PC_ICR pair below.
   */
  @Override
  public void actOnConv_PC_16To8_ICRBegin(Conv_PC_16To8_ICR node) {

  }

  @Override
  public void actOnConv_PC_16To8_ICREnd(Conv_PC_16To8_ICR node) {

  }

  @Override
  public void actOnConv_PC_32To16_ICRBegin(Conv_PC_32To16_ICR node) {

  }

  @Override
  public void actOnConv_PC_32To16_ICREnd(Conv_PC_32To16_ICR node) {

  }

  @Override
  public void actOnConv_PC_32To8_ICRBegin(Conv_PC_32To8_ICR node) {

  }

  @Override
  public void actOnConv_PC_32To8_ICREnd(Conv_PC_32To8_ICR node) {

  }

  @Override
  public void actOnConv_PC_64To16_ICRBegin(Conv_PC_64To16_ICR node) {

  }

  @Override
  public void actOnConv_PC_64To16_ICREnd(Conv_PC_64To16_ICR node) {

  }

  @Override
  public void actOnConv_PC_64To32_ICRBegin(Conv_PC_64To32_ICR node) {

  }

  @Override
  public void actOnConv_PC_64To32_ICREnd(Conv_PC_64To32_ICR node) {

  }

  @Override
  public void actOnConv_PC_64To8_ICRBegin(Conv_PC_64To8_ICR node) {

  }

  @Override
  public void actOnConv_PC_64To8_ICREnd(Conv_PC_64To8_ICR node) {

  }

  /**
   * Conv_PC_ICR and Conv_PCC_ICR are distinct classes with distinct hooks. Overriding one does not
   * make the other fire for the same node.
   */
  @Override
  public void actOnConv_PC_ICRBegin(Conv_PC_ICR node) {

  }

  @Override
  public void actOnConv_PC_ICREnd(Conv_PC_ICR node) {

  }

  @Override
  public void actOnConv_PCC_ICRBegin(Conv_PCC_ICR node) {

  }

  @Override
  public void actOnConv_PCC_ICREnd(Conv_PCC_ICR node) {

  }

  @Override
  public void actOnConv_N2R_ICRBegin(Conv_N2R_ICR node) {

  }

  @Override
  public void actOnConv_N2R_ICREnd(Conv_N2R_ICR node) {

  }

  @Override
  public void actOnConv_R2B_ICRBegin(Conv_R2B_ICR node) {

  }

  @Override
  public void actOnConv_R2B_ICREnd(Conv_R2B_ICR node) {

  }

  @Override
  public void actOnConv_R2NC_ICRBegin(Conv_R2NC_ICR node) {

  }

  @Override
  public void actOnConv_R2NC_ICREnd(Conv_R2NC_ICR node) {

  }

  @Override
  public void actOnConv_R2R_ICRBegin(Conv_R2R_ICR node) {

  }

  @Override
  public void actOnConv_R2R_ICREnd(Conv_R2R_ICR node) {

  }

  /**
   * ConversionExpressionICR comes from the operand package and is separate from the Conv_ classes
   * above and from TypeConversionICR below. A visitor can act at any of these levels.
   */
  @Override
  public void actOnConversionExpressionICRBegin(ConversionExpressionICR node) {

  }

  @Override
  public void actOnConversionExpressionICREnd(ConversionExpressionICR node) {

  }

  @Override
  public void actOnCopyComplexStatementICRBegin(CopyComplexStatementICR node) {

  }

  @Override
  public void actOnCopyComplexStatementICREnd(CopyComplexStatementICR node) {

  }

  /**
   * DeclareAndAssignICR is separate from DeclareICR and DeclareAnonymousArrayICR further down.
   * Each declaration form needs its own override.
   */
  @Override
  public void actOnDeclareAndAssignICRBegin(DeclareAndAssignICR node) {

  }

  @Override
  public void actOnDeclareAndAssignICREnd(DeclareAndAssignICR node) {

  }

  /**
   * DivOperatorICR, like ModOperatorICR, PowOperatorICR, NestedExpressionICR and
   * FunctionCallExpressionICR, is imported from the temporaryNodes package rather than the
   * operator package. Its hooks otherwise have the same shape as the other operators.
   */
  @Override
  public void actOnDivOperatorICRBegin(DivOperatorICR node) {

  }

  @Override
  public void actOnDivOperatorICREnd(DivOperatorICR node) {

  }

  /**
   * DIVTIME and MULTIME are inlined-function classes. They do not share hooks with DivOperatorICR,
   * MulOperatorICR or the division and multiplication system-function classes.
   */
  @Override
  public void actOnDIVTIME_inlineICRBegin(DIVTIME_inlineICR node) {

  }

  @Override
  public void actOnDIVTIME_inlineICREnd(DIVTIME_inlineICR node) {

  }

  @Override
  public void actOnMULTIME_inlineICRBegin(MULTIME_inlineICR node) {

  }

  @Override
  public void actOnMULTIME_inlineICREnd(MULTIME_inlineICR node) {

  }

  @Override
  public void actOnEqOperatorICRBegin(EqOperatorICR node) {

  }

  @Override
  public void actOnEqOperatorICREnd(EqOperatorICR node) {

  }

  /**
   * ErrorSystemFunctionICR is one of several system-function node classes, each with its own pair.
   * None is routed through the generic CallSystemFunctionICR hook.
   */
  @Override
  public void actOnErrorSystemFunctionICRBegin(ErrorSystemFunctionICR node) {

  }

  @Override
  public void actOnErrorSystemFunctionICREnd(ErrorSystemFunctionICR node) {

  }

  /**
   * PowOperatorICR and PowSystemFunctionICR are different classes. This pair fires only for the
   * operator node, and the system-function node has its own pair further down.
   */
  @Override
  public void actOnPowOperatorICRBegin(PowOperatorICR node) {

  }

  @Override
  public void actOnPowOperatorICREnd(PowOperatorICR node) {

  }

  /**
   * FloatLiteralICR and IntegerLiteralICR have separate pairs. A visitor collecting all literals
   * must override both, and CaseLiteralOperandICR as well if case labels matter.
   */
  @Override
  public void actOnFloatLiteralICRBegin(FloatLiteralICR node) {

  }

  @Override
  public void actOnFloatLiteralICREnd(FloatLiteralICR node) {

  }

  @Override
  public void actOnForStatementICRBegin(ForStatementICR node) {

  }

  @Override
  public void actOnForStatementICREnd(ForStatementICR node) {

  }

  /**
   * FunctionCallExpressionICR, FunctionReferenceICR and CallSystemFunctionICR are three distinct
   * classes. Overriding one of these pairs does not catch the others.
   */
  @Override
  public void actOnFunctionCallExpressionICRBegin(FunctionCallExpressionICR node) {

  }

  @Override
  public void actOnFunctionCallExpressionICREnd(FunctionCallExpressionICR node) {

  }

  @Override
  public void actOnFunctionReferenceICRBegin(FunctionReferenceICR node) {

  }

  @Override
  public void actOnFunctionReferenceICREnd(FunctionReferenceICR node) {

  }

  @Override
  public void actOnGeOperatorICRBegin(GeOperatorICR node) {

  }

  @Override
  public void actOnGeOperatorICREnd(GeOperatorICR node) {

  }

  @Override
  public void actOnGtOperatorICRBegin(GtOperatorICR node) {

  }

  @Override
  public void actOnGtOperatorICREnd(GtOperatorICR node) {

  }

  /**
   * As with case statements, if statements split into a statement pair and a per-branch pair. Each
   * IfBranchICR gets its own Begin and End calls, separate from the IfStatementICR.
   */
  @Override
  public void actOnIfBranchICRBegin(IfBranchICR node) {

  }

  @Override
  public void actOnIfBranchICREnd(IfBranchICR node) {

  }

  @Override
  public void actOnIfStatementICRBegin(IfStatementICR node) {

  }

  @Override
  public void actOnIfStatementICREnd(IfStatementICR node) {

  }

  @Override
  public void actOnIntegerLiteralICRBegin(IntegerLiteralICR node) {

  }

  @Override
  public void actOnIntegerLiteralICREnd(IntegerLiteralICR node) {

  }

  @Override
  public void actOnInternalVariableICRBegin(InternalVariableICR node) {

  }

  @Override
  public void actOnInternalVariableICREnd(InternalVariableICR node) {

  }

  /**
   * Jump instructions and jump labels have separate pairs. A visitor that resolves jumps can
   * record labels in one pair and targets in the other.
   */
  @Override
  public void actOnJumpInstructionICRBegin(JumpInstructionICR node) {

  }

  @Override
  public void actOnJumpInstructionICREnd(JumpInstructionICR node) {

  }

  @Override
  public void actOnJumpLabelICRBegin(JumpLabelICR node) {

  }

  @Override
  public void actOnJumpLabelICREnd(JumpLabelICR node) {

  }

  @Override
  public void actOnLeOperatorICRBegin(LeOperatorICR node) {

  }

  @Override
  public void actOnLeOperatorICREnd(LeOperatorICR node) {

  }

  /**
   * LIMIT, MAX, MIN, MUX and SEL are each their own inlined-function class with their own pair.
   */
  @Override
  public void actOnLIMIT_inlineICRBegin(LIMIT_inlineICR node) {

  }

  @Override
  public void actOnLIMIT_inlineICREnd(LIMIT_inlineICR node) {

  }

  /**
   * LogicalAndOperatorICR, LogicalOrOperatorICR and LogicalNotOperatorICR are separate from the
   * Binary operator classes above. Handling both families means overriding both sets of hooks.
   */
  @Override
  public void actOnLogicalAndOperatorICRBegin(LogicalAndOperatorICR node) {

  }

  @Override
  public void actOnLogicalAndOperatorICREnd(LogicalAndOperatorICR node) {

  }

  @Override
  public void actOnLogicalNotOperatorICRBegin(LogicalNotOperatorICR node) {

  }

  @Override
  public void actOnLogicalNotOperatorICREnd(LogicalNotOperatorICR node) {

  }

  @Override
  public void actOnLogicalOrOperatorICRBegin(LogicalOrOperatorICR node) {

  }

  @Override
  public void actOnLogicalOrOperatorICREnd(LogicalOrOperatorICR node) {

  }

  @Override
  public void actOnLtOperatorICRBegin(LtOperatorICR node) {

  }

  @Override
  public void actOnLtOperatorICREnd(LtOperatorICR node) {

  }

  /**
   * MathSystemFunction_inlineICR is an inlined-function class despite its name, and it is imported
   * from the inlinedFunctions package. It does not reach any of the statement-package
   * system-function hooks.
   */
  @Override
  public void actOnMathSystemFunction_inlineICRBegin(MathSystemFunction_inlineICR node) {

  }

  @Override
  public void actOnMathSystemFunction_inlineICREnd(MathSystemFunction_inlineICR node) {

  }

  @Override
  public void actOnMAX_inlineICRBegin(MAX_inlineICR node) {

  }

  @Override
  public void actOnMAX_inlineICREnd(MAX_inlineICR node) {

  }

  @Override
  public void actOnMIN_inlineICRBegin(MIN_inlineICR node) {

  }

  @Override
  public void actOnMIN_inlineICREnd(MIN_inlineICR node) {

  }

  /**
   * ModOperatorICR and ModSystemFunctionICR are distinct. This pair fires only for the operator
   * node, and the system-function class has its own pair further down.
   */
  @Override
  public void actOnModOperatorICRBegin(ModOperatorICR node) {

  }

  @Override
  public void actOnModOperatorICREnd(ModOperatorICR node) {

  }

  /**
   * MulOperatorICR has no link to MulSystemFunctionICR, whose pair appears near the end of the
   * class.
   */
  @Override
  public void actOnMulOperatorICRBegin(MulOperatorICR node) {

  }

  @Override
  public void actOnMulOperatorICREnd(MulOperatorICR node) {

  }

  @Override
  public void actOnMUX_inlineICRBegin(MUX_inlineICR node) {

  }

  @Override
  public void actOnMUX_inlineICREnd(MUX_inlineICR node) {

  }

  @Override
  public void actOnNeOperatorICRBegin(NeOperatorICR node) {

  }

  @Override
  public void actOnNeOperatorICREnd(NeOperatorICR node) {

  }

  /**
   * NestedExpressionICR is one of the temporaryNodes classes and has its own pair. A visitor
   * tracking expression depth can use it separately from the operand it wraps.
   */
  @Override
  public void actOnNestedExpressionICRBegin(NestedExpressionICR node) {

  }

  @Override
  public void actOnNestedExpressionICREnd(NestedExpressionICR node) {

  }

  /**
   * Parameter assignments come in three classes: in-out, input and output. Each has its own pair,
   * so a visitor dealing with all call parameters needs all three.
   */
  @Override
  public void actOnParameterInOutAssignmentICRBegin(
      ParameterInOutAssignmentICR node) {

  }

  @Override
  public void actOnParameterInOutAssignmentICREnd(
      ParameterInOutAssignmentICR node) {

  }

  @Override
  public void actOnParameterInputAssignmentICRBegin(
      ParameterInputAssignmentICR node) {

  }

  @Override
  public void actOnParameterInputAssignmentICREnd(
      ParameterInputAssignmentICR node) {

  }

  @Override
  public void actOnParameterOutputAssignmentICRBegin(
      ParameterOutputAssignmentICR node) {

  }

  @Override
  public void actOnParameterOutputAssignmentICREnd(
      ParameterOutputAssignmentICR node) {

  }

  @Override
  public void actOnParameterReferenceICRBegin(PouParameterReferenceICR node) {

  }

  @Override
  public void actOnParameterReferenceICREnd(PouParameterReferenceICR node) {

  }

  /**
   * PouReferenceICR and PouParameterReferenceICR are separate classes, so referring to a POU and
   * referring to one of its parameters reach different hooks.
   */
  @Override
  public void actOnPouReferenceICRBegin(PouReferenceICR node) {

  }

  @Override
  public void actOnPouReferenceICREnd(PouReferenceICR node) {

  }

  @Override
  public void actOnPowSystemFunctionICRBegin(PowSystemFunctionICR node) {

  }

  @Override
  public void actOnPowSystemFunctionICREnd(PowSystemFunctionICR node) {

  }

  /**
   * RangeICR is an operand class with its own pair, separate from the case literal and case branch
   * hooks.
   */
  @Override
  public void actOnRangeICRBegin(RangeICR node) {

  }

  @Override
  public void actOnRangeICREnd(RangeICR node) {

  }

  @Override
  public void actOnRepeatStatementICRBegin(RepeatStatementICR node) {

  }

  @Override
  public void actOnRepeatStatementICREnd(RepeatStatementICR node) {

  }

  /**
   * Set and reset statements have separate pairs; the SetStatementICR pair appears further down.
   */
  @Override
  public void actOnResetStatementICRBegin(ResetStatementICR node) {

  }

  @Override
  public void actOnResetStatementICREnd(ResetStatementICR node) {

  }

  @Override
  public void actOnReturnICRBegin(ReturnICR node) {

  }

  @Override
  public void actOnReturnICREnd(ReturnICR node) {

  }

  /**
   * ROL, ROR, SHL and SHR are four separate inlined-function classes, so a visitor treating all
   * shifts and rotations alike still overrides four pairs.
   */
  @Override
  public void actOnROL_inlineICRBegin(ROL_inlineICR node) {

  }

  @Override
  public void actOnROL_inlineICREnd(ROL_inlineICR node) {

  }

  @Override
  public void actOnROR_inlineICRBegin(ROR_inlineICR node) {

  }

  @Override
  public void actOnROR_inlineICREnd(ROR_inlineICR node) {

  }

  @Override
  public void actOnSEL_inlineICRBegin(SEL_inlineICR node) {

  }

  @Override
  public void actOnSEL_inlineICREnd(SEL_inlineICR node) {

  }

  @Override
  public void actOnSetStatementICRBegin(SetStatementICR node) {

  }

  @Override
  public void actOnSetStatementICREnd(SetStatementICR node) {

  }

  @Override
  public void actOnSHL_inlineICRBegin(SHL_inlineICR node) {

  }

  @Override
  public void actOnSHL_inlineICREnd(SHL_inlineICR node) {

  }

  @Override
  public void actOnSHR_inlineICRBegin(SHR_inlineICR node) {

  }

  @Override
  public void actOnSHR_inlineICREnd(SHR_inlineICR node) {

  }

  /**
   * StatementListICR has its own pair, separate from the statements it holds. A visitor can use it
   * for per-list setup and teardown independent of the individual statements.
   */
  @Override
  public void actOnStatementListICRBegin(StatementListICR node) {

  }

  @Override
  public void actOnStatementListICREnd(StatementListICR node) {

  }

  /**
   * The SUB_ date and time inlined functions are five separate classes, DATE_DATE through TOD_TOD.
   * Each needs its own override.
   */
  @Override
  public void actOnSUB_DATE_DATE_inlineICRBegin(SUB_DATE_DATE_inlineICR node) {

  }

  @Override
  public void actOnSUB_DATE_DATE_inlineICREnd(SUB_DATE_DATE_inlineICR node) {

  }

  @Override
  public void actOnSUB_DT_DT_inlineICRBegin(SUB_DT_DT_inlineICR node) {

  }

  @Override
  public void actOnSUB_DT_DT_inlineICREnd(SUB_DT_DT_inlineICR node) {

  }

  @Override
  public void actOnSUB_DT_TIME_inlineICRBegin(SUB_DT_TIME_inlineICR node) {

  }

  @Override
  public void actOnSUB_DT_TIME_inlineICREnd(SUB_DT_TIME_inlineICR node) {

  }

  @Override
  public void actOnSUB_TOD_TIME_inlineICRBegin(SUB_TOD_TIME_inlineICR node) {

  }

  @Override
  public void actOnSUB_TOD_TIME_inlineICREnd(SUB_TOD_TIME_inlineICR node) {

  }

  @Override
  public void actOnSUB_TOD_TOD_inlineICRBegin(SUB_TOD_TOD_inlineICR node) {

  }

  @Override
  public void actOnSUB_TOD_TOD_inlineICREnd(SUB_TOD_TOD_inlineICR node) {

  }

  /**
   * The hook name says SystemFunctionCallStatement while its parameter type is
   * CallSystemFunctionICR. Overrides must match the name as declared here.
   */
  @Override
  public void actOnSystemFunctionCallStatementICRBegin(CallSystemFunctionICR node) {

  }

  @Override
  public void actOnSystemFunctionCallStatementICREnd(CallSystemFunctionICR node) {

  }

  /**
   * TRUNC_inlineICR is separate from the Conv_ classes, so it does not reach any of the conversion
   * hooks above.
   */
  @Override
  public void actOnTRUNC_inlineICRBegin(TRUNC_inlineICR node) {

  }

  @Override
  public void actOnTRUNC_inlineICREnd(TRUNC_inlineICR node) {

  }

  /**
   * TypeConversionICR comes from the inlinedFunctions package and is distinct from
   * ConversionExpressionICR and the Conv_ classes.
   */
  @Override
  public void actOnTypeConversionICRBegin(TypeConversionICR node) {

  }

  @Override
  public void actOnTypeConversionICREnd(TypeConversionICR node) {

  }

  /**
   * UnaryExpressionICR is the operand-level node. UnaryMinusOperatorICR and UnaryPlusOperatorICR
   * below are separate operator classes with their own pairs.
   */
  @Override
  public void actOnUnaryExpressionICRBegin(UnaryExpressionICR node) {

  }

  @Override
  public void actOnUnaryExpressionICREnd(UnaryExpressionICR node) {

  }

  @Override
  public void actOnUnaryMinusOperatorICRBegin(UnaryMinusOperatorICR node) {

  }

  @Override
  public void actOnUnaryMinusOperatorICREnd(UnaryMinusOperatorICR node) {

  }

  @Override
  public void actOnUnaryPlusOperatorICRBegin(UnaryPlusOperatorICR node) {

  }

  @Override
  public void actOnUnaryPlusOperatorICREnd(UnaryPlusOperatorICR node) {

  }

  @Override
  public void actOnVariableReferenceICRBegin(VariableReferenceICR node) {

  }

  @Override
  public void actOnVariableReferenceICREnd(VariableReferenceICR node) {

  }

  @Override
  public void actOnWhileStatementICRBegin(WhileStatementICR node) {

  }

  @Override
  public void actOnWhileStatementICREnd(WhileStatementICR node) {

  }

  @Override
  public void actOnXorOperatorICRBegin(XorOperatorICR node) {

  }

  @Override
  public void actOnXorOperatorICREnd(XorOperatorICR node) {

  }

  /**
   * DeclareICR is the plain declaration node, separate from DeclareAndAssignICR above and
   * DeclareAnonymousArrayICR below.
   */
  @Override
  public void actOnDeclareICRBegin(DeclareICR node) {

  }

  @Override
  public void actOnDeclareICREnd(DeclareICR node) {

  }

  /**
   * ModSystemFunctionICR and DivSystemFunctionICR are system-function classes, separate from
   * ModOperatorICR and DivOperatorICR earlier.
   */
  @Override
  public void actOnModSystemFunctionICRBegin(ModSystemFunctionICR node) {

  }

  @Override
  public void actOnModSystemFunctionICREnd(ModSystemFunctionICR node) {

  }

  @Override
  public void actOnDivSystemFunctionICRBegin(DivSystemFunctionICR node) {

  }

  @Override
  public void actOnDivSystemFunctionICREnd(DivSystemFunctionICR node) {

  }

  /**
   * The hook name says Conv_PC_NumToReal while its parameter type is
   * Conv_PCC_WordPatternToReal_ICR. An override must use this name and this type exactly as
   * declared.
   */
  @Override
  public void actOnConv_PC_NumToReal_ICRBegin(Conv_PCC_WordPatternToReal_ICR node) {

  }

  @Override
  public void actOnConv_PC_NumToReal_ICREnd(Conv_PCC_WordPatternToReal_ICR node) {

  }

  /**
   * Conv_PC_RealToNum_ICR has a hook name that matches its class. It is separate from the pair
   * just above.
   */
  @Override
  public void actOnConv_PC_RealToNum_ICRBegin(Conv_PC_RealToNum_ICR node) {

  }

  @Override
  public void actOnConv_PC_RealToNum_ICREnd(Conv_PC_RealToNum_ICR node) {

  }

  /**
   * From here on several pairs declare the End hook before the Begin hook. Declaration order
   * inside a class has no effect on when either hook is called.
   */
  @Override
  public void actOnConv_PPC_Conv_DINT_TO_LREAL_ICREnd(PPC_Conv_DINT_TO_LREAL_ICR node) {

  }

  @Override
  public void actOnConv_PPC_Conv_DINT_TO_LREAL_ICRBegin(PPC_Conv_DINT_TO_LREAL_ICR node) {

  }

  @Override
  public void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICREnd(PPC_Conv_UDINT_TO_LREAL_ICR node) {

  }

  @Override
  public void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICRBegin(PPC_Conv_UDINT_TO_LREAL_ICR node) {

  }

  @Override
  public void actOnBreakICREnd(BreakICR node) {

  }

  @Override
  public void actOnBreakICRBegin(BreakICR node) {

  }

  /**
   * The ternary, switch and memory system-function hook names omit the ICR suffix the earlier
   * hooks use. Overrides must copy these names exactly as declared.
   */
  @Override
  public void actOnTernaryOperatorEnd(TernaryOperatorICR node) {

  }

  @Override
  public void actOnTernaryOperatorBegin(TernaryOperatorICR node) {

  }

  /**
   * Switch statements, like case and if statements, split into a statement pair and a per-case
   * pair, with SwitchCaseICR handled separately from SwitchStatementICR.
   */
  @Override
  public void actOnSwitchCaseEnd(SwitchCaseICR node) {

  }

  @Override
  public void actOnSwitchCaseBegin(SwitchCaseICR node) {

  }

  @Override
  public void actOnSwitchStatementEnd(SwitchStatementICR node) {

  }

  @Override
  public void actOnSwitchStatementBegin(SwitchStatementICR node) {

  }

  /**
   * MemCmp, MemCopy and MemSet are three separate system-function classes, each with its own pair.
   */
  @Override
  public void actOnMemCmpSystemFunctionBegin(MemCmpSystemFunctionICR node) {

  }

  @Override
  public void actOnMemCmpSystemFunctionEnd(MemCmpSystemFunctionICR node) {

  }

  @Override
  public void actOnMemCopySystemFunctionBegin(MemCopySystemFunctionICR node) {

  }

  @Override
  public void actOnMemCopySystemFunctionEnd(MemCopySystemFunctionICR node) {

  }

  @Override
  public void actOnMemSetSystemFunctionEnd(MemSetSystemFunctionICR node) {

  }

  @Override
  public void actOnMemSetSystemFunctionBegin(MemSetSystemFunctionICR node) {

  }

  /**
   * DeclareAnonymousArrayICR has its own pair, separate from DeclareICR and DeclareAndAssignICR.
   */
  @Override
  public void actOnDeclareAnonymousArrayEnd(DeclareAnonymousArrayICR node) {

  }

  @Override
  public void actOnDeclareAnonymousArrayBegin(DeclareAnonymousArrayICR node) {

  }

  /**
   * MulSystemFunctionICR has no link to MulOperatorICR or MULTIME_inlineICR, so each needs its own
   * override.
   */
  @Override
  public void actOnMulSystemFunctionEnd(MulSystemFunctionICR node) {

  }

  @Override
  public void actOnMulSystemFunctionBegin(MulSystemFunctionICR node) {

  }

  @Override
  public void actOnSetDiagItemSystemFunctioEnd(SetDiagItemSystemFunctionICR node) {

  }

  @Override
  public void actOnSetDiagItemSystemFunctioBegin(SetDiagItemSystemFunctionICR node) {

  }

  /**
   * MemoryBarrierICR is a statement-package class and gets the last pair declared here. It follows
   * the same Begin and End convention as every other node class.
   */
  @Override
  public void actOnMemoryBarrierICRBegin(MemoryBarrierICR node) {

  }

  @Override
  public void actOnMemoryBarrierICREnd(MemoryBarrierICR node) {

  }
}
