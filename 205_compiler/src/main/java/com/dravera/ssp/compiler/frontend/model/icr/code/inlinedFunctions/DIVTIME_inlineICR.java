/*
 * Builds the intermediate code for dividing a TIME value by an integer divisor, and picks a signed
 * or an unsigned expansion from the divisor's type. The nested Generator does all the work: create
 * chooses the path, and each builder fills one memory barrier in order. It adds temporaries for
 * operands that cannot be referenced, then a division-by-zero check, then the range handling for
 * that path, and finally the division system call. The barrier is wrapped in a statement list and
 * passed to the private constructor, so the node only holds that code and the operand receiving
 * the quotient, which it exposes to printers and walkers.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Inline implementation of DIVTIME: divides a TIME value by a LINT or ULINT divisor.
 * <br>
 * <br>For a signed divisor the implementation looking like:
 * <pre>
 *         MEMORY_BARRIER
 *             CHECK DIV0
 *             CHECK DIVOFLOW
 *                 IF in1 = lower bound of in1 AND in2 = -1 THEN
 *                     ERROR(RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
 *                 END_IF;
 *             DIV
 *         END_MEMORY_BARRIER;
 * </pre>
 */
public class DIVTIME_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand {

    /**
     * Receives the quotient; the same operand is the target of the division call and, in the
     * unsigned path, of the literal assignments for -1 and 0.
     */
    private IICROperand resultOperand;
    /**
     * Holds exactly one statement, the memory barrier with the whole expansion; both toString and
     * getContainedCode return it.
     */
    private final StatementListICR statementList;

    /**
     * Private, so instances come only from Generator; the parameter named resultType is the
     * operand that receives the quotient and is stored as resultOperand.
     */
    private DIVTIME_inlineICR(long p_lineNumber, IICROperand resultType, StatementListICR statementList) {
        super(p_lineNumber);
        resultOperand = resultType;
        this.statementList = statementList;
    }

    @Override
    public String toString(int indent) {
        // Printing shows only the generated expansion, with no extra heading for the DIVTIME call
        // itself.
        return statementList.toString(indent);
    }

