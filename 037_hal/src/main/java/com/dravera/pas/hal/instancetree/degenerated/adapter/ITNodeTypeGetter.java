package com.dravera.pas.hal.instancetree.degenerated.adapter;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Visitor for the AST node of an instance tree node. Applied to that node, it reports the type
 * the node is declared with (getIType) and what that type resolves to through its user type
 * aliases (getElementaryIType, getNonElementaryType, getAggregateType). Only the node the visitor
 * is applied to counts; the nodes below it are passed over. Call reset before reusing it.
 */
public class ITNodeTypeGetter extends DepthFirstAdapter {

	private final UserDefinedResolver _udr;

	private Node _visitedNode = null;

	private IType _iType = null;

	public ITNodeTypeGetter(IAstController astController) {
		_udr = new UserDefinedResolver(astController);
	}

	public void reset() {
		_visitedNode = null;
		_iType = null;
		_udr.resetValues();
	}

	@Override
	public void defaultIn(Node node) {
		if (_visitedNode != null) {
			return;
		}
		_visitedNode = node;
		_iType = getDeclaredType(node);
		if (_iType != null) {
			_iType.recogniseType(_udr);
		}
	}

	/**
	 * The type an instance tree node's AST node is declared with: a variable's type, a structure
	 * element's type, an array element's element type, or the node itself when it is a type or POU.
	 */
	public static IType getDeclaredType(Node node) {
		if (node instanceof PVariable) {
			return ((PVariable) node).getType();
		}
		if (node instanceof PExternalVariable) {
			return ((PExternalVariable) node).getType();
		}
		if (node instanceof PArrayElement) {
			return ((PArrayElement) node).getArrayElemType() != null
					? ((PArrayElement) node).getArrayElemType().getType() : null;
		}
		if (node instanceof ASimpleStructElementDeclaration) {
			return ((ASimpleStructElementDeclaration) node).getSimpleType();
		}
		if (node instanceof AArrayStructElementDeclaration) {
			return asType(((AArrayStructElementDeclaration) node).getArrayType());
		}
		if (node instanceof AEnumStructElementDeclaration) {
			return asType(((AEnumStructElementDeclaration) node).getEnumeratedType());
		}
		if (node instanceof AStringStructElementDeclaration) {
			return asType(((AStringStructElementDeclaration) node).getStringType());
		}
		if (node instanceof ASubrangeStructElementDeclaration) {
			return asType(((ASubrangeStructElementDeclaration) node).getSubrangeType());
		}
		if (node instanceof AUserTypeStructElementDeclaration) {
			return asType(((AUserTypeStructElementDeclaration) node).getUserType());
		}
		return asType(node);
	}

	private static IType asType(Object node) {
		return node instanceof IType ? (IType) node : null;
	}

	/** The declared type of the visited node, null when it has none. */
	public IType getIType() {
		return _iType;
	}

	public IType getElementaryIType() {
		return _udr.getElementaryIType();
	}

	public IType getNonElementaryType() {
		return _udr.getNonElementaryType();
	}

	public IType getAggregateType() {
		return _udr.getAggregateType();
	}

	public CompositeTypeConstants getAggregateTypeName() {
		return _udr.getAggregateTypeName();
	}
}
