package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.hal.debug.core.InstancePathUtilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.visitors.FindGlobalVariableFromNameVisitor;
import com.dravera.pas.iec1131.debug.logic.variablewatch.InputOutputVariableVisitor;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.GlobalVariableGetterVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.FilterVariablesVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import com.dravera.pas.platform.logicaladdress.model.Link;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This is the synchronisation worker that keeps the watched variables
 * in line with the project.<br>
 * <br>
 * A variable is synchronised for the following scenarios
 * <ol>
 * <li>Variable or containing entity was renamed. The instance path is
 * updated.
 * <li>Variable data type changed (including arrays, array ranges and
 * user defined array types).
 * <li>I/O type changed.
 * <li>The containing RTP was undeployed or redeployed.
 * <li>The instance path of the variable has changed.
 * </ol>
 * Variables that are part of an online operation are not changed but
 * marked out of sync instead.<br>
 * <br>
 * Registered listeners are notified to remove variables and to refresh.
 */
public class DebugSyncWorker{

	//Singleton instance.
	private static DebugSyncWorker _instance            = null;
	
	//List of listeners to be notified on removal and refresh.
	private List<IVarListSyncListener> _syncListeners               = new ArrayList<IVarListSyncListener>();
	/**
	 * isPartOfOnlineWork asks each proxy, and one positive answer is enough.
	 */
	private List<IDebugSynchroniseService> _onlineProxyManagers      = new ArrayList<IDebugSynchroniseService>();
	/**
	 * Array variable types begin with this prefix, and the startsWith checks rely on it.
	 */
	private static String ARRAY_STRING = "ARRAY";
	/**
	 * The logger for DebugSyncWorker class
	 */
	private static Logger logger = null;
	/**
	 * Creates a logger if required and returns.
	 *
	 * @return Logger
	 */
	static public Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(DebugSyncWorker.class);
		}
		return logger;
	}
	
	/**
	 * Created lazily on first call, without locking.
	 */
	public static DebugSyncWorker getInstance(){
		if(_instance == null){
			_instance = new DebugSyncWorker();
		}
		
		return _instance;
	}
	
	
	
	/**
	 * Writes the full array declaration as the variable type, with the element type prefixed by
	 * SAFE for safe arrays, for example "ARRAY[0..9] OF SAFEINT".
	 */
	private void changeDataTypeForArrayVariable(final WatchedVariable variable, final IfaceDataTypeArray arrayDataType){

		
		// Model changes run as an operation on the workspace editing domain without an undo entry.
		// An ExecutionException is logged and not passed on, so the caller carries on either way.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				String newArrayType = DatatypeUtilities.getStringForDatatype(arrayDataType.getArrayType());
				
				if(arrayDataType.isSafe()){
					newArrayType = "SAFE" + newArrayType;
				}
				
				String type = getArrayString(arrayDataType, newArrayType);
				
				variable.setType(type);
				
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	
		
		
	}

	/**
	 * Return string for array data type.
	 * @param arrayDataType
	 * @param newArrayType
	 * @return
	 */
	private String getArrayString(IfaceDataTypeArray arrayDataType, String newArrayType) {
		// Builds the declaration string from the dimension list. Entries holding ".." are taken as
		// already formatted and used as they are, without brackets. Other entries must be two
		// integers separated by a space. Example: ["0 9", "1 3"] with INT gives "ARRAY[0..9,1..3]
		// OF INT".
		String type = "";
		 boolean inLibrary = false;
		 
		 List<String> arraySize = arrayDataType.getArraySize();
		 String arayLimits ="";
		 for (int i= 0; i< arraySize.size(); i++){
			 
			 String limits = arraySize.get(i);
			 if(limits.contains("..")){
				 inLibrary = true;
				 arayLimits = limits;
			 }
			 else{
				 inLibrary = false;
				 
			 
			 String[] twoLimits = limits.split(" ");
			 
			 // Throws NumberFormatException for non-numeric limits, and an index exception when
			 // the entry has no second part.
			 Integer bottomLimit = Integer.valueOf(twoLimits[0]);
			 Integer topLimit = Integer.valueOf(twoLimits[1]);
			 arayLimits = arayLimits + bottomLimit + ".." + topLimit ;
			 if(i!=arraySize.size()-1){
				 arayLimits = arayLimits + ",";
	
			 }
			
			}
			 
		 }

		 // Only the last dimension entry decides which of the two formats is used.
		 if(inLibrary){
			 type = ARRAY_STRING + arayLimits +" OF " + newArrayType;
		 }
		 else{
			 type = ARRAY_STRING+"[" + arayLimits + "]" +" OF " + newArrayType;
		 }
		
		return type;
	}
	
	
	/**
	 * Changes the data type of a variable to the string passed in.
	 * @param variable
	 * @param arrayDataType
	 */
	private void changeDataTypeForArrayVariable(final WatchedVariable variable, final String arrayDataType){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				// A null or empty type string leaves the variable type unchanged.
				if(arrayDataType != null && !arrayDataType.isEmpty()){
					variable.setType(arrayDataType);
				}
					
				
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	
	}
	
	
	
	private void changeDataTypeForVariable(final WatchedVariable variable, final String type){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				variable.setType(type);
				// The prepared control or force value is cleared with every type change.
				variable.setControlForcePrepareVal(null);
				
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	private void changeIOTypeForVariable(final WatchedVariable variable, final IOType ioType){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				variable.setIoType(ioType);
				
				
				ServicesSupported supported = null;
				
				// INPUT and OUTPUT variables support forcing. Every other IO type, including NONE,
				// supports control only.
				if(!ioType.equals(IOType.INPUT) && !ioType.equals(IOType.OUTPUT)){
					supported = ServicesSupported.CONTROL;
				}
				else{
					supported = ServicesSupported.FORCE;
				}
				
				variable.setServicesSupported(supported);
				
				
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * The copy keeps the list handed to updateInstancePath apart from the variable's own instance
	 * path, which is cleared before refilling, and from later edits the caller makes to
	 * instancePath. handleRenameEntity overwrites the last element of its list for each array
	 * child after this call.
	 */
	private void changeVariableNameAndPath(final WatchedVariable variable, final List<String> instancePath){
		List<String> iPath = new ArrayList<String>(instancePath);
		updateInstancePath(variable, iPath);
	}
	
	
	/**
	 * Whenever a RTP is undeployed the local watched variables that
	 * match one of the connections of the RTP are removed. Variables
	 * that are part of an online operation are marked out of sync instead.
	 * Global variables no longer connected to a runtime program are
	 * removed as well.
	 * 
	 * @param rtp - The RTP.
	 */
	public void handleUndeployForLocalVariables(String pouName,IMInterface rtp, List<WatchedVariable> variables, List<String> connectionNames){
		
		
		List<String> connectionElements = new ArrayList<String>();
		List<String> iPathElements = new ArrayList<String>();
		List<WatchedVariable> variablesToRemove = new ArrayList<WatchedVariable>();
		List<WatchedVariable> externalVariables = new ArrayList<WatchedVariable>();
		boolean foundMatch = false;
		for(WatchedVariable variable : variables){
		
			iPathElements = variable.getInstancePath();
			
			if(!DebugLogicUtilities.isGlobalVariable(iPathElements)){
				//local variable.
				for(String connectionPath : connectionNames){
					// A local variable belongs to a connection when its path contains the RTP
					// interface name and every element of the connection. Paths containing "PAS
					// Multi" never match.
					connectionElements = DebugLogicUtilities.stringToArray(connectionPath);
					//If they're in the same deployment context.
					if(iPathElements.contains(rtp.getInterfaceName())){
						
						//Now need to compare connection elements to instance path elements.
						for(int index = 0; index<connectionElements.size();index++){
							//If any element in a connection is not contained in an iPathElement then predict that
							//it is not part of that connection.
							if(!iPathElements.contains(connectionElements.get(index)) || iPathElements.contains("PAS Multi")){
								foundMatch = false;
								break;
							}
							else{
								foundMatch = true;
							}
						}//End for.
						
						//If we have a match then collate to remove other variables.
						if(foundMatch){
							
							// Online variables are marked out of sync instead of removed, and not
							// marked for recovery.
							if(isPartOfOnlineWork(variable)){
								setSyncAndRecoveryStatusForVariable(variable,true,false);
							}
							else{
								if (!variablesToRemove.contains(variable)){
									variablesToRemove.add(variable);
								}
							}
							
						}
					}
				}
			}
			else{
				//global variable.
				if(!externalVariables.contains(variable)){
					externalVariables.add(variable);
				}
			}
		}
		
		
	if(!variablesToRemove.isEmpty()){
		removeWatchedVariables(variablesToRemove);
	  }
	
	// Global variables are removed only when none of their interfaces is still connected to a
	// runtime program.
	if(!externalVariables.isEmpty()){
	removeUnreferencedExternalVariables(pouName,PlatformLogicPlugin.getProjectManager().getActiveProject(),variables,externalVariables);
		}
	}
	
	/**
	 * Rebuilds paths for a redeployed program. Global variables found in the global variable list
	 * get [session, device, resource, name]. Local variables whose RTP element at index 4 equals
	 * newRTPName, ignoring case, get the new device, resource and task, and the rest of the path
	 * is kept. Example: [S, D1, R1, T1, Prog, x] becomes [S, D2, R2, T2, Prog, x].
	 */
	public void handleRedeploy(List<WatchedVariable> variables, IMInterface oldResource, IMInterface newResource, ITask newTask, String newRTPName,
			String deviceName){
		Map<WatchedVariable,List<String>> variableData = new HashMap<WatchedVariable,List<String>>();
		
		for(WatchedVariable variable: variables){
			List<String> iPath = variable.getInstancePath();
			
			//check to see if the variable is a global variable.
			if(DebugLogicUtilities.isGlobalVariable(iPath)){
				List<String> globals = getGlobalVariableNames();
				
				if(globals.contains(variable.getVarName())){
					//external variable, update the path.
					List<String> newPath = new ArrayList<String>();
					//update device and resource.
					newPath.add(iPath.get(0));
					newPath.add(deviceName);
					newPath.add(newResource.getInterfaceName());
					newPath.add(variable.getVarName());
					variableData.put(variable, newPath);
				}
			}
			else{
				// Local paths must have at least five elements.
				String rtpInIPath = iPath.get(4);
				
				if(rtpInIPath.equalsIgnoreCase(newRTPName)){
					List<String> newPath = new ArrayList<String>();
					newPath.add(iPath.get(0));
					newPath.add(deviceName);
					newPath.add(newResource.getInterfaceName());
					newPath.add(newTask.getName());
					
					newPath.add(newRTPName);
					
					//Add rest of same.
					for(int i=newPath.size(); i<iPath.size(); i++){
						newPath.add(iPath.get(i));
					}
					
					variableData.put(variable, newPath);
				}
			}
			
		}
		
		if(!variableData.isEmpty()){
			bulkUpdateInstancePaths(variableData);
		}
		
	}
	
	/**
	 * An external variable is kept when any interface of that name wraps a POUMarkerInstance with
	 * a connection whose first interface is contained by a RuntimeProgram. Every interface found
	 * is cast to ICMInterface.
	 */
	private void removeUnreferencedExternalVariables(String undeployedPouName,Project project,
			 List<WatchedVariable> variables, List<WatchedVariable> externalVariables){
		
		List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
		IAMServicesController icmController = IAMServicesControllerImpl.getInstance(project);
		
		for(WatchedVariable externalVariable : externalVariables){
			List<IMInterface> inters= icmController.getInterfacesByName(externalVariable.getVarName());
			boolean canRemoveVariable = true;
			for(IMInterface inter : inters){
				if(((ICMInterface)inter).getContainedDomainObject()!= null){
					inter = ((ICMInterface)inter).getContainedDomainObject();
					
					if (inter instanceof POUMarkerInstance) {
						List<IACConnection> connections =icmController.getConnections(inter);
						
						for(IACConnection conn : connections){
							IMInterface iAcIMInterface = conn.getIMInterfaceOne();
							ICMInterface interfaceOne = (ICMInterface)iAcIMInterface;
							IMInterface containingInter = interfaceOne.getContainedDomainObject();
						
							if(containingInter instanceof IMExecution){
								if(containingInter instanceof RuntimeProgram){
									//still connected to a runtime program.
									canRemoveVariable= false;
								}
							}
						}
					}
					
					}
				
			}
			if(canRemoveVariable && !varsToRemove.contains(externalVariable)){
				varsToRemove.add(externalVariable);
			}
			
			}
		removeWatchedVariables(varsToRemove);
}
	
	/**
	 * Matches subPath against the tail of superPath, ignoring case, walking both from the end.
	 * Returns the superPath index just before the matched tail, or -1 on the first mismatch.
	 * Callers treat any value of 0 or more as a match. Example: superPath [S, D, R, T, P, x] and
	 * subPath [P, x] give 3.
	 */
	private int getReplacementIndexFromInstancePath(List<String> superPath,List<String> subPath){
		//compare the end of the super path with the sub path elements
		int superSize = superPath.size()-1;
		int path = 0;
		// When the path holds "PAS Multi", the loop stops one step earlier, so the first element
		// of subPath is never compared.
		if (superPath.contains("PAS Multi")){
			path = 1;
		}
				
		for(int i=subPath.size(); i  > path; i--){
			if(subPath.get(i-1).equalsIgnoreCase(superPath.get(superSize))){
				superSize--;
			}else{
				return -1;
			}
			
		}
		
		return superSize;
	}
	
	/**
	 * The last path element becomes the variable name. The instance path list is cleared and
	 * refilled in place rather than replaced.
	 */
	private void updateInstancePath(final WatchedVariable variable, final List<String> path){
		final String varName = path.get(path.size()-1);
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				variable.setVarName(varName);
				variable.getInstancePath().clear();
				variable.getInstancePath().addAll(path);
				variable.setFullyQualifiedName(DebugLogicUtilities.getFullyQualifiedVariableName(path));
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Variables with an empty type keep their name. When the last element equals the RTP element,
	 * the variable stands for the program and takes the POU name. Every variable in the map ends
	 * up in sync.
	 */
	private void bulkUpdateInstancePaths(final Map<WatchedVariable,List<String>> variablesAndPaths){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				Iterator<WatchedVariable> iterator = variablesAndPaths.keySet().iterator();
				while(iterator.hasNext()){
					WatchedVariable variable =iterator.next();
					List<String> instancePath = variablesAndPaths.get(variable);
					String varName = instancePath.get(instancePath.size()-1);
					if(!variable.getType().equalsIgnoreCase("")){
						if(varName.equalsIgnoreCase(instancePath.get(DebugLogicUtilities.RTP_INDEX))){
							variable.setVarName(DebugLogicUtilities.getPouName(instancePath));
						}else{
							variable.setVarName(varName);
						}
					}
					variable.getInstancePath().clear();
					variable.getInstancePath().addAll(instancePath);
					variable.setFullyQualifiedName(DebugLogicUtilities.getFullyQualifiedVariableName(instancePath));
					setSyncAndRecoveryStatusForVariable(variable,false,false);
				}
				
				
				return Status.OK_STATUS;
			}
			
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Every listener gets the same list, and one refresh follows. An empty list causes no listener
	 * call and no refresh.
	 */
	private void removeWatchedVariables(List<WatchedVariable> variables){
		//Will notify listeners.
		if(!variables.isEmpty()){
			for(IVarListSyncListener notifier : _syncListeners){
				notifier.removeVariables(variables);
			}
		refresh();
		}else return;
	}
	
	private void refresh(){
		for(IVarListSyncListener notifier : _syncListeners){
			notifier.handleRefreshAndSave();
		}
	}
	
	public void addSyncListener(IVarListSyncListener listener){
		_syncListeners.add(listener);
	}
	
	public void addOnlineProxy(IDebugSynchroniseService proxy){
		_onlineProxyManagers.add(proxy);
	}
	
	/**
	 * Check if variable is being used by a proxy session.
	 * @param variable
	 * @return
	 */
	public boolean isPartOfOnlineWork(WatchedVariable variable){
		
		for(IDebugSynchroniseService proxy :  _onlineProxyManagers){
			if(proxy.isPartOfOnlineOperation(variable)){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * If a variable or ST is marked for rename.
	 * @param oldName - old project explorer name
	 * @param newName - new project explorer name
	 * @return
	 */
	public boolean handleRefactorRename(String oldName,String newName,List<WatchedVariable> vars, boolean isMarkedForRecovery){
		
		if(handleRenameEntity(oldName,newName,vars,isMarkedForRecovery)){
		refresh();
		return true;
		}
		else return false;
	}
	
	/**
	 * Renames every variable whose instance path contains the segments of oldName as one
	 * consecutive run in order. indexOf takes the first occurrence of each segment. Returns true
	 * when at least one variable was renamed.
	 */
	private boolean handleRenameEntity(String oldName,String newName,List<WatchedVariable> vars, boolean isMarkedForRecovery){
		boolean refreshGUI = false;
		List<String> path = new ArrayList<String>();
		List<String> oldSegments = DebugLogicUtilities.stringToArray(oldName);
		List<String> newSegments = DebugLogicUtilities.stringToArray(newName);
		int j =0;
		boolean canRename = false;
		for(WatchedVariable variable : vars){
			//Need to check if old name in path.
			path = variable.getInstancePath();
			if(path.isEmpty()){
				continue;
			}
			
			List<String> newPath = new ArrayList<String>((path));
			
			for(String segment : oldSegments){
				
				int i = newPath.indexOf(segment);
				
				if(i!=-1 && !canRename){
					//match and path has not started
					canRename = true;
					j=i;
				}
				else if (i!=-1 && canRename){
					//match and path started.
					
					//if no spaces between then true.
					if((j+1)==i){
						j=i;
					}
					else{
						canRename = false;
						break;
					}
				}
				else if (i==-1 && canRename){
					//schema matched has not been fully matched.
					canRename = false;
					break;
				}
				else { //i==-1 && !canRename
					//no match has been started, no match at all.
					canRename = false;
					break;
				}
				
			}
			
			
			//Now rename,if possible.
			if(canRename){
				if(!isPartOfOnlineWork(variable)){
				
				// Example: path [S, D, R, T, P, x] with old segments [T, P] and new segments [T2,
				// P2] gives [S, D, R, T2, P2, x]. New segments past the end of the path are
				// dropped.
				int replacementIndex = newPath.indexOf(oldSegments.get(0));
				for(int i=0; i < newSegments.size(); i++){
					if(newPath.size()>replacementIndex+i){
					newPath.set(replacementIndex+i, newSegments.get(i));
					}
					
					// A renamed device also renames the resource entry when that entry starts with
					// the old device name.
					if(replacementIndex == DebugLogicUtilities.DEVICE_INDEX){
						String resourceInterfaceName = newPath.get(DebugLogicUtilities.RESOURCE_INDEX);
						if(resourceInterfaceName.startsWith(oldSegments.get(0))){
							resourceInterfaceName = resourceInterfaceName.replace(oldSegments.get(i), newSegments.get(i));
							
							newPath.set(DebugLogicUtilities.RESOURCE_INDEX, resourceInterfaceName);
						}
						
					}
					
				}
				
				//Update the name.
				
				changeVariableNameAndPath(variable,newPath);
				setSyncAndRecoveryStatusForVariable(variable,false,false);
				refreshGUI = true;
				
				//If the modified variable is an array then we need to update each array variable with
				//a correct name.
				List<PBaseObject> arrayChildren = variable.getChildren();
				String lastArray = null;
				
				// Only array children whose names carry an index, like "old[3]", get the new base
				// name, as in "new[3]". The last element of newPath is overwritten for each child.
				if(arrayChildren.size() > 0 && variable.getType().startsWith(ARRAY_STRING)){
					lastArray = newPath.get(newPath.size()-1);
					
					//iterate the array children
					for (PBaseObject variableChild : arrayChildren){
						WatchedVariable array = (WatchedVariable)variableChild;
						//Get the old name of the array variable and extract the array rank
						//in format [x,y]
						String arrayOldName = array.getVarName();
						int bracketIndex = arrayOldName.indexOf("[");
						
						if (bracketIndex == -1){
							//only update if it has an array rank []
							continue;
						}
						
						String arrayIndex = arrayOldName.substring(bracketIndex);
						
						//Construct the new array variable name
						String arrayNewName = lastArray + arrayIndex;
						newPath.set(newPath.size()-1, arrayNewName);
						changeVariableNameAndPath(array,newPath);
						setSyncAndRecoveryStatusForVariable(array,false,false);
					}
					
				}
				}
				else{
					// Online variables keep their path. isMarkedForRecovery decides whether
					// retrospectivelyUpdateVariables picks them up later.
					setSyncAndRecoveryStatusForVariable(variable,true,isMarkedForRecovery);
				}
				canRename = false;
					
			}
			
		}
		return refreshGUI;
		}
	
	
	/**
	 * This handler is activated when an advanced state variables is added
	 * Pick up the set of advanced state variables from the instance tree and
	 * add extension variables if the parent variable is a basic variable.
	 * @param root
	 * @param vars
	 */
	public void handleAdditionOfVariableExtension(IPlatformInstanceTreeNode root, List<WatchedVariable> vars){
		List<String> instancePath = new ArrayList<String>();
		
		boolean addExtensionToVariable = false;
		
		// The filter visitor is applied to the tree before extensions are looked up.
		if (root != null) {
			FilterVariablesVisitor visitor = new FilterVariablesVisitor(true);
			root.apply(visitor);
		}
		
		for (WatchedVariable parentVariable : vars) {
			
			//do not perform any sync-and-recover for nested variable of arrays
			//the IVarListSyncListener sends out notification to all registered listeners.
			if ((parentVariable.getParent() instanceof WatchedVariable)) {
				WatchedVariable watchedParent = (WatchedVariable) parentVariable.getParent();
				
				if (watchedParent.getType().startsWith(ARRAY_STRING) ) {
						// Only this entry is skipped; later entries in vars are still processed.
						// The same holds for the "PAS Multi" check below.
						continue;
				}
			}
			
			String testSession = parentVariable.getInstancePath().get(0);
			
			//do not perform any sync-and-recover here for nested variable of multi resources
			//the IVarListSyncListener sends out notification to all registered listeners.
			if(testSession.equalsIgnoreCase("PAS Multi"))
			{
				continue;
			}
			
			PVariable extensionPVar = DebugLogicUtilities.getExtensionOfVariable(parentVariable.getInstancePath(), root);
			//if there is no extension variable continue
			if (extensionPVar == null){
				continue;
			}
			
			//get the ITA nodes for the possible extension variables.
			//PLEASE NOTE THAT THE VALUE OF THE INSTANCE TREATMENT FLAG IS SET TO FALSE ALWAYS. 
			List<IPlatformInstanceTreeNode> foundNodes = InstanceTreeUtils.getInstance().getTreeNodes(root, extensionPVar, null, false);
			
			if (foundNodes == null || foundNodes.isEmpty()){
				//there are no extension variables
				continue;
			}
			
			// Get all the predefined structs 
			AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
			ArrayList<String> allPreDefinedStructs = libAccess.getAllPredefinedStructs();
			WatchedVariable baseVariable  = null;
			
			// Look for the parent variable depending on the type and whether the variable is nested or not
			if (!allPreDefinedStructs.contains(parentVariable.getType()) && !parentVariable.getType().startsWith(ARRAY_STRING)
					&& (parentVariable.getParent() instanceof WatchedVariable)) {
				
				// Checks if the parent is a non-nested, non-library (UD/FB) variable
				if((parentVariable.getParent() instanceof WatchedVariable) && (((WatchedVariable)parentVariable.getParent()).getType().equals("PROGRAM"))){
					baseVariable  = parentVariable;
				}
				// Otherwise, it is a nested, non-library (UD/FB) variable
				else {
					baseVariable = (WatchedVariable) parentVariable.getParent();
				}
				
			}
			// Else treat it as a non-nested or library variable
			else {
				baseVariable = parentVariable;
			}
			

			WatchedVariable extensionVariable = VariableWatchLogicControl.getInstance().createWatchedVariableForVariableExtension(extensionPVar,baseVariable);

			if (extensionVariable == null) {
				continue;
			}
			
			//add if there are no children for this parent variable, otherwise only add
			//the variable extension if it is not already one of the children.
			if (parentVariable.getChildren().size() > 0){
				
				if((parentVariable.eContainer() instanceof WatchedVariable)){
					baseVariable = (WatchedVariable) parentVariable.eContainer();
				}
				
					for(PBaseObject child : baseVariable.getChildren()){
						if(!(child instanceof WatchedVariable)){
							continue;
						}
						
						addExtensionToVariable = true;
						//compare the WatchedVariable instance path and the generated extension instance path
						instancePath = ((WatchedVariable)child).getInstancePath();
						String iPathStr = InstancePathUtilities.getInstancePathString(instancePath);
						if (iPathStr != null){
							if (iPathStr.equalsIgnoreCase(InstancePathUtilities.getInstancePathString(extensionVariable.getInstancePath()))){
								addExtensionToVariable = false;
								break;
							}
						}else{
							getLogger().error("The instance path string is null for comparison in com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker.handleAdditionOfVariableExtension(List<WatchedVariable>)");
							break;
						}
					}
					
					if(addExtensionToVariable){
						addExtensionVariable(baseVariable, extensionVariable);
					}
					
				
			}
			
			else if(extensionVariable !=null){
				addExtensionVariable(baseVariable, extensionVariable);
			}
		}
	}
	
	/**
	 * This method adds the extension variable of the parent variable.
	 * @param parentVariable
	 * @param extensionVariable
	 */
	public static void addExtensionVariable(final WatchedVariable parentVariable,final WatchedVariable extensionVariable){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"Add ExtensionVariable"){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				parentVariable.getChildren().add(extensionVariable);
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}
	
	/**
	 * For each dimension given as "bottom top", children named "name[i]" with i inside the range
	 * stay or come back in sync, and the others are set out of sync. Example: range "0 4" with
	 * children a[2] and a[7] leaves a[2] in sync and marks a[7] out of sync.
	 */
	public void handleChangeInArrayRange(List<WatchedVariable> variables,String displayName, AIfaceDataType data){
		List<String> path = new ArrayList<String>();
		boolean isRefreshRequired = false;
		for(WatchedVariable variable : variables){
			path = variable.getInstancePath();
			
			int pathReplacementIndex = getReplacementIndexFromInstancePath(path,DebugLogicUtilities.stringToArray(displayName));
			
			if(pathReplacementIndex >= 0){
				
				if(!isPartOfOnlineWork(variable)){
					
					if (data instanceof IfaceDataTypeArray) {
						
						List<PBaseObject> variablesOutOfSync = new ArrayList<PBaseObject>();
						List<PBaseObject> variablesNowInSync = new ArrayList<PBaseObject>();
						List<PBaseObject> arrayVariables = variable.getChildren();
						variablesOutOfSync.addAll(arrayVariables);
						
						IfaceDataTypeArray anArray = (IfaceDataTypeArray)data;
					 List<String> arraySize = anArray.getArraySize();
					
					 int dimension = -1;
					 for (String limits :arraySize ){
						 dimension++;
						 
						 //limits already given as a range
						 if(limits.contains("..")){
		
							 // Dimensions already written with ".." mark the variable in sync and
							 // leave its children alone.
							 setSyncAndRecoveryStatusForVariable(variable,false,false);
							 continue;
						 }
						 
						 String[] twoLimits = limits.split(" ");
						 
						 Integer bottomLimit = Integer.valueOf(twoLimits[0]);
						 Integer topLimit = Integer.valueOf(twoLimits[1]);
						
						
						//Update the array data type of the variable
						changeDataTypeForArrayVariable(variable,(IfaceDataTypeArray)data);
						 for(PBaseObject arrayvar : arrayVariables){
						 
							 if(arrayvar instanceof WatchedVariable){
								 WatchedVariable vwVariable = (WatchedVariable)arrayvar;
								
								 String vwVariableName = vwVariable.getVarName();
								
								 if(vwVariableName.indexOf("[") != -1)
								 {
									 int bracketIndex = vwVariableName.indexOf("[")+1;
									 int bracketIndexEnd = vwVariableName.indexOf("]");
									 // The text between the first "[" and the first "]" holds
									 // comma-separated integers, one per dimension.
									 String[] indices = vwVariableName.substring(bracketIndex, bracketIndexEnd).split(",");
									 Integer arrayIndex = Integer.valueOf(indices[Math.min(dimension, indices.length-1)].trim());
										
									 if (bottomLimit<=arrayIndex && arrayIndex<= topLimit){
										 if(vwVariable.isOutOfSync()){
											 variablesNowInSync.add(arrayvar);
										 }
										 variablesOutOfSync.remove(arrayvar);
									 }								
								 }	
								
							 else{
								 // Children without an index are never marked out of sync here.
								 variablesOutOfSync.remove(arrayvar);
							 	}
							 }
						 }
						
						//set array variables out of sync
						 for(PBaseObject arrayvar : variablesOutOfSync){
							 WatchedVariable vwVariable = (WatchedVariable)arrayvar;
							 setSyncAndRecoveryStatusForVariable(vwVariable,true,false);
							 isRefreshRequired =true;	
						 }
						//set array variables now in sync
								for(PBaseObject arrayvar : variablesNowInSync){
									 WatchedVariable vwVariable = (WatchedVariable)arrayvar;
									 setSyncAndRecoveryStatusForVariable(vwVariable,false,false);
									 isRefreshRequired =true;	
								}
					 }
					
				}
				}
				else{
					// Online variables are only marked out of sync, without recovery.
					setSyncAndRecoveryStatusForVariable(variable,true,false);
				}

	
	}
	

		}
		if (isRefreshRequired) {
			refresh();
		}
	
	}

	
	
	
	/**
	 * Handle change in data type or ANY.
	 * @param variables
	 * @param displayName
	 * @param data
	 * @param safetyType
	 */
	public void handleChangeDataType(List<WatchedVariable> variables,String displayName, AIfaceDataType data, Object safetyType){
		// The whole update runs in one operation. The nested operations and the refresh are issued
		// from inside it.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			// Type strings here use the element type for arrays and for user-defined arrays. For
			// user-defined arrays the first contained type must be an IfaceDataTypeArray. Example:
			// ARRAY[0..9] OF INT gives "INT".
			String newType = DatatypeUtilities.getStringForDatatype(data);
			boolean isRefreshRequired = false;
			
			if(data instanceof IfaceDataTypeArray){
				
				IfaceDataTypeArray dataType = (IfaceDataTypeArray)data;
				AIfaceDataType primitiveType = dataType.getArrayType();
				
				newType = DatatypeUtilities.getStringForDatatype(primitiveType);
			}
			//For user defined arrays get the first element of the array, get the datatype.
			else if(DatatypeUtilities.isDDTOfTypeArray(data)){
				IfaceDataTypeUserDefined userDefn = (IfaceDataTypeUserDefined)data;
				
				IfaceDataTypeArray dataType = (IfaceDataTypeArray)userDefn.getContainedTypes().get(0);
				AIfaceDataType primitiveType = dataType.getArrayType();
				
				newType = DatatypeUtilities.getStringForDatatype(primitiveType);
			}
			
			// A Safetytype argument overrides data.isSafe(). A Safetytype other than SAFE gives no
			// prefix even for safe data. Any other object, or null, falls back to data.isSafe().
			if (safetyType!= null && safetyType instanceof Safetytype){
				if(safetyType.equals(Safetytype.SAFE)){
				newType = "SAFE"+newType;
				}
			}
			else if(data.isSafe()){
				newType = "SAFE"+newType;
			}
			
			
			List<String> path = new ArrayList<String>();
			for(WatchedVariable variable : variables){
				path = variable.getInstancePath();
				
				int pathReplacementIndex = getReplacementIndexFromInstancePath(path,DebugLogicUtilities.stringToArray(displayName));
				
				if(pathReplacementIndex >= 0){
					
					if(!isPartOfOnlineWork(variable)){
					
					if(variable.getChildren().size()>0){
						//then it's an FB or a ud or a special.
						//if library then just change type.
						boolean isLibrary = false;
						
						AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
						ArrayList<String> allPreDefinedStructs = libAccess.getAllPredefinedStructs();
						
						// Treated as library when either the old or the new type is a predefined
						// struct. The variable and its direct children are then resynchronised
						// against the instance tree.
						if (allPreDefinedStructs.contains(variable.getType()) || allPreDefinedStructs.contains(newType)){
							isLibrary = true;
						}
						
						if(isLibrary){
							changeDataTypeForVariable(variable,newType);
							updateLibraryVariables(variable);
						}
						else if(DatatypeUtilities.isDDTOfTypeArray(data)){
							for(PBaseObject arrayObjectChild : variable.getChildren()){
								WatchedVariable arrayVariableChild = (WatchedVariable)arrayObjectChild;
								if (!arrayVariableChild.getType().equalsIgnoreCase("")){
								changeDataTypeForVariable(arrayVariableChild,newType);
								setSyncAndRecoveryStatusForVariable(arrayVariableChild,false,false);
								}
								isRefreshRequired = true;
							}
						}
						else if (!(data instanceof IfaceDataTypeArray)){
							
							
							//no longer an array data type change the array variables out of sync
							boolean extension = true;
							
							changeDataTypeForVariable(variable,newType);
							
							for(PBaseObject arrayObjectChild : variable.getChildren()){
								
								WatchedVariable arrayVariableChild = (WatchedVariable)arrayObjectChild;
								
								if(arrayVariableChild.getVarName().indexOf("[") != -1)
								{
									//array variable is out of sync
									setSyncAndRecoveryStatusForVariable(arrayVariableChild,true,false);	
									extension = false;
								}
								
																
								isRefreshRequired = true;
							}
							
							//set the base variable in sync only if none of its children
							//are array variables
							if(extension){
								setSyncAndRecoveryStatusForVariable(variable,false,false);
							}
						}
						else if (data instanceof IfaceDataTypeArray)
						{
							boolean extension = true;
							IfaceDataTypeArray arrayDataType = ((IfaceDataTypeArray)data);
							changeDataTypeForArrayVariable(variable,arrayDataType);
							
							for(PBaseObject arrayObjectChild : variable.getChildren())
							{
								WatchedVariable arrayVariableChild = (WatchedVariable)arrayObjectChild;
							
								changeDataTypeForVariable(arrayVariableChild,newType);
								setSyncAndRecoveryStatusForVariable(arrayVariableChild,false,false);
								
								isRefreshRequired = true;
								
								//children with an array index mean the variable is an expanded array.
								if(arrayVariableChild.getVarName().indexOf("[") != -1)
								{
									extension = false;
								}
								
			
							}
							
							List<WatchedVariable> variablesRange = new ArrayList<WatchedVariable>();
							variablesRange.add(variable);
							
							if (extension)
							{
								//set the base variable out of sync only if there are no array variables
							setSyncAndRecoveryStatusForVariable(variable,true,false);
							}
							else{
								// Indexed children exist, so each child is checked against the new
								// ranges. The variable name serves as the display name, so the
								// match is on the last path element.
								handleChangeInArrayRange(variablesRange,variable.getVarName(),arrayDataType);
							}
						
						}
					}//end if child 
					
					if(variable.getChildren().size() == 0){
							
						// A leaf that is now user defined or an array is marked out of sync
						// instead of retyped. Any other type is written and marked in sync.
						if(!(data instanceof IfaceDataTypeArray)){
					
							//user DefinedType - no longer derivative.
						if(data instanceof IfaceDataTypeUserDefined){
							//not usually an instanceable variable with accessible datatype. Thus out of sync.
							setSyncAndRecoveryStatusForVariable(variable,true,false);
							isRefreshRequired = true;
						}
						else{
							
							changeDataTypeForVariable(variable,newType);
							setSyncAndRecoveryStatusForVariable(variable,false,false);
							isRefreshRequired = true;
						}
					}
						if(data instanceof IfaceDataTypeArray){
							//variable has become an array data type.
							setSyncAndRecoveryStatusForVariable(variable,true,false);
							isRefreshRequired = true;
						}
					}
					
					}
					else{
						// Online variables are marked out of sync and for recovery instead of
						// being changed.
						setSyncAndRecoveryStatusForVariable(variable,true,true);
					}
				}
			}
			if (isRefreshRequired) {
				refresh();
			}
			
			return Status.OK_STATUS;
		}
		
	};
	try {
		operation.execute(null, null);
	} catch (ExecutionException e) {
		ExceptionLogger.logException(e);
		e.printStackTrace();
	}
	}


	/**
	 * Synchronises a library variable and its children against the instance tree.
	 * @param variable
	 */
	private void updateLibraryVariables(WatchedVariable variable) {

		List<WatchedVariable> vars= new ArrayList<WatchedVariable>();
		vars.add(variable);
	
		for(PBaseObject arrayObjectChild : variable.getChildren()){
			vars.add((WatchedVariable)arrayObjectChild);
		}
		
		if(!vars.isEmpty()){
			performGeneralSyncAgainstInstanceTree(vars, DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true),true);
		}
	}

	/**
	 * isInput takes precedence over isOutput. With neither set, the IO type becomes NONE. For
	 * arrays the new IO type is passed down two levels of children.
	 */
	public void handleChangeIOType(List<WatchedVariable> variables, boolean isInput, boolean isOutput,
			String displayName) {
		List<String> path = new ArrayList<String>();
		boolean isRefreshRequired = false;
		
		for(WatchedVariable variable : variables){
			path = variable.getInstancePath();
			
			
			int pathReplacementIndex = getReplacementIndexFromInstancePath(path,DebugLogicUtilities.stringToArray(displayName));
			
			if(pathReplacementIndex >= 0){
					
					if(!(isPartOfOnlineWork(variable))){
						
						IOType ioType= null;
						if(isInput){
							ioType = IOType.INPUT;
							
						}
						else if(isOutput){
							ioType = IOType.OUTPUT;
							
							
						}
						else{
							ioType= IOType.NONE;
						}
						
						changeIOTypeForVariable(variable, ioType);
						setSyncAndRecoveryStatusForVariable(variable,false,false);
						isRefreshRequired = true;
						
						//check if we need to modify also the array variables
						List<PBaseObject> arrayChildren = variable.getChildren();
						
						if(arrayChildren.size() > 0 && variable.getType().startsWith(ARRAY_STRING)){
							
							//iterate the array children
							for (PBaseObject variableChild : arrayChildren){
							WatchedVariable variableArray = (WatchedVariable)variableChild;
									changeIOTypeForVariable(variableArray, ioType);
									setSyncAndRecoveryStatusForVariable(variableArray,false,false);
									
										if(!variableChild.getChildren().isEmpty()){
											for(PBaseObject variableChildInGroups : variableChild.getChildren()){
												WatchedVariable variableArrayInGroup = (WatchedVariable)variableChildInGroups;
													changeIOTypeForVariable(variableArrayInGroup, ioType);
													setSyncAndRecoveryStatusForVariable(variableArrayInGroup,false,false);
											}//end for.
										}
							}
						}
						
					
					}else{
					//assumes cannot rename out of sync variables.
					setSyncAndRecoveryStatusForVariable(variable,true,true);
					}
					
			}
			
		}
		if (isRefreshRequired) {
			refresh();
		}
	
	}
	
	/**
	 * Without a root, or with a root whose children are null, the per-variable checks are skipped,
	 * but the extension handling and the refresh still run.
	 */
	public void performGeneralSyncAgainstInstanceTree(List<WatchedVariable> variables, IPlatformInstanceTreeNode root, boolean refresh){
		
		if(root!=null){ 
			if(root.getChildren() != null){
				
				List<String> globNames = getGlobalVariableNames();
				for(WatchedVariable variable : variables){
					
					performUpdates(variable,globNames,root);
					
					performForChildren(variable,globNames,root);
					
				}
			}
			}
		
		//check variable extensions from the instance tree and add any missing extension variables
		handleAdditionOfVariableExtension(root, variables);
		
		refresh();
		
	}
	
	private void performForChildren(WatchedVariable variable, List<String> globNames, IPlatformInstanceTreeNode root){
		List<PBaseObject> childVariables = variable.getChildren();
		
		if(!childVariables.isEmpty()){
			for(PBaseObject var : childVariables){
				if(var instanceof WatchedVariable){
					WatchedVariable wvar = (WatchedVariable)var;
					
						performUpdates(wvar,globNames,root);
						performForChildren(wvar,globNames,root);
					
					}
				}
			} else return;
		
	}
	
	
	private void performUpdates(WatchedVariable variable, List<String> globNames, IPlatformInstanceTreeNode root){
		
		// A variable kept by an IEC 61131 link takes the instance path of the node with its link; it
		// is out of sync while the tree holds none.
		if (variable.getLink() != null && variable.getLink().getDomain() == Link.Domain.IEC1131
				&& !VariableWatchLogicControl.setDebugInstancePath(variable, root)) {
			setSyncAndRecoveryStatusForVariable(variable, true, false);
			return;
		}
		//Get the instance path.
		String path = DebugLogicUtilities.arrayToString(variable.getInstancePath());
		
		// transform the path for compatibility with GUI navigator
		path = DebugLogicUtilities.transformIPathToGuiIPath(path);
		
		IPlatformInstanceTreeNode itNode = DebugInstanceTreeOrganiser.getInstance_2().getTreeNodeOptimized(root,path);
		
		if(globNames.contains(variable.getVarName())){
			setSyncAndRecoveryStatusForVariable(variable, false, false);
		}
		
		String newPath = InstanceTreeUtils.getInstance().getInstancePath(itNode);
		
		// A variable is in sync only when the instance tree gives back a non-blank path equal to
		// its own, ignoring case. This decides the final status, also for global names.
		if(newPath.trim().length() != 0 && newPath.equalsIgnoreCase(path)){
			setSyncAndRecoveryStatusForVariable(variable, false, false);
		}
		else{
			setSyncAndRecoveryStatusForVariable(variable, true, false);
		}
		
	}
	
	/**
	 * Every call flags the variable out of sync for powerflow, whatever isOutOfSync is.
	 * isRecoverable is stored as the marked-for-update flag, which retrospectivelyUpdateVariables
	 * uses to pick variables for recovery.
	 */
	private void setSyncAndRecoveryStatusForVariable(final WatchedVariable variable,final boolean isOutOfSync,final boolean isRecoverable){
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),""){
		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				throws ExecutionException {
			variable.setOutOfSync(isOutOfSync);
			variable.setMarkedForUpdate(isRecoverable);
			variable.setOutOfSyncForPowerflow(true);
			
			return Status.OK_STATUS;
		}
		
	};
	try {
		operation.execute(null, null);
	} catch (ExecutionException e) {
		ExceptionLogger.logException(e);
		e.printStackTrace();
	}
		
	}
	
	/**
	 * Reads the VAR section of the global variable POU of the active project on every call. The
	 * visitor is not applied when that section is missing.
	 */
	private List<String> getGlobalVariableNames(){
		GlobalVariableGetterVisitor vis = new GlobalVariableGetterVisitor();
		
		AccessHalUtility util = AccessHalUtility.getInstance();
		Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
		POU pou = ProjectNavigation.getGlobalVariable(p);
		
		PSection astNode = util.getCorrrectAstSection(pou, EditorSections.VAR_SECTION);
		if (astNode != null) {
			astNode.apply(vis);
		}
		return vis.getGlobalVariableNames();
	}
	
	/**
	 * Matches variables by the last element of newPath, ignoring case. The new path keeps the
	 * variable's session element and drops elements 0 to 3 of newPath. Example: session S and
	 * newPath [a, b, c, d, P, x] give [S, P, x].
	 */
	public void handleGeneralPathChange(List<WatchedVariable> variables,String newPath){
		for(WatchedVariable variable : variables){
			List<String> newPathList = DebugLogicUtilities.stringToArray(newPath);
			if(newPathList.get(newPathList.size()-1).equalsIgnoreCase(variable.getVarName())){
				if(!isPartOfOnlineWork(variable)){
					//Update with new path, keeping the session element.
					List<String> instancePath = variable.getInstancePath();
					List<String> newInstancePath = new ArrayList<String>();
					newInstancePath.add(0, instancePath.get(0));
					// newPath must have at least four elements.
					for(String pathElement : newPathList.subList(4, newPathList.size())){
						newInstancePath.add(pathElement);
					}
					updateInstancePath(variable,newInstancePath);
					setSyncAndRecoveryStatusForVariable(variable,false,false);
					refresh();
				}else{
			setSyncAndRecoveryStatusForVariable(variable,true,true);
				}
			}
		}
	}
	
	/**
	 * True only when the variable is online and forcing at the same time.
	 */
	private boolean isBeingWatchedAndForced(WatchedVariable var){
		boolean isWatching = isPartOfOnlineWork(var);
		boolean isForcing = var.isForcing();
		
		if(isWatching && isForcing){
			return true;
		}else 
			return false;				
	}
	
	/**
	 * Only variables marked for update are handled. Online variables that are also forcing are
	 * skipped here and left out of the final general sync.
	 */
	public void retrospectivelyUpdateVariables(IPlatformInstanceTreeNode root, List<WatchedVariable> variables){
		
		ArrayList<String> deploymentPaths = new ArrayList<String>(); 
		List<String> variableInstancePath =new ArrayList<String>();
		List<String> globalNames = getGlobalVariableNames();
		List<WatchedVariable> varsToExlude = new ArrayList<WatchedVariable>();
		
		for(WatchedVariable variable : variables){
			if(!variable.isMarkedForUpdate()){
				continue;
			}
			
			else if(isBeingWatchedAndForced(variable))
			{
				//add to list.
				varsToExlude.add(variable);
				continue;
			}else variableInstancePath = variable.getInstancePath();
				
				//Checks for io type and type changes, by comparing the ASTs.
				String iPath = DebugLogicUtilities.arrayToString(variableInstancePath);
				String guiInstancePath;
				// Check if the instance path contains "PAS Multi", this is the GUI name of a multi task resource.
				// If it does contain this we don't need to repath it.
				if(variableInstancePath.contains("PAS Multi"))
				{
					List<String> pathArray = DebugLogicUtilities.stringToArray(iPath);
					// Drop the first element of the path.
					pathArray.remove(0);
					guiInstancePath = DebugLogicUtilities.arrayToString(pathArray);
				}
				else
				{
					guiInstancePath = DebugLogicUtilities.transformIPathToGuiIPath(iPath);
				}
				IPlatformInstanceTreeNode myRoot = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
				IPlatformInstanceTreeNode nodeVar = DebugInstanceTreeOrganiser.getInstance_2().getTreeNodeOptimized(myRoot,guiInstancePath);
				Node astNode = null;
				
				// GUI path may not be properly formed
				if (nodeVar != null)
				{
					astNode = DebugInstanceTreeOrganiser.getInstance_2().getAstNode(nodeVar);
				}
				
				if(astNode!=null){
					
					
					if(astNode instanceof PVariable){
						InputOutputVariableVisitor ioVisitor = new InputOutputVariableVisitor();
						astNode.apply(ioVisitor);
						IOType ioType = ioVisitor.getIOType();
						
						if(ioType.getValue() != variable.getIoType().getValue()){
								changeIOTypeForVariable(variable,ioType);
								
						}
						
						String newType = "";
						if(astNode instanceof AArrayVariable){
						AArrayType arrayType = (AArrayType) ((AArrayVariable)astNode).getType();
						
						newType = arrayType.getType().getTypeName().trim();
						
						}
						else {
							newType=((PVariable)astNode).getType().getTypeName().trim();
						}
		
						if(!variable.getType().equalsIgnoreCase(newType)){
							changeDataTypeForVariable(variable, newType);
						}
						
						//check the list of containers
						PBaseObject parent = variable.getParent();
						// The parent array variable takes the declared data type from its instance
						// tree node when the two differ, ignoring case.
						if(parent instanceof WatchedVariable){
							
							// update the data type for arrays
							// 1. Get the instance path that represents this array variable
							String instancePath = DebugLogicUtilities.arrayToString(((WatchedVariable)parent).getInstancePath());
							String iPat = DebugLogicUtilities.transformIPathToGuiIPath(instancePath);
							
							// 2. Get the instance tree node for the array variable
							IPlatformInstanceTreeNode parentNode = 
								DebugInstanceTreeOrganiser.getInstance_2().getTreeNodeOptimized(myRoot,iPat);
							
							Object node = parentNode != null ? parentNode.getNode() : null;
							
							if (node instanceof IInstanceTreeNode){
								IInstanceTreeNode instanceTreeNode = (IInstanceTreeNode)node;
								Node parentASTNode = instanceTreeNode.getASTNode();
								
								if (parentASTNode instanceof AArrayVariable){
									
									String dataType = instanceTreeNode.getDataType();
									
									// Check if the data type is "ARRAY[x,y] OF type"
									if(dataType != null && !dataType.isEmpty() && !((WatchedVariable)parent).getType().equalsIgnoreCase(dataType)){
										changeDataTypeForArrayVariable((WatchedVariable)parent, dataType);
									}
								}
								
							}
							
						}
						
					}
					
					
				}
				
				deploymentPaths.clear();
				if (globalNames.contains(variable.getVarName())){
					String deploymentPath = getDeploymentPathForExternalVar(variable.getVarName(), root);
						deploymentPaths.add(deploymentPath);
				}else if(!variableInstancePath.contains("PAS Multi")){
					String pouName = DebugLogicUtilities.getPouName(variableInstancePath);
					InstanceTreeUtils.getInstance().getProgramInstancePaths(root,pouName, deploymentPaths);
				}
				
				// Each deployment path found is applied as a rename of this variable's full path
				// across all variables, not only this one.
				if(!deploymentPaths.isEmpty()){
				for(String path : deploymentPaths){
				path = DebugLogicUtilities.transformGUIPouPathToIPath(path);
				handleRenameEntity(DebugLogicUtilities.arrayToString(variableInstancePath),path, variables,false);
						
				}
				}
					
				}
		
		// Finally the whole watch list, nested variables included and excluded ones removed, is
		// checked against a freshly fetched instance tree.
		List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(LogicUtils.WatchListFilter.FILTER_NONE);
		if(!vars.isEmpty()){
			vars.removeAll(varsToExlude);
			performGeneralSyncAgainstInstanceTree(vars,DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true),true);
		}
	
	}
	 
	 /**
	  * Returns the instance path of the tree node the visitor finds for the global variable name.
	  */
	 private String getDeploymentPathForExternalVar(String variableName,IPlatformInstanceTreeNode root){
			FindGlobalVariableFromNameVisitor visitor = new FindGlobalVariableFromNameVisitor(variableName);
			root.apply(visitor);
			IPlatformInstanceTreeNode node=visitor.getVariableNode();
			String path = InstanceTreeUtils.getInstance().getInstancePath(node);
			return path;
	 }

	/**
	 * Synchronises all watched variables (nested ones and power flow lists included) with the
	 * debug instance tree and refreshes the listeners.
	 */
	public void performSynchronise() {
		performGeneralSyncAgainstInstanceTree(
				VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForSync(
						LogicUtils.WatchListFilter.FILTER_NONE),
				DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), true);
	}

	/**
	 * Removes the variables that are out of sync with the instance tree (shown with an error) from
	 * the watch lists.
	 */
	public void performCleanup() {
		List<WatchedVariable> toRemove = new ArrayList<WatchedVariable>();
		for (WatchedVariable variable : VariableWatchLogicControl.getInstance().getAllWatchedVariablesExcludingNestedVariables()) {
			if (variable.isOutOfSync()) {
				toRemove.add(variable);
			}
		}
		if (!toRemove.isEmpty()) {
			VariableWatchLogicControl.getInstance().removeVariables(toRemove);
		}
		refresh();
	}
}
