package com.dravera.ssp.compiler.frontend.library;

import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.PouLibraryVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * this class fills all lists with need information about pous stored in system libraries. this results are based on walking
 * through the abstract syntax tree, but the visitor how walks around is very slightly different from the real compile visitor.
 * 
 * 
 */
public class PouExtractor {

	private HashMap<String, ISourceDocument> sourceDocuments;
	private List<PrecompiledCodeObject> precompiledCodeObjects;
	private final List<IProblem> errors = new ArrayList<>();
	private final ILibAdapter libAdapter;
	private final Ast ast;

	/**
	 * the creator of the Extractor.
	 * 
	 * @param libAdapter
	 *            the adapter to load libraries.
	 * @param ast
	 *            the abstract syntax tree, which is the object browsed around.
	 */
	public PouExtractor(final ILibAdapter libAdapter, final Ast ast) {
		super();
		this.libAdapter = libAdapter;
		this.ast = ast;
	}

	/**
	 * this method scans trough the ast and analyzes it.
	 * 
	 * @return true, if there is no error, else false.
	 */
	public boolean extract() {
		// Reset first, so that after a failed run both getters return null rather than results
		// from an earlier run.
		sourceDocuments = null;
		precompiledCodeObjects = null;
		final PouLibraryVisitor visitor = new PouLibraryVisitor(libAdapter, ast.getTypeTable(), ast.getPouTable());
		ast.acceptWalker(visitor);
		// Results are kept only when the visitor found no problem at all; any single error
		// discards everything.
		if (!visitor.getErrors().isEmpty()) {
			// The error list is never cleared, so repeated calls accumulate problems from earlier
			// runs.
			errors.addAll(visitor.getErrors());
			return false;
		} else {
			precompiledCodeObjects = visitor.getPrecompiledCodeObjects();
			sourceDocuments = visitor.getSourceDocuments();
			return true;
		}
	}

	/**
	 * the list of all errors.
	 * 
	 * @return the list of errors.
	 */
	public List<IProblem> getErrors() {
		// Returns the internal list itself, so changes by callers affect later calls.
		return errors;
	}

	/**
	 * the losd list of pous.
	 * 
	 * @return the list of pous.
	 */
	public List<PrecompiledCodeObject> getPrecompiledCodeObjects() {
		return precompiledCodeObjects;
	}

	/**
	 * the list of source files
	 * 
	 * @return the list of source files.
	 */
	public HashMap<String, ISourceDocument> getSourceDocuments() {
		return sourceDocuments;
	}

}
