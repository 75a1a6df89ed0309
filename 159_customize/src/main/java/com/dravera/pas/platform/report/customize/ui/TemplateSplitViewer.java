/*
 * Lays out a block editor folder and an HTML previewer side by side in a sash form, created in
 * that order, so the editor is the first pane. The previewer starts with the header block selected
 * and a FreeMarker tag formatter. A static field keeps the previewer of the most recently built
 * viewer so other code can reach it without a reference to this instance.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.extn.FreeMarkerReplacementExtn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

public class TemplateSplitViewer extends SashForm {

	/**
	 * Overwritten by each new TemplateSplitViewer, so it refers to the previewer of the last one
	 * constructed, even after that viewer is disposed.
	 */
	private static HTMLPreviewer currentPreview;

	private HTMLPreviewer preview;
	private BlockEditorFolder editorFolder;

	public TemplateSplitViewer(Composite parent, int style) {
		super(parent, style);

		createControls();

	}

	private void createControls() {

		// Create the Divider bar
		createDividerBar();

		// Create the Text editor
		createSplitEditor();

		// Create the HTML Preview Editor
		createPreviewEditor();

	}

	private void createDividerBar() {
		// SashForm's public sash width is set to one pixel, and the black background shows through
		// that gap as a thin divider line.
		SASH_WIDTH = 1;
		setBackground(getParent().getDisplay().getSystemColor(SWT.COLOR_BLACK));
	}

	private void createSplitEditor() {
		editorFolder = new BlockEditorFolder(this);
	}

	private void createPreviewEditor() {
		preview = new HTMLPreviewer(this, SWT.NONE, true);
		preview.setDefaultSelection(BlockType.HEADER);
		preview.setTemplateReplacementExtn(new FreeMarkerReplacementExtn(false));
		currentPreview = preview;
	}

	public HTMLPreviewer getPreview() {
		return preview;
	}

	public static HTMLPreviewer getCurrentPreview() {
		return currentPreview;
	}

	public BlockEditorFolder getEditorFolder() {
		return editorFolder;
	}

}
