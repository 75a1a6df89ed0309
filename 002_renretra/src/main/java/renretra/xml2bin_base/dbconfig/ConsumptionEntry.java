package renretra.xml2bin_base.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;

/**
 * The Class ConsumptionEntry.
 */
public class ConsumptionEntry {
	/** The count. The number of elements in the table of Consumption data<br> */
	protected INT32UDC count;
	
	/** The first tabel index of the Consumption data<br> */
	protected long firstIndex;
	
	/** The last tabel index of the Consumption data<br> */
	protected long lastIndex;

	/** The consumption data container<br> */
	private SSPConsumptionDC consumption;

	/**
	 * Gets the number of elements.<br>
	 * 
	 * @return count<br>
	 */
	public INT32UDC getCount() {
		return count;
	}

	/**
	 * Sets the number of elements.
	 * 
	 * @param cnt the number of elements<br> 
	 */
	public void setCount(INT32UDC cnt) {
		// Stored as given; nothing checks it against the index range or the element list size.
		this.count = cnt;
	}

	/**
	 * @return the first table index<br>
	 */
	public long getFirstIndex() {
		return firstIndex;
	}

	/**
	 * Sets the first index.<br>
	 * 
	 * @param firstIndex the start table index<p>
	 */
	public void setFirstIndex(long firstIndex) {
		// The first and last index are plain values; nothing checks that the first is not greater
		// than the last.
		this.firstIndex = firstIndex;
	}

	/**
	 * Gets the last index.
	 * @return the last table index<br>
	 */
	public long getLastIndex() {
		return lastIndex;
	}

	/**
	 * Sets the last index.<br>
	 * 
	 * @param lastIndex the last table index<br>
	 */
	public void setLastIndex(long lastIndex) {
		this.lastIndex = lastIndex;
	}

	/**
	 * Gets the consumption.<br>
	 * 
	 * @return the unmarshalled Consumption data.<br>
	 */
	public SSPConsumptionDC getConsumption() {
		// Null until setConsumption is called. The registry lookups dereference it without
		// checking.
		return consumption;
	}

	/**
	 * Sets the consumption.
	 * 
	 * @param consumption the consumption data<br>
	 */
	public void setConsumption(SSPConsumptionDC consumption) {
		this.consumption = consumption;
	}

	/** Endianess and alignment of the dataflow block the entry was read from */
	private Long endianes;
	private Long alignment;

	public void setEndianes(Long endianes) {
		this.endianes = endianes;
	}

	public void setAlignment(Long alignment) {
		this.alignment = alignment;
	}
}
