/*
 * Builds project folders on disk and runs ICMProjectMigrator.migrate on them. A project holding an
 * element.xml in its library must migrate, returning true and deleting the migration folder. A
 * project with only an empty library folder must fail with a wrapped
 * ICMRemovalProjectImportException and keep its migration folder.
 */
package com.dravera.pas.platform.migration.icmremoval.importers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.migration.icmremoval.ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.fscrc.ChecksumMapFile;

import java.io.File;

import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ICM project migrator that finishes the migration of a prepared project: the project's
 * library must hold only elements of the current format, else the migration stops and the
 * prepared folder stays.
 */
public class ICMProjectMigratorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Lays out a src folder, the migration folder with an empty checksum map, and an empty
	 * ProjectLibrary/FS_Gate folder; each test adds its own library content.
	 */
	private File preparedProject(String name) throws Exception {
		File project = folder.newFolder(name);
		new File(project, "src").mkdir();
		File migration = new File(project, ICMRemovalUtils.ICM_MIGRATION_FOLDER);
		migration.mkdir();
		// Path.fromOSString turns the java.io path into the IPath that writeMapFile takes.
		new ChecksumMapFile().writeMapFile(Path.fromOSString(new File(migration, ICMRemovalUtils.CRC_MAP_FILE).getAbsolutePath()));
		new File(project, "ProjectLibrary/FS_Gate").mkdirs();
		return project;
	}

	@Test
	public void aPreparedProjectIsMigratedOnlyWhenItsLibraryElementsAreCurrent() throws Exception {
		File project = preparedProject("current");
		// createNewFile leaves an empty element.xml, and with it present the migration must
		// succeed.
		new File(project, "ProjectLibrary/FS_Gate/element.xml").createNewFile();
		assertTrue(new ICMProjectMigrator().migrate(project.getAbsolutePath()));
		assertFalse(new File(project, ICMRemovalUtils.ICM_MIGRATION_FOLDER).exists());

		// This project gets no element file at all, only the empty FS_Gate folder.
		File unknown = preparedProject("unknown");
		try {
			new ICMProjectMigrator().migrate(unknown.getAbsolutePath());
			fail("an element of unknown format was taken over");
		} catch (RuntimeException e) {
			// The assertion checks the cause, so any RuntimeException that wraps the import
			// exception passes.
			assertTrue(e.getCause() instanceof ICMRemovalProjectImportException);
		}
		assertTrue(new File(unknown, ICMRemovalUtils.ICM_MIGRATION_FOLDER).isDirectory());
	}
}
