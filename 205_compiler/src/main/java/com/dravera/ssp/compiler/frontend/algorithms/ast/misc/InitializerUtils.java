package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.util.ListIterator;

/**
 * Utility methods related Initializer elements
 */
public final class InitializerUtils {
    /**
     * If a redefined type has been set as type for expectation of the initializer, the underlying type is resolved instead. This comes handy, when dealing with a redefined type anywhere in
     * the initializer.
     * 
     * @param underlyingType
     *            the underlying type to be checked for redefined type
     * @return the underlying type of the redefined type, or the original type otherwise
     */
    public static IType resolveType(IType underlyingType) {
        // Only one level of redefinition is resolved.
        return underlyingType instanceof RedefinedType ? ((RedefinedType) underlyingType).getUnderlyingType() : underlyingType;
    }

    /**
     * Sets the given type to the given initializer
     * 
     * @param type
     *            the type to be set
     * @param new_array
     *            the given initializer to set the type to
     */
    public static void setupArrayInitializerType(IType type, ArrayInitializer new_array) {
        IType tmp = resolveType(type);
        // Fails with a ClassCastException if the type is not an array, or does not redefine an
        // array.
        new_array.setType((ArrayType) tmp);
    }

    /**
     * Adds the remaining range, in case an array ranges from 1..10 and only 1..5 have been initialized explicitly. The range from 6..10 will be added and is not ignored.
     * 
     * @param new_array
     *            the array initializer to add the remaining range to
     * @param index
     *            the current index of the initializer elements
     */
    private static void addRemainingRange(ArrayInitializer new_array, int index) {
        // get the remaining range of array elements, that should be explicitly initialized
        long remaining_count = new_array.getType().getElementCountWithoutNested() - index;
        // When the array has no more elements than the initializer covers, the count is zero or
        // negative and nothing is added. For 10 elements with index 5, the added range is 5..9
        // with no initializer.
        if (remaining_count > 0) {
            ArrayElementInitializer remaining_ele = new ArrayElementInitializer(index, (index + remaining_count - 1), null); // -1 because the end index of the range is inclusive
            new_array.addChildInitializer(remaining_ele);
        }
    }

    /**
     * Adds the remaining array element initializer, in case an array ranges from 1..10 and only 1 to 5 have been initialized explicitly. The range from 6..10 will be explicitly added and
     * is not ignored. In contrast to {@link #addRemainingRange}, this version uses no range, but several initializers for single elements.
     * 
     * @param new_array
     *            the array initializer to add the remaining elements to
     * @param index
     *            the current index of the initializer elements
     */
    private static void addRemainingElements(ArrayInitializer new_array, int index) {
        // get the remaining range of array elements, that should be explicitly initialized
        long remaining_count = new_array.getType().getElementCountWithoutNested() - index;
        // Adds one initializer per remaining index. For 10 elements with index 5, this adds five
        // initializers for indices 5 to 9, each without a value.
        for (int i = index; i < index + remaining_count; i++) {
            ArrayElementInitializer remaining_ele = new ArrayElementInitializer(i, null);
            new_array.addChildInitializer(remaining_ele);
        }
    }

    /**
     * Indexes all elements for an array with unindexed initializer elements
     * 
     * @param new_array
     *            the given array initializer to be indexed
     */
    private static void indexElements(ArrayInitializer new_array) {
        // Initializer without reference to elements: loop through initializer elements and wrap the initializer element with an array element initializer
        ListIterator<ABaseInitializer> iter = new_array.getElements().listIterator();
        // Positions are counted from zero in list order. A range advances the index by its size,
        // and its own bounds are not consulted. For (a, range of 3, b), a gets 0 and b gets 4.
        int index = 0;
        while (iter.hasNext()) {
            ABaseInitializer val = iter.next();

            if (val instanceof ArrayElementInitializer) {
                // initializer with range: get the size of the range and add it to index for the next elements
                index += ((ArrayElementInitializer) val).getIndexRange().size();
            } else {
                // No array element initializer at all, then add for the current value as initializer a corresponding array element initializer, which is increased for iteration
                ArrayElementInitializer new_index = new ArrayElementInitializer(index, val);
                iter.set(new_index);
                index++;
            }
        }

        // In case of having complex elements (e.g. structure), we have add each element after the last given explicit element with its explicit index, while in numeric types (e.g. integer),
        // we have to add a range of elements and according initializer from given index to last element of range.
        if (resolveType(new_array.getType().getUnderlyingType()).isComplex()) {
            // Complex element types get one initializer per element, while simple types share one
            // range initializer.
            addRemainingElements(new_array, index);
        } else {
            addRemainingRange(new_array, index);
        }
    }

    /**
     * Setup nested types recursively for nested array
     * 
     * @param new_array
     *            the new array initializer with given nested initializer
     */
    private static void setupNestedArrays(ArrayInitializer new_array) {
        // After indexing, every element is an ArrayElementInitializer, which the cast in the loop
        // below relies on. Added remaining elements have no initializer and are skipped.
        indexElements(new_array);

        // Check, if array has a nested array
        if (new_array.getType().isNestedArray()) {
            // Loop through all nested initializer
            for (ABaseInitializer arrayEle : new_array.getElements()) {
                // process each array of nested types
                ArrayElementInitializer initializer = (ArrayElementInitializer) arrayEle;
                // In a nested array, each element's initializer is expected to be an
                // ArrayInitializer; any other initializer fails the cast.
                ArrayInitializer nested = (ArrayInitializer) initializer.getInitializer();
                if (nested != null) {
                    // set technically the right type for the nested array: get the underlying type of parent array
                    nested.setType((ArrayType) resolveType(new_array.getType().getUnderlyingType()));
                    // Afterwards, setup parent type for current nested array
                    setupNestedArrays(nested);
                }
            }
        }
    }

    /**
     * Set given type to given array initializer and process any potential nested array types
     * 
     * @param new_array
     *            the given array initializer to set type to
     * @param new_type
     *            the given type, which will update the given array initializer, and potentially also its nested initializer
     * @return the array initializer with corresponding type including nested initializer with corresponding nested types
     */
    public static ArrayInitializer setupArrayInitializerWithType(ArrayInitializer new_array, ArrayType new_type) {
        // The type must be set before indexing, because indexing reads the element count and
        // underlying type from it.
        new_array.setType(new_type);
        setupNestedArrays(new_array);

        return new_array;
    }
}
