package com.dravera.pas.pmulti.diagram.custom.variablewatch.logic;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters instance-tree nodes for a viewer, hiding variables that are reached through a compound
 * link under an aspect block (or a block of type 1000) but whose resolved interface is not one of
 * that block's interface instances. Anything that is not an instance-tree node wrapping an ITNode,
 * or has no compound link, or has no such block or variable above it, is kept. Variables typed as
 * function blocks are judged by their children, through recursive calls to select. Both select
 * overloads share this logic, so viewer filtering and IPITFilter callers give the same answer.
 */
public class MultiNonInterfaceVariableFilter extends ViewerFilter implements IPITFilter {
	
	/**
	 * Project used to resolve variable links into interfaces.
	 */
	private IPasProject _project;

	public MultiNonInterfaceVariableFilter(IPasProject project) {
		super();
		_project = project;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {
		
		if (!(element instanceof IPlatformInstanceTreeNode)){
			return true;
		}
		
		IPlatformInstanceTreeNode pitNode = (IPlatformInstanceTreeNode)element;
		
		if (!(pitNode.getNode() instanceof ITNode)){
			return true;
		}
		
		Link itLink = pitNode.getLink();
		if (itLink != null && itLink.isCompound()){
			
			// Walks up from the node to the nearest qualifying block instance; without one, the
			// node is kept.
			IPlatformInstanceTreeNode blockDropped = reverseUpToBlockInstance(pitNode);
			if(blockDropped != null){
				 
				TBlockInstance blockForPOU = (TBlockInstance) blockDropped.getNode(); 
				List<TInterfaceInstance> interfaces = blockForPOU.getInterfaceInstances();
				
				IPlatformInstanceTreeNode varNode = PITUtils.reverseUpToPVariableNode(pitNode);
				if (varNode != null){
					
					PVariable astVarNode = (PVariable) ((ITNode)varNode.getNode()).getASTNode();
					// function block instances are kept if any of their children is kept
					if(astVarNode instanceof AUserDefinedVariable && astVarNode.getType() instanceof AFunctionblockPou)
				    {
						boolean result = false;
						// Stops at the first kept child (A hidden, B kept gives true at B); with
						// no children, or none kept, the variable is hidden.
						for (IPlatformInstanceTreeNode child : pitNode.getChildren()) {
							result |= select(pitNode, child);
							if (result){
								return result;
							}
						}
						return result;
					}
					// The variable's link is resolved against the project, and its interface must
					// be among the block's interface instances, compared with List.contains.
					LinkResult resLink = LinkResolverService.getInstance().resolve(_project, varNode.getLink());
					IMInterface ifaceObj = resLink.getInterface();
					
					if(!interfaces.contains(ifaceObj)){ 					
						return false;
					}				
				}
			}
		}
		return true;		
	}
	
	private IPlatformInstanceTreeNode reverseUpToBlockInstance(IPlatformInstanceTreeNode node) {		
		
		// The loop only tests nodes that still have a parent, so the root node is never returned.
		while(node.getParent()!= null){
			if (node.getNode() instanceof TBlockInstance){
				AbstractBlock aBlock =((TBlockInstance) node.getNode()).getAbstractBlock();
				if (aBlock instanceof AspectBlock || aBlock.getBlockType()==1000){
					return node;
				}
			}
			node = node.getParent();
		}

		return null;
	}
	


}
