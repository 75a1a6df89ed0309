/*
 * Base class for preparation migrators. It stores the Domain passed by a subclass constructor and
 * returns it from getDomain, leaving doMigrate to subclasses.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare;

import com.dravera.pas.platform.migration.icmremoval.Domain;

/**
 * Abstract class for ICMRemovalProjectMigrator to set domain
 */
public abstract class AbstractICMRemovalProjectMigrator implements
    IICMRemovalProjectMigrator {
  protected Domain domain = null;
  
  protected AbstractICMRemovalProjectMigrator(Domain domain) {
    this.domain = domain;
  }
  
  @Override
  public Domain getDomain() {
    return domain;
  }
}
