/*
 * Caches data derived from cloned block instances, one controller per page edit part, so the
 * powerflow diagram can read it without recomputing. The cached data covers child block lists, the
 * task and fully qualified variable name of each interface instance, watchability, mapping
 * tooltips and errors, mapping state, parameter values and annotation locations. Controllers come
 * from a static synchronized registry keyed by PageEditPart and stay there until removeInstance.
 * setBlockInstList fills most caches, and cacheAnnotationLocations fills the annotation cache;
 * until these run, the getters return null, empty or default values. Several lookups match keys by
 * link equality, so a different object with the same link finds the same entry, while
 * isBiiWatchable fills its object-keyed cache lazily.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.utils.MultiNamespaceUtils;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Controller which stores data computed by {@link MultiInstanceController} (i.e. cloned block instances). This
 * controller exists once per {@link PageEditPart}.
 */
public class MultiPowerflowInstanceController {

    PageEditPart _pep;
    /**
     * Registry of controllers; an entry stays until removeInstance is called for its page edit
     * part.
     */
    private static Map<PageEditPart, MultiPowerflowInstanceController> _INSTANCES = new HashMap<PageEditPart, MultiPowerflowInstanceController>();

    /**
     * Maps each root block instance to its direct child block instances only.
     */
    private Map<TBlockInstance, List<TBlockInstance>> _clonedBlockInstList = new HashMap<TBlockInstance, List<TBlockInstance>>();
    private Map<TInterfaceInstance, Task> _cacheBiiResource = new HashMap<TInterfaceInstance, Task>();
    private Map<TInterfaceInstance, String> _cacheBii2Fqvn = new HashMap<TInterfaceInstance, String>();
    private Map<TInterfaceInstance, Boolean> _cacheBiiIsWatchable = new HashMap<TInterfaceInstance, Boolean>();
    /**
     * Keyed by the link of a variable or sub-variable that has user connections; the value is the
     * tooltip location information for those connections.
     */
    private Map<Link, Map<String, String>> _cacheBiiIsMapped = new HashMap<>();
    private Map<Link, List<String>> _mappingErrors = new HashMap<>();
    /**
     * Holds only non-null, non-empty parameter values, keyed by block interface link.
     */
    private Map<Link, String> _papValues = new HashMap<>();
    private Map<Link, AnnotationPropInfo> _annotationLocs = new HashMap<>();
    private Map<Link, InterfaceMappingState> _cacheBiiMappingState = new HashMap<>();

    /**
     * Creates and returns instance of {@link MultiPowerflowInstanceController} per {@link PageEditPart}
     * @param pep
     * @return
     */
    public static synchronized MultiPowerflowInstanceController getInstance(PageEditPart pep) {
        // A null page edit part yields null and creates no registry entry.
        if (pep != null) {
            MultiPowerflowInstanceController returnCtrler = _INSTANCES.get(pep);
            if (returnCtrler == null) {
                returnCtrler = new MultiPowerflowInstanceController(pep);
                _INSTANCES.put(pep, returnCtrler);
            }
            return returnCtrler;
        } else {
            return null;
        }

    }

    /**
     * Creates instance of {@link MultiPowerflowInstanceController} for the given {@link PageEditPart}
     * 
     * @param pep
     */
    private MultiPowerflowInstanceController(PageEditPart pep) {
        _pep = pep;
    }

    /**
     * Removes per {@link PageEditPart} {@link MultiPowerflowInstanceController} instance
     * 
     * @param pep
     */
    public static synchronized void removeInstance(PageEditPart pep) {
        _INSTANCES.remove(pep);
    }

    /**
     * Caches the cloned block instances together with their child block instances for fast access.
     * 
     * @param blockList
     */
    public void setBlockInstList(List<TBlockInstance> blockList) {

        List<TBlockInstance> childBlkList = null;

        for (TBlockInstance binst : blockList) {

            // Each root gets a fresh list; only its direct child block instances are cached, and
            // deeper nesting is not walked here.
            childBlkList = new ArrayList<TBlockInstance>();
            addBlockInterfacesToCache(binst);

            for (final TBlockInstance subBinst : binst.getBlockInstances()) {
                addBlockInterfacesToCache(subBinst);
                childBlkList.add(subBinst);
            }
            // Putting a root that is already a key replaces its earlier child list.
            _clonedBlockInstList.put(binst, childBlkList);
        }
    }

