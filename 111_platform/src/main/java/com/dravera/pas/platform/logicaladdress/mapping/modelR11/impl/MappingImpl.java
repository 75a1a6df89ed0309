/*
 * Keeps the two Link values of a plain mapping in fields, with typed accessors and EMF reflective
 * methods (eGet, eSet, eUnset, eIsSet) that switch on MappingPackage feature IDs 0 to 2. Setters
 * keep the old value, assign, then notify listeners, and the reflective paths reuse the setters.
 * Links is computed from the two fields on demand.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class MappingImpl extends EObjectImpl implements Mapping
{
  protected MappingImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return MappingPackage.Literals.MAPPING;
  }

  @Override
  public EList<Link> getLinks()
  {
    // Fresh list on each call holding one, then two, with nulls included. It therefore always has
    // two entries, and edits to it leave the fields untouched.
    EList<Link> links = new BasicEList<Link>(2);
    links.add(getOne());
    links.add(getTwo());
    return links;
  }

  /**
   * Null default shared by eUnset and eIsSet, so clearing a slot and never setting it cannot be
   * told apart.
   */
  protected static final Link ONE_EDEFAULT = null;

  protected Link one = ONE_EDEFAULT;

  @Override
  public Link getOne()
  {
    return one;
  }

  @Override
  public void setOne(Link newOne)
  {
    Link oldOne = one;
    one = newOne;
    // The event carries feature ID 1 with the old and new values. Nothing is sent when no adapter
    // needs notification.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET, MappingPackage.MAPPING__ONE, oldOne, one));
  }

  protected static final Link TWO_EDEFAULT = null;

  protected Link two = TWO_EDEFAULT;

  @Override
  public Link getTwo()
  {
    return two;
  }

  @Override
  public void setTwo(Link newTwo)
  {
    Link oldTwo = two;
    two = newTwo;
    // Feature ID 2. For example, setTwo(b) after setTwo(a) reports old a and new b, even when a
    // equals b.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
        Notification.SET, MappingPackage.MAPPING__TWO, oldTwo, two));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      // Links appears in eGet, but eSet and eUnset hand ID 0 to the superclass.
      case  MappingPackage.MAPPING__LINKS:
        return getLinks();
      case MappingPackage.MAPPING__ONE:
        return getOne();
      case MappingPackage.MAPPING__TWO:
        return getTwo();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case MappingPackage.MAPPING__ONE:
        // The cast rejects any value that is not a Link with ClassCastException.
        setOne((Link) newValue);
        return;
      case MappingPackage.MAPPING__TWO:
        setTwo((Link) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case MappingPackage.MAPPING__ONE:
        setOne(ONE_EDEFAULT);
        return;
      case MappingPackage.MAPPING__TWO:
        setTwo(TWO_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case MappingPackage.MAPPING__LINKS:
        return !getLinks().isEmpty();
      case MappingPackage.MAPPING__ONE:
        // Under the null default this reduces to one != null.
        return ONE_EDEFAULT == null ? one != null : !ONE_EDEFAULT.equals(one);
      case MappingPackage.MAPPING__TWO:
        return TWO_EDEFAULT == null ? two != null : !TWO_EDEFAULT.equals(two);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // For a fresh object the output is the inherited text followed by " (one: null, two: null)".
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (one: ");
    result.append(one);
    result.append(", two: ");
    result.append(two);
    result.append(')');
    return result.toString();
  }
}
