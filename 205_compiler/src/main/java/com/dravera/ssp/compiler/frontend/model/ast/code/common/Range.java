/*
 * Models a range given by a begin and an end expression, with a result type that callers may set.
 * Both ends stay expressions. getLowerBound and getUpperBound turn an end into a number only when
 * it is an OperandExpression holding an IntegerLiteral; otherwise they record an internal-error
 * problem on the node. replaceChildNode lets tree rewriting swap either end for another
 * Expression.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import org.apache.log4j.Logger;

public class Range extends AAstNode {

    private static final Logger logger = Logger.getLogger(Range.class);

    private Expression rangeBegin = null;
    private Expression rangeEnd = null;

    /**
     * Stays null until setResultType is called; nothing here derives it from the bounds.
     */
    private IType resultType = null;

    /**
     * Leaves both ends null; the location is set only once both setters have supplied an end.
     */
    public Range() {
    }

    /**
     * The location is computed from both ends' locations only when neither is null, so passing a
     * null end leaves it unset.
     */
    public Range(Expression begin, Expression end) {
        rangeBegin = begin;
        rangeEnd = end;
        if (rangeBegin != null && rangeEnd != null) {
            setLocationCoordinates(rangeBegin.getLocation(), rangeEnd.getLocation());
        }
    }

    /**
     * Recomputes the location on every call, so it follows the newest pair of ends; while the
     * other end is still null nothing is updated.
     */
    public void setRangeBegin(Expression begin) {
        rangeBegin = begin;
        if (rangeBegin != null && rangeEnd != null) {
            setLocationCoordinates(rangeBegin.getLocation(), rangeEnd.getLocation());
        }
    }

    public void setRangeEnd(Expression end) {
        rangeEnd = end;
        if (rangeBegin != null && rangeEnd != null) {
            setLocationCoordinates(rangeBegin.getLocation(), rangeEnd.getLocation());
        }
    }

    public Expression getRangeBegin() {
        return rangeBegin;
    }

    /**
     * Example: if begin is an OperandExpression whose operand is IntegerLiteral 5, this returns 5.
     * A begin with any other operand, or any other expression kind, records an INTERNAL_ERROR
     * problem at this range's location and returns -1.
     */
    public long getLowerBound() {
        if (rangeBegin instanceof OperandExpression) {
            if (((OperandExpression) rangeBegin).getOperand() instanceof IntegerLiteral) {
                return ((IntegerLiteral) ((OperandExpression) rangeBegin).getOperand()).getValue();
            } else {
                //error
                this.addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "Cannot resolve a literal lower bound. Lower bound is symbolic.");
            }
        } else {
            //error
            this.addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "Cannot resolve a literal lower bound. Lower bound is symbolic.");
        }

        return -1;
    }

    /**
     * Mirrors getLowerBound for the end expression: it returns the literal's value, or -1 after
     * recording an INTERNAL_ERROR problem.
     */
    public long getUpperBound() {
        if (rangeEnd instanceof OperandExpression) {
            if (((OperandExpression) rangeEnd).getOperand() instanceof IntegerLiteral) {
                return ((IntegerLiteral) ((OperandExpression) rangeEnd).getOperand()).getValue();
            } else {
                //error
                this.addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "Cannot resolve a literal lower bound. Lower bound is symbolic");
            }
        } else {
            //error
            this.addLocatedProblem(this.getLocation(), EProblemType.INTERNAL_ERROR, "Cannot resolve a literal lower bound. Lower bound is symbolic");
        }

        return -1;
    }

    public Expression getRangeEnd() {
        return rangeEnd;
    }

    @Override
    public void acceptWalker(IAstWalker v) {
        if (v instanceof IAstBaseWalker) {
            ((IAstBaseWalker) v).traverseRange(this);
        }
    }

    @Override
    public String toString() {
        String retVal = "[Range]\n" + getClass().toString() + "\n";
        SourceLocation loc = getLocation();
        if (loc != null) {
            retVal += loc.toString();
        } else {
            retVal += "[No source location available]";
        }
        return retVal;
    }

    public IType getResultType() {
        return resultType;
    }

    public void setResultType(IType resultType) {
        this.resultType = resultType;
    }

    /**
     * Matches by identity and checks begin before end, so if both ends are the same object only
     * begin is replaced. A new node that is not an Expression, or an old node that is neither end,
     * changes nothing and only logs an error.
     */
    @Override
    public void replaceChildNode(IAstNode isNode, IAstNode newNode) {
        boolean isError = false;
        if (newNode instanceof Expression) {
            if (rangeBegin == isNode) {
                rangeBegin = (Expression) newNode;
            } else if (rangeEnd == isNode) {
                rangeEnd = (Expression) newNode;
            } else {
                isError = true;
            }
        } else {
            isError = true;
        }
        if (isError) {
            logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
        }
    }
}
