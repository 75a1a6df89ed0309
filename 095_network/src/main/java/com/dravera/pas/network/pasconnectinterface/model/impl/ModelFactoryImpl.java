package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory
{
  /**
   * Creates the default factory implementation.
   * @generated
   */
  public static ModelFactory init()
  {
    try
    {
      ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
      if (theModelFactory != null)
      {
        return theModelFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ModelFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * @generated
   */
  public ModelFactoryImpl()
  {
    super();
  }

  /**
   * @generated
   */
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case ModelPackage.PASCONNECT_INTERFACE_CONTAINER: return createPasconnectInterfaceContainer();
      case ModelPackage.PASCONNECT_INTERFACE_VAR: return createPasconnectInterfaceVar();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * @generated
   */
  @Override
  public PasconnectInterfaceContainer createPasconnectInterfaceContainer()
  {
    PasconnectInterfaceContainerImpl pasconnectInterfaceContainer = new PasconnectInterfaceContainerImpl();
    return pasconnectInterfaceContainer;
  }

  /**
   * @generated
   */
  @Override
  public PasconnectInterfaceVar createPasconnectInterfaceVar()
  {
    PasconnectInterfaceVarImpl pasconnectInterfaceVar = new PasconnectInterfaceVarImpl();
    return pasconnectInterfaceVar;
  }

  /**
   * @generated
   */
  @Override
  public ModelPackage getModelPackage()
  {
    return (ModelPackage)getEPackage();
  }

  /**
   * @deprecated
   * @generated
   */
  @Deprecated
  public static ModelPackage getPackage()
  {
    return ModelPackage.eINSTANCE;
  }

} //ModelFactoryImpl
