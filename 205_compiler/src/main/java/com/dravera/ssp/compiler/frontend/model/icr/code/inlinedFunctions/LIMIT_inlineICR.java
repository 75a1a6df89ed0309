/*
 * Builds the intermediate code that clamps a value between a lower and an upper bound.
 * Generator.create converts each of the three arguments to the result type when that type is real,
 * and copies each into a temporary. It then raises an error if the lower bound exceeds the upper
 * one, assigns the value to the result and replaces it with whichever bound it crosses. The
 * statements go into a memory barrier wrapped in a statement list; the node only hands that code
 * and the result operand to printers and walkers.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrConversionBuilder;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * Provides the limit() implementation.
 */
public class LIMIT_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * Contained code; from create it is a list holding the single memory barrier.
     */
    private IICRWithStatements statements;
    private IICROperand resultOperand;


    /**
     * Public, though create is the path that builds the expected structure; any IICRWithStatements
     * is accepted.
     */
    public LIMIT_inlineICR(long p_lineNumber, IICRWithStatements p_statements, IICROperand p_resultOperand) {
        super(p_lineNumber);
        statements = p_statements;
        resultOperand = p_resultOperand;
    }

    @Override
    public String toString(int p_indentLevel) {
        StringBuilder sb = new StringBuilder();
        // Only the generated statements are printed, with nothing added for the node itself.
        sb.append(statements.toString(p_indentLevel));


        return sb.toString();
    }

    @Override
    public void addOperand(IICROperand p_icrOperand) {
        // The arguments are baked into the generated code, so attaching an operand later is an
        // internal error.
        throw new InternalCompilerException("Too many operands for LIMIT_inlineICR");
    }

    @Override
    public void acceptWalker(IIcrBaseWalker p_walkerInterface) {
        p_walkerInterface.traverseLIMIT_inlineICR(this);
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return statements;
    }

    /**
     * Creates an instance of the LIMIT_inlineICR class.
     */
    public static class Generator {

        public static LIMIT_inlineICR create(IcrCodeGenerationBase base, long p_lineNumber, IICROperand resultOperand,
                                             IICROperand mnOp, IICROperand inOp, IICROperand mxOp) {

            // Collects conversions, copies, the bound check and the assignments in the order they
            // must run; the whole list goes into the barrier at the end.
            StatementListICR statements = new StatementListICR();

            // convert mn to real
            IICROperand mnOperand = convertToRealType(base, p_lineNumber, statements, mnOp, resultOperand.getType());
            // Each argument gets its own temporary so the comparisons below read a computed value,
            // and any conversion code from convertToRealType precedes the copy. All three
            // temporaries use the IN prefix; the comment texts MN, IN and MX tell them apart.
            InternalVariableICR mnVar = base.createTemporaryVariable(mnOperand.getType(), false, ETemporaryVariablePrefix.IN);
            statements.addStatement(new DeclareAndAssignICR(p_lineNumber, mnVar, mnOperand, "MN"));


            // convert in to real
            IICROperand inOperand = convertToRealType(base, p_lineNumber, statements, inOp, resultOperand.getType());
            InternalVariableICR inVar = base.createTemporaryVariable(inOperand.getType(), false, ETemporaryVariablePrefix.IN);
            statements.addStatement(new DeclareAndAssignICR(p_lineNumber, inVar, inOperand, "IN"));


            // convert mx to real
            IICROperand mxOperand = convertToRealType(base, p_lineNumber, statements, mxOp, resultOperand.getType());
            InternalVariableICR mxVar = base.createTemporaryVariable(mxOperand.getType(), false, ETemporaryVariablePrefix.IN);
            statements.addStatement(new DeclareAndAssignICR(p_lineNumber, mxVar, mxOperand, "MX"));

            IfBranchICR branch0 = new IfBranchICR();
            branch0.setFirst(true);
            branch0.ignoreCodeNumber(true);
            // Error when MN > MX, e.g. MN = 10 with MX = 0; equal bounds pass.
            BinaryExpressionICR cc0 = new BinaryExpressionICR(mnVar, mxVar, new GtOperatorICR());
            branch0.setCondition(cc0);
            ErrorSystemFunctionICR se = new ErrorSystemFunctionICR(p_lineNumber, ESystemErrorCodeList.LIMIT_ARGUMENT_MN_IS_LARGER_THAN_MX);
            branch0.addStatement(se);
            IfStatementICR checkMNMX = new IfStatementICR(p_lineNumber);
            checkMNMX.addBranch(branch0);
            statements.addStatement(checkMNMX);


            // RES := IN
            AssignStatementICR out = new AssignStatementICR(p_lineNumber, resultOperand, inVar);
            statements.addStatement(out);

            // Two-branch chain: branch1 opens it and branch2, not marked first, is its ELSE IF, so
            // at most one bound is applied. With MN = 0, IN = 15, MX = 10 the result starts at 15,
            // 15 < 0 is false, 15 > 10 is true, so it becomes 10.
            IfStatementICR checks = new IfStatementICR(p_lineNumber);
            statements.addStatement(checks);

            IfBranchICR branch1 = new IfBranchICR();
            branch1.setFirst(true);
            branch1.ignoreCodeNumber(true);
            IfBranchICR branch2 = new IfBranchICR();
            branch2.ignoreCodeNumber(true);

            checks.addBranch(branch1);
            checks.addBranch(branch2);


            // The tests read the result operand, which already holds the IN copy from the
            // assignment above.
            BinaryExpressionICR cc1 = new BinaryExpressionICR(resultOperand, mnVar, new LtOperatorICR());
            branch1.setCondition(cc1);
            branch1.addStatement(new AssignStatementICR(p_lineNumber, resultOperand, mnVar));


            BinaryExpressionICR cc2 = new BinaryExpressionICR(resultOperand, mxVar, new GtOperatorICR());
            branch2.setCondition(cc2);
            branch2.addStatement(new AssignStatementICR(p_lineNumber, resultOperand, mxVar));

            MemoryBarrierICR memB = new MemoryBarrierICR(p_lineNumber);
            memB.ignoreCodeNumber(true);
            // The whole list is added to the barrier in the order it was built.
            memB.addStatementList(statements);

            StatementListICR blockStatement = new StatementListICR();
            blockStatement.ignoreCodeNumber(true);
            blockStatement.addStatement(memB);

            return new LIMIT_inlineICR(p_lineNumber, blockStatement, resultOperand);
        }

        /**
         * Returns a converted copy only when the result type is a real type and TypeConversion
         * yields a command from the argument's type; otherwise the argument comes back unchanged.
         * For a REAL result and an argument with a known conversion, the result is a TYC temporary
         * filled by the conversion segment.
         */
        private static IICROperand convertToRealType(IcrCodeGenerationBase base, long p_lineSourceFile,
                                                     StatementListICR statements, IICROperand argument, IType resultType) {
            if (resultType.isAnyReal()) {
                IcrConversionBuilder conversionCodeBuilder = new IcrConversionBuilder(base);

                TypeConvertEnum conversionCommand = TypeConversion.getConversionCommand(argument.getType().getTypeQualifier(),
                        resultType.getTypeQualifier(), true);
                if (null != conversionCommand) {
                    InternalVariableICR convResult = base.createTemporaryVariable(resultType, false, ETemporaryVariablePrefix.TYC);

                    StatementListICR conversionSegment = conversionCodeBuilder.getIcrSegmentForConversion(
                            p_lineSourceFile, conversionCommand, convResult, argument);
                    // The conversion code is appended to the caller's list here, so it runs before
                    // the DeclareAndAssign that create emits next.
                    statements.addStatementList(conversionSegment);

                    return convResult;
                }
            }

            return argument;
        }
    }
}
