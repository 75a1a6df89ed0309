package com.dravera.pas.pmulti.diagram.compare.providers;

import com.google.common.base.Strings;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.provider.spec.MatchItemProviderSpec;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;

/**
 * Labels a match with the texts of its left and right sides.
 */
public class MatchItemProvider extends MatchItemProviderSpec {
	
	private final AdapterFactoryItemDelegator _itemDelegator ;
	
	public MatchItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
		_itemDelegator = new AdapterFactoryItemDelegator(
                getRootAdapterFactory());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.emf.compare.provider.spec.MatchItemProviderSpec#getText(java
	 * .lang.Object)
	 */
	@Override
	public String getText(Object object) {
		Match match=(Match) object;
		
		String ret = null;
		String left = null;
		String right = null;

		// A side is null when the element exists only on the other side, so only present sides are
		// labelled.
		if (match.getLeft() != null) {
			left = _itemDelegator.getText(match.getLeft());
		}

		if (match.getRight() != null) {
			right = _itemDelegator.getText(match.getRight());
		}


		// Different labels show as "left <-> right", for example "A <-> B". Equal labels show
		// once, and a single present side shows alone.
		if (left != null && right != null & !left.equals(right)) {
			ret = left + " <-> " + right;
		} else {
			/*
			 * Left and right are either the same label or one of them is null
			 */
			ret = (left != null) ? left : right;
		}

		// A null or empty result falls back to the inherited text.
		if (!Strings.isNullOrEmpty(ret)) {
			return ret;
		}  else return super.getText(object);
	}
}
