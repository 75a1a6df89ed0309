package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.ModelVersion;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

import sun.reflect.ReflectionFactory;

/**
 * A migration context over a project folder and already loaded target resources. The real
 * constructor builds resource sets from the ecores of the running platform's bundles, so it is
 * not run here; the steps that load and copy the standard files are recorded instead.
 */
public class TestMigrationContext extends MigrationContext {

  public ModelVersion version;
  public String folder;
  public List<Resource> toResources;
  public List<String> calls;

  private TestMigrationContext() {
    super(null, null, null);
  }

  public static TestMigrationContext create(ModelVersion version, String folder, List<Resource> toResources)
      throws Exception {
    Constructor<?> c = ReflectionFactory.getReflectionFactory().newConstructorForSerialization(
        TestMigrationContext.class, Object.class.getDeclaredConstructor());
    TestMigrationContext context = (TestMigrationContext) c.newInstance();
    context.version = version;
    context.folder = folder;
    context.toResources = toResources;
    context.calls = new ArrayList<String>();
    return context;
  }

  @Override
  public ModelVersion getSourceVersion() {
    return version;
  }

  @Override
  public String getProjectFolderTo() {
    return folder;
  }

  @Override
  public List<Resource> getAllToResources() {
    return toResources;
  }

  @Override
  public void initiateMigration() {
    calls.add("initiate");
  }

  @Override
  public void buildShadow() {
    calls.add("shadow");
  }

  @Override
  public void saveResource(Resource resource, boolean performReverseCheck) {
    calls.add("save " + resource.getURI().lastSegment());
  }
}
