/*
 * Converts an SSP dataflow block model into a DataBlock. Each consumption and production becomes a
 * block with its ID, timing value and element list, and the filled block then passes through an
 * index builder sized by bufferSize. The dataBlock field holds the block under construction and is
 * replaced at the start of every convertDataflow call, so the private add methods work only inside
 * that call. Missing element fields become fixed markers: Long.MIN_VALUE for offsets and bit
 * offsets, 0 or 0xffffffffL for reaction or valid bit, and an empty default.
 */
package renretra.dataflow3;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;

import renretra.dataflow.DataflowFactory;
import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.ElementList;
import renretra.xml2bin_exception.XML2BIN_execption;

public class DataflowConverter
{
	private int bufferOffset;
	private int bufferSize;
	private DataBlock dataBlock;

	public DataflowConverter(final int bufferOffset, final int bufferSize)
	{
		this.bufferOffset = bufferOffset;
		this.bufferSize = bufferSize;
	}

	/**
	 * Consumptions are added before productions. The index builder's result is what dataBlock
	 * keeps and what this method returns.
	 */
	public DataBlock convertDataflow(SSPDataflowBlockDC sspDataflowBlockDC)
	{
		dataBlock = DataflowFactory.newBlock(bufferOffset, bufferSize);
		addConsumptions(sspDataflowBlockDC.getConsumptionList());
		addProductions(sspDataflowBlockDC.getProductionList());

		dataBlock = DataflowFactory.newIndexBuilder(
				DataflowFactory.newIndex(bufferSize)).process(dataBlock);

		return dataBlock;
	}

	private void addConsumptions(SSPConsumptionListDC consumptionList)
	{
		ElementList elementList;
		// A null consumption list in the input throws a NullPointerException here;
		// SspModelFactory.createDataflowBlock always sets both lists.
		for (SSPConsumptionDC aConsumption : consumptionList.getConsumption()) {

			// The block ID is built from the ID's fsst, MD5 and name, and the connection block
			// also receives the grace time and a fixed 0.
			SSPIDTypeDC sspID = aConsumption.getTConsumptionID();

			//BlockID für consumption erzeugen
			Block connectionBlock = DataflowFactory.newConnection(DataflowFactory.newBlockId(sspID.getFsst(), sspID.getSSPIDMD5().getValue(), sspID.getSSPIDName().getValue()), aConsumption.getGraceTime().getValue(), 0l);

			//elemente hinzufügen
			elementList = buildConsumptionElements(aConsumption.getListOfElements());

			connectionBlock.setElementList(elementList);

			dataBlock.getConsumptionList().add(connectionBlock);
		}
	}

	private ElementList buildConsumptionElements(SSPConsumptionDC.ListOfElements listOfElements)
	{
		ElementList elementList = DataflowFactory.newConsumptionList(listOfElements.getId());

		for(SSPConsumptionDC.ListOfElements.Element aElement : listOfElements.getElement())
		{
			// A missing invalidity reaction maps to 0.
			long id = 0;
			if(aElement.getInvalidityReaction() != null)
			{
				id =  aElement.getInvalidityReaction().getValue();
			}

			String defaultValue = "";
			if (aElement.getDefaultValue() != null)
			{
				defaultValue = aElement.getDefaultValue().getValue();
			}

			// Long.MIN_VALUE marks an absent bit offset or offset; BlockWriter tests the offset
			// against this value to decide whether a BOOL shares a byte.
			long bitOffset = Long.MIN_VALUE;
			if (aElement.getBitOffset()!=null)
			{
				bitOffset = aElement.getBitOffset().getValue();
			}

			long offset = Long.MIN_VALUE;
			if (aElement.getOffset()!=null)
			{
				offset = aElement.getOffset().getValue();
			}

			elementList.add(DataflowFactory.newConsumptionElement(bitOffset, aElement.getFsst(), aElement.getIndex().getValue(), aElement.getName().getValue(), offset, aElement.getType().getValue().name(), id, defaultValue));


		}

		return elementList;
	}

	private void addProductions(SSPProductionListDC productionList)
	{
		ElementList elementList;
		for(SSPProductionDC aProduction : productionList.getProduction())
		{
			SSPIDTypeDC sspID = aProduction.getTProductionID();

			//BlockID für production erzeugen
			BlockId blockId = DataflowFactory.newBlockId(sspID.getFsst(), sspID.getSSPIDMD5().getValue(), sspID.getSSPIDName().getValue());

			long defaultValidTime = aProduction.getDefaultValidTime().getValue();
			// A zero DefaultValidTime stops the whole conversion, naming the production in the
			// error; SspModelFactory.createProduction sets 0xffffffffL, which passes this check.
			if(defaultValidTime == 0)
			{
				throw new XML2BIN_execption("DefaultValidTime was set to 0 in production " + sspID.getSSPIDName().getValue());
			}
			Block productionLink = DataflowFactory.newProductionLink(blockId, defaultValidTime, 0l);

			//elemente hinzufügen
			elementList = buildProductionElements(aProduction.getListOfElements());

			productionLink.setElementList(elementList);

			dataBlock.getProductionList().add(productionLink);
		}

	}

	private ElementList buildProductionElements(SSPProductionDC.ListOfElements listOfElements)
	{
		ElementList elementList = DataflowFactory.newProductionList(listOfElements.getId());

		for(SSPProductionDC.ListOfElements.Element aElement : listOfElements.getElement())
		{
			// Without a valid bit, the id defaults to 0xffffffffL, which is 4294967295 with all 32
			// low bits set, unlike the 0 used for consumptions.
			long id = 0xffffffffl;
			if(aElement.getValidBit() != null)
			{
				id =  aElement.getValidBit().getValue();
			}

			long bitOffset = Long.MIN_VALUE;
			if (aElement.getBitOffset()!=null)
			{
				bitOffset = aElement.getBitOffset().getValue();
			}

			long offset = Long.MIN_VALUE;
			if (aElement.getOffset()!=null)
			{
				offset = aElement.getOffset().getValue();
			}

			elementList.add(DataflowFactory.newProductionElement(bitOffset, aElement.getFsst(), aElement.getIndex().getValue(), aElement.getName().getValue(), offset, aElement.getType().getValue().name(), id));
		}

		return elementList;
	}

	/**
	 * Renders a type's default as text. REAL and LREAL use the double default, so REAL gives
	 * "0.0"; every other constant uses the long default, so INT gives "0".
	 */
	private String formatDefault(IecDataType dataType)
	{
		String defaultValue = null;

		switch (dataType) {
			case LREAL:
			case REAL:
				defaultValue = String.valueOf(dataType.getDefaultDouble());
				break;
			default:
				defaultValue = String.valueOf(dataType.getDefaultLong());
				break;
		}
		return defaultValue;
	}
}
