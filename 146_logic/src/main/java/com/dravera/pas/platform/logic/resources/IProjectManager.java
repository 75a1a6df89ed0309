package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifierSource;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Manages a pas project and provides a central place for the API to obtain
 * access to external plugins which are installed declaratively and through
 * extension points.
 * 
 */
public interface IProjectManager extends IAdaptable {

	/**
	 * State for linking and creating projects.
	 */
	public enum DisableOnlineChange {
		/**
		 * Passed to createProject as disablePhasedOnlineChange. It is an enum, not a boolean, so
		 * call sites read as a named choice. NO leaves phased online change enabled.
		 */
		NO,
		/**
		 * Creates the project in disable phased online change mode.
		 */
		YES, 

	}
	
	/**
	 * The values returned when linking to a project.
	 */
	public enum LinkToProjectResult {
		/**
		 * Returned by canLinkToProjectAt. OK is the only value that reports success; every other
		 * value names a reason linking at that path did not pass the check.
		 */
		NO_VALID_ECLIPSE_PROJECT_FILE,
		/**
		 * linkToProject identifies a project by its directory name, so a project name that differs
		 * from its folder name cannot be linked.
		 */
		PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH,
		/**
		 * The workspace already holds a project with this identity, and a second link to it is
		 * refused.
		 */
		WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT,
		/**
		 * The folder has no usable pasproject.properties, which is where the Prop values are kept.
		 */
		NO_VALID_PAS_PROPS_FILE,
		CANNOT_ACCESS_PROJECT,
		/**
		 * Unlike VERSION_NEEDS_MIGRATION, this value reports a version that is not handled by
		 * migration.
		 */
		VERSION_INCOMPATIBLE,
		/**
		 * The project's version differs from the current one and must be migrated before it can be
		 * linked.
		 */
		VERSION_NEEDS_MIGRATION,
		/**
		 * Another user holds the project lock; see IPasProject.isProjectLocked and lock.
		 */
		PROJECT_LOCKED,
		/**
		 * The check failed in the workspace itself, not because of the project folder's contents.
		 */
		WORKSPACE_ERROR,
		/**
		 * All checks passed for the given path.
		 */
		OK
	}

	/**
	 * Get the current active Pas Project.
	 * 
	 * @return the active Pas Project. Will return null if there is no active project.
	 */
	public IPasProject getActivePasProject();

	/**
	 * Get the current active Project.
	 * <p>
	 * The Project is the detached {@link Project} model. This implies that to 
	 * modify the model you need to use the {@link EditingDomain}, so it can be undone.
	 * </p>
	 * <p>
	 * This should always mirror the {@link #getActivePasProject()} method.
	 * </p>
	 * 
	 * @return the active Project. 
	 * @throw {@link NullPointerException} if the no active project can be found.
	 */
	public Project getActiveProject();
	
	/**
	 * Check whether the object is in the active project.
	 * 
	 * @param object of which you want to know the project.
	 * @return true if the object is in the active project. false otherwise.
	 */
	public boolean isObjectInActiveProject(EObject object);
	

	/**
	 * Sets the given Pas project as the active project and notifies the plugins of this change.
	 * <p>
	 * <code>DON'T</code> use this directly.
	 * </p>
	 * 
	 * @deprecated use the implementation of this in ProjectManagerInternal.
	 * @param project
	 *            the project to make active. You should call anotherProject.setActivelySelected(true) BEFORE
	 *            calling this {#link setActiveProject(anotherProject)}.
	 */
	@Deprecated
	public void setProjectActive(IPasProject project) throws RuntimeException;
	
	/**
	 * Initialise the status bar with an updater to allow is to be updated about stuff.
	 * 
	 * @param statusBarUpdater
	 */
	public void initialiseStatusBarUpdater(IStatusBarUpdater statusBarUpdater);

	/**
	 * Links a pasproject into the PASplatform in the same way that Eclipse does by using
	 * the workspace path and directory name to identify the project.
	 * 
	 * @param projectPath
	 *            the full path to the pasproject
	 * @return a opened pasproject on success or null on failure
	 */
	public IPasProject linkToProject(String projectPath) throws RuntimeException;

	/**
	 * Overload that takes an Eclipse project description that has already been read, instead of a
	 * directory path.
	 */
	public IPasProject linkToProject(IProjectDescription projectDescription) throws RuntimeException;
	
