package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.diagram.custom.gui.common.IPmultiImages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Shows a check box in the cells of its tree column: the checked or unchecked image, as isChecked
 * says for the row's element, drawn in the middle of the cell.
 */
public abstract class GroupingCheckBoxLabelProvider extends OwnerDrawLabelProvider {

	private static final String IMG_CHECKED = "icons/wizban/checked.gif"; //$NON-NLS-1$

	public GroupingCheckBoxLabelProvider(ColumnViewer viewer) {
		OwnerDrawLabelProvider.setUpOwnerDraw(viewer);
	}

	protected abstract boolean isChecked(Object element);

	public Image getImage(Object element) {
		return PmultiDiagramEditorPlugin.getInstance().getBundledImage(
				isChecked(element) ? IMG_CHECKED : IPmultiImages.IMG_UNCHECKED_EDITOR);
	}

	/**
	 * @return where the check box image of these bounds lies in the item's cell of the column: its
	 *         top left corner, with no width and height
	 */
	public Rectangle getCheckBoxBounds(TreeItem item, Rectangle imageBounds, int column) {
		Rectangle cell = item.getBounds(column);
		return new Rectangle(cell.x + (cell.width - imageBounds.width) / 2, cell.y + (cell.height - imageBounds.height) / 2, 0, 0);
	}

	@Override
	protected void measure(Event event, Object element) {
		Rectangle bounds = getImage(element).getBounds();
		event.width = bounds.width;
		event.height = bounds.height;
	}

	@Override
	protected void paint(Event event, Object element) {
		Image image = getImage(element);
		Rectangle corner = getCheckBoxBounds((TreeItem) event.item, image.getBounds(), event.index);
		event.gc.drawImage(image, corner.x, corner.y);
	}
}
