/*
 * Problems gathered while a subclass works on the templates are kept in one list for the life of
 * the visitor, and this class never clears it. traverseInstanceTemplateList hands each template
 * its acceptWalker call; a template reaches the subclass hook through traverseInstanceTemplate.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.List;

/**
 * Visits each template of a template list once, in list order, without following the templates
 * its objects refer to; a subclass works on each template in actOnInstanceTemplateBegin.
 */
public abstract class AInstanceTemplateListFlatVisitor implements IInstanceTemplateListWalker<IInstanceTemplate> {

	private final List<IProblem> errors = new ArrayList<IProblem>();

	@Override
	public void traverseInstanceTemplateList(IInstanceTemplateList<IInstanceTemplate> templateList) {
		for (IInstanceTemplate template : templateList.getElements()) {
			template.acceptWalker(this);
		}
	}

	@Override
	public void traverseInstanceTemplate(IInstanceTemplate template) {
		actOnInstanceTemplateBegin(template);
	}

	/**
	 * The objects are handled with their template.
	 */
	@Override
	public void traverseInstanceObject(IInstanceObject instanceObject) {
	}

	/**
	 * Does nothing by default, so a subclass that does not override it reports no problems.
	 */
	public void actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate) {
	}

	public boolean hasError() {
		// True as soon as one problem is in the list, whether it came from addProblem or was added
		// through getErrors.
		return !errors.isEmpty();
	}

	public List<IProblem> getErrors() {
		// Returns the live list, not a copy, so changes made through it show in hasError.
		return errors;
	}

	/**
	 * Each call adds a new problem; the same text given twice is kept twice.
	 */
	protected void addProblem(EProblemType problemType, String errorText) {
		Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(errorText);
		problem.addTraceLog();
		errors.add(problem);
	}
}
