/*
 * Builds intermediate code that computes the minimum of several operands inline, as plain
 * statements rather than a call. Generator.create assembles a statement list that declares the
 * result from the first operand, then lowers it once for each further operand that is smaller. The
 * node wraps that list, exposes it as contained code, reports the result operand, and dispatches
 * walkers to traverseMIN_inlineICR.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRCodeContainer;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;

public class MIN_inlineICR extends AInlineFunctionICR implements IICRCodeContainer, IICRWithResultOperand
{
    /**
     * The same operand object is declared, compared and reassigned inside the body, so callers
     * read the minimum from it.
     */
    private IICROperand resultOperand;
    private StatementListICR body;
    
    public MIN_inlineICR(long line, IICROperand resultOperand, StatementListICR body)
    {
        super(line);
        this.resultOperand = resultOperand;
        this.body = body;
    }
    
    @Override
    public String toString(int ident)
    {
        // Printing shows the generated statements, not a function call.
        return this.body.toString(ident);
    }
    
    @Override
    public void addOperand(IICROperand operand)
    {
        // Operands are fixed when the generator builds the body, so any later operand is rejected
        // with an internal error.
        throw new InternalCompilerException("Too many operands for MAX_inlineICR");
    }

    @Override
    public IICROperand getResultOperand()
    {
        return this.resultOperand;
    }

    @Override
    public void acceptWalker(IIcrBaseWalker walker)
    {
        walker.traverseMIN_inlineICR(this);
    }
    
    @Override
    public IICRNode getContainedCode()
    {
        return this.body;
    }

    public static class Generator
    {
        /**
         * For operands (5, 2, 7): the result is declared as 5; 5 > 2 assigns 2; 2 > 7 is false, so
         * the result stays 2.
         */
        public static MIN_inlineICR create(long line, IICROperand resultOperand, ArrayList<IICROperand> operands)
        {
            StatementListICR body = new StatementListICR();
            body.ignoreCodeNumber(true);
            body.addStatement(new CommentICR(line, "Inline function: MIN"));
            // An empty operand list makes get(0) throw IndexOutOfBoundsException.
            body.addStatement(new DeclareAndAssignICR(line, resultOperand, operands.get(0)));
            
            // With one operand the body is only the comment and the declaration, so the result
            // equals that operand.
            if(operands.size() > 1)
            {
                // One operator instance is shared by every comparison condition.
                GtOperatorICR gtOperator = new GtOperatorICR();
                IfStatementICR ifStmt = new IfStatementICR(line);
                
                for(int i = 1; i < operands.size(); ++i)
                {
                    IICROperand operand = operands.get(i);
                    IfBranchICR ifBranch = new IfBranchICR();
                    // Every branch is flagged as first and added to one if statement, one per
                    // remaining operand.
                    ifBranch.setFirst(true);
                    ifBranch.ignoreCodeNumber(true);
                    ifStmt.addBranch(ifBranch);
                    
                    // if (result > operand) result = operand
                    ifBranch.setCondition(new BinaryExpressionICR(resultOperand, operand, gtOperator));
                    ifBranch.addStatement(new AssignStatementICR(line, resultOperand, operand));
                }
                
                body.addStatement(ifStmt);
            }
            
            return new MIN_inlineICR(line, resultOperand, body);
        }
    }
}