    @Override
    public void addOperand(IICROperand p_icrOperand) {
        // All inputs are fixed when Generator builds the node, so any later attempt to attach an
        // operand is an internal error.
        throw new InternalCompilerException("Too many operands for DIVTIME_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return statementList;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker p_walkerInterface) {
        // Double dispatch: the walker's DIVTIME-specific hook decides how this node and its
        // contained statement list are visited.
        p_walkerInterface.traverseDIVTIME_inlineICR(this);
    }

    /**
     * Creates an instance of the DIVTIME_inlineICR class.
     */
    public static class Generator {

        /**
         * @param base         the icr code generator that can be used for all special icr transformations
         * @param p_lineNumber the source file line number associated with this ICR operation
         */
        public static DIVTIME_inlineICR create(IcrCodeGenerationBase base, long p_lineNumber, IICROperand resultOperand, IICROperand in1, IICROperand in2) {

            // The divisor's type qualifier picks the path: ULINT goes to the unsigned expansion
            // and LINT to the signed one. Anything else is wrapped in a conversion to LINT first,
            // so a DINT divisor, for example, becomes LINT(in2) and then follows the signed path.
            if (in2.getType().getTypeQualifier() == ETypes.ULINT) {
                return buildUnsignedDivision(base, p_lineNumber, resultOperand, in1, in2);
            } else if (in2.getType().getTypeQualifier() == ETypes.LINT) {
                return buildSignedDivision(base, p_lineNumber, resultOperand, in1, in2);
            } else {
                // any other divisor type is converted to LINT
                IType lint = InternalTypes.lookupType("LINT");
                ConversionExpressionICR conv = new ConversionExpressionICR(lint, in2);

                return buildSignedDivision(base, p_lineNumber, resultOperand, in1, conv);
            }
        }

        private static DIVTIME_inlineICR buildSignedDivision(IcrCodeGenerationBase base, long p_lineNumber,
                                                             IICROperand resultOperand, IICROperand in1, IICROperand in2) {
            // Every generated statement goes into this barrier; its own code number is suppressed,
            // as it is for each helper branch and list built below.
            MemoryBarrierICR memB = new MemoryBarrierICR(p_lineNumber);
            memB.ignoreCodeNumber(true);

            // The dividend is read by the overflow check and the division, and the divisor by both
            // checks and the division. An operand that cannot be referenced is therefore copied
            // once into a fresh temporary declared inside the barrier, and the local variable is
            // switched to that temporary so every later node reads the copy.
            if (in1.canBeUsedAsReference() == false) {
                IICROperand var = base.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.DIVIDEND);
                memB.addStatement(new DeclareAndAssignICR(p_lineNumber, var, in1, "IN1 parameter"));

                in1 = var;
            }
            if (in2.canBeUsedAsReference() == false) {
                IICROperand var = base.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.DIVISOR);
                memB.addStatement(new DeclareAndAssignICR(p_lineNumber, var, in2, "IN2 parameter"));

                in2 = var;
            }

            memB.addStatement(new CommentICR(p_lineNumber, "check division by zero"));
            ErrorSystemFunctionICR errorInfoDiv0 =
                    new ErrorSystemFunctionICR(p_lineNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO);
            IfStatementICR check = new IfStatementICR(p_lineNumber);
            // The zero test compares the divisor with a literal 0 of the divisor's own type; the
            // branch is marked first, so it opens its IF.
            BinaryExpressionICR divCheck = new BinaryExpressionICR(in2, new IntegerLiteralICR(in2.getType(), BigInteger.ZERO),
                    new EqOperatorICR());

            IfBranchICR branch = new IfBranchICR();
            branch.addStatement(errorInfoDiv0);
            branch.addOperand(divCheck);
            branch.setFirst(true);
            branch.ignoreCodeNumber(true);
            check.addBranch(branch);
            memB.addStatement(check);

            memB.addStatement(new CommentICR(p_lineNumber, "check for division overflow"));
            ErrorSystemFunctionICR ossError =
                    new ErrorSystemFunctionICR(p_lineNumber, ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
            IfStatementICR checkOss = new IfStatementICR(p_lineNumber);
            // Signed division overflows only when the type's lowest value is divided by -1,
            // because the positive counterpart does not fit; for a 64-bit type that is
            // -9223372036854775808 / -1. The bound is taken from in1's own type.
            BinaryExpressionICR minCheck1 =
                    new BinaryExpressionICR(new IntegerLiteralICR(in1.getType(), BigInteger.valueOf(in1.getType().getTypeQualifier().getLowerBoundLong()))
                            , in1, new EqOperatorICR());
            BinaryExpressionICR minCheck2 =
                    new BinaryExpressionICR(new IntegerLiteralICR(in2.getType(), BigInteger.ONE.negate())
                            , in2, new EqOperatorICR());
            // Both equalities must hold for the error; either one alone is a valid division.
            BinaryExpressionICR ossCheck = new BinaryExpressionICR(minCheck1, minCheck2, new LogicalAndOperatorICR());

            IfBranchICR ossBranch = new IfBranchICR();
            ossBranch.addStatement(ossError);
            ossBranch.addOperand(ossCheck);
            ossBranch.setFirst(true);
            ossBranch.ignoreCodeNumber(true);
            checkOss.addBranch(ossBranch);
            memB.addStatement(checkOss);

            // The division runs in the result operand's type and is added last, after both checks,
            // reading the temporaries whenever copies were made above.
            DivSystemFunctionICR div = new DivSystemFunctionICR(p_lineNumber);
            div.setDividend(in1);
            div.setDivisor(in2);
            div.setResult(resultOperand);
            div.setOperationType(resultOperand.getType());

            memB.addStatement(div);

            // Wrapping the barrier in a list gives the node the StatementListICR its constructor
            // expects as contained code.
            StatementListICR blockStatement = new StatementListICR();
            blockStatement.ignoreCodeNumber(true);
            blockStatement.addStatement(memB);

            return new DIVTIME_inlineICR(p_lineNumber, resultOperand, blockStatement);
        }

        private static DIVTIME_inlineICR buildUnsignedDivision(IcrCodeGenerationBase base, long p_lineNumber,
                                                               IICROperand resultOperand, IICROperand in1, IICROperand in2) {
            MemoryBarrierICR memB = new MemoryBarrierICR(p_lineNumber);
            memB.ignoreCodeNumber(true);

            // Same single-read copies and zero check as the signed path; only the range handling
            // after them differs.
            if (in1.canBeUsedAsReference() == false) {
                IICROperand var = base.createTemporaryVariable(in1.getType(), false, ETemporaryVariablePrefix.DIVIDEND);
                memB.addStatement(new DeclareAndAssignICR(p_lineNumber, var, in1, "IN1 parameter"));

                in1 = var;
            }
            if (in2.canBeUsedAsReference() == false) {
                IICROperand var = base.createTemporaryVariable(in2.getType(), false, ETemporaryVariablePrefix.DIVISOR);
                memB.addStatement(new DeclareAndAssignICR(p_lineNumber, var, in2, "IN2 parameter"));

                in2 = var;
            }

            memB.addStatement(new CommentICR(p_lineNumber, "check division by zero"));
            ErrorSystemFunctionICR errorInfoDiv0 =
                    new ErrorSystemFunctionICR(p_lineNumber, ESystemErrorCodeList.DIVISION_THROUGH_ZERO);
            IfStatementICR check = new IfStatementICR(p_lineNumber);
            BinaryExpressionICR divCheck = new BinaryExpressionICR(in2, new IntegerLiteralICR(in2.getType(), BigInteger.ZERO),
                    new EqOperatorICR());

            IfBranchICR branch = new IfBranchICR();
            branch.addStatement(errorInfoDiv0);
            branch.addOperand(divCheck);
            branch.setFirst(true);
            branch.ignoreCodeNumber(true);
            check.addBranch(branch);
            memB.addStatement(check);

            // Two ULINT literals bracket the LINT range: 9223372036854775807 is the largest LINT
            // value, and 9223372036854775808 (2^63) is one above it.
            IntegerLiteralICR longMax = new IntegerLiteralICR(InternalTypes.lookupType("ULINT"), new BigInteger("9223372036854775807"), 16);
            IntegerLiteralICR uintMax = new IntegerLiteralICR(InternalTypes.lookupType("ULINT"), new BigInteger("9223372036854775808"), 16);

            // lowest TIME divided by 2^63 gives -1, any other divisor above the LINT range gives 0,
            // otherwise the divisor fits into a LINT and is divided as such
            IfStatementICR div0 = new IfStatementICR(p_lineNumber);

            // The minimum comes from the TIME type itself, not from in1's type as in the signed
            // path.
            IntegerLiteralICR lower = new IntegerLiteralICR(InternalTypes.lookupType("TIME"), BigInteger.valueOf(InternalTypes.lookupType("TIME").getTypeQualifier().getLowerBoundLong()));
            BinaryExpressionICR cc1 = new BinaryExpressionICR(lower, in1, new EqOperatorICR());
            BinaryExpressionICR cc2 = new BinaryExpressionICR(uintMax, in2, new EqOperatorICR());
            BinaryExpressionICR c3 = new BinaryExpressionICR(cc1, cc2, new LogicalAndOperatorICR());

            // Quotient for that single case is assigned directly instead of dividing, since 2^63
            // cannot be passed as a LINT divisor.
            AssignStatementICR outMin = new AssignStatementICR(p_lineNumber, resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.ONE.negate()));
            IfBranchICR branch0 = new IfBranchICR();
            branch0.addStatement(outMin);
            branch0.addOperand(c3);
            branch0.setFirst(true);
            branch0.ignoreCodeNumber(true);
            div0.addBranch(branch0);

            // Marked not first, so it is an ELSE IF that runs only when the first test failed; for
            // example in1 = 5 with in2 = 2^63 fails the first test, exceeds 9223372036854775807
            // here and yields 0.
            BinaryExpressionICR c4 = new BinaryExpressionICR(in2, longMax, new GtOperatorICR());
            AssignStatementICR out0 = new AssignStatementICR(p_lineNumber, resultOperand, new IntegerLiteralICR(resultOperand.getType(), BigInteger.ZERO));
            IfBranchICR branch1 = new IfBranchICR();
            branch1.addStatement(out0);
            branch1.addOperand(c4);
            branch1.setFirst(false);
            branch1.ignoreCodeNumber(true);
            div0.addBranch(branch1);

            // Reached only when in2 <= 9223372036854775807, so masking with that value leaves it
            // unchanged and the LINT conversion keeps it; e.g. in2 = 1000 gives 1000 AND
            // 9223372036854775807 = 1000.
            ConversionExpressionICR tc = new ConversionExpressionICR(InternalTypes.lookupType("LINT")
                    , new BinaryExpressionICR(in2, longMax, new BinaryAndOperatorICR()));
            InternalVariableICR tcVar = base.createTemporaryVariable(InternalTypes.lookupType("LINT"), false,
                    ETemporaryVariablePrefix.TYC);

            DeclareAndAssignICR initDivSign = new DeclareAndAssignICR(p_lineNumber, tcVar, tc, "converted Divisor");

            DivSystemFunctionICR div = new DivSystemFunctionICR(p_lineNumber);
            div.setDividend(in1);
            div.setDivisor(tcVar);
            div.setResult(resultOperand);
            div.setOperationType(resultOperand.getType());

            // This branch has no condition and is not marked first, so it acts as the ELSE:
            // declare the converted divisor, then divide in1 by it.
            IfBranchICR branch2 = new IfBranchICR();
            branch2.addStatement(initDivSign);
            branch2.addStatement(div);
            branch2.ignoreCodeNumber(true);
            div0.addBranch(branch2);
            memB.addStatement(div0);

            StatementListICR blockStatement = new StatementListICR();
            blockStatement.ignoreCodeNumber(true);
            blockStatement.addStatement(memB);

            return new DIVTIME_inlineICR(p_lineNumber, resultOperand, blockStatement);
        }
    }
}
