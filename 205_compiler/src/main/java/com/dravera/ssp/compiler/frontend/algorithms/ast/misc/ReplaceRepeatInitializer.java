/*
 * Expands repeat initializers in place inside array initializers. While traverseArrayInitializer
 * walks an array's elements, any element that leaves entries in expandedElements is replaced at
 * its position by those entries. actOnRepeatInitializerEnd builds the entries from clones of the
 * repeated initializer; a cloned array initializer is padded with nulls up to the size of the
 * expected array type and then flattened. typeStack holds the expected type per nesting level: a
 * caller seeds it with setType, each array begin pushes the element type and the matching end pops
 * it.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Replaces repeat initializers inside array initializers by their expanded elements.
 */
public class ReplaceRepeatInitializer extends StateControlledVisitor {
    /**
     * Array initializers seen so far; reset does not clear it, so an array recorded before a reset
     * is still skipped afterwards.
     */
    HashSet<AAstNode> processedArrays = new HashSet<AAstNode>();
    /**
     * Pending replacement for the element just visited; traverseArrayInitializer consumes and
     * clears it after each element.
     */
    LinkedList<ABaseInitializer> expandedElements = new LinkedList<ABaseInitializer>();
    /**
     * Top is the element type expected inside the innermost open array initializer, or null when
     * it is unknown.
     */
    private final LinkedList<IType> typeStack = new LinkedList<IType>();

    public void setType(IType type) {
        typeStack.push(type);
    }

    @Override
    public void reset() {
        typeStack.clear();
        typeStack.clear();
        expandedElements.clear();
        super.reset();
    }

    @Override
    public void actOnRepeatInitializerEnd(RepeatInitializer repeatInitializer) {

        long repeatCnt = repeatInitializer.getRepeatCount();

        try {

            // no expanded elements yet: clone the base initializer
            if (expandedElements.isEmpty()) {
                ABaseInitializer innerInitializer = repeatInitializer.getBaseInitializer();
                // Product of the dimension sizes of the expected array type; stays 1 when the base
                // is not an array initializer or no array type is on the stack.
                long totalSize = 1;
                IType arrayType = null;
                long alreadyInitialized = 0;
                // First time we only duplicate the complete initializer, which might not be of the given size because of
                // some repeat operations
                if (innerInitializer instanceof ArrayInitializer) {

                    // Number of elements the base already lists; padding starts after them.
                    alreadyInitialized = ((ArrayInitializer) innerInitializer).getElements().size();
                    arrayType = typeStack.peek();
                    if (arrayType != null && arrayType.getTypeQualifier() == TypeEnumeration.ARRAY) {

                        CalcArrayElements calc = new CalcArrayElements(true);
                        arrayType.acceptWalker(calc);
                        List<IRange> lst = calc.getDimValues();
                        // E.g. ranges of sizes 3 and 2 give totalSize 6, so a base with 4 elements
                        // gets 2 nulls appended to each copy.
                        for (IRange iRange : lst) {
                            totalSize *= iRange.size();
                        }
                    }
                }
                for (int j = 0; j < repeatCnt; j++) {
                    ABaseInitializer cpy = null;
                    // A null base yields null copies, which are added as null entries.
                    if (innerInitializer != null) {
                        cpy = innerInitializer.clone();
                    }

                    if (cpy instanceof ArrayInitializer) {

                        if (arrayType != null && arrayType instanceof ArrayType) {
                            // Grow by null initializers to match size

                            for (long i = alreadyInitialized; i < totalSize; i++) {
                                cpy.addChild(null);
                            }
                        }
                        // The copy's elements, not the copy itself, go into the list, so each copy
                        // is flattened into the enclosing array.
                        expandedElements.addAll(((ArrayInitializer) cpy).getElements());
                    } else {
                        expandedElements.add(cpy);
                    }
                }
            } else {
                // nested repeat: repeat the already expanded elements
                LinkedList<ABaseInitializer> repeated = new LinkedList<ABaseInitializer>(expandedElements);
                // Keeps the pending entries and appends repeatCnt further clones of the snapshot
                // after them in order; null entries stay null.
                for (int j = 0; j < repeatCnt; j++) {
                    for (ABaseInitializer abi : repeated) {

                        if (abi != null) {
                            ABaseInitializer cpy = abi.clone();
                            expandedElements.add(cpy);
                        } else {
                            expandedElements.add(null);
                        }
                    }
                }
            }
        } catch (CloneNotSupportedException e) {
            // A failed clone is reported as an internal error; entries added before the failure
            // stay pending.
            addProblem(EProblemType.INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer) {
        // add returns false for an array already in the set; such an array still pushes a type so
        // its end can pop it, but its elements are not walked.
        boolean first = processedArrays.add(arrayInitializer);
        // get ArrayType
        IType it = typeStack.peek();
        if (it instanceof ArrayType) {
            typeStack.push(((ArrayType) it).getUnderlyingType());
        } else {
            // no element type known
            typeStack.push(null);
        }

        if (!first) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }

    }

    @Override
    public void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer) {
        typeStack.pop();
    }


    @Override
    public void traverseArrayInitializer(ArrayInitializer arrayInitializer) {
        actOnArrayInitializerBegin(arrayInitializer);
        if (getState() == VisitorStateEnum.WORKING) {
            // The ListIterator allows replacing an element while walking; entries inserted with
            // add land before the cursor, so this loop does not visit them.
            ListIterator<ABaseInitializer> lit = arrayInitializer.getElements().listIterator();
            while (lit.hasNext()) {
                ABaseInitializer abi = lit.next();
                if (abi != null) {
                    abi.acceptWalker(this);
                    if (!expandedElements.isEmpty()) {
                        // remove actual repeat init and replace it by its expanded initializers
                        lit.remove();
                        for (ABaseInitializer aabi : expandedElements) {
                            lit.add(aabi);
                        }
                        // Cleared so the next sibling gets only its own expansion.
                        expandedElements.clear();
                    }
                }
            }
        }
        // Turning NO_TRAVERSAL back to WORKING lets the end handler pop the type pushed at begin,
        // keeping typeStack balanced for the siblings.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnArrayInitializerEnd(arrayInitializer);
        }
    }

    /**
     * Returns the live set held by this visitor.
     */
    public Set<AAstNode> getProcessedArrays() {
        return processedArrays;
    }
}
