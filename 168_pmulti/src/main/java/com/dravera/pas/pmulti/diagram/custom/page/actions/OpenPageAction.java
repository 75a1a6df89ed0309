package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.printing.util.PmultiPrintHelper;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the diagram editor of a page: of a program, or of a component block type, shown as the
 * type or as one instance of it (a component block placed on another page).
 */
public class OpenPageAction {

	/**
	 * The index table the multi-program report prints: per block of the printed pages, its points'
	 * indexes (index to point). Kept until the report has drawn the block's page.
	 */
	private static final Map<AbstractBlock, Map<String, String>> diagramIndexes = new HashMap<AbstractBlock, Map<String, String>>();

	public static Map<AbstractBlock, Map<String, String>> getDiagramIndexes() {
		return diagramIndexes;
	}

	/** Drops the indexes of the blocks on the page of that name (the report has drawn it). */
	public static void removeFromCache(String pageName) {
		diagramIndexes.keySet().removeIf(block -> block.getParent() instanceof Page
				&& pageName != null && pageName.equals(((Page) block.getParent()).getName()));
	}

	/** Opens the page, as a type page when it belongs to a component block type. */
	public IEditorPart run(PageDefinition pageDef) {
		return run(pageDef, null, null);
	}

	/** Opens the page of the component block's type, showing the instance the block is. */
	public IEditorPart run(PageDefinition pageDef, CompoundBlockEditPart part) {
		return run(pageDef, part == null ? null : PmultiGUIUtil.getBlockForEditPart(part), part);
	}

	/**
	 * Opens the page showing the block instance (null: the type itself).
	 *
	 * @param part the edit part of the component block the page is opened from, or null
	 */
	public IEditorPart run(PageDefinition pageDef, TBlockInstance instance, CompoundBlockEditPart part) {
		if (pageDef == null) {
			return null;
		}
		IEditorPart editor = new OpenPageDiagram().openDiagram(pageDef);
		if (instance != null && editor instanceof PmultiDiagramEditor) {
			PageEditPart pep = ((PmultiDiagramEditor) editor).getPep();
			if (pep != null) {
				pep.setTypeOrInstanceReferred(instance.getLink());
			}
		}
		return editor;
	}

	/**
	 * @return an edit part of the page drawn off screen (to export it as an image), on a diagram made
	 *         for the page, without opening an editor
	 */
	public static DiagramEditPart openOffscreenEditPart(PageDefinition pageDef) {
		Diagram diagram = ViewService.createDiagram(pageDef.getPage(), PageEditPart.MODEL_ID,
				PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
		return PmultiPrintHelper.createDiagramEditPart(diagram, PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
	}
}
