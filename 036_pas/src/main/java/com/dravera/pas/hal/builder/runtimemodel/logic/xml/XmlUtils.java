/*
 * Builds the data-container objects of the SSP XML model (productions, consumptions, their element
 * lists, document references) from build-system model elements and, for the "full" variants, from
 * backend instance templates. Every container carries the name of an Fsst (FS or ST) as an
 * attribute. The element builders return true for FS elements, and the list builders OR these
 * results to tag the whole list. The top-level builders take the Fsst from the system entity's
 * type, give the element list an id of the form name_channel, and point the ID's algorithm back at
 * that list. The plain variants copy index, type, name and count; the full ones add offset, size,
 * valid bit, default value and extension links taken from the instance template.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT64SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.ObjectFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLECONSUMPTION;
import com.dravera.ssp.xmlmodel.rpl.tct.SSPTBLOCKTASKCONFIGTABLEPRODUCTION;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Its only state is an object factory built when the instance is created. All builders are
 * protected, so subclasses and classes in the same package can reach them, and each call builds
 * new objects.
 */
public class XmlUtils {
	/**
	 * Separator between the name and the channel in ids built by createRefID.
	 */
	private static final String UNDERSCORE = "_";
	private static final int DEFAULT_UNSET_UDP_BUFFER_SIZE = 0;
	/**
	 * Replaced by DOT in element names before GLOBAL_RES symbols are matched, so "t.var_global.x"
	 * becomes "t.x".
	 */
	private static final String VAR_GLOBAL = ".var_global.";
	private static final String DOT = ".";
	/**
	 * Used only for the default valid time of productions and the grace time of consumptions;
	 * every other container is built directly or through BasicTypeFactory.
	 */
	private ObjectFactory basicTypesObjectFactory;
	
	{
		basicTypesObjectFactory = new ObjectFactory();
	}
	
	/**
	 * Like the other small create helpers, wraps one value and stores fsst.getName() as its Fsst
	 * attribute, so fsst must not be null.
	 */
	protected INT32SDC createINT32SDC(Fsst fsst, int i) {
		INT32SDC result = new INT32SDC();
		result.setFsst(fsst.getName());
		result.setValue(i);
		return result;
	}

	protected SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(Fsst fsst, SSPIDAlgorithmTypeEnumDC value) {
		SSPIDAlgorithmTypeDC result = new SSPIDAlgorithmTypeDC();
		result.setFsst(fsst.getName());
		result.setValue(value);
		return result;
	}
	
	protected SSPTSSPIDDC createSSPTSSPIDDC(Fsst fsst, byte[] value) {
		SSPTSSPIDDC result = new SSPTSSPIDDC();
		result.setFsst(fsst.getName());
		result.setValue(value);
		return result;
	}
	
	/**
	 * Delegates to the BasicTypeFactory singleton and passes the Fsst by name rather than as the
	 * enum.
	 */
	protected StringDC createStringDC(Fsst fsst, String string) {
		return BasicTypeFactory.getInstance().createStringDC(fsst.getName(), string);
	}
	
	protected HexBinaryDC createHexBinaryDC(Fsst fsst, byte[] value) {
		HexBinaryDC result = new HexBinaryDC();
		result.setFsst(fsst.getName());
		result.setValue(value);
		return result;
	} 
	
	
	/**
	 * Bundles an algorithm, a name and an 8-byte id, all tagged with the same Fsst. The
	 * algorithm's idref stays unset; the production and consumption builders fill it in later.
	 */
	protected SSPIDTypeDC createSSPIDTypeDC(Fsst fsst, String name, SSPIDAlgorithmTypeEnumDC algorithmValue) {
		SSPIDTypeDC result = new SSPIDTypeDC();
		result.setFsst(fsst.getName());
		result.setSSPIDAlgorithm(createSSPIDAlgorithmTypeDC(fsst, algorithmValue));
		result.setSSPIDName(createStringDC(fsst, name));
		// placeholder ID of 8 zero bytes
		SSPTSSPIDDC sspidmd5 = createSSPTSSPIDDC(fsst, new byte[8]);
		result.setSSPIDMD5(sspidmd5);
		return result;
	}
	
