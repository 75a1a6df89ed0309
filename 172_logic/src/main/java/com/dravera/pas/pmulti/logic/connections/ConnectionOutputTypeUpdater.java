package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.InterfaceUpdater;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers the effects of adding or moving a connection. It records warning flags for the caller
 * and pending type changes per interface, and the interfaces change only when commit() runs.
 */
public class ConnectionOutputTypeUpdater
{
	/** tells if connection is lossy or not. */
	private boolean _willConnectionResultInLossyConnection = false;

	private boolean _willResultInMismatchAnyConnection = false;

	/** tells if a standard output is connected to Safe Input. */
	private boolean _willConnectionWireAStandardOutToASafeInput = false;

	/** holds the pending interface updater for each interface that will get updated. */
	private Map<BlockInterface, InterfaceUpdater> _pendingChanges = new HashMap<BlockInterface, InterfaceUpdater>();

	/** input interface for connection. */
	private InputInterface _inputInterface = null;

	/** output interface for connection. */
	private OutputInterface _outputInterface = null;

	/** tells if connection is from real to safe. */
	private boolean _willConnectionBeFromREALToSafe = false;

	/** tells if connection is from Safe to Real. */
	private boolean _willConnectionBeFromSafeToReal = false;

	private boolean _willResultInMismatchArrayConnection = false;
	
	/**
	 * <p>
	 * Initializes a new ConnectionOutputTypeUpdater with the given parameters.
	 * </p>
	 * 
	 * @param pInputInterface
	 *             input interface for connection.
	 * @param pOutputInterface
	 *             output interface for connection.
	 * @param pConnectionIsAdded
	 *             <code>true</code> if a connection will be added.
	 */
	public ConnectionOutputTypeUpdater(InputInterface pInputInterface, OutputInterface pOutputInterface,
			boolean pConnectionIsAdded)
	{
		List<PendingConnection> tConnections = new ArrayList<PendingConnection>();
		tConnections.add(new PendingConnection(pInputInterface, pOutputInterface, pConnectionIsAdded, _pendingChanges));
		updateSafetyTypeOfConnectionsFromOutputPort(tConnections);
		updateDataTypeOfConnectionsFromOutputPort(tConnections);
		_inputInterface = pInputInterface;
		_outputInterface = pOutputInterface;
	}

	/**
	 * Adds to the same flags and pending map as the constructor. Flags only ever turn true, so
	 * earlier findings stay set.
	 */
	public void moveConnection(InputInterface pInputInterface, OutputInterface pOutputInterface)
	{
		List<PendingConnection> tConnections = new ArrayList<PendingConnection>();
		tConnections.add(new PendingConnection(pInputInterface, pOutputInterface, true, _pendingChanges));
		updateSafetyTypeOfConnectionsFromOutputPort(tConnections);
		updateDataTypeOfConnectionsFromOutputPort(tConnections);
	}


	/**
	 * tells if connection is lossy or not.
	 * 
	 * @return <code>true</code> if connection is lossy.
	 */
	public boolean willConnectionResultInLossyConnection()
	{
		return _willConnectionResultInLossyConnection;
	}

	/**
	 * Tells whether the connection will result in a mismatch any connection.
	 * 
	 * @return <code>true</code>  if the connection will result in a mismatch any connection.
	 */
	public boolean willResultInMismatchAnyConnection()
	{
		return _willResultInMismatchAnyConnection;
	}

	/**
	 * tells if a standard output is connected to a Safe Input or not.
	 * 
	 * @return <code>true</code> if a standard output is connected to a Safe Input.
	 */
	public boolean willConnectionWireAStandardOutToASafeInput()
	{
		return _willConnectionWireAStandardOutToASafeInput;
	}

	/**
	 * This method will commit the changes.
	 */
	public void commit()
	{
		// Until this runs no interface is changed. HashMap order means updaters commit in no fixed
		// order.
		for (InterfaceUpdater tIfaceUpdater : _pendingChanges.values())
		{
			tIfaceUpdater.commitChanges();
		}
	}

