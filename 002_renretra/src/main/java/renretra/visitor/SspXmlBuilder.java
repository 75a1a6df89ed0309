/*
 * Converts a dataflow tree into generated XML model objects made by the ObjectFactory.
 * visitDataflowBlock creates the root and sets state to CONSUMPTION, then PRODUCTION; that state
 * selects the consumption or production branch in every lower visit method, and each of them
 * throws while it is neither. Results travel back up through fields, not return values:
 * visitElement fills an element field that visitElementList appends after each accept, visitBlock
 * reads the list field the same way, and buildConsumptionList or buildProductionList append the
 * block field to the root. build starts the walk and returns the root.
 */
package renretra.visitor;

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

import renretra.api.BlockCollection;
import renretra.api.ConsumptionBlock;
import renretra.api.ConsumptionElement;
import renretra.api.DataBlock;
import renretra.api.DataElement;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;
import renretra.api.Visitable;
import renretra.api.IdType;
import renretra.api.ProductionBlock;
import renretra.api.ProductionElement;
import renretra.types.DataType;
import renretra.types.DataflowType;
import renretra.xml2bin_exception.XML2BIN_execption;

/**
 * visitor that builds the SSP xml model of a dataflow block
 */
public class SspXmlBuilder implements ElementVisitor {
	private final ObjectFactory factory = new ObjectFactory();
	/**
	 * Recreated by each visitDataflowBlock and returned by build; the two build-list methods
	 * attach their lists to it, so it must exist before the block collections are visited.
	 */
	private SSPDataflowBlockDC dataflowBlock;
	private SSPConsumptionDC consumptionBlock;
	private SSPProductionDC productionBlock;
	/**
	 * Holds the most recently finished element list; visitBlock reads it right after accepting the
	 * block's element list.
	 */
	private SSPConsumptionDC.ListOfElements consumptionList;
	private SSPProductionDC.ListOfElements productionList;
	/**
	 * Holds only the most recently built element until visitElementList appends it.
	 */
	private SSPConsumptionDC.ListOfElements.Element consumptionElement;
	private SSPProductionDC.ListOfElements.Element productionElement;
	/**
	 * UNDEFINED until visitDataflowBlock sets it; it stays at PRODUCTION after a walk because init
	 * runs only from the constructor.
	 */
	private DataflowType state;

	public SspXmlBuilder() {
		init();
	}
	
	/**
	 * Clears all working fields and puts the state back to UNDEFINED.
	 */
	private void init(){
		dataflowBlock = null;
		state = DataflowType.UNDEFINED;
		consumptionBlock = null;
		consumptionList = null;
		consumptionElement = null;
		productionElement = null;
		productionBlock = null;
		productionList = null;
	}

