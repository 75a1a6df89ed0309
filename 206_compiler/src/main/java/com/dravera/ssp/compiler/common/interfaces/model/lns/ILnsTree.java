package com.dravera.ssp.compiler.common.interfaces.model.lns;

import java.io.Serializable;

/**
 * The namespace tree of a resource.
 */
public interface ILnsTree extends Serializable {

	public abstract ILnsNode getRootNode();
}
