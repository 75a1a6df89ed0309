package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import java.io.Serializable;

/**
 * Common part of the elements of a template: instance objects and initializer objects.
 */
public interface IBaseElement extends Serializable {

	public String getElementName();

	public boolean isLeaf();
}
