/*
 * Keeps the debugger's instance tree and watched variables in step with changes to the interface
 * model, to deployments and to tasks. Interface, attribute and task events are forwarded to
 * DebugInstanceTreeProxy first (connection events are not), then mapped by domain-object type and
 * feature ID onto one DebugSyncWorker operation over the full watched-variable list. While the
 * deployment mode is BATCH, added connections and interfaces are buffered in two lists and
 * replayed once the mode switches to SINGLE; removals are never buffered. A general sync against
 * the instance tree runs when a marker instance is added or removed, a global variable gets
 * connected, a device is renamed or a safety type changes.
 */
package com.dravera.pas.iec1131.debug.logic.icm;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.ITaskListener;
import com.dravera.pas.platform.deployment.logic.utils.IDeploymentModeChangeListener;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.impl.DeploymentImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

public class DebugICMListener implements IAMListener, ITaskListener, IDeploymentModeChangeListener
{
    /**
     * Set once by the constructor; every handler uses it to reach the project model and its
     * DeploymentController.
     */
    private IPasProject             _project              = null;
    /**
     * Connections received while the mode is BATCH, kept in arrival order until modeChanged sees
     * SINGLE.
     */
    private List<IACConnection>     _cachedConnsAdded     = new ArrayList<IACConnection>();
    /**
     * Interfaces received while the mode is BATCH, drained in the same way after the connections.
     */
    private List<IMInterface>       _cachedInterfacesAdded = new ArrayList<IMInterface>();

    /**
     * Created on the first call of getLogger rather than when the class loads.
     */
    private static Logger logger = null;
    public static Logger getLogger()
    {
        if(logger == null)
            logger = PlatformCorePlugin.getLogger(DebugICMListener.class);
        return logger;
    }

    /**
     * Registering here means mode and task callbacks can arrive as soon as construction returns.
     */
    public DebugICMListener(IPasProject project)
    {
        this._project = project;
        DeploymentController.getInstance(_project).addIDeploymentModeChangeListener(this);
        DeploymentController.getInstance(_project).addITaskListener(this);
    }

    /**
     * Only a switch to SINGLE drains the buffers; any other mode keeps them. Connections are
     * replayed before interfaces.
     */
    public void modeChanged(DeploymentMode mode)
    {
        if(mode == DeploymentMode.SINGLE)
        {
            // The buffer is copied and cleared before handling, so the field is already empty
            // while the copy is processed.
            List<IACConnection> copyOfcachedConnsAdded = new ArrayList<IACConnection>();
            Object[] allConnsOnCache = _cachedConnsAdded.toArray();
            for(int i = 0; i < allConnsOnCache.length; i++)
                copyOfcachedConnsAdded.add((IACConnection)allConnsOnCache[i]);
            _cachedConnsAdded.clear();
            handleCachedConnectionAdded(copyOfcachedConnsAdded);

            List<IMInterface> copyOfcachedInterfacesAdded = new ArrayList<IMInterface>();
            Object[] allInterfacesOnCache = _cachedInterfacesAdded.toArray();
            for(int i = 0; i < allInterfacesOnCache.length; i++)
                copyOfcachedInterfacesAdded.add((IMInterface)allInterfacesOnCache[i]);
            _cachedInterfacesAdded.clear();
            handleCachedInterfacesAdded(copyOfcachedInterfacesAdded);
        }
    }

