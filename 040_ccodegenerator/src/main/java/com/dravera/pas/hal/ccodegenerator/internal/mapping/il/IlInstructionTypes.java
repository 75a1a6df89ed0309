/*
 * Infers three types for a single IL instruction node: the accumulator type that
 * IlExectionFlowUtils reports for it, the type of its operand, and the type it leaves in the
 * accumulator. Each instruction kind has its own visitor case that writes the three fields, and
 * callers read them through the getters after applying an instance to one node; TypeSet does this
 * with a fresh instance. Arithmetic and bitwise instructions widen operand and accumulator to a
 * common elementary type, while comparisons, SET and RESET yield BOOL. Loads and stores take the
 * operand's type, calls and jumps leave operand and result null, and parenthesised expressions are
 * handled by a nested instance.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashSet;

public class IlInstructionTypes extends DepthFirstAdapter {
    final AstController controller;
    private final OperandTypeGetter operandTypeGetter;

    /**
     * Type of the instruction's operand as found by operandTypeGetter. For arithmetic instructions
     * this is the declared type, not the elementary one used for widening, and for nested
     * expressions it is the result type of the inner list's last instruction.
     */
    private IType operandType;

    private IType accumType;

    /**
     * Type left in the accumulator. It is package-visible and is also assigned from inside the
     * anonymous adapter in caseAIlExpressionIlOperation, and it stays null when no case sets it or
     * when a guarded case returns early.
     */
    IType resultType;

    /**
     * Codes checked by hasOnlyAllowedErrors. A node carrying any of these is skipped by the
     * guarded cases, so its fields keep whatever an earlier visit left, which is null on a fresh
     * instance.
     */
    HashSet<ErrorCodes> allowedErrorCodes = new HashSet<>();

    /**
     * The single operandTypeGetter is reused across visits, so each case that uses it calls reset
     * first to clear the previous result.
     */
    public IlInstructionTypes(AstController astController) {
        controller = astController;
        this.operandTypeGetter = new OperandTypeGetter(controller);
        allowedErrorCodes.add(ErrorCodes.IL_BOOL_WRONG_OPERAND);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_BOOL_EXPECTED);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_BOOL_EXPECTED2);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED2);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED2);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYNUM_EXPECTED);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYNUM_EXPECTED2);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED2);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH);
        allowedErrorCodes.add(ErrorCodes.IL_ACCUM_UNDEFINED);
        allowedErrorCodes.add(ErrorCodes.IL_ANYBIT_WRONG_OPERAND);
        allowedErrorCodes.add(ErrorCodes.IL_ANYINT_WRONG_OPERAND);
        allowedErrorCodes.add(ErrorCodes.IL_ANYNUM_WRONG_OPERAND);
        allowedErrorCodes.add(ErrorCodes.IL_ANYMAG_WRONG_OPERAND);
    }

    public IType getOperandType() {
        return operandType;
    }

    public IType getAccumType() {
        return accumType;
    }

    public IType getResultType(){
        return resultType;
    }

    /**
     * Delegates to IlExectionFlowUtils, so the accumulator type is whatever that utility derives
     * for the node, not something computed from the node's own children here.
     */
    private IType accumulatorTypeOf(PIlOperation operation) {
        return IlExectionFlowUtils.getAccumulatorType(operation);
    }

    /**
     * Returns false as soon as one error on the node has a code in allowedErrorCodes. It returns
     * true when the node has no error list, an empty one, or only errors with other codes.
     */
    private boolean hasOnlyAllowedErrors(TextNode ilOperation) {
        if(ilOperation.getErrors() != null) {
            for(TextError error : ilOperation.getErrors()) {
                if(allowedErrorCodes.contains(error.getCode()))
                    return false;
            }
        }

        return true;
    }

    @Override
    public void caseAAddIlOperation(AAddIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseADivIlOperation(ADivIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseAMulIlOperation(AMulIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseAAndIlOperation(AAndIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseAAndnIlOperation(AAndnIlOperation node) {
        resolveArithmeticTypes(node);
    }

    /**
     * CALC, CALCN, CAL, function calls, jumps and non-formal calls record only the accumulator
     * type. Because operand and result are null, a TypeSet built from any of them reports isValid
     * false.
     */
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseACalIlOperation(ACalIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    /**
     * Formal function calls take both operand type and result type from the called function's
     * return variable, so the two are always the same type.
     */
    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        this.operandType = node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
        this.resultType = node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    /**
     * Handles a parenthesised expression. The operand type is what the inner instruction list
     * produces, and the result is BOOL for comparisons or a widening of the expression's type with
     * the accumulator type.
     */
    @Override
    public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        // A fresh instance keeps the inner visit from overwriting this instance's fields. Only the
        // last inner instruction is visited, because its result is what the inner list leaves in
        // the accumulator.
        IlInstructionTypes ilInstructionTypes = new IlInstructionTypes(controller);
        node.getIlExpression().getIlOperationList().getIlOperation().getLast().apply(ilInstructionTypes);
        this.operandType = ilInstructionTypes.getResultType();
        this.accumType = accumulatorTypeOf(node);
        this.resultType = null;
        // Walks the whole node, nested expressions included, and sets resultType to BOOL on
        // leaving any EQ, GE, GT, LE, LT or NE expression. The unqualified resultType inside the
        // adapter refers to this outer instance's field.
        node.apply(new DepthFirstAdapter() {
            @Override
            public void outAEqIlExpression(AEqIlExpression node) {
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outAGeIlExpression(AGeIlExpression node) {
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outAGtIlExpression(AGtIlExpression node) {
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outALeIlExpression(ALeIlExpression node) {
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outALtIlExpression(ALtIlExpression node) {
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outANeIlExpression(ANeIlExpression node) {
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }
        });

        // Reached with resultType still null only when no comparison was found. It also needs both
        // the expression's declared type and the accumulator type, otherwise resultType stays
        // null.
        if(resultType == null && node.getIlExpression().getType() != null && accumType != null) {
            TypeRoleChecker role = null;
            String typeName = null;
            UserDefinedResolver resolver = new UserDefinedResolver(controller);
            TypeRoleChecker tpRole = TypeRoleChecker.getInstance();
            // ANY_BIT accumulator: the expression type is resolved to an elementary type, the
            // smallest common bit type of it and the accumulator is named, and that name is looked
            // up in the internal library.
            if(TypeRoleChecker.getInstance().isAnyBit(accumType)) {
                role = null;
                node.getIlExpression().getType().recogniseType(resolver);
                typeName = tpRole.getSmallestCommonSuperBitType(resolver.getElementaryIType(), accumType);
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName(typeName);
            } else if(TypeRoleChecker.getInstance().isAnyMagnitude(accumType)) {
                role = null;
                node.getIlExpression().getType().recogniseType(resolver);
                typeName = tpRole.getSmallestCommonSuperTypeAnyMag(resolver.getElementaryIType(), accumType);
                resultType = controller.getLibManager().getTypeFromInternalLibraryByName(typeName);
            }
            else{
                resultType = accumType;
            }
        }
    }

    @Override
    public void caseAJmpcIlOperation(AJmpcIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAJmpIlOperation(AJmpIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAResetIlOperation(AResetIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseASetIlOperation(ASetIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseAEqIlOperation(AEqIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseAGeIlOperation(AGeIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseAGtIlOperation(AGtIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseALeIlOperation(ALeIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseALtIlOperation(ALtIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    @Override
    public void caseANeIlOperation(ANeIlOperation node) {
        setComparisonTypes(node, node.getOperand());
    }

    /**
     * Shared by comparisons and by SET and RESET: operand and accumulator types are recorded and
     * the result is always the library's BOOL type. When hasOnlyAllowedErrors is false the node is
     * skipped entirely and all three fields stay untouched.
     */
    private void setComparisonTypes(PIlOperation node, POperand operand) {
        if(!hasOnlyAllowedErrors((TextNode) node))
            return;

        operandTypeGetter.reset();
        operand.apply(operandTypeGetter);

        this.operandType = operandTypeGetter.getType();
        this.accumType = accumulatorTypeOf(node);
        this.resultType = controller.getLibManager().getTypeFromInternalLibraryByName("BOOL");
    }

    /**
     * LD and LDN give operand and result the same type, the operand's, independent of the previous
     * accumulator. Unlike ST and STN, this case has no error check.
     */
    @Override
    public void caseALoadIlOperation(ALoadIlOperation node) {
        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);

        this.resultType = this.operandType = operandTypeGetter.getType();
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);

        this.resultType = this.operandType = operandTypeGetter.getType();
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAModIlOperation(AModIlOperation node) {
        resolveArithmeticTypes(node);
    }


    @Override
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
        this.operandType = null;
        this.resultType = null;
        this.accumType = accumulatorTypeOf(node);
    }

    /**
     * NOT, RETC, RETCN and RET take no operand, so the operand type is null and the result equals
     * the accumulator type.
     */
    @Override
    public void caseANotIlOperation(ANotIlOperation node) {
        this.operandType = null;
        this.resultType = this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAOrIlOperation(AOrIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseAOrnIlOperation(AOrnIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseARetcIlOperation(ARetcIlOperation node) {
        this.operandType = null;
        this.resultType = this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseARetcnIlOperation(ARetcnIlOperation node) {
        this.operandType = null;
        this.resultType = this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseARetIlOperation(ARetIlOperation node) {
        this.operandType = null;
        this.resultType = this.accumType = accumulatorTypeOf(node);
    }

    /**
     * ST and STN mirror LD, with result and operand sharing the operand's type, but nodes failing
     * hasOnlyAllowedErrors are skipped first.
     */
    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node) {
        if(!hasOnlyAllowedErrors((TextNode) node))
            return;

        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);

        this.resultType = this.operandType = operandTypeGetter.getType();
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseAStorenotIlOperation(AStorenotIlOperation node) {
        if(!hasOnlyAllowedErrors((TextNode) node))
            return;

        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);

        this.resultType = this.operandType = operandTypeGetter.getType();
        this.accumType = accumulatorTypeOf(node);
    }

    @Override
    public void caseASubIlOperation(ASubIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseAXorIlOperation(AXorIlOperation node) {
        resolveArithmeticTypes(node);
    }

    @Override
    public void caseAXornIlOperation(AXornIlOperation node) {
        resolveArithmeticTypes(node);
    }

    /**
     * Handles ADD, SUB, MUL, DIV, MOD, AND, ANDN, OR, ORN, XOR and XORN by widening accumulator
     * and operand to a common elementary type. If the operand type, the accumulator type or the
     * operand's elementary type is missing, resultType is left unset even though accumType and
     * operandType may already be written.
     */
    private void resolveArithmeticTypes(PIlOperation node) {
        if(!hasOnlyAllowedErrors((TextNode) node))
            return;

        this.accumType = accumulatorTypeOf(node);
        this.operandTypeGetter.reset();
        // Applies the getter to the whole instruction node rather than to a separate operand
        // child.
        node.apply(operandTypeGetter);

        if(operandTypeGetter.getType() != null) {
            this.operandType = operandTypeGetter.getType();
            // One resolver serves both lookups, and each getElementaryIType call reads what the
            // latest recogniseType stored. The operand's value is therefore captured in a local
            // before the accumulator is resolved.
            UserDefinedResolver resolver = new UserDefinedResolver(controller);
            this.operandType.recogniseType(resolver);
            // This local shadows the field: the field keeps the declared operand type, while the
            // local holds its elementary form.
            IType operandType = resolver.getElementaryIType();

            if(accumType != null) {
                this.accumType.recogniseType(resolver);
                IType accumType = resolver.getElementaryIType();

                if(operandType != null) {
                    String typeName = null;
                    TypeRoleChecker role = TypeRoleChecker.getInstance();
                    // The operand's role picks the widening rule: a bit-string operand gives the
                    // smallest common bit type, and any other operand gives the smallest common
                    // ANY_MAGNITUDE type.
                    if(role.isAnyBit(operandType)) {
                        typeName = role.getSmallestCommonSuperBitType(accumType,operandType);
                    } else {
                        typeName = role.getSmallestCommonSuperTypeAnyMag(accumType, operandType);
                    }

                    // The computed name is looked up in the internal library, so resultType is the
                    // library's type instance for that name.
                    this.resultType = controller.getLibManager().getTypeFromInternalLibraryByName(typeName);
                }
            }
        }
    }
}
