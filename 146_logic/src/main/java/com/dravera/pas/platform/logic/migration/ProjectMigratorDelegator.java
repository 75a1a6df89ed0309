/*
 * Routes each migration step to a per-version delegate that a subclass supplies as a map from
 * model version to migrator. Forward, backward and pre-migration calls look up the context's
 * source version and do nothing when no delegate is registered. Ecore URI lookup walks back
 * through earlier versions until some delegate returns a map.
 */
package com.dravera.pas.platform.logic.migration;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;

public abstract class ProjectMigratorDelegator implements IProjectMigrator {

  /**
   * Filled once per instance during construction by calling the subclass hook; every later lookup
   * reads this map.
   */
  private Map<ProjectMigrator.ModelVersion, IProjectMigrator> _migrationDelegates = getMigrationDelegates();

  protected abstract Map<ProjectMigrator.ModelVersion, IProjectMigrator> getMigrationDelegates();

  @Override
  public final void preMigrateForward(MigrationContext context) {
    IProjectMigrator migrationDelegate = _migrationDelegates.get( context.getSourceVersion() );
    if( migrationDelegate != null ) {
      migrationDelegate.preMigrateForward( context );
    }
  }

  @Override
  public final void preMigrateBackwards(MigrationContext context) {
    IProjectMigrator migrationDelegate = _migrationDelegates.get( context.getSourceVersion() );
    if( migrationDelegate != null ) {
      migrationDelegate.preMigrateBackwards( context );
    }
  }

  @Override
  public final Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
    Map<URI, URI> domainEcoreURIs = null;
    // Example: with delegates only for V1, asking for V3 tries V3, then V2, then V1 and returns
    // V1's map.
    while(domainEcoreURIs == null && modelVersion != null) {
      IProjectMigrator migrationDelegate = _migrationDelegates.get( modelVersion);
      if ( migrationDelegate != null ) {
        domainEcoreURIs = migrationDelegate.getEcoreResourceURIs( modelVersion );
      }
      // look for ecore URIs of previous versions
      modelVersion = modelVersion.previous();
    }
    // When no version down to the first yields URIs, callers get an empty map instead of null.
    if ( domainEcoreURIs == null ) {
      domainEcoreURIs = new HashMap<URI, URI>();
    }
    return domainEcoreURIs;
  }

  @Override
  final public void migrateForward(MigrationContext context) throws MigrationException {
    IProjectMigrator migrationDelegate = _migrationDelegates.get( context.getSourceVersion() );
    if ( migrationDelegate != null ) {
      migrationDelegate.migrateForward( context );
    }
  }

  @Override
  final public void migrateBackwards(MigrationContext context) throws MigrationException {
    IProjectMigrator migrationDelegate = _migrationDelegates.get( context.getSourceVersion() );
    if ( migrationDelegate != null ) {
      migrationDelegate.migrateBackwards( context );
    }
  }

}
