package com.dravera.pas.platform.cost.gui.views.inputs;

import com.dravera.pas.platform.cost.gui.internal.resources.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The one input of the price list editor. The editor builds its content itself, so the input
 * carries no data; sharing one instance lets the workbench bring an open price list editor to the
 * front instead of opening a second one.
 */
public class PriceListViewInput implements IEditorInput {

	private static final PriceListViewInput INSTANCE = new PriceListViewInput();

	private PriceListViewInput() {
	}

	public static PriceListViewInput getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean exists() {
		// not kept in the list of recently opened editors
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return Messages.PriceListView_Section_LABEL;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return Messages.PriceListView_SectionDescription_LABEL;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
