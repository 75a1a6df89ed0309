package com.dravera.ssp.compiler.frontend.model.ast.types;

import java.util.ArrayList;
import java.util.List;

/**
 * The sizes of the dimensions of an array. Elements are counted from 0 in each dimension and laid
 * out row by row, the last dimension varying fastest.
 */
public class ArrayDimensions {

	private final List<Integer> dimensions;

	public ArrayDimensions(List<Integer> dimensions) {
		this.dimensions = new ArrayList<Integer>(dimensions);
	}

	public int getNumberOfDimensions() {
		return dimensions.size();
	}

	public int getDimension(int i) {
		return dimensions.get(i);
	}

	/** The position of an element in the flat layout, from its index in each dimension. */
	public int getIndexFromIndexList(List<Integer> indices) {
		int index = 0;
		for (int i = 0; i < dimensions.size(); i++) {
			index = index * dimensions.get(i) + indices.get(i);
		}
		return index;
	}

	/** The index in each dimension of the element at a position of the flat layout. */
	public List<Integer> getIndexListFromIndex(int index) {
		int[] indices = new int[dimensions.size()];
		for (int i = dimensions.size() - 1; i >= 0; i--) {
			indices[i] = index % dimensions.get(i);
			index /= dimensions.get(i);
		}
		List<Integer> result = new ArrayList<Integer>();
		for (int i : indices) {
			result.add(i);
		}
		return result;
	}
}
