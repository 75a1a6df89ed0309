/*
 * Builds the JAXB node objects of an SSP dataflow block through one shared basictypes
 * ObjectFactory. Each method creates a node and stamps the given fsst on it and on every child it
 * creates. Plain values are wrapped in the matching DC wrapper through the small helpers such as
 * createStringDC and createINT32UDC. Callers combine the results: elements into a ListOfElements,
 * that into a production or consumption, and those into the lists of the block returned by
 * createDataflowBlock.
 */
package renretra.types;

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

public class ModelBuilder {
	
	private ObjectFactory factory;
	
	public ModelBuilder() {
		this.factory = new ObjectFactory();
	}
	
	public StringDC createStringDC(String fsst, String value) {
		StringDC sdc = factory.createStringDC();
		
		sdc.setFsst(fsst);
		sdc.setValue(value);
		
		return sdc;
	}
	
	/**
	 * The same fsst is set on the ID node, its name, its algorithm node and its MD5 node.
	 */
	public SSPIDTypeDC createSSPIDType(String fsst, String name, SSPIDAlgorithmTypeEnumDC algo) {
		SSPIDTypeDC e = factory.createSSPIDTypeDC();
		SSPIDAlgorithmTypeDC cid = factory.createSSPIDAlgorithmTypeDC();
		SSPTSSPIDDC mid = factory.createSSPTSSPIDDC();
		
		// the MD5 id is left all zero
		byte[] id = {0,0,0,0,0,0,0,0};
		mid.setFsst(fsst);
		mid.setValue(id);
		cid.setFsst(fsst);
		cid.setValue(algo);
		e.setFsst(fsst);
		e.setSSPIDName(createStringDC(fsst, name));
		e.setSSPIDAlgorithm(cid);
		e.setSSPIDMD5(mid);
		
		return e;
	}
	
	public SSPTypesIEC61131DC createTypesDC(String fsst, TYPESIEC61131 type) {
		SSPTypesIEC61131DC e = factory.createSSPTypesIEC61131DC();
		
		e.setFsst(fsst);
		e.setValue(type);
		
		return e;
	}
	
	public INT32UDC createINT32UDC(String fsst, long value) {
		INT32UDC e = factory.createINT32UDC();
		
		e.setFsst(fsst);
		e.setValue(value);
		
		return e;
	}
	
	public INT32UST createINT32UST(String fsst, long value) {
		INT32UST e = factory.createINT32UST();
		
		e.setFsst(fsst);
		e.setValue(value);
		
		return e;
	}
	
	public SSPProductionDC.ListOfElements.Element createProductionElement(String fsst, String name, long index, TYPESIEC61131 type, long validBit) {
		SSPProductionDC.ListOfElements.Element e = factory.createSSPProductionDCListOfElementsElement();
		
		e.setFsst(fsst);
		e.setName(createStringDC(fsst, name));
		e.setIndex(createINT32UDC(fsst,index));
		e.setType(createTypesDC(fsst, type));
		// The valid bit is always set here, so elements from this method carry an explicit
		// ValidBit.
		e.setValidBit(createINT32UDC(fsst,validBit));
		
		return e;
	}
	
	public SSPConsumptionDC.ListOfElements.Element createConsumptionElement(String fsst, String name, long index, TYPESIEC61131 type, long invalidityReaction) {
		SSPConsumptionDC.ListOfElements.Element e = factory.createSSPConsumptionDCListOfElementsElement();
		
		e.setFsst(fsst);
		e.setName(createStringDC(fsst, name));
		e.setIndex(createINT32UDC(fsst, index));
		e.setType(createTypesDC(fsst, type));
		e.setInvalidityReaction(createINT32UDC(fsst, invalidityReaction));
		
		return e;
	}
	
	public SSPProductionDC createProduction(String fsst, SSPIDTypeDC pid, SSPProductionDC.ListOfElements lelements) {
		SSPProductionDC p = factory.createSSPProductionDC();
		
		p.setFsst(fsst);
		p.setTProductionID(pid);
		// Every production starts with DefaultValidTime 4294967295, a non-zero value that
		// LayoutBuilder.addProductions accepts; a caller wanting a different time must overwrite
		// it.
		p.setDefaultValidTime(createINT32UDC(fsst, 4294967295L));
		p.setListOfElements(lelements);
		
		return p;
	}
	
	public SSPConsumptionDC createConsumption(String fsst, SSPIDTypeDC cid, SSPConsumptionDC.ListOfElements lelements) {
		SSPConsumptionDC c = factory.createSSPConsumptionDC();
		
		c.setFsst(fsst);
		c.setTConsumptionID(cid);
		// Grace time starts at 0 and is wrapped as INT32UST, unlike the INT32UDC wrappers used
		// elsewhere.
		c.setGraceTime(createINT32UST(fsst, 0L));
		c.setListOfElements(lelements);
		
		return c;
	}
	
	public SSPDataflowBlockDC createDataflowBlock(String fsst) {
		SSPDataflowBlockDC s = factory.createSSPDataflowBlockDC();
		SSPProductionListDC pl = factory.createSSPProductionListDC();
		// JAXB-generated list getters create the list on first access, so these calls leave the
		// block with empty, non-null production and consumption lists for callers to fill.
		pl.getProduction();
		pl.setFsst(fsst);
		SSPConsumptionListDC cl = factory.createSSPConsumptionListDC();
		cl.getConsumption();
		cl.setFsst(fsst);
		s.setConsumptionList(cl);
		s.setProductionList(pl);
		s.setFsst(fsst);
		
		
		return s;
	}
	
	/**
	 * Exposes the shared factory so callers can create node types this class has no method for.
	 */
	public  ObjectFactory getFactory() {
		return factory;
	}
}
