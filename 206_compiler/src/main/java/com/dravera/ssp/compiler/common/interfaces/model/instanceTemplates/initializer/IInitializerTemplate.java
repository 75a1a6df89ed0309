/*
 * Declares name lookup and ordered access for the initializer objects of a template, and a way to
 * reorder them by a list of names.
 */
package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;

import java.util.List;

/**
 * Template of the initial values of an instance template.
 */
public interface IInitializerTemplate extends IBaseTemplate {

	public IInitializerObject getInitializerObjectByName(String name);

	public List<IInitializerObject> getInitializerObjects();

	public boolean sortByList(List<String> initializerObjectOrder);
}
