/*
 * Routes every block update to an updater chosen from the block's type and returns that updater's
 * status unchanged. Each call resolves a new updater, so nothing is cached between calls and all
 * lasting state lives in the block; a change of block type takes effect on the next call. Generic
 * block types go to GenericBlockTypeUpdater, other types are matched by name, and a name that
 * matches nothing falls back to DefaultLogicBlockUpdater.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

class FunctionBlockUpdater implements IBlockUpdater {

	public FunctionBlockUpdater() {}

	/**
	 * The type check comes before the name lookup, so a generic type is never routed by its name,
	 * even if that name is in the list below.
	 */
	private IBlockUpdater getUpdaterForBlock(AbstractBlock block) {
		IBlockUpdater bup;
		if(block.getType() instanceof GenericBlockType){
			bup = new GenericBlockTypeUpdater();
		}else{
			bup = getUpdaterForBlock(block.getType().getName());
		}
		return bup;
	}
	
	/**
	 * Matching ignores case, so "timer" and "TIMER" both select TimerBlockUpdater. A null name
	 * matches nothing, because equalsIgnoreCase returns false for null, and gets
	 * DefaultLogicBlockUpdater.
	 */
	private IBlockUpdater getUpdaterForBlock(String bname) {
		IBlockUpdater blockUpdater = null;
		if ("Counter".equalsIgnoreCase(bname)) {
			blockUpdater = new CounterBlockUpdater();
		} else if ("FlipFlop".equalsIgnoreCase(bname)) {
			blockUpdater = new FlipFlopBlockUpdater();
		} else if ("EdgeDetection".equalsIgnoreCase(bname)) {
			blockUpdater = new EdgeDetectionBlockUpdater();
		} else if ("Timer".equalsIgnoreCase(bname)) {
			blockUpdater = new TimerBlockUpdater();
		} else if ("SimpleArithmetic".equalsIgnoreCase(bname) ||
				   "TRIGONOMETRIC".equalsIgnoreCase(bname) ||
				   "LOGARITHMIC".equalsIgnoreCase(bname)) {
			// Three names share MathBlockUpdater; for example, a block named "Trigonometric"
			// resolves here.
			blockUpdater = new MathBlockUpdater();
		} else if ("Comparison".equalsIgnoreCase(bname)) {
			blockUpdater = new ComparisionBlockUpdater();
		} else if ("BitShift".equalsIgnoreCase(bname)) {
			blockUpdater = new BitShiftBlockUpdater();
		} else if ("MIN_MAX".equalsIgnoreCase(bname)) {
			blockUpdater = new MinMaxBlockUpdater();
		}else{
			// Every name outside the list gets the default logic behaviour.
			blockUpdater = new DefaultLogicBlockUpdater();
		}
		return blockUpdater;
	}

	/**
	 * Each override below resolves the updater for this block, forwards the unchanged arguments
	 * and returns its status. Because resolution happens on every call, a series of updates on one
	 * block creates one updater object per update.
	 */
	@Override
	public IStatus updateAttribute(AbstractBlock block, String key, String value) {
		// For a FlipFlop block, this is the path by which a FLIP_FLOP_TYPE attribute reaches the
		// updater that swaps its icon and inputs.
		return getUpdaterForBlock(block).updateAttribute(block, key, value);
	}

	@Override
	public IStatus updateInputInterfaceName(AbstractBlock block, String iName, String oldIName) {
		return getUpdaterForBlock(block).updateInputInterfaceName(block, iName, oldIName);
	}

	@Override
	public IStatus updateOutputInterfaceName(AbstractBlock block, String ifName, String oldName) {
		return getUpdaterForBlock(block).updateOutputInterfaceName(block, ifName, oldName);
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String ifName, boolean visible) {
		return getUpdaterForBlock(block).updateDiagnosticInterfaceVisible(block, ifName, visible);
	}

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String ifName, boolean visible) {
		// The visibility overloads with and without a diagnostic owner are forwarded separately,
		// so the chosen updater decides how each one is handled.
		return getUpdaterForBlock(block).updateInputInterfaceVisible(block, ifName, visible);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String ifName, boolean visible) {
		return getUpdaterForBlock(block).updateOutputInterfaceVisible(block, ifName, visible);
	}
	
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String ifName, boolean visible, Safetytype diagnosticOwner) {
		return getUpdaterForBlock(block).updateInputInterfaceVisible(block, ifName, visible, diagnosticOwner);
	}

	
	@Override
	public IStatus updateDiagnosticInterfaceVisible(AbstractBlock block, String ifName, boolean visible, Safetytype diagnosticOwner) {
		return getUpdaterForBlock(block).updateDiagnosticInterfaceVisible(block, ifName, visible, diagnosticOwner);
	}

	@Override
	public IStatus updateOutputInterfaceVisible(AbstractBlock block, String ifName, boolean visible, Safetytype diagnosticOwner) {
		return getUpdaterForBlock(block).updateOutputInterfaceVisible(block, ifName, visible, diagnosticOwner);
	}


	@Override
	public IStatus updateInputInterfaceNegated(AbstractBlock block, String ifName, boolean negated) {
		return getUpdaterForBlock(block).updateInputInterfaceNegated(block, ifName, negated);
	}

	@Override
	public IStatus updateOutputInterfaceNegated(AbstractBlock block, String ifName, boolean negated) {
		return getUpdaterForBlock(block).updateOutputInterfaceNegated(block, ifName, negated);
	}

	@Override
	public IStatus updateInputInterfaceSafety(AbstractBlock block, String ifName, Safetytype safety) {
		return getUpdaterForBlock(block).updateInputInterfaceSafety(block, ifName, safety);
	}

	@Override
	public IStatus updateOutputInterfaceSafety(AbstractBlock block, String ifName, Safetytype safety) {
		return getUpdaterForBlock(block).updateOutputInterfaceSafety(block, ifName, safety);
	}

	@Override
	public IStatus updateInputInterfaceType(AbstractBlock block, String ifName, AIfaceDataType type) {
		return getUpdaterForBlock(block).updateInputInterfaceType(block, ifName, type);
	}

	@Override
	public IStatus updateOutputInterfaceType(AbstractBlock block, String ifName, AIfaceDataType type) {
		return getUpdaterForBlock(block).updateOutputInterfaceType(block, ifName, type);
	}

	@Override
	public IStatus updateInputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
		return getUpdaterForBlock(block).updateInputInterfaceCategory(block, name, category);
	}

	@Override
	public IStatus updateOutputInterfaceCategory(AbstractBlock block, String name, InterfaceCategory category) {
		return getUpdaterForBlock(block).updateOutputInterfaceCategory(block, name, category);
	}

	@Override
	public IStatus updateParameterPointDataType(AbstractBlock block, String ppName, String type) {
		return getUpdaterForBlock(block).updateParameterPointDataType(block, ppName, type);
	}

	@Override
	public IStatus updateParameterPointName(AbstractBlock block, String ppName, String oldPpName) {
		return getUpdaterForBlock(block).updateParameterPointName(block, ppName, oldPpName);
	}
	
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String ppName, String value) {
		// The chosen updater applies its own reactions to the parameter change, and its merged
		// status reaches the caller as it is.
		return getUpdaterForBlock(block).updateParameterPointValue(block, ppName, value);
	}

	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String ppName, InterfaceCategory category) {
		return getUpdaterForBlock(block).updateParameterPointCategory(block, ppName, category);
	}

	@Override
	public IStatus updateBlockSafety(AbstractBlock block, Safetytype safety) {
		// For a generic block this returns the error status from GenericBlockTypeUpdater, because
		// that updater refuses safety changes.
		return getUpdaterForBlock(block).updateBlockSafety(block, safety);
	}

	@Override
	public IStatus updateAllInputInterfaceTypes(AbstractBlock block, AIfaceDataType type) {
		return getUpdaterForBlock(block).updateAllInputInterfaceTypes(block, type);
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(AbstractBlock block, AIfaceDataType type) {
		return getUpdaterForBlock(block).updateAllOutputInterfaceTypes(block, type);
	}

	@Override
	public IStatus updateBlockType(AbstractBlock block, BlockType btype) {
		// The updater is chosen from the type the block holds before this call, not from btype.
		return getUpdaterForBlock(block).updateBlockType(block, btype);
	}

	@Override
	public IStatus updateImage(AbstractBlock block, String imageName) {
		return getUpdaterForBlock(block).updateImage(block, imageName);
	}

	/**
	 * The two toggle methods pass their name arrays on as given, without checking them.
	 */
	@Override
	public IStatus toggleCopstoPapsAndCops(AbstractBlock block, String[] cop, String[] paps, boolean negate) {
		return getUpdaterForBlock(block).toggleCopstoPapsAndCops(block, cop, paps, negate);
	}

	@Override
	public IStatus togglePapstoCopsAndPaps(AbstractBlock block, String[] paps, String[] cops, boolean negate) {
		return getUpdaterForBlock(block).togglePapstoCopsAndPaps(block, paps, cops, negate);
	}

}
