/*
 * Keeps one controller per PAS project that owns the connection model and a set of interface model
 * roots, each stored in its own file and keyed by an editor id that equals the root's display
 * name. Read methods walk every registered root, or the connection model, with a visitor and
 * return what the visitor collected. Write methods wrap model commands in EMF operations on the
 * project's transactional editing domain and then save the touched resources when shouldSave
 * allows it. Some deprecated write paths also push their operations onto a per-editor stack so
 * notifyEditorNotSaved can undo them later. Incoming EMF notifications are sorted into add, remove
 * and set groups and passed on to the registered IAMListener instances, and sync reconciles an
 * editor's root with a list of domain interfaces.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileRetryUtils;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionFactoryImpl;
import com.dravera.pas.platform.interaspect.connection.model.utility.ConnectionModelUtility;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMDefinition;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.ServicesFactory;
import com.dravera.pas.platform.interaspect.services.commands.AddInterfaceCommand;
import com.dravera.pas.platform.interaspect.services.commands.AddManyConnectionCommand;
import com.dravera.pas.platform.interaspect.services.commands.AddManyInterfaceCommand;
import com.dravera.pas.platform.interaspect.services.commands.ChangeInterfaceAttributeCommand;
import com.dravera.pas.platform.interaspect.services.commands.RemoveInterfaceCommand;
import com.dravera.pas.platform.interaspect.services.commands.RemoveManyConnectionCommand;
import com.dravera.pas.platform.interaspect.services.commands.RemoveManyInterfaceCommand;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.operations.RemoveInterfaceModelFileAndResourceOperation;
import com.dravera.pas.platform.interaspect.services.util.ArrayHelper;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.DialogConfiguration;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesDialog;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.interaspect.services.visitors.AbstractConnectionsModelGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.AbstractInterfaceModelGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.AllExecutionsGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.AllVariablesGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.ConnectionsByIdVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.ExecToExecConnectionsVistor;
import com.dravera.pas.platform.interaspect.services.visitors.ExecToVarConnectionsVistor;
import com.dravera.pas.platform.interaspect.services.visitors.ExecutionsByAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.InterfacesByAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.InterfacesByDisplayNameGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.InterfacesByNameGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.InterfacesBySafetyTypeGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.NameToInterfaceMapGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VarToVarConnectionsVistor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByDatatypeGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByInputAndAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByInputGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByNameAndPathGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByOutputAndAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByOutputGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesByPathGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesInstancesByAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesInstancesByInputAndAspectIDGetterVisitor;
import com.dravera.pas.platform.interaspect.services.visitors.VariablesInstancesByOutputAndAspectIDGetterVisitor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.CompositeEMFOperation;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements the <code>IAMServicesController</code> interface.
 * One instance exists per PAS project.
 */
public class IAMServicesControllerImpl extends PBaseObjectImpl implements IAMServicesController {
	/** SerialVer UID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Instance flag read by shouldSave; together with the project manager's shadow mode it decides
	 * whether each mutation writes its resources to disk at once. It starts true and only
	 * setAutoPersistence changes it.
	 */
	private boolean AUTOPERSISTCHANGE = true;
	/**
	 * Editor id under which addNamedAgreeConnectionWithExecute files every agree interface, so all
	 * of them share one interface model root whose display name, and file name, is this string.
	 */
	private static final String AGREE_CONSTANT = "agree";

	/**
	 * Static and created lazily by getLogger, so every controller instance shares one logger; code
	 * inside the class should go through getLogger rather than read this field, which is null
	 * until the first call.
	 */
	private static Logger logger = null;

	/**Constant for User selection in Dialogs*/
	public static final int YES_CONTINUE = 0;
	/** Constant for User selection in Dialogs*/
	public static final int NO = 1;
	/**Constant for User selection in Dialogs*/
	public static final int CANCEL = 2;
	
	/**Name of the pas project preference for Graceful exit*/
	private static final String GRACEFUL_EXIT = "GracefulExit";
	
