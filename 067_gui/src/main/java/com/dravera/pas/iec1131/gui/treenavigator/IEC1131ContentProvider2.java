/*
 * Builds the tree for a compare view of IEC 1131 project content, wrapping each model object in a
 * ChecksummedObjectProvider that carries a checksum, date, author, comment and id. An open project
 * yields three fixed entries: the global variables (with an MD5 of their normalised source), the
 * type container and the POU container. Containers and folders list their visible POU and
 * container children, and each program gets a local CRC. When the configuration passed to
 * setCompareConfiguration marks a file-system comparison, programs judged not on the file system
 * by isOnFS, and folders left empty, are dropped. hasChildren works by calling getChildren, so
 * every expansion check walks and filters the subtree.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.TypesDependentPOUCollector;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.iec1131.gui.compare.CompareFSUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class IEC1131ContentProvider2 implements ITreeContentProvider, CompareConfigurationAware {
    /**
     * Read by isFSComparison on every getChildren call; it stays null until
     * setCompareConfiguration has been called.
     */
    private CompareConfiguration _configuration;

    @Override
    public Object[] getChildren (Object parentElement) {
        // Every element, including the viewer input passed through getElements, must be an
        // IPasObjectProvider; anything else fails here with a ClassCastException.
        Object parent = ((IPasObjectProvider) parentElement).getPasObject();
        if (ProjectManager.isOpenIPasProject(parent)) {
            // object is an open project
            Project model = ((IPasProject) parent).getModel();
            List<IPasObjectProvider> children = new ArrayList<>();

            // Stays null if reading or hashing the source throws; the exception is only logged and
            // the global variables entry is still added, without a checksum.
            String gvCRC = null;
            GlobalVariables globalVariables = (GlobalVariables) model.getChild(GlobalVariables.class);
            try {
                String globalSource = CompareFSUtils.getGlobalVariablesSource(globalVariables);
                // In a file-system comparison the model source is passed to
                // getGlobalVariablesContents and its result is hashed instead.
                if (isFSComparison()) {
                    globalSource = CompareFSUtils.getGlobalVariablesContents((IPasProject) parent, globalSource);
                }
                // Hashing the normalised text means differences removed by the normaliser do not
                // change the checksum.
                String globalSourceNormalized = HalPouSourceUtils.normaliseSource(globalSource);
                gvCRC = MD5Calculator.toMD5HexStr(globalSourceNormalized);
                // Program checksums below go through the same stripCRC, so both kinds of checksum
                // are in the same form.
                gvCRC = MD5Calculator.stripCRC(gvCRC);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
            }
            children.add(new ChecksummedObjectProvider(globalVariables, 40, gvCRC));

            // add type container and pou container
            children.add(new ChecksummedObjectProvider(model.getChild(TypeContainer.class), 30, null));
            // The type and POU containers carry a null checksum; at this level only the global
            // variables get one.
            children.add(new ChecksummedObjectProvider(model.getChild(POUContainer.class), 20, null));
            return children.toArray(IPasObjectProvider.EMPTY_LIST);
        } else if (parent instanceof POU || parent instanceof POUContainer ||
                parent instanceof TypeContainer || parent instanceof POUContainerFolder) {
            // object is a pous, functions or functionblock (only hidden POUs are filtered)
            ArrayList<IPasObjectProvider> listToShow = new ArrayList<>();
            // Children are fetched by index from the model object on each pass; only the kinds
            // tested below are kept, all others are dropped.
            for (int i = 0; i < ((PBaseObject) parent).getChildren().size(); i++) {
                PBaseObject child = (PBaseObject) ((PBaseObject) parent).getChildren().get(i);
                // Any POU child is cast to Program, so every POU reaching here must also be a
                // Program; hidden ones are skipped.
                if ((child instanceof POU && !((Program) child).isHidden()) ||
                        child instanceof POUContainer || child instanceof TypeContainer ||
                        child instanceof POUContainerFolder) {
                    // These defaults stay as they are for children that match none of the branches
                    // below, such as a plain POUContainer: no checksum and empty text fields.
                    String checksum = null;
                    String lastModificationDate = "";
                    String author = "";
                    String comment = "";
                    String id = "";
                    if (child instanceof Program) {
                        Program program = (Program) child;
                        // isOnFS may build a POU usage tree for each program, so this filter runs
                        // only in file-system comparisons.
                        if (isFSComparison() && !isOnFS(program)) {
                            continue;
                        }
                        // The checksum is taken from the program's local CRC, not from its source
                        // text as for the global variables.
                        checksum = MD5Calculator.stripCRC(CRCUtils.calculateLocalCRC(program));
                        // A missing modification date becomes an empty string rather than null.
                        lastModificationDate = program.getLastModificationDate() != null ?
                                Utils.formatDate(program.getLastModificationDate()) : "";
                        author = program.getAuthor();
                        comment = program.getComment();
                    } else if (child instanceof POUContainerFolder) {
                        // The recursive hasChildren call applies the same file-system filter to
                        // the folder's contents, so a folder whose programs are all absent from
                        // the file system is hidden too.
                        if (isFSComparison() && !hasChildren(new ChecksummedObjectProvider(child))) {
                            continue;
                        }
                        POUContainerFolder container = (POUContainerFolder) child;
                        lastModificationDate = container.getLastModificationDate() != null ?
                                Utils.formatDate(container.getLastModificationDate()) : "";
                        author = container.getAuthor();
                        comment = container.getComment();
                    } else if (child instanceof TypeContainerFolder) {
                        if (isFSComparison() && !hasChildren(new ChecksummedObjectProvider(child))) {
                            continue;
                        }
                        TypeContainerFolder container = (TypeContainerFolder) child;
                        lastModificationDate = container.getLastModificationDate() != null ?
                                Utils.formatDate(container.getLastModificationDate()) : "";
                        author = container.getAuthor();
                        comment = container.getComment();
                        // For example a folder named Motors gets the id "Motors_" followed by
                        // TYPES_FOLDER; String.valueOf turns a null name into "null". Only this
                        // branch sets a non-empty id.
                        id = new StringBuilder(String.valueOf(container.getName()))
                                .append("_")
                                .append(ResourceMessages.TYPES_FOLDER)
                                .toString();
                    }
                    // Child entries get 0 where the three project-level entries get 40, 30 and 20.
                    listToShow.add(new ChecksummedObjectProvider(child, 0, checksum, lastModificationDate,
                            author, comment, id));
                }
            }
            return listToShow.toArray(IPasObjectProvider.EMPTY_LIST);
        } else {
            // Closed projects, the global variables and any other object have no children.
            return IPasObjectProvider.EMPTY_LIST;
        }

    }

    @Override
    public boolean hasChildren (Object element) {
        if (element instanceof ProgramImpl) {
            // no structural view on POUs necessary
            return false;
        }
        // The full child list is built, including any file-system checks, just to test for
        // emptiness.
        if (getChildren(element).length > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object[] getElements (Object inputElement) {
        return getChildren(inputElement);
    }

    @Override
    public void dispose () {
    }

    @Override
    public void inputChanged (Viewer viewer, Object oldInput, Object newInput) {
    }

    @Override
    public Object getParent(Object element) {
        // No parent is ever reported, so the viewer cannot walk upward from an element.
        return null;
    }

    @Override
    public void setCompareConfiguration(CompareConfiguration configuration) {
        _configuration = configuration;
    }

    private boolean isFSComparison() {
        // Evaluated on each call, so a changed configuration takes effect at the next getChildren.
        return CompareActionRegistry.isFSComparison(_configuration);
    }

    /**
     * A program of type PROGRAM_LITERAL is checked by its own link; any other kind counts as on
     * the file system when a root POU using it, or one of that root's potential instances, is
     * there. With no root nodes the result is false.
     */
    private boolean isOnFS(Program program) {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program.getProject());
        if (program.getType() == ProgramType.PROGRAM_LITERAL) {
            return DeploymentUtilities.isOnFS(pasProject, program.getLink());
        } else {
            for (IPOUUsageNode rootPOUNode : getRootPOUNodes(program)) {
                // Each root node is turned into a one-segment IEC1131 link built from its name.
                Link link = toLink(rootPOUNode.getNodeName());
                if (DeploymentUtilities.isOnFS(pasProject, link)) {
                    return true;
                }
                for (Link potentialInstance : getPotentialInstances(pasProject, link)) {
                    if (DeploymentUtilities.isOnFS(pasProject, potentialInstance)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Collection<IPOUUsageNode> getRootPOUNodes(Program program) {
        // A new POU use tree is built from the project's AST controller on every call, once per
        // program being checked.
        AstController astController = AstControllerFactory.getInstance().getAstController(program.getProject());
        RootNodeGetter rootNodeGetter = new RootNodeGetter(new POUUseTreeBuilder(astController, true)
                .getPouUseTree());
        PElem elem = astController.getElemById(program.getId());
        // For a types element the roots come from every POU that depends on it; the HashSet merges
        // roots shared by several dependent POUs, and a null dependent list gives an empty set.
        if (elem instanceof ATypesElem) {
            Collection<IPOUUsageNode> rootPOUNodes = new HashSet<>();
            TypesDependentPOUCollector typesDependentPOUCollector = new TypesDependentPOUCollector();
            elem.apply(typesDependentPOUCollector);
            Collection<PElem> dependentPOUS = typesDependentPOUCollector.getDependentPOUS();
            if (dependentPOUS != null) {
                for (PElem dependentPOU : dependentPOUS) {
                    rootPOUNodes.addAll(rootNodeGetter.getRootPOUNodes(dependentPOU));
                }
                return rootPOUNodes;
            } else {
                return rootPOUNodes;
            }
        } else {
            // Any other element is looked up directly in the use tree.
            return rootNodeGetter.getRootPOUNodes(elem);
        }
    }

    private Collection<Link> getPotentialInstances(IPasProject pasProject, Link link) {
        // The service is looked up by interface name on each call.
        IPotentialInstances service = (IPotentialInstances) PASServicePlugin.getPASService(IPotentialInstances.class.getName());
        return service.getPotentialInstances(link, pasProject);
    }

    private Link toLink(String pouName) {
        // The POU name is given as both arguments of the single segment, e.g. "Main" adds ("Main",
        // "Main").
        return new LinkBuilder(Link.Domain.IEC1131)
                .add(pouName, pouName)
                .toLink();
    }
}
