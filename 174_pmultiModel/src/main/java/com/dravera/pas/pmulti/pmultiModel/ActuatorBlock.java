package com.dravera.pas.pmulti.pmultiModel;

/**
 * A representation of the model object '<em><b>Actuator Block</b></em>'. <!--
 * end-user-doc -->
 * 
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getActuatorBlock()
 * @model
 * @generated
 */
public interface ActuatorBlock extends AbstractBlock {
} // ActuatorBlock
