/*
 * Turns interface-model notifications and deployment-mode changes for one project into updates of
 * the program model. While the project's deployment controller reports BATCH mode, added
 * connections and interfaces are queued in two lists, and a switch to SINGLE mode replays them
 * through the same handlers. An added Deployment links a program's POU to its runtime program,
 * saves the dependent interface data and notifies deployment listeners. Removing a Deployment
 * either undeploys the runtime program completely or, if it still reaches a resource, drops only
 * the old resource's global connections and re-saves the dependent POUs. Added function-block
 * instance markers load their library POUs and re-save the instance trees of POUs that deployed
 * programs use, and `_allowUndeploy` is cleared while additions run under a running workbench.
 */
package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.library.LibraryLoader;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.validation.CleanupRTPCommand;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.TaskDeploymentBean;
import com.dravera.pas.platform.deployment.logic.utils.IDeploymentModeChangeListener;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Only connectionAdded is synchronized, so the two queues are guarded against concurrent
 * connection events but not against interfaceAdded or modeChanged running at the same time.
 */
public class ICMListener implements IAMListener, IDeploymentModeChangeListener {
	
	/**
	 * Project whose deployment controller supplies the mode checks and whose services controller
	 * removes array-mapping interfaces.
	 */
	private IPasProject _project;
	/**
	 * Set to false for the whole of an addition run under a running workbench and set back to true
	 * only after that run returns normally.
	 */
	private boolean _allowUndeploy = true;	
		
	/**
	 * Connections that arrive in BATCH mode; modeChanged moves them out and processes them once
	 * the mode becomes SINGLE.
	 */
	private List<IACConnection> _cachedConnsAdded = new ArrayList<IACConnection>();
	/**
	 * Interfaces that arrive in BATCH mode; drained the same way as the connection queue.
	 */
	private List<IMInterface> _cachedInterfacesAdded = new ArrayList<IMInterface>();
	/**
	 * Set in the constructor and used by connectionAddedOperation once for each Deployment
	 * connection it sees.
	 */
	private DeploymentCompleteListener _deploymentCompleteListener = null;


    /**
     * Created on first call to getLogger rather than at class load.
     */
    private static Logger logger = null;
    public static Logger getLogger(){
        if( logger == null){
            logger = PlatformCorePlugin.getLogger( ICMListener.class );
        }
        return logger;
    }

	/**
	 * Registering as a mode listener here is what lets modeChanged drain the queues later.
	 */
	public ICMListener(IPasProject project) {
		_project = project;
		DeploymentController dc = DeploymentController.getInstance( _project );
		dc.addIDeploymentModeChangeListener(this);

		_deploymentCompleteListener = new DeploymentCompleteListener() {			
			// The bean carries the project passed in by the caller, while the controller that is
			// notified is always the one of this listener's own project.
			public void deploymentCompleted(IPasProject project, Deployment deployment) {
				// Notify all other Listeners deployment completion occurred.
				DeploymentController dc = DeploymentController.getInstance( _project );
				TaskDeploymentBean task = new TaskDeploymentBean(project, deployment);
				dc.notifyOfDeployment( task );				
			}			
		};
	}
	
	/**
	 * Attribute changes need no action here and are ignored.
	 */
	public void attributeChanged( List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		
	}

	/**
	 * The mode is read again on every call, so each batch of connections is either queued in full
	 * or processed in full.
	 */
	public synchronized void connectionAdded(List<IACConnection> conns) {
		
		DeploymentController dc = DeploymentController.getInstance(_project);
		
		DeploymentMode mode = dc.getDeploymentMode();
		if(mode == DeploymentMode.BATCH){
			_cachedConnsAdded.addAll(conns);
		} else {
			if( !PlatformUI.isWorkbenchRunning() ) {
				connectionAddedOperation( conns );
			}
			else {
				// When no workbench runs, the flag stays untouched and the operation runs
				// directly.
				_allowUndeploy = false;
				connectionAddedOperation( conns );
				_allowUndeploy = true;
			}
		}		

	}
	
	/**
	 * The parameter shadows the field; in modeChanged it is a copy, so the clear here empties that
	 * copy, not the queue.
	 */
	private void handleCachedConnectionAdded(List<IACConnection> _cachedConnsAdded) {
		
		if( !PlatformUI.isWorkbenchRunning() ) {
			connectionAddedOperation( _cachedConnsAdded );
			_cachedConnsAdded.clear();
		}
		else {	
			_allowUndeploy = false;
			connectionAddedOperation( _cachedConnsAdded );
			_cachedConnsAdded.clear();
			_allowUndeploy = true;
		}
	}
	
