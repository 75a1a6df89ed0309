/*
 * Collects the instance-tree paths that lie under located variables, meaning PVariable nodes with
 * a location prefix. The current path grows on entry and shrinks on exit, and the most recently
 * entered located variable is remembered. Inside it, leaves are recorded when struct elements are
 * included, and array nodes that are not struct elements are recorded when arrays are expanded.
 * The located variable's own path is recorded only if no collected path ends in one of its
 * children. Nodes whose AST node has an error of severity ERROR are not recorded.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

public class ITVisitorLocatedVarPathFromCollector extends ITVisitor {
	
	private Deque<IITNode> _currentPath;
	private ArrayList<Collection<IITNode>> _pathsFromNode;
	
	private boolean _includeStructElement = false;
	
	private IITNode _locatedVarOnPath; 
	
	/**
	 * This flag and _includeStructElement are set by the constructor and again by reset(boolean,
	 * boolean).
	 */
	private Boolean _expandArrays = true;
	

    public ITVisitorLocatedVarPathFromCollector(boolean excludeStructElement, boolean expandArrays){
        _currentPath = new ArrayDeque<IITNode>();
        _pathsFromNode = new ArrayList<Collection<IITNode>>();
        // The argument is inverted: passing true for excludeStructElement turns off leaf
        // recording.
        _includeStructElement = !excludeStructElement;
        _expandArrays = expandArrays;
    }
	
	public void reset(boolean excludeStructElement, boolean expandArrays){
		super.reset();
		_currentPath.clear();
		_pathsFromNode.clear();
		_includeStructElement = !excludeStructElement;
		_expandArrays = expandArrays;
	}
	
	@Override
	public void inInstTreeNode(IITNode node) {
		if(node.getASTNode() instanceof PVariable){
            if(((PVariable) node.getASTNode()).getLocationPrefix() != null){
                // A nested located variable replaces the outer one, and the field is cleared when
                // that variable is left.
                _locatedVarOnPath = node;
            }
        }
		_currentPath.add(node);
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		super.caseInstTreeNode(node);
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		if(_locatedVarOnPath != null && 
				!Utilities.containsErrorOfSeverity((TextNode)node.getASTNode(), ErrorCodes.Severity.ERROR)){
			if(node == _locatedVarOnPath){
				if(!childAddedLast()){
					_pathsFromNode.add(new ArrayList<IITNode>(_currentPath));
				}
				//Reset the located var found
				_locatedVarOnPath = null;
			}else if((_includeStructElement && node.getChildren() == null) || 
					(_expandArrays && node instanceof ITArrayNode && !Utilities.isStructElement(node.getASTNode()))){
                _pathsFromNode.add(new ArrayList<IITNode>(_currentPath));
			}
		}
		// Clears the field even when the error check above skipped recording, so an erroneous
		// located variable does not stay active for its siblings.
		if(node == _locatedVarOnPath){
			_locatedVarOnPath = null;
		}
		_currentPath.removeLast();
	}
	
	/**
	 * @return whether a collected path ends in a child (or array element of a child) of the current node
	 */
	private boolean childAddedLast(){
		for(Collection<IITNode> collection : _pathsFromNode){
			ArrayList<IITNode> path = (ArrayList<IITNode>) collection;
			// Scans all collected paths. Example: with [R, V, a] collected and V's children
			// including a, leaving V returns true, so [R, V] is not added. The second clause
			// covers a path ending in an array node whose previous node is a child of V.
			if((!path.isEmpty() && path.get(path.size()-1).getParents().contains(_currentPath.getLast())) || (path.get(path.size()-1) instanceof ITArrayNode && path.get(path.size()-2).getParents().contains(_currentPath.getLast()))){
				return true;
			}
		}
		return false;
	}
	
	public Collection<Collection<IITNode>> getITPaths(){
		return _pathsFromNode;
	}
	
	/**
	 * @return paths as strings
	 */
	public ArrayList<String> getPathsAsStrings(){
		Collection<Collection<IITNode>> paths = getITPaths();
		ArrayList<String> pathsAsStrings = new ArrayList<String>();
		for(Collection<IITNode> path : paths){
			pathsAsStrings.add(ITUtils.getPathInStringFormat(path));
		}
		return pathsAsStrings;
	}

	/**
	 * Returns the live deque, so changes made by subclasses affect the walk.
	 */
	protected Deque<IITNode> getCurrentPath() {
		return _currentPath;
	}


	
}
