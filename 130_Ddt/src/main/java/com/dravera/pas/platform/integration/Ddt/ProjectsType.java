package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Projects Type</b></em>'.
 *
 */
public interface ProjectsType extends EObject
{
  /**
   * Returns the value of the '<em><b>Project</b></em>' containment reference list.
   */
  EList<ProjectType> getProject();

} // ProjectsType
