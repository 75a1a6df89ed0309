/*
 * Converts the data flow model into SSP* objects made by ObjectFactory and returns the root
 * SSPDataflowBlockDC from build. The walk starts at visitDataBlock, which sets flowType to
 * CONSUMPTION and then PRODUCTION before visiting each block list; every other visit method
 * branches on that field. No visit method returns its product: each leaves it in a field, and the
 * parent calls accept on a child and then reads that field, so accept must come before the read.
 * On a fresh builder any input other than a DataBlock throws, because flowType is still UNDEFINED.
 */
package renretra.dataflow.builder;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import renretra.dataflow.api.Block;
import renretra.dataflow.api.BlockId;
import renretra.dataflow.api.BlockList;
import renretra.dataflow.api.ConsumptionBlock;
import renretra.dataflow.api.ConsumptionElement;
import renretra.dataflow.api.DataBlock;
import renretra.dataflow.api.DataElement;
import renretra.dataflow.api.ElementList;
import renretra.dataflow.api.ProductionBlock;
import renretra.dataflow.api.ProductionElement;
import renretra.dataflow3.Direction;
import renretra.dataflow3.IecDataType;
import renretra.xml2bin_exception.XML2BIN_execption;

public class ModelBuilder implements Visitor
{

	public ModelBuilder()
	{
		init();
	}

	/**
	 * Clears all scratch fields and sets flowType to UNDEFINED; only the constructor calls it, so
	 * a builder used for a second build starts from the previous build's state.
	 */
	private void init()
	{
		dataflowBlock = null;
		flowType = Direction.UNDEFINED;
		consumptionBlock = null;
		consumptionElementList = null;
		consumptionElement = null;
		productionElement = null;
		productionBlock = null;
		productionElementList = null;
	}

	@Override
	public void visitElement(DataElement element)
	{
		// Each call makes a new output element and leaves it in consumptionElement or
		// productionElement for visitElementList to collect; every nested value object carries the
		// source element's Fsst string.
		if (flowType.equals(Direction.CONSUMPTION))
		{
			ConsumptionElement sourceElement = (ConsumptionElement) element;
			
			consumptionElement = factory
					.createSSPConsumptionDCListOfElementsElement();
			// getPosition holds the bit offset (OffsetVisitor fills it from the calculator's bit
			// offset when it was unset), which is why it feeds setBitOffset.
			consumptionElement.setBitOffset(createUdc(sourceElement.getFsst(),
					sourceElement.getPosition()));
			consumptionElement.setInvalidityReaction(createUdc(
					sourceElement.getFsst(),
					sourceElement.getInvalidityReaction()));
			consumptionElement.setDefaultValue(createString(sourceElement.getFsst(),
					sourceElement.getDefaultValue()));

			
			consumptionElement.setFsst(sourceElement.getFsst());
			consumptionElement.setIndex(createUdc(sourceElement.getFsst(),
					sourceElement.getIndex()));
			consumptionElement
					.setName(createString(sourceElement.getFsst(), sourceElement.getName()));

			consumptionElement.setOffset(createUdc(sourceElement.getFsst(),
					sourceElement.getOffset()));
			consumptionElement.setSize(createUdc(sourceElement.getFsst(),
					sourceElement.getSize()));
			consumptionElement.setType(createIecType(sourceElement.getFsst(),
					sourceElement.getType()));

		}
		else if (flowType.equals(Direction.PRODUCTION))
		{
			// Production elements carry a valid bit instead of a default value and invalidity
			// reaction; all other fields map as on the consumption side.
			ProductionElement sourceElement = (ProductionElement) element;
			

			productionElement = factory
					.createSSPProductionDCListOfElementsElement();
			productionElement.setBitOffset(createUdc(sourceElement.getFsst(),
					sourceElement.getPosition()));
			productionElement.setValidBit(createUdc(sourceElement.getFsst(),
					sourceElement.getValidBit()));

			productionElement.setFsst(sourceElement.getFsst());
			productionElement.setIndex(createUdc(sourceElement.getFsst(),
					sourceElement.getIndex()));
			productionElement
					.setName(createString(sourceElement.getFsst(), sourceElement.getName()));

			productionElement.setOffset(createUdc(sourceElement.getFsst(),
					sourceElement.getOffset()));
			productionElement.setSize(createUdc(sourceElement.getFsst(),
					sourceElement.getSize()));
			productionElement.setType(createIecType(sourceElement.getFsst(),
					sourceElement.getType()));

		}
		else
			throw new XML2BIN_execption("undifined dataflowtype found for element");

	}

