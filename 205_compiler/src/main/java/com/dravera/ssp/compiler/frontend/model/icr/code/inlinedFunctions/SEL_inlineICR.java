/*
 * Builds and holds the inlined form of the SEL selector as intermediate code. It copies the
 * selector G and the two inputs into temporaries, declares an OUT temporary, and assigns OUT the
 * value of IN0 when G equals zero and IN1 otherwise. The nested Generator has two builders: one
 * handles the inputs as addresses inside a memory barrier, the other handles elementary values
 * without a barrier. Both builders pass the finished statement list and the OUT variable to the
 * private constructor. Later stages reach the generated code through getContainedCode or the
 * walker, and read the selected value through getResultOperand.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

/**
 * Wraps one expanded SEL call. Its printed form and its contained code are the generated statement
 * list, not a call node.
 */
public class SEL_inlineICR extends AInlineFunctionICR implements IICRCodeContainer {

    /**
     * Statement list built by Generator. toString prints it and getContainedCode returns it
     * directly.
     */
    private final StatementListICR body;

    /**
     * result operand is the internal variable OUT
     */
    private IICROperand resultOperand;


    /**
     * Private, so instances come only from the Generator builders, which pass in the OUT temporary
     * they declared as the result operand.
     */
    private SEL_inlineICR(long line, IICROperand resultOp, StatementListICR body) {
        super(line);
        this.resultOperand = resultOp;
        this.body = body;
    }

    @Override
    public String toString(int indent) {
        return body.toString(indent);
    }

    /**
     * Every operand is fixed when Generator builds the body, so any later attempt to add one is
     * reported as an internal compiler error.
     */
    @Override
    public void addOperand(IICROperand operand) {
        throw new InternalCompilerException("Too many operands for SEL_inlineICR");
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    @Override
    public IICRNode getContainedCode() {
        return body;
    }

    /**
     * Dispatches to the walker's SEL-specific method, which decides whether to descend into the
     * body.
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseSEL_inlineICR(this);
    }


    public static class Generator {
        /**
         * Builds the address variant. OUT and both input temporaries are typed as TADDRESS, so the
         * selection copies an address, not the data behind it. The elementaryResultType parameter
         * is not read in this builder.
         */
        public static SEL_inlineICR create_complex(IcrCodeGenerationBase icrCodeGenerationBase, long line, IType elementaryResultType,
                                                   IICROperand g, IICROperand in0, IICROperand in1) {
            StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);

            // declare OUT variable as __TADDRESS
            InternalVariableICR outInternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    InternalTypes.lookupType(ETypes.TADDRESS.toString()), true, ETemporaryVariablePrefix.OUT);
            // OUT is declared in the outer list, ahead of the memory barrier, so the result
            // variable sits outside the block that holds the copies and the selection.
            statementList.addStatement(new DeclareICR(line, outInternalVar, "OUT"));

            // copy all inputs into local variables inside a memory barrier
            MemoryBarrierICR memoryBarrierICR = new MemoryBarrierICR(line);
            memoryBarrierICR.ignoreCodeNumber(true);
            statementList.addStatement(memoryBarrierICR);
            memoryBarrierICR.addStatement(new CommentICR(line, "SEL: struct"));

