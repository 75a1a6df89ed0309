package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.Ast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Builds the syntax tree from the source documents.
 */
public interface IAstGenerator {

	/** The library documents found while building: source documents and precompiled objects' declarations. */
	HashMap<String, ISourceDocument> getLibraryDocuments();

	/** The documents to parse. */
	LinkedList<ISourceDocument> getSourceDocumentList();

	/** The syntax tree built. */
	Ast getAst();

	/** The problems found while building. */
	ArrayList<IProblem> getErrors();
}
