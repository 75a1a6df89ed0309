/*
 * Wraps a pmulti model block and, usually, its transient instance for code generation, and works
 * out names, types, interfaces and ordering from them. Derived values are cached lazily in fields:
 * the block name, the 1131 type, the code-generation category and the input and output interface
 * lists. update1131GeneratedNameForDiagBuild uses the POUCodeContainer to find the runtime
 * program. It writes the runtime interface names back into the transient instances and adds the
 * deployed names to DeploymentHelper.DEPLOYED_INTERFACES. isBlockAnEndPoint reads connections and
 * LoopCache, and compareTo orders blocks by their grid position on the page.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.codegen.LoopCache;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.util.TransientInstanceUtil;
import com.dravera.pas.pmulti.pmultiModel.deployment.DeploymentHelper;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CGBlock implements CGObject, Comparable<CGBlock> {

	public enum ILBlockType {
		DEFAULT, COMPONENT,
		/**
		 * Used when blocks are singles/multi.
		 */
		ASPECT_BLOCK, LOGIC, PREDEFINED_FUNCTION, PREDEFINED_FUNCTION_BLOCK
	};

	/**
	 * Cache filled by get1131Type on its first call.
	 */
	private String _1131Type = null;

	private List<CGInterface> _inputInterfaces = null;
	private List<CGInterface> _outputInterfaces = null;
	private AbstractBlock _block;
	private TBlockInstance _blockInstance;
	private TBlockInstance _parentInstance;
	private ILBlockType _blockType = null;
	private String _blockName = null;

	/**
	 * Leaves the transient instance null, so getTransientInstance returns null and equals falls
	 * back to comparing abstract blocks.
	 */
	public CGBlock(AbstractBlock block, TBlockInstance parentInstance) {
		this._block = block;
		this._parentInstance = parentInstance;
	}

	public CGBlock(TBlockInstance blockInstance) {
		// All blocks are present in transient tree.
		this._blockInstance = blockInstance;
		this._block = blockInstance.getAbstractBlock();
		this._parentInstance = blockInstance.getParent();
	}

	/**
	 * Sets the runtime interface name (programID + "." + blockName) of this
	 * block and the names of its deployed interfaces. Does nothing if the
	 * transient instance has already been updated.
	 */
	public void update1131GeneratedNameForDiagBuild(POUCodeContainer pCodeContainer,
			EngToRuntimeNameManager pNamesRuntimeManager) {
		// The program name is looked up before the updated check below, so the container must know
		// a runtime program for this block even when nothing is renamed.
		String progName = pCodeContainer.getRuntimeProgramForBlock(this).getName();

		// Force UniqueName
		String blockName = (this._block instanceof CompoundBlock) ? this.getName()
				: pNamesRuntimeManager.mapName(this.getName());

		String interfaceName = new StringBuilder(progName).append(".").append(blockName).toString();

		if (this.getTransientInstance().isUpdated()) {
			return; // we are already updated
		}

		// Marks the instance first, so a later call for the same transient instance returns at the
		// check above.
		this.getTransientInstance().updatedInterfaceName();

		this.getTransientInstance().setInterfaceName(interfaceName);

		if (!(this._block instanceof CompoundBlock) && pCodeContainer.isObjectDeployed(this)) {
			DeploymentHelper.DEPLOYED_INTERFACES.add(interfaceName);
		}

		// getInterfaces builds a fresh list each time, so adding the outputs here leaves the
		// cached input and output lists unchanged.
		List<CGInterface> interfaces = this.getInterfaces(true);
		interfaces.addAll(this.getInterfaces(false));

		for (CGInterface child : interfaces) {
			if (pCodeContainer.isObjectDeployed(child)) {
				String newName = null;

				String childProgramName = progName;
				if (this._block instanceof CompoundBlock) {

					// A compound block's interfaces may live in other programs, so each one is
					// named after the program the container gives for that interface.
					childProgramName = pCodeContainer.getRuntimeProgramForBlock(child).getName();
				}

				// For program "P", block "B" and interface "in": LOGIC, PREDEFINED_FUNCTION and
				// COMPONENT blocks give "P.<runtime name of in>"; other blocks give "P.B.<complex
				// name of in>".
				if (areBlockInterfacesLocalMultiVars()) {
					newName = new StringBuilder(childProgramName).append(".").append(
							CodeGenUtils.getRuntimeName(child.getName())).toString();
				}

				else {
					newName = new StringBuilder(childProgramName).append(".").append(blockName).append(".")
							.append(child.getTransientInstance().getComplexName()).toString();
				}

				child.getTransientInstance().setInterfaceName(newName);

				DeploymentHelper.DEPLOYED_INTERFACES.add(newName);

				// Each sub-interface is registered as "<interface name>.<display name>" so nested
				// members also count as deployed.
				for (CGInterface subchild : getSubInterfaces(child.getInterface())) {
					DeploymentHelper.DEPLOYED_INTERFACES.add(new StringBuilder(newName).append(".").append(
							subchild.getInterface().getDisplayName()).toString());
				}

				// The runtime link uses the same path with dots replaced by slashes, e.g. "P.B.in"
				// becomes "P/B/in".
				child.getTransientInstance().setRuntimeLink(
						new LinkBuilder(Link.Domain.IEC1131).add(new Link(newName.replace('.', '/'))).toLink());

				if (!(this._block instanceof CompoundBlock)) {
					DeploymentHelper.DEPLOYED_INTERFACES.add(interfaceName);
				}
			}
		}

		return;
	}

	/**
	 * Finds out whether this block is an end point, i.e. none of its outputs
	 * is connected to an input other than through a broken loop back.
	 * 
	 * @return true if no output of this block is connected
	 */
	public boolean isBlockAnEndPoint() {
		boolean areOutputsConnected = false;
		// A block whose 1131 type is "VALID" never counts as an end point.
		if (get1131Type().equals("VALID")) {
			return false;
		}

		for (CGInterface cgOutput : getOutputInterfaces()) {
			List<CGInterface> cIIs = cgOutput.getDirectlyConnectedInputInterfaces();
			boolean disconnectedLaddderOutput = false;
			int numOfLoops = 0;
			int connectedInterfaceSize = cIIs.size();
			// For a compound block, an output whose matching page output block (matched by name,
			// ignoring case) has an unconnected input is skipped.
			if ((this.getBlock() instanceof CompoundBlock)) {
				// as the ladder outputs are also connected to compound just as
				// normal connection this check is added here.
				for (Object outputBlock : this.getTransientInstance().getPage().getOutputBlocks()) {
					OutputMulti outBlock = (OutputMulti) outputBlock;
					if (outBlock.getName().equalsIgnoreCase(cgOutput.getInterface().getName())) {
						if (outBlock.getInput().getConnection() == null) {
							disconnectedLaddderOutput = true;
						}
						break;
					}
				}
			}

			if (disconnectedLaddderOutput) {
				continue;
			}
			// Inputs at which a loop back has been broken do not count as
			// connections.
			for (CGInterface cgInput : cIIs) {
				if (LoopCache.getLoopBackCache().hasLoopBackBeenBrokenAtInput(cgInput.getName())) {
					numOfLoops++;
				}
			}

			// Example: an output feeding three inputs, two of them broken loop backs, still counts
			// as connected (3 > 2); if all three were broken it would not.
			if (connectedInterfaceSize > numOfLoops) {
				// This interface is not an end point
				areOutputsConnected = true;

			}

			// Even if one is connected this is not an end Block
		}

		return !areOutputsConnected;
	}

	/**
	 * True only for LOGIC, PREDEFINED_FUNCTION and COMPONENT categories; these decide the short
	 * interface naming in update1131GeneratedNameForDiagBuild.
	 */
	private boolean areBlockInterfacesLocalMultiVars() {
		// Interfaces of logic blocks, predefined functions and components are
		// named directly after the interface within the program.

		if ((getCGType() == ILBlockType.LOGIC) || (getCGType() == ILBlockType.PREDEFINED_FUNCTION)
				|| (getCGType() == ILBlockType.COMPONENT)) {
			return true;

		}
		return false;

	}

	@Override
	public CGBlock getCGBlock() {
		return this;
	}

	/**
	 * Builds a new wrapper around the parent instance on each call, so its caches are not shared
	 * with earlier calls.
	 */
	public CGBlock getParent() {
		return new CGBlock(this._parentInstance);
	}

	/**
	 * Searches the sub-instances of this block's transient instance; if several match, the last
	 * one wins.
	 */
	public CGBlock createChildBlock(AbstractBlock abstractBlock) {
		TBlockInstance childInstance = null;

		for (TBlockInstance subBlk : this._blockInstance.getBlockInstances()) {
			if (subBlk.getAbstractBlock().equals(abstractBlock)) {
				childInstance = subBlk;
			}
		}

		CGBlock childCgBlock = new CGBlock(childInstance);
		return childCgBlock;
	}

	/**
	 * Built once and then returned as the same list, so changes made by callers persist in this
	 * object.
	 */
	public List<CGInterface> getInputInterfaces() {
		if (this._inputInterfaces == null) {
			this._inputInterfaces = this.getInterfaces(true);
		}

		return this._inputInterfaces;
	}

	public List<CGInterface> getOutputInterfaces() {
		if (this._outputInterfaces == null) {
			this._outputInterfaces = this.getInterfaces(false);
		}

		return this._outputInterfaces;
	}

	private List<CGInterface> getInterfaces(boolean inputs) {
		List<CGInterface> list = new ArrayList<CGInterface>();

		List<? extends BlockInterface> tmpInterfaces;

		if (inputs) {
			tmpInterfaces = this.getBlock().getInputInterfaces();
		} else {
			tmpInterfaces = this.getBlock().getOutputInterfaces();
		}

		for (BlockInterface bi : tmpInterfaces) {
			list.add(new CGInterface(bi, this));
		}

		return list;
	}

	public List<CGInterface> getSubInterfaces(BlockInterface blkinterface) {
		List<CGInterface> list = new ArrayList<CGInterface>();

		for (BlockInterface in : blkinterface.getSubInterfaces()) {
			list.add(new CGInterface(in, this));
		}

		return list;
	}

	/**
	 * Cached after the first computed value. With a parent instance the name is the parent's
	 * dotted address plus the block name, e.g. "Main.Page1" + ".B1"; an instance without an
	 * abstract block always uses its own name instead.
	 */
	@Override
	public String getName() {
		if (this._blockName != null) {
			return this._blockName;
		}
		// This name might not be a valid runtime name so care must be taken.
		// The valid runtime will always be a suffix of this name till and
		// including the actual page containing this block and is filtered in
		// the
		// useage of this model structure.

		if (this._parentInstance != null) {

			LinkedList<String> address = TransientInstanceUtil.parseAddress(this._parentInstance);

			String name = TransientInstanceUtil.serializeAddress(address, ".");

			if (this._block != null) {
				name = new StringBuilder(name).append(".").append(this._block.getName()).toString();
			} else {
				name = this._blockInstance.getName();
			}

			this._blockName = name;
		}

		// Transient instances without an abstract block use their own name
		if ((this._blockInstance != null) && (this._blockInstance.getAbstractBlock() == null)) {
			this._blockName = this._blockInstance.getName();

		}

		return this._blockName;
	}

	public String get1131Type() {
		if (this._1131Type == null) {
			this._1131Type = calculate1131Type();
		}

		return this._1131Type;
	}

	/**
	 * Multi inputs take the type of their output and multi outputs the type of their input.
	 * Compound and aspect blocks use their type name. Function blocks with block type 59 or 60 get
	 * "pss" prefixed to their function type; everything else uses the function type alone.
	 */
	public String calculate1131Type() {

		if (this._block instanceof InputMulti) {
			return ((InputMulti) this._block).getOutput().getType();
		}

		else if (this._block instanceof OutputMulti) {
			return ((OutputMulti) this._block).getInput().getType();
		}

		else if ((this._block instanceof CompoundBlock) || (this._block instanceof AspectBlock)) {
			return this._block.getTypeName();
		}

		else if (this._block instanceof FunctionBlock) {
			if (this._block.getBlockType() == 59 || this._block.getBlockType() == 60) {

				String blockType = "pss" + BlockHelper.getFunctionType(this._block);
				return blockType;
			}
		}

		return (BlockHelper.getFunctionType(this._block));
	}

	/**
	 * True for aspect blocks whose type is a FunctionType (category LOGIC) and for predefined
	 * functions; other LOGIC blocks are not functions.
	 */
	public boolean isFunction() {

		if ((getCGType() == ILBlockType.LOGIC) && (this.getBlock() instanceof AspectBlock)) {
			return true;
		} else if (getCGType() == ILBlockType.PREDEFINED_FUNCTION) {
			return true;
		}

		return false;
	}

	public ILBlockType getCGType() {
		if (this._blockType == null) {
			this._blockType = calculateCGType();
		}
		return this._blockType;
	}

	/**
	 * Order matters: the BlockHelper predefined checks run before the FunctionBlock fallback, so a
	 * predefined function block is not reported as LOGIC. A null block ends up as DEFAULT.
	 */
	private ILBlockType calculateCGType() {

		if (this._block instanceof InputMulti) {
			return ILBlockType.COMPONENT;
		} else if (this._block instanceof OutputMulti) {
			return ILBlockType.COMPONENT;
		} else if (this._block instanceof CompoundBlock) {
			return ILBlockType.COMPONENT;
		} else if (this._block instanceof AspectBlock) {

			AspectBlock ab = (AspectBlock) this._block;

			BlockType blockType = ab.getType();

			if (blockType instanceof FunctionType) {
				return ILBlockType.LOGIC;
			} else {
				return ILBlockType.ASPECT_BLOCK;
			}
		} else if ((this._block != null) && BlockHelper.isBlockLogicalPredefinedBlock(this._block)) {
			return ILBlockType.LOGIC;
		} else if ((this._block != null) && BlockHelper.isBlockAPredefinedFunction(this._block)) {
			return ILBlockType.PREDEFINED_FUNCTION;
		} else if ((this._block != null) && BlockHelper.isBlockAPredefinedFunctionBlock(this._block)) {
			return ILBlockType.PREDEFINED_FUNCTION_BLOCK;
		} else if (this._block instanceof FunctionBlock) {
			return ILBlockType.LOGIC;
		}

		return ILBlockType.DEFAULT;
	}

	public AbstractBlock getBlock() {
		return this._block;
	}

	@Override
	public TBlockInstance getTransientInstance() {
		return this._blockInstance;
	}

	/**
	 * True for multi outputs, compound blocks and INTER_RES output interfaces; false when no block
	 * is set.
	 */
	public boolean isPageEndPoint(CGInterface ilInterface) {
		if (this._block == null) {
			return false;
		} else if (this._block instanceof OutputMulti) {
			return true;
		} else if (ilInterface != null && (ilInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES) && ilInterface.isOutput()) {
			return true;
		}
		return this._block instanceof CompoundBlock;

	}

	/**
	 * Any safety type other than STANDARD counts as safe; a multi input is judged by its output, a
	 * multi output by its input.
	 */
	public boolean isSafe() {
		if (this._block instanceof InputMulti) {
			return ((InputMulti) this._block).getOutput().getSafetytype() != Safetytype.STANDARD;
		}

		Safetytype tmpSafetytype;
		if (this._block instanceof OutputMulti) {
			tmpSafetytype = ((OutputMulti) this._block).getInput().getSafetytype();
		} else {
			tmpSafetytype = this._block.getSafetytype();
		}

		if (tmpSafetytype == Safetytype.STANDARD) {
			return false;
		} else {
			return true;
		}




	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		}

		// When this wrapper has a transient instance, equality depends only on the instances, so
		// two wrappers around the same instance are equal even if their abstract blocks were set
		// differently.
		if (_blockInstance != null) {
			final CGBlock ilBlock = (CGBlock) obj;

			return this._blockInstance.equals(ilBlock._blockInstance);
		}

		else {
			final CGBlock ilBlock = (CGBlock) obj;

			return this._block.equals(ilBlock._block);
		}



	}

	@Override
	public int hashCode() {
		// A constant hash for every wrapper with a block keeps equal wrappers in the same bucket
		// whichever field equals compares.
		if (this._block != null) {
			return 1;
		}
		return super.hashCode();
	}

	@Override
	public boolean isOutputLadderPoint() {
		return false;
	}

	/**
	 * This function will get all the ladder outputs that are connected to the
	 * xin/x outputs of the block. This list is sorted by Content name. This is
	 * required to follow the sorting order followed by the runtime
	 */
	public List<CGInterface> getConnectedLadderOutputs() {
		ArrayList<CGInterface> outputs = new ArrayList<CGInterface>();
		// Get all the outputs

		for (CGInterface outputIF : getOutputInterfaces()) {

			outputs.addAll(outputIF.getDirectlyConnectedLadderInputInterfaces());
		}

		// Sorting uses CGInterface's natural ordering.
		Collections.sort(outputs); // This way we will follow the order followed
		// by Runtime
		return outputs;

	}

	@Override
	public int compareTo(CGBlock o) {
		// Sort on Y first then X.

		if (o.getBlock() instanceof AbstractLadderBlock || this.getBlock() instanceof AbstractLadderBlock) {
			return 0;
		}

		// Both blocks must sit directly on a Page, or the cast fails.
		Page oPage = (Page) o.getBlock().getParent();
		GridPosition oGp = oPage.getGridPositionForBlock(o.getBlock());

		Page page = (Page) this.getBlock().getParent();
		GridPosition gp = page.getGridPositionForBlock(this.getBlock());

		// Row first, then column: (x=2,y=1) against (x=5,y=1) gives -3, and any difference in y
		// decides on its own.
		if (gp.getY() == oGp.getY()) {
			return gp.getX() - oGp.getX();
		}

		return gp.getY() - oGp.getY();
	}

}
