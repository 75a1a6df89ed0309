package com.dravera.pas.sspbuildsystem.model.ps.util;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage
 * @generated
 */
public class PSAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static PSPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public PSAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = PSPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object) {
   if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
         return true;
      }
      else {
         return false;
      }
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected PSSwitch<Adapter> modelSwitch =
    new PSSwitch<Adapter>() {
      @Override
      public Adapter caseProjectServer(ProjectServer object) {
        return createProjectServerAdapter();
      }
      @Override
      public Adapter caseDocumentDescription(DocumentDescription object) {
        return createDocumentDescriptionAdapter();
      }
      @Override
      public Adapter caseDocumentDescriptionChId(DocumentDescriptionChId object) {
        return createDocumentDescriptionChIdAdapter();
      }
      @Override
      public Adapter caseIEntity(IEntity object) {
        return createIEntityAdapter();
      }
      @Override
      public Adapter caseISystemEntity(ISystemEntity object) {
        return createISystemEntityAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer <em>Project Server</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ps.ProjectServer
   * @generated
   */
  public Adapter createProjectServerAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription <em>Document Description</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription
   * @generated
   */
  public Adapter createDocumentDescriptionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId <em>Document Description Ch Id</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId
   * @generated
   */
  public Adapter createDocumentDescriptionChIdAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.IEntity
   * @generated
   */
  public Adapter createIEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystem Entity</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.sspbuildsystem.model.ISystemEntity
   * @generated
   */
  public Adapter createISystemEntityAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

} //PSAdapterFactory
