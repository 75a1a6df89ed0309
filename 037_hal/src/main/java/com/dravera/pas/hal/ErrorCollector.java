/*
 * Walks a parsed HAL syntax tree depth first and records the errors it finds. Text and graph
 * syntax error nodes become TextError objects, while text nodes that already carry errors add them
 * after their children are visited. Errors are kept in three lazily created collections: lists
 * keyed by node id, a flat list of syntax errors, and error sets keyed by text node. The collector
 * can skip code sections, and clear() empties the collections so that it can be reused.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Collects the errors from the parsed HAL text.
 * Errors from the nodes are collected from nodes of type {@code TextNode}, which is a subclass of {@code Node},
 * and from the syntax error nodes.
 * If visitCodeSection is set to false, code sections are not visited.
 */
public class ErrorCollector extends DepthFirstAdapter {

	/**
	 * Errors keyed by node id, shared by syntax errors and node errors; stays null until the first
	 * error is recorded.
	 */
	private HashMap<String, ArrayList<TextError>> textErrorsById = null;
	/**
	 * Every text and graph syntax error, in visit order; stays null until the first one is found.
	 */
	private ArrayList<TextError> syntaxErrors = null;
	private HashMap<TextNode, HashSet<TextError>> semanticErrors = null;
	/**
	 * When false, code sections and unrecognised code sections are not descended into, so no
	 * errors inside them are collected.
	 */
	private boolean visitCodeSection = true;


	public ErrorCollector() {
	}

	/**
	 * A null argument fails when it is unboxed.
	 */
	public ErrorCollector(Boolean visitCodeSection) {
		this.visitCodeSection = visitCodeSection;
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		// Not calling super skips the whole subtree, not just this node.
		if (this.visitCodeSection) {
			super.caseACodeSection(node);
		}
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		if (this.visitCodeSection) {
			super.caseAUnrecognisedCodeSection(node);
		}
	}

	/**
	 * Only affects sections visited after the call.
	 */
	public void setVisitCodeSection(boolean visitCodeSection) {
		this.visitCodeSection = visitCodeSection;
	}

	/**
	 * Runs after the node's children are visited. Only text nodes with a non-empty error set are
	 * recorded, both by node and under the node's id.
	 */
	@Override
	public void defaultOut(Node node) {
		super.defaultOut(node);
		if ((node instanceof TextNode) != true) {
			return;
		}

		TextNode textNode = (TextNode) node;
		if (textNode.getErrors() != null && !textNode.getErrors().isEmpty()) {
			if (this.semanticErrors == null) {
				this.semanticErrors = new HashMap<TextNode, HashSet<TextError>>();
			}
			this.semanticErrors.put(textNode, textNode.getErrors());
			addNodeErrors(node, textNode);
		}
	}

	/**
	 * Appends all of the node's errors to the list for its id, creating that list on first use.
	 * Nodes that share an id therefore accumulate into one list.
	 */
	private void addNodeErrors(Node node, TextNode textNode) {
		if (this.textErrorsById == null) {
			this.textErrorsById = new HashMap<String, ArrayList<TextError>>();
		}
		if (this.textErrorsById.get(node.getId()) == null) {
			ArrayList<TextError> errors = new ArrayList<>();
			errors.addAll(textNode.getErrors());
			this.textErrorsById.put(node.getId(), errors);
		} else {
			ArrayList<TextError> errors = this.textErrorsById.get(node.getId());
			errors.addAll(textNode.getErrors());
			this.textErrorsById.put(node.getId(), errors);
		}
	}

	/**
	 * Same as addNodeErrors but for one syntax error.
	 */
	private void addError(PSyntaxError node, TextError textError) {
		if (this.textErrorsById == null) {
			this.textErrorsById = new HashMap<String, ArrayList<TextError>>();
		}
		if (this.textErrorsById.get(node.getId()) == null) {
			ArrayList<TextError> errors = new ArrayList<>();
			errors.add(textError);
			this.textErrorsById.put(node.getId(), errors);
		} else {
			ArrayList<TextError> errors = this.textErrorsById.get(node.getId());
			errors.add(textError);
			this.textErrorsById.put(node.getId(), errors);
		}
	}

