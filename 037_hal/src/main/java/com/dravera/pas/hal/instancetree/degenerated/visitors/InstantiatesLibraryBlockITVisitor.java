package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.LinkedList;

/**
 * Walks an instance tree and stops at the first instance of a library block, as
 * LibraryElementUsageChecker does on the POU use tree. The POU that declares that instance is
 * then the instantiating POU.
 */
public class InstantiatesLibraryBlockITVisitor extends ITVisitor {

	private final ITNodeTypeGetter _typeGetter;
	private final LibraryManager _libManager;
	private final PouNameGetter _nameGetter = new PouNameGetter();
	/** The names of the POUs enclosing the visited node, innermost last. */
	private final LinkedList<String> _pouPath = new LinkedList<String>();
	private String _instantiatingPouName;

	public InstantiatesLibraryBlockITVisitor(AstController astController) {
		_typeGetter = new ITNodeTypeGetter(astController);
		_libManager = astController.getLibManager();
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		String pouName = getPouName(node);
		if (pouName != null && !_pouPath.isEmpty() && _pouPath.getLast() != null
				&& _libManager.isInR2Library(pouName)) {
			_instantiatingPouName = _pouPath.getLast();
			_stopVisiting = true;
		}
		_pouPath.add(pouName == null ? (_pouPath.isEmpty() ? null : _pouPath.getLast()) : pouName);
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		_pouPath.removeLast();
	}

	/** The name of the POU the node stands for: the POU itself or the type of a POU instance. */
	private String getPouName(IITNode node) {
		Node astNode = node.getASTNode();
		if (astNode == null) {
			return null;
		}
		Node pou = null;
		if (astNode instanceof PElem) {
			pou = astNode;
		} else {
			_typeGetter.reset();
			astNode.apply(_typeGetter);
			IType type = _typeGetter.getIType();
			if (type instanceof AFunctionblockPou || type instanceof AProgramPou) {
				pou = (Node) type;
			}
		}
		if (pou == null) {
			return null;
		}
		_nameGetter.reset();
		pou.apply(_nameGetter);
		return _nameGetter.getName();
	}

	/**
	 * @return the POU instantiating the first library block found, or null if none is
	 */
	public String getInstantiatingPOUName() {
		return _instantiatingPouName;
	}

	@Override
	public void reset() {
		super.reset();
		_pouPath.clear();
		_instantiatingPouName = null;
	}
}
