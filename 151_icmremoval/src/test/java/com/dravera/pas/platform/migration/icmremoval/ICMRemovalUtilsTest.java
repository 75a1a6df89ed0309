/*
 * Tests the check of whether a project is ready for migration. A checksum map, written under the
 * project's migration folder, lists files by domain with their CRCs. The tests show
 * isProjectPreparedForMigration passing for a matching project and failing when a listed file
 * changes, when the folder or map is missing, or when a listed file does not exist. A last test
 * checks that calculateFileCRC depends on file bytes, not file names.
 */
package com.dravera.pas.platform.migration.icmremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.migration.icmremoval.checksums.Checksum;
import com.dravera.pas.platform.migration.icmremoval.fscrc.ChecksumMapFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ICMRemovalUtilsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes the text as UTF-8 to dir/name, replacing any earlier content, and returns the file so
   * its CRC can be taken.
   */
  private File write(File dir, String name, String text) throws Exception {
    File f = new File(dir, name);
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }

  /** A prepared project: the map written by the preparer side is read back and every file matches. */
  @Test
  public void preparedProjectPassesAndAChangedFileFails() throws Exception {
    IPath project = new Path(tmp.getRoot().getAbsolutePath());
    File migration = ICMRemovalUtils.getICMRemovalMigrationPath(project).toFile();
    // mkdirs returns false if the folder already exists, so this also checks that the fresh
    // temporary root has no migration folder yet.
    assertTrue(migration.mkdirs());
    File a = write(migration, "a.xml", "<a/>");
    File b = write(migration, "b.xml", "<b/>");

    ChecksumMapFile map = new ChecksumMapFile();
    // Each entry is keyed by the domain enum's name and holds the CRC of the file's current bytes.
    map.addChecksum(Domain.IEC1131.name(), "a.xml", ICMRemovalUtils.calculateFileCRC(a));
    map.addChecksum(Domain.DEVICE.name(), "b.xml", ICMRemovalUtils.calculateFileCRC(b));
    map.writeMapFile(ICMRemovalUtils.getICMRemovalMigrationPath(project).append(ICMRemovalUtils.CRC_MAP_FILE));

    // Two domains give two keys in the read-back map, and the IEC1131 list holds the single entry
    // a.xml.
    Map<String, List<Checksum>> read = ChecksumMapFile
        .readMapFile(ICMRemovalUtils.getICMRemovalMigrationPath(project).append(ICMRemovalUtils.CRC_MAP_FILE))
        .getChecksumMap();
    assertEquals(2, read.size());
    assertEquals("a.xml", read.get("IEC1131").get(0).getName());
    assertTrue(ICMRemovalUtils.isProjectPreparedForMigration(project));

    // Rewriting b.xml changes its bytes, so its CRC no longer matches the stored entry and the
    // project stops counting as prepared.
    write(migration, "b.xml", "<b changed=\"1\"/>");
    assertFalse(ICMRemovalUtils.isProjectPreparedForMigration(project));
  }

  @Test
  public void missingFolderMapOrListedFileIsNotPrepared() throws Exception {
    IPath project = new Path(tmp.getRoot().getAbsolutePath());
    // Three states must each fail in turn: no migration folder, a folder without a map, and a map
    // listing a file that does not exist.
    assertFalse(ICMRemovalUtils.isProjectPreparedForMigration(project));

    File migration = ICMRemovalUtils.getICMRemovalMigrationPath(project).toFile();
    assertTrue(migration.mkdirs());
    assertFalse(ICMRemovalUtils.isProjectPreparedForMigration(project));

    ChecksumMapFile map = new ChecksumMapFile();
    // gone.xml is never created, so this entry cannot match any file in the folder.
    map.addChecksum(Domain.HAL.name(), "gone.xml", 1);
    map.writeMapFile(ICMRemovalUtils.getICMRemovalMigrationPath(project).append(ICMRemovalUtils.CRC_MAP_FILE));
    assertFalse(ICMRemovalUtils.isProjectPreparedForMigration(project));
  }

  @Test
  public void crcDependsOnContentOnly() throws Exception {
    File dir = tmp.newFolder();
    // x and y have different names but the same bytes, so their CRCs must be equal; z's different
    // content must give a different value.
    int x = ICMRemovalUtils.calculateFileCRC(write(dir, "x", "same"));
    assertEquals(x, ICMRemovalUtils.calculateFileCRC(write(dir, "y", "same")));
    assertTrue(x != ICMRemovalUtils.calculateFileCRC(write(dir, "z", "other")));
  }
}
