package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Ladder node with two-way input and output links between nodes, plus owned ID, inputs and
 * outputs.
 */
public abstract class PLDNode extends TextNode {
	
	protected List<PLDNode> nodeOutputs;
	/**
	 * Adds the link on both sides: this node lists the target as an output, and the target lists
	 * this node as an input.
	 */
	public void addNodeOutput(PLDNode node){
		if(node!=null){
			if(this.nodeOutputs==null){
		      // Capacity 1, since most nodes have a single link.
		      this.nodeOutputs = new ArrayList<PLDNode>(1);
			  this.nodeOutputs.add(node);
			  // Calls the private variant, not addNodeInput, which would call back into this node
			  // again.
			  node.linkNodeInput(this);
			}else{
			   if(!this.nodeOutputs.contains(node)){
				  this.nodeOutputs.add(node);
				  node.linkNodeInput(this);
				}
			}
		}
	}
	
	protected List<PLDNode> nodeInputs;
	/**
	 * Mirror of addNodeOutput: records the input here and the matching output on the other node.
	 */
	public void addNodeInput(PLDNode node){
		if(node!=null){
		  if(this.nodeInputs == null){
			 this.nodeInputs = new ArrayList<PLDNode>(1);
			 this.nodeInputs.add(node);
			 node.linkNodeOutput(this);
		  }else{
			  if(!this.nodeInputs.contains(node)){
				this.nodeInputs.add(node);
				node.linkNodeOutput(this);
			  }
		  }
		}
	}
	/**
	 * One-sided add used by the public methods. Duplicates and null are ignored, so repeating a
	 * link leaves the lists unchanged.
	 */
	private void linkNodeInput(PLDNode node){
		if(node!=null){
		  if(this.nodeInputs == null){
			 this.nodeInputs = new ArrayList<PLDNode>(1);
			 this.nodeInputs.add(node);
		  }else{
			  if(!this.nodeInputs.contains(node)){
				this.nodeInputs.add(node);
			  }
		  }
		}
	}	
	private void linkNodeOutput(PLDNode node){
		if(node!=null){
			if(this.nodeOutputs==null){
		      this.nodeOutputs = new ArrayList<PLDNode>(1);
			  this.nodeOutputs.add(node);
			}else{
			   if(!this.nodeOutputs.contains(node)){
				  this.nodeOutputs.add(node);
			   } 
			}
		}
	}
	
	/**
	 * May return null when no link has been made. The list returned is the live one.
	 */
	public List<PLDNode> getNodeOutputs(){
		return this.nodeOutputs;
	}
	
	public List<PLDNode> getNodeInputs(){
		return this.nodeInputs;
	}
	
	protected TTkIdentifier nodeId;
	
	public TTkIdentifier getNodeId() {
		return this.nodeId;
	}
	
	/**
	 * Detaches the old ID and moves the new one out of any other parent. Null clears it.
	 */
	public void setNodeId(TTkIdentifier nodeId) {
		if(this.nodeId != null) {
			this.nodeId.setParent(null);
		}
		
		if(nodeId != null) {
			if(nodeId.parent() != null){
				nodeId.parent().removeChild(nodeId);
			}
			nodeId.setParent(this);
		}
		this.nodeId = nodeId;
	}
	
	LinkedList<PInput> inputs = null;
	public  LinkedList<PInput> getInputs(){
		return this.inputs;
	}
	public  void setInputs	(List<PInput> nodeList) {
		// A null or empty list stores null. Otherwise the list is replaced and each entry is
		// reparented.
		if(nodeList != null && nodeList.size() > 0) {
			if(this.inputs == null) {
				this.inputs = new LinkedList<PInput>();
			}
			this.inputs.clear();
			this.inputs.addAll(nodeList);
			for(PInput node:this.inputs) {
				if(node.parent() != null)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this.inputs = null;
		}
	}
	public void addInputs(PInput node) {
		if(this.inputs == null) {
			this.inputs = new LinkedList<PInput>();
		}
		// An input already present is ignored.
		if(!this.inputs.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this.inputs.add(node);
		}
	}
	public void addAllInputs(Collection<? extends PInput> nodeList) {
		if(nodeList != null){
					
		if(this.inputs == null) {
			this.inputs = new LinkedList<PInput>();
		}
		// Entries are appended without a duplicate check. Only entries not yet owned by this node
		// are reparented.
		this.inputs.addAll(nodeList);
		for(PInput nodeEle:this.inputs) {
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
	LinkedList<POutput> outputs = null;
	public  LinkedList<POutput> getOutputs(){
		return this.outputs;
	}
	public  void setOutputs	(List<POutput> nodeList) {
		if(nodeList != null && nodeList.size() > 0) {
			if(this.outputs == null) {
				this.outputs = new LinkedList<POutput>();
			}
			this.outputs.clear();
			this.outputs.addAll(nodeList);
			for(POutput node:this.outputs) {
				if(node.parent() != null)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this.outputs = null;
		}
	}
	public void addOutputs(POutput node) {
		if(this.outputs == null) {
			this.outputs = new LinkedList<POutput>();
		}
		if(!this.outputs.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this.outputs.add(node);
		}
	}
	public void addAllOutputs(Collection<? extends POutput> nodeList) {
		if(nodeList != null){
					
		if(this.outputs == null) {
			this.outputs = new LinkedList<POutput>();
		}
		this.outputs.addAll(nodeList);
		for(POutput nodeEle:this.outputs) {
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
	public PLDNode() {
		// Constructor
	}
}
