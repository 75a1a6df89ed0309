// Stand-in for org.eclipse.emf.compare.provider.spec.ReferenceChangeItemProviderSpec (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.spec;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.provider.utils.ComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString;

/** Shows a reference change as the referenced object, the reference and the kind. */
public class ReferenceChangeItemProviderSpec extends DiffItemProviderSpec {

	public ReferenceChangeItemProviderSpec(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public Object getImage(Object object) {
		return getItemDelegator().getImage(((ReferenceChange) object).getValue());
	}

	protected String getReferenceText(ReferenceChange refChange) {
		return refChange.getReference().getName();
	}

	protected String getValueText(ReferenceChange refChange) {
		return getItemDelegator().getText(refChange.getValue());
	}

	public IStyledString.IComposedStyledString getStyledText(Object object) {
		ReferenceChange change = (ReferenceChange) object;
		return new ComposedStyledString(getValueText(change) + " [" + getReferenceText(change) + " " + change.getKind().name().toLowerCase() + "]");
	}
}
