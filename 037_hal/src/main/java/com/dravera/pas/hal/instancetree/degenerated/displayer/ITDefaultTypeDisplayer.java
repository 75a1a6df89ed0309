package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

/**
 * Default data type text of an instance tree node: the printable name of the type its AST node is
 * declared with, such as "INT", a structure's name or "ARRAY [1..3] OF BOOL". Only the node the
 * displayer is applied to counts. Call reset before reusing it.
 */
public class ITDefaultTypeDisplayer extends DepthFirstAdapter implements IITTypeDisplayer {

	private Node _visitedNode = null;

	private String _name = null;

	public void reset() {
		_visitedNode = null;
		_name = null;
	}

	@Override
	public void defaultIn(Node node) {
		if (_visitedNode != null) {
			return;
		}
		_visitedNode = node;
		if (node instanceof AAspect) {
			// the project's source root, parent of the global variables, is typed as it is named
			_name = "root"; //$NON-NLS-1$
			return;
		}
		final ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(node.getAstControllerFor());
		node.apply(typeGetter);
		// a structure element of a simple or string type is shown by the elementary type it stands for
		final IType type = node instanceof ASimpleStructElementDeclaration || node instanceof AStringStructElementDeclaration
				? typeGetter.getElementaryIType() : typeGetter.getIType();
		if (type != null) {
			final PrintableTypeNameGetter printable = new PrintableTypeNameGetter(node.getAstControllerFor());
			type.recogniseType(printable);
			_name = printable.getPrintableTypeName() != null ? printable.getPrintableTypeName() : type.getTypeName();
		} else if (node instanceof AUserDefinedVariable) {
			// a variable of a type no source declares (renamed or deleted in the type editor) is typed
			// by the name it is declared with, as ITArrayTypeDisplayer shows a user type's name
			_name = ((AUserDefinedVariable) node).getUserType().getName().getText();
		}
	}

	@Override
	public String getName() {
		return _name;
	}
}