	/**
	 * Parameters depend on the resolved code: plain SYNTAX_ERROR keeps only the first parameter
	 * token, the insert, delete and malformed codes get one joined string, and any other code gets
	 * none.
	 */
	@Override
	public void caseATextSyntaxError(ATextSyntaxError node) {
		ArrayList<String> params;
		// SYNTAX_ERROR is used when the code text names no ErrorCodes constant; the failure is
		// logged and not rethrown.
		ErrorCodes code = ErrorCodes.SYNTAX_ERROR;
		try {
			code = ErrorCodes.valueOf(node.getCode().getText());
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
		switch (code) {
			case SYNTAX_ERROR: {
				params = new ArrayList<>();
				// Expects at least one parameter token.
				TTkIdentifier param = node.getParams().get(0);
				params.add(param.getText());
				break;
			}
			case SYNTAX_ERROR_INSERT:
			case SYNTAX_ERROR_DELETE:
			case SYNTAX_ERROR_MALFORMED: {
				params = joinParams(node);
				break;
			}
			default: {
				params = new ArrayList<>();
			}
		}
		TextPosition position = Utilities.createTextPositionFromNode(node);
		// The stored code is the one resolved above, including the fallback.
		TextError textError = new TextError(code, params, position);
		// Each error is recorded both under the node id and in the flat syntax error list before
		// the children are visited.
		addError(node, textError);
		if (this.syntaxErrors == null) {
			this.syntaxErrors = new ArrayList<>();
		}
		this.syntaxErrors.add(textError);
		super.caseATextSyntaxError(node);
	}

	/**
	 * Unlike text errors there is no fallback here, so a code text that names no ErrorCodes
	 * constant makes valueOf throw. The error has no parameters and carries the position id text
	 * instead of a text position.
	 */
	@Override
	public void caseAGraphSyntaxError(AGraphSyntaxError node) {
		IdableTextError textError = new IdableTextError(ErrorCodes.valueOf(node.getCode().getText()), null,
				node.getPosId().getText());
		addError(node, textError);
		if (this.syntaxErrors == null) {
			this.syntaxErrors = new ArrayList<>();
		}
		this.syntaxErrors.add(textError);
		super.caseAGraphSyntaxError(node);
	}

	/**
	 * Folds all parameter tokens into a single string in a one-element list, for example a, b, c
	 * gives "a,b,c.". Null parameters give a list holding an empty string.
	 */
	private ArrayList<String> joinParams(ATextSyntaxError errorNode) {
		ArrayList<String> params = new ArrayList<>();
		String param = new String();
		if (errorNode.getParams() != null) {
			for (TTkIdentifier identifier : (LinkedList<TTkIdentifier>) (LinkedList) errorNode.getParams()) {
				param += identifier.getText() + ",";
			}
			// Replaces the trailing comma with a period.
			param = param.substring(0, param.length() - 1) + ".";
		}
		params.add(param);
		return params;
	}

	/**
	 * Returns an empty list for a null id or when nothing has been collected. An id with no entry
	 * yields the non-suppressed errors of all ids, and otherwise only that id's errors are
	 * returned.
	 */
	public List<TextError> getNonSuppressedErrors(String nodeId) {
		if (nodeId == null || this.textErrorsById == null) {
			return new ArrayList<>(0);
		}
		// No errors stored for this id: fall back to all collected errors
		if (this.textErrorsById.get(nodeId) == null) {
			return this.textErrorsById.values().stream().flatMap(e -> e.stream().filter(l -> !l.isSuppressed())).collect(Collectors.toList());
		}
		return this.textErrorsById.get(nodeId).stream().filter(l -> !l.isSuppressed()).collect(Collectors.toList());
	}

	/**
	 * Returns the collector's own map, which is null if no error was ever recorded.
	 */
	public HashMap<String, ArrayList<TextError>> getTextErrors() {
		return this.textErrorsById;
	}

	public ArrayList<TextError> getSyntaxTextErrors() {
		return this.syntaxErrors;
	}

	public HashMap<TextNode, HashSet<TextError>> getSemanticErrors() {
		return this.semanticErrors;
	}

	/**
	 * The collections stay allocated, so after a clear the getters return empty collections rather
	 * than null.
	 */
	public void clear() {
		if (this.textErrorsById != null) {
			this.textErrorsById.clear();
		}
		if (this.syntaxErrors != null) {
			this.syntaxErrors.clear();
		}
		if (this.semanticErrors != null) {
			this.semanticErrors.clear();
		}
	}
}
