package com.dravera.pas.device.model.container.impl;

import com.dravera.pas.device.model.container.ContainerFactory;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;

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
public class ContainerFactoryImpl extends EFactoryImpl implements ContainerFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public static ContainerFactory init() {
    try
    {
      ContainerFactory theContainerFactory = (ContainerFactory)EPackage.Registry.INSTANCE.getEFactory(ContainerPackage.eNS_URI);
      if (theContainerFactory != null)
      {
        return theContainerFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ContainerFactoryImpl();
  }

  /**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ContainerFactoryImpl() {
    super();
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case ContainerPackage.DEVICE_CONTAINER: return createDeviceContainer();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public DeviceContainer createDeviceContainer() {
    DeviceContainerImpl deviceContainer = new DeviceContainerImpl();
    return deviceContainer;
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ContainerPackage getContainerPackage() {
    return (ContainerPackage)getEPackage();
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
  @Deprecated
  public static ContainerPackage getPackage() {
    return ContainerPackage.eINSTANCE;
  }

} //ContainerFactoryImpl
