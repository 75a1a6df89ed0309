/*
 * Lets the user pick a folder and loads it as a PAS project into the viewer's tree. run shows a
 * directory dialog that starts at the last chosen folder, or at the active project's location the
 * first time. openProject checks the folder and its model version, then runs
 * OpenPasProjectRunnable under a progress dialog. The runnable builds a resource set for that
 * version, loads the project config and interface models, and resolves all cross references.
 * openProject then hands the resulting resource set to the viewer.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.gui.projectviewer.ProjectXMIViewer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.DirectoryDialog;

public class OpenPasProjectAction extends Action {
	private final ProjectXMIViewer _viewer;
	private String _lastOpenedProjectDir = null;

	public OpenPasProjectAction (ProjectXMIViewer projectXMIViewer) {
		setText("&Open Pas Project");
		_viewer = projectXMIViewer;
	}

	@Override
	public void run() {
		// Seeded only once; after a folder is chosen, that folder is remembered instead.
		if(_lastOpenedProjectDir == null) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if(pasProject != null) 
				_lastOpenedProjectDir = pasProject.getEclipseProject().getRawLocation().toOSString();
		}
		
		DirectoryDialog dlg = new DirectoryDialog(_viewer.getShell());
		// Set the initial filter path according
		// to anything they've selected or typed in
		dlg.setFilterPath(_lastOpenedProjectDir);
		String dir = dlg.open();

		// A null result means the dialog was cancelled, so nothing is loaded and the remembered
		// folder is kept.
		if (dir != null) {
			_lastOpenedProjectDir = dir;
			openProject(dir);
		}
	}

	public void openProject(String projectDir) {
		// Check given directory if it is a PAS project
		File f = new File(projectDir);
		// Example: "/work/p" is accepted only if it is an existing directory that contains
		// "/work/p/src/pasproject.config".
		File projectFile = new File(projectDir + "/src/pasproject.config");
		if ((!f.exists()) || (!f.isDirectory()) || !projectFile.exists()) {
			_viewer.showError("The folder does not contain a valid PAS Project");
			return;
		}

		// Check the model version of the opened project
		ModelVersion modelVersion = MigrationFileUtils.getModelVersionFromProject(projectDir);
		if (modelVersion == null) {
			_viewer.showError("The folder does not contain a valid PAS Project");
			return ;
		} 

		// This compares enum declaration order, so versions must stay declared oldest first. Only
		// R11_VERSION, the first version ModelVersion holds, and later are loaded.
		if (modelVersion.ordinal() >= ModelVersion.R11_VERSION
				.ordinal()) {
			// The current project is closed before loading starts, so if loading fails the viewer
			// is left with no project.
			_viewer.closeProject();
			OpenPasProjectRunnable op =new OpenPasProjectRunnable(projectDir, modelVersion);
			try {
				// Runs the load in a forked thread with no cancel button and blocks until it
				// finishes; errors are logged and leave the resource set null.
				new ProgressMonitorDialog(_viewer.getShell()).run(true, false, op);
			}catch(InvocationTargetException e) {
				ExceptionLogger.logException(e);
			}catch(InterruptedException e) {
				ExceptionLogger.logException(e);
			}
			// Null when the runnable failed before its last step, so the tree is replaced only
			// after a full load.
			ResourceSet resourceSet = op.getProjectResourceSet();
			if(resourceSet != null) {
				_viewer.setProjectName(projectDir);
				_viewer.setTreeInput(resourceSet);
			}
		} else {
			_viewer.showError("The model version of the project you opened is: "
					+ modelVersion + "\nYou must open a project of model version: "
					+ ModelVersion.R11_VERSION
					+ " or later");


		}
	}

	public static class OpenPasProjectRunnable implements IRunnableWithProgress {
		private final String _projectDir;
		private final ModelVersion _modelVersion;
		private String _projectName;
		private ResourceSet _resourceSet;

		public OpenPasProjectRunnable(String projectDir, ModelVersion modelVersion) {
			_projectDir = projectDir;
			_modelVersion =modelVersion;
		}
		
		public String getProjectName() {
			return _projectName;
		}
		
		public ResourceSet getProjectResourceSet() {
			return _resourceSet;
		}


		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			Collection<EPackage>ePackages = new HashSet<EPackage>();
			ResourceSet resourceSet = ProjectMigrator
					.createResourceSetForVersion(_modelVersion, ePackages, true);
			// The option is added before any resource is created, and every load below passes
			// these same options, so all loads carry it.
			resourceSet.getLoadOptions().put("IGNORESAFETLOOP", "true");
			//load the project a resource and get the project name 

			URI myURI = URI.createFileURI(_projectDir + "/src/pasproject.config");
			Resource projectResource = resourceSet.createResource(myURI);
			try {
				projectResource.load(resourceSet.getLoadOptions());
				// Assumes the config resource's first root is the project object and that it has a
				// "name" attribute.
				EObject projectObject = projectResource.getContents().get(0);
				EStructuralFeature projectNameFeature = projectObject.eClass()
						.getEStructuralFeature("name");
				_projectName = ((String) projectObject.eGet(projectNameFeature));
				// Each file in src/NonCRC whose name ends in "interfaceModel" is loaded into the
				// same resource set, so references between it and the config can resolve.
				File f = new File(_projectDir + "/src/NonCRC");
				if (f.exists()) {
					for (File f2 : f.listFiles()) {
						if (f2.toString().endsWith("interfaceModel")) {
							URI myURI2 = URI.createFileURI(f2.getAbsolutePath());
							Resource projectResource2 = resourceSet.createResource(myURI2);
							projectResource2.load(resourceSet.getLoadOptions());
						}
					}
				}
			} catch (IOException e) {
				// The IOException is logged and rethrown as MigrationException, which leaves
				// _resourceSet null.
				ExceptionLogger.handledException("Error loading project for migration", e);
				throw new MigrationException("Error loading the project", e, false); //$NON-NLS-1$
			}
			
			monitor.beginTask("Resolving referenced project files", 30);
			EList<Resource> resources = resourceSet.getResources(); 
			// Uses an index loop that rereads size() on each pass, because resolving proxies loads
			// more resources into this list and those are then resolved too.
			for (int i = 0; i < resources.size(); i++) {
				Resource res = resources.get(i);
				monitor.subTask(res.getURI().lastSegment()); 
				EcoreUtil.resolveAll(res);
				// Only resources with file URIs count toward the 30 units of progress.
				if(res.getURI().isFile())
					monitor.worked(1);
			}

			// Assigned last, so getProjectResourceSet returns non-null only after all resolving
			// has succeeded.
			_resourceSet = resourceSet;
		}

	}
}
