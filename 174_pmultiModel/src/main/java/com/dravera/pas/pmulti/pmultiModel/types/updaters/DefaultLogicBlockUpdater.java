package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * Implementation of {@link IBlockUpdater} which is used to update blocks which
 * only the allow type update of connection points and source-text changes. It
 * contains the base implementation for updating method 'UpdateAttribute'. <br>
 * For further information please see abstract class {@link AbstractBlockUpdater}
 * too.
 * 
 */
class DefaultLogicBlockUpdater extends AbstractBlockUpdater implements
		IBlockUpdater {

	/**
	 * Interface names of these blocks are fixed: the call changes nothing and always returns an
	 * UPDATE_NOT_ALLOWED error.
	 */
	@Override
	public IStatus updateInputInterfaceName(final AbstractBlock block,
			final String oldName, final String newName) {
		return StatusManager.getInstance().createErrorStatus(
				StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateOutputInterfaceName(final AbstractBlock block,
			final String oldName, final String newName) {
		return StatusManager.getInstance().createErrorStatus(
				StatusManager.StatusType.UPDATE_NOT_ALLOWED);
	}

	@Override
	public IStatus updateBlockSafety(final AbstractBlock block,
			final Safetytype safetyType) {
		// The block's own safety is set for every block type; only the propagation to interfaces
		// below is skipped for the listed types. The result is always OK.
		block.setSafetytype(safetyType);

		// Sonderbehandlung für bestimmte Bloecke!
		if ((block.getBlockType() != 72) && (block.getBlockType() != 80)
				&& (block.getBlockType() != 81) && (block.getBlockType() != 82)
				&& (block.getBlockType() != 83) && (block.getBlockType() != 33)
				&& (block.getBlockType() != 59) && (block.getBlockType() != 60)) {
			// wenn nicht, also in der Regel, dann
			updateInterfaceSafetyType(block, safetyType);
		}

		return StatusManager.getInstance().createOKMultiStatus();
	}

	/**
	 * Convenience method to set the safety type for all InterfaceDescriptors.
	 * 
	 * @param block
	 *            the Block to use.
	 * @param safetyType
	 *            the new safety Type.
	 */
	private void updateInterfaceSafetyType(final AbstractBlock block,
			final Safetytype safetyType) {
		List<InterfaceDescription> interfaces = block.getType()
				.getInputParams();
		updateDescriptors(block, safetyType, interfaces, true);
		List<InterfaceDescription> opinterfaces = block.getType().getOutputParams();
		updateDescriptors(block, safetyType, opinterfaces, false);
		// Dirty flags are set once, after inputs and outputs have both been updated.
		block.setDirtyFlags();
		
	}

	/**
	 * Updates the InterfaceDescrptors for the given safetyType and list.
	 * 
	 * @param block
	 *            block to update.
	 * @param safetyType
	 *            new safety Type to set.
	 * @param interfaces
	 *            list of interfaces for which the safety type is to be set.
	 * @param isInput
	 *            <code>true</code> if the {@link InterfaceDescription} are input
	 *            else <code>false</code>.
	 */
	private void updateDescriptors(final AbstractBlock block,
			final Safetytype safetyType,
			final List<InterfaceDescription> interfaces, final boolean isInput) {
		TypesController controller = TypesController.getInstance(block);
		for (InterfaceDescription iface : interfaces) {
			// The loop walks the type's descriptions but looks up the block's descriptor of the
			// same name, so the safety check uses the block's current data type.
			iface = block.getInterfaceDescriptor(iface.getName());
			// Interfaces whose data type cannot be safe keep their current safety.
			if (MultiModelUtils.canBeSafe(block, iface.getType())) {
				if (isInput) {
					controller.updateInputInterfaceSafety(block,
							iface.getName(), safetyType);
				} else {
					controller.updateOutputInterfaceSafety(block,
							iface.getName(), safetyType);
				}
			}
		}
	}

}
