package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter to selectively add nodes to the labled instance tree
 *
 */
public class LinkPathFilter extends ViewerFilter implements IPITFilter
{
	/**
	 * The list of links from which only nodes are filtered from the labled instance tree, which correspond
	 * to equivalent portions of any of the links
	 *
	 */
	private List<Link> _links;

	/**
	 * The list is kept by reference, not copied, so later changes by the caller affect filtering.
	 */
	public LinkPathFilter(List<Link> links)
	{
		_links = links;
	}

	
	
	/**
	 * Delegates to the viewer-independent variant so JFace viewers and IPITFilter callers filter
	 * the same way.
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) 
	{
		return select(parentElement,element);
	}



	@Override
	public boolean select(Object parentElement, Object element)
	{
		if(element instanceof PlatformInstanceTreeNode)
		{
			PlatformInstanceTreeNode node = (PlatformInstanceTreeNode)element;
			Link nodeLink = node.getLink();
			if(nodeLink == null)
			{
				IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
				// A node without a link is either an array group node or a folder node.
				if(element instanceof IEC1131ArrayGroupTreeNode || service.isArrayGroupNode(node))
				{
					//check to see if the range of the array element associated with a particular link includes an array group node
					for(Link link : _links)
					{
						if(link.isArrayElement() && node.getChildren() != null)
						{
							// The group has no link of its own, so its first child's link without
							// the last element stands for the array path. Assumes the child list
							// is not empty.
							Link arrayGroupElement = node.getChildren().get(0).getLink();
							if(link.startsWith(arrayGroupElement.removeTail()) || arrayGroupElement.startsWith(link.removeTail()))
							{
								// The defaults -1, -2 and -3 make the check below fail when
								// neither branch applies: -1 > -3, so the group is hidden.
								int position = -1;
								int lowerRange = -2;
								int upperRange = -3;
								if((Object)node instanceof IEC1131ArrayGroupTreeNode)
								{
									IEC1131ArrayGroupTreeNode arrElement = (IEC1131ArrayGroupTreeNode)(Object)node;
									ArrayList<BigInteger> uppers = DebugLogicUtilities.getArrayUpperRanges((TextNode)((IITNode)arrElement.getNode()).getASTNode());
									position = DebugLogicUtilities.getFlattenedPositionFromArrayIndices(link, uppers);
									lowerRange = arrElement.getLowerRange();
									upperRange = arrElement.getUpperRange();
								}
								else if(node.getNode() instanceof ArrayRangeWrapper)
								{
									ArrayRangeWrapper arrElement = (ArrayRangeWrapper)node.getNode();
									// The index comes from the last link element's instance; a
									// non-numeric value throws NumberFormatException.
									position = Integer.parseInt(link.getTail().getInstance());
									lowerRange = arrElement.getLowerIndex();
									upperRange = arrElement.getUpperIndex();
								}
								// The range is inclusive. With range 0..9, index 9 keeps checking
								// further links, while index 12 hides the group at once.
								if(position >= lowerRange && position <= upperRange)
								{
									continue;
								}
								return false;
							}
						}
					}
					// Kept when no link on the array's path has an index outside the group's
					// range.
					return true;
				}
				else
				{
					return filterFolderNodes(node, parentElement);
				}
			}
			else
			{
				// A node with a link is hidden only when checkLinkForFiltering returns true.
				if(checkLinkForFiltering(nodeLink, node))
				{
					return false;
				}
			}
		}
		return true;
	}
	
	
	
	/**
	 * this method filters the application and global variables folder node in the case of the Labeled Instance Tree.
	 * 
	 * @param element - The node search under
	 * @param parentElement -the parent of the node.
	 * @return false if the node is filtered out of the labeled instance tree, true otherwise
	 */
	private boolean filterFolderNodes(PlatformInstanceTreeNode element,Object parentElement)
	{
		String applicationFolderLabel=ResourceMessages.PAS_CONSTANT_Application;
		boolean foundGlobalLink=false;
		Set<Link.Domain> domain = new HashSet<Link.Domain>(2);
		for(Link link: _links)
		{
			// Global-variable links only set the flag; only the remaining links contribute
			// domains.
			if(LogicUtils.isLinkToGlobalVar(link))
			{
				foundGlobalLink=true;
			}
			else
			{
				domain.add(link.getDomain());
			}
		}
		
		// The application folder needs any non-global link, the global folder a global link, and
		// the POU folder an IEC1131 link.
		if((Object)element instanceof GUIFolderNode)
		{
			GUIFolderNode folderNode=(GUIFolderNode)(Object)element;
			if (folderNode.getName().equals(applicationFolderLabel))
			{
				//The labeled instance tree nodes for the application and POU folders have no link, so they are filtered by the link domains
				if (domain.isEmpty())
				{
					return false;
				}
			}
			String globalFolderLabel=ResourceMessages.GLOBAL_VARIABLES;
			if (folderNode.getName().equals(globalFolderLabel))
			{
				if(!foundGlobalLink)
				{
					return false;
				}
				
			}
			String iecProgrammingFolderLabel=com.dravera.pas.iec1131.model.internal.resources.ResourceMessages.POUS_FOLDER;
			if(folderNode.getName().equals(iecProgrammingFolderLabel))
			{
				if(!domain.contains(Link.Domain.IEC1131))
				{
					return false;
				}
			}
		}
		else if(parentElement!= null && (Object)((PlatformInstanceTreeNode)parentElement) instanceof GUIFolderNode)
		{
			// Direct children of the application folder are shown only when some link has the
			// MULTI domain.
			GUIFolderNode parentFolderNode=(GUIFolderNode)(Object)((PlatformInstanceTreeNode)parentElement);
			if(parentFolderNode.getName().equals(applicationFolderLabel))
			{
				if(!domain.contains(Link.Domain.MULTI))
				{
					return false;
				}
			}
		}
		return true;
	}
	
	
	
	/**
	 * Returns true to hide the node. A node is hidden when no link shares a path prefix with it in
	 * either direction. The first link on the node's path decides; later links are not checked.
	 */
	private boolean checkLinkForFiltering(Link nodeLink, PlatformInstanceTreeNode pitnode)
	{
		// only the first link on the path of the node decides
		for(Link link : _links)
		{
			if(link.startsWith(nodeLink) || nodeLink.startsWith(link))
			{
				//check if any of the child links match this link
				if(pitnode.getChildren() != null && pitnode.getChildren().size() > 0)
				{
					for(IPlatformInstanceTreeNode child : pitnode.getChildren())
					{
						IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
						if(child instanceof IEC1131ArrayGroupTreeNode || service.isArrayGroupNode(child))
						{
							if(child.getChildren() != null)
							{
								Link arrayGroupElement = child.getChildren().get(0).getLink();
								if(link.startsWith(arrayGroupElement.removeTail()) || arrayGroupElement.startsWith(link.removeTail()))
								{
									return false;
								}
							}
						}
						else
						{
							if(link.startsWith(child.getLink()) || child.getLink().startsWith(link))
							{
								return false;
							}
						}
					}
					// No child lies on the link's path, so the node is hidden.
					return true;
				}
				else
				{
					// A node without children on a matching path is kept.
					return false;
				}
			}
		}
		return true;
	}
	
}
