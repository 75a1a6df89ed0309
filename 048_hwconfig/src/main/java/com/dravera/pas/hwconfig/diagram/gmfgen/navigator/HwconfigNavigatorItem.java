/*
 * Wraps a notation view with its navigator parent and leaf flag; two items are equal only when
 * they hold the very same view, whatever their parent or flag.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.navigator;

import org.eclipse.gmf.runtime.notation.View;

/**
 * A notation view shown in the navigator, under its parent.
 */
public class HwconfigNavigatorItem {

	private final View myView;

	private final Object myParent;

	private final boolean myLeaf;

	public HwconfigNavigatorItem(View view, Object parent, boolean isLeaf) {
		myView = view;
		myParent = parent;
		myLeaf = isLeaf;
	}

	public View getView() {
		return myView;
	}

	public Object getParent() {
		return myParent;
	}

	public boolean isLeaf() {
		return myLeaf;
	}

	public boolean equals(Object obj) {
		if (obj instanceof HwconfigNavigatorItem) {
			return myView == ((HwconfigNavigatorItem) obj).getView();
		}
		return super.equals(obj);
	}

	/**
	 * The view must not be null, or this fails.
	 */
	public int hashCode() {
		return myView.hashCode();
	}
}
