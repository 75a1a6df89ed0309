package com.dravera.pas.platform.logic.migration.xmi;

import com.dravera.pas.platform.logic.migration.ModelVersion;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class MigrationXMIFactoryImpl extends XMIResourceFactoryImpl {
  private final ModelVersion _modelVersion;

  public MigrationXMIFactoryImpl(ModelVersion modelVersion) {
    _modelVersion = modelVersion;
  }

  /**
   * Returns a new {@link MigrationXMIResourceImpl} which uses our XMI implementation classes. This is the same as calling new {@link MigrationXMIResourceImpl}(uri,
   * modelVersion).
   *
   * @param uri the URI of the resource
   * @return A created {@link MigrationXMIResourceImpl}.
   */
  @Override
  public Resource createResource(URI uri) {
    // Each resource created by this factory carries the factory's model version, so all resources
    // from one factory load and save against the same version.
    MigrationXMIResourceImpl resource = new MigrationXMIResourceImpl(uri, _modelVersion);
    return resource;
  }
}
