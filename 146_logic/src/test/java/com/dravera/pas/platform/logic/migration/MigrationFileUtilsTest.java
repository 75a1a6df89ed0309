package com.dravera.pas.platform.logic.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file side of a migration step: the project is copied, its model version is moved on and
 * the CRCs of the files a step changed are stored where the CRC check of the next load finds
 * them.
 */
public class MigrationFileUtilsTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private File project(String name, String modelVersion) throws Exception {
		File folder = temp.newFolder(name);
		Files.write(new File(folder, "pasproject.properties").toPath(), //$NON-NLS-1$
				("MODEL_VERSION=" + modelVersion + "\n").getBytes(StandardCharsets.ISO_8859_1)); //$NON-NLS-1$ //$NON-NLS-2$
		File src = new File(folder, "src"); //$NON-NLS-1$
		src.mkdirs();
		Files.write(new File(src, "pasproject.config").toPath(), "<project/>".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
		return folder;
	}

	@Test
	public void migrationStepMovesVersionAndStoresCRCs() throws Exception {
		File from = project("P", ModelVersion.R19_VERSION.getModelVersionString()); //$NON-NLS-1$
		File to = new File(temp.getRoot(), "migrated/P"); //$NON-NLS-1$
		assertEquals(ModelVersion.R19_VERSION, MigrationFileUtils.getModelVersionFromProject(from.getPath()));

		MigrationFileUtils.ensureFilesOkForMigration(from.getPath(), to.getPath());
		Map<String, String> copied = new HashMap<String, String>();
		MigrationFileUtils.copyNonProjectFiles(copied, from.getPath(), to.getPath(), null);
		File config = new File(to, "src/pasproject.config"); //$NON-NLS-1$
		assertEquals(MigrationFileUtils.getFileCRC(config), copied.get("src/pasproject.config")); //$NON-NLS-1$

		// a migrator changed the model file in this step
		Files.write(config.toPath(), "<project name=\"P\"/>".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		Set<String> modified = new HashSet<String>();
		modified.add("pasproject.config"); //$NON-NLS-1$
		MigrationFileUtils.addLatestVersionsToPropertiesFiles(to, ModelVersion.R20_VERSION, modified);
		MigrationFileUtils.updateCRCsForModifiedFiles(to, modified, ModelVersion.R20_VERSION);

		assertEquals(ModelVersion.R20_VERSION, MigrationFileUtils.getModelVersionFromProject(to.getPath()));
		assertTrue(modified.contains("pasproject.properties")); //$NON-NLS-1$
		String stored = MigrationFileUtils.getCRCForPasProjectResource(URI.createFileURI(config.getAbsolutePath()), ModelVersion.R20_VERSION);
		assertNotNull(stored);
		assertEquals(MigrationFileUtils.getFileCRC(config), stored);
		// the source project is left as it was
		assertEquals(ModelVersion.R19_VERSION, MigrationFileUtils.getModelVersionFromProject(from.getPath()));
	}

	@Test
	public void migrationRefusesAFolderThatIsInUse() throws Exception {
		File from = project("A", ModelVersion.R19_VERSION.getModelVersionString()); //$NON-NLS-1$
		File occupied = project("B", ModelVersion.R20_VERSION.getModelVersionString()); //$NON-NLS-1$
		try {
			MigrationFileUtils.ensureFilesOkForMigration(from.getPath(), occupied.getPath());
			fail("a folder that holds files must not receive a migrated project"); //$NON-NLS-1$
		} catch (MigrationException expected) {
			assertTrue(expected.displayToUser());
		}
		assertEquals(null, MigrationFileUtils.getModelVersionFromProject(temp.newFolder("empty").getPath())); //$NON-NLS-1$
	}
}
