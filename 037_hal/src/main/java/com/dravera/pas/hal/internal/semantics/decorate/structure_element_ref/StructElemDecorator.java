package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITNodeAnalysisAdapter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinder;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Set the pointer to the refering type in the structure element AST nodes
 */
public class StructElemDecorator extends DepthFirstAdapter {
	private AstController _astController;
	private AStructureType _stype;
	/** Keeps track of the structure's current depth. Follows the IT's structure. */
	private Deque<String> _instancePathStack = new ArrayDeque<String>();

	/**
	 * Element name recorded in the in-callback. It is pushed only after the next element reference
	 * has built its path, so that reference's own path does not contain it twice.
	 */
	private String _nextNestingLevel = null;
	
	/**
	 * @param astController
	 *            the AST controller
	 * @param stype
	 *            the structure type whose elements are decorated
	 */
	public StructElemDecorator(AstController astController, AStructureType stype) {
		_astController = astController;
		_stype = stype;
		// The type name is the root of every path. Example: element b nested in element a of type
		// T gets the path "T.a.b".
		_instancePathStack.add(_stype.getTypeName());
	}
	
	/**
	 * Remember the nesting level that is pushed onto the stack for this structure level.
	 */
	@Override
	public void inAStructElemInit(AStructElemInit node) {
		super.inAStructElemInit(node);
		// Node beschreibt eine Verschachtelung
		if (node.getElement() != null) {
			_nextNestingLevel = node.getElement().getName().getText();
		}
	}

	@Override
	public void inAArrayStructElemInit(AArrayStructElemInit node) {
		super.inAArrayStructElemInit(node);
		// Node beschreibt eine Verschachtelung
		if (node.getElement() != null) {
			_nextNestingLevel = node.getElement().getName().getText();
		}
	}
	
	
	/**
	 * at end of each structure level remove last element
	 */
	@Override
	public void outAStructElemInit(AStructElemInit node) {
		super.outAStructElemInit(node);
		// Pops the entry pushed for this level's element. Every out-callback removes one entry, so
		// the push and the pop must stay paired.
		_instancePathStack.removeLast();
	}

	@Override
	public void outAArrayStructElemInit(AArrayStructElemInit node) {
		super.outAArrayStructElemInit(node);
		_instancePathStack.removeLast();
	}
	
	/**
	 * Add this structure elements type to the AST Node
	 */
	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		super.caseAStructElemRef(node);
		// 1. Create instance Tree from stype
		ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(_astController, true);
		_stype.apply(itBuilder);
		IITNode tree = itBuilder.getIT();
		if (tree != null) {
			// 2. Build current instance path
			String stackReference = buildInstancePathFromStack(_instancePathStack, node.getName().getText());
			// 3. Use this instance path to find the corresponding instance tree
			//	  structure element node
			ITVisitorNodeFinder it = new ITVisitorNodeFinder(stackReference);
			tree.apply(it);
			IITNode foundNode = it.getFoundNode();			
			if(foundNode != null) {
				// 4. Decorate the AST node with the type of the found structure element
				StructElemToTypeDecorator modifier = new StructElemToTypeDecorator(
						_astController, node);
				foundNode.apply(new ITNodeAnalysisAdapter(modifier));
			}
		}
	}

	/**
	 * Builds the path first and only then pushes the pending nesting level. Reversing these steps
	 * would put the element's own name into its path twice.
	 */
	private String buildInstancePathFromStack(Deque<String> instancePathStack, String currentNodeName) {
		String instancePath = new String();
		for(String el : instancePathStack) {
			instancePath = instancePath.concat(el).concat(".");
		}
		instancePath = instancePath.concat(currentNodeName);
		if (_nextNestingLevel != null) {
			_instancePathStack.add(_nextNestingLevel);
			_nextNestingLevel = null;
		}
		return instancePath;
	}
}
