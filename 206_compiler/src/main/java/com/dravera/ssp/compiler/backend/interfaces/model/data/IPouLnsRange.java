package com.dravera.ssp.compiler.backend.interfaces.model.data;

/**
 * One dimension of an array in a POU's name service data: its lower and upper bound.
 */
public interface IPouLnsRange {

	public long getBegin();

	public long getEnd();
}
