/*
 * Drives the Project view's New Folder dialog on a data-type container with just enough platform
 * running for it: a default extension registry, the EMF transaction and workspace plugins started
 * on proxy bundle contexts, a preferences service for the navigator, and proxy project objects
 * backed by a temporary folder. The test builds a CommonViewer under ProjectViewManager's ID and
 * hands it to the manager through a private setter. It then types a name into the dialog and calls
 * its private okPressed, and reads the viewer's selection and tree. The finally block hands the
 * manager null again before the shell is disposed.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.treenavigator.TreeNavigatorContentProvider;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.preferences.PreferencesService;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The Project view's New Folder (view menu, with Data Types selected): after OK the Project view
 * shows the new folder and selects it, as it shows and selects a new POU.
 */
public class NewFolderDialogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Builds a JDK dynamic proxy implementing only the given interface; every call goes to the
	 * handler, so a method the handler does not answer returns null, which makes the proxy throw
	 * if that method has a primitive return type.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(NewFolderDialogTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Makes a BundleContext whose getBundle gives a bundle answering getSymbolicName with the
	 * given name; any other method of either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@Test
	public void aNewDataTypeFolderShowsSelectedInTheProjectView() throws Exception {
		// Display.getDefault throws when no display can be opened; assumeNoException then throws
		// to mark the test skipped rather than failed, and the return only lets the compiler see
		// display as assigned.
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		// A registry is installed only when none is set, so a registry left by an earlier test in
		// the same JVM is reused.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		// Outside an OSGi framework these plugin singletons stay null until started; each is
		// started by hand on a proxy context, and the null checks keep a second start from
		// happening in the same JVM.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		// the navigator keeps its content activations in the preferences
		Field preferences = InternalPlatform.class.getDeclaredField("preferencesTracker"); //$NON-NLS-1$
		// The tracker gets a dummy context and filter, and its getService is overridden to return
		// the preferences service directly, so preference lookups through the platform work
		// without a service registry.
		preferences.setAccessible(true);
		preferences.set(InternalPlatform.getDefault(), new ServiceTracker<Object, Object>(context("x"), "x", null) { //$NON-NLS-1$ //$NON-NLS-2$
			@Override
			public Object getService() {
				return PreferencesService.getDefault();
			}
		});
		// the project: its editing domain, its source folder
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		// Maps every file extension to the XMI factory, so any resource created in this domain's
		// resource set gets an XMI resource whatever its extension.
		ted.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		File src = tmp.getRoot();
		// The project proxy answers two calls: the editing domain above, and getSrcURI, which
		// resolves its first argument as a path under the temporary folder, so "a" becomes the
		// file URI of <tmp>/a; any other call returns null.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? ted
				: "getSrcURI".equals(m.getName()) ? URI.createFileURI(new File(src, (String) a[0]).getPath()) : null);
		// The manager returns the project for getPasProject and false for any method with a
		// boolean result, so those checks get a value instead of a null that could not be unboxed;
		// every other call returns null.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) ? project : m.getReturnType() == boolean.class ? (Object) false : null));
		TypeContainer dataTypes = ProgFactory.eINSTANCE.createTypeContainer();
		dataTypes.getContainedObjects(); // loaded: no folders yet

		// setCommonViewer is private and static, as the null target of invoke below shows;
		// reflection is the only way to hand ProjectViewManager the viewer built here.
		Method setCommonViewer = ProjectViewManager.class.getDeclaredMethod("setCommonViewer", CommonViewer.class); //$NON-NLS-1$
		setCommonViewer.setAccessible(true);
		Shell shell = new Shell(display);
		try {
			// the Project view's tree with this part's content
			CommonViewer view = new CommonViewer(ProjectViewManager.ID, shell, SWT.NONE) {
				@Override
				protected void init() {
					setContentProvider(new TreeNavigatorContentProvider());
					setLabelProvider(new LabelProvider());
				}
			};
			// The data-type container is the root input, so its folders are the tree's top-level
			// items, which the item count of 1 checks below.
			view.setInput(dataTypes);
			setCommonViewer.invoke(null, view);

			// The dialog works on the same container the viewer shows, so the folder it adds has
			// to appear in this tree.
			NewFolderDialog dialog = new NewFolderDialog(shell, dataTypes, "New Data Type Folder"); //$NON-NLS-1$
			// create builds the dialog's widgets without opening its window, so the name field
			// exists and no modal loop blocks the test.
			dialog.create();
			// The name field and okPressed are private; reflection lets the test act as a user
			// typing a name and pressing OK.
			Field name = NewFolderDialog.class.getDeclaredField("_nameText"); //$NON-NLS-1$
			name.setAccessible(true);
			((Text) name.get(dialog)).setText("Types_A"); //$NON-NLS-1$
			Method okPressed = NewFolderDialog.class.getDeclaredMethod("okPressed"); //$NON-NLS-1$
			okPressed.setAccessible(true);
			okPressed.invoke(dialog);

			// The first selected element must be the new folder; with it as the root's only child,
			// the count of 1 shows no second item was added beside it.
			Object selected = ((IStructuredSelection) view.getSelection()).getFirstElement();
			assertTrue(selected instanceof TypeContainerFolder);
			assertEquals("Types_A", ((TypeContainerFolder) selected).getName()); //$NON-NLS-1$
			assertEquals(1, view.getTree().getItemCount());
		} finally {
			// Runs before the shell is disposed, so ProjectViewManager is not left holding a
			// viewer whose widgets are gone.
			setCommonViewer.invoke(null, (Object) null);
			shell.dispose();
		}
	}
}