	/**
	 * Checks if it is possible to link to a project at the specified path.
	 * 
	 * @param projectPath
	 *            the full path to the pasproject
	 * @return a LinkToProjectResult indicating the status
	 */
	public LinkToProjectResult canLinkToProjectAt(String projectPath);

	/**
	 * Creates a new project in the given directory with given name. If an Eclipse project exists at the given
	 * directory then this will be used. If the directory doesn't exist, it is created.
	 * <p>
	 * A new project will be created even if an existing project is found in the directory.
	 * </p>
	 * <p>
	 * The pasproject will be set to open and to the default Eclipse version for eclipse project version
	 * compatability.
	 * </p>
	 * 
	 * @param projectName
	 *            the name of the pasproject to create.
	 * @param projectPath
	 *            the full path to the pasproject
	 * @param createModel
	 *            if the model should also be created. This should be used when there is no model for this project. true
	 *            - then the model is created and persisted in the pasproject.pasmodel file false - the default model
	 *            to be loaded in the pasmodel is loaded into the model.
	 * @return a opened pasproject on success or null on failure
	 */
	public IPasProject createProject(String projectPath, String projectName, boolean createModel, String comment,
			String author) throws RuntimeException;

	/**
	 * Creates a new project in the given directory with given name. If an Eclipse project exists at the given
	 * directory then this will be used. If the directory doesn't exist, it is created.
	 * <p>
	 * A new project will be created even if an existing project is found in the directory.
	 * </p>
	 * <p>
	 * The pasproject will be set to open.
	 * </p>
	 * 
	 * @param projectName
	 *            the name of the pasproject to create.
	 * @param projectPath
	 *            the full path to the pasproject
	 * @param createModel
	 *            if the model should also be created. This should be used when there is no model for this project. true
	 *            - then the model is created and persisted in the pasproject.pasmodel file false - the default model
	 *            to be loaded in the pasmodel is loaded into the model.
	 * @param version
	 *            the version for this project to be created in. This string can either be a valid XX.YY.ZZ version or
	 *            'default' to use the default.
	 * @return a opened pasproject on success or null on failure
	 */
	public IPasProject createProject(String projectPath, String projectName, boolean createModel, String comment,
			String author, String version) throws RuntimeException;
	
	/**
	 * Creates a new project in the given directory with given name. If an Eclipse project exists at the given
	 * directory then this will be used. If the directory doesn't exist, it is created.
	 * <p>
	 * A new project will be created even if an existing project is found in the directory.
	 * </p>
	 * <p>
	 * The pasproject will be set to open.
	 * </p>
	 * 
	 * @param projectName
	 *            the name of the pasproject to create.
	 * @param appPath
	 *            the full path to the pasproject
	 * @param createModel
	 *            if the model should also be created. This should be used when there is no model for this project. true
	 *            - then the model is created and persisted in the pasproject.pasmodel file false - the default model
	 *            to be loaded in the pasmodel is loaded into the model.
	 * @param version
	 *            the version for this project to be created in. This string can either be a valid XX.YY.ZZ version or
	 *            'default' to use the default.
	 * @param disablePhasedOnlineChange
	 *              Whether the new project should be in disable phased online change mode or not.
	 * @return a opened pasproject on success or null on failure
	 */
	public IPasProject createProject(String appPath, String projectName, boolean createModel, String comment,
			String author, String version, DisableOnlineChange disablePhasedOnlineChange, List<IProjectProviderModel> selectedProviders, boolean openProjectInBackground) throws RuntimeException;

	/**
	 * Creates a project and marks it as temporary project. This flag will be stored in the pasproject.properties, but has
	 * a meaning only for the import.
	 * <p>
	 * A new project will not be created even if an existing project is found in the directory.
	 * </p>
	 * <p>
	 * The pasproject will be set to open and to the default Eclipse version for eclipse project version
	 * compatability.
	 * </p>
	 * 
	 * @param projectName
	 *            the name of the pasproject to create.
	 * @param projectPath
	 *            the full path to the pasproject
	 * @param createModel
	 *            if the model should also be created. This should be used when there is no model for this project. true
	 *            - then the model is created and persisted in the pasproject.pasmodel file false - the default model
	 *            to be loaded in the pasmodel is loaded into the model.
	 * @return a opened pasproject on success or null on failure
	 */
	public IPasProject createTemporaryProject(String projectPath, String projectName, boolean createModel,
			String comment, String author) throws RuntimeException;

