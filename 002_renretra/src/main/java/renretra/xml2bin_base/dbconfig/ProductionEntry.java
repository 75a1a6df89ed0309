package renretra.xml2bin_base.dbconfig;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;

	/**
	 * The Class ProductionEntry.
	 */
	public class ProductionEntry {

		/** The count. The number of elements of the production data<br> */
		protected INT32UDC count;
		
		/** The last table index of the production data<br>*/
		private long lastIndex;
		
		/** The first table index of the production data<br>*/
		private long firstIndex;
		
		/** The production data container<br>*/
		private SSPProductionDC production;
	
		/**
		 * @return the first index<br>
		 */
		public long getFirstIndex() {
			return firstIndex;
		}

		/**
		 * Sets the first index.
		 * 
		 * @param firstIndex the table index<br>
		 */
		public void setFirstIndex(long firstIndex) {
			// The first and last index are plain values; nothing checks that the first is not
			// greater than the last.
			this.firstIndex = firstIndex;
		}

		/**
		 * @return the last index <br>
		 */
		public long getLastIndex() {
			return lastIndex;
		}

		/**
		 * Sets the last index <br>
		 * 
		 * @param lastIndex the table index<br>
		 */
		public void setLastIndex(long lastIndex) {
			this.lastIndex = lastIndex;
		}

		/**
		 * @return the count<br>
		 */
		public INT32UDC getCount() {
			return count;
		}

		/**
		 * Sets the count.<br>
		 * 
		 * @param count a parameter<br>
		 */
		public void setCount(INT32UDC count) {
			// Stored as given; nothing checks it against the index range or the element list size.
			this.count = count;
		}

		/**
		 * @return the production<br>
		 */
		public SSPProductionDC getProduction() {
			// Null until setProduction is called. The registry lookups dereference it without
			// checking.
			return production;
		}

		/**
		 * Sets the production.<br>
		 * 
		 * @param production a parameter<br>
		 */
		public void setProduction(SSPProductionDC production) {
			this.production = production;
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
