/*
 * Answers IEC 61131 queries for other aspects, and holds no instance fields, so each call reads
 * the project afresh. Interface-model queries take the interfaces of aspect id IEC1131_ASPECT_ID
 * from IAMServicesControllerImpl and narrow them through filter and matches, which read an
 * ASearchObject's criteria. AST queries find a POU's PElem by name or id and then run a visitor
 * over it, over the project's POU use tree, or over the AST controller's degenerated instance
 * tree. Degenerated instance trees are turned into platform instance trees with ITPITreeBuilder
 * before they are returned.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ExternalVarsGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.iec1131.dataservices.internal.IMInterfacesGetter;
import com.dravera.pas.iec1131.gui.treehierarchy.FunctionReturnVariableFilter;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeOrganiser;
import com.dravera.pas.iec1131.gui.treehierarchy.InstanceTreeSorter;
import com.dravera.pas.iec1131.gui.treehierarchy.NotInstansiatedLibraryElementFilter;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.ASearchObject;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Provides access to IEC1131 specific data and services.
 */
public class IEC1131DataServiceProvider implements IIEC1131DataService {
    /**
     * True only for a non-null interface whose aspect id is 4, the same value as
     * IEC1131_ASPECT_ID; a null argument yields false rather than an exception.
     */
    public boolean is1131(IMInterface imInterface_p) {
        if (imInterface_p != null) {
            if (imInterface_p.getAspectID() == 4) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * The IEC 61131 aspect's id in the interface model.
     */
    private static final int IEC1131_ASPECT_ID = 4;

    /**
     * Search criteria of an IEC1131SearchObject (the value is Boolean.TRUE to ask for the kind, FALSE
     * to exclude it): an input or output variable, a function block or POU instance, a global
     * variable instance, a global variable.
     */
    private static final int SEARCH_IO_VARIABLE = 401;
    private static final int SEARCH_FB_INSTANCE = 406;
    private static final int SEARCH_GLOBAL_INSTANCE = 407;
    private static final int SEARCH_GLOBAL_VARIABLE = 408;

    /**
     * Asks the inter-aspect services for the IEC 61131 interfaces connected to the given one, then
     * keeps only those whose domain objects satisfy the search object's criteria; searchObject
     * must be an ASearchObject or the cast in filter fails.
     */
    public List<IMInterface> get1131InterfacesConnectedTo(IMInterface imInterface, Object searchObject) {
        List<IMInterface> connected = IAMServicesControllerImpl.getInstance(imInterface)
                .getConnectedInterfacesByAspectID(imInterface, IEC1131_ASPECT_ID);
        return filter(connected, searchObject);
    }

    /**
     * Same filtering as get1131InterfacesConnectedTo, applied to every IEC 61131 interface of the
     * project rather than only to connected ones.
     */
    public List<IMInterface> get1131Interfaces(Project project, Object searchObject) {
        return filter(IAMServicesControllerImpl.getInstance(project).getInterfacesByAspectID(IEC1131_ASPECT_ID), searchObject);
    }

    /**
     * The global variables (ICM interfaces) that the programs of a runtime program, or of all runtime
     * programs deployed to a resource, name as external variables.
     */
    public List<IMInterface> getGlobalVarsReferencedBy(IMInterface imInterface, Object searchObject) {
        List<IMInterface> globals = new ArrayList<IMInterface>();
        // A deployment target is handled by recursing into each deployable unit of each task that
        // is itself an interface; the contains check keeps a global named by several programs as a
        // single entry, in first-seen order.
        if (imInterface instanceof ITaskContainingDeploymentTarget) {
            for (Task task : ((ITaskContainingDeploymentTarget) imInterface).getTasks()) {
                for (ITaskBasedDeployableUnit unit : task.getDeployableUnitsSorted()) {
                    if (unit instanceof IMInterface) {
                        for (IMInterface global : getGlobalVarsReferencedBy((IMInterface) unit, searchObject)) {
                            if (!globals.contains(global)) {
                                globals.add(global);
                            }
                        }
                    }
                }
            }
            return globals;
        }
        // An execution is resolved to its type, because the external declarations are read from
        // the POU's AST element; any other interface is taken as the POU itself.
        IMInterface pou = imInterface instanceof IMExecution ? ((IMExecution) imInterface).getTypeRef() : imInterface;
        if (pou == null) {
            return globals;
        }
        Project project = pou.getProject();
        // A name with no AST element in the project gives an empty list rather than null.
        PElem elem = IEC1131ServicesUtilities.getNamedPouASElem(project, pou.getInterfaceName());
        if (elem == null) {
            return globals;
        }
        ExternalVarsGetter externalVarsGetter = new ExternalVarsGetter();
        elem.apply(externalVarsGetter);
        // External names are upper-cased and compared with upper-cased interface names, so
        // matching ignores case: an external declared as motorSpeed matches a global interface
        // named MOTORSPEED.
        Set<String> names = new HashSet<String>();
        for (PExternalVariable external : externalVarsGetter.getVars()) {
            names.add(external.getName().getText().toUpperCase());
        }
        // The candidates come from get1131Interfaces, so a global is returned only if it also
        // passes the search object's criteria.
        for (IMInterface iface : get1131Interfaces(project, searchObject)) {
            if (iface.getInterfaceName() != null && names.contains(iface.getInterfaceName().toUpperCase())) {
                globals.add(iface);
            }
        }
        return globals;
    }

    /**
     * The runtime programs (domain objects) of the project.
     */
    public List<IMInterface> getAllRTPs(Project project) {
        List<IMInterface> rtps = new ArrayList<IMInterface>();
        // Every interface of the IEC 61131 aspect is cast to ICMInterface, so a non-ICM interface
        // in that list would throw; only contained domain objects that are RuntimeProgram are
        // kept.
        for (IMInterface iface : IAMServicesControllerImpl.getInstance(project).getInterfacesByAspectID(IEC1131_ASPECT_ID)) {
            IMInterface domain = ((ICMInterface) iface).getContainedDomainObject();
            if (domain instanceof RuntimeProgram) {
                rtps.add(domain);
            }
        }
        return rtps;
    }

    public IMInterface getRTPForProgram(IMExecutionType program) {
        // The first instance is taken as the program's runtime program; a program with no
        // instances yields null.
        return program.getInstances().isEmpty() ? null : program.getInstances().get(0);
    }

    /**
     * The ICM interfaces whose domain objects match the criteria of the search object (all of them
     * for ASearchObject.AND or no condition, one of them for OR).
     */
    private static List<IMInterface> filter(List<IMInterface> interfaces, Object searchObject) {
        // The cast requires an ASearchObject; interfaces that are not ICMInterface are dropped
        // before any criterion is checked.
        ASearchObject search = (ASearchObject) searchObject;
        List<IMInterface> matching = new ArrayList<IMInterface>();
        for (IMInterface iface : interfaces) {
            if (iface instanceof ICMInterface && matches(((ICMInterface) iface).getContainedDomainObject(), search)) {
                matching.add(iface);
            }
        }
        return matching;
    }

    private static boolean matches(IMInterface domain, ASearchObject search) {
        // Any condition other than OR is treated as AND. A criterion's value asks for its kind
        // only when it is Boolean.TRUE; FALSE, null or any non-Boolean value excludes that kind.
        boolean or = search.getSearchCondition() == ASearchObject.OR;
        for (Map.Entry<Integer, Object> criterion : search.getSearchCriteria().entrySet()) {
            boolean isKind;
            // An unknown criterion key leaves isKind false, so it matches exactly when its value
            // is not TRUE.
            switch (criterion.getKey()) {
                case SEARCH_IO_VARIABLE:
                    isKind = domain instanceof IMAbstractVariable
                            && (((IMAbstractVariable) domain).isInput() || ((IMAbstractVariable) domain).isOutput());
                    break;
                case SEARCH_FB_INSTANCE:
                    isKind = domain instanceof POUMarker;
                    break;
                case SEARCH_GLOBAL_INSTANCE:
                // Both global criteria apply the same test: a variable whose container is a
                // GlobalVariables block.
                case SEARCH_GLOBAL_VARIABLE:
                    isKind = domain instanceof IMAbstractVariable && domain.eContainer() instanceof GlobalVariables;
                    break;
                default:
                    isKind = false;
            }
            // Example with AND and criteria {SEARCH_IO_VARIABLE: TRUE, SEARCH_FB_INSTANCE: FALSE}:
            // an input variable that is not a POUMarker gives true == true, then false == false,
            // so both criteria match and the loop ends without returning false.
            boolean matched = isKind == Boolean.TRUE.equals(criterion.getValue());
            // OR returns at the first matching criterion and AND at the first failing one, so
            // later criteria are not evaluated.
            if (or && matched) {
                return true;
            }
            if (!or && !matched) {
                return false;
            }
        }
        // Reached when AND found no failure (true) or OR found no match (false); an OR search with
        // no criteria at all matches every domain object.
        return !or || search.getSearchCriteria().isEmpty();
    }

    /**
     * Checks if a POU or one of its dependencies uses FsCrc in its usage tree
     * 
     * @param pouName
     *            The name of the POU
     * @param project
     *            The project the POU is part of
     * @return true if the POU uses FsCrc
     */
    public boolean isPOUOrDependencyUsingReadFsCrc(String pouName, Project project) throws IllegalArgumentException {
        // A name that resolves to no program, or a program with no AST element, is reported as not
        // using FsCrc instead of throwing.
        Program program = ProjectNavigation.getPOU(project, pouName);
        if (program == null) {
            return false;
        }
        PElem elem = getPElemForPou(project, program.getId());
        if (elem == null) {
            return false;
        }
        AstController astController = AstControllerFactory.getInstance().getAstController(project);
        // The search runs over the project's POU use tree. The first visitor finds the use-tree
        // node for this POU's AST element, and the second walks that node's subtree, so calls made
        // by dependencies count as well.
        IPOUUsageNode root = astController.getUseTreeProxy().getUseTree();
        POUUseNodeFinderBasedAstNode programVisitor = new POUUseNodeFinderBasedAstNode(elem);
        root.apply(programVisitor);
        // The first found node is used; if the finder found none, next() throws
        // NoSuchElementException.
        IPOUUsageNode programNode = programVisitor.getFoundNodeList().iterator().next();
        POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
        programNode.apply(fsCrcVisitor);
        return fsCrcVisitor.isFound();
    }

    private PElem getPElemForPou(Project project, String pouId) {

        AstController astController = AstControllerFactory.getInstance().getAstController(project);
        // Returns null when the factory has no AST controller for the project, which
        // isPOUOrDependencyUsingReadFsCrc reports as false.
        if (astController != null) {
            return astController.getElemById(pouId);
        }
        return null;
    }

    @Override
    public IMInterface getPOUFromProjectUsingId(Project project, String pouId) {
        IMInterface pou = ProjectNavigation.getProgramFromID(pouId, project);

        return pou;
    }

    /**
     * Retrieves the Protection Status for a list of POUs.
     * The return values of the Map is the ordinal of the corresponding Protection Status enum value
     * 
     * @param project
     *            The project to use
     * @param elemIds
     *            List with elementIDs
     * @return A map where the key is the element id and the value is the ordinal of the ProtectionStatus enum.
     */

    public Map<String, Integer> getProtectionStatusForIDs(Project project, Collection<String> elemIds) {

        // Every requested id gets an entry: programs map to the ordinal of their protection
        // status, global variable blocks to the ordinal of NONE, and ids that resolve to anything
        // else, or to nothing, map to null.
        Map<String, Integer> protectionStatusMap = new HashMap<String, Integer>();

        for (String elemId : elemIds) {

            ProtectionStatus protectionStatus = null;
            POU pou = ProjectNavigation.getPOUOrGlobalOrTypeFromID(project, elemId);
            if (pou instanceof Program) {
                protectionStatus = ((Program) pou).getPouProtectionProperty().getProtectionStatus();
            } else if (pou instanceof GlobalVariables) {
                protectionStatus = ProtectionStatus.NONE;
            }
            protectionStatusMap.put(elemId, (protectionStatus != null) ? protectionStatus.ordinal() : null);
        }

        return protectionStatusMap;
    }

    public IMInterface getPOUFromProjectUsingName(Project project, String pouName) {
        IMInterface pou = ProjectNavigation.getPOU(project, pouName);

        return pou;
    }

    public List<IMInterface> getGlobalIMInterfaces(Project project) {
        return IMInterfacesGetter.getInstance(project).getGlobalsAsDomainObjs();
    }

    public List<IMInterface> getLocatedGlobalIMInterfaces(Project project) {
        return IMInterfacesGetter.getInstance(project).getLocatedGlobals();
    }

    public List<IMInterface> getFlattenedLocatedLocalIMInterfaces(Project project) {
        return IMInterfacesGetter.getInstance(project).getLocatedLocals(false);
    }

    /**
     * Unlike getFlattenedLocatedLocalIMInterfaces, this passes true as the first flag and forwards
     * expandArray to the getter.
     */
    public List<IMInterface> getLocatedLocalIMInterfaces(Project project, boolean expandArray) {
        return IMInterfacesGetter.getInstance(project).getLocatedLocals(true, expandArray);
    }

    public List<IMInterface> getLocalVariablesForPOU(IMAbstractExecution pou, Object searchObject) {
        // Locals are found by name prefix: for a POU named Main, Main.speed is returned but
        // MainLoop.speed is not, because the dot is part of the prefix. The comparison is
        // case-sensitive, and the search object's criteria apply as well.
        String prefix = pou.getInterfaceName() + ".";
        List<IMInterface> locals = new ArrayList<IMInterface>();
        for (IMInterface iface : get1131Interfaces(pou.getProject(), searchObject)) {
            if (iface.getInterfaceName() != null && iface.getInterfaceName().startsWith(prefix)) {
                locals.add(iface);
            }
        }
        return locals;
    }

    public List<IMInterface> getProgramInterfaces(Project project, String globalVariableName) {
        return IMInterfacesGetter.getInstance(project).getPrograms(globalVariableName);
    }

    @Override
    public IPlatformInstanceTreeNode getInstanceTreeForPou(String pouName_p, IPasProject project, boolean expandArrays) {
        // The POU is looked up in the project's own AST first; the library fallback in the else
        // branch is reached only when that lookup finds nothing.
        PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project.getModel(), pouName_p);

        IITNode root = null;

        if (pou != null) {
            root = IEC1131ServicesUtilities.getAstCtlrFromProject(project.getModel()).getDegeneratedInstanceTreeProxy().getITFor(pou,
                    expandArrays, false);
        } else {
            //There is a specific case for aspects plugins, when a Multo plugin references user library blocks.
            // In that case, the block has no pelem, since there is no ast controller in a pure Multo plugin, but still we need
            // an instance tree for it.
            //So, we use a degenerated proxy just to get that tree
            AstController astCtler = new AstController("DummyForUserLibBlocksInMultoOnly", Library.getInstance().getRootElement(), project.getEclipseProject()); //$NON-NLS-1$
            astCtler.toggleSemanticErrorSetting(); //to supress any error for elements not found, since we will provide it ourselves
            // Only POUs in an external library are resolved through the separate controller; any
            // other unknown name leaves root null, and the method returns null.
            if (astCtler.getLibManager().isPOUInExternalLibraryByName(pouName_p)) {
                astCtler.getLibManager().getTypeOrFunctionFromLibrary(pouName_p);
                //we create a visitor to have lib loaded into the AST
                NamedPouGetter pouGetter = new NamedPouGetter(pouName_p);
                astCtler.apply(pouGetter);
                pou = pouGetter.getNamedPouAsElem();
                // This branch honours expandArrays as well.
                root = astCtler.getDegeneratedInstanceTreeProxy().getITFor(pou, expandArrays, false);
            }
        }

        // Either branch yields a degenerated instance tree, which ITPITreeBuilder walks to build
        // the platform instance tree that is returned.
        if (root != null) {
            ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(root);
            root.apply(iec1131PitBuilder);

            return iec1131PitBuilder.getPITRoot();
        }

        return null;
    }

    public ViewerSorter getInstanceTreeSorter() {
        return new InstanceTreeSorter();
    }

    public List<ViewerFilter> getInstanceTreeFilters() {
        // Builds a fresh list of four new filters on each call, in this order: certified and
        // hidden, errors, function return variables, then uninstantiated library elements.
        List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
        CertifiedAndHiddenFilter certFilter = new CertifiedAndHiddenFilter();
        filters.add(certFilter);

        ErrorFilter errorFilter = new ErrorFilter();
        filters.add(errorFilter);

        FunctionReturnVariableFilter varFilter = new FunctionReturnVariableFilter();
        filters.add(varFilter);

        NotInstansiatedLibraryElementFilter userFilter = new NotInstansiatedLibraryElementFilter();
        filters.add(userFilter);

        return filters;
    }

    public Collection<? extends IPlatformInstanceTreeNode> getGlobalItNodes(Project project, String pouName_p) {
        // Returns null, not an empty collection, when the project holds no POU of that name.
        PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project, pouName_p);

        if (pou != null) {
            return collectVarGlobals(pou);
        }

        return null;
    }

