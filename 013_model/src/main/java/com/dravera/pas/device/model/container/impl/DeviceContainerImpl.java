/*
 * Gives a device container a child list that is filled lazily from files on disk. The first call
 * to getChildrenLink creates the list and calls loadChildren, which scans the container's
 * workspace folder for files with the "device_config" extension. It loads each file's resource
 * into the container's own resource set and syncs childrenLink with the first root object of each
 * file, inside a non-undoable operation on the editing domain. The reflective eGet, eSet and
 * eUnset go through the lazy getter, while eIsSet reads the field directly. getAdapter exposes the
 * folder, labels and paths to the workbench.
 */
package com.dravera.pas.device.model.container.impl;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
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
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class DeviceContainerImpl extends PVersionObjectImpl implements DeviceContainer {
	protected DeviceContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ContainerPackage.Literals.DEVICE_CONTAINER;
	}
	
	@Override
	public EList<ChildSideOfReference> getChildrenLink() {
		// The list is assigned to the field before loadChildren runs, because the operation inside
		// loadChildren writes to the field childrenLink directly. Once the field is non-null,
		// later calls return it without rescanning the folder, even if loadChildren threw.
		if (childrenLink == null) {
			childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this, 
					ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			loadChildren();
		}
		return childrenLink;
	}

	@SuppressWarnings("unchecked")
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK:
				// Reflective reads go through the getter, so they trigger the lazy load just as
				// direct calls do.
				return getChildrenLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK:
			// The first getChildrenLink call loads children from disk before they are cleared, so
			// the new value replaces the loaded list rather than being merged into it later.
			getChildrenLink().clear();
			getChildrenLink().addAll((Collection<? extends ChildSideOfReference>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}
	
	public void eUnset(int featureID) {
		switch (featureID) {
		case ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK:
			getChildrenLink().clear();
			return;
		}
		super.eUnset(featureID);
	}
	
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK:
			// Reads the field rather than the getter, so a list that was never loaded counts as
			// unset and no disk scan is triggered.
			return childrenLink != null && !childrenLink.isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ParentSideOfReference.class) {
			switch (derivedFeatureID) {
				case ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK: 
					// Maps this class's children-link feature (11) to feature 6 of
					// ParentSideOfReference. Any other feature id returns -1 for that interface,
					// and eDerivedStructuralFeatureID below is the exact inverse.
					return 6;
				default: 
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}
	
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ParentSideOfReference.class) {
			switch (baseFeatureID) {
			case 6: 
				return ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK;
			default: 
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	private static final long serialVersionUID = 1L;
	/**
	 * The one file extension whose files count as contained children; getContainedDomObjFileExtns
	 * returns this shared list.
	 */
	private static final Collection<String> _extnList = Collections.singletonList("device_config");
	
	protected EList<ChildSideOfReference> childrenLink;
	
	public Collection<String> getContainedDomObjFileExtns() {
		return _extnList;
	}

	/** Loads the root objects of the contained domain files found in the container
	 * folder and synchronizes the children link with them.
     */
	private void loadChildren() {
		try {
			Collection<String> containedDomObjFileExtns = getContainedDomObjFileExtns();
			// getFolder returns null when this object has no resource, so the accept call then
			// fails and ends in the catch block below.
			IFolder folder = getFolder();
			FileByExtnCollectorVisitor fileByExtnCollectorVisitor = new FileByExtnCollectorVisitor(
					folder, containedDomObjFileExtns, 2); 
			folder.accept(fileByExtnCollectorVisitor, 0);

			List<IFile> containedDomainFiles = fileByExtnCollectorVisitor.getMatchingFiles();

			ResourceSet resourceSet = eResource().getResourceSet();

			final List<ChildSideOfReference> childSideOfReferenceList = new ArrayList<ChildSideOfReference>();

			for (IFile containedDomainFile : containedDomainFiles) {
				URI resourceURI = URI.createPlatformResourceURI(containedDomainFile.getFullPath().toString(), true);
				// Looks the resource up without loading first, so a resource already loaded and
				// unmodified in the set is reused as is.
				Resource memberResource = resourceSet.getResource(resourceURI, false);
				// load the resource if it is missing, not loaded or modified
				if (memberResource == null || ! memberResource.isLoaded() || memberResource.isModified()) {
					memberResource = resourceSet.getResource(resourceURI, true);
				}

				EList<EObject> contents = memberResource.getContents();
				if (!contents.isEmpty()) {
					// Only the first root object of each file is taken, and files with no contents
					// are skipped. A root that is not a ChildSideOfReference throws a
					// ClassCastException, which ends in the catch block.
					final EObject eObject = contents.get(0);
					childSideOfReferenceList.add((ChildSideOfReference)eObject);
				}
			}

			// With no transactional editing domain, the files are still loaded but childrenLink
			// keeps its current contents.
			if (TransactionUtil.getEditingDomain(this) != null) {
				String operationLabel = "Add contained children to container: " + getName();
				IUndoableOperation addChildrenOperation = new NoUndoEMFOperation(TransactionUtil.getEditingDomain(this), operationLabel) {
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						// Drops stale entries and keeps current ones. Example: the list holds [A,
						// B] and the files yield [B, C]; removeIf leaves [B], and addAll, on this
						// unique list, adds only C, giving [B, C].
						childrenLink.removeIf(e -> ! childSideOfReferenceList.contains(e));
						childrenLink.addAll(childSideOfReferenceList);
						// parentLink is transient: set it again on the devices loaded from disk
						childSideOfReferenceList.stream().filter(c -> c.getParentLink() == null)
								.forEach(c -> c.setParentLink(DeviceContainerImpl.this));
						return Status.OK_STATUS;
					}
				};
				addChildrenOperation.execute(new NullProgressMonitor(), null);
			}

		
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// Any failure is logged and rethrown unchecked, naming the container, so callers of
			// getChildrenLink see it.
			throw new RuntimeException("Error while loading children for " + this.getName(), e);
		}
	}

	public IFolder getFolder() {
		// Takes the parent of the workspace file that holds this object. The result is null when
		// the object has no resource or the parent is not a folder, for example when the file sits
		// directly in a project.
		if (eResource() != null) {
			URI uri = EcoreUtil.getURI(this);
			IResource parent = ResourcesPlugin.getWorkspace().getRoot().getFile(
					new Path(uri.toPlatformString(true))).getParent();
			return parent instanceof IFolder ? (IFolder) parent : null;
		}
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IResource.class) {
			return getFolder();
		}

		if (adapter == ResourceMapping.class) {
			return new PlatformResourceMapping(this);
		}

		if (adapter == IItemLabelProvider.class) {
			return new IItemLabelProvider() {

				@Override
				public Object getImage(Object object) {
					return ExtendedImageRegistry.getInstance().getImage(
							ContainerEditPlugin.INSTANCE.getImage("full/obj16/DeviceContainer"));
				}

				@Override
				public String getText(Object object) {
					return DeviceContainerImpl.this.name;
				}
			};
		}

		if (adapter == IPath.class) {
			// getFolder can return null here, in which case this line throws a
			// NullPointerException.
			String workspaceProjectName = getFolder().getProject().getName();
			return getParentPath(this, workspaceProjectName);
		}

		if (adapter == IWorkbenchAdapter.class) {
			return new IWorkbenchAdapter() {

				@Override
				public Object[] getChildren(Object o) {
					// Uses getChildren, not the lazily loaded childrenLink, so these two lists can
					// differ.
					EList<PBaseObject> children = DeviceContainerImpl.this.getChildren();
					return children.toArray(new Object[children.size()]);
				}

				@Override
				public ImageDescriptor getImageDescriptor(Object object) {
					return null;
				}

				@Override
				public String getLabel(Object o) {
					return DeviceContainerImpl.this.name;
				}

				@Override
				public Object getParent(Object o) {
					return null;
				}
			};
		}

		return super.getAdapter(adapter);
	}
	
	@Override
	public IPath getParentPath(final PVersionObject object, String projectName) {

		IPath parentPath = super.getParentPath(object, projectName);

		if (object instanceof DeviceContainerImpl) {
			// Only DeviceContainerImpl objects get a separator and their own name appended to the
			// path from the superclass; other objects get that path unchanged.
			return parentPath.append(File.separator).append(((DeviceContainerImpl)object).getName());
		}
		return parentPath;
	}
}
