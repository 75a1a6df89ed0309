/*
 * Keeps the list of pas projects in the Eclipse workspace, tracks which one is active, and
 * creates, links, renames, copies, closes, deletes and saves them. The project list is filled from
 * the workspace on first lookup, then changed by the create, link, remove and delete methods;
 * lookups by name, unique id, EMF object, URI or workspace resource all search that list. Changing
 * the active project deactivates the old one, runs the notifier source's hooks, and refreshes the
 * window title and status bar. Saving goes through the shared editing domain's exclusive access,
 * then marks the owning project as needing a build.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceFactoryImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.projectNotifier.ProjectNotifierSource;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.SaveEvent;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifierSource;
import com.dravera.pas.platform.logic.projectProvider.FrameworkElementManager;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.resources.IPropertyChangeListner;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The project manager of the platform: it keeps the pas projects of the Eclipse workspace, the
 * active project and the one workspace editing domain that all project models are loaded into.
 * It is created by {@link PlatformLogicPlugin#getProjectManager()} and registers itself as the
 * provider of that editing domain with {@link PlatformTransactionUtils}.
 */
public class ProjectManager implements IProjectManager, ITedProvider {

	/** The folder the program was started in, in the URL form FileDirectoryManager takes; build output is written below it. */
	public static final String USER_DIR = "file:" + System.getProperty("user.dir"); //$NON-NLS-1$

	/** The id under which the workspace editing domain is registered. */
	public static final String EDITING_DOMAIN_ID = PlatformLogicPlugin.PLUGIN_ID + ".editingDomain"; //$NON-NLS-1$

	/** The folder below which the shadow copies of projects for reverse builds are made. */
	public static final String SHADOW_PROJ_ROOT = new File(System.getProperty("java.io.tmpdir"), "shadowEngProjects").getPath(); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Used by the shorter createProject overloads; a version equal to this text, ignoring case, is
	 * not written to the VERSION property.
	 */
	private static final String DEFAULT_VERSION = "default"; //$NON-NLS-1$

	/**
	 * The file extension that getTransactionalEditingDomain maps to PlatformXMIResourceFactoryImpl
	 * in the domain's resource set.
	 */
	private static final String MODEL_FILE_EXTENSION = "config"; //$NON-NLS-1$

	private static Logger logger = null;

	/**
	 * Looked up on the first call and kept in the static field; later calls reuse it.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}
		return logger;
	}

	/**
	 * A copy-on-write list, so the loops over it in lookups work on a snapshot and are not
	 * disturbed by adds and removes from other threads. It is not sorted; getProjects sorts a
	 * copy.
	 */
	private final List<IPasProject> projects = new CopyOnWriteArrayList<IPasProject>();
	/**
	 * Set at the start of readProjects, so the workspace scan runs at most once per manager, even
	 * if it stops part way.
	 */
	private boolean projectsRead;
	/**
	 * Null when no project is active; set by setProjectActive and cleared by removeProject.
	 */
	private IPasProject activeProject;
	/**
	 * Null until getTransactionalEditingDomain first runs.
	 */
	private TransactionalEditingDomain editingDomain;
	private IStatusBarUpdater statusBarUpdater;
	/**
	 * Never null: it starts empty and setClipboard turns null into an empty list.
	 */
	private Collection<?> clipboard = Collections.emptyList();
	private boolean shadowMode;
	private final ListenerList propertyListeners = new ListenerList();
	private final ProjectNotifierSource notifierSource = new ProjectNotifierSource();
	private final ProjectUserLoggedInManager userLoggedInManager = new ProjectUserLoggedInManager();
	/**
	 * A new random id for each manager instance, so two runs of the program get different ids.
	 */
	private final String workspaceId = UUID.randomUUID().toString();

	/**
	 * Only registers this object; the editing domain is not built until a caller asks for it.
	 */
	public ProjectManager() {
		PlatformTransactionUtils.setTedProvider(this);
	}

	/**
	 * @return true when the object is a pas project whose Eclipse project is open
	 */
	public static boolean isOpenIPasProject(Object object) {
		return object instanceof IPasProject && ((IPasProject) object).isEclipseProjectOpen();
	}

	// ---------------------------------------------------------------- editing domain

	@Override
	public synchronized TransactionalEditingDomain getTransactionalEditingDomain() {
		// The method is synchronized, so concurrent first calls create and register a single
		// domain rather than two.
		if (editingDomain == null) {
			// Built on the same workspace operation history that getOperationHistory returns.
			editingDomain = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(PlatformTransactionUtils.getWorkspaceOperationHistory());
			editingDomain.setID(EDITING_DOMAIN_ID);
			// the project model (pasproject.config) is a platform XMI resource, which keeps its CRC
			// in the project
			editingDomain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put(MODEL_FILE_EXTENSION, new PlatformXMIResourceFactoryImpl());
			// Registering under EDITING_DOMAIN_ID lets other code find this domain through the
			// global registry by id alone.
			TransactionalEditingDomain.Registry.INSTANCE.add(EDITING_DOMAIN_ID, editingDomain);
		}
		return editingDomain;
	}

	@Override
	public String getDomainID() {
		return EDITING_DOMAIN_ID;
	}

