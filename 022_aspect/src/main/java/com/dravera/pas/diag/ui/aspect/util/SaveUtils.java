/*
 * Groups undoable EMF operations that change diagnostic model objects: copying or resetting
 * location data, attaching a location to a remedy, moving a configured instance to a new path,
 * copying diagnostic ids and trimming configurations. Each change runs inside a
 * PASAbstractEMFOperation's doExecute, so it happens within an editing domain's transaction and
 * can be undone. Most use the workspace editing domain from the project manager; copyDIDToList
 * uses the given project's domain. The static helpers build their operation and execute it at once
 * with a null monitor and info, while the nested classes are only constructed here and must be
 * executed by the caller. SetRemedyLocationOperation runs a SetLocationCopyOperation from inside
 * its own doExecute.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class SaveUtils {

	/**
	 * This operation sets all values of _oldLocation to _newLocation
	 */
	public static class SetLocationCopyOperation extends PASAbstractEMFOperation {

		/**
		 * Source of the values; null means the target is reset to defaults instead of being
		 * copied.
		 */
		private final LocationInformation _oldLocation;
		private final LocationInformation _newLocation;
		/**
		 * When true the secondary variable is copied as well; a plain copy leaves the target's
		 * secondary variable as it was.
		 */
		private boolean _restoreOperation = false;

		public SetLocationCopyOperation(LocationInformation newLocation, LocationInformation oldLocation) {
			this(newLocation, oldLocation, false);
		}

		public SetLocationCopyOperation(LocationInformation newLocation, LocationInformation oldLocation,
				boolean restoreOperation) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set location");
			_newLocation = newLocation;
			_oldLocation = oldLocation;
			_restoreOperation = restoreOperation;
		}

		@Override
		protected IStatus doExecute(final IProgressMonitor monitor_p, final IAdaptable info_p)
				throws ExecutionException {
			if (_oldLocation != null) {
				if (_restoreOperation) {
					_newLocation.setSecondaryVar(_oldLocation.getSecondaryVar());
				}
				_newLocation.setLocationInformationType(_oldLocation.getLocationInformationType());
				_newLocation.setDevice(_oldLocation.getDevice());
				_newLocation.setEquipmentID(_oldLocation.getEquipmentID());
				_newLocation.setLocationDescription(_oldLocation.getLocationDescription());
				_newLocation.setPhysicalLocation(_oldLocation.getPhysicalLocation());
			} else {
				// With no source, every field is reset, including the secondary variable, to the
				// POU kind and empty strings.
				_newLocation.setSecondaryVar(null);
				_newLocation.setLocationInformationType(LocationInfoSection.Kind.POU.ordinal());
				_newLocation.setDevice("");
				_newLocation.setEquipmentID("");
				_newLocation.setLocationDescription("");
				_newLocation.setPhysicalLocation("");
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * This operation sets the locationInformation of assigned Remedy to a
	 * new element. Upon undo of this operation the older value is restored.
	 *
	 */
	public static class SetRemedyLocationOperation extends PASAbstractEMFOperation {

		private final Remedy _remedy;
		private final LocationInformation _locationInformation;
		private SetLocationCopyOperation _locCopyOp;
		/**
		 * True when the remedy had no location at construction; the fresh location is then
		 * attached in doExecute, so the attach is part of the undoable change.
		 */
		private boolean setLocationInfoOnRemedy;

		public SetRemedyLocationOperation(Remedy remedy, LocationInformation oldLocation) {
			this(remedy, oldLocation, false);
		}

		public SetRemedyLocationOperation(Remedy remedy, LocationInformation oldLocation, boolean restoreOperation) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set location");
			_remedy = remedy;

			// The choice between a new and the existing location is made here, at construction
			// time, not when the operation executes.
			if (remedy.getLocation() == null) {
				setLocationInfoOnRemedy = true;
				_locationInformation = DiagnosticFactory.eINSTANCE.createLocationInformation();
			} else {
				setLocationInfoOnRemedy = false;
				_locationInformation = remedy.getLocation();
			}
			_locCopyOp = new SetLocationCopyOperation(_locationInformation, oldLocation, restoreOperation);
		}

		/**
		 * Passing no old location makes the copy step reset the remedy's location to its defaults.
		 */
		public SetRemedyLocationOperation(Remedy remedy) {
			this(remedy, null);
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			if (setLocationInfoOnRemedy) {
				_remedy.setLocation(_locationInformation);
			}
			// The copy operation is executed from within this one, after the attach, and its
			// status becomes this operation's status.
			return _locCopyOp.execute(monitor, info);
		}
	}

	/**
	 * Gives a configured diagnostic instance a new instance path (e.g. after a rename on the path,
	 * or a longer path to the same instance) and the names that go with it: the display names of
	 * the path's interfaces joined by dots as instance path string, the path's link as the instance's id.
	 */
	public static void UpdateDiagnosticInstanceNameAndPath(final DiagnosticInfoDeciderConfig didc,
			final EList<IMInterface> instancePath) {
		// The name is built before the operation, from the display names at call time; e.g.
		// interfaces shown as "Line" and "Station" give "Line.Station", and an empty path gives an
		// empty string.
		final StringBuilder name = new StringBuilder();
		for (IMInterface pathObject : instancePath) {
			if (name.length() > 0) {
				name.append('.');
			}
			name.append(pathObject.getDisplayName());
		}
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Update instance path") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				DiagnosticInformation information = didc.getDiagnosticInformation();
				// Clearing and then adding replaces the whole path in place rather than merging it
				// with the old one.
				information.getInstancePath().clear();
				information.getInstancePath().addAll(instancePath);
				information.setInstancePathAsString(name.toString());
				information.setId(DiagnosticTreeInstanceUtils.getInstanceLink(instancePath).toString());
				// The config's id is copied from the information after that id is set, so both
				// carry the same link string.
				didc.setId(information.getId());
				return Status.OK_STATUS;
			}
		};
		try {
			// Runs immediately; an ExecutionException is logged and the method returns normally.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	public static DiagnosticID copyDID(final DiagnosticID source) {
		// The new id is created outside the operation and only the field copy runs in the
		// transaction; with a null source the returned id keeps its factory defaults.
		final DiagnosticID newDID = DiagnosticFactory.eINSTANCE.createDiagnosticID();

		IUndoableOperation DIDOperation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Copy DID") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if (source != null) {
					newDID.setKindPart(source.getKindPart());
					newDID.setClassPart(source.getClassPart());
					newDID.setNumberPart(source.getNumberPart());
				}
				return Status.OK_STATUS;
			}
		};
		try {
			DIDOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		// The new id is returned even when execution failed and the failure was only logged.
		return newDID;
	}

	/**
	 * Replaces the diagnostic ids of the given list with the given diagnostic ids
	 * in an undo-able operation.
	 * 
	 * @param project the project which holds the diagnostics.
	 * @param didsToCopy_p diagnostic ids to exchange the existing ones.
	 * @param destination_p the diagnostics which should be changed.
	 */
	public static void copyDIDToList(final IPasProject project,
			final Collection<com.dravera.pas.diag.did.model.DiagnosticID> didsToCopy_p,
			final EList<com.dravera.pas.diag.did.model.DiagnosticID> destination_p) {
		// Uses the given project's editing domain rather than the workspace one.
		IUndoableOperation DIDOperation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),
				"Copy DID") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor_p, IAdaptable info_p) throws ExecutionException {
				// The previous ids are dropped, then all given ids are appended in the
				// collection's iteration order.
				destination_p.clear();
				destination_p.addAll(didsToCopy_p);
				return Status.OK_STATUS;
			}

		};
		try {
			DIDOperation.execute(null, null);
		} catch (ExecutionException e) {
		}
	}

	/**
	 * Command to delete all diagnostic configurations except the first one from a diagnostic
	 *
	 */
	public static class DeleteDiagnosticConfigurations extends PASAbstractEMFOperation {

		private DiagnosticItem _diagType;

		public DeleteDiagnosticConfigurations(DiagnosticItem diagType) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Delete diagnostic configuration");
			_diagType = diagType;
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor_p, IAdaptable info_p) throws ExecutionException {
			// The first configuration is kept and everything from index 1 on is removed; with one
			// configuration nothing changes, and an empty list makes subList(1, 0) throw
			// IndexOutOfBoundsException, so at least one is expected.
			int size = _diagType.getDiagnosticInfoDeciderConfigs().size();
			List<DiagnosticInfoDeciderConfig> sublist = _diagType.getDiagnosticInfoDeciderConfigs().subList(1, size);
			// Clearing the sublist view removes those entries from the item's own list.
			sublist.clear();
			return Status.OK_STATUS;
		}

	}
}
