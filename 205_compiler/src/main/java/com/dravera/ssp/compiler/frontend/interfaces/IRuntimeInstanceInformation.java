/*
 * Exposes what analysing a configuration produced: the instance tree, a source document per task
 * name, global data templates, task variables and the problems found, with isOk summarising the
 * problems.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;

import java.util.ArrayList;
import java.util.Collection;

public interface IRuntimeInstanceInformation {

	IInstanceTree getInstanceTree();

	/**
	 * Looks up one task's document by its name; getTaskDocuments returns the whole collection.
	 */
	ISourceDocument getSourceDocumentForTask(String taskName);

    Collection<ISourceDocument> getTaskDocuments();

    /**
     * @return A list of all global IO-Templates within this compilation-unit
     */
    IInstanceTemplateList<IInstanceTemplate> getGlobalDataTemplates();

    TaskVariableContainer getTaskVariableContainer();

    ArrayList<IProblem> getErrors();

    boolean isOk();


}