    /**
     * Runs at most one general sync, when any connection has an end whose domain object is a
     * marker instance or extension and either end's domain object is contained in GlobalVariables.
     * The parameter shadows the field of the same name.
     */
    private void handleCachedConnectionAdded(List<IACConnection> _cachedConnsAdded)
    {
        boolean performUpdate = false;

        for(IACConnection conn : _cachedConnsAdded)
        {
            IMInterface if1 = conn.getIMInterfaceOne();
            IMInterface if2 = conn.getIMInterfaceTwo();

            // Both ends must be ICMInterface; a connection with an end of any other type throws
            // ClassCastException here.
            IMInterface d1 = ((ICMInterface)if1).getContainedDomainObject();
            IMInterface d2 = ((ICMInterface)if2).getContainedDomainObject();

            // check if this interface is a global var
            if((d1 instanceof POUMarkerInstance || d1 instanceof POUMarkerInstanceExtension ||
                d2 instanceof POUMarkerInstance || d2 instanceof POUMarkerInstanceExtension))
            {
                //check if this interface is being added to a global var
                if(d1.eContainer() instanceof GlobalVariables || d2.eContainer() instanceof GlobalVariables)
                {
                    //we now know that a global variable has been added; we must synchronise
                    performUpdate = true;
                    // One match is enough, since the general sync covers every watched variable.
                    break;
                }
            }
        }

        getLogger().debug("Debug Connection Added Done");
        if(performUpdate)
            performSynchroniseForGeneralUpdate();

        // Empties the list that was passed in, not the field; both callers pass a copy, so the
        // caller's own list is left intact.
        _cachedConnsAdded.clear();
    }

    /**
     * The proxy sees the whole batch before the scan. Unlike the connection handler, the marker
     * test applies to the interface itself, not to a contained domain object.
     */
    private void handleCachedInterfacesAdded(List<IMInterface> _cachedInterfacesAdded)
    {
        boolean performUpdate = false;
        Project project = _project.getModel();
        DebugInstanceTreeProxy proxy = DebugInstanceTreeProxy.getInstance(project);
        proxy.interfaceAdded(_cachedInterfacesAdded);

        for(IMInterface data : _cachedInterfacesAdded)
        {
            //check if domain obj attached to interface is a global var
            if(data instanceof POUMarkerInstance || data instanceof POUMarkerInstanceExtension)
            {
                performUpdate = true;
                break;
            }
        }

        if(performUpdate)
            performSynchroniseForGeneralUpdate();

        // As above, this clears the parameter, which modeChanged has already detached from the
        // field.
        _cachedInterfacesAdded.clear();
    }

