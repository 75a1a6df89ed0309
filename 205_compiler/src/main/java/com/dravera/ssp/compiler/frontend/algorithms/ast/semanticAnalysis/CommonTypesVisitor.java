/*
 * Assigns result types bottom-up as the walker leaves conversions, ranges and expressions, turning
 * untyped literals into concrete types by matching them against the other side. Operand
 * expressions take their operand's type and unary expressions copy their child's. Binary
 * expressions and ranges first narrow any UNDEFINED side, then ask the operator or TypeConversion
 * for the combined type. Every End handler reads its children's result types, so children must be
 * visited first. Index reference segments are handled at Begin: their contained expressions are
 * typed by a nested walk, literals are forced to those types, and the segment is not traversed
 * further.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

/**
 *
 * common type resolution - infers types for untyped literals
 */
public class CommonTypesVisitor extends StateControlledVisitor {

    /**
     * Checks the conversion's declared source type against the qualifier of the source
     * expression's computed type. A mismatch is a TYPE_MISMATCH, and a missing expression or type
     * is an INTERNAL_ERROR; each of these also sets the state to COMPLETE. The result type is
     * still assigned from the destination type name afterwards, so the node carries a type even
     * when a problem was reported.
     */
    @Override
    public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {
        Expression sourceExpression = conversionExpression.getConversionSource();

        if(sourceExpression != null){
            IType sourceExprType = sourceExpression.getResultType();

            if(sourceExprType != null){
                boolean typeOk = conversionExpression.getSourceType().equals(sourceExprType.getTypeQualifier());

                if(!typeOk){
                    setState(VisitorStateEnum.COMPLETE);
                    addNodeProblem(conversionExpression, EProblemType.TYPE_MISMATCH, "Conversion does not fit to source type");
                }
            }else{
                setState(VisitorStateEnum.COMPLETE);
                addNodeProblem(conversionExpression, EProblemType.INTERNAL_ERROR, "Type not defined in expression");
            }

        }else{
            setState(VisitorStateEnum.COMPLETE);
            addNodeProblem(conversionExpression, EProblemType.INTERNAL_ERROR, "Expression not defined");
        }

        //The result type is always equals to the destination type
        conversionExpression.setResultType(InternalTypes.lookupType(conversionExpression.getDestinationType().getName()));
    }

