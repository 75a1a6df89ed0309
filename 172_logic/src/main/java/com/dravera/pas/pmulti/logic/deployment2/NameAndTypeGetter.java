/*
 * Derives a Link naming a pmulti model element and its type, which MultiInterfaceResolver uses for
 * each step of a MULTI-domain address. getNameAndType picks the name and type by testing the
 * element against a chain of model classes. It falls back to getType for interface variables and
 * to getAbstractBlockType for blocks without a library element. It then formats the result either
 * as a single path carrying the IEC 1131 domain or as a separate name and type pair.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.util.GenericLibraryBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class NameAndTypeGetter {

	public static Link getNameAndType(Object block) {
		// The single-argument form always applies the IEC 1131 domain prefix and the rewriting of
		// dots to slashes.
		return getNameAndType(block, true);
	}
	
	/**
	 * Only the first matching branch runs, so the order of the instanceof tests decides which rule
	 * applies to an element that belongs to several of these types; an object matching none leaves
	 * both name and type null.
	 */
	public static Link getNameAndType(Object block, boolean inlcude1131Domain) {
		String name = null;
		String type = null;
		
		boolean iec1131Type = false; //set iec1131 domain for type for pou elements that are used in multi only to create an interface struct
		                                           //structs required for logical aspect block interfaces
		
		if(block instanceof PageDefinitionType) {
			PageDefinitionType ptype = (PageDefinitionType)block;
			// The name comes from the containing element, and the cast requires that container to
			// be a PageDefinition.
			PageDefinition pageDef = (PageDefinition) ptype.eContainer();
			name = pageDef.getName();
		}
	
		else if(block instanceof PageDefinition) {
			PageDefinition pageDef = (PageDefinition)block;
			name = pageDef.getName();
		}
		else if(block instanceof NavigatorBlockInstance) {
			NavigatorBlockInstance abDisp = (NavigatorBlockInstance)block;
			name = abDisp.getDisplayName();
		}
		else if(block instanceof ComponentBlockType) {
			ComponentBlockType cbtype = (ComponentBlockType)block;
			name = cbtype.getName();
		}
		else if(block instanceof CompoundBlock) {
			CompoundBlock cbBlock = (CompoundBlock)block;
			name = cbBlock.getName();
			ComponentBlockType cbtype = cbBlock.getCbType();
			if(cbtype != null) {
				type = cbtype.getName();
			}
		}
		else if(block instanceof AspectBlockType) {
			AspectBlockType aspectBlockType = (AspectBlockType)block;
			// An aspect block type uses its interface name as both name and type.
			name = aspectBlockType.getInterfaceName();
			type = aspectBlockType.getInterfaceName();
			iec1131Type=true;
		}
		else if(block instanceof AspectBlock) {
			AspectBlock aspectBlock = (AspectBlock)block;
			name = aspectBlock.getName();
			if(aspectBlock.getAbType() != null) {
				type = aspectBlock.getAbType().getInterfaceName();
				iec1131Type=true;
			}
		}
		else if(block instanceof BlockInstance) {
			BlockInstance blockInstance = (BlockInstance)block;
			name = blockInstance.getName();
			
			// The type is tried in this order: the compound block's component type, the execution
			// type reference, the aspect block type, a library element, then the block-type
			// string; only the compound and block-type-string cases leave the IEC 1131 flag unset.
			AbstractBlock absBlock = blockInstance.getAbstractBlock();
			//compound block instances in networks use the overall typename of the compound block
			if(absBlock instanceof CompoundBlock) {
				ComponentBlockType cbtype = ((CompoundBlock)absBlock).getCbType();
				if(cbtype != null) {
					type = cbtype.getName();
				}
			}
			else {
				IMExecutionType typeRef = blockInstance.getTypeRef();
				if(typeRef != null) {
					type = typeRef.getInterfaceName();
					
					//for pmulti programs the iec1131 name has to be used
					if(typeRef instanceof Program) {
						iec1131Type = true;
					}
				}
				else if(absBlock instanceof AspectBlock && ((AspectBlock)absBlock).getAbType() != null) {
					type = ((AspectBlock)absBlock).getAbType().getInterfaceName();
					iec1131Type=true;
				}
				else {
					LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(absBlock);
					if(element != null) {
						type = element.getType();
						iec1131Type=true;
					}
					else {
						String blockType = getAbstractBlockType(absBlock);
						// An empty block-type string keeps type null, so the final formatting
						// falls back to the name.
						if (!blockType.equals("")) {
							type = blockType;
						}
					}
				}
			}
		}
		else if(block instanceof AbstractLadderBlock) {
			AbstractLadderBlock absBlock = (AbstractLadderBlock)block;
			name = absBlock.getName();
		}
		else if(block instanceof AbstractBlock) {
			AbstractBlock absBlock = (AbstractBlock)block;
			name = absBlock.getName();
			
			LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(absBlock);
			if(element != null) {
				type = element.getType();
			}
			else {
				String blockType = getAbstractBlockType(absBlock);
				if (!blockType.equals("")) {
					type = blockType;
				}
			}	
		}
		else if(block instanceof BlockInterfaceInstance) {
			BlockInterfaceInstance blockInterfaceInstance = (BlockInterfaceInstance)block;
			name = blockInterfaceInstance.getName();
			type = getType(blockInterfaceInstance);
		}
		else if(block instanceof BlockInterface) {
			BlockInterface blockInterface = (BlockInterface)block;
			name = blockInterface.getName();
			type = getType(blockInterface);
		}
		
		// With the flag set the result is one path: for name Motor and type T it is Motor, a
		// slash, the IEC 1131 domain link text, a slash and T; passing false for the flag argument
		// skips this and yields a plain name and type pair.
		if(iec1131Type && inlcude1131Domain) {
			type = new Link(Link.Domain.IEC1131).toString()+"/"+type;
			return new Link(name+"/"+type);
		}
		else {
			if(inlcude1131Domain) {
				// Dots become path separators only when the domain is included, so a.b becomes
				// a/b.
				name = name.replaceAll("\\.","/");
			}
			if(type == null) {
				// A missing type falls back to the already rewritten name, so the returned Link
				// has a type whenever it has a name.
				type=name;
			}
			return new Link(name, type);
		}
	}

	private static String getType(IMAbstractVariable var) {
		String type = null;
		AIfaceDataType dataType = var.getDatatype();
		// A variable without a datatype yields null, which later makes the type default to the
		// name.
		if(dataType != null) {
			type = DatatypeUtilities.getFullStringForDataType(var.getDatatype());
			// SAFE is prefixed only when the datatype itself is not safe but the variable is
			// marked SAFE; for example a full type string BOOL on a SAFE variable gives SAFEBOOL.
			if(!dataType.isSafe() ) {
				if(var.getSafetytype() == Safetytype.SAFE) {
					type = "SAFE"+type;
				}
			}
		}
		return type;
	}
	
	private static String getAbstractBlockType(AbstractBlock abstractBlock) {
		String blockType;

		int blkTypeNum = abstractBlock.getBlockType();
		//predefined functions and predefined function blocks other than block types 59 and 60 use the function name
		if (BlockHelper.isBlockAPredefinedFunction(abstractBlock) || (BlockHelper.isBlockAPredefinedFunctionBlock(abstractBlock) && (blkTypeNum != 59) && (blkTypeNum != 60))) {
			blockType = BlockHelper.getFunctionName(abstractBlock);
		}
		else {
			// All other blocks, including the predefined function blocks excluded above, take
			// their type from MultiUtils.getBlockTypeValue; callers treat an empty result as no
			// type.
			blockType = MultiUtils.getBlockTypeValue(abstractBlock);
		}
		return blockType;
	}
}