    private void addBlockInterfacesToCache(TBlockInstance bInst) {
        Task task = null;
        for (TInterfaceInstance bii : bInst.getInterfaceInstances()) {
            task = null;
            // Replaces the loop instance with the one the project's instance controller finds for
            // the same link, so every cache below is keyed by that returned object.
            bii = MultiInstanceController.getInstance(bInst.getProject()).findInterfaceInstance(bii.getLink());

            TInterfaceInstance aliasBii = MultiNamespaceUtils.getAliasBii(bii);
            // A task is cached only when an alias exists and its task has a device; otherwise null
            // is stored for the instance.
            if (aliasBii != null && MultiFlatteningConverter.getTask(aliasBii) != null && MultiFlatteningConverter.getTask(aliasBii).getDevice() != null) {
                task = MultiFlatteningConverter.getTask(aliasBii);
            }
            _cacheBiiResource.put(bii, task);
            TInterfaceInstance offlineInterface = MultiInstanceController.getInstance(bii.getProject()).findInterfaceInstance(bii.getLink());
            // The fully qualified variable name is computed from the instance the project
            // controller returns for the link.
            String fqn = MultiNamespaceUtils.getFqvn(offlineInterface);
            putBiiFqvnInCache(bii, fqn);

            // Non-interface connection points get no mapping, mapping-state or parameter entries.
            if (bii.getRootInterface().getBlockInterface().getCategory() != InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) {
                Project projectModel = bInst.getProject().getModel();
                IMAbstractVariable domainObject = bii.getDomainObject();
                addMappingsAndErrors(projectModel, domainObject);
                _cacheBiiMappingState.put(bii.getLink(), PmultiGUIUtil.calculateMappingState(bii, true));
                addSubvariables(projectModel, domainObject);
                if (bii.getBlockInterface().getCategory() == InterfaceCategory.PARAMETERS) {
                    // Parameter values are cached only when the current diagram editor has a task
                    // for this interface instance; the values of its sub-interfaces are cached as
                    // well.
                    if (PmultiPfDiagramEditor.getCurrent().getTaskForBii(bii) != null) {
                        addPapValue(bii.getBlockInterface());
                        EList<BlockInterface> subInterfaces = bii.getBlockInterface().getSubInterfaces();
                        if (!subInterfaces.isEmpty()) {
                            for (BlockInterface subVariable : subInterfaces) {
                                addPapValue(subVariable);
                            }
                        }
                    }
                }
            }
        }
    }

    private void addPapValue(BlockInterface blockInterface) {
        String value = blockInterface.getParameterValue();
        // Null or empty values are skipped, so getCachedPapValue returns an empty string for them.
        if (value != null && !value.isEmpty()) {
            _papValues.put(blockInterface.getLink(), value);
        }
    }

    private void addSubvariables(Project projectModel, IMAbstractVariable domainObject) {
        // Structures are walked recursively over all sub-variables, while anonymous or DDT arrays
        // go to handleArray, which records only their mapped elements.
        if (!StructUtils.isAnonymousOrDDTArray(domainObject.getDatatype())) {
            for (IMAbstractVariable subVariable : domainObject.getSubVariables()) {
                addMappingsAndErrors(projectModel, subVariable);
                if (!subVariable.getSubVariables().isEmpty()) {
                    addSubvariables(projectModel, subVariable);
                }
            }
        } else {
            handleArray(projectModel, domainObject);
        }
    }

    private void handleArray(Project projectModel, IMAbstractVariable domainObject) {
        Set<Link> foundMappings = StructUtils.getMappedChildren((MultiDomainObject) domainObject);
        List<IMAbstractVariable> mappedSubVariables = new ArrayList<IMAbstractVariable>();
        if (StructUtils.isArray(domainObject.getDatatype())) {
            for (Link mappedLink : foundMappings) {
                // For a real array, the instance part of each mapped link is parsed as the element
                // index; for example, a link instance of "3" yields the proxy for index 3, and a
                // non-numeric instance throws NumberFormatException.
                int index = Integer.parseInt(mappedLink.getInstance());
                mappedSubVariables.add(ArrayIndexVarProxiesFactory.getArrayProxyForIndex(domainObject, index));
            }
        } else {
            // For other types in this branch, only sub-variables whose own link appears among the
            // mapped children are kept.
            for (IMAbstractVariable subVariable : domainObject.getSubVariables()) {
                if (foundMappings.contains(subVariable.getLink())) {
                    mappedSubVariables.add(subVariable);
                }
            }
        }
        for (IMAbstractVariable subVariable : mappedSubVariables) {
            addMappingsAndErrors(projectModel, subVariable);
        }
    }

