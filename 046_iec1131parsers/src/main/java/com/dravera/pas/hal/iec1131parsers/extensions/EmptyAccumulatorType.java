/*
 * Accumulator type info holding no types: lookups report nothing and removal is a no-op. Adding a
 * non-null type yields a SingleAccumulatorType, and each getTypeList call returns a fresh empty
 * set.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.HashSet;
import java.util.Set;

class EmptyAccumulatorType extends AccumulatorTypeInfo {

	public Set<IType> getTypeList() {
		HashSet<IType> theSet = new HashSet<IType>();
		return theSet;
	}
	
	public int getTypeCount() {
		return 0;
	}
	
	public boolean containsType(IType type) {
		return false;
	}
	
	public IType getType() {
		return null;
	}

	public AccumulatorTypeInfo addType(IType type) {
		if(type != null) {
			return new SingleAccumulatorType(type);
		}
		else
			return this;
	}
	
	public AccumulatorTypeInfo removeType(IType type) {
		return this;
	}
	
}
