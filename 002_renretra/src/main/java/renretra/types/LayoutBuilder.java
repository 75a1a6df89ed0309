/*
 * Converts a parsed SSPDataflowBlockDC into the program's DataflowBlock layout, copying each
 * consumption and production with its element list and filling defaults for optional fields.
 * convert creates a new layout in the layout field, then fills consumptions and then productions
 * through the private helpers, which write into that field. Finally it replaces the layout with
 * the result of an offset calculator driven by a cursor built with the same alignment. The helpers
 * therefore only work after convert has created the layout, and each convert call discards the
 * previous one.
 */
package renretra.types;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;

import renretra.jaxb.ModelFactory;
import renretra.api.DataBlock;
import renretra.api.DataElement;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;
import renretra.api.IdType;
import renretra.xml2bin_exception.XML2BIN_execption;

public class LayoutBuilder {
	
	private int blockIndex;
	private int alignment;
	
	private DataflowBlock layout;
	
	public LayoutBuilder(int blockIndex, int alignment) {
		this.blockIndex = blockIndex;
		this.alignment = alignment;
	}
	
	public DataflowBlock convert(SSPDataflowBlockDC source) {
		//create Layout
		layout = ModelFactory.createDataflow(blockIndex, alignment);
		
		//fill in consumptions
		addConsumptions(source.getConsumptionList());
		
		//fill in productions
		addProductions(source.getProductionList());
		
		//adjust offsets
		layout = ModelFactory.createOffsetCalculator(ModelFactory.createOffsetCursor(alignment)).process(layout);
		
		return layout;
	}
	
	private void addConsumptions(SSPConsumptionListDC consumptionList) {
		for (SSPConsumptionDC c : consumptionList.getConsumption()) {
			SSPIDTypeDC id = c.getTConsumptionID();
			// The MD5 and name are unwrapped to plain values, the grace time comes from the file,
			// and the trailing argument is always 0L.
			DataBlock consumption = ModelFactory.createConsumptionBlock(
					ModelFactory.createIdType(
							id.getFsst(),
							id.getSSPIDMD5().getValue(),
							id.getSSPIDName().getValue()),
					c.getGraceTime().getValue(), 0L);
			consumption.setElementList(
					buildConsumptionElements(c.getListOfElements()));
			layout.getConsumptionList().add(consumption);
		}
	}
	
	private ElementList buildConsumptionElements(SSPConsumptionDC.ListOfElements elements) {
		ElementList elementsList = ModelFactory.createConsumptionList(elements.getId());
		
		for (SSPConsumptionDC.ListOfElements.Element e : elements.getElement()) {
			// Optional element fields get defaults when absent: invalidity reaction 0, default
			// value the empty string, offset and bit offset Long.MIN_VALUE, and a count of 1.
			// Index, name and type are read without null checks, so a missing one ends in a
			// NullPointerException.
			long invalidityReaction = 0;
			if (e.getInvalidityReaction() != null)
				invalidityReaction = e.getInvalidityReaction().getValue();
			String defaultValue = "";
			if (e.getDefaultValue() != null)
				defaultValue = e.getDefaultValue().getValue();
			long bitOffset = Long.MIN_VALUE;
			if (e.getBitOffset() != null)
				bitOffset = e.getBitOffset().getValue();
			long offset = Long.MIN_VALUE;
			if (e.getOffset() != null)
				offset = e.getOffset().getValue();
			long numberOfElements = 1;
			// A count given explicitly must be at least 1; for example 0 or -3 aborts the whole
			// conversion with XML2BIN_execption.
			if (e.getNumberOfElements() != null) {
				numberOfElements = e.getNumberOfElements().getValue();
				if (numberOfElements <= 0)
					throw new XML2BIN_execption("NumberOfElements of an array has to be positive");
			}
			DataElement element = ModelFactory.createConsumptionElement(
					bitOffset,
					e.getFsst(),
					e.getIndex().getValue(),
					e.getName().getValue(),
					offset,
					e.getType().getValue().name(),
					invalidityReaction,
					defaultValue,
					numberOfElements);
			elementsList.add(element);
		}
		
		return elementsList;
	}
	
	private void addProductions(SSPProductionListDC productionList) {
		for (SSPProductionDC p : productionList.getProduction()) {
			SSPIDTypeDC id = p.getTProductionID();
			IdType idType = ModelFactory.createIdType(
					id.getFsst(),
					id.getSSPIDMD5().getValue(),
					id.getSSPIDName().getValue());
			long validTime = p.getDefaultValidTime().getValue();
			// A DefaultValidTime of 0 is refused and reported with the production's name; any
			// other value, such as the 4294967295 that ModelBuilder.createProduction sets, passes.
			if (validTime == 0) {
				throw new XML2BIN_execption("DefaultValidTime was set to 0 in production " +
						id.getSSPIDName().getValue());
			}
			DataBlock production = ModelFactory.createProductionBlock(
					idType, validTime, 0L);
			production.setElementList(
					buildProductionElements(p.getListOfElements()));
		
			layout.getProductionList().add(production);
		}	
	}
	
	private ElementList buildProductionElements(SSPProductionDC.ListOfElements elements) {
		ElementList elementsList = ModelFactory.createProductionList(elements.getId());
		
		for (SSPProductionDC.ListOfElements.Element e : elements.getElement()) {
			// Without a ValidBit in the file the element gets 4294967295, the same value as
			// DataType.UDINT's maximum; offsets and count default as for consumptions.
			long validBit = 4294967295L;
			if (e.getValidBit() != null)
				validBit = e.getValidBit().getValue();
			long bitOffset = Long.MIN_VALUE;
			if (e.getBitOffset() != null)
				bitOffset = e.getBitOffset().getValue();
			long offset = Long.MIN_VALUE;
			if (e.getOffset() != null)
				offset = e.getOffset().getValue();
			long numberOfElements = 1;
			if (e.getNumberOfElements() != null) {
				numberOfElements = e.getNumberOfElements().getValue();
				if (numberOfElements <= 0)
					throw new XML2BIN_execption("NumberOfElements of an array has to be positive");
			}
			DataElement element = ModelFactory.createProductionElement(
					bitOffset,
					e.getFsst(),
					e.getIndex().getValue(),
					e.getName().getValue(),
					offset,
					e.getType().getValue().name(),
					validBit,
					numberOfElements);
			elementsList.add(element);
		}
		
		return elementsList;
	}
}
