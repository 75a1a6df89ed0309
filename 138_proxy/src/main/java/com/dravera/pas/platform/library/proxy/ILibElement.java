package com.dravera.pas.platform.library.proxy;

/**
 * One node of the library tree: a name (the kind of node, e.g. "pou", "dataType", "SOURCE"), an
 * optional id (e.g. the POU or type name), an optional typed value and child elements.
 * <p>
 * Names and ids are compared ignoring case, as IEC 61131-3 names are.
 */
public interface ILibElement
{
	String getName();

	/**
	 * @return the id, or null for an element without one. A {@link LibReference} gives the id of
	 *         the element it refers to.
	 */
	String getId();

	/**
	 * @return the child elements in library order; empty, never null, for a leaf
	 */
	ILibElementList getChildren();

	boolean hasData();

	/**
	 * @return the typed value, or null when the element holds none
	 */
	ILibData getData();

	/**
	 * Follows a path of child names below this element. Segments are separated by '/'; a segment
	 * is a name, or a name, '|' and an id, e.g. "software/blocks/pou|TON".
	 * 
	 * @param path the path below this element
	 * @param recursive false: the first segment names a child of this element; true: it may name
	 *            an element at any depth below this one
	 * @return every element the whole path leads to, in library order; empty when none
	 */
	ILibElementList getElements(String path, boolean recursive);

	/**
	 * @return every element of that name at any depth below this one, in library order (parents
	 *         before their children); empty when none
	 */
	ILibElementList findElementsByName(String name);
}
