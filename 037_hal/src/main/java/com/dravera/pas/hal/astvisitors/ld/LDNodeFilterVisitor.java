/*
 * Base for ladder-node visitors that test nodes against a set of ILDNodeFilter objects and keep
 * the accepted ones in the order they were tested. Subclasses call filter from their visit cases.
 * The chaining mode decides whether every filter or just one must pass, and reset empties the
 * results before the walk state is reset.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.GraphDepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class LDNodeFilterVisitor extends GraphDepthFirstAdapter{

	private Set<ILDNodeFilter> _nodeFilters;
	private Set<PLDNode> _nodesAcceptedByFilters;
	
	/**
	 * Holds ALL_FILTERS_MUST_PASS or ANY_FILTER_CAN_PASS; all three constructors start at 0, the
	 * all-must-pass mode.
	 */
	private int _chainingMode;
	
	public static final int  ALL_FILTERS_MUST_PASS = 0;
	public static final int  ANY_FILTER_CAN_PASS = 1;
	
	public LDNodeFilterVisitor(){
		super();
		_nodeFilters = new HashSet<ILDNodeFilter>();
		_nodesAcceptedByFilters = new LinkedHashSet<PLDNode>();
		_chainingMode = 0;
	}
	
	public LDNodeFilterVisitor(ILDNodeFilter ldNodeFilter){
		super();
		_nodeFilters = new HashSet<ILDNodeFilter>();
		_nodeFilters.add(ldNodeFilter);
		_nodesAcceptedByFilters = new LinkedHashSet<PLDNode>();
		_chainingMode = 0;
	}

	public LDNodeFilterVisitor(Set<ILDNodeFilter> ldNodeFilters){
		super();
		// The caller's set is kept, not copied, so later addNodeFilter, removeNodeFilter or
		// removeAllFilters calls change that same set.
		_nodeFilters = ldNodeFilters;
		_nodesAcceptedByFilters = new LinkedHashSet<PLDNode>();
		
		_chainingMode = 0;
	}
	
	public Set<PLDNode> getNodesAcceptedByFilter(){
		return _nodesAcceptedByFilters;
	}
	
	/**
	 * Any value other than ALL_FILTERS_MUST_PASS selects the any-filter mode.
	 */
	public void setFilterChainingMode(int mode){
		_chainingMode = mode;
	}
	
	protected boolean filter(PLDNode node){
		if(_chainingMode == ALL_FILTERS_MUST_PASS){
			return allFiltersPass(node);
		}
		else{
			return anyFilterPasses(node);
		}
	}
	
	private boolean allFiltersPass(PLDNode node){
		// With no filters the node passes but is not recorded, so the accepted set stays empty.
		if(_nodeFilters.isEmpty()){
			return true;
		}
		
		for(ILDNodeFilter nf : _nodeFilters){
			if(!nf.passes(node)){
				return false;
			}
		}
		
		_nodesAcceptedByFilters.add(node);
		return true;
	}
	
	private boolean anyFilterPasses(PLDNode node){
		// Same empty-set rule as allFiltersPass: true is returned and nothing is added.
		if(_nodeFilters.isEmpty()){
			return true;
		}
		
		for(ILDNodeFilter nf : _nodeFilters){
			if(nf.passes(node)){
				_nodesAcceptedByFilters.add(node);
				return true;
			}
		}
		
		return false;
	}
	
	public void setNodeFilters(Set<ILDNodeFilter> ldNodeFilters){
		_nodeFilters = ldNodeFilters;
	}

	public void addNodeFilter(ILDNodeFilter filter){
		_nodeFilters.add(filter);
	}
	
	public void removeNodeFilter(ILDNodeFilter filter){
		_nodeFilters.remove(filter);
	}
	
	public void removeAllFilters(){
		_nodeFilters.clear();
	}
	
	@Override
	public void reset(){
		_nodesAcceptedByFilters.clear();
		super.reset();
	}
}