	@Override
	public void visitElementList(ElementList list)
	{
		if (flowType.equals(Direction.CONSUMPTION))
		{
			// A new list is created on every visit, so each block gets its own list, and an empty
			// element list yields an empty list object rather than null.
			consumptionElementList = factory
					.createSSPConsumptionDCListOfElements();
			consumptionElementList.setFsst(list.getFsst());
			// accept must run before add, because visitElement is what replaces
			// consumptionElement; in the other order each element would be added as its
			// predecessor's object.
			for (int i = 0; i < list.size(); i++)
			{
				((DataElement) list.get(i)).accept(this);
				consumptionElementList.getElement().add(
						consumptionElement);
			}

		}

		else if (flowType.equals(Direction.PRODUCTION))
		{
			productionElementList = factory
					.createSSPProductionDCListOfElements();
			productionElementList.setFsst(list.getFsst());
			for (int i = 0; i < list.size(); i++)
			{
				((DataElement) list.get(i)).accept(this);
				productionElementList.getElement().add(
						productionElement);
			}
		}
		else
			throw new XML2BIN_execption("undifined dataflowtype found for elementlist");
	}

	@Override
	public void visitBlock(Block block)
	{
		if (flowType.equals(Direction.CONSUMPTION))
		{
				// This local named productionBlock shadows the field of that name and holds the
				// ConsumptionBlock source.
				ConsumptionBlock productionBlock=(ConsumptionBlock) block;
				consumptionBlock = factory.createSSPConsumptionDC();
				consumptionBlock.setFsst(productionBlock.getFsst());
				
				// createUst takes no Fsst, so the grace time gets the fixed "st" rather than the
				// block's own Fsst.
				consumptionBlock.setGraceTime(createUst(productionBlock.getGraceTime()));
				
				consumptionBlock.setLength(createUdc(productionBlock.getFsst(),
						productionBlock.getLength()));
			
				// This visit writes consumptionElementList, so it has to precede
				// setListOfElements; otherwise the block would get the previous block's list.
				productionBlock.getElementList().accept(this);
				consumptionBlock
						.setListOfElements(consumptionElementList);
				consumptionBlock.setTConsumptionID(createBlockId(productionBlock
						.getSource()));
		}

		else if (flowType.equals(Direction.PRODUCTION))
		{
				ProductionBlock sourceBlock = (ProductionBlock) block;
				productionBlock = factory.createSSPProductionDC();
				productionBlock.setFsst(sourceBlock.getFsst());
				
				// A zero default valid time is rejected with the source name, e.g. source P1 gives
				// "DefaultValidTime was set to 0 in production P1".
				long defTime=sourceBlock.getDefaultValidTime();
				if(defTime==0)
				{
						throw new XML2BIN_execption("DefaultValidTime was set to 0 in production "+sourceBlock.getSource().getName());
				}
				
				productionBlock.setDefaultValidTime(createUdc(sourceBlock.getFsst(),
						defTime));

				productionBlock.setLength(createUdc(sourceBlock.getFsst(),
						sourceBlock.getLength()));
			
				sourceBlock.getElementList().accept(this);
				productionBlock.setListOfElements(productionElementList);
				productionBlock.setTProductionID(createBlockId(sourceBlock
						.getSource()));
		}
		else
			throw new XML2BIN_execption("undifined dataflowtype found for block consumption/production");
	}

	@Override
	public void visitBlockList(BlockList list)
	{
		switch (flowType)
		{
		case CONSUMPTION:
			buildConsumptionList(list);
			break;
		case PRODUCTION:
			buildProductionList(list);
			break;
		default:
			throw new XML2BIN_execption("undefined data flow visitor state!");
		}

	}

	@Override
	public void visitDataBlock(DataBlock datablock)
	{
		// dataflowBlock has to exist before the lists are visited, since buildConsumptionList and
		// buildProductionList attach their results to it.
		dataflowBlock = factory.createSSPDataflowBlockDC();
		flowType = Direction.CONSUMPTION;
		datablock.getConsumptionList().accept(this);
		flowType = Direction.PRODUCTION;
		datablock.getProductionList().accept(this);
		dataflowBlock.setFsst(datablock.getFsst());
		dataflowBlock.setEndianes(datablock.getEndianess());
		dataflowBlock.setAlignment(datablock.getAlignment());
	}

	/**
	 * Returns the field that only visitDataBlock assigns; on a fresh builder any other input
	 * throws before the return is reached.
	 */
	public SSPDataflowBlockDC build(Visitable input)
	{
		input.accept(this);
		return dataflowBlock;
	}

