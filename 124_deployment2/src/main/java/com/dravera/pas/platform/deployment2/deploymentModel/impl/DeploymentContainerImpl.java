package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.DeploymentContainerImpl#getDeployments <em>Deployments</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DeploymentContainerImpl extends EObjectImpl implements DeploymentContainer
{
	/**
	 * The cached value of the '{@link #getDeployments() <em>Deployments</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeployments()
	 * @generated
	 * @ordered
	 */
	protected EList<IDeployment2> deployments;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DeploymentContainerImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.DEPLOYMENT_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IDeployment2> getDeployments()
	{
		if (deployments == null)
		{
			deployments = new EObjectContainmentEList<IDeployment2>(IDeployment2.class, this, 0);
		}
		return deployments;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 0:
			return ((InternalEList<?>)getDeployments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 0:
			return getDeployments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 0:
			getDeployments().clear();
			getDeployments().addAll((Collection<? extends IDeployment2>)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 0:
			getDeployments().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 0:
			return deployments != null && !deployments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated not
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object getAdapter(Class adapter)
	{
		if (adapter == IResource.class)
		{
			Resource res = this.eResource();
			if (res != null)
			{
				URI uri = res.getURI();
				return Utils.getDataFileAssociatedWith(uri, ".metadata");
			}
			else
				return null;

		}
		else if (adapter == IWorkbenchAdapter.class)
		{
			IWorkbenchAdapter wbAdapter = new WorkbenchAdapter(this);
			return wbAdapter;
		}
		else if (adapter == IItemLabelProvider.class)
		{
			final ModelObjectItemProvider mop = ModelObjectItemProvider.getInstance();
			return new IItemLabelProvider()
			{
				public String getText(Object object)
				{
					return mop.getModelObjectName(DeploymentContainerImpl.this);
				}

				public Object getImage(Object object)
				{
					return mop.getModelObjectImage(DeploymentContainerImpl.this);
				}
			};
		} else if (adapter == IPath.class)
		{
			ModelObjectItemProvider mop = ModelObjectItemProvider.getInstance();
			String name = mop.getModelObjectName(this);
			
			String workspaceProjectName = ProjectManagmentProviderGetter.getSingletonProvider().getProject(this).getName();

			StringBuilder sb = new StringBuilder(workspaceProjectName);
			sb.append(File.separator);
			sb.append(name);

			return new Path(sb.toString());
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getFolder()
	 */
	@Override
	public IFolder getFolder()
	{
		IFolder folder = null;
		Resource res = this.eResource();
		if (res != null)
		{
			URI uri = EcoreUtil.getURI(this);
			IFile ifile = (IFile) ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
			folder = (IFolder)ifile.getParent();
		}
		return folder;
	}

} //DeploymentContainerImpl
