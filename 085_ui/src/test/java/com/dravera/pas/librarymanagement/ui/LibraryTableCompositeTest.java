package com.dravera.pas.librarymanagement.ui;

import static org.junit.Assert.assertArrayEquals;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Assume;
import org.junit.Test;

/** The library elements table of the library editor. */
public class LibraryTableCompositeTest {

	/** The table shows the elements passed in, not those of the library it was showing (a refresh brought these back). */
	@Test
	public void updateLibraryElementsTableShowsThePassedElements() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Shell shell = new Shell(display);
		Library library = LibraryManagementFactory.eINSTANCE.createLibrary();
		library.getElements().add(element("TON")); //$NON-NLS-1$
		LibraryElement ctu = element("CTU"); //$NON-NLS-1$
		TableViewer viewer = new TableViewer(shell);
		viewer.setContentProvider(new LibraryElementsContentProvider());
		viewer.setInput(library);
		// the composite's own constructor needs the installed platform library; only its table viewer is used here
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafeField.setAccessible(true);
		LibraryTableComposite composite = (LibraryTableComposite) ((sun.misc.Unsafe) unsafeField.get(null))
				.allocateInstance(LibraryTableComposite.class);
		Field elementsTvw = LibraryTableComposite.class.getDeclaredField("_elementsTvw"); //$NON-NLS-1$
		elementsTvw.setAccessible(true);
		elementsTvw.set(composite, viewer);

		composite.updateLibraryElementsTable(new ArrayList<LibraryElement>(Arrays.asList(ctu)));

		TableItem[] items = viewer.getTable().getItems();
		assertArrayEquals(new Object[] { ctu }, Arrays.stream(items).map(TableItem::getData).toArray());
		shell.dispose();
	}

	private static LibraryElement element(String type) {
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setType(type);
		element.setElementName(type);
		return element;
	}
}
