package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Utils for Compound block
 *
 */
public class ComponentUtils {


	/**
	 * Get the exterior interface out of a compound block from the given interior MUTiP block
	 * 
	 * @param component
	 * @param ladderBlock
	 * @return
	 */
	public static BlockInterface getBlockInterfaceByMultiBlock(CompoundBlock component, AbstractBlock ladderBlock) {
		CompoundBlock cb = component;
		// InputMulti blocks map to the compound block's input interfaces, and all other blocks to
		// its outputs.
		EList<?> interfaces = ladderBlock instanceof InputMulti ? cb.getInputInterfaces() : cb.getOutputInterfaces();
		
		for(Object obj : interfaces){
			BlockInterface bi = (BlockInterface) obj;
			// Matched by name only, and the first match wins. Null when no interface has the
			// block's name.
			if(bi.getName().equals(ladderBlock.getName())){
				return bi;
			}
		}
		
		return null;
	}
	
	/**
	 * Gets the corresponding MUTiP block to the exterior BlockInterface of the compound block
	 * 
	 * @param cb
	 * @param bi
	 * @return
	 */
	public static AbstractLadderBlock getMultiBlockByInterface(CompoundBlock cb, BlockInterface bi){
		if(cb.getCbType() != null){
			// A member of a complex variable is looked up by its top-level parent's name. Only the
			// local reference is replaced, not the caller's.
			if(bi.isPartOfComplexVariable()){
				bi = (BlockInterface)bi.getVariableParent();
			}
			
			PageDefinition pageDef = cb.getCbType().getWrappedObject();
			List<AbstractLadderBlock> blocksToCheck = new ArrayList<AbstractLadderBlock>();
			// Input interfaces are searched among the inner page's input blocks, and every other
			// interface among its output blocks.
			if(bi instanceof InputInterface){
				blocksToCheck.addAll(pageDef.getPage().getInputBlocks());
			} else {
				blocksToCheck.addAll(pageDef.getPage().getOutputBlocks());
			}
			
			for(AbstractLadderBlock block : blocksToCheck){
				if(block.getName().equals(bi.getName())){
					return block;
				}
			}
		}
		
		// Null when the compound block has no type or no inner block has the name.
		return null;
	}
	
	/**
	 * Get all the same named the interfaces from all compound block instances
	 * 
	 * @param connectedInterface the interface which was change
	 * @param compoundBlock the compound block
	 */
	public static List<BlockInterface> getAllSameNameInterfacesFromAllCBInstances(BlockInterface connectedInterface,
			CompoundBlock compoundBlock) {
		List<BlockInterface> interfacesToUpdate = new ArrayList<BlockInterface>();
		ComponentBlockType cbt = compoundBlock.getCbType();
		// The compound block must have a type. A null type throws NullPointerException here.
		List<CompoundBlock> compoundBlocks = cbt.getComponentBlocks();
		// Covers every instance of the type, including the given compound block, and collects both
		// input and output interfaces with the name.
		for (CompoundBlock cb : compoundBlocks) {
			//first search in input interfaces
			List<InputInterface> inputInterfaces = cb.getInputInterfaces();
			for (InputInterface inputInterface : inputInterfaces) {
				if (inputInterface.getName().equals(connectedInterface.getName())) {
					interfacesToUpdate.add(inputInterface);
				}
			}
			//now in output interfaces
			List<OutputInterface> outputInterfaces = cb.getOutputInterfaces();
			for (OutputInterface outputInterface : outputInterfaces) {
				if (outputInterface.getName().equals(connectedInterface.getName())) {
					interfacesToUpdate.add(outputInterface);
				}
			}
		}
		return interfacesToUpdate;
	}

	/**
	 * Gets the corresponding BlockInterface from the corresponding MUTiP block given the name
	 * 
	 * @param connectedInterface
	 * @param compoundBlock
	 * @return
	 */
	public static BlockInterface getSameNameLadderBlockInterface(
			BlockInterface connectedInterface, CompoundBlock compoundBlock) {
		
		// The block is found via the parent name for complex variable members, but the search
		// below still uses the interface's own name.
		AbstractBlock ladderBlock = getMultiBlockByInterface(compoundBlock, connectedInterface);
		
		if (ladderBlock != null) {
				List<InputInterface> inputInterfaces = ladderBlock.getInputInterfaces();
				// Inputs are searched before outputs, and the first interface with the name is
				// returned.
				for (InputInterface inputInterface : inputInterfaces) {
					if (inputInterface.getName().equals(connectedInterface.getName())) {
						return inputInterface;
					}
				}
				List<OutputInterface> outputInterfaces = ladderBlock.getOutputInterfaces();
				for (OutputInterface outputInterface : outputInterfaces) {
					if (outputInterface.getName().equals(connectedInterface.getName())) {
						return outputInterface;
					}
				}		

		} 
		
		return null;
	}

	
}
