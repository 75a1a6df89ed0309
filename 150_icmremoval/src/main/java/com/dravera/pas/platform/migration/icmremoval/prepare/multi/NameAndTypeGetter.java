/*
 * Builds a Link that names a migration model element and its type, choosing fields by the object's
 * runtime class. An interface instance is first swapped for its interface, and then one branch of
 * the else-if chain fills a name, an optional type and a flag marking IEC 1131 types. Plain blocks
 * get their type from a library element when there is one, and otherwise from a predefined
 * function name or a block type value. The flag and the domain switch decide the link's form:
 * either one path that holds the IEC 1131 domain, or separate name and type parts.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.multi;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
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

	/**
	 * Same as the two-argument form with the IEC 1131 domain switched on.
	 */
	public static Link getNameAndType(Object block) {
		return getNameAndType(block, true);
	}

	/**
	 * Only the first matching branch of the chain runs, so reordering branches changes which
	 * fields are read for objects that are several kinds at once. When the domain switch is on and
	 * the object matches no branch, name stays null and is dereferenced below, so callers must
	 * pass a handled kind.
	 */
	public static Link getNameAndType(Object block, boolean inlcude1131Domain) {
		String name = null;
		String type = null;
		boolean iec1131Type = false;

		// This can be a block or an interface
		// If given a BlockInterfaceInstance, use its BlockInterface
		if (block instanceof BlockInterfaceInstance) {
			BlockInterfaceInstance blockInterfaceInstance = (BlockInterfaceInstance) block;
			// Reassigning block lets the interface fall through the same chain, normally into the
			// BlockInterface branch at the end.
			block = blockInterfaceInstance.getBlockInterface();
		}

		// //// PAGEDEFINITIONTYPE ////
		if (block instanceof PageDefinitionType) {
			PageDefinitionType ptype = (PageDefinitionType) block;
			// The name comes from the containing PageDefinition, and the cast throws if the
			// container is of any other kind.
			PageDefinition pageDef = (PageDefinition) ptype.eContainer();
			name = pageDef.getName();
		}

		// //// PAGEDEFINITION ////
		else if (block instanceof PageDefinition) {
			PageDefinition pageDef = (PageDefinition) block;
			name = pageDef.getName();
		}

		// //// MULTI BLOCKS (Navigator) ////
		else if (block instanceof NavigatorBlockInstance) {
			name = ((NavigatorBlockInstance) block).getDisplayName();
		}

		// //// MULTI COMPONENTS ////
		else if (block instanceof ComponentBlockType) {
			name = ((ComponentBlockType) block).getName();
		}

		// //// MULTI COMPOUND ////
		else if (block instanceof CompoundBlock) {
			CompoundBlock cbBlock = (CompoundBlock) block;
			name = cbBlock.getName();
			ComponentBlockType cbtype = cbBlock.getCbType();
			if (cbtype != null) {
				type = cbtype.getName();
			}
		}
		// //// ASPECTBLOCKTYPE ////
		else if (block instanceof AspectBlockType) {
			AspectBlockType aspectBlockType = (AspectBlockType) block;
			name = aspectBlockType.getInterfaceName();
			// An aspect block type has no separate instance name, so its interface name serves as
			// both name and type.
			type = aspectBlockType.getInterfaceName();
			iec1131Type = true;
		}
		// //// ASPECTBLOCK ////
		else if (block instanceof AspectBlock) {
			AspectBlock aspectBlock = (AspectBlock) block;
			name = aspectBlock.getName();
			if (aspectBlock.getAbType() != null) {
				type = aspectBlock.getAbType().getInterfaceName();
				iec1131Type = true;
			}
		}

		// //// MULTI BLOCK INSTANCE ////
		else if (block instanceof BlockInstance) {
			BlockInstance blockInstance = (BlockInstance) block;
			name = blockInstance.getName();
			// The type is looked up in this order: the compound's component type, the execution
			// type reference, the aspect block type, the library element and finally the block
			// type string. Only the reference, aspect and library steps set the IEC 1131 flag, and
			// the reference step sets it only for a Program.
			AbstractBlock absBlock = blockInstance.getAbstractBlock();
			if (absBlock instanceof CompoundBlock) {
				ComponentBlockType cbtype = ((CompoundBlock) absBlock).getCbType();
				if (cbtype != null) {
					type = cbtype.getName();
				}
			} else {
				IMExecutionType typeRef = blockInstance.getTypeRef();
				if (typeRef != null) {
					type = typeRef.getInterfaceName();
					if (typeRef instanceof Program) {
						iec1131Type = true;
					}
				} else if (absBlock instanceof AspectBlock && ((AspectBlock) absBlock).getAbType() != null) {
					type = ((AspectBlock) absBlock).getAbType().getInterfaceName();
					iec1131Type = true;
				} else {
					// Check if the block is a library element and has a library function
					LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(absBlock);
					if (element != null) {
						type = element.getType();
						iec1131Type = true;
					} else {
						String blockType = getAbstractBlockType(absBlock);
						// An empty block type string leaves type null, so it later defaults to the
						// name.
						if (!blockType.equals("")) {
							type = blockType;
						}
					}
				}
			}
		}

		// //// LADDER BLOCK ////
		else if (block instanceof AbstractLadderBlock) {
			AbstractLadderBlock absBlock = (AbstractLadderBlock) block;
			name = absBlock.getName();
		}

		// //// MULTI BLOCK TYPE ////
		else if (block instanceof AbstractBlock) {
			AbstractBlock absBlock = (AbstractBlock) block;
			name = absBlock.getName();

			// Check if the block is a library element and has a library function
			LibraryElement element = GenericLibraryBlockUtils.getLibraryElementForBlock(absBlock);
			if (element != null) {
				type = element.getType();
				iec1131Type = true;
			} else {
				String blockType = getAbstractBlockType(absBlock);
				if (!blockType.equals("")) {
					type = blockType;
				}
			}
		}

		// //// MULTI INTERFACE ////
		else if (block instanceof BlockInterface) {
			BlockInterface blockInterface = (BlockInterface) block;
			name = blockInterface.getName();
			// This is null when the interface has no data type, and the type then defaults to the
			// name below.
			type = getFullStringDataType(blockInterface);
		}

		// With name "A.B", type "T" and the flag set, the result is one path: "A.B", then the IEC
		// 1131 domain's string form, then "T", joined by slashes. Dots in the name are kept on
		// this path.
		if (iec1131Type && inlcude1131Domain) {
			type = new Link(Link.Domain.IEC1131).toString() + '/' + type;
			return new Link(name + '/' + type);
		} else {
			if (inlcude1131Domain) {
				// Dots are replaced before the default below, so "A.B" with no type gives name
				// "A/B" and type "A/B".
				name = name.replaceAll("\\.", "/");
			}
			if (type == null) {
				type = name;
			}
			return new Link(name, type);
		}
	}

	/**
	 * Arrays use the detailed array string and user-defined types use their own name. Any other
	 * type gets a "SAFE" prefix only when the interface is SAFE and the type string is not
	 * complex, so a type X becomes "SAFEX".
	 */
	private static String getFullStringDataType(final BlockInterface iface) {
		String type = null;
		final AIfaceDataType dataType = iface.getDatatype();
		if (dataType != null) {
			if (dataType instanceof IfaceDataTypeArray) {
				type = DatatypeUtilities.getDetailedArrayTypeString(((IfaceDataTypeArray) dataType));
			} else if (dataType instanceof IfaceDataTypeUserDefined) {
				type = ((IfaceDataTypeUserDefined) dataType).getName();
			} else {
				type = DatatypeUtilities.getStringForDatatype(dataType);
				if (iface.getSafetytype() == Safetytype.SAFE && !DatatypeUtilities.isComplexType(type)) {
					type = "SAFE" + type;
				}
			}
		}
		return type;
	}

	private static String getAbstractBlockType(final AbstractBlock abstractBlock) {
		String blockType;
		// Predefined functions always use the function name. Predefined function blocks use it as
		// well, except for block type numbers 59 and 60, which go to the block type value instead.
		final int blkTypeNum = abstractBlock.getBlockType();
		// Block types 59 and 60 use the block type value even as predefined function blocks
		if (BlockHelper.isBlockAPredefinedFunction(abstractBlock) || (BlockHelper.isBlockAPredefinedFunctionBlock(abstractBlock)
				&& !(blkTypeNum == 59 || blkTypeNum == 60))) {

			// Get the correct eval function
			blockType = BlockHelper.getFunctionName(abstractBlock);
		} else {
			// This is also the path for any block that is neither a predefined function nor a
			// predefined function block.
			blockType = MultiUtils.getBlockTypeValue(abstractBlock);
		}

		return blockType;
	}

}
