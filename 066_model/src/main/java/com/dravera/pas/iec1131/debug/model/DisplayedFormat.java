package com.dravera.pas.iec1131.debug.model;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Displayed Format</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.debug.model.DisplayedFormat#getFormat <em>Format</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getDisplayedFormat()
 * @model
 * @generated
 */
public interface DisplayedFormat extends EObject
{
  /**
   * Returns the value of the '<em><b>Format</b></em>' attribute.
   * The literals are from the enumeration
   * {@link com.dravera.pas.iec1131.debug.model.FormatTypes}. <!--
   * begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Format</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * 
   * @return the value of the '<em>Format</em>' attribute.
   * @see com.dravera.pas.iec1131.debug.model.FormatTypes
   * @see #setFormat(FormatTypes)
   * @see com.dravera.pas.iec1131.debug.model.ModelPackage#getDisplayedFormat_Format()
   * @model
   * @generated
   */
  FormatTypes getFormat();

  /**
   * Sets the value of the '
   * {@link com.dravera.pas.iec1131.debug.model.DisplayedFormat#getFormat <em>Format</em>}
   * ' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @param value
   *          the new value of the '<em>Format</em>' attribute.
   * @see com.dravera.pas.iec1131.debug.model.FormatTypes
   * @see #getFormat()
   * @generated
   */
  void setFormat(FormatTypes value);

} // DisplayedFormat
