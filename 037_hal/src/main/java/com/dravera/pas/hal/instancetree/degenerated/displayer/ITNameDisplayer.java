/*
 * Names one instance tree node from the first AST node a traversal enters. defaultIn records that
 * node, maps it to its identifier token through getNameToken and turns the token into text. A POU
 * or function element without such a token is named instead by running PouNameGetter over it. The
 * result stays in _name until reset, so each reuse needs reset before the next apply.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStringType;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Default name of an instance tree node, read from its AST node: a variable's first name, an
 * external variable's name, a POU's name, or the name a type or structure element is declared
 * with. Only the node the displayer is applied to counts. Call reset before reusing it.
 */
public class ITNameDisplayer extends DepthFirstAdapter implements IITNameDisplayer {

	/**
	 * Set by the first defaultIn call; while it is non-null, later calls for the child nodes of
	 * the traversal change nothing.
	 */
	private Node _visitedNode = null;

	private String _name = null;

	/**
	 * Without this, a reused displayer ignores every new node and keeps returning the first node's
	 * name.
	 */
	public void reset() {
		_visitedNode = null;
		_name = null;
	}

	@Override
	public void defaultIn(Node node) {
		// Returning here keeps the name of the node apply was called on, not one of its children.
		if (_visitedNode != null) {
			return;
		}
		_visitedNode = node;
		// the project's source root is "root", as CallTreeNodeNameGetter and 078's ITPITreeBuilder name it
		_name = node instanceof AAspect ? "root" : getText(getNameToken(node)); //$NON-NLS-1$
		// Runs only when no name was found from a token, so a token name always takes precedence
		// over PouNameGetter.
		if (_name == null && (node instanceof PPou || node instanceof AFunctionElem)) {
			final PouNameGetter png = new PouNameGetter();
			node.apply(png);
			_name = png.getName();
		}
	}

	private static TTkIdentifier getNameToken(Node node) {
		if (node instanceof PVariable) {
			// For a declaration such as "a, b : INT" only the first name, "a", is used; a null or
			// empty name list gives null.
			return ((PVariable) node).getVarNames() != null && !((PVariable) node).getVarNames().isEmpty()
					? ((PVariable) node).getVarNames().getFirst() : null;
		}
		if (node instanceof PExternalVariable) {
			return ((PExternalVariable) node).getName();
		}
		// Structure element declarations keep their name on a nested type node, so each of these
		// branches recurses with that node, which the type branches below can read.
		if (node instanceof ASimpleStructElementDeclaration) {
			return getNameToken(((ASimpleStructElementDeclaration) node).getSimpleType());
		}
		if (node instanceof AArrayStructElementDeclaration) {
			return getNameToken(((AArrayStructElementDeclaration) node).getArrayType());
		}
		if (node instanceof AEnumStructElementDeclaration) {
			return getNameToken(((AEnumStructElementDeclaration) node).getEnumeratedType());
		}
		if (node instanceof AStringStructElementDeclaration) {
			return getNameToken(((AStringStructElementDeclaration) node).getStringType());
		}
		if (node instanceof ASubrangeStructElementDeclaration) {
			return getNameToken(((ASubrangeStructElementDeclaration) node).getSubrangeType());
		}
		if (node instanceof AUserTypeStructElementDeclaration) {
			return getNameToken(((AUserTypeStructElementDeclaration) node).getUserType());
		}
		if (node instanceof PPou) {
			return ((PPou) node).getName();
		}
		if (node instanceof PSimpleType) {
			return ((PSimpleType) node).getName();
		}
		if (node instanceof PArrayType) {
			return ((PArrayType) node).getName();
		}
		if (node instanceof PEnumeratedType) {
			return ((PEnumeratedType) node).getName();
		}
		if (node instanceof PStringType) {
			return ((PStringType) node).getName();
		}
		if (node instanceof PStructureType) {
			return ((PStructureType) node).getName();
		}
		if (node instanceof PSubrangeType) {
			return ((PSubrangeType) node).getName();
		}
		if (node instanceof PUserType) {
			return ((PUserType) node).getName();
		}
		// Any other node kind has no name token; defaultIn then leaves _name null unless the POU
		// fallback applies.
		return null;
	}

	/**
	 * Passes a missing token through as null instead of failing.
	 */
	private static String getText(TTkIdentifier token) {
		return token != null ? token.getText() : null;
	}

	@Override
	public String getName() {
		return _name;
	}
}
