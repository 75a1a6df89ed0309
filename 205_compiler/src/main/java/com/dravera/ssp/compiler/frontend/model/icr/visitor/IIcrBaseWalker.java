/*
 * Declares one void traverse callback for each intermediate code node class: conversions, inlined
 * functions, operators, operands, statements, system functions, and nodes that hold nested
 * statements such as branches and lists. Every method returns void, so a walker that builds
 * anything, such as generated text, must keep it in its own fields between calls. The interface
 * holds no state and gives no default bodies. Each implementing class must therefore supply all
 * 118 methods, and adding one here forces every implementor to add it too.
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
 * Statement and operand nodes share this one interface, so a single implementation must handle
 * expression-level and statement-level nodes alike.
 */
public interface IIcrBaseWalker {

    /**
     * Each inlined function node, such as ABS, LIMIT, MAX, MIN, MUX, SEL, the shifts, the rotates,
     * TRUNC and the date and time arithmetic, has its own callback apart from
     * traverseFunctionCallExpressionICR. Handling the generic call therefore does not cover them.
     */
    void traverseABS_inlineICR(ABS_inlineICR operand);

    void traverseADD_DT_TIME_inlineICR(ADD_DT_TIME_inlineICR operand);

    void traverseADD_TOD_TIME_inlineICR(ADD_TOD_TIME_inlineICR operand);

    /**
     * AccumulatorICR is an operand-package class; parameter names such as statement or operand
     * have no effect on which node type a callback receives.
     */
    void traverseAccumulatorICR(AccumulatorICR statement);

    void traverseAddOperatorICR(AddOperatorICR operand);

    void traverseAssignStatementICR(AssignStatementICR statement);

    void traverseBinaryAndOperatorICR(BinaryAndOperatorICR operand);

    /**
     * BinaryExpressionICR is an operand node with its own callback, separate from the individual
     * binary operator callbacks.
     */
    void traverseBinaryExpressionICR(BinaryExpressionICR operand);

    void traverseBinaryNotOperatorICR(BinaryNotOperatorICR operand);

    void traverseBinaryOrOperatorICR(BinaryOrOperatorICR operand);

    /**
     * BinaryShortCircuitStatementICR is a statements-package class. Its callback is distinct from
     * the logical And and Or operator callbacks.
     */
    void traverseBinaryShortCircuitStatementICR(BinaryShortCircuitStatementICR statement);

    /**
     * CaseBranchICR, IfBranchICR, StatementListICR and SwitchCaseICR come from the withstatements
     * package of nodes that hold nested statements.
     */
    void traverseCaseBranchICR(CaseBranchICR statement);

    /**
     * CaseLiteralOperandICR, IntegerLiteralICR and FloatLiteralICR are separate literal classes,
     * each with its own callback.
     */
    void traverseCaseLiteralOperandICR(CaseLiteralOperandICR operand);

    void traverseCaseStatementICR(CaseStatementICR statement);

    void traverseCommentICR(CommentICR statement);

    void traverseCONCAT_DATE_TOD_inlineICR(CONCAT_DATE_TOD_inlineICR operand);

    void traverseConv_B2P_ICR(Conv_B2P_ICR statement);

    void traverseConv_B2R_ICR(Conv_B2R_ICR statement);

    /**
     * Only the parameter type Conv_P2B_ICR decides what arrives here; the name conv_pc_pc plays no
     * part.
     */
    void traverseConv_P2B_ICR(Conv_P2B_ICR conv_pc_pc);

    /**
     * Six fixed-width narrowing classes, 16To8 through 64To8, each have a callback apart from the
     * general Conv_PC_ICR one. An implementation must handle all seven.
     */
    void traverseConv_PC_16To8_ICR(Conv_PC_16To8_ICR statement);

    void traverseConv_PC_32To16_ICR(Conv_PC_32To16_ICR statement);

    void traverseConv_PC_32To8_ICR(Conv_PC_32To8_ICR statement);

    void traverseConv_PC_64To16_ICR(Conv_PC_64To16_ICR statement);

    void traverseConv_PC_64To32_ICR(Conv_PC_64To32_ICR statement);

    void traverseConv_PC_64To8_ICR(Conv_PC_64To8_ICR statement);

    void traverseConv_PC_ICR(Conv_PC_ICR conv_pc);

    void traverseConv_PCC_ICR(Conv_PCC_ICR conv_pc_pc);

    /**
     * This callback receives Conv_PCC_WordPatternToReal_ICR, so trace that class here rather than
     * by a method named after it.
     */
    void traverseConv_PC_NumToReal_ICR(Conv_PCC_WordPatternToReal_ICR conv_pc_numToReal);

    void traverseConv_PC_RealToNum_ICR(Conv_PC_RealToNum_ICR conv_pc_realToNum);

    void traverseConv_N2R_ICR(Conv_N2R_ICR statement);

    void traverseConv_R2B_ICR(Conv_R2B_ICR statement);

    void traverseConv_R2NC_ICR(Conv_R2NC_ICR statement);

    void traverseConv_R2R_ICR(Conv_R2R_ICR statement);

