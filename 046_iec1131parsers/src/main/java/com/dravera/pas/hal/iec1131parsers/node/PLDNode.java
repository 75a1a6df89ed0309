/*
 * Abstract node that links to other nodes in both directions and owns an identifier token plus
 * ordered input and output child lists. The public addNodeOutput and addNodeInput record one
 * direction and call a private link method on the other node for the reverse. For example,
 * A.addNodeOutput(B) leaves B in A's outputs and A in B's inputs. The child lists are separate
 * from these links and use the parent-keeping setters.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class PLDNode extends TextNode {
	
	/**
	 * This is null until the first output link and holds each linked node once, compared with
	 * equals.
	 */
	protected List<PLDNode> nodeOutputs;
	/**
	 * A null node is ignored and a node already present is not added again. The reverse link is
	 * made only when the node is actually added.
	 */
	public void addNodeOutput(PLDNode node){
		if(node!=null){
			if(this.nodeOutputs==null){
		      this.nodeOutputs = new ArrayList<PLDNode>(1);
			  this.nodeOutputs.add(node);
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
	 * This records the reverse link only and never calls back, which stops addNodeOutput from
	 * recursing between the two nodes. It is private but callable on the other node because both
	 * are the same class.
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
	/**
	 * Mirrors linkNodeInput for addNodeInput, adding to this node's outputs without touching the
	 * other node.
	 */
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
	 * Returns the live list, or null when no link exists in this direction.
	 */
	public List<PLDNode> getNodeOutputs(){
		return this.nodeOutputs;
	}
	
	public List<PLDNode> getNodeInputs(){
		return this.nodeInputs;
	}
	
	protected TTkIdentifier _nodeId_;
	
	public TTkIdentifier getNodeId() {
		return this._nodeId_;
	}
	
	/**
	 * Null clears the identifier. The old one loses its parent and the new one is taken from its
	 * previous holder.
	 */
	public void setNodeId(TTkIdentifier nodeId) {
		if(this._nodeId_ != null) {
			this._nodeId_.setParent(null);
		}
		
		if(nodeId != null) {
			if(nodeId.parent() != null){
				nodeId.parent().removeChild(nodeId);
			}
			nodeId.setParent(this);
		}
		this._nodeId_ = nodeId;
	}
	
	LinkedList<PInput> _inputs_ = null;
	public  LinkedList<PInput> getInputs(){
		return this._inputs_;
	}
	public  void setInputs	(List<PInput> nodeList) {
		if (this._inputs_ != null) {
			for (final PInput e : this._inputs_) {
				e.setParent(null);
			}
		}
		if(nodeList != null && nodeList.size() > 0) {
			// The list is copied before clear, so passing getInputs() back in does not empty the
			// source first.
			List<PInput> copy = new LinkedList<PInput>(nodeList);
			if(this._inputs_ == null) {
				this._inputs_ = new LinkedList<PInput>();
			}
			this._inputs_.clear();
			this._inputs_.addAll(copy);
			for(PInput node:this._inputs_) {
				if(node.parent() != null && node.parent() != this)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this._inputs_ = null;
		}
	}
	public void addInputs(PInput node) {
		if(this._inputs_ == null) {
			this._inputs_ = new LinkedList<PInput>();
		}
		// A node already present by equals is skipped, and its parent is left untouched.
		if(!this._inputs_.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this._inputs_.add(node);
		}
	}
	public void addAllInputs(Collection<? extends PInput> nodeList) {
		if(nodeList != null){
					
		if(this._inputs_ == null) {
			this._inputs_ = new LinkedList<PInput>();
		}
		// Entries are appended without a duplicate check, then every entry not already parented
		// here is re-parented.
		this._inputs_.addAll(nodeList);
		for(PInput nodeEle:this._inputs_) {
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
	/**
	 * The output children work like the input children and are unrelated to the nodeOutputs links.
	 */
	LinkedList<POutput> _outputs_ = null;
	public  LinkedList<POutput> getOutputs(){
		return this._outputs_;
	}
	public  void setOutputs	(List<POutput> nodeList) {
		if (this._outputs_ != null) {
			for (final POutput e : this._outputs_) {
				e.setParent(null);
			}
		}
		if(nodeList != null && nodeList.size() > 0) {
			List<POutput> copy = new LinkedList<POutput>(nodeList);
			if(this._outputs_ == null) {
				this._outputs_ = new LinkedList<POutput>();
			}
			this._outputs_.clear();
			this._outputs_.addAll(copy);
			for(POutput node:this._outputs_) {
				if(node.parent() != null && node.parent() != this)
				{
					node.parent().removeChild(node);
				}
				node.setParent(this);
			}
		} else {
			this._outputs_ = null;
		}
	}
	public void addOutputs(POutput node) {
		if(this._outputs_ == null) {
			this._outputs_ = new LinkedList<POutput>();
		}
		if(!this._outputs_.contains(node)){
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}
			node.setParent(this);
			this._outputs_.add(node);
		}
	}
	public void addAllOutputs(Collection<? extends POutput> nodeList) {
		if(nodeList != null){
					
		if(this._outputs_ == null) {
			this._outputs_ = new LinkedList<POutput>();
		}
		this._outputs_.addAll(nodeList);
		for(POutput nodeEle:this._outputs_) {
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
