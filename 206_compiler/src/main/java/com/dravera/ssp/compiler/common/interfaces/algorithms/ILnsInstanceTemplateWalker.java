/*
 * Declares one traversal method for each kind of node a template list can hold. Unlike
 * IInstanceTemplateListWalker, it also covers initializer templates and initializer objects. It is
 * generic in the list's element type T.
 */
package com.dravera.ssp.compiler.common.interfaces.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * Walks a list of instance or initializer templates; each element calls back the method for its
 * kind from acceptWalker.
 */
public interface ILnsInstanceTemplateWalker<T extends IBaseTemplate> {

	/**
	 * The entry point for a whole list; the walker's T must match the list's T for
	 * IInstanceTemplateList.acceptWalker to accept it.
	 */
	public abstract void traverseTemplateList(IInstanceTemplateList<T> templateList);

	public abstract void traverseInstanceTemplate(IInstanceTemplate template);

	/**
	 * The initializer counterpart of traverseInstanceTemplate; it exists only in this walker
	 * interface.
	 */
	public abstract void traverseInitializerTemplate(IInitializerTemplate template);

	public abstract void traverseInstanceObject(IInstanceObject instanceObject);

	public abstract void traverseInitializerObject(IInitializerObject initializerObject);
}
