package com.dravera.pas.platform.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.model.PBaseObject;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Test;

/**
 * Moving an object's folder rewrites the URIs of the resources below it. The workspace folder is
 * played by a stand-in whose move ends its monitor, as the workspace does, and then succeeds or
 * fails.
 */
public class ModelUtilTest {

	/** A folder at /P/a whose move calls done() on the monitor and then fails if told so. */
	private static IFolder folder(boolean moveFails) {
		return (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFullPath":
						return new Path("/P/a");
					case "move":
						((IProgressMonitor) args[args.length - 1]).done();
						if (moveFails) {
							throw new CoreException(new Status(IStatus.ERROR, "test", "destination exists"));
						}
						return null;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/** An object held in r1.pas of the folder, as a resource of a resource set. */
	private static PBaseObject objectIn(IFolder folder, Resource resource) {
		return (PBaseObject) Proxy.newProxyInstance(PBaseObject.class.getClassLoader(), new Class<?>[] { PBaseObject.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFolder":
						return folder;
					case "eResource":
						return resource;
					case "getChildren":
						return null;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	private static Resource resource() {
		Resource resource = new ResourceImpl(URI.createPlatformResourceURI("/P/a/r1.pas", false));
		new ResourceSetImpl().getResources().add(resource);
		return resource;
	}

	@Test
	public void movedFolderTakesItsResourcesAlong() {
		Resource resource = resource();
		PBaseObject object = objectIn(folder(false), resource);
		ModelUtil.handleFolderMove(object, new Path("/P/b"), Collections.singleton(object), null);
		assertEquals("platform:/resource/P/b/r1.pas", resource.getURI().toString());
	}

	@Test
	public void failedMoveLeavesTheResourcesWhereTheyAre() {
		Resource resource = resource();
		PBaseObject object = objectIn(folder(true), resource);
		try {
			ModelUtil.handleFolderMove(object, new Path("/P/b"), Collections.singleton(object), null);
			fail("a failed move is reported");
		} catch (RuntimeException expected) {
			// reported as the caller expects
		}
		assertEquals("platform:/resource/P/a/r1.pas", resource.getURI().toString());
	}
}
