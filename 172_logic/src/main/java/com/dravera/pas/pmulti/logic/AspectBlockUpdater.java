package com.dravera.pas.pmulti.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * AspectBlockUpdater is notified of changes on {@link AspectBlockType}s. Following changes are relevant:
 * <ul>
 * <li>Type has been changed (interfaces added/removed or modified, error free state, safety type)</li>
 * <li>Type has been added / removed to {@link AspectBlockTypesContainer}</li>
 * </ul>
 */
public class AspectBlockUpdater extends AdapterImpl {

	/**
	 * Registers on the type and on each interface it has now, so SET notifications on interfaces
	 * also reach notifyChanged.
	 */
	private void adapt(AspectBlockType aspectBlockType) {
		aspectBlockType.eAdapters().add(this);
		for (BlockInterface blockInterface : aspectBlockType.getAbTypeInterfaces()) {
			adapt(blockInterface);
		}
	}

	private void adapt(BlockInterface blockInterface) {
		blockInterface.eAdapters().add(this);
	}

	/**
	 * Type added -> adapt it and its interfaces
	 */
	private void handleAspectBlockTypeAdded(AspectBlockType aspectBlockType_p) {

		adapt(aspectBlockType_p);

	}

	/**
	 * Type removed -> stop listening to it and its interfaces
	 */
	private void handleAspectBlockTypeRemoved(AspectBlockType aspectBlockType_p) {
		unadapt(aspectBlockType_p);
	}

	/**
	 * Type has been modified --> <b>update all existing blocks of this type</b>
	 */
	private void handleAspectBlockTypeChanged(AspectBlockType aspectBlockType_p) {

		for (AspectBlock existingAspectBlock : aspectBlockType_p.getAspectBlocks()) {
			AspectBlockUtils.updateExistingAspectBlock(existingAspectBlock, aspectBlockType_p);
		}

	}

	/**
	 * Error free state of the type has changed --> update error free status of all its blocks
	 */
	private void handleAspectBlockTypeErrorFreeStateChanged(AspectBlockType aspectBlockType_p) {

		for (AspectBlock existingAspectBlock : aspectBlockType_p.getAspectBlocks()) {
			AspectBlockUtils.updateBlockErrorFreeStatus(existingAspectBlock);
		}

	}
	private void handleAspectBlockTypeInterfaceAdded(BlockInterface blockInterface_p) {
		adapt(blockInterface_p);
	}

	/**
	 * An interface of an ASBT has been changed --> update the matching interface of every block of that type
	 */
	private void handleAspectBlockTypeInterfaceChanged(BlockInterface blockInterface_p) {

		// The parent is null once the interface is detached from a type; then there are no blocks
		// to update.
		final AspectBlockType aspectBlockType = (AspectBlockType) blockInterface_p.getParent();
		if (aspectBlockType != null) {
			for (AspectBlock existingAspectBlocks : aspectBlockType.getAspectBlocks()) {
				AspectBlockUtils.updateMatchingBlockInterface(existingAspectBlocks, blockInterface_p);
			}
		}

	}

	/**
	 * Interface removed -> stop listening to it
	 */
	private void handleAspectBlockTypeInterfaceRemoved(BlockInterface blockInterface_p) {
		unadapt(blockInterface_p);
	}

	/**
	 * Detaches the interfaces first and then the type, the reverse of adapt.
	 */
	private void unadapt(AspectBlockType aspectBlockType) {
		for (BlockInterface blockInterface : aspectBlockType.getAbTypeInterfaces()) {
			unadapt(blockInterface);
		}

		aspectBlockType.eAdapters().remove(this);
	}

	private void unadapt(BlockInterface blockInterface) {
		blockInterface.eAdapters().remove(this);
	}

	/**
	 * Only types already in the container are adapted here. Types added later arrive through
	 * notifyChanged, once the caller has added this updater to the container.
	 */
	public AspectBlockUpdater(AspectBlockTypesContainer aspectBlockTypesContainer_p) {

		for (PBaseObject child : aspectBlockTypesContainer_p.getChildren()) {
			if (child instanceof AspectBlockType) {
				final AspectBlockType aspectBlockType = (AspectBlockType) child;

				adapt(aspectBlockType);
				DelegatingAspectController.getDefault().registerDomainObjectIfNotNull(aspectBlockType);
			}
		}
	}

	@Override
	public void notifyChanged(Notification msg_p) {

		if (msg_p.getFeatureID(AspectBlockTypesContainer.class) == 1) {

			// Adding or removing of any AspectBlockType occurred
			if ((msg_p.getNotifier() instanceof AspectBlockTypesContainer) && ((msg_p.getNewValue() instanceof AspectBlockType) || (msg_p.getOldValue() instanceof AspectBlockType))) {

				if (msg_p.getEventType() == Notification.ADD) {
					handleAspectBlockTypeAdded((AspectBlockType) msg_p.getNewValue());
				} else if (msg_p.getEventType() == Notification.REMOVE) {
					handleAspectBlockTypeRemoved((AspectBlockType) msg_p.getOldValue());
				}
			}

		} else {

			// An interface list change on a type. The added interface is adapted, or the removed
			// one is detached, and then every block of the type is updated.
			if (msg_p.getFeature() == PmultiPackage.eINSTANCE.getAspectBlockType_AbTypeInterfaces()) {

				if (msg_p.getEventType() == Notification.ADD) {
					handleAspectBlockTypeInterfaceAdded((BlockInterface) msg_p.getNewValue());
				} else if (msg_p.getEventType() == Notification.REMOVE) {
					handleAspectBlockTypeInterfaceRemoved((BlockInterface) msg_p.getOldValue());
				}

				// Runs for every event type on this feature, not only ADD and REMOVE. It runs
				// after adapt and unadapt.
				handleAspectBlockTypeChanged((AspectBlockType) msg_p.getNotifier());

			} else if ((msg_p.getNotifier() instanceof BlockInterface) && msg_p.getEventType() == Notification.SET) {
				handleAspectBlockTypeInterfaceChanged((BlockInterface) msg_p.getNotifier());
			} else if (msg_p.getFeature() == PmultiPackage.eINSTANCE.getAspectBlockType_ErrorFree()) {
				handleAspectBlockTypeErrorFreeStateChanged((AspectBlockType) msg_p.getNotifier());
			} else if (msg_p.getFeature() == InterfaceModelPackage.eINSTANCE.getIMInterface_Safetytype() && msg_p.getNotifier() instanceof AspectBlockType) {
				handleAspectBlockTypeChanged((AspectBlockType) msg_p.getNotifier());
			}

		}

		// Delegates to the base adapter after all handling.
		super.notifyChanged(msg_p);
	}

}
