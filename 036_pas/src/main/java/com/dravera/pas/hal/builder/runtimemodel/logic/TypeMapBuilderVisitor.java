/*
 * Walks instance-tree nodes and records, for every ancestor, the data type that a dotted path
 * below that ancestor's type resolves to. For example, node x of type INT under node s of type S
 * stores S.X → INT, and under a grandparent of type T it also stores T.S.X → INT. getType
 * upper-cases its key before the lookup.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.HashMap;
import java.util.List;

public class TypeMapBuilderVisitor extends ITVisitor {

	private HashMap<String, String> typeMap;

	
	public TypeMapBuilderVisitor(){
		typeMap = new HashMap<String, String>();
		
	}
	

	
	public void inInstTreeNode(IITNode o)
	{
		
		if(o == null){
			return;
		}
		if(o.getParents() == null){
			return;
		}
		
		List<IITNode> parents = (List<IITNode>) (List) o.getParents();
		for (IITNode parent : parents) {			
			visitParents(o.getDataType(), o.getNodeName(), parent);			
		}
		
	}
	

	private void visitParents(String typeName, String currentPath, IITNode currentParent){
		
		// Climbing stops at a node named root, at one with no name, or at one with no parents, so
		// these get no entries.
		if((currentParent.getNodeName() == null) || currentParent.getNodeName().equals("root")){
			return;
		}
		
		if(currentParent.getParents() == null){
			return;
		}
		

		String currentKey = currentParent.getDataType().toUpperCase()+"."+currentPath.toUpperCase();
		// The first type recorded for a key wins, and later nodes that produce the same key are
		// ignored.
		if(!typeMap.containsKey(currentKey)){
			typeMap.put(currentKey, typeName);
		}
		
		String newPath = currentParent.getNodeName() + "." + currentPath;
		
		List<IITNode> nextParents = (List<IITNode>) (List) currentParent.getParents();
		for (IITNode iitNode : nextParents) {
			visitParents(typeName, newPath, iitNode);
		}
	}
	
	@Override
	public void outInstTreeNode(IITNode o)
	{
		super.outInstTreeNode(o);
	}
	
	
	
	public String getType(String key){
		String type = typeMap.get(key.toUpperCase());
		
		return type;
	}

	
	@Override
	public String toString(){
		return typeMap.toString();
	}
	
}
