package com.dravera.pas.pmulti.pmultiModel;

/**
 * Sensor block is special. Every behavior of PasMultiProgram is already defined in AbstractBlock.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> Sensor block is special. Every behavior of
 * PasMultiProgram is already defined in AbstractBlock. <!-- end-model-doc -->
 *
 * @generated
 */
public interface SensorBlock extends AbstractBlock {
} // SensorBlock
