package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.PouCallGetter;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.CallerTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.CallerTreePouCallGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.PouFromNodeVisitor;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.POUContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.utils.ITaskHandler;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * Validation for cut, copy/paste, delete etc. for navigator
 * 
 */

public class PostEditValidation implements IPostEditProvider
{

	/**
	 * Old POU name read from the last pasted var section. pasteSection uses it to rename the POU
	 * inside the code section that follows.
	 */
	private String _oldPouName = "";

	private Set<POU> _pousToSendToAST;

	private Set<POU> _depPOUsOfPastedBlock = new HashSet<POU>();

	private static Logger logger = null;

	private HashMap<IPasProject, List<POU>> projectPOUMap = null;

	public PostEditValidation()
	{
	}

	/**
	 * @see IPostEditProvider#validatePostDelete(List)
	 */
	public void validatePostDelete(List<PBaseObject> topLevelDeletedObjects)
	{		
		List<PBaseObject> pousToDeleteFromAST = new ArrayList<PBaseObject>();
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		//
		// Get all of the objects to be deleted
		//

		Set<PBaseObject> setForDeletion = new HashSet<PBaseObject>();
		setForDeletion.addAll(topLevelDeletedObjects);

		// Create a list of children objects
		Set<PBaseObject> subSet = new HashSet<PBaseObject>();
		// Expands containers and folders into all their POUs and sub-folders. Because
		// setForDeletion is a set, an object that is both selected and nested is only processed
		// once.
		Iterator<PBaseObject> iterator = setForDeletion.iterator();
		while (iterator.hasNext())
		{
			PBaseObject baseObj = iterator.next();
			if ((baseObj instanceof POUContainer) || (baseObj instanceof POUContainerFolder))
			{
				ArrayList<POU> pous = ProjectNavigation.getAllChildrenFromParent(baseObj,
						ProgramImpl.class);
				for (POU pou : pous)
				{
					subSet.add(pou);
				}

				ArrayList<POUContainer> containers = ProjectNavigation.getAllChildrenFromParent(
						baseObj, POUContainerFolderImpl.class);
				for (POUContainer container : containers)
				{
					subSet.add(container);
				}
			}
		}

		// Add all the children objects to the list of objects to delete
		setForDeletion.addAll(subSet);

		// Get the set of objects for deletion merged at this point into a
		// list and check that any of those objects are required by other
		// POUs either directly or indirectly
		List<PBaseObject> listForDeletion = new ArrayList<PBaseObject>(setForDeletion);

		// Adds the POUs that protection makes dependent on the deleted ones. They are deleted
		// along with them and removed from the model at the end.
		List<PBaseObject> hiddenPOUs = DeleteValidationHelper.getInstance()
				.getProtectionDependentPOUs(listForDeletion, false);
		
		for (PBaseObject hiddenPOU : hiddenPOUs)
		{
			if (!listForDeletion.contains(hiddenPOU))
			{
				listForDeletion.add(hiddenPOU);
			}
		}
		
		//
		// Process all of the objects for deletion
		//

		Object arr[] = listForDeletion.toArray();
		//We have to take all the folders from the pou's delete list
		List<POUContainerFolder> foldersForDeletion = new ArrayList<POUContainerFolder>();
		for (int i = 0; i < arr.length; i++)
		{
			Assert.isTrue(FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(arr[i]));
			PBaseObject baseObj = (PBaseObject) arr[i];

			// POUs are deleted from the AST
			if (ProgPackage.eINSTANCE.getPOU().isInstance(baseObj))
			{
				POU pou = (POU) baseObj;

				// Undeployment and IAM sync run before the POU's XMI and files are deleted.
				validateDeleteChildInterface(pou, project);

				// The platform's delete command took the POU out of its container; its XMI goes here
				removeResource(pasProject, pou);
				
				// delete the pou file
				deletePouFile(pasProject, pou);
				pousToDeleteFromAST.add(baseObj);
			}
			// Folders are collected and deleted after all POUs
			else if (ProgPackage.eINSTANCE.getPOUContainerFolder().isInstance(baseObj))
			{
				foldersForDeletion.add((POUContainerFolder) baseObj);
			}
		}

		//Sort the folders so first we delete all the sub folders, after we can delete also the
		//parent folder
		Collections.sort(foldersForDeletion, new Comparator<POUContainerFolder>()
				{
			public int compare(POUContainerFolder o1, POUContainerFolder o2)
			{
				if(o1.getId().compareTo(o2.getId()) == 0)
				{
					return 0;
				}
				if(contains(o1, o2))
				{
					return 1;
				}
				int depthCompare = depth(o2) - depth(o1);
				if (depthCompare != 0)
				{
					return depthCompare;
				}
				return o1.getId().compareTo(o2.getId());
			}

			// Number of POUContainerFolder ancestors above the folder.
			private int depth(POUContainerFolder folder)
			{
				int depth = 0;
				Object parent = folder.eContainer();
				while (ProgPackage.eINSTANCE.getPOUContainerFolder().isInstance(parent))
				{
					depth++;
					parent = ((POUContainerFolder) parent).eContainer();
				}
				return depth;
			}
			
			// Walks up o2's container chain and returns true if o1's id matches any ancestor
			// folder. The walk stops at the first container that is not a POUContainerFolder, such
			// as the top-level POUContainer.
			private boolean contains(POUContainerFolder o1, POUContainerFolder o2)
			{
				if (ProgPackage.eINSTANCE.getPOUContainerFolder().isInstance(o2.eContainer()))
				{
					POUContainerFolder o2Parent = (POUContainerFolder)o2.eContainer();

					if (o1.getId().compareTo(o2Parent.getId()) == 0)
					{
						return true;
					}

					return contains(o1, o2Parent);

				}
				else
				{
					return false;
				}
			}
		});
		
		
		arr = foldersForDeletion.toArray();
		// Now that the folders are sorted
		// we can start deleting all from bottom up
		for (int i = 0; i < arr.length; i++)
		{
			Assert.isTrue(FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(arr[i]));
			PBaseObject baseObj = (PBaseObject) arr[i];
			removeResource(pasProject, baseObj);
		}
		//
		// Remove the pou and dt from the AST which we want to delete
		//

		updateSyncManager(pousToDeleteFromAST, project);

		//
		// Remove from the project
		//
		
		DeleteAction deleteAction = new DeleteAction(pasProject.getTransactionalEditingDomain(), true);
		try
		{
			// Only the hidden dependent POUs are removed here. A failure is logged and the rest of
			// the deletion stays in place.
			PlatformDeleteHandler.deleteCollectionOfProjectSubNodes(deleteAction, hiddenPOUs);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException((Exception) e);
			getLogger().error("Delete of certified FBs failed", e);
		}
	}