	/**
	 * Takes a long because the unsigned 32-bit range does not fit in an int; the value is passed
	 * on to BasicTypeFactory unchanged.
	 */
	protected INT32UDC createINT32UDC(Fsst fsst, long value) {
		return BasicTypeFactory.getInstance().createINT32UDC(fsst.getName(), value);
	}
	
	protected INT16UDC createINT16UDC(Fsst fsst, int value) {
		INT16UDC result = new INT16UDC();
		result.setFsst(fsst.getName());
		result.setValue(value);
		return result;
	}

	protected SSPTTIMEMSDC createSSPTTIMEMSDC(Fsst fsst, long value) {
		SSPTTIMEMSDC result = new SSPTTIMEMSDC();
		result.setFsst(fsst.getName());
		result.setValue(value);
		return result;
	}

	protected INT64SDC createINT64SDC(Fsst fsst, long value) {
		INT64SDC result = new INT64SDC();
		result.setFsst(fsst.getName());
		// The long is widened to BigInteger, which is the value type the INT64 container stores.
		result.setValue(BigInteger.valueOf(value));
		return result;
	}
	

	
	protected INT8UDC createINT8UDC(Fsst fsst, short value) {
		return BasicTypeFactory.getInstance().createINT8UDC(fsst.getName(), value);
	}

	/**
	 * The boolean container holds a short, not a Java boolean.
	 */
	protected TBOOLDC createTBOOLDC(Fsst fsst, short value) {
		TBOOLDC result = new TBOOLDC();
		result.setFsst(fsst.getName());
		result.setValue(value);
		return result;
	}
	
	/**
	 * Appends one plain production element built from the model element's own Fsst, index, IEC
	 * type and name. It returns whether that element is FS, so the caller can OR the results into
	 * the list's Fsst.
	 */
	protected boolean createSSPProductionDCListOfElementsElement(List<SSPProductionDC.ListOfElements.Element> elements, Element modelElement) {
		SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
		element.setFsst(modelElement.getFsst().getName());
		element.setIndex(createINT32UDC(modelElement.getFsst(), modelElement.getIndex()));
		
		element.setType(createSSPTypeIEC1131DC(modelElement.getFsst(), modelElement.getType()));
		
		element.setName(createStringDC(modelElement.getFsst(), modelElement.getElementName()));
		// A count of zero or less leaves NumberOfElements unset, so only elements with a positive
		// count get the field.
		if (modelElement.getNumberOfElements() > 0) {
			element.setNumberOfElements(createINT32UDC(modelElement.getFsst(), modelElement.getNumberOfElements()));
		}
		elements.add(element);
		return (modelElement.getFsst() == Fsst.FS);
	}

