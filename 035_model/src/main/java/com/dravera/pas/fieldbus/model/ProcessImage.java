package com.dravera.pas.fieldbus.model;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Process Image</b></em>'.
 * Its variables are held in the inherited children list.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.fieldbus.model.ModelPackage#getProcessImage()
 * @model
 * @generated
 */
public interface ProcessImage extends PObject
{
} // ProcessImage
