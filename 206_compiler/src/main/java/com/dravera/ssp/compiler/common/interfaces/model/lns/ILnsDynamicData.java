package com.dravera.ssp.compiler.common.interfaces.model.lns;

import com.dravera.ssp.compiler.constants.EBackendTypes;

import java.io.Serializable;

public interface ILnsDynamicData extends Serializable, Cloneable
{
	
	/**
	 * Returns the minimal value of the dynamic element
	 * @return
	 */
	long getRangeMin();

	/**
	 * Returns the maximum value of the dynamic element
	 * @return
	 */
	long getRangeMax();

	/**
	 * Varargs, so callers may pass no backend type, one, or several.
	 */
	int getCalculationDirective(EBackendTypes... backendType);
	/**
	 * Narrowed return type, so callers need no cast from Object.
	 */
	ILnsDynamicData clone();
}
