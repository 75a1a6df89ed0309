package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

/**
 * Common part of the elements of a template: instance objects and initializer objects.
 */
public interface IBaseElement {

	public String getElementName();

	public boolean isLeaf();
}
