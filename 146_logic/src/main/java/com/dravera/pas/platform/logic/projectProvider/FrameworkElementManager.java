package com.dravera.pas.platform.logic.projectProvider;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.projectProvider.ProjectProviderModel;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.model.Aspects;
import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.SharedVariables;
import com.dravera.pas.platform.model.UsedComponents;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.io.File;
import java.util.Date;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Responsible for creating and loading framework elements.
 * 
 */
public class FrameworkElementManager {

    private FrameworkFactory _frameWorkFactory;

    private MetaDataReader _metaDataReader;

    /**
     * Stays null until createProject() runs. Folders and other elements created before that get
     * null creation and modification dates. Elements created afterwards share this single Date
     * instance.
     */
    private Date            projectCreationDate = null;

    public FrameworkElementManager() {
        _frameWorkFactory = FrameworkFactory.eINSTANCE;
        _metaDataReader = MetaDataReader.INSTANCE;
    }

    /**
     * Returns null when no extension registry is available. Otherwise it returns every element
     * contributed to the projectProvider extension point.
     */
    private IConfigurationElement[] getProjectProviderConfigurationElements() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        if (registry == null) {
            return null;
        }
        // Read configuration elements from Eclipse-plugin-registry
        IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.projectProvider"); //$NON-NLS-1$
        return extensionPoint.getConfigurationElements();
    }

    /**
     * Creates a new project.
     * 
     * @param projectName
     *            Name of the new project.
     * @param projectComment
     *            a comment for the project.
     * @param author
     *            the user who is author.
     * @return Returns the newly created project.
     */
    public Project createProject(String projectName, String projectComment, String author) {

        Project currentProject = _frameWorkFactory.createProject();
        currentProject.setName(projectName);
        currentProject.setComment(projectComment);
        // One Date instance is kept and reused. The project's creation and modification dates are
        // equal, and later elements get the same timestamp.
        projectCreationDate = new Date();
        currentProject.setCreationDate(projectCreationDate);
        currentProject.setLastModificationDate(projectCreationDate);
        currentProject.setAuthor(author);
        currentProject.setVersion(1);

        // Providers are initialised on the project before any build output directory exists.
        loadProjectProviders(currentProject);

        // The directories nest, so each parent must exist before its child is created. For project
        // name "Demo" the result is USER_DIR/BuildOutput/Demo/Demo_BuildOutput.
        if (!FileDirectoryManager.fileOrDirectoryExists(ProjectManager.USER_DIR, "BuildOutput")) {
            FileDirectoryManager.createDirectory(ProjectManager.USER_DIR, "BuildOutput");
        }
        FileDirectoryManager.createDirectory(ProjectManager.USER_DIR + File.separator + "BuildOutput", projectName);
        FileDirectoryManager.createDirectory(ProjectManager.USER_DIR + File.separator + "BuildOutput" + File.separator + projectName, projectName + "_"
                + "BuildOutput");
        return currentProject;
    }

    /**
     * Creates a new folder.
     * 
     * @param folderName
     *            Name of the new folder.
     * @param parent
     *            The parent for the new folder.
     * @return Returns the newly created folder.
     */
    public Folder createFolder(String folderName, PBaseObject parent) {
        Folder folder = _frameWorkFactory.createFolder();
        folder.setName(folderName);
        folder.setCreationDate(projectCreationDate);
        folder.setLastModificationDate(projectCreationDate);

        // The folder gets its dates before it is attached. Providers, saving and property
        // notification happen in completeCreation.
        completeCreation(parent, folder);

        return folder;
    }

    /**
     * creates a new component aspects object.
     * 
     * @param componentAspectsName
     *            name of the new component aspects object
     * @param parent
     *            parent object of the new component aspects object
     * @return Returns a component aspects object.
     */
    private Aspects createAspects(String componentAspectsName, PBaseObject parent) {
        Aspects componentAspects = _frameWorkFactory.createAspects();
        componentAspects.setName(componentAspectsName);
        componentAspects.setCreationDate(projectCreationDate);
        componentAspects.setLastModificationDate(projectCreationDate);

        // A null parent leaves the element unattached. Unlike completeCreation, the child is added
        // directly and not through an editing domain operation.
        if (parent != null) {
            parent.getChildren().add(componentAspects);
        }
        return componentAspects;
    }

    /**
     * creates a new UsedComponents.
     * 
     * @param usedComponentsName
     *            Name of the new UsedComponents.
     * @param parent
     *            parent object of the new UsedComponents object
     * @return Returns the newly created UsedComponents.
     */
    private UsedComponents createUsedComponents(String usedComponentsName, PBaseObject parent) {
        UsedComponents usedComponents = _frameWorkFactory.createUsedComponents();
        usedComponents.setName(usedComponentsName);
        usedComponents.setCreationDate(projectCreationDate);
        usedComponents.setLastModificationDate(projectCreationDate);

        if (parent != null) {
            parent.getChildren().add(usedComponents);
        }
        return usedComponents;
    }

    /**
     * creates a new SharedVariables.
     * 
     * @param sharedVariablesName
     *            Name of the new SharedVariables.
     * @param parent
     *            parent object of the new SharedVariables object
     * @return Returns the newly created SharedVariables.
     */
    private SharedVariables createSharedVariables(String sharedVariablesName, PBaseObject parent) {
        SharedVariables sharedVariables = _frameWorkFactory.createSharedVariables();
        sharedVariables.setName(sharedVariablesName);
        sharedVariables.setCreationDate(projectCreationDate);
        sharedVariables.setLastModificationDate(projectCreationDate);

        if (parent != null) {
            parent.getChildren().add(sharedVariables);
        }
        return sharedVariables;
    }

    /**
     * Attaches the child inside an operation on the workspace editing domain, then loads
     * providers, signals the property change and saves both resources. A null parent skips only
     * the attach step.
     */
    private void completeCreation(final PBaseObject parent, final PBaseObject child) {

        if (parent != null) {

            IUndoableOperation newOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
                                                                          "completeCreation") { //$NON-NLS-1$
                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                    // The children list is changed only inside doExecute, so the change runs
                    // through the workspace editing domain.
                    parent.getChildren().add(child);

                    return Status.OK_STATUS;
                }

            };
            // The operation runs with no progress monitor and no info. A failure is logged and
            // rethrown unchecked; the original exception only reaches the log.
            try {
                // Execute the operation
                newOperation.execute(null, null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException("Unable to complete creation.");
            }

        }

        // Providers run after the child is attached, so initModel sees the child already placed
        // under its parent.
        loadProjectProviders(child);

        PlatformLogicPlugin.getProjectManager().propertyChanged(child);
        PlatformLogicPlugin.getProjectManager().saveResourceOf(parent);
        PlatformLogicPlugin.getProjectManager().saveResourceOf(child);
    }

    /**
     * Loads all ProjectProviders ({@link IProjectProvider}) and inits their models ({@link IProjectProviderModel}).
     * Uses the "ProjectProvider" extension point (plugin.xml) to find ProjectProvider and the information necessary to create the ProjectProvidermodels.
     * 
     * @param parent
     *            parent for the new children
     */
    private void loadProjectProviders(final PBaseObject parent) {

        IProjectProviderModel projectProviderModel;

        // extract ProjectProvider from config elements
        IConfigurationElement[] projectProviderPoints = getProjectProviderConfigurationElements();
        // A fresh ProjectProviderModel is built for every contribution on each call. initModel
        // runs only when the provider's top meta model type may be a parent of the given object
        // type.
        for (int i = 0; i < projectProviderPoints.length; i++) {
            // create projectProviderModel from extension point
            projectProviderModel = new ProjectProviderModel(projectProviderPoints[i]);
            if (_metaDataReader.canBeParent(projectProviderModel.getTopOfMetaModelType(), parent.getObjectType())) {
                projectProviderModel.initModel(parent);
            }
        }
    }

}
