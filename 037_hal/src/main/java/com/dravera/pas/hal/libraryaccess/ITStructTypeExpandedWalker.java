package com.dravera.pas.hal.libraryaccess;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.LinkedHashMap;

/**
 * Walks a struct Type and creates a Map with names on structure leaves
 *
 */
public class ITStructTypeExpandedWalker extends ITVisitor {

	/**
	 * Accumulates over every node this instance visits, so use a fresh walker per type. The getter
	 * returns this live map, not a copy.
	 */
	LinkedHashMap<String, IITNode> nameTypeMap = new LinkedHashMap<String, IITNode>();
	private final boolean skipArrayTypes;

	/**
	 * Set {@link #skipArrayTypes} true
	 */
	public ITStructTypeExpandedWalker() {
		this(true);
	}

	/**
	 * @param skipArrayTypes determines if the array source node types are skipped or added.
	 */
	public ITStructTypeExpandedWalker(boolean skipArrayTypes) {
		this.skipArrayTypes = skipArrayTypes;
	}

	/**
	 * Nothing happens here. Everything is done in {@link #caseInstTreeNode(IITNode)} 
	 * @see com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor#inInstTreeNode(com.dravera.pas.hal.instancetree.degenerated.IITNode)
	 */
	@Override
	public void inInstTreeNode(IITNode node) {
	}
	
	@Override
	public void caseInstTreeNode(IITNode node){
		if(node instanceof ITArrayNode){
			// Only the first parent names the key. An array element is stored as parent name plus
			// its index text.
			IITNode arrayParent = node.getParents().iterator().next();
			String index = ((ITArrayNode) node).getArrayIndex().toString();
			// Whitespace is stripped from the index text so the map keys contain no spaces.
			index = index.replace(" ", "");
			nameTypeMap.put(arrayParent.getNodeName() + index, node);
		}else{
			// Struct nodes are never stored, only their leaves. Array-typed nodes are stored only
			// when skipArrayTypes is false.
			if(!(node.getASTNode() instanceof AStructureType) && !(node.getASTNode() instanceof AArrayType && skipArrayTypes)){
				nameTypeMap.put(node.getNodeName(), node);
			}
		}
		// The node is recorded before the superclass continues, so insertion order follows
		// visiting order. A repeated name overwrites the node but keeps its first position.
		super.caseInstTreeNode(node);
	}

	/**
	 * Nothing happens here. Everything is done in {@link #caseInstTreeNode(IITNode)} 
	 * @see com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor#outInstTreeNode(com.dravera.pas.hal.instancetree.degenerated.IITNode)
	 */
	@Override
	public void outInstTreeNode(IITNode node) {
	}

	/**
	 * @return the nameTypeMap
	 */
	public LinkedHashMap<String, IITNode> getNameTypeMap() {
		return nameTypeMap;
	}
	
}
