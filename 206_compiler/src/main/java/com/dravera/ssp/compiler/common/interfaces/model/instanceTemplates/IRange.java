package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import java.io.Serializable;

/**
 * Bounds of one array dimension, both inclusive.
 */
public interface IRange extends Serializable {

	public long lower();

	public long upper();

	public long size();

	public IRange clone();
}
