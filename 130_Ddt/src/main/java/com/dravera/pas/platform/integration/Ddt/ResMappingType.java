package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Res Mapping Type</b></em>'.
 *
 */
public interface ResMappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Mapping</b></em>' containment reference list.
   */
  EList<MappingType1> getMapping();

} // ResMappingType
