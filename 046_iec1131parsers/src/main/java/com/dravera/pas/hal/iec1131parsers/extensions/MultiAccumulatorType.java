package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.HashSet;
import java.util.Set;

/**
 * Accumulator that may hold two or more types.
 */
class MultiAccumulatorType extends AccumulatorTypeInfo {

	/**
	 * If both arguments are equal, the set holds only one entry.
	 */
	public MultiAccumulatorType(IType pType1,IType pType2) {
		types.add(pType1);
		types.add(pType2);
	}

	Set<IType> types = new HashSet<IType>();
	
	
	@Override
	public Set<IType> getTypeList() {
		return types;
	}

	@Override
	public int getTypeCount() {
		return types.size();
	}

	@Override
	public boolean containsType(IType pType) {
		return types.contains(pType);
	}

	@Override
	public IType getType() {
		/* TODO This needs to resolve into a ErrorType. 
		 * AccumulatorType is held in the Execution Flow info.  If it is not set, or has more than one 
		 * set, then that is detectable.. */
		if (types.size() != 1) {
			throw new RuntimeException("AccumulatorTypeInfo.getType should only be called when there is exactly one type.");
		}
		if (types.size() < 2) {
			throw new RuntimeException("MultiAccumulatorType should not be used when SingleAccumulatorType or EmptyAccumulatorType will do.");
		}
		return types.iterator().next();
	}

	@Override
	public AccumulatorTypeInfo addType(IType pType) {
		// Grows the set in place and keeps this object.
		types.add(pType);
		return this;
	}

	/**
	 * Dropping below two types collapses this to a SingleAccumulatorType of the one that remains.
	 */
	@Override
	public AccumulatorTypeInfo removeType(IType pType) {
		types.remove(pType);
		if (types.size() < 2) {
			return new SingleAccumulatorType(types.iterator().next());
		} else {
			return this;
		}
	}

}
