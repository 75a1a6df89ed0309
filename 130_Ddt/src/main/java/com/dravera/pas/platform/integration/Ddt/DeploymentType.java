package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Deployment Type</b></em>'.
 *
 */
public interface DeploymentType extends EObject
{
  /**
   * Returns the value of the '<em><b>Res Mapping</b></em>' containment reference.
   */
  ResMappingType getResMapping();

  /**
   * Sets the value of the '{@link DeploymentType#getResMapping <em>Res Mapping</em>}' containment reference.
   */
  void setResMapping(ResMappingType value);

  /**
   * Returns the value of the '<em><b>Mapping</b></em>' containment reference.
   */
  MappingType getMapping();

  /**
   * Sets the value of the '{@link DeploymentType#getMapping <em>Mapping</em>}' containment reference.
   */
  void setMapping(MappingType value);

} // DeploymentType
