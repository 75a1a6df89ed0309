/*
 * Runs A1131TextEditorCodeFolding.updateFoldingStructure on a separate thread, as a reconciler
 * would, and checks that every change to the viewer's projection annotation model happens on the
 * display thread. A real ProjectionViewer in a shell holds a three-line declaration document, and
 * a listener records the thread of each model change. After the worker thread ends, the display's
 * queued runnables are run, and then the threads and the single resulting fold are checked.
 * Without a display the test is skipped rather than failed.
 */
package com.dravera.pas.iec1131.gui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.Test;

/**
 * The folds of a POU editor, which its reconciler computes on its own thread, are put in place on
 * the display thread, where the save's reconcile and the viewer read the document's positions.
 */
public class A1131TextEditorCodeFoldingTest {

	/** A source editor showing one document; made without its constructor, which needs the workbench. */
	public static class DocumentEditor extends ASourceEditor {
		/**
		 * Static because the editor is created without running any constructor; getDocument reads
		 * it, and it is set before the editor is allocated.
		 */
		static IDocument document;

		@Override
		public IDocument getDocument() {
			return document;
		}

		@Override
		public String getEditorId() {
			return null;
		}

		@Override
		public String getPouHalId() {
			return null;
		}

		@Override
		public void createCodeFoldingProvider(ASourceEditor editor, ProjectionViewer viewer) {
		}

		@Override
		public AbstractCodeFoldingProvider getCodeFoldingProvider() {
			return null;
		}

		@Override
		public SSPTextEditorFormattingStrategy getFormatStrategy() {
			return null;
		}
	}

	@Test
	public void theReconcilersFoldsArePutInPlaceOnTheDisplayThread() throws Exception {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// A failed assumption marks the test as skipped.
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		Shell shell = new Shell(display);
		try {
			ProjectionViewer viewer = new ProjectionViewer(shell, null, null, false, SWT.MULTI);
			DocumentEditor.document = new Document("VAR_INPUT\n  inc : BOOL;\nEND_VAR\n"); //$NON-NLS-1$
			viewer.setDocument(DocumentEditor.document, new AnnotationModel());
			viewer.enableProjection();
			ProjectionAnnotationModel folds = viewer.getProjectionAnnotationModel();
			List<Thread> changedOn = Collections.synchronizedList(new ArrayList<Thread>());
			folds.addAnnotationModelListener(model -> changedOn.add(Thread.currentThread()));

			// Obtains the JDK's Unsafe singleton by reflection; allocateInstance then creates a
			// DocumentEditor without running a constructor, leaving every instance field at its
			// default value.
			Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
			unsafeField.setAccessible(true);
			ASourceEditor editor = (ASourceEditor) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(DocumentEditor.class);
			A1131TextEditorCodeFolding folding = new A1131TextEditorCodeFolding(editor, viewer);
			AVarSection section = new AVarSection();
			section.setLine(1);
			section.setLineEnd(3);
			Thread reconciler = new Thread(() -> folding.updateFoldingStructure(Collections.singletonList(section)));
			reconciler.start();
			// Joining guarantees the worker has finished posting its work before the display queue
			// is run.
			reconciler.join();
			// readAndDispatch returns false once the queue is empty, so the loop ends after every
			// posted runnable has run.
			while (display.readAndDispatch()) {
				// runs what the reconciler's thread posted
			}

			// Requiring at least one change keeps the thread check below from passing when nothing
			// changed.
			assertFalse(changedOn.isEmpty());
			for (Thread thread : changedOn) {
				assertEquals(display.getThread(), thread);
			}
			Iterator<?> annotations = folds.getAnnotationIterator();
			// Exactly one fold must exist, and its text must equal the whole document text.
			assertEquals(DocumentEditor.document.get(), ((Annotation) annotations.next()).getText());
			assertFalse(annotations.hasNext());
		} finally {
			// The shell is disposed even when an assertion fails.
			shell.dispose();
		}
	}
}