	/**
	 * Same fields as the plain variant, plus the memory layout read from the backend instance
	 * object and its template.
	 */
	protected boolean createFullSSPProductionDCListOfElementsElement(SSPProductionDC.ListOfElements listOfElements, Element modelElement, IInstanceObject instanceObject, IInstanceTemplate template) {
		SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();
		element.setFsst(modelElement.getFsst().getName());
		element.setIndex(createINT32UDC(modelElement.getFsst(), modelElement.getIndex()));
		
		element.setType(createSSPTypeIEC1131DC(modelElement.getFsst(), modelElement.getType()));
		
		element.setName(createStringDC(modelElement.getFsst(), modelElement.getElementName()));
		if (modelElement.getNumberOfElements() > 0) {
			element.setNumberOfElements(createINT32UDC(modelElement.getFsst(), modelElement.getNumberOfElements()));
		}
		// Both arguments are narrowed only when they are backend types. The asserts run only with
		// -ea; without it, a non-backend argument stays null and the offset read below throws
		// NullPointerException.
		IBackendInstanceObject instance = null;
		if (instanceObject instanceof IBackendInstanceObject) {
			instance = (IBackendInstanceObject)instanceObject;
		}
		IBackendInstanceTemplate instanceTemplate = null;
		if (template instanceof IBackendInstanceTemplate) {
			instanceTemplate = (IBackendInstanceTemplate)template;
		}
		assert instance != null;
		assert instanceTemplate != null;
		element.setBitOffset(createINT32UDC(modelElement.getFsst(), 0L));
		// offset relative to the start of the template
		long origOffset = instance.getOffset() - instanceTemplate.getOffset();
		// For example, an instance at offset 120 in a template that starts at 100 gets 20.
		element.setOffset(createINT32UDC(modelElement.getFsst(), origOffset));
		// The size comes from the instance object, not the model element, so it is the backend's
		// size for this item.
		element.setSize(createINT32UDC(modelElement.getFsst(), instance.getSize()));
		 
		element.setValidBit(createINT32UDC(modelElement.getFsst(), 0L));
		// A VALID_BIT instance gets 4294967295, the largest unsigned 32-bit value; any other type
		// gets 0.
		if (instance.getTypeEnum() == ETypeData.VALID_BIT) {
			// all 32 bits set marks a valid-bit element
			element.setValidBit(createINT32UDC(modelElement.getFsst(), 4294967295L));
		} else {
			element.setValidBit(createINT32UDC(modelElement.getFsst(), 0L));
		}
		listOfElements.getElement().add(element);
		return (modelElement.getFsst() == Fsst.FS);
	}

	
	/**
	 * The list is FS if any element is FS. For example, elements ST, FS, ST give true and an FS
	 * list, and an empty list gives false and ST. The instances argument is not read here.
	 */
	protected boolean createSSPProductionDCListOfElements(SSPProductionDC sspProductionDC, EList<Element> elements, IInstanceTemplate instances) {
		SSPProductionDC.ListOfElements listOfElements = new SSPProductionDC.ListOfElements();
		boolean result = false;
		for (Element element : elements) {
			result |= createSSPProductionDCListOfElementsElement(listOfElements.getElement(), element);
		}
		sspProductionDC.setListOfElements(listOfElements);
		listOfElements.setFsst(result ? Fsst.FS.getName() : Fsst.ST.getName());
		return result;
	}

	
	/**
	 * For each element it looks up the matching instance object by name suffix and builds the full
	 * element from it, then tags the list as FS when any element is FS.
	 */
	protected boolean createFullSSPProductionDCListOfElements(SSPProductionDC sspProductionDC, EList<Element> elements, IInstanceTemplate instances) {
		SSPProductionDC.ListOfElements listOfElements = new SSPProductionDC.ListOfElements();
		boolean result = false;
		for (Element element : elements) {
			IInstanceObject instance = getElementInstanceObject(element, instances);
			assert instance != null;
			result |= createFullSSPProductionDCListOfElementsElement(listOfElements, element, instance, instances);
		}
		listOfElements.setFsst(result ? Fsst.FS.getName() : Fsst.ST.getName());
		sspProductionDC.setListOfElements(listOfElements);
		return result;
	}


	/**
	 * The overloads for the tct and di table types differ only in the parameter type. Each fills
	 * TDataItemID through the shared builder and returns the flag that builder sets in the
	 * BooleanRef.
	 */
	protected boolean createSSPProductionDC(SSPTBLOCKTASKCONFIGTABLEPRODUCTION sspProduction, EList<Element> elements, String productionName, EChannelIDs channelID, int clusterID, IInstanceTemplate instances, ISystemEntity systemEntity) {
		BooleanRef fusaEntity = new BooleanRef(this);
		sspProduction.setTDataItemID(createSSPProductionDC(fusaEntity, elements, productionName, channelID, clusterID, instances, systemEntity));
		return fusaEntity.bool;
	}


