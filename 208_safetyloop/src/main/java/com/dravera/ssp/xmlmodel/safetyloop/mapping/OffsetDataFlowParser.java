package com.dravera.ssp.xmlmodel.safetyloop.mapping;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ConsumptionItem;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataInterface;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionElement;
import com.dravera.ssp.xmlmodel.safetyloop.mapping.model.ProductionItem;

import java.util.List;

import org.jdom.Element;

/**
 * This is the second type implementation of the data flow parsing.
 * <p>This algorithm prepares the structure created
 * by the basic parser implementation, which is done by {@link DataFlowParser} according  
 * to the basic offset calculation and finally applies the enhacement of:
 * <ul><li>cross reference the consecutive boolean flags</li>
 * 		<li>using the filled bytes of a boolean for the bit offset mapping</li></ul>
 * Finally the total size of every data flow is recalculated.</p>
 *
 */
public class OffsetDataFlowParser extends DataFlowParser {

	public OffsetDataFlowParser(int chid, int ignored) {
		super(chid, ignored);
	}
	
	/**
	 * implements the XML parsing algorithm as of the super class besides executing the boolean recalculation
	 * (non-Javadoc)
	 * @see com.dravera.ssp.xmlmodel.safetyloop.mapping.DataFlowParser#parse(org.jdom.Element)
	 */
	@Override
	public DataInterface parse(Element root) throws SafetyloopException {
		// Offsets and total sizes from the base parse, including explicit XML Offset and
		// BitOffset, are overwritten by the packing below.
		DataInterface dataFlow = super.parse(root);
		assignConsumptionOffsets(dataFlow);
		assignProductionOffsets(dataFlow);
		
		return dataFlow;
	}

	
	/**
	 * Implements the boolean offset corection for the consumption data interface.<br>
	 * Bool elements are packed bitwise into shared bytes, all other elements follow in sequence of their size.<br>
	 * @param interfaceObj contains the data flow structure that has been calculated by the basis calculation which
	 * bases on the data flow SSP XML values itself
	 */
	void assignConsumptionOffsets(DataInterface interfaceObj) {
		List prods = interfaceObj.getConsumptions();
		
		// For every consumption.
		for (int element = 0; element < prods.size(); element++) {
			ConsumptionItem production = (ConsumptionItem)prods.get(element);

			// Byte offsets restart at 0 for each consumption; a boolByteOffset of -1 means no bool
			// byte is open.
			long currentByteOffset = 0L;
			long boolByteOffset = -1L;
			long bitOffset = 0L;
			// For every consumption entry from the element list.
			for (int item = 0; item < production.getElements().size(); item++) {
				ConsumptionElement entry = (ConsumptionElement)production.getElements().get(item);

				// With members BOOL, BOOL, a 2-byte type, BOOL: the bools take byte 0 bits 0 and
				// 1, the 2-byte member offset 1, and the last bool byte 0 bit 2, since the bool
				// byte stays open until 8 bits are used; total size is 3.
				if (entry.getType().compareTo(DataType.BOOL.getTypeName()) == 0) {
					// Bool entries of the consumption are appended to each other.
					
					if (boolByteOffset == -1L) 
						boolByteOffset = currentByteOffset;

					entry.setOffset(String.valueOf(boolByteOffset));
					
					// Only a bool byte opened at the current end grows the size; later bools
					// placed in an earlier byte take no new space.
					if (boolByteOffset == currentByteOffset)
						
						currentByteOffset++;
					
					entry.setBitOffset(String.valueOf(bitOffset));

					// After bit 7 the byte is closed, so a ninth bool opens a new byte at the
					// current end.
					if (bitOffset == 7) {
						bitOffset = 0;
						boolByteOffset = -1L;
					} else
						bitOffset++;
				} else {
					entry.setOffset(String.valueOf(currentByteOffset));
					// The size of a non-BOOL member comes from DataType, not from any Size given
					// in the XML.
					currentByteOffset += DataType.valueOf(entry.getType()).getSize();
				}
				
			}
			
			// Recalculate total size of data flow.
			production.setTotalSize(String.valueOf(currentByteOffset));
		}
	}

	/**
	 * Implements the boolean offset corection for the prodiction data interface.<br>
	 * Bool elements are packed bitwise into shared bytes, all other elements follow in sequence of their size.<br>
	 * @param interfaceObj contains the data flow structure that has been calculated by the basis calculation which
	 * bases on the data flow SSP XML values itself
	 */
	void assignProductionOffsets(DataInterface interfaceObj) {
		List prods = interfaceObj.getProductions();
		
		// For every production.
		for (int element = 0; element < prods.size(); element++) {
			ProductionItem production = (ProductionItem)prods.get(element);

			// Same packing as for consumptions, restarted for each production.
			long currentByteOffset = 0L;
			long boolByteOffset = -1L;
			long bitOffset = 0L;
			// For every production entry from the production list.
			for (int item = 0; item < production.getItems().size(); item++) {
				ProductionElement entry = (ProductionElement)production.getItems().get(item);

				if (entry.getType().compareTo(DataType.BOOL.getTypeName()) == 0) {
					// Bool entries of the production are appended to each other.
					
					if (boolByteOffset == -1L) 
						boolByteOffset = currentByteOffset;

					entry.setOffset(String.valueOf(boolByteOffset));
					
					if (boolByteOffset == currentByteOffset)
						
						currentByteOffset++;
					
					entry.setBitOffset(String.valueOf(bitOffset));

					if (bitOffset == 7) {
						bitOffset = 0;
						boolByteOffset = -1L;
					} else
						bitOffset++;
				} else {
					entry.setOffset(String.valueOf(currentByteOffset));
					currentByteOffset += DataType.valueOf(entry.getType()).getSize();
				}
				
			}
			
			// Recalculate total size of data flow.
			production.setTotalSize(String.valueOf(currentByteOffset));
		}
		
	}

}
