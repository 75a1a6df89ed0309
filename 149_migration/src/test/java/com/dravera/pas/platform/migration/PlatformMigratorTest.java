/*
 * Runs PlatformMigrator over a temporary project folder through TestMigrationContext, which
 * records the initiate and shadow calls instead of loading standard files. Each test sets the
 * source version: R17 must merge the checklist notes, R18 must keep the internal properties value,
 * R17 with no target resources must fail wrapped, and R20 must do nothing. After migrate the tests
 * read the files back from disk and compare the recorded calls.
 */
package com.dravera.pas.platform.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ModelVersion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Properties;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlatformMigratorTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * An R17 project takes the R17 step: the standard files are loaded, the steps run forward, then
   * the shadow is built; the two program design notes of the coding rules checklist become one.
   */
  @Test
  public void anR17ProjectGetsItsChecklistNotesMerged() throws Exception {
    // The migration step finds the project files under src/NonCRC below the folder that
    // getProjectFolderTo returns.
    File nonCrc = new File(tmp.getRoot(), "src" + File.separator + "NonCRC");
    assertTrue(nonCrc.mkdirs());
    File checklist = new File(nonCrc, "c_checklists.properties");
    Properties old = new Properties();
    // Two numbered notes plus an unrelated key, so the test can see both the merge and that other
    // keys survive.
    old.setProperty("PROGRAM_DESIGN_NOTES_1", "first");
    old.setProperty("PROGRAM_DESIGN_NOTES_2", "second");
    old.setProperty("OTHER", "kept");
    try (FileOutputStream out = new FileOutputStream(checklist)) {
      old.store(out, null);
    }
    // The config resource is added to a resource set but never loaded or saved; it only fills the
    // target resource list the step reads from.
    Resource config = new XMIResourceImpl(URI.createFileURI(new File(tmp.getRoot(), "src/pasproject.config").getPath()));
    new ResourceSetImpl().getResources().add(config);
    TestMigrationContext context =
        TestMigrationContext.create(ModelVersion.R17_VERSION, tmp.getRoot().getPath(), Collections.singletonList(config));

    new PlatformMigrator().migrate(context);

    Properties merged = new Properties();
    try (FileInputStream in = new FileInputStream(checklist)) {
      merged.load(in);
    }
    // The notes join in key order, first then second, separated by the platform line separator.
    assertEquals("first" + System.lineSeparator() + "second", merged.getProperty("PROGRAM_DESIGN_NOTES"));
    assertEquals("kept", merged.getProperty("OTHER"));
    // The numbered keys are removed once merged.
    assertFalse(merged.containsKey("PROGRAM_DESIGN_NOTES_1"));
    // No "save" entry: the checklist file changes on disk without saveResource being called.
    assertEquals("[initiate, shadow]", context.calls.toString());
  }

  /** An R18 project takes the R18 step, which rewrites the internal properties in NonCRC. */
  @Test
  public void anR18ProjectKeepsItsInternalProperties() throws Exception {
    File nonCrc = new File(tmp.getRoot(), "src" + File.separator + "NonCRC");
    assertTrue(nonCrc.mkdirs());
    File internalProps = new File(nonCrc, "internalProps.platform");
    Properties old = new Properties();
    // A checksum-like value keyed by the config file name, which the R18 step must carry over
    // unchanged.
    old.setProperty("pasproject.config", "1A2B");
    try (FileOutputStream out = new FileOutputStream(internalProps)) {
      old.store(out, null);
    }
    Resource config = new XMIResourceImpl(URI.createFileURI(new File(tmp.getRoot(), "src/pasproject.config").getPath()));
    new ResourceSetImpl().getResources().add(config);
    TestMigrationContext context =
        TestMigrationContext.create(ModelVersion.R18_VERSION, tmp.getRoot().getPath(), Collections.singletonList(config));

    new PlatformMigrator().migrate(context);

    Properties kept = new Properties();
    try (FileInputStream in = new FileInputStream(internalProps)) {
      kept.load(in);
    }
    // Same value after the rewrite: the step keeps existing entries.
    assertEquals("1A2B", kept.getProperty("pasproject.config"));
    assertEquals("[initiate, shadow]", context.calls.toString());
  }

  /** A failure that is not a migration exception reaches the caller wrapped, not shown to the user. */
  @Test
  public void aStepFailureIsWrapped() throws Exception {
    // An empty target list makes the step index into it, which raises the
    // IndexOutOfBoundsException checked below.
    TestMigrationContext context = TestMigrationContext.create(ModelVersion.R17_VERSION, tmp.getRoot().getPath(),
        Collections.<Resource> emptyList());
    try {
      new PlatformMigrator().migrate(context);
      fail();
    }
    catch (MigrationException e) {
      // The non-migration failure arrives as a MigrationException with displayToUser false and the
      // original exception as cause.
      assertFalse(e.displayToUser());
      assertTrue(e.getCause() instanceof IndexOutOfBoundsException);
    }
  }

  /** The latest version has no step. */
  @Test
  public void theLatestVersionIsLeftAlone() throws Exception {
    TestMigrationContext context = TestMigrationContext.create(ModelVersion.R20_VERSION, tmp.getRoot().getPath(),
        Collections.<Resource> emptyList());
    new PlatformMigrator().migrate(context);
    // Not even initiate is recorded: with no step to run the context is left untouched.
    assertEquals("[]", context.calls.toString());
  }
}
