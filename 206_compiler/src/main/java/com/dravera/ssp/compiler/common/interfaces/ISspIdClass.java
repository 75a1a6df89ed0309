package com.dravera.ssp.compiler.common.interfaces;

/**
 * An element whose SSP id is computed from the chain of its parents: each contributes the names
 * of its instance type.
 */
public interface ISspIdClass {

	public abstract ISspIdType getInstanceType();
}
