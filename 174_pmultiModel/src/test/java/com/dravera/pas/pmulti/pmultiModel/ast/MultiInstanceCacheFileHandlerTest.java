/*
 * Checks that an empty cache file counts as no cache: loadCache returns null and the file is
 * deleted. The project is a proxy whose folder resolves file names inside a temporary directory,
 * so the handler reads the real zero-byte file.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.junit.Test;

public class MultiInstanceCacheFileHandlerTest {

	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(MultiInstanceCacheFileHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** An empty cache file, as an interrupted write leaves it, is dropped and the tree is built anew. */
	@Test
	public void emptyCacheFileIsDropped() throws Exception {
		File dir = Files.createTempDirectory("cache").toFile();
		File cache = new File(dir, "instance_cache.xml");
		// The file exists but holds zero bytes.
		cache.createNewFile();
		IFolder folder = proxy(IFolder.class, (p, m, a) -> "getFile".equals(m.getName())
				? proxy(IFile.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(dir, (String) a[0]).getAbsolutePath()) : null)
				: null);
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getFolder".equals(m.getName()) ? folder : null);

		// Both results are checked: no cache is returned, and the empty file is removed from disk.
		assertNull(new MultiInstanceCacheFileHandler(project, false).loadCache());
		assertFalse(cache.exists());
	}
}
