package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 
 * <p>
 * Utilities that calculate hierarchies of POUs based on all of their dependent
 * POUs.
 * </p>
 * 
 */
public class HalDependentPOUsUtils
{
    /**
     * Each entry is one dependency set that contains the POU it was calculated for. A POU may
     * appear in several entries, and lookups merge every entry that contains it.
     */
    private static ArrayList<HashSet<POU>> _lastSavePlusRealTimeDependentEditor = new ArrayList<HashSet<POU>>();
    private static ArrayList<HashSet<POU>> _realTimeDependentEditor = new ArrayList<HashSet<POU>>();

    /**
     * Calculates a HashSet of POU's which includes the dependency before any
     * changes have been made since the last save COMBINED with the dependency
     * of any unsaved changes. This gives a comprehensive picture of all
     * affected POUs including before and after.
     * 
     * @param pou
     * @return
     */
    public static HashSet<POU> calculateLastSavePlusRealTimeDependentPOUs(POU pou)
    {
        // Starts from the current AST result. searchAST always includes the POU itself, so later
        // lookups by this POU find the stored set.
        HashSet<POU> preSaveNodes = new HashSet<POU>();
        HashSet<POU> dependantPOUs = searchAST(pou, true);
        preSaveNodes.addAll(dependantPOUs);
        //See if any prior hash sets have been calculated, if so remove and add.

        ArrayList<HashSet<POU>> alreadySaved = getAllDpendentHashSet(_lastSavePlusRealTimeDependentEditor, pou);

        // Connected types of every POU in the current AST result are added on each calculation,
        // so a dependency added by an unsaved edit brings its connected types too.
        for (POU objectInter : dependantPOUs)
        {
            // Type definitions are not looked up for interface connections.
            if (objectInter instanceof TypeDefinitionsImpl)
            {
                continue;
            }
            preSaveNodes.addAll(performConnectionCheck(objectInter));
        }

        // Every real-time entry holding this POU is replaced by the fresh result. removeAll
        // compares by set equality, so any entry with the same contents is dropped as well.
        ArrayList<HashSet<POU>> pous = getAllDpendentHashSet(_realTimeDependentEditor, pou);
        if (!pous.isEmpty())
        {
            _realTimeDependentEditor.removeAll(pous);
        }
        // The real-time entry holds only the AST result, without the connected types added to
        // preSaveNodes.
        _realTimeDependentEditor.add(dependantPOUs);

        if (!alreadySaved.isEmpty())
        {
            // Earlier combined sets are merged so that POUs that depended on this one before the
            // unsaved edits stay in the result. For example, stored {A,B} merged with the new
            // {A,C} gives {A,B,C}.
            for (HashSet<POU> pous2 : alreadySaved)
            {
                preSaveNodes.addAll(pous2);
            }
            if (!alreadySaved.isEmpty())
            {
                _lastSavePlusRealTimeDependentEditor.removeAll(alreadySaved);
            }

        }
        // One merged entry now stands in for all removed entries that contained this POU.
        _lastSavePlusRealTimeDependentEditor.add(preSaveNodes);
        return preSaveNodes;
    }

    /**
     * Utilities iterates over all connections made and looks for TypeInstances
     * and adds them too the AST tree results
     * 
     * @param objectInter
     * @return
     */
    private static HashSet<POU> performConnectionCheck(IMInterface objectInter)
    {
        HashSet<POU> pous = new HashSet<POU>();
        IProjectManager man = PlatformLogicPlugin.getProjectManager();
        IPasProject pasProject = man.getPasProject(objectInter);
        ICMController controller = ICMController.getInstance(pasProject.getModel());
        // Connected interfaces are read through the project's interface controller.
        List<IMInterface> conn = controller.getController().getConnectedInterfacesByAspectID(objectInter, 4);
        for (IMInterface connect : conn)
        {
            if (connect instanceof ICMInterface)
            {
                IMInterface object = ((ICMInterface) connect).getContainedDomainObject();
                // Only markers with a user-defined data type resolve to a POU, by type name. Names
                // that do not resolve are skipped.
                if (object instanceof POUMarker)
                {
                    POUMarker marker = (POUMarker) object;
                    if (marker.getDatatype() instanceof IfaceDataTypeUserDefined)
                    {
                        IfaceDataTypeUserDefined dataType = (IfaceDataTypeUserDefined) marker.getDatatype();
                        POU connectedPOU = ProjectNavigation.getPOUOrTypeFromName(objectInter.getProject(), dataType.getName());
                        if (connectedPOU != null)
                        {
                            pous.add(connectedPOU);
                        }
                    }
                }
            }
        }
        return pous;
    }

    /**
     * Iterators over the hash sets of the pous and returns a hash set the
     * pou. Combines all related hash sets to give all related dependents
     * 
     * @param pou
     * @return
     */
    private static HashSet<POU> getDpendentHashSet(ArrayList<HashSet<POU>> dependentEditor, POU pou)
    {
        // Union of every entry containing the POU. It is a new set, empty when no entry matches,
        // and never null.
        HashSet<POU> allPOUs = new HashSet<POU>();
        for (HashSet<POU> pous : dependentEditor)
        {
            if (pous.contains(pou))
            {
                allPOUs.addAll(pous);
            }
        }
        return allPOUs;
    }

