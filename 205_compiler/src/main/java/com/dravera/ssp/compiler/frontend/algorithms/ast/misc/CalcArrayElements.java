package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * This model tree walker is required to calculate the number of elements
 * in a multi-dimensional array.
 *
 */
public class CalcArrayElements extends AstStandardVisitor {
    /**
     * Operand stack for bound expressions. Literals push one value, and each operator pops two and
     * pushes one result.
     */
    LinkedList<Long> valueStack = new LinkedList<>();
    /* after completing the ranges, the elementCounts list
       will contain the number of elements for one dimension */
    LinkedList<Long> elementCounts = new LinkedList<>();
    /* after completing the ranges, the dimRanges list
       will contain the ranges for one dimension */
    LinkedList<IRange> dimRanges = new LinkedList<>();

    /* this is used for calculating the number of elements separately for one
    range consisting of lower and upper value */
    Long rangeBegin = 0L;
    Long rangeEnd = 0L;
    boolean collectNested = false;

    /**
     * constructor.
     */
    public CalcArrayElements() {
        collectNested = false;
    }

    /**
     * constructor.
     *
     * @param collectNested   specifies whether or not to collect information about other nested array types
     */
    public CalcArrayElements(boolean collectNested) {
        this.collectNested = collectNested;
    }

    /**
     * returns the list of values representing the number of elements in a dimension.
     *
     * @return  list of number of elements per dimension
     */
    public List<Long> getResult() {
        // This returns the live list, so a later clearResults or reset empties what the caller
        // holds.
        return elementCounts;
    }

    /**
     * returns the list of ranges representing the ranges in a dimension.
     *
     * @return  list of ranges
     */
    public List<IRange> getDimValues() {
        return dimRanges;
    }

    /**
     * Clears all result values.
     */
    public void clearResults() {
        // Unlike reset, this leaves valueStack untouched.
        elementCounts.clear();
        dimRanges.clear();
        rangeBegin = 0L;
        rangeEnd = 0L;
    }

    @Override
    public void actOnAddOperatorBegin(AddOperator operator) {
        // Right is popped first because operands are pushed left then right. For 10 - 3 the stack
        // holds 3 on top of 10, giving right=3, left=10 and the result 7.
        Long right = valueStack.pop();
        Long left = valueStack.pop();
        Long result = left + right;

        valueStack.push(result);
    }

    @Override
    public void actOnSubOperatorBegin(SubOperator operator) {
        Long right = valueStack.pop();
        Long left = valueStack.pop();
        Long result = left - right;

        valueStack.push(result);
    }

    @Override
    public void actOnMulOperatorBegin(MulOperator operator) {
        Long right = valueStack.pop();
        Long left = valueStack.pop();
        // Long arithmetic wraps silently on overflow.
        Long result = left * right;

        valueStack.push(result);
    }

    @Override
    public void actOnDivOperatorBegin(DivOperator operator) {
        Long right = valueStack.pop();
        Long left = valueStack.pop();
        // Long division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3. A zero
        // divisor throws ArithmeticException.
        Long result = left / right;

        valueStack.push(result);
    }

    @Override
    public void actOnIntegerLiteralBegin(IntegerLiteral literal) {
        valueStack.push(literal.getValue());
    }

    @Override
    public void traverseBinaryExpression(BinaryExpression expression) {
        actOnBinaryExpressionBegin(expression);

        Expression leftChild = expression.getLeftChild();
        Expression rightChild = expression.getRightChild();
        AOperator operator = expression.getOperator();

        /* traverse the tree in order left --> right --> operator
           this order is required for the actOn*Operator* methods */
        if (leftChild != null) {
            leftChild.acceptWalker(this);
        }

        if (rightChild != null) {
            rightChild.acceptWalker(this);
        }

        if (operator != null) {
            operator.acceptWalker(this);
        }

        actOnBinaryExpressionEnd(expression);
    }

    @Override
    public void actOnRangeBegin(Range range) {
        // The stack is emptied per range, so leftovers from an earlier range cannot be popped as
        // this range's bounds.
        valueStack.clear();
        rangeBegin = 0L;
        rangeEnd = 0L;
    }

    @Override
    public void actOnRangeEnd(Range range) {
        // Both bounds are inclusive, so 0..7 gives 8 elements and 1..10 gives 10. An upper bound
        // below the lower one is not rejected: 5..3 gives -1.
        Long    elements = 1 + (rangeEnd - rangeBegin);

        elementCounts.add(elements);
        dimRanges.add(new Pair(rangeBegin, rangeEnd));
    }