    /**
     * ConversionExpressionICR is an operand-package class, distinct from the Conv_ classes and
     * from TypeConversionICR, and each of these has its own callback.
     */
    void traverseConversionExpressionICR(ConversionExpressionICR statement);

    void traverseCopyComplexStatementICR(CopyComplexStatementICR statement);

    void traverseDeclareAndAssignICR(DeclareAndAssignICR statement);

    /**
     * DivOperatorICR, ModOperatorICR and PowOperatorICR come from the temporaryNodes package. They
     * are separate from DivSystemFunctionICR, ModSystemFunctionICR and PowSystemFunctionICR, which
     * have callbacks of their own.
     */
    void traverseDivOperatorICR(DivOperatorICR operand);

    /**
     * DIVTIME and MULTIME are inlined-function classes, separate from the general Div and Mul
     * operator and system function callbacks.
     */
    void traverseDIVTIME_inlineICR(DIVTIME_inlineICR statement);

    void traverseMULTIME_inlineICR(MULTIME_inlineICR statement);

    void traverseEqOperatorICR(EqOperatorICR operand);

    void traverseErrorSystemFunctionICR(ErrorSystemFunctionICR statement);

    void traversePowOperatorICR(PowOperatorICR operand);

    void traverseFloatLiteralICR(FloatLiteralICR operand);

    void traverseForStatementICR(ForStatementICR statement);

    /**
     * FunctionCallExpressionICR is also a temporaryNodes class, while FunctionReferenceICR is an
     * operand class with its own callback.
     */
    void traverseFunctionCallExpressionICR(FunctionCallExpressionICR operand);

    void traverseFunctionReferenceICR(FunctionReferenceICR operand);

    void traverseGeOperatorICR(GeOperatorICR operand);

    void traverseGtOperatorICR(GtOperatorICR operand);

    void traverseIfBranchICR(IfBranchICR statement);

    void traverseIfStatementICR(IfStatementICR statement);

    void traverseIntegerLiteralICR(IntegerLiteralICR operand);

    void traverseInternalVariableICR(InternalVariableICR operand);

    /**
     * JumpInstructionICR and JumpLabelICR are separate statement classes, each with its own
     * callback.
     */
    void traverseJumpInstructionICR(JumpInstructionICR statement);

    void traverseJumpLabelICR(JumpLabelICR statement);

    void traverseLeOperatorICR(LeOperatorICR operand);

    void traverseLIMIT_inlineICR(LIMIT_inlineICR operand);

    /**
     * LogicalAndOperatorICR, LogicalOrOperatorICR and LogicalNotOperatorICR are classes apart from
     * BinaryAndOperatorICR, BinaryOrOperatorICR and BinaryNotOperatorICR. Each has its own
     * callback.
     */
    void traverseLogicalAndOperatorICR(LogicalAndOperatorICR operand);

    void traverseLogicalNotOperatorICR(LogicalNotOperatorICR operand);

    void traverseLogicalOrOperatorICR(LogicalOrOperatorICR operand);

    void traverseLtOperatorICR(LtOperatorICR operand);

    void traverseMAX_inlineICR(MAX_inlineICR operand);

    void traverseMIN_inlineICR(MIN_inlineICR operand);

    void traverseModOperatorICR(ModOperatorICR operand);

    /**
     * MulOperatorICR lives in the operator package, unlike the temporaryNodes Div, Mod and Pow
     * operators, and MulSystemFunctionICR has a callback of its own.
     */
    void traverseMulOperatorICR(MulOperatorICR operand);

    void traverseMUX_inlineICR(MUX_inlineICR operand);

    void traverseNeOperatorICR(NeOperatorICR operand);

    void traverseNestedExpressionICR(NestedExpressionICR operand);

    /**
     * The parameter assignment callbacks split by direction into in/out, input and output, each a
     * separate statements-package class.
     */
    void traverseParameterInOutAssignmentICR(ParameterInOutAssignmentICR operand);

    void traverseParameterInputAssignmentICR(ParameterInputAssignmentICR operand);

    void traverseParameterOutputAssignmentICR(ParameterOutputAssignmentICR operand);

    /**
     * Receives PouParameterReferenceICR; the method name drops the Pou prefix that
     * traversePouReferenceICR keeps.
     */
    void traverseParameterReferenceICR(PouParameterReferenceICR operand);

    void traversePouReferenceICR(PouReferenceICR pouReferenceICR);

    void traversePowSystemFunctionICR(PowSystemFunctionICR statement);

    /**
     * RangeICR is an operand-package class, though its parameter is named statement.
     */
    void traverseRangeICR(RangeICR statement);

    void traverseRepeatStatementICR(RepeatStatementICR statement);

    /**
     * ResetStatementICR and SetStatementICR are separate statement classes, each handled by its
     * own callback.
     */
    void traverseResetStatementICR(ResetStatementICR statement);

    void traverseROL_inlineICR(ROL_inlineICR operand);

    void traverseROR_inlineICR(ROR_inlineICR operand);

    void traverseSEL_inlineICR(SEL_inlineICR operand);

    void traverseSetStatementICR(SetStatementICR statement);

