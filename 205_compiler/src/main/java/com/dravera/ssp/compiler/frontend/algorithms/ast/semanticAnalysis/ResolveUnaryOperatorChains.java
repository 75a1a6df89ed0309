/*
 * Folds a unary minus into the integer or float literal it directly negates, and reports misused
 * unary operators. Container nodes are pushed on nodeStack when their visit begins and popped when
 * it ends, so the top is always the nearest enclosing container. A non-plus unary operator sets a
 * pending negation, and the literal handler then rewrites an untyped literal's token to carry '-'.
 * When that unary expression ends, its parent replaces it with the operand expression. Index
 * subscripts are walked by a fresh instance per expression; unary plus not applied to an integer
 * literal, and unary chains outside statement lists, are reported as syntax errors.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;

import java.util.LinkedList;

public class ResolveUnaryOperatorChains extends StateControlledVisitor {
    /**
     * Set while the current unary expression's child is an operand expression, so only literals
     * directly under a unary operator are rewritten.
     */
    private boolean inUnaryOperand = false;
    /**
     * Set when a literal's token received the minus sign; the unary end handler then swaps the
     * unary node for its operand and clears it.
     */
    private boolean foldedSign = false;
    /**
     * True after a non-plus unary operator until a literal absorbs it, a unary plus resets it, or
     * a chain is reported.
     */
    private boolean pendingNegation = false;

    public ResolveUnaryOperatorChains() {
        super();
    }

    /**
     * Each container handler pushes on begin and pops on end; a container type that did not push
     * would leave peek() on an outer node when a folded unary expression is replaced.
     */
    public LinkedList<AAstNode> nodeStack = new LinkedList<>();
    /**
     * Set at the first statement list and not cleared afterwards; while set, unary operator chains
     * are not reported.
     */
    private boolean inStatementList = false;

    @Override
    public void actOnTaskConfigurationBegin(TaskConfiguration node){//just stopping the visitor
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * Range, case branch, for statement, initializer, parameter assignment and the expression,
     * assignment and instruction nodes below all use the same push/pop pairing, so each can be the
     * parent used in actOnUnaryExpressionEnd.
     */
    @Override
    public void actOnRangeBegin(Range range) {
        nodeStack.push(range);
    }

    @Override
    public void actOnRangeEnd(Range range) {
        nodeStack.pop();
    }

    @Override
    public void actOnCaseBranchBegin(CaseBranch caseBranch) {
        nodeStack.push(caseBranch);
    }

    @Override
    public void actOnCaseBranchEnd(CaseBranch caseBranch) {
        nodeStack.pop();
    }

    @Override
    public void actOnForStatementBegin(ForStatement forStatement) {
        nodeStack.push(forStatement);
    }

    @Override
    public void actOnForStatementEnd(ForStatement forStatement) {
        nodeStack.pop();
    }

    @Override
    public void actOnSingleElementInitializerBegin(SingleElementInitializer singleElementInitializer) {
        nodeStack.push(singleElementInitializer);
    }

    @Override
    public void actOnSingleElementInitializerEnd(SingleElementInitializer singleElementInitializer) {
        nodeStack.pop();
    }

    @Override
    public void actOnParameterAssignmentBegin(ParameterAssignment node) {
        nodeStack.push(node);
    }

    @Override
    public void actOnParameterAssignmentEnd(ParameterAssignment node) {
        nodeStack.pop();
    }

    @Override
    public void actOnConversionExpressionBegin(ConversionExpression conversionExpression) {
        nodeStack.push(conversionExpression);
    }

    @Override
    public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {
        nodeStack.pop();
    }

    @Override
    public void actOnBinaryExpressionBegin(BinaryExpression binaryExpression) {
        nodeStack.push(binaryExpression);
    }

    @Override
    public void actOnBinaryExpressionEnd(BinaryExpression binaryExpression) {
        nodeStack.pop();
    }

    @Override
    public void actOnOperandExpressionBegin(OperandExpression operandExpression) {
        nodeStack.push(operandExpression);
    }

    @Override
    public void actOnOperandExpressionEnd(OperandExpression operandExpression) {
        nodeStack.pop();
    }

    /**
     * functionCallExpression stack additions:
     *
     * @param functionCallExpression expression until the creation of a statement list it has to be made sure, that there isn't a unary operator chain
     */
    @Override
    public void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCallExpression) {
        nodeStack.push(functionCallExpression);
    }

    /**
     * functionCallExpression stack additions:
     *
     * @param functionCallExpression expression until the creation of a statement list it has to be made sure, that there isn't a unary operator chain
     */
    @Override
    public void actOnFunctionCallExpressionEnd(FunctionCallExpression functionCallExpression) {
        nodeStack.pop();
    }

    @Override
    public void actOnAssignmentStatementBegin(AssignmentStatement assignmentStatement) {
        nodeStack.push(assignmentStatement);
    }

    @Override
    public void actOnAssignmentStatementEnd(AssignmentStatement assignmentStatement) {
        nodeStack.pop();
    }

    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {
        // Each subscript expression is walked by a new instance whose stack holds only this
        // segment, so a folded unary directly in the subscript is replaced inside the segment.
        // Clearing after each walk keeps one expression's entries out of the next. The nested
        // instance starts with inStatementList false, so chains in subscripts are reported even
        // inside statement lists. Its errors are copied over, and NO_TRAVERSAL keeps the outer
        // walk from descending into the subscripts again.
        ResolveUnaryOperatorChains vis = new ResolveUnaryOperatorChains();
        for (Expression exp : indexReferenceSegment.getContainedExpressions()) {
            vis.nodeStack.push(indexReferenceSegment);
            exp.acceptWalker(vis);
            vis.nodeStack.clear();
        }
        if (vis.hasError()) {
            this.addError(vis.getErrors());
        }
        setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
    }


    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral literal) {
        // Only literals directly under a unary operator are examined. A single part that is TRUE
        // or FALSE in any case is not folded, another all-letter word throws and is reported as
        // INVALID_RANGE, and a two-part literal counts as valid only when its second part is
        // digits.
        if(this.inUnaryOperand){
            String[] parts= literal.getStringFromToken().replace("_", "").split("#",0);
            boolean valid = true;
            try {
                if(parts.length == 1){
                    if(this.parseBooleanLiteral(parts[0]) != null){
                        valid = false;
                    }
                }
                else if(parts.length == 2) {
                    //DataType is specified
                    if(!parts[1].matches("[0-9]+"))
                        valid = false;
                }
                if(valid) {
                    //just remove unneeded plus signs for simplicity
                    int last = parts.length - 1;
                    // Plus signs are removed from the local copy, so '+5' under a minus becomes
                    // '-5'.
                    parts[last] = parts[last].replace("+", "");

                    String pendingSign = "-";
                    // Only untyped literals without a minus already in them are folded: with a
                    // pending negation, token '5' becomes '-5', the fold is recorded and the
                    // negation is consumed so no later literal takes it.
                    if (this.pendingNegation && parts.length == 1 && !parts[0].contains(pendingSign)) {
                        literal.setStringFromToken(pendingSign + parts[0]);
                        foldedSign = true;
                        pendingNegation = false;
                    }
                }
            }
            catch (NumberFormatException ex){
                reportProblem(literal, EProblemType.INVALID_RANGE, "Value exceeds valid range");
            }
        }
    }

    @Override
    public void actOnFloatLiteralBegin(FloatLiteral literal) {
        // Float literals fold the same way: an untyped '1.5' or '+1.5' under a pending negation
        // becomes '-1.5', while a literal with a '#' prefix or an existing leading '-' is left
        // unchanged.
        if(this.inUnaryOperand){
            String cleaned = literal.getStringFromToken().replace("_", "");
            String[] tmp = cleaned.split("#",0);
            try {
                String candidate = cleaned.replace("+", "");
                if(this.pendingNegation && tmp.length == 1 && !candidate.startsWith("-")) {
                    literal.setStringFromToken("-" + candidate);
                    this.foldedSign = true;
                    this.pendingNegation = false;
                }
            }
            catch (NumberFormatException ex){
                reportProblem(literal, EProblemType.INVALID_RANGE, "Value exceeds valid range");
            }
        }
    }

    @Override
    public void actOnUnaryExpressionBegin(UnaryExpression unaryExpression) {
        // Pushed before any check so that the end handler's pop leaves the parent on top.
        nodeStack.push(unaryExpression);

        //saving negation in IL
        if(unaryExpression.getOperator() instanceof UnaryPlusOperator)
            this.pendingNegation = false;
        else
            this.pendingNegation = true;

        // Unary plus is accepted only directly on an integer literal operand, e.g. '+5' but not
        // '+x'.
        if(unaryExpression.getOperator() instanceof UnaryPlusOperator){
            if(!this.hasIntegerLiteralChild(unaryExpression))
                reportProblem(unaryExpression, EProblemType.SYNTAX_ERROR, "Unary Plus cannot be used as an operator.");
        }

        // A unary child is a chain such as '- - x'; outside statement lists it is reported and the
        // pending negation dropped, unless the inner operator applies directly to an integer
        // literal, as in '- -5'.
        if (unaryExpression.getChildExpression() instanceof UnaryExpression) {
           if(!this.inStatementList && !this.hasIntegerLiteralChild((UnaryExpression) unaryExpression.getChildExpression())) {
                this.pendingNegation = false;
                reportProblem(unaryExpression, EProblemType.SYNTAX_ERROR, "Chains of Unary Operators are not allowed.");
           }

        } else if (unaryExpression.getChildExpression() instanceof OperandExpression) {
            // A directly negated operand passes its known type on as the unary result type and
            // enables literal folding.
            IOperand operand = ((OperandExpression) unaryExpression.getChildExpression()).getOperand();
            if (operand.getType() != null)
                unaryExpression.setResultType(operand.getType());
            this.inUnaryOperand = true;
        }
    }

    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression unaryExpression) {
        // Popping first leaves the parent on top, so peek() returns the node whose child is
        // swapped; after a fold, '-' applied to '5' becomes a plain operand expression holding the
        // literal '-5'.
        nodeStack.pop();
        inUnaryOperand = false;
        //replace the unary expression with an operandexpression if it was folded
        if(unaryExpression.getChildExpression() instanceof  OperandExpression && this.foldedSign == true) {
            nodeStack.peek().replaceChildNode(unaryExpression, unaryExpression.getChildExpression());
            this.foldedSign = false;
        }
    }


    /**
     * checks if an unary expression has an integer literal as it's child
     *
     * @param unaryExpression the unary expression to check
     * @return: true if the given unaryExpression has an integer literal as it's child, false otherwise
     */
    private boolean hasIntegerLiteralChild(UnaryExpression unaryExpression){
        // Only an integer literal directly inside an operand expression counts; a float literal or
        // a nested unary does not.
        if (unaryExpression.getChildExpression() instanceof  OperandExpression && ((OperandExpression) unaryExpression.getChildExpression()).getOperand() instanceof IntegerLiteral)
            return true;
        return false;
    }

    @Override
    public void actOnSimpleInstructionBegin(SimpleInstruction simpleInstruction){
        // Simple instructions are pushed too, so they can be the parent found by peek() in
        // actOnUnaryExpressionEnd.
        this.nodeStack.push(simpleInstruction);
    }

    @Override
    public void actOnSimpleInstructionEnd(SimpleInstruction simpleInstruction){
        this.nodeStack.pop();
    }

    @Override
    public void actOnStatementListBegin(StatementList statementList){
        this.inStatementList = true;//set marker for not needed unary expression chains
    }

    /**
     * Returns 1 for TRUE and 0 for FALSE in any case, and null for anything that is not all
     * letters. Any other word, such as 'abc', sets the error flag and throws, which the integer
     * literal handler reports as INVALID_RANGE.
     */
    private Long parseBooleanLiteral(String value) throws NumberFormatException {
        Long result = null;
        if(value.matches("[a-zA-Z]+")) {
            if (value.equalsIgnoreCase("true"))
                result = 1l;
            else if (value.equalsIgnoreCase("false"))
                result = 0l;
            else {
                setErrorFlag();
                throw new NumberFormatException(String.format("String %s is an invalid integer literal", value));
            }
        }
        return result;
    }
}
