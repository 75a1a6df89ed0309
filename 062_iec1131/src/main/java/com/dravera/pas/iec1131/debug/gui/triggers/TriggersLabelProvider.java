/*
 * Supplies the icon and the texts of each Trigger row in a two-column table. Column 0 gets the
 * trigger icon from the plugin's image registry and the trigger name. Every other column gets the
 * call path segments joined by dots. Elements that are not a Trigger get no text and no image.
 */
package com.dravera.pas.iec1131.debug.gui.triggers;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.model.Trigger;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Trigger name (column 0) and its call path, the instance path joined by dots (column 1).
 */
public class TriggersLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(final Object element, final int columnIndex) {
		if (columnIndex == 0 && element instanceof Trigger) {
			return DebugUIPlugin.getDefault().getImageRegistry().get("icon.trigger"); //$NON-NLS-1$
		}
		return null;
	}

	@Override
	public String getColumnText(final Object element, final int columnIndex) {
		if (!(element instanceof Trigger)) {
			return null;
		}
		final Trigger trigger = (Trigger) element;
		if (columnIndex == 0) {
			return trigger.getTriggerName();
		}
		// The dot is added only once the builder holds something, so segments ["Main", "Motor1",
		// "Start"] give "Main.Motor1.Start", one segment gives no dot, and an empty call path
		// gives "".
		final StringBuilder path = new StringBuilder();
		for (final String segment : trigger.getCallPath()) {
			if (path.length() > 0) {
				path.append('.');
			}
			path.append(segment);
		}
		return path.toString();
	}
}