	protected boolean createSSPProductionDC(com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLEPRODUCTION sspProduction, EList<Element> elements, String productionName, EChannelIDs channelID, int clusterID, IInstanceTemplate instances, ISystemEntity systemEntity) {
		BooleanRef fusaEntity = new BooleanRef(this);
		sspProduction.setTDataItemID(createSSPProductionDC(fusaEntity, elements, productionName, channelID, clusterID, instances, systemEntity));
		return fusaEntity.bool;
	}
	
	
	/**
	 * The element list must be attached first, because the id and the idref below are read through
	 * getListOfElements. The flag reported through fusaEntity depends only on the entity type; the
	 * boolean from the list builder is not used here.
	 */
	protected SSPProductionDC createSSPProductionDC(BooleanRef fusaEntity, EList<Element> elements, String productionName, EChannelIDs channelID, int clusterID, IInstanceTemplate instances, ISystemEntity systemEntity) {
		SSPProductionDC sspProductionDC = new SSPProductionDC();
		createSSPProductionDCListOfElements(sspProductionDC, elements, instances);
		Fsst systemEntityStateOfTD = null;
		// ST entities give ST, and every other entity type gives FS and sets the flag to true.
		if (systemEntity.getSystemEntityType().equals(SystemEntityType.ST)) {
			fusaEntity.bool = false;
			systemEntityStateOfTD = Fsst.ST;
		} else {
			fusaEntity.bool = true;
			systemEntityStateOfTD = Fsst.FS;
		}

		sspProductionDC.setTProductionID(createSSPIDTypeDC(systemEntityStateOfTD, productionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE));
		sspProductionDC.getListOfElements().setId(createRefID(channelID, productionName));
		// Links the ID's algorithm to the list object itself, whose id was set on the previous
		// line.
		sspProductionDC.getTProductionID().getSSPIDAlgorithm().setIdref(sspProductionDC.getListOfElements());
		// take the default valid time from the matching production of the entity's tasks
		for (Iterator iter = ((SSPSystemEntity)systemEntity).getTasks().iterator(); iter.hasNext();) {
			Task myTask = (Task)iter.next();
			for (Iterator iterator = myTask.getProductions().iterator(); iterator.hasNext();) {
				Production production = (Production) iterator.next();
				// Names are compared ignoring case. Each match overwrites DefaultValidTime, so
				// when several tasks have a matching production the last one found wins, and with
				// no match the field stays unset.
				if (production.getProductionName().equalsIgnoreCase(productionName)) {
					INT32UDC defaultValidTime = basicTypesObjectFactory.createINT32UDC();
					defaultValidTime.setValue(production.getValidTime());
					defaultValidTime.setFsst(systemEntityStateOfTD.getName());
					sspProductionDC.setDefaultValidTime(defaultValidTime);
				}
			}
		}
		
		// Same choice as systemEntityStateOfTD, expressed through the flag.
		sspProductionDC.setFsst(fusaEntity.bool ? Fsst.FS.getName() : Fsst.ST.getName());
		return sspProductionDC;
	}
	
	
	/**
	 * Appends a full production to the caller's list instead of returning it. Its length is the
	 * template size, and it has no default valid time. It returns true only for non-ST entities.
	 */
	protected boolean createFullSSPProductionDC(List<SSPProductionDC> productions, EList<Element> elements, String productionName, IInstanceTemplate instances, EChannelIDs channelID, int clusterID, ISystemEntity systemEntity) {
		SSPProductionDC sspProductionDC = new SSPProductionDC();
		int dataLength = 0;
		boolean hasFsst = false;
		createFullSSPProductionDCListOfElements(sspProductionDC, elements, instances);
		Fsst systemEntityStateOfTD = null;
		if (systemEntity.getSystemEntityType().equals(SystemEntityType.ST)) {
			systemEntityStateOfTD = Fsst.ST;
		} else {
			systemEntityStateOfTD = Fsst.FS;
			hasFsst = true;
		}
		// Casts instances to IBackendInstanceTemplate without a check, so any other template type
		// throws ClassCastException here.
		sspProductionDC.setLength(createINT32UDC(systemEntityStateOfTD, ((IBackendInstanceTemplate) instances).getSize()));
		sspProductionDC.setTProductionID(createSSPIDTypeDC(systemEntityStateOfTD, productionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE));
		
		sspProductionDC.getListOfElements().setId(createRefID(channelID, productionName));
		sspProductionDC.getTProductionID().getSSPIDAlgorithm().setIdref(sspProductionDC.getListOfElements());
		
		sspProductionDC.setFsst(systemEntityStateOfTD.getName());

		productions.add(sspProductionDC);
		return hasFsst;
	}
	
	//helper-method to build the id as <name>_<channel>
	private String createRefID(EChannelIDs channelID, String productionName) {
		// Uses the enum constant's name, not its channel number. For example, production "speed"
		// on a constant named CH1 gives "speed_CH1".
		return new StringBuilder(productionName).append(UNDERSCORE).append(channelID.name()).toString();
	}
	