    private Collection<IPlatformInstanceTreeNode> collectVarGlobals(PElem elem_p) {
        ExternalVarsGetter externalVarsGetter = new ExternalVarsGetter();
        elem_p.apply(externalVarsGetter);
        Collection<PExternalVariable> externals = externalVarsGetter.getVars();

        return getGlobalsFromExternals(externals);
    }

    private Collection<IPlatformInstanceTreeNode> getGlobalsFromExternals(Collection<PExternalVariable> externals_p) {
        // A set, so a node that several externals resolve to is kept once, as judged by the nodes'
        // equality.
        Set<IPlatformInstanceTreeNode> globalPITs = new HashSet<IPlatformInstanceTreeNode>();

        for (PExternalVariable external : externals_p) {
            // Externals without a resolved global declaration are skipped. For each remaining
            // external, the instance tree of its global declaration is built with arrays expanded,
            // and every top-level child whose name equals the external's name, ignoring case, is
            // turned into a platform tree root.
            if (external.getGlobalDecl() != null) {
                IITNode root = ((AstController) external.getAstControllerFor()).getDegeneratedInstanceTreeProxy().getITFor(external.getGlobalDecl(),
                        true, false);

                for (IITNode varNode : root.getChildren()) {
                    if (varNode.getNodeName().equalsIgnoreCase(external.getName().getText())) {
                        ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(varNode);
                        varNode.apply(iec1131PitBuilder);

                        IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder.getPITRoot();
                        globalPITs.add(gpitRoot);
                    }
                }
            }
        }

        return globalPITs;
    }

