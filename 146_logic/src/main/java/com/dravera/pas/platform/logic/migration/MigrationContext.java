package com.dravera.pas.platform.logic.migration;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.xmi.impl.CRCOutputStream;
import com.dravera.pas.platform.logic.migration.xmi.MigrationXMILoadImpl;
import com.dravera.pas.platform.logic.migration.xmi.MigrationXMIResourceImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;

/**
 * Container for everything needed to perform a migration step. It consists of a 'from' and a 'to' part: 'from' holds
 * the project contents in the source model version, 'to' holds their copy in the next model version.
 */
public class MigrationContext {

  // Source resources in the source model version
  private ResourceSet _rsFrom;
  private TransactionalEditingDomain _edFrom;

  // Destination resources in the next model version
  private ResourceSet _rsTo;
  private TransactionalEditingDomain _edTo;
  private String _projectFolderTo;
  private ModelVersion _versionFrom; // From version is upgraded to versionFrom.next()

  // Resourceset containing the old shadow counterpart of the active, possibly modified content in _rsTo
  private ResourceSet _rsShadow;
  private IMigrationCopier _shadowCopier;

  // Monitor of the active migration process
  private IProgressMonitor _monitor;

  // Names of files that have been modified by the migration
  private Collection<String> _modifiedFileNames;

  public MigrationContext(String projectFolderTo, ModelVersion versionFrom, IProgressMonitor monitor) {
    _monitor = monitor;

    // Initialize source version environment
    Set<EPackage> packageReg1 = new HashSet<EPackage>();
    _rsFrom = ProjectMigrator.createResourceSetForVersion(versionFrom, packageReg1, true);
    _edFrom = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(_rsFrom);

    // Initialize next version environment
    Set<EPackage> packageReg2 = new HashSet<EPackage>();
    _rsTo = ProjectMigrator.createResourceSetForVersion(versionFrom.next(), packageReg2, true);

    // Initialize source version environment for shadow environment
    Set<EPackage> packageReg3 = new HashSet<EPackage>();
    _rsShadow = ProjectMigrator.createResourceSetForVersion(versionFrom, packageReg3, true);
    // The shadow set is built for the source version but its local package registry is emptied.
    // Its copies are typed only by the packages passed in from _rsFrom in buildShadow.
    _rsShadow.getPackageRegistry().clear();

    // File normalizes the path, so the later prefix check compares against the same string form.
    _projectFolderTo = new File(projectFolderTo).getPath();
    _versionFrom = versionFrom;

    _modifiedFileNames = new ArrayList<>();
    // The constructor reports 1 unit of progress. initiateMigration reports 2 more and buildShadow
    // 1, 4 in total.
    _monitor.worked(1);
  }

  public void load(String fileName) throws IOException {
    load(fileName, null);
  }

  public void load(String fileName, Map<?, ?> loadOptions) throws IOException {
    File f = getSrcFile(fileName);

    // Files missing from src are skipped without error. Later steps simply do not see them.
    if (f.exists()) {
      // Load resource to source
      URI uri = URI.createFileURI(_projectFolderTo + "/src/" + fileName);
      Resource r = _rsFrom.getResource(uri, false);
      if (r == null) {
        r = _rsFrom.createResource(uri);
      }
      if (!r.isLoaded()) {
        r.load(loadOptions != null ? loadOptions : _rsFrom.getLoadOptions());
      }
    }
  }

  public Resource getResource(String fileName) {
    Resource r = null;
    File f = getSrcFile(fileName);

    if (f.exists()) {
      // Look up resource in target
      URI uri = URI.createFileURI(_projectFolderTo + "/src/" + fileName);
      // Only returns a resource already in the target set; it is never loaded here.
      r = _rsTo.getResource(uri, false);
    }

    return r;
  }

  private File getSrcFile(String fileName) {
    return new File(_projectFolderTo + "/src/" + fileName);
  }

  public void saveResource(Resource resource, boolean performReverseCheck) throws IOException {
    // Preconditions
    Assert.isTrue(resource.getURI().isFile());                           // File-based
    Assert.isTrue(resource.getResourceSet() == _rsTo);                   // Belongs to the target resource set
    // The resource's file path must start with the normalized project folder path.
    Assert.isLegal(resource.getURI().toFileString().startsWith(_projectFolderTo)); // Resource belongs to the project

    if (performReverseCheck) {
      // Both lookups skip loading, so only resources already present in the 'from' and shadow sets
      // are compared.
      Resource fromResource = _rsFrom.getResource(resource.getURI(), false);
      Resource shadowResource = _rsShadow.getResource(resource.getURI(), false);
      // The agent is injected into the source resource before the comparison runs. Any failure
      // reason is then raised as a RuntimeException.
      injectComparisonAgent(fromResource);
      checkComparison(new MigrationResourceComparer(fromResource, shadowResource));
    }

    saveResource(resource);
  }

