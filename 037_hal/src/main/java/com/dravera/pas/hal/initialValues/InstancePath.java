/*
 * Holds an ordered path of string elements in which an element whose first character is a digit
 * acts as an array index. Callers push, pop, replace or increment the last element, and
 * getCurrentDimension reports how many index elements trail the path. Each method that reads or
 * writes the last element throws on an empty path.
 */
package com.dravera.pas.hal.initialValues;

import java.util.ArrayList;
import java.util.List;

class InstancePath {
	
	private final List<String> elements = new ArrayList<String>();
		
	private int lastIndex() {
		return elements.size() - 1;
	}
	
	/**
	 * Counts trailing digit-led elements on a copy so the path itself is left untouched. For
	 * example, [a, 3, 1] gives 2 and [a, 3, b] gives 0.
	 */
	public int getCurrentDimension() {
		int currDim = 0;
		List<String> copy = getInstancePathCopy();
		while( !copy.isEmpty() && Character.isDigit(copy.get(copy.size()-1).charAt(0))  ) {
			currDim++;
			copy.remove(copy.size()-1);
		}
		return currDim;
	}
	
	public void addElement(String element) {
		elements.add(element);
	}
	
	public void removeLastElement() {
		elements.remove(lastIndex());
	}
	
	public void setLastElement(String newElement) {
		elements.set(lastIndex(), newElement);
	}
	
	public boolean isLastElementADigit() {
		return Character.isDigit(elements.get(lastIndex()).charAt(0));
	}
	
	public boolean isEmpty() {
		return elements.isEmpty();
	}
	
	public int getLastElementAsDigit() {
		return Integer.parseInt(elements.get(lastIndex()));
	}
	
	/**
	 * Parses, adds one and writes the result back, so "7" becomes "8". A last element that is not
	 * a plain integer makes parseInt throw.
	 */
	public void incrementLastElement() {
		elements.set(lastIndex(), (Integer.valueOf(getLastElementAsDigit() + 1)).toString() );
	}
	
	public List<String> getInstancePathCopy() {
		return new ArrayList<String>(elements);
	}
	
	@Override
	public String toString() {
		return elements.toString();
	}

}
