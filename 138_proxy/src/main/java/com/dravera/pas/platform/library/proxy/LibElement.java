/*
 * Holds one library node: a name, an optional id, optional data and children kept in the order
 * addChild received them. getElements resolves a path one segment at a time and replaces the
 * current set of matches at each step. findElementsByName walks the subtree depth-first, parents
 * before their children.
 */
package com.dravera.pas.platform.library.proxy;

import java.util.ArrayList;

/**
 * A node of the library tree, built by {@link Library} when it loads the library.
 */
public class LibElement implements ILibElement
{
	private static final String PATH_SEPARATOR = "/";
	private static final char ID_SEPARATOR = '|';

	private final String _name;
	private final String _id;
	private final ILibData _data;
	/**
	 * getChildren returns this list itself, not a copy.
	 */
	private final ILibElementList _children = new ElementList();

	LibElement(String name, String id, ILibData data)
	{
		_name = name;
		_id = id;
		_data = data;
	}

	void addChild(ILibElement child)
	{
		_children.add(child);
	}

	public String getName()
	{
		return _name;
	}

	public String getId()
	{
		return _id;
	}

	public ILibElementList getChildren()
	{
		return _children;
	}

	public boolean hasData()
	{
		return _data != null;
	}

	public ILibData getData()
	{
		return _data;
	}

	/**
	 * Example: "software/blocks/pou|ADD3" starts with {this}, keeps children named software, then
	 * their children named blocks, then children named pou whose id is ADD3, ignoring case. Once a
	 * step finds nothing, the result stays empty.
	 */
	public ILibElementList getElements(String path, boolean recursive)
	{
		ILibElementList found = new ElementList();
		found.add(this);
		String[] segments = path.split(PATH_SEPARATOR);
		for(int i = 0; i < segments.length; i++)
		{
			int bar = segments[i].indexOf(ID_SEPARATOR);
			String name = bar < 0 ? segments[i] : segments[i].substring(0, bar);
			// A segment without an id matches elements of that name whatever their id.
			String id = bar < 0 ? null : segments[i].substring(bar + 1);
			ILibElementList next = new ElementList();
			for(ILibElement element : found)
			{
				// Recursion only widens the first segment, and it searches below this element,
				// never the element itself.
				ILibElementList candidates = (recursive && i == 0) ? element.findElementsByName(name) : element.getChildren();
				for(ILibElement candidate : candidates)
				{
					// A candidate with a null id never matches a segment that has an id, because
					// equalsIgnoreCase(null) is false.
					if(candidate.getName().equalsIgnoreCase(name) && (id == null || id.equalsIgnoreCase(candidate.getId())))
					{
						next.add(candidate);
					}
				}
			}
			found = next;
		}
		return found;
	}

	public ILibElementList findElementsByName(String name)
	{
		ILibElementList found = new ElementList();
		collect(this, name, found);
		return found;
	}

	/**
	 * The starting element itself is never tested; each child is added before its own descendants.
	 */
	private static void collect(ILibElement parent, String name, ILibElementList found)
	{
		for(ILibElement child : parent.getChildren())
		{
			if(child.getName().equalsIgnoreCase(name))
			{
				found.add(child);
			}
			collect(child, name, found);
		}
	}

	private static final class ElementList extends ArrayList<ILibElement> implements ILibElementList
	{
		private static final long serialVersionUID = 1L;
	}
}
