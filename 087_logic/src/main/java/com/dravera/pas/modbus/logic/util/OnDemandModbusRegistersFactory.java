/*
 * Serves the elements of Modbus array variables, data accesses and server ranges, as registers
 * that are made on demand. A proxy asks getArrayIndexElement for its element. The method looks in
 * the register container, which is a data access's connection or the server range itself, for a
 * register at the proxy's element index with the array's direction. Only when there is none does
 * it create one, inside a write transaction, through addRegister. The static overloads build the
 * proxies and set each one's element index to the absolute address. The remaining methods list
 * addresses that already have registers, map a connection to the data access for its direction,
 * and flatten a variable into itself plus its registers of the same direction.
 */
package com.dravera.pas.modbus.logic.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelStringUtils;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.util.TransactionUtil;

@SuppressWarnings("restriction")
public class OnDemandModbusRegistersFactory extends PBaseObjectImpl
		implements IOnDemandArray
{
	public OnDemandModbusRegistersFactory()
	{
		super();
	}

	@Override
	public String getArrayElementName(ArrayIndexVarProxy proxyVar)
	{
		// The element name is built by ModbusModelStringUtils for the two Modbus array kinds; any
		// other array variable gets null.
		if (proxyVar.getArrayVar() instanceof ModbusDataAccess)
		{
			return ModbusModelStringUtils.getArrayElementName(
					(ModbusDataAccess) proxyVar.getArrayVar(), proxyVar.getElementIndex());
		}
		else if (proxyVar.getArrayVar() instanceof ModbusServerRange)
		{
			return ModbusModelStringUtils.getArrayElementName(
					(ModbusServerRange) proxyVar.getArrayVar(), proxyVar.getElementIndex());
		}
		return null;
	}

	/**
	 * The element of a proxy is the register at its address (the proxy's element index) and of its
	 * direction in the range or connection that holds the array. The first time it is asked for, the
	 * register is made there: named, typed, of its container and device, under the array variable,
	 * and extended by the array's valid bit, as ModbusICMListener takes a register out again.
	 */
	@Override
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy proxyVar)
	{
		IMAbstractVariable arrayVar = proxyVar.getArrayVar();
		// A data access keeps its registers in its connection, while a server range holds them
		// itself; for any other array kind there is no container and so no element.
		IModbusRegisterContainer container = arrayVar instanceof ModbusDataAccess
				? ModbusUtils.getConnection((ModbusDataAccess) arrayVar)
				: arrayVar instanceof ModbusServerRange ? (ModbusServerRange) arrayVar : null;
		if (container == null)
		{
			return null;
		}
		for (ModbusRegister register : container.getModbusRegisters())
		{
			// Matching on direction as well as address keeps an input register and an output
			// register at the same address apart.
			if (register.getAddress() == proxyVar.getElementIndex() && register.isInput() == arrayVar.isInput())
			{
				return register;
			}
		}
		// The register is created outside the transaction; only attaching it in addRegister
		// changes the model.
		ModbusRegister register = ModbusFactory.eINSTANCE.createModbusRegister();
		// the project's models change only in a write transaction (nested in the caller's, if any)
		try
		{
			new PASAbstractEMFOperation(TransactionUtil.getEditingDomain(container), "Add register")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
				{
					addRegister(proxyVar, container, register);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
		return register;
	}

	private void addRegister(ArrayIndexVarProxy proxyVar, IModbusRegisterContainer container, ModbusRegister register)
	{
		IMAbstractVariable arrayVar = proxyVar.getArrayVar();
		// The element index is the absolute address, because getArrayVarProxyElement sets it after
		// choosing the proxy.
		register.setAddress(proxyVar.getElementIndex());
		register.setInput(arrayVar.isInput());
		register.setOutput(arrayVar.isOutput());
		// Each register made here is stamped with this factory's aspect ID from getAspectID.
		register.setAspectID(getAspectID());
		register.setSafetytype(arrayVar.getSafetytype());
		ModbusUtils.setRegisterDataType(register, container);
		EObject configuration = container;
		// Walks up the containment chain to the enclosing configuration, which gives the device
		// that owns the register.
		while (!(configuration instanceof ModbusConfiguration))
		{
			configuration = configuration.eContainer();
		}
		// the register belongs to its container and, like the ranges and connections, to its device
		Device device = ModbusModelUtils.getDevice((ModbusConfiguration) configuration);
		register.setRegisterParent(container);
		register.setReferencedExec(device);
		String deviceName = device.getName();
		// A server-range register takes the range's function code and a name built from the device
		// and the range. A connection register is named from the connection, and gets a function
		// code only when the connection is a ModbusConnection.
		if (container instanceof ModbusServerRange)
		{
			register.setFunctionCode(((ModbusServerRange) container).getFunctionCode());
			ModbusModelUtils.setServerTableRegisterName(register, deviceName,
					ModbusModelUtils.getServerTableRegisterRange((ModbusServerRange) container));
		}
		else
		{
			if (container instanceof ModbusConnection)
			{
				ModbusUtils.setFunctionCodeForRegister(register, (ModbusConnection) container);
			}
			ModbusModelUtils.setConnectionRegisterName((Connection) container, deviceName, register);
		}
		// Once it is in the container, the register is found by the search in getArrayIndexElement
		// on later calls and is reported by getPreviouslyConnectedIndexes.
		container.getModbusRegisters().add(register);
		arrayVar.getSubVariables().add(register);
		// Only a producing array that has a valid bit gets the register added to that bit's
		// extensions.
		if (arrayVar instanceof IModbusProducer && ((IModbusProducer) arrayVar).getValidBit() != null)
		{
			((IModbusProducer) arrayVar).getValidBit().getExtendedFrom().add(register);
		}
	}

	public static IMAbstractVariable getArrayIndexElement(ModbusServerRange arrayVar, int index)
	{
		// A server range counts from its start register.
		return getArrayVarProxyElement(arrayVar, index, arrayVar.getStartRegister(),
				arrayVar.getLength());
	}

	public static IMAbstractVariable getArrayIndexElement(ModbusDataAccess arrayVar, int index)
	{
		// A data access counts from its own address.
		return getArrayVarProxyElement(arrayVar, index, arrayVar.getAddress(), arrayVar.getLength());
	}

	private static IMAbstractVariable getArrayVarProxyElement(IMAbstractVariable arrayVar,
			int index, int beginsAt, int length)
	{
		IMAbstractVariable variable = null;

		// Indexes at or above the start address are mapped relative to it
		if (beginsAt > 0)
		{
			// For example, with beginsAt 100, index 105 yields the proxy for 5, while index 40
			// gives a negative offset and falls back to the proxy for 40.
			int adjustedIndex = index - beginsAt;

			if (adjustedIndex < 0)
			{
				variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, index);
			}
			else
			{
				variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar,
						adjustedIndex);
			}
		}
		else
		{
			// A start of zero or less leaves the index unchanged.
			variable = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, index);
		}

		// Whatever index chose the proxy, its element index is reset to the absolute address that
		// was passed in, so the proxy for 5 above reports 105.
		if (variable != null)
		{
			((ArrayIndexVarProxy) variable).setElementIndex(index);
		}

		return variable;
	}

	@Override
	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable abstractVariable)
	{
		// A data access is answered from its connection's registers in the access's direction. A
		// server range uses its own registers. A connection uses its own registers, with the
		// direction taken from ModbusUtils.
		if (abstractVariable instanceof ModbusDataAccess)
		{
			return getPreviouslyConnectedIndexes(ModbusUtils.getConnection((ModbusDataAccess) abstractVariable),
					abstractVariable.isInput());
		}
		else if (abstractVariable instanceof ModbusServerRange)
		{
			return getPreviouslyConnectedIndexes((ModbusServerRange) abstractVariable,
					abstractVariable.isInput());
		}
		else if (abstractVariable instanceof Connection)
		{
			return getPreviouslyConnectedIndexes((Connection) abstractVariable,
					ModbusUtils.isInputConnection((Connection) abstractVariable));
		}
		else
		{
			// Any other variable kind has no registers to report, so the result is null rather
			// than an empty list.
			return null;
		}
	}

	private List<Integer> getPreviouslyConnectedIndexes(IModbusRegisterContainer registerContainer,
			boolean isInput)
	{
		// Collects the addresses of the container's registers of one direction; with no such
		// registers the list is empty.
		List<Integer> connectedElements = new ArrayList<>();
		EList<ModbusRegister> registers = registerContainer.getModbusRegisters();

		for (ModbusRegister register : registers)
		{
			if (register.isInput() == isInput)
			{
				connectedElements.add(register.getAddress());
			}
		}

		return connectedElements;
	}

	@Override
	public int getAspectID()
	{
		// This value is written into every register that addRegister creates.
		return 9;
	}

	@Override
	public String getArrayElementInterfaceName(ArrayIndexVarProxy index)
	{
		// The interface name is the same as the element name.
		return this.getArrayElementName(index);
	}

	@Override
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable array)
	{
		// A connection stands for the data access of its direction: reception for an input
		// connection and transmission otherwise. A ModbusConnection reaches that access through
		// its client settings.
		if (array instanceof Connection)
		{
			if (ModbusUtils.isInputConnection((Connection) array))
			{
				if (array instanceof ModbusConnection)
				{
					return ((ModbusConnection) array).getModbusClientSettings()
							.getReceptionDataAccess();
				}
				else if (array instanceof RawConnection)
				{
					return ((RawConnection) array).getReceptionDataAccess();
				}
			}
			else
			{
				if (array instanceof ModbusConnection)
				{
					return ((ModbusConnection) array).getModbusClientSettings()
							.getTransmissionDataAccess();
				}
				else if (array instanceof RawConnection)
				{
					return ((RawConnection) array).getTransmissionDataAccess();
				}
			}
		}

		// Non-connections, and connections of other kinds, are their own array variable.
		return array;
	}

	@Override
	public void flattenAbstractVariable(List<IMAbstractVariable> abstractVars,
			IMAbstractVariable abstractVariable)
	{
		boolean isInput = abstractVariable.isInput();

		// The variable itself is listed at most once, even if flattening is repeated.
		if (!abstractVars.contains(abstractVariable))
		{
			abstractVars.add(abstractVariable);
		}

		// Only a complex variable adds registers: a container adds its own, and a data access adds
		// those of its connection.
		if (abstractVariable.isComplexVariable())
		{
			if (abstractVariable instanceof IModbusRegisterContainer)
			{
				IModbusRegisterContainer regContainer = (IModbusRegisterContainer) abstractVariable;
				EList<ModbusRegister> registers = regContainer.getModbusRegisters();
				processRegisters(abstractVars, isInput, registers);
			}
			else if (abstractVariable instanceof ModbusDataAccess)
			{
				EObject container = abstractVariable.eContainer();

				// A data access directly inside a UDP connection takes that connection's
				// registers.
				if (container instanceof UDPConnection)
				{
					UDPConnection conn = (UDPConnection) container;
					EList<ModbusRegister> registers = conn.getModbusRegisters();
					processRegisters(abstractVars, isInput, registers);
				}
				else
				{
					// Otherwise the access sits one level lower, inside client settings, so its
					// grandparent is taken as the ModbusConnection.
					ModbusConnection conn = (ModbusConnection) container.eContainer();
					EList<ModbusRegister> registers = conn.getModbusRegisters();
					processRegisters(abstractVars, isInput, registers);
				}

			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void processRegisters(List<IMAbstractVariable> abstractVars, boolean isInput,
			EList<ModbusRegister> registers)
	{
		// Registers of the other direction are skipped. Unlike the variable itself, registers are
		// appended without checking whether they are already in the list.
		for (ModbusRegister register : registers)
		{
			if (register.isInput() == isInput)
			{
				((List) abstractVars).add(register);
			}
		}
	}
}
