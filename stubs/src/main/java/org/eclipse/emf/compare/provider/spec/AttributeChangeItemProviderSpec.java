// Stand-in for org.eclipse.emf.compare.provider.spec.AttributeChangeItemProviderSpec (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.spec;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.provider.utils.ComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString;

/** Shows an attribute change as its value, the attribute and the kind. */
public class AttributeChangeItemProviderSpec extends DiffItemProviderSpec {

	public AttributeChangeItemProviderSpec(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return getItemDelegator().getImage(((AttributeChange) object).getValue());
	}

	protected String getAttributeText(AttributeChange attChange) {
		return attChange.getAttribute().getName();
	}

	protected String getValueText(AttributeChange attChange) {
		return String.valueOf(attChange.getValue());
	}

	public IStyledString.IComposedStyledString getStyledText(Object object) {
		AttributeChange change = (AttributeChange) object;
		return new ComposedStyledString(getValueText(change) + " [" + getAttributeText(change) + " " + change.getKind().name().toLowerCase() + "]");
	}
}
