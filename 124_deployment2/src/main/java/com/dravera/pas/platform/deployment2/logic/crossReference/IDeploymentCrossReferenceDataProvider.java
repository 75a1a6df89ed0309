package com.dravera.pas.platform.deployment2.logic.crossReference;

/**
 * Marks cross reference result data whose contents are deployed items (block instances and
 * programs of the deployment), listed under the deployment editor's project tree.
 */
public interface IDeploymentCrossReferenceDataProvider {
}
