package com.dravera.pas.platform.deployment2.deploymentModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Disabled Deployment</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getDisabledDeployment()
 */
public interface DisabledDeployment extends IDeployment2 {
} // DisabledDeployment
