/*
 * Keeps the markers of a project's POUs and the interface model in step, with one controller per
 * project created by getInstance and kept in the project's mapped objects. The update methods hand
 * each POU to the shared saver inside a non-undo EMF operation and keep that operation by POU id,
 * so undoLastUpdateICMObjects can later undo it for open split editors. The saver's map of POU to
 * pending interfaces then feeds the presync methods and saveObjectsToICM. saveObjectsToICM syncs
 * each pending POU, prunes markers, saves resources, and finally adds missing connections and
 * removes stale ones. The dependent-POU set, supplied from outside, narrows which POUs are synced
 * and which global-variable connections may be removed.
 */
package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.refactoring.TypeRefsGetterVisitor;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.validation.DeleteValidationHelper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerExtension;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.ConnectionHolder;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;

/**
 * Class to handle logic of ICM for IEC1131Logic.
 */
public class ICMController {
    
    /**
     * Shared by all instances because it is static; it is created on first use by getLogger rather
     * than at class load.
     */
    private static Logger logger 			= null;
	
	/**
	 * Argument to enable validation of ICM and POUs
	 */
	public static final String VALIDATE_ICM_ARG 	= "ValidateICM";
	
	/**
	 * Services controller for this project, fetched once in the constructor and used for sync,
	 * connection lookups and the marker existence checks in cleanUpICMMarkers.
	 */
	private IAMServicesController				_controller = null;
	/**
	 * When non-empty, saveObjectsToICM syncs only the POUs in this set plus the global variables
	 * POU. createConnections then removes exec-to-var connections only when the execution's POU is
	 * in the set. setDepPOUs may replace it with null, which every read in this class checks for.
	 */
	private Set<POU>							_depPOUs 	= new HashSet<POU>();
	/**
	 * Registered with the services controller in the constructor, so it is created before any
	 * update or save runs.
	 */
	private ICMListener 						_listener 	= null;
	  
	/**
	 * The project this controller is mapped to; getInstance passes it once and it is not
	 * reassigned.
	 */
	private Project 							_project 	= null;

	//classes to help updating the POUs, InterfaceModel and find their markers 
	private ICMInfoLocator 						_icmInfoLocator = null;
	/**
	 * Created in the constructor and handed out by getQualityOfDataICM; the extension maps used by
	 * performExtensionTasks are read from the class, not from this instance.
	 */
	private QualityOfDataForICM 					_qualityOfData 	= null; 
	/**
	 * Holds the pending POU-to-interfaces map and the connected-objects map that the presync, save
	 * and connection methods read.
	 */
	private UpdateInfoInICM 					_saver 			= null;

	// operations, if there are undoing the editor save of InterfaceModel object
	private Map<String, IUndoableOperation> _1131UndoSaveOps  = new HashMap<String, IUndoableOperation>();
	
	/**
	 * Builds the logger through the platform core plugin on the first call and returns the cached
	 * one after that.
	 */
	public static  Logger getLogger() {
      if (logger == null) {
          logger = PlatformCorePlugin.getLogger(ICMController.class);
      }
      return logger;
	}
	
	/**
	 * Private so that instances come only from getInstance. The services controller is fetched
	 * before the listener is attached to it. The saver is built last and receives this object,
	 * after every other field has been set.
	 */
	private ICMController(Project project) {
		_project 				= project;
		_controller 			= IAMServicesControllerImpl.getInstance(_project);
		_listener 				= new ICMListener(PlatformLogicPlugin.getProjectManager().getPasProject(_project));
		_controller.addIAMListener(_listener);
		_icmInfoLocator 		= new ICMInfoLocator(project);
		_qualityOfData 		= new QualityOfDataForICM();
		_saver 					= new UpdateInfoInICM(this);		
	}
		
	/**
	 * Method gets the instance of the object mapped to the project.
	 * 
	 * @param project The model.
	 * @return The instance.
	 */
	public static ICMController getInstance(Project project) {
		// The project manager maps at most one object per class for a project here. The first call
		// builds the controller and maps it; later calls for the same project get that same
		// instance back.
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		ICMController controller = pasProj.getMappedObject(ICMController.class);
		if (controller == null) {
			controller = new ICMController(project);
			pasProj.mapObject(controller);
		}
		return controller;
	}	
		 
	/**
	 * Get the class which provides access to markers in a POU from AML Objects and paths in the InterfaceModel.
	 * 
	 * @return The ICMInfoLocator instance
	 */
	public ICMInfoLocator getInfoTreeLocator(){
	    return _icmInfoLocator;
	}

	/**
	 * Get the class which updates the POUs, InterfaceModel and markers in the POUs.
	 * @return The UpdateInfoInICM instance
	 */
	public UpdateInfoInICM getSaver(){
	    return _saver ;
	}
	
	/**
	 * Get the class which is used to keep the quality of data in the POU and InterfaceModel.
	 * 
	 * @return The QualityOfDataForICM instance
	 */
	public QualityOfDataForICM getQualityOfDataICM(){
	  return _qualityOfData;
	}
	
	/**
	 * Get IAM Services Controller
	 * @return The IAMServicesController used to access the InterfaceModel
	 */
	public IAMServicesController getController() {
		return _controller;
	}

	/**
	 * Get the project
	 * 
	 * @return the project
	 */
	public Project getProject(){
	    return _project;
	}
	
