package com.dravera.pas.iec1131.logic.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The IEC 61131 part of a project view delete and its undo (127's DeleteOperation calls
 * validatePostDelete, then undoPostDelete), on a project whose source files live in a map.
 */
public class PostEditValidationTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(PostEditValidationTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/** The project's src files: name to contents (absent: no file). */
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();

	/** The encodings set on the project's src files (NewPOUFile sets UTF-8): name to encoding */
	private final Map<String, String> charsets = new HashMap<String, String>();

	private final Map<String, IFile> handles = new HashMap<String, IFile>();

	private IFile file(String name) {
		return handles.computeIfAbsent(name, n -> proxy(IFile.class, (p, m, a) -> {
			switch (m.getName()) {
			case "exists": return files.containsKey(n);
			case "getContents": return new ByteArrayInputStream(files.get(n));
			case "create": files.put(n, ((InputStream) a[0]).readAllBytes()); return null;
			case "delete": files.remove(n); charsets.remove(n); return null;
			case "getCharset": return charsets.get(n);
			case "setCharset": charsets.put(n, (String) a[0]); return null;
			case "getFullPath": return new Path("/Demo/src/" + n);
			case "equals": return p == a[0];
			case "hashCode": return System.identityHashCode(p);
			}
			return null;
		}));
	}

	/**
	 * A ladder POU's code section is also loaded into the project's resource set (the ladder model):
	 * the delete takes it out with its file, so the project's save after the delete does not write the
	 * file again, and the undo puts the file back (before, the undo logged "Resource ... already
	 * exists" and a later delete left the file on disk), with its encoding, which the build reads it
	 * in (before, the delete dropped it: a restored backup's build stopped at a null charsetName).
	 */
	@Test
	public void aLadderPousCodeSectionGoesWithItsDeleteAndComesBackWithItsUndo() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		Project model = FrameworkFactory.eINSTANCE.createProject();
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		// the ladder model of the POU's code section, as loading it for the editor or a build leaves it
		Resource ladder = new ResourceImpl(URI.createPlatformResourceURI("/Demo/src/_pld_CODE_SECTION.pou", true));
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResources().add(ladder);
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(resourceSet);
		File folder = Files.createTempDirectory("deleteProject").toFile();
		new File(folder, "src/NonCRC").mkdirs();
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted;
			case "getResourceSet": return ted.getResourceSet();
			case "getModel": return model;
			case "getSrcFile": return file((String) a[0]);
			case "getSrcURI": return URI.createFileURI(new File(folder, "src/" + a[0]).getPath());
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null);
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) || "getActivePasProject".equals(m.getName()) ? project
						: m.getReturnType() == boolean.class ? (Object) false : null));
		TransactionalEditingDomain.Registry.INSTANCE.add("test.delete.domain", ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.delete.domain" : ted));
		// the project's interface model, which the delete updates for the POUs that used the deleted one
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("connectionModel", new XMIResourceFactoryImpl());
		ICMController.getInstance(model);

		Program pld = ProgFactory.eINSTANCE.createProgram();
		pld.setId("_pld");
		pld.setName("PLD");
		pld.setLanguage(POULanguage.LD);
		pld.setPouProtectionProperty(SystementitiesFactory.eINSTANCE.createPOUProtectionProperty());
		byte[] code = "<lld:LadderDiagram/>".getBytes(StandardCharsets.UTF_8);
		files.put("_pld_VAR_SECTION.pou", "PROGRAM PLD VAR END_VAR".getBytes(StandardCharsets.UTF_8));
		files.put("_pld_CODE_SECTION.pou", code);
		charsets.put("_pld_VAR_SECTION.pou", "UTF-8");
		charsets.put("_pld_CODE_SECTION.pou", "UTF-8");

		PostEditValidation validation = new PostEditValidation();
		List<PBaseObject> deleted = Arrays.<PBaseObject> asList(pld);
		validation.validatePostDelete(deleted);

		assertFalse(files.containsKey("_pld_CODE_SECTION.pou"));
		assertNull(ted.getResourceSet().getResource(ladder.getURI(), false));

		validation.undoPostDelete(deleted);

		assertArrayEquals(code, files.get("_pld_CODE_SECTION.pou"));
		assertEquals("UTF-8", charsets.get("_pld_VAR_SECTION.pou"));
		assertEquals("UTF-8", charsets.get("_pld_CODE_SECTION.pou"));
	}
}
