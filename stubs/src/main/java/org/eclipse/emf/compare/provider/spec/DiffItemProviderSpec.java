// Stand-in for org.eclipse.emf.compare.provider.spec.DiffItemProviderSpec (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.spec;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.provider.utils.ComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/** Common base of the item providers of the comparison model: text is the styled text's string. */
public abstract class DiffItemProviderSpec extends ItemProviderAdapter implements IItemLabelProvider {

	protected DiffItemProviderSpec(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	protected AdapterFactoryItemDelegator getItemDelegator() {
		return new AdapterFactoryItemDelegator(getRootAdapterFactory());
	}

	public IStyledString.IComposedStyledString getStyledText(Object object) {
		return new ComposedStyledString(super.getText(object));
	}

	public String getText(Object object) {
		return getStyledText(object).getString();
	}
}