	/**
	 * Get the global POU from the project model tree
	 * @return The global POU
	 */
	public POU getPouGlobal(){
	    // Takes the first GlobalVariablesImpl child, so the project must contain at least one
	    // global variables POU or the get(0) call fails.
	    return (POU)_project.getAllChildren(GlobalVariablesImpl.class).get(0);
	}

	/**
	 * Updates the InterfaceModel for the POU passed in.  Execution is done
	 * inside of an undoable EMF operation.
	 * @param pou
	 */
	public void updateICMObjects(final TypeDefinitionsImpl pou, final IInstanceTreeNode halRoot, final String oldName){
	    // Updates the given type definition and every dependent POU that refers to it, all inside
	    // one non-undo EMF operation. oldName must be non-null, because it is compared with the
	    // current interface name for each POU.
	    IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "update InterfaceModel for POU" ){
		    
	        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

	            // The set may contain the type definition itself; the equals check below treats it
	            // separately from the other POUs.
	            HashSet<POU> pous = HalDependentPOUsUtils.getLastCalculatedSavedPlusRealTimeDependentPOUs(pou);
	            for (POU pp : pous) {
	                boolean updated = false;
	                // The type definition's own markers are refreshed directly, without parsing
	                // its source.
	                if(pp.equals(pou)){
	                    _saver.updateInterfaceModel(pou, halRoot);
	                    updated = true;
	                }else{
                        // For other POUs the AST is fetched. A null AST skips the reference
                        // checks, but the rename check further down still runs for that POU.
                        PElem pouNode = AccessHalUtility.getInstance().getCorrrectAstNode(pp);
                        if(pouNode != null){

                            // Built with offsets -1, -1 and the current interface name. Its result
                            // is read both as a type declaration and as a plain name.
                            IEC1131TypeFromOffsetVisitor typeVisitor = new IEC1131TypeFromOffsetVisitor(-1, -1, pou.getInterfaceName());
                            pouNode.apply(typeVisitor);
                            IType typeDeclaration = typeVisitor.getUserDefType();

                            // With a resolved declaration, the POU is updated only if it holds at
                            // least one reference to that type. A POU that declares the type but
                            // never uses it is left alone.
                            if (typeDeclaration != null) {
                                //now gather all the references
                                TypeRefsGetterVisitor pouRefsVisitor = new TypeRefsGetterVisitor(typeDeclaration);
                                pouNode.apply(pouRefsVisitor);
                                ArrayList<TextNode> varRefs = pouRefsVisitor.getPOUsRefs();
                                if (!varRefs.isEmpty()) {
                                    _saver.updateInterfaceModel(pp, halRoot);
                                    updated = true;
                                }
                                
                            }
                            else if (typeVisitor.getName() != null && typeVisitor.getName().equalsIgnoreCase(pou.getInterfaceName())){
                                _saver.updateInterfaceModel(pp, halRoot);
                                updated = true;
                            }                            
                        
                        }
	                }
	                // Rename handling for POUs not yet updated. For example, old "Motor" and new
	                // "Drive" differ, so markers typed "motor" or "drive" trigger an update. Old
	                // "Motor" and new "MOTOR" match ignoring case, so this step is skipped.
	                if (!oldName.equalsIgnoreCase(pou.getInterfaceName()) && !updated) {
	                    if (containsDDT(pp, oldName, pou.getInterfaceName())) {
	                        _saver.updateInterfaceModel(pp, halRoot);
	                    }
	                }
	            }
	            return Status.OK_STATUS;
	        }
	    };	  
	    try {
	        // The operation is stored before it runs, so it stays recorded even if execute throws.
	        // A later update of the same POU overwrites the entry, so only the latest operation
	        // per POU can be undone.
	        _1131UndoSaveOps.put(pou.getId(), operation);
	        // Runs with no progress monitor and no adaptable info.
	        operation.execute(null, null);
	    } catch (ExecutionException e) {
	    	ExceptionLogger.logException(e);
	    	getLogger().error(e, e);
			getLogger().error("updateICMObjects(POU, IInstanceTreeNode)",e);		
	    }	
	}
	
	/**
	 * Updates the InterfaceModel for the POU passed in.  Execution is done
	 * inside of an undoable EMF operation.
	 * @param pou
	 */
	public void updateICMObjects(final POU pou, final IInstanceTreeNode halRoot){
	    // Updates only this POU, without the dependent scan of the overload above, and records the
	    // operation under the POU id in the same way.
	    IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "update InterfaceModel for POU" ){
	        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	            _saver.updateInterfaceModel(pou, halRoot);
	            return Status.OK_STATUS;
	        }
	    };	  
	    try {
	        _1131UndoSaveOps.put(pou.getId(), operation);
	        operation.execute(null, null);
	    } catch (ExecutionException e) {
	    	ExceptionLogger.logException(e);
	    	getLogger().error(e, e);
			getLogger().error("updateICMObjects(POU, IInstanceTreeNode)",e);		
	    }	
	}

	/**
	 * Scans only the markers held directly by pp and returns true on the first user-defined
	 * datatype whose name equals either name, ignoring case.
	 */
	private boolean containsDDT(final POU pp, final String oldDDTName, final String newDDTName) {
	    
	    EList<POUMarker> markers = pp.getMarkers();
	    for (POUMarker mark : markers) {
	        if (mark.getDatatype() instanceof IfaceDataTypeUserDefined) {
	            IfaceDataTypeUserDefined dataType = (IfaceDataTypeUserDefined) mark.getDatatype();

	            if (dataType.getName().equalsIgnoreCase(oldDDTName) || dataType.getName().equalsIgnoreCase(newDDTName)) {

	                return true;
	            }

	        }
	    }
	    return false;
	}
	/**
	 * undo the latest InterfaceModel update of the POUs passed.
	 * @param editorParts
	 */
	public void undoLastUpdateICMObjects(List<IEditorPart> editorParts){
	    // Nothing to do when no editors are passed or no update operations have been recorded.
	    if(editorParts.isEmpty() || _1131UndoSaveOps.isEmpty()){
	        return;
	    }
	    for (IEditorPart editorPart : editorParts) {
	        // Only split editor inputs are handled, and their first sub-input must be a
	        // POUEditorInput for the cast to succeed.
	        if(editorPart.getEditorInput() instanceof SplitEditorInput){
	            SplitEditorInput editorInput = (SplitEditorInput)editorPart.getEditorInput();
	            POUEditorInput input= ((POUEditorInput)editorInput.getEditorInputs()[0]);
	            if(input.getPOU() != null && input.getPOU().getId() != null){
                    // A POU with no recorded operation is skipped, for example one never updated
                    // or one already undone.
                    IUndoableOperation undoOp = _1131UndoSaveOps.get(input.getPOU().getId());
                    if (undoOp == null) {
                        continue;
                    }
                    try {
                        undoOp.undo(null, null);
                        // The entry is dropped only after a successful undo. If the undo fails,
                        // the entry stays and a later call will try it again.
                        _1131UndoSaveOps.remove(input.getPOU().getId());
                    } catch (ExecutionException e) {
    	    			ExceptionLogger.logException(e);
                        e.printStackTrace();
                    }
	            }

	        }
        }
	}
	
	/**
	 * Runs the ICM pre-sync task.  Most objects that have changed will be returned in an array
	 * list to sync objects to the InterfaceModel.
	 * @return ArrayList<IMInterface> objects that need to synced.
	 */
	public ArrayList<IMInterface> performPreSync(){
	    // Uses the active project's services controller instead of the field. Pending POUs are
	    // walked in the insertion order of the saver's map, and their presync results are joined
	    // into one list.
	    ArrayList<IMInterface> objectsToSync = new ArrayList<IMInterface>();

	    IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();   

	    LinkedHashMap<POU, ArrayList<IMInterface>> _editorICMObjectsToAdd = _saver.getEditorICMObjectsToAdd();
	    Set<POU> pous = _editorICMObjectsToAdd.keySet();
	    if(getLogger().isDebugEnabled()){
	        getLogger().debug("performPreSync() - Number of PRE SYNC calls: "+pous.size());
	    }
	    for (POU ppp : pous) {
	        ArrayList<IMInterface> nodesToSave = _editorICMObjectsToAdd.get(ppp);
	        if(getLogger().isDebugEnabled()){
	            getLogger().debug("performPreSync() - Calling PRE SYNC FOR POU: "+ppp.getName());
	        }
	        // Passes the literal 4 with the POU id, as every presync and sync call here does.
	        // Results from different POUs are appended as they come, without removing duplicates.
	        List<IMInterface> _objects  = controller.presync(nodesToSave, 4, ppp.getId());
	        objectsToSync.addAll(_objects);
	    }
	    return objectsToSync;
	}
		
	/**
	 * Runs the ICM pre-sync for save task.  Most objects that have changed will be returned in an array
	 * list to sync objects to the InterfaceModel.
	 * @param dependantPOUs  Set of dependents POUs
	 * @return ArrayList<IMInterface> objects that need to synced.
	 */
	public ArrayList<IMInterface> performPreSyncForSave(Set<POU> dependantPOUs){
	    // Same as performPreSync, but POUs missing from dependantPOUs are only logged and skipped.
	    // dependantPOUs must be non-null.
	    ArrayList<IMInterface> objectsToSync = new ArrayList<IMInterface>();

	    IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();   

	    LinkedHashMap<POU, ArrayList<IMInterface>> _editorICMObjectsToAdd = _saver.getEditorICMObjectsToAdd();
	    Set<POU> pous = _editorICMObjectsToAdd.keySet();
	    if(getLogger().isDebugEnabled()){
	        getLogger().debug("performPreSyncForSave(Set<POU>) - Number of PRE SYNC calls: "+pous.size()+
	         ":"+Calendar.getInstance().getTime() );
	    }
	    for (POU ppp : pous) {
	        ArrayList<IMInterface> nodesToSave = _editorICMObjectsToAdd.get(ppp);
	        if(dependantPOUs.contains(ppp)){
	            if(getLogger().isDebugEnabled()){
		            getLogger().debug("performPreSyncForSave(Set<POU>) - Calling PRE SYNC FOR POU: "+ppp.getName());
		        }
	            List<IMInterface> _objects  = controller.presync(nodesToSave, 4, ppp.getId());
	            objectsToSync.addAll(_objects);
	        }else{
	            if(getLogger().isDebugEnabled()){
		            getLogger().debug("performPreSyncForSave(Set<POU>) - NOT CALLING PRE SYNC FOR POU: "+ppp.getName());
		        }
	        }
	    }
	    if(getLogger().isDebugEnabled()){
	        getLogger().debug("DONE performPreSyncForSave : "+Calendar.getInstance().getTime());
	    }
	    return objectsToSync;
	}

	/**
	 * Run the pre-sync callback when I/O hardware is added or removed.
	 * @return Collection<? extends IMInterface> The interfaces that need to be synced.
	 */
	public Collection<? extends IMInterface> performPreSyncForIOChanges() {
	    // Same walk as performPreSync with no filter, but calls the I/O-change presync for each
	    // pending POU.
	    ArrayList<IMInterface> objectsToSync = new ArrayList<IMInterface>();

	    IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();   

	    LinkedHashMap<POU, ArrayList<IMInterface>> _editorICMObjectsToAdd = _saver.getEditorICMObjectsToAdd();
	    Set<POU> pous = _editorICMObjectsToAdd.keySet();
	    for (POU ppp : pous) {
	        ArrayList<IMInterface> nodesToSave = _editorICMObjectsToAdd.get(ppp);
	        List<IMInterface> _objects  = controller.presyncForIOChanges(nodesToSave, 4, ppp.getId());
	        objectsToSync.addAll(_objects);
	    }
	    return objectsToSync;
	}
	
	/**
	 * Called when saving to ICM used with Deployment.
	 * @param ppp  The POU to update.
	 */
	public void saveToICMOnDeployment(final POU ppp){
	    // The saver first records the deployment update for this POU. The save then runs with
	    // isDeployment true, which skips the removal of dangling global connections in
	    // createConnections.
	    _saver.updateInterfaceModelOnDeploymant(ppp);
	    saveObjectsToICM(true);
	}
		
	/**
	 * Save to ICM from a set of POUs.
	 * @param pppo  The POUs to save.
	 */
	public void saveToICMObjects(final Set<POU> pppo) {
	    // Copies the set into a list and sorts it so POUs whose class is exactly ProgramImpl come
	    // last. For example, {program P, globals G} gives G then P. The sort is stable, so POUs
	    // with equal rank keep their set iteration order.
	    final List<POU> list = new ArrayList<POU>(pppo);
	    Collections.sort(list, new Comparator<POU>()
				    {
				      public int compare(POU o1, POU o2)
				      {
				        // Both ranks are 0 or 1, so the difference lies between -1 and 1 and
				        // cannot overflow.
				        return evaluate(o1) - evaluate( o2);
				      }
				      
				      private int evaluate( POU pou )
				      {
				        // Compares exact classes, so a subclass of ProgramImpl ranks 0 like any
				        // other POU.
				        return pou.getClass().equals( ProgramImpl.class ) ? 1 : 0;
				      }
				    });     

	    IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "update InterfaceModel for POU" ){
    		
	        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // An empty set does no update and no save, but the finally block still disposes
                // the locator.
                if(pppo.size()>0){
                    for (POU ppp : list) {
                        if(ppp != null){
                          // Passes a null HAL root, unlike the updateICMObjects methods, which
                          // take one from the caller.
                          _saver.updateInterfaceModel(ppp, null);
                        }
                    }
                    // Limits the save to the POUs passed in, as a non-deployment save.
                    saveObjectsToICM(pppo,false);
                }
                return Status.OK_STATUS;
	        }
	    };
	    try {
	        operation.execute(null, null);
	    } catch (ExecutionException e) {
	    	ExceptionLogger.logException(e);
	    	getLogger().error(e, e);
			getLogger().error("saveToICMObjects(Set<POU>)",e);
		} finally {
	        // Disposes the info locator after every call, whether the operation succeeded or
	        // failed.
	        cleanUp();
	    }
	}

	/**
	 * Uses a fresh UpdateInfoInICM instead of the shared saver, so the shared saver's pending maps
	 * are not touched here. It then prunes markers in every POU that depends on the given one.
	 */
	public void undeployAll(IMExecution rtp, POU pou){
	    UpdateInfoInICM saver = new UpdateInfoInICM(this);
	    saver.undeployingAll(rtp, pou);

	    new HalDependentPOUsUtils();
	    HashSet<POU> pous = HalDependentPOUsUtils.getAllDependentPOUs(pou);

	    for (POU ppp : pous ){
	        cleanUpICMMarkers(ppp);
	    }
	}

	/**
	 * Called when save to ICM is needed.
	 * @param isDeployment true means you are deploying.
	 */
	public void saveObjectsToICM(boolean isDeployment){
	    // A null set means no filter, so every POU with pending interfaces is saved.
	    saveObjectsToICM(null, isDeployment);
	}

	/**
	 * Save objects to the ICM.
	 * @param pousBeingSaved  The POUs to save.
	 * @param isDeployment  true means you are deploying.
	 */
	public void saveObjectsToICM(final Set<POU> pousBeingSaved, boolean isDeployment){
	    if(getLogger().isDebugEnabled()){
	        getLogger().debug("STARTING saveObjectsToICM : "+Calendar.getInstance().getTime());
	    }
	    LinkedHashMap<POU, ArrayList<IMInterface>> _editorICMObjectsToAdd = _saver.getEditorICMObjectsToAdd();
	    _saver.getInstancePaths();
	    Set<POU> pous = _editorICMObjectsToAdd.keySet();
	    IAMServicesController controller = getController();
	    // A dependent global variables POU with no pending interfaces is still synced with an
	    // empty list. Its markers are then pruned and its resource saved, so interfaces it no
	    // longer declares leave the model.
	    if(_depPOUs != null && _depPOUs.size() > 0){
	        GlobalVariables globalPOU = (GlobalVariables) ProjectNavigation.getGlobalVariable(_project);
	        if(_depPOUs.contains(globalPOU) && !pous.contains(globalPOU)){
	            //sync the global POU with an empty list of interfaces
	            controller.sync(new ArrayList<IMInterface>(), 4, globalPOU.getId());
	            cleanUpICMMarkers(globalPOU);
	            PlatformLogicPlugin.getProjectManager().saveResourceOf(globalPOU);
	        }
	    }
		//set the deployment mode to batch while saving, it is set back to single afterwards
	    DeploymentController depCon = null;
	    if(!pous.isEmpty()){
    		// The deployment controller comes from the first pending POU. It stays in batch mode
    		// through the loop and createConnections, then is set back to single.
    		depCon = DeploymentController.getInstance(pous.iterator().next());
	        depCon.setDeploymentMode(DeploymentMode.BATCH);

	        for (POU ppp : pous) {
	            // Skips POUs outside the requested set; a null set lets every POU through.
	            if(pousBeingSaved != null && !pousBeingSaved.contains(ppp))continue;
	            ArrayList<IMInterface> nodesToSave = null;
	            // A POU mapped to null has nothing to sync and is skipped.
	            if(_editorICMObjectsToAdd.get(ppp) == null)continue;
	            nodesToSave = _editorICMObjectsToAdd.get(ppp);
	            // A library POU is added once to its own interface list. That list belongs to the
	            // saver's map, so the addition stays there after this call.
	            if(ppp.isInLibrary() && !nodesToSave.contains(ppp)){
	                nodesToSave.add(ppp);
	            }

	            // Runs once for each saved POU. It works on the class-level extension maps of
	            // QualityOfDataForICM, not on this POU.
	            performExtensionTasks(ExtensionType.VALID);

	            // With no dependent set, every pending POU is synced. With one, only POUs in it or
	            // global variables POUs are synced.
	            if(_depPOUs != null && !_depPOUs.isEmpty()){
	                if(_depPOUs.contains(ppp)){
	                    if(getLogger().isDebugEnabled()){
	        		        getLogger().debug("saveObjectsToICM(boolean) - SYNCING POU : "+ppp.getName());
	        		    }
                        controller.sync(nodesToSave, 4, ppp.getId());
	                }else if(ppp instanceof GlobalVariables){
		                if(getLogger().isDebugEnabled()){
		                    getLogger().debug("saveObjectsToICM(boolean) - SYNCING POU : "+ppp.getName());
		                }
		                controller.sync(nodesToSave, 4, ppp.getId());
	                }
	            }else{
	                if(getLogger().isDebugEnabled()){
		                getLogger().debug("saveObjectsToICM(boolean) - SYNCING POU : "+ppp.getName());
		            }
	                controller.sync(nodesToSave, 4, ppp.getId());
	            }
	            
	            //remove all the Intefaces that were deleted when Category format dialog was canceled.
	            final List<IMInterface> ifaces = DeleteValidationHelper.getInstance().getInterfacesToRemoveManually().get(ppp);
	            if(ifaces != null && ifaces.size() > 0){
	                //remove the interfaces and their connections from the InterfaceModel first: its saves
	                //refer to the markers, which then leave their POU
	                IAMServicesControllerImpl.getInstance(ppp).removeInterfaceBatchWithExecute(ifaces);
	                //remove all the deleted Interface objects from the POU
	                IUndoableOperation op = new PASAbstractEMFOperation(ProgramImpl.getTransactionalEditingDomain(), "I"){

	                    protected IStatus doExecute(IProgressMonitor monitor,
	                                                IAdaptable info) throws ExecutionException {

	                        for (IMInterface iface : ifaces) {
                                // The entries are cast to POUMarker, so every interface in this
                                // list must be a marker.
                                POUMarker marker = (POUMarker)iface;
	                            // Markers nested under other markers are traced up to their POU; a
	                            // marker with no POU ancestor is skipped.
	                            POU p = getPou(marker);
	                            if(p != null){
	                                // An instance marker is first taken out of its type's instance
	                                // list, so the type keeps no reference to a marker that leaves
	                                // the POU.
	                                if(marker instanceof POUMarkerInstance){
	                                  POUMarkerType type =(POUMarkerType)((POUMarkerInstance)marker).getTypeRef();
	                                  if(type != null){
	                                	type.getInstances().remove(marker);
	                                  }
	                                }
	                                p.getMarkers().remove(iface);
	                            }
	                        }

	                        return Status.OK_STATUS;
	                    }    			
	                };
	                try {
	                    op.execute(null, null);
	                } catch (ExecutionException e) {
		    			ExceptionLogger.logException(e);
	                }
	                
	                // The manual-removal entry is cleared so the next save does not remove the
	                // same interfaces again. The cast requires the POU to be a Program.
	                DeleteValidationHelper.getInstance().removeFromInterfacesToRemoveManually((Program)ppp);
	            }
	            
	            //this will remove any markers from the POU that were removed manually by the user canceling out of a Category format
	            if(_depPOUs != null && _depPOUs.contains(ppp)){
	                // Runs only for POUs in the dependent set, so a save without dependents leaves
	                // dangling markers in place.
	                cleanUpICMMarkers(ppp);
	            }               
	            
	            //sync the runtime programs associated with the program.
	            if (ppp instanceof Program) {
                    // Each runtime program is synced on its own, with a one-element list keyed by
                    // the runtime program's id.
                    EList<RuntimeProgram> programs = ((Program)ppp).getRuntimePrograms();
                    for (RuntimeProgram rtp : programs) {
                        ArrayList<IMInterface> otherNodesToSave = new ArrayList<IMInterface>();
                        otherNodesToSave.add(rtp);
                        controller.sync(otherNodesToSave, 4, rtp.getId());
                    }
                }
	           
	            // The POU and its containing interface are saved in one call; the set collapses
	            // them if they are the same object.
	            Set<EObject> toSaveSet = new HashSet<EObject>();
	            toSaveSet.add(ppp.getContainingICMInterface());
	            toSaveSet.add(ppp);
	            PlatformLogicPlugin.getProjectManager().saveResourcesOf(PlatformTransactionUtils.getWorkspaceEditingDomain(),toSaveSet);
	        }
	    }
	    // Runs even when no POU was pending, so connection removal can still happen for global
	    // variables.
	    createConnections(isDeployment);
	    if(depCon!= null){
	        depCon.setDeploymentMode(DeploymentMode.SINGLE);
	    }
	    if(getLogger().isDebugEnabled()){
	        getLogger().debug("DONE saveObjectsToICM : "+Calendar.getInstance().getTime());
	    }
	}

	/**
	 * Find the containing POU of a marker.
	 * @param marker  The marker who's container is needed.
	 * @return POU.  The Containing POU of the marker.
	 */
	private POU getPou(POUMarker marker){
	    // Walks up the containers. For example, an instance marker inside a type marker inside a
	    // POU resolves in two steps. Any other container yields null.
	    if(marker.eContainer() instanceof POU){
	        return (POU)marker.eContainer();
	    }
	    if(marker.eContainer() instanceof POUMarker){
	        return getPou((POUMarker)marker.eContainer());
	    }
	    return null;
	}
	
	/**
	 * Only VALID fills the maps. Removals run before additions, and the touched markers and
	 * extensions are saved once through the project's editing domain.
	 */
	private void performExtensionTasks(ExtensionType extensionType){
	    LinkedHashMap<POUMarker,POUMarkerExtension> markerToMarkerExtensionMap  = new LinkedHashMap<POUMarker, POUMarkerExtension>();
	    HashSet<POUMarker> markerExtensionsToRemoveSet = new HashSet<POUMarker>();
	    ExtensionType extensionTypeLiteral = ExtensionType.VALID;
	    Set<EObject> objectsToSave = new HashSet<EObject>();
	    switch (extensionType){
	        case VALID:
	                // Both collections come from class-level getters and are not cleared here, so
	                // whatever they hold is applied again on each call.
	                markerToMarkerExtensionMap = QualityOfDataForICM.getAddToValidExtensionsMap();
	                markerExtensionsToRemoveSet = QualityOfDataForICM.getRemoveFromValidExtensionsMap();
	                extensionTypeLiteral =  ExtensionType.VALID;
	            break;		
	    }
	    
	    Set<POUMarker> addedPouMarkers = markerToMarkerExtensionMap.keySet();	 
	    for (POUMarker marker : markerExtensionsToRemoveSet) {
	        IEC1131TEDUtils.removingExtensions(marker, extensionTypeLiteral);
	    }	    
	    // Markers that lost extensions are saved too, so their changed state is persisted with the
	    // added ones.
	    objectsToSave.addAll(markerExtensionsToRemoveSet);
	    for (POUMarker marker : addedPouMarkers) {
	        POUMarkerExtension extensionMarker = markerToMarkerExtensionMap.get(marker);
	        IEC1131TEDUtils.populatingExtensions(marker, extensionMarker, extensionTypeLiteral);
	        objectsToSave.add(extensionMarker);
	    }
	    objectsToSave.addAll(addedPouMarkers);
	    objectsToSave = removeLeftOverExtensions(extensionTypeLiteral, objectsToSave);
	    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
	    PlatformLogicPlugin.getProjectManager().saveResourcesOf(pasProject.getTransactionalEditingDomain(), objectsToSave);
	}

	/**
	 * Drops from the save set any object that has no container. For a detached variable extension,
	 * it removes extensions from the first marker it was extended from, again and again. The loop
	 * ends only when removingExtensions takes that marker out of the extendedFrom list.
	 */
	private Set<EObject> removeLeftOverExtensions(ExtensionType extensionTypeLiteral, Set<EObject> objectsToSave){
	    ArrayList<EObject> objsToRemove = new ArrayList<EObject>();
	    for (EObject obj: objectsToSave) {
	        if(obj.eContainer() == null){
	            objsToRemove.add(obj);
	            // clean up extendedFrom.
	            if(obj instanceof IMAbstractVariableExtension){
	                IMAbstractVariableExtension ext = (IMAbstractVariableExtension)obj;
	                if(ext.getExtendedFrom() != null && !ext.getExtendedFrom().isEmpty()){
	                   do{
	                       POUMarker marker = (POUMarker)ext.getExtendedFrom().get(0);
	                       IEC1131TEDUtils.removingExtensions(marker, extensionTypeLiteral);
	                   }while(!ext.getExtendedFrom().isEmpty());
	                }
	            }

	        }
        }
	    // Removal is done after the loop, because removing from the set while iterating it would
	    // fail.
	    objectsToSave.removeAll(objsToRemove);
	    return objectsToSave;
	}
	
	/**
	 * This function creates connection objects between the execution and global variables and the POUs and
	 * if needed, removes connections that were left dangling.
	 * @param isDeployment  true means the call is from a deployment save
	 */
	private void createConnections(boolean isDeployment){
	    // First phase: for each named key in the saver's connected map that has a containing
	    // interface, it collects the missing connections. It also records, for each global
	    // variable value, the keys that refer to it. The collected connections are added in one
	    // batch per key.
	    IAMServicesController controller = getController();
	    LinkedHashMap<IMInterface, ArrayList<IMInterface>> globalConnectedList = new LinkedHashMap<IMInterface, ArrayList<IMInterface>>();
	    LinkedHashMap<IMInterface, ArrayList<IMInterface>> _syncConnectedMap = _saver.getConnectedObjectsMap();
	    Iterator<IMInterface> it = _syncConnectedMap.keySet().iterator();
	    while (it.hasNext()){
	        IMInterface key = it.next();
	        if(key != null && key.getInterfaceName() != null){
	            IMInterface keyInterface = controller.getContainingInterface(key);
	            if(keyInterface != null){
	                ArrayList<IMInterface> value =_syncConnectedMap.get(key);
	                ArrayList<CreateConnectionTransferObject> connsToAdd = new ArrayList<CreateConnectionTransferObject>();
	                for (IMInterface pp : value ){
	                    try {
	                        // Globals are recorded even when their connection already exists, so
	                        // the removal phase knows which global variables are still referenced.
	                        if (pp != null && pp.eContainer() instanceof GlobalVariablesImpl) {
	                            addForGlobals(globalConnectedList, pp, key);
	                        }
	                        
	                        if (pp != null) {
		                        IACConnection connect = controller.getConnection(key, pp);
		                        if(connect == null){
		                            //collect connection objects to be added
		                            connsToAdd.add(new CreateConnectionTransferObject(key,pp));
		                        }
	                        }
	                    } catch (Exception e) {
		    				ExceptionLogger.logException(e);
	                    	getLogger().error("createConnections(boolean)",e);	
	                    	getLogger().error(e);
	                    }
	                }
	                //send these new connection objects to the InterfaceModel
                    if (connsToAdd.size() > 0) {
                        try {
                            controller.addConnectionWithExecute(connsToAdd);
                        } catch (IOException e) {
		    				ExceptionLogger.logException(e);
	                    	getLogger().error(e);
                        }
                    }
	            }
	        }
	    }
	    // The removal phase is skipped for deployment saves.
	    if(!isDeployment){
	        // Reads every interface of the global variables POU with the same literal 4. Wrapped
	        // interfaces are unwrapped, so they compare with the domain objects used as keys in
	        // globalConnectedList.
	        List<IMInterface> globalInterfaces = controller.getInterfacesByAspectIDandEditorID(4, getPouGlobal().getId());
	        ArrayList<ConnectionHolder> connsToRemove = new ArrayList<ConnectionHolder>();
	        Set<IMInterface> gvExists = globalConnectedList.keySet(); 
	        for (IMInterface inter : globalInterfaces) {
	            IMInterface gvInter = inter;
	            if(inter instanceof ICMInterface){
	                ICMInterface toChange = (ICMInterface)inter;
	                gvInter = toChange.getContainedDomainObject();
	            }
	            // A global that no key referred to loses all its exec-to-var connections. When a
	            // dependent set exists, only connections whose execution's POU is in that set are
	            // removed.
	            if(!gvExists.contains(gvInter)){
	                List<IACConnection> connections = controller.getConnections(gvInter);
	                for (IACConnection connect : connections) {
	                    if(connect != null && connect instanceof IACExecToVarConnection){
	                        ICMInterface ifaceExec = ((ICMInterface)((IACExecToVarConnection)connect).getIMInterfaceOne());
    	                    if(_depPOUs != null){ // only remove this connection if the parent POU has been included in the dependencies.
    	                        if(_depPOUs.contains(ifaceExec.getContainedDomainObject())){
    	                            connsToRemove.add(new ConnectionHolder(connect, null));
    	                        }
    	                    }else{
    	                        connsToRemove.add(new ConnectionHolder(connect, null));
    	                    }
	                    } 
	                }
	            }else{
	                // For a referenced global, a connection to an interface not seen in this sync
	                // is removed only if its execution, unwrapped, is a key of the saver's map.
	                // For example, G connected to P1 and P2 with only P1 seen drops G–P2 only if
	                // P2's execution was synced here.
	                Iterator<IMInterface> iterator = gvExists.iterator();
	                while(iterator.hasNext()){
	                    IMInterface gg = iterator.next();
	                    if(gg.equals(gvInter)){
	                        ArrayList<IMInterface> actuallyConnectedToGlobals = globalConnectedList.get(gg);
	                        List<IMInterface> connecteedInICM = controller.getConnectedInterfaces(gvInter);
	                        for (IMInterface connected : connecteedInICM) {
	                            IMInterface program = connected;
	                            if(connected instanceof ICMInterface){
	                                ICMInterface toChange = (ICMInterface)connected;
	                                program = toChange.getContainedDomainObject();
	                            }
	                            if(!actuallyConnectedToGlobals.contains(program)){
	                                IACConnection connection = controller.getConnection(gg, program);
	                                if(connection != null  && connection instanceof IACExecToVarConnection){
	                                    IMAbstractExecution exec = ((IACExecToVarConnection)connection).getExec();
                                        if(exec instanceof ICMInterface){
                                            IMInterface execIface = ((ICMInterface)exec).getContainedDomainObject();
	                                        if(_syncConnectedMap.keySet().contains(execIface)){
	                                            connsToRemove.add(new ConnectionHolder(connection, null));
	                                        }
                                        }
	                                }
	                            }
	                         }
	                    }
	                }
	            }
	        }
	        // All stale connections are removed in one call.
	        if(connsToRemove.size()>0){
	            controller.removeConnectionWithExecute(connsToRemove);
	        }
	    }
	}
	
	/**
	 * Builds the reverse map from each global variable to the keys that reference it. Insertion
	 * order is kept, and each key appears at most once per list.
	 */
	private void addForGlobals(LinkedHashMap<IMInterface, ArrayList<IMInterface>> globalConnectedList,
	                   IMInterface valueInterface, IMInterface keyInterface){
	    if(!globalConnectedList.containsKey(valueInterface)){
	        ArrayList<IMInterface> list = new ArrayList<IMInterface>();
	        list.add(keyInterface);
	        globalConnectedList.put(valueInterface, list);
	    }else{
	        ArrayList<IMInterface> list = globalConnectedList.get(valueInterface);
	        if(!list.contains(keyInterface)){
	            list.add(keyInterface);
	        }
	    }
	}

	/**
	 * Cleans up ICM objects.  Dispose of the InfoTreeLocator class. 
	 */
	public void cleanUp(){
	    // This class assigns the locator only in its constructor, so calls to it after this
	    // dispose use the disposed instance.
	    _icmInfoLocator.dispose();
	}
	
	/**
	 * Looks for "dangling" markers in the POU that may have been removed by the user by canceling out of a Category format
	 * and remove those interfaces from the InterfaceModel.
	 * @param pou  The POU to check for dangling markers.
	 */
	public void cleanUpICMMarkers(final POU pou){
	    // Collects the markers to drop first and removes them after the loop, so the POU's marker
	    // list is not changed while it is iterated.
	    List<POUMarker> removedMarkers = new ArrayList<POUMarker>();
	    
	    //go through all the markers in this POU looking for types with instances, looking for instances that 
	    //have been "dangling" and remove those from the InterfaceModel
	    List<POUMarker> allMarkers = pou.getMarkers();
	    for (POUMarker marker : allMarkers) {
            if(marker instanceof POUMarkerType){
                POUMarkerType mkType = (POUMarkerType)marker;
                EList<IMVariable> allMarkerInstances = mkType.getInstances();
                List<POUMarkerInstance> removedMarkerInstances = new ArrayList<POUMarkerInstance>();
                for (IMVariable mkInstance : allMarkerInstances) {
                    // Instance markers are checked against the model together with the POU id.
                    if(mkInstance instanceof POUMarkerInstance && !_controller.interfaceExistsInInterfaceModel(mkInstance, pou.getId())){
                        POUMarkerInstance inst = (POUMarkerInstance)mkInstance;
                        removedMarkers.add(inst);
                        removedMarkerInstances.add(inst);
                    }
                }
                // Instances are taken out of their type after the inner loop, so the instance list
                // is not changed while it is iterated.
                for (POUMarkerInstance inst : removedMarkerInstances) {
                    IEC1131TEDUtils.removeVariableInstanceFromType(mkType,inst);
                }
            }
            
            if(marker instanceof POUMarkerTypeExtension){
                POUMarkerTypeExtension mkType = (POUMarkerTypeExtension)marker;
                EList<IMVariable> allMarkerInstances = mkType.getInstances();
                List<POUMarkerInstanceExtension> removedMarkerInstances = new ArrayList<POUMarkerInstanceExtension>();
                for (IMVariable mkInstances : allMarkerInstances) {
                    // Extension instances are checked without a POU id, unlike plain instances.
                    if(mkInstances instanceof POUMarkerInstanceExtension && !_controller.interfaceExistsInInterfaceModel(mkInstances)){
                        POUMarkerInstanceExtension inst = (POUMarkerInstanceExtension)mkInstances;
                        removedMarkers.add(inst);
                        removedMarkerInstances.add(inst);
                    }
                }
                for (POUMarkerInstanceExtension inst : removedMarkerInstances) {
                    IEC1131TEDUtils.removeVariableInstanceExtensionFromType(mkType,inst);
                }
            }
            
            // Every marker, types included, is itself checked against the model with the POU id.
            if(!_controller.interfaceExistsInInterfaceModel(marker, pou.getId())){
                removedMarkers.add(marker);
            }
        }
	    
	    //remove the markers
	    for (POUMarker remove : removedMarkers) {
	      // Removal from the POU is delegated for each collected marker, including instances that
	      // already left their type above.
	      IEC1131TEDUtils.removeMarkerFromPOU(pou,remove);
        }
	}
	
	/**
	 * Get the set of dependent POUs.
	 * @return  The dependent POUs.
	 */
	public Set<POU> getDepPOUs(){
	    // Returns the live set, so callers' changes affect later saves.
	    return _depPOUs;
	}
	
	/**
	 * Set the dependant pous to passed in value
	 * @param us
	 */
	public void setDepPOUs(final Set<POU> us){
	    // Stores the caller's set itself. Passing null turns off the dependent filter in
	    // saveObjectsToICM and the dependent check in createConnections.
	    _depPOUs = us;
	}
	
	/**
	 * Clear the set of dependent POUs that are stored in the _depPOUs array
	 */
	public void clearDepPOUs() {
		// Clears the stored set in place, so a set handed in through setDepPOUs is emptied for its
		// owner too.
		if (_depPOUs != null) {
			_depPOUs.clear();
		}
	 }
	/**
	 * Getter for ICM Listener
	 * @return ICMListener.
	 */
	public ICMListener getICMListener(){
	    return _listener;
	}
	
	/**
	 * After this, undoLastUpdateICMObjects returns at once until a new update records an
	 * operation.
	 */
	public void clearAll1131Operations(){
	    _1131UndoSaveOps.clear();
	}
	
}