	/**
	 * Close the PasProject and update the user status.
	 * <p>
	 * Inform the plugins which reference the eclipse project that there are going to
	 * be something done.
	 * <p>
	 * This method is the same as {@link #closeProject(IPasProject)} except this one 
	 * informs of the physical closing of the eclipse project.
	 * </p>
	 * <p>
	 * This rebuilds any EObjects that require construction of their static part.
	 * </p>
	 * 
	 */
	public void closeOpenedEclipseProject(IPasProject pasproject);

	/**
	 * Returns an unmodifiable List of all imported PasProjects.
	 * <p>
	 * It is read-only list!
	 * </p>
	 * 
	 * @return List<IPasProject> a List of pas projects sorted by alphabetic order.
	 */
	public List<IPasProject> getProjects();

	/**
	 * Returns an List of imported open PasProjects.
	 * 
	 * @return List<IPasProject> a List of pas projects
	 */
	public List<IPasProject> getOpenProjectsOnly();
	
	/**
	 * Returns an unmodifiable List of all imported PasProjects.
	 * <p>
	 * It is read-only list!
	 * </p>
	 * 
	 * @param openOnly
	 * @return List<IPasProject> a List of pas projects sorted by alphabetic order.
	 */
	public List<IPasProject> getProjects(boolean openOnly);

	/**
	 * Get a PasProject for the given name.
	 * <p>
	 * This method should only be used where project name, and therefore
	 * Eclipse project name and path, can be guaranteed to be
	 * unchanged, such as in the product itself where a project can't be
	 * renamed, saved as or refreshed. Otherwise
	 * {@link #getProjectByUniqueID(String)} should be used.
	 * @param projectName
	 *            to get.
	 * @return the {@link IPasProject} of the given projectName. If there is no
	 *         project for the given name return null.
	 */
	public IPasProject getProjectByName(String projectName);

	/**
	 * Get a PasProject for the given unique ID.
	 * 
	 * @param uniqueID
	 *            to get.
	 * @return the {@link IPasProject} of the given uniqueID. If there is no project
	 *         for the given project uniqueID return null.
	 */
	public IPasProject getProjectByUniqueID(String uniqueID);

	/**
	 * Get the current active Project.
	 * <p>
	 * This should always mirror the {@link #getActiveProject()} method.
	 * </p>
	 * 
	 * @return the active Project. Will return null if there is no active project.
	 */
	public IPasProject getCurrentPasProject();

	/**
	 * Returns all of the names of the pas projects loaded
	 * 
	 * @return an unsorted List of all the names of loaded pas projects
	 */
	public List<String> getPasProjectNames();

	/**
	 * Returns all of the names of loaded projects.
	 * 
	 * @return an unmodifiable unsorted List of all the pas project names
	 */
	public List<String> getModelProjectNames();

	/**
	 * Returns a PasProject
	 * 
	 * @param eObject
	 *            or a PaE object within the Pas project.
	 * @return a pas project
	 */
	public IPasProject getPasProject(EObject eObject);

	/**
	 * Gets the pas project for this type of resource.
	 * 
	 * @return the pas project containing the resource
	 */
	public IPasProject getPasProjectForIResource(IResource resource);

	/**
	 * Save all the projects IF the project is dirty.
	 */
	@Deprecated
	public void save();
	
	/**
	 * Deprecated together with save(). For single objects or resources, saveResourceOf and
	 * saveResource are the non-deprecated routes.
	 */
	@Deprecated
	public void save(Object object);
	
	/**
	 * Update the title bar and user status bar with the users details and the activated project.
	 */
	public void updateTitleBarPlusUserStatusBar(IPasProject pasproject);

	/**
	 * Indicate whether the model is loaded or not.
	 * 
	 * @return true if the model is loaded successfully or a model has not been loaded but a pas project does exist
	 *         (therefore false if there is a crash workspace).
	 */
	public boolean isProjectLoaded();

	/**
	 * tell all other plugins a project has opened List the plugins.
	 */
	public void notifyPluginsOfProjectOpen(IPasProject project);
	
	/**
	 * For use as a signal to the explorer view to refresh
	 * @param project
	 */
	public void notifyPluginsOfProjectClose(IPasProject project);
	
