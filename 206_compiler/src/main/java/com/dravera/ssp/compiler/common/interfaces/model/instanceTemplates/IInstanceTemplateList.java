/*
 * Declares a named collection of templates of element type T. Templates can be looked up by name,
 * merged in from another list, replaced and cleared. Two acceptWalker overloads serve the two
 * walker interfaces. FrontendOutputs uses getListType to pick the heap, stack or initializer list
 * out of the frontend outputs.
 */
package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.Collection;

/**
 * A list of templates, looked up by name; carries the problems found while it was built.
 */
public interface IInstanceTemplateList<T extends IBaseTemplate> extends IFrontendOutput {

	public T getInstanceTemplateByName(String templateName);

	/**
	 * The wildcard ? extends T lets a list whose element type is a subtype of T be merged into
	 * this one.
	 */
	public void mergeWithList(IInstanceTemplateList<? extends T> anotherList);

	public T updateTemplate(T instanceTemplate);

	public void clear();

	public boolean isEmpty();

	public Collection<T> getElements();

	public void acceptWalker(ILnsInstanceTemplateWalker<T> walker);

	public void acceptWalker(IInstanceTemplateListWalker<T> walker);

	public ETemplateListType getListType();
}
