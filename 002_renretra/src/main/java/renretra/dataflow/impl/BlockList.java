/*
 * Holds a raw list of blocks that all share the direction fixed at construction. It tracks a flag,
 * "st" or "fs", that is "fs" whenever any held block reports "fs". addItem checks each block's
 * kind and its element list's flow type against that direction before storing it. The generic add
 * and remove cast their argument and delegate to the typed methods. Adding only raises the flag,
 * while get, getFsst and the removals rescan every block.
 */
package renretra.dataflow.impl;

import java.util.ArrayList;
import java.util.List;

import renretra.dataflow.api.Block;
import renretra.dataflow.api.ConsumptionBlock;
import renretra.dataflow.api.ProductionBlock;
import renretra.dataflow.builder.Visitor;
import renretra.dataflow3.Direction;
import renretra.xml2bin_exception.XML2BIN_execption;

public class BlockList implements renretra.dataflow.api.BlockList {
	private String fsst = "st";
	private List elements = new ArrayList();
	private final Direction direction;
	public BlockList(Direction direction) {
		this.direction = direction;
	}
	@Override
	public String getFsst(){
		refreshFsst();
		return this.fsst;
	}
	public void addItem(Block e){
		// A block is accepted only when its interface kind, its element list's flow type and this
		// list's direction agree; e.g. a ConsumptionEvent is rejected from a PRODUCTION list.
		if((e instanceof ConsumptionBlock && e.getElementList().getFlowType().equals(Direction.CONSUMPTION) && direction.equals(direction.CONSUMPTION) ) || (e instanceof ProductionBlock && e.getElementList().getFlowType().equals(Direction.PRODUCTION) && direction.equals(direction.PRODUCTION) ) ){
			elements.add(e);
			if(e.getFsst().equals("fs"))
				fsst= "fs";
		}else{
			throw new XML2BIN_execption("Type of block and baselist doesn't fit!");
		}
	}
	
	@Override
	public Block get(int i) { 
		refreshFsst();
		return (Block)elements.get(i);
	}
	@Override
	public void remove(int i){ 
		// Rescans after removal because the removed block may have been the only "fs" one.
		elements.remove(i);
		refreshFsst();
	}
	public void removeItem(Block e) { 
		elements.remove(e);
		refreshFsst();
	}
	
	@Override
	public int size(){ 
		return elements.size();
	}
	// The list is "fs" as soon as any contained block is "fs".
	private void refreshFsst(){
		String helper = "st";
		for(int i = 0; i < this.elements.size(); i++){
			if(((Block)this.elements.get(i)).getFsst().equals("fs"))
				helper = "fs";
		}
		this.fsst = helper;
	}
	@Override
	public void accept(Visitor visitor) {
		visitor.visitBlockList(this);
	}
	@Override
	public void remove(Object item) {
		this.removeItem((Block)item);
		
	}
	@Override
	public void add(Object item) throws XML2BIN_execption {
		this.addItem((Block)item);
		
	}
}
