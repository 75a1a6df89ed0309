package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.debug.logic.common.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * <p>
 * This is an implementation of {@linkplain IFqvnGetter} interface.
 * <ul>
 * <li>This constructor creates the local reference to the {@linkplain IPlatformInstanceTreeNode} and PAS Project.</li>
 * <li>This object is then used to fetch the FQVN by using {@link #getFQVN(PVariableReference)}</li>
 * </ul>
 * </p>
 * 
 */
public class RCFqvnGetter implements IFqvnGetter
{
    /** {@link IPlatformInstanceTreeNode} reference */
    private IPlatformInstanceTreeNode _pitRoot;

    /** The {@link IPasProject} reference */
    private IPasProject _project = null;

    /**
     * <p>
     * Creates a instance with the given parameters.
     * </p>
     * 
     * @param root {@link IPlatformInstanceTreeNode} reference
     * @param project {@link IPasProject} reference
     */
    public RCFqvnGetter(IPlatformInstanceTreeNode root, IPasProject project)
    {
        _pitRoot = root;
        _project = project;
    }

    @Override
    public String getFQVN(PVariableReference varRef)
    {
        // Without a tree root no link can be located, so the resolver is never called.
        if (_pitRoot == null)
        {
            return null;
        }

        String fqvn = null;

        Link link = LinkFromASTNodesUtility.getLinkForVarReference(_pitRoot, varRef, true);
        IPlatformInstanceTreeNode pitNode = PITUtils.findNodeBasedOnLink(_pitRoot, link);

        // Only a link that matches a node in the instance tree is formatted. Anything else yields
        // null, which is the interface's result for an unresolvable reference.
        if (pitNode != null)
        {
            LinkResolverService service = LinkResolverService.getInstance();
            fqvn = service.getDisplayableFormat(_project, ILinkResolver.DisplayFormat.FQVN, link);
        }
        return fqvn;
    }

}
