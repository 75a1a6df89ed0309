/*
 * Builds and queries the multi-program instance tree. getRoot picks an organizer strategy from the
 * kind of context object and returns that strategy's root, and getRefreshedTree wraps that root
 * under a multi-root node. The service also finds nodes by link and resolves dotted instance paths
 * into IMVariable objects by walking page definitions, block instances and interface instances. It
 * also supplies the viewer filters used on the tree. getInstance returns one lazily created shared
 * instance.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

public class MultiInstanceTreeService implements IInstanceTreeService, ITreeOrganiser {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static MultiInstanceTreeService _organizer;

    public static MultiInstanceTreeService getInstance() {
        if (_organizer == null) {
            _organizer = new MultiInstanceTreeService();
        }
        return _organizer;
    }

    /**
     * Returns a root node containing the full instance tree.
     */
    public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
        // A null root, such as NullOrganizerStrategy returns, leaves the multi-root without
        // children instead of failing.
        IPlatformInstanceTreeNode root = getRoot(context);

        // MultiRoot allows for delayed fetching of multiple roots
        IPlatformInstanceTreeNode newRoot = new ProjectOrganizerStrategy().createMultiRoot();
        if (root != null) {
            newRoot.addChild(root);
        }

        return newRoot;
    }

    /**
     * Returns the root node containing selected subtree.
     */
    @Override
    public IPlatformInstanceTreeNode getRoot(Object context) {
        // A MultiDomainBlock is replaced by the TBlockInstance found for its link, so it is
        // organized by TBlockInstanceOrganizerStrategy; if that lookup yields null, the null
        // context then selects ProjectOrganizerStrategy.
        if(context instanceof MultiDomainBlock) {
            MultiDomainBlock mBlock = (MultiDomainBlock) context;
            TBlockInstance tBlockInstance = MultiInstanceController.getInstance(mBlock.getProject()).findBlockInstance(mBlock.getLink());
            context = tBlockInstance;
        }

        IInstanceTreeOrganizerStrategy<?> strategy = getOrganizerStrategy(context);
        return strategy.getRoot();
    }

    @SuppressWarnings("rawtypes")
    IInstanceTreeOrganizerStrategy<?> getOrganizerStrategy(Object context) {
        
        // The checks run in order and the first match wins; the PObject test comes after the
        // specific model types, so those types keep their own strategies even if they are also
        // PObjects.
        if (context instanceof PasProject || context instanceof Project || context == null) {
            return new ProjectOrganizerStrategy(context);
        }
        if (context instanceof ComponentBlockType) {
            // build the instance tree only for a single ComponentBlockType
            return new CBTypeOrganizerStrategy((ComponentBlockType) context);
        }
        if (context instanceof ComponentBlockTypesContainer) {
            // build the instance tree for all ComponentBlockTypes in the container
            return new CBTypeNodeOrganizerStrategy((ComponentBlockTypesContainer) context);
        }
        if (context instanceof Task) {
            return new TaskOrganizerStrategy2((Task) context);
        }
        if (context instanceof TBlockInstance) {
           return new TBlockInstanceOrganizerStrategy((TBlockInstance) context);
        }
        if (context instanceof MultiDomainObject) {
            return new MultiDomainObjectOrganizerStrategy((MultiDomainObject)context);
         }

        // IM variables qualify for the POU strategy only when their aspect ID equals 4; any other
        // unmatched context gets NullOrganizerStrategy, whose root is null.
        if( (context instanceof PObject) ||
            (context instanceof IMAbstractVariable && ((IMAbstractVariable)context).getAspectID() == 4) ){
            return new POUOrganizerStrategy(context);
        }
        return new NullOrganizerStrategy(context);
    }

    /**
     * Visits the tree from root with PasMultiNodeFinder; the result is true once some node's link
     * equals the given link.
     */
    public boolean isNodeInInstanceTree(IPlatformInstanceTreeNode root, Link link) {
        PasMultiNodeFinder finder = new PasMultiNodeFinder(link);
        root.apply(finder);
        return finder.found();
    }

    /**
     * Visitor that records whether any node carries the target link and sets the inherited stop
     * flag once it does; nodes reached after a match return at once without descending.
     */
    private static class PasMultiNodeFinder extends PlatformInstanceTreeVisitor {

        Link _linkToFind;
        boolean _found = false;

        public PasMultiNodeFinder(Link linkToFind) {
            _linkToFind = linkToFind;
        }

        @Override
        public void visit(PlatformInstanceTreeNode node) {
            if (_found) {
                // ready
                return;
            }
            // A matching node's children are not visited; only non-matching nodes hand over to the
            // superclass to continue the traversal.
            if (node.getLink() != null && node.getLink().equals(_linkToFind)) {
                _found = true;
                _stopVisiting = true;
            } else {
                super.visit(node);
            }
        }

        public boolean found() {
            return _found;
        }
    }

    /**
     * Resolves a dotted path against the active project: the text before the first dot names a
     * page definition, and the rest is resolved from that page's root block instance. For example,
     * Page1.Motor.Speed selects page Page1 and then looks up Motor.Speed. The path is expected to
     * contain a dot, and null is returned when no page has that name.
     */
    public IMVariable getIMVariable(String ipath) {
        Project proj = PlatformLogicPlugin.getProjectManager().getActiveProject();

        PasMultiProgram pasMulti = getPasMultiProgram(proj);
        List<PageDefinition> pages = pasMulti.getProgramsContainer().getPageDefinitions();
        String firstPart = ipath.substring(0, ipath.indexOf('.'));

        PageDefinition page = null;
        for (Iterator iterator = pages.iterator(); iterator.hasNext();) {
            PageDefinition candidate = (PageDefinition) iterator.next();
            // Name comparison is exact and case-sensitive; the first matching page wins.
            if (candidate.getName().equals(firstPart)) {
                page = candidate;
                break;
            }
        }

        if (page != null) {
            TBlockInstance blkInst = MultiInstanceController.getInstance(page.getProject()).findRootInstance(page.getPage());
            return recursiveGetByName(blkInst, ipath.substring(ipath.indexOf('.') + 1));
        }

        return null;
    }

    /**
     * First tries the whole remaining path as the name of an interface of this block instance or
     * of one of its members; only if that fails does it split off the first segment as a child
     * block name and recurse with the rest.
     */
    private IMVariable recursiveGetByName(TBlockInstance bi, String substring) {
        String name = substring;

        for (Iterator iterator = bi.getInterfaceInstances().iterator(); iterator.hasNext();) {

            TInterfaceInstance bii = (TInterfaceInstance) iterator.next();
            if (bii.getName().equals(name)) {
                return (IMVariable) bii.getDomainObject();
            } else {
                // The array check runs once per interface, on its first sub-interface, because it
                // depends only on the parent interface's datatype.
                boolean isTypeDetermined = false;
                boolean isArraySubElement = false;
                for (Iterator iterator2 = bii.getInterfaceInstances().iterator(); iterator2.hasNext();) {
                    TInterfaceInstance subInterface = (TInterfaceInstance) iterator2.next();

                    if(!isTypeDetermined) {
                        isTypeDetermined = true;

                        IMAbstractVariable varPar = bii.getDomainObject();
                        AIfaceDataType type = varPar.getDatatype();
                        if(type instanceof IfaceDataTypeArray) {
                            isArraySubElement = true;
                        }
                    }

                    String elementName = "";
                    // Array elements are matched by their own name, while members of other types
                    // are matched as parent name, dot, member name; for example sub-interface
                    // Speed of interface Motor matches Motor.Speed.
                    if(isArraySubElement) {
                        elementName = subInterface.getName();

                    } else {
                        elementName = bii.getName() + "." + subInterface.getName();
                    }

                    if (elementName.equals(name)) {
                        return (IMVariable) subInterface.getDomainObject();
                    }
                }
            }
        }

        // For Motor.Speed, name becomes Motor and remainder Speed; with no dot, or a dot at
        // position 0, name stays the whole string and remainder stays empty, so a matching child
        // block is searched again with an empty path.
        String remainder = "";
        int dotIndex = substring.indexOf('.');
        if (dotIndex > 0) {
            name = substring.substring(0,dotIndex);
            remainder = substring.substring(dotIndex+1);
        }

        MultiInstanceController mic = MultiInstanceController.getInstance(bi.getProject());
        
        // Only the first child block whose name equals the segment is followed; a miss at any
        // level ends the lookup with null.
        for(TBlockInstance tChild : mic.findAllChildBlockInstances(bi)) {
            if(tChild.getBlockName().equals(name)) {
                return recursiveGetByName(tChild, remainder);
            }
        }
        return null;
    }

    private PasMultiProgram getPasMultiProgram(Project project) {
        return MultiModelUtils.getPasMultiProgramFromProject(project);
    }

    /**
     * True only for a TBlockInstance node whose abstract block is an AspectBlock with a POU whose
     * name matches, ignoring case; the POU is cast to Program, so aspect blocks reaching this
     * point are expected to hold programs.
     */
    public boolean isBlockInstanceOfName(IPlatformInstanceTreeNode node, String name) {

        if (node.getNode() instanceof TBlockInstance) {
            AbstractBlock aBlock = ((TBlockInstance) node.getNode()).getAbstractBlock();
            if (aBlock instanceof AspectBlock) {
                Program pou = (Program) ((AspectBlock) aBlock).getPOU();
                if(pou != null && pou.getName().equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for every root, so this service provides no sorter.
     */
    public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
        return null;
    }

    /**
     * Builds a new list on each call: the folder filter only when the context is an IEC1131
     * container, then the function-interface and error-variable filters in every case, then any
     * filters from the IEC1131 data service when that service is registered.
     */
    public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context) {
        // fetch filters from IEC1131-module if applicable
        List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
        if (context instanceof IEC1131Container) {
        	MultiFolderBasedFilter filter =new MultiFolderBasedFilter();
        	filters.add(filter);
        }
        MultiFunctionInterfaceVariableFilter functionFilter = new MultiFunctionInterfaceVariableFilter();
        filters.add(functionFilter);
        
        MultiErrorVariableFilter errorVariableFilter = new MultiErrorVariableFilter();
        filters.add(errorVariableFilter);
        IIEC1131DataService iec1131service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
        if (iec1131service != null) {
            filters.addAll(iec1131service.getInstanceTreeFilters());
        }
        return filters;
    }
}