	//here starts the special-part for the consumption
	protected boolean createSSPConsumptionDCListOfElementsElement(List<SSPConsumptionDC.ListOfElements.Element> elements, Element modelElement) {
		SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
		element.setFsst(modelElement.getFsst().getName());
		element.setIndex(createINT32UDC(modelElement.getFsst(), modelElement.getIndex()));
		
		element.setType(createSSPTypeIEC1131DC(modelElement.getFsst(), modelElement.getType()));
		
		element.setName(createStringDC(modelElement.getFsst(), modelElement.getElementName()));
		if (modelElement.getNumberOfElements() > 0) {
			element.setNumberOfElements(createINT32UDC(modelElement.getFsst(), modelElement.getNumberOfElements()));
		}
		elements.add(element);
		return (modelElement.getFsst() == Fsst.FS);
	}
	
	/**
	 * Adds a default value and an optional extension link to the plain consumption fields.
	 * gElementIndex maps instance element names to their positions in the template.
	 */
	protected boolean createFullSSPConsumptionDCListOfElementsElement(SSPConsumptionDC.ListOfElements listOfElements, Element modelElement, IInstanceObject instanceObject, IInstanceTemplate template, HashMap<String, java.lang.Integer> GElementIndex) {
		SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();
		element.setFsst(modelElement.getFsst().getName());
		element.setIndex(createINT32UDC(modelElement.getFsst(), modelElement.getIndex()));
		
		element.setType(createSSPTypeIEC1131DC(modelElement.getFsst(), modelElement.getType()));
		
		element.setName(createStringDC(modelElement.getFsst(), modelElement.getElementName()));
		if (modelElement.getNumberOfElements() > 0) {
			element.setNumberOfElements(createINT32UDC(modelElement.getFsst(), modelElement.getNumberOfElements()));
		}
		IBackendInstanceObject instance = null;
		if (instanceObject instanceof IBackendInstanceObject) {
			instance = (IBackendInstanceObject)instanceObject;
		}
		IBackendInstanceTemplate instanceTemplate = null;
		if (template instanceof IBackendInstanceTemplate) {
			instanceTemplate = (IBackendInstanceTemplate)template;
		}
		assert instance != null;
		assert instanceTemplate != null;
		element.setBitOffset(createINT32UDC(modelElement.getFsst(), 0L));
		// offset relative to the start of the template
		long origOffset = instance.getOffset() - instanceTemplate.getOffset();
		element.setOffset(createINT32UDC(modelElement.getFsst(), origOffset));
		element.setSize(createINT32UDC(modelElement.getFsst(), instance.getSize()));
		// default value of the element's type
		element.setDefaultValue(createStringDC(modelElement.getFsst(), ETypes.valueOf(modelElement.getType()).getDefaultValueObject().toString().intern()));
		
		// Elements that extend nothing get neither ExtensionOf nor ExtensionType.
		if (instance.getExtensionOf() !=null) {
			
			// The name is lower-cased before lookup, so an exact hit requires the map key itself
			// to be lower case.
			if (GElementIndex.get(instance.getExtensionOf().toLowerCase()) != null) {
				
				int GObjectIndex = (int) GElementIndex.get(instance.getExtensionOf().toLowerCase());
				
				// The first extension parameter must be an ExtensionType. An empty parameter list
				// throws IndexOutOfBoundsException, and another type throws ClassCastException.
				ExtensionType currentExt =(ExtensionType)instance.getExtensionParameters().get(0);
				element.setExtensionOf(createINT32UDC(modelElement.getFsst(), (int) GObjectIndex));
				
				element.setExtensionType(currentExt.toString());
			} else {
				// no exact match: use the lowest index of the objects starting with that name
				int LowestGObjectIndex = GetLowestElementIndex(GElementIndex, instance.getExtensionOf().toLowerCase());
				
				ExtensionType currentExt =(ExtensionType)instance.getExtensionParameters().get(0);
				element.setExtensionOf(createINT32UDC(modelElement.getFsst(), (int) LowestGObjectIndex));
				element.setExtensionType(currentExt.toString());
			
			}
		}
		
		listOfElements.getElement().add(element);
		return (modelElement.getFsst() == Fsst.FS);
	}
	
	
	/**
	 * Scans every entry and keeps the values whose key starts with the prefix. For example,
	 * {"ab.x"=3, "ab.y"=1, "c"=0} with prefix "ab" gives min(3, 1) = 1, and with no match the
	 * result stays -1.
	 */
	private int GetLowestElementIndex(HashMap<String, java.lang.Integer> GElementIndex,
			String startingString) {
		int result = -1;
		
		List<java.lang.Integer> allKeys = new ArrayList<java.lang.Integer>();
		
		for (Map.Entry<String, java.lang.Integer> entry : GElementIndex.entrySet()) {
			if (entry.getKey().startsWith(startingString)) {
				allKeys.add(entry.getValue());
			}
			
		}
		
		if (!allKeys.isEmpty()){
			result = Collections.min(allKeys);
		}
		
		return result;
	}
	
