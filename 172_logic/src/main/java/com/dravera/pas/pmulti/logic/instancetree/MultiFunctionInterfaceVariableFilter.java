/*
 * Hides nodes of the platform instance tree that sit under a compound link inside an aspect block
 * whose type is a function. For a variable declared with a function-block type, the node stays
 * visible only if at least one of its children passes the same check recursively. For a variable
 * of any other type, the node stays only if the interface its link resolves to is one of the
 * block's input or output interfaces. The viewer entry point and the IPITFilter entry point share
 * one decision, and reverseUpToAspectBlock supplies the enclosing block by walking up the parents.
 * Elements that are not such nodes pass.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MultiFunctionInterfaceVariableFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
        // The viewer is not consulted, so both select overloads give the same answer for the same
        // parent and element.
        return select(parentElement,element);
	}

	public boolean select(Object parentElement, Object element) {

		if (element instanceof IPlatformInstanceTreeNode) {
			IPlatformInstanceTreeNode pitNode = (IPlatformInstanceTreeNode) element;
			// Array nodes are excluded here and pass; only plain ITNode entries are checked
			// further.
			if (pitNode.getNode() instanceof ITNode && !(pitNode.getNode() instanceof ITArrayNode)) {

				// For Variables of FB type on the next level should be elements of their VAR_INTERFACE block
				// In this case we filter elements by name or filter all of them 
				Link itLink = pitNode.getLink();
				// Nodes without a link, or with a non-compound link, fall through to the final
				// return true.
				if (itLink != null && itLink.isCompound()) {					
					AbstractBlock blockDropped = reverseUpToAspectBlock(pitNode);
					// Only blocks typed as FunctionType are filtered; blocks of other types, and
					// nodes with no enclosing aspect block, are kept.
					if (blockDropped != null && (blockDropped.getType() instanceof FunctionType)) {					
						// Inputs and outputs are merged into one list so the membership test below
						// covers both directions.
						List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
						interfaces.addAll(blockDropped.getInputInterfaces());
						interfaces.addAll(blockDropped.getOutputInterfaces());
						
						// Reverse to IEC node
						IPlatformInstanceTreeNode varNode = PITUtils.reverseUpToPVariableNode(pitNode);
						// If no PVariable ancestor is found the node passes.
						if (varNode != null) {
							// Variable using FB type doesn't have any real interfaces but typically VAR_INTERFACE
							// We process children elements
							PVariable astVarNode = (PVariable) ((ITNode) varNode.getNode()).getASTNode();
							// A function-block-typed variable is judged by its children: the loop
							// ORs each child's result and stops at the first true, so children
							// answering false, true, false give true after the second child; with
							// no children the result stays false and the node is hidden.
							if (astVarNode instanceof AUserDefinedVariable && ((AUserDefinedVariable) astVarNode).getType() instanceof AFunctionblockPou) {
								boolean result = false;
								for (IPlatformInstanceTreeNode child : pitNode.getChildren()) {
									result |= select(pitNode, child);
									if (result) {
										break;
									}
								}
								return result;
							} else {
								// opposit for variables of standard types we check by interface
							
								// Filter interface blocks of Functions
								IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(blockDropped.getProject());
								// The link of the variable node, not of the current node, is
								// resolved in the project that owns the dropped block.
								LinkResult resLink = LinkResolverService.getInstance().resolve(pasProject, varNode.getLink());
								IMInterface ifaceObj = resLink.getInterface();
								// Interfaces wrapped in a MultiDomainObject are unwrapped to the
								// block interface of their instance; a wrapper without an instance
								// hides the node.
								if (ifaceObj instanceof MultiDomainObject) {
									if (((MultiDomainObject) ifaceObj).getInstance() == null) {
										return false;
									}
									ifaceObj = ((MultiDomainObject) ifaceObj).getInstance().getBlockInterface();
								}
								// List.contains compares with equals, so the resolved interface
								// must equal one of the block's own interface objects.
								if (!interfaces.contains(ifaceObj)) {
									return false;
								}
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Walks from the given node toward the root and returns the first aspect block found, either
	 * as the abstract block of a TBlockInstance or as an AspectBlock node itself. The loop stops
	 * at a node with no parent, so the root itself is never examined, and TBlockInstance nodes
	 * whose abstract block is not an AspectBlock are passed over. Returns null when nothing
	 * matches.
	 */
	private AbstractBlock reverseUpToAspectBlock(IPlatformInstanceTreeNode node) {
		while (node.getParent() != null) {
			if (node.getNode() instanceof TBlockInstance) {
				AbstractBlock aBlock = ((TBlockInstance) node.getNode()).getAbstractBlock();
				if (aBlock instanceof AspectBlock) {
					return ((TBlockInstance) node.getNode()).getAbstractBlock();
				}
			} else if (node.getNode() instanceof AspectBlock) {
				return (AspectBlock) node.getNode();
			}
			node = node.getParent();
		}
		return null;
	}

}