    /**
     * ShiftLeftOperatorICR and ShiftRightOperatorICR are operator-package classes. SHL_inlineICR
     * and SHR_inlineICR are inlined-function classes, so handling one pair does not cover the
     * other.
     */
    void traverseShiftLeftOperatorICR(ShiftLeftOperatorICR operand);

    void traverseShiftRightOperatorICR(ShiftRightOperatorICR operand);

    void traverseSHL_inlineICR(SHL_inlineICR operand);

    void traverseSHR_inlineICR(SHR_inlineICR operand);

    void traverseStatementListICR(StatementListICR statement);

    void traverseSUB_DATE_DATE_inlineICR(SUB_DATE_DATE_inlineICR operand);

    void traverseSUB_DT_DT_inlineICR(SUB_DT_DT_inlineICR operand);

    void traverseSUB_DT_TIME_inlineICR(SUB_DT_TIME_inlineICR operand);

    void traverseSUB_TOD_TIME_inlineICR(SUB_TOD_TIME_inlineICR operand);

    void traverseSUB_TOD_TOD_inlineICR(SUB_TOD_TOD_inlineICR operand);

    /**
     * MathSystemFunction_inlineICR comes from the inlinedFunctions package, not from
     * systemFunctions.
     */
    void traverseMathSystemFunction_inlineICR(MathSystemFunction_inlineICR conv);

    /**
     * CallSystemFunctionICR belongs to the systemFunctions package, together with the Div, Mod,
     * Mul, Pow, Error, memory and SetDiagItem classes.
     */
    void traverseCallSystemFunctionICR(CallSystemFunctionICR statement);

    void traverseTRUNC_inlineICR(TRUNC_inlineICR operand);

    /**
     * TypeConversionICR also comes from the inlinedFunctions package rather than the conversions
     * package.
     */
    void traverseTypeConversionICR(TypeConversionICR conv);

    /**
     * UnaryExpressionICR is an operand node, separate from the UnaryMinusOperatorICR and
     * UnaryPlusOperatorICR callbacks.
     */
    void traverseUnaryExpressionICR(UnaryExpressionICR unaryExpressionICR);

    void traverseUnaryMinusOperatorICR(UnaryMinusOperatorICR operand);

    void traverseUnaryPlusOperatorICR(UnaryPlusOperatorICR operand);

    /**
     * VariableReferenceICR and InternalVariableICR are distinct operand classes with separate
     * callbacks.
     */
    void traverseVariableReferenceICR(VariableReferenceICR operand);

    void traverseWhileStatementICR(WhileStatementICR statement);

    void traverseXorOperatorICR(XorOperatorICR operand);

    /**
     * Declaration order in an interface has no effect on behavior, so the callbacks from here on
     * fall outside alphabetical order.
     */
    void traverseSubOperatorICR(SubOperatorICR operand);

    void traverseReturnICR(ReturnICR statement);

    /**
     * DeclareICR, DeclareAndAssignICR and DeclareAnonymousArrayICR are three separate statement
     * classes, each handled by its own callback.
     */
    void traverseDeclareICR(DeclareICR statement);

    void traverseModSystemFunctionICR(ModSystemFunctionICR statement);

    void traverseDivSystemFunctionICR(DivSystemFunctionICR statement);

    /**
     * Both classes come from a conversions.PPC subpackage. Their callback names use a Conv_PPC_
     * prefix, while the class names begin with PPC_Conv_.
     */
    void traverseConv_PPC_Conv_DINT_TO_LREAL_ICR(PPC_Conv_DINT_TO_LREAL_ICR pc_pcc);

    void traverseConv_PPC_Conv_UDINT_TO_LREAL_ICR(PPC_Conv_UDINT_TO_LREAL_ICR pc_pcc);

    void traverseBreakICR(BreakICR statement);

    /**
     * Receives TernaryOperatorICR, an operand-package class; unlike most callbacks here, the
     * method name lacks the ICR suffix.
     */
    void traverseTernaryOperator(TernaryOperatorICR statement);

    /**
     * SwitchCaseICR is a withstatements node and SwitchStatementICR is a statements node, and the
     * two have separate callbacks.
     */
    void traverseSwitchCaseICR(SwitchCaseICR statement);

    void traverseSwitchStatementICR(SwitchStatementICR statement);

    /**
     * Memory compare, copy and set are three systemFunctions classes, each handled by its own
     * callback.
     */
    void traverseMemCmpSystemFunctionICR(MemCmpSystemFunctionICR operand);

    void traverseMemCopySystemFunctionICR(MemCopySystemFunctionICR operand);

    void traverseMemSetSystemFunctionICR(MemSetSystemFunctionICR memset);

    void traverseDeclareAnonymousArrayICR(DeclareAnonymousArrayICR statement);

    void traverseMulSystemFunctionICR(MulSystemFunctionICR systemFunctionICR);

    void traverseSetDiagItemSystemFunctionICR(SetDiagItemSystemFunctionICR  systemFunctionICR);

    /**
     * MemoryBarrierICR is a statements-package class rather than a system function, so it is
     * handled apart from the systemFunctions callbacks.
     */
    void traverseMemoryBarrierICR(MemoryBarrierICR barrierICR);
}