    private void addMappingsAndErrors(Project projectModel, IMAbstractVariable subVariable) {
        List<LinkResult> connectedInterfaces = PmultiGUIUtil.getUserConnectedInterfaces(subVariable,
                projectModel, false);
        // Only variables with at least one user connection get entries, so lookups for unconnected
        // variables fall back to null or an empty list.
        if (connectedInterfaces != null && connectedInterfaces.size() > 0) {
            Link subVariableLink = subVariable.getLink();
            // Both maps are keyed by the variable's link, so a second call for the same link
            // overwrites the earlier entries.
            _cacheBiiIsMapped.put(subVariableLink, PmultiGUIUtil.getToolTipLocationInformation(projectModel, connectedInterfaces));
            List<String> mappingsInError = PmultiGUIUtil.getMappingInError(subVariable);
            _mappingErrors.put(subVariableLink, mappingsInError);
        }

    }

    /**
     * Return cached cloned {@link TBlockInstance}'s
     * 
     * @param bInst
     * @return
     */
    public List<TBlockInstance> getBlocksToPowerflow(TBlockInstance bInst) {

        TBlockInstance key = null;
        // Searches roots by link; when nothing matches, the key stays null and the lookup returns
        // null.
        for (TBlockInstance blkInst : _clonedBlockInstList.keySet()) {
            if (blkInst.getLink().equals(bInst.getLink())) {
                key = blkInst;
                break;
            }
        }
        return _clonedBlockInstList.get(key);
    }

    /**
     * Add cloned block interfaces to offline block interfaces to retrieve fqvn i.e. fully qualified variable name
     * 
     * @param bii
     * @param fqvn
     */
    public void putBiiFqvnInCache(TInterfaceInstance bii, String fqvn) {
        _cacheBii2Fqvn.put(bii, fqvn);
    }

    /**
     * Retrieve fqvn of cloned interface instances by finding respective offline interface instance from above cache
     * 
     * @param bii
     * @return
     */
    public String getFqvnFromBiiCache(TInterfaceInstance bii) {
        // Matches by link; when no key matches, the lookup falls back to the given object itself
        // and usually returns null.
        for (TInterfaceInstance bInst : _cacheBii2Fqvn.keySet()) {
            if (bInst.getLink().equals(bii.getLink())) {
                bii = bInst;
                break;
            }
        }
        return _cacheBii2Fqvn.get(bii);
    }

    /**
     * Returns whether the interface instance is watchable, caching the result
     * 
     * @param bii
     * @return
     */
    public boolean isBiiWatchable(TInterfaceInstance bii) {

        // Keyed by the instance object rather than its link; the first call asks the watch
        // controller and stores the answer for later calls.
        if (_cacheBiiIsWatchable.containsKey(bii)) {
            return _cacheBiiIsWatchable.get(bii);
        } else {
            Boolean isWatchable = PmultiVwController.getInstance().isInterfaceWatchable(bii, false, true);
            _cacheBiiIsWatchable.put(bii, isWatchable);
            return isWatchable;
        }
    }

    /**
     * Returns respective {@link Task} (if any) for passed {@link TInterfaceInstance}
     * 
     * @param bii
     * @return
     */
    public Task getResouceForBii(TInterfaceInstance bii) {

        // Matches by link as in the name lookup; the result is null when no task was cached or no
        // key matches.
        for (TInterfaceInstance bInst : _cacheBiiResource.keySet()) {
            if (bInst.getLink().equals(bii.getLink())) {
                bii = bInst;
                break;
            }
        }
        return _cacheBiiResource.get(bii);
    }

    /**
     * Returns mapping
     * 
     * @param abstractVariable
     * @return
     */
    public Map<String, String> getCachedMappings(IMAbstractVariable abstractVariable) {
        Map<String, String> mappedInterfaces = null;
        Link variable = null;
        // The loop finds the cached link equal to the variable's link; null is returned when none
        // exists.
        for (Link varInst : _cacheBiiIsMapped.keySet()) {
            if (varInst.equals(abstractVariable.getLink())) {
                variable = varInst;
                break;
            }
        }
        if (variable != null) {
            mappedInterfaces = _cacheBiiIsMapped.get(variable);
        }
        return mappedInterfaces;
    }

    /**
     * Returns error msg for interface which has mapping
     * 
     * @param child
     * @return
     */

    public List<String> getCachedMappingErrors(IMAbstractVariable child) {
        // Returns a new empty list for a null argument or an uncached link; otherwise it returns
        // the stored list itself.
        List<String> mappingError = new ArrayList<>();
        if (child != null) {
            if (_mappingErrors.containsKey(child.getLink())) {
                mappingError = _mappingErrors.get(child.getLink());
            }
        }
        return mappingError;
    }

