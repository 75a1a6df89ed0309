/*
 * Replaces a register container's sub-variables with the model variables behind the given
 * reception and transmission variables, in one combined list with reception entries first. An
 * ArrayIndexVarProxy is kept as it is, and an ICMInterface is swapped for its contained domain
 * object. The split point between the two groups is then used to also append each group to the
 * transmission and reception data access of a client-mode ModbusConnection or a RawConnection.
 */
package com.dravera.pas.modbus.runtime.buildProvider;

import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This operation replaces the subvars of a register container with the model variables
 * of the given reception and transmission variables.
 */
public class AddRegisterSubvarsOperation extends PASAbstractEMFOperation {
	private IModbusRegisterContainer registerContainer;
	private List<IMAbstractVariable> receptionVariables;
	private List<IMAbstractVariable> transmissionVariables;
	
	public AddRegisterSubvarsOperation(TransactionalEditingDomain domain, String label,
									   IModbusRegisterContainer registerContainer,
									   List<IMAbstractVariable> receptionVariables,
									   List<IMAbstractVariable> transmissionVariables) {
		super(domain, label);
		
		this.registerContainer		= registerContainer;
		this.receptionVariables		= receptionVariables;
		this.transmissionVariables	= transmissionVariables;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Clearing first makes the container's list a replacement, while the data access lists
		// further down are only appended to.
		registerContainer.getSubVariables().clear();
		
		// The list is filled with nulls up to the combined size so that set(index) below is valid;
		// a null input list counts as zero. For example, 2 reception and 3 transmission variables
		// give 5 slots.
		List modelSubvars = new ArrayList();
		for (int i = 0; i < (receptionVariables != null ? receptionVariables.size() : 0) + (transmissionVariables != null ? transmissionVariables.size() : 0); i++) {
			modelSubvars.add(null);
		}
		
		int index = 0;
		// This stays 0 when the reception list is null, so the split below then gives every entry
		// to transmission.
		int numberOfReceptionVariables = 0;
		
		if (receptionVariables != null) {
			numberOfReceptionVariables = receptionVariables.size();
			
			// Subvars sind im ICMNamespace, muessen aber im Modelnamespace sein
			// Muss vor die Transmission-Variablen, da diese in der separaten Liste
			
			for (IMAbstractVariable subvar : receptionVariables) {
				IMAbstractVariable modelVar = null;
				if (subvar instanceof ArrayIndexVarProxy) {
					modelVar = subvar;
				} else if (subvar instanceof ICMInterface) {
					// A variable that is neither of the two checked types leaves null in its slot.
					modelVar = (IMAbstractVariable) ((ICMInterface) subvar).getContainedDomainObject();
				}
				modelSubvars.set(index++, modelVar);
			}
		}
		
		// The running index continues after the reception entries, so in the example transmission
		// fills slots 2 to 4.
		if (transmissionVariables != null) {
			for (IMAbstractVariable subvar : transmissionVariables) {
				IMAbstractVariable modelVar = null;
				if (subvar instanceof ArrayIndexVarProxy) {
					modelVar = subvar;
				} else if (subvar instanceof ICMInterface) {
					modelVar = (IMAbstractVariable) ((ICMInterface) subvar).getContainedDomainObject();
				}
				modelSubvars.set(index++, modelVar);
			}
		}
		
		registerContainer.getSubVariables().addAll(modelSubvars);
		
		// Fuer ModbusConnections und RawConnections muessen die Datenpaddressen wieder
		// den Client-/Sender- oder Receiver-Settings zugeordnet werden.
		
		if (registerContainer instanceof ModbusConnection) {
			ModbusConnection connection = (ModbusConnection) registerContainer;
			if (!connection.isServerMode()) { // Im Server mode haben wir keine ClientSettings
				// subList(2, 5) in the example hands the three transmission entries over, and
				// subList(0, 2) below hands over the two reception entries.
				connection.getModbusClientSettings().getTransmissionDataAccess().getSubVariables().addAll(modelSubvars.subList(numberOfReceptionVariables, modelSubvars.size()));
				connection.getModbusClientSettings().getReceptionDataAccess().getSubVariables().addAll(modelSubvars.subList(0, numberOfReceptionVariables));
			}
		} else if (registerContainer instanceof RawConnection) {
			RawConnection connection = (RawConnection) registerContainer;
			// This uses the same split as the client settings branch, but a RawConnection has no
			// server-mode check and always receives both groups.
			connection.getTransmissionDataAccess().getSubVariables().addAll(modelSubvars.subList(numberOfReceptionVariables, modelSubvars.size()));
			connection.getReceptionDataAccess().getSubVariables().addAll(modelSubvars.subList(0, numberOfReceptionVariables));
		}
		
		return Status.OK_STATUS;
	}
}
