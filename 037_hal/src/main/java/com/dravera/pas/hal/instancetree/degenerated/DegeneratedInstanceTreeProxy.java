/*
 * Caches instance trees built from AST nodes, keyed by node reference together with the
 * expand-array and include-external flags. getITFor first looks for a cached tree for the node.
 * Failing that, it cuts the wanted subtree out of a cached whole-program tree rooted at the AST
 * root. Failing that too, it builds a fresh tree with ITFromNodeBuilder. Before any tree is
 * stored, checkLesserKey drops entries built with fewer flags set, so a tree with more flags can
 * serve requests that ask for fewer.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DegeneratedInstanceTreeProxy {

	/**
	 * MapKey defines no equals or hashCode, so two keys built from the same values are different
	 * map keys; lookups therefore scan the key set in getElementForKey and then fetch with the
	 * stored key object.
	 */
	private Map<MapKey, IITNode> _ITMap = new ConcurrentHashMap<MapKey, IITNode>();
	private AstController _astCtrler;

	public DegeneratedInstanceTreeProxy(AstController astCtrler) {
		_astCtrler = astCtrler;
	}

	/**
	 * Only an aspect, or a node whose containing element exists and is not a function, takes the
	 * cached path; every other node goes straight to createNewTree.
	 */
	public IITNode getITFor(TextNode node, boolean expandArray,
			boolean inclExternVar) {
		
		TextNode startNode = node;
		// && binds tighter than ||, so this reads: aspect, or (has a containing element and that
		// element is not a function).
		if (node instanceof AAspect || Utilities.getContainingElem(node) != null
				&& Utilities.getContainingElem(node) instanceof AFunctionElem == false) {
			
			// POU and types-element nodes are swapped for their parent, and that parent becomes
			// both the key and the search target.
			if (node instanceof PPou || node instanceof ATypesElem ) {
				startNode = (TextNode) node.parent();
			}
			
			if(_ITMap.keySet() != null) {
				IITNode builtTree = null;
				// The flags also act as compare switches, so a request with a flag false ignores
				// that flag; for example, a request for (false, false) matches a cached tree for
				// the node with any flags.
				builtTree = getElementForKey(new MapKey(this, startNode, expandArray, inclExternVar), true,
						expandArray, inclExternVar);
				if (builtTree != null) {
					return builtTree;
				}
			}
			
			IITNode completeTree = null;
			// The complete tree is the one cached under the AST root, with the same flag matching
			// as above.
			if ((completeTree = getCompletTreeIfItExists(startNode, expandArray, inclExternVar)) != null) {
				MapKey mapKey = new MapKey(this, startNode, expandArray, inclExternVar);
				ITVisitorNodeFinderBasedAstNode finder = new ITVisitorNodeFinderBasedAstNode(
						startNode, true);
				completeTree.apply(finder);
				
				VarContextGetter varContextGetter = new VarContextGetter();
				// For a variable, the context getter runs on its parent declaration; a known
				// context below ends the search with a fresh tree.
				if ( startNode instanceof PVariable) {
					((PVariable) startNode).parent().apply(varContextGetter);
				}
				
				ITNode newRoot = null;
				// The first found node decides the outcome. The loop only moves on when no
				// type-rooted tree can be made from it.
				// The finder's list stays null when the complete tree does not hold the node; a
				// fresh tree is built for it then.
				if (finder.getFoundNodeList() != null)
				for (IITNode foundNode : finder.getFoundNodeList()) {
					// A found node that stands for a type is already a type-rooted tree, so it is
					// cached under startNode and returned as it is.
					if (foundNode.getASTNode() instanceof IType) {
						addKeyToMap(startNode, expandArray, inclExternVar, mapKey, foundNode);
						return foundNode;
					}
					
					if (varContextGetter.getVariableContext() != null){
						// Global variables are rebuilt without extern variables, whatever the
						// caller asked for.
						if(varContextGetter.getVariableContext().equals(VariableContext.GLOBAL_VAR)) {
							return createNewTree(startNode, expandArray, false);
						}
						return createNewTree(startNode, expandArray, inclExternVar);
					}
					
					newRoot = getTreeRootedAtTypeFromInstanceDeclaration(finder);
					
					if (newRoot != null) {
						addKeyToMap(startNode, expandArray, inclExternVar, mapKey, newRoot);
						return newRoot;
					}
				}
			}
		}

		return createNewTree(startNode, expandArray, inclExternVar);
	}
	
	/**
	 * The lesser entries are removed before the put so that the removal cannot drop the entry just
	 * stored.
	 */
	private void addKeyToMap(TextNode node, boolean expandArray,
			boolean inclExternVar, MapKey mapKey, IITNode newRoot) {
		
		checkLesserKey(node, expandArray, inclExternVar);
		_ITMap.put(mapKey, newRoot);
	}
	
	/**
	 * Runs ITNodeTypeGetter on the AST node of the first found node and, for a function block,
	 * program or structure type, builds a new root on the type's node. The found node's children
	 * are added under that root and keep their old parent as well. For an array, the children of
	 * the first child (the first element) are used instead. Any other type, or a found node with
	 * no children, gives null.
	 */
	private ITNode getTreeRootedAtTypeFromInstanceDeclaration( ITVisitorNodeFinderBasedAstNode finder ) {
		
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(_astCtrler);
		IITNode iitNode = finder.getFoundNodeList().iterator().next();
		iitNode.getASTNode().apply( typeGetter );
		IType type = typeGetter.getNonElementaryType();
		
		if (type instanceof AFunctionblockPou 
				|| type instanceof AProgramPou 
				|| type instanceof AStructureType ) {
			ITNode typeRoot = new ITNode(type.getNode());
			if (iitNode.getChildren() != null ) {
				if(typeGetter.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) { 
					if(iitNode.getChildren() == null || iitNode.getChildren().get(0) == null ||
							iitNode.getChildren().get(0).getChildren() == null) {
						return typeRoot;
					}
					for (IITNode child : iitNode.getChildren().get(0).getChildren()) {
						typeRoot.addChild(child);
					}
				} else {
					for (IITNode child : iitNode.getChildren()) {
						typeRoot.addChild(child);
					}
				}
				return typeRoot;
			}
		}
		return null;
		
	}
	
	/**
	 * Looks up the tree cached for the AST root that owns startNode.
	 */
	private IITNode getCompletTreeIfItExists(TextNode startNode,	boolean expandArray, boolean inclExternVar) {
		PAspect rootNode = ((AstController) startNode.getAstControllerFor()).getAstRoot();
		MapKey mapKey = new MapKey(this, rootNode, expandArray, inclExternVar);
		
		return getElementForKey(mapKey, true, expandArray, inclExternVar);
	}

	/**
	 * Scans linearly and returns the first match; a false compare switch turns that check off.
	 * When several keys match, which one is returned depends on the map's iteration order.
	 */
	private IITNode getElementForKey(MapKey mapKey, boolean compareNode, boolean compareExpandArr, boolean compareIncExtern) {
		Set<MapKey> keySet = _ITMap.keySet();
		int matches = 0;
		for (MapKey keyFromSet : keySet) {
			matches = 1;
			if(compareNode) {
				matches = (mapKey.getNode() == keyFromSet.getNode())?1:0;
			}
			if(compareExpandArr) {
				matches = matches &  ((mapKey.getExpandarray() == keyFromSet.getExpandarray())?1:0);
			}
			if(compareIncExtern) {
				matches = matches &   ((mapKey.getIncludeExternal() == keyFromSet.getIncludeExternal())?1:0);
			}
			
			if(matches != 0) {
				return _ITMap.get(keyFromSet);
			}
		}
		
		return null;
	}

	/**
	 * Runs ITFromNodeBuilder over startNode. Only non-null trees for an aspect or a POU element
	 * are cached; other results are returned without being stored.
	 */
	private IITNode createNewTree(TextNode startNode, boolean expandArray,
			boolean inclExternVar) {
		
		MapKey mapKey = new MapKey(this, startNode, expandArray, inclExternVar);
		ITFromNodeBuilder instTreeBuilder = new ITFromNodeBuilder(
				_astCtrler, expandArray, inclExternVar);
		startNode.apply(instTreeBuilder);
		
		IITNode builtTree = instTreeBuilder.getIT();
		
		if(builtTree != null && (startNode instanceof AAspect || startNode instanceof APouElem)) {
			addKeyToMap(startNode, expandArray, inclExternVar, mapKey, builtTree);
		}

		return builtTree;
	}
	
	/**
	 * For an aspect, node identity is not compared. With both flags set, all four flag
	 * combinations are removed, which empties the whole map. With one flag set, entries with no
	 * flags and entries with that same single flag are removed for every node. For other nodes,
	 * only entries for the same node are removed: with both flags, the three combinations below
	 * (true, true); with one flag, the (false, false) entry.
	 */
	private void checkLesserKey(TextNode startNode, boolean expandArray,	boolean inclExternVar) {
		if (_ITMap.size() > 0) { 
			
			if (startNode instanceof AAspect) {
				if (expandArray && inclExternVar) {
					removeElementForKey(new MapKey(this, startNode, false, false),
							false, expandArray, inclExternVar);
					removeElementForKey(new MapKey(this, startNode, false, true),
							false, expandArray, inclExternVar);
					removeElementForKey(new MapKey(this, startNode, true, false),
							false, expandArray, inclExternVar);
					removeElementForKey(new MapKey(this, startNode, expandArray, inclExternVar), 
							false, expandArray, inclExternVar);
				} else if (expandArray || inclExternVar) {
					removeElementForKey(new MapKey(this, startNode, false, false),
							false, true, true);
					removeElementForKey(new MapKey(this, startNode, expandArray, inclExternVar),
							false, true, true);
				}
	 		} else {
				if (expandArray && inclExternVar) {
					removeElementForKey(new MapKey(this, startNode, false, false),
							true, expandArray, inclExternVar);
					removeElementForKey(new MapKey(this, startNode, false, true),
							true, expandArray, inclExternVar);
					removeElementForKey(new MapKey(this, startNode, true, false),
							true, expandArray, inclExternVar);
				} else if (expandArray || inclExternVar) {
					removeElementForKey(new MapKey(this, startNode, false, false),
							true, true, true);
				}
			} 
		}
	}
	
	/**
	 * Removes every match, unlike the lookup; removing while iterating is allowed because
	 * ConcurrentHashMap iterators are weakly consistent.
	 */
	private void removeElementForKey(MapKey mapKey, boolean compareNode, boolean compareExpandArr, boolean compareIncExtern) {
		Set<MapKey> keySet = _ITMap.keySet();
		int matches = 0;
		for (MapKey keyFromSet : keySet) {
			matches = 1;
			if(compareNode) {
				matches = (mapKey.getNode() == keyFromSet.getNode())?1:0;
			}
			if(compareExpandArr) {
				matches = matches &  ((mapKey.getExpandarray() == keyFromSet.getExpandarray())?1:0);
			}
			if(compareIncExtern) {
				matches = matches &   ((mapKey.getIncludeExternal() == keyFromSet.getIncludeExternal())?1:0);
			}
			
			if(matches != 0) {
				_ITMap.remove(keyFromSet);
			}
		}
	}

	public IITNode getITForArrayNotExpanded(TextNode node) {
		return getITFor(node, false, false);
	}
	
	/**
	 * After this, every getITFor call rebuilds its tree.
	 */
	public void clearMaps() {
		_ITMap.clear();
	}

	/**
	 * Returns the live map, so changes made by the caller alter the cache.
	 */
	public Map<MapKey, IITNode> getMap() {
		return _ITMap;
	}

}
