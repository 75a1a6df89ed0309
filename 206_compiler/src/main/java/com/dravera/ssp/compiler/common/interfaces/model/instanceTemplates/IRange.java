package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

/**
 * Bounds of one array dimension, both inclusive.
 */
public interface IRange {

	public long lower();

	public long upper();

	public long size();

	public IRange clone();
}
