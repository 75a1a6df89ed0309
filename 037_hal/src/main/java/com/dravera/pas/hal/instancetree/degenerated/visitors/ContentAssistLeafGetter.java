/*
 * Walks an instance tree below a given root and collects the leaf nodes it accepts into a map
 * sorted by dotted path. Variable nodes are accepted by their declaration context: nodes whose
 * parents include the root are checked against the local contexts, and all other nodes against the
 * foreign contexts. A foreign variable with a non-matching context sets a flag, and while it is
 * set caseInstTreeNode skips whole nodes, so that variable's subtree is left out. A non-variable
 * node is accepted only when something is already on the path, so it counts only below an accepted
 * variable.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayList;
import java.util.Stack;
import java.util.TreeMap;

public class ContentAssistLeafGetter extends ITVisitor{
	
	/**
	 * Keyed by the path string from ITUtils; as a TreeMap it keeps the keys in sorted order for
	 * callers of getLeafNodesMap.
	 */
	private final TreeMap<String, IITNode> _leafNodesMap;
	private Stack<IITNode> _currentPath;
	private IITNode _root;
	/**
	 * A null list accepts every variable node, because checkVarContext returns true before any
	 * context lookup.
	 */
	private ArrayList<VariableContext> _variableForeignContext;
	/**
	 * Set when entering a foreign variable in the wrong context and cleared again when leaving
	 * that same node.
	 */
	private boolean _wrongContext;
	private ArrayList<VariableContext> _localContexts;
	
	public ContentAssistLeafGetter(IITNode root, ArrayList<VariableContext> variableForeignContexts, ArrayList<VariableContext> localContexts) {
		_leafNodesMap = new TreeMap<String, IITNode>();
		_currentPath = new Stack<IITNode>();
		_root = root;
		_variableForeignContext = variableForeignContexts;
		_localContexts = localContexts;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		if(node != _root){
			//check if node is from foreign pou.
			if(!isChildOfRootPOU(node)){
				if(rightForeignContext(node)){
					_currentPath.push(node);
				}else{
					_wrongContext = true;
				}
			}else{
				//Local POU
				if(rightLocalContext(node)){
					_currentPath.push(node);
				}
			}
		}
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		// While the flag is set, in, out and the child walk are all skipped for the subtree.
		if(!_wrongContext){
			super.caseInstTreeNode(node);
		}
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		if(node != _root){
			// Built before the pop, so when the node was pushed the key ends with the node itself.
			String currentITPath = ITUtils.getPathInStringFormat(new ArrayList<IITNode>(_currentPath));
			if(!isChildOfRootPOU(node)){
				if(rightForeignContext(node)){
					pop(node, currentITPath);
				}else{
					// The same context check failed on entry, so this is the node that set the
					// flag.
					_wrongContext = false;
				}
			}else{
				//Local POU
				if(rightLocalContext(node)){
					pop(node, currentITPath);
				}
			}
		}
	}

	/**
	 * Checks only direct parents, so a node deeper inside a local variable counts as foreign here.
	 */
	private boolean isChildOfRootPOU(IITNode node) {
		return node.getParents().contains(_root);
	}
	
	private boolean rightForeignContext(IITNode node){
		return checkVarContext(node, _variableForeignContext);
	}
	
	private boolean rightLocalContext(IITNode node){
		return checkVarContext(node, _localContexts);
	}

	private boolean checkVarContext(IITNode node, ArrayList<VariableContext> variableContexts) {
		if(node.getASTNode() instanceof PVariable || node.getASTNode() instanceof PExternalVariable){
			//Variable node
			if(variableContexts == null){
				return true;
			}
			TextNode astNode = (TextNode) node.getASTNode();
			VarContextGetter contextGetter = new VarContextGetter();
			// The context is read from the AST parent of the variable node and matched with
			// List.contains, which uses equals.
			astNode.parent().apply(contextGetter);
			if(variableContexts.contains(contextGetter.getVariableContext()))
				return true;
		}else{
			//Node other than a Variable node
			if(!_currentPath.isEmpty()){
				// For a non-variable node, membership rests only on whether the path is empty at
				// the moment of the call.
				return true;
			}
		}
		return false;
	}
	
	private void pop(IITNode node, String currentITPath) {
		// User-defined variable nodes are stored as entries even though they have children, and
		// those children are still walked.
		if(node.getChildren() == null || node.getASTNode() instanceof AUserDefinedVariable || node.getASTNode() instanceof AUserDefinedExternalVariable){
			addToLeafNodesMap(currentITPath, node);
		}
		_currentPath.pop();
	}

	private void addToLeafNodesMap(String currentITPath, IITNode node) {
		// Add the path along with the node to the leaf nodes
		_leafNodesMap.put(currentITPath, node);
	}


	public TreeMap<String, IITNode> getLeafNodesMap() {
		return _leafNodesMap;
	}

}
