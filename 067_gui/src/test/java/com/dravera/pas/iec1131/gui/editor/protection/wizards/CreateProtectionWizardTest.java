/*
 * Two tests of the protection wizard. The first builds a Workbench without its constructor, wires
 * its active page through proxies to one split editor on the POU, records each editor passed to
 * closeEditor, and gives the wizard a controller whose finish copies the editors closed so far;
 * finding the editor in that copy proves it was closed before protection. The second checks that
 * canFinish stays false until every text on the certification page is filled. The After method
 * clears the static Workbench instance so the object built here does not reach later tests.
 */
package com.dravera.pas.iec1131.gui.editor.protection.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInputHelper;
import com.dravera.pas.iec1131.logic.protection.ACommonProtectionController;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.internal.Workbench;
import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * Finish of the protection wizard closes the editor open on the POU before the POU is protected: left
 * open, its save wrote the code section in clear beside the ciphered declarations.
 */
public class CreateProtectionWizardTest {

	/**
	 * Creates a proxy implementing only type that sends every call to handler; the result is cast
	 * unchecked.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(CreateProtectionWizardTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Sets a field declared on Workbench itself, on target or, with a null target, a static field;
	 * since the lookup is on Workbench, only its own declared fields can be reached.
	 */
	private static void set(Object target, String name, Object value) throws Exception {
		Field field = Workbench.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	public void finishClosesTheEditorOfThePouBeforeProtectingIt() throws Exception {
		// The display only has to exist; assumeNoException throws when it cannot, so the test is
		// skipped before any workbench field is touched.
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// getProject is overridden so the POU reports this project without being contained in it.
		Program pou = new ProgramImpl() {
			@Override
			public Project getProject() {
				return project;
			}
		};
		List<Object> closed = new ArrayList<Object>();
		// Every call on the editor proxy returns null; it matters only by identity, for the
		// assertSame at the end.
		IEditorPart editor = proxy(IEditorPart.class, (p, m, a) -> null);
		// The POU is wrapped in a POUEditorInput and that in a split-editor input, which the
		// editor reference below reports as its input.
		SplitEditorInput input = new SplitEditorInput(new SplitEditorInputHelper(null, new POUEditorInput(null, pou)));
		// The reference reports the split editor's id and that input, and returns the editor proxy
		// for every other call, so any method that fetches the part gets this same editor.
		IEditorReference reference = proxy(IEditorReference.class, (p, m, a) -> "getId".equals(m.getName()) //$NON-NLS-1$
				? EditorClassNames.SPLIT_EDITOR : "getEditorInput".equals(m.getName()) ? input : editor); //$NON-NLS-1$
		// The page lists the one editor reference and no views; closeEditor adds its first
		// argument to closed and returns List.add's true, and every other call returns null.
		IWorkbenchPage page = proxy(IWorkbenchPage.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getEditorReferences": //$NON-NLS-1$
				return new IEditorReference[] { reference };
			case "getViewReferences": //$NON-NLS-1$
				return new IViewReference[0];
			case "closeEditor": //$NON-NLS-1$
				return closed.add(a[0]);
			default:
				return null;
			}
		});
		// The window gives the page for getActivePage; its context proxy answers every call with
		// that window, and the MWindow's getContext gives that context while any other call
		// returns a new Object.
		IWorkbenchWindow window = proxy(IWorkbenchWindow.class, (p, m, a) -> "getActivePage".equals(m.getName()) ? page : null); //$NON-NLS-1$
		IEclipseContext windowContext = proxy(IEclipseContext.class, (p, m, a) -> window);
		MWindow mWindow = proxy(MWindow.class, (p, m, a) -> "getContext".equals(m.getName()) ? windowContext : new Object()); //$NON-NLS-1$
		// the running workbench as closeEditorAndViews finds it: its active window shows the POU's editor
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafeField.setAccessible(true);
		// allocateInstance makes a Workbench without running its constructor, so only the fields
		// set next hold values: runEventLoop and initializationDone are true, the e4 context
		// answers every call with a new Object, the application proxy returns mWindow for every
		// call, and the static instance field is pointed at this object.
		Workbench workbench = (Workbench) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(Workbench.class);
		set(workbench, "runEventLoop", true); //$NON-NLS-1$
		set(workbench, "initializationDone", true); //$NON-NLS-1$
		set(workbench, "e4Context", proxy(IEclipseContext.class, (p, m, a) -> new Object())); //$NON-NLS-1$
		set(workbench, "application", proxy(MApplication.class, (p, m, a) -> mWindow)); //$NON-NLS-1$
		set(null, "instance", workbench); //$NON-NLS-1$

		// Filled when the controller's finish runs, with a copy of closed at that moment; an
		// editor closed only after finish would be missing from it.
		List<Object> closedWhenProtected = new ArrayList<Object>();
		// finish is overridden to record the editors closed so far, so the test sees the page's
		// state at the moment finish is reached.
		ACommonProtectionController controller = new ACommonProtectionController(pou, project, ProtectionStatus.READ_CERTIFY) {
			@Override
			public void finish() {
				closedWhenProtected.addAll(closed);
			}
		};
		// The wizard is given the controller, the POU, a one-element set holding it, and READ as
		// its status, while the controller was built with READ_CERTIFY.
		new CreateProtectionWizard(controller, pou, new LinkedHashSet<Program>(Collections.singleton(pou)),
				ProtectionStatus.READ).performFinish();

		// Exactly one editor, the proxy handed out by the reference, was closed before finish ran.
		assertEquals(1, closedWhenProtected.size());
		assertSame(editor, closedWhenProtected.get(0));
	}

	@Test
	public void certifyFinishesOnlyWithAllCertificationDetails() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		Program pou = new ProgramImpl() {
			@Override
			public Project getProject() {
				return project;
			}
		};
		// finish does nothing here; this test looks only at canFinish as the page's fields change,
		// with READ_CERTIFY as the wizard's status.
		CreateProtectionWizard wizard = new CreateProtectionWizard(
				new ACommonProtectionController(pou, project, ProtectionStatus.READ_CERTIFY) {
					@Override
					public void finish() {
					}
				}, pou, new LinkedHashSet<Program>(Collections.singleton(pou)), ProtectionStatus.READ_CERTIFY);
		// Finish is offered before the page is shown: the certification would be recorded empty
		assertFalse(wizard.canFinish());

		Shell shell = new Shell(display);
		try {
			// The page's control is created on a bare shell; only its direct Text children are
			// gathered, in child order, and there must be five.
			wizard.getPage("ProtectionInfoPage").createControl(shell); //$NON-NLS-1$
			List<Text> texts = new ArrayList<Text>();
			for (Control child : ((Composite) wizard.getPage("ProtectionInfoPage").getControl()).getChildren()) { //$NON-NLS-1$
				if (child instanceof Text) {
					texts.add((Text) child);
				}
			}
			assertEquals(5, texts.size());
			// The first field gets "me" and fields 1 to 3 get "x", leaving the last, index 4,
			// empty; canFinish must stay false until that one is filled too.
			texts.get(0).setText("me"); //$NON-NLS-1$
			for (int i = 1; i < texts.size() - 1; i++) {
				texts.get(i).setText("x"); //$NON-NLS-1$
			}
			assertFalse(wizard.canFinish());
			texts.get(texts.size() - 1).setText("because"); //$NON-NLS-1$
			assertTrue(wizard.canFinish());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Resets the static Workbench instance after each test, including a skipped one, where it is
	 * simply set to null again.
	 */
	@After
	public void tearDown() throws Exception {
		set(null, "instance", null); //$NON-NLS-1$
	}
}
