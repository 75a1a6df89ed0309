/*
 * Walks an instance tree and, at each node, runs a depth-first pass over that node's syntax tree
 * to gather the type ids of user-defined variables and external variables. The ids collect in one
 * HashSet owned by the collector, so duplicates collapse and results from every visited node add
 * up until the caller reads getIncludedTypeIDs.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.HashSet;

/**
 * A Visitor for the {@link IITNode}s of an instance tree. It collects the ids
 * of the user defined types of all variables, except function blocks and
 * library elements.
 */
public class IncludedTypeIDsCollector extends ITVisitor {

	/**
	 * Its AST root is what decides whether a type counts as a library element.
	 */
	AstController _astCntrl;
	/**
	 * Filled across every visited node and handed out directly by getIncludedTypeIDs.
	 */
	private HashSet<String> _typeIDSet;

	public IncludedTypeIDsCollector(AstController astCntrl){
		_astCntrl = astCntrl;
		_typeIDSet = new HashSet<String>();
	}

	@Override
	public void caseInstTreeNode(IITNode node){
		// The base visitor's handling of the node is kept, and then the node's AST is scanned.
		super.caseInstTreeNode(node);
		node.getASTNode().apply(new DepthFirstAdapter(){
			@Override
			public void caseAUserDefinedVariable(
					AUserDefinedVariable node) {
				TextNode varnode = node.getType().getNode();

				// A type id is kept only if the type is neither a function block POU nor a library
				// element; for example, a variable typed by a function block adds nothing.
				if (!((varnode instanceof AFunctionblockPou)) && !Utilities.isLibraryElement(varnode, _astCntrl.getAstRoot())){
					getIncludedTypeIDs().add(varnode.getId());
				}

			}

			// External variables go through the same filter as ordinary ones.
			public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
			{
				TextNode varnode = node.getType().getNode();

				if (!((varnode instanceof AFunctionblockPou)) && !Utilities.isLibraryElement(varnode, _astCntrl.getAstRoot())){
					getIncludedTypeIDs().add(varnode.getId());
				}



			}
		});

	};
	public HashSet<String> getIncludedTypeIDs() {
		return _typeIDSet;
	}
}
