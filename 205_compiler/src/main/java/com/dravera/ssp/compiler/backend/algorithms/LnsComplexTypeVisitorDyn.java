/*
 * Prepares LNS variable nodes for array access. Array-typed variables get their child chain marked
 * as dynamic access levels, each with a dimension range and a stride. Other variables either get
 * static access information when they lie inside an array, or have their parent's offset added to
 * make their offset absolute. Every container Begin callback pushes its node and every End pops
 * it, so peek() returns the enclosing node. arrayStack holds one entry per open array variable,
 * and its size alone tells setupStaticAccess whether a node is inside an array.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.DynamicAccessInformationAst;
import com.dravera.ssp.compiler.common.model.lns.DynamicAccessInformationLeaf;
import com.dravera.ssp.compiler.common.model.lns.LnsDynamicData;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.StaticAccessInformationAst;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LnsComplexTypeVisitorDyn extends ALnsVisitor {

	private final LnsInstanceObjectFinder instanceObjectFinder;
	private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
	/**
	 * Only the size is read; the Boolean values themselves are never inspected.
	 */
	private final LinkedList<Boolean> arrayStack = new LinkedList<Boolean>();
	
	public LnsComplexTypeVisitorDyn(IMscAlignedData alignedData) {
		instanceObjectFinder = new LnsInstanceObjectFinder(alignedData);
	}
	
	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {
		// Setup runs before the push, so nodeStack.peek() inside it returns the parent rather than
		// this node.
		setupArrayAccess(node);
		
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode node) {
		nodeStack.push(node);

		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode node) {
		nodeStack.pop();

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {
		nodeStack.pop();
		
		// Re-runs the same type search as setupArrayAccess so that arrayStack is popped exactly
		// when Begin pushed it.
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			arrayStack.pop();
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
		setupArrayAccess(node);
		
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {
		nodeStack.pop();
		
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			arrayStack.pop();
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
		setupArrayAccess(node);
		
		nodeStack.push(node);		
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {
		nodeStack.pop();
		
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			arrayStack.pop();
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}	
	
	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode node) {
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}	
	
	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode node) {
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode node) {
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode node) {
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode node) {
		nodeStack.pop();

		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode node) {
		nodeStack.push(node);
		
		return VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode node) {
		nodeStack.pop();
		
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Offsets are made absolute only for the outermost array under a non-POU parent; arrays nested
	 * in another array keep a relative offset. The type is replaced with BOOL only after
	 * generate() has run, so generate's STRUCT check still sees the original type. Nodes named
	 * "__index__" get no generated access levels.
	 */
	private void setupArrayAccess(ALnsNode node) {
		if (instanceObjectFinder.search(node).getTypeEnum() == ETypeData.ARRAY) {
			
			ALnsNode predecessor = nodeStack.peek();
			if (!node.getName().equals("__index__")) 
			{ 
				node.setAccessInformationValid(true);
				
				ArrayNodesGenerator generator = new ArrayNodesGenerator(node,instanceObjectFinder);
				generator.generate();				
			}			
			
			if (arrayStack.size() == 0 && !predecessor.isPou()) {
				node.setOffset(predecessor.getOffset()+node.getOffset());
			}
			
			if (node.getType() == ETypeData.ARRAY || node.getType() == ETypeData.STRUCT) {
				node.setType(ETypeData.BOOL);
			}
			
			arrayStack.push(true);
		}
		else 
		{			
			setupStaticAccess(node);
		}
	}
	
	/**
	 * Because parents are visited first, predecessor.getOffset() is already absolute, so offsets
	 * accumulate down the tree: a struct at 100 with a member at relative offset 8 gives 108.
	 * Inside an array the relative offset is kept as the start offset instead.
	 */
	private void setupStaticAccess(ALnsNode node) {
		ALnsNode predecessor = nodeStack.peek();
		
		//Node inside an array
		if (arrayStack.size() > 0 && !node.isDynamic()) { 
			if (node.getChildNodes().size() > 0) {
				node.setAccessInformation(new StaticAccessInformationAst());
			} else {
				node.setAccessInformation(new DynamicAccessInformationLeaf());
			}
			node.setStartOffset(node.getOffset());
			node.setAccessInformationValid(true);
		}		
		//Add the parent's offset
		else if (!predecessor.isPou()) {
			node.setOffset(predecessor.getOffset()+node.getOffset());
		}
	}
	
	private static class ArrayNodesGenerator
	{
		private final ALnsNode arrayNode;
		private final LnsInstanceObjectFinder finder;
		
		public ArrayNodesGenerator(ALnsNode arrayNode, LnsInstanceObjectFinder finder)
		{
			this.arrayNode = arrayNode;
			this.finder = finder;
		}
		
		public void generate()
		{
			/*
			 * Marks one child level per array dimension as dynamic access node,
			 * the last level being the element leaf.
			 */
			
			ALnsNode previousChildNode = arrayNode;
			previousChildNode.setAccessInformationValid(true);
			
			List<IRange> dimensions = new ArrayList<IRange>();
			IRange[] rangeArray = previousChildNode.getCount();
			for (IRange range:rangeArray) {
				dimensions.add(range);
			}
			ALnsNode newArrayNode= null;
			
			// The size of one array element, as resolved by the finder.
			long elementSize = finder.searchArrayElementObject(previousChildNode).getSize();
			
			// Total array size is the element size times every dimension count, e.g. [0..9] of
			// 4-byte elements gives 40.
			previousChildNode.setSize(scaleByDimensions(elementSize, dimensions));
			while (dimensions.size() > 0) {								
				
				// Each dimension consumes the first child of the previous level, so the tree must
				// contain a chain with at least one child per dimension.
				newArrayNode = (ALnsNode) previousChildNode.getChildNodes().get(0);
				newArrayNode.setDynamic(true);
				newArrayNode.setAccessInformationValid(true);
				
				IRange dimension = dimensions.get(0);
				newArrayNode.setDynamicData(new LnsDynamicData(dimension));
				
				dimensions.remove(dimension);
				
				if (dimensions.size() > 0) {
					// Stride for this level is the element size times the counts of the remaining
					// dimensions: for [0..2][0..3] of 4 bytes, the first level gets 16 and the
					// last gets 4.
					newArrayNode.setStartOffset(scaleByDimensions(elementSize, dimensions));
					newArrayNode.setAccessInformation(new DynamicAccessInformationAst());
				} else {
					//Last node
					newArrayNode.setStartOffset(elementSize);
					newArrayNode.setSize(elementSize);
					newArrayNode.setAccessInformation(new DynamicAccessInformationLeaf());
				}				
				previousChildNode = newArrayNode;
			}			
			
			// previousChildNode is now the element level; any children it has (members of a
			// structured element) keep their own offset as start offset.
			if (previousChildNode.getChildNodes().size() > 0) {
				
				previousChildNode.setAccessInformation(new DynamicAccessInformationAst());
				
				for (ILnsNode node : previousChildNode.getChildNodes()) {
					if (arrayNode.getType() == ETypeData.STRUCT) {
						((ALnsNode)node).setAccessInformation(new DynamicAccessInformationLeaf());
						((ALnsNode)node).setAccessInformationValid(true);
					}
					((ALnsNode)node).setStartOffset(node.getOffset());
				}
			}			
		}

		/**
		 * With an empty list the loop leaves count at 1, so the element size itself is returned.
		 */
		private long scaleByDimensions(long elementSize, List<IRange> dimensions) {
			long count = 1L;
			for (IRange dimension : dimensions) {
				count = count * ((dimension.upper()-dimension.lower())+1L);
			}
			
			return count * elementSize;
		}		
	}

}
