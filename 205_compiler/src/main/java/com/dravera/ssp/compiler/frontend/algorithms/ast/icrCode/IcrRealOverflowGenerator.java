/*
 * Builds intermediate-code statement lists that raise a runtime error after a floating-point
 * operation. For add, sub, mul and div, createRealOverflowCheck picks a builder by the operator's
 * class. That builder tests the output with IsInf32ICR for REAL or IsInf64ICR for LREAL, and wraps
 * the test in a one-branch if statement whose body raises FLOATING_POINT_OVERFLOW. For exponential
 * and power operations, the public methods instead compare an error-number variable against fixed
 * codes, so the branch that matches decides which error is raised. Each call returns a new list
 * holding one if statement, and nothing is shared between calls.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf32ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction.IsInf64ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;

/**
 * This class generates real overflow check statements in IntermediateCodeRepresentation
 */
public class IcrRealOverflowGenerator {


    /**
     * Creates an overflow check statementlist in IntermediateCodeRepresentation
     *
     * @param ln          the linenumber of the statement which needs checking
     * @param left        the left operand of the add/sub/mul/div
     * @param right       the right operand of the add/sub/mul/div
     * @param output      the output variable
     * @param realOperator the operator which is checked (add/sub/mul/div)
     * @return a statementlist with the overflow checking code
     */
    public StatementListICR createRealOverflowCheck(long ln, IICROperand left, IICROperand right, IICROperand output, IICROperator realOperator) {

        StatementListICR overFlowCheck;

        // Dispatch uses the operator's runtime class, so a subclass of one of these four operators
        // takes its branch. Any other operator, such as a comparison, falls through to an empty
        // list, so this method never returns null.
        if (realOperator instanceof AddOperatorICR) {
            // adding with real/lreal can only provide float overflow
            overFlowCheck = createAddOverflowCheck(ln, left, right, output);
        } else if (realOperator instanceof SubOperatorICR) {
            overFlowCheck = createSubOverflowCheck(ln, left, right, output);
        } else if (realOperator instanceof MulOperatorICR) {
            overFlowCheck = createMulOverflowCheck(ln, left, right, output);
        } else if (realOperator instanceof DivOperatorICR) {
            overFlowCheck = createDivOverflowCheck(ln, left, right, output);
        } else {
            overFlowCheck = new StatementListICR();
        }

        return overFlowCheck;
    }

