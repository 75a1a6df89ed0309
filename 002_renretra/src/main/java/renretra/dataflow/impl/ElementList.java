/*
 * Element list that accepts only elements whose kind matches its flow type: ConsumptionElement for
 * CONSUMPTION and ProductionElement for PRODUCTION. The single-item add, insert and set overrides
 * route through addElement, insertElement and setElement. Those check the kind and throw
 * XML2BIN_execption on a mismatch. Adding an element raises the inherited flag directly. Removal,
 * clearing, replacement and bulk adds rescan all elements through refreshFsst.
 */
package renretra.dataflow.impl;

import java.util.Collection;

import renretra.dataflow.api.ConsumptionElement;
import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.ProductionElement;
import renretra.dataflow.builder.Visitor;
import renretra.dataflow3.Direction;
import renretra.xml2bin_exception.XML2BIN_execption;

public class ElementList extends IdentifiedList {
	private static final long serialVersionUID = -727578626052052617L;
	
	public ElementList(String id, Direction direction) {
		super(id,direction);
	}
	
	public boolean addElement(DataElement o) {
		if((o instanceof ConsumptionElement && super.getFlowType().equals(Direction.CONSUMPTION)) || (o instanceof ProductionElement && super.getFlowType().equals(Direction.PRODUCTION)) ) {
			if(o.getFsst().equals("fs"))
						this.fsst = "fs";
			// Calls ArrayList's add directly; calling this.add would route back into addElement
			// and recurse.
			return super.add(o);
		}
		else throw new XML2BIN_execption("Type of element and list doesn't fit!");
	}

	@Override
	public boolean addAll(Collection c) {
		// The flag is rescanned after the bulk add, since any number of "fs" elements may arrive
		// at once.
		boolean r = super.addAll(c);
		refreshFsst();
		return r;
	}

	@Override
	public boolean addAll(int i, Collection c) {
		boolean r = super.addAll(i, c);
		refreshFsst();
		return r;
	}

	@Override
	public void clear() {
		super.clear();
		refreshFsst();
	}

	@Override
	public DataElement remove(int i) {
		DataElement r = (DataElement) super.remove(i);
		refreshFsst();
		return r;
	}

	@Override
	public boolean remove(Object o) {
		boolean r = super.remove(o);
		refreshFsst();
		return r;
	}

	@Override
	public boolean removeAll(Collection c) {
		boolean r = super.removeAll(c);
		refreshFsst();
		return r;
	}

	public DataElement setElement(int i, DataElement o) {
		if((o instanceof ConsumptionElement && super.getFlowType().equals(Direction.CONSUMPTION)) || (o instanceof ProductionElement && super.getFlowType().equals(Direction.PRODUCTION)) ) {
			// Rescans instead of just raising the flag, because the replaced element may have been
			// the only "fs" one; e.g. replacing it with an "st" element drops the list to "st".
			DataElement r = (DataElement) super.set(i, o);
			refreshFsst();
			return r;
		}
		else throw new XML2BIN_execption("Type of element and list doesn't fit!");
	}
	
	// The list is "fs" as soon as any contained element is "fs".
	private void refreshFsst(){
		String helper = "st";
		for(int i = 0; i < super.size(); i++){
			if(((DataElement)super.get(i)).getFsst().equals("fs")){
				helper = "fs";
				// Stops at the first "fs" element, since the result cannot change after it.
				break;
			}
		}
		this.fsst = helper;
	}
	public void insertElement(int index, DataElement o) {
		if((o instanceof ConsumptionElement && super.getFlowType().equals(Direction.CONSUMPTION)) || (o instanceof ProductionElement && super.getFlowType().equals(Direction.PRODUCTION)) ) {
			if(o.getFsst().equals("fs"))
						this.fsst = "fs";
			// Goes to ArrayList's add(int, Object), not to the override below, which would
			// recurse.
			super.add(index, o);
		}else throw new XML2BIN_execption("Type of element and list doesn't fit!");
	}
	@Override
	public String getFsst(){
		return this.fsst;
	}
	@Override
	public void accept(Visitor visitor) {
		visitor.visitElementList(this);
	}

	@Override
	public void add(int index, Object o) {
		this.insertElement(index, (DataElement) o);
		
	}

	@Override
	public Object set(int index, Object o) {
		return (Object)this.setElement(index, (DataElement)o);
	}
	@Override
	public boolean add(Object o) {
		return this.addElement((DataElement)o);
	}
}
