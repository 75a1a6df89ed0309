package com.dravera.pas.platform.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Objects implementing this interface link to one or more {@link Profile}
 */
public interface IProfileLinker extends EObject {
  /**
   * This method returns all linked {@link Profile}s
   */
  EList<Profile> getProfiles();  
}
