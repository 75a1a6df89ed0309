package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Hands out block and interface names. Page-level names are compared case-insensitively because
 * existing names are collected in lower case.
 */
public class PmultiBlockNameProvider {


	private static Logger logger = PlatformCorePlugin.getLogger(PmultiBlockNameProvider.class);
	
	/**
	 * Finds the already existing input and output block names of the page
	 * @param page the page
	 * @param block the current block, excluded from the result
	 * @return a set of existing names in lower case
	 */
	private Set<String> getExistingInterfaces(Page page, AbstractBlock block) {
		Set<String> existingLadderNames = new HashSet<String>(); 
		for (InputMulti inBlock : page.getInputBlocks()){
			// Identity comparison leaves out the block being renamed, so re-applying its own
			// current name does not count as a clash.
			if(inBlock != block){				
				existingLadderNames.add(inBlock.getName().toLowerCase());
			}
		}
		for (OutputMulti outBlock : page.getOutputBlocks()){
			if(outBlock != block){				
				existingLadderNames.add(outBlock.getName().toLowerCase());
			}
		}
				
		return existingLadderNames;
	}
	
	/** singleton */
	private static PmultiBlockNameProvider _singleton = new PmultiBlockNameProvider();
	
	/**
	 * Singleton accessor.
	 * 
	 * @return an instance of the {@link PmultiBlockNameProvider}
	 */
	public static PmultiBlockNameProvider getInstance() {
		return _singleton;
	}

	/** private constructor, singleton pattern */
	private PmultiBlockNameProvider() {
	}
	
	/**
	 * Set the name of a block / sets the names
	 * @param block the block for which the name should be set
	 * @param container the container
	 * @return the chosen name
	 */
	public String setLadderBlockName(AbstractBlock block, Page container){
		return setLadderBlockName(block, container, null);
	}
	
	/**
	 * Set the name of a block / sets the names
	 * @param block the block for which the name should be set
	 * @param container the container
	 * @param nameHint the preferred name, may be null
	 * @return the chosen name
	 */
	public String setLadderBlockName(AbstractBlock block, Page container, String nameHint) {
		String name="";
		boolean isInput=false;
		if(block instanceof InputMulti)
			isInput=true; 
		else 
			isInput=false;
		
		try {
			
			Set<String> existingNames = getExistingInterfaces(container, block);
			
			if(nameHint != null){
				// The check ignores case: a hint "Start" clashes with an existing "start" and
				// becomes "Start_1".
				if(existingNames.contains(nameHint.toLowerCase())) { // if the name is already set
					// get new -> append ID
					name = getNextAspectInterfaceID(nameHint, existingNames);
				} else 
					name = nameHint;
			}
			
			// An empty hint is treated like a null hint and falls back to the generated IN_n /
			// OUT_n name.
			if(name == null || "".equals(name))
				name = getNextID(isInput, block, existingNames); // get the next free id
			
			// Name, display name and interface name are always set to the same value.
			block.setName(name);
			block.setDisplayName(name);
			block.setInterfaceName(name);

		} catch (Exception e) {
			// If an exception occurs before a name is chosen, "" is returned and the block keeps
			// its old names.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return name;
	}
	
	/**
	 * Creates a unique name of the form IN_n or OUT_n
	 * @param directionIn whether the block is an input
	 * @param block the block
	 * @param existingNames the names already in use, in lower case
	 * @return the first free name
	 * @throws Exception
	 */
	private synchronized String getNextID(boolean directionIn, AbstractBlock block, Set<String> existingNames) throws Exception {
		int no = 1;
		String potentialName;
		String name = "";
		if(directionIn)
			name = "IN";
		else 
			name = "OUT";
		
		// Counts up from 1, so gaps are reused. With existing {in_1, in_3} this returns IN_2.
		while(existingNames.contains((potentialName = name + "_" + no).toLowerCase())){
			no++;
		}
		
		return potentialName;
	}
	
	/**
	 * Appends "_n" to the given name until it is not in use
	 * @param name the base name
	 * @param existingNames the names already in use, in lower case
	 * @return the first free name
	 * @throws Exception
	 */
	private synchronized String getNextAspectInterfaceID(String name, Set<String> existingNames) throws Exception {
		String potentialName = "";
		int no = 1;

		// A suffix is always appended and the hint keeps its case. With existing {motor, motor_1},
		// "Motor" becomes "Motor_2".
		while (existingNames.contains((potentialName = name + "_" + no).toLowerCase())) {
			no++;
		}
		logger.info("potentialName: " + potentialName);
		return potentialName;
	}
	
	/**
	 * Used to determine a new name for an interface
	 * @param directionIn is the interface an input
	 * @param block the block in which the interface resides
	 * @param program 
	 * @return a proposal to use as new name
	 */
	public synchronized String getNextBlockInterfaceID(boolean directionIn, AbstractBlock block, PasMultiProgram program) throws Exception{
		String name = "";
		if(directionIn)
			name = "IN";
		else 
			name = "OUT";
		
		// Function block interfaces have no separator (IN1, OUT2). Other blocks use IN_1, OUT_2.
		String separtor = "_";
		if(block instanceof FunctionBlock){
			separtor = "";
		}
		
		List<String> interfaces = new ArrayList<String>();
		for(BlockInterface bIface : block.getInputInterfaces()){
			interfaces.add(bIface.getName());
		}
		for(BlockInterface bIface : block.getOutputInterfaces()){
			interfaces.add(bIface.getName());
		}
		
		int lastNumber = 1;		
		// Unlike the page-level names, this match is case-sensitive, so an existing "in_1" does
		// not block "IN_1".
		while(interfaces.contains(name + separtor + lastNumber))
			lastNumber++; 		
		
		return name + separtor + lastNumber;
	
	}
}
