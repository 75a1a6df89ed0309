/*
 * Gathers the diagnostic items to show in the UI for a diagram page, for its selected blocks or
 * for a single selected model object. Most paths end in one of two lookups: getDiagnostics matches
 * items in the project's diagnostic aspect against a POU interface's logical address, and
 * DiagnosticLogicalAddressUtils returns items connected to a block instance's domain object or to
 * a block interface. The page-level entry points walk the page's blocks. They add the diagnostics
 * of aspect-block POUs, of POUs named by a block's function type and of block instances, and a
 * recursive walk adds those of instances nested inside compound blocks. A deployedBlock flag
 * limits several paths to instances that the deployment model reports as deployed, and getInstance
 * hands out one lazily created shared object.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.ui.PlatformUI;

/**
 * filters out type diagnostics to display to user based on a given page
 */
public class DiagnosticFilterUtils {

    /**
     * Keyed by POU interface, and lives as long as the shared instance does. clearNestedPOUCache
     * empties it.
     */
    private Map<IMInterface, List<DiagnosticItem>> _nestedPOUs = new HashMap<IMInterface, List<DiagnosticItem>>();

    /**
     * Stays null until the first getInstance call creates it. After that every caller gets the
     * same object.
     */
    private static DiagnosticFilterUtils _filter = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DiagnosticFilterUtils getInstance() {
        if (_filter == null) {
            _filter = new DiagnosticFilterUtils();
        }

        return _filter;
    }

    /**
     * Collects into a HashSet, so an item reached through several blocks or routes appears only
     * once in the result.
     */
    public Collection<DiagnosticItem> getPageDiagnostics(final Page page, final TBlockInstance blockInstance,
            final boolean deployedBlock) {

        final Set<DiagnosticItem> items = new HashSet<DiagnosticItem>();

        // In the deployed case, each block contributes its instance-linked diagnostics, filtered
        // by deployment state, plus those of its aspect-block POU. Function-type POUs and nested
        // compound children are not looked at here.
        if (deployedBlock) {
            for (final AbstractBlock block : page.getBlocks()) {

                items.addAll(getAbstractBlockDiganostics(block, blockInstance, deployedBlock));
                items.addAll(get1131Diagnostics(block, blockInstance, deployedBlock));

            }

            // getTopLevelForDiagnostics returns an empty list when deployedBlock is true, so the
            // page's own interface adds nothing on this path.
            items.addAll(getTopLevelForDiagnostics(getIMInterface(page), deployedBlock));
            return items;
        } else {
            for (final AbstractBlock block : page.getBlocks()) {

                items.addAll(get1131Diagnostics(block, blockInstance, deployedBlock));
                // Uses the private recursive overload, which descends through nested compound
                // block instances.
                items.addAll(getComponentChildrenDiagnostics(block, page.getProject()));

                String progName = null;
                // A block whose function type is null or an empty string is skipped. A non-empty
                // name is looked up as a POU in the block's project, and that POU's diagnostics
                // are added.
                progName = BlockHelper.getFunctionType(block);

                if ((progName != null) && (progName.length() > 0)) {
                    final IMInterface inter = getPOUByName(block.getProject(), progName);
                    items.addAll(getDiagnostics(inter));
                }

            }

            items.addAll(getTopLevelForDiagnostics(getIMInterface(page), deployedBlock));
            return items;
        }

    }

    /**
     * Fetches the IEC 1131 data service from the plugin registry by its interface's class name on
     * each call. It casts the found POU to IMInterface.
     */
    private IMInterface getPOUByName(final Project project, final String pouName) {
        final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
                .getPASService(IIEC1131DataService.class.getName());
        return (IMInterface) service.getPOUFromProjectUsingName(project, pouName);

    }

    public void clearNestedPOUCache() {
        _nestedPOUs.clear();
    }

