/*
 * Turns the AST's type table into a heap template list. Before calling generateInstanceTemplates,
 * setAst must be called. When the source templates are not empty, they are first written into the
 * AST type table. A TemplateBuilder then walks that table into a fresh list, and the source
 * templates are subtracted again. Problems found on the AST are then appended. A failure while
 * filling the type table is raised as InternalCompilerException and caught, so the caller always
 * receives a list, with any errors attached to it instead of thrown.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.TemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.templates.TypeTableGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class InstanceTemplateGenerator {

	private static final Logger logger = Logger.getLogger(InstanceTemplateGenerator.class);

	// -------------------------------------------------------------------------
	// member
	// -------------------------------------------------------------------------
	private TemplateList<IInstanceTemplate> templates;
	/**
	 * The constructor leaves this null; setAst must supply it before generateInstanceTemplates,
	 * which dereferences it.
	 */
	private Ast ast;
	/**
	 * Holds the TypeTableGenerator errors only until the exception is caught, where they are moved
	 * onto the template list.
	 */
	private List<IProblem> errors;

	// -------------------------------------------------------------------------
	// con-/destructor
	// -------------------------------------------------------------------------
	public InstanceTemplateGenerator() {
		// Each generateInstanceTemplates call replaces this list, so results from an earlier call
		// stay with whoever holds them.
		templates = null;
		ast = null;
		errors = new ArrayList<IProblem>();
	}

	/**
	 * generates the type templates of the AST
	 * 
	 * @param templateSources
	 *            templates used to fill the type table; they are removed
	 *            from the result again
	 * @return template-list
	 */
	public TemplateList<IInstanceTemplate> generateInstanceTemplates(IInstanceTemplateList<IInstanceTemplate> templateSources) {
		try {
			initTemplateList();
			errors = new ArrayList<IProblem>();
			// An empty source list skips filling the type table, and the builder then sees only
			// what the AST already contains.
			if (!templateSources.isEmpty()){
				generateTypeTable(templateSources);
			}
			// On builder errors the list is returned early, without subtracting the sources or
			// collecting AST problems.
			if (!buildTypeTemplates()){
				// due to errors
				return this.templates;
			}
			// remove the source templates from the result
			this.templates.subtract(templateSources);
			// extract errors so far
			ProblemExtractionVisitor pev = new ProblemExtractionVisitor();
			// The visitor collects problems attached anywhere in the AST, and each one is added to
			// the result list as an error.
			ast.acceptWalker(pev);
			for (IProblem err : pev.getAllErrors()) {
				this.templates.addError(err);
			}
		} catch (InternalCompilerException err) {
			// These are the detailed generator errors; the internal-error problem added after them
			// carries the exception message.
			if (!errors.isEmpty()) {
				this.templates.addErrors(errors);
			}
			Problem e = new Problem();
			e.setErrorText(err.getMessage());
			e.setProblemType(EProblemType.INTERNAL_ERROR);
			this.templates.addError(e);
		}
		return this.templates;
	}

	// -------------------------------------------------------------------------
	// private functions
	// -------------------------------------------------------------------------

	private boolean buildTypeTemplates() {
		// A null type table produces no templates, and the method still returns true.
		if (ast.getTypeTable() != null) {
			TemplateBuilder templateBuilder = new TemplateBuilder();
			templateBuilder.setTemplateList(this.templates);
			ast.getTypeTable().acceptWalker(templateBuilder);
			if (templateBuilder.hasError()) {
				this.templates.addErrors(templateBuilder.getErrors());
				return false;
			}
		}
		if (logger.isDebugEnabled()){
			for (IInstanceTemplate iInstanceTemplate : this.templates.getElements()) {
				logger.debug("Type-Template");
				logger.debug(iInstanceTemplate.toString());
			}
		}
		return true;
	}

	private void initTemplateList() {
		this.templates = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
	}

	private void generateTypeTable(IInstanceTemplateList<IInstanceTemplate> templateSources) {
		if(templateSources != null) {
			TypeTableGenerator generator = new TypeTableGenerator();
			generator.setTypeTable(this.ast.getTypeTable());
			templateSources.acceptWalker(generator);
			if (generator.hasError()) {
				this.errors.addAll(generator.getErrors());
				// Thrown after the errors are saved, so the catch in generateInstanceTemplates can
				// store them together with an internal-error problem.
				throw new InternalCompilerException("Unable to generate Type Table");
			}
		}
	}

	// -------------------------------------------------------------------------
	// setter
	// -------------------------------------------------------------------------
	public void setAst(Ast ast) {
		this.ast = ast;
	}

}