	//here starts the special-part for the consumption
	protected boolean createSSPConsumptionDCListOfElements(SSPConsumptionDC sspConsumptionDC, EList<Element> elements) {
		SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
		boolean result = false;
		for (Element element : elements) {
			result |= createSSPConsumptionDCListOfElementsElement(listOfElements.getElement(), element);
		}
		listOfElements.setFsst(result ? Fsst.FS.getName() : Fsst.ST.getName());
		sspConsumptionDC.setListOfElements(listOfElements);
		return result;
	}
	
	/**
	 * Positions are counted in the template's iteration order, starting at 0. The map must be
	 * complete before any element is built, because extension links may point to any instance.
	 */
	protected boolean createFullSSPConsumptionDCListOfElements(SSPConsumptionDC sspConsumptionDC, EList<Element> elements, IInstanceTemplate instances) {
		SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
		boolean result = false;
		
		//GElementIndex mapping: element name -> position in the template
		HashMap<String, java.lang.Integer> GElementIndex = new HashMap<String, java.lang.Integer>();
		int GIndex =0;
		
		for (IInstanceObject instanceObjekt : instances.getInstanceObjects()) {
			// If two instances share a name, the later put overwrites the earlier one, so that
			// name maps to its last position.
			GElementIndex.put(new String(instanceObjekt.getElementName()), new java.lang.Integer(GIndex));
			GIndex++;
		}
		
		for (Element element : elements) {
			IInstanceObject instance = getElementInstanceObject(element, instances);
			assert instance != null;
			result |= createFullSSPConsumptionDCListOfElementsElement(listOfElements, element, instance, instances, GElementIndex);
		}
		listOfElements.setFsst(result ? Fsst.FS.getName() : Fsst.ST.getName());
		sspConsumptionDC.setListOfElements(listOfElements);
		return result;
	}

	
	//loop over instance-list and find the instance whose name ends the element's name
	private IInstanceObject getElementInstanceObject(Element element, IInstanceTemplate instances) {
		// Returns the first instance in template order whose name ends the element's name, or null
		// when none does. Callers only assert on null.
		for (IInstanceObject instance : instances.getInstanceObjects()) {
			String elementNameOfElement = element.getElementName();
			// The rewrite is done on a local copy per instance, so it applies only when the
			// candidate is a GLOBAL_RES symbol.
			if (instance.getSymbolClass() == SymbolClassEnum.GLOBAL_RES) {
				elementNameOfElement = elementNameOfElement.replace(VAR_GLOBAL, DOT);
			}
			// This is a plain string suffix test. For example, "a.bx" matches an instance named
			// "bx" and also one named "x", and whichever comes first wins.
			if (elementNameOfElement.endsWith(instance.getElementName())) {
				return instance;
			}
		}
		return null;
	}
	