    @Override
    public void actOnArrayTypeEnd(ArrayType type) {
        if (collectNested) {
            IType underlyingType = type.getUnderlyingType();

            /* in case the element type of the current array type is a redefined type,
               resolve through to the redefined type */
            if (underlyingType instanceof RedefinedType) {
                // Only one level of redefinition is resolved before the ArrayType check.
                underlyingType = ((RedefinedType)underlyingType).getUnderlyingType();
            }

            /* if the element type of the current array type is another array type,
               determine the number of elements in that the nested array */
            if (underlyingType instanceof ArrayType) {
                // The nested walker also collects nested arrays, so every depth is reached. Its
                // dimensions are appended after this array's own, giving outer-to-inner order.
                CalcArrayElements subArray = new CalcArrayElements(true);

                underlyingType.acceptWalker(subArray);

                dimRanges.addAll(subArray.getDimValues());
                elementCounts.addAll(subArray.getResult());
            }
        }
    }

    @Override
    public void traverseRange(Range range) {
        actOnRangeBegin(range);

        Expression  begin = range.getRangeBegin();
        Expression  end   = range.getRangeEnd();

        if (begin != null) {
            begin.acceptWalker(this);
        }

        // The begin value is popped before the end expression is walked, so each bound is taken
        // from its own evaluation. A missing bound leaves the stack empty, because it was cleared
        // at range begin, and LinkedList.pop then throws NoSuchElementException.
        rangeBegin = valueStack.pop();

        if (end != null) {
            end.acceptWalker(this);
        }

        rangeEnd = valueStack.pop();

        actOnRangeEnd(range);
    }

    @Override
    public void traverseRedefinedType(RedefinedType type) {
        actOnRedefinedTypeBegin(type);

        TypeReference redef = type.getRedefinedType();

        // The referenced type is walked so the ranges of a redefined array type are collected as
        // well.
        if ((redef != null) && (redef.getReferencedType() != null)) {
            redef.getReferencedType().acceptWalker(this);
        }

        actOnRedefinedTypeEnd(type);
    }

    /**
     * Resets the walker and clears all collected values.
     */
    @Override
    public void reset() {
        super.reset();

        elementCounts.clear();
        rangeBegin = 0L;
        rangeEnd = 0L;
        dimRanges.clear();
        valueStack.clear();
    }

    @Override
    public void traverseArrayType(ArrayType type) {
        actOnArrayTypeBegin(type);

        ListIterator<Range> ranges = type.getRanges().listIterator();

        while (ranges.hasNext()) {
            // Ranges are visited in declaration order, which fixes the order of elementCounts and
            // dimRanges.
            ranges.next().acceptWalker(this);
        }
        actOnArrayTypeEnd(type);
    }

    /**
     * Helper class representing a lower-upper bound pair for ranges.
     *
     */
    class Pair implements IRange, Cloneable {
        private static final long serialId = -7061188637915955191L;

        private long lower = 0L;
        private long upper = 0L;

        /**
         * constructor.
         *
         * @param lower lower end of range
         * @param upper upper end of range
         */
        public Pair(Long lower, Long upper) {
            this.lower = lower;
            this.upper = upper;
        }

        /**
         * constructor.
         *
         * @param lower lower end of range
         * @param upper upper end of range
         */
        public Pair(long lower, long upper) {
            this.lower = lower;
            this.upper = upper;
        }

        @Override
        public long lower() {
            return lower;
        }

        @Override
        public long upper() {
            return upper;
        }

        @Override
        public long size() {
            // Inclusive count, matching the element count computed in actOnRangeEnd.
            return upper - lower + 1L;
        }

        @Override
        public Pair clone() {
            Object o = null;

            return new Pair(lower, upper);
        }

        /**
         * Used by the hashCode() method.
         *
         * @return  reference to enclosing class
         */
        private CalcArrayElements getOwner() {
            return CalcArrayElements.this;
        }

        @Override
        public int hashCode() {
            int result = 1;

            // The enclosing walker's hash is mixed in. Each long bound is then folded to an int by
            // XOR-ing its high and low halves.
            result = 31 * result + getOwner().hashCode();
            result = 31 * result + (int) (lower ^ (lower >>> 32));
            result = 31 * result + (int) (upper ^ (upper >>> 32));

            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            // Any IRange with the same bounds compares equal, whatever its class or owner.
            if (!(obj instanceof IRange)) {
                return false;
            }

            IRange other = (IRange) obj;

            if (lower != other.lower()) {
                return false;
            }

            if (upper != other.upper()) {
                return false;
            }

            return true;
        }
    }
}
