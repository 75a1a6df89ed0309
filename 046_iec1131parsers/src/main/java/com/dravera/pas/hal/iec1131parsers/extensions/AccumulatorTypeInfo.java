/*
 * Abstract set of the types an accumulator may hold. addType and removeType return the resulting
 * object, which may be a different instance, so callers keep that result.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.Set;

public abstract class AccumulatorTypeInfo {
	
	public abstract Set<IType> getTypeList();
	public abstract IType getType();
	public abstract AccumulatorTypeInfo addType(IType type);
	public abstract AccumulatorTypeInfo removeType(IType type);
	public abstract int getTypeCount();
	public abstract boolean containsType(IType type);
}
