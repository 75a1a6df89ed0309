package com.dravera.ssp.compiler.common.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayDimensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Initializer template representing arrays.
 */
public class ArrayInitializerTemplate implements CommonInitializerTemplate {
    
    private static final long serialVersionUID = 2448028146253012016L;

    /**
     * Name of the array initializer
     */
    protected String name = "";

    /**
     * List of dimensions of the array with respective size
     */
    protected final ArrayDimensions dimensions;

    /**
     * Map which internally stores the initializer objects. Keys of the map are ranges which make it possible to
     * initialized single elements or range of elements at the same time.
     */
    protected RangeMap<IInitializerObjectIntern> elementMap = new RangeMap<>();

    /**
     * Constructor
     *
     * @param name Name of the array initializer
     * @param dimensions List of dimensions of the array with respective size
     */
    public ArrayInitializerTemplate(String name, ArrayDimensions dimensions) {
        // Unlike initializer object names, this name is interned as given and not lower-cased.
        this.name = StringCache.intern(name);
        this.dimensions = dimensions;
    }

    /**
     * Copy constructor
     * @param initializerTemplate Initializer Template object whose internal data is copied to the Template object to be
     *           created.
     */
    public ArrayInitializerTemplate(ArrayInitializerTemplate initializerTemplate) {
        // The new template shares the dimensions object and the stored initializer objects with
        // the source; only the map is new. Renaming an object through one template therefore shows
        // in the other.
        this(initializerTemplate.name, initializerTemplate.dimensions);
        this.elementMap.putAll(initializerTemplate.elementMap);
    }

    /**
     * @return Name of the initializer object/element. This is the full name of the object including parent structures
     *         in dot notation (.).
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * @return Type of the initializer object. Will always be ETypeData.ARRAY.
     * @see ETypeData
     */
    @Override
    public ETypeData getTypeEnum() {
        return ETypeData.ARRAY;
    }

    /**
     * @return Internal map of ranges to the initializer objects assigned to them
     */
    public RangeMap<IInitializerObjectIntern> getElementMap() {
        return this.elementMap;
    }

    public List<IInitializerObject> getElements() {
        return getInitializerObjects();
    }

    /**
     * @return A list with all initializer objects used in the process variable. For the one-element-per-one-value
     *         representation.
     */
    @Override
    public List<IInitializerObject> getInitializerObjects() {
        // Built anew on every call. Each stored range is expanded into one clone per index,
        // following the insertion order of the ranges.
        return Collections.unmodifiableList(expandElements());
    }

    /**
     * Get a single initializer object by its name.
     *
     * @param  elementName Name of the requested initializer object in dot notation (parent1.parent2.objectName)
     * @return The matching initializer object or null
     */
    @Override
    public IInitializerObject getInitializerObjectByName(String elementName) {
        // elementName must look like "array.1.2". The prefix is checked ignoring case, and one
        // integer per dimension follows. A non-numeric part throws NumberFormatException. A wrong
        // count, or an index at or above its dimension size, throws IllegalArgumentException.
        checkArrayPrefix(elementName);

        String indexString = elementName.substring("array.".length());
        List<Integer> elemIndices = parseIndices(indexString);
        checkIndices(elemIndices);

        int index = this.dimensions.getIndexFromIndexList(elemIndices);

        // The result is a per-index copy of the stored object shared by its whole range, so
        // changes to it do not reach the other indices of that range.
        IInitializerObjectIntern stored = this.elementMap.getByIndex(index);
        IInitializerObjectIntern result = null;
        if (stored != null) {
            result = (IInitializerObjectIntern) stored.clone();
            result.setElementName(elementName);
            result.setRange(new Range(index));
        }
        return result;
    }

    /**
     * Add initializer object to the list of initializer objects.
     *
     * @param initObj Initializer object which should be added. Initializer objects must not be double (names have to be
     *                unique per initializer)
     */
    @Override
    public void add(IInitializerObjectIntern initObj) {
        // The range is the map key. A key equal to an existing one replaces that entry's object.
        IRange r = initObj.getRange();
        if (r != null) {
            this.elementMap.put(r, initObj);
        }
        else {
            throw new IllegalArgumentException("Expected initializer object with range.");
        }
    }

    public boolean hasObjects() {
        return !this.elementMap.isEmpty();
    }