    /**
     * With showAllPageDiagnostics false, only the blocks selected in the active diagram
     * contribute. With it true, the whole page is collected as non-deployed.
     */
    public Collection<DiagnosticItem> getDiagramDiagnostics(final boolean showAllPageDiagnostics) {

        final Set<DiagnosticItem> items = new HashSet<DiagnosticItem>();

        // Returns the empty set when the active editor is not a DiagramEditor, so the casts below
        // only run for diagram editors.
        if (!(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() instanceof DiagramEditor)) {
            return items;
        }

        DiagramEditor pmultiEditor = (DiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getActivePage().getActiveEditor();

        DiagramEditPart dep = pmultiEditor.getDiagramEditPart();

        // The diagram edit part must be a PageEditPart; any other kind throws ClassCastException
        // here.
        PageEditPart pep = (PageEditPart) dep;

        // Becomes the enclosing instance for the selected blocks. It decides whether ladder blocks
        // are resolved against one compound block or against all of them.
        TBlockInstance blockInstance = pep.getTypeOrInstanceReferredTBlock();

        Page page = (Page) ((Diagram) pep.getModel()).getElement();

        final List<AbstractEditPart> selectedBlocks = pep.getViewer().getSelectedEditParts();

        if (!showAllPageDiagnostics) {

            for (int i = 0; i < selectedBlocks.size(); i++) {

                final Node node = (Node) selectedBlocks.get(i).getModel();
                final Object obj = node.getElement();
                // Selected parts whose node element is not an AbstractBlock, such as connections
                // or labels, are ignored.
                if (obj instanceof AbstractBlock) {

                    items.addAll(getAbstractBlockDiganostics((AbstractBlock) obj, blockInstance, false));
                    items.addAll(get1131Diagnostics((AbstractBlock) obj, blockInstance, false));
                }

            }

            return items;
        }

        items.addAll(getPageDiagnostics(page, blockInstance, false));

        return items;

    }

    /**
     * Only an AspectBlock with a non-null POU yields items; any other block, or null, gives an
     * empty list.
     */
    public List<DiagnosticItem> get1131Diagnostics(final AbstractBlock ab, final TBlockInstance parentInstance,
            final boolean deployedBlock) {
        final List<DiagnosticItem> items = new ArrayList<DiagnosticItem>();
        if (ab instanceof AspectBlock) {
            final AspectBlock aspect = (AspectBlock) ab;
            final IMInterface prog = (IMInterface) aspect.getPOU();
            if (prog != null) {
                // Only the first block instance is checked. If it belongs to parentInstance and is
                // not deployed, the block contributes nothing. In every other case the POU's full
                // diagnostics are returned.
                if (deployedBlock && ab.getBlockInstances().size() > 0) {
                    final TBlockInstance bi = ab.getBlockInstances().get(0);
                    if (bi.getParent().equals(parentInstance)) {
                        if (deployedBlock && !DeploymentUtilities.isDeployed(bi.getProject(), bi.getLink())) {
                            return items;
                        }
                    }
                }
                items.addAll(getDiagnostics(prog));
            }
        }

        return items;
    }

    /**
     * A null interface or one without a link gives an empty list.
     */
    public List<DiagnosticItem> getDiagnostics(final IMInterface iminterface) {

        List<DiagnosticItem> attachedDiagnostics = new ArrayList<DiagnosticItem>();

        if ((iminterface == null) || (iminterface.getLink() == null)) {
            return attachedDiagnostics;
        }

        Link imInterfaceLink = iminterface.getLink();
        // A compound link is split by domain and its element at index 1 is kept. Matching
        // therefore uses the second domain part only.
        if (imInterfaceLink.isCompound()) {
            Link[] links = imInterfaceLink.splitByDomain();
            imInterfaceLink = links[1];
        }

        // A second key is built from an empty first part and the type of the address's tail. Items
        // whose POU address holds either the full address or that type are attached.
        final Link tailType = new Link("", imInterfaceLink.getTail().getType());

        final DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(iminterface.getProject());

        for (final DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {

            final Link pouLogicalAddress = diagItem.getPouLogicalAddress();

            // Items without a POU logical address are never attached.
            if ((pouLogicalAddress != null)
                    && (pouLogicalAddress.contains(imInterfaceLink) || pouLogicalAddress.contains(tailType))) {
                attachedDiagnostics.add(diagItem);
            }
        }

        return attachedDiagnostics;
    }

    /**
     * The block interface used is the last output interface if the block has one, and otherwise
     * the last input interface.
     */
    public Collection<DiagnosticItem> getLadderBlockDiagnostics(final AbstractBlock ab) {

        final Set<DiagnosticItem> items = new HashSet<DiagnosticItem>();

        // There should only ever be an input or output interface..
        Object o = null;

        for (final InputInterface in : ab.getInputInterfaces()) {
            o = in;
        }

        for (final OutputInterface out : ab.getOutputInterfaces()) {
            o = out;
        }

        /*
         * As long as the CB type exists, and there is at least one CB placed, we can find the logical
         * address for the block interface
         */
        final ComponentBlockType cbt = ((Page) ab.eContainer().eContainer()).getCbType();
        // The page is two containers above the block. The first component block placed for the
        // page's CB type serves as the reference for finding same-named interfaces in all CB
        // instances.
        if ((cbt != null) && (cbt.getComponentBlocks().size() > 0)) {
            final CompoundBlock cb = ((Page) ab.eContainer().eContainer()).getCbType().getComponentBlocks().get(0);
            final List<BlockInterface> blkInterfaces = ComponentUtils.getAllSameNameInterfacesFromAllCBInstances(
                    (BlockInterface) o, cb);

            for (final BlockInterface bi : blkInterfaces) {
                final List<IMVariable> instances = bi.getInstances();
                for (int k = 0; k < instances.size(); k++) {
                }
            }

            return items;

        }

        return items;
    }

    /**
     * The active editor must be a DiagramEditor whose diagram edit part is a PageEditPart; the
     * casts throw ClassCastException otherwise. Only the page's own interface is consulted, not
     * its blocks.
     */
    public Collection<DiagnosticItem> getCurrentPageDiagramDiagnostics() {
        final Set<DiagnosticItem> items = new HashSet<DiagnosticItem>();
        final DiagramEditor pmultiEditor = (DiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getActivePage().getActiveEditor();
        final DiagramEditPart dep = pmultiEditor.getDiagramEditPart();
        final PageEditPart pep = (PageEditPart) dep;
        final Page page = (Page) ((Diagram) pep.getModel()).getElement();

        items.addAll(getTopLevelForDiagnostics((IMInterface) getIMInterface(page), false));
        return items;

    }

    /**
     * A top page resolves to its page definition's type, and any other page to its CB type. A null
     * page yields null, and both results are cast to IMInterface.
     */
    private IMInterface getIMInterface(final Page page) {
        Object o = null;
        if (page != null) {
            if (page.isTopPage()) {

                o = page.getPageDefinition().getPageDefinitionType();
            } else {
                o = page.getCbType();
            }
        }
        return (IMInterface) o;
    }

    /**
     * @param im
     * @param deployedBlock -> if true, no diagnostics are returned
     */
    public List<DiagnosticItem> getTopLevelForDiagnostics(final IMInterface im, final boolean deployedBlock) {
        final List<DiagnosticItem> items = new ArrayList<DiagnosticItem>();
        // With deployedBlock true an empty list comes back at once. Otherwise the result is
        // exactly what getDiagnostics finds for the interface's logical address.
        if (deployedBlock) {

            if (deployedBlock) {
                return items;
            } else {
                final DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(im);

                if (diagAspect.getDiagnosticItems().isEmpty()) {
                    return items;
                }

                final List<DiagnosticItem> diagItems = diagAspect.getDiagnosticItems();

                for (final DiagnosticItem diagItem : diagItems) {

                    final IMInterface imInterface = DiagnosticLogicalAddressUtils.INSTANCE
                            .getIMInterfaceConnectedToDiag(diagItem);

                    if ((imInterface != null) && !deployedBlock) {
                        items.add(diagItem);
                    }

                }

                return items;
            }

        }

        items.addAll(getDiagnostics(im));

        return items;

    }

    /**
     * @param obj
     * @param blockInstance
     * @param deployedBlock
     */
    public List<DiagnosticItem> getAbstractBlockDiganostics(final AbstractBlock obj,
            final TBlockInstance blockInstance, final boolean deployedBlock) {

        // A null block gives an empty list, because neither instanceof test matches null.
        final List<DiagnosticItem> list = new ArrayList<DiagnosticItem>();
        if (obj instanceof AbstractLadderBlock) {
            // With no enclosing instance, or one without an abstract block, the ladder block is
            // resolved in every component block of the page's CB type. Its page is its parent's
            // parent. Three placed component blocks yield three interface lookups.
            if ((blockInstance == null) || (blockInstance.getAbstractBlock() == null)) {

                final AbstractBlock ab = obj;

                for (final CompoundBlock cb : ((Page) ab.getParent().getParent()).getCbType().getComponentBlocks()) {

                    final BlockInterface bi = ComponentUtils.getBlockInterfaceByMultiBlock(cb, obj);
                    list.addAll(getLadderBlockDiagnostics(bi));
                }

                return list;
            }

            // With an enclosing instance, only that instance's compound block is searched for the
            // interface matching this ladder block.
            final BlockInterface bi = ComponentUtils.getBlockInterfaceByMultiBlock(
                    (CompoundBlock) blockInstance.getAbstractBlock(), obj);
            list.addAll(getLadderBlockDiagnostics(bi));
        } else if (obj instanceof AbstractBlock) {
            final AbstractBlock ab = obj;
            // A non-ladder block contributes the diagnostics of its first instance and those of
            // its compound children's instances, both filtered by deployment state when
            // deployedBlock is set.
            list.addAll(findDiagnostics(ab, deployedBlock));
            list.addAll(getComponentChildrenDiagnostics(ab, deployedBlock));
        }
        return list;
    }

    /**
     * @param ab
     * @param deployedBlock -> used for IEC page blocks to determine whether or not the block is deployed or not
     */
    public List<DiagnosticItem> getComponentChildrenDiagnostics(final AbstractBlock ab, final boolean deployedBlock) {
        final List<DiagnosticItem> list = new ArrayList<DiagnosticItem>();
        // Only compound blocks have children here, and the walk goes just one instance level deep.
        // Any other block yields an empty list.
        if (ab instanceof CompoundBlock) {
            final CompoundBlock cb = (CompoundBlock) ab;
            for (final TBlockInstance bi : cb.getBlockInstances()) {

                // When deployedBlock is set, an instance the deployment model does not list as
                // deployed is skipped, together with all its children.
                if (deployedBlock && !DeploymentUtilities.isDeployed(bi.getProject(), bi.getLink())) {
                    continue;
                }

                // Each child instance's domain object is looked up for connected diagnostics.
                for (final TBlockInstance childBI : bi.getBlockInstances()) {

                    list.addAll(DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(childBI
                            .getDomainObject()));
                }
            }
            return list;
        }
        return list;
    }

    /**
     * This is completely recursive, since whenever we find a compound block, we need to search it's children for more
     * and more logical address attached diagnostics.
     * 
     * @param ab
     * @param proj
     */
    private List<DiagnosticItem> getComponentChildrenDiagnostics(final AbstractBlock ab, final Project proj) {
        // Returns a list that may repeat items. getPageDiagnostics collects it into a HashSet,
        // where the repeats collapse by equals.
        final List<DiagnosticItem> list = new ArrayList<DiagnosticItem>();
        if (ab instanceof CompoundBlock) {
            final CompoundBlock cb = (CompoundBlock) ab;
            for (int k = 0; k < cb.getBlockInstances().size(); k++) {

                final TBlockInstance bi = cb.getBlockInstances().get(k);

                // An instance with children is searched through those children. A childless
                // instance instead has the compound block itself evaluated in the else branch.
                if (bi.getBlockInstances().size() != 0) {

                    // The compound type's own diagnostics are added again for each child. An
                    // instance with three children adds that set three times.
                    for (final TBlockInstance childBI : bi.getBlockInstances()) {

                        /*
                         * If it's a compound block, parse it's children
                         */
                        list.addAll(getDiagnostics(cb.getCbType()));

                        // The child's aspect-block POU is checked with the enclosing instance as
                        // parent and no deployment filter. A child without an abstract block adds
                        // nothing here.
                        list.addAll(get1131Diagnostics(childBI.getAbstractBlock(), bi, false));

                        if (childBI.getAbstractBlock() != null) {
                            String progName = null;
                            progName = BlockHelper.getFunctionType(childBI.getAbstractBlock());

                            // A non-empty function type name is looked up as a POU in the child's
                            // project model, the same way getPageDiagnostics looks up top-level
                            // blocks.
                            if ((progName != null) && (progName.length() > 0)) {
                                final IMInterface inter = getPOUByName(childBI.getProject().getModel(), progName);
                                list.addAll(getDiagnostics(inter));
                            }
                        }

                        // Recursion happens only for children whose block is itself compound, so
                        // the walk ends at the first level without nested compound blocks.
                        if (childBI.getAbstractBlock() instanceof CompoundBlock) {

                            list.addAll(getComponentChildrenDiagnostics(childBI.getAbstractBlock(), proj));
                        }

                    }
                } else {

                    // For a childless instance, the compound block is evaluated through the shared
                    // instance's public methods, non-deployed, with this instance as context.
                    list.addAll(getInstance().get1131Diagnostics(ab, bi.getParent(), false));
                    list.addAll(getInstance().getComponentChildrenDiagnostics(ab, false));

                    list.addAll(getInstance().getAbstractBlockDiganostics(ab, bi, false));

                }
            }
            return list;
        }
        return list;
    }

    /**
     * @param ab
     * @param deployedBlock -> ignores blocks that are not in the deployment model
     */
    private Set<DiagnosticItem> findDiagnostics(final AbstractBlock ab, final boolean deployedBlock) {

        final Set<DiagnosticItem> list = new HashSet<DiagnosticItem>();

        // Only the first block instance is examined. A block with no instances yields an empty
        // set.
        if (ab.getBlockInstances().size() > 0) {

            final TBlockInstance bi = ab.getBlockInstances().get(0);
            if (!deployedBlock || DeploymentUtilities.isDeployed(bi.getProject(), bi.getLink())) {
                final Collection<DiagnosticItem> diags = DiagnosticLogicalAddressUtils.INSTANCE
                        .getDiagnosticsConnectedToIM(bi.getDomainObject());
                list.addAll(diags);
            }
        }
        return list;
    }

    /**
     * Wraps the connected diagnostics of a single block interface in a new list.
     */
    private List<DiagnosticItem> getLadderBlockDiagnostics(final BlockInterface bi) {
        final List<DiagnosticItem> items = new ArrayList<DiagnosticItem>();
        final Collection<DiagnosticItem> diags = DiagnosticLogicalAddressUtils.INSTANCE
                .getDiagnosticsConnectedToIM(bi);
        items.addAll(diags);

        return items;
    }

    /**
     * Returns the diagnostics attached to the POU behind the given object.
     * 
     * @param selectedBlock
     * @return
     */
    public List<DiagnosticItem> getDiagnosticsForObject(Object selectedBlock) {

        // A page edit part with a referred block is replaced by that block's domain object before
        // the POU is resolved.
        if (selectedBlock instanceof PageEditPart) {
            final PageEditPart ped = (PageEditPart) selectedBlock;
            if (ped.getTypeOrInstanceReferredTBlock() != null) {
                selectedBlock = ped.getTypeOrInstanceReferredTBlock().getDomainObject();
            }
        }

        return getDiagnosticsAndPathsForObject(selectedBlock);
    }

    /*
     * Resolves the POU behind the selected object and returns the diagnostics attached to it.
     */
    private List<DiagnosticItem> getDiagnosticsAndPathsForObject(Object selectedBlock) {

        // Stays null when no branch resolves a POU. getDiagnostics then returns an empty list.
        Object o = null;
        if ((selectedBlock instanceof PageEditPart)
                && (((PageEditPart) selectedBlock).getTypeOrInstanceReferredTBlock() != null)) {
            final PageEditPart ped = (PageEditPart) selectedBlock;
            if (ped.getTypeOrInstanceReferredTBlock() != null) {
                selectedBlock = ped.getTypeOrInstanceReferredTBlock().getDomainObject();
            }
        } else if (selectedBlock instanceof TBlockInstance) {
            final TBlockInstance bi = (TBlockInstance) selectedBlock;
            // A compound block instance is tested before the PageDefinition case. An instance
            // whose block is compound therefore resolves to the block's CB type.
            if (bi.getAbstractBlock() instanceof CompoundBlock) {
                final CompoundBlock cb = (CompoundBlock) bi.getAbstractBlock();
                o = cb.getCbType();
            } else if (bi instanceof PageDefinition) {
                final PageDefinition pd = (PageDefinition) bi;
                final Page page = pd.getPage();

                // A page with a CB type resolves to that type. Only otherwise is the page
                // definition's type used.
                if (page.getCbType() != null) {
                    o = page.getCbType();
                } else {
                    o = page.getPageDefinition().getPageDefinitionType();
                }

            } else if ((bi.getAbstractBlock() != null) && (bi.getAbstractBlock() instanceof AspectBlock)) {
                o = ((AspectBlock) bi.getAbstractBlock()).getPOU();
            } else if (bi.getAbstractBlock() != null) {

                String progName = null;
                if (bi.getAbstractBlock() != null) {
                    progName = BlockHelper.getFunctionType(bi.getAbstractBlock());
                }

                // An empty or null function type name leaves no POU, so the instance yields no
                // diagnostics.
                if ((progName != null) && (progName.length() > 0)) {
                    o = getPOUByName(bi.getProject().getModel(), progName);
                }
            }
        } else if (selectedBlock instanceof IMInterface) {
            o = (IMInterface) selectedBlock;
        } else if (selectedBlock instanceof ComponentBlockType) {
            // The CB type is cast straight to IMInterface, so it must implement that interface.
            o = (IMInterface) selectedBlock;
        } else if (selectedBlock instanceof PageDefinition) {
            o = ((PageDefinition) selectedBlock).getPageDefinitionType();

        } else if (selectedBlock instanceof PageEditPart) {

            // Handles a page edit part without a referred block by using its page's definition
            // type.
            final PageEditPart ped = (PageEditPart) selectedBlock;
            final Page page = (Page) ((Diagram) ped.getModel()).getElement();
            o = page.getPageDefinition().getPageDefinitionType();
        }

        return getDiagnostics((IMInterface) o);
    }

    /*
     * Returns the block name of a selected block instance, or null for any other object.
     */
    public String getDiagnosticPathsForObject(Object selectedBlock) {

        // Unwraps a page edit part to its referred block's domain object, as
        // getDiagnosticsForObject does.
        if (selectedBlock instanceof PageEditPart) {
            final PageEditPart ped = (PageEditPart) selectedBlock;
            if (ped.getTypeOrInstanceReferredTBlock() != null) {
                selectedBlock = ped.getTypeOrInstanceReferredTBlock().getDomainObject();
            }
        }

        /*
         * ignore loose blocks (or old CBTs)
         */
        if (selectedBlock instanceof ComponentBlockType) {
            // Component block types get no path; null is returned for them.
            return null;
        }
        /*
         * ignore top pages blocks (or old Pages)
         */
        else if (selectedBlock instanceof PageDefinition) {
            // This test comes before the TBlockInstance branch. A PageDefinition that is also a
            // block instance therefore gets null rather than a block name.
            return null;
        }

        /*
         * only main top pages and top compound based pages
         */
        else if (selectedBlock instanceof TBlockInstance) {
            final TBlockInstance bi = (TBlockInstance) selectedBlock;
            // * program block always first occurrence hierarchy

            if (bi.getAbstractBlock() != null) {

                String progName = null;
                progName = BlockHelper.getFunctionType(bi.getAbstractBlock());

                if ((progName != null) && (progName.length() > 0)) {
                    // Both the function-type case and the fallthrough return the instance's block
                    // name.
                    return bi.getBlockName();
                }

            }
            return bi.getBlockName();
        }

        // Objects of any other type, and null, give null.
        return null;

    }

    /*
     * Returns null for a null element or an element of an unsupported type.
     */
    public static DiagnosticItem getDiagnosticItemFromElement(Object element) {

        DiagnosticItem diagItem = null;

        if (element == null) {
            return diagItem;
        }

        // The tests compare exact runtime classes, so instances of subclasses of these types fall
        // through and yield null.
        if (element.getClass() == DiagnosticInfoDeciderConfig.class) {
            diagItem = (DiagnosticItem) ((DiagnosticInfoDeciderConfig) element).getParent();
        } else if (element.getClass() == DiagnosticTreeInstanceWrapper.class) {
            // A tree wrapper gives the parent of its diagnostic instance model object, which is
            // cast to DiagnosticItem.
            diagItem = (DiagnosticItem) ((DiagnosticTreeInstanceWrapper) element).getDiagInstanceModelObject()
                    .getParent();
        } else if (element.getClass() == DiagnosticItemImpl.class) {
            diagItem = (DiagnosticItem) element;
        }

        return diagItem;
    }
}
