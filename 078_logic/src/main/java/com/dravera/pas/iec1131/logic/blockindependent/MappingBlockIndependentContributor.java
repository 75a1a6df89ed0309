/*
 * Records var-to-var connections reachable from a deployed program before a POU is copied, and
 * recreates equivalent connections on the copy afterwards. preBlockIndependent follows the
 * exec-to-var connections of the root POU's first instance and stores each var-to-var connection
 * of those variables as a pair of placeholders. postBlockIndependent resolves the saved pairs
 * against the new program's connected variables and adds the resulting connections in one call.
 * The map is state shared between the two hooks, so pre must run before post on the same instance.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MappingBlockIndependentContributor extends ABlockIndependentContributor
{
	static private Logger logger = null;

	static private Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(MappingBlockIndependentContributor.class);
		}
		return logger;
	}

	/**
	 * Keys are left ends and values are right ends of saved var-to-var connections. Neither
	 * placeholder class overrides equals or hashCode, so every saved connection gets its own
	 * entry.
	 */
	private final Map<IIMPlaceHolder, IIMPlaceHolder> _savedMappings = new HashMap<IIMPlaceHolder, IIMPlaceHolder>();

	/**
	 * Returns the first saved left placeholder that resolves to a variable in candidates, in
	 * HashMap iteration order, which is not fixed. Once a name placeholder has resolved, it keeps
	 * returning that variable for any list.
	 */
	private IIMPlaceHolder getEquivalentPlaceHolderFromSavedMappings(List<IMAbstractVariable> candidates)
	{
		for (Iterator<IIMPlaceHolder> iterator = _savedMappings.keySet().iterator(); iterator.hasNext();)
		{
			IIMPlaceHolder savedInterface = iterator.next();
			{
				IMAbstractVariable candidate = savedInterface.getEquivalentIMVariable(candidates);
				if (candidate != null)
				{
					return savedInterface;
				}
			}
		}
		return null;
	}

	@Override
	public void postBlockIndependent(POU rootPOU, Map<POU, POU> callTreeMap)
	{
		// With nothing saved, no lookups happen and the map is only cleared at the end.
		if (!_savedMappings.isEmpty())
		{
			List<CreateConnectionTransferObject> newConnectionsToCreate = new ArrayList<CreateConnectionTransferObject>();
			if (!rootPOU.getInstances().isEmpty())
			{
				// Only the first instance is used, and it must be a RuntimeProgram or the cast
				// fails.
				RuntimeProgram deployedProgram = (RuntimeProgram) rootPOU.getInstances().get(0);

				List<IACConnection> allConnections = IAMServicesControllerImpl.getInstance(deployedProgram).getConnections(
						deployedProgram);
				// These variables of the new program, reached through exec-to-var connections, are
				// the candidates that placeholders resolve against.
				List<IMAbstractVariable> allConnectedVariables = new ArrayList<IMAbstractVariable>();
				for (IACConnection connection : allConnections)
				{
					if (connection instanceof IACExecToVarConnection)
					{
						allConnectedVariables.add(((IACExecToVarConnection) connection).getVar());
					}
				}
				for (IMAbstractVariable variable : allConnectedVariables)
				{
					List<IMAbstractVariable> candidate = new ArrayList<IMAbstractVariable>();
					candidate.add(variable);
					// Each pass removes the placeholder it found, so the loop ends. A reference
					// placeholder matches any list, so all of those entries are consumed during
					// the first variable's loop.
					while (getEquivalentPlaceHolderFromSavedMappings(candidate) != null)
					{
						IIMPlaceHolder placeHolder = getEquivalentPlaceHolderFromSavedMappings(candidate);
						IMAbstractVariable rightVariable = null;
						if (placeHolder != null)
						{
							rightVariable = _savedMappings.get(placeHolder).getEquivalentIMVariable(allConnectedVariables);
						}
						if (placeHolder != null && rightVariable != null)
						{
							// The left end is resolved with null. This works only because the
							// found placeholder is either a reference placeholder or an already
							// resolved name placeholder, and neither iterates the list.
							CreateConnectionTransferObject newConnection = new CreateConnectionTransferObject(placeHolder.getEquivalentIMVariable(null),
									rightVariable);
							if (!isEquivalentConnectionAlreadyAdded(newConnectionsToCreate, newConnection))
							{
								newConnectionsToCreate.add(newConnection);
							}
						}
						// The entry is removed even when no right variable resolved, so an
						// unmatched pair is dropped rather than retried.
						_savedMappings.remove(placeHolder);
					}
				}
				if (!newConnectionsToCreate.isEmpty())
				{
					try
					{
						// An IOException is logged, and the saved pairs are still cleared below.
						IAMServicesControllerImpl.getInstance(rootPOU).addConnectionWithExecute(newConnectionsToCreate);
					}
					catch (IOException e)
					{
						ExceptionLogger.logException(e);
						getLogger().error(e);
					}
				}
			}
		}
		// Cleared in every case, so no pairs carry over into the next copy.
		_savedMappings.clear();
	}

	/**
	 * Compares both interface ends with equals, so a pair produced twice is created only once.
	 */
	private boolean isEquivalentConnectionAlreadyAdded(List<CreateConnectionTransferObject> newConnectionsToCreate,
			CreateConnectionTransferObject newConnection)
	{
		for (CreateConnectionTransferObject connection : newConnectionsToCreate)
		{
			if (connection.getInterfaceOne().equals(newConnection.getInterfaceOne())
					&& connection.getInterfaceTwo().equals(newConnection.getInterfaceTwo()))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void preBlockIndependent(POU rootPOU, Collection<Program> originalCallTree)

	{
		// Starts from an empty map so that pairs from an earlier run cannot leak in.
		_savedMappings.clear();
		if (!rootPOU.getInstances().isEmpty())
		{
			RuntimeProgram deployedProgram = (RuntimeProgram) rootPOU.getInstances().get(0);
			List<IACConnection> allConnections = IAMServicesControllerImpl.getInstance(deployedProgram).getConnections(
					deployedProgram);
			for (IACConnection connection : allConnections)
			{
				if (connection instanceof IACExecToVarConnection)
				{
					IMAbstractVariable variable = ((IACExecToVarConnection) connection).getVar();

					// Every var-to-var connection touching a program-bound variable is saved. If
					// either end is not an ICMInterface, its placeholder is null and the pair is
					// skipped.
					List<IACConnection> allVarConnections = IAMServicesControllerImpl.getInstance(variable).getConnections(variable);
					for (IACConnection varConnection : allVarConnections)
					{
						if (varConnection instanceof IACVarToVarConnection)
						{
							IIMPlaceHolder left = createIIMPlaceHodler(((IACVarToVarConnection) varConnection).getLeft());
							IIMPlaceHolder right = createIIMPlaceHodler(((IACVarToVarConnection) varConnection).getRight());
							if (left != null && right != null)
							{
								_savedMappings.put(left, right);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A variable wrapping a POUMarkerInstance is kept only by interface name, so it can be matched
	 * again among the new program's variables. Any other ICMInterface is kept by direct reference.
	 */
	private IIMPlaceHolder createIIMPlaceHodler(IMAbstractVariable var)
	{
		if (var instanceof ICMInterface)
		{
			IMInterface domainObject = ((ICMInterface) var).getContainedDomainObject();
			if (domainObject instanceof POUMarkerInstance)
			{
				return new InterfaceNameIMPlaceHolder(var.getInterfaceName());
			}
			else
			{
				return new VarReferenceIMPlaceHolder(var);
			}
		}
		return null;
	}

	private interface IIMPlaceHolder
	{
		IMAbstractVariable getEquivalentIMVariable(List<IMAbstractVariable> localProgramConnectedVariables);
	}

	/**
	 * Resolves lazily to a connected variable with an equal interface name. When several variables
	 * match, the last one in the list wins, and that result is cached for all later calls.
	 */
	private class InterfaceNameIMPlaceHolder implements IIMPlaceHolder
	{
		public String toString()
		{
			return _interfaceName;
		}

		private IMAbstractVariable _varReference = null;
		private final String _interfaceName;

		public InterfaceNameIMPlaceHolder(String interfaceName)
		{
			_interfaceName = interfaceName;
		}

		@Override
		public IMAbstractVariable getEquivalentIMVariable(List<IMAbstractVariable> localProgramConnectedVariables)
		{
			if (_varReference == null)
			{
				for (IMAbstractVariable candidate : localProgramConnectedVariables)
				{
					if (candidate.getInterfaceName().equals(_interfaceName))
					{
						_varReference = candidate;
					}
				}
			}
			return _varReference;
		}

	}

	/**
	 * Returns the stored variable regardless of the list, so it matches any candidates.
	 */
	private class VarReferenceIMPlaceHolder implements IIMPlaceHolder
	{
		private final IMAbstractVariable _varReference;

		public String toString()
		{
			return _varReference.getInterfaceName();
		}

		public VarReferenceIMPlaceHolder(IMAbstractVariable reference)
		{
			_varReference = reference;
		}

		@Override
		public IMAbstractVariable getEquivalentIMVariable(List<IMAbstractVariable> localProgramConnectedVariables)
		{
			return _varReference;
		}
	}
}