    public short getInfoOnUDPFunctionUsageForBuild(String pouName, IPasProject project) {
        // Finds this POU's node in the project's use tree. If none is found the status stays 0;
        // otherwise it comes from the UDP usage visitor started at that node.
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(project.getModel());
        IPOUUsageNode useTreeRoot = astCntrl.getUseTreeProxy().getUseTree();

        PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project.getModel(), pouName);

        IPOUUsageNode useTreeForDeployedProgram = UseTreeUtils.findUseTreeNodeForPOU(pou, useTreeRoot);

        short status = 0;

        if (useTreeForDeployedProgram != null) {
            UseTreeUDPUsageVisitor udpVisitor = new UseTreeUDPUsageVisitor(useTreeForDeployedProgram);
            status = udpVisitor.getUDPFunctionUsedInBuild();
        }
        return status;
    }

    /**
     * Method to get the node from instance tree root for the given link
     * 
     * @param instanceTreeRootNode
     *            : instance tree root node
     * @param link
     *            : link of the node to be retrieved
     * @return the node found for the link, or null
     */
    public IPlatformInstanceTreeNode getPlatformInstanceTreeNode(IPlatformInstanceTreeNode instanceTreeRootNode, Link link) {

        IPlatformInstanceTreeNode instanceTreeNode = null;
        // A null root gives null; otherwise the result is whatever node the link-based visitor
        // found in the tree.
        if (Objects.nonNull(instanceTreeRootNode)) {
            // Use the visitor to get the node for the given link
            PITVisitorNodeFinderBasedOnLink nodeFinderBasedOnLink = new PITVisitorNodeFinderBasedOnLink(link);
            instanceTreeRootNode.apply(nodeFinderBasedOnLink);
            instanceTreeNode = nodeFinderBasedOnLink.getFoundNode();
        }

        return instanceTreeNode;
    }

	public IPlatformInstanceTreeNode getPlatfromInstanceTree(IPasProject pasProject) {
		
		// The whole project instance tree is built anew by InstanceTreeOrganiser on each call.
		InstanceTreeOrganiser instanceTreeOrganiser = new InstanceTreeOrganiser();
		return instanceTreeOrganiser.getInstanceTree(pasProject);
		
	}
   
}
