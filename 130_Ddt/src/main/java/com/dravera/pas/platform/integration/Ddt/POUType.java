package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>POU Type</b></em>'.
 *
 */
public interface POUType extends EObject
{
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   */
  String getName();

  /**
   * Sets the value of the '{@link POUType#getName <em>Name</em>}' attribute.
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Var Section</b></em>' containment reference.
   */
  VarSectionType getVarSection();

  /**
   * Sets the value of the '{@link POUType#getVarSection <em>Var Section</em>}' containment reference.
   */
  void setVarSection(VarSectionType value);

  /**
   * Returns the value of the '<em><b>Code Section</b></em>' containment reference.
   */
  CodeSectionType getCodeSection();

  /**
   * Sets the value of the '{@link POUType#getCodeSection <em>Code Section</em>}' containment reference.
   */
  void setCodeSection(CodeSectionType value);

  /**
   * Returns the value of the '<em><b>Task Definition</b></em>' containment reference.
   */
  TaskDefinitionType getTaskDefinition();

  /**
   * Sets the value of the '{@link POUType#getTaskDefinition <em>Task Definition</em>}' containment reference.
   */
  void setTaskDefinition(TaskDefinitionType value);

  /**
   * Returns the value of the '<em><b>Language</b></em>' attribute.
   */
  String getLanguage();

  /**
   * Sets the value of the '{@link POUType#getLanguage <em>Language</em>}' attribute.
   */
  void setLanguage(String value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   */
  String getType();

  /**
   * Sets the value of the '{@link POUType#getType <em>Type</em>}' attribute.
   */
  void setType(String value);

} // POUType
