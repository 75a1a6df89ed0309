package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Walks an instance tree and collects the instances of certified POUs, each with the POUs that
 * instantiate it. Instances inside a certified POU are not visited.
 */
public class ITVisitorCertifiedPOUCollector extends ITVisitor {

	private final ITNodeTypeGetter _typeGetter;
	private final HashMap<PElem, Boolean> _certifiedPOUs;
	/** The POUs enclosing the visited node, innermost last. */
	private final LinkedList<PElem> _pouPath = new LinkedList<PElem>();
	private HashMap<PElem, HashSet<PElem>> _found;

	/**
	 * @param astController the controller of the tree's project
	 * @param certifiedPOUs the certified POUs of the project (value true)
	 */
	public ITVisitorCertifiedPOUCollector(AstController astController, HashMap<PElem, Boolean> certifiedPOUs) {
		_typeGetter = new ITNodeTypeGetter(astController);
		_certifiedPOUs = certifiedPOUs;
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		PElem pou = getPou(node);
		if (pou != null && !_pouPath.isEmpty() && Boolean.TRUE.equals(_certifiedPOUs.get(pou))) {
			if (_found == null) {
				_found = new HashMap<PElem, HashSet<PElem>>();
			}
			HashSet<PElem> instantiating = _found.get(pou);
			if (instantiating == null) {
				instantiating = new HashSet<PElem>();
				_found.put(pou, instantiating);
			}
			instantiating.add(_pouPath.getLast());
			return;
		}
		_pouPath.add(pou == null ? (_pouPath.isEmpty() ? null : _pouPath.getLast()) : pou);
		super.caseInstTreeNode(node);
		_pouPath.removeLast();
	}

	/** The element of the POU the node stands for: the POU itself or the type of a POU instance. */
	private PElem getPou(IITNode node) {
		Node astNode = node.getASTNode();
		if (astNode == null) {
			return null;
		}
		if (astNode instanceof PElem) {
			return (PElem) astNode;
		}
		_typeGetter.reset();
		astNode.apply(_typeGetter);
		IType type = _typeGetter.getIType();
		if (type instanceof AFunctionblockPou || type instanceof AProgramPou) {
			Node elem = (Node) type;
			while (elem != null && !(elem instanceof PElem)) {
				elem = elem.parent();
			}
			return (PElem) elem;
		}
		return null;
	}

	/**
	 * @return each certified POU instantiated in the tree with the POUs instantiating it, or null
	 *         when the tree instantiates none
	 */
	public HashMap<PElem, HashSet<PElem>> getCertifiedPOUs() {
		return _found;
	}

	@Override
	public void reset() {
		super.reset();
		_pouPath.clear();
		_found = null;
	}
}
