package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMUtils;

public class AspectBlockInstanceCreater {
    
	/**
	 * Builds one instance of the interface type for the block instance. With no parent it becomes
	 * a top-level interface of the block; otherwise it is nested under the parent. Sub-interfaces
	 * are then created recursively from the same type.
	 */
	private BlockInterfaceInstance createBlockInterfaceInstance(
			BlockInstance blockInstance, BlockInterface type,
			BlockInterfaceInstance parentInstance) {
		BlockInterfaceInstance biInstance = null;
		
		/*
		 * Output interfaces of blocks of type 33 get a
		 * BlockInterfaceInstanceExtension rather than a
		 * BlockInterfaceInstance
		 */
		if ((blockInstance.getAbstractBlock().getBlockType() == 33)
				&& (type instanceof OutputInterface)) {
			// Must stay in step with BlockValidExtensionHelper.isExtensionInterface, which also
			// treats every output interface of block type 33 as an extension.
			biInstance = PmultiFactory.eINSTANCE
					.createBlockInterfaceInstanceExtension();
		} else {
			biInstance = PmultiFactory.eINSTANCE.createBlockInterfaceInstance();
		}

		//Populate generals details a software interface needs
		ICMUtils.populateICMDetails(biInstance, type);

		biInstance.setBlockInterface(type);

		BlockInterface typeIface = null;

		// Inside an aspect block, the type ref is the domain object of the matching interface on
		// the aspect block type, matched by name, type and safety type.
		if (type.getParent() instanceof AspectBlock) {
			AspectBlock aspectBlock = (AspectBlock) type.getParent();
			AspectBlockType abType = aspectBlock.getAbType();
			typeIface = AspectBlockUtils.getABTypeInterfaceByABInterface(abType, type);

			if (typeIface instanceof TypeInputInterface) {
				biInstance.setTypeRef(((TypeInputInterface) typeIface).getDomainObject());
			} else if (typeIface instanceof TypeOutputInterface) {
				biInstance.setTypeRef(((TypeOutputInterface) typeIface).getDomainObject());
			}
		}

		// Either a Hardware interface or a Hardware point not in
		// an AB
		if (((type.getParent() instanceof InputMulti) || (type.getParent() instanceof OutputMulti)
				|| (type.getCategory() == InterfaceCategory.HARDWARE_POINTS)) && (type.getCategory() == InterfaceCategory.HARDWARE_POINTS)
				&& (!((type.getParent() instanceof AspectBlock)))
				&& (!((type.getParent() instanceof CompoundBlock)))) {
			// Only HARDWARE_POINTS interfaces of blocks other than aspect and compound blocks
			// reach this line; they take the interface type itself as type ref.
			biInstance.setTypeRef(type);
		}

		if (parentInstance == null) {
			type.getInstances().add(biInstance);
			blockInstance.getInterfaceInstances().add(biInstance);
		} else {
			parentInstance.getSubInterfaceInstances().add(biInstance);
			
			// for subicons
			parentInstance.getSubVariables().add(biInstance);
			// Nested instances take their input/output direction from the parent, not from their
			// own type.
			biInstance.setInput(parentInstance.isInput());
			biInstance.setOutput(parentInstance.isOutput());
		}

		/*
		 * If the BlockInterface object for which this instance has been
		 * created has further BlockInterface objects in a tree then recursively
		 * create instances for these also.
		 */
		BlockInstanceUtils.createBlockInterfaceSubInstances(blockInstance, type,
				biInstance, type);

		return biInstance;
	}
	
}
