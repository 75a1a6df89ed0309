package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTInterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>DDT Interface
 * Description</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.DDTInterfaceDescriptionImpl#getDdtDefinition
 * <em>Ddt Definition</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DDTInterfaceDescriptionImpl extends InterfaceDescriptionImpl
    implements DDTInterfaceDescription {
  /**
   * The cached value of the '{@link #getDdtDefinition() <em>Ddt Definition</em>}' reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDdtDefinition()
   * @generated
   * @ordered
   */
  protected DDTDefinition ddtDefinition;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  protected DDTInterfaceDescriptionImpl() {
    super();
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return PmultiPackage.Literals.DDT_INTERFACE_DESCRIPTION;
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *         the value of the '<em>Ddt Definition</em>' reference
   * @generated
   */
  @Override
  public DDTDefinition getDdtDefinition() {
    if (ddtDefinition != null && ddtDefinition.eIsProxy()) {
      InternalEObject oldDdtDefinition = (InternalEObject) ddtDefinition;
      ddtDefinition = (DDTDefinition) eResolveProxy(oldDdtDefinition);
      if (ddtDefinition != oldDdtDefinition) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              8, oldDdtDefinition,
              ddtDefinition));
        }
      }
    }
    return ddtDefinition;
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public DDTDefinition basicGetDdtDefinition() {
    return ddtDefinition;
  }

  /**
   * @param newDdtDefinition
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setDdtDefinition(DDTDefinition newDdtDefinition) {
    DDTDefinition oldDdtDefinition = ddtDefinition;
    ddtDefinition = newDdtDefinition;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          8, oldDdtDefinition, ddtDefinition));
    }
  }

  /**
   * @param featureID
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param resolve
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param coreType
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 8:
      if (resolve) {
        return getDdtDefinition();
      }
      return basicGetDdtDefinition();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * @param featureID
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newValue
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 8:
      setDdtDefinition((DDTDefinition) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * @param featureID
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 8:
      setDdtDefinition((DDTDefinition) null);
      return;
    }
    super.eUnset(featureID);
  }

  /**
   * @param featureID
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 8:
      return ddtDefinition != null;
    }
    return super.eIsSet(featureID);
  }

} // DDTInterfaceDescriptionImpl
