/*
 * Routes every block-update request to one of three delegate updaters, picked by which model class
 * the block's type belongs to, and forwards all arguments unchanged. Each public method runs the
 * same two steps: getUpdater chooses the delegate from block.getType(), then the call is passed on
 * and the delegate's status is returned as is. When the type matches none of the three classes,
 * the block is left unchanged and Status.CANCEL_STATUS comes back, so callers can tell an
 * unhandled block from a delegate's own result. The delegates are built once in the constructor
 * and reused by all calls on this instance.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Holds no state besides the three delegates, so one instance can serve blocks of all three
 * categories in turn.
 */
public class TypesUpdater implements IBlockUpdater {

	/**
	 * One delegate per block category, created in the constructor and never replaced; any state a
	 * delegate keeps is shared by every call routed to it through this instance.
	 */
	private final IBlockUpdater _functionBlockUpdater;
	private final IBlockUpdater _sensorBlockUpdater;
	private final IBlockUpdater _componentBlockUpdater;

	public TypesUpdater() {
		_functionBlockUpdater = new FunctionBlockUpdater();
		_sensorBlockUpdater = new SensorBlockUpdater();
		_componentBlockUpdater = new ComponentBlockUpdater();
	}

	/**
	 * Tests the block's type against the three block-type classes of PmultiPackage in the order
	 * written and returns the delegate of the first match, so a type that is an instance of more
	 * than one of them goes to the earliest. For example, a type of the logic block class gets
	 * _functionBlockUpdater without the later checks being made. A null block throws
	 * NullPointerException here, before any test.
	 */
	private IBlockUpdater getUpdater(final AbstractBlock block) {
		if (PmultiPackage.eINSTANCE.getLogicBlockType().isInstance(block.getType())) {
			return _functionBlockUpdater;
		} else if (PmultiPackage.eINSTANCE.getPilzBlockType().isInstance(block.getType())) {
			return _sensorBlockUpdater;
		} else if (PmultiPackage.eINSTANCE.getCBType().isInstance(block.getType())) {
			return _componentBlockUpdater;
		}
		// There is no delegate for any other type; each caller turns this null into CANCEL_STATUS
		// instead of dereferencing it.
		return null;
	}

	@Override
	public IStatus updateAttribute(final AbstractBlock block, final String key, final String value) {
		// The delegate is looked up afresh on every call, so a block whose type has changed since
		// an earlier update is routed by its current type.
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateAttribute(block, key, value);
		}
		// CANCEL_STATUS has cancel severity rather than error severity, and nothing on this path
		// touches the block.
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateInputInterfaceName(final AbstractBlock block, final String oldName, final String newName) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceName(block, oldName, newName);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceName(final AbstractBlock block, final String oldName, final String newName) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceName(block, oldName, newName);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(final AbstractBlock block, final String name, final boolean visible) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateDiagnosticInterfaceVisible(block, name, visible);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateInputInterfaceVisible(final AbstractBlock block, final String name, final boolean visible) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceVisible(block, name, visible);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceVisible(final AbstractBlock block, final String name, final boolean visible) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceVisible(block, name, visible);
		}
		return Status.CANCEL_STATUS;
	}

	/**
	 * This overload also carries a safety type and reaches the delegate's matching four-argument
	 * method, not the three-argument one above.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(final AbstractBlock block, final String name, final boolean visible,
			final Safetytype safety) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceVisible(block, name, visible, safety);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateDiagnosticInterfaceVisible(final AbstractBlock block, final String name, final boolean visible,
			final Safetytype safety) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateDiagnosticInterfaceVisible(block, name, visible, safety);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceVisible(final AbstractBlock block, final String name, final boolean visible,
			final Safetytype safety) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceVisible(block, name, visible, safety);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateInputInterfaceNegated(final AbstractBlock block, final String name, final boolean negated) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceNegated(block, name, negated);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceNegated(final AbstractBlock block, final String name, final boolean negated) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceNegated(block, name, negated);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateInputInterfaceSafety(final AbstractBlock block, final String name, final Safetytype safetyType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceSafety(block, name, safetyType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceSafety(final AbstractBlock block, final String name, final Safetytype safetyType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceSafety(block, name, safetyType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateInputInterfaceType(final AbstractBlock block, final String name, final AIfaceDataType dataType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceType(block, name, dataType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceType(final AbstractBlock block, final String name, final AIfaceDataType dataType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceType(block, name, dataType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateInputInterfaceCategory(final AbstractBlock block, final String name, final InterfaceCategory category) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateInputInterfaceCategory(block, name, category);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateOutputInterfaceCategory(final AbstractBlock block, final String name, final InterfaceCategory category) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateOutputInterfaceCategory(block, name, category);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateParameterPointDataType(final AbstractBlock block, final String name, final String dataType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateParameterPointDataType(block, name, dataType);
		}
		return Status.CANCEL_STATUS;
	}

	/**
	 * Takes the new name before the old one, unlike the interface-name methods, and forwards them
	 * in that same order.
	 */
	@Override
	public IStatus updateParameterPointName(final AbstractBlock block, final String newName, final String oldName) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateParameterPointName(block, newName, oldName);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String name, String value) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateParameterPointValue(block, name, value);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateParameterPointCategory(AbstractBlock block, String name, InterfaceCategory category) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateParameterPointCategory(block, name, category);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateBlockSafety(final AbstractBlock block, final Safetytype safetyType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateBlockSafety(block, safetyType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateBlockType(final AbstractBlock block, final BlockType type) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateBlockType(block, type);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateAllInputInterfaceTypes(final AbstractBlock block, final AIfaceDataType dataType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateAllInputInterfaceTypes(block, dataType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateAllOutputInterfaceTypes(final AbstractBlock block, final AIfaceDataType dataType) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateAllOutputInterfaceTypes(block, dataType);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus updateImage(final AbstractBlock block, final String value) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.updateImage(block, value);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus toggleCopstoPapsAndCops(final AbstractBlock block, final String[] name, final String[] value, final boolean isCop) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.toggleCopstoPapsAndCops(block, name, value, isCop);
		}
		return Status.CANCEL_STATUS;
	}

	@Override
	public IStatus togglePapstoCopsAndPaps(final AbstractBlock block, final String[] name, final String[] value, final boolean isCop) {
		final IBlockUpdater updater = getUpdater(block);
		if (updater != null) {
			return updater.togglePapstoCopsAndPaps(block, name, value, isCop);
		}
		return Status.CANCEL_STATUS;
	}

}
