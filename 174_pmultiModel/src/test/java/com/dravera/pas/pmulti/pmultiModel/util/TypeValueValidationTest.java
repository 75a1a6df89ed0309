package com.dravera.pas.pmulti.pmultiModel.util;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TypeValueValidationTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The library management is up, as in the running program; its library goes below tmp. */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath()); //$NON-NLS-1$
		LibraryManagement.setInstanceForOFITests();
	}

	@After
	public void forgetProjectManager() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** A visitor applied to a validation walks the tree of the program built for the value. */
	@Test
	public void applyWalksTheValidatedProgram() {
		final Project project = FrameworkFactory.eINSTANCE.createProject();
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IProjectManager.class },
				(p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		final boolean[] seen = new boolean[1];
		new ParameterTypeValueValidation("INT", "5").apply(new DepthFirstAdapter() { //$NON-NLS-1$ //$NON-NLS-2$
			@Override
			public void inAPouElem(APouElem node) {
				seen[0] = true;
			}
		});
		assertTrue(seen[0]);
	}
}
