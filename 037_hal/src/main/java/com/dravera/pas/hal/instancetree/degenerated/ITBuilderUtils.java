/*
 * Helpers that turn array subranges into a flat list of index tuples and create AST array-element
 * nodes from slices of that list.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ITBuilderUtils {
	
	/**
	 * Expands the subranges recursively into consecutive tuples, one per element in row-major
	 * order. For [1..2][0..1], the inner range gives [0, 1], and the result is [1,0, 1,1, 2,0,
	 * 2,1]. A null input gives null and an empty input gives an empty list.
	 */
	public static ArrayList<Integer> expandArrayIndexFrom(ArrayList<SubRange> arrayIndex) {
		
		if (arrayIndex == null) {
			return null;
		}

		ArrayList<Integer> newArrayIndex = new ArrayList<Integer>(arrayIndex.size());

		if (arrayIndex.size() == 0) {
			return newArrayIndex;
		}
		
		int actHighestDim_max = arrayIndex.get(0).getUpper().intValue();
		ArrayList<SubRange> remainingArrayIndex = new ArrayList<SubRange>(arrayIndex);
		remainingArrayIndex.remove(0);
		ArrayList<Integer> lowerArrayIndex = expandArrayIndexFrom(remainingArrayIndex);
		
		for (int i = arrayIndex.get(0).getLower().intValue(); i <= actHighestDim_max; i++) {

			newArrayIndex.add(Integer.valueOf(i));
			
			if(lowerArrayIndex == null){
				continue;
			}

			int count = 1;
			for (Integer curr : lowerArrayIndex) {
				newArrayIndex.add(curr.intValue());
				if(count < lowerArrayIndex.size()){
					if (count % remainingArrayIndex.size() == 0) {
						newArrayIndex.add(i);
					}
				}
				count++;
			}
		}
		return newArrayIndex;
	}
	
	/**
	 * Copies dimension values starting at firstElem; from the list above, dimension 2 and
	 * firstElem 2 give [1, 1]. A slice past the end throws.
	 */
	public static List<Integer> getArrayIndices( ArrayList<Integer> indices, int dimension, int firstElem ) {
		
		List<Integer> flippedIndices = new LinkedList<Integer>();
		
		for (Integer curr : indices.subList(firstElem, firstElem + dimension)) {
			flippedIndices.add(curr.intValue());
		}
		
		return flippedIndices;
	}

	/**
	 * Creates the array element node for the index tuple that starts at countElems in the flat
	 * list from expandArrayIndexFrom, and links it to the array type.
	 */
	public static AArrayElement createArrayElemNode(AArrayType node,
			ArrayList<Integer> childCoords, int dimensions, int countElems) {
		final LinkedList<TTkInteger> indexList = new LinkedList<TTkInteger>();
		// With the list [1,0,1,1,2,0,2,1], two dimensions and countElems 4, this creates tokens
		// "2" and "0".
		for (final Integer index : childCoords.subList(countElems, countElems + dimensions)) {
			indexList.addLast(new TTkInteger(Integer.toString(index.intValue())));
		}
		final AArrayElement elem = new AArrayElement(indexList);
		elem.setArrayElemType(node);
		return elem;
	}
}
