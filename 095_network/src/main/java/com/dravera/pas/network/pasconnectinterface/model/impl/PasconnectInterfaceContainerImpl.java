package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.File;
import java.util.Collection;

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
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pasconnect Interface Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.network.pasconnectinterface.model.impl.PasconnectInterfaceContainerImpl#getVariables <em>Variables</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PasconnectInterfaceContainerImpl extends MinimalEObjectImpl.Container implements PasconnectInterfaceContainer
{
  /**
   * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVariables()
   * @generated NOT
   * @ordered
   */
  protected EList<PasconnectInterfaceVar> variables;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected PasconnectInterfaceContainerImpl()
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
    return ModelPackage.Literals.PASCONNECT_INTERFACE_CONTAINER;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public EList<PasconnectInterfaceVar> getVariables()
  {
    if (variables == null)
    {
      variables = new EObjectContainmentEList<PasconnectInterfaceVar>(PasconnectInterfaceVar.class, this, ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES);
    }
    return variables;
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
      case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
        return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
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
      case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
        return getVariables();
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
      case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
        getVariables().clear();
        getVariables().addAll((Collection<? extends PasconnectInterfaceVar>)newValue);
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
      case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
        getVariables().clear();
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
      case ModelPackage.PASCONNECT_INTERFACE_CONTAINER__VARIABLES:
        return variables != null && !variables.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <query>
   * returns one of the predefined Adapter types.
   * </query>
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Object getAdapter(Class adapter)
  {
    if (adapter == IResource.class)
    {
      return getFolder();
    }
    else if (adapter == IWorkbenchAdapter.class)
    {
      return new WorkbenchAdapter(this);
    }
    else if (adapter == IItemLabelProvider.class)
    {
      return new IItemLabelProvider()
      {
        @Override
        public String getText(Object object)
        {
          return ModelObjectItemProvider.getInstance().getModelObjectName(PasconnectInterfaceContainerImpl.this);
        }

        @Override
        public Object getImage(Object object)
        {
          return ModelObjectItemProvider.getInstance().getModelObjectImage(PasconnectInterfaceContainerImpl.this);
        }
      };
    }
    else if (adapter == IPath.class)
    {
      String name = ModelObjectItemProvider.getInstance().getModelObjectName(this);
      String workspaceProjectName = ProjectManagmentProviderGetter.getSingletonProvider().getProject(this).getName();
      StringBuilder path = new StringBuilder(workspaceProjectName).append(File.separator).append(name);

      return new Path(path.toString());
    }
    return null;
  }

  /**
   * <!-- begin-user-doc -->
   * Returns the parent of the workspace file holding this container's resource.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public IFolder getFolder()
  {
    if (eResource() != null)
    {
      URI uri = EcoreUtil.getURI(this);
      IResource parent = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true))).getParent();
      return parent instanceof IFolder ? (IFolder)parent : null;
    }

    return null;
  }

} //PasconnectInterfaceContainerImpl