    /**
     * Finds the cached root block instance with the given link
     * 
     * @param blockPath
     * @return
     */
    public TBlockInstance findBlockInst(Link blockPath) {
        TBlockInstance bInst;
        // Checks only the root keys, not their child blocks, and returns the first root whose link
        // matches.
        for (Iterator iterator = _clonedBlockInstList.keySet().iterator(); iterator.hasNext();) {
            bInst = (TBlockInstance) iterator.next();
            if (bInst.getLink().equals(blockPath)) {
                return bInst;
            }

        }
        return null;
    }

    /**
     * Returns list of instances (cloned) of given AbstractBlock
     * 
     * @param ab
     * @return
     */
    public List<TBlockInstance> getInstancesOfAbstractBlock(AbstractBlock ab) {
        List<TBlockInstance> returnList = new ArrayList<TBlockInstance>();
        // Searches only the cached child lists, not the roots, and compares abstract block IDs
        // ignoring case.
        for (TBlockInstance rootInst : _clonedBlockInstList.keySet()) {
            for (TBlockInstance childInst : _clonedBlockInstList.get(rootInst)) {
                if (childInst.getAbstractBlock().getId().equalsIgnoreCase(ab.getId())) {
                    returnList.add(childInst);
                }
            }
        }

        return returnList;
    }

    /**
     * gets the cached parameter value for the link, relieving the burden to find actual value in parent chain
     * 
     * @param link
     * @return
     */
    public String getCachedPapValue(Link link) {
        // An empty string stands for both an empty parameter value and an uncached link.
        String value = "";
        if (_papValues.containsKey(link)) {
            value = _papValues.get(link);
        }
        return value;
    }

    /**
     * Caches the annotation locations of all blocks of the page, using the default location where none is set.
     * 
     * @param currPage
     */
    public void cacheAnnotationLocations(Page currPage) {

        AnnotationPropController apc = AnnotationPropController.getInstance(currPage.getProject());

        for (AbstractBlock abstractBlock : currPage.getBlocks()) {
            // A failure for one block is logged and skipped, and the remaining blocks are still
            // cached.
            try {
                Link link = abstractBlock.getLink();
                AnnotationPropInfo locInfo = apc.findAnnotationProp(link);

                if (locInfo == null) {
                    locInfo = getDefaultLoc(abstractBlock);
                }
                _annotationLocs.put(link, locInfo);

            } catch (AnnotationPropException ape) {
                ExceptionLogger.handledException("Caching location of annotation failed.", ape);
            }

        }

    }

    private AnnotationPropInfo getDefaultLoc(AbstractBlock abstractBlock) {
        IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

        int xOffset = 0;
        int yOffset = 0;
        int width = 0;
        int height = 0;

        // Ladder blocks use the ladder X offset (negated for OutputMulti, so an offset of 20
        // becomes -20), Y offset 0 and the minimum size. Other blocks subtract their offsets from
        // the default size; for example, a default width of 100 with an X offset of 10 gives a
        // width of 90.
        if (abstractBlock instanceof AbstractLadderBlock) {
            xOffset = displayProperties.getLadderAnnotationXOffset();
            if (abstractBlock instanceof OutputMulti) {
                xOffset = -xOffset;
            }
            width = displayProperties.getAnnotationMinWidth();
            height = displayProperties.getAnnotationMinHeight();
        } else {
            xOffset = displayProperties.getAnnotationXOffset();
            yOffset = displayProperties.getAnnotationYOffset();
            width = displayProperties.getAnnotationDefaultWidth() - xOffset;
            height = displayProperties.getAnnotationDefaultHeight() - yOffset;
        }

        return new AnnotationPropInfo(abstractBlock.getName(), xOffset, yOffset, width, height);
    }

    /**
     * get annotation location for the {@link AbstractBlock} and it can be default or calculated
     * 
     * @param link
     * 
     * @return
     */
    public AnnotationPropInfo getAnnotaionLocation(Link link) {
        // Returns null for links of blocks that cacheAnnotationLocations has not processed.
        return _annotationLocs.get(link);
    }

    public InterfaceMappingState getCachedMappingState(TInterfaceInstance bii) {
        // Falls back to NONE when no state was cached for the instance's link.
        InterfaceMappingState mappingState = InterfaceMappingState.NONE;
        if (_cacheBiiMappingState.containsKey(bii.getLink())) {
            mappingState = _cacheBiiMappingState.get(bii.getLink());
        }
        return mappingState;
    }
}