	/**Logger for the class */
	public static Logger getLogger() {
		// Looks the logger up from the core plugin on the first call and hands back the cached
		// instance on every later call.
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(IAMServicesControllerImpl.class);
		}
		return logger;
	}

	/** The connection model root */
	private transient ConnectionModelRoot _connectionModel;
	/** The connection factory */
	private ConnectionFactory _connectionFactory = new ConnectionFactoryImpl();
	/** Use this to perform the execute */
	private TransactionalEditingDomain _domain;
	/**Map of Editor ID to command stacks */
	private Map<String, LinkedList<AbstractEMFOperation>> commandStackMap = new HashMap<String, LinkedList<AbstractEMFOperation>>();
	
	/**Map of interface IDs to editor ids*/
	private Map<String,String> interfaceToEditorMap = new HashMap<String, String>();
	/**Map of Editor IDs to interface IDs*/
	private Map<String,List<String>> editorIDToInterfaceIDMap = new HashMap<String, List<String>>();	
	/**Map of connection IDs to editor ids*/
	private Map<String,String> connectionToEditorMap = new HashMap<String, String>();
	/**Map of Editor IDs to connection IDs*/
	private Map<String,List<String>> editorIDToConnectionIDMap = new HashMap<String, List<String>>();
	
	/**Map of Editor part to whether the editor was saved*/
	private Map<IEditorPart, Boolean> savedEditors = new HashMap<IEditorPart, Boolean>();

	/** The project */
	private transient Project _project = null;
	
	/**
	 * Maps an aspect id to the editor ids, i.e. root display names, of the roots of that aspect,
	 * in the order they were registered. loadInterfaceModels and createInterfaceModelRootResource
	 * add to it; no shown code removes an id when its root is dropped from editorToRootMap, which
	 * is why readers look each id up and skip null roots.
	 */
	private transient Map<Integer, LinkedHashSet<String>> aspectToEditorMap = new HashMap<Integer, LinkedHashSet<String>>();
	
	/** Map of editor ids to the interface model roots */
	private transient Map<String, InterfaceModelRoot> editorToRootMap = new HashMap<String, InterfaceModelRoot>();
	
	/**
	 * Gets the IAMServicesController for the specified pas project
	 * @param pasProj the Pas project to get the controllers from
	 * @return IAMServicesController the controller for the given project
	 */
	public static IAMServicesController getInstance(IPasProject pasProj) {
		// The controller is stored on the project itself, so the first call builds it, and with it
		// loads every interface model root of the project, and each later call for the same
		// project gets that same instance.
		IAMServicesControllerImpl controller = pasProj.getMappedObject(IAMServicesControllerImpl.class);
		if (controller == null) {
			controller = new IAMServicesControllerImpl(pasProj);
			pasProj.mapObject(controller);
		}
		return controller;
	}	
	

	/**
	 * Gets the IAMServicesController for the project that contains the given object
	 * @param eobject the object contained the desired project
	 * @return IAMServicesController for the given project
	 */
	public static IAMServicesController getInstance(EObject eobject) {
		// The object must not be null; the project manager resolves the PAS project holding it and
		// the lookup then goes through the project-based getInstance, so the same per-project
		// instance is returned.
		Assert.isNotNull(eobject);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eobject);
		
		return getInstance(pasProject);
	}
	
	
	/**
	 * Returns the host project for this IAMServicesController.
	 * @return
	 */
	public Project getProject() {
		// Fails fast instead of returning null. The field is transient, so an instance restored
		// through Java serialization would have it null and every call here would throw.
		if (_project == null) {
			throw new IllegalStateException("Project is null");
		}
		return _project;
	}

	/**
	 * Returns the controller of the active project.
	 * Objects not contained in the active project's hierarchy will not appear here.
	 * 
	 * @return
	 */
	@Deprecated
	public static IAMServicesController getInstanceForActiveProject() {		
		// Returns null when the project manager reports no active project, so callers must check
		// the result.
		IPasProject proj =  PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if(proj != null) {
			return getInstance(proj);
		}
		return null;
	}

	/**
	 * Private so only getInstance creates controllers. It takes the project's model and editing
	 * domain, then either reuses the connection model of an existing IAMDefinition child or builds
	 * a new definition with a fresh connection model, and in both cases loads the interface model
	 * roots from disk.
	 */
	private IAMServicesControllerImpl(IPasProject pasProject) {
		_project = pasProject.getModel();
		_domain = pasProject.getTransactionalEditingDomain();
		IAMDefinition def = (IAMDefinition) _project.getChild("IAMDefinition");
		if(def != null) {
			_connectionModel = def.getConnectionModel();
			// only load ICMs if we havent done so already
			if(editorToRootMap.isEmpty()) {
				// editorToRootMap was just created by its field initializer, so in a new instance
				// the emptiness check above always holds and the roots are loaded here.
				loadInterfaceModels(pasProject);
			}
		}else{
			// The new definition gets the same object type string that the getChild lookup above
			// searches for.
			final IAMDefinition defNew = ServicesFactory.eINSTANCE.createIAMDefinition();
			defNew.setObjectType("IAMDefinition");
			// The definition and connection model are attached inside an operation on the
			// project's editing domain, so the model changes run through that domain rather than
			// directly.
			IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Add IAMDef and setup ICM") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					_project.getChildren().add(defNew);
					
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
					// The connection model is created and given its resources by the helper before
					// it is set on the definition, and the project resource is saved last so it is
					// written with the definition and its connection model in place.
					_connectionModel = ConnectionFactory.eINSTANCE.createConnectionModelRoot();
					IAMServicesControllerHelper.createAndInitICMResources(pasProject, _connectionModel);
					defNew.setConnectionModel(_connectionModel);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(_project);
					return Status.OK_STATUS;
				}
			};
			try {
				// A failing operation is only logged; construction carries on, and
				// _connectionModel keeps whatever value it reached before the failure.
				operation.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
			// Roots are loaded after the definition exists, so a project without an IAMDefinition
			// still gets its interface model files read.
			if(editorToRootMap.isEmpty()) {
				loadInterfaceModels(pasProject);
			}
			
		}
	}
	
	/**
	 * Reads every file in the project's src folder for interface models straight from the file
	 * system, loads each one whose name ends with the model extension into the editing domain, and
	 * registers the first object of each non-empty resource as an interface model root under its
	 * display name and aspect id.
	 */
	private void loadInterfaceModels(final IPasProject pasProject) {
		IUndoableOperation loadAndParseOperation = new PASAbstractEMFOperation(_domain, "Add IAMDef and setup ICM") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				
				IFolder nonCRCFolder = pasProject.getFolder("src/"+ IAMServicesControllerHelper.NONCRC_FOLDER_NAME);		
				File folder = new File(nonCRCFolder.getLocation().toOSString());
				
				// File.listFiles gives null when the folder does not exist or cannot be read, and
				// the loop condition below turns that case into no iterations.
				File[] listOfFiles = folder.listFiles();
				
				for (int i = 0; listOfFiles != null && i < listOfFiles.length; i++) {
					
					if(listOfFiles[i].isFile()) {
						
					    String fileName = listOfFiles[i].getName();
					    if(fileName.endsWith(IAMServicesControllerHelper.IM_FILE_EXTN)) {
					    	// The resource is addressed through the project's source URI built
					    	// from the folder name and file name, not through the File object, so
					    	// the domain loads it under the same kind of URI that
					    	// createInterfaceModelRootResource uses for new roots.
					    	URI fileURI = pasProject.getSrcURI(String.format("/%s/%s", IAMServicesControllerHelper.NONCRC_FOLDER_NAME, fileName ));
					    	Resource r = pasProject.getTransactionalEditingDomain().loadResource(fileURI.toString());
					    	
					    	// Empty resources are skipped, and only the first content object is
					    	// taken as the root; it is cast to InterfaceModelRoot without a check.
					    	if (!r.getContents().isEmpty()) {
					    		InterfaceModelRoot interfaceModelRoot = (InterfaceModelRoot) r.getContents().get(0);
					    		// The display name is the key that every other method treats as
					    		// the editor id; a second file whose root has the same display
					    		// name replaces the earlier entry in this map.
					    		editorToRootMap.put(interfaceModelRoot.getDisplayName(), interfaceModelRoot);
					    		// The set for an aspect is created on first use so several roots
					    		// of one aspect collect under a single key.
					    		if(!aspectToEditorMap.containsKey(interfaceModelRoot.getAspectID())) {
					    			aspectToEditorMap.put(interfaceModelRoot.getAspectID(), new LinkedHashSet<String>());
					    		}
					    		Set<String> stringSet = aspectToEditorMap.get(interfaceModelRoot.getAspectID());
					    		stringSet.add(interfaceModelRoot.getDisplayName());
					    	}
					    }
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			loadAndParseOperation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Returns the undo stack for an editor, creating and registering an empty one on first use. A
	 * null editor id gives null and registers nothing, which is why every caller checks for null
	 * before pushing.
	 */
	private LinkedList getStackForEditor(String editorID) {
		LinkedList stack = null;
		if (editorID != null) {
			if (commandStackMap.containsKey(editorID)) {
				stack = commandStackMap.get(editorID);
			} else {
				stack = new LinkedList<PASAbstractEMFOperation>();
				commandStackMap.put(editorID, stack);
			}
		}
		return stack;
	}
	
	/** Gets a fresh list of interfaces every time it is invoked
	 * @return AllInterfaces
	 */
	@Override
	public List<IMInterface> getAllInterfaces() {		
		// Builds a new list from the interfaces of every registered root, so callers may change it
		// freely. The order follows HashMap iteration over the roots and is not stable between
		// runs; null roots are skipped.
		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				interfaces.addAll(rooty.getInterfaces());
			}
		}
		return interfaces;
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getInterfacesByAspectID(int)
	 */
	@Override
	public List<IMInterface> getInterfacesByAspectID(int aspectID) {
		// Visits only the roots registered for this aspect in aspectToEditorMap, not every root.
		// When no editor is registered for the aspect no root is visited and the visitor's
		// untouched result is returned.
		InterfacesByAspectIDGetterVisitor visitor = new InterfacesByAspectIDGetterVisitor(aspectID);
		Set<String> editorIDs = aspectToEditorMap.get(aspectID);
		if(editorIDs != null) {
			for (String id : editorIDs) {
				InterfaceModelRoot rooty = editorToRootMap.get(id);
				if(rooty != null) {
					rooty.apply(visitor);
				}
			}		
		}
		return visitor.getInterfacesMatchingAspectID();
	}

	/**
	 * Returns a List of Interfaces that match the specified interface name and aspect id
	 * @param name
	 * @param aspectID
	 * @return List<IMInterface>
	 */
	@Override
	public List<IMInterface> getInterfacesByInterfaceNameAndAspectID(String name, int aspectID) {
		// Collects the interfaces of the aspect as getInterfacesByAspectID does and then keeps
		// those whose interface name equals the given name ignoring case; for example "Motor1"
		// matches an interface named "MOTOR1". Interfaces with a null name never match.
		InterfacesByAspectIDGetterVisitor visitor = new InterfacesByAspectIDGetterVisitor(aspectID);
		Set<String> editorIDs = aspectToEditorMap.get(aspectID);
		if(editorIDs != null) {
			for (String id : editorIDs) {
				InterfaceModelRoot rooty = editorToRootMap.get(id);
				if(rooty != null) {
					rooty.apply(visitor);
				}
			}		
		}
		List<IMInterface> matchingAspectID = visitor.getInterfacesMatchingAspectID();
		
		
		List<IMInterface> matchingBoth = new ArrayList<IMInterface>();
		
		for (Iterator iterator = matchingAspectID.iterator(); iterator
				.hasNext();) {
			IMInterface imInterface = (IMInterface) iterator.next();
						
			if(imInterface.getInterfaceName() != null && imInterface.getInterfaceName().equalsIgnoreCase(name)) {
				matchingBoth.add(imInterface);
			}
		}
		
		return matchingBoth;
	}	
	/**
	 * Returns the interfaces of the interface model root of the given editor id
	 * that have an editor id set, or an empty list if there is no such root.
	 * @param aspectID
	 * @param editorId
	 * @return List<IMInterface>
	 */
	@Override
	public List<IMInterface> getInterfacesByAspectIDandEditorID(int aspectID, String editorId) {
		// The aspect id plays no part here; the root is chosen by editor id alone, and its
		// interfaces are filtered on a non-null editor id. Each interface is cast to ICMInterface,
		// so the root must hold only ICM interfaces.
		if(editorToRootMap.isEmpty()) {
			return Collections.emptyList();
		}
		
		InterfaceModelRoot rooty = editorToRootMap.get(editorId);
		if(rooty == null) {
			return Collections.emptyList();
		}
		List<IMInterface> tempInterfacesinICM = rooty.getInterfaces();
		List<IMInterface> interfacesinICM = new ArrayList<IMInterface>();
		for(IMInterface iface : tempInterfacesinICM){
			if (((ICMInterface)iface).getEditorID() != null) {
				interfacesinICM.add(iface);
			}
		}
		return interfacesinICM;
	}
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesByNameAndPath(java.lang.String, java.lang.String)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByNameAndPath(String name,
			String path) {

		// The visitor collects matches across every registered root, so the result merges hits
		// from all editors.
		VariablesByNameAndPathGetterVisitor visitor = new VariablesByNameAndPathGetterVisitor(name, path);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		return visitor.getVariablesMatchingNameAndPath();
	}
		
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesByPath(java.lang.String)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByPath(String path) {
		// Same walk as the other lookups: one visitor instance is applied to every non-null root
		// and its accumulated matches are returned.
		VariablesByPathGetterVisitor visitor = new VariablesByPathGetterVisitor(path);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
			
		return visitor.getVariablesMatchingPath();		
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getInterfacesByName(java.lang.String)
	 */
	@Override
	public List<IMInterface> getInterfacesByName(String name) {		
		// Every root is visited with one visitor; what counts as a name match is decided by
		// InterfacesByNameGetterVisitor.
		InterfacesByNameGetterVisitor visitor = new InterfacesByNameGetterVisitor(name);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getInterfacesMatchingName();	
	}

	/**
	 * Looks up interfaces named "<interfaceName>.<variableName>", e.g. "Pump" and "Speed" give
	 * "Pump.Speed", unwraps each hit to its domain interface and returns the first one that is an
	 * IMVariable; null when none is.
	 */
	@Override
	public IMVariable findVariable(String interfaceName, String variableName) {
		for (IMInterface found : getInterfacesByName(interfaceName + "." + variableName)) {
			IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(found);
			if (domainInterface instanceof IMVariable) {
				return (IMVariable) domainInterface;
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getLowerCaseInterfacesNameMap()
	 */
	@Override
	public Map<String, Set<IMInterface>> getLowerCaseInterfacesNameMap() {
		// One visitor accumulates a single map across all roots, so names found in several roots
		// end up in one set per key.
		NameToInterfaceMapGetterVisitor visitor = new NameToInterfaceMapGetterVisitor();
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getMap();		
	}


		
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getInterfacesBySafetytype(com.dravera.pas.platform.interaspect.interfaceModel.Safetytype)
	 */
	@Override
	public List<IMInterface> getInterfacesBySafetytype(Safetytype safetyType) {
		// Gathers matching interfaces across all registered roots into the visitor and returns its
		// results.
		InterfacesBySafetyTypeGetterVisitor visitor = new InterfacesBySafetyTypeGetterVisitor(safetyType);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResults();	
	}



	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getInterfacesByDisplayName(java.lang.String)
	 */
	@Override
	public List<IMInterface> getInterfacesByDisplayName(String displayName) {
		// Walks all roots with a display-name visitor; the match rule lives in the visitor.
		InterfacesByDisplayNameGetterVisitor visitor = new InterfacesByDisplayNameGetterVisitor(displayName);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResults();	
	}

	

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesByDatatype(java.lang.Class)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByDatatype(Class datatype) {
		// The datatype is passed as a raw Class and matching is left to the visitor, applied to
		// each root in turn.
		VariablesByDatatypeGetterVisitor visitor = new VariablesByDatatypeGetterVisitor(datatype);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}		
		return visitor.getResults();	
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesByInput(boolean)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByInput(boolean input) {
		// Applies the input-flag visitor to every root; the same visitor keeps adding to its
		// result.
		VariablesByInputGetterVisitor visitor = new VariablesByInputGetterVisitor(input);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResults();	
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesByOutput(boolean)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByOutput(boolean output) {
		// Same as getVariablesByInput but filtered on the output flag by its visitor.
		VariablesByOutputGetterVisitor visitor = new VariablesByOutputGetterVisitor(output);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResults();	
	}


	/**
	 * Gets a fresh list of interfaces every time the method is invoked.
	 * @param input
	 * @return interfaceList
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByInputAndAspectID(boolean input, int aspectID) {
		// Both the input flag and the aspect id are tested by the visitor; unlike
		// getInterfacesByAspectID, every root is visited, not only the roots registered for the
		// aspect.
		VariablesByInputAndAspectIDGetterVisitor visitor = new VariablesByInputAndAspectIDGetterVisitor(input, aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		return visitor.getResults();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesByOutputAndAspectID(boolean, int)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByOutputAndAspectID(boolean output, int aspectID) {
		// Visits every root, not only those registered for the aspect; the visitor applies both
		// filters.
		VariablesByOutputAndAspectIDGetterVisitor visitor = new VariablesByOutputAndAspectIDGetterVisitor(output, aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		return visitor.getResults();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesInstancesByAspectID(int)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesInstancesByAspectID(int aspectID) {
		// Walks every root with the instances-by-aspect visitor and returns what it collected.
		VariablesInstancesByAspectIDGetterVisitor visitor = new VariablesInstancesByAspectIDGetterVisitor(aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}	
		return visitor.getVariablesMatchingAspectID();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesInstancesByInputAndAspectID(boolean, int)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesInstancesByInputAndAspectID(boolean input, int aspectID) {
		// Visits all roots; the visitor filters on the input flag and the aspect id.
		VariablesInstancesByInputAndAspectIDGetterVisitor visitor = new VariablesInstancesByInputAndAspectIDGetterVisitor(input, aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResults();
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getVariablesInstancesByOutputAndAspectID(boolean, int)
	 */
	@Override
	public List<IMAbstractVariable> getVariablesInstancesByOutputAndAspectID(boolean output, int aspectID) {
		// Visits all roots; the visitor filters on the output flag and the aspect id.
		VariablesInstancesByOutputAndAspectIDGetterVisitor visitor = new VariablesInstancesByOutputAndAspectIDGetterVisitor(output, aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResults();
	}
	

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getContainingInterface(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
	 */
	@Override
	public IMInterface getContainingInterface(IMInterface inter) {
		// Delegates to the interface itself, so the answer is whatever ICM interface currently
		// wraps it.
		return inter.getContainingICMInterface();
	}	
	
	/**
	 * Returns a List of Interfaces that results from the passed in visitor
	 * @param visitor
	 * @return List<IMInterface>
	 */
	@Override
	public List<IMInterface> getInterfacesForVisitor(AbstractInterfaceModelGetterVisitor visitor) {
		// The caller's visitor is applied to every root and its result returned, so the caller
		// decides what is collected.
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getResult();
	}
	
	/**
	 * Returns a List of Connections that results from the passed in visitor
	 * @param visitor
	 * @return List<IACConnection>
	 */
	@Override
	public List<IACConnection> getConnectionsForVisitor(AbstractConnectionsModelGetterVisitor visitor) {

		// Only the connection model root is visited, not the interface model roots.
		_connectionModel.apply(visitor);
		List<IACConnection> interfaces = visitor.getResult();
		return interfaces;
	}	
	
	/**
	 * Applies the executions-by-aspect visitor to every root.
	 */
	@Override
	public List<IMAbstractExecution> getExecutionsByAspectID(int aspectID) {
		ExecutionsByAspectIDGetterVisitor visitor = new ExecutionsByAspectIDGetterVisitor(aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		return visitor.getExecutionsMatchingAspectID();
	}

	/**
	 * Applies the variables-by-aspect visitor to every root.
	 */
	@Override
	public List<IMAbstractVariable> getVariablesByAspectID(int aspectID) {
		VariablesByAspectIDGetterVisitor visitor = new VariablesByAspectIDGetterVisitor(aspectID);
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		
		return visitor.getVariablesMatchingAspectID();
	}
	
	
	/**
	 * This method only retrieves the variables from the interface model
	 * @return
	 */
	@Override
	public List<IMAbstractVariable> getVariableInterfaces() {
		// Collects all variables from all roots via AllVariablesGetterVisitor.
		AllVariablesGetterVisitor visitor = new AllVariablesGetterVisitor();
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		return visitor.getAllVariables();
	}
	
	

	
	/**
	 * This method only retrieves the execution from the interface model
	 * @return
	 */
	@Override
	public List<IMAbstractExecution> getExecutionInterfaces() {		
		// Collects all executions from all roots via AllExecutionsGetterVisitor.
		AllExecutionsGetterVisitor visitor = new AllExecutionsGetterVisitor();
		for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
			InterfaceModelRoot rooty = roots.next();
			if (rooty != null) {
				rooty.apply(visitor);
			}
		}
		return visitor.getAllExecutions();
	}	
	
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#interfaceExistsInInterfaceModel(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
	 */
	@Override
	public boolean interfaceExistsInInterfaceModel(IMInterface imInterface) {
		// Resolves the wrapping ICM interface first, so a domain interface counts as present when
		// its wrapper is in some root. The check scans a freshly built list of all interfaces, so
		// it costs time in proportion to the size of the whole model.
		if (imInterface == null) {
			return false;
		}
		ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(imInterface);
		if (icmInterface == null) {
			return false;
		}
		return getAllInterfaces().contains(icmInterface);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#interfaceExistsInInterfaceModel(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface, java.lang.String)
	 */
	@Override
	public boolean interfaceExistsInInterfaceModel(IMInterface imInterface, String editorId) {
		// Checks the named editor's root first and falls back to a scan of all roots, so the
		// answer is true if the interface is in any root. A null editor id is replaced by the ICM
		// interface's own editor id.
		boolean exists = false;
		
		if (imInterface == null) {
			return false;
		}
		ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(imInterface);
		if (icmInterface == null) {
			return false;
		}
		
		if(editorId == null){
			editorId = icmInterface.getEditorID();
		}
		
    	InterfaceModelRoot interfaceModelRoot = editorToRootMap.get(editorId);
    	if (interfaceModelRoot != null) {
    		exists = interfaceModelRoot.getInterfaces().contains(icmInterface);
    	}
    	if(!exists) {
    		exists = getAllInterfaces().contains(icmInterface);
    	}
		return exists;
	}	

	/**
	 * Returns all the <code>IACConnection</code> instances from the <code>ConnectionModelRoot</code>.
	 * @return A list of all <code>IACConnection</code> instances.
	 */
	@Override
	public List<IACConnection> getAllConnections() {
		// Gives the connection list as the connection model returns it.
		return _connectionModel.getConnections();
	}
	
	/**
	 * Returns all the <code>IACAgreeConnection</code> instances from the <code>ConnectionModelRoot</code>.
	 * @return A list of all <code>IACAgreeConnection</code> instances.
	 */
	@Override
	public List<IACAgreeConnection> getAllAgreeConnections() {
		// Walks every connection and keeps only the agree connections, in model order.
		List<IACConnection> allconns = _connectionModel.getConnections();
		List<IACAgreeConnection> agreeConns = new ArrayList<IACAgreeConnection>();
		for (Iterator<IACConnection> iterator = allconns.iterator(); iterator.hasNext();) {
			IACConnection connection = iterator.next();
			if(connection instanceof IACAgreeConnection) {
				agreeConns.add((IACAgreeConnection) connection);
			}
		}
		
		return agreeConns;
	}
	
	/**
	 * Checks if the given connection already exists in the connection model.
	 * @param interface1
	 * @return Boolean
	 */
	@Override
	public boolean connectionExistsInModel(IACConnection interface1) {
		// The duplicate test is left to ConnectionModelUtility.connAlreadyExist on the current
		// connection model.
		return ConnectionModelUtility.connAlreadyExist(_connectionModel, interface1);
	}

	/**
	 * Checks if a connection already exists between the two given interfaces.
	 * @param interfaceOne
	 * @param interfaceTwo
	 * @return Boolean
	 */
	@Override
	public boolean connectionExistsInModel(IMInterface interfaceOne, IMInterface interfaceTwo) {
		// Both sides are resolved to ICM interfaces and only the first one's connected-interface
		// list is searched for the second, so the result depends on that list being kept up to
		// date on that side.
		Boolean doesConnectionExist = false;
		ICMInterface icmInterface1 = IAMServicesControllerHelper.getICMInterface(interfaceOne, this);
		ICMInterface icmInterface2 = IAMServicesControllerHelper.getICMInterface(interfaceTwo, this);
		EList<ICMInterface> conns = icmInterface1.getConnectedInterfaces();
		if (conns != null) {
			if (conns.contains(icmInterface2))
				doesConnectionExist = true;
		}
		return doesConnectionExist;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getConnectedInterfaces(com.dravera.pas.platform.interaspect.interfaceModel.IMInterface)
	 */
	@Override
	public List<IMInterface> getConnectedInterfaces(IMInterface interface1) {
		// Array elements are answered by ArrayHelper; everything else returns a new list copied
		// from the ICM interface's connected interfaces, or an empty list when no ICM interface is
		// found.
		if(ArrayHelper.isPartOfArray(interface1)) {
			return ArrayHelper.getConnectedInterfacesForArrayElement((IMAbstractVariable) interface1);
		}
		
		ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(interface1, this);

		if (icmInterface != null) {
			if (icmInterface.getConnectedInterfaces() != null) {
				return new ArrayList<>(icmInterface.getConnectedInterfaces());
			}
		} 
		return new ArrayList<IMInterface>();
	}

	@Override
	public List<IMInterface> getConnectedInterfacesByAspectID(IMInterface interface1, int aspectID) {
		// For each connected agree interface, its standard and safe sides are added when they have
		// the requested aspect, and the agree interface itself is then also checked. Example with
		// aspect 3: standard side aspect 3, safe side aspect 4, agree interface aspect 3 gives the
		// standard side and the agree interface. The list can hold duplicates.
		List<IMInterface> allConnectedInterfaces = getConnectedInterfaces(interface1);
		List<IMInterface> connectedInterfacesMatchingID = new ArrayList<IMInterface>();
		for (IMInterface element : allConnectedInterfaces) {
			if(element instanceof ICMAgreeInterface) {
				ICMAgreeInterface agreeInterface = (ICMAgreeInterface) element;
				if(agreeInterface.getStandard().getAspectID() == aspectID) {
					connectedInterfacesMatchingID.add((IMInterface) agreeInterface.getStandard());
				}
				if(agreeInterface.getSafe().getAspectID() == aspectID) {
					connectedInterfacesMatchingID.add((IMInterface) agreeInterface.getSafe());
				}
			}
			IMInterface interface2 = element;
			if(interface2.getAspectID() == aspectID){
				connectedInterfacesMatchingID.add(interface2);
			}
		}
		return connectedInterfacesMatchingID;
	}	

	@Override
	public List<IACConnection> getConnectionsByAspectID(IMInterface inter, int aspectIDInterface2) {
		// Keeps connections where one end has the given interface's aspect and the other end has
		// the requested aspect or aspect 11, in either order; then adds the agree connections of
		// the ICM interface in which it is the standard, safe or fail-safe output side.
		ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(inter, this);
		
		List<IACConnection> allConns = getConnections(inter);
		
		List<IACConnection> connsWithAspectId = new ArrayList<IACConnection>();
		
		for (Iterator iterator = allConns.iterator(); iterator.hasNext();) {
			IACConnection connection = (IACConnection) iterator.next();
			IMInterface one = connection.getIMInterfaceOne();
			IMInterface two = connection.getIMInterfaceTwo();
			if((one.getAspectID() == icmInterface.getAspectID() && (two.getAspectID() == aspectIDInterface2 || two.getAspectID() == 11))
					|| (two.getAspectID() == icmInterface.getAspectID() && (one.getAspectID() == aspectIDInterface2 || one.getAspectID() == 11))) {
				connsWithAspectId.add(connection);
			}
		}
		if(icmInterface != null) {
			for (Iterator iterator = icmInterface.getAgreeConnections().iterator(); iterator.hasNext();) {
				IACAgreeConnection connection = (IACAgreeConnection) iterator.next();
				if(connection.getStandard().getId().equals(icmInterface.getId()) || connection.getSafe().getId().equals(icmInterface.getId()) || connection.getFsOutputSide().getId().equals(icmInterface.getId())) {
					connsWithAspectId.add(connection);
				}
			}
			return connsWithAspectId;
		}
		return connsWithAspectId;

	}

	@Override
	public List<IACConnection> getConnections(IMInterface interface1) {
		// Merges the ICM interface's plain and agree connections into one EObject list and keeps
		// only the IACConnection instances. An empty list comes back when the interface has no ICM
		// wrapper or its connection list is null.
		ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(interface1, this);
		EList<EObject> conns = new BasicEList<EObject>();
		if (icmInterface != null) {
			if (icmInterface.getConnections() != null) {				
				conns.addAll(icmInterface.getConnections());
				conns.addAll(icmInterface.getAgreeConnections());
				List<IACConnection> iacConnections = new ArrayList<IACConnection>();
				for (EObject iacConnection : conns) {
					if(iacConnection instanceof IACConnection) {
						iacConnections.add((IACConnection) iacConnection);
					}
				}
				return iacConnections;
			}
		} 

		return new ArrayList<IACConnection>();
	}

	@Override
	public void getConnectionsByConnectionType(IACExecToExecConnection execExecConn) {
	}

	@Override
	public void getConnectionsByConnectionType(IACExecToVarConnection execVarConn) {
	}

	@Override
	public void getConnectionsByConnectionType(IACVarToVarConnection varVarConn) {
	}
	/**
	 * Returns the connections whose two interfaces have the two given aspect IDs, in either order.
	 */
	@Override
	public List<IACConnection> getConnectionsByAspectID(int aspectIDInterface1, int aspectIDInterface2) {
		// Endpoints are read by connection type; connections of other types, such as agree
		// connections, keep null ends and are skipped. The aspect test ignores direction, so
		// asking for (2, 3) also returns a connection from an aspect 3 interface to an aspect 2
		// one, and the contains check keeps each connection once.
		List<IACConnection> retConns = new ArrayList<IACConnection>();
		for (Iterator iterator = getAllConnections().iterator(); iterator.hasNext();) {
			IACConnection conn_p = (IACConnection) iterator.next();
			IMInterface im1 = null;
			IMInterface im2 = null;
			if( conn_p instanceof IACVarToVarConnection) {
				im1 = ((IACVarToVarConnection) conn_p).getLeft();
				im2 = ((IACVarToVarConnection) conn_p).getRight();
			}else if( conn_p instanceof IACExecToVarConnection) {
				im1 = ((IACExecToVarConnection) conn_p).getExec();
				im2 = ((IACExecToVarConnection) conn_p).getVar();
			}else if( conn_p instanceof IACExecToExecConnection) {
				im1 = ((IACExecToExecConnection) conn_p).getLeft();
				im2 = ((IACExecToExecConnection) conn_p).getRight();
			}
			if(im1 != null && im2 != null){
				if((im1.getAspectID() == aspectIDInterface1 && im2.getAspectID() == aspectIDInterface2) || (im1.getAspectID() == aspectIDInterface2 && im2.getAspectID() == aspectIDInterface1)){
					if(!retConns.contains(conn_p)) {
						retConns.add(conn_p);
					}
				}
			}
			
		}
		return retConns;
	}
	
	@Override
	public IACConnection getConnectionByID(String id) {
		// Searches the connection model for a connection with this id by visitor; the result is
		// whatever the visitor found.
		ConnectionsByIdVisitor visitor = new ConnectionsByIdVisitor(id);
		_connectionModel.apply(visitor);
		return visitor.getConnection();		
	}
	
	/**
	 * Displays the confirmation dialog for deleting objects
	 * @param connectionsBeingDeleted - list of connections deleted
	 */
	@Override
	public int confirmDelete(List<IACConnection> connectionsBeingDeleted) {
		// Filters the list first; when nothing is left, YES_CONTINUE is returned without any
		// dialog. Otherwise dialog configuration 1 is shown with the project name in the message
		// and its result returned.
		int retCode = YES_CONTINUE;

		connectionsBeingDeleted = IAMServicesControllerHelper.filterConnections(connectionsBeingDeleted);
		if (connectionsBeingDeleted!=null && connectionsBeingDeleted.size() > 0) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			retCode = confirmConnectionSingle(null, connectionsBeingDeleted, NLS.bind(Messages.MSG_DoYouWantToSaveTheChanges, pasProject.getName()), 1, null);
		}
		
		return retCode;
	}

	/**
	 * Confirms if connections should be saved before closing
	 * @param connectionsBeingDeleted
	 * @param dependents
	 * @param editor (the editor part to close)
	 * @param dialogConfiguration
	 * @return int
	 */
	@Override
	public int confirmClose(List<IACConnection> connectionsBeingDeleted, List<String> dependents, IEditorPart editor, int dialogConfiguration) {
		// Only a non-empty list is filtered, and the dialog is shown in every case with the
		// editor's title and the given configuration and dependents.
		int retCode = YES_CONTINUE;

		if (connectionsBeingDeleted != null && !connectionsBeingDeleted.isEmpty()) {
			connectionsBeingDeleted = IAMServicesControllerHelper.filterConnections(connectionsBeingDeleted);
		}

			retCode = confirmConnectionSingle(editor, connectionsBeingDeleted, NLS.bind(Messages.MSG_DoYouWantToSaveTheChanges, editor.getTitle()), dialogConfiguration, dependents, null);

		return retCode;

	}


	/**
	 * Confirms if connections should be saved and removes them when confirmed
	 * @param connectionsBeingDeleted 
	 * @param dependents
	 * @return int
	 */
	@Override
	public int confirmSave(List<IACConnection> connectionsBeingDeleted, List<String> dependents) {
		// A copy of the unfiltered list is kept before filtering: the dialog shows the filtered
		// connections, but the delete below removes the full list. When there are neither
		// connections nor dependents no dialog opens and retCode stays YES_CONTINUE, so the
		// removal still runs.
		int retCode = YES_CONTINUE;

		List<IACConnection> fullConnectionsBeingDeleted = new ArrayList<IACConnection>();

		if (connectionsBeingDeleted != null && !connectionsBeingDeleted.isEmpty()) {
			fullConnectionsBeingDeleted.addAll(connectionsBeingDeleted);
			connectionsBeingDeleted = IAMServicesControllerHelper.filterConnections(connectionsBeingDeleted);
		}
		
		if ((connectionsBeingDeleted != null && connectionsBeingDeleted.size() > 0) || (dependents != null && !dependents.isEmpty())) {

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			retCode = confirmConnectionSingle(null, connectionsBeingDeleted, NLS.bind(Messages.MSG_DoYouWantToSaveTheChanges, pasProject.getName()), 1, dependents, null);
		}

		if (retCode == YES_CONTINUE) {
			final List<IACConnection> finalConnectionsBeingDeleted = fullConnectionsBeingDeleted;
			// Removal runs inside an operation on the controller's domain;
			// removeConnectionsWithExecute also saves the touched resources when shouldSave
			// allows.
			IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Delete Connections") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					removeConnectionsWithExecute(finalConnectionsBeingDeleted);
					return Status.OK_STATUS;
				}
			};
			
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
		}
		
		return retCode;
	}

	/**
	 * Shows the confirmation dialog and, for several configurations, removes the connections when
	 * the user says yes. The unfiltered list is copied before filtering because the dialog shows
	 * the filtered list while the removal job gets the full one. Without a running workbench no
	 * dialog opens and the result is 0, i.e. YES_CONTINUE.
	 */
	public int confirmConnectionSingle(IEditorPart part, List<IACConnection> connectionsBeingDeleted, String message, int dialogForDisplay, List<String> depList, Display display) {
		List<IACConnection> fullConnectionsBeingDeleted = new ArrayList<IACConnection>();
		if(connectionsBeingDeleted != null) {
			for (Object element : connectionsBeingDeleted) {
				fullConnectionsBeingDeleted.add((IACConnection) element);
			}
			connectionsBeingDeleted = IAMServicesControllerHelper.filterConnections(connectionsBeingDeleted);
		}

		IAMServicesDialog dialog = null;
		int retCode = -1;		
		// Button labels come from the configuration, and the default button is the last one; with
		// three labels the default index is 2.
		String[] strs = DialogConfiguration.getButtonStrings(dialogForDisplay);
		if(PlatformUI.isWorkbenchRunning()) {	
			Shell shell = null;
			// With a display given, the dialog is built and opened on that display's thread
			// through syncExec; otherwise it opens on the active workbench window's shell in the
			// calling thread.
			if(display!=null){
				DisplayIAMServicesDialogRefreshRunnable displayIAMServicesDialogRefreshRunnable = new DisplayIAMServicesDialogRefreshRunnable(
						display, 
						DialogConfiguration.getDialogTitle(dialogForDisplay), 
						Dialog.getImage("dialog_question_image"),
						0, 
						strs, 
						strs.length -1, 
						true, 
						message, 
						DialogConfiguration.getDialogNote(dialogForDisplay),
						0,
						depList,
						connectionsBeingDeleted
						);
				// syncExec waits until the runnable has finished, so the runnable's dialog field
				// is set when its result is read on the next line.
				display.syncExec(displayIAMServicesDialogRefreshRunnable);
				retCode = displayIAMServicesDialogRefreshRunnable.getIAMServicesDialog().getResult();
			} else {
				shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				dialog = new IAMServicesDialog(
						shell, 
						DialogConfiguration.getDialogTitle(dialogForDisplay), 
						Dialog.getImage("dialog_question_image"),
						0,
						strs, 
						strs.length -1, 
						true, 
						message,
						DialogConfiguration.getDialogNote(dialogForDisplay),
						0,
						depList);
				dialog.setConnectionsList(connectionsBeingDeleted);
				dialog.open();
				retCode = dialog.getResult();
			}
		}else{
			// Headless runs take the yes path, so configurations that remove connections still
			// remove them... only if the later workbench check allows it.
			retCode = 0;
		}

		
		// For configurations 1, 4 and 5 a yes answer marks the part as saved for getSavedParts;
		// the part can be null, which HashMap accepts as a key.
		if((dialogForDisplay == 1 || dialogForDisplay == 4 || dialogForDisplay == 5) && retCode == YES_CONTINUE){
			savedEditors.put(part, true);
		}

		if(dialogForDisplay == 0 || dialogForDisplay == 1 || dialogForDisplay == 3
				|| dialogForDisplay == 6
				|| dialogForDisplay == 4
				|| dialogForDisplay == 5
				|| dialogForDisplay == 7) {
			// Removal happens only on YES_CONTINUE and only for the listed configurations; other
			// configurations just return the answer.
			if(retCode == YES_CONTINUE){
	
				RemoveConnectionJob pdj = new RemoveConnectionJob(fullConnectionsBeingDeleted, dialogForDisplay);
				
				if(PlatformUI.isWorkbenchRunning()) {
					Shell shell = Display.getDefault().getActiveShell();
					try {
						// The removal job runs only when no display was passed in; with a
						// caller-supplied display the connections are not removed here.
						// ProgressMonitorDialog.run(false, false, ...) runs the job in the UI
						// thread and offers no cancel.
						if(display==null){
							display = PlatformUI.getWorkbench().getDisplay();
							// the progress monitor is run synchronously
							ProgressMonitorDialog dlg = new ProgressMonitorDialog(shell);
							dlg.run(false, false, pdj);
						}
					} catch (Exception e) { 
						ExceptionLogger.logException(e);
					}
				} 
			}
		}
		return retCode;
	}
	
	/**
	 * Carries the dialog arguments to the display thread: run builds and opens the dialog there,
	 * and the caller reads the dialog through getIAMServicesDialog once syncExec has returned.
	 */
	private class DisplayIAMServicesDialogRefreshRunnable implements Runnable {
		private IAMServicesDialog dialog = null;
		private Display display = null;
		private String title = null;
		private Image image = null;
		private int dialogImageType = 0;
		private String[] dialogButtonLabels = null;
		private int defaultIndex = 0;
		private boolean toggleState = false;
		private String message = null;
		private String note = null;
		private int dialogType = 0;
		private List<String> dependents = null;
		private List<IACConnection> listOfConnections = null;
		
		public DisplayIAMServicesDialogRefreshRunnable(Display display, String title, Image image, int dialogImageType, String[] dialogButtonLabels, 
				int defaultIndex, boolean toggleState, String message, String note, int dialogType, List<String> dependents, List<IACConnection> listOfConnections){
			this.display = display;
			this.title = title;
			this.image = image;
			this.dialogImageType = 0;
			this.dialogButtonLabels = dialogButtonLabels;
			this.defaultIndex = defaultIndex;
			this.toggleState = toggleState;
			this.message = message;
			this.note = note;
			this.dialogType = dialogType;
			this.dependents = dependents;
			this.listOfConnections = listOfConnections;
		}
		public IAMServicesDialog getIAMServicesDialog() {
			return dialog;
		}
		
		@Override
		public void run() {
			// The parent shell is whatever shell is active on the given display when the runnable
			// runs.
			Shell shell = display.getActiveShell();
			dialog = new IAMServicesDialog(
					shell, 
					title, 
					image, 
					dialogImageType, 
					dialogButtonLabels, 
					defaultIndex, 
					toggleState, 
					message, 
					note, 
					dialogType, 
					dependents);
			dialog.setConnectionsList(listOfConnections);
			dialog.open();
		}
		
	}

	@Override
	public int confirmConnectionSingle(IEditorPart part, List<IACConnection> connectionsBeingDeleted, String message, int dialogForDisplay, Display display) {
		// Same as the six-argument form with no dependents list.
		return confirmConnectionSingle(part, connectionsBeingDeleted, message, dialogForDisplay, null, display);
	}
	
	@Override	
	public int confirmConnectionsMulti(Map<IEditorPart, List<IACConnection>> connectionsBeingDeleted, int dialogForDisplay) {
		// Collects every editor's unfiltered connections into one list and then replaces each map
		// value with its filtered list, so the caller's map is changed. Calling put for a key that
		// already exists while iterating the key set is not a structural change to a HashMap, so
		// the iteration goes on safely.
		int retCode = -1;
		List<IACConnection> fullConnectionsBeingDeleted = new ArrayList<IACConnection>();
		for (Iterator iterator = connectionsBeingDeleted.keySet().iterator(); iterator.hasNext();) {
			IEditorPart key = (IEditorPart) iterator.next();
			List<IACConnection> name = connectionsBeingDeleted.get(key);
			if(name != null) {
				for (Object myElement : name) {
					fullConnectionsBeingDeleted.add((IACConnection) myElement);
				}
			}
			name = IAMServicesControllerHelper.filterConnections(name);
			connectionsBeingDeleted.put(key, name);
		}
		
		String[] strs = DialogConfiguration.getButtonStrings(dialogForDisplay);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		// One dialog covers all editors; it gets the project name in its message and the
		// per-editor filtered map through setEditors.
		IAMServicesDialog dialog = new IAMServicesDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
				DialogConfiguration.getDialogTitle(dialogForDisplay), 
				Dialog.getImage("dialog_question_image"),
				0,
				strs, strs.length -1, 
				true, 
				DialogConfiguration.getDialogMessage(dialogForDisplay, null, pasProject.getName()), 
				DialogConfiguration.getDialogNote(dialogForDisplay), 
				NO, 
				null);		
		dialog.setEditors(connectionsBeingDeleted);
		dialog.open();
		// The saved-editor map is replaced by the dialog's own map, so getSavedParts afterwards
		// reports the dialog's choices and nothing recorded earlier.
		savedEditors = dialog.getSavedEditors();
		retCode = dialog.getResult();

		// On yes every unfiltered connection from every editor is removed in a single operation.
		if(retCode == YES_CONTINUE){
			
			IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Delete Connections") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					removeConnectionsWithExecute(fullConnectionsBeingDeleted);
					return Status.OK_STATUS;
				}
			};
			
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
		}

		return retCode;
	}
	
	@Override
	public List<IEditorPart> getSavedParts() {
		// Returns the parts whose flag is true; a null map gives an empty list.
		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		if(savedEditors != null) {
			for (Iterator iterator = savedEditors.keySet().iterator(); iterator.hasNext();) {
				IEditorPart part = (IEditorPart) iterator.next();
				boolean saved = savedEditors.get(part).booleanValue();
				if(saved) {
					parts.add(part);
				}
			}
			return parts;
		}
		return parts;
	}
	
	@Override
	public void resetSavedParts() {
		// Swaps in a new empty map, so parts marked saved earlier are no longer reported.
		savedEditors = new HashMap<IEditorPart, Boolean>();
	}
	
	@Override
	public void notifyEditorNotSaved(String editorID) {
		// Undoes the editor's recorded operations newest first, since pop takes from the head
		// where push put them; e.g. after adding an interface and then a connection, the
		// connection is undone first. An undo failure is logged and the rest still run, then the
		// stack is dropped.
		LinkedList stack = null;
		if (commandStackMap.containsKey(editorID)) {
			stack = commandStackMap.get(editorID);
			while (stack.size() > 0) {
				AbstractEMFOperation op = (AbstractEMFOperation) stack.pop();
				try {
					op.undo(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}
			stack = null;
			commandStackMap.remove(editorID);
		}
	}
	
	@Override
	public void notifyEditorSaved(String editorID) {
		// Drops the editor's stack without undoing, so the changes made through that editor can no
		// longer be rolled back by notifyEditorNotSaved.
		LinkedList stack = null;
		if (commandStackMap.containsKey(editorID)) {
			stack = commandStackMap.get(editorID);
			commandStackMap.remove(editorID);
		}
	}
	
	@Override
	public LinkedList<AbstractEMFOperation> getCommandStackForEditor(String editorId) {
		// Unlike getStackForEditor this never creates a stack; an unknown or null editor id gives
		// null.
		LinkedList stack = null;
		if (editorId != null) {
			if (commandStackMap.containsKey(editorId)) {
				stack = commandStackMap.get(editorId);
			}
		}
		return stack;
	}

	/**
	 * Removes the interface and connection ID mappings of the given editor.
	 * @param editorID (the editor part where the interfaces originated)
	 */
	private void clearOutObjectsToEditorMap(String editorID) {
		// Drops both directions of the editor's interface and connection id mappings.
		// containsValue scans every entry, so the cost grows with the number of mapped ids.
		if(interfaceToEditorMap.containsValue(editorID)) { 
			List<String> interfaceIDs = editorIDToInterfaceIDMap.get(editorID);
			if(interfaceIDs != null && !interfaceIDs.isEmpty()) {
				for (Object element : interfaceIDs) {
					String interfaceID = (String) element;
					interfaceToEditorMap.remove(interfaceID);
				}					
			}
			editorIDToInterfaceIDMap.remove(editorID);
		} 
		if(connectionToEditorMap.containsValue(editorID)){ 
			List<String> connectionIDs = editorIDToConnectionIDMap.get(editorID);
			if(connectionIDs != null && !connectionIDs.isEmpty()) {
				for (Object element : connectionIDs) {
					String interfaceID = (String) element;
					connectionToEditorMap.remove(interfaceID);
				}
			}
			editorIDToConnectionIDMap.remove(editorID);
		}
	}


	/**
	 * The registered <code>IAMListener</code> instances.
	 */
	Set<IAMListener> modelListeners = new LinkedHashSet<IAMListener>();


	/**
	 * {@inheritDoc}
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#addIAMListener(com.dravera.pas.platform.interaspect.services.IAMListener)
	 */
	@Override
	public boolean addIAMListener(IAMListener listener) {
		// The set is a LinkedHashSet, so a listener added twice is kept once (add returns false)
		// and listeners are called in registration order.
		return modelListeners.add(listener);
	}
	/**
	 * {@inheritDoc}
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#removeIAMListener(com.dravera.pas.platform.interaspect.services.IAMListener)
	 */
	@Override
	public boolean removeIAMListener(IAMListener listener) {
		// Returns false when the listener was not registered.
		return modelListeners.remove(listener);
	}
	/**
	 * {@inheritDoc}
	 * @see com.dravera.pas.platform.interaspect.services.IAMServicesController#getIAMListeners()
	 */
	@Override
	public Set<IAMListener> getIAMListeners() {
		// Hands out the registered set itself, so changes through it alter the registration. The
		// notify loops iterate over toArray snapshots, so a listener may add or remove listeners
		// during a callback.
		return modelListeners;
	}	

	/**
	 * Sorts each notification by event type: ADD and ADD_MANY go to the add group unless their
	 * notifier is an IMVariableType, which is treated as a change; REMOVE and REMOVE_MANY go to
	 * the remove group; SET is a change; all other event types are dropped. A null or empty list
	 * leads to no listener calls.
	 */
	public void handleNotifications(List<Notification> notifications) {
		List<Notification> addNotifications = new ArrayList<Notification>();
		List<Notification> removeNotifications = new ArrayList<Notification>();
		List<Notification> changeNotifications = new ArrayList<Notification>();		

		if(notifications != null && notifications.size() > 0) {
			for (Object element : notifications) {
				Notification notification = (Notification) element;
	
				switch(notification.getEventType()) {
					case Notification.ADD:
					case Notification.ADD_MANY:{
						if(notification.getNotifier() instanceof IMVariableType) {
							changeNotifications.add(notification);
						}else{
							addNotifications.add(notification);
						}
						break;
					}
					
					case Notification.REMOVE:
					case Notification.REMOVE_MANY:{
						removeNotifications.add(notification);
						break;
					}

					case Notification.SET: {
						changeNotifications.add(notification);
						break;
					}
				}
			}
		}
		List<IACConnection> addedConnections = new ArrayList<IACConnection>();
		List<IACConnection> removedConnections = new ArrayList<IACConnection>();
		
		
		// Removals are handled before additions and changes, so within one batch listeners hear
		// about removed objects first.
		if(!removeNotifications.isEmpty()) {
			removedConnections = handleRemovedObjects(removeNotifications);
		}
		if(!addNotifications.isEmpty()) {
			addedConnections =  handleAddedObjects(addNotifications);
		}
		if(!changeNotifications.isEmpty()) {
			handleSet(changeNotifications);
		}

		//need to filter out the connections
		addedConnections = IAMServicesControllerHelper.filterConnections(addedConnections);
		
			addedConnections.addAll(IAMServicesControllerHelper.filterConnections(removedConnections));
		
	}

	/**
	 * For each notification on a tracked interface attribute, a ChangeInterfaceAttributeCommand is
	 * executed and pushed on the editor's stack when the interface id is mapped to an editor, so
	 * notifyEditorNotSaved can undo it. Every tracked change becomes one transfer object, and all
	 * of them go to the listeners in a single event.
	 */
	private void handleSet(List<Notification> notifications) {
		List<InterfaceAttributeChangedTransferObject> attrChangeObjects = new ArrayList<InterfaceAttributeChangedTransferObject>();
		InterfaceAttributeChangedTransferObject attrChangeObject = null;

		for (Object element : notifications) {
			Notification notification = (Notification) element;
			if(isIMInterfaceSetterNotification(notification)){			
				IMInterface inter = (IMInterface) notification.getNotifier();
				// Only interfaces registered through the deprecated single addInterfaceWithExecute
				// have an entry in this map; others skip the command and the stack but are still
				// reported below.
				String editorID = interfaceToEditorMap.get(((PBaseObject) inter).getId());
				
				if (editorID != null) {
					LinkedList stack = getStackForEditor (editorID);
					ChangeInterfaceAttributeCommand cmd = new ChangeInterfaceAttributeCommand(_domain, notification, this);
					try {
						cmd.execute(null, null);
					} catch (ExecutionException e) {
						ExceptionLogger.logException(e);
					}
					if(stack != null) {
						stack.push(cmd);
					}
				}

				// fall back to the abstract variable feature id
				int featureID = notification.getFeatureID(IMInterface.class);
				if(featureID == -1) {
					featureID = notification.getFeatureID(IMAbstractVariable.class);
				}
	    		attrChangeObject = new InterfaceAttributeChangedTransferObject(inter, featureID , notification.getOldValue(), notification.getNewValue(), notification);
				attrChangeObjects.add(attrChangeObject);
			}
		}
		// Listeners are called even when no notification qualified, and then receive an empty
		// list.
		sendAttributeChangedEvent(attrChangeObjects);
	}

	/**
	 * Handles the Add of the Objects coming from the Domain
	 * Checks to see if interfaces or connections were added
	 * Need to look at the IACModel for the confirmation of Connections and IMInterface for the confirmation of interfaces.
	 * @param notifications
	 */
	private List<IACConnection> handleAddedObjects(List<Notification> notifications) {
		// Splits the notifications by notifier: those from the connection model root report
		// connections, those from an interface model root report interfaces, and any other
		// notifier is ignored. Each group's added values are sent to every listener, and only the
		// added connections are returned.
		List<Notification> connectionNotifications = new ArrayList<Notification>();
		List<Notification> interfaceNotifications = new ArrayList<Notification>();
		List<IACConnection> connsAdded = new ArrayList<IACConnection>();
		for (Iterator iterator = notifications.iterator(); iterator.hasNext();) {
			Notification notification = (Notification) iterator.next();
			if(notification.getNotifier() instanceof ConnectionModelRoot) {
				connectionNotifications.add(notification);
			}else if(notification.getNotifier() instanceof InterfaceModelRoot) {
				interfaceNotifications.add(notification);
			}
		}

		if(!connectionNotifications.isEmpty()) {
			addNotifications(connsAdded, connectionNotifications);
			for (Object element : modelListeners.toArray()) {
				IAMListener list = (IAMListener) element;
				sendConnectionAddedEvent(connsAdded, list);
			}
		}
		
		if(!interfaceNotifications.isEmpty()) {
			List<IMInterface> interfacesAdded = new ArrayList<IMInterface>();
			addNotifications(interfacesAdded, interfaceNotifications);
			for (Object element : modelListeners.toArray()) {
				IAMListener list = (IAMListener) element;
				sendInterfaceAddedEvent(interfacesAdded, list);
			}
		}
		
		return connsAdded;
	}


	/**
	 * Adds a single value for ADD and REMOVE and every element for ADD_MANY and REMOVE_MANY,
	 * taking the new value for adds and the old value for removes; e.g. an ADD_MANY carrying [c1,
	 * c2] appends c1 and c2. The list is raw, so nothing checks the element type.
	 */
	private void addNotifications(List passedList, List<Notification> notifications) {
		for (Iterator iterator = notifications.iterator(); iterator.hasNext();) {			
			Notification n = (Notification) iterator.next();
			List list = null;

			switch(n.getEventType()){
				case Notification.ADD:{
					passedList.add(n.getNewValue());
					break;
				}
				
				case Notification.ADD_MANY:{
					list = (List) n.getNewValue();	
					passedList.addAll(list);
					break;
				}
				
				case Notification.REMOVE:{
				    passedList.add(n.getOldValue());
					break;
				}

				case Notification.REMOVE_MANY:{
					list = (List) n.getOldValue();
					passedList.addAll(list);
					break;
				}
			}
		}			
	}

	/**
	 * Handles the REMOVED of the Objects coming from the Domain
	 * Checks to see if interfaces or connections were Removed
	 * Need to look at the IACModel for the confirmation of Connections and IMInterface for the confirmation of interfaces.
	 * @param notifications
	 */
	private List<IACConnection> handleRemovedObjects(List<Notification> notifications) {
		// Mirrors handleAddedObjects but reads old values and calls the removal callbacks; it
		// returns only the removed connections.
		List<Notification> connectionNotifications = new ArrayList<Notification>();
		List<Notification> interfaceNotifications = new ArrayList<Notification>();
		List<IACConnection> connsRemoved = new ArrayList<IACConnection>();
		for (Iterator iterator = notifications.iterator(); iterator.hasNext();) {
			Notification notification = (Notification) iterator.next();
			if(notification.getNotifier() instanceof ConnectionModelRoot) {
				connectionNotifications.add(notification);
			}else if(notification.getNotifier() instanceof InterfaceModelRoot) {
				interfaceNotifications.add(notification);
			}
		}

		if(!connectionNotifications.isEmpty()) {
			addNotifications(connsRemoved, connectionNotifications);
			for (Object element : modelListeners.toArray()) {
				IAMListener list = (IAMListener) element;
				sendConnectionRemovedEvent(connsRemoved, list);
			}
		}
		
		if(!interfaceNotifications.isEmpty()) {
			List<IMInterface> interfacesRemoved = new ArrayList<IMInterface>();
			addNotifications(interfacesRemoved, interfaceNotifications);
			for (Object element : modelListeners.toArray()) {
				IAMListener list = (IAMListener) element;
				sendInterfaceRemovedEvent(interfacesRemoved, list);
			}
		}
		
		return connsRemoved;
	}

	/**
	 * The notifier this controller is attached to.
	 */
	protected Notifier target = null;	

	/**
	 * Returns the target.
	 * @return Notifier
	 */
	public Notifier getTarget() {
		return target;
	}
	/**
	 * Sets the target to newTarget.
	 * @param newTarget The target to set
	 */
	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	/**
	 * Helper method - returns a string representation for the aspectID
	 * @param aspectID
	 * @return String
	 */
	public static String getStringForAspectID(int aspectID) {
		// Maps a fixed set of aspect ids to labels and returns null for any other id, e.g. 6 or
		// 11.
		String str = null;
		switch (aspectID) {
		case 1:
			str = "DIAG";
			break;
		case 13:
			str = "ETHERNETIP";
			break;	
		case 5:
			str = "MULTI";
			break;
		case 9:
			str = "MODBUS";
			break;
		case 2:
			str = "NETWORK";
			break;
		case 3:
			str = "DEVICE";
			break;
		case 4:
			str = "1131";
			break;		
		case 12:
			str = "PROFIBUS";
			break;
		default:
			break;
		}
		return str;
	}

	/**
	 * Searches the interface model using a search object
	 */
	@Override
	public List<IMInterface> searchInterfaceModel(ICMSearchObject search) {
		
		// Runs one query per criterion key: the first key seeds the result, and then a search
		// condition of 201 adds each further key's hits while any other condition keeps only the
		// common ones. E.g. key 100 with name "A" and key 101 with aspect 3 under a non-201
		// condition gives the interfaces named "A" in aspect 3. An unknown key yields no hits,
		// which empties the result under intersection.
		Set<IMInterface> resultsSet = new LinkedHashSet<IMInterface>();
		
		boolean firstIteration = true;
		
		Set<Integer> keys = search.getSearchCriteria().keySet();
		
		for (Integer key : keys) {
			Set<IMInterface> keyResults = new LinkedHashSet<IMInterface>();
			
			switch (key) {
			case 100: {
				String name = (String) search.getSearchCriteria().get(new Integer(100));
				keyResults.addAll(getInterfacesByName(name));
				break;
			}
			case 101: {
				// The Integer and Boolean casts unbox the criterion values, so a null value for
				// keys 101, 103 or 104 throws a NullPointerException.
				int aspectID = (Integer) search.getSearchCriteria().get(new Integer(101));
				keyResults.addAll(getInterfacesByAspectID(aspectID));
				break;
			}
			case 102: {
				Safetytype safety = (Safetytype) search.getSearchCriteria().get(new Integer(102));
				keyResults.addAll(getInterfacesBySafetytype(safety));
				break;
			}
			case 103: {
				boolean input = (Boolean) search.getSearchCriteria().get(new Integer(103));
				keyResults.addAll(getVariablesByInput(input));
				break;
			}
			case 104: {
				boolean output = (Boolean) search.getSearchCriteria().get(new Integer(104));
				keyResults.addAll(getVariablesByOutput(output));
				break;
			}
			case 105: {
				String path = (String) search.getSearchCriteria().get(new Integer(105));
				keyResults.addAll(getVariablesByPath(path));
				break;
			}
			case 106: {
				Class datattype = (Class) search.getSearchCriteria().get(new Integer(106));
				keyResults.addAll(getVariablesByDatatype(datattype));
				break;
			}
			case 107: {
				String displayName = (String) search.getSearchCriteria().get(new Integer(107));
				keyResults.addAll(getInterfacesByDisplayName(displayName));
				break;
			}
			default:
				break;
			}
			
			// The LinkedHashSet drops duplicates and keeps first-seen order in the returned list.
			if(firstIteration || search.getSearchCondition() == 201) {
				resultsSet.addAll(keyResults);
			}else{
				resultsSet.retainAll(keyResults);
			}
			firstIteration = false;
		}
		
		return new ArrayList<IMInterface>(resultsSet);
	}	

	/**
	 * Wraps the given interfaces in ICM interfaces where needed and adds them
	 * to the interface model root of the given editor.
	 * @param ifaces
	 * @param editorID
	 */
	private void addInterfacesWithExecuteInternal(List<IMInterface> ifaces, String editorID) {
		
		// Extensions are processed first. Each non-ICM interface is replaced by its existing ICM
		// wrapper or by a new one for this editor; anything still not an ICM interface is added
		// without the checks. ICM interfaces must be PBaseObjects, a null name is allowed only for
		// variable extensions, and named ones need a safety type and, for variables, a datatype.
		IAMServicesControllerHelper.handleExtensionsAdded(ifaces);
		List<IMInterface> interfacesToBeAdded = new ArrayList<IMInterface>();
		
		for (IMInterface iface : ifaces) {
			if (!(iface instanceof ICMInterface)) {
				if(iface.getContainingICMInterface() == null){
					iface = IAMServicesControllerHelper.createICMInterface(iface, editorID);
				}else if(iface.getContainingICMInterface() != null){
					iface = iface.getContainingICMInterface();
				}
			}
			if (!(iface instanceof ICMInterface)) {
				interfacesToBeAdded.add(iface);
				continue;
			}
			Assert.isTrue(iface instanceof PBaseObject);
			if (iface.getInterfaceName() == null) {
				Assert.isTrue(((ICMInterface)iface).getContainedDomainObject() instanceof IMAbstractVariableExtension);
			} else {
				Assert.isNotNull(iface.getAspectID());
				Assert.isNotNull(iface.getSafetytype());
				if (((ICMInterface)iface).getContainedDomainObject() instanceof IMAbstractVariable) {
					IMAbstractVariable var = (IMAbstractVariable) iface;
					Assert.isNotNull(var.getDatatype());
				}
			}
			interfacesToBeAdded.add(iface);
		}
		

		// All accepted interfaces go into the editor's root in one AddManyInterfaceCommand. The
		// error is also logged when the list is empty, not only when the domain is null.
		if (_domain != null && interfacesToBeAdded.size() > 0) {	
			InterfaceModelRoot model = editorToRootMap.get(editorID);
			AddManyInterfaceCommand atmc = new AddManyInterfaceCommand(_domain, "AddInterface", model, interfacesToBeAdded);
			
			try {
				atmc.execute(new NullProgressMonitor(), null);			
			} catch (Exception e) {
				ExceptionLogger.logException(e);
	
			}		
		}else{
			getLogger().error("log error for no domain");
		}
		
		// persist the interface model root
		if(shouldSave()){
			// The root is saved whenever shouldSave allows, even when nothing was added.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(editorToRootMap.get(editorID));
		}
		
	}
	
	/**
	 * True only when auto-persistence is on and the project manager is not in shadow mode.
	 */
	private boolean shouldSave(){
		if(AUTOPERSISTCHANGE && !PlatformLogicPlugin.getProjectManager().isShadowMode()){
			return true;
		}
		return false;
		
	}

	@Override
	public void addInterfaceWithExecute(List<IMInterface> ifaces, String editorID) {
		// For an editor without a root, one is created first using the first interface's aspect
		// id; e.g. a list starting with an aspect 3 interface makes an aspect 3 root even if later
		// entries differ. An empty list skips root creation but still reaches the internal add.
		if (!editorToRootMap.containsKey(editorID) && !ifaces.isEmpty()) {
			int aspectID = ifaces.get(0).getAspectID();
			IUndoableOperation createInterfaceModelRootResource = createInterfaceModelRootResource(_domain, aspectID, editorID);
			try {
				createInterfaceModelRootResource.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}			
		}
		addInterfacesWithExecuteInternal(ifaces, editorID);
	}
	
	/**
	 * If the ICM Interface does not exist for the interface passed one is created using the passed interface as the contained interface.
	 * If the ICM Interface does exist it will not be wrapped it will just be added. 
	 * @param iface_p the interface to be added, could be wrapped in an ICMInterface
	 * @param editorID the editor id
	 */
	@Override
	@Deprecated
	public void addInterfaceWithExecute(IMInterface iface_p, String editorID) {
		// Stricter than the list form: the name must not be null, and the datatype check applies
		// only when the contained object is an IMVariable. The add and an optional save run as one
		// composite that is pushed on the editor's stack, so notifyEditorNotSaved can undo both
		// together.
		if (!(iface_p instanceof ICMInterface)) {
			iface_p = IAMServicesControllerHelper.createICMInterface(iface_p, editorID);
		}
		Assert.isTrue(iface_p instanceof PBaseObject);

		Assert.isNotNull(iface_p.getInterfaceName());
		Assert.isNotNull(iface_p.getAspectID());
		Assert.isNotNull(iface_p.getSafetytype());
		if (((ICMInterface) iface_p).getContainedDomainObject() instanceof IMVariable) {
			IMAbstractVariable var = (IMAbstractVariable) iface_p;
			Assert.isNotNull(var.getDatatype());
		}

		if (_domain != null) {	
			CompositeEMFOperation addInterfaceCompositeCommand = new CompositeEMFOperation(_domain, "Add Interface!");
			
			// The root is created and executed right away, outside the composite, because
			// AddInterfaceCommand below reads the root from editorToRootMap when it is built;
			// undoing the composite therefore leaves the new root in place.
			if(!editorToRootMap.containsKey(editorID)){
				try {
					createInterfaceModelRootResource(_domain, iface_p.getAspectID(), editorID).execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}

			AddInterfaceCommand atmc = new AddInterfaceCommand(_domain, "AddInterface" , editorToRootMap.get(editorID), iface_p, this);
			addInterfaceCompositeCommand.add(atmc);
			
			if(shouldSave()) {
				final IMInterface imInterface = iface_p;
				addInterfaceCompositeCommand.add(new PASAbstractEMFOperation(_domain, "Save!") {
					
					@Override
					protected IStatus doExecute(IProgressMonitor monitor,
							IAdaptable info) throws ExecutionException {
						List<EObject> toSave = new ArrayList<EObject>();
						toSave.add(imInterface);				
						PlatformLogicPlugin.getProjectManager().saveResourcesOf(IAMServicesControllerImpl.this._domain, toSave);
						return Status.OK_STATUS;
					}
				});
			}
			
			// The id mappings are written before the composite runs and stay even if it fails.
			// With a null editor id nothing is mapped and getStackForEditor returns null, so
			// nothing is pushed.
			if(editorID != null){
				interfaceToEditorMap.put(((PBaseObject) iface_p).getId(), editorID);
				List<String> interfaceIDs = editorIDToInterfaceIDMap.get(editorID);
				if(interfaceIDs == null){
					interfaceIDs = new ArrayList<String>();
				}
				// The same id is appended again if the interface is added twice for one editor.
				interfaceIDs.add(((PBaseObject) iface_p).getId());
				editorIDToInterfaceIDMap.put(editorID, interfaceIDs);
			} 
			
			LinkedList stack = getStackForEditor (editorID);
			try {
				addInterfaceCompositeCommand.execute(new NullProgressMonitor(), null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
	
			}
			
			if(stack != null) {
				stack.push(addInterfaceCompositeCommand);
			}
		}
	}
	
	@Override
	@Deprecated
	public void removeInterfaceWithExecute(IMInterface iface_p, String editorID) {
		// Goes straight to interface removal without removing the interface's connections first,
		// unlike the batch methods.
		List<IMInterface> inters = new ArrayList<IMInterface>();
		inters.add(iface_p);
		removeNoSaveInterfaceWithExecute(inters, editorID);		
	}

	@Override
	public void removeInterfaceBatchWithExecute(List<IMInterface> ifaceList) {
		// Collects the distinct connections of all the interfaces and removes them first, so no
		// connection is left pointing at a removed interface. The empty editor id then selects the
		// per-root removal path, which also saves the affected roots and deletes the ones left
		// empty.
		IAMServicesControllerHelper.handleExtensionsRemoved(ifaceList);
		List<IACConnection> connsToBeRemoved = new ArrayList<IACConnection>();
		for (Object element : ifaceList) {
			IMInterface name = (IMInterface) element;
			for (Object element2 : getConnections(name)) {
				IACConnection conn = (IACConnection) element2;
				if(!connsToBeRemoved.contains(conn)) {
					connsToBeRemoved.add(conn);
				}
			}
		}
		removeConnectionsWithExecute(connsToBeRemoved);
		removeNoSaveInterfaceWithExecute(ifaceList, "");		
	}	

	@Override
	public void removeInterfaceBatchWithExecute(List<IMInterface> ifaceList, String editorId) {
		// Same as the one-argument batch form, except that a non-empty editor id takes the
		// RemoveManyInterfaceCommand path, where no root is saved and no emptied root is deleted.
		IAMServicesControllerHelper.handleExtensionsRemoved(ifaceList);
		List<IACConnection> connsToBeRemoved = new ArrayList<IACConnection>();
		for (Object element : ifaceList) {
			IMInterface name = (IMInterface) element;
			for (Object element2 : getConnections(name)) {
				IACConnection conn = (IACConnection) element2;
				if(!connsToBeRemoved.contains(conn)) {
					connsToBeRemoved.add(conn);
				}
			}
		}
		removeConnectionsWithExecute(connsToBeRemoved);
		removeNoSaveInterfaceWithExecute(ifaceList, editorId);		
	}
	
	/**
	 * Interfaces without an ICM wrapper are skipped, and when none is left the method returns
	 * without doing anything.
	 */
	private void removeNoSaveInterfaceWithExecute(List<IMInterface> iface_p, String editorID) {
		List<IMInterface> icmInterfacesToRemove = new ArrayList<IMInterface>();
		for (IMInterface iface : iface_p) {
			ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(iface, this);
			if(icmInterface != null) {
				icmInterfacesToRemove.add(icmInterface);
			}
		}
		
		if(icmInterfacesToRemove.isEmpty()) {
			return;
		}
		if (_domain != null && !iface_p.isEmpty()) {		
			Set<EObject> toSave = new HashSet<EObject>();
			// without an editor id each interface is removed from its own root
			if(editorID == null || editorID.isEmpty()){

				CompositeEMFOperation compositeEMFOperation = new CompositeEMFOperation(_domain, "Remove Interfaces");
				
				// The set drops duplicates so an interface is not removed twice in one composite;
				// each removal uses the interface's current container as its root, so one call can
				// touch several roots.
				Set<IMInterface> setIm = new HashSet<IMInterface>(icmInterfacesToRemove);
				for (Iterator<IMInterface> iter = setIm.iterator(); iter.hasNext();) {
					IMInterface imInterface = iter.next();
				
					InterfaceModelRoot rootModel = (InterfaceModelRoot) imInterface.eContainer();
					RemoveInterfaceCommand removeInterfaceCommand = new RemoveInterfaceCommand(_domain, "Remove", rootModel, imInterface);
					compositeEMFOperation.add(removeInterfaceCommand);
					toSave.add(rootModel);
				}

				try {
					compositeEMFOperation.execute(new NullProgressMonitor(), null);
				} catch (Exception e1) {
					ExceptionLogger.logException(e1);
				}
			} else {

				// On this path toSave stays empty, so the cleanup and saving below do nothing.
				RemoveManyInterfaceCommand removeManyInterfaceCommand = new RemoveManyInterfaceCommand(_domain, "", icmInterfacesToRemove);
				
				try {
					removeManyInterfaceCommand.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}
			
			
			
			// Roots left without interfaces are taken out of the save set, because their files are
			// deleted instead of saved.
			Set<EObject> toRemoveSet = new HashSet<EObject>();
			// if there are no more interfaces then flag these for deletion
			for (Iterator<EObject> iterator = toSave.iterator(); iterator.hasNext();) {
				EObject eObject = iterator.next();
				if(eObject != null && eObject instanceof InterfaceModelRoot) {
					InterfaceModelRoot rooty = (InterfaceModelRoot) eObject; 
					if(rooty.getInterfaces().isEmpty()) {
						toRemoveSet.add(rooty);
					}
				}
			}	
			toSave.removeAll(toRemoveSet);
			
			// attempt to delete empty interface model roots, including the ICM files
			Object[] array = toRemoveSet.toArray();
			for (int i = 0; i < array.length; i++) {
				Object obj = array[i];
				Assert.isTrue(obj != null);
				Assert.isTrue(obj instanceof InterfaceModelRoot);
				InterfaceModelRoot interfaceModelRoot = (InterfaceModelRoot) obj;
				Assert.isTrue(interfaceModelRoot.getInterfaces().isEmpty());
				// the roots are mapped by their display name (the editor id)
				String id = interfaceModelRoot.getDisplayName();
				IUndoableOperation operation = deleteInterfaceModelRootFile(interfaceModelRoot);
				// The map entry is removed before the delete operation runs, so it is gone even if
				// the deletion then fails; aspectToEditorMap keeps the id.
				editorToRootMap.remove(id);
				try {
					operation.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}
			
			//save 
			if(shouldSave() && !toSave.isEmpty()){	
				// Only roots that still hold interfaces are saved, in one call.
				PlatformLogicPlugin.getProjectManager().saveResourcesOf(_domain, toSave);
			}
		}
	}
	
	/**
	 * Builds, but does not run, the operation that removes the root's file and resource.
	 */
	private PASAbstractEMFOperation deleteInterfaceModelRootFile(InterfaceModelRoot interfaceModelRoot) {
		return new RemoveInterfaceModelFileAndResourceOperation(_domain, "", interfaceModelRoot);
	}

	@Override
	@Deprecated
	public void removeInterfaceWithExecute(IMInterface iface_p) {
		// A null editor id sends the removal down the per-root path.
		removeInterfaceWithExecute(iface_p, null);
	}

	
	
	@Override
	@Deprecated
	public IACConnection addConnectionWithExecute(IMInterface interfaceOne, IMInterface interfaceTwo, ConnectionConfiguration connectionConfiguration) throws Exception {
		// Same as the four-argument form with a null editor id.
		return addConnectionWithExecute(interfaceOne, interfaceTwo, null, connectionConfiguration);
	}
	
	@Override
	public IACConnection addDeploymentWithExecute(IACConnection conn, ConnectionConfiguration connectionConfiguration) {
		// Deployments are connections added under the editor id "deploy", so their ids are mapped
		// to that editor and their commands pushed on its stack.
		return addConnectionWithExecute(conn, "deploy", connectionConfiguration);
	}	
	
	@Override
	@Deprecated
	public IACConnection addConnectionWithExecute(IACConnection conn, String editorID, ConnectionConfiguration connectionConfiguration) {
		// Adds one connection through AddManyConnectionCommand, pushes the command on the editor's
		// stack, and saves the connection model plus both endpoints' resources. The argument
		// itself is returned on success and also when the domain is null; only a failed command
		// gives null.
		if (_domain != null) {
			Set<EObject> toSaveSet = new HashSet<EObject>();
			List<IACConnection> iacConnections = new ArrayList<IACConnection>();
			iacConnections.add(conn);
			AddManyConnectionCommand atmc = new AddManyConnectionCommand(
					_domain,"AddConnection" , _connectionModel, iacConnections, this);

			// The mappings are recorded before the command runs, and null is returned if
			// execution failed.
			if(editorID != null){
				connectionToEditorMap.put(((PBaseObject) conn).getId(), editorID);
				List<String> connectionIDs = editorIDToConnectionIDMap.get(editorID);
				if(connectionIDs == null){
					connectionIDs = new ArrayList<String>();
				}
				connectionIDs.add(((PBaseObject) conn).getId());
				editorIDToConnectionIDMap.put(editorID, connectionIDs);
			} 

			LinkedList stack = getStackForEditor (editorID);
			try {
				atmc.execute(null, null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				return null;
			}

			if(stack != null) {
				stack.push(atmc);
			}

			// The save covers the connection model and the resources of both endpoint interfaces.
			if(shouldSave()){
				toSaveSet.add(_connectionModel);
				
				for (IACConnection iacConnection : iacConnections) {
					toSaveSet.add(iacConnection.getIMInterfaceOne());
					toSaveSet.add(iacConnection.getIMInterfaceTwo());
				}		
				PlatformLogicPlugin.getProjectManager().saveResourcesOf(_domain, toSaveSet);
			}
		}else{
			getLogger().error("No TED could be found?");
		}
		return conn;
	}

	/**
	 * Adds the connections and then saves the connection model and the touched interface resources
	 * through saveConnections, which checks shouldSave itself.
	 */
	public void addConnectionWithExecuteSaveICM(List<IACConnection> iacConnections) {
		addConnectionWithExecuteNoSaveICM(iacConnections);
		
		if(_domain != null){
			saveConnections(iacConnections);
		}
	}

	/**
	 * Always returns null; a failing command is logged and nothing is saved here.
	 */
	public IACConnection addConnectionWithExecuteNoSaveICM(List<IACConnection> iacConnections) {
		if (_domain != null) {
			AddManyConnectionCommand atmc = new AddManyConnectionCommand(
					_domain,"AddConnection" , _connectionModel, iacConnections, this);
			try {
				atmc.execute(null, null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);

			}
		}else{
			getLogger().error("No TED could be found?");
		}
		return null;
	}	
	
	@Override
	public void removeConnectionWithExecute(List<ConnectionHolder> pConnectionList) {
		// Unwraps each holder's connection and hands the list to the batch removal; with a null
		// domain nothing happens.
		if (_domain != null) {
			List<IACConnection> conns = new ArrayList<>();
			for(ConnectionHolder connection : pConnectionList){
				conns.add(connection.get_conn());
			}
			removeConnectionsWithExecute(conns);
		}
	}

	@Override
	public void removeConnectionsWithExecute(List<IACConnection> pConnectionList) {
		// The list goes through flattenStructConnections before the size check, so the check and
		// the command see the list as that call leaves it. After removal the touched resources are
		// saved.
		StructUtils.flattenStructConnections(pConnectionList);	
		if(pConnectionList.size() > 0 && _domain != null){
			RemoveManyConnectionCommand atmc = new RemoveManyConnectionCommand(
					_domain,"RemoveConnection" , _connectionModel, pConnectionList, this);
			try {
				atmc.execute(null, null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);

			}
			
			saveConnections(pConnectionList);
		}
	}

	/**
	 * Same as removeConnectionsWithExecute without the save; removeObjects saves after the
	 * interfaces are removed too.
	 */
	public void removeConnectionsWithExecuteWithoutSave(List<IACConnection> pConnectionList) {
		StructUtils.flattenStructConnections(pConnectionList);	
		if(pConnectionList.size() > 0 && _domain != null){
			RemoveManyConnectionCommand atmc = new RemoveManyConnectionCommand(
					_domain,"RemoveConnection" , _connectionModel, pConnectionList, this);
			try {
				atmc.execute(null, null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);

			}
			
		}
	}
	
	/**
	 * Collects the resources to save: for agree connections the agree side, safe and standard
	 * interfaces, for every connection both endpoints, and always the connection model. The set
	 * keeps each object once.
	 */
	private void saveConnections(List<IACConnection> pConnectionList) {
		if(shouldSave()){		
			Set<EObject> toSaveSet = new HashSet<EObject>();
			for (IACConnection iacConnection : pConnectionList) {
				
				if(iacConnection instanceof IACAgreeConnection) {
					IACAgreeConnection agreeConnection = (IACAgreeConnection) iacConnection;
					toSaveSet.add(agreeConnection.getAgreeSide());
					toSaveSet.add(agreeConnection.getSafe());
					toSaveSet.add(agreeConnection.getStandard());
				}
				toSaveSet.add(iacConnection.getIMInterfaceOne());
				toSaveSet.add(iacConnection.getIMInterfaceTwo());
			}
			toSaveSet.add(_connectionModel);
			PlatformLogicPlugin.getProjectManager().saveResourcesOf( _domain, toSaveSet);
		}
	}
	
	@Override
	@Deprecated
	public void removeConnectionWithExecute(IACConnection conn, String editorID) {
		// Removes one connection without flattening struct connections, pushes the command on the
		// editor's stack, and saves in insertion order thanks to the LinkedHashSet.
		if (_domain != null) {
			List<IACConnection> conns = new ArrayList<IACConnection>();
			conns.add(conn);
			RemoveManyConnectionCommand atmc = new RemoveManyConnectionCommand(
					_domain,"RemoveConnection" , _connectionModel, conns, this);

			LinkedList stack = getStackForEditor (editorID);

			try {
				atmc.execute(null, null);
			} catch (Exception e) {
				ExceptionLogger.logException(e);

			}

			if(stack != null) {
				stack.push(atmc);
			}
			
			if(shouldSave()){
				Set<EObject> toSaveSet = new LinkedHashSet<EObject>();
				if(conn instanceof IACAgreeConnection) {
					IACAgreeConnection agreeConnection = (IACAgreeConnection) conn;
					toSaveSet.add(agreeConnection.getAgreeSide());
					toSaveSet.add(agreeConnection.getSafe());
					toSaveSet.add(agreeConnection.getStandard());
				}
				toSaveSet.add(conn.getIMInterfaceOne());
				toSaveSet.add(conn.getIMInterfaceTwo());
				toSaveSet.add(_connectionModel);
				PlatformLogicPlugin.getProjectManager().saveResourcesOf( _domain, toSaveSet);
			}
		}
	}
	
	@Override
	@Deprecated
	public void removeConnectionWithExecute(IACConnection connection) {
		// A null editor id means no undo stack receives the command.
		removeConnectionWithExecute(connection, null);		
	}

	@Override
	@Deprecated
	public IACConnection addConnectionWithExecute(IMInterface interfaceOne, IMInterface interfaceTwo, String editorID, ConnectionConfiguration connectionConfiguration, String name) throws Exception {
		// Remembers which inputs are array proxies so their containers can be saved at the end,
		// then resolves each proxy to its element, adding it to the interface model when missing.
		// Validation throws for pairs that are missing, already connected or type-to-instance. The
		// connection type follows the contained domain objects.
		boolean addingOne = false;
		boolean addingTwo = false;
		
		if(interfaceOne instanceof ArrayIndexVarProxy){
			addingOne = true;
		}
		if(interfaceTwo instanceof ArrayIndexVarProxy){
			addingTwo = true;
		}
		
		interfaceOne = addIfNotInIM(interfaceOne);
		interfaceTwo = addIfNotInIM(interfaceTwo);
		
		ICMInterface icmInter1 = IAMServicesControllerHelper.getICMInterface(interfaceOne, this);
		ICMInterface icmInter2 = IAMServicesControllerHelper.getICMInterface(interfaceTwo, this);
		
		IMInterface containedInterfaceOne = IAMServicesControllerHelper.getDomainInterface(icmInter1);
		IMInterface containedInterfaceTwo = IAMServicesControllerHelper.getDomainInterface(icmInter2);

		validateInterfacesForConnection(icmInter1, icmInter2);

		IACConnection connection = null;
		if(containedInterfaceOne instanceof IMAbstractVariable && containedInterfaceTwo instanceof IMAbstractVariable) {
			
			connection = _connectionFactory.createIACVarToVarConnection();
			((IACVarToVarConnection)connection).setLeft(icmInter1);
			((IACVarToVarConnection)connection).setRight(icmInter2);

			// The connected interfaces and their ids are appended in the same order, so index i of
			// both lists refers to the same interface.
			connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getLeft());
			connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getRight());
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getLeft()).getId());
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getRight()).getId());
	
		}else if(containedInterfaceOne instanceof IMAbstractVariable && containedInterfaceTwo instanceof IMAbstractExecution) {
			
			// Variable and execution are put on their own sides whatever the argument order, so
			// the two execution-to-variable branches give the same shape.
			connection = _connectionFactory.createIACExecToVarConnection();
			((IACExecToVarConnection)connection).setVar(icmInter1);
			((IACExecToVarConnection)connection).setExec(icmInter2);

			connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getExec());
			connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getVar());
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getExec()).getId());
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getVar()).getId());
			
		}else if(containedInterfaceOne instanceof IMAbstractExecution && containedInterfaceTwo instanceof IMAbstractVariable) {
			
			connection = _connectionFactory.createIACExecToVarConnection();
			((IACExecToVarConnection)connection).setVar(icmInter2);
			((IACExecToVarConnection)connection).setExec(icmInter1);

			connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getExec());
			connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getVar());	
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getExec()).getId());
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getVar()).getId());
			
		}else if(containedInterfaceOne instanceof IMAbstractExecution && containedInterfaceTwo instanceof IMAbstractExecution) {
			
			// Execution-to-execution puts interface two on the left and interface one on the
			// right; exec A with exec B gives left B, right A.
			connection = _connectionFactory.createIACExecToExecConnection();
			((IACExecToExecConnection)connection).setLeft(icmInter2);
			((IACExecToExecConnection)connection).setRight(icmInter1);

			connection.getConnectedInterfaces().add(((IACExecToExecConnection)connection).getLeft());
			connection.getConnectedInterfaces().add(((IACExecToExecConnection)connection).getRight());		
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToExecConnection)connection).getLeft()).getId());
			connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToExecConnection)connection).getRight()).getId());
		}

		
		// Name and configuration are set before the add. Proxy containers are saved only when the
		// add returned a connection.
		connection.setName(name);
		connection.setConfiguration(connectionConfiguration);
		
		IACConnection conn = addConnectionWithExecute(connection, editorID, connectionConfiguration);
		if(conn != null){
			if(addingOne){
				saveOnDemandObject(interfaceOne);
			}
			if(addingTwo){
				saveOnDemandObject(interfaceTwo);
			}	
		}
		return conn;
	}

	@Override
	@Deprecated
	public IACConnection addConnectionWithExecute(IMInterface interfaceOne, IMInterface interfaceTwo, ConnectionConfiguration connectionConfiguration, String name) throws Exception {
		// Same as the full form with a null editor id.
		return addConnectionWithExecute(interfaceOne, interfaceTwo, null, connectionConfiguration, name);
	}
	
	@Override
	@Deprecated
	public IACConnection addConnectionWithExecute(IMInterface interfaceOne, IMInterface interfaceTwo, String editorID, ConnectionConfiguration connectionConfiguration) throws Exception {
		// Same as the full form with an empty name.
		return addConnectionWithExecute(interfaceOne, interfaceTwo, editorID, connectionConfiguration, "");
	}	
	
	@Override
	public void addAgreeConnectionWithExecute(IMAbstractVariable standard, IMAbstractVariable safe, IMAbstractVariable agreeOut) throws IOException {
		// Resolves any array proxies, builds the agree connection and, when all three variables
		// are predefined single-element struct leaves, a second one named "HiddenConnection"
		// between their struct parents. All connections are added and saved together, then the
		// containers of the proxies are saved.
		List<IACConnection> conns = new ArrayList<IACConnection>();
		boolean addingOne = false;
		boolean addingTwo = false;
		boolean addingThree = false;
		
		if(standard instanceof ArrayIndexVarProxy){
			addingOne = true;
		}
		if(safe instanceof ArrayIndexVarProxy){
			addingTwo = true;
		}
		if(agreeOut instanceof ArrayIndexVarProxy){
			addingThree = true;
		}
		
		standard = (IMAbstractVariable) addIfNotInIM(standard);
		safe = (IMAbstractVariable) addIfNotInIM(safe);
		agreeOut = (IMAbstractVariable) addIfNotInIM(agreeOut);
		
		conns.addAll(addNamedAgreeConnectionWithExecute(standard, safe, agreeOut, ""));
		if(StructUtils.isPredefinedSingleElementStruct(standard) && StructUtils.isPredefinedSingleElementStruct(safe) && StructUtils.isPredefinedSingleElementStruct(agreeOut)) {
			conns.addAll(addNamedAgreeConnectionWithExecute((ICMInterface)StructUtils.getStructGivenLeaf(standard), 
					(ICMInterface)StructUtils.getStructGivenLeaf(safe), 
					(ICMInterface)StructUtils.getStructGivenLeaf(agreeOut), 
					"HiddenConnection"));
		}
		addConnectionWithExecuteSaveICM(conns);
		if(addingOne){
			saveOnDemandObject(standard);
		}
		if(addingTwo){
			saveOnDemandObject(safe);
		}
		if(addingThree){
			saveOnDemandObject(agreeOut);
		}
	}
	
	/**
	 * Does something only when standard is STANDARD, safe is SAFE and agreeOut is SAFE; otherwise
	 * an empty list is returned and nothing is created. The agree interface combines the ICM
	 * wrappers of both sides and is added to the model at once under the "agree" editor, while the
	 * connection is only built here and added by the caller.
	 */
	private List<IACConnection> addNamedAgreeConnectionWithExecute(IMAbstractVariable standard, IMAbstractVariable safe, IMAbstractVariable agreeOut, String name) throws IOException{
		List<IACConnection> conns = new ArrayList<IACConnection>();
		
		// an agree connection needs an ICMAgreeInterface combining the standard and the safe side
		if(standard.getSafetytype() == Safetytype.STANDARD && safe.getSafetytype() == Safetytype.SAFE && agreeOut.getSafetytype() == Safetytype.SAFE) {

			ICMAgreeInterface agreeInterface = InterfaceModelFactory.eINSTANCE.createICMAgreeInterface();

			agreeInterface.setStandard(IAMServicesControllerHelper.getICMInterface(standard));
			agreeInterface.setSafe(IAMServicesControllerHelper.getICMInterface(safe));
			
			List<IMInterface> interfaces = new ArrayList<IMInterface>();
			interfaces.add((IMInterface) agreeInterface);
						
			addInterfaceWithExecute(interfaces, AGREE_CONSTANT);
			
			// get the two inters to make the connection
			IMInterface containedInterfaceOne = IAMServicesControllerHelper.getDomainInterface(standard);
			IMInterface containedInterfaceTwo = IAMServicesControllerHelper.getDomainInterface(safe);

			IACConnection connection = null;
			if(containedInterfaceOne instanceof IMAbstractVariable && containedInterfaceTwo instanceof IMAbstractVariable) {
				
				connection = _connectionFactory.createIACAgreeConnection();
				((IACAgreeConnection)connection).setAgreeSide(agreeInterface);
				((IACAgreeConnection)connection).setFsOutputSide(agreeOut);

				connection.getConnectedInterfaces().add(((IACAgreeConnection)connection).getAgreeSide());
				connection.getConnectedInterfaces().add(((IACAgreeConnection)connection).getFsOutputSide());
				
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACAgreeConnection)connection).getAgreeSide()).getId());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACAgreeConnection)connection).getFsOutputSide()).getId());
			}

			connection.setName(name);
			connection.setConfiguration(ConnectionFactory.eINSTANCE.createConnectionConfiguration());
			conns.add(connection);
		}
		return conns;
		
	}
	
	/**
	 * First pass: array proxies are swapped for their connectable elements, grouped by the editor
	 * id of the array variable's ICM, recorded in ifacesToSave and written back into the transfer
	 * objects. The groups are added in one operation. Second pass: one connection is built per
	 * valid pair; invalid pairs are skipped without an error, and every built connection gets an
	 * empty name.
	 */
	private List<IACConnection> createConnections(List<CreateConnectionTransferObject> transferObjects, Set<IMInterface> ifacesToSave) {
		
		ArrayList<IACConnection> arrayList = new ArrayList<IACConnection>();
		
		Map<String,List<IMInterface>> toBeAdded = new HashMap<String, List<IMInterface>>();
		String editorId = null; 
		
		for (Object element : transferObjects) {
			CreateConnectionTransferObject createConnectionTransferObject = (CreateConnectionTransferObject) element;
			if(createConnectionTransferObject.getInterfaceOne() instanceof ArrayIndexVarProxy) {
				// The editor id comes from the ICM wrapper of the array variable, so new element
				// interfaces land in the same root as their array.
				editorId = IAMServicesControllerHelper.getICMInterface(((ArrayIndexVarProxy) createConnectionTransferObject.getInterfaceOne()).getArrayVar()).getEditorID();
				IMInterface interfaceOne = createConnectionTransferObject.getInterfaceOne();
				interfaceOne = considerOnDemandICM(interfaceOne, false);
				if(toBeAdded.containsKey(editorId)){
					toBeAdded.get(editorId).add(interfaceOne);
					ifacesToSave.add(interfaceOne);
				}else{
					ArrayList<IMInterface> list = new ArrayList<IMInterface>();
					list.add(interfaceOne);
					toBeAdded.put(editorId, list);
					ifacesToSave.add(interfaceOne);
				}
				
				createConnectionTransferObject.setInterfaceOne(interfaceOne);
			}
			
			if(createConnectionTransferObject.getInterfaceTwo() instanceof ArrayIndexVarProxy){
				editorId = IAMServicesControllerHelper.getICMInterface(((ArrayIndexVarProxy) createConnectionTransferObject.getInterfaceTwo()).getArrayVar()).getEditorID();
				IMInterface interfaceTwo = createConnectionTransferObject.getInterfaceTwo();
				interfaceTwo = considerOnDemandICM(interfaceTwo, false);
				if(toBeAdded.containsKey(editorId)){
					toBeAdded.get(editorId).add(interfaceTwo);
					ifacesToSave.add(interfaceTwo);
				}else{
					ArrayList<IMInterface> list = new ArrayList<IMInterface>();
					list.add(interfaceTwo);
					toBeAdded.put(editorId, list);
					ifacesToSave.add(interfaceTwo);
				}
				
				createConnectionTransferObject.setInterfaceTwo(interfaceTwo);
			}
		}
		
		if(!toBeAdded.isEmpty()){
			addInterfacesForArray(toBeAdded);
		}
		
		for (Object element : transferObjects) {
			CreateConnectionTransferObject createConnectionTransferObject = (CreateConnectionTransferObject) element;
			IMInterface interfaceOne = createConnectionTransferObject.getInterfaceOne();
			IMInterface interfaceTwo = createConnectionTransferObject.getInterfaceTwo();
			ConnectionConfiguration connectionConfiguration = createConnectionTransferObject.getConnectionConfiguration();
			
			ICMInterface icmInter1 = IAMServicesControllerHelper.getICMInterface(interfaceOne, this);
			ICMInterface icmInter2 = IAMServicesControllerHelper.getICMInterface(interfaceTwo, this);
			
			IMInterface containedInterfaceOne = IAMServicesControllerHelper.getDomainInterface(icmInter1);
			IMInterface containedInterfaceTwo = IAMServicesControllerHelper.getDomainInterface(icmInter2);
			
			if(!areInterfacesForConnectionValid(icmInter1, icmInter2)) {
				continue;
			}

			IACConnection connection = null;
			
			// Pairs whose ICM types are both IM_VARIABLE are handled here first, with the struct
			// cases checked before the plain one; the domain-object branches below see only other
			// pairs.
			if (icmInter1.getIMInterfaceType() == IMInterfaceType.IM_VARIABLE && icmInter2.getIMInterfaceType() == IMInterfaceType.IM_VARIABLE) {
				
				// struct to predefined single element struct, complete struct to complete struct,
				// specialized to single element struct, or a plain variable connection
				if (StructUtils.isSpecializedSingleElementStructConnection(icmInter1, icmInter2)) {
					// The struct helpers add their connections straight to arrayList, so
					// connection stays null and nothing more is added for this pair.
					StructUtils.createSpecializedSingleElementStructConnection(arrayList, _connectionFactory, icmInter1, icmInter2, connectionConfiguration, true);
				}else if(StructUtils.isCompleteToComplete(icmInter1, icmInter2)) {
					StructUtils.createC2CConnections(arrayList, _connectionFactory, icmInter1, icmInter2, connectionConfiguration, true);
					
				}else if(StructUtils.isSpecializedToSingleElementStructConnectionBoolByteWord(icmInter1, icmInter2)) {
					ICMInterface tempICM1;
					ICMInterface tempICM2 = null;
					// The predefined single-element struct side is replaced by its struct's first
					// subvariable; e.g. if icmInter1 is such a struct leaf, the left end becomes
					// subvariable 0 of its struct and the right end stays icmInter2.
					if(StructUtils.isPredefinedSingleElementStruct(icmInter1)) {
						tempICM1 = ((ICMInterface)StructUtils.getStructGivenLeaf(icmInter1));
						tempICM1 = (ICMInterface) tempICM1.getSubVariables().get(0);
						tempICM2 = icmInter2;
					}else{
						Assert.isTrue(StructUtils.isPredefinedSingleElementStruct(icmInter2));
						tempICM2 = ((ICMInterface)StructUtils.getStructGivenLeaf(icmInter2));
						tempICM2 = (ICMInterface) tempICM2.getSubVariables().get(0);
						tempICM1 = icmInter1;
					}
					connection = _connectionFactory.createIACVarToVarConnection();
					((IACVarToVarConnection)connection).setLeft(tempICM1);
					((IACVarToVarConnection)connection).setRight(tempICM2);
					
					connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getLeft());
					connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getRight());
					connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getLeft()).getId());
					connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getRight()).getId());
					
				}else{
					connection = _connectionFactory.createIACVarToVarConnection();
					((IACVarToVarConnection)connection).setLeft(icmInter1);
					((IACVarToVarConnection)connection).setRight(icmInter2);
					
					connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getLeft());
					connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getRight());
					connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getLeft()).getId());
					connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getRight()).getId());
				}
				
			}else if(containedInterfaceOne instanceof IMAbstractVariable && containedInterfaceTwo instanceof IMAbstractVariable) {
				
				connection = _connectionFactory.createIACVarToVarConnection();
				((IACVarToVarConnection)connection).setLeft(icmInter1);
				((IACVarToVarConnection)connection).setRight(icmInter2);
				
				connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getLeft());
				connection.getConnectedInterfaces().add(((IACVarToVarConnection)connection).getRight());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getLeft()).getId());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACVarToVarConnection)connection).getRight()).getId());
				
			}else if(containedInterfaceOne instanceof IMAbstractVariable && containedInterfaceTwo instanceof IMAbstractExecution) {
				
				connection = _connectionFactory.createIACExecToVarConnection();
				((IACExecToVarConnection)connection).setVar(icmInter1);
				((IACExecToVarConnection)connection).setExec(icmInter2);
				
				connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getExec());
				connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getVar());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getExec()).getId());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getVar()).getId());				
			}else if(containedInterfaceOne instanceof IMAbstractExecution && containedInterfaceTwo instanceof IMAbstractVariable) {
				
				connection = _connectionFactory.createIACExecToVarConnection();
				((IACExecToVarConnection)connection).setVar(icmInter2);
				((IACExecToVarConnection)connection).setExec(icmInter1);
				
				connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getExec());
				connection.getConnectedInterfaces().add(((IACExecToVarConnection)connection).getVar());	
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getExec()).getId());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToVarConnection)connection).getVar()).getId());
				
			}else if(containedInterfaceOne instanceof IMAbstractExecution && containedInterfaceTwo instanceof IMAbstractExecution) {
				
				connection = _connectionFactory.createIACExecToExecConnection();
				((IACExecToExecConnection)connection).setLeft(icmInter2);
				((IACExecToExecConnection)connection).setRight(icmInter1);
				
				connection.getConnectedInterfaces().add(((IACExecToExecConnection)connection).getLeft());
				connection.getConnectedInterfaces().add(((IACExecToExecConnection)connection).getRight());		
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToExecConnection)connection).getLeft()).getId());
				connection.getConnectedInterfaceIds().add(((PBaseObject)((IACExecToExecConnection)connection).getRight()).getId());
			}
			
			if(connection != null) { 
				connection.setName("");
				connection.setConfiguration(connectionConfiguration);
				arrayList.add(connection);
			}
		}
		return arrayList;
	}

	private void addInterfacesForArray(final Map<String, List<IMInterface>> toBeAdded) {
		// Creates the grouped element interfaces for every editor inside one operation; each group
		// goes into its own editor's root.
		IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Create objects") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (String editorId : toBeAdded.keySet()) {
					createObjectsForArrays(toBeAdded.get(editorId), editorId, false);
				}
				return Status.OK_STATUS;
			}			
		};			
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		
	}
	
	public List<IACConnection> addConnectionWithExecuteNoSaveICM(List<CreateConnectionTransferObject> transferObjects, Set<IMInterface> ifacesToSave) {		
		// Builds and adds the connections without saving; the caller saves later through
		// saveConnections with the same set of on-demand interfaces.
		List<IACConnection> arrayList = createConnections(transferObjects, ifacesToSave);
		
		if (arrayList.size() > 0) {
			addConnectionWithExecuteNoSaveICM(arrayList);
		}
		
		return arrayList;
	}
	
	@Override
	public List<IACConnection> addConnectionWithExecute(List<CreateConnectionTransferObject> transferObjects) throws IOException {

		// Builds the connections, adds and saves them, then saves the container of every on-demand
		// interface. When no connection could be built nothing is added or saved and an empty list
		// is returned.
		Set<IMInterface> ifacesToSave = new HashSet<>();
		List<IACConnection> arrayList = createConnections(transferObjects, ifacesToSave);
		
		if (arrayList.size() > 0) {
			addConnectionWithExecuteSaveICM(arrayList);
			
			for (IMInterface iface : ifacesToSave) {
				saveOnDemandObject(iface);
			}
			return arrayList;
		}	
		
		return arrayList;
	}

	/**
	 * Connections are saved only with a domain and a non-empty list, while the on-demand
	 * interfaces' containers are saved in every case.
	 */
	public void saveConnections(List<IACConnection> iacConnections, Set<IMInterface> ifacesToSave) {
		if(_domain != null){
			if(!iacConnections.isEmpty()){
				saveConnections(iacConnections);			
			}
		}
		for (IMInterface iface : ifacesToSave) {
			saveOnDemandObject(iface);
		}
	}

	@Override
	public void updateStack(AbstractEMFOperation command, String editorID) {
	}

	/**
	 * Notifies the given listener of changed attributes
	 * @param attrChangeObjects
	 * @param list
	 */
	private void sendAttributeChangedEvent(List<InterfaceAttributeChangedTransferObject> attrChangeObjects, IAMListener list) {
		// Each listener call is wrapped on its own, so an exception from one listener is logged
		// and the remaining listeners are still called.
		try {
			list.attributeChanged(attrChangeObjects);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

	}	
	
	/**
	 * Notifies the given listener of added interfaces
	 * @param interfacesAdded
	 * @param list
	 */
	private void sendInterfaceAddedEvent(List<IMInterface> interfacesAdded, IAMListener list) {
		// The same list is passed to every listener, and the unwrap helper runs on it before each
		// call.
		IAMServicesControllerHelper.unwrapObjects(interfacesAdded);
		try {
			list.interfaceAdded(interfacesAdded);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Notifies the given listener of removed interfaces
	 * @param interfacesRemoved
	 * @param list
	 */
	private void sendInterfaceRemovedEvent(List<IMInterface> interfacesRemoved, IAMListener list) {
		IAMServicesControllerHelper.unwrapObjects(interfacesRemoved);
		try {
			list.interfaceRemoved(interfacesRemoved);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

	}	

	/**
	 * Notifies the given listener of added connections
	 * @param connsAdded
	 * @param list
	 */
	private void sendConnectionAddedEvent(List<IACConnection> connsAdded, IAMListener list) {
		try {
			list.connectionAdded(connsAdded);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

	}	
	
	/**
	 * Notifies the given listener of removed connections
	 * @param connsRemoved
	 * @param list
	 */
	private void sendConnectionRemovedEvent(List<IACConnection> connsRemoved, IAMListener list) {
		try {
			list.connectionRemoved(connsRemoved);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}	

	/**
	 * Just a check to make sure 
	 * -the same two interfaces are not connected already
	 * -the interfaces are not an instance of each other
	 * @param interfaceOne
	 * @param interfaceTwo
	 */
	private void validateInterfacesForConnection(IMInterface interfaceOne, IMInterface interfaceTwo) throws Exception {
		// Throws when either interface is missing from the model, when interfaceOne's connected
		// interfaces already contain interfaceTwo, or when one side's domain object is a type and
		// the other's an instance; e.g. an IMVariableType paired with an IMVariable fails. Both
		// are cast to ICMInterface.
		if(interfaceExistsInInterfaceModel(interfaceOne) && interfaceExistsInInterfaceModel(interfaceTwo)){
			//checks to see if already connected
			if(getConnectedInterfaces(interfaceOne).contains(interfaceTwo)) {
				throw new Exception("A connection already exists between these two interfaces");
			}
			IMInterface containedInterfaceOne = ((ICMInterface)interfaceOne).getContainedDomainObject();
			IMInterface containedInterfaceTwo = ((ICMInterface)interfaceTwo).getContainedDomainObject();
	
			//check to make sure not an instance of each other
			if((containedInterfaceOne instanceof IMVariableType || containedInterfaceOne instanceof IMExecutionType) && (containedInterfaceTwo instanceof IMVariable || containedInterfaceTwo instanceof IMExecution) 
					|| (containedInterfaceOne instanceof IMVariable || containedInterfaceOne instanceof IMExecution) && (containedInterfaceTwo instanceof IMVariableType || containedInterfaceTwo instanceof IMExecutionType) ){
				throw new Exception("A connection cannot be made between a Type and an Instance");
			}
		}else {
			throw new Exception("One of the two interfaces is not in the interface model");
		}
	}	
	
	/**
	 * Applies the same three rules as validateInterfacesForConnection but answers false instead of
	 * throwing, so createConnections can skip a bad pair and go on.
	 */
	private boolean areInterfacesForConnectionValid(IMInterface interfaceOne, IMInterface interfaceTwo) {
		if(interfaceExistsInInterfaceModel(interfaceOne) && interfaceExistsInInterfaceModel(interfaceTwo)){
			//checks to see if already connected
			if(getConnectedInterfaces(interfaceOne).contains(interfaceTwo)) {
				return false;
			}
			IMInterface containedInterfaceOne = ((ICMInterface)interfaceOne).getContainedDomainObject();
			IMInterface containedInterfaceTwo = ((ICMInterface)interfaceTwo).getContainedDomainObject();
	
			//check to make sure not an instance of each other
			if((containedInterfaceOne instanceof IMVariableType || containedInterfaceOne instanceof IMExecutionType) && (containedInterfaceTwo instanceof IMVariable || containedInterfaceTwo instanceof IMExecution) 
					|| (containedInterfaceOne instanceof IMVariable || containedInterfaceOne instanceof IMExecution) && (containedInterfaceTwo instanceof IMVariableType || containedInterfaceTwo instanceof IMExecutionType) ){
				return false;
			}
		}else {
			return false;
		}
		return true;
	}

	/**
	 * Gets the connection if there is one between the two given interfaces
	 * @param int1
	 * @param int2
	 * @return IACConnection
	 */
	@Override
	public IACConnection getConnection(IMInterface int1, IMInterface int2) {
		// Intersects the connection lists of both containing interfaces; when several connections
		// are shared the last one in interface one's order is returned, and null when none is.
		IACConnection conn  = null;
		ICMInterface interface1 = (ICMInterface) getContainingInterface(int1);
		ICMInterface interface2 = (ICMInterface) getContainingInterface(int2);

		List<IACConnection> int1Conns = getConnections(interface1);
		List<IACConnection> int2Conns = getConnections(interface2);

		for (Object element : int1Conns) {
			IACConnection name = (IACConnection) element;
			if(int2Conns.contains(name)) {
				conn = name;
			}
		}		
		return conn;
	}

	/**
	 * Notifies all registered listeners of changed attributes
	 * @param attrChangeObjects
	 */
	public void sendAttributeChangedEvent(List<InterfaceAttributeChangedTransferObject> attrChangeObjects) {
		// Iterates a snapshot of the listener set, so listeners may register or unregister while
		// being called.
		for (Object element : modelListeners.toArray()) {
			IAMListener list = (IAMListener) element;
			sendAttributeChangedEvent(attrChangeObjects, list);
		}		
	}

	/**
	 * Checks whether the notification reports a change of one of the tracked attributes of an IMInterface
	 * @param notification
	 * @return true if the notification is such an attribute change
	 */
	public boolean isIMInterfaceSetterNotification(Notification notification) {
		// Only interfaces as notifiers, and only the listed feature ids of IMInterface,
		// IMAbstractVariable and IMVariableType, count; any other attribute change is not
		// forwarded by handleSet.
		if( notification.getNotifier() instanceof IMInterface &&
			(notification.getFeatureID(IMInterface.class) == 3 || 
			 notification.getFeatureID(IMInterface.class) == 5 || 
			 notification.getFeatureID(IMAbstractVariable.class) == 10 || 
			 notification.getFeatureID(IMAbstractVariable.class) == 11 || 
			 notification.getFeatureID(IMAbstractVariable.class) == 12 || 
			 notification.getFeatureID(IMAbstractVariable.class) == 13 ||
			 notification.getFeatureID(IMVariableType.class) == 18) )
			{
			return true;
		}
		return false;
	}
	
	@Override
	public List<IMInterface> presync(List<IMInterface> modelInterfaces, int aspectID, String editorId) {
		// Normalises complex types in the domain list, then lets the helper compare it with the
		// editor's ICM interfaces and return those that would be removed.
		StructUtils.handleComplexTypes(modelInterfaces);
		List<IMInterface> interfacesinICM = getInterfacesByAspectIDandEditorID(aspectID, editorId);
		
		return IAMServicesControllerHelper.getInterfacesToBeRemoved(modelInterfaces, interfacesinICM, aspectID, editorId);

	}
	
	@Override
	public List<IMInterface> presyncForIOChanges(List<IMInterface> modelInterfaces, int aspectID, String editorId) {
		// Compares the domain list with the editor's ICM interfaces and returns the helper's list
		// of interfaces whose input or output setting would change.
		List<IMInterface> interfacesinICM = getInterfacesByAspectIDandEditorID(aspectID, editorId);
		
		return IAMServicesControllerHelper.getInterfacesToBeIOChanged(modelInterfaces, interfacesinICM, aspectID, editorId, this);
	}

	@Override
	public void sync(List<IMInterface> modelInterfaces, int aspectID, String editorId) {	
		// Wraps the single editor's list in a one-entry map and runs the map-based sync.
		Map<String, List<IMInterface>> ediorInterfaceMap = new HashMap<String, List<IMInterface>>();
		ediorInterfaceMap.put(editorId, modelInterfaces);
		sync(ediorInterfaceMap, aspectID);
	}
	
	@Override
	public void sync(final Map<String, List<IMInterface>> editorInterfaceMap, final int aspectID) {	
		// The Boolean set serves as a flag the anonymous operations can change, since captured
		// locals must be effectively final; only true is ever added, so a non-empty set means
		// something changed. It is shared by all editors, so once one editor changed, the later
		// editors' roots are saved as well. Per editor the composite runs root creation when
		// needed, then the reconcile step, then the save or delete step.
		final Set<Boolean> saveICM = new HashSet<Boolean>();
		
		CompositeEMFOperation syncOperation = new CompositeEMFOperation(_domain, "Sync");
		Set<Map.Entry<String, List<IMInterface>>> editorMapSet = editorInterfaceMap.entrySet();
		
		for (Iterator<Map.Entry<String, List<IMInterface>>> iter = editorMapSet.iterator(); iter.hasNext();) {
			Map.Entry<String, List<IMInterface>> editorEntry = iter.next();
			
			final String editorId = editorEntry.getKey();
			final List<IMInterface> modelInterfaces = editorEntry.getValue();
			if(!editorToRootMap.containsKey(editorId)){
				syncOperation.add(createInterfaceModelRootResource(_domain, aspectID, editorId));
			}
			
			syncOperation.add(new PASAbstractEMFOperation(_domain, "IAMServicesControllerImpl.sync - add/remove/change ICM objects") {			
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// Removals run before creations, and the ICM interfaces are then updated from
					// the domain list whenever that list is non-empty.
					List<IMInterface> interfacesinICM = getInterfacesByAspectIDandEditorID(aspectID, editorId);
					StructUtils.handleComplexTypes(modelInterfaces);
	
					List<IMInterface> domainInterfacesToBeAdded = IAMServicesControllerHelper.getInterfacesToBeAdded(modelInterfaces, interfacesinICM, aspectID, editorId, IAMServicesControllerImpl.this);
					List<IMInterface> icmInterfacesToBeRemoved = IAMServicesControllerHelper.getInterfacesToBeRemoved(modelInterfaces, interfacesinICM, aspectID, editorId);
					
					if(!icmInterfacesToBeRemoved.isEmpty()){
						saveICM.add(true);
						removeObjects(icmInterfacesToBeRemoved, editorId);
					}

					if(!domainInterfacesToBeAdded.isEmpty()){	
						saveICM.add(true);
						createObjects(domainInterfacesToBeAdded, editorId);
					}
					
					if (!modelInterfaces.isEmpty()) {
						saveICM.add(true);
						IAMServicesControllerHelper.updateICMInterfaceBasedOn(modelInterfaces, editorId, IAMServicesControllerImpl.this);
					}
					return Status.OK_STATUS;
				}
			});
			
			syncOperation.add(new PASAbstractEMFOperation(_domain, "save the icm resource!") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// A root that still has interfaces is saved once when any change was flagged.
					// An empty root instead has its file deleted with retries, its resource
					// unloaded and removed from the resource set, and its editor entry dropped.
					InterfaceModelRoot rooty = editorToRootMap.get(editorId);
					Resource eResource = rooty.eResource();
					if (!rooty.getInterfaces().isEmpty()) {

						// as long as something is changed make sure we save it out
						for (Iterator<Boolean> iterator = saveICM.iterator(); iterator.hasNext();) {
							Boolean icmWasModifiedInAnyWay = iterator.next();
							if(icmWasModifiedInAnyWay) {
								if (eResource == null) {
									// Thrown inside the operation, so it ends the sync when a
									// modified root has no resource.
									throw new RuntimeException("Please investigate why this object has no resource!");
								}
								//doing a sync so save out the ICM immediately
								PlatformLogicPlugin.getProjectManager().saveResourceOf(rooty);
								break;
							}else{
								if (IAMServicesControllerImpl.getLogger().isTraceEnabled())
									IAMServicesControllerImpl.getLogger().trace("No need to save icm, nothing changed?");
							}
						}
					} else {
						// get a reference to the file
						IFile ifile = WorkspaceSynchronizer.getFile(eResource);
						if (ifile == null) {
							IAMServicesControllerImpl.getLogger().warn("Why is the file NULL?");
							return Status.OK_STATUS;
						}

						// the controller's project, which need not be the active one (a project opened
						// while none is active: a restore into an empty workspace)
						IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
						try {
							if (IAMServicesControllerImpl.getLogger().isTraceEnabled())
								IAMServicesControllerImpl.getLogger().trace("Deleting the following resource from filesystem - " + ifile.getName()); 
							// retry the delete in case the file is in use or locked
							FileRetryUtils.repeatDelete(ifile, true, new NullProgressMonitor());
							eResource.unload();
							pasProject.getResourceSet().getResources().remove(eResource);

							eResource = null;
							editorToRootMap.remove(editorId);

						} catch (CoreException e) {
							ExceptionLogger.logException(e);
							return Status.CANCEL_STATUS;
						}
					}

					return Status.OK_STATUS;
				}
				
			});
			
		}

		try {
			syncOperation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}		
	}

	/**
	 * Returns an operation without running it. When run it creates a root with a UUID id, the
	 * aspect id and the editor id as display name, puts it in a new resource at
	 * <folder>/<editorId>.<extension> under src, saves it and registers it in both maps; e.g.
	 * editor id "agree" gives a file named agree with the model extension.
	 */
	private IUndoableOperation createInterfaceModelRootResource(final TransactionalEditingDomain ted, final int aspectID, final String editorId) {
		IUndoableOperation createInterfaceModelRootResourceOp = new PASAbstractEMFOperation(ted, "IAMServicesControllerImpl.sync - add/remove/change ICM objects") {			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
				String unique = EcoreUtil.generateUUID();
				
				InterfaceModelRoot root = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
				root.setId(unique);
				root.setAspectID(aspectID);
				root.setDisplayName(editorId);
				
				URI semanticResourceURI = pasProject.getSrcURI(String.format("%s/%s.%s",IAMServicesControllerHelper.NONCRC_FOLDER_NAME, editorId, IAMServicesControllerHelper.IM_FILE_EXTN));
				Resource semanticIMResource = ted.getResourceSet().createResource(semanticResourceURI);
				// getResource with loadOnDemand false returns the resource already registered in
				// the resource set by createResource just above.
				semanticIMResource = ted.getResourceSet().getResource(semanticResourceURI, false);
				semanticIMResource.getContents().add(root);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(root);
				editorToRootMap.put(editorId, root);
				if(!aspectToEditorMap.containsKey(aspectID)) {
					aspectToEditorMap.put(aspectID, new LinkedHashSet<String>());
				}
				Set<String> stringSet = aspectToEditorMap.get(aspectID);
				stringSet.add(editorId);
				return Status.OK_STATUS;
			}
		};
		return createInterfaceModelRootResourceOp;
	}

	@Override
	public void syncObjects(final List<IMInterface> domainInterfaces) {

		// Updates each domain interface's ICM wrapper with no editor id, collects the wrappers and
		// saves them in one call when shouldSave allows; everything runs inside one operation.
		IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Compare with ICM Interface") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				
				IAMServicesControllerImpl controller = IAMServicesControllerImpl.this;
				StructUtils.handleComplexTypes(domainInterfaces);
				Set<EObject> toSaveSet = new HashSet<EObject>();
				for (IMInterface domainInterface : domainInterfaces) {
					IAMServicesControllerHelper.updateICMInterfaceBasedOn(domainInterface, null, controller);
					ICMInterface icmInterface = (ICMInterface) controller.getContainingInterface(domainInterface);
					toSaveSet.add(icmInterface);
				}

				if( shouldSave()){
					PlatformLogicPlugin.getProjectManager().saveResourcesOf(IAMServicesControllerImpl.this._domain, toSaveSet);
				}
			
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	@Override
	public void syncObjects(final List<IMInterface> domainInterfaces, final String editorId) {

		// Same as the one-argument syncObjects but passes the editor id to the update helper.
		IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Compare with ICM Interface") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				
				IAMServicesControllerImpl controller = IAMServicesControllerImpl.this;
				StructUtils.handleComplexTypes(domainInterfaces);
				Set<EObject> toSaveSet = new HashSet<EObject>();
				for (IMInterface domainInterface : domainInterfaces) {
					IAMServicesControllerHelper.updateICMInterfaceBasedOn(domainInterface, editorId, controller);
					ICMInterface icmInterface = (ICMInterface) controller.getContainingInterface(domainInterface);
					toSaveSet.add(icmInterface);
				}

				if( shouldSave()){
					PlatformLogicPlugin.getProjectManager().saveResourcesOf(IAMServicesControllerImpl.this._domain, toSaveSet);
				}
			
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}	
	
	/**
	 * Wraps only the interfaces not already in the model, checking the editor's root first and
	 * then all roots, and adds the new wrappers to the editor's root, which is then saved when
	 * shouldSave allows.
	 */
	void createObjects(List<IMInterface> interfaces, String editorId) {

		List<IMInterface> icmInterfaces = new ArrayList<IMInterface>();
		for (IMInterface inter : interfaces) {
			if(!interfaceExistsInInterfaceModel(inter, editorId)){				
				ICMInterface icmInterface = IAMServicesControllerHelper.createICMInterface(inter, editorId);				
				icmInterfaces.add(icmInterface);
			}
		}
		addInterfacesWithExecuteInternal(icmInterfaces, editorId);
	}
	
	/**
	 * Existence is checked across all roots and the wrappers are created without an editor id, yet
	 * they are added to the parent editor's root.
	 */
	void createObjectsForArrays(List<IMInterface> interfaces, String parentEditorId, boolean persistEdId) {

		List<IMInterface> icmInterfaces = new ArrayList<IMInterface>();
		for (IMInterface inter : interfaces) {
			if(!interfaceExistsInInterfaceModel(inter, null)){				
				ICMInterface icmInterface = IAMServicesControllerHelper.createICMInterface(inter, null);				
				icmInterfaces.add(icmInterface);
			}
		}
		addInterfacesWithExecuteInternal(icmInterfaces, parentEditorId);
	}

	/**
	 * Collects the distinct connections of the interfaces and removes them without saving, then
	 * removes the interfaces, and saves the connection resources last so the save happens after
	 * both removals.
	 */
	private void removeObjects(List<IMInterface> interfaces, String editorID) {

		List<IACConnection> connsToBeRemoved = new ArrayList<IACConnection>();
		IAMServicesControllerHelper.handleExtensionsRemoved(interfaces);
		for (Object element : interfaces) {
			IMInterface name = (IMInterface) element;
			for (Object element2 : getConnections(name)) {
				IACConnection conn = (IACConnection) element2;
				if(!connsToBeRemoved.contains(conn)) {
					connsToBeRemoved.add(conn);
				}
			}
		}

		removeConnectionsWithExecuteWithoutSave(connsToBeRemoved);		
		removeNoSaveInterfaceWithExecute(interfaces, editorID);
		saveConnections(connsToBeRemoved);	
	}

	/**
	 * Saves modified interface model roots and checks all of them for dangling references.
	 */
	public void cleanupOnSave() {
		// Throws if any registered root is null or has no resource, saves roots still marked
		// modified unless in shadow mode, and then runs the dangling-reference check on every
		// root's resource.
		if(_project != null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
			ResourceSet resourceSet = pasProject.getResourceSet();
			for (Iterator<InterfaceModelRoot> roots = editorToRootMap.values().iterator(); roots.hasNext();) {
				InterfaceModelRoot rooty = roots.next();
				
				if(rooty == null || rooty.eResource() == null ){
					getLogger().error("Something has gone very wrong...");
					throw new RuntimeException("Something has gone very wrong...");
				}

				// in shadow mode (the safety loop's reverse build) nothing is saved, as shouldSave says
				if(rooty.eResource().isModified() && !PlatformLogicPlugin.getProjectManager().isShadowMode()){
					getLogger().warn("Should not have to save this - " + rooty.eResource().getURI());
					PlatformLogicPlugin.getProjectManager().saveResourceOf(rooty);
				}				
				// check all the hrefs for dangling references
				if(getLogger().isTraceEnabled())
					getLogger().trace("Investigate dangling hrefs for - " + rooty.eResource().getURI());
				IAMServicesControllerHelper.getReferencesCausingDanglingRef(rooty.eResource(), resourceSet);
			}
		}
	}

	/**
	 * Stops at the first agree connection found, so the list holds either no entries or its
	 * standard and safe variables.
	 */
	public static List<IMAbstractVariable> getInterfacesANDEDWithFSOutput(IMAbstractVariable fsOut) {
		List<IMAbstractVariable> interfaces = new ArrayList<IMAbstractVariable>();
		// Only safe outputs of aspect ID 3 (DEVICE) are checked. The lookup uses the controller of
		// fsOut's project.
		if(fsOut.getSafetytype() == Safetytype.SAFE && fsOut.getAspectID() == 3 && fsOut.isOutput()) {
			IAMServicesController iamController = IAMServicesControllerImpl.getInstance(fsOut);
			List<IACConnection> conns = iamController.getConnections(fsOut);
			for (Iterator iterator = conns.iterator(); iterator.hasNext();) {
				IACConnection connection = (IACConnection) iterator.next();
				if(connection instanceof IACAgreeConnection) {
					IACAgreeConnection agreeConn = (IACAgreeConnection) connection;
					interfaces.add(agreeConn.getStandard());
					interfaces.add(agreeConn.getSafe());
					break;
				}
			}
		}
		return interfaces;
	}


	@Override
	public boolean isGracefulExit() {
	  // A missing property counts as true, "true" in any case is true, and any other value, e.g.
	  // "yes", is false.
	  IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		String exit = pasProject.getInternalProperty(GRACEFUL_EXIT);
		if(exit == null){
			return true;
		}
		if(exit.equalsIgnoreCase("true")){
			return true;
		}
		return false;
	}

	@Override
  public void setGracefulExit(boolean graceful) {
    // Stores the flag as the string "true" or "false", which isGracefulExit reads back.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
    pasProject.setInternalProperty(GRACEFUL_EXIT, Boolean.toString(graceful));
  }
	
	/**
	 * Defaults to true.
	 */
	@Override
	public boolean isAutoPersistence(){
		return AUTOPERSISTCHANGE;
	}
	
	/**
	 * Switches automatic persisting of changes on or off. Defaults to true.
	 */
	@Override
	public void setAutoPersistence(boolean onOff){
		// Takes effect at the next shouldSave check; changes made while it was off are not saved
		// afterwards by this method.
		AUTOPERSISTCHANGE = onOff;
	}
	
	@Override
	public List<IACConnection> getExecToExecConnections(){
		// Runs the exec-to-exec visitor on the connection model only.
		return getConnectionsForVisitor(new ExecToExecConnectionsVistor());
	}
	
	@Override
	public List<IACConnection> getExecToVarConnections(){
		// Runs the exec-to-var visitor on the connection model only.
		return getConnectionsForVisitor(new ExecToVarConnectionsVistor());
	}
	
	@Override
	public List<IACConnection> getVarToVarConnections(){
		// Runs the var-to-var visitor on the connection model only.
		return getConnectionsForVisitor(new VarToVarConnectionsVistor());
	}
	
	/**
	 * Removal job for confirmConnectionSingle's progress dialog; the constructor picks the monitor
	 * label from the dialog configuration, and values not listed leave the label text null.
	 */
	private class RemoveConnectionJob implements IRunnableWithProgress{

		private String text;
		private final List<IACConnection> _fullConnectionsBeingDeleted;
		
		@SuppressWarnings("synthetic-access")
    public RemoveConnectionJob(List<IACConnection> fullConnectionsBeingDeleted, int dialogForDisplay){
			_fullConnectionsBeingDeleted = fullConnectionsBeingDeleted;
			
	    switch(dialogForDisplay){
	      case 0:
	        text = Messages.P_Delete;
	      break;
	      case 1:
	        text = Messages.P_Save;
	      break;
	      case 3:
	        text = Messages.P_SaveAll;
	      break;
	      case 4:
	        text = Messages.P_Close;
	      break;
	      case 5:
	        text = Messages.P_Close_All;
	      break;
	      case 6:
	    	  text = Messages.P_Undeploy;
	      break;
	      default:
	      break;
	    }
		}

    public void run(IProgressMonitor monitor) throws RuntimeException {
    	// The task label is set only with a running workbench and a non-null monitor; the removal
    	// below runs either way.
    	if(PlatformUI.isWorkbenchRunning() && monitor!=null){
	    	monitor.beginTask(this.text+" "+Messages.P_Wait, IProgressMonitor.UNKNOWN);
	    }

			final List<IACConnection> finalConnectionsBeingDeleted = _fullConnectionsBeingDeleted;
			// The removal runs in an operation on the controller's domain, and
			// removeConnectionsWithExecute saves the touched resources itself.
			IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Delete Connections") {
				
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					removeConnectionsWithExecute(finalConnectionsBeingDeleted);
					return Status.OK_STATUS;
				}
			};
			
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}		
    }
	}

	
	/**
	 * Swaps an array proxy for its connectable element without adding it to the interface model;
	 * createConnections adds such elements itself, grouped by editor.
	 */
	public IMInterface considerOnDemandICM(IMInterface interface1, boolean addItToICM) {
		return addIfNotInIM(interface1, addItToICM);
	}
	
	private IMInterface addIfNotInIM(IMInterface interface1, boolean addItToICM) {
		
		if(interface1 instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) interface1;		
			IAMServicesControllerHelper.getICMInterface(proxy.getArrayVar()).getEditorID();
			interface1 = proxy.getConnectableElement();
			if(interface1 != null && !interfaceExistsInInterfaceModel(interface1)) {
				return interface1;
			}
		}
		return interface1;
	}
	
	/**
	 * Swaps an array proxy for its connectable element and, when that element is not in the model
	 * yet, creates its ICM wrapper under the array variable's editor id inside an operation. Any
	 * other interface is returned unchanged.
	 */
	private IMInterface addIfNotInIM(IMInterface interface1) {
		List<IMInterface> toBeAdded = new ArrayList<IMInterface>();
		String editorId = "";
		
		if(interface1 instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) interface1;		
			editorId = IAMServicesControllerHelper.getICMInterface(proxy.getArrayVar()).getEditorID();
			interface1 = proxy.getConnectableElement();
			if(interface1 != null && !interfaceExistsInInterfaceModel(interface1)) {
				toBeAdded.add(interface1);
			}
		}
		
		if (!toBeAdded.isEmpty()) {

			final String newEdId = editorId;
			IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Create objects") {
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						createObjectsForArrays(toBeAdded, newEdId, false);
					return Status.OK_STATUS;
				}			
			};			
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
		}
		return interface1;
	}
	
	public void removeFromIMIfNoMoreConnections(List<IMInterface> interfaces) {
		// Removes the ICM interfaces that have no plain connections (agree connections are not
		// counted) and whose aspect id is 4, 3, 2 or 12, which getStringForAspectID labels 1131,
		// DEVICE, NETWORK and PROFIBUS. Removal goes through the batch path, which also drops
		// their connections and saves.
		List<IMInterface> toBeRemoved = new ArrayList<IMInterface>();
		for (Iterator iterator = interfaces.iterator(); iterator.hasNext();) {
			ICMInterface interface1 = IAMServicesControllerHelper.getICMInterface((IMInterface) iterator.next());
			if(interface1.getConnections().size() == 0 && (interface1.getAspectID() == 4 || interface1.getAspectID() == 3 || interface1.getAspectID() == 2 || interface1.getAspectID() == 12)) {
				toBeRemoved.add(interface1);
			}
		}	
		removeInterfaceBatchWithExecute(toBeRemoved);
	}

	public void saveOnDemandObject(IMInterface var) {
		// Saves the resource of the interface's container directly, without going through the
		// project manager or shouldSave; an IOException is only logged.
		try {
			var.eContainer().eResource().save(Collections.emptyMap());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}		
	}
}
