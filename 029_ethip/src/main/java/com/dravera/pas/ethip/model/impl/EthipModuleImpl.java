package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ethip Module</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getModuleName <em>Module Name</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getIoPoints <em>Io Points</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getConfig <em>Config</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getModuleType <em>Module Type</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipModuleImpl#getSlid <em>Slid</em>}</li>
 * </ul>
 * </p>
 */
public class EthipModuleImpl extends PObjectImpl implements EthipModule {
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getModuleName() <em>Module Name</em>}'
   * attribute.
   * 
   * @see #getModuleName()
   */
  protected static final String MODULE_NAME_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getModuleName() <em>Module Name</em>}'
   * attribute.
   * 
   * @see #getModuleName()
   */
  protected String moduleName = MODULE_NAME_EDEFAULT;

  /**
   * This is true if the Module Name attribute has been set.
   */
  protected boolean moduleNameESet;

  /**
   * The cached value of the '{@link #getIoPoints() <em>Io Points</em>}'
   * containment reference list.
   * 
   * @see #getIoPoints()
   */
  protected EList<EthipIOPoint> ioPoints;

  /**
   * The default value of the '{@link #getData() <em>Data</em>}' attribute.
   * 
   * @see #getData()
   */
  protected static final String DATA_EDEFAULT = null;

  /**
   * The default value of the '{@link #getConfig() <em>Config</em>}' attribute.
   * 
   * @see #getConfig()
   */
  protected static final String CONFIG_EDEFAULT = null;

  /**
   * The default value of the '{@link #getModuleType() <em>Module Type</em>}' attribute.
   * @see #getModuleType()
   */
  protected static final String MODULE_TYPE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
   * @see #getComment()
   */
  protected static final String COMMENT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
   * @see #getComment()
   */
  protected String comment = COMMENT_EDEFAULT;

  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * @see #getDescription()
   */
  protected static final String DESCRIPTION_EDEFAULT = "";

  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * @see #getDescription()
   */
  protected String description = DESCRIPTION_EDEFAULT;

  /**
   * The default value of the '{@link #getSlid() <em>Slid</em>}' attribute.
   * @see #getSlid()
   */
  protected static final String SLID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSlid() <em>Slid</em>}' attribute.
   * @see #getSlid()
   */
  protected String slid = SLID_EDEFAULT;

  protected EthipModuleImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return EthipPackage.Literals.ETHIP_MODULE;
  }

  public String getModuleName() {
    return moduleName;
  }

  public void setModuleName(String newModuleName) {
    String oldModuleName = moduleName;
    moduleName = newModuleName;
    boolean oldModuleNameESet = moduleNameESet;
    moduleNameESet = true;
    // Feature ID 6 must match the Module Name case in eGet, eSet, eUnset and eIsSet. The last
    // argument is true only when the attribute goes from unset to set, so listeners can tell a
    // first set apart from a change.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          6, oldModuleName, moduleName,
          !oldModuleNameESet));
  }

  /**
   * Unsetting restores the empty default and clears the flag, so isSetModuleName() is false even
   * though getModuleName() still returns "".
   */
  public void unsetModuleName() {
    String oldModuleName = moduleName;
    boolean oldModuleNameESet = moduleNameESet;
    moduleName = MODULE_NAME_EDEFAULT;
    moduleNameESet = false;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.UNSET,
          6, oldModuleName,
          MODULE_NAME_EDEFAULT, oldModuleNameESet));
  }

  public boolean isSetModuleName() {
    return moduleNameESet;
  }

  /**
   * The list is created on first access, so eIsSet checks the field for null instead of calling
   * this getter. Feature ID 7 makes it a containment list: each point has this module as its
   * container.
   */
  public EList<EthipIOPoint> getIoPoints() {
    if (ioPoints == null) {
      ioPoints =
          new EObjectContainmentEList<EthipIOPoint>(EthipIOPoint.class, this,
              7);
    }
    return ioPoints;
  }

  /**
   * Data, Config and Module Type are not stored here. They are looked up by the current module
   * name on every call, so changing the name changes them without any notification for these
   * features.
   */
  public String getData() {
    return StaticEthipConfigProvider.getInstance().getConfig(moduleName)
        .getData();
  }

  public String getConfig() {
    return StaticEthipConfigProvider.getInstance().getConfig(moduleName)
        .getConfig();
  }

  public String getModuleType() {
    return StaticEthipConfigProvider.getInstance().getConfig(moduleName)
        .getModuleType();
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String newComment) {
    String oldComment = comment;
    comment = newComment;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          11, oldComment, comment));
  }

  /**
   * Unlike getData(), this lookup and calculateByteSize() go through getModuleName(), so a
   * subclass overriding that getter affects only these two.
   */
  public String getDescription() {
    return StaticEthipConfigProvider.getInstance().getConfig(getModuleName())
        .getDescription();
  }

  public String getSlid() {
    return slid;
  }

  public void setSlid(String newSlid) {
    String oldSlid = slid;
    slid = newSlid;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          13, oldSlid, slid));
  }

  public int calculateByteSize() {
    return StaticEthipConfigProvider.getInstance().getConfig(getModuleName())
        .getByteSize();
  }

  public String getDataType() {
    return StaticEthipConfigProvider.getInstance().getConfig(moduleName)
        .getDatatype();
  }

  public int getNbrOfIOs() {
    return StaticEthipConfigProvider.getInstance().getConfig(moduleName)
        .getNbrIOs();
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, NotificationChain msgs) {
    // When a point is moved to another container, it is taken out of this list without sending the
    // inverse update back.
    switch (featureID) {
    case 7:
      return ((InternalEList<?>) getIoPoints()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // IDs 6 to 13 are this class's own features. Any other ID goes to the superclass.
    switch (featureID) {
    case 6:
      return getModuleName();
    case 7:
      return getIoPoints();
    case 8:
      return getData();
    case 9:
      return getConfig();
    case 10:
      return getModuleType();
    case 11:
      return getComment();
    case 12:
      return getDescription();
    case 13:
      return getSlid();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(final int featureID, final Object newValue) {
    // Only 6, 7, 11 and 13 can be written here. The derived features 8, 9, 10 and 12 fall through
    // to the superclass.
    switch (featureID) {
    case 6:
      setModuleName((String) newValue);
      return;
    case 7:
      // The list contents are replaced in full. A value that is not a collection of EthipIOPoint
      // fails in the cast.
      getIoPoints().clear();
      getIoPoints().addAll(
          (Collection<? extends EthipIOPoint>) newValue);
      return;
    case 11:
      setComment((String)newValue);
      return;
    case 13:
      setSlid((String)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 6:
      unsetModuleName();
      return;
    case 7:
      getIoPoints().clear();
      return;
    // Comment and Slid have no set flag, so unsetting them is a plain set to null and sends a SET
    // notification, not an UNSET.
    case 11:
      setComment(COMMENT_EDEFAULT);
      return;
    case 13:
      setSlid(SLID_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 6:
      return isSetModuleName();
    case 7:
      // A list that was never created or is empty counts as unset.
      return ioPoints != null && !ioPoints.isEmpty();
    // The derived values count as set whenever the lookup returns non-null, and each call repeats
    // the lookup.
    case 8:
      return DATA_EDEFAULT == null ? getData() != null : !DATA_EDEFAULT
          .equals(getData());
    case 9:
      return CONFIG_EDEFAULT == null ? getConfig() != null : !CONFIG_EDEFAULT
          .equals(getConfig());
    case 10:
      return MODULE_TYPE_EDEFAULT == null ? getModuleType() != null : !MODULE_TYPE_EDEFAULT.equals(getModuleType());
    case 11:
      return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
    case 12:
      return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
    case 13:
      return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // For a proxy, only the superclass text is returned, without reading any attributes.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (moduleName: ");
    // An unset name prints as <unset> rather than its "" default.
    if (moduleNameESet)
      result.append(moduleName);
    else
      result.append("<unset>");
    result.append(", comment: ");
    result.append(comment);
    result.append(", description: ");
    result.append(description);
    result.append(", slid: ");
    result.append(slid);
    result.append(')');
    return result.toString();
  }

} // EthipModuleImpl
