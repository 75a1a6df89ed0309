package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Module Type</b></em>'.
 *
 */
public interface ModuleType extends EObject
{
  /**
   * Returns the value of the '<em><b>Number Modules</b></em>' attribute.
   */
  BigInteger getNumberModules();

  /**
   * Sets the value of the '{@link ModuleType#getNumberModules <em>Number Modules</em>}' attribute.
   */
  void setNumberModules(BigInteger value);

  /**
   * Returns the value of the '<em><b>Test Pulse Type</b></em>' attribute.
   */
  String getTestPulseType();

  /**
   * Sets the value of the '{@link ModuleType#getTestPulseType <em>Test Pulse Type</em>}' attribute.
   */
  void setTestPulseType(String value);

  /**
   * Returns the value of the '<em><b>Activation Test</b></em>' attribute.
   */
  boolean isActivationTest();

  /**
   * Sets the value of the '{@link ModuleType#isActivationTest <em>Activation Test</em>}' attribute.
   */
  void setActivationTest(boolean value);

  /**
   * Unsets the value of the '{@link ModuleType#isActivationTest <em>Activation Test</em>}' attribute.
   */
  void unsetActivationTest();

  /**
   * Returns whether the value of the '{@link ModuleType#isActivationTest <em>Activation Test</em>}' attribute is set.
   */
  boolean isSetActivationTest();

  /**
   * Returns the value of the '<em><b>Deactivation Test</b></em>' attribute.
   */
  boolean isDeactivationTest();

  /**
   * Sets the value of the '{@link ModuleType#isDeactivationTest <em>Deactivation Test</em>}' attribute.
   */
  void setDeactivationTest(boolean value);

  /**
   * Unsets the value of the '{@link ModuleType#isDeactivationTest <em>Deactivation Test</em>}' attribute.
   */
  void unsetDeactivationTest();

  /**
   * Returns whether the value of the '{@link ModuleType#isDeactivationTest <em>Deactivation Test</em>}' attribute is set.
   */
  boolean isSetDeactivationTest();

  /**
   * Returns the value of the '<em><b>Module Name</b></em>' attribute.
   */
  Object getModuleName();

  /**
   * Sets the value of the '{@link ModuleType#getModuleName <em>Module Name</em>}' attribute.
   */
  void setModuleName(Object value);

} // ModuleType
