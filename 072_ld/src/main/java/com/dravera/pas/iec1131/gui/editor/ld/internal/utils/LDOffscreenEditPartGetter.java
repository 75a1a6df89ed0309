/*
 * Renders ladder diagrams of POUs into lists of PNG page images. The public entry runs on the SWT
 * UI thread through syncExec and handles LD programs only. For each one it either reuses an open
 * editor's viewer or builds a hidden viewer on a temporary shell. Both paths end in paintPages,
 * which paints the printable layers strip by strip. The second constructor gives an instance that
 * carries an editor viewer and its POU; the first looks such an instance up through the active
 * editor's adapter.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.preferences.LadderEditorPreferences;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Draws the ladder diagrams of POUs into PNG page images for the report: each LD POU is shown in a
 * viewer that is never made visible (or, when the active window is printed, in the open ladder
 * editor's own viewer) and its diagram is cut into pages of the preferred page height.
 */
public class LDOffscreenEditPartGetter {

	/** Page heights in pixels (A4 at 96 dpi). */
	private static final int PORTRAIT_PAGE_HEIGHT = 1123;
	private static final int LANDSCAPE_PAGE_HEIGHT = 794;

	private final boolean _printActiveWindow;
	private final Object _activeEditor;
	/**
	 * Set only by the second constructor; when it is non-null, this getter draws from a live
	 * editor.
	 */
	private GraphicalViewer _editorViewer;
	private POU _editorPou;

	public LDOffscreenEditPartGetter(boolean printActiveWindow, Object activeEditor) {
		_printActiveWindow = printActiveWindow;
		_activeEditor = activeEditor;
	}

	/** The getter an open ladder editor hands out (its adapter): it draws from the editor's viewer. */
	public LDOffscreenEditPartGetter(GraphicalViewer editorViewer, POU editorPou) {
		// Because the viewer is set, getEditorGetter returns this object directly and never uses
		// the null editor.
		this(true, null);
		_editorViewer = editorViewer;
		_editorPou = editorPou;
	}

	/** POU name to the PNG images of its pages; POUs in other languages get no entry. */
	public HashMap<String, List<ByteArrayOutputStream>> getImagesFromOffscreenViewer(final List<POU> pous) {
		// Filled inside the runnable; syncExec blocks until the runnable ends, so the returned map
		// is complete.
		final HashMap<String, List<ByteArrayOutputStream>> images = new HashMap<String, List<ByteArrayOutputStream>>();
		// Resolved once on the calling thread, before the UI-thread work starts.
		final LDOffscreenEditPartGetter editorGetter = getEditorGetter();
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				for (POU pou : pous) {
					if (!(pou instanceof Program) || ((Program) pou).getLanguage() != POULanguage.LD) {
						continue;
					}
					try {
						// The POUs are compared by identity, so only that same POU instance is
						// painted from the editor's viewer.
						if (editorGetter != null && editorGetter._editorPou == pou) {
							images.put(pou.getName(), paintPages(editorGetter._editorViewer));
						} else {
							images.put(pou.getName(), paintOffscreen((Program) pou));
						}
					} catch (RuntimeException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		});
		return images;
	}

	private LDOffscreenEditPartGetter getEditorGetter() {
		if (_editorViewer != null) {
			return this;
		}
		// The adapter is only used when it carries an editor viewer; otherwise every POU is
		// painted offscreen.
		if (_printActiveWindow && _activeEditor instanceof IAdaptable) {
			Object adapted = ((IAdaptable) _activeEditor).getAdapter(LDOffscreenEditPartGetter.class);
			if (adapted instanceof LDOffscreenEditPartGetter && ((LDOffscreenEditPartGetter) adapted)._editorViewer != null) {
				return (LDOffscreenEditPartGetter) adapted;
			}
		}
		return null;
	}

	private List<ByteArrayOutputStream> paintOffscreen(Program pou) {
		LadderDiagram diagram = SourceFileUtils.getLadderDiagramModel(pou);
		// The shell is never opened. Disposing it in finally also disposes the viewer control,
		// even when painting throws.
		Shell shell = new Shell();
		try {
			ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
			viewer.createControl(shell);
			viewer.setEditDomain(new DefaultEditDomain(null));
			viewer.setRootEditPart(new ScalableFreeformRootEditPart());
			viewer.setEditPartFactory(new LadderEditPartFactory(null));
			viewer.setContents(diagram);
			return paintPages(viewer);
		} finally {
			shell.dispose();
		}
	}

	private List<ByteArrayOutputStream> paintPages(GraphicalViewer viewer) {
		IFigure figure = ((LayerManager) viewer.getRootEditPart()).getLayer(LayerConstants.PRINTABLE_LAYERS);
		// Validating first brings the layout up to date before the preferred size is read.
		figure.validate();
		Dimension size = figure.getPreferredSize();
		// Width and height are at least 1 because an SWT Image needs positive sizes. An empty
		// diagram still yields one page of height 1.
		Rectangle bounds = new Rectangle(figure.getBounds().x, figure.getBounds().y, Math.max(1, size.width),
				Math.max(1, size.height));
		int pageHeight = LadderEditorPreferences.LANDSCAPE.equals(PlatformUI.getPreferenceStore().getString(
				LadderEditorPreferences.ORIENTATION_PREFERENCES)) ? LANDSCAPE_PAGE_HEIGHT : PORTRAIT_PAGE_HEIGHT;
		List<ByteArrayOutputStream> pages = new ArrayList<ByteArrayOutputStream>();
		// Example: a height of 2500 in portrait gives strips at tops 0, 1123 and 2246, with
		// heights 1123, 1123 and 254.
		for (int top = 0; top < bounds.height; top += pageHeight) {
			int height = Math.min(pageHeight, bounds.height - top);
			Image image = new Image(Display.getDefault(), bounds.width, height);
			GC gc = new GC(image);
			SWTGraphics graphics = new SWTGraphics(gc);
			try {
				// The translation moves the strip's top-left corner to the image origin, so only
				// that strip lands on the page.
				graphics.translate(-bounds.x, -bounds.y - top);
				figure.paint(graphics);
			} finally {
				// The Graphics wrapper is disposed before the GC it draws through.
				graphics.dispose();
				gc.dispose();
			}
			ImageLoader loader = new ImageLoader();
			loader.data = new ImageData[] { image.getImageData() };
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			loader.save(out, SWT.IMAGE_PNG);
			// The image is disposed only after its data has been encoded to PNG.
			image.dispose();
			pages.add(out);
		}
		return pages;
	}
}
