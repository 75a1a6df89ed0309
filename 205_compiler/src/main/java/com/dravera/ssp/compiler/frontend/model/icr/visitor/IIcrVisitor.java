/*
 * Declares the callback contract for walking the ICR code model: each node class named in the
 * parameter lists below has a pair of void methods, one ending in Begin and one ending in End, and
 * both methods of a pair take the same node type. Because every method returns nothing, an
 * implementation must keep whatever it computes in its own fields, such as emitted text, counters
 * or a stack of open nodes. The interface has no default methods, so a class implementing it must
 * give a body to every pair, even if it cares about only a few node kinds. A new pair added here
 * therefore forces a new body in each implementing class.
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

public interface IIcrVisitor {
  /**
   * Declaration order is roughly alphabetical by node name at first and later breaks off, so look
   * up a callback by its node type rather than by its position. In every declaration before the
   * Conv_PC_NumToReal pair, the parameter is named value.
   */
  void actOnABS_inlineICRBegin(ABS_inlineICR value);
  void actOnABS_inlineICREnd(ABS_inlineICR value);
  void actOnADD_DT_TIME_inlineICRBegin(ADD_DT_TIME_inlineICR value);
  void actOnADD_DT_TIME_inlineICREnd(ADD_DT_TIME_inlineICR value);
  void actOnADD_TOD_TIME_inlineICRBegin(ADD_TOD_TIME_inlineICR value);
  void actOnADD_TOD_TIME_inlineICREnd(ADD_TOD_TIME_inlineICR value);
  /**
   * AccumulatorICR is an operand-package type, yet it gets a callback pair like any operator or
   * statement. The interface draws no line between operands, operators, statements and branch
   * containers, so an implementation learns what kind of node it has only from which method is
   * called.
   */
  void actOnAccumulatorICRBegin(AccumulatorICR value);
  void actOnAccumulatorICREnd(AccumulatorICR value);
  void actOnAddOperatorICRBegin(AddOperatorICR value);
  void actOnAddOperatorICREnd(AddOperatorICR value);
  void actOnAssignStatementICRBegin(AssignStatementICR value);
  void actOnAssignStatementICREnd(AssignStatementICR value);
  void actOnBinaryAndOperatorICRBegin(BinaryAndOperatorICR value);
  void actOnBinaryAndOperatorICREnd(BinaryAndOperatorICR value);
  /**
   * BinaryExpressionICR and operator classes such as BinaryAndOperatorICR come from different
   * packages and have separate pairs. An implementation that needs both the expression node and
   * its operator must handle each pair, because nothing in this contract forwards one to the
   * other.
   */
  void actOnBinaryExpressionICRBegin(BinaryExpressionICR value);
  void actOnBinaryExpressionICREnd(BinaryExpressionICR value);
  void actOnBinaryNotOperatorICRBegin(BinaryNotOperatorICR value);
  void actOnBinaryNotOperatorICREnd(BinaryNotOperatorICR value);
  void actOnBinaryOrOperatorICRBegin(BinaryOrOperatorICR value);
  void actOnBinaryOrOperatorICREnd(BinaryOrOperatorICR value);
  /**
   * BinaryShortCircuitStatementICR is a statements-package class, distinct from
   * LogicalAndOperatorICR and LogicalOrOperatorICR, so logic written in those operator callbacks
   * is not reached through this pair.
   */
  void actOnBinaryShortCircuitStatementICRBegin(BinaryShortCircuitStatementICR value);
  void actOnBinaryShortCircuitStatementICREnd(BinaryShortCircuitStatementICR value);
  void actOnCaseBranchICRBegin(CaseBranchICR value);
  void actOnCaseBranchICREnd(CaseBranchICR value);
  void actOnCaseLiteralOperandICRBegin(CaseLiteralOperandICR value);
  void actOnCaseLiteralOperandICREnd(CaseLiteralOperandICR value);
  void actOnCaseStatementICRBegin(CaseStatementICR value);
  void actOnCaseStatementICREnd(CaseStatementICR value);
  void actOnCommentICRBegin(CommentICR value);
  void actOnCommentICREnd(CommentICR value);
  void actOnCONCAT_DATE_TOD_inlineICRBegin(CONCAT_DATE_TOD_inlineICR value);
  void actOnCONCAT_DATE_TOD_inlineICREnd(CONCAT_DATE_TOD_inlineICR value);
  /**
   * Each conversion class has its own pair instead of one shared pair keyed by source and target
   * type. An implementation that treats all conversions alike still needs one body per class, and
   * those bodies can delegate to a common helper in the implementing class.
   */
  void actOnConv_B2P_ICRBegin(Conv_B2P_ICR value);
  void actOnConv_B2P_ICREnd(Conv_B2P_ICR value);
  void actOnConv_B2R_ICRBegin(Conv_B2R_ICR value);
  void actOnConv_B2R_ICREnd(Conv_B2R_ICR value);
  void actOnConv_P2B_ICRBegin(Conv_P2B_ICR value);
  void actOnConv_P2B_ICREnd(Conv_P2B_ICR value);
  void actOnConv_PC_16To8_ICRBegin(Conv_PC_16To8_ICR value);
  void actOnConv_PC_16To8_ICREnd(Conv_PC_16To8_ICR value);
  void actOnConv_PC_32To16_ICRBegin(Conv_PC_32To16_ICR value);
  void actOnConv_PC_32To16_ICREnd(Conv_PC_32To16_ICR value);
  void actOnConv_PC_32To8_ICRBegin(Conv_PC_32To8_ICR value);
  void actOnConv_PC_32To8_ICREnd(Conv_PC_32To8_ICR value);
  void actOnConv_PC_64To16_ICRBegin(Conv_PC_64To16_ICR value);
  void actOnConv_PC_64To16_ICREnd(Conv_PC_64To16_ICR value);
  void actOnConv_PC_64To32_ICRBegin(Conv_PC_64To32_ICR value);
  void actOnConv_PC_64To32_ICREnd(Conv_PC_64To32_ICR value);
  void actOnConv_PC_64To8_ICRBegin(Conv_PC_64To8_ICR value);
  void actOnConv_PC_64To8_ICREnd(Conv_PC_64To8_ICR value);
  /**
   * Conv_PC_ICR and the width-named classes beside it, such as Conv_PC_64To8_ICR, are separate
   * parameter types. This contract does not route a call for one to another, so changing how
   * Conv_PC_ICR is handled does not affect the width-named variants unless their bodies are
   * changed too.
   */
  void actOnConv_PC_ICRBegin(Conv_PC_ICR value);
  void actOnConv_PC_ICREnd(Conv_PC_ICR value);
  void actOnConv_PCC_ICRBegin(Conv_PCC_ICR value);
  void actOnConv_PCC_ICREnd(Conv_PCC_ICR value);
  void actOnConv_N2R_ICRBegin(Conv_N2R_ICR value);
  void actOnConv_N2R_ICREnd(Conv_N2R_ICR value);
  void actOnConv_R2B_ICRBegin(Conv_R2B_ICR value);
  void actOnConv_R2B_ICREnd(Conv_R2B_ICR value);
  void actOnConv_R2NC_ICRBegin(Conv_R2NC_ICR value); 
  void actOnConv_R2NC_ICREnd(Conv_R2NC_ICR value);
  void actOnConv_R2R_ICRBegin(Conv_R2R_ICR value);
  void actOnConv_R2R_ICREnd(Conv_R2R_ICR value);
  /**
   * ConversionExpressionICR from the operand package is a different type from the Conv_ classes
   * and from TypeConversionICR in the inlinedFunctions package, so these three families of
   * conversion node reach an implementation through separate pairs.
   */
  void actOnConversionExpressionICRBegin(ConversionExpressionICR value);
  void actOnConversionExpressionICREnd(ConversionExpressionICR value);
  void actOnCopyComplexStatementICRBegin(CopyComplexStatementICR value);
  void actOnCopyComplexStatementICREnd(CopyComplexStatementICR value);
  void actOnDeclareAndAssignICRBegin(DeclareAndAssignICR value);
  void actOnDeclareAndAssignICREnd(DeclareAndAssignICR value);
  /**
   * DivOperatorICR comes from the temporaryNodes package, while DivSystemFunctionICR from the
   * systemFunctions package has its own pair further down. Similar splits between an operator
   * class and a system-function class exist for Mod, Pow and Mul, so an implementation handling
   * any of these must cover both kinds of node.
   */
  void actOnDivOperatorICRBegin(DivOperatorICR value);
  void actOnDivOperatorICREnd(DivOperatorICR value);
  void actOnDIVTIME_inlineICRBegin(DIVTIME_inlineICR value);
  void actOnDIVTIME_inlineICREnd(DIVTIME_inlineICR value);
  void actOnMULTIME_inlineICRBegin(MULTIME_inlineICR value);
  void actOnMULTIME_inlineICREnd(MULTIME_inlineICR value);
  void actOnEqOperatorICRBegin(EqOperatorICR value);
  void actOnEqOperatorICREnd(EqOperatorICR value);
  void actOnErrorSystemFunctionICRBegin(ErrorSystemFunctionICR value);
  void actOnErrorSystemFunctionICREnd(ErrorSystemFunctionICR value);
  void actOnPowOperatorICRBegin(PowOperatorICR value);
  void actOnPowOperatorICREnd(PowOperatorICR value);
  void actOnFloatLiteralICRBegin(FloatLiteralICR value);
  void actOnFloatLiteralICREnd(FloatLiteralICR value);
  void actOnForStatementICRBegin(ForStatementICR value);
  void actOnForStatementICREnd(ForStatementICR value);
  /**
   * FunctionCallExpressionICR is another temporaryNodes class, while FunctionReferenceICR below is
   * an operand. Both get full pairs, so an implementation that never expects one of them must
   * still give it a body, which may be empty.
   */
  void actOnFunctionCallExpressionICRBegin(FunctionCallExpressionICR value);
  void actOnFunctionCallExpressionICREnd(FunctionCallExpressionICR value);
  void actOnFunctionReferenceICRBegin(FunctionReferenceICR value);  
  void actOnFunctionReferenceICREnd(FunctionReferenceICR value);  
  void actOnGeOperatorICRBegin(GeOperatorICR value);
  void actOnGeOperatorICREnd(GeOperatorICR value);
  void actOnGtOperatorICRBegin(GtOperatorICR value);
  void actOnGtOperatorICREnd(GtOperatorICR value);
  /**
   * IfBranchICR comes from the withstatements package along with CaseBranchICR, StatementListICR
   * and SwitchCaseICR, while IfStatementICR is a statements-package class. The branch type and the
   * statement type have separate callbacks, so per-branch work can be kept apart from
   * per-statement work.
   */
  void actOnIfBranchICRBegin(IfBranchICR value);
  void actOnIfBranchICREnd(IfBranchICR value);
  void actOnIfStatementICRBegin(IfStatementICR value);
  void actOnIfStatementICREnd(IfStatementICR value);
  void actOnIntegerLiteralICRBegin(IntegerLiteralICR value);
  void actOnIntegerLiteralICREnd(IntegerLiteralICR value);
  void actOnInternalVariableICRBegin(InternalVariableICR value); 
  void actOnInternalVariableICREnd(InternalVariableICR value);
  /**
   * JumpInstructionICR and JumpLabelICR arrive through separate pairs. Because neither method
   * returns anything, an implementation that must pair a jump with its label has to record what it
   * sees in its own state across calls.
   */
  void actOnJumpInstructionICRBegin(JumpInstructionICR value);
  void actOnJumpInstructionICREnd(JumpInstructionICR value);
  void actOnJumpLabelICRBegin(JumpLabelICR value);
  void actOnJumpLabelICREnd(JumpLabelICR value);
  void actOnLeOperatorICRBegin(LeOperatorICR value);
  void actOnLeOperatorICREnd(LeOperatorICR value);
  void actOnLIMIT_inlineICRBegin(LIMIT_inlineICR value);
  void actOnLIMIT_inlineICREnd(LIMIT_inlineICR value);
  void actOnLogicalAndOperatorICRBegin(LogicalAndOperatorICR value);
  void actOnLogicalAndOperatorICREnd(LogicalAndOperatorICR value);
  void actOnLogicalNotOperatorICRBegin(LogicalNotOperatorICR value);
  void actOnLogicalNotOperatorICREnd(LogicalNotOperatorICR value);
  void actOnLogicalOrOperatorICRBegin(LogicalOrOperatorICR value);
  void actOnLogicalOrOperatorICREnd(LogicalOrOperatorICR value);
  void actOnLtOperatorICRBegin(LtOperatorICR value);
  void actOnLtOperatorICREnd(LtOperatorICR value);
  void actOnMathSystemFunction_inlineICRBegin(MathSystemFunction_inlineICR value);
  void actOnMathSystemFunction_inlineICREnd(MathSystemFunction_inlineICR value);
  void actOnMAX_inlineICRBegin(MAX_inlineICR value);
  void actOnMAX_inlineICREnd(MAX_inlineICR value);
  void actOnMIN_inlineICRBegin(MIN_inlineICR value);
  void actOnMIN_inlineICREnd(MIN_inlineICR value);
  void actOnModOperatorICRBegin(ModOperatorICR value);
  void actOnModOperatorICREnd(ModOperatorICR value);
  void actOnMulOperatorICRBegin(MulOperatorICR value);
  void actOnMulOperatorICREnd(MulOperatorICR value);
  void actOnMUX_inlineICRBegin(MUX_inlineICR value);
  void actOnMUX_inlineICREnd(MUX_inlineICR value);
  void actOnNeOperatorICRBegin(NeOperatorICR value);
  void actOnNeOperatorICREnd(NeOperatorICR value);
  void actOnNestedExpressionICRBegin(NestedExpressionICR value);
  void actOnNestedExpressionICREnd(NestedExpressionICR value);
  /**
   * ParameterInOutAssignmentICR, ParameterInputAssignmentICR and ParameterOutputAssignmentICR each
   * have their own pair rather than one pair with a flag, so which method is called selects the
   * handling for each kind.
   */
  void actOnParameterInOutAssignmentICRBegin(ParameterInOutAssignmentICR value);
  void actOnParameterInOutAssignmentICREnd(ParameterInOutAssignmentICR value);
  void actOnParameterInputAssignmentICRBegin(ParameterInputAssignmentICR value);
  void actOnParameterInputAssignmentICREnd(ParameterInputAssignmentICR value);
  void actOnParameterOutputAssignmentICRBegin(ParameterOutputAssignmentICR value);
  void actOnParameterOutputAssignmentICREnd(ParameterOutputAssignmentICR value);
  /**
   * The method names say ParameterReferenceICR, but the parameter type is
   * PouParameterReferenceICR, so searching for the method name by the type's name finds nothing;
   * search the parameter lists instead.
   */
  void actOnParameterReferenceICRBegin(PouParameterReferenceICR value);
  void actOnParameterReferenceICREnd(PouParameterReferenceICR value);
  void actOnPouReferenceICRBegin(PouReferenceICR value);
  void actOnPouReferenceICREnd(PouReferenceICR value);
  /**
   * PowSystemFunctionICR and the PowOperatorICR pair above are separate types with independent
   * pairs, so each needs its own body.
   */
  void actOnPowSystemFunctionICRBegin(PowSystemFunctionICR value);  
  void actOnPowSystemFunctionICREnd(PowSystemFunctionICR value);  
  void actOnRangeICRBegin(RangeICR value);
  void actOnRangeICREnd(RangeICR value);
  void actOnRepeatStatementICRBegin(RepeatStatementICR value);
  void actOnRepeatStatementICREnd(RepeatStatementICR value);
  void actOnResetStatementICRBegin(ResetStatementICR value);
  void actOnResetStatementICREnd(ResetStatementICR value);
  void actOnROL_inlineICRBegin(ROL_inlineICR value);
  void actOnROL_inlineICREnd(ROL_inlineICR value);
  void actOnROR_inlineICRBegin(ROR_inlineICR value);
  void actOnROR_inlineICREnd(ROR_inlineICR value);
  void actOnSEL_inlineICRBegin(SEL_inlineICR value);
  void actOnSEL_inlineICREnd(SEL_inlineICR value);
  void actOnReturnICRBegin(ReturnICR value);
  void actOnReturnICREnd(ReturnICR value);
  void actOnSetStatementICRBegin(SetStatementICR value);
  void actOnSetStatementICREnd(SetStatementICR value);
  void actOnSHL_inlineICRBegin(SHL_inlineICR value);
  void actOnSHL_inlineICREnd(SHL_inlineICR value);
  void actOnSHR_inlineICRBegin(SHR_inlineICR value);
  void actOnSHR_inlineICREnd(SHR_inlineICR value);
  void actOnStatementListICRBegin(StatementListICR value);
  void actOnStatementListICREnd(StatementListICR value);
  void actOnSUB_DATE_DATE_inlineICRBegin(SUB_DATE_DATE_inlineICR value);
  void actOnSUB_DATE_DATE_inlineICREnd(SUB_DATE_DATE_inlineICR value);
  void actOnSUB_DT_DT_inlineICRBegin(SUB_DT_DT_inlineICR value);
  void actOnSUB_DT_DT_inlineICREnd(SUB_DT_DT_inlineICR value);
  void actOnSUB_DT_TIME_inlineICRBegin(SUB_DT_TIME_inlineICR value);
  void actOnSUB_DT_TIME_inlineICREnd(SUB_DT_TIME_inlineICR value);
  void actOnSUB_TOD_TIME_inlineICRBegin(SUB_TOD_TIME_inlineICR value);
  void actOnSUB_TOD_TIME_inlineICREnd(SUB_TOD_TIME_inlineICR value);
  void actOnSUB_TOD_TOD_inlineICRBegin(SUB_TOD_TOD_inlineICR value);
  void actOnSUB_TOD_TOD_inlineICREnd(SUB_TOD_TOD_inlineICR value);
  /**
   * The method names say SystemFunctionCallStatementICR, while the parameter type is
   * CallSystemFunctionICR. Specific classes such as DivSystemFunctionICR and
   * MemCopySystemFunctionICR have their own pairs, and nothing in this contract says whether a
   * node also reaches this pair.
   */
  void actOnSystemFunctionCallStatementICRBegin(CallSystemFunctionICR value);
  void actOnSystemFunctionCallStatementICREnd(CallSystemFunctionICR value);
  void actOnTRUNC_inlineICRBegin(TRUNC_inlineICR value);
  void actOnTRUNC_inlineICREnd(TRUNC_inlineICR value);
  /**
   * TypeConversionICR belongs to the inlinedFunctions package with ABS_inlineICR and the others,
   * not to the conversions package, but here it is handled like any other node with its own pair.
   */
  void actOnTypeConversionICRBegin(TypeConversionICR value);
  void actOnTypeConversionICREnd(TypeConversionICR value);
  void actOnUnaryExpressionICRBegin(UnaryExpressionICR value);
  void actOnUnaryExpressionICREnd(UnaryExpressionICR value);
  void actOnUnaryMinusOperatorICRBegin(UnaryMinusOperatorICR value);
  void actOnUnaryMinusOperatorICREnd(UnaryMinusOperatorICR value);
  void actOnUnaryPlusOperatorICRBegin(UnaryPlusOperatorICR value);
  void actOnUnaryPlusOperatorICREnd(UnaryPlusOperatorICR value);
  void actOnVariableReferenceICRBegin(VariableReferenceICR value);
  void actOnVariableReferenceICREnd(VariableReferenceICR value);
  void actOnWhileStatementICRBegin(WhileStatementICR value);
  void actOnWhileStatementICREnd(WhileStatementICR value);
  void actOnXorOperatorICRBegin(XorOperatorICR value);
  void actOnXorOperatorICREnd(XorOperatorICR value); 
  /**
   * From DeclareICR onward, the pairs are appended out of alphabetical order. This has no effect
   * on callers, since Java binds an interface call by method name and parameter types only.
   */
  void actOnDeclareICRBegin(DeclareICR value);
  void actOnDeclareICREnd(DeclareICR value);
  void actOnModSystemFunctionICRBegin(ModSystemFunctionICR value); 
  void actOnModSystemFunctionICREnd(ModSystemFunctionICR value);
  void actOnDivSystemFunctionICRBegin(DivSystemFunctionICR value); 
  void actOnDivSystemFunctionICREnd(DivSystemFunctionICR value);
  /**
   * The method names say NumToReal, while the parameter type is Conv_PCC_WordPatternToReal_ICR.
   * From here on, parameters are named after their types instead of value; implementations must
   * match the method name exactly but may choose any parameter name.
   */
  void actOnConv_PC_NumToReal_ICRBegin(Conv_PCC_WordPatternToReal_ICR Conv_pCC_WordPatternToReal_ICR);
  void actOnConv_PC_NumToReal_ICREnd(Conv_PCC_WordPatternToReal_ICR Conv_pCC_WordPatternToReal_ICR);  
  /**
   * This parameter has exactly the same name as its type. In an implementation that keeps this
   * name, a simple name such as Conv_PC_RealToNum_ICR.member resolves to the parameter rather than
   * the class, so a static member must then be reached through the fully qualified class name.
   */
  void actOnConv_PC_RealToNum_ICRBegin(Conv_PC_RealToNum_ICR Conv_PC_RealToNum_ICR);
  void actOnConv_PC_RealToNum_ICREnd(Conv_PC_RealToNum_ICR Conv_PC_RealToNum_ICR);
  /**
   * End is declared before Begin in this pair and in several pairs that follow. Declaration order
   * inside an interface has no effect, so an implementation can order its bodies as it likes.
   */
  void actOnConv_PPC_Conv_DINT_TO_LREAL_ICREnd(PPC_Conv_DINT_TO_LREAL_ICR ppc_Conv_DINT_TO_LREAL_ICR);
  void actOnConv_PPC_Conv_DINT_TO_LREAL_ICRBegin(PPC_Conv_DINT_TO_LREAL_ICR ppc_Conv_DINT_TO_LREAL_ICR);
  void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICREnd(PPC_Conv_UDINT_TO_LREAL_ICR ppc_Conv_UDINT_TO_LREAL_ICR);
  void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICRBegin(PPC_Conv_UDINT_TO_LREAL_ICR ppc_Conv_UDINT_TO_LREAL_ICR);
  void actOnBreakICREnd(BreakICR breakICR);
  void actOnBreakICRBegin(BreakICR breakICR);
  /**
   * The Ternary, SwitchCase and SwitchStatement callbacks drop the ICR part from their method
   * names, so a search for names ending in ICRBegin or ICREnd misses them.
   */
  void actOnTernaryOperatorEnd(TernaryOperatorICR ternaryOperatorICR);
  void actOnTernaryOperatorBegin(TernaryOperatorICR ternaryOperatorICR);
  void actOnSwitchCaseEnd(SwitchCaseICR switchCaseICR);
  void actOnSwitchCaseBegin(SwitchCaseICR switchCaseICR);
  void actOnSwitchStatementEnd(SwitchStatementICR switchStatementICR);
  void actOnSwitchStatementBegin(SwitchStatementICR switchStatementICR);
  /**
   * MemCmpSystemFunctionICR, MemCopySystemFunctionICR and MemSetSystemFunctionICR each get a pair.
   * The MemSet pair lists End first and the other two list Begin first, which changes nothing for
   * implementers.
   */
  void actOnMemCmpSystemFunctionBegin(MemCmpSystemFunctionICR memCmpSystemFunctionICR);
  void actOnMemCmpSystemFunctionEnd(MemCmpSystemFunctionICR memCmpSystemFunctionICR);
  void actOnMemCopySystemFunctionBegin(MemCopySystemFunctionICR memCopySystemFunctionICR);
  void actOnMemCopySystemFunctionEnd(MemCopySystemFunctionICR memCopySystemFunctionICR);
  void actOnMemSetSystemFunctionEnd(MemSetSystemFunctionICR memSetSystemFunctionICR);
  void actOnMemSetSystemFunctionBegin(MemSetSystemFunctionICR memSetSystemFunctionICR);
  /**
   * DeclareAnonymousArrayICR is a separate type from DeclareICR and DeclareAndAssignICR, so each
   * of these declaration nodes needs its own body in an implementation.
   */
  void actOnDeclareAnonymousArrayEnd(DeclareAnonymousArrayICR declareAnonymousArrayICR);
  void actOnDeclareAnonymousArrayBegin(DeclareAnonymousArrayICR declareAnonymousArrayICR);
  void actOnMulSystemFunctionEnd(MulSystemFunctionICR mulSystemFunctionICR);
  void actOnMulSystemFunctionBegin(MulSystemFunctionICR mulSystemFunctionICR);
  /**
   * These method names end in SystemFunctioEnd and SystemFunctioBegin, exactly as spelled here. An
   * implementation that uses any other spelling declares a new method and leaves these abstract,
   * which the compiler reports unless the class is itself abstract.
   */
  void actOnSetDiagItemSystemFunctioEnd(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR);
  void actOnSetDiagItemSystemFunctioBegin(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR);
  /**
   * MemoryBarrierICR closes the list and, unlike several pairs just above it, declares Begin
   * before End; like every other pair, both methods must be implemented.
   */
  void actOnMemoryBarrierICRBegin(MemoryBarrierICR memoryBarrierICR);
  void actOnMemoryBarrierICREnd(MemoryBarrierICR memoryBarrierICR);
}
