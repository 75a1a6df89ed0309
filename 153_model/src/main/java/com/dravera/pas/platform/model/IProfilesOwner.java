/*
 * Declares an EMF object that owns profiles: it reads one directly or by EClass, adds one with or
 * without a supplied instance, and lists them all.
 */
package com.dravera.pas.platform.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface IProfilesOwner extends EObject {
  public Profile getProfile();
  public void addProfile();
  public Profile getProfile(EClass profileType);
  public void addProfile(Profile profile);
  public EList getProfiles();  
}