            // G's temporary keeps the caller's type; only the two inputs are retyped to TADDRESS.
            InternalVariableICR gInternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    g.getType(), false, ETemporaryVariablePrefix.G);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(line, gInternalVar, g, "G"));
            InternalVariableICR in0InternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    InternalTypes.lookupType(ETypes.TADDRESS.toString()), true, ETemporaryVariablePrefix.IN);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(line, in0InternalVar, in0, "IN0"));
            InternalVariableICR in1InternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    InternalTypes.lookupType(ETypes.TADDRESS.toString()), true, ETemporaryVariablePrefix.IN);
            memoryBarrierICR.addStatement(new DeclareAndAssignICR(line, in1InternalVar, in1, "IN1"));

            // create if condition
            BinaryExpressionICR conditionICR = new BinaryExpressionICR(gInternalVar, new IntegerLiteralICR(
                    InternalTypes.lookupType("BOOL"), BigInteger.ZERO), new EqOperatorICR());
            // create if branche
            IfBranchICR ifBranchICR = new IfBranchICR();
            // The condition is G = 0, compared against a BOOL literal zero. For G equal to 0 this
            // first branch assigns IN0 to OUT; any nonzero G falls through to the branch below.
            ifBranchICR.setCondition(conditionICR);
            ifBranchICR.setFirst(true);
            ifBranchICR.ignoreCodeNumber(true);
            ifBranchICR.addStatement(new AssignStatementICR(line, outInternalVar, in0InternalVar));
            // create else branche
            IfBranchICR elseBranchICR = new IfBranchICR();
            // This branch has no condition and is not marked first, so it acts as the else of the
            // statement and assigns IN1 to OUT.
            elseBranchICR.ignoreCodeNumber(true);
            elseBranchICR.addStatement(new AssignStatementICR(line, outInternalVar, in1InternalVar));

            // create statement
            IfStatementICR ifStatement = new IfStatementICR(line);
            ifStatement.addBranch(ifBranchICR);
            ifStatement.addBranch(elseBranchICR);
            // The if statement is added inside the barrier after the three copies, so the test and
            // both assignments read only the copied temporaries.
            memoryBarrierICR.addStatement(ifStatement);

            // The OUT temporary, not either input operand, becomes the result that callers read.
            return new SEL_inlineICR(line, outInternalVar, statementList);
        }

        /**
         * Builds the value variant. Each input temporary keeps its input's own type, OUT takes
         * elementaryResultType, and no memory barrier is emitted, so every statement goes straight
         * into the list.
         */
        public static SEL_inlineICR create_elementary(IcrCodeGenerationBase icrCodeGenerationBase, long line, IType elementaryResultType,
                                                      IICROperand g, IICROperand in0, IICROperand in1) {
            StatementListICR statementList = new StatementListICR();
            statementList.ignoreCodeNumber(true);

            statementList.addStatement(new CommentICR(line, "SEL: elementary"));
            // G's temporary uses the IN prefix here, whereas the address variant uses the G
            // prefix.
            InternalVariableICR gInternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    g.getType(), false, ETemporaryVariablePrefix.IN);
            statementList.addStatement(new DeclareAndAssignICR(line, gInternalVar, g, "G"));
            InternalVariableICR in0InternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    in0.getType(), false, ETemporaryVariablePrefix.IN);
            statementList.addStatement(new DeclareAndAssignICR(line, in0InternalVar, in0, "IN0"));
            InternalVariableICR in1InternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    in1.getType(), false, ETemporaryVariablePrefix.IN);
            statementList.addStatement(new DeclareAndAssignICR(line, in1InternalVar, in1, "IN1"));

            // OUT is declared after the three copies, unlike the address variant, which declares
            // it first.
            InternalVariableICR outInternalVar = icrCodeGenerationBase.createTemporaryVariable(
                    elementaryResultType, false, ETemporaryVariablePrefix.OUT);
            statementList.addStatement(new DeclareICR(line, outInternalVar, "OUT"));

            // create if condition
            BinaryExpressionICR conditionICR = new BinaryExpressionICR(gInternalVar, new IntegerLiteralICR(
                    InternalTypes.lookupType("BOOL"), BigInteger.ZERO), new EqOperatorICR());
            // create if branche
            IfBranchICR ifBranchICR = new IfBranchICR();
            ifBranchICR.setCondition(conditionICR);
            ifBranchICR.setFirst(true);
            ifBranchICR.ignoreCodeNumber(true);
            // This is the same selection as the address variant: for G = 0, OUT = IN0; otherwise
            // the else branch below sets OUT = IN1.
            ifBranchICR.addStatement(new AssignStatementICR(line, outInternalVar, in0InternalVar));
            // create else branche
            IfBranchICR elseBranchICR = new IfBranchICR();
            elseBranchICR.ignoreCodeNumber(true);
            elseBranchICR.addStatement(new AssignStatementICR(line, outInternalVar, in1InternalVar));

            // create statement
            IfStatementICR ifStatement = new IfStatementICR(line);
            ifStatement.addBranch(ifBranchICR);
            ifStatement.addBranch(elseBranchICR);
            // The if statement is the last entry of the list itself, since this variant has no
            // barrier to hold it.
            statementList.addStatement(ifStatement);

            return new SEL_inlineICR(line, outInternalVar, statementList);
        }
    }

}
