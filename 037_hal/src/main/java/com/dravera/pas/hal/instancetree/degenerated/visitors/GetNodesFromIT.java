/*
 * Collects the AST elements of POU instances in an instance tree, using the traversal of
 * ITVisitorPOUInstOnly. Each node that resolves to an element, or whose AST node is an aspect, is
 * named with PouNameGetter, and the element goes into the set only when a name is found.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.HashSet;

public class GetNodesFromIT extends ITVisitorPOUInstOnly{
	
	private AstController _astCtrler = null;
	
	PouNameGetter _nameGetter = new PouNameGetter();
	
	/**
	 * A set, so an element that has several instances is kept once.
	 */
	HashSet<TextNode> _pouNodeSet = new HashSet<TextNode>();
	
	public HashSet<TextNode> getPouNodeSet() {
		return _pouNodeSet;
	}

	public GetNodesFromIT(AstController astCtrler){
		super(astCtrler);
		this._astCtrler = astCtrler;
	}
	
	@Override
	public void inInstTreeNode(IITNode node) {
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		// Children are walked first, so nested elements are added before their enclosing one.
		super.caseInstTreeNode(node);
		if(ITUtils.getElemForITNode(node, _astCtrler) != null || node.getASTNode() instanceof AAspect){
			PElem elem = ITUtils.getElemForITNode(node, _astCtrler);
			// The getter is reused for every node, so its previous name must be cleared.
			_nameGetter.reset();
			elem.apply(_nameGetter);
			if(_nameGetter.getName() != null){
				_pouNodeSet.add(elem);
			}
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
	}
}
