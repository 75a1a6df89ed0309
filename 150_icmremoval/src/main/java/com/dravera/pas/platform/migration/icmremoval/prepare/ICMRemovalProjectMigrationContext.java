package com.dravera.pas.platform.migration.icmremoval.prepare;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.FileCRC;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

/**
 * Context object used during ICM Removal project
 * during invocation of each {@link IICMRemovalProjectMigrator#doMigrate(ICMRemovalProjectMigrationContext)}
 * to return the outcome of the migration.
 * 
 *
 */
public class ICMRemovalProjectMigrationContext {
    
    /**
     * These public fields are filled in by ICMRemovalProjectMigrator before any migrator runs, and
     * all migrators share them.
     */
    public Project project = null;
    public IPasProject pasProject = null;
    public IPath projectPath = null;
    public IPath projectMigrationPath = null;
    /**
     * Retrieves the current R11 project.
     * Migrators can assign a new project with this property. 
     */
    public EObject r11Project = null;
    /**
     * Contains all files to be migrated to the target, grouped by
     * target domain.
     * The migrator implementation should add the target file to the right
     * target domain.
     */
    public Map<Domain, List<FileCRC>> domainMigrationFileMap = new LinkedHashMap<Domain, List<FileCRC>>();
   
    /**
     * Flag to indicate if ICM removal must fail.
     */
    public boolean failed = false;
    
    /**
     * Description which migrator failed.
     * In particular in combination with {@link #failed}
     */
    public String failDescription;
    
    
    /**
     * All fields start at their defaults, and the caller assigns them.
     */
    public ICMRemovalProjectMigrationContext() {
    }
    
    /**
     * Wraps the file in a FileCRC before storing it under the domain.
     */
    public void addDomainMigrationFile(Domain domain, File f) {
      addDomainMigrationFile(domain, new FileCRC(f));
    }
    
    public void addDomainMigrationFile(Domain domain, FileCRC f) {
      List<FileCRC> fileList = null;
      // Creates the domain's list on first use. The LinkedHashMap keeps domains in insertion
      // order, and duplicate files are not filtered.
      if (domainMigrationFileMap.containsKey(domain)) {
        fileList = domainMigrationFileMap.get(domain);
      }
      else {
        fileList = new ArrayList<FileCRC>();
        domainMigrationFileMap.put(domain, fileList);
      }
      fileList.add(f);
    }
    
    /**
     * Use to during {@link IICMRemovalProjectMigrator#doMigrate(ICMRemovalProjectMigrationContext)}
     * to mark the migration as failed.
     * If any migrator calls this during migration, the whole ICM Removal migration
     * fails.
     */
    public void failMigration(String desc) {
      // A later call within the same migrator overwrites the earlier description.
      this.failed = true;
      this.failDescription = desc;
    }
}
