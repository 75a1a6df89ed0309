/*
 * Checks the POU comment section of the Properties view in three tests. The first reads this
 * part's plugin.xml and 085's to prove the section is registered for Program inputs on a tab
 * labelled Comment of the same contributor, then shows a program's comment through the section
 * class named there. The other two use programWithoutComment to run a minimal platform: an
 * in-memory extension registry, a project, a project manager and an authentication service
 * answered by proxies, and sources for P1. They then check that a program with no comment shows an
 * empty editable field, and that a comment typed and left with a focus-out is stored on the
 * program.
 */
package com.dravera.pas.iec1131.gui.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.gui.internal.properties.PASCommentPropertySection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A POU selected in the Project view shows its comment on the Properties view's Comment tab (085's
 * tab, where the library elements' comment section sits).
 */
public class POUCommentPropertySectionTest {

	/**
	 * Parses file and returns the first element with tag whose attribute equals value, or null
	 * when none matches; a missing attribute reads as the empty string, so it can match only an
	 * empty value.
	 */
	private static Element find(String file, String tag, String attribute, String value) throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
		NodeList elements = plugin.getElementsByTagName(tag);
		for (int i = 0; i < elements.getLength(); i++) {
			if (value.equals(((Element) elements.item(i)).getAttribute(attribute))) {
				return (Element) elements.item(i);
			}
		}
		return null;
	}

	@Test
	public void aPOUsCommentShowsOnTheCommentTab() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		// The section is found by its class name in this part's plugin.xml, and its first input
		// element must name Program.
		Element section = find("plugin.xml", "propertySection", "class", POUCommentPropertySection.class.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertNotNull(section);
		assertEquals(Program.class.getName(), ((Element) section.getElementsByTagName("input").item(0)).getAttribute("type")); //$NON-NLS-1$ //$NON-NLS-2$
		// The tab id named by the section is looked up in 085's plugin.xml, a path relative to the
		// working directory, so the test must run from this part's directory.
		Element tab = find("../085_ui/plugin.xml", "propertyTab", "id", section.getAttribute("tab")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("Comment", tab.getAttribute("label")); //$NON-NLS-1$ //$NON-NLS-2$
		// Tabbed property sections and tabs are matched by the contributorId of their enclosing
		// elements, so both must carry the same id.
		assertEquals(((Element) section.getParentNode()).getAttribute("contributorId"), //$NON-NLS-1$
				((Element) tab.getParentNode()).getAttribute("contributorId")); //$NON-NLS-1$

		Shell shell = new Shell(display);
		try {
			// The class named in plugin.xml is instantiated and its comment Text, a private field
			// declared on PASCommentPropertySection, is set by reflection instead of creating the
			// section's controls; the cast below also requires the section to extend that class.
			AbstractPropertySection comment = (AbstractPropertySection) Class.forName(section.getAttribute("class")).newInstance(); //$NON-NLS-1$
			Field text = PASCommentPropertySection.class.getDeclaredField("_commentText"); //$NON-NLS-1$
			text.setAccessible(true);
			text.set(comment, new Text(shell, SWT.MULTI));
			Program program = ProgFactory.eINSTANCE.createProgram();
			program.setComment("first comment"); //$NON-NLS-1$
			// Only setInput runs here, with a one-program selection; no refresh is called before
			// the field is read.
			comment.setInput(null, new StructuredSelection(program));
			assertEquals("first comment", ((PASCommentPropertySection) comment).getCommentText().getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}

	/**
	 * One temporary folder for the whole class, because programWithoutComment points user.dir at
	 * it in each test that calls it.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates a proxy implementing only type; every call goes to handler.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(POUCommentPropertySectionTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Makes a BundleContext whose getBundle gives a bundle answering getSymbolicName with the
	 * given name; any other call on either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	/**
	 * A program of the active project, which the logged-in user may edit, restored from a backup
	 * that held no comment, with a header comment in its source.
	 */
	@SuppressWarnings("unchecked")
	private static Program programWithoutComment() throws Exception {
		// PlatformUI.getPreferenceStore fails an assertion when no workbench has set the
		// preference callback; the callback installed then supplies an in-memory PreferenceStore.
		try {
			PlatformUI.getPreferenceStore();
		} catch (AssertionFailedException noPreferences) {
			PrefUtil.setUICallback(new PrefUtil.ICallback() {
				public IPreferenceStore getPreferenceStore() {
					return new PreferenceStore();
				}

				public void savePreferences() {
				}
			});
		}
		// A fresh registry with two extension points and no extensions, each declared under the
		// contributor name of the plugin that owns that point.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"1131syntaxprovider\" name=\"s\"/></plugin>".getBytes()), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui"), false, null, null, null); //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"pasEventListener\" name=\"l\"/></plugin>".getBytes()), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.logic"), false, null, null, null); //$NON-NLS-1$
		// A default registry provider cannot be set while one is in place, so the previous default
		// is released first and this registry replaces any left by another test.
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// user.dir is moved to the class's temporary folder before LibraryManagement is set up.
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath()); //$NON-NLS-1$
		LibraryManagement.setInstanceForOFITests();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// The getter's private static provider is set to a proxy returning the project for every
		// call, so any lookup through it yields this project.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider"); //$NON-NLS-1$
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> project));
		// Outside an OSGi framework these plugin singletons stay null until started; each is
		// started by hand on a proxy context, and the null checks keep a second start from
		// happening in the same JVM.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		// Kept as Object because it is only handed back by the project manager proxy for
		// getWorkspaceEditingDomain.
		Object domain = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		// Answers getModel with the project and every other call with null.
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);
		// The manager reports every object as in the active project, which is this project, and
		// returns the proxies and domain above for their getters; any other call returns null.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "isObjectInActiveProject": //$NON-NLS-1$
				return true;
			case "getActiveProject": //$NON-NLS-1$
				return project;
			case "getPasProject": //$NON-NLS-1$
				return pasProject;
			case "getWorkspaceEditingDomain": //$NON-NLS-1$
				return domain;
			default:
				return null;
			}
		}));
		// The service plugin's static controller keeps services in a private map keyed by
		// interface name; a proxy put there under IAuthenticationService's name answers every call
		// with true.
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		((Map<String, Object>) map.get(serviceController)).put(IAuthenticationService.class.getName(),
				proxy(IAuthenticationService.class, (p, m, a) -> true));
		// Two sources for P1 are handed to the project's AST interface: the VAR section opening
		// with a header comment before PROGRAM, and the ST code section ending with END_PROGRAM;
		// the Program built next has the same name and id but no comment.
		Sources sources = new Sources();
		sources.addSource("P1_VAR_SECTION", ParserType.VAR, "(* motor header *)\nPROGRAM P1\nVAR x : INT; END_VAR"); //$NON-NLS-1$ //$NON-NLS-2$
		sources.addSource("P1_CODE_SECTION", ParserType.ST, "x := x + 1; END_PROGRAM"); //$NON-NLS-1$ //$NON-NLS-2$
		SyncManager.getAstInterface(project).update(sources);
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName("P1"); //$NON-NLS-1$
		program.setId("P1"); //$NON-NLS-1$
		// A protection property with its default values is attached, so code reading the program's
		// protection finds an object instead of null.
		program.setPouProtectionProperty(SystementitiesFactory.eINSTANCE.createPOUProtectionProperty());
		return program;
	}

	/**
	 * getWidgetFactory is overridden to return a new TabbedPropertySheetWidgetFactory, because
	 * createControls is given null for the tabbed property sheet page.
	 */
	private static POUCommentPropertySection section(Shell shell) {
		POUCommentPropertySection section = new POUCommentPropertySection() {
			@Override
			public TabbedPropertySheetWidgetFactory getWidgetFactory() {
				return new TabbedPropertySheetWidgetFactory();
			}
		};
		section.createControls(shell, null);
		return section;
	}

	/**
	 * With the preference that takes the comment from the source's header comment on, a program
	 * without a comment yet shows its Comment tab, editable (it threw a NullPointerException).
	 */
	@Test
	public void aProgramWithoutACommentShowsWithTheHeaderCommentPreferenceOn() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Program program = programWithoutComment();
		// The header-comment preference is switched on in the workbench store for this test only;
		// the finally block switches it off, so the other tests run with it off.
		PlatformUI.getPreferenceStore().setValue(FeatureEnumeration.POUCOMMENT_PREFERENCE.name(), true);
		Shell shell = new Shell(display);
		try {
			POUCommentPropertySection section = section(shell);
			section.setInput(null, new StructuredSelection(program));
			// setInput and then refresh; the comment must come out empty, with no exception, and
			// the field must stay editable.
			section.refresh();
			assertEquals("", section.getCommentText().getText()); //$NON-NLS-1$
			assertTrue(section.getCommentText().getEditable());
		} finally {
			PlatformUI.getPreferenceStore().setValue(FeatureEnumeration.POUCOMMENT_PREFERENCE.name(), false);
			shell.dispose();
		}
	}

	/**
	 * A comment typed on the Comment tab of a program without a comment is kept when the field
	 * loses the focus (it was dropped).
	 */
	@Test
	public void aCommentTypedForAProgramWithoutOneIsKept() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Program program = programWithoutComment();
		Shell shell = new Shell(display);
		try {
			POUCommentPropertySection section = section(shell);
			section.setInput(null, new StructuredSelection(program));
			// The text is set and a FocusOut event is sent to the field's listeners, as leaving
			// the field would; afterwards the program itself must hold the typed comment.
			section.getCommentText().setText("typed comment"); //$NON-NLS-1$
			section.getCommentText().notifyListeners(SWT.FocusOut, new Event());
			assertEquals("typed comment", program.getComment()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
