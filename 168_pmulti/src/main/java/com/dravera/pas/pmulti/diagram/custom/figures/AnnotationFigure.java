/*
 * Builds the note that shows a block's comment as wrapped text on a tinted, bordered box placed
 * relative to the block's figure. Its bounds are worked out once, in the constructor, from the
 * stored annotation property for the block's link, offset from the block figure. When no property
 * is found or the lookup fails, display-property defaults are used instead. Selection only changes
 * the border width. The context menu either opens the edit dialog or clears the annotation and
 * asks the block figure to rebuild its note.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.AnnotationDialog;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.graphics.Font;

/**
 * The note showing a block's comment beside the block on the annotation layer, at the place kept
 * for it in the project's annotation properties (or the default place next to the block).
 */
public class AnnotationFigure extends Figure {

	/**
	 * Shared by every annotation and looked up once, when the class loads.
	 */
	public static final Font annotationFont = PmultiResourceRegistry.getFontRegistry().get(
			PmultiResourceRegistry.DEFAULT_FONT_ANNOTATIONS);

	private final AbstractBlock _block;
	private final IFigure _abstractFigure;
	private final AbstractBlockEditPart _editPart;
	private boolean _selected;

	public AnnotationFigure(AbstractBlock block, IFigure abstractFigure, AbstractBlockEditPart editPart) {
		_block = block;
		_abstractFigure = abstractFigure;
		_editPart = editPart;
		// StackLayout stretches the flow page over the whole figure, so the text wraps at the
		// annotation's width.
		setLayoutManager(new StackLayout());
		setOpaque(true);
		setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get(PmultiResourceRegistry.ANNOTATION_BACKGROUND));
		// Gives the initial one-pixel border.
		setSelected(false);
		FlowPage page = new FlowPage();
		// A block without a comment shows empty text instead of failing on null.
		TextFlow text = new TextFlow(block.getComment() == null ? "" : block.getComment()); //$NON-NLS-1$
		text.setFont(annotationFont);
		page.add(text);
		add(page);
		// Uses the block figure's bounds as they are at this moment.
		setBounds(getAnnotationBounds());
	}

	private Rectangle getAnnotationBounds() {
		AnnotationPropInfo info = null;
		try {
			// A failed lookup is only logged; info stays null and the defaults below apply.
			info = AnnotationPropController.getInstance(_block.getProject()).findAnnotationProp(_block.getLink());
		} catch (AnnotationPropException e) {
			ExceptionLogger.logException(e);
		}
		Rectangle blockBounds = _abstractFigure.getBounds();
		if (info != null) {
			// Stored offsets are relative to the block's top-left corner. For example, a block at
			// (100,50) with offsets (20,-30) puts the note at (120,20).
			return new Rectangle(blockBounds.x + info.getXOffset(), blockBounds.y + info.getYOffset(), info.getWidth(),
					info.getHeight());
		}
		IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		if (_block instanceof AbstractLadderBlock) {
			int xOffset = properties.getLadderAnnotationXOffset();
			int width = properties.getAnnotationMinWidth();
			// Output notes go to the left of the block, and all other ladder notes to the right of
			// its right edge. For example, with x=200, width 40, offset 10 and minimum width 80,
			// an output's note starts at 110 and an input's at 250.
			int x = _block instanceof OutputMulti ? blockBounds.x - xOffset - width : blockBounds.x + blockBounds.width + xOffset;
			return new Rectangle(x, blockBounds.y, width, properties.getAnnotationMinHeight());
		}
		int xOffset = properties.getAnnotationXOffset();
		int yOffset = properties.getAnnotationYOffset();
		int width = properties.getAnnotationDefaultWidth() - xOffset;
		int height = properties.getAnnotationDefaultHeight() - yOffset;
		// The note sits right of the block, with its bottom edge yOffset above the block's top.
		// For example, a block at (100,100) sized 50x30, offsets 10 and 5, and default size 120x40
		// give a 110x35 note at (160,60).
		return new Rectangle(blockBounds.x + blockBounds.width + xOffset, blockBounds.y - height - yOffset, width, height);
	}

	/** The figure of the block the annotation belongs to. */
	public IFigure getAbstractFigure() {
		return _abstractFigure;
	}

	public boolean isSelected() {
		return _selected;
	}

	/** Shows the annotation above the others on its layer. */
	public void bringToFront() {
		IFigure parent = getParent();
		if (parent != null) {
			// Re-adding makes this the last child, which is painted last and so appears on top.
			parent.remove(this);
			parent.add(this);
		}
	}

	/** A selected annotation gets a thicker border. */
	public void setSelected(boolean selected) {
		_selected = selected;
		setBorder(new LineBorder(PmultiResourceRegistry.getColorRegistry().get(PmultiResourceRegistry.ANNOTATION_BORDER),
				selected ? 2 : 1));
	}

	/** Fills the context menu of the annotation: edit it, delete it. */
	public void addMenu(MenuManager menuManager) {
		menuManager.add(new Action(PASmultiMessages.AnnotationFigure_Edit) {
			@Override
			public void run() {
				new AnnotationDialog(_editPart.getViewer().getControl(), false).open(_block, AnnotationFigure.this);
			}
		});
		menuManager.add(new Action(PASmultiMessages.AnnotationFigure_Delete) {
			@Override
			public void run() {
				// Passing null clears the block's annotation.
				BlockUpdater.updateBlockAnnotation(_block, null);
				// Only figures that carry annotations can rebuild the note; any other figure is
				// left as it is.
				if (_abstractFigure instanceof AbstractFigureWithAnnotation) {
					((AbstractFigureWithAnnotation) _abstractFigure).refreshAnnotationFigure();
				}
			}
		});
	}
}
