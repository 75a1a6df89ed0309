package com.dravera.pas.pmulti.pmultiModel;

/**
 * This represents an valid output. This is used with sfc blocks. It is possible to hide the specific inputs to
 * which this relates.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> This represents an valid output. This is used with
 * sfc blocks. It is possible to hide the specific inputs to which this relates.
 * <!-- end-model-doc -->
 *
 */
public interface ValidOutputInterface extends OutputInterface, ValidInterface {
} // ValidOutputInterface
