/*
 * Lists every index tuple of a multi-dimensional array as one flat list of integers, and builds an
 * array-element AST node from one tuple of such a list. expandArrayIndexFrom recurses over the
 * dimensions, pairing each value of the first dimension with every tuple produced for the rest.
 * createArrayElemNode reads a number of entries equal to the dimension count, starting at an
 * offset, and wraps them as integer tokens.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class ITBuilderUtils {

    /**
     * calculate array index list
     */
    public static ArrayList<Integer> expandArrayIndexFrom(ArrayList<ArraySpecInitVisitor.SubRange> bounds) {
        // A null bounds list gives null, and an empty one gives an empty list, which ends the
        // recursion.
        ArrayList<Integer> indexArray = null;
        if (bounds != null) {
            indexArray = new ArrayList<Integer>(bounds.size()); // Contains a stream of coordinates for access instances
            if (bounds.size() != 0) {
                ArrayList<ArraySpecInitVisitor.SubRange> nextDims = new ArrayList<ArraySpecInitVisitor.SubRange>(bounds);
                nextDims.remove(0); //Removing first item under focus
                int upper = bounds.get(0).getUpper().intValue();
                // The result for the remaining dimensions is already flat, with nextDims.size()
                // entries per tuple.
                ArrayList<Integer> nextDimArray = expandArrayIndexFrom(nextDims); // Recursive call for the next dimension
                int lower = bounds.get(0).getLower().intValue();
                for (int i1 = lower; i1 <= upper; i1++) {
                    indexArray.add(Integer.valueOf(i1));
                    if (nextDimArray != null) {  //Index dimension is more than 1
                        int indexCount = 1;
                        for (Iterator ind = nextDimArray.iterator(); ind.hasNext(); indexCount++) {
                            int nextdimIndex =  ((Integer) ind.next()).intValue();
                            indexArray.add(Integer.valueOf(nextdimIndex));  // Inserting index of the subsequents dims
                            // Repeats the first-dimension value before every later tuple except
                            // the first. For [1..2] and [0..1] the result is 1,0,1,1,2,0,2,1,
                            // which is the pairs (1,0), (1,1), (2,0), (2,1).
                            if ((indexCount < nextDimArray.size())&& (indexCount % nextDims.size()) == 0) {
                                indexArray.add(Integer.valueOf(i1));      //Inserting recurrent item of the first dim
                            }
                        }
                    }
                }
            }
        }
        return indexArray;
    }

    /**
     * Array element node creation
     */
    public static AArrayElement createArrayElemNode(AArrayType node,
            ArrayList<Integer> childCoords, int dimensions, int countElems) {
        AArrayElement elem;
        LinkedList<TTkInteger> indexList = new LinkedList<TTkInteger>();
        // Takes the tuple at offset countElems, for example entries 4 and 5 of the list above,
        // giving 2,0. countElems + dimensions must not exceed the list size, or subList throws.
        Iterator index = childCoords.subList(countElems, countElems + dimensions).iterator();
        //Building indexes for the node
        while (index.hasNext()) {
            int index2 = ((Integer) index.next()).intValue();
            indexList.addLast(new TTkInteger(Integer.toString(index2)));
        }
        elem = new AArrayElement(indexList);
        // The new element is linked back to the array type it indexes.
        elem.setArrayElemType(node);
        return elem;
    }
}