    @SuppressWarnings("unchecked")
    public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges)
    {
        Project project = _project.getModel();
        DebugInstanceTreeProxy proxy = DebugInstanceTreeProxy.getInstance(project);
        proxy.attributeChanged(attributeChanges);

        boolean performGeneralUpdate = false;

        // The early return tests the list without nested variables, while every handler below
        // works on the list that includes nested ones.
        if(VariableWatchLogicControl.getInstance().getAllWatchedVariablesExcludingNestedVariables().isEmpty()){
        	return;
        }
        
        for(InterfaceAttributeChangedTransferObject data : attributeChanges)
        {
            int featureID = data.getFeatureID();
            IMInterface interface1 = data.getInterface();
            //first of all, check whether we are looking at an interface
            if(interface1 instanceof ICMInterface)
            {
                //then look at the domain object behind the interface
                ICMInterface aka = (ICMInterface) interface1;
                interface1 = aka.getContainedDomainObject();

                // check if the change is a change of I/O
                if((interface1 instanceof IMAbstractVariable) && ((featureID == 11)
                        || (featureID == 12)))
                {
                    IMAbstractVariable av = (IMAbstractVariable) interface1;
                    if((av.getAspectID() == 4)	|| (av.getAspectID() == 5))
                    {
                        handleChangeIOForVariable(data);
                    }
                } // check if the device name has been changed
                else if((featureID == 3) && (interface1 instanceof DeviceImpl))
                {
                    handleRenameDevice(Collections.singletonList(data));
                    performGeneralUpdate = true;
                }
                // otherwise check whether the changed attribute was the name or type
                else if((interface1 instanceof IMAbstractVariable))
                {
                    IMAbstractVariable av = (IMAbstractVariable) interface1;
                    if((av.getAspectID() == 4)	|| (av.getAspectID() == 5))
                    {
                        // Only the safety-type case (5) asks for a general sync; renames (3) and
                        // data-type changes (10) rely on their own targeted sync.
                        if(featureID==3)
                        {
                            handleRefactorRename(Collections.singletonList(data));
                        }else if(featureID==5){
                            handleChangeSafetyType(Collections.singletonList(data));
                            performGeneralUpdate = true;
                        }else if(featureID==10){
                            handleDataTypeChange(Collections.singletonList(data));
                        }
                    }
                }
            }
        }

        // Deferred to this point so a batch with several qualifying changes syncs once.
        if(performGeneralUpdate)
        	performSynchroniseForGeneralUpdate();
    }
    
    @SuppressWarnings("unchecked")
    private void handleRenameDevice(List<InterfaceAttributeChangedTransferObject> dataList)
    {
        List<String> oldValue = new ArrayList<String>();
        List<String> newValue = new ArrayList<String>();
        
        for (InterfaceAttributeChangedTransferObject data : dataList)
         {
        	oldValue.add((String) data.getOldValue());
        	newValue.add((String) data.getNewValue());
        }
        String oldName = DebugLogicUtilities.arrayToString(oldValue);
        String newName = DebugLogicUtilities.arrayToString(newValue);
        DebugSyncWorker.getInstance().handleRefactorRename(oldName, newName, VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                        LogicUtils.WatchListFilter.FILTER_NONE), true);
    }
    
    @SuppressWarnings("unchecked")
	private void handleRefactorRename(List<InterfaceAttributeChangedTransferObject> dataObjects)
    {
        for (InterfaceAttributeChangedTransferObject data : dataObjects)
        {
            if(data.getOldValue()!=null){
            	String oldValue =  data.getOldValue().toString();
                String newValue = data.getNewValue().toString();
                DebugSyncWorker.getInstance().handleRefactorRename(oldValue, newValue, VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                                                LogicUtils.WatchListFilter.FILTER_NONE), false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void handleDataTypeChange(List<InterfaceAttributeChangedTransferObject> dataObjects)
    {
        for (InterfaceAttributeChangedTransferObject data : dataObjects)
        {
            // The interface is used as delivered, without unwrapping an ICMInterface as the other
            // handlers do.
            String displayName = data.getInterface().getDisplayName();

            if(data.getInterface().getAspectID() == 5)
            {
            	  IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
            	  displayName = service.getInterfacePathForDomainObject(data.getInterface());
            }
            if(data.getNewValue() instanceof IfaceDataTypeArray){

                IfaceDataTypeArray arrayNew = (IfaceDataTypeArray) data.getNewValue();
                IfaceDataTypeArray arrayOld = null;

                if( data.getOldValue()  instanceof IfaceDataTypeArray){
                    arrayOld = (IfaceDataTypeArray)data.getOldValue();
                }
                // Element types are compared by class, not by value. For example, an old array
                // with a null element type, or an old value that was not an array, takes the
                // element-type branch. The new array's element type must be non-null.
                if(arrayOld != null && arrayOld.getArrayType()!=null && arrayNew.getArrayType().getClass().equals( arrayOld.getArrayType().getClass())){
                    //array range changed
                    AIfaceDataType dataType = (AIfaceDataType) data.getNewValue();
                    List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                    LogicUtils.WatchListFilter.FILTER_NONE);
                    DebugSyncWorker.getInstance().handleChangeInArrayRange(variables, displayName, dataType);
                }else{
                    //array element type changed
                    AIfaceDataType dataType = (AIfaceDataType) data.getNewValue();
                    List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                    LogicUtils.WatchListFilter.FILTER_NONE);
                    DebugSyncWorker.getInstance().handleChangeDataType(variables, displayName, dataType, null);
                }

            }else{
                // A non-array new value must still be an AIfaceDataType, or this cast throws.
                AIfaceDataType dataType = (AIfaceDataType) data.getNewValue();
                List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                LogicUtils.WatchListFilter.FILTER_NONE);
                DebugSyncWorker.getInstance().handleChangeDataType(variables, displayName, dataType, null);
            }
        }

    }

    @SuppressWarnings("unchecked")
    private void handleChangeIOForVariable(InterfaceAttributeChangedTransferObject data){
        IMInterface interface1 = data.getInterface();

        if(interface1 instanceof ICMInterface)
        {
            interface1 = ((ICMInterface)interface1).getContainedDomainObject();
        }
        if(interface1 instanceof IMAbstractVariable)
        {
            IMAbstractVariable aVariable = (IMAbstractVariable)interface1;
            String displayName = interface1.getDisplayName();
            Boolean isInput = aVariable.isInput();
            Boolean isOutput = aVariable.isOutput();
            List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                            LogicUtils.WatchListFilter.FILTER_NONE);
            DebugSyncWorker.getInstance().handleChangeIOType(variables, isInput, isOutput, displayName);
        }

    }

    @SuppressWarnings("unchecked")
    private void handleChangeSafetyType(List<InterfaceAttributeChangedTransferObject> dataObjects)
    {
        for (InterfaceAttributeChangedTransferObject data : dataObjects)
        {
            IMInterface interface1 = data.getInterface();
            if(interface1 instanceof ICMInterface)
            {
                interface1 = ((ICMInterface)interface1).getContainedDomainObject();
            }
            if(interface1 instanceof IMAbstractVariable)
            {
                IMAbstractVariable aVariable = (IMAbstractVariable)interface1;
                AIfaceDataType dataType = aVariable.getDatatype();
                // The array check runs first, so a type accepted by isDDTOfTypeArray is synced
                // even if it is also user defined.
                if(DatatypeUtilities.isDDTOfTypeArray(dataType))
                {
                    // array variable
                    Object newValue = data.getNewValue();
                    String displayName = interface1.getDisplayName();
                    List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                    LogicUtils.WatchListFilter.FILTER_NONE);
                    DebugSyncWorker.getInstance().handleChangeDataType(variables, displayName, dataType, newValue);
                }
                else if( ! (dataType instanceof IfaceDataTypeUserDefined))
                {
                    // non user defined variable
                    Object newValue = data.getNewValue();
                    String displayName = interface1.getDisplayName();
                    List<WatchedVariable> variables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                    LogicUtils.WatchListFilter.FILTER_NONE);
                    DebugSyncWorker.getInstance().handleChangeDataType(variables, displayName, dataType, newValue);
                }
            }
        }
    }

    /**
     * Does nothing when no variables are watched, so the instance tree is fetched only when a sync
     * will follow.
     */
    private void performSynchroniseForGeneralUpdate()
    {
        List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                    LogicUtils.WatchListFilter.FILTER_NONE);
        if(!vars.isEmpty())
        {
            DebugSyncWorker.getInstance().performGeneralSyncAgainstInstanceTree(vars,
                                                                                 DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true),
                                                                                 true);
        }
    }

    public void connectionAdded(List<IACConnection> conns)
    {
        // Outside BATCH mode added connections are handled here at once. In BATCH mode they are
        // cached and replayed on a switch to SINGLE.
        if(DeploymentController.getInstance(_project).getDeploymentMode() == DeploymentMode.BATCH)
        {
            _cachedConnsAdded.addAll(conns);
            return;
        }
        // A copy is passed because the handler clears its argument; the caller's list must stay
        // untouched.
        handleCachedConnectionAdded(new ArrayList<IACConnection>(conns));
    }

    @SuppressWarnings("unchecked")
    public void connectionRemoved(List<IACConnection> conns)
    {
        getLogger().debug("Debug Connection Removed Recieved");
        List<WatchedVariable> variablesToCheck = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(LogicUtils.WatchListFilter.FILTER_NONE);
        
        IMInterface rtp = null;
        String pouBeingUndeployed = null;
        
        if(variablesToCheck.isEmpty())
            return;

        Project project = _project.getModel();
        ICMController instance = ICMController.getInstance(project);
        IAMServicesController controller = instance.getController();
        boolean undeploy = false;
        IMInterface newResource = null;
        ICMInterface icmi = null;
        Task task = null;
        for(Object element : conns )
        {
            IACConnection conn = (IACConnection) element;
            if(conn instanceof Deployment)
            {
                Deployment cos = (Deployment)conn;
                ICMInterface outerifaceRTP = cos.getDeployableUnit();
                rtp = outerifaceRTP.getContainedDomainObject();
                if(rtp instanceof IDeployableUnit)
                {
                    if(rtp instanceof IMExecution)
                    {
                        IMExecutionType pou = ((IMExecution)rtp).getTypeRef();
                        // If the deployable unit's type reference is not a POU, the left end of
                        // the deployment is tried instead.
                        if(pou == null || !( pou instanceof POU))
                        {
                            outerifaceRTP = (ICMInterface) cos.getLeft();
                            rtp = outerifaceRTP.getContainedDomainObject();
                            pou = ((IMExecution)rtp).getTypeRef();
                        }

                        if(pou instanceof POU)
                        {
                            // Zero connected interfaces takes the undeploy path, and exactly one
                            // fills in target, resource and task for a redeploy. With two or more,
                            // neither is set, and the redeploy call below can still run with those
                            // values null.
                            List<IMInterface> rtpToResource = controller.getConnectedInterfacesByAspectID(rtp, 2);
                            if(rtpToResource.size() == 0)
                            {
                                undeploy = true;
                                // The POU name is trimmed before it is used to match watched
                                // variables.
                                pouBeingUndeployed = pou.getDisplayName().trim();
                            }
                            else if(rtpToResource.size() == 1)
                            {
                                icmi = cos.getDeploymentTarget();
                                newResource = rtpToResource.get(0);
                                String deviceName = newResource.getDisplayName();
                                task = DeploymentController.getInstance(_project).getTaskUnitIsRunningIn((ITaskBasedDeployableUnit) rtp);
                            }
                        }
                    }
                }
                if(undeploy)
                {
                    // The whole connection list is handed on, because the undeploy step collects
                    // names from every connection in the event, not just this deployment.
                    finaliseUndeployActions(conns, rtp, pouBeingUndeployed, variablesToCheck);
                }
                else
                {
                    //then this is a redeploy
                    if(rtp instanceof RuntimeProgramImpl)
                    {
                        String deviceName = ((RuntimeProgramImpl)rtp).getTargetName();
                        DebugSyncWorker.getInstance().handleRedeploy(variablesToCheck, icmi, newResource, task, rtp.getInterfaceName(), deviceName);
                    }
                }
            }
        }
        
        getLogger().debug("Debug Connection Removed Done");

    }

    /**
     * Collects distinct names from the removed connections and passes them on only when the list
     * is non-empty and rtp is non-null. Example: two exec-to-var connections to marker X plus a
     * deployment of unit P1 give [X, P1], in first-seen order.
     */
    private void finaliseUndeployActions(List<IACConnection> conns, IMInterface rtp, String pouBeingUndeployed, List<WatchedVariable> variablesToCheck)
    {
        List<String> connectionNames = new ArrayList<String>();
        for(IACConnection con :conns)
        {
            if(con instanceof IACExecToVarConnection)
            {
                IACExecToVarConnection execToVar = (IACExecToVarConnection) con;
                IMAbstractVariable var = execToVar.getVar();
                // Variables that are not ICMInterface wrappers, or whose domain object is not a
                // POUMarkerInstance, add no name.
                if(var instanceof ICMInterface)
                {
                    ICMInterface acc = (ICMInterface) var;
                    IMInterface inter = acc.getContainedDomainObject();
                    
                    if(inter instanceof POUMarkerInstance){
                        POUMarkerInstance instances = (POUMarkerInstance) inter;
                        String connectionName = instances.getDisplayName();
                        if(!connectionNames.contains(connectionName)){
                            connectionNames.add(connectionName);
                        }
                    }
                }
                
            }
            else if( con instanceof DeploymentImpl){
                DeploymentImpl  deployObject = (DeploymentImpl) con;
                ICMInterface deployableUnit = deployObject.getDeployableUnit();
                String interfaceName = deployableUnit.getInterfaceName();
                if(!connectionNames.contains(interfaceName)){
                    connectionNames.add(interfaceName);
                }
            }
        }

        if(!connectionNames.isEmpty()){
            if(rtp != null)
                DebugSyncWorker.getInstance().handleUndeployForLocalVariables(pouBeingUndeployed, rtp, variablesToCheck,connectionNames);
        }
    }

    /**
     * Buffers in BATCH mode like connectionAdded. Otherwise it does the same work as
     * handleCachedInterfacesAdded but leaves the caller's list untouched.
     */
    public void interfaceAdded(List<IMInterface> interfaces)
    {
        if(DeploymentController.getInstance(_project).getDeploymentMode() == DeploymentMode.BATCH)
        {
            _cachedInterfacesAdded.addAll(interfaces);
            return;
        }

        Project project = _project.getModel();
        DebugInstanceTreeProxy proxy = DebugInstanceTreeProxy.getInstance(project);
        proxy.interfaceAdded(interfaces);

        for(IMInterface data : interfaces)
        {
            if(data instanceof POUMarkerInstance || data instanceof POUMarkerInstanceExtension)
            {
                performSynchroniseForGeneralUpdate();
                break;
            }
        }
    }

    /**
     * Removals are handled at once, even in BATCH mode, so they can reach the proxy before earlier
     * buffered additions are replayed.
     */
    public void interfaceRemoved(List<IMInterface> interfaces)
    {
        Project project = _project.getModel();
        DebugInstanceTreeProxy proxy = DebugInstanceTreeProxy.getInstance(project);
        proxy.interfaceRemoved(interfaces);

        for(IMInterface data : interfaces)
        {
            if(data instanceof POUMarkerInstance || data instanceof POUMarkerInstanceExtension)
            {
                performSynchroniseForGeneralUpdate();
                break;
            }
        }
    }

    /**
     * Groups the details of a redeploy. As a non-static inner class, each instance holds a
     * reference to its enclosing listener.
     */
    class RedeployDataHolder
    {
        public IMInterface _oldResource;
        public IMInterface _newResource;
        public ITask       _task;
        public String      _newRTPInterfaceName;
        public String      _deviceName;

        public RedeployDataHolder(IMInterface oldResource, IMInterface newResource, ITask newTask, String newRTPInterfaceName, String deviceName)
        {
            this._oldResource = oldResource;
            this._newResource = newResource;
            this._task = newTask;
            this._newRTPInterfaceName = newRTPInterfaceName;
            this._deviceName = deviceName;
        }
    }

    /**
     * Task creation, deletion and unit membership changes need no debug action; taskChanged is the
     * only task callback that does work.
     */
    public void taskDeleted(Task t)
    {
    }

    public void unitAddedToTask(Task t, ITaskBasedDeployableUnit unit)
    {
    }

    public void unitRemovedFromTask(Task t, ITaskBasedDeployableUnit unit)
    {
        
    }

    /**
     * Every task change reaches the proxy. The feature ID is not checked, so any change where both
     * old and new values are Strings is handled as a rename, provided the task sits in a Resource
     * inside a Device.
     */
    public void taskChanged(ITask t, Object newValue, Object oldValue, int featureID)
    {
        Project project = _project.getModel();
        DebugInstanceTreeProxy proxy = DebugInstanceTreeProxy.getInstance(project);
        proxy.taskChanged(t, newValue, oldValue, featureID);
        if(newValue instanceof String && oldValue instanceof String){
                String deviceName = null;
                String resourceName = null;
                PBaseObject tParent =  t.getParent();
                if(tParent!=null && tParent instanceof Resource){
                    resourceName = ((Resource)tParent).getDisplayName();
                    tParent = tParent.getParent();
                    if(tParent!=null && tParent instanceof Device){
                        deviceName = ((Device)tParent).getDisplayName();
                    }
                }
                
                if(deviceName !=null && resourceName != null)
                {
                    // Watch paths take the form device.device_resource.task. Example: device PLC1,
                    // resource R1 and old value Fast give PLC1.PLC1_R1.Fast; new value Cyclic
                    // gives PLC1.PLC1_R1.Cyclic.
                    String oldValuePath = deviceName + "." + deviceName + "_" + resourceName + "." + (String) oldValue;
                    String newValuePath = deviceName + "." + deviceName + "_" + resourceName + "." + (String) newValue;
                    
                    List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
                                                                                                                                                LogicUtils.WatchListFilter.FILTER_NONE);
                    // The rename is skipped when no variables are watched. The true flag matches
                    // the one used for device renames.
                    if(!vars.isEmpty()){
                        DebugSyncWorker.getInstance().handleRefactorRename(oldValuePath, newValuePath,vars, true);
                    }
                }
        }
    }

    public void taskCreated(Task t)
    {
    }

}
