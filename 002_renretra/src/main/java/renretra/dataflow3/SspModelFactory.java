/*
 * Builds SSP model objects for a dataflow block, setting the same fsst attribute on each object
 * and on every value wrapper nested inside it. Small helpers wrap strings, IEC types and unsigned
 * integers. Larger methods compose those wrappers into ID types, elements, productions,
 * consumptions and an empty dataflow block. DataflowConverter consumes the results and supplies
 * its own defaults for the element fields these methods leave unset.
 */
package renretra.dataflow3;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

public class SspModelFactory
{
	/**
	 * One ObjectFactory serves every create method and is exposed through getFactory.
	 */
	private ObjectFactory factory;
	
	public SspModelFactory() 
	{
		factory = new ObjectFactory();
	}
	
	public StringDC createStringDC(String fsst, String value) 
	{
		StringDC string = factory.createStringDC();
		string.setFsst(fsst);
		string.setValue(value);
		return string;
	}
	
	/**
	 * The algorithm wrapper and the MD5 holder receive the same fsst as the ID itself.
	 */
	public SSPIDTypeDC createSSPIDType(String fsst, String name, SSPIDAlgorithmTypeEnumDC algorithm)
	{
		SSPIDTypeDC sspID = factory.createSSPIDTypeDC();
		
		SSPIDAlgorithmTypeDC algo = factory.createSSPIDAlgorithmTypeDC();
		
		SSPTSSPIDDC md5 = factory.createSSPTSSPIDDC();
		md5.setFsst(fsst);
		md5.setValue(new byte [8]);	// all-zero MD5
		
		algo.setFsst(fsst);
		algo.setValue(algorithm);
		
		sspID.setFsst(fsst);
		sspID.setSSPIDName(createStringDC(fsst, name));
		sspID.setSSPIDAlgorithm(algo);
		sspID.setSSPIDMD5(md5);
		
		return sspID;
	}
	
	public SSPTypesIEC61131DC createTypeDC(String fsst, TYPESIEC61131 value) 
	{
		SSPTypesIEC61131DC ret = factory.createSSPTypesIEC61131DC();
		
		ret.setFsst(fsst);
		ret.setValue(value);
		
		return ret;
	}
	
	/**
	 * Takes the value as a long, which leaves room for the full unsigned 32-bit range such as
	 * 0xffffffffL.
	 */
	public INT32UDC createINT32UDC(String fsst, long value) 
	{
		INT32UDC ret = factory.createINT32UDC();
		
		ret.setFsst(fsst);
		ret.setValue(value);
		
		return ret;
	}
	
	public INT32UST createINT32UST(String fsst, long value) 
	{
		INT32UST ust = factory.createINT32UST();
		ust.setFsst(fsst);
		ust.setValue(value);
		return ust;
	}
	
	/**
	 * Offset and bit offset are left unset, so DataflowConverter later substitutes Long.MIN_VALUE
	 * for both.
	 */
	public SSPProductionDC.ListOfElements.Element createProductionElement(String fsst, String name, long index, TYPESIEC61131 type, long validBit)
	{
		SSPProductionDC.ListOfElements.Element element = factory.createSSPProductionDCListOfElementsElement();
		
		element.setFsst(fsst);
		element.setName(createStringDC(fsst,name));
		element.setIndex(createINT32UDC(fsst, index));
		element.setType(createTypeDC(fsst, type));
		element.setValidBit(createINT32UDC(fsst, validBit));
		
		return element;
		
	}
	
	/**
	 * Of the optional fields only the invalidity reaction is set; with no default value,
	 * DataflowConverter uses an empty string.
	 */
	public SSPConsumptionDC.ListOfElements.Element createConsumptionElement(String fsst, String name, long index, TYPESIEC61131 type,  long invalidityReaction)
	{
		SSPConsumptionDC.ListOfElements.Element element = factory.createSSPConsumptionDCListOfElementsElement();
		
		element.setFsst(fsst);
		element.setName(createStringDC(fsst,name));
		element.setIndex(createINT32UDC(fsst, index));
		element.setType(createTypeDC(fsst, type));
		element.setInvalidityReaction(createINT32UDC(fsst, invalidityReaction));
		
		return element;
		
	}
	
	public SSPProductionDC createProduction(String fsst, SSPIDTypeDC aSSPIDType, SSPProductionDC.ListOfElements aListOfElements)
	{
		SSPProductionDC production = factory.createSSPProductionDC();
		production.setFsst(fsst);
		production.setTProductionID(aSSPIDType);
		// 0xffffffffL is non-zero, so DataflowConverter's DefaultValidTime check accepts
		// productions built here.
		production.setDefaultValidTime(createINT32UDC(fsst, 0xffffffffl));
		production.setListOfElements(aListOfElements);
		
		return production;
	}
	
	public SSPConsumptionDC createConsumption(String fsst, SSPIDTypeDC aSSPIDType, SSPConsumptionDC.ListOfElements aListOfElements)
	{
		SSPConsumptionDC consumption = factory.createSSPConsumptionDC();
		consumption.setFsst(fsst);
		consumption.setTConsumptionID(aSSPIDType);
		// Grace time starts at 0, and the converter passes it on without a range check.
		consumption.setGraceTime(createINT32UST(fsst, 0));
		consumption.setListOfElements(aListOfElements);
		
		return consumption;
		
	}
	
	public SSPDataflowBlockDC createDataflowBlock(String fsst)
	{
		SSPDataflowBlockDC dataflowBlock = factory.createSSPDataflowBlockDC();
		
		SSPProductionListDC productionList = factory.createSSPProductionListDC();
		// The returned list is discarded. With JAXB-generated classes this getter creates the
		// empty live list, so callers can add to it.
		productionList.getProduction();
		productionList.setFsst(fsst);
		
		SSPConsumptionListDC consumptionList = factory.createSSPConsumptionListDC();
		consumptionList.getConsumption();
		consumptionList.setFsst(fsst);
		
		// Both lists are always set, so DataflowConverter can iterate them even before anything
		// has been added.
		dataflowBlock.setConsumptionList(consumptionList);
		dataflowBlock.setProductionList(productionList);
		dataflowBlock.setFsst(fsst);
		
		return dataflowBlock;
		
	}
	
	public ObjectFactory getFactory() 
	{
		return factory;
	}

}