	/**
	 * Creates the domain on first call, like getTransactionalEditingDomain.
	 */
	@Override
	public TransactionalEditingDomain getWorkspaceEditingDomain() {
		return getTransactionalEditingDomain();
	}

	@Override
	public IOperationHistory getOperationHistory() {
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Covers every type this object implements, such as IProjectManager, ITedProvider or
		// Object.
		if (adapter.isInstance(this)) {
			return adapter.cast(this);
		}
		// The domain is not a supertype of this class, so it is handled on its own; the call may
		// create it. Any other type gives null.
		if (adapter == TransactionalEditingDomain.class) {
			return adapter.cast(getWorkspaceEditingDomain());
		}
		return null;
	}

	// ---------------------------------------------------------------- project list

	private static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Reads the pas projects of the workspace on first use: every project that holds a
	 * pasproject.properties, or that is closed (its files cannot be looked at then).
	 */
	private synchronized void readProjects() {
		if (projectsRead) {
			return;
		}
		// Set before the loop, so a second call during or after the scan returns at once.
		projectsRead = true;
		for (IProject project : getWorkspace().getRoot().getProjects()) {
			// An open project without the versioned property file is skipped here;
			// createAndAddNewProject or linkToProject can add it later.
			if (!project.isOpen() || project.getFile(IPasProject.PropertyCategory.VERSIONED.getPropertyFilename()).exists()) {
				addProject(new PasProject(project));
			}
		}
	}

	/**
	 * No duplicate check here; the callers that add by name look the name up first.
	 */
	private IPasProject addProject(IPasProject pasProject) {
		projects.add(pasProject);
		return pasProject;
	}

	@Override
	public List<IPasProject> getProjects() {
		return getProjects(false);
	}

	@Override
	public List<IPasProject> getOpenProjectsOnly() {
		return getProjects(true);
	}

	@Override
	public List<IPasProject> getProjects(boolean openOnly) {
		// Fills the list on the first call to any lookup.
		readProjects();
		List<IPasProject> result = new ArrayList<IPasProject>();
		for (IPasProject pasProject : projects) {
			if (!openOnly || pasProject.isEclipseProjectOpen()) {
				result.add(pasProject);
			}
		}
		// Case-insensitive order, so "alpha", "Beta", "gamma" sort in that order instead of "Beta"
		// coming first. The result is a new unmodifiable list and does not follow later changes to
		// the project list.
		Collections.sort(result, BY_NAME);
		return Collections.unmodifiableList(result);
	}

	/**
	 * Names that differ only in case compare as equal; Collections.sort is stable, so those keep
	 * their order in the project list.
	 */
	private static final Comparator<IPasProject> BY_NAME = new Comparator<IPasProject>() {
		@Override
		public int compare(IPasProject p1, IPasProject p2) {
			return String.CASE_INSENSITIVE_ORDER.compare(p1.getName(), p2.getName());
		}
	};

	@Override
	public List<IPasProject> getAllProjectsSortedByName() {
		// Already sorted, because getProjects sorts every result.
		return getProjects(false);
	}

	@Override
	public IPasProject getProjectByName(String projectName) {
		readProjects();
		for (IPasProject pasProject : projects) {
			// Exact, case-sensitive match, unlike the sort order; "proj" does not find "Proj". A
			// null name finds nothing.
			if (pasProject.getName().equals(projectName)) {
				return pasProject;
			}
		}
		return null;
	}

	@Override
	public IPasProject getProjectByUniqueID(String uniqueID) {
		for (IPasProject pasProject : getProjects(true)) {
			// Only open projects are searched. hasModel is tested before getModel, and a null id
			// matches nothing.
			if (pasProject.hasModel() && uniqueID != null && uniqueID.equals(pasProject.getModel().getIdUniquePerInstance())) {
				return pasProject;
			}
		}
		return null;
	}

	@Override
	public List<String> getPasProjectNames() {
		// The names come out in the case-insensitive sorted order of getProjects.
		List<String> names = new ArrayList<String>();
		for (IPasProject pasProject : getProjects(false)) {
			names.add(pasProject.getName());
		}
		return names;
	}

	@Override
	public List<String> getModelProjectNames() {
		List<String> names = new ArrayList<String>();
		for (IPasProject pasProject : getProjects(true)) {
			// Only open projects whose model is already loaded count. The name is read from the
			// model, not from the Eclipse project.
			if (pasProject.isModelLoaded()) {
				names.add(pasProject.getModel().getName());
			}
		}
		return names;
	}

