package com.dravera.pas.platform.deployment.model;

/**
 * A representation of the model object '<em><b>Diag Task</b></em>'.
 *
 * @see com.dravera.pas.platform.deployment.model.DeploymentPackage#getDiagTask()
 */
public interface DiagTask extends Task {

} // DiagTask
