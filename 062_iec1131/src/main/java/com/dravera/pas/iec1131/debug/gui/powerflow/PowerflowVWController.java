package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.LedDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.PlainDisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IDebugSynchroniseService;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Single shared controller that tracks every open power flow view by tool handle. It registers
 * itself with DebugSyncWorker when it is created.
 */
public class PowerflowVWController implements IDebugSynchroniseService {
    /**
     * 
     * PowerflowVWInstances {toolhandle -> PowerflowVWInstance} The instances
     * are managed by the PowerflowVWController. To find the proper instance
     * for a program the map has to be iterated. Map of all open power flow
     * Views
     */
    private Map<String, APowerflowVWInstance> _instances = new LinkedHashMap<String, APowerflowVWInstance>();

    /**
     * Map<instance,mananger> of all open power flow instances and their
     * managers.
     */
    private Map<APowerflowVWInstance, PowerflowVWManager> _instancesToMgr = new HashMap<APowerflowVWInstance, PowerflowVWManager>();

    /**
     * A map that maintains a list of the default Displayer types for various
     * Variable types
     */
    private Map<String, Class> _displayerTypeMap = new HashMap<String, Class>();

    /**
     * Looked up for LD elements only. A type with no entry falls back to PlainDisplayerLD.
     */
    private Map<String, Class> _displayerTypeMapLD = new HashMap<String, Class>();

    /**
     * Static member representing the instance of the controller
     */
    private static PowerflowVWController _controller;

    /**
     * get singleton instance of controller
     * 
     * @return
     */
    public static PowerflowVWController getInstance() {
        // The first call creates the controller, which also runs the constructor's registration
        // with DebugSyncWorker.
        if (_controller == null) {
            _controller = new PowerflowVWController();
        }
        return _controller;
    }

    private PowerflowVWController() {

        // Keys are the toString form of VarTypes, because getDisplayerClass looks them up with the
        // element's type string.
        this._displayerTypeMap.put(VarTypes.BOOL.toString(), LedDisplayer.class);
        this._displayerTypeMap.put(VarTypes.SAFEBOOL.toString(), LedDisplayer.class);

        DebugSyncWorker.getInstance().addOnlineProxy(this);

    }

    public void removePowerflow(String toolHandle, int numElemsToRemove) {
        // The instance must be read before the handle is removed, because the second map is keyed
        // by instance. An unknown handle changes nothing.
        APowerflowVWInstance instance = this._instances.get(toolHandle);
        this._instancesToMgr.remove(instance);
        this._instances.remove(toolHandle);
    }

    /**
     * Get power flow view instance for a tool handle.
     * 
     * @param toolHandle
     * @return
     */
    public APowerflowVWInstance getPowerflowVWInstance(String toolHandle) {
        return this._instances.get(toolHandle);
    }

    /**
     * Get the toolHandles of all open instances of the given {@link Program}.
     * 
     * @param program
     * @return ToolHandles of all open instances
     */
    public Collection<String> getToolHandles(Program program) {

        Collection<String> toolHandles = new ArrayList<String>();

        for (APowerflowVWInstance instance : this._instances.values()) {
            // Compares by identity, so only instances built for this exact Program object match.
            if (instance.getPou() == program) {
                toolHandles.add(instance.getToolHandle());
            }
        }

        return toolHandles;
    }

    /**
     * Get the default displayer for a given {@link ActiveSourceElement}. If no
     * specific displayer is found, it will return a {@link PlainDisplayer}.
     * Returns <code>null</code> if the element or its type is missing.
     * 
     * @param sourceElement
     * @return
     */
    public Class getDisplayerClass(ActiveSourceElement sourceElement) {

        if (sourceElement != null) {

            // Complex elements always get EmptyDisplayer, whatever their type. A null element or
            // null type gives null.
            if (sourceElement instanceof ComplexActiveSourceElement) {
                return EmptyDisplayer.class;
            } else if (sourceElement.getType() != null) {

                Class dispType = this._displayerTypeMap.get(sourceElement.getType());
                if (dispType == null) {
                    dispType = PlainDisplayer.class;
                }

                return dispType;
            }

        }
        return null;
    }

