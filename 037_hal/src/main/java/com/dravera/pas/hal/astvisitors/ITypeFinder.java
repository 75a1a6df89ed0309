package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Shared contract for searches that collect matching text nodes; reset() lets one instance run
 * several searches.
 */
public interface ITypeFinder {

	/**
	 * Prepares the object for multiple traversings. All made settings, visitors
	 * and found references are removed.
	 */
	public void reset();
	
	/**
	 * contains the nodes matching the requirements of the implementing class
	 */
	public ArrayList<TextNode> getFoundList();
	
	/**
	 * whether the search is done at the first found occurrence
	 */
	public boolean getStopAtFirstOccurence();

}
