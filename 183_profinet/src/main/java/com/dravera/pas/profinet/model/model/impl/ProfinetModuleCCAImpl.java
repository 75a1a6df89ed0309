/*
 * Stores one Profinet module of type ProfinetModuleCCA as an EMF object. It holds a contained I/O
 * datapoint plus slave name, comment and slid. Slave description, master name and master
 * description are not stored; they are looked up on each read from ProfinetStaticDataUtils, keyed
 * on the slave name. Each setter updates its field and, when listeners are attached, emits a SET
 * notification carrying the feature ID 6 to 12. The reflective eGet, eSet, eUnset and eIsSet
 * switch on those same IDs and pass every other ID to PObjectImpl, so the IDs must match
 * createPackageContents in ProfinetPackageImpl.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ProfinetModuleCCAImpl extends PObjectImpl implements ProfinetModuleCCA {
	
  private static final long serialVersionUID = 1L;

  /**
   * The package declares this reference as a required containment, so the referenced point's
   * container is this module; change it only through setDatapoint so both ends stay consistent.
   */
  protected ProfinetIOPoint datapoint;

  /**
   * eUnset restores these EDEFAULT constants and eIsSet compares against them; all are null, so a
   * feature counts as set exactly when its value is non-null.
   */
  protected static final String SLAVE_NAME_EDEFAULT = null;

  protected String slaveName = SLAVE_NAME_EDEFAULT;

  protected static final String SLAVE_DESC_EDEFAULT = null;

  /**
   * No field backs slaveDesc, masterName or masterDesc; their defaults are read only by eIsSet.
   */
  protected static final String MASTER_NAME_EDEFAULT = null;

  protected static final String MASTER_DESC_EDEFAULT = null;

  protected static final String COMMENT_EDEFAULT = null;

  protected String comment = COMMENT_EDEFAULT;

  protected static final String SLID_EDEFAULT = null;

  protected String slid = SLID_EDEFAULT;

  protected ProfinetModuleCCAImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ProfinetPackage.Literals.PROFINET_MODULE_CCA;
  }

  public ProfinetIOPoint getDatapoint() {
    return datapoint;
  }

    /**
     * Stores the new point and appends a SET notification for feature 6 to msgs, using the lone
     * notification as the chain when msgs is null; it leaves the child's container link alone, and
     * the caller must dispatch the returned chain.
     */
    public NotificationChain basicSetDatapoint(ProfinetIOPoint newDatapoint, NotificationChain msgs) {
        Object chain = msgs;
        ProfinetIOPoint oldDatapoint = datapoint;
        datapoint = newDatapoint;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldDatapoint, newDatapoint);
            if (chain == null) {
                chain = notification;
            } else {
                ((NotificationChain)chain).add(notification);
            }
        }
        return (NotificationChain)chain;
    }

  public void setDatapoint(ProfinetIOPoint newDatapoint) {
    // Order matters: detach the old point from this container, attach the new one, record it, then
    // dispatch every gathered notification once; assigning the current value again still fires a
    // SET whose old and new values are equal.
    if (newDatapoint != datapoint) {
      NotificationChain msgs = null;
      if (datapoint != null)
        msgs = ((InternalEObject)datapoint).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
      if (newDatapoint != null)
        msgs = ((InternalEObject)newDatapoint).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
      msgs = basicSetDatapoint(newDatapoint, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, newDatapoint, newDatapoint));
  }

  public String getSlaveName() {
    return slaveName;
  }

  public void setSlaveName(String newSlaveName) {
    String oldSlaveName = slaveName;
    slaveName = newSlaveName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSlaveName, slaveName));
  }

  public String getSlaveDesc() {
    // Nothing is cached: the lookup runs on every call, so the result follows any later change to
    // slaveName.
    return ProfinetStaticDataUtils.getSlaveDescription(getModuleName());
  }

  public String getMasterName() {
    return ProfinetStaticDataUtils.getMasterName(getModuleName());
  }

  public String getMasterDesc() {
    return ProfinetStaticDataUtils.getMasterDescription(getModuleName());
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String newComment) {
    String oldComment = comment;
    comment = newComment;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldComment, comment));
  }

  public String getSlid() {
    return slid;
  }

  public void setSlid(String newSlid) {
    String oldSlid = slid;
    slid = newSlid;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSlid, slid));
  }

  public String getModuleName() {
    // The module name is the slave name, which is the key for all three derived lookups.
    return getSlaveName();
  }

  /**
   * One-based position of this module in its containing configuration, or -1 if it has none.
   */
  public int getSlotNumber() {
    if (eContainer() == null) {
      return -1;
    } else if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(eContainer)) {
      // Example: a module third in the configuration's modules list has indexOf 2 and gets slot 3.
      return ((ProfinetConfiguration)eContainer()).getModules().indexOf(this) + 1;
    } else {
      // Contained by something other than a ProfinetConfiguration.
      return -1;
    }
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      // Reached when the child side removes the datapoint from this container; clears the field
      // without calling back into the child.
      case 6: // datapoint
        return basicSetDatapoint(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 6:
        return getDatapoint();
      case 7:
        return getSlaveName();
      // IDs 8 to 10 are derived and are read through their lookup getters.
      case 8:
        return getSlaveDesc();
      case 9:
        return getMasterName();
      case 10:
        return getMasterDesc();
      case 11:
        return getComment();
      case 12:
        return getSlid();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    // Only stored features 6, 7, 11 and 12 are writable here; the derived IDs 8 to 10 fall through
    // to the superclass.
    switch (featureID) {
      case 6:
        setDatapoint((ProfinetIOPoint)newValue);
        return;
      case 7:
        setSlaveName((String)newValue);
        return;
      case 11:
        setComment((String)newValue);
        return;
      case 12:
        setSlid((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 6:
        // Unsetting goes through setDatapoint, so the old child is detached as well.
        setDatapoint((ProfinetIOPoint)null);
        return;
      case 7:
        setSlaveName(SLAVE_NAME_EDEFAULT);
        return;
      case 11:
        setComment(COMMENT_EDEFAULT);
        return;
      case 12:
        setSlid(SLID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 6:
        return datapoint != null;
      case 7:
        return SLAVE_NAME_EDEFAULT == null ? slaveName != null : !SLAVE_NAME_EDEFAULT.equals(slaveName);
      // For derived features, "set" means the lookup currently returns non-null, so the answer can
      // change when slaveName changes.
      case 8:
        return SLAVE_DESC_EDEFAULT == null ? getSlaveDesc() != null : !SLAVE_DESC_EDEFAULT.equals(getSlaveDesc());
      case 9:
        return MASTER_NAME_EDEFAULT == null ? getMasterName() != null : !MASTER_NAME_EDEFAULT.equals(getMasterName());
      case 10:
        return MASTER_DESC_EDEFAULT == null ? getMasterDesc() != null : !MASTER_DESC_EDEFAULT.equals(getMasterDesc());
      case 11:
        return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
      case 12:
        return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // Proxies print only the superclass text; the derived values and the datapoint are never part
    // of the output.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (slaveName: ");
    result.append(slaveName);
    result.append(", comment: ");
    result.append(comment);
    result.append(", slid: ");
    result.append(slid);
    result.append(')');
    return result.toString();
  }

}