	@Override
	public boolean isProjectLoaded() {
		readProjects();
		for (IPasProject pasProject : projects) {
			// Closed projects are not checked. With no projects at all the answer is true.
			if (pasProject.isEclipseProjectOpen() && pasProject.isProjectCorruptOnDisk()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public IPasProject getPasProject(EObject eObject) {
		if (eObject instanceof IPasProject) {
			return (IPasProject) eObject;
		}
		// A null object gets no resource and ends in the null return below.
		Resource resource = eObject == null ? null : eObject.eResource();
		if (resource == null && eObject != null) {
			// an object not yet in a resource belongs to the project of its root container; a new
			// project model (its providers run before it is stored) to the project of its name; an
			// object not yet added anywhere (e.g. the API's new task) to the active project
			EObject root = org.eclipse.emf.ecore.util.EcoreUtil.getRootContainer(eObject);
			// The root container may be the object itself when it has no container.
			resource = root.eResource();
			if (resource == null && root instanceof Project) {
				return getProjectByName(((Project) root).getName());
			}
			if (resource == null) {
				return activeProject;
			}
		}
		// A resource with no URI cannot be matched to a project.
		if (resource == null || resource.getURI() == null) {
			return null;
		}
		return getPasProjectForURI(resource.getURI());
	}

	/**
	 * Resolves a resource URI to the project that holds it; any scheme other than platform
	 * resource or file gives null.
	 */
	private IPasProject getPasProjectForURI(URI uri) {
		if (uri.isPlatformResource() && uri.segmentCount() > 1) {
			// In platform:/resource/My%20Proj/pasproject.config, segment 0 is "resource" and
			// segment 1 is the encoded project name; decoding gives "My Proj".
			return getProjectByName(URI.decode(uri.segment(1)));
		}
		if (uri.isFile()) {
			String path = new File(uri.toFileString()).getAbsolutePath();
			for (IPasProject pasProject : getProjects(false)) {
				String directory = pasProject.getProjectDirectory();
				// The separator is added so that /ws/Proj matches /ws/Proj/model.config but not
				// /ws/Proj2/model.config. The first match in name order wins.
				if (directory != null && path.startsWith(new File(directory).getAbsolutePath() + File.separator)) {
					return pasProject;
				}
			}
		}
		return null;
	}

	@Override
	public IPasProject getPasProjectForIResource(IResource resource) {
		// Also null for the workspace root, whose getProject() is null, and for a project the
		// manager does not list.
		return resource == null || resource.getProject() == null ? null : getProjectByName(resource.getProject().getName());
	}

	@Override
	public IPasProject getPasProjectForIFile(IFile file) {
		return getPasProjectForIResource(file);
	}

	@Override
	public void removeProject(IPasProject pasProject) {
		// Only the field is cleared: the project is not told it is inactive and no notifier hook
		// runs, unlike setProjectActive(null).
		if (pasProject == activeProject) {
			activeProject = null;
		}
		projects.remove(pasProject);
	}

	@Override
	public IPasProject createAndAddNewProject(IProject project) {
		// Matches by exact name, so a second call for the same Eclipse project returns the entry
		// already in the list.
		IPasProject pasProject = getProjectByName(project.getName());
		if (pasProject == null) {
			pasProject = addProject(new PasProject(project));
		}
		return pasProject;
	}

	// ---------------------------------------------------------------- active project

	@Override
	public IPasProject getActivePasProject() {
		// Same field as getCurrentPasProject; null when nothing is active.
		return activeProject;
	}

	@Override
	public IPasProject getCurrentPasProject() {
		return activeProject;
	}

	@Override
	public Project getActiveProject() {
		// Fails with a message here, rather than later at an anonymous null dereference.
		if (activeProject == null) {
			throw new NullPointerException("No project is active."); //$NON-NLS-1$
		}
		return activeProject.getModel();
	}

	@Override
	public boolean isObjectInActiveProject(EObject object) {
		// Compares by identity, so only objects that getPasProject maps to this exact instance
		// count.
		return activeProject != null && getPasProject(object) == activeProject;
	}

	/**
	 * @return true when the active project is a shadow copy made for a reverse build
	 */
	public boolean isShadowProject() {
		if (activeProject == null) {
			return false;
		}
		try {
			// Canonical paths resolve relative segments and links before comparing, and the
			// comparison ignores case. Only the direct parent folder is checked: a project in
			// SHADOW_PROJ_ROOT/sub/Proj does not count.
			String parent = new File(activeProject.getProjectParentFolderLocation().toOSString()).getCanonicalPath();
			return parent.equalsIgnoreCase(new File(SHADOW_PROJ_ROOT).getCanonicalPath());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}

	@Override
	@Deprecated
	public void setProjectActive(IPasProject project) throws RuntimeException {
		IPasProject previous = activeProject;
		// Activating the project that is already active does nothing, not even a title refresh.
		if (previous == project) {
			return;
		}
		if (previous != null) {
			// The old project is deactivated and its hooks run before the field changes.
			previous.setActive(false);
			notifierSource.inactiveProjectFinalisation(previous);
		}
		activeProject = project;
		if (project != null) {
			// A closed project is opened before it is marked active.
			if (!project.isEclipseProjectOpen()) {
				project.open();
			}
			project.setActive(true);
			// Only the exact VAL_TRUE value asks for error recalculation; a missing property
			// counts as false.
			boolean recalculateErrors = Prop.VAL_TRUE.equals(project.getProperty(Prop.ERROR_RECALCULATION_NEEDED));
			notifierSource.activateProjectInitialisation(project, recalculateErrors, false);
		}
		// Also runs when the project is null, which leaves the plain application title.
		updateTitleBarPlusUserStatusBar(project);
	}

	@Override
	public void activateProject(IPasProject pasProject) throws PASException, RuntimeException {
		if (pasProject == null) {
			throw new PASException("No project to activate."); //$NON-NLS-1$
		}
		// A closed project skips the corrupt check, because it only runs for open projects;
		// setProjectActive then opens it.
		if (pasProject.isEclipseProjectOpen() && pasProject.isProjectCorruptOnDisk()) {
			throw new PASException("The project " + pasProject.getName() + " is corrupt and cannot be activated."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		setProjectActive(pasProject);
	}

	@Override
	public void activateLastRemainingOpenProject() throws PASException, RuntimeException {
		List<IPasProject> open = getOpenProjectsOnly();
		// Does nothing unless exactly one project is open; with none or several, the active
		// project stays as it is.
		if (open.size() == 1) {
			activateProject(open.get(0));
		}
	}

	@Override
	public void activateProjectUnlessOtherProjectIsActive(IPasProject project) throws PASException, RuntimeException {
		// When another project is active, the call is ignored without an error.
		if (activeProject == null) {
			activateProject(project);
		}
	}

	@Override
	public void activateFirstRemainingProject() throws PASException, RuntimeException {
		List<IPasProject> open = getOpenProjectsOnly();
		// Picks the first open project in case-insensitive name order.
		if (!open.isEmpty()) {
			activateProject(open.get(0));
		}
	}

	// ---------------------------------------------------------------- creating and linking

	@Override
	public IPasProject createProject(String projectPath, String projectName, boolean createModel, String comment, String author)
			throws RuntimeException {
		// Passing DEFAULT_VERSION means no VERSION property is written.
		return createProject(projectPath, projectName, createModel, comment, author, DEFAULT_VERSION);
	}

	@Override
	public IPasProject createProject(String projectPath, String projectName, boolean createModel, String comment, String author,
			String version) throws RuntimeException {
		// Online change stays enabled, no providers run, and the project is opened in the
		// foreground.
		return createProject(projectPath, projectName, createModel, comment, author, version, DisableOnlineChange.NO, null, false);
	}

	/**
	 * Creates a project (see the interface), opened in the background when openProjectInBackground
	 * is true.
	 */
	public IPasProject createProject(String projectPath, String projectName, boolean createModel, String comment, String author,
			String version, boolean openProjectInBackground) throws RuntimeException {
		return createProject(projectPath, projectName, createModel, comment, author, version, DisableOnlineChange.NO, null,
				openProjectInBackground);
	}

	@Override
	public IPasProject createProject(String appPath, String projectName, boolean createModel, String comment, String author,
			String version, DisableOnlineChange disablePhasedOnlineChange, List<IProjectProviderModel> selectedProviders,
			boolean openProjectInBackground) throws RuntimeException {
		// The name checks come before any file or workspace work, so a rejected name leaves
		// nothing on disk.
		if (projectName == null || projectName.trim().isEmpty()) {
			throw new RuntimeException("A project needs a name."); //$NON-NLS-1$
		}
		// The name check is case-sensitive, like getProjectByName.
		if (getProjectByName(projectName) != null) {
			throw new RuntimeException(NLS.bind(PASMessages.PASAPI_ProjectAlreadyExist_Message, projectName));
		}
		try {
			// The project folder is appPath/projectName, created if missing.
			IProject project = createEclipseProject(new File(appPath, projectName), projectName);
			PasProject pasProject = new PasProject(project);
			pasProject.getNonCRCFolder();
			// the build output folder, which backup, restore and the build read
			if (!project.getFolder("bin").exists()) { //$NON-NLS-1$
				project.getFolder("bin").create(true, true, null); //$NON-NLS-1$
			}
			// The property files are loaded before any setProperty call below writes into them.
			pasProject.loadProjectPropertFiles();
			pasProject.setProperty(Prop.HASMODEL, createModel ? Prop.VAL_TRUE : Prop.VAL_FALSE);
			pasProject.setProperty(Prop.MODEL_VERSION, ModelVersion.getLatestVersion().getModelVersionString());
			pasProject.setProperty(Prop.PAS_VERSION, getPasVersion());
			pasProject.setProperty(Prop.COMMENT, comment == null ? "" : comment); //$NON-NLS-1$
			pasProject.setProperty(Prop.AUTHOR, author == null ? "" : author); //$NON-NLS-1$
			// For example "default" or "DEFAULT" writes nothing, while "2.1" is stored as VERSION.
			if (version != null && !version.isEmpty() && !DEFAULT_VERSION.equalsIgnoreCase(version)) {
				pasProject.setProperty(Prop.VERSION, version);
			}
			pasProject.setProperty(Prop.DISABLE_ONLINE_CHANGE,
					disablePhasedOnlineChange == DisableOnlineChange.YES ? Prop.VAL_TRUE : Prop.VAL_FALSE);
			pasProject.setProperty(Prop.PAS_COMPATIBILITY_VERSION, ProjectCompatibilityManager.getLatestVersion().toString());
			pasProject.setProperty(Prop.PROJ_OPEN, Prop.VAL_TRUE);
			pasProject.stampCreationDate();
			pasProject.setHiddenInGui(openProjectInBackground);
			// Added to the list before the model is built, so a lookup by name for the new model,
			// as getPasProject does, already finds it.
			addProject(pasProject);
			if (createModel) {
				Project model = new FrameworkElementManager().createProject(projectName, comment, author);
				pasProject.setNewModel(model);
				// Providers run in the given order on the new model. An empty list still leads to
				// a save, while null skips the save.
				if (selectedProviders != null) {
					for (IProjectProviderModel provider : selectedProviders) {
						provider.initModel(model);
					}
					saveResourceOf(model);
				}
				// the resources the providers made and then filled (e.g. the multi program's containers)
				saveAllOf(pasProject);
			}
			// The new-project hook runs in both cases; the open hook runs only for a foreground
			// project.
			notifierSource.newProjectInitialisation(pasProject);
			if (!openProjectInBackground) {
				notifyPluginsOfProjectOpen(pasProject);
			}
			return pasProject;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public IPasProject createTemporaryProject(String projectPath, String projectName, boolean createModel, String comment,
			String author) throws RuntimeException {
		IPasProject existing = getProjectByName(projectName);
		// An existing project of that name is returned as it is and is not marked temporary.
		if (existing != null) {
			return existing;
		}
		File location = new File(projectPath, projectName);
		// A folder that already holds the versioned property file is linked, not created, and is
		// not marked temporary either.
		if (new File(location, IPasProject.PropertyCategory.VERSIONED.getPropertyFilename()).isFile()) {
			return linkToProject(location.getPath());
		}
		PasProject pasProject = (PasProject) createProject(projectPath, projectName, createModel, comment, author);
		// Only a project created by this call gets the temporary flag.
		pasProject.setVersionedProperty(PasProject.TEMPORARY_PROJECT, Prop.VAL_TRUE);
		return pasProject;
	}

	/**
	 * Gives an empty string when the build version is null or cannot be read.
	 */
	private static String getPasVersion() {
		try {
			String version = BuildVersionUtil.getPASVersion();
			return version == null ? "" : version; //$NON-NLS-1$
		} catch (RuntimeException e) {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Creates and opens the Eclipse project of the given name at the given folder, or opens the
	 * one that the workspace already holds there.
	 */
	private static IProject createEclipseProject(File location, String projectName) throws CoreException {
		IWorkspace workspace = getWorkspace();
		IProject project = workspace.getRoot().getProject(projectName);
		if (!project.exists()) {
			IProjectDescription description = workspace.newProjectDescription(projectName);
			IPath path = new org.eclipse.core.runtime.Path(location.getAbsolutePath());
			// A project at the workspace default, such as /ws/Proj in workspace /ws, gets no
			// explicit location, which Eclipse treats as the default.
			if (!workspace.getRoot().getLocation().append(projectName).equals(path)) {
				description.setLocation(path);
			}
			// The folder is created before the project, so an explicit location points at an
			// existing directory.
			location.mkdirs();
			project.create(description, null);
		}
		// Covers both a new project and one that existed but was closed.
		if (!project.isOpen()) {
			project.open(null);
		}
		return project;
	}

	@Override
	public LinkToProjectResult canLinkToProjectAt(String projectPath) {
		// Returns the first failed check in the order below; OK only when all of them pass.
		File folder = new File(projectPath);
		if (!folder.isDirectory() || !folder.canRead()) {
			return LinkToProjectResult.CANNOT_ACCESS_PROJECT;
		}
		File projectFile = new File(folder, IProjectDescription.DESCRIPTION_FILE_NAME);
		if (!projectFile.isFile()) {
			return LinkToProjectResult.NO_VALID_ECLIPSE_PROJECT_FILE;
		}
		IProjectDescription description;
		try {
			description = getWorkspace().loadProjectDescription(new org.eclipse.core.runtime.Path(projectFile.getAbsolutePath()));
		} catch (CoreException e) {
			return LinkToProjectResult.NO_VALID_ECLIPSE_PROJECT_FILE;
		}
		// For example a folder /x/Proj whose .project names Proj2 is refused.
		if (!description.getName().equals(folder.getName())) {
			return LinkToProjectResult.PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH;
		}
		// The check is by name, so a project of that name anywhere in the workspace blocks the
		// link.
		if (getWorkspace().getRoot().getProject(description.getName()).exists()) {
			return LinkToProjectResult.WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT;
		}
		// Read before the file check below; the value is used only after that check passes.
		String modelVersion = readProjectProperty(folder, Prop.MODEL_VERSION);
		if (!new File(folder, IPasProject.PropertyCategory.VERSIONED.getPropertyFilename()).isFile()) {
			return LinkToProjectResult.NO_VALID_PAS_PROPS_FILE;
		}
		ModelVersion version = ModelVersion.getModelVersionEnum(modelVersion);
		// An unknown version is either one the migration tool handles or one that cannot be
		// opened.
		if (version == null) {
			return ModelVersion.requiresMigrationTool(modelVersion) ? LinkToProjectResult.VERSION_NEEDS_MIGRATION
					: LinkToProjectResult.VERSION_INCOMPATIBLE;
		}
		// A known version that is not the latest must be migrated first.
		if (version != ModelVersion.getLatestVersion()) {
			return LinkToProjectResult.VERSION_NEEDS_MIGRATION;
		}
		String lockedBy = readProjectProperty(folder, Prop.LOCKED_BY_USER);
		// A lock by the current user or an empty lock value does not block linking.
		if (lockedBy != null && !lockedBy.isEmpty() && !lockedBy.equals(System.getProperty("user.name"))) { //$NON-NLS-1$
			return LinkToProjectResult.PROJECT_LOCKED;
		}
		return LinkToProjectResult.OK;
	}

	/**
	 * The property is looked up by its enum constant name.
	 */
	private static String readProjectProperty(File folder, Prop property) {
		return com.dravera.pas.platform.logic.migration.MigrationFileUtils.getProjectProperty(folder.getPath(), property.name());
	}

	@Override
	public IPasProject linkToProject(String projectPath) throws RuntimeException {
		File projectFile = new File(projectPath, IProjectDescription.DESCRIPTION_FILE_NAME);
		IProjectDescription description;
		try {
			// Without a .project file, a new description is made from the folder name.
			if (projectFile.isFile()) {
				description = getWorkspace().loadProjectDescription(new org.eclipse.core.runtime.Path(projectFile.getAbsolutePath()));
			} else {
				description = getWorkspace().newProjectDescription(new File(projectPath).getName());
			}
			// The location is set in both cases, so the project opens from this folder.
			description.setLocation(new org.eclipse.core.runtime.Path(new File(projectPath).getAbsolutePath()));
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return linkToProject(description);
	}

	@Override
	public IPasProject linkToProject(IProjectDescription projectDescription) throws RuntimeException {
		IWorkspaceRoot root = getWorkspace().getRoot();
		IProject project = root.getProject(projectDescription.getName());
		try {
			IPath location = projectDescription.getLocation();
			// A location equal to the workspace default is cleared, matching what
			// createEclipseProject does.
			if (location != null && root.getLocation().append(projectDescription.getName()).equals(location)) {
				projectDescription.setLocation(null);
			}
			if (!project.exists()) {
				project.create(projectDescription, null);
			}
			if (!project.isOpen()) {
				project.open(null);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		// Reuses the list entry if a project of that name is already listed.
		IPasProject pasProject = createAndAddNewProject(project);
		pasProject.loadProjectPropertFiles();
		// A corrupt project is only logged; the link still goes ahead.
		if (pasProject.isProjectCorruptOnDisk()) {
			getLogger().error("The linked project " + project.getName() + " has no model file."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		pasProject.setProperty(Prop.PROJ_OPEN, Prop.VAL_TRUE);
		// Unlike createProject, there is no background option: the open hook always runs.
		notifyPluginsOfProjectOpen(pasProject);
		return pasProject;
	}

	@Override
	public boolean isProjectInSameLocation(Path dragProjectPath, Path dropProjectPath) throws IOException {
		// When either path is missing, isSameFile cannot be used, so normalized absolute paths are
		// compared; /a/b/../c equals /a/c.
		if (!Files.exists(dragProjectPath) || !Files.exists(dropProjectPath)) {
			return dragProjectPath.toAbsolutePath().normalize().equals(dropProjectPath.toAbsolutePath().normalize());
		}
		// Both paths exist, so links and different spellings of the same folder are resolved by
		// the file system.
		return Files.isSameFile(dragProjectPath, dropProjectPath);
	}

	@Override
	public boolean isProjectLocked(String projectName) {
		IPasProject pasProject = getProjectByName(projectName);
		// An unknown name or another IPasProject implementation gives false.
		return pasProject instanceof PasProject && ((PasProject) pasProject).isLockedByOtherUser();
	}

	// ---------------------------------------------------------------- closing and deleting

	@Override
	public void closeProject(IPasProject projectToClose) throws RuntimeException {
		// A null project is ignored.
		if (projectToClose == null) {
			return;
		}
		// The active project is deactivated through setProjectActive first, so its hooks run
		// before it is unlocked and closed.
		if (projectToClose == activeProject) {
			setProjectActive(null);
		}
		projectToClose.unLock();
		userLoggedInManager.remove(projectToClose);
		projectToClose.close();
	}

	@Override
	public void closeOpenedEclipseProject(IPasProject pasproject) {
		closeProject(pasproject);
	}

	@Override
	public void deleteProjectThrow(IPasProject physicalProject, boolean force) throws CoreException {
		// Deactivated first, so the active project never points at a deleted project.
		if (physicalProject == activeProject) {
			setProjectActive(null);
		}
		// The folder is read before deletion, because the post-delete event still needs it
		// afterwards.
		String directory = physicalProject.getProjectDirectory();
		// The pre-delete hook runs while the model is still loaded.
		notifierSource.prePasProjectDelete(physicalProject);
		if (physicalProject instanceof PasProject) {
			((PasProject) physicalProject).unloadModel();
		}
		physicalProject.delete(force);
		// Removed from the list only after delete succeeds; if it throws, the entry stays.
		projects.remove(physicalProject);
		PasNotifier.getInstance().sendEvent(new PasEvent(IProjectNotifier.EVENT_PROJECT_POSTDELETE, physicalProject, directory));
	}

	@Override
	public void deleteProject(IPasProject project, boolean force) throws RuntimeException {
		deleteProject(project, force, true);
	}

	@Override
	public void deleteProject(IPasProject project, boolean force, boolean informUser) throws RuntimeException {
		try {
			// On failure the error is logged, shown in a modal dialog when asked, and then
			// rethrown wrapped.
			deleteProjectThrow(project, force);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			if (informUser) {
				informUser(PASMessages.PAS_Application_TITLE, e.getMessage());
			}
			throw new RuntimeException(e);
		}
	}

	@Override
	public void renamePasProject(IPasProject pasProject, String oldProjectName, String newProjectName) throws RuntimeException {
		// Both checks run before anything is saved or moved.
		if (newProjectName == null || newProjectName.trim().isEmpty()) {
			throw new RuntimeException("The new project name is empty."); //$NON-NLS-1$
		}
		IProject project = pasProject.getEclipseProject();
		if (project == null || !project.exists() || !project.getName().equals(oldProjectName)) {
			throw new RuntimeException("The project " + oldProjectName + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			// Everything is saved and the model unloaded first, so no unsaved change is left in
			// resources whose URIs name the old project.
			saveAllOf(pasProject);
			if (pasProject instanceof PasProject) {
				((PasProject) pasProject).unloadModel();
			}
			IProjectDescription description = project.getDescription();
			description.setName(newProjectName);
			IPath location = project.getLocation();
			// Only a project with an explicit location has its folder renamed beside the old one,
			// e.g. /data/Old becomes /data/New.
			if (description.getLocationURI() != null && location != null) {
				description.setLocation(location.removeLastSegments(1).append(newProjectName));
			}
			// FORCE and SHALLOW are the Eclipse resource flags for the move.
			project.move(description, IResource.FORCE | IResource.SHALLOW, null);
			// The old handle still names the old project, so a fresh handle is fetched by the new
			// name.
			IProject renamed = getWorkspace().getRoot().getProject(newProjectName);
			pasProject.setEclipseProject(renamed);
			pasProject.loadProjectPropertFiles();
			if (pasProject.hasModel()) {
				final Project model = pasProject.getModel();
				// The model name is changed to match and saved at once.
				model.setName(newProjectName);
				saveResourceOf(model);
			}
			propertyChanged(pasProject);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public IPasProject projectSaveAs(IPasProject currentProject, String newVersion, String newLocation) throws RuntimeException {
		// Saved first, so the copy holds every change.
		saveAllOf(currentProject);
		File source = new File(currentProject.getProjectDirectory());
		File target = new File(newLocation, currentProject.getName());
		// An existing target is refused before anything is copied.
		if (target.exists()) {
			throw new RuntimeException(NLS.bind(PASMessages.MigrateFailedPathAlreadyExists, target.getPath()));
		}
		try {
			copyFolder(source.toPath(), target.toPath());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		boolean wasActive = currentProject == activeProject;
		// The source is closed, dropped from the list and removed from the workspace;
		// deleteContent is false, so its files stay on disk.
		closeProject(currentProject);
		removeProject(currentProject);
		try {
			currentProject.getEclipseProject().delete(false, true, null);
		} catch (CoreException e) {
			// A failed workspace removal is only logged; the copy is still linked.
			ExceptionLogger.logException(e);
		}
		// The copy is linked under the same name, since target ends in the old project name.
		IPasProject copy = linkToProject(target.getPath());
		if (newVersion != null && !newVersion.isEmpty()) {
			copy.setProperty(Prop.VERSION, newVersion);
		}
		// The copy takes over as active only when the source was active.
		if (wasActive) {
			setProjectActive(copy);
		}
		return copy;
	}

	/**
	 * Files.walk lists each folder before its contents, so directories exist before files are
	 * copied into them. Files.copy without options fails if a destination file already exists.
	 */
	private static void copyFolder(final Path source, final Path target) throws IOException {
		try (java.util.stream.Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				// Resolving the relative path as a string lets the source and target sit on
				// different file systems.
				Path destination = target.resolve(source.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(destination);
				} else {
					Files.copy(path, destination);
				}
			}
		}
	}

	// ---------------------------------------------------------------- saving

	private void saveAllOf(IPasProject pasProject) {
		// A failed save is logged and rethrown unchecked.
		try {
			pasProject.saveAllResources();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	@Override
	@Deprecated
	public void save() {
		// The pre and post save-all events bracket the saving of every open project.
		PasNotifier.getInstance().sendEvent(new SaveEvent(SaveEvent.PAS_PRE_SAVE_ALL));
		for (IPasProject pasProject : getProjects(true)) {
			saveAllOf(pasProject);
		}
		PasNotifier.getInstance().sendEvent(new SaveEvent(SaveEvent.PAS_POST_SAVE_ALL));
	}

	@Override
	@Deprecated
	public void save(Object object) {
		// Any other object type, including null, is ignored.
		if (object instanceof IPasProject) {
			saveAllOf((IPasProject) object);
		} else if (object instanceof EObject) {
			saveResourceOf((EObject) object);
		} else if (object instanceof Resource) {
			saveResource(getWorkspaceEditingDomain(), (Resource) object);
		}
	}

	@Override
	public void saveResourcesOf(TransactionalEditingDomain domain, Collection<? extends EObject> objects) {
		// An ordered set, so objects sharing a resource cause one save, in first-seen order; three
		// objects in two resources save two resources. Objects without a resource are skipped.
		Set<Resource> resources = new LinkedHashSet<Resource>();
		for (EObject object : objects) {
			if (object != null && object.eResource() != null) {
				resources.add(object.eResource());
			}
		}
		for (Resource resource : resources) {
			saveResource(domain, resource);
		}
	}

	@Override
	public void saveResourceOf(EObject eObject) {
		// A null object or one not yet in a resource is ignored.
		if (eObject != null && eObject.eResource() != null) {
			saveResource(getWorkspaceEditingDomain(), eObject.eResource());
		}
	}

	@Override
	public void saveResource(TransactionalEditingDomain domain, final Resource resource) {
		final Map<Object, Object> options = new java.util.HashMap<Object, Object>();
		// Written as UTF-8.
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		try {
			// runExclusive keeps other transactions out while the resource is written; the
			// IOException leaves the Runnable wrapped in a RuntimeException.
			domain.runExclusive(new Runnable() {
				@Override
				public void run() {
					try {
						resource.save(options);
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
				}
			});
		} catch (InterruptedException e) {
			// The interrupt flag is set again before the unchecked exception leaves.
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
		IPasProject pasProject = getPasProjectForURI(resource.getURI());
		// Only open pas projects get these properties; resources outside any listed project get
		// nothing.
		if (pasProject != null && pasProject.isEclipseProjectOpen()) {
			// a saved change makes the next build necessary
			pasProject.setProperty(Prop.BUILD_REQUIRED, Prop.VAL_TRUE);
			pasProject.setProperty(Prop.LAST_MOD_DATE, Prop.DATE_FORMAT.format(new java.util.Date()));
		}
	}

	// ---------------------------------------------------------------- notifications

	@Override
	public void notifyPluginsOfProjectOpen(IPasProject project) {
		notifierSource.openProjectInitialisation(project);
	}

	@Override
	public void notifyPluginsOfProjectClose(IPasProject project) {
		notifierSource.closeProjectFinalisation(project);
	}

	@Override
	public IProjectNotifierSource getProjectNotifierSource() {
		return notifierSource;
	}

	@Override
	public void propertyChanged(Object element) {
		// getListeners returns a snapshot array, so listeners may add or remove themselves during
		// the loop.
		for (Object listener : propertyListeners.getListeners()) {
			((IPropertyChangeListner) listener).update(element);
		}
	}

	@Override
	public void addPropertyListner(IPropertyChangeListner listener) {
		propertyListeners.add(listener);
	}

	@Override
	public void removePropertyListner(IPropertyChangeListner listener) {
		propertyListeners.remove(listener);
	}

	// ---------------------------------------------------------------- user interface

	@Override
	public void initialiseStatusBarUpdater(IStatusBarUpdater updater) {
		statusBarUpdater = updater;
	}

	@Override
	public IStatusBarUpdater getStatusBarUpdater() {
		return statusBarUpdater;
	}

	@Override
	public void updateTitleBarPlusUserStatusBar(final IPasProject pasproject) {
		// The user is read here on the calling thread and captured for the UI runnable.
		final String user = pasproject == null ? null : userLoggedInManager.get(pasproject);
		if (statusBarUpdater != null) {
			// The status bar is updated on the calling thread; with no logged-in user the tooltip
			// is empty.
			statusBarUpdater.updateStatusBarToShowUser(null, user == null ? "" : NLS.bind(PASMessages.UserStatusBarTooltip, user)); //$NON-NLS-1$
		}
		// Without a running workbench only the status bar is updated.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		// The shell title must be set on the UI thread, so it is queued there without waiting.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// Nothing to set when no window is active or its shell is gone.
				if (window == null || window.getShell() == null || window.getShell().isDisposed()) {
					return;
				}
				// For example the application title, then " - Proj", then " [user]" when a user is
				// logged in.
				String title = PASMessages.PAS_Application_TITLE;
				if (pasproject != null) {
					title = title + " - " + pasproject.getName(); //$NON-NLS-1$
					if (user != null) {
						title = title + " [" + user + "]"; //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				window.getShell().setText(title);
			}
		});
	}

	@Override
	public void informUserOfErrorAndShutDown(final String titleMsg, final String errorMessage) {
		// Logged first, so the error is kept even when no workbench is running.
		getLogger().error(titleMsg + ": " + errorMessage); //$NON-NLS-1$
		informUser(titleMsg, errorMessage);
		if (PlatformUI.isWorkbenchRunning()) {
			// Queued after the dialog, which informUser waits for, so the workbench closes once
			// the user has seen the message.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					PlatformUI.getWorkbench().close();
				}
			});
		}
	}

	private static void informUser(final String title, final String message) {
		// Without a running workbench nothing is shown.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		// syncExec blocks until the runnable finishes, and the error dialog is modal, so the
		// caller waits until the user dismisses it.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// A null shell is allowed; the dialog then opens without a parent.
				Shell shell = window == null ? null : window.getShell();
				MessageDialog.openError(shell, title, message);
			}
		});
	}

	// ---------------------------------------------------------------- the rest

	@Override
	public String getWorkspaceId() {
		// Fixed for the life of this manager.
		return workspaceId;
	}

	@Override
	public Collection<?> getClipboard() {
		return clipboard;
	}

	@Override
	public void setClipboard(Collection<?> collection) {
		// Null is stored as an empty list, so getClipboard never returns null.
		clipboard = collection == null ? Collections.emptyList() : collection;
	}

	@Override
	public boolean isShadowMode() {
		return shadowMode;
	}

	@Override
	public void setShadowMode(boolean isShadow) {
		// A plain flag; isShadowProject does not read it but checks the active project's location
		// instead.
		shadowMode = isShadow;
	}

	@Override
	public ProjectUserLoggedInManager getProjectUserLoggedInManager() {
		return userLoggedInManager;
	}
}
