package com.dravera.pas.iec1131.debug.logic.licensing;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence build lists the library blocks of each deployed program's instance tree.
 */
public class LicensingBlocksTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** The library management is up, as in the running program; its library goes below tmp. */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	/** A project folder that holds no library. */
	private static IProject project() {
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> "getLocation".equals(method.getName()) ? new Path(tmp.getRoot().getPath())
						: "getName".equals(method.getName()) ? "Demo" : null);
	}

	@Test
	public void aProgramWithoutVariablesUsesNoBlocks() {
		// the runtime program node of a program without variables: it never had a child
		PlatformInstanceTreeNode rtpNode = new PlatformInstanceTreeNode(null);
		LicensingBlocks.LicensedFBsVisitor visitor = new LicensingBlocks().new LicensedFBsVisitor(project(),
				new HashMap<>());
		rtpNode.apply(visitor);
		assertTrue(visitor.getBlocks().isEmpty());
	}
}