 /**
  * Injects the comparison safety agent into the given source resource.
  *
  * @param fromResource is the source resource, which has to be injected with the safety agent.
  */
  private void injectComparisonAgent(Resource fromResource) {
    AbstractEMFOperation op = new AbstractEMFOperation(_edFrom, "Applying safetyagent") {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        MigrationSafetyAgentUtils.injectComparisonSafetyAgentErrors(fromResource);
        return null;
      }
    };
    try {
      op.execute(null, null);
    } catch (ExecutionException e) {
      PlatformCorePlugin.getLogger(MigrationContext.class).error("Failed to code-inject safety agent!", e);
      throw new RuntimeException("Failed to code-inject safety agent!", e);
    }
  }


  public void checkComparison(IMigrationCompare comparator) {
    comparator.performCompare();

    if (comparator.getFailureReason() != null) {
      throw new RuntimeException(comparator.getFailureReason());
    }
  }

  private void saveResource(Resource resource) throws IOException {
    // Save the actual migrated resource to the destination location.
    // The special save option marks this save as coming from the migration context.
    Map<Object, Object> opts = ((XMIResource) resource).getDefaultSaveOptions();
    // getDefaultSaveOptions is the resource's own map, so the marker key stays in it for every
    // later save of this resource.
    opts.put(MigrationXMIResourceImpl.ONLY_THE_MIGRATION_CONTEXT_CAN_USE_THIS_KEY, "");
    resource.save(opts);

    // Get the CRC.
    CRCOutputStream platformOutputStream = new CRCOutputStream(null);
    // The second save uses the same options, so the checksum is computed from the same
    // serialization that was written to disk.
    resource.save(platformOutputStream, opts);
    String md5 = platformOutputStream.getHexCRC();

    Map<String, String> resourceCRCs = new HashMap<String, String>();
    // Keyed by file name only: files with equal names in different folders share one entry. The
    // entry is stored under the target version.
    resourceCRCs.put(resource.getURI().lastSegment(), md5); // only the last segment of the URI

    MigrationFileUtils.writePropertiesToInternalPropertiesFile(_projectFolderTo, resourceCRCs,
        _versionFrom.next());
  }

  public ModelVersion getSourceVersion() {
    return _versionFrom;
  }

  public String getProjectFolderTo() {
    return _projectFolderTo;
  }

  public String getProjectSrcFolderTo() {
    return getProjectFolderTo() + File.separator + "src";
  }

  public String getProjectNonSrcFolderTo() {
    // The NonCRC folder sits inside src.
    return getProjectSrcFolderTo() + File.separator + "NonCRC";
  }

  private static List<EPackage> getEPackages(ResourceSet resSet) {
    List<EPackage> pePackages = new ArrayList<EPackage>();

    for (Object o : resSet.getPackageRegistry().values()) {
      if (o instanceof EPackage) {
        pePackages.add((EPackage) o);
      }
    }
    return pePackages;
  }

  /**
   * Loads and checks the standard project files and copies them into the target resource set.
   *
   * @throws Exception if loading, injecting the safety agent or checking fails
   */
  public void initiateMigration() throws Exception {
    // Standard files: pasproject.config, deployment.depxmi and mapping.mapxmi
    loadStandardProjectFiles();

    // Resolve everything in source environment
    EcoreUtil.resolveAll(_rsFrom);

    //1. Inject the safety agent
    AbstractEMFOperation op = new AbstractEMFOperation(_edFrom, "Applying safetyagent") {
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        MigrationSafetyAgentUtils.injectSafetyAgentErrors(_rsFrom, _versionFrom);
        return null;
      }
    };
    // This runs after resolveAll, so every resource pulled in by references also receives the
    // agent and is CRC-checked.
    op.execute(null, null);

    // 2. Pre-check if the contents are formally correct
    verifyProjectContents(_rsFrom, _versionFrom);

    _monitor.worked(1);

    // 3. Copy the current project content into the target resource set
    copyResourceSet(_rsFrom, _rsTo, getEPackages(_rsTo));

    _monitor.worked(1);
  }



  private void loadStandardProjectFiles() throws IOException {
    load("pasproject.config");
    load("deployment.depxmi");
    load("mapping.mapxmi");
  }

  /**
   * Prepares the 'Shadow' ResourceSet
   *
   *
   */
  public void buildShadow() {
    // The target editing domain exists only after buildShadow, so dispose has to handle it being
    // null.
    _edTo = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(_rsTo); // create domain now

    // Shadow copies go from the migrated content back into the source version. The copier is kept
    // so each target object can be mapped to its shadow counterpart.
    _shadowCopier = copyResourceSet(_rsTo, _rsShadow, getEPackages(_rsFrom));

    _monitor.worked(1);
  }

  /**
   * Copies resources from the source resource set to the destination resource set using a proxy handler.
   * @param source is the Resource Set from which to copy from.
   * @param destination is the Resource Set to copy to.
   * @param destinationPackages is a list of "top level" EPackages in the resource set to copy "to".
   * @return a platform copier to be used for bookkeeping related during the migration.
   */
  private MigrationCopier copyResourceSet(ResourceSet source, ResourceSet destination,
      List<EPackage> destinationPackages) {

    MigrationCopier copier = new MigrationCopier();

    copier.setProxyHandler(new ProjectMigrator.MigrationProxyHandler(new File(_projectFolderTo)));
    copier.setDestinationPackages(destinationPackages);

    // Iterate over a snapshot, because copying can add a resource to the source set. The check
    // after the loop allows exactly one such addition, named PILZ_BROKENREF.
    List<Resource> originalResourcesList = new ArrayList<Resource>(source.getResources());
    for (Resource resFrom : originalResourcesList) {

      if (!resFrom.getURI().isFile()) {
        continue;
      }

      boolean ifIgnoreCurrentResource = false;

      // Create resource for the mapped resource
      Resource resTo = destination.createResource(resFrom.getURI());

      // Create objects for each from the source
      for (EObject obj : resFrom.getContents()) {
        EObject copiedObject = copier.copy(obj);

        // resTo is already in the destination set; if an object cannot be copied it is removed
        // from the set again.
        if (copiedObject == null) {
          // An object could not be copied: skip the rest of this resource
          destination.getResources().remove(resTo);
          ifIgnoreCurrentResource = true;
          break;
        }
        resTo.getContents().add(copiedObject);
      }

      if (!ifIgnoreCurrentResource) {
        // Create IDs for all contained objects
        TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(resFrom, false);

        while (iterator.hasNext()) {
          EObject originalObject = iterator.next();
          // Copies reuse the source XMI IDs, so ID-based references keep the same values in the
          // destination files.
          String xmiID = ((XMIResource) resFrom).getID(originalObject); // use 'from' ID
          EObject copiedObject = copier.getCopiedObject(originalObject);

          // The warning is logged both for objects that have no copy and for copied objects that
          // have no ID in the source.
          if (copiedObject != null && xmiID != null) {
              ((XMIResource) resTo).setID(copiedObject, xmiID);
          }
          else {
            // Objects without copy or ID only produce a warning
            PlatformCorePlugin.getLogger(MigrationContext.class).warn(String.format("Unable to copy object of class '%s', please investigate.", originalObject.eClass().getName()));
          }
        }
      }
    }

    List<Resource> newResourcesList = new ArrayList<Resource>(source.getResources());
    newResourcesList.removeAll(originalResourcesList);
    if (newResourcesList.size() > 0) {
      Assert.isTrue(newResourcesList.size() == 1);
      Assert.isTrue("PILZ_BROKENREF".equals(newResourcesList.get(0).getURI().lastSegment()));
    }

    // References are copied only after the contents of every resource exist, so targets in other
    // files can be found among the copies.
    copier.copyReferences();
    return copier;
  }

  /**
   * CRC-checks each file-based resource of a resource set.
   *
   * @param resSet Resource set to verify
   * @param modelVersion Version that currently is used, so '_versionFrom'
   * @throws MigrationException Contents are broken
   */
  private static void verifyProjectContents(ResourceSet resSet, ModelVersion modelVersion) throws MigrationException {
    // Only file-based resources are CRC-checked; all others are skipped.
    for (Resource res : resSet.getResources()) {
      // Only check file-based resources
      if (res.getURI().isFile()) {
        // Checks CRC of any resources that can be checked
        MigrationXMILoadImpl.checkCRC((XMLResource) res, modelVersion);
      }
    }
  }

  public List<Resource> getAllToResources() {
    return getAllFileResources(_rsTo);
  }

  public List<Resource> getAllFromResources() {
    return getAllFileResources(_rsFrom);
  }

  public List<Resource> getAllFromShadow() {
    return getAllFileResources(_rsShadow);
  }

  private static List<Resource> getAllFileResources(ResourceSet resSet) {
    List<Resource> resources = new ArrayList<Resource>();
    for (Resource r : resSet.getResources()) {
      if (r.getURI().isFile()) {
        resources.add(r);
      }
    }
    return resources;
  }

  public IMigrationCopier getShadowCopier() {
    return _shadowCopier;
  }

  public void dispose() {
    // A second call fails, because _edFrom is already null.
    _edFrom.dispose();
    _edFrom = null;

    if (_edTo != null) {
      _edTo.dispose();
      _edTo = null;
    }
  }

  public Collection<String> getModifiedFileNames() {
    // Returns the live list, not a copy.
    return _modifiedFileNames;
  }
}