    /**
     * Iterators over the hash sets of the pous and returns all hash sets
     * which contain the pou.
     * 
     * @param pou
     * @return
     */
    private static ArrayList<HashSet<POU>> getAllDpendentHashSet(ArrayList<HashSet<POU>> dependentEditor, POU pou)
    {
        // Returns the cached set objects themselves, so callers can pass them to removeAll on the
        // same list.
        ArrayList<HashSet<POU>> allPOUs = new ArrayList<HashSet<POU>>();
        for (HashSet<POU> pous : dependentEditor)
        {
            if (pous.contains(pou))
            {
                allPOUs.add(pous);
            }
        }
        return allPOUs;
    }

    /**
     * Gets the last calculated saved plus real time dependent pous. If there
     * are none, will calculate, to include saved version
     * 
     * @param pou
     * @return
     */
    public static HashSet<POU> getLastCalculatedSavedPlusRealTimeDependentPOUs(POU pou)
    {
        HashSet<POU> preSaveNodes = new HashSet<POU>();
        HashSet<POU> tmp = getDpendentHashSet(_lastSavePlusRealTimeDependentEditor, pou);
        if (tmp != null)
        {
            if (!tmp.isEmpty())
            {
                // The merged union is a fresh set, so changes by the caller do not reach the
                // cache.
                return tmp;
            }
        }
        // With nothing cached, a full calculation runs, and that calculation also stores its
        // result.
        preSaveNodes.addAll(calculateLastSavePlusRealTimeDependentPOUs(pou));
        return preSaveNodes;
    }

    /**
     * Calculates a HashSet of POU's which includes the dependency before any
     * changes have been made since the last save.
     * 
     * @param pou
     * @param includeGlobals
     * @return
     */
    public static HashSet<POU> getAllDependentPOUs(POU pou, boolean includeGlobals)
    {
        // Unlike the combined calculation, this adds no interface connections and leaves the
        // combined list untouched.
        HashSet<POU> postSaveNodes = new HashSet<POU>();
        HashSet<POU> dependantPOUs = searchAST(pou, includeGlobals);
        postSaveNodes.addAll(dependantPOUs);

        //See if any prior hash sets have been calculated, if so remove and add.
        ArrayList<HashSet<POU>> pous = getAllDpendentHashSet(_realTimeDependentEditor, pou);
        if (!pous.isEmpty())
        {
            _realTimeDependentEditor.removeAll(pous);
        }
        // The new set replaces all real-time entries that contained this POU.
        _realTimeDependentEditor.add(postSaveNodes);

        return postSaveNodes;
    }

    /**
     * Calculates a HashSet of POU's which includes the dependency before any
     * changes have been made since the last save.
     * 
     * @param pou
     * @return
     */
    public static HashSet<POU> getAllDependentPOUs(POU pou)
    {
        return getAllDependentPOUs(pou, true);
    }

    /**
     * Gets the last calculated real time dependent pous. If there
     * are none, will calculate, to include saved version
     * 
     * @param pou
     * @return
     */
    public static HashSet<POU> getLastCalculatedRealTimeDependentPOUs(POU pou)
    {
        HashSet<POU> alreadySaved = new HashSet<POU>();
        HashSet<POU> tmp = getDpendentHashSet(_realTimeDependentEditor, pou);
        if (tmp != null)
        {
            if (!tmp.isEmpty())
            {
                return tmp;
            }
        }
        // Falls back to a calculation that includes globals.
        alreadySaved.addAll(getAllDependentPOUs(pou));
        return alreadySaved;

    }

    /**
     * Sets the post save POU hierarchy to be used for subsequent pre save POU
     * hierarchies
     * 
     * @param pou
     */
    public static void setPostSaveAsPre(POU pou)
    {
        ArrayList<HashSet<POU>> tmp = getAllDpendentHashSet(_lastSavePlusRealTimeDependentEditor, pou);
        if (!tmp.isEmpty())
        {
            // Combined entries for this POU are discarded before the real-time ones take their
            // place.
            _lastSavePlusRealTimeDependentEditor.removeAll(tmp);
        }
        ArrayList<HashSet<POU>> realTmp = getAllDpendentHashSet(_realTimeDependentEditor, pou);
        // The same set objects are then held by both lists.
        _lastSavePlusRealTimeDependentEditor.addAll(realTmp);
    }

    /**
     * Parses the POU's AST hierarchy for the dependent children
     * nodes.
     * 
     * @param pou
     * @param includeGlobals
     * @return
     */

    private static HashSet<POU> searchAST(POU pou, boolean includeGlobals)
    {
        HashSet<POU> allPou = new HashSet<POU>();
        allPou.add(pou);
        IProjectManager man = PlatformLogicPlugin.getProjectManager();
        IPasProject pasProject = man.getPasProject(pou);
        // When no AST node is found, the result holds only the POU itself.
        PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);

        HalDependentPOUsVisitor searcher = new HalDependentPOUsVisitor(pasProject, includeGlobals);
        if (astNode != null)
        {
            astNode.apply(searcher);
            allPou.addAll(searcher.getDependentPou());
        }

        return allPou;
    }

    /**
     * Clears out all hash sets.
     */
    public static void resetAll()
    {
        // New lists are assigned rather than cleared, so lists already handed out by
        // getAllDpendentHashSet are unaffected.
        _lastSavePlusRealTimeDependentEditor = new ArrayList<HashSet<POU>>();
        _realTimeDependentEditor = new ArrayList<HashSet<POU>>();
    }

}
