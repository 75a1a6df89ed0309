package com.dravera.ssp.compiler.common.interfaces.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

/**
 * Walks a list of instance templates; each element calls back the method for its kind from
 * acceptWalker.
 */
public interface IInstanceTemplateListWalker<T extends IBaseTemplate> {

	public abstract void traverseInstanceTemplateList(IInstanceTemplateList<T> templateList);

	public abstract void traverseInstanceTemplate(IInstanceTemplate template);

	public abstract void traverseInstanceObject(IInstanceObject instanceObject);
}
