package com.dravera.pas.platform.gui.palette.filter;

import java.util.List;

import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * Filters the tool entries of a palette viewer by label: an entry whose label or description
 * contains the text (ignoring case) is shown, the others are hidden; an entry that is not showable
 * stays hidden.
 */
public class DefaultPaletteFilterHandler implements IPaletteFilterHandler {

	private final PaletteViewer paletteViewer;

	public DefaultPaletteFilterHandler(PaletteViewer paletteViewer) {
		this.paletteViewer = paletteViewer;
	}

	public PaletteViewer getPaletteViewer() {
		return paletteViewer;
	}

	@Override
	public void handleFilter(String filterText) {
		if (paletteViewer.getPaletteRoot() != null) {
			String text = filterText == null ? "" : filterText.trim().toLowerCase(); //$NON-NLS-1$
			filter(paletteViewer.getPaletteRoot(), text);
		}
	}

	private void filter(PaletteContainer container, String text) {
		for (Object child : (List<?>) container.getChildren()) {
			if (child instanceof PaletteContainer) {
				filter((PaletteContainer) child, text);
			} else if (child instanceof PaletteEntry) {
				PaletteEntry entry = (PaletteEntry) child;
				boolean showable = !(entry instanceof IShowablePaletteEntry) || ((IShowablePaletteEntry) entry).isShowable();
				entry.setVisible(showable && (text.isEmpty() || matches(entry.getLabel(), text) || matches(entry.getDescription(), text)));
			}
		}
	}

	private static boolean matches(String value, String text) {
		return value != null && value.toLowerCase().contains(text);
	}
}
