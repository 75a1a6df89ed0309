package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Structure</b></em>'.
 * Its parts are held in the inherited children list.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getStructure()
 * @model
 * @generated
 */
public interface Structure extends PObject
{
} // Structure
