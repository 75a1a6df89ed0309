/*
 * Checks a dataflow tree top-down and throws XML2BIN_execption at the first structural error.
 * visitDataflowBlock checks endianness, then sets state to CONSUMPTION and PRODUCTION in turn
 * before each block collection; element lists are refused unless one of these two states is set.
 * Every block adds a record of its element list ID to entries, and after the walk process compares
 * all records, so list IDs must be unique across both directions. Element names only need to be
 * unique within one list, because seenNames is recreated for each list.
 */
package renretra.visitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

import renretra.api.BlockCollection;
import renretra.api.DataBlock;
import renretra.api.DataElement;
import renretra.api.DataflowBlock;
import renretra.api.ElementList;
import renretra.api.Visitable;
import renretra.types.DataflowType;
import renretra.xml2bin_exception.XML2BIN_execption;

public class ElementValidator implements ElementVisitor{
	private final static Logger LOG = Logger.getLogger(ElementValidator.class);
	private DataflowType state = DataflowType.UNDEFINED;
	private HashSet seenNames = null;
	/**
	 * Only ever added to, so records from an earlier process call stay and take part in later
	 * duplicate checks.
	 */
	private List entries = new ArrayList();
	
	@Override
	public void visitElement(DataElement element) {
		String name = element.getName();
		if ("".equals(name)){
			throw new XML2BIN_execption("element name is empty at index " + element.getIndex());
		}
		
		// HashSet.add returns false for a name already in this list's set, so the second element
		// with that name triggers the error.
		if (!seenNames.add(name)){
			throw new XML2BIN_execption("found 2 elements with the same name in list of elements: name: " + name);
		}		
		if (element.getOrder() < 0){
			throw new XML2BIN_execption("number of elements must be zero or positive: name: " + name);
		}	
	}
	
	@Override
	public void visitElementList(ElementList list) {
		if ("".equals(list.getID()) || list.getID() == null){
			throw new XML2BIN_execption("incorrect ID for list of elements found");
		}
		if (!state.equals(DataflowType.CONSUMPTION) &&
			!state.equals(DataflowType.PRODUCTION)){
			throw new XML2BIN_execption("visitor state and elementlist state are unequal!");
		}
		// An empty element list is an error, unlike an empty block collection, which is only
		// logged.
		if (list.size() == 0){
			throw new XML2BIN_execption("list of " + state.name() + " elements is empty");
		} else if (list.size() == 1){
			// a single element needs no index check, only the element checks
			seenNames=new HashSet();
			((DataElement)list.get(0)).accept(this);
			return;
		}
		// check for same index in list of elements
		Collections.sort(list);
		for (int i = 1; i < list.size(); ++i){
			if(((DataElement)list.get(i-1)).getIndex() == ((DataElement)list.get(i)).getIndex()){
				throw new XML2BIN_execption("found elements with same index " + ((DataElement)list.get(i-1)).getIndex() +
											" in list of elements with ID " + list.getID());
			}
		}
		// The set is created only after the index check.
		seenNames=new HashSet();
		for (int i = 0; i < list.size(); ++i){
			((DataElement)list.get(i)).accept(this);			
		}
	}
	
	@Override
	public void visitBlock(DataBlock block) {
		if (block.getLength() == 0){
			throw new XML2BIN_execption("length for current " + state.name() + " is 0 !");
		} 
		if (!block.hasElementList()){
			throw new XML2BIN_execption("no list of elements found for this " + state.name());
		}
		block.getElementList().accept(this);
		// Added only after the element list has passed its checks; the element list ID is what
		// gets compared, while the object id name appears only in the error text.
		entries.add(new IdRecord(block.getObjectId().getName(), block.getElementList().getID(), state));
	}
	
	@Override
	public void visitBlockList(BlockCollection blocks) {
		if (blocks.size() == 0){			
			LOG.debug("current " + state.name() + " - list is empty");
		}
		for (int i = 0; i < blocks.size(); ++i){
			((DataBlock)blocks.get(i)).accept(this);
		}
	}
	
	@Override
	public void visitDataflowBlock(DataflowBlock block) {
		if (!block.hasConsumptionList()){
			LOG.debug("no consumptionlist found for datablock");
		}
		if (!block.hasProductionList()){			
			LOG.debug("no productionlist found for datablock");
		}
		if ((block.getEndianess() != 0) && (block.getEndianess() != 1)){
			throw new XML2BIN_execption("unknown endianess found: " + block.getEndianess());
		} 
		
		// The state must be set before each accept, since the list-state check, the messages and
		// the IdRecord entries all read it.
		state = DataflowType.CONSUMPTION;
		block.getConsumptionList().accept(this);	
		
		state = DataflowType.PRODUCTION;
		block.getProductionList().accept(this);
	}
	
	public void process(Visitable flow){
		flow.accept(this);
		// Runs only after the whole tree is walked, so it sees records from both consumption and
		// production blocks.
		checkDuplicateIds();
	}
	
	private void checkDuplicateIds(){
		// Compares every record with all later ones; a consumption list and a production list both
		// with ID X give records 0 and 1 and throw at i = 0, j = 1.
		for (int i = 0; i < entries.size(); ++i){
			for (int j = i + 1; j < entries.size(); ++j){
				if (((IdRecord)entries.get(i)).getId().equals(((IdRecord)entries.get(j)).getId())){
				throw new XML2BIN_execption("found same id: " + ((IdRecord)entries.get(i)).getId() + " \n " +
											"in " + ((IdRecord)entries.get(i)).getState().name() + " IDname: " + 
											((IdRecord)entries.get(i)).getIdName() + "\n and " + 
											((IdRecord)entries.get(j)).getState().name() + " IDname: " + 
											((IdRecord)entries.get(j)).getIdName());
				}
			}
		}
	}
}