	/**
	 * Handle a property change from the param View or the Compare Plugin.
	 * 
	 */
	public void propertyChanged(Object element);
	
	/**
	 * Adds an {@link IPropertyChangeListner} to this Navigator to
	 * be alerted of label changes of {@code viewer} elements.
	 * 
	 * @param listener
	 *            to be added
	 */
	public void addPropertyListner(IPropertyChangeListner listener);
	
	/**
	 * Removes the {@link IPropertyChangeListner} from
	 * this Navigator.
	 * 
	 * @param listener
	 *            to be removed
	 */
	public void removePropertyListner(IPropertyChangeListner listener);
	
	/**
	 * Get the command stack.
	 * 
	 * @return the {@link IOperationHistory} of this {@link EditingDomain}.
	 */
	public IOperationHistory getOperationHistory();
	
	/**
	 * Get the PAS workspace's editing domain.
	 * 
	 * @return the PAS workspace's {@link EditingDomain}
	 */
	public TransactionalEditingDomain getWorkspaceEditingDomain();

	/**
	 * Rename the given PasProject. This renames all the paths in a project and 
	 * alerts the model of this rename.
	 * 
	 * @param pasProject
	 *            to rename.
	 * @param oldProjectName
	 *            the current project name.
	 * @param newProjectName
	 *            the new project name.
	 * @throws RuntimeException
	 *             thrown when the pas project does not exist on disk, or
	 *             the inputted name is null or empty
	 */
	public void renamePasProject(IPasProject pasProject, String oldProjectName, String newProjectName) throws RuntimeException;
	
	/**
	 * This project save as method will save the source project to a new release version/ location and
	 * then close the current version and activate and refresh the new release version of the project.
	 * 
	 * @param currentProject the currently open project in the workspace
	 * @param newVersion the new release version of the project to save as
	 * @param newLocation the location for the new saved version of the project
	 * @throws RuntimeException If saving the project proves unsuccessful.
	 */
	public IPasProject projectSaveAs(IPasProject currentProject, String newVersion, String newLocation) throws RuntimeException;

	/**
	 * Inform the user of errors, LOG the error and Shutdown the platform.
	 * 
	 * @param titleMsg
	 *            the title of the message.
	 * @param errorMessage
	 */
	public void informUserOfErrorAndShutDown(String titleMsg, String errorMessage);

	/**
	 * Get the updater for the status bar labels.
	 * 
	 * @return the {@link IStatusBarUpdater}.
	 */
	public IStatusBarUpdater getStatusBarUpdater();
	
	public String getWorkspaceId();
	
	/**
	 * PaE Copy and Paste service.
	 * 
	 * @return a PaE clipboard item.
	 */
	public Collection<?> getClipboard();

	/**
	 * Export PaE objects to PaE clipboard.
	 * 
	 * @param collection
	 */
	void setClipboard(Collection<?> collection);
	
	/**
	 * The default value is true.
	 * 
	 * @return true if there are no projects loaded into the workspace. 
	 * This allows dialogs and actions to be disabled before and during the creating of 
	 * the pas project prompting.
	 */
	public boolean isShadowMode();

	/**
	 * An example of shadow mode being set is when an action is clicked. Once the model is loaded
	 * restore this to false.
	 * 
	 * @param isShadow
	 */
	public void setShadowMode(boolean isShadow);
	
	/**
	 * Declares both the checked PASException and RuntimeException. Callers must handle the checked
	 * failure and may still receive unchecked ones.
	 */
	public void activateProject(IPasProject pasProject) throws PASException, RuntimeException;

	/**
	 * Set the PAE project open in the model to active.
	 * 
	 * @throws PASException 
	 */
	void activateLastRemainingOpenProject() throws PASException, RuntimeException;
	/**
	 * Leaves an already active project in place. The given project is activated only when no other
	 * project is active.
	 */
	void activateProjectUnlessOtherProjectIsActive(IPasProject project) throws PASException, RuntimeException;
	/**
	 * Throws the same pair of exceptions as the other activate methods.
	 */
	void activateFirstRemainingProject() throws PASException, RuntimeException;
	
	/**
	 * @return a A-Z sorted list of all opened and closed pas projects
	 */
	List<IPasProject> getAllProjectsSortedByName();

