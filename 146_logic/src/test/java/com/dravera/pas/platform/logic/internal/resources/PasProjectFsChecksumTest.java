package com.dravera.pas.platform.logic.internal.resources;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.junit.Test;

/**
 * Project > Checksum Tree shows a project's stored FS checksum after its name, also for a project
 * that no one has activated in this session (its properties not yet read).
 */
public class PasProjectFsChecksumTest {

	private static Object resource(Class<?> type, String name) {
		InvocationHandler handler = (p, m, a) -> {
			switch (m.getName()) {
			case "getName": //$NON-NLS-1$
				return "Demo"; //$NON-NLS-1$
			case "isOpen": //$NON-NLS-1$
				return true;
			case "exists": //$NON-NLS-1$
				return type != IFile.class || "pasproject.properties".equals(name); //$NON-NLS-1$
			case "getFolder": //$NON-NLS-1$
				return resource(IFolder.class, (String) a[0]);
			case "getFile": //$NON-NLS-1$
				return resource(IFile.class, (String) a[0]);
			case "getContents": //$NON-NLS-1$
				return new ByteArrayInputStream("FS_PROJECT_CHECKSUM=26B223B5\n".getBytes()); //$NON-NLS-1$
			default:
				return null;
			}
		};
		return Proxy.newProxyInstance(PasProjectFsChecksumTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	@Test
	public void theStoredFsChecksumIsReadBeforeTheProjectIsActivated() {
		PasProject project = new PasProject((IProject) resource(IProject.class, "Demo")); //$NON-NLS-1$
		assertEquals("26B223B5", project.getFsProjectChecksum()); //$NON-NLS-1$
	}
}
