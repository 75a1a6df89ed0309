// Stand-in for org.eclipse.emf.compare.provider.spec.MatchItemProviderSpec (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.spec;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.provider.utils.ComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString;

/** Shows a match as the text of its left object, else its right, else its origin. */
public class MatchItemProviderSpec extends DiffItemProviderSpec {

	public MatchItemProviderSpec(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public IStyledString.IComposedStyledString getStyledText(Object object) {
		Match match = (Match) object;
		Object side = match.getLeft() != null ? match.getLeft() : match.getRight() != null ? match.getRight() : match.getOrigin();
		return new ComposedStyledString(side == null ? "" : getItemDelegator().getText(side));
	}
}
