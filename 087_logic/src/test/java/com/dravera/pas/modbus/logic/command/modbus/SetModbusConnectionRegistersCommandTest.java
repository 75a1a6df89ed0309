/*
 * Stubs the project manager with proxies and builds a client connection that reads ten holding
 * registers from address 100, with a receive-side data access and no send side. It then runs the
 * register command on the connection and checks that the connection's own array datatype takes the
 * receive block's address range as its size.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.impl.ModbusClientSettingsImpl;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

/** The data settings of a client connection whose function code only reads. */
public class SetModbusConnectionRegistersCommandTest {

	/**
	 * Every call on the proxy goes to the handler; unhandled methods return null.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void resetProjectManager() {
		// The project manager is static, so it is cleared after the test.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void aReadingClientGetsTheArrayOfItsReceiveBlock() throws Exception {
		// The project returns null for every call.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> null);
		// Methods returning a primitive boolean get false, because null there would fail on
		// unboxing.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));
		ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		// a client reading ten holding registers from 100: no send block
		ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		IfaceDataTypeArray array = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		connection.setDatatype(array);
		// The settings come from an anonymous subclass of the implementation class rather than the
		// factory.
		ModbusClientSettings settings = new ModbusClientSettingsImpl() {
		};
		settings.setFunctionCode(ModbusFunctionCodes.READ_HOLDING_REGISTERS4X);
		settings.setReceptionDataAccess(ModbusFactory.eINSTANCE.createModbusDataAccessProducer());
		settings.getReceptionDataAccess().setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeArray());
		settings.getReceptionDataAccess().setAddress(100);
		settings.getReceptionDataAccess().setLength(10);
		connection.setModbusClientSettings(settings);

		// The result of the command is not checked; only the datatype it sets is.
		new SetModbusConnectionRegistersCommand(configuration, connection).doExecuteWithResult(null, null);

		// From start 100 and length 10 the last address is 100 + 10 - 1 = 109, so the first
		// dimension reads [100..109].
		assertEquals("[100..109]", array.getArraySize().get(0));
	}
}
