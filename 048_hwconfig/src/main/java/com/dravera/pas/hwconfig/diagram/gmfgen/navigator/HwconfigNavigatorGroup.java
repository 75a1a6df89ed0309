/*
 * Collects navigator children under a group name, an icon and a parent. Two groups are the same
 * when they share the name and the very same parent object.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.navigator;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A named group of navigator items (links, incoming, outgoing ...) with its icon.
 */
public class HwconfigNavigatorGroup {

	private final String myGroupName;

	private final String myIcon;

	private final Object myParent;

	private final Collection myChildren = new LinkedList();

	public HwconfigNavigatorGroup(String groupName, String icon, Object parent) {
		myGroupName = groupName;
		myIcon = icon;
		myParent = parent;
	}

	public String getGroupName() {
		return myGroupName;
	}

	public String getIcon() {
		return myIcon;
	}

	public Object getParent() {
		return myParent;
	}

	/**
	 * Returns a new array on each call, so changing it does not touch the group.
	 */
	public Object[] getChildren() {
		return myChildren.toArray();
	}

	/**
	 * Duplicates are kept; nothing checks for them.
	 */
	public void addChildren(Collection children) {
		myChildren.addAll(children);
	}

	public void addChild(Object child) {
		myChildren.add(child);
	}

	public boolean isEmpty() {
		return myChildren.size() == 0;
	}

	public boolean equals(Object obj) {
		if (obj instanceof HwconfigNavigatorGroup) {
			HwconfigNavigatorGroup anotherGroup = (HwconfigNavigatorGroup) obj;
			return getGroupName().equals(anotherGroup.getGroupName()) && getParent() == anotherGroup.getParent();
		}
		return super.equals(obj);
	}

	/**
	 * Uses only the name, which agrees with equals since equal groups share it; a null name makes
	 * this method and equals fail.
	 */
	public int hashCode() {
		return getGroupName().hashCode();
	}
}
