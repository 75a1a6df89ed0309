package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.junit.Assume;
import org.junit.Test;

/**
 * A page change posts a refresh of the General tab's page properties; when the selection moves on
 * before it runs (a block placed from the palette is selected), the section is hidden and disposed
 * by then, and the refresh is not run.
 */
public class NameValueSectionTest {

	@Test
	public void refreshPostedBeforeTheSectionIsHiddenIsNotRun() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		try {
			IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPartSite.class }, (p, m, a) -> "getShell".equals(m.getName()) ? shell : null);
			IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPart.class }, (p, m, a) -> "getSite".equals(m.getName()) ? site : null);
			Page page = PmultiFactory.eINSTANCE.createPage();
			NameValueSection section = new NameValueSection();
			set(AbstractPropertySection.class, section, "part", part);
			set(NameValueSection.class, section, "pageObj", page);

			section.aboutToBeShown();
			page.setComment("Press line A");
			section.aboutToBeHidden();
			section.dispose();

			while (display.readAndDispatch()) {
				// runs the posted refresh, which threw NullPointerException on the disposed sheet
			}
		} finally {
			shell.dispose();
		}
	}

	/**
	 * The rename a Name cell opens saves the page: the refresh its change posts must wait while that dialog is active,
	 * since it would dispose the open cell editor ("Widget is disposed" once the dialog closed).
	 */
	@Test
	public void refreshPostedWhileADialogIsActiveIsNotRun() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		Shell shell = new Shell(display);
		Shell dialog = new Shell(shell);
		try {
			dialog.open();
			dialog.forceActive();
			for (long end = System.currentTimeMillis() + 3000; display.getActiveShell() != dialog && System.currentTimeMillis() < end;) {
				display.readAndDispatch();
			}
			Assume.assumeTrue("needs a window manager that activates the dialog", display.getActiveShell() == dialog);
			IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPartSite.class }, (p, m, a) -> "getShell".equals(m.getName()) ? shell : null);
			IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IWorkbenchPart.class }, (p, m, a) -> "getSite".equals(m.getName()) ? site : null);
			Page page = PmultiFactory.eINSTANCE.createPage();
			NameValueSection section = new NameValueSection();
			set(AbstractPropertySection.class, section, "part", part);
			set(NameValueSection.class, section, "pageObj", page);

			section.aboutToBeShown();
			page.setLastModificationDate(new java.util.Date());
			while (display.readAndDispatch()) {
				// the posted refresh ran into the sheet (here: none, NullPointerException)
			}
			section.aboutToBeHidden();
		} finally {
			shell.dispose();
		}
	}

	private static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
