/*
 * Implements an EMF model object that owns a lazily created containment list of PBaseObject
 * children under feature id 11 and fills it from workspace files. loadChildren collects files in
 * the folder holding this object's resource. It loads each file into the same ResourceSet and
 * takes the file's first root object. It then replaces the list contents inside an editing-domain
 * operation, keeping interfaces marked as in a library. getChildren chooses between the cached
 * list and a fresh load, depending on whether the list exists yet. getAdapter exposes the folder,
 * a path, a label provider, a resource mapping and a workbench adapter built on the same children.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.provider.IEC1131FileByExtnCollectorVisitor;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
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
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

public class IEC1131ContainerImpl extends PVersionObjectImpl implements IEC1131Container {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until getContainedObjects first runs; eIsSet(11) and getChildren rely on this to
	 * decide whether a load is needed.
	 */
	protected EList<PBaseObject> containedObjects;

	protected IEC1131ContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.IEC1131_CONTAINER;
	}

	public EList<PBaseObject> getContainedObjects() {
		if (containedObjects == null) {
			// The owner and feature id 11 tie the list to this object, so adding an element sets
			// its container here.
			containedObjects = new EObjectContainmentEList.Resolving<PBaseObject>(PBaseObject.class, this,
					11);
		}
		return containedObjects;
	}

	@SuppressWarnings("unchecked")
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 11:
			// Detaches a child that is being moved to another container without sending a second
			// removal notice.
			return ((InternalEList<?>) getContainedObjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return getContainedObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			// The new value must be a Collection of PBaseObject, or the cast throws; the old
			// contents are cleared before the new ones are added.
			getContainedObjects().clear();
			getContainedObjects().addAll((Collection<? extends PBaseObject>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			getContainedObjects().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			// True as soon as the list has been created, even when it is empty.
			return containedObjects != null;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public EList<PBaseObject> loadChildren() {
		// Creating the list first means containedObjects is not null when the operation below uses
		// it, and eIsSet(11) reports true from then on.
		getContainedObjects();
		try {
			EList<String> fileExtensions = getContainedDomObjFileExtns();
            IFolder projectFolder = getFolder();
            IEC1131FileByExtnCollectorVisitor fileCollector = new IEC1131FileByExtnCollectorVisitor(projectFolder,
					fileExtensions, 2);
			fileCollector.setExclusiveDepthCollection(true);
			// If getFolder returned null because the resource lies directly in a project, this
			// call fails and the catch below wraps the error.
			projectFolder.accept(fileCollector, 0);
			List<IFile> containedDomainFiles = fileCollector.getMatchingFiles();
			ResourceSet resourceSet = this.eResource().getResourceSet();
			  List<PBaseObject> children = new ArrayList<PBaseObject>();
			for (IFile iResource : containedDomainFiles) {
				URI resourceURI = URI.createPlatformResourceURI(iResource.getFullPath().toString(), true);
				Resource memberResource = resourceSet.getResource(resourceURI, false);
				// getResource(uri, false) returns null for a URI the set does not know; in that
				// case, or when the resource is unloaded or modified, getResource(uri, true) is
				// asked to demand-load it.
				if ((memberResource == null) || (!memberResource.isLoaded()) || (memberResource.isModified())) {
					memberResource = resourceSet.getResource(resourceURI, true);
				}
				EList<EObject> contents = memberResource.getContents();
				// Only the first root object of each file becomes a child; empty files add
				// nothing, and a root that is not a PBaseObject throws and is caught below.
				if (contents.size() > 0) {
					children.add((PBaseObject) contents.get(0));
				}
			}
			// Without an editing domain, the loaded children are not put into the list, and the
			// list is returned as it was.
			if (TransactionUtil.getEditingDomain(this) != null) {
				String operationLabel = (new StringBuilder("Add contained children to container: ").append(getName()))
						.toString();
				IUndoableOperation addChildrenOperation = new NoUndoEMFOperation(
						TransactionUtil.getEditingDomain(this), operationLabel) {

					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

						// Drops entries that are not among the freshly loaded children, except
						// IMInterface objects that report isInLibrary; the loaded children are
						// then appended.
						containedObjects.removeIf(e -> !children.contains(e) && !isInLibrary(e));
						containedObjects.addAll(children);
						return Status.OK_STATUS;
					}

					private boolean isInLibrary(PBaseObject pou) {
						
						if(pou instanceof IMInterface && ((IMInterface)pou).isInLibrary()) {
							return true;
						}else {
							return false;
						}
					}

				};
				// Runs at once with no progress reporting and no adaptable info.
				addChildrenOperation.execute(new NullProgressMonitor(), null);
			}
		} catch (Exception ce) {
			// Any failure is logged and rethrown unchecked, with the container name in the message
			// and the original as its cause.
			ExceptionLogger.logException(ce);
			throw new RuntimeException((new StringBuilder("Error while loading children for ").append(getName()))
					.toString(), ce);
		}
		return containedObjects;
	}

	public EList<String> getContainedDomObjFileExtns() {
		// Returns a new empty list on each call, which is what the file collector receives unless
		// a subclass overrides this.
		return new BasicEList<String>();
	}

	@SuppressWarnings("rawtypes")

	public Object getAdapter(Class adapter) {
		if (adapter == IResource.class)
			return getFolder();
		if (adapter == IItemLabelProvider.class) {
			return getItemLabelProvider();
		}
		if (adapter == IPath.class) {
			// The path is built from the name of the project that owns this object's folder, so it
			// needs a non-null folder.
			String workspaceProjectName = getFolder().getProject().getName();
			return getParentPath(this, workspaceProjectName);
		}
		if (adapter == ResourceMapping.class) {
			return new PlatformResourceMapping(this);
		}

		if (adapter == IWorkbenchAdapter.class) {
			// The workbench view gets this container's children and display name, with no image
			// and no parent.
			return new IWorkbenchAdapter() {

				@Override
				public Object[] getChildren(Object o) {
					// May trigger loadChildren when the list has not been created yet.
					EList<PBaseObject> children = IEC1131ContainerImpl.this.getChildren();
					return children.toArray(new Object[children.size()]);
				}

				@Override
				public ImageDescriptor getImageDescriptor(Object object) {
					return null;
				}

				@Override
				public String getLabel(Object o) {
					return IEC1131ContainerImpl.this.getNameForDisplay();
				}

				@Override
				public Object getParent(Object o) {
					return null;
				}
			};
		}
		return super.getAdapter(adapter);
	}

	protected ProgramType getContainedProgramType() {
		return ProgramType.PROGRAM_LITERAL;
	}
	
	@Override
	public IPath getParentPath(PVersionObject object, String projectName) {
		IPath parentPath = super.getParentPath(object, projectName);
		if (object instanceof IEC1131ContainerImpl) {
			// Adds the container's display name to the inherited path; for example, a parent path
			// Proj/Src and the name Main give Proj/Src/Main.
			return parentPath.append(File.separator).append(((IEC1131ContainerImpl) object).getNameForDisplay());
		}
		return parentPath;

	}

	@Override
	public IFolder getFolder() {
		// Returns null when the object is not in a resource or its resource file lies directly in
		// a project. Otherwise it returns the folder of the resource file.
		if (this.eResource() != null) {
			URI uri = EcoreUtil.getURI(this);
			// Maps the object's platform URI to a workspace file handle and takes that file's
			// parent.
			IResource parent = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)))
					.getParent();
			return parent instanceof IFolder ? (IFolder) parent : null;
		}
		return null;
	}


	@Override
	public EList<PBaseObject> getChildren() {
		// The first call loads from the workspace; later calls return the cached list, even if it
		// is empty. Call getChildren(true) to force a reload.
		if (this.eIsSet(11)) {
			return this.getChildren(false);
		}
		return this.getChildren(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EStructuralFeature> getChildrenFeatures() {
		List<EStructuralFeature> childrenFeatureList = super.getChildrenFeatures();
		// Appends the contained-objects feature to the list from the superclass, so tree views
		// also show these children.
		childrenFeatureList.add(ProgPackage.Literals.IEC1131_CONTAINER__CONTAINED_OBJECTS);
		return childrenFeatureList;
	}

	public EList<PBaseObject> getChildren(boolean reload) {
		return reload ? this.loadChildren() : this.getContainedObjects();
	}

	public String getNameForDisplay() {
		return getName();
	}

}
