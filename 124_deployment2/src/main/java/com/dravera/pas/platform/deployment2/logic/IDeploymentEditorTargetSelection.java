/*
 * An editor selection that can also report the device it belongs to.
 */
package com.dravera.pas.platform.deployment2.logic;

public interface IDeploymentEditorTargetSelection extends IDeploymentEditorSelection
{
	AbstractDeploymentTarget getDevice();
}