	/**
	 * Mirrors the shared production builder, but reads consumptions and their grace time, and its
	 * list builder needs no template.
	 */
	protected SSPConsumptionDC createSSPConsumptionDC(BooleanRef fusaEntity, EList<Element> elements, String consumptionName, EChannelIDs channelID, int clusterID, ISystemEntity systemEntity) {
		SSPConsumptionDC sspConsumptionDC = new SSPConsumptionDC();
		createSSPConsumptionDCListOfElements(sspConsumptionDC, elements);
		Fsst systemEntityStateOfTD = null;
		if (systemEntity.getSystemEntityType().equals(SystemEntityType.ST)) {
			fusaEntity.bool = false;
			systemEntityStateOfTD = Fsst.ST;
		} else {
			fusaEntity.bool = true;
			systemEntityStateOfTD = Fsst.FS;
		}

		sspConsumptionDC.setTConsumptionID(createSSPIDTypeDC(systemEntityStateOfTD, consumptionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE));
		sspConsumptionDC.getListOfElements().setId(createRefID(channelID, consumptionName));
		sspConsumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(sspConsumptionDC.getListOfElements());
		// take the grace time from the matching consumption of the entity's tasks
		for (Iterator iter = ((SSPSystemEntity)systemEntity).getTasks().iterator(); iter.hasNext();) {
			Task myTask = (Task)iter.next();
			for (Iterator iterator = myTask.getConsumptions().iterator(); iterator.hasNext();) {
				Consumption consumption = (Consumption) iterator.next();
				if (consumption.getConsumptionName().equalsIgnoreCase(consumptionName)) {
					// The grace time is an INT32UST and is always tagged ST, even for FS entities.
					// If several consumptions match by name, ignoring case, the last one found
					// wins.
					INT32UST graceTime = basicTypesObjectFactory.createINT32UST();
					graceTime.setValue(consumption.getGraceTime());
					graceTime.setFsst(Fsst.ST.getName());
					sspConsumptionDC.setGraceTime(graceTime);
				}
			}
		}
		
		// For FS entities this is FS, while a grace time set above stays ST.
		sspConsumptionDC.setFsst(systemEntityStateOfTD.getName());
		return sspConsumptionDC;
	}

	/**
	 * The overloads for the tct and di consumption tables both delegate to the shared builder and
	 * return its FS flag.
	 */
	protected boolean createSSPConsumptionDC(SSPTBLOCKTASKCONFIGTABLECONSUMPTION sspConsumption, EList<Element> elements, String consumptionName, EChannelIDs channelID, int clusterID, ISystemEntity systemEntity) {
		BooleanRef fusaEntity = new BooleanRef(this);
		sspConsumption.setTDataItemID(createSSPConsumptionDC(fusaEntity, elements, consumptionName, channelID, clusterID, systemEntity));
		return fusaEntity.bool;
	}
	
	protected boolean createSSPConsumptionDC(com.dravera.ssp.xmlmodel.rpl.di.SSPTBLOCKTASKCONFIGTABLECONSUMPTION sspConsumption, EList<Element> elements, String consumptionName, EChannelIDs channelID, int clusterID, ISystemEntity systemEntity) {
		BooleanRef fusaEntity = new BooleanRef(this);
		sspConsumption.setTDataItemID(createSSPConsumptionDC(fusaEntity, elements, consumptionName, channelID, clusterID, systemEntity));
		return fusaEntity.bool;
	}


	/**
	 * Appends a full consumption to the caller's list. The length is the template size, and the
	 * template must be an IBackendInstanceTemplate or the cast throws. It returns true only for
	 * non-ST entities.
	 */
	protected boolean createFullSSPConsumptionDC(List<SSPConsumptionDC> consumptions, EList<Element> elements, String consumptionName, IInstanceTemplate instances, EChannelIDs channelID, int clusterID, ISystemEntity systemEntity) {
		SSPConsumptionDC sspConsumptionDC = new SSPConsumptionDC();
		int dataLength = 0;
		boolean hasFsst = false;
		createFullSSPConsumptionDCListOfElements(sspConsumptionDC, elements, instances);
		Fsst systemEntityStateOfTD = null;
		if (systemEntity.getSystemEntityType().equals(SystemEntityType.ST)) {
			systemEntityStateOfTD = Fsst.ST;
			hasFsst = false;
		} else {
			systemEntityStateOfTD = Fsst.FS;
			hasFsst = true;
		}


		sspConsumptionDC.setTConsumptionID(createSSPIDTypeDC(systemEntityStateOfTD, consumptionName, SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE));
		
		sspConsumptionDC.setLength(createINT32UDC(systemEntityStateOfTD, ((IBackendInstanceTemplate) instances).getSize()));

		sspConsumptionDC.getListOfElements().setId(createRefID(channelID, consumptionName));
		sspConsumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(sspConsumptionDC.getListOfElements());

		sspConsumptionDC.setFsst(systemEntityStateOfTD.getName());

		consumptions.add(sspConsumptionDC);
		return hasFsst;
	}
	
	
	
	
	
