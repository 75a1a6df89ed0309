/*
 * Keeps one license manager per PAS project, cached through the project's mapped-object store, so
 * both getInstance overloads return the same manager for a project. On construction it removes
 * ProjectLicense children stored inside the project's own model resource, then uses the first
 * remaining ProjectLicense child or creates a new one in its own resource, and builds a
 * CostManager over that license's catalogue. Every model change runs as a PASAbstractEMFOperation
 * on the project's transactional editing domain, and failures are logged rather than thrown.
 * setLicense notifies Observable observers, and the static telephone-activation helpers only trim
 * their input and delegate to WibuTelephoneActivator.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.logic.CostManager;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.commands.SetLicenseCommand;
import com.dravera.pas.platform.license.logic.external.WibuException;
import com.dravera.pas.platform.license.logic.external.WibuTelephoneActivator;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class LicenseManager extends Observable {
	/**
	 * Created on first use by getLogger and then shared by all instances.
	 */
	private static Logger _logger = null;

	/**
	 * Set once in the constructor, and null if the license could not be found or created.
	 */
	private ProjectLicense _projectLicense = null;
	private IPasProject _pasProject = null; 

	/**
	 * Built in the constructor when a license exists; otherwise getCostManager builds it on first
	 * use.
	 */
	private CostManager _costManager = null;
	
	private static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(LicenseManager.class);
		}
		return _logger;
	}

    /**
    * Returns an instance of License Manager related to the specified active PAS Project.
    */
   public static LicenseManager getInstance(IPasProject activePASProject) {
      // The lookup is keyed by this class, so a second call for the same project returns the
      // manager mapped by the first.
      LicenseManager ret = activePASProject.getMappedObject(LicenseManager.class);
      if (ret == null) {
         ret = new LicenseManager(activePASProject);
         activePASProject.mapObject(ret);
      }
      return ret;
   }  
   
   /**
    * Returns an instance of License Manager related to the specified active PAS Project.
    */
   public static LicenseManager getInstance(Project project) {
	   // Resolves the EMF Project to its IPasProject, so both overloads share the same cached
	   // manager.
	   IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(project);
	   return getInstance(pasProj);
   }
	
   private LicenseManager(IPasProject pasProject) {
		_pasProject = pasProject;
		// The license must be resolved before the cost manager, which reads its catalogue; going
		// through getProjectLicense here also gives a new license its default credit.
		_projectLicense = initaliseLicense(pasProject);
		if(_projectLicense!=null)
			_costManager = new CostManager(_pasProject, getProjectLicense().getCatalogue());
	}

	/**
	 * Trims the product code and returns the installation ID the activator derives from it; a
	 * WibuException from the activator reaches the caller, and a null code throws
	 * NullPointerException on trim.
	 */
	public static String generateInstallationIDForTelephoneActivation(String productCode)
			throws WibuException {
		// Remove any whitespace to ensure correct licensing code was entered
		productCode = productCode.trim();
		String installID;
		WibuTelephoneActivator telephoneActivator = new WibuTelephoneActivator();
		installID = telephoneActivator.getCmActInstallationID(productCode);
		return installID;

	}

	/**
	 * Activates telephone licensing
	 * @param activationCode
	 * @return true if activation was successful. False otherwise.
	 */
	public static boolean activateTelephoneLicense(String activationCode) {
		// The result is exactly what setActivationCode reports for the trimmed code.
		boolean activatedSuccessfully = false;
		// Remove any whitespace to ensure correct licensing code was entered
		activationCode = activationCode.trim();
		WibuTelephoneActivator telephoneActivator = new WibuTelephoneActivator();
		activatedSuccessfully = telephoneActivator.setActivationCode(activationCode);
		return activatedSuccessfully;
	}

	/**
	 * Returns the first ProjectLicense among the project's children, or null if there is none.
	 */
	private ProjectLicense getProjectLicenseFromProjectChildren(Project project) {
		ProjectLicense license = null;
		for (EObject obj : project.getChildren()) {
			if (obj instanceof ProjectLicense) {
				license = (ProjectLicense) obj;
				break;
			}
		}
		return license;
	}

	/**
	 * Deletes any stale license file, then builds a fresh license resource inside a transactional
	 * operation and saves it. The result comes from rescanning the project's children, so it is
	 * null if the operation failed.
	 */
	private ProjectLicense createAndSaveLicense(final IPasProject pasProject) {
		final Project project = pasProject.getModel();
		final URI licenseURI = PersistenceUtils.getResourceURI(pasProject);
		
		//If resource already exists - delete
	    if(ResourcesPlugin.getWorkspace().getRoot().exists(new Path(licenseURI.toPlatformString(true)))){
			try {
			     // A failed workspace delete is only logged, and the file-system delete below
			     // still runs.
			     ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(licenseURI.toPlatformString(true))).delete(true, new NullProgressMonitor());
			} catch (CoreException e) {
			     ExceptionLogger.logException((Exception) e);
			}
	    	// toFileString returns null for non-file URIs, so this second delete only applies when
	    	// the license URI maps to a local file.
	    	String filePath = licenseURI.toFileString();
	    	if (filePath != null) {
	    		File f = new File(filePath);
	    		if(f.exists()){ f.delete(); }
	    	}
	    }

		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Add License Conatiner to the project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				ResourceSet resourceSet = pasProject.getResourceSet();
				// Passing false returns only a resource already loaded in the set, without loading
				// it from disk.
				Resource licenseResource = resourceSet.getResource(licenseURI,false);

				if (licenseResource != null) {
					try {
						licenseResource.delete(Collections.EMPTY_MAP);
					} catch (IOException e) {
						ExceptionLogger.logException(e);
					}
				}
				
				licenseResource = resourceSet.createResource(licenseURI);
				ProjectLicense projectLicense = LicenseFactory.eINSTANCE.createProjectLicense();
				// The license is placed in its own resource before joining the project's children;
				// removeCorruptLicense discards licenses whose resource is the project model's
				// own.
				licenseResource.getContents().add(projectLicense);
				project.getChildren().add(projectLicense);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(project);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(projectLicense);
				return Status.OK_STATUS;
			}
		};
		try {
			// No monitor or adaptable is passed, and an ExecutionException is logged, not
			// rethrown.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			getLogger().error("LicenseManager: Error adding license container to project", e);
		}

		return getProjectLicenseFromProjectChildren(pasProject.getModel());
	}

	/**
	 * Corrupt licenses are removed first, so the lookup cannot return a license embedded in the
	 * project model resource.
	 */
	private synchronized ProjectLicense initaliseLicense(IPasProject pasProject) {
		removeCorruptLicense(pasProject);
		ProjectLicense license = getProjectLicenseFromProjectChildren(pasProject.getModel());
		if (license == null) {
			license = createAndSaveLicense(pasProject);
		}
		return license;
	}
	
	/**
	 * Removes licenses that are stored in the project's own model resource. Licenses are support files and
	 * should only exist within their own resource.
	 */
	private void removeCorruptLicense(final IPasProject pasProject) {
		final List<EObject> licensesToRemove = new ArrayList<EObject>();
		for (EObject obj : pasProject.getModel().getChildren()) {
			// For example, a license loaded from its own license file is kept, while one whose
			// eResource is the project model resource is collected for removal.
			if (obj instanceof ProjectLicense && obj.eResource() == pasProject.getModel().eResource()) {
				licensesToRemove.add(obj);
			}
		}
		
		// The transactional write and model save happen only when at least one corrupt license was
		// found.
		if(licensesToRemove.size()>0){
			//Delete them
			getLogger().error(new StringBuilder("Licensing detected and removed corrupted licenses: ").append(licensesToRemove).toString());
			IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), 
					"Add License Conatiner to the project") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// All collected licenses are removed in one step, and the project model is
					// then saved.
					pasProject.getModel().getChildren().removeAll(licensesToRemove);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(pasProject.getModel());
					return Status.OK_STATUS;
				}
			};
				try {
					operation.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException((Exception) e);
					getLogger().error("LicenseManager: Error adding license container to project", e);
				}
		}
	}

	/**
	 * 
	 * @return cost manager
	 */
	public CostManager getCostManager() {
		// Covers the case where the constructor skipped creation because no license existed at the
		// time.
		if(_costManager==null){
			_costManager = new CostManager(_pasProject, getProjectLicense().getCatalogue());
		}
		return _costManager;
	}

	/**
	 * 
	 * @return Project license
	 */
	public ProjectLicense getProjectLicense() {
		// Reading the license may trigger a transactional write and a save when the license has no
		// project credit yet.
		setDefaultValueForProjectCredit(); //Sets a default credit if none exists
		return _projectLicense;
	}

	private void setDefaultValueForProjectCredit() {
		// Once a credit is set, later calls skip the operation entirely; a null license is skipped
		// as well.
		if (_projectLicense!=null && _projectLicense.getProjectCredit() == null) {
			
			TransactionalEditingDomain domain = _pasProject.getTransactionalEditingDomain();
			IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Set default project credit"){

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// The default credit is a new PASunit with the factory's default values.
					PASunit unit = CostFactory.eINSTANCE.createPASunit();
					_projectLicense.setProjectCredit(unit);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(_projectLicense);
					return Status.OK_STATUS;
				}
			};
			
			try{
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				getLogger().error("LicenseManager: Error setting default PASCredit option", e);
			}
		}
	}

	/**
	 * Set the license flag and notify the observers.
	 */
	public void setLicense(boolean license) {
		// Requires a license to exist, since the current flag is read from it directly.
		boolean isLicense = _projectLicense.isIsLicensed();
		// Only a change triggers the command and the save; for example, true followed by true
		// skips both but still notifies observers.
		if (license != isLicense) {
			TransactionalEditingDomain domain = _pasProject.getTransactionalEditingDomain();
			
			try {
				SetLicenseCommand setLicense = new SetLicenseCommand(_projectLicense, domain, license);
				setLicense.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException setLicenseException) {
				ExceptionLogger.logException((Exception) setLicenseException);
				getLogger().error("LicenseManager: Failure to set license flag.", setLicenseException);
			}
			// The license resource is saved even if the command threw.
			PersistenceUtils.saveLicenseResource(_pasProject);	
		}	
		// Observers are notified on every call, whether or not the flag changed.
		notifyObservers();
	}
	
	/**
	 * Copies the licensed flag, the credit and the catalogue entries from the given license onto
	 * every ProjectLicense child of the project within one transactional operation. Catalogue
	 * entries are appended to the existing ones, not replaced.
	 */
	public void updateResource(ProjectLicense resource){
		TransactionalEditingDomain _domain = _pasProject.getTransactionalEditingDomain();
		
		// The values are read from this childless copy, not from the passed license itself.
		final ProjectLicense resourceCopy = (ProjectLicense)resource.createCopyWithoutChildren();
		IUndoableOperation operation = new PASAbstractEMFOperation(_domain, "Add License Conatiner to the project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Every ProjectLicense child is updated, not only the one held in this manager.
				for(PBaseObject modelContribution : _pasProject.getModel().getChildren()){
					if (modelContribution instanceof ProjectLicense) {
						((ProjectLicense)modelContribution).setIsLicensed(resourceCopy.isIsLicensed());
						((ProjectLicense)modelContribution).setProjectCredit(resourceCopy.getProjectCredit());
						((ProjectLicense)modelContribution).getCatalogue().addAll(resourceCopy.getCatalogue());
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			getLogger().error("LicenseManager: Error adding license container to project", e);
		}
	}
	
	/**
	 * Returns the manager itself, which is the Observable that setLicense notifies.
	 */
	public Observable getObservable() {
		return this;
	}

	@Override
	public void notifyObservers() {
		// Observable.notifyObservers does nothing unless the changed flag is set, so it is set
		// first; the superclass clears it after notifying.
		super.setChanged();
		super.notifyObservers();
	}

	
}
