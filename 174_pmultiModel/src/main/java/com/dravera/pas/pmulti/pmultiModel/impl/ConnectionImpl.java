package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Connection</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getLeft <em>Left</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getRight <em>Right</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getInputInterface <em>Input
 * Interface</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getOutputInterface <em>Output
 * Interface</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getPage <em>Page</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConnectionImpl extends EObjectImpl implements Connection {
  private static Logger _logger = null;

  /**
   * @return A logger instance. <!-- begin-user-doc --> <!-- end-user-doc -->
   */
  public static Logger getLogger() {
    if (_logger == null) {
      _logger = PlatformCorePlugin.getLogger(ConnectionImpl.class);
    }

    return (_logger);
  }

  /**
   * The default value of the '{@link #getLeft() <em>Left</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getLeft()
   * @generated
   * @ordered
   */
  protected static final String LEFT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLeft() <em>Left</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getLeft()
   * @generated
   * @ordered
   */
  protected String left = LEFT_EDEFAULT;

  /**
   * The default value of the '{@link #getRight() <em>Right</em>}' attribute. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   *
   * @see #getRight()
   * @generated
   * @ordered
   */
  protected static final String RIGHT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRight() <em>Right</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getRight()
   * @generated
   * @ordered
   */
  protected String right = RIGHT_EDEFAULT;

  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  protected ConnectionImpl() {
    super();
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return PmultiPackage.Literals.CONNECTION;
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String getLeft() {
    return left;
  }

  /**
   * @param newLeft
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setLeft(String newLeft) {
    String oldLeft = left;
    left = newLeft;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLeft, left));
    }
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String getRight() {
    return right;
  }

  /**
   * @param newRight
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setRight(String newRight) {
    String oldRight = right;
    right = newRight;
    if (eNotificationRequired()) {
      eNotify(
          new ENotificationImpl(this, Notification.SET, 1, oldRight, right));
    }
  }

  /**
   * Looks up the input addressed by the right end on the containing page.
   *
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public InputInterface getInputInterface() {
    Page page = getPage();

    if (page == null) {
      return (null);
    }

    return (getPage().findInput(right));
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public InputInterface basicGetInputInterface() {
    InputInterface derivedInputInterface = getInputInterface();

    return derivedInputInterface != null && derivedInputInterface.eIsProxy()
        ? (InputInterface) eResolveProxy((InternalEObject) derivedInputInterface)
        : derivedInputInterface;
  }

  /**
   * @param newInputInterface
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setInputInterface(InputInterface newInputInterface) {
    setRight(newInputInterface != null ? newInputInterface.getAddressName() : null);
  }

  /**
   * Looks up the output addressed by the left end on the containing page.
   *
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public OutputInterface getOutputInterface() {
    Page page = getPage();

    if (page == null) {
      return (null);
    }

    return (page.findOutput(left));
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public OutputInterface basicGetOutputInterface() {
    OutputInterface derivedOutputInterface = getOutputInterface();

    return derivedOutputInterface != null && derivedOutputInterface.eIsProxy()
        ? (OutputInterface) eResolveProxy((InternalEObject) derivedOutputInterface)
        : derivedOutputInterface;
  }

  /**
   * @param newOutputInterface
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setOutputInterface(OutputInterface newOutputInterface) {
    setLeft(newOutputInterface != null ? newOutputInterface.getAddressName() : null);
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public Page getPage() {
    if (eContainerFeatureID() != 4) {
      return null;
    }

    return (Page) eInternalContainer();
  }

  /**
   * @param newPage
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param msgs
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  public NotificationChain basicSetPage(Page newPage, NotificationChain msgs) {
    msgs = eBasicSetContainer((InternalEObject) newPage, 4, msgs);

    return msgs;
  }

  /**
   * @param newPage
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setPage(Page newPage) {
    if (newPage != eInternalContainer() || eContainerFeatureID() != 4
        && newPage != null) {
      if (EcoreUtil.isAncestor(this, newPage)) {
        throw new IllegalArgumentException(
            "Recursive containment not allowed for " + toString());
      }

      NotificationChain msgs = null;

      if (eInternalContainer() != null) {
        msgs = eBasicRemoveFromContainer(msgs);
      }

      if (newPage != null) {
        msgs = ((InternalEObject) newPage).eInverseAdd(this,
            19, Page.class, msgs);
      }

      msgs = basicSetPage(newPage, msgs);

      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      eNotify(
          new ENotificationImpl(this, Notification.SET, 4, newPage, newPage));
    }
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * @param newName
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired()) {
      eNotify(
          new ENotificationImpl(this, Notification.SET, 5, oldName, name));
    }
  }

  /**
   * @param otherEnd
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param featureID
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param msgs
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
    case 4:
      if (eInternalContainer() != null) {
        msgs = eBasicRemoveFromContainer(msgs);
      }
      return basicSetPage((Page) otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * @param otherEnd
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param featureID
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param msgs
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
    case 4:
      return basicSetPage(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * @param msgs
   *          <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
    switch (eContainerFeatureID()) {
    case 4:
      return eInternalContainer().eInverseRemove(this, 19,
          Page.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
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
    case 0:
      return getLeft();
    case 1:
      return getRight();
    case 2:
      if (!resolve) {
        return getInputInterface();
      }
      return basicGetInputInterface();
    case 3:
      if (!resolve) {
        return getOutputInterface();
      }
      return basicGetOutputInterface();
    case 4:
      return getPage();
    case 5:
      return getName();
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
    case 0:
      setLeft((String) newValue);
      return;
    case 1:
      setRight((String) newValue);
      return;
    case 2:
      setInputInterface((InputInterface) newValue);
      return;
    case 3:
      setOutputInterface((OutputInterface) newValue);
      return;
    case 4:
      setPage((Page) newValue);
      return;
    case 5:
      setName((String) newValue);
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
    case 0:
      setLeft(LEFT_EDEFAULT);
      return;
    case 1:
      setRight(RIGHT_EDEFAULT);
      return;
    case 2:
      setInputInterface((InputInterface) null);
      return;
    case 3:
      setOutputInterface((OutputInterface) null);
      return;
    case 4:
      setPage((Page) null);
      return;
    case 5:
      setName(NAME_EDEFAULT);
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
    case 0:
      return LEFT_EDEFAULT == null ? left != null : !LEFT_EDEFAULT.equals(left);
    case 1:
      return RIGHT_EDEFAULT == null ? right != null : !RIGHT_EDEFAULT.equals(right);
    case 2:
      return basicGetInputInterface() != null;
    case 3:
      return basicGetOutputInterface() != null;
    case 4:
      return getPage() != null;
    case 5:
      return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
    }
    return super.eIsSet(featureID);
  }

  /**
   * @return <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated NOT
   */
  @Override
  public String toString() {
    StringBuilder result;

    if (eIsProxy()) {
      return super.toString();
    }

    result = new StringBuilder(super.toString());
    result.append(" (left: ");
    result.append(left);
    result.append(", right: ");
    result.append(right);
    result.append(", name: ");
    result.append(name);
    result.append(')');
    return (result.toString());
  }

} // ConnectionImpl