    @Override
    public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> walker) {
        if (walker != null) {
            walker.traverseInitializerTemplate(this);
        }
    }

    @Override
    public ArrayInitializerTemplate copy() {
        return new ArrayInitializerTemplate(this);
    }

    @Override
    public int compareTo(IBaseTemplate baseTemplate) {
        return this.getName().compareToIgnoreCase(baseTemplate.getName());
    }

    @Override
    public boolean sortByList(List<String> orderedList) {
        // Order is fixed by the insertion order of ranges, so any list is accepted without
        // reordering.
        return true;
    }

    public void sort(Comparator<IInitializerObject> comparator) {
        // Sorting has no effect on array initializers
    }

    /**
     * Provide a string representation of the initializer.
     */
    @Override
    public String toString() {
        return this.name + "\nARRAY\n" + this.elementMap + "\n\n";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        ArrayInitializerTemplate arrayTemplate = (ArrayInitializerTemplate) o;
        // Compares the expanded per-index lists, so equality depends on the element objects'
        // equals. Dimensions are not compared.
        return this.name.equalsIgnoreCase(arrayTemplate.name) &&
               this.getInitializerObjects().equals(arrayTemplate.getInitializerObjects());
    }

    private void expandEntry(List<IInitializerObject> list, Map.Entry<Range, IInitializerObjectIntern> entry) {
        IRange range = entry.getKey();
        IInitializerObjectIntern val = entry.getValue();

        // Both bounds are inclusive: range 2..4 yields three clones with ranges 2, 3 and 4.
        // Indices are cast to int, so they must fit in an int.
        for (long i = range.lower(); i <= range.upper(); i++) {
            IInitializerObjectIntern newInitObj = (IInitializerObjectIntern) val.clone();
            newInitObj.setElementName(ArrayIndexHandler.elementDescriptorFromIndex(this.dimensions, (int) i));
            newInitObj.setRange(new Range(i));
            list.add(newInitObj);
        }
    }

    private List<IInitializerObject> expandElements() {
        List<IInitializerObject> result = new ArrayList<>();

        for (Map.Entry<Range, IInitializerObjectIntern> entry : this.elementMap.entrySet()) {
            expandEntry(result, entry);
        }

        return result;
    }

    private List<Integer> parseIndices(String indexList) {
        List<Integer> result = new ArrayList<>();
        // "1.2" gives [1, 2]. The dot is escaped because split takes a regular expression.
        String[] indices = indexList.split("\\.");

        for (int i = 0; i < indices.length; i++) {
            result.add(Integer.parseInt(indices[i]));
        }
        return result;
    }

    private boolean indicesInBounds(List<Integer> elemIndices) {
        for (int i = 0; i < elemIndices.size(); i++) {
            // Index i must be below the size of dimension i.
            if (elemIndices.get(i) >= this.dimensions.getDimension(i)) {
                return false;
            }
        }
        return true;
    }

    private boolean hasValidIndices(List<Integer> elemIndices) {
        // The count is checked first, so indicesInBounds never asks for a dimension past the last
        // one.
        boolean correctSize = this.dimensions.getNumberOfDimensions() == elemIndices.size();
        return correctSize && indicesInBounds(elemIndices);
    }

    private void checkArrayPrefix(String elementName) {
        if (!elementName.toLowerCase().startsWith("array.")) {
            throw new IllegalArgumentException(String.format("Invalid initializer identifier \"%s\".", elementName));
        }
    }

    private void checkIndices(List<Integer> elemIndices) {
        if (!hasValidIndices(elemIndices)) {
            throw new IllegalArgumentException("Invalid initializer index.");
        }
    }

    /**
     * Internally used map that takes an IRange (or range instances created from the range) as keys for objects of type
     * T. Rationale to use this class is that it provides a function to get the object associated with a single index.
     * Furthermore keys are sorted in the insertion order.
     *
     * @param <T> Type of the objects stored in the map
     */
    protected class RangeMap<T> extends LinkedHashMap<Range, T> {

        private static final long serialVersionUID = 6511063867841106943L;

        /**
         * Adds the value for the passed key
         *
         * @param key   Range to associate with the passed object
         * @param value Value to associate with the passed range
         * @return Returns the previous value assigned to that key. If the key is not part of the map null is returned.
         */
        public T put(IRange key, T value) {
            return this.put(new Range(key), value);
        }

        /**
         * Get the object that is associated with a specific index.
         *
         * @param index Index whose object is requested
         * @return The object of type T assigned to the passed index or null
         */
        public T getByIndex(long index) {
            // Linear scan in insertion order. If ranges overlap, the earliest added range
            // containing the index wins. Returns null when no range covers the index.
            for (Map.Entry<Range, T> entry : this.entrySet()) {
                if (entry.getKey().contains(index)) {
                    return entry.getValue();
                }
            }

            return null;
        }
    }
}