	private final ObjectFactory factory = new ObjectFactory();

	private SSPDataflowBlockDC dataflowBlock;

	/**
	 * Scratch results, one per level and side: each holds the last object built there and is read
	 * by the parent right after the child's accept returns.
	 */
	private SSPConsumptionDC consumptionBlock;

	private SSPProductionDC productionBlock;

	private SSPConsumptionDC.ListOfElements consumptionElementList;

	private SSPProductionDC.ListOfElements productionElementList;

	private SSPConsumptionDC.ListOfElements.Element consumptionElement;

	private SSPProductionDC.ListOfElements.Element productionElement;

	/**
	 * Written only by visitDataBlock; the other visit methods only read it.
	 */
	private Direction flowType;

	/**
	 * The new list is installed before the loop because each iteration appends to it, collecting
	 * consumptionBlock right after visitBlock sets it.
	 */
	private void buildConsumptionList(BlockList list)
	{
		dataflowBlock.setConsumptionList(factory
				.createSSPConsumptionListDC());
		for (int i = 0; i < list.size(); i++)
		{
			((Block) list.get(i)).accept(this);
			dataflowBlock.getConsumptionList().getConsumption()
					.add(consumptionBlock);
		}
		dataflowBlock.getConsumptionList().setFsst(list.getFsst());
	}

	private void buildProductionList(BlockList list)
	{
		dataflowBlock.setProductionList(factory.createSSPProductionListDC());
		for (int i = 0; i < list.size(); i++)
		{
			((Block) list.get(i)).accept(this);
			dataflowBlock.getProductionList().getProduction().add(
					productionBlock);
		}
		dataflowBlock.getProductionList().setFsst(list.getFsst());

	}

	private SSPIDTypeDC createBlockId(BlockId id)
	{
		SSPIDTypeDC xmlBlockId = factory.createSSPIDTypeDC();
		xmlBlockId.setFsst(id.getFsst());
		xmlBlockId.setSSPIDName(createString(id.getFsst(),id.getName()));
		xmlBlockId.setSSPIDMD5(createMd5(id.getFsst(),id.getMd5()));
		xmlBlockId
				.setSSPIDAlgorithm(createAlgorithm(id.getFsst(),id.getAlgorithm()));
		return xmlBlockId;
	}


	private StringDC createString(String fsst,String name)
	{
		StringDC string=factory.createStringDC();
		string.setValue(name);
		string.setFsst(fsst);
		return string;
	}
	
	private SSPTSSPIDDC createMd5(String fsst,byte[] hash)
	{
		SSPTSSPIDDC md5=factory.createSSPTSSPIDDC();
		md5.setFsst(fsst);
		md5.setValue(hash);
		return md5;
	}
	
	/**
	 * The algorithm string is resolved by SSPIDAlgorithmTypeEnumDC.valueOf, so it must be a name
	 * that method accepts.
	 */
	private SSPIDAlgorithmTypeDC createAlgorithm(String fsst,String val)
	{
		SSPIDAlgorithmTypeDC algorithm=factory.createSSPIDAlgorithmTypeDC();
		algorithm.setFsst(fsst);
		algorithm.setValue(SSPIDAlgorithmTypeEnumDC.valueOf(val));
		return algorithm;
	}

	private INT32UDC createUdc(String fsst,long value)
	{
		INT32UDC result = factory.createINT32UDC();
		result.setFsst(fsst);
		result.setValue(value);
		return result;
	}
	
	/**
	 * Unlike the other helpers, this one takes no Fsst argument and sets the literal "st" instead.
	 */
	private INT32UST createUst(long value)
	{
		INT32UST result = factory.createINT32UST();
		result.setFsst("st");
		result.setValue(value);
		return result;
	}

	/**
	 * Looks the same name up twice: IecDataType decides whether the type is supported and
	 * TYPESIEC61131 supplies the output value, so the name has to be known to both.
	 */
	private SSPTypesIEC61131DC createIecType(String fsst,String value)
	{
		SSPTypesIEC61131DC type = factory.createSSPTypesIEC61131DC();
		type.setFsst(fsst);
		// An unsupported type aborts the build with a message naming it, before TYPESIEC61131 is
		// consulted.
		if( ! (IecDataType.valueOf(value).isSupported()) )
			throw new XML2BIN_execption("IEC61131 - Type: "+value+" currently unsupported!");
		type.setValue(TYPESIEC61131.valueOf(value));
		return type;
	}

}
