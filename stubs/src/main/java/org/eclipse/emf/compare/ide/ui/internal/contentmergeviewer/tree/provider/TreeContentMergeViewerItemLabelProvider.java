// Stand-in for org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider.TreeContentMergeViewerItemLabelProvider (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.provider;

import java.util.ResourceBundle;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/** Labels a row with the text and image of its value on this viewer's side. */
public class TreeContentMergeViewerItemLabelProvider extends AdapterFactoryLabelProvider {
	private final MergeViewerSide side;

	public TreeContentMergeViewerItemLabelProvider(ResourceBundle resourceBundle, AdapterFactory adapterFactory, MergeViewerSide side) {
		super(adapterFactory);
		this.side = side;
	}

	public String getText(Object object) {
		if (object instanceof IMergeViewerItem) {
			Object value = ((IMergeViewerItem) object).getSideValue(side);
			return value == null ? "" : super.getText(value);
		}
		return super.getText(object);
	}

	public Image getImage(Object object) {
		if (object instanceof IMergeViewerItem) {
			Object value = ((IMergeViewerItem) object).getSideValue(side);
			return value == null ? null : super.getImage(value);
		}
		return super.getImage(object);
	}
}