	/**
	 * Closes the given project and its Eclipse IProject
	 * @param projectToClose
	 */
	void closeProject(IPasProject projectToClose) throws RuntimeException;

	/**
	 * Deletes project folder and all contents (only if the project is not "loaded").
	 * @param physicalProject
	 * @throws CoreException 
	 */
	void deleteProjectThrow(IPasProject physicalProject, boolean force) throws CoreException;
	
	/**
	 * Deletes the project.  If an error occurs when deleting the project the user is informed.
	 * The project folder and all contents is deleted (only if the project is not "loaded").
	 * 
	 * @throws RuntimeException
	 *             if project deletion fails.
	 */
	void deleteProject(IPasProject project, boolean force) throws RuntimeException;

	/**
	 * Deletes the project as {@link #deleteProject(IPasProject, boolean)} does; the user is informed
	 * of a failure only when <code>informUser</code> is set (jobs that tidy up temporary projects
	 * pass false).
	 * 
	 * @throws RuntimeException
	 *             if project deletion fails.
	 */
	void deleteProject(IPasProject project, boolean force, boolean informUser) throws RuntimeException;
	
	/**
	 * Saves all the resources that are linked to the domain model or object given.
	 * 
	 * <p>
	 * This is expensive.  If you know which resource you want to save use
	 *  {@link #saveResource(TransactionalEditingDomain, Resource)}.
	 * </p>
	 * <p>
	 * Use this method with care! Use the <code>saveOptions</code> correctly to avoid any unvalidated or incomplete 
	 * models to be persisted.  If that happens they are difficult to be restored!
	 * </p>
	 * @param domain The domain that the domain.find runs over.
	 * @param objects Either a collection of 0..* EOjbects that need to be found with the viewer. 
	 * The viewer.findAndLoadToplevelElement(comp.getTopLevelRef()) method finds these automatically.
	 */
	public void saveResourcesOf(TransactionalEditingDomain domain, Collection<? extends EObject> objects);
	
	/**
	 * Saves the resource that the {@link EObject} is attached to.
	 * 
	*<p>
	 * Use this method with care! Use the <code>saveOptions</code> correctly to avoid any unvalidated or incomplete 
	 * models to be persisted.  If that happens they are difficult to be restored!
	 * </p>
	 * 
	 * @param eObject
	 */
	public void saveResourceOf(EObject eObject);
	
	/**
	 * Saves the resource into the domain.
	 * 
	 * <p>
	 * Use this method with care! Use the <code>saveOptions</code> correctly to avoid any unvalidated or incomplete 
	 * models to be persisted.  If that happens they are difficult to be restored!
	 * </p>
	 * 
	 * @param domain
	 * @param resource
	 */
	public void saveResource(TransactionalEditingDomain domain, Resource resource);
	
	/**
	 * Determine if the project is locked.
	 * 
	 * @return true if the project is locked by a user. false otherwise.
	 */
	public boolean isProjectLocked(String projectName);

	/**
	 * Determines if the two projects are in the same location.
	 * 
	 * @param dragProjectPath
	 *            a {@link Path} to a project
	 * @param dropProjectPath
	 *            the {@link Path} to the destination project
	 */
	public boolean isProjectInSameLocation(Path dragProjectPath, Path dropProjectPath) throws IOException;
	
	/**
	 * Returns a ProjectUserLoggedInManager as part of PasProjectManager implements IProjectUserLoggedInManager.
	 * 
	 * @return Returns a ProjectUserLoggedInManager.
	 */
	public ProjectUserLoggedInManager getProjectUserLoggedInManager();

	
	/**
	 * Removes the given project.
	 * @param pasProject
	 */
	public void removeProject(IPasProject pasProject);
	
	/**
	 * Returns a newly created IPasProject associated with the provider Eclipse project
	 * and adds it to the project manager list of projects.
	 * This is done very early and just after hitting OK on the open project wizard, so that plugin 
	 * listeners get told about this as early as possible.
	 * @return the newly created IPasProject
	 */
	public IPasProject createAndAddNewProject(IProject project);
	
	

	/**
	 * Returns the pasproject holding the given file, or null when the file lies in no known
	 * project.
	 */
	public IPasProject getPasProjectForIFile(IFile file);

	/**
	 * Returns the source of project notifications, where listeners of the project life cycle
	 * register.
	 */
	public IProjectNotifierSource getProjectNotifierSource();
}