	private void deletePouFile(IPasProject pasProject, POU pou)
	{
		try
		{
			if (pou instanceof TypeDefinitions)
			{
				IFile file = SourceFileUtils.getEditorFile(pou, EditorSections.TYPE_SECTION);
				deleteFile(pasProject, file);
			}
			else
			{
				IFile file = SourceFileUtils.getEditorFile(pou, EditorSections.VAR_SECTION);
				deleteFile(pasProject, file);
				file = SourceFileUtils.getEditorFile(pou, EditorSections.CODE_SECTION);
				deleteFile(pasProject, file);
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException((Exception) e);
		}

	}

	/**
	 * Delete the children in IAM of the FC/FB to be deleted if they have no
	 * more parent references.
	 * 
	 * @param objectDeleted
	 *            the FC/FB to be deleted
	 * @param project
	 *            to be updated
	 */
	private void validateDeleteChildInterface(POU objectDeleted, Project project)
	{
		if (project != null)
		{
			undeployRTPs(objectDeleted, project);
		}
	}

	// Undeploys the executions to be deleted and syncs the interfaces with
	// the IAM
	private void undeployRTPs(PBaseObject objectDeleted, Project project)
	{
		// Iterates a copy taken at entry, so undeployAll changing the helper's list does not
		// affect this loop.
		List<IMExecution> origInstances = DeleteValidationHelper.getInstance().getObjectsToDelete();
		List<IMExecution> instances = new ArrayList<IMExecution>();
		for (IMExecution inst : origInstances)
		{
			instances.add(inst);
		}

		if (instances != null && instances.size() > 0)
		{
			for (int i = 0; i < instances.size(); i++)
			{
				IMExecution inst = instances.get(i);
				ICMController instance = ICMController.getInstance(project);
				instance.undeployAll(inst, (POU) objectDeleted);
			}
		}

		// a deleted program's runtime programs live in its file, which the delete removes: they are
		// undeployed as Undeploy does it (their interfaces, connections, deployments and task
		// entries go), and an undone delete deploys the program on their tasks again
		if (objectDeleted instanceof Program)
		{
			final List<Task> tasks = new ArrayList<Task>();
			for (RuntimeProgram rtp : new ArrayList<RuntimeProgram>(((Program) objectDeleted).getRuntimePrograms()))
			{
				final Task task = DeploymentController.getTaskUnitIsRunningIn(rtp);
				if (task != null)
				{
					tasks.add(task);
				}
				DeploymentController.getInstance(rtp).removeDeploymentsFromObject(rtp);
			}
			_undeployedFrom.put((Program) objectDeleted, tasks);
		}

		ArrayList<IMInterface> nodesToSave = new ArrayList<IMInterface>();
		IAMServicesControllerImpl.getInstance(project).sync(nodesToSave, 4, objectDeleted.getId());
	}

	/**
	 * The resources and source files a delete removed, for undoPostDelete.
	 */
	private final HashMap<PBaseObject, Resource> _removedResources = new HashMap<PBaseObject, Resource>();

	private final HashMap<IFile, byte[]> _deletedFiles = new HashMap<IFile, byte[]>();

	/** The tasks the runtime programs of each deleted program ran in, deployed on again by undoPostDelete */
	private final HashMap<Program, List<Task>> _undeployedFrom = new HashMap<Program, List<Task>>();

	/** The encodings set on the deleted source files, which the files' delete drops */
	private final HashMap<IFile, String> _deletedCharsets = new HashMap<IFile, String>();

	/**
	 * Deletes the file of an object kept in a resource of its own and takes the resource out of
	 * the resource set, unloaded not, so an undone delete can save it again.
	 */
	private void removeResource(IPasProject pasProject, PBaseObject object)
	{
		final Resource resource = object.eResource();
		if (resource == null || !resource.getContents().contains(object))
		{
			return;
		}
		_removedResources.put(object, resource);
		try
		{
			WorkspaceSynchronizer.getFile(resource).delete(true, null);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
		}
		final ResourceSet resourceSet = pasProject.getResourceSet();
		runWithoutUndo(pasProject, () -> resourceSet.getResources().remove(resource));
	}

	/**
	 * Deletes a source file, kept for undoPostDelete. A ladder code section is also loaded as a
	 * resource of the project's resource set (ModelLoader): it leaves the set with its file, or the
	 * project's save after the delete writes the file again.
	 */
	private void deleteFile(IPasProject pasProject, IFile file) throws CoreException
	{
		try (InputStream in = file.getContents(true))
		{
			_deletedFiles.put(file, in.readAllBytes());
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
		}
		_deletedCharsets.put(file, file.getCharset(false));
		file.delete(true, false, null);
		final ResourceSet resourceSet = pasProject.getResourceSet();
		final Resource loaded = resourceSet.getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), false);
		if (loaded != null)
		{
			runWithoutUndo(pasProject, () -> resourceSet.getResources().remove(loaded));
		}
	}

	private static void runWithoutUndo(IPasProject pasProject, final Runnable change)
	{
		try
		{
			new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(), "")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				{
					change.run();
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Puts back what validatePostDelete removed once the platform's delete command has been undone:
	 * the source files and resources, the POUs in the AST and their interfaces, the interfaces of
	 * the POUs that use them, and the deleted programs' deployments on their tasks.
	 * 
	 * @see IPostEditProvider#undoPostDelete(List)
	 */
	public void undoPostDelete(List<PBaseObject> topLevelDeletedObjects)
	{
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		for (java.util.Map.Entry<IFile, byte[]> deleted : _deletedFiles.entrySet())
		{
			try
			{
				deleted.getKey().create(new ByteArrayInputStream(deleted.getValue()), true, null);
				// the build reads a source file in the encoding set on it (HalPouSourceUtils)
				deleted.getKey().setCharset(_deletedCharsets.get(deleted.getKey()), null);
			}
			catch (CoreException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		final ResourceSet resourceSet = pasProject.getResourceSet();
		runWithoutUndo(pasProject, () -> resourceSet.getResources().addAll(_removedResources.values()));
		List<POU> pous = new ArrayList<POU>();
		for (PBaseObject object : _removedResources.keySet())
		{
			PlatformLogicPlugin.getProjectManager().saveResource(pasProject.getTransactionalEditingDomain(), object.eResource());
			if (object instanceof POU)
			{
				pous.add((POU) object);
			}
		}
		if (pous.isEmpty())
		{
			return;
		}
		Project project = pasProject.getModel();
		SyncManager.getInstance().updateWithAllClosedPOUs(project, pous);
		// as LogicUtils.updateInstancesOfFB: the POUs' interfaces and those of the POUs that use them
		Set<POU> dependents = new HashSet<POU>(pous);
		for (POU pou : pous)
		{
			// as a new POU: functions have no interfaces
			if (!(pou instanceof Program && ((Program) pou).getType() == ProgramType.FUNCTION_LITERAL))
			{
				List<IMInterface> interfaces = new ArrayList<IMInterface>();
				interfaces.add(pou);
				IAMServicesControllerImpl.getInstance(project).sync(interfaces, 4, pou.getId());
			}
			dependents.addAll(HalDependentPOUsUtils.getAllDependentPOUs(pou));
		}
		ICMController instance = ICMController.getInstance(project);
		instance.cleanUp();
		instance.getSaver().cleanUp();
		instance.saveToICMObjects(dependents);
		for (final POU pou : pous)
		{
			final List<Task> tasks = _undeployedFrom.remove(pou);
			for (final Task task : tasks == null ? new ArrayList<Task>() : tasks)
			{
				final ITaskContainingDeploymentTarget target = (ITaskContainingDeploymentTarget) task.eContainer();
				final DeploymentController controller = DeploymentController.getInstance(target);
				final ITaskHandler taskHandler = controller.getTaskHandler();
				controller.setTaskHandler((taskDef, taskTarget) -> task);
				runWithoutUndo(pasProject, () -> controller.createDeployment((Program) pou, target));
				controller.setTaskHandler(taskHandler);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(target);
			}
		}
	}

	/**
	 * Remove Pous, which we want to delete from this list remove it from Sync
	 * Manager
	 * 
	 * @param objectsBeingDeleted
	 *            list of objects to delete
	 * @param project
	 *            project the objects belong to
	 */
	private void updateSyncManager(List<PBaseObject> objectsBeingDeleted, Project project)
	{
		List<String> ids = new ArrayList<String>();
		List<String> dependentPOUIds = new ArrayList<String>();
		HashSet<POU> allPOUs = new HashSet<POU>();

		// Program ids are collected for AST deletion. For runtime programs and for deleted tasks
		// or devices, the dependents of the referenced program types are collected so their ICM
		// interfaces can be refreshed.
		for (PBaseObject object : objectsBeingDeleted)
		{
			if (object instanceof Program)
			{
				String pouId = ((Program) object).getId();
				ids.add(pouId);

				// Get all the POUs that are dependent upon this POU
				new HalDependentPOUsUtils();

				// Get the dependent POUs
				Set<POU> pppo = HalDependentPOUsUtils.getAllDependentPOUs((POU) object);
				HalDependentPOUsUtils.setPostSaveAsPre((POU) object);

				Iterator<POU> iterator = pppo.iterator();
				while (iterator.hasNext())
				{
					POU pou = iterator.next();

					// Only add dependent POUs that are not being deleted
					if (!objectsBeingDeleted.contains(pou))
					{
						allPOUs.add(pou);
					}
				}

				// Make sure the original POU is not in the list
				allPOUs.remove(object);
			}
			else if (object instanceof RuntimeProgram)
			{
				Program pou = (Program) ((RuntimeProgram) object).getTypeRef();

				// Get all the POUs that are dependent upon this POU
				new HalDependentPOUsUtils();

				// Get the dependent POUs
				Set<POU> pppo = HalDependentPOUsUtils.getAllDependentPOUs(pou);
				HalDependentPOUsUtils.setPostSaveAsPre((POU) object);
				allPOUs.addAll(pppo);

				// Make sure the original POU is not in the list
				allPOUs.remove(object);
			}
			else if (object instanceof Task || object instanceof DeviceImpl)
			{
				List<Deployment> allDeployment = DeleteValidationHelper.getInstance()
						.getDeployments();
				for (Deployment deployment : allDeployment)
				{
					ICMInterface icmInterface = deployment.getDeployableUnit();
					IMInterface inter = icmInterface.getContainedDomainObject();
					if (inter instanceof RuntimeProgram)
					{
						RuntimeProgram runtimeProgram = (RuntimeProgram) inter;
						Program pou = (Program) runtimeProgram.getTypeRef();

						// Get all the POUs that are dependent upon this POU
						new HalDependentPOUsUtils();

						// Get the dependent POUs
						Set<POU> pppo = HalDependentPOUsUtils.getAllDependentPOUs(pou);
						HalDependentPOUsUtils.setPostSaveAsPre((POU) object);
						allPOUs.addAll(pppo);

						// Make sure the original POU is not in the list
						allPOUs.remove(object);
					}
				}
			}
		}

		// Add the calling POUs/DTs to the list to be updated
		Iterator<POU> iterator = allPOUs.iterator();
		while (iterator.hasNext())
		{
			POU pou = iterator.next();

			String id = pou.getId();
			dependentPOUIds.add(id);
		}

		//
		// Delete the POUs from the AST
		//
		if (!ids.isEmpty())
		{
			deleteFromAST(project, ids);
		}

		//
		// Update the ICM interfaces for all the POUs that call the ones to be
		// updated
		//

		DeleteValidationHelper.getInstance().addDepPousOfDeletedPOU(dependentPOUIds);

		ICMController instance = ICMController.getInstance(project);
		// The ICM controller and its saver are cleaned up before the dependents are saved.
		instance.cleanUp();
		instance.getSaver().cleanUp();
		instance.saveToICMObjects(allPOUs);
	}/* private void updateSyncManager(...) */

	private void deleteFromAST(Project project, List<String> pouIDs)
	{
		// delete all selected pou's from ast
		try
		{
			
			AstController astController = AccessHalUtility.getInstance().getASTController(project);
			astController.delete(pouIDs, true);
			// The error map is keyed by POU id, and problem markers are refreshed only for those
			// POUs.
			if (astController.getEffectedErrors() != null)
			{
				Set<String> pouids = astController.getEffectedErrors().keySet();
				HashSet<POU> pous = new HashSet<POU>(pouids.size());
				for(String pouid : pouids)
				{
					pous.add(ProjectNavigation.getPOUOrGlobalOrTypeFromID(project,pouid));
				}
				EditorController.updateProblemMarkers(pous);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e,e);
		}
	}

	/**
	 * @see IPostEditProvider#pasteForSaveAs(List, HashMap)
	 */
	public void pasteForSaveAs(List<PBaseObject> topLevelPastedObjects,
			HashMap<PBaseObject, PBaseObject> originalCopyHashMap)
	{

		// Insertion order is kept so that POUs reach the AST in paste order.
		_pousToSendToAST = new LinkedHashSet<POU>();
		Set<PBaseObject> originalObjects = originalCopyHashMap.keySet();
		HashMap<ProgramImpl, IPasProject> pousAndProject = new HashMap<ProgramImpl, IPasProject>();
		HashMap<Object, Object> externalOrRelatedObjectsMap = new HashMap<Object, Object>();

		for (PBaseObject object : originalObjects)
		{
			if (object instanceof POUImpl)
			{
				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(object);
				pousAndProject.put((ProgramImpl) object, project);
				// The map is replaced on each POU, so only the editor text of the last POU
				// iterated is passed on.
				externalOrRelatedObjectsMap = getExternalOrRelatedObjectsMap((POU) object);
			}
		}

		ArrayList<PBaseObject> toCopy = new ArrayList<PBaseObject>();
		for (PBaseObject object : topLevelPastedObjects)
		{
			if ((object instanceof POUContainer) || (object instanceof POUContainerFolder))
			{
				ArrayList<PBaseObject> children = ProjectNavigation.getAllChildrenFromParent(object,
						ProgramImpl.class);
				toCopy.addAll(children);
			}
			else if (object instanceof POUImpl)
			{
				toCopy.add(object);
			}
		}

		pastingChildren(pousAndProject, toCopy, externalOrRelatedObjectsMap);

		PlatformLogicPlugin.getProjectManager().save();
		POUController.refreshNavTree();
	}

	/**
	 * Returns an empty map unless the POU is open in a split editor. Otherwise it maps the POU to
	 * a one-entry map from var section text to code section text.
	 */
	public HashMap<Object, Object> getExternalOrRelatedObjectsMap(POU object)
	{
		HashMap<Object, Object> externalOrRelatedObjectsMap = new HashMap<Object, Object>();
		IEditorReference ref = EditorController.getCurrentEditorRef(object);

		if (ref != null)
		{
			IEditorPart part = ref.getEditor(false);
			if (part.getEditorInput() instanceof SplitEditorInput)
			{
				HashMap<String, String> varCode = new HashMap<String, String>();

				@SuppressWarnings("unchecked")
				ArrayList<ASourceEditor> editors = (ArrayList<ASourceEditor>) (Object) ref.getEditor(false)
						.getAdapter(EditorController.class);
				// Editor 0 of the split editor holds the var section and editor 1 holds the code
				// section.
				String varSection = editors.get(0).getAbstractSourceViewer().getTextWidget().getText();
				String codeSection = editors.get(1).getAbstractSourceViewer().getTextWidget().getText();
				varCode.put(varSection, codeSection);
				externalOrRelatedObjectsMap.put(object, varCode);
			}
		}

		return externalOrRelatedObjectsMap;
	}

	/**
	 * @see IPostEditProvider#validatePostPaste(List, ClipBoardContents)
	 */
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects,
			ClipBoardContents clipBoardContents)
	{

		_pousToSendToAST = new LinkedHashSet<POU>();

		HashMap<PBaseObject, IPasProject> originAndproject = clipBoardContents.getOriginalInProjectMap();

		HashMap<Object, Object> externalOrRelatedObjectsMap = clipBoardContents
				.getExternalOrRelatedObjectsMap();

		HashMap<ProgramImpl, IPasProject> pousAndProject = new HashMap<ProgramImpl, IPasProject>();

		Set<PBaseObject> originalObjects = originAndproject.keySet();

		for (PBaseObject object : originalObjects)
		{
			IPasProject project = originAndproject.get(object);

			if ((object instanceof POUContainer) || (object instanceof POUContainerFolder))
			{
				ArrayList<ProgramImpl> children = ProjectNavigation.getAllChildrenFromParent(object,
						ProgramImpl.class);
				for (ProgramImpl pos : children)
				{
					pousAndProject.put(pos, project);
				}
			}
			/**
			 * Checks for POU's only.
			 */
			else if (object instanceof POUImpl)
			{
				pousAndProject.put((ProgramImpl) object, project);
			}
		}

		ArrayList<PBaseObject> toCopy = new ArrayList<PBaseObject>();
		for (PBaseObject object : topLevelPastedObjects)
		{
			if ((object instanceof POUContainer) || (object instanceof POUContainerFolder))
			{
				ArrayList<PBaseObject> children = ProjectNavigation.getAllChildrenFromParent(object,
						ProgramImpl.class);
				toCopy.addAll(children);
			}
			else if (object instanceof POUImpl)
			{
				toCopy.add(object);
			}
		}

		pastingChildren(pousAndProject, toCopy, externalOrRelatedObjectsMap);

		PlatformLogicPlugin.getProjectManager().save();
		// The set is emptied after the save, so it only holds POUs during a single paste.
		_pousToSendToAST.clear();
		POUController.refreshNavTree();

	}

	/*
	 * This is called for either paste or save as. Differences - for save as the
	 * code and var section from the source editor is passed, for both the code
	 * and var are zipped together in the clipboard in case of paste
	 */
	private void pastingChildren(HashMap<ProgramImpl, IPasProject> pousAndProject,
			List<PBaseObject> objectCopies, HashMap<Object, Object> externalOrRelatedObjectsMap)
	{

		// Rebuilt on every paste or Save As, so it only holds POUs pasted in this call.
		projectPOUMap = new HashMap<IPasProject, List<POU>>();
		for (Object p : externalOrRelatedObjectsMap.keySet())
		{
			if (p instanceof ProgramImpl)
			{
				ProgramImpl pou = (ProgramImpl) p;
				String varSection = "";
				String codeSection = "";
				Object obj = externalOrRelatedObjectsMap.get(pou);

				// The value holds a single entry mapping var text to code text, as built by
				// getExternalOrRelatedObjectsMap. If the value is not a map, both sections are
				// written empty.
				if (obj instanceof HashMap)
				{
					HashMap<String, String> varCode = (HashMap<String, String>) obj;
					Set<String> completeSet = varCode.keySet();
					Iterator<String> keyIter = completeSet.iterator();
					varSection = keyIter.next();
					codeSection = varCode.get(varSection);
				}

				for (PBaseObject object : objectCopies)
				{
					ProgramImpl pastedPOU = (ProgramImpl) object;
					// A pasted copy is matched to its original by display name, ignoring case,
					// before it is renamed. Every copy that matches gets this original's var and
					// code text.
					if (pastedPOU.getDisplayName().equalsIgnoreCase(pou.getName()))
					{
						// Attempt to name the POU when pasting in the same
						// container so that the name is unique
						IEC1131TEDUtils.setPOUName(pastedPOU, pastedPOU.getName());

						updateData(object, pou, varSection, codeSection);
						_pousToSendToAST.add(pastedPOU);
					}
				}
			}
		}

		performUpdates(projectPOUMap, objectCopies);
	}

	private void updateData(PBaseObject object, Program originalPOU, String varSection,
			String codeSection)
	{
		ProgramImpl pastedPOU = (ProgramImpl) object;
		// Write the variable and code section contents into the files of the
		// pasted POU

		POUProtectionProperty originalProtectionProperty = originalPOU.getPouProtectionProperty();
		CertifyProperty originalCertifyProperty = originalPOU.getCertifyProperty();
		File[] allFiles = new File[2];
		// The var section is written before the code section because pasteSection reads the old
		// POU name from the var text and then renames it in the code text.
		IFile varFile = pasteSection(pastedPOU, varSection, EditorSections.VAR_SECTION);
		allFiles[0] = varFile.getLocation().toFile();

		IFile sourceFile = pasteSection(pastedPOU, codeSection, EditorSections.CODE_SECTION);
		allFiles[1] = sourceFile.getLocation().toFile();

		POUProtectionProperty newProperty = ((Program) pastedPOU).getPouProtectionProperty();
		IEC1131TEDUtils.updateProtectionStatusOnPaste(originalProtectionProperty, newProperty);

		// The CRC is recalculated only when the pasted POU's name differs from the original's.
		if (object instanceof Program
				&& !(((Program) object).getName().equals(originalPOU.getName())))
		{
			calculateCRC(newProperty, pastedPOU, originalPOU);
		}

		if (originalCertifyProperty != null)
		{
			CertifyProperty newCertifyProperty = ((Program) pastedPOU).getCertifyProperty();
			if (newCertifyProperty == null)
			{
				newCertifyProperty = ProgFactory.eINSTANCE.createCertifyProperty();
				IEC1131TEDUtils.setCertifyPropertyOnPOU(pastedPOU, newCertifyProperty);
			}
			IEC1131TEDUtils.updateCertifyPropertyOnPaste(originalCertifyProperty,
					newCertifyProperty);
		}
		PlatformModelLogicUtil.setCreationDate((PObject) object);

		IEC1131TEDUtils.setUpICMInfoPOU((Program) object);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(object);
		// Pasted POUs are grouped per project so that performUpdates can sync each project's
		// SyncManager.
		addToProjectMap(projectPOUMap, (POU) object, pasProject);
	}

	public static void calculateCRC(POUProtectionProperty newProperty, Program pastedPOU,
			POU originalPou)
	{
		IEC1131TEDUtils.PouCrc crcSumToCheck = new IEC1131TEDUtils.PouCrc();
		Date applicationCreationDate = new Date();
		try
		{
			crcSumToCheck = CRCUtils.calculateCRC(pastedPOU);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
		}
		getLogger().debug("crcSumToCheck   :   " + crcSumToCheck);

		// If CRC calculation threw, the default PouCrc created above is used. The protection
		// status is stamped with the current time.
		IEC1131TEDUtils.updateProtectionStatusOnPOU(newProperty, newProperty.getProtectionStatus(),
				crcSumToCheck, applicationCreationDate);
	}

	/**
	 * For each project, syncs the pasted POUs and re-saves the ICM interfaces of their dependents.
	 * It then recalculates the CRC of POUs found in the callers' and callees' call trees, because
	 * their protection status depends on the pasted code.
	 */
	private void performUpdates(HashMap<IPasProject, List<POU>> projectPOUMap,
			List<PBaseObject> objectCopies)
	{

		HashSet<POU> dependentPOUs = new HashSet<POU>();
		HashSet<POU> depPOUsexistingInPrj = new HashSet<POU>();

		Set<IPasProject> projectSet = projectPOUMap.keySet();
		for (IPasProject pS : projectSet)
		{
			List<POU> allPOUs = projectPOUMap.get(pS);

			// Update the Syncmanager with all the POUs
			SyncManager manager = SyncManager.getInstance();
			manager.updateWithAllClosedPOUs(pS.getModel(), allPOUs);

			// All pasted copies are checked for every project, and dependentPOUs keeps growing
			// across projects.
			for (PBaseObject object : objectCopies)
			{
				POU pou = (POU) object;

				// Get all the POUs that are dependent upon this POU
				new HalDependentPOUsUtils();

				// Get the dependent POUs
				Set<POU> pppo = HalDependentPOUsUtils.getAllDependentPOUs(pou);

				/**
				 * Besides the dependent POUs, the callers and callees found in
				 * the call trees are collected so that their CRC can be
				 * recalculated.
				 */

				dependentPOUs.addAll(pppo);
				depPOUsexistingInPrj.addAll(getDependentCallTreePOUS(pou));
			}

			if (dependentPOUs.size() > 0)
			{
				ICMController instance = ICMController.getInstance(pS.getModel());
				instance.setDepPOUs(dependentPOUs);
				instance.saveToICMObjects(dependentPOUs);
			}

			/*
			 * Now calculate validate CRC of POUs depending upon
			 * pasted/cut/saved as POU. Since calculations of interface,
			 * before/after code etc. has changed, protection status cannot be
			 * same.
			 */
			for (POU depPOU : depPOUsexistingInPrj)
			{
				/*
				 * Pasted POUs are already calculated above and must be
				 * ignored here.
				 */
				if (depPOU != null && !objectCopies.contains(depPOU)
						&& !_depPOUsOfPastedBlock.contains(depPOU))
				{
					// Library POUs and hidden POUs are ignored from the CRC
					// check
					if (!HALNavigation.isLibraryPOU(depPOU.getName())
							&& !((Program) depPOU).isHidden())
					{
						calculateCRC(((Program) depPOU).getPouProtectionProperty(),
								(Program) depPOU, depPOU);
					}
				}
			}

			EditorController.updateProblemMarkers(dependentPOUs);
		}
	}

	/**
	 * Collects callers (from the caller tree, by POU id) and callees (from the call tree, by
	 * unique name). Calls whose id is empty are skipped.
	 */
	private Set<POU> getDependentCallTreePOUS(POU pou)
	{
		Set<POU> listCalls = new HashSet<POU>();

		ICallTreeNode root = CallerTreeManager.getInstance().getCallerTree(pou);

		if (root != null)
		{
			CallerTreePouCallGetter astRecognizer = new CallerTreePouCallGetter(pou.getName());
			CallTreeVisitor visitor = new CallTreeVisitor(astRecognizer);
			// The caller tree is only visited when its root has an AST node. Otherwise no callers
			// are added.
			if (root.getASTNode() != null)
			{
				root.apply(visitor);
			}
			for (TextNode call : astRecognizer.getCalls())
			{
				PouFromNodeVisitor pouIdVisitor = new PouFromNodeVisitor();
				call.apply(pouIdVisitor);
				String pouId = pouIdVisitor.getPOUId();
				if (!pouId.isEmpty())
				{
					listCalls.add((POU) ProjectNavigation.getProjectObject(ProgramImpl.class,
							pouId));
				}
			}

		}

		root = CallTreeManager.getInstance().requestTreeInfo(pou);

		if (root != null)
		{
			PouCallGetter astRecognizer = new PouCallGetter();
			CallTreeVisitor visitor = new CallTreeVisitor(astRecognizer);
			root.apply(visitor);

			for (String pouName : astRecognizer.getUniqueNames())
			{
				listCalls.add(ProjectNavigation.getPOU(pouName));
			}
			return listCalls;
		}
		return listCalls;
	}

	private void addToProjectMap(HashMap<IPasProject, List<POU>> projectMap, POU pou,
			IPasProject project)
	{
		// Keeps one list per project, without duplicates, in insertion order.
		if (!projectMap.containsKey(project))
		{
			ArrayList<POU> list = new ArrayList<POU>();
			list.add(pou);
			projectMap.put(project, list);
		}
		else
		{
			ArrayList<POU> list = (ArrayList<POU>) projectMap.get(project);
			if (!list.contains(pou))
			{
				list.add(pou);
			}
		}
	}

	/**
	 * Returns the first token after PROGRAM, FUNCTION_BLOCK or FUNCTION, ignoring case, and
	 * returns "" if no such keyword is followed by a token. Tokens are split on whitespace and
	 * ':'. For "FUNCTION_BLOCK Motor_FB VAR_INPUT" it returns "Motor_FB".
	 */
	private String findOldPOUName(StringTokenizer tokens)
	{
		String oldPouName = "";
		String[] pou_str = new String[tokens.countTokens()];
		boolean ignore = false;
		boolean grabNextValidOne = false;
		for (int i = 0; i < pou_str.length; i++)
		{
			pou_str[i] = tokens.nextToken();
			// A token that opens a block comment starts skipping. A token that both opens and
			// closes, such as "(*x*)", clears the flag again at once and is therefore checked
			// itself.
			if (pou_str[i].contains("(*"))
			{
				ignore = true;
			}
			if (ignore && pou_str[i].contains("*)"))
			{
				ignore = false;
			}

			// Tokens starting with "//" are skipped one at a time; the tokenizer does not track
			// line ends.
			if (!ignore && !pou_str[i].startsWith("//"))
			{
				if (pou_str[i].equalsIgnoreCase("PROGRAM")
						|| pou_str[i].equalsIgnoreCase("FUNCTION_BLOCK")
						|| pou_str[i].equalsIgnoreCase("FUNCTION"))
				{
					grabNextValidOne = true;
				}
				else if (grabNextValidOne)
				{
					oldPouName = pou_str[i];
					return oldPouName;
				}
			}
		}
		return oldPouName;
	}

	private IFile pasteSection(ProgramImpl pou, String originalSection, EditorSections section)
	{
		IFile newFile = SourceFileUtils.getEditorFile(pou, section);
		try
		{
			// Update the pou name for the main pou.
			if (section == EditorSections.CODE_SECTION)
			{
				// The code section is renamed only when it contains the function literal and an old
				// name was found. The old name is replaced as a whole word, ignoring case, everywhere it occurs.
				if (originalSection.indexOf(ProgramType.FUNCTION_LITERAL.toString()) != -1
						&& !_oldPouName.isEmpty())
				{
					// We have a function in the code section so replace the
					// name
					Pattern pattern = Pattern.compile("(\\b" + _oldPouName + "\\b)",
							Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(originalSection);
					StringBuffer sb = new StringBuffer();
					while (matcher.find())
						matcher.appendReplacement(sb, pou.getName());
					matcher.appendTail(sb);
					originalSection = (sb.toString());
				}
			}
			else if (section == EditorSections.VAR_SECTION)
			{
				StringTokenizer tokens = new StringTokenizer(originalSection, " \t\n\r\f:");
				// The name found here is kept in _oldPouName and reused when the code section is
				// pasted, so the var section must be pasted before the code section of the same
				// POU.
				_oldPouName = findOldPOUName(tokens);
				// Only the first match is replaced, and the old name is used as a regular
				// expression here.
				if (!_oldPouName.isEmpty())
				{
					originalSection = originalSection.replaceFirst(_oldPouName, pou.getName());
				}
			}

			// Check the protection status and encrypt the data
			// accordingly when writing to the file.
			if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
					|| pou.getPouProtectionProperty().getProtectionStatus().equals(
							ProtectionStatus.READ_CERTIFY))
			{
				SourceFileUtils.writeUnEncryptedToFileEncrypted(newFile, originalSection, pou);
			}
			else
			{
				SourceFileUtils.writeToFile(newFile, originalSection);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
		}

		return newFile;
	}

	

	public void refreshPostDelete()
	{
		List<String> dependantPOUs = DeleteValidationHelper.getInstance().getDepPousOfDeletedPOU();
		HashSet<POU> pous = new HashSet<POU>();
		for (String dependantPOUId : dependantPOUs)
		{
			POU pou = ProjectNavigation.getPOUFromID(dependantPOUId);
			// Ids that no longer resolve, for example POUs removed by the delete itself, are
			// skipped.
			if(pou == null)
			{
				continue;
			}
			pous.add(pou);
			PostEditValidation.calculateCRC(((Program) pou).getPouProtectionProperty(),
					(Program) pou, pou);
		}
		EditorController.updateSafetyType(pous);
	}
	
	/*
	 * Getter for logger.
	 */
	public static Logger getLogger()
	{
		// Created on first use.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(PostEditValidation.class);
		}
		return logger;
	}
	
}
