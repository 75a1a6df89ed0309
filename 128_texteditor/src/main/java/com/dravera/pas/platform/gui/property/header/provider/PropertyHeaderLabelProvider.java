package com.dravera.pas.platform.gui.property.header.provider;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The title of the properties view: the image and text of the first header provider that knows
 * the selected element.
 */
public class PropertyHeaderLabelProvider extends LabelProvider {

	private final List<ILabelHeaderProvider> providers;

	public PropertyHeaderLabelProvider() {
		this(PropertyHeaderProviders.getLabelHeaderProviders());
	}

	public PropertyHeaderLabelProvider(List<ILabelHeaderProvider> providers) {
		this.providers = providers;
	}

	@Override
	public Image getImage(Object element) {
		Object selected = firstElement(element);
		for (ILabelHeaderProvider provider : providers) {
			Image image = provider.getImage(selected);
			if (image != null) {
				return image;
			}
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		Object selected = firstElement(element);
		for (ILabelHeaderProvider provider : providers) {
			String text = provider.getText(selected);
			if (text != null) {
				return text;
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * The properties view passes its selection; the header shows its first element.
	 */
	private static Object firstElement(Object element) {
		return element instanceof IStructuredSelection ? ((IStructuredSelection) element).getFirstElement() : element;
	}
}
