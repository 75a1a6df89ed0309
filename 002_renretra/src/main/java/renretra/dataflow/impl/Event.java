/*
 * Base for consumption and production events. It holds the source id, a time, a length, the
 * direction its subclass fixes, and an element list attached later. The fsst flag is seeded from
 * the source and then folds in the source and list flags on each getFsst call. setElementList must
 * run first, because getFsst throws while no list is set.
 */
package renretra.dataflow.impl;

import renretra.dataflow.api.BlockId;
import renretra.dataflow3.Direction;
import renretra.xml2bin_exception.XML2BIN_execption;

public class Event {
	private String fsst;
	private renretra.dataflow.api.ElementList elementList = null;
	
	private final BlockId source;
	private final long time;
	private final Direction direction;
	private long length;

	public Event(BlockId source, long time, Direction direction, long length) {
		this.source = source;
		// The source must be non-null here, since its flag seeds this event's flag.
		this.fsst = source.getFsst();
		this.time = time;
		this.direction = direction;
		this.length = length;
	}

	public String getFsst() {
		if (elementList == null)
			throw new XML2BIN_execption(
					"listofelements still empty while trying to get the fsst flag");
		else {			
			// Rereads the source and the list on each call. For example, flag "st" with a list
			// reporting "fs" becomes "fs", and it stays "fs" if the list later reports "st".
			setFsst(source.getFsst());
			setFsst(elementList.getFsst());
			return this.fsst;
		}
	}
	public renretra.dataflow.api.ElementList getElementList() {
		return elementList;
	}
	public BlockId getSource() {
		return source;
	}
	public void setElementList(renretra.dataflow.api.ElementList elementList) {
		if (elementList.getFlowType().equals(direction)) {
			this.elementList = elementList;
			// Reads the flag right after attaching, so the list's flag is folded in at once.
			getFsst();
		}else throw new XML2BIN_execption("List of elements doesn't fit the required type!");
	}

	protected long getTime() {
		return time;
	}
	// Only ever switches the flag to "fs", never back.
	private void setFsst(String fsst){
		if(fsst.equals("fs"))
			this.fsst = "fs";
	}
	public long getLength() {
		return length;
	}
	public boolean hasElementList(){
		return this.elementList != null;
	}
	public void setLength(long length) {
		this.length = length;
	}

}
