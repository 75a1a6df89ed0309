package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Task Definition Type</b></em>'.
 *
 */
public interface TaskDefinitionType extends EObject
{
  /**
   * Returns the value of the '<em><b>Priority</b></em>' attribute.
   */
  BigInteger getPriority();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getPriority <em>Priority</em>}' attribute.
   */
  void setPriority(BigInteger value);

  /**
   * Returns the value of the '<em><b>Comment</b></em>' attribute.
   */
  String getComment();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getComment <em>Comment</em>}' attribute.
   */
  void setComment(String value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   */
  String getType();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getType <em>Type</em>}' attribute.
   */
  void setType(String value);

  /**
   * Returns the value of the '<em><b>Type Value</b></em>' attribute.
   */
  BigInteger getTypeValue();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getTypeValue <em>Type Value</em>}' attribute.
   */
  void setTypeValue(BigInteger value);

  /**
   * Returns the value of the '<em><b>State</b></em>' attribute.
   */
  BigInteger getState();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getState <em>State</em>}' attribute.
   */
  void setState(BigInteger value);

  /**
   * Returns the value of the '<em><b>Sensitivity</b></em>' attribute.
   */
  BigInteger getSensitivity();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getSensitivity <em>Sensitivity</em>}' attribute.
   */
  void setSensitivity(BigInteger value);

  /**
   * Returns the value of the '<em><b>Time</b></em>' attribute.
   */
  String getTime();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getTime <em>Time</em>}' attribute.
   */
  void setTime(String value);

  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   */
  String getName();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getName <em>Name</em>}' attribute.
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Seperate Task</b></em>' attribute.
   */
  String getSeperateTask();

  /**
   * Sets the value of the '{@link TaskDefinitionType#getSeperateTask <em>Seperate Task</em>}' attribute.
   */
  void setSeperateTask(String value);

} // TaskDefinitionType
