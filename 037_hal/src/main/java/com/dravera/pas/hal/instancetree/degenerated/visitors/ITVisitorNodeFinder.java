/*
 * Looks up an instance-tree node by a dotted path, for example "prog.fb.var", one token per tree
 * level. On entering a node, its name is compared case-insensitively with the token at the current
 * depth, and the walk descends only into matching nodes. When the path length equals the number of
 * tokens, it records the node and stops. Unless indices are included, array nodes are not pushed
 * and pass without a check, so their elements are matched against the same token. The dummy root
 * is walked through without using a token.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;

public class ITVisitorNodeFinder extends ITVisitor {

	/**
	 * split takes a regex, so the dot is escaped; an unescaped dot would match every character.
	 */
	private static final String DOT = "\\.";
	
	private Deque<IITNode> _currentPath;
	private boolean _includeArrayIndexInPath = false;
	private IITNode _foundNode = null;
	private String[] _path = new String[0];
	
	public ITVisitorNodeFinder(String path, boolean arrayIndicesIncluded){
		_currentPath = new ArrayDeque<IITNode>();
		_path = path.split(DOT);
		_includeArrayIndexInPath = arrayIndicesIncluded;
	}
	
	public ITVisitorNodeFinder(String path){
		this(path, false);
	}
	
	/**
	 * Leaves the path empty, so setPathForFindingNode must be called before a walk.
	 */
	public ITVisitorNodeFinder(){
		_currentPath = new ArrayDeque<IITNode>();
	}

	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_foundNode = null;
		_stopVisiting = false;
		_path = new String[0];
	}
	
	public void setPathForFindingNode(String path, boolean arrayIndicesIncluded){
		_path = path.split(DOT);
		_includeArrayIndexInPath = arrayIndicesIncluded;
	}

	protected boolean isCurrentNodeEqualCurrentToken(IITNode currentNode) {
		if(_includeArrayIndexInPath){
			String currentPart = ITUtils.getPathInStringFormat(currentNode);
			// Read before the node is pushed, so token k is compared with a node at depth k,
			// starting at 0.
			if(currentPart.equalsIgnoreCase(_path[_currentPath.size()])){
				return true;
			}
		}else{
			String currentPart = ITUtils.getPathInStringFormatExcludeArrayNodes(currentNode);
			if(currentPart.equalsIgnoreCase(_path[_currentPath.size()])){
				return true;
			}
		}
		return false;
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		if(ITUtils.isDummyRoot(node)){
			// Skip DummyRoot
			super.caseInstTreeNode(node);
		}else{
			// Does the node match the current token in the expected path?
			boolean matchingCurrentToken = true;
			if(_includeArrayIndexInPath || (!_includeArrayIndexInPath && !(node instanceof ITArrayNode))){
				matchingCurrentToken = isCurrentNodeEqualCurrentToken(node);
				// Add the node to the current path
				_currentPath.add(node);
			}
			
			if(matchingCurrentToken){
				// More tokens remain, so the walk goes into the children; a depth past the path
				// length is never entered.
				if(_path.length > _currentPath.size()){
					super.caseInstTreeNode(node);
				}else if(_path.length == _currentPath.size()){
					_stopVisiting = true;
					_foundNode = node;
				}
			}
			
			// If node was added on entry then remove it on exit
			if(!_stopVisiting && (_includeArrayIndexInPath || (!_includeArrayIndexInPath && !(node instanceof ITArrayNode)))){
				_currentPath.removeLast();
			}
		}
	}
	
	public IITNode getFoundNode() {
		return _foundNode;
	}
	
	public Collection<IITNode> getPath(){
		return _currentPath;
	}

	protected void resetFoundNode() {
		_foundNode = null;
	}

	protected void popCurrentPath() {
		_currentPath.removeLast();
	}
}