    public Class getDisplayerClass(ActiveSourceElementLD sourceElement) {

        if (sourceElement != null) {

            if (sourceElement instanceof ComplexActiveSourceElementLD) {
                return EmptyDisplayerLD.class;
            } else if (sourceElement.getType() != null) {

                Class dispType = this._displayerTypeMapLD.get(sourceElement.getType());
                if (dispType == null) {
                    dispType = PlainDisplayerLD.class;
                }

                return dispType;
            }

        }
        // Unlike the non-LD overload, a null element or null type still gives PlainDisplayerLD.
        return PlainDisplayerLD.class;
    }

    /**
     * Add PowerflowVWInstance for program and register its
     * PowerflowVWManager.
     * 
     * @param _pou
     * @param node
     * @return
     */
    public APowerflowVWInstance addPowerflow(Program _pou, IPlatformInstanceTreeNode node) {

        APowerflowVWInstance newPowerflowVWInstance = null;
        // The handle is made before the instance because the instance constructor takes it. LD
        // programs get the LD instance class.
        String toolHandle = getNewHandle();
        // Power flow view and model.
        if (_pou.getLanguage() == POULanguage.LD) {
            newPowerflowVWInstance = new PowerflowVWInstanceLD(toolHandle, _pou, node);
        } else {
            newPowerflowVWInstance = new PowerflowVWInstance(toolHandle, _pou, node);
        }

        // The LinkedHashMap keeps open order, and getToolHandles returns handles in that order.
        this._instances.put(toolHandle, newPowerflowVWInstance);

        // Register the manager of the new instance.
        this._instancesToMgr.put(newPowerflowVWInstance, newPowerflowVWInstance.getPowerflowManager());

        return newPowerflowVWInstance;
    }

    /**
     * Get a new toolHandle
     * 
     * @return
     */
    private String getNewHandle() {

        String toolHandle = null;
        while (true) {

            // At most 1000 distinct handles exist, dpdInstance0 to dpdInstance999. The loop draws
            // again until it finds one not in use.
            toolHandle = new StringBuilder("dpdInstance").append(new Random().nextInt(1000)).toString();

            if (!this._instances.containsKey(toolHandle)) {
                break;
            }
        }
        return toolHandle;
    }

    /**
     * Check if any POU is currently being debugged/powerflowed.
     */
    public boolean isPowerflowingSomething() {

        // True as soon as any open instance's manager is powerflowing. False when none are open.
        if (this._instancesToMgr != null && this._instancesToMgr.size() != 0) {
            for (Map.Entry<APowerflowVWInstance, PowerflowVWManager> entry : this._instancesToMgr.entrySet()) {

                PowerflowVWManager pfVWMananger = entry.getValue();

                if (pfVWMananger.isPowerflowing()) {
                    return true;
                }

            }
        }

        return false;

    }

    public boolean isPartOfOnlineOperation(WatchedVariable variable) {

        Set<APowerflowVWInstance> instances = this._instancesToMgr.keySet();
        Iterator<APowerflowVWInstance> iterator2 = instances.iterator();

        while (iterator2.hasNext()) {
            APowerflowVWInstance aPowerflowVWInstance = iterator2.next();
            WatchList watchLists = aPowerflowVWInstance.getWatchList();

            // The watch list id is compared with the variable's list id ignoring case.
            if (watchLists.getId().equalsIgnoreCase(variable.getContainingListID())) {

                PowerflowVWManager powerflowManager = this._instancesToMgr.get(aPowerflowVWInstance);

                if (powerflowManager.isPowerflowing()) {
                    return true;
                }

            }

        }

        return false;

    }

    /**
     * A map with the {@link APowerflowVWInstance} as key and its
     * {@link PowerflowVWManager} as value.
     * 
     * @return map of {@link APowerflowVWInstance} to {@link PowerflowVWManager}.
     */
    public Map<APowerflowVWInstance, PowerflowVWManager> getPowerflowInstancesMap() {
        // Returns the live map, not a copy.
        return this._instancesToMgr;
    }

    public APowerflowVWInstance getPWInstAlreadyOpen(IPlatformInstanceTreeNode nodeSelected) {
        for (Iterator<APowerflowVWInstance> iter = this._instancesToMgr
                .keySet()
                .iterator(); iter.hasNext();) {
            APowerflowVWInstance inst = iter.next();
            // Returns the first instance whose root link equals the node's link. The HashMap sets
            // no order if several match.
            if (inst
                    .getRoot()
                    .getLink()
                    .equals(nodeSelected.getLink())) {
                return inst;
            }

        }
        return null;
    }

}