	/**
	 * Each channel entry stores the numeric channel number, a BY_CONTENT algorithm and an 8-byte
	 * zero-filled id, all tagged with the given Fsst.
	 */
	protected SSPDocRefDC.SSPCHID createSSPDocRefDCSSPCHID(Fsst fsst, EChannelIDs channelID) {
		SSPDocRefDC.SSPCHID sspch = new SSPDocRefDC.SSPCHID();
		sspch.setChid(channelID.getChannelNumber());
		sspch.setSSPIDAlgorithm(createSSPIDAlgorithmTypeDC(fsst, SSPIDAlgorithmTypeEnumDC.BY_CONTENT));
		sspch.setSSPIDMD5(createSSPTSSPIDDC(fsst, new byte[8]));
		sspch.setFsst(fsst.getName());
		return sspch;
	}

	/**
	 * A new reference starts with exactly one channel entry; more channels are appended with
	 * addChannelToSSPDocRefDC.
	 */
	protected SSPDocRefDC createSSPDocRefDC(Fsst fsst, String documentName, EChannelIDs channelID) {
		SSPDocRefDC sspDocRefDC = new SSPDocRefDC();
		sspDocRefDC.setFsst(fsst.getName());
		sspDocRefDC.setSSPIDName(createStringDC(fsst, documentName));
		sspDocRefDC.getSSPCHID().add(createSSPDocRefDCSSPCHID(fsst, channelID));
		return sspDocRefDC;
	}
	
	protected void addChannelToSSPDocRefDC(Fsst fsst, SSPDocRefDC sspDocRefDC, EChannelIDs channelID) {
		sspDocRefDC.getSSPCHID().add(createSSPDocRefDCSSPCHID(fsst, channelID));
	}
	

	/**
	 * Starts an empty document list that addToDocListTypeDC fills.
	 */
	protected DocListTypeDC createDocListTypeDC(Fsst fsst) {
		DocListTypeDC docListTypeDC = new DocListTypeDC();
		docListTypeDC.setFsst(fsst.getName());
		return docListTypeDC;
	}
	
	
	/**
	 * Merges by document name. If the list already holds a reference with this name, the channel
	 * is added to it, and to every such reference if there are several. Otherwise a new reference
	 * is appended. For example, adding doc "A" on channels 1 and then 2 gives one reference with
	 * two channel entries.
	 */
	protected void addToDocListTypeDC(Fsst fsst, SSPDocumentType sspDocumentType, DocListTypeDC resultDocListTypeDC, EChannelIDs channelID) {
		String documentName = sspDocumentType.getDocumentHeader().getDocumentName();
		boolean documentFoundByName = false;
		for (SSPDocRefDC sspDocRefDC : resultDocListTypeDC.getTDocumentID()) {
			if (sspDocRefDC.getSSPIDName().getValue().equals(documentName)) {
				addChannelToSSPDocRefDC(fsst, sspDocRefDC, channelID);
				documentFoundByName = true;
			}
		}
		if (!documentFoundByName) {
			SSPDocRefDC sspDocRefDC = createSSPDocRefDC(fsst, documentName, channelID);
			resultDocListTypeDC.getTDocumentID().add(sspDocRefDC);
		}
	}
	
	/**
	 * VALID_BIT is written as BOOL. Any other string must exactly match a TYPESIEC61131 constant,
	 * or valueOf throws IllegalArgumentException, and a null string throws NullPointerException on
	 * the equals call.
	 */
	protected SSPTypesIEC61131DC createSSPTypeIEC1131DC(Fsst fsst, String typeString) {
		if (typeString.equals("VALID_BIT")) {
			typeString = "BOOL"; 
		}
		return BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(fsst.getName(), TYPESIEC61131.valueOf(typeString));
	}
}