	/**
	 * interfaceAdded checks the deployment mode again, so if the controller still reports BATCH
	 * these interfaces go back into the field queue instead of being processed.
	 */
	private void handleCachedInterfacesAdded(List<IMInterface> _cachedInterfacesAdded) {
		
		if( !PlatformUI.isWorkbenchRunning() ) {
			interfaceAdded( _cachedInterfacesAdded );
			_cachedInterfacesAdded.clear();
		}
		else {	
			_allowUndeploy = false;
			interfaceAdded( _cachedInterfacesAdded );
			_cachedInterfacesAdded.clear();
			_allowUndeploy = true;
		}
	}
	
	/**
	 * Only Deployment connections are acted on; every other kind of connection in the list is
	 * passed over.
	 */
	@SuppressWarnings("unchecked")
	public void connectionAddedOperation(List<IACConnection> conns) {
		
		getLogger().debug("Connection Added Received");
		// An empty list does nothing, which also keeps conns.get(0) from failing.
		if (!(conns.size() == 0)) {			
		
			boolean isDeploymentOperation = false;
			
			IACConnection connection = conns.get(0);
			EObject object = connection.eContainer();

			// The project is taken from the container of the first connection and used for every
			// connection in the list.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject( object );
			
			ICMController instance = ICMController.getInstance( project.getModel() );
			Collection<EObject> domainThingsToSave = new ArrayList<EObject>();
			Collection<EObject> icmThingsToSave = new ArrayList<EObject>();
						
			for(IACConnection conn: conns) {
				if (conn instanceof Deployment) {
					
					// Controller and saver state is reset for every Deployment, even one whose
					// unit is not a program execution.
					instance.cleanUp();
					instance.clearDepPOUs();
					instance.getSaver().cleanUp();
					Deployment deployment = (Deployment) conn;
					ICMInterface outerifaceRTP = deployment.getDeployableUnit();
					IMInterface ifaceRTP = outerifaceRTP.getContainedDomainObject();
					
					// Only executions of aspect ID 4 whose type is a Program are linked and saved;
					// other units still reach the listener call below.
					if (ifaceRTP instanceof IMExecution && ((IMExecution)ifaceRTP).getAspectID() == 4) {
						IMExecution execution = (IMExecution) ifaceRTP;
						IMExecutionType executionType = execution.getTypeRef();
						if (executionType instanceof Program) {
							POU ifaceProg = (POU)executionType;

							isDeploymentOperation = true;
							
							//add the POU reference to the IMExecution instance
							IEC1131TEDUtils.addPOURefToRTP(ifaceProg, execution);
							
							// Reset again right before the save so that saveToICMOnDeployment
							// starts from an empty dependency set after the POU reference was
							// added.
							instance.getSaver().cleanUp();
							instance.clearDepPOUs();
							instance.saveToICMOnDeployment(ifaceProg);
							
							// The POU, the runtime program and both containing interfaces are
							// collected and saved once after the loop, not once per deployment.
							domainThingsToSave.add(ifaceProg);
							domainThingsToSave.add(ifaceRTP);
							
							icmThingsToSave.add(ifaceProg.getContainingICMInterface());
							icmThingsToSave.add(ifaceRTP.getContainingICMInterface());
						}
					}
				
					// Runs for each Deployment connection, whether or not a program was linked
					// above.
					if(_deploymentCompleteListener != null){
						_deploymentCompleteListener.deploymentCompleted(project, deployment);
					}
				
				}				
			}
			
			// Nothing is saved unless at least one program deployment was handled.
			if (isDeploymentOperation) {

				// Domain objects are saved before their interface-model containers.
				PlatformLogicPlugin.getProjectManager().saveResourcesOf(
						PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), domainThingsToSave);
				PlatformLogicPlugin.getProjectManager().saveResourcesOf(
						PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), icmThingsToSave);				
			}
			getLogger().debug("Connection Added DONE");
		}		
	}
		
	@SuppressWarnings("null")
	public void connectionRemoved(List<IACConnection> conns) {
		
		getLogger().debug("Connection Removed Received");
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		IPasProject	pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		ICMController icmController = ICMController.getInstance(project);

		RemovalMarkerFromICM marker = new RemovalMarkerFromICM();		
		
		IAMServicesController controller = icmController.getController();
					
		Set<POU> dependentPous = new HashSet<POU>();
		Set<POU> toSave = new HashSet<POU>();
		
		// Deal with array interfaces that need to be cleaned up
		dealWithArrayMappingRemovals(conns, controller);
		
		// These two flags pick which saves run after the loop; both may become true when the list
		// holds several Deployments.
		boolean isReDeployment = false;
		boolean isUnDeployment = false;
		
		for(Object connObj: conns) {
			IACConnection conn = (IACConnection) connObj;		
			/*************** Finds the POU to decide what to do **************/
			if(conn instanceof Deployment) {
								
				Deployment deployment = (Deployment) conn;
				ICMInterface outerifaceRTP = deployment.getDeployableUnit();
				IMInterface rtp = outerifaceRTP.getContainedDomainObject();
				
				// Only deployable executions of aspect ID 4 are handled, the same aspect test used
				// when deployments are added.
				if (rtp instanceof IDeployableUnit && rtp instanceof IMExecution && ((IMExecution) rtp).getAspectID() == 4) {

					IMExecutionType pou = ((IMExecution) rtp).getTypeRef();
					
					// When the deployed unit carries no POU type, the left side of the deployment
					// is treated as the execution and its type is read instead.
					if (pou == null || !(pou instanceof POU)) {
						outerifaceRTP = (ICMInterface)deployment.getLeft();
						rtp = outerifaceRTP.getContainedDomainObject();
						pou = ((IMExecution) rtp).getTypeRef();
					}
				
					if (pou instanceof POU) {
						
						//check for other connections between the rtps resource and the rtp
						List<IMInterface> rtpToResource = controller.getConnectedInterfacesByAspectID( rtp, 2 );
						
						//if no other connection exists completely undeploy the RTP
						if (rtpToResource.size() == 0) {
							
							// The interface's connections are removed first, then the interface
							// itself, then its link to the POU, and finally the runtime program is
							// deleted.
							isUnDeployment = true;

							//remove all connections of the rtp
							List<IACConnection> rtpConns = controller.getConnections(rtp);
							// Each connection is wrapped with a null second argument, one holder
							// per connection of the runtime program.
							ArrayList<ConnectionHolder> connsToRemove = new ArrayList<ConnectionHolder>();
							for (IACConnection c : rtpConns) {
								connsToRemove.add(new ConnectionHolder(c, null));
							}
							controller.removeConnectionWithExecute(connsToRemove);
							
							//Remove the RuntimeProgram from the ICM model
							ArrayList<IMInterface> ifacesToRemove = new ArrayList<IMInterface>();
							ifacesToRemove.add(rtp);
							controller.removeInterfaceBatchWithExecute(ifacesToRemove);

							// the RTP leaves its POU once no interface refers to it: the interface model
							// saves above wrote a reference to it
							IEC1131TEDUtils.removeRTPInstanceFromPOU((POU) pou, (IMExecution) rtp);
							// Deletion comes after the POU reference is removed, so the POU no
							// longer points at a deleted runtime program.
							IEC1131TEDUtils.deleteRTP((RuntimeProgram) rtp);
							
							//mark the POU to be modified in flash
							new HalDependentPOUsUtils();
						    // dependentPous gathers across every Deployment in the list, so the
						    // set passed to the controller below holds dependents of all runtime
						    // programs undeployed so far.
						    dependentPous.addAll(HalDependentPOUsUtils.getAllDependentPOUs((POU) pou)); 
						    toSave.add((POU) pou);
							
					        if(rtp instanceof RuntimeProgram ) {
					        	 // The cleanup command runs only when the task holding this unit
					        	 // is found and the command reports it can execute; a failure is
					        	 // logged and the removal goes on.
					        	 Task task = getTaskUnitIsRunningIn((ITaskBasedDeployableUnit) rtp, deployment);
					            if (task != null) {
					                // Cleanup the deployment relevant elements
									List<Deployment> deployments = new ArrayList<Deployment>();
									deployments.add(deployment);
									CleanupRTPCommand cleanupCommand = new CleanupRTPCommand(pasProject,
					                        deployments, (RuntimeProgram) rtp, task);
									if (cleanupCommand.canExecute()) {
					                    try {
					                        // Both the event and the info argument are passed as
					                        // null.
					                        cleanupCommand.execute(null, null);
					                    }
					                    catch (ExecutionException ex) {
					                        ExceptionLogger.logException(ex);
					                    }
					                }
					            }
					        }		

							// The controller's dependency set is replaced with the collected
							// dependents right before undeployAll uses it.
							icmController.clearDepPOUs();
							icmController.setDepPOUs(dependentPous);
							
							icmController.undeployAll((IMExecution) rtp, (POU)pou);
							
						} else {
							
							//another connection exists: only remove the old resource's connections to globals used by the rtp
							isReDeployment = true;
							
							new HalDependentPOUsUtils();
						    dependentPous.addAll(HalDependentPOUsUtils.getAllDependentPOUs((POU) pou)); 
						    toSave.add((POU) pou);
							
							// The right side of the removed deployment is treated as the resource
							// the runtime program leaves.
							ICMInterface oldDevice = (ICMInterface)deployment.getRight();															
							
							// Removes the old resource only from this local list; the connection
							// model is not changed by it.
							rtpToResource.remove(oldDevice);
							
							new LinkedHashMap<ICMInterface, IACConnection>();
							// Lists the old resource's aspect-4 neighbours, which the loop below
							// treats as global-variable interfaces.
							List<IMInterface> oldDeviceToGlobals = controller.getConnectedInterfacesByAspectID(oldDevice, 4);
							
							// for each find the conn between oldDevice and the connected IMInterface (globals)
							for(IMInterface globals: oldDeviceToGlobals) {	
								IACConnection oldGlobalCon = controller.getConnection(oldDevice.getContainedDomainObject(), ((ICMInterface) globals).getContainedDomainObject());															
								// A Deployment between the old resource and that interface is
								// kept; only plain global connections are candidates.
								if(oldGlobalCon instanceof Deployment) {
									continue;
								}
								
								// check whether the global is connected to this RTP
								List<IMInterface> interfaces = controller.getConnectedInterfaces(globals);
								// True when any interface connected to the global holds this
								// runtime program as its domain object.
								boolean isThisGlobalConnectedToRTP = false;
								for(IMInterface ifa: interfaces) {
									if(((ICMInterface)ifa).getContainedDomainObject().equals(rtp)) {
										isThisGlobalConnectedToRTP = true;
										break;
									}
								}
								
								// The connection is removed only if it exists and the global is
								// also connected to this runtime program; other globals of the old
								// resource stay connected.
								if( oldGlobalCon != null && isThisGlobalConnectedToRTP) {
									ArrayList<ConnectionHolder> connsToRemove = new ArrayList<ConnectionHolder>();
									connsToRemove.add(new ConnectionHolder(oldGlobalCon, null));
									controller.removeConnectionWithExecute(connsToRemove);
									// Controller state is reset after each single removal.
									icmController.cleanUp();
								}
							}							
							
						}
					}
				}									
			}
		}
		
		// The viewer refresh runs synchronously on the UI thread and is skipped when no workbench
		// is running or no viewer exists.
		if(PlatformUI.isWorkbenchRunning()){
			Display display = Display.getDefault();
			if (display != null) {
				display.syncExec(new Runnable() {
					
					public void run() {
						CommonViewer viewer = ProjectViewManager.getCommonViewer();
						if (viewer != null) {
							viewer.refresh();
						}
					}
				});
			}
		}
						
		// Dependents are re-saved with instance updating switched on for this save only, then
		// switched off again.
		if (isReDeployment) {
			icmController.clearDepPOUs();
			icmController.getSaver().cleanUp();
			icmController.getSaver().setUpdateInstances(true);
			icmController.saveToICMObjects(dependentPous);
			icmController.getSaver().setUpdateInstances(false);
		}
				
		// Removed programs and their dependents are merged so each POU and its interface is saved
		// once.
		if (isUnDeployment || isReDeployment) {

			Collection<EObject> domainThingsToSave = new ArrayList<EObject>();
			Collection<EObject> icmThingsToSave = new ArrayList<EObject>();			
			
			dependentPous.addAll(toSave);
			for (POU p : dependentPous) {
				domainThingsToSave.add(p);
				icmThingsToSave.add(p.getContainingICMInterface());
			}
			
			PlatformLogicPlugin.getProjectManager().saveResourcesOf(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), domainThingsToSave);			
			PlatformLogicPlugin.getProjectManager().saveResourcesOf(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), icmThingsToSave);
		}
		
		// Runs for every removal, including lists without any Deployment.
		removeLeftOverConnsToGlobal( conns, controller );
		getLogger().debug("Connection Removed DONE");
	}
	
	/**
	 * Finds and removes unneeded ICM connections from globals to resources - (graphical connections).
	 *  
	 * @param conns_p
	 * @param icmCntrl_p
	 * @return The collection of connections that were removed.
	 */
	private Collection<IACConnection> removeLeftOverConnsToGlobal( Collection<IACConnection> conns_p, IAMServicesController icmCntrl_p ) {
		
		// Collects every connection to drop and removes them in one batch call.
		ArrayList<IACConnection> connsToRemove = new ArrayList<IACConnection>();		
		
		// Only connections from a program that has instances to a variable inside GlobalVariables
		// are considered.
		Collection<IACExecToVarConnection> progsToGlobalsToDisconn = getDeployedProgToGlobalConns( conns_p );
		for( IACExecToVarConnection progToGlobalToDisconn : progsToGlobalsToDisconn ) {
			// The program's first instance is taken as its runtime program, and the first Resource
			// connected to that is taken as its resource.
			ICMInterface rtpToDisconn = getRTP( (ICMInterface)progToGlobalToDisconn.getExec() );
			ICMInterface resourceToDisconn = getResource( rtpToDisconn );
			ICMInterface glVarInstToDisconn = getGlobalVarInst( (ICMInterface)progToGlobalToDisconn.getVar() );
			// Skipped when the runtime program has no resource or the global has no instance left.
			if (resourceToDisconn == null || glVarInstToDisconn == null) {
				continue;
			}
			
			// Example: global G is connected to runtime programs A and B, both on resource R;
			// removing A's program-to-G link keeps R–G because B still uses G, and only the A–G
			// connection is removed.
			if( globalUsedByOtherProgsOnResource( glVarInstToDisconn, rtpToDisconn, resourceToDisconn ) == false ){
				IACConnection connToRemove =
					icmCntrl_p.getConnection(resourceToDisconn.getContainedDomainObject(),
							glVarInstToDisconn.getContainedDomainObject());			
				// A missing resource-to-global connection skips the rest of this entry, including
				// the runtime-program-to-global lookup below.
				if(connToRemove == null){
					continue;					
				}
				connsToRemove.add( connToRemove ); 
			}
			// The runtime program's own connection to the global instance is removed whether or
			// not the resource connection stays.
			IACConnection otherConnToRemove =
				icmCntrl_p.getConnection(rtpToDisconn.getContainedDomainObject(),
						glVarInstToDisconn.getContainedDomainObject());			
			if(otherConnToRemove == null){
				continue;			
			}
			connsToRemove.add( otherConnToRemove ); 
		}		
		
		// One batch removal for all collected connections; the same list is returned.
		icmCntrl_p.removeConnectionsWithExecute( connsToRemove );
		return connsToRemove;
	}
	/**
	 * Returns whether or not a global is being used by a program on the same resource.
	 * @param glVarInst_p 
	 * @param rtp_p
	 * @param resource_p 
	 * @return True if another Program is referencing this global.
	 */
	private boolean globalUsedByOtherProgsOnResource( ICMInterface glVarInst_p, ICMInterface rtp_p, ICMInterface resource_p ){
		// Walks the global's neighbours, ignoring the given runtime program and anything that is
		// not a RuntimeProgram, and stops at the first runtime program also connected to the
		// resource.
		boolean thereAreOtherProgUsingGlobal = false;
		for( ICMInterface connectedToGlobal : glVarInst_p.getConnectedInterfaces() ) {
			// Compared by identity, so only the very same interface object counts as the given
			// runtime program.
			if( connectedToGlobal == rtp_p ){
				continue;
			}
			if( !( connectedToGlobal.getContainedDomainObject() instanceof RuntimeProgram ) ){
				continue;
			}

			for( ICMInterface connectedToRTP : connectedToGlobal.getConnectedInterfaces() ){
				if( connectedToRTP == resource_p ){
					thereAreOtherProgUsingGlobal = true;
					break;
				}
			}
			if(thereAreOtherProgUsingGlobal){
				break;
			}
		}
		return thereAreOtherProgUsingGlobal;
	}
		
	/**
	 * Gets all the ICM connections, if they are connections from a deployed RTP to a GlobalVar.
	 * @param conns_p The conns to search for relevant connections.
	 * @return The connections from Deployed RTPs to GlobalsVars.
	 */
	private Collection<IACExecToVarConnection> getDeployedProgToGlobalConns( Collection<IACConnection> conns_p ){

		// Filters the removed connections to program-to-global links whose program is deployed.
		ArrayList<IACExecToVarConnection> progToGlobConns = new ArrayList<IACExecToVarConnection>();
		
		for( IACConnection conn : conns_p ){
			if( !(conn instanceof IACExecToVarConnection) ){
				continue;
			}
			IACExecToVarConnection execToVar = (IACExecToVarConnection)conn;
			ICMInterface pou = (ICMInterface)execToVar.getExec();
			// A program with no instances has no runtime program and is skipped, which also keeps
			// getRTP from reading an empty list.
			if( pou.getInstances() == null || pou.getInstances().isEmpty() ){
				continue;
			}
			ICMInterface icmVar = (ICMInterface)execToVar.getVar();
			IMInterface domVar = icmVar.getContainedDomainObject();
			// The variable counts as global only when its domain object's container is a
			// GlobalVariables object.
			if( !(domVar.eContainer() instanceof GlobalVariables ) ){
				continue;
			}
			progToGlobConns.add( execToVar );			
		}
		return progToGlobConns;
	}
	
	/**
	 * Gets the first connected resource from the given RTP.
	 * @param rtp_p
	 * @return A connected resource from the given RTP.
	 */
	private ICMInterface getResource( ICMInterface rtp_p ){
		// Returns null when no connected interface wraps a Resource.
		ICMInterface resource = null;
		for( ICMInterface icmIface : rtp_p.getConnectedInterfaces() ){
			if( icmIface.getContainedDomainObject() instanceof Resource ){
				resource = icmIface;
				break;
			}
		}
		return resource;
	}

	/**
	 * Gets the ICM instance of this GlobalVar.
	 * @param var_p
	 * @return The ICM instance of this GlobalVar, or null when it has none: the global variables'
	 * sync removed the instance, with its connections, once no program used it.
	 */
	private ICMInterface getGlobalVarInst( ICMInterface var_p ){
		return var_p.getInstances().isEmpty() ? null : (ICMInterface) var_p.getInstances().get(0);
	}
	
	/**
	 * Gets the first instance (RTP) of the given program.
	 * @param prog_p
	 * @return The RTP of the program.
	 */
	private ICMInterface getRTP( ICMInterface prog_p ){
		// Throws IndexOutOfBoundsException on a program without instances; its only caller passes
		// programs already checked to have at least one.
		return (ICMInterface) prog_p.getInstances().get(0);
	}
	
	
	/**
	 * For each variable-to-variable or agree connection, both sides are checked for removal;
	 * LogicUtils fills the interface lists to save and to remove, and any POUMarker it returns is
	 * saved as a domain object.
	 */
	@SuppressWarnings("unchecked")
	private void dealWithArrayMappingRemovals(List<IACConnection> conns_p,
			IAMServicesController controller_p) { 
		
		Collection<EObject> domainThingsToSave = new ArrayList<EObject>();
		Collection<EObject> icmThingsToSave = new ArrayList<EObject>();
		
		List<IMInterface> icmIfacesToRemove = new ArrayList<IMInterface>();
		
		for (IACConnection conn : conns_p) {
			
			// The variable-to-variable and agree checks are independent tests, not alternatives.
			if (conn instanceof IACVarToVarConnection) {
				// Check the PouMarkers that were connected and get rid of them
				// if they no longer have connections
				POUMarker marker = LogicUtils.checkIfaceForRemoval(
						conn.getIMInterfaceOne(), controller_p, icmThingsToSave, icmIfacesToRemove);
				if (marker != null) {
					domainThingsToSave.add(marker);
				}
				POUMarker marker2 = LogicUtils.checkIfaceForRemoval(
						conn.getIMInterfaceTwo(), controller_p, icmThingsToSave, icmIfacesToRemove);
				if (marker2 != null) {
					domainThingsToSave.add(marker2);
				}
			}
			if (conn instanceof IACAgreeConnection) {
				// Agree Connection, check the safe and standard interfaces
				// for removal
				IACAgreeConnection agree = (IACAgreeConnection) conn;
				// An agree connection is checked through its safe and standard interfaces rather
				// than its two connection ends.
				ICMAgreeInterface agreeIf = (ICMAgreeInterface) agree
						.getAgreeSide();

				POUMarker marker = LogicUtils.checkIfaceForRemoval(
						agreeIf.getSafe(), controller_p, icmThingsToSave, icmIfacesToRemove);
				if (marker != null) {
					domainThingsToSave.add(marker);
				}

				POUMarker marker2 = LogicUtils.checkIfaceForRemoval(
						agreeIf.getStandard(), controller_p, icmThingsToSave, icmIfacesToRemove);
				if (marker2 != null) {
					domainThingsToSave.add(marker2);
				}

			}
		}
		
		// Order: markers are saved, then the collected interfaces are removed through this
		// project's services controller, then the interface containers are saved.
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), domainThingsToSave);
		
		IAMServicesControllerImpl.getInstance(_project).removeInterfaceBatchWithExecute( icmIfacesToRemove );
		
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), icmThingsToSave);
	}
	
	/**
	 * Finds the first task of the deployment target that runs the given unit.
	 * @param unit
	 * @param deployment
	 * @return The task, or null if none is found.
	 */
	public static Task getTaskUnitIsRunningIn(ITaskBasedDeployableUnit unit, Deployment deployment) {
        // Tasks are searched in the target's order and units in each task's sorted order, matched
        // by ID equality; the first match is returned, and null when the deployment is null, the
        // target cannot be resolved or no ID matches.
        Task task = null;
        if (deployment != null) {
            ITaskContainingDeploymentTarget target =
                    (ITaskContainingDeploymentTarget)IAMServicesControllerHelper.getDomainInterface(deployment.getDeploymentTarget());
            if (target != null) {
                for (Task t : target.getTasks()) {
                    for (IDeployableUnit deployableUnit : t.getDeployableUnitsSorted()) {
                        if (deployableUnit.getId().equals(unit.getId())) {
                            task = t;
                            return task;
                        }
                    }
                }
            }
        }
        return task;
    }
	
	/**
	 * Queues the interfaces in BATCH mode; otherwise handles each function-block instance marker
	 * and re-saves the POUs found for it.
	 */
	public void interfaceAdded(List<IMInterface> interfaces) {
		if(DeploymentController.getInstance(_project).getDeploymentMode() == DeploymentMode.BATCH){
			_cachedInterfacesAdded.addAll(interfaces);
			return;
		}
		
		Project proj = _project.getModel();
		List<IMInterface> fbsToUpdate = new ArrayList<IMInterface>();
	
		ICMController cont = null;
		// This AST controller comes from the listener's project and builds every top-level
		// instance tree below, even after proj changes inside the loop.
		AstController controller = AccessHalUtility.getInstance().getASTController(proj);
		
		for (IMInterface addedIface : interfaces) {
			
			// Only POU marker instances whose data type is user-defined are handled; the type name
			// is used as the POU name.
			if (addedIface instanceof POUMarkerInstance && ((POUMarkerInstance)addedIface).getDatatype() instanceof IfaceDataTypeUserDefined) {
				IfaceDataTypeUserDefined dataType = (IfaceDataTypeUserDefined) ((POUMarkerInstance)addedIface).getDatatype();
				String addedFbInstName = dataType.getName();
				// The library POU is created if needed before the name lookup, so that the lookup
				// can find it.
				LibraryLoader.getInstance(proj).createLibraryPOUIfNecessary( addedFbInstName, null, proj);

				POU p = ProjectNavigation.getPOU(addedFbInstName);
				if(p == null) {
					continue;
				}
				
				// proj and cont are replaced for each matching interface, so the save loop below
				// uses the controller of the last POU found; cont is always set when fbsToUpdate
				// is not empty.
				proj = p.getProject();
				cont = ICMController.getInstance(proj);
				
				// only a library POU comes with a library element: a project's own POU of the same
				// name as one in the library copies none into the project library
				if (p.isInLibrary()) {
					copyUsedLibraryElements(Collections.singletonList(p));
				}
				
				// Re-saving happens only for a POU that some deployed program uses.
				if (inDeployment(p, addedIface, proj)) {
					
					if (!fbsToUpdate.contains(p)) {
						fbsToUpdate.add(p);
					}
					
					// Builds the POU's instance tree from its AST node and walks it to collect
					// function-block POUs nested inside, at any depth.
					PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(p);
					if (pElem != null) {
						ITFromNodeBuilder instTreeGen = new ITFromNodeBuilder(controller, false);
						pElem.apply(instTreeGen);
						IITNode treeRootNode = instTreeGen.getIT();
						List<IMInterface> fbsToAdd = new ArrayList<IMInterface>();
						// A fresh processed set per added interface, so a POU reached from two
						// added interfaces is walked once for each.
						Set<POU> processedPOUS = new HashSet<POU>();
						walkTreeForInstancesAdded(processedPOUS, p, treeRootNode, fbsToAdd);
						for(IMInterface i: fbsToAdd) {
							if (!fbsToUpdate.contains(i)) {
								fbsToUpdate.add(i);
							}
						}
					}
				}
			}
		}
		// fbsToUpdate is never null here; the size check alone decides whether anything is saved.
		if (fbsToUpdate != null && fbsToUpdate.size() > 0) {
			Set<IMInterface> toSaveSet = new HashSet<IMInterface>();
			for (IMInterface fb : fbsToUpdate) {
				
				// Each POU is saved on its own, with controller, saver and dependency state reset
				// before each save.
				Set fbs = new HashSet<IMInterface>();
				fbs.add(fb);
				toSaveSet.add(fb);
				cont.cleanUp();
				cont.getSaver().cleanUp();
				cont.clearDepPOUs();
				cont.saveToICMObjects(fbs);
				
			}			
			
			// The collected objects are saved through the active project's transactional editing
			// domain.
			TransactionalEditingDomain transactionalEditingDomain = PlatformLogicPlugin.getProjectManager().getActivePasProject().getTransactionalEditingDomain();
			PlatformLogicPlugin.getProjectManager().saveResourcesOf(transactionalEditingDomain, toSaveSet);
			return;
		      
		}
					
	}
	
	
	private boolean inDeployment(POU pou, IMInterface addedIface, Project proj) {
		// Example: function block F used inside program P; P appears as a program child of F's
		// instance tree, and if P has at least one instance the result is true.
		IInstanceTreeNode itNode = InstanceTreeManager.getInstance().getInstanceTree((POUImpl)pou);
		
		// A tree with no children gives false.
		if (itNode.getChildren() != null && itNode.getChildren().size() > 0) {
			
			for (IInstanceTreeNode node : itNode.getChildren()) {
				if (node.getASTNode() instanceof AProgramPou) {
					String progName = node.getNodeName();
					POU p = ProjectNavigation.getPOU(progName);
					if (p.getInstances() != null && p.getInstances().size() > 0) {
						return true;
					}
				}
				
			}	
			
		}
		return false;
		
	}
	
	/**
	 * p is marked processed first, so a POU that appears again deeper in its own tree is not
	 * walked twice.
	 */
	private void walkTreeForInstancesAdded( Set<POU> processedPOUS, POU p, IITNode treeRootNode, List<IMInterface> fbsToAdd) {
		processedPOUS.add(p);
		if (treeRootNode == null || treeRootNode.getChildren() == null) {
			return;
		}		
		List<POU> pous = new ArrayList<POU>();
		int cc = treeRootNode.getChildren().size();
		for (int i = 0; i < cc; i++) {
			IITNode child = treeRootNode.getChildren().get(i);
			// A child matches a marker whose display name ends with the child's node name, e.g.
			// child fb1 and marker Main.fb1, provided the marker is an instance with a
			// user-defined type.
			for (POUMarker marker : p.getMarkers()) {
				if (marker.getDisplayName().endsWith(child.getNodeName()) && 
						marker instanceof POUMarkerInstance && 
						marker.getDatatype() instanceof IfaceDataTypeUserDefined) {
					
					String newRemFbInstName = ((IfaceDataTypeUserDefined) marker.getDatatype()).getName();
					POU newPou = ProjectNavigation.getPOU(newRemFbInstName);
					
					// Skipped when no POU has that type name or when the POU was already walked.
					if (newPou == null || processedPOUS.contains(newPou)) {
						continue;
					}
						if (!fbsToAdd.contains(newPou)) {
							fbsToAdd.add(newPou);
						}

						PElem pElem = AccessHalUtility.getInstance().getCorrrectAstNode(newPou);
						if (pElem != null) {
							AstController controller = AccessHalUtility.getInstance().getASTController(newPou.getProject());
							ITFromNodeBuilder instTreeGen = new ITFromNodeBuilder(controller, false);
							pElem.apply(instTreeGen);
							IITNode newTreeRootNode = instTreeGen.getIT();
							List<IMInterface> newFbsToAdd = new ArrayList<IMInterface>();
							// pous is local to this call, so the same nested POU reached from
							// several children is recursed into only once here.
							if (!pous.contains(newPou)) {
								walkTreeForInstancesAdded(processedPOUS, newPou, newTreeRootNode, newFbsToAdd);
								pous.add(newPou);
							}
							// POUs found deeper down are merged into the caller's list without
							// duplicates.
							for(IMInterface j: newFbsToAdd) {
								if (!fbsToAdd.contains(j)) {
									fbsToAdd.add(j);
								}
							}
						}					
					
					
				}
			}			
		}
	}
	
	/**
	 * Removed interfaces need no action here.
	 */
	@SuppressWarnings("unused")
	public void interfaceRemoved(List<IMInterface> interfaces) {

	}

	/**
	 * Reports the flag that the addition paths clear while they run under a workbench.
	 */
	public boolean allowUndeploy() {
		return _allowUndeploy;
	}

	/**
	 * Only a switch to SINGLE drains the queues; connections are handled before interfaces.
	 */
	public void modeChanged(DeploymentMode mode) {
		if(mode == DeploymentMode.SINGLE){
			// Switched to single, handle current connection additions.
			List<IACConnection> copyOfcachedConnsAdded = new ArrayList<IACConnection>();
			// Each queue is copied and then cleared before processing, so entries queued again
			// while processing stay in the field and are not lost or processed twice.
			Object[] allConnsOnCache = _cachedConnsAdded.toArray();
			for(int i = 0; i < allConnsOnCache.length; i++){
				copyOfcachedConnsAdded.add((IACConnection) allConnsOnCache[i]);
			}
			_cachedConnsAdded.clear();
			handleCachedConnectionAdded(copyOfcachedConnsAdded);
			List<IMInterface> copyOfcachedInterfacesAdded = new ArrayList<IMInterface>();
			Object[] allInterfacesOnCache = _cachedInterfacesAdded.toArray();
			for(int i = 0; i < allInterfacesOnCache.length; i++){
				copyOfcachedInterfacesAdded.add((IMInterface) allInterfacesOnCache[i]);
			}
			_cachedInterfacesAdded.clear();
			handleCachedInterfacesAdded(copyOfcachedInterfacesAdded);	
		}
	}

	/**
	 * Adds the library element of the first given POU to its project.
	 * @param allPOUs
	 */
	private void copyUsedLibraryElements(List<POU> allPOUs) {

	    // An empty list does nothing; otherwise only the first POU is used.
	    if (allPOUs.size() < 1) {
            return;
        }
	    
		POU firstPOU = allPOUs.get(0);
		// The project is resolved from the POU, and the POU's name is the library element name
		// added to it.
		IPasProject activePASProject = PlatformLogicPlugin.getProjectManager().getPasProject(firstPOU);
				
		// Get the name of the library element that should be added to the project.
		ArrayList<String> libraryElementsUsed = new ArrayList<String>();
		
		libraryElementsUsed.add(firstPOU.getName());
				
		// Add the used library elements to the project.
		LibraryElementDependencyUtils.addLibraryElementsToProject(activePASProject.getModel(), libraryElementsUsed);

    }
}
