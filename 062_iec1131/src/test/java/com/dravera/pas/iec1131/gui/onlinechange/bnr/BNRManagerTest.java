/*
 * Points PlatformLogicPlugin at a proxied project manager that answers every call with a proxied
 * project. That project's model is named Plant. The test creates three empty backup files in
 * Plant's POU backup folder. For program Main, getPOURestorePoints should return only the file
 * whose program segment is exactly Main. The manager is reset after each test.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import static org.junit.Assert.assertArrayEquals;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

/**
 * Restore POU lists the backups of the selected program (APPDATA is set for the tests in the pom).
 */
public class BNRManagerTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Wraps Proxy creation so each stub is typed without a cast at the call site.
		return type.cast(Proxy.newProxyInstance(BNRManagerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	private static Program program(String name) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		return program;
	}

	@Test
	public void aProgramsRestorePointsAreItsOwnNotThoseOfProgramsNamedLikeIt() throws Exception {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.setName("Plant");
		// Other methods returning boolean answer true; every remaining method answers null.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? model
				: m.getReturnType() == boolean.class ? (Object) true : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> project));
		File folder = BNRManager.getPOUBackupLocation("Plant");
		// mkdirs lets the files be created even when the backup folder does not exist yet.
		folder.mkdirs();
		File main = new File(folder, "Plant_Main_20240101120000_pou_backup.xml");
		// MainX and Main_2 both begin with Main, so a plain prefix match would wrongly list them
		// too.
		for (String name : new String[] { main.getName(), "Plant_MainX_20240101120000_pou_backup.xml",
				"Plant_Main_2_20240101120000_pou_backup.xml" }) {
			new File(folder, name).createNewFile();
		}

		assertArrayEquals(new File[] { main }, new BNRManager().getPOURestorePoints(program("Main")));
	}
}
