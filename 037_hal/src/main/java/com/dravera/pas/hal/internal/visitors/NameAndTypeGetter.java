package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

/**
 * Reads the name and the declared type of the declaration it is applied to: a variable, an
 * external variable, or an element of a structure or array. Only the node it is applied to
 * counts, as in ITDefaultTypeDisplayer.
 */
public class NameAndTypeGetter extends DepthFirstAdapter {

	private Node _visitedNode;
	private String _name;
	private String _type;
	private IType _iType;

	@Override
	public void defaultIn(Node node) {
		if (_visitedNode != null) {
			return;
		}
		_visitedNode = node;
		if (node instanceof PVariable && !((PVariable) node).getVarNames().isEmpty()) {
			_name = ((PVariable) node).getVarNames().get(0).getText();
		} else if (node instanceof PExternalVariable && ((PExternalVariable) node).getName() != null) {
			_name = ((PExternalVariable) node).getName().getText();
		}
		IAstController astController = node.getAstControllerFor();
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
		node.apply(typeGetter);
		_iType = typeGetter.getIType();
		if (_iType != null) {
			PrintableTypeNameGetter printable = new PrintableTypeNameGetter(astController);
			_iType.recogniseType(printable);
			_type = printable.getPrintableTypeName() != null ? printable.getPrintableTypeName() : _iType.getTypeName();
		}
	}

	/** The declared name, null for a node that declares none. */
	public String getName() {
		return _name;
	}

	/** The printable name of the declared type, e.g. "ARRAY [0..3] OF INT". */
	public String getType() {
		return _type;
	}

	/** The declared type, null when the node has none. */
	public IType getIType() {
		return _iType;
	}
}
