package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Project Type</b></em>'.
 *
 */
public interface ProjectType extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   */
  String getName();

  /**
   * Sets the value of the '{@link ProjectType#getName <em>Name</em>}' attribute.
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Comment</b></em>' attribute.
   */
  String getComment();

  /**
   * Sets the value of the '{@link ProjectType#getComment <em>Comment</em>}' attribute.
   */
  void setComment(String value);

  /**
   * Returns the value of the '<em><b>Application</b></em>' containment reference.
   */
  ApplicationType getApplication();

  /**
   * Sets the value of the '{@link ProjectType#getApplication <em>Application</em>}' containment reference.
   */
  void setApplication(ApplicationType value);

  /**
   * Returns the value of the '<em><b>Network</b></em>' containment reference.
   */
  NetworkType getNetwork();

  /**
   * Sets the value of the '{@link ProjectType#getNetwork <em>Network</em>}' containment reference.
   */
  void setNetwork(NetworkType value);

  /**
   * Returns the value of the '<em><b>Deployment</b></em>' containment reference.
   */
  DeploymentType getDeployment();

  /**
   * Sets the value of the '{@link ProjectType#getDeployment <em>Deployment</em>}' containment reference.
   */
  void setDeployment(DeploymentType value);

  /**
   * Returns the value of the '<em><b>Active</b></em>' attribute.
   */
  boolean isActive();

  /**
   * Sets the value of the '{@link ProjectType#isActive <em>Active</em>}' attribute.
   */
  void setActive(boolean value);

  /**
   * Unsets the value of the '{@link ProjectType#isActive <em>Active</em>}' attribute.
   */
  void unsetActive();

  /**
   * Returns whether the value of the '{@link ProjectType#isActive <em>Active</em>}' attribute is set.
   */
  boolean isSetActive();

  /**
   * Returns the value of the '<em><b>Model</b></em>' attribute.
   */
  String getModel();

  /**
   * Sets the value of the '{@link ProjectType#getModel <em>Model</em>}' attribute.
   */
  void setModel(String value);

  /**
   * Returns the value of the '<em><b>Persistence</b></em>' attribute.
   */
  boolean isPersistence();

  /**
   * Sets the value of the '{@link ProjectType#isPersistence <em>Persistence</em>}' attribute.
   */
  void setPersistence(boolean value);

  /**
   * Unsets the value of the '{@link ProjectType#isPersistence <em>Persistence</em>}' attribute.
   */
  void unsetPersistence();

  /**
   * Returns whether the value of the '{@link ProjectType#isPersistence <em>Persistence</em>}' attribute is set.
   */
  boolean isSetPersistence();

} // ProjectType
