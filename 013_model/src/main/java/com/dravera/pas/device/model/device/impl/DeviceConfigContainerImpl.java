/*
 * An EMF model object for a device configuration container whose children reference list is filled
 * lazily from workspace files. The first call to getChildrenLink creates the list and runs
 * loadChildren. loadChildren finds this object's folder through getFolder and collects the files
 * directly in it whose extensions appear in getContainedDomObjFileExtns. It then loads each file
 * through this object's resource set and takes the file's first root object as a child. The
 * reflective get, set and unset methods route feature 11 through getChildrenLink, so they also
 * trigger loading. Feature 11 is mapped to feature 6 of ParentSideOfReference.
 */
package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl#getChildrenLink <em>Children Link</em>}</li>
 * </ul>
 */
public class DeviceConfigContainerImpl extends PVersionObjectImpl implements DeviceConfigContainer {
  private static final long serialVersionUID = 1L;

  /**
   * The cached value of the '{@link #getChildrenLink() <em>Children Link</em>}' reference list.
   *
   * @see #getChildrenLink()
   */
  protected EList<ChildSideOfReference> childrenLink;

  protected DeviceConfigContainerImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DevicePackage.Literals.DEVICE_CONFIG_CONTAINER;
  }

  @Override
  public EList<ChildSideOfReference> getChildrenLink() {
    // The field is assigned before loadChildren runs because the operation inside loadChildren
    // writes to childrenLink directly. A nested call during loading also returns this list instead
    // of starting a second load.
    if (childrenLink == null) {
      // The 11 passed here is the same feature ID handled by the reflective switches below.
      childrenLink = new EObjectResolvingEList<>(ChildSideOfReference.class, this, 11);
      loadChildren();
    }
    return childrenLink;
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 11:
        return getChildrenLink();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 11:
        // The first getChildrenLink call may load children from disk, which are then cleared and
        // replaced by newValue.
        getChildrenLink().clear();
        getChildrenLink().addAll((Collection<? extends ChildSideOfReference>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 11:
        getChildrenLink().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 11:
        // Checks the field rather than calling getChildrenLink, so asking whether the feature is
        // set never reads the workspace.
        return childrenLink != null && !childrenLink.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    // Only feature 11 has a counterpart in ParentSideOfReference (its feature 6); every other
    // feature of that interface yields -1.
    if (baseClass == ParentSideOfReference.class) {
      switch (derivedFeatureID) {
        case 11:
          return 6;
        default:
          return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == ParentSideOfReference.class) {
      switch (baseFeatureID) {
        case 6:
          return 11;
        default:
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * Returns the folder of the workspace file holding this object, or null when the object is in no
   * resource or its file is not inside a folder.
   */
  public IFolder getFolder() {
    if (this.eResource() != null) {

      // The object's URI is turned into a workspace-relative path, which locates the IFile in the
      // workspace root.
      URI uri = EcoreUtil.getURI(this);
      IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));

      // A file lying directly in a project has an IProject as parent, not an IFolder, so null is
      // returned in that case.
      if (file.getParent() instanceof IFolder) {
        return (IFolder) file.getParent();
      }
    }
    return null;
  }

  /**
   * A fixed-size list shared by every instance and returned as is; a file is treated as a child
   * only if its extension is in this list.
   */
  private static final Collection<String> _extnList =
      Arrays.asList(new String[] {"hwconfig_semantic", "uai", "ethip", "modbusconfig", "profinet", "profibus", "visu"});


  public Collection<String> getContainedDomObjFileExtns() {
    return _extnList;
  }

  /**
   * Load contained hw configuration.
   */
  private void loadChildren() {
    try {
      Collection<String> containedDomObjFileExtns = getContainedDomObjFileExtns();
      // Active workspace folder
      IFolder folder = getFolder();

      // With no folder, nothing is loaded and the list just created stays empty.
      if (folder == null) {
        return;
      }

      // DEPTH_ONE limits the search to the folder's direct members; files in subfolders are not
      // collected.
      FileByExtnCollectorVisitor fileByExtnCollectorVisitor = new FileByExtnCollectorVisitor(folder, containedDomObjFileExtns, IResource.DEPTH_ONE);
      folder.accept(fileByExtnCollectorVisitor, IResource.NONE);

      // List of children files
      List<IFile> containedDomainFiles = fileByExtnCollectorVisitor.getMatchingFiles();

      ResourceSet resourceSet = this.eResource().getResourceSet();

      List<ChildSideOfReference> childSideOfReferenceList = new ArrayList<>();
      for (IFile iResource : containedDomainFiles) {
        URI resourceURI = URI.createPlatformResourceURI(iResource.getFullPath().toString(), true);
        // The first lookup does not load. When the resource is absent or not loaded, the second
        // call with loading enabled creates and loads it in the same resource set.
        Resource memberResource = resourceSet.getResource(resourceURI, false);
        if (memberResource == null || !memberResource.isLoaded() || memberResource.isModified()) {
          memberResource = resourceSet.getResource(resourceURI, true);
        }
        EList<EObject> contents = memberResource.getContents();
        // Files with no content are skipped. Only the first root object is used, and the cast
        // fails if that object is not a ChildSideOfReference.
        if (!contents.isEmpty()) {
          childSideOfReferenceList.add((ChildSideOfReference) contents.get(0));
        }
      }

      // Without an editing domain, no children are added and no parent links are set.
      if (TransactionUtil.getEditingDomain(this) != null) {
        String operationLabel = "Add contained children to container: " + this.getName();
        IUndoableOperation addChildrenOperation = new NoUndoEMFOperation(TransactionUtil.getEditingDomain(this),
            operationLabel) {

          @Override
          protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
            // Entries not found on disk are removed first. addAll on this unique EMF list then
            // skips children already present, so the list ends up holding exactly the loaded
            // children.
            DeviceConfigContainerImpl.this.childrenLink.removeIf(e -> !childSideOfReferenceList.contains(e));
            DeviceConfigContainerImpl.this.childrenLink.addAll(childSideOfReferenceList);
            // parentLink is transient: set it again on the children loaded from disk
            childSideOfReferenceList.stream().filter(c -> c.getParentLink() == null)
                .forEach(c -> c.setParentLink(DeviceConfigContainerImpl.this));
            return Status.OK_STATUS;
          }
        };
        // Runs the operation directly rather than through an operation history.
        addChildrenOperation.execute(new NullProgressMonitor(), null);
      }
    } catch (Exception e) {
      // Any failure is logged and rethrown, so that first getChildrenLink call throws. Because the
      // field is already set, later calls return the list without retrying the load.
      ExceptionLogger.logException(e);
      throw new RuntimeException("Error while loading children for "
          + this.getName(), e);

    }
  }

} // DeviceConfigContainerImpl