	private void updateSafetyTypeOfConnectionsFromOutputPort(List<PendingConnection> pConnections)
	{
		for (PendingConnection conn : pConnections)
		{
			// check if connection is between STANDARD Output and SAFE Input
			if (conn.doesConnectionWireAStandardOutputToASafeInput())
			{
				_willConnectionWireAStandardOutToASafeInput = true;
			}
		}
	}

	private void updateDataTypeOfConnectionsFromOutputPort(List<PendingConnection> pConnections)
	{
		for (PendingConnection conn : pConnections)
		{
			// check for array mismatch, lossy connection or mismatching any types.
			if (conn.isArrayMismatch())
			{
				_willResultInMismatchArrayConnection = true;
			}
			else if (conn.isLossyConnection())
			{
				_willConnectionResultInLossyConnection = true;
			}
			else if (conn.isMismatchAnyType())
			{				
				_willResultInMismatchAnyConnection = true;
			}
			// check if connection is from Real to Safe.
			if (conn.isFromREALToSafe())
			{
				_willConnectionBeFromREALToSafe = true;
			}

			// check if connection is from Safe to Real.
			if (conn.isFromSafeToREAL())
			{
				_willConnectionBeFromSafeToReal = true;
			}

			if (conn.isUpdatableAnyType())
			{
				// Based on updatable any type interfaces, we compute the interface and the new value for it
				BlockInterface interfaceToUpdate = null;
				BlockInterface movedInterface = null;
				String newDataType = null;

				// A type already pending in this updater overrides the stored one, so a second
				// connection sees what an earlier one resolved.
				InterfaceUpdater inUpdater = _pendingChanges.get(conn.getInputInterface());
				InterfaceUpdater outUpdater = _pendingChanges.get(conn.getOutputInterface());
				String inputDataType = (inUpdater != null) ? inUpdater.get_newType()
						: conn.getInputInterfaceDataType();
				String outputDataType = (outUpdater != null) ? outUpdater.get_newType()
						: conn.getOutputInterfaceDataType();

				// Exactly one end is ANY here, because isUpdatableAnyType rejects two ANY ends.
				// The ANY end takes the other end's type, e.g. an ANY output wired to an INT input
				// is set to INT.
				if (DatatypeUtilities.isAnyType(outputDataType))
				{
					interfaceToUpdate = conn.getOutputInterface();
					newDataType = inputDataType;
					movedInterface = _inputInterface;
				}
				else
				{
					interfaceToUpdate = conn.getInputInterface();
					newDataType = outputDataType;
					movedInterface = _outputInterface;
				}

				// There is one updater per interface. Reusing it means the latest setTypeTo wins
				// for that interface.
				InterfaceUpdater updater = _pendingChanges.get(interfaceToUpdate);
				if (updater == null)
				{
					updater = new InterfaceUpdater(interfaceToUpdate);
					_pendingChanges.put(interfaceToUpdate, updater);
				}
				updater.setTypeTo(newDataType);

				// AnyRules receives the shared pending map and this updater, so it works against
				// the pending types.
				AnyRules.getInstance().changeInterfaceFromANY(interfaceToUpdate, movedInterface, newDataType, updater,
						_pendingChanges);
			}
		}
	}

	/** Method answers whether the connection is from real to safe or not.
	 * @return <tt>true</tt> if the connection is from real to safe.
	 * */
	public boolean willConnectionBeFromREALToSafe()
	{
		return _willConnectionBeFromREALToSafe;
	}

	/** Method answers whether the connection is from Safe to Real or not.
	 * @return <tt>true</tt> if the connection is from safe to real.
	 * */
	public boolean willConnectionBeFromSafeToREAL()
	{
		return _willConnectionBeFromSafeToReal;
	}

	public boolean willResultInMismatchArrayConnection()
	{
		return _willResultInMismatchArrayConnection;
	}

}
