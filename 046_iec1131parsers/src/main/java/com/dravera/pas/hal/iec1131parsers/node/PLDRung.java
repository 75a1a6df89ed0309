package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract rung owning an idable child and a list of ladder nodes, all reparented to it.
 */
public abstract class PLDRung extends TextNode {
	public PLDRung() {
		// Constructor
	}
	protected PIdable idable;
	
	public PIdable getIdable() {
		return this.idable;
	}
	
	public void setIdable(PIdable idable) {
		if(this.idable != null) {
			this.idable.setParent(null);
		}
		
		if(idable != null) {
			if(idable.parent() != null){
				idable.parent().removeChild(idable);
			}
			idable.setParent(this);
		}
		this.idable = idable;
	}
	LinkedList<PLDNode> ldNode = null;
	/**
	 * Returns the live list, or null when empty.
	 */
	public  LinkedList<PLDNode> getLDNode(){
		return this.ldNode;
	}
	public  void setLDNode	(List<PLDNode> nodeList) {
		// A null or empty list stores null. Otherwise the list is replaced and each node is moved
		// under this rung.
		if(nodeList != null && nodeList.size() > 0) {
			if(this.ldNode == null) {
				this.ldNode = new LinkedList<PLDNode>();
			}
			this.ldNode.clear();
			this.ldNode.addAll(nodeList);
			for(PLDNode node:this.ldNode) {
				if(node.parent() != null)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this.ldNode = null;
		}
	}
	public void addLDNode(PLDNode node) {
		if(this.ldNode == null) {
			this.ldNode = new LinkedList<PLDNode>();
		}
		// A node already in the rung is ignored.
		if(!this.ldNode.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this.ldNode.add(node);
		}
	}
	public void addAllLDNode(Collection<? extends PLDNode> nodeList) {
		if(nodeList != null){
					
		if(this.ldNode == null) {
			this.ldNode = new LinkedList<PLDNode>();
		}
		// Entries are appended without a duplicate check. Only nodes not yet owned by this rung
		// are reparented.
		this.ldNode.addAll(nodeList);
		for(PLDNode nodeEle:this.ldNode) {
			if(nodeEle.parent() != this){
				if(nodeEle.parent() != null)
				{
					nodeEle.parent().removeChild(nodeEle);
				}
				nodeEle.setParent(this);
			}
		}
		}else{
		}
	}
}
