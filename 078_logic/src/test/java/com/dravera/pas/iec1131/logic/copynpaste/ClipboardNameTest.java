/*
 * Checks name clashes for pasted POUs in two places. Among the clipboard copies,
 * ClipboardObjectsValidator compares names, and a name the user has entered for a copy replaces
 * that copy's own name. Against the project, NamingObjectsValidator compares a copy with the
 * project's POUs. The examples show that case is ignored: Main clashes with main, and P1 with p1.
 * The project check runs with a temporary extension registry and a new MetaDataReader, and both
 * are restored in finally.
 */
package com.dravera.pas.iec1131.logic.copynpaste;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.ClipboardObjectsValidator;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.Test;

/**
 * Pasting POUs (IEC1131CopyAndPasteUtils.validateName) asks for a new name when another POU on the
 * clipboard has the same name, or a POU of the project (080's object types make a program's name
 * unique in its project); the name the user enters in the conflict dialog counts instead.
 */
public class ClipboardNameTest {

	/**
	 * Creates a program that belongs to no container, with only its name set.
	 */
	private static Program pou(String name) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		return program;
	}

	@Test
	public void twoCopiesOfTheSameNameClashUntilTheUserRenamesOne() {
		// Main and main count as the same name, so first is not unique while second keeps its own
		// name.
		Program first = pou("Main");
		Program second = pou("main");
		ClipBoardContents contents = new ClipBoardContents();
		contents.getUpdatedCopiesWithIds().add(first);
		contents.getUpdatedCopiesWithIds().add(second);
		assertFalse(ClipboardObjectsValidator.isNameUniqueInClipBoard(contents, first));

		// Once second has the entered name Main2, first's name no longer clashes.
		contents.getNewUserEnteredName().put(second, "Main2");
		assertTrue(ClipboardObjectsValidator.isNameUniqueInClipBoard(contents, first));
	}

	@Test
	public void aCopyAloneOnTheClipboardIsUnique() {
		// With one copy on the clipboard there is nothing to clash with.
		Program only = pou("Main");
		ClipBoardContents contents = new ClipBoardContents();
		contents.getUpdatedCopiesWithIds().add(only);
		assertTrue(ClipboardObjectsValidator.isNameUniqueInClipBoard(contents, only));
	}

	/** Before, the object types that 080 registers left programs out of the project-wide check, so a paste made a second P1. */
	@Test
	public void aCopyNamedAsAPouOfTheProjectClashes() throws Exception {
		// The previous registry provider and MetaDataReader are kept so that finally can restore
		// them even when an assert fails.
		IRegistryProvider previousProvider = RegistryProviderFactory.getDefault();
		MetaDataReader previousTypes = MetaDataReader.INSTANCE;
		Object token = new Object();
		// the meta data point (153) and 080's contribution to it, as the program's registry holds them
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				try {
					return Class.forName(className).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}, token, null);
		// Declares the metaDataReaderProvider point for the platform model bundle, then
		// contributes a provider to it for the IEC 1131 model bundle.
		contribute(registry, token, "com.dravera.pas.platform.model", "<extension-point id=\"metaDataReaderProvider\" name=\"m\"/>");
		contribute(registry, token, "com.dravera.pas.iec1131.model", "<extension point=\"com.dravera.pas.platform.model.metaDataReaderProvider\">"
				+ "<provider metaDataReaderProviderClass=\"com.dravera.pas.iec1131.model.extension.impl.MetaDataReaderProvider\"/></extension>");
		// The current default is released first, because a new default can only be set when none
		// is active.
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		try {
			// The new MetaDataReader is created through its private constructor while the
			// temporary registry is the default.
			Constructor<MetaDataReader> reader = MetaDataReader.class.getDeclaredConstructor();
			reader.setAccessible(true);
			MetaDataReader.INSTANCE = reader.newInstance();
			// The project holds one POU container, and that container holds a program named P1.
			Project project = FrameworkFactory.eINSTANCE.createProject();
			POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
			project.getChildren().add(pous);
			pous.getContainedObjects().add(pou("P1"));

			// p1 clashes with P1 even though the case differs, while P2 matches no POU of the
			// project.
			assertFalse(NamingObjectsValidator.isNameUniqueInProject(project, pou("p1")));
			assertTrue(NamingObjectsValidator.isNameUniqueInProject(project, pou("P2")));
		} finally {
			MetaDataReader.INSTANCE = previousTypes;
			RegistryProviderFactory.releaseDefault();
			if (previousProvider != null) {
				RegistryFactory.setDefaultRegistryProvider(previousProvider);
			}
		}
	}

	/**
	 * Wraps content in a plugin manifest and adds it as plugin's contribution; plugin is also used
	 * as the contribution's name.
	 */
	private static void contribute(IExtensionRegistry registry, Object token, String plugin, String content) {
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + content + "</plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(plugin), false, plugin, null, token);
	}
}
