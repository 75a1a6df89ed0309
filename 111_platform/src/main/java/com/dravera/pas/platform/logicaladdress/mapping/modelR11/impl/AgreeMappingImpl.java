/*
 * Stores the four Link values of an agree mapping in plain fields and exposes them in two ways:
 * typed getters and setters, and EMF's reflective eGet, eSet, eUnset and eIsSet, which dispatch on
 * the feature IDs from MappingPackage. Every change goes through the typed setters: keep the old
 * value, assign, then send a SET notification if listeners need it. As a result, reflective and
 * typed changes notify alike. getLinks is derived on each call, not stored.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AgreeMappingImpl extends EObjectImpl implements AgreeMapping
{
  protected AgreeMappingImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // Ties this object to the AGREE_MAPPING EClass through Literals, which draws it from
    // MappingPackage.eINSTANCE.
    return MappingPackage.Literals.AGREE_MAPPING;
  }

  @Override
  public EList<Link> getLinks()
  {
    // Builds a new list on each call holding standard, safe and fsOut, in that order. Null values
    // are added as entries, and edits to the returned list do not reach the fields.
    EList<Link> links = new BasicEList<Link>(3);
    links.add(getStandard());
    links.add(getSafe());
    links.add(getFsOut());
    
    return links;
  }

  /**
   * Default for standard, also used by eUnset and eIsSet. Because it is null, an unset slot and a
   * slot set to null look the same.
   */
  protected static final Link STANDARD_EDEFAULT = null;

  protected Link standard = STANDARD_EDEFAULT;

  @Override
  public Link getStandard()
  {
    return standard;
  }

  @Override
  public void setStandard(Link newStandard)
  {
    Link oldStandard = standard;
    standard = newStandard;
    // Notifies only when eNotificationRequired reports listeners. The event carries feature ID 1
    // with the old and new values, and it is sent even if the value did not change.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET,
        MappingPackage.AGREE_MAPPING__STANDARD,
        oldStandard,
        standard));
  }

  protected static final Link SAFE_EDEFAULT = null;

  protected Link safe = SAFE_EDEFAULT;

  @Override
  public Link getSafe()
  {
    return safe;
  }

  @Override
  public void setSafe(Link newSafe)
  {
    Link oldSafe = safe;
    safe = newSafe;
    // Same pattern with feature ID 2. For example, setSafe(x) right after construction reports old
    // null and new x.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET,
        MappingPackage.AGREE_MAPPING__SAFE,
        oldSafe,
        safe));
  }
  
  protected static final Link FS_OUT_EDEFAULT = null;
  
  protected Link fsOut = FS_OUT_EDEFAULT;
  
  @Override
  public Link getFsOut()
  {
    return fsOut;
  }
  
  @Override
  public void setFsOut(Link newFsOut)
  {
    Link oldFsOut = fsOut;
    fsOut = newFsOut;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET,
        MappingPackage.AGREE_MAPPING__FS_OUT,
        oldFsOut,
        fsOut));
  }
  
  protected static final Link LED_EDEFAULT = null;
  
  protected Link led = LED_EDEFAULT;
  
  @Override
  public Link getLed()
  {
    return led;
  }
  
  @Override
  public void setLed(Link newLed)
  {
    Link oldLed = led;
    led = newLed;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET,
        MappingPackage.AGREE_MAPPING__LED,
        oldLed,
        led));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      // The derived links feature is rebuilt by getLinks. resolve and coreType play no part in
      // these cases, and unknown IDs go to EObjectImpl.
      case MappingPackage.AGREE_MAPPING__LINKS:
        return getLinks();
      case MappingPackage.AGREE_MAPPING__STANDARD:
        return getStandard();
      case MappingPackage.AGREE_MAPPING__SAFE:
        return getSafe();
      case MappingPackage.AGREE_MAPPING__FS_OUT:
        return getFsOut();
      case MappingPackage.AGREE_MAPPING__LED:
        return getLed();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      // Casts the value to Link, so a value of another type raises ClassCastException. The links
      // ID has no case here and is handed to super.eSet.
      case MappingPackage.AGREE_MAPPING__STANDARD:
        setStandard((Link) newValue);
        return;
      case MappingPackage.AGREE_MAPPING__SAFE:
        setSafe((Link) newValue);
        return;
      case MappingPackage.AGREE_MAPPING__FS_OUT:
            setFsOut((Link) newValue);
            return;
      case MappingPackage.AGREE_MAPPING__LED:
            setLed((Link) newValue);
            return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      // Unsetting writes the null default through the setter, so listeners receive a SET
      // notification, not a separate unset event.
      case MappingPackage.AGREE_MAPPING__STANDARD:
        setStandard(STANDARD_EDEFAULT);
        return;
      case MappingPackage.AGREE_MAPPING__SAFE:
        setSafe(SAFE_EDEFAULT);
        return;
      case MappingPackage.AGREE_MAPPING__FS_OUT:
            setFsOut(FS_OUT_EDEFAULT);
            return;
      case MappingPackage.AGREE_MAPPING__LED:
            setLed(LED_EDEFAULT);
            return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MappingPackage.AGREE_MAPPING__LINKS:
        return !getLinks().isEmpty();
      case MappingPackage.AGREE_MAPPING__STANDARD:
        // With a null default this reduces to standard != null; the equals branch would matter
        // only for a non-null default.
        return STANDARD_EDEFAULT == null ? standard != null : !STANDARD_EDEFAULT
            .equals(standard);
      case MappingPackage.AGREE_MAPPING__SAFE:
        return SAFE_EDEFAULT == null ? safe != null : !SAFE_EDEFAULT.equals(safe);
      case MappingPackage.AGREE_MAPPING__FS_OUT:
            return FS_OUT_EDEFAULT == null ? fsOut != null : !FS_OUT_EDEFAULT.equals(fsOut);
      case MappingPackage.AGREE_MAPPING__LED:
            return LED_EDEFAULT == null ? led != null : !LED_EDEFAULT.equals(led);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // Proxies print only the inherited form. Otherwise all four fields are appended, with null
    // slots printing as null, e.g. " (standard: null, safe: null, fsOut: null, led: null)".
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (standard: ");
    result.append(standard);
    result.append(", safe: ");
    result.append(safe);
    result.append(", fsOut: ");
    result.append(fsOut);
    result.append(", led: ");
    result.append(led);
    result.append(')');
    return result.toString();
  }
}