    /**
     * Types a range from its begin and end expressions, and both must be constant; a non-constant
     * bound is reported and the range is left without a result type.
     */
    @Override
    public void actOnRangeEnd(Range node) {

        boolean errorDetected = false;

        if(!node.getRangeBegin().isExpressionConstant() || !node.getRangeEnd().isExpressionConstant() ){
            addNodeProblem(node, EProblemType.TYPE_MISMATCH, "Range Expression has to be constant");
            errorDetected = true;
        }

        if(!errorDetected){
            TypeEnumeration targetType;

            Expression beginExpression = node.getRangeBegin();
            Expression endExpression = node.getRangeEnd();

            IType beginOperatorType = beginExpression.getResultType();
            IType endOperatorType = endExpression.getResultType();

            TypeEnumeration leftQualifier;
            TypeEnumeration rightQualifier;
            if((beginOperatorType != null) && (endOperatorType != null)){
                leftQualifier = beginOperatorType.getTypeQualifier();
                rightQualifier = endOperatorType.getTypeQualifier();

                // Both bounds are untyped, e.g. a range 0..10 written with plain literals, so
                // begin is narrowed to the smallest type fitting both and end reuses that same
                // type. The casts rely on an UNDEFINED qualifier meaning the object is an
                // UndefinedType, otherwise they throw ClassCastException.
                if(leftQualifier == TypeEnumeration.UNDEFINED && rightQualifier == TypeEnumeration.UNDEFINED){
                    beginOperatorType = ((UndefinedType) beginOperatorType).getSmallestCompatibleType(
                            (UndefinedType) endOperatorType);
                    endOperatorType = beginOperatorType;
                }else if(leftQualifier == TypeEnumeration.UNDEFINED){
                    // Only begin is untyped: it is narrowed toward end's concrete qualifier while
                    // end keeps its type; the next branch is the mirror case.
                    beginOperatorType = ((UndefinedType) beginOperatorType).getSmallestCompatibleType(rightQualifier);
                }else if(rightQualifier == TypeEnumeration.UNDEFINED){
                    endOperatorType = ((UndefinedType) endOperatorType).getSmallestCompatibleType(leftQualifier);
                }


            }else{
                addNodeProblem(node, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined");
                // Returning here leaves the range without a result type.
                return;
            }

            //Determine the common type for 'beginOperatorType' and 'endOperatorType'.
            targetType = TypeConversion.getCommonType(beginOperatorType.getTypeQualifier(), endOperatorType.getTypeQualifier());
            // getCommonType answers UNDEFINED when the two qualifiers cannot be combined; only in
            // that case is no type set and a TYPE_MISMATCH reported.
            if(targetType != TypeEnumeration.UNDEFINED){
                node.setResultType(TypeFactory.createElementaryType(targetType)); //assign resulting type
            }else{
                addNodeProblem(node, EProblemType.TYPE_MISMATCH, "Type of 'range begin' does not fit to type of 'range end'");
            }
        }
    }

    /**
     * Types a binary expression from its two children: untyped sides are narrowed as in ranges,
     * then the operator decides which result type the pair of operand types yields.
     */
    @Override
    public void actOnBinaryExpressionEnd(BinaryExpression expression) {

        Expression leftExpression = expression.getLeftChild();
        Expression rightExpression = expression.getRightChild();
        // Starts as UNDEFINED, so every failure path below still leaves a type on the node when it
        // is stored at the end.
        IType resultType = TypeFactory.createElementaryType(TypeEnumeration.UNDEFINED);

        if((leftExpression != null) && (rightExpression!= null)){
            IType leftOperatorType = leftExpression.getResultType();
            IType rightOperatorType = rightExpression.getResultType();
            AOperator operator = expression.getOperator();

            if((leftOperatorType != null) && (rightOperatorType != null)){

                TypeEnumeration leftQualifier;
                TypeEnumeration rightQualifier;

                leftQualifier = leftOperatorType.getTypeQualifier();
                rightQualifier = rightOperatorType.getTypeQualifier();

                if(leftQualifier == TypeEnumeration.UNDEFINED && rightQualifier == TypeEnumeration.UNDEFINED){
                    leftOperatorType = ((UndefinedType) leftOperatorType).getSmallestCompatibleType((UndefinedType) rightOperatorType);
                    rightOperatorType = leftOperatorType;
                }else if(leftQualifier == TypeEnumeration.UNDEFINED){
                    leftOperatorType = ((UndefinedType) leftOperatorType).getSmallestCompatibleType(rightQualifier);
                }else if(rightQualifier == TypeEnumeration.UNDEFINED){
                    // For example, x + 1 with x already typed: only the literal 1 on the right is
                    // narrowed toward x's qualifier before the operator is asked.
                    rightOperatorType = ((UndefinedType) rightOperatorType).getSmallestCompatibleType(leftQualifier);
                }

                //Check if a result type for a binary operation between these 2 types is allowed

                IType allowedReturnType = operator.getResultType(leftOperatorType, rightOperatorType, true);
                // A null from the operator means it rejects this pair of types; the expression
                // then keeps UNDEFINED.
                if(allowedReturnType != null){
                    resultType = allowedReturnType;
                }else{
                    addProblem(EProblemType.INTERNAL_ERROR, "Unable to set a result type for the binary operation because types are not allowed for Operator" );
                    resultType = TypeFactory.createElementaryType(TypeEnumeration.UNDEFINED);
                }
            }else{
                addNodeProblem(expression, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined");
            }
        }else{
            addNodeProblem(expression, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of binary expression not defined");
        }

        expression.setResultType(resultType); //assign resulting type
    }

    /**
     * Takes the type straight from the operand; a missing operand or operand type is reported and
     * UNDEFINED is stored instead, so this node never ends with a null result type.
     */
    @Override
    public void actOnOperandExpressionEnd(OperandExpression expression) {

        IType resultType = null;

        IOperand operator = expression.getOperand();
        if(operator != null){
            IType type = operator.getType();
            if(type == null){
                addNodeProblem(expression, EProblemType.INTERNAL_ERROR, "Operator has no type defined");
            }else{
                resultType = type;
            }
        }else{
            addNodeProblem(expression, EProblemType.INTERNAL_ERROR, "No operator node assigned to 'operandExpression'");
        }

        if(resultType == null){
            resultType = TypeFactory.createElementaryType(TypeEnumeration.UNDEFINED);
        }
        expression.setResultType(resultType);
    }

    /**
     * Copies the child's result type unchanged, whatever the unary operator is; a missing child or
     * child type gives UNDEFINED plus an INTERNAL_ERROR.
     */
    @Override
    public void actOnUnaryExpressionEnd(UnaryExpression expression) {
        IType leftType = null;
        IType resultType = TypeFactory.createElementaryType(TypeEnumeration.UNDEFINED);

        Expression childExpression = expression.getChildExpression();
        if(childExpression != null){
            IType childExpressionType = childExpression.getResultType();
            if(childExpressionType == null){
                addNodeProblem(expression, EProblemType.INTERNAL_ERROR, "No type defined for child expression");
            }else{
                resultType = childExpressionType;
            }
        }else{
            addNodeProblem(expression, EProblemType.INTERNAL_ERROR, "No child expression defined");
        }

        expression.setResultType(resultType);
    }


    /**
     * Handles the whole segment at Begin in two ordered passes, then sets NO_TRAVERSAL so the
     * walker does not visit the children again; that state is set last, after the nested walks
     * that reuse this visitor.
     */
    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {

        // -- Determine the result types for all contained expressions that are not simple operands

        for(Expression expression : indexReferenceSegment.getContainedExpressions()){
            // Bare operand expressions are skipped in both passes, so a literal standing alone as
            // an index keeps the type its operand reports.
            if(!(expression instanceof OperandExpression)){
                expression.acceptWalker(this);
            }
        }

        // --- Now force the literal types based on the determined result types ---

        ForceLiteralTypeVisitor forceTypeVisitor = new ForceLiteralTypeVisitor();

        // This pass must follow the first, because it reads each expression's result type as the
        // type to push down into its literals.
        for(Expression expression : indexReferenceSegment.getContainedExpressions()){
            if(!(expression instanceof OperandExpression)){
                // One ForceLiteralTypeVisitor is reused for all expressions; only its propagation
                // type changes between them.
                forceTypeVisitor.setPropagationType(expression.getResultType());
                expression.acceptWalker(forceTypeVisitor);
                if(forceTypeVisitor.hasError()) {
                    addError(forceTypeVisitor.getErrors());

                }
            }
        }

        // this node is done and has not to be traversed
        setState(VisitorStateEnum.NO_TRAVERSAL);

    }
}