	@Override
	public void visitElement(DataElement element) {
		if(this.state.equals(DataflowType.CONSUMPTION)){
			ConsumptionElement currentConsumptionElement = ((ConsumptionElement)element);
			this.consumptionElement = factory.createSSPConsumptionDCListOfElementsElement();
			// Every value is wrapped with the source element's getFsst value; the element's
			// position becomes the bit offset.
			this.consumptionElement.setBitOffset(toInt32UDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getPosition()));
			this.consumptionElement.setInvalidityReaction(toInt32UDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getInvalidityReaction()));
			this.consumptionElement.setDefaultValue(toStringDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getDefaultValue()));
			this.consumptionElement.setFsst(currentConsumptionElement.getFsst());
			this.consumptionElement.setIndex(toInt32UDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getIndex()));
			this.consumptionElement.setName(toStringDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getName()));
			this.consumptionElement.setOffset(toInt32UDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getOffset()));
			this.consumptionElement.setSize(toInt32UDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getSize()));
			this.consumptionElement.setType(toIec61131Type(currentConsumptionElement.getFsst(), currentConsumptionElement.getType()));
			// numberOfElements is written only for a positive order, so an order of 0, which the
			// validator allows, leaves it unset.
			if (currentConsumptionElement.getOrder() > 0){
				this.consumptionElement.setNumberOfElements(toInt32UDC(currentConsumptionElement.getFsst(), currentConsumptionElement.getOrder()));
			}			
		} else if (this.state.equals(DataflowType.PRODUCTION)){
			// The cast requires elements met in production state to implement ProductionElement,
			// otherwise a ClassCastException is thrown.
			ProductionElement currentProductionElement = ((ProductionElement)element);
			this.productionElement = factory.createSSPProductionDCListOfElementsElement();
			this.productionElement.setBitOffset(toInt32UDC(currentProductionElement.getFsst(), currentProductionElement.getPosition()));
			// Production elements carry a valid bit where consumption elements carry a default
			// value and an invalidity reaction.
			this.productionElement.setValidBit(toInt32UDC(currentProductionElement.getFsst(), currentProductionElement.getValidBit()));
			this.productionElement.setFsst(currentProductionElement.getFsst());
			this.productionElement.setIndex(toInt32UDC(currentProductionElement.getFsst(), currentProductionElement.getIndex()));
			this.productionElement.setName(toStringDC(currentProductionElement.getFsst(), currentProductionElement.getName()));
			this.productionElement.setOffset(toInt32UDC(currentProductionElement.getFsst(), currentProductionElement.getOffset()));
			this.productionElement.setSize(toInt32UDC(currentProductionElement.getFsst(), currentProductionElement.getSize()));
			this.productionElement.setType(toIec61131Type(currentProductionElement.getFsst(), currentProductionElement.getType()));
			if (currentProductionElement.getOrder() > 0){
				this.productionElement.setNumberOfElements(toInt32UDC(currentProductionElement.getFsst(), currentProductionElement.getOrder()));
			}
		} else{
			throw new XML2BIN_execption("undifined dataflowtype found for element");	
		}
	}

	@Override
	public void visitElementList(ElementList list) {
		if(this.state.equals(DataflowType.CONSUMPTION)){
			// A fresh list is created on each call and replaces the previous one in the field.
			this.consumptionList = factory.createSSPConsumptionDCListOfElements();
			this.consumptionList.setFsst(list.getFsst());
			for (int i = 0; i < list.size(); ++i){
				((DataElement)list.get(i)).accept(this);
				// Must follow the accept directly, because visiting the next element overwrites
				// consumptionElement.
				this.consumptionList.getElement().add(this.consumptionElement);
			}
		} else if (this.state.equals(DataflowType.PRODUCTION)){
			this.productionList = factory.createSSPProductionDCListOfElements();
			this.productionList.setFsst(list.getFsst());
			for (int i = 0; i < list.size(); ++i){
				((DataElement)list.get(i)).accept(this);
				this.productionList.getElement().add(this.productionElement);
			}
		} else{
			throw new XML2BIN_execption("undifined dataflowtype found for elementlist");	
		}
	}

	@Override
	public void visitBlock(DataBlock block) {
		if(this.state.equals(DataflowType.CONSUMPTION)){
			ConsumptionBlock currentConsumptionBlock = ((ConsumptionBlock)block);
			this.consumptionBlock = factory.createSSPConsumptionDC();
			this.consumptionBlock.setFsst(currentConsumptionBlock.getFsst());
			// Grace time is wrapped by toInt32UST, so its fsst is the fixed "st" rather than the
			// block's value.
			this.consumptionBlock.setGraceTime(toInt32UST(currentConsumptionBlock.getGraceTime()));
			this.consumptionBlock.setLength(toInt32UDC(currentConsumptionBlock.getFsst(), currentConsumptionBlock.getLength()));
			// The element list must be visited before setListOfElements, which reads the list
			// field this visit has just filled.
			currentConsumptionBlock.getElementList().accept(this);
			this.consumptionBlock.setListOfElements(this.consumptionList);
			this.consumptionBlock.setTConsumptionID(toIdType(currentConsumptionBlock.getObjectId()));
		} else if(this.state.equals(DataflowType.PRODUCTION)){
			ProductionBlock currentProductionBlock = ((ProductionBlock)block);
			this.productionBlock = factory.createSSPProductionDC();
			this.productionBlock.setFsst(currentProductionBlock.getFsst());
			long validTime = currentProductionBlock.getDefaultValidTime();
			// A zero default valid time stops the build with the production's ID name in the
			// message; any other value is wrapped as is.
			if (validTime == 0){
				throw new XML2BIN_execption("DefaultValidTime was set to 0 in production " + currentProductionBlock.getObjectId().getName());
			} else {
				this.productionBlock.setDefaultValidTime(toInt32UDC(currentProductionBlock.getFsst(), validTime));
			}
			this.productionBlock.setLength(toInt32UDC(currentProductionBlock.getFsst(), currentProductionBlock.getLength()));			
			currentProductionBlock.getElementList().accept(this);
			this.productionBlock.setListOfElements(this.productionList);
			this.productionBlock.setTProductionID(toIdType(currentProductionBlock.getObjectId()));
		} else{
			throw new XML2BIN_execption("undifined dataflowtype found for block consumption/production");
		}
	}

	@Override
	public void visitBlockList(BlockCollection blocks) {
		// Only the two known states dispatch; UNDEFINED reaches the default branch and throws.
		switch(this.state){
		case CONSUMPTION: this.buildConsumptionList(blocks); break;
		case PRODUCTION: this.buildProductionList(blocks); break;
		default: throw new XML2BIN_execption ("undefined data flow visitor state!");
		}
	}

	@Override
	public void visitDataflowBlock(DataflowBlock block) {
		// Created first because buildConsumptionList and buildProductionList attach their lists to
		// this root.
		this.dataflowBlock = factory.createSSPDataflowBlockDC();
		this.state = DataflowType.CONSUMPTION;
		block.getConsumptionList().accept(this);
		this.state = DataflowType.PRODUCTION;
		block.getProductionList().accept(this);
		// The root's own fsst, endianness and alignment are copied after both lists, with no range
		// check on endianness here.
		this.dataflowBlock.setFsst(block.getFsst());
		this.dataflowBlock.setEndianes(block.getEndianess());
		this.dataflowBlock.setAlignment(block.getAlignment());
	}
	
	public SSPDataflowBlockDC build(Visitable flow) {
		flow.accept(this);
		// Returns the root that visitDataflowBlock created during this walk.
		return this.dataflowBlock;
	}
	
	private void buildConsumptionList(BlockCollection blocks){
		// An empty collection still yields an empty list on the root; the collection's fsst is set
		// only after all blocks are added.
		this.dataflowBlock.setConsumptionList(factory.createSSPConsumptionListDC());
		for (int i = 0; i < blocks.size(); ++i){
			((DataBlock)blocks.get(i)).accept(this);
			// Appended right after accept because visiting the next block overwrites
			// consumptionBlock.
			this.dataflowBlock.getConsumptionList().getConsumption().add(this.consumptionBlock);
		}
		this.dataflowBlock.getConsumptionList().setFsst(blocks.getFsst());
	}
	
	private void buildProductionList(BlockCollection blocks){
		this.dataflowBlock.setProductionList(factory.createSSPProductionListDC());
		for (int i = 0; i < blocks.size(); ++i){
			((DataBlock)blocks.get(i)).accept(this);
			// Appended right after accept because visiting the next block overwrites
			// productionBlock.
			dataflowBlock.getProductionList().getProduction().add(this.productionBlock);
		}
		this.dataflowBlock.getProductionList().setFsst(blocks.getFsst());
	}
	
	/**
	 * All four parts of the ID share the ID's own getFsst value.
	 */
	private SSPIDTypeDC toIdType(IdType id){
		SSPIDTypeDC idTypeDC = factory.createSSPIDTypeDC();
		idTypeDC.setFsst(id.getFsst());
		idTypeDC.setSSPIDName(toStringDC(id.getFsst(), id.getName()));
		idTypeDC.setSSPIDMD5(toMd5(id.getFsst(), id.getMd5()));
		idTypeDC.setSSPIDAlgorithm(toIdAlgorithm(id.getFsst(), id.getAlgorithm()));
		
		return idTypeDC;
	}
	
	private StringDC toStringDC(String fsst, String string){
		StringDC stringDC = factory.createStringDC();
		stringDC.setValue(string);
		stringDC.setFsst(fsst);
		
		return stringDC;
	}
	
	private SSPTSSPIDDC toMd5(String fsst, byte[] md5){
		SSPTSSPIDDC idDC = factory.createSSPTSSPIDDC();
		idDC.setFsst(fsst);
		idDC.setValue(md5);
		
		return idDC;
	}
	
	private SSPIDAlgorithmTypeDC toIdAlgorithm(String fsst, String algorithm){
		SSPIDAlgorithmTypeDC idAlgDC = factory.createSSPIDAlgorithmTypeDC();
		idAlgDC.setFsst(fsst);
		// Enum valueOf needs an exact constant name; any other string throws
		// IllegalArgumentException and null throws NullPointerException.
		idAlgDC.setValue(SSPIDAlgorithmTypeEnumDC.valueOf(algorithm));
		
		return idAlgDC;
	}
	
	private INT32UDC toInt32UDC(String fsst, long number){
		INT32UDC int32UDC = factory.createINT32UDC();	
		int32UDC.setFsst(fsst);
		int32UDC.setValue(number);
		
		return int32UDC;
	}
	
	/**
	 * Unlike toInt32UDC, the fsst is fixed to "st" instead of being passed in.
	 */
	private INT32UST toInt32UST(long number){
		INT32UST int32UST = factory.createINT32UST();	
		int32UST.setFsst("st");
		int32UST.setValue(number);
		
		return int32UST;
	}
	
	private SSPTypesIEC61131DC toIec61131Type(String fsst, String typeName){
		SSPTypesIEC61131DC type = factory.createSSPTypesIEC61131DC();
		type.setFsst(fsst);
		// The name must be a DataType constant that reports itself supported and also a
		// TYPESIEC61131 constant, since both valueOf calls use the same string; an unknown name
		// throws IllegalArgumentException from valueOf, not XML2BIN_execption.
		if (!DataType.valueOf(typeName).isSupported()){
			throw new XML2BIN_execption("IEC61131 - Type: " + typeName + " currently unsupported!");
		}
		type.setValue(TYPESIEC61131.valueOf(typeName));
		
		return type;
	}
}
