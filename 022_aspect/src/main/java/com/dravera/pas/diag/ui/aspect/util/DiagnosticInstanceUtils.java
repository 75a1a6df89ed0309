package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiagnosticInstanceUtils {

	public static final String PATH_SEP = ".";

	/**
	 * Builds a dotted display path for an interface. With a component type the path starts at its
	 * display name, and ladder blocks add no block segment. If the parent is neither a block nor
	 * an interface, the result is "". Without a component type it falls back to
	 * getInterfaceInstancePath.
	 */
	public static String getInterfaceInstanceName(BlockInterface bi,
			ComponentBlockType blockType) {
		String path = "";
		if (blockType != null) {

			if (bi.getParent() instanceof AbstractBlock) {
				AbstractBlock parent = (AbstractBlock) bi.getParent();
				if (parent instanceof AbstractLadderBlock) {
					path = blockType.getDisplayName() + PATH_SEP
							+ bi.getName();
				} else {
					path = blockType.getDisplayName() + PATH_SEP
							+ parent.getDisplayName() + PATH_SEP
							+ bi.getName();
				}
			} else if (bi.getParent() instanceof BlockInterface) {
				BlockInterface parentInterface = (BlockInterface) bi
						.getParent();
				// the block owning the parent interface
				AbstractBlock parent = (AbstractBlock) parentInterface
						.getParent();

				if (parent instanceof AbstractLadderBlock) {
					path = blockType.getDisplayName()
							+ PATH_SEP + parentInterface.getName()
							+ PATH_SEP + bi.getName();
				} else {

					path = blockType.getDisplayName()
							+ PATH_SEP + parent.getDisplayName() + PATH_SEP
							+ parentInterface.getName() + PATH_SEP
							+ bi.getName();
				}

			}
		} else {
			path = getInterfaceInstancePath(bi);
		}

		return path;

	}

	/**
	 * The display path of a variable of a multi page: an interface instance is named by the
	 * interface it is an instance of; a variable that is no block interface gives null.
	 */
	public static String getInterfaceInstanceName(IMAbstractVariable v,
			ComponentBlockType blockType) {
		if (v instanceof BlockInterfaceInstance) {
			v = ((BlockInterfaceInstance) v).getBlockInterface();
		}
		if (v instanceof BlockInterface) {
			return getInterfaceInstanceName((BlockInterface) v, blockType);
		}
		return null;
	}

	/**
	 * The interface instances (sub instances included) of the blocks on a page that a diagnostic
	 * may use, inputs before outputs as the blocks hold them.
	 * @param pageDef the page's definition
	 * @param firstInstanceOnly only the first instance of each block (a component block type's
	 *        page: its other instances repeat the same interfaces)
	 * @param includeNotAllowed also interfaces of an ANY type and parameters
	 */
	public static List<IMAbstractVariable> getIMVariableDiagnosticListForPage(Page page,
			PageDefinition pageDef, boolean firstInstanceOnly, boolean includeNotAllowed) {
		List<IMAbstractVariable> vars = new ArrayList<IMAbstractVariable>();
		for (AbstractBlock block : page.getBlocks()) {
			for (IMExecution inst : block.getInstances()) {
				if (inst instanceof BlockInstance) {
					for (BlockInterfaceInstance bii : ((BlockInstance) inst).getDeepInterfaceInstances()) {
						if (includeNotAllowed || isAllowed(bii.getBlockInterface())) {
							vars.add(bii);
						}
					}
				}
				if (firstInstanceOnly) {
					break;
				}
			}
		}
		return vars;
	}

	/**
	 * For a component block type without instances: the interfaces of the blocks on its page and
	 * their sub interfaces that a diagnostic may use, by their path below the type (as
	 * getInterfaceInstanceName gives it), in the order the blocks hold them.
	 */
	public static Map<String, IMAbstractVariable> getIMVariablePathWhenNoInstance(Page page) {
		Map<String, IMAbstractVariable> vars = new LinkedHashMap<String, IMAbstractVariable>();
		for (AbstractBlock block : page.getBlocks()) {
			List<BlockInterface> ifaces = new ArrayList<BlockInterface>(block.getInputInterfaces());
			ifaces.addAll(block.getOutputInterfaces());
			for (BlockInterface bi : ifaces) {
				List<BlockInterface> named = new ArrayList<BlockInterface>(bi.getSubInterfaces());
				named.add(0, bi);
				for (BlockInterface sub : named) {
					if (isAllowed(sub)) {
						vars.put(getInterfaceInstanceName(sub, page.getCbType()), sub);
					}
				}
			}
		}
		return vars;
	}

	/** diagnosticIsAllowed for an interface whose type is known. */
	private static boolean isAllowed(BlockInterface bi) {
		return bi != null && bi.getType() != null && diagnosticIsAllowed(bi);
	}

	/**
	 * Checks if the first path starts with the second path. '.' are converted to '_'
	 * before comparing.
	 * @param path1
	 * @param path2
	 * @return
	 */
	public static boolean compareStartsWithInstancePaths(String path1,
			String path2) {
		// Example: "Unit.in" starts with "Unit_" after conversion. Neither path may be null,
		// because convertInstancePath passes null through and startsWith then throws.
		return convertInstancePath(path1).startsWith(convertInstancePath(path2));
	}

	/**
	 * Checks if both paths are the same once '.' are converted to '_'.
	 */
	public static boolean compareInstancePaths(String path1, String path2) {
		return convertInstancePath(path1).equals(convertInstancePath(path2));
	}

	/**
	 * Converts a '.' to '_'
	 * @param path
	 * @return
	 */
	public static String convertInstancePath(String path) {
		if (path != null) {
			return path.replace('.','_');
		}
		return null;
	}

	private static String getInterfaceInstancePath(BlockInterface sbi) {
		
		String name = null;

		// A direct child of a block gives "Block.Name", and a nested interface gives
		// "Block.Parent.Name". With no owning block the result is null.
		if (sbi.eContainer() instanceof AbstractBlock) {

			AbstractBlock ab = (AbstractBlock) sbi.eContainer();

			name = ab.getDisplayName() + PATH_SEP + sbi.getName();

		} else {
			AbstractBlock ab = sbi.getBlock();
			if (ab != null) {
				if (sbi.getParent() instanceof BlockInterface) {

					name = ab.getDisplayName() + PATH_SEP
							+ ((BlockInterface) sbi.getParent())
									.getInterfaceName() + PATH_SEP
							+ sbi.getName();
				} else {
					name = ab.getDisplayName() + PATH_SEP + sbi.getName();
				}
			} else {
				name = null;
			}

		}

		return name;
	}

	
	/**
	 * Interfaces of an ANY type and parameters are not allowed to be assigned to a diagnostic
	 */
	
	public static boolean diagnosticIsAllowed(BlockInterface bi) {
		
		// The prefix test also rejects derived generic types such as "ANY_NUM", not only "ANY"
		// itself.
		if(bi.getType().startsWith("ANY") || bi.getCategory().equals(InterfaceCategory.PARAMETERS)) {
			return false;
		}
		
		return true;
	}
	

	/**
	 * Segments are inserted at index 0, so the list reads from root to leaf. If the block's own
	 * compound type matches, the path ends there as "Type.Root.Name".
	 */
	private static String createDiagnoticPath(ComponentBlockType componentType,
			TInterfaceInstance interfaceInstance) {
		TBlockInstance blockInstance = interfaceInstance.getBlock();

		ArrayList<String> paths = new ArrayList<String>();
		paths.add(0, interfaceInstance.getName());

		if (interfaceInstance.getRootInterface() != interfaceInstance) {
			paths.add(0, PATH_SEP);
			paths.add(0, interfaceInstance.getRootInterface().getName());
		}

		String path = "";
		if (blockInstance.getAbstractBlock() instanceof CompoundBlock) {
			CompoundBlock cb = (CompoundBlock) blockInstance.getAbstractBlock();
			if (cb.getCbType().equals(componentType)) {
				paths.add(0, PATH_SEP);
				paths.add(0, componentType.getName());
				StringBuffer pathName = new StringBuffer();
				for (String elemName : paths) {
					pathName.append(elemName);
				}
				path = pathName.toString();
				return path;
			}
		}

		paths.add(0, PATH_SEP);
		paths.add(0, blockInstance.getName());

		path = iterateUpThroughInstanceTree(componentType, blockInstance,
				paths);

		return path;
	}

	private static String iterateUpThroughInstanceTree(
			ComponentBlockType componentType,
			TBlockInstance blockInstance, ArrayList<String> paths) {

		// Walks up the parents, and only compound blocks add a segment. The first one whose type
		// equals componentType contributes the type name and ends the walk. Reaching the root
		// without a match returns "" rather than a partial path.
		while (blockInstance != null) {
			blockInstance = blockInstance.getParent();
			if (blockInstance == null) {
				return "";
			}

			// only compound block instances contribute to the path
			if (blockInstance.getAbstractBlock() instanceof CompoundBlock) {
				CompoundBlock cb = (CompoundBlock) blockInstance
						.getAbstractBlock();
				if (cb.getCbType().equals(componentType)) {
					paths.add(0, PATH_SEP);
					paths.add(0, componentType.getName());

					break;
				}
				paths.add(0, PATH_SEP);
				paths.add(0, blockInstance.getName());
			}

		}
		StringBuffer pathName = new StringBuffer();
		for (String elemName : paths) {
			pathName.append(elemName);
		}

		return pathName.toString();
	}
}
