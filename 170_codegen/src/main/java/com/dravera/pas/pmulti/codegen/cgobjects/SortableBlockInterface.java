/*
 * Wraps a CGInterface so that sorting orders by the owning CGBlock's compareTo, not by row.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

public class SortableBlockInterface implements Comparable<SortableBlockInterface> 
{
	private CGInterface _cgInterface;

	public SortableBlockInterface(CGInterface pInterface) {
		_cgInterface = pInterface;
	}

	public CGInterface getInterface() {
		return _cgInterface;
	}

	@Override
	public int compareTo(SortableBlockInterface o) {
		return _cgInterface.getCGBlock().compareTo(o.getInterface().getCGBlock());
	}
}