    /**
     * The four per-operator builders generate the same condition and error statement. Here, as in
     * the sub builder, the if statement is given the source line ln.
     */
    private StatementListICR createDivOverflowCheck(long ln, IICROperand left, IICROperand right, IICROperand output) {

        BinaryExpressionICR binExp;
        // The DINT zero is the left side of the != test, so the branch fires whenever the inf
        // check evaluates to anything other than zero.
        IntegerLiteralICR literalNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
        // If the output type is neither REAL nor LREAL, this stays null and is passed to the
        // BinaryExpressionICR unchanged.
        IICROperand infnancCheck = null;
        // The output type picks the 32-bit or 64-bit test, so the check matches the width of the
        // stored result.
        if (output.getType().getTypeQualifier() == ETypes.REAL) {
            infnancCheck = new IsInf32ICR(output);
        } else if (output.getType().getTypeQualifier() == ETypes.LREAL) {
            infnancCheck = new IsInf64ICR(output);
        }
        binExp = new BinaryExpressionICR(literalNumber, infnancCheck, new NeOperatorICR());

        IfBranchICR ifBranch = new IfBranchICR();
        ifBranch.setCondition(binExp);
        ifBranch.ignoreCodeNumber(true);
        // Only the branch added first to an if statement gets setFirst(true); the exp and power
        // builders mark their later branches false.
        ifBranch.setFirst(true);
        // The raised error carries ln, the line of the statement being checked.
        ifBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));
        IfStatementICR ifstmt = new IfStatementICR(ln);
        ifstmt.addBranch(ifBranch);

        // A new list is created on every call, so callers can add to or splice the result without
        // affecting other checks.
        StatementListICR list = new StatementListICR();
        list.addStatement(ifstmt);
        return list;

    }

    /**
     * Identical in effect to the div builder, except that the if statement is built with 0 instead
     * of ln. The two branch flags are set in the opposite order here, which does not change the
     * branch.
     */
    private StatementListICR createMulOverflowCheck(long ln, IICROperand left, IICROperand right, IICROperand output) {


        BinaryExpressionICR binExp;
        IntegerLiteralICR literalNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
        IICROperand infnancCheck = null;
        if (output.getType().getTypeQualifier() == ETypes.REAL) {
            infnancCheck = new IsInf32ICR(output);
        } else if (output.getType().getTypeQualifier() == ETypes.LREAL) {
            infnancCheck = new IsInf64ICR(output);
        }
        binExp = new BinaryExpressionICR(literalNumber, infnancCheck, new NeOperatorICR());

        IfBranchICR ifBranch = new IfBranchICR();
        ifBranch.setCondition(binExp);
        ifBranch.setFirst(true);
        ifBranch.ignoreCodeNumber(true);
        ifBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));
        // Built with 0 rather than ln, unlike the div and sub builders; the error statement inside
        // still carries ln.
        IfStatementICR ifstmt = new IfStatementICR(0);
        ifstmt.addBranch(ifBranch);

        StatementListICR list = new StatementListICR();
        list.addStatement(ifstmt);
        return list;


    }

    /**
     * Produces the same inf test and FLOATING_POINT_OVERFLOW branch as mul, with the if statement
     * built with 0.
     */
    private StatementListICR createAddOverflowCheck(long ln, IICROperand left, IICROperand right, IICROperand output) {

        StatementListICR list;
        IfBranchICR ifBranch;
        BinaryExpressionICR binExp;
        IntegerLiteralICR literalNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
        IICROperand infnancCheck = null;
        if (output.getType().getTypeQualifier() == ETypes.REAL) {
            infnancCheck = new IsInf32ICR(output);
        } else if (output.getType().getTypeQualifier() == ETypes.LREAL) {
            infnancCheck = new IsInf64ICR(output);
        }
        binExp = new BinaryExpressionICR(literalNumber, infnancCheck, new NeOperatorICR());

        // The list is created before the branch, but it is only filled at the end, so this order
        // does not affect the result.
        list = new StatementListICR();

        ifBranch = new IfBranchICR();
        ifBranch.setCondition(binExp);
        ifBranch.ignoreCodeNumber(true);
        ifBranch.setFirst(true);

        ifBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));
        IfStatementICR ifstmt = new IfStatementICR(0);
        ifstmt.addBranch(ifBranch);

        list.addStatement(ifstmt);
        return list;
    }

    /**
     * Same structure as the div builder, including passing ln to the if statement.
     */
    private StatementListICR createSubOverflowCheck(long ln, IICROperand left, IICROperand right, IICROperand output) {

        BinaryExpressionICR binExp;
        IntegerLiteralICR literalNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.DINT.getName()), BigInteger.ZERO);
        IICROperand infnancCheck = null;
        if (output.getType().getTypeQualifier() == ETypes.REAL) {
            infnancCheck = new IsInf32ICR(output);
        } else if (output.getType().getTypeQualifier() == ETypes.LREAL) {
            infnancCheck = new IsInf64ICR(output);
        }
        binExp = new BinaryExpressionICR(literalNumber, infnancCheck, new NeOperatorICR());

        IfBranchICR ifBranch = new IfBranchICR();
        ifBranch.setCondition(binExp);
        ifBranch.ignoreCodeNumber(true);
        ifBranch.setFirst(true);
        ifBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));
        IfStatementICR ifstmt = new IfStatementICR(ln);
        ifstmt.addBranch(ifBranch);

        StatementListICR list = new StatementListICR();
        list.addStatement(ifstmt);
        return list;
    }

    /**
     * Creates a statement list in IntermediateCodeRepresentation which checks if some overflow happens during a exponential operation
     *
     * @param ln              the linenumber where this element takes place
     * @param expInput        the exponent which is the input of the operation
     * @param resultVariable  the result variable
     * @param output          the variable which is compared against the error numbers
     * @return the statement list with the overflow check code in intermediate code representation
     */
    public StatementListICR createExpOverflowCheck(long ln, InternalVariableICR expInput, InternalVariableICR resultVariable, InternalVariableICR output) {
        // check if overflow on result, or if an invalid number was produced

        IntegerLiteralICR errorNumberDefault = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.ZERO);
        // The generated code treats output equal to 14 as overflow; any other nonzero value is
        // handled by the second branch.
        IntegerLiteralICR compareErrorNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.valueOf(14L));

        // Worked cases, with the branches tried in the order they are added. If output is 14, the
        // first branch raises FLOATING_POINT_OVERFLOW. If output is 3, the first test fails and 3
        // != 0 raises FLOATING_POINT_INVALID_VALUE. If output is 0, no branch fires and no error
        // is raised.
        BinaryExpressionICR binExpOverFlow = new BinaryExpressionICR(output, compareErrorNumber, new EqOperatorICR());
        IfBranchICR ifBranch = new IfBranchICR();
        ifBranch.setCondition(binExpOverFlow);
        ifBranch.setFirst(true);
        ifBranch.ignoreCodeNumber(true);
        ifBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

        // take care of invalid values
        BinaryExpressionICR binExpInvalidValue = new BinaryExpressionICR(output, errorNumberDefault, new NeOperatorICR());
        // This branch must be added after the == 14 branch. Because 14 is also nonzero, a reversed
        // order would report overflow as an invalid value.
        IfBranchICR elseBranch = new IfBranchICR();
        elseBranch.setCondition(binExpInvalidValue);
        elseBranch.setFirst(false);
        elseBranch.ignoreCodeNumber(true);
        elseBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE));

        // Both branches go into a single if statement so that at most one error is raised per
        // check.
        IfStatementICR ifStmt = new IfStatementICR(ln);
        ifStmt.addBranch(ifBranch);
        ifStmt.addBranch(elseBranch);
        StatementListICR stmtList = new StatementListICR();
        stmtList.addStatement(ifStmt);
        return stmtList;
    }

    /**
     * Creates a statement list in IntermediateCodeRepresentation which checks if some overflow happens during a power operation (x^y)
     *
     * @param ln                   the linenumber of the statement
     * @param inputBaseVariable    the base of the power operation
     * @param inputExpVariable     the exponent of the power operation
     * @param resultBaseVariable   the intermediate base variable
     * @param outputResultVariable the variable which is compared against the error numbers
     * @return the statement list in intermediate code representation
     */
    public StatementListICR createPowerOverflowCheck(long ln, InternalVariableICR inputBaseVariable, InternalVariableICR inputExpVariable, InternalVariableICR resultBaseVariable, InternalVariableICR outputResultVariable) {


        // Only the output code decides the error; the base, exponent and intermediate base
        // variables do not appear in the generated condition.
        IntegerLiteralICR errorNumberDefault = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.ZERO);
        IntegerLiteralICR compareErrorNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.valueOf(14L));
        IntegerLiteralICR failureMessageNumber = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.UDINT.getName()), BigInteger.valueOf(7L));

        // Worked cases: output 14 raises FLOATING_POINT_OVERFLOW, and output 7 raises
        // DIVISION_THROUGH_ZERO. Any other nonzero value, such as 5, passes both equality tests
        // and raises FLOATING_POINT_INVALID_VALUE, while 0 raises nothing.
        BinaryExpressionICR binExpOverFlow = new BinaryExpressionICR(outputResultVariable, compareErrorNumber, new EqOperatorICR());

        IfBranchICR binBranch = new IfBranchICR();
        binBranch.setCondition(binExpOverFlow);
        binBranch.setFirst(true);
        binBranch.ignoreCodeNumber(true);
        binBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_OVERFLOW));

        // This branch compares against 7 and maps that code to DIVISION_THROUGH_ZERO.
        BinaryExpressionICR binExpZero = new BinaryExpressionICR(outputResultVariable, failureMessageNumber, new EqOperatorICR());
        IfBranchICR zeroBranch = new IfBranchICR();
        zeroBranch.setCondition(binExpZero);
        zeroBranch.setFirst(false);
        zeroBranch.ignoreCodeNumber(true);
        zeroBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.DIVISION_THROUGH_ZERO));

        // handle other exceptions
        BinaryExpressionICR binExpInvalidValue = new BinaryExpressionICR(outputResultVariable, errorNumberDefault, new NeOperatorICR());
        // This catch-all != 0 test is added last, so the specific codes 14 and 7 are matched
        // before it.
        IfBranchICR elseBranch = new IfBranchICR();
        elseBranch.setCondition(binExpInvalidValue);
        elseBranch.setFirst(false);
        elseBranch.ignoreCodeNumber(true);
        elseBranch.addStatement(new ErrorSystemFunctionICR(ln, ESystemErrorCodeList.FLOATING_POINT_INVALID_VALUE));

        // Branch order is overflow, then code 7, then catch-all, and it must stay this way for the
        // specific errors to be reported.
        IfStatementICR ifStmt = new IfStatementICR(ln);
        ifStmt.addBranch(binBranch);
        ifStmt.addBranch(zeroBranch);
        ifStmt.addBranch(elseBranch);
        StatementListICR stmtList = new StatementListICR();
        stmtList.addStatement(ifStmt);
        return stmtList;
    }
}
