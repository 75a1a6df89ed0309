/*
 * Produces the text and background colour for each cell of a shared mapping table whose rows are
 * ICMInterface elements. getColumnText unwraps the row's domain object and passes it to one of
 * four column switches chosen by its model type. The switches share one column layout: 0 is the
 * referenced exec's display name, 1 a name or function code, 2 an address or "-", 3 a direction
 * label and 4 the data type name. getBackground colours only mapped register rows, and no images
 * or foreground colours are supplied.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.mapping.internal.resources.Messages;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ICMMappingUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ModbusMappingLabelProvider extends AbstractICMLabelProvider implements ITableLabelProvider, ITableColorProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		ICMInterface icmInterface = (ICMInterface) element;

		// Stays "Error" when the domain object is none of the four handled model types, so such
		// rows show that text in every column.
		String result = "Error";

		if (element instanceof ICMInterface) {
			IMInterface imvar = icmInterface.getContainedDomainObject();

			// Types are checked in this order: register, connection, server range, data access;
			// the first match decides which switch builds the text.
			if (ModbusPackage.eINSTANCE.getModbusRegister().isInstance(imvar)) {
				ModbusRegister register = (ModbusRegister) imvar;
				// Registers must be simple variables, while connections and server ranges below
				// must be complex ones; a mismatch fails the assertion.
				Assert.isTrue(!register.isComplexVariable());
				result = doModbusRegisterSwitch(columnIndex, register, icmInterface);

			} else if (ModbusPackage.eINSTANCE.getConnection().isInstance(imvar)) {
				Connection connection = (Connection) imvar;
				Assert.isTrue(connection.isComplexVariable());
				result = doConnectionSwitch(columnIndex, connection, icmInterface);

			} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(imvar)) {
				ModbusServerRange register = (ModbusServerRange) imvar;
				Assert.isTrue(register.isComplexVariable());
				result = doModbusServerRangeSwitch(columnIndex, register, icmInterface);
			} else if (ModbusPackage.eINSTANCE.getModbusDataAccess().isInstance(imvar)) {

				// Data access objects are not asserted on, and most of their columns are taken
				// from their connection.
				result = doModbusDataAccessSwitch(columnIndex, (ModbusDataAccess) imvar, icmInterface);

			}
		}

		return result;
	}

	/**
	 * Columns 1 and 4 come from the data access object itself. Column 3 depends on whether it is a
	 * producer and on its connection's type. Every other column comes from doConnectionSwitch,
	 * applied to the connection that ModbusUtils finds.
	 */
	private String doModbusDataAccessSwitch(int columnIndex, ModbusDataAccess imvar, ICMInterface icmInterface) {

		Connection c = ModbusUtils.getConnection(imvar);
		switch (columnIndex) {
		case 1:
			return imvar.getDisplayName();
		case 3:
			// Producers get the incoming label and others the outgoing one; a RawConnection uses
			// reception/transmission wording and a ModbusConnection receive/send. Any other
			// connection, including null, breaks out and ends on the data type text below.
			if (imvar instanceof IModbusProducer) {
				if (c instanceof RawConnection) {
					return Messages.DIRECTION_RECEPTION;
				} else if (c instanceof ModbusConnection) {
					return Messages.DIRECTION_RECEIVE;
				} else {
					break;
				}
			} else {
				if (c instanceof RawConnection) {
					return Messages.DIRECTION_TRANSMISSION;
				} else if (c instanceof ModbusConnection) {
					return Messages.DIRECTION_SEND;
				} else {
					break;
				}
			}
		case 4:
			return getDataTypeDisplayName(imvar);

		default:
			// Column 4 never reaches here, so the connection switch's own data type column is not
			// used for data access rows.
			return doConnectionSwitch(columnIndex, c, icmInterface);
		}
		// Reached only through the breaks in column 3, so that cell then shows the data type
		// instead of a direction.
		return getDataTypeDisplayName(imvar);

	}

	/**
	 * Labels a server range row; columns above 4, and a range that is neither input nor output in
	 * column 3, yield an empty string.
	 */
	private String doModbusServerRangeSwitch(int columnIndex, ModbusServerRange serverRange, ICMInterface icmInterface) {

		String result = "";

		switch (columnIndex) {
		case 0:
			result = String.valueOf(serverRange.getReferencedExec().getDisplayName());
			break;
		case 1:
			result = serverRange.getName();
			break;
		case 2:
			result = "-";
			break;
		case 3:
			String str = "";
			// Both flags give a combined "x/y" label. An input-only range reads as WRITE and an
			// output-only one as READ when it is a server range; otherwise it uses receive/send
			// for a ModbusConnection and reception/transmission for anything else.
			if (serverRange.isInput() && serverRange.isOutput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(serverRange)) {
					str = String.format("%s/%s", Messages.DIRECTION_READ, Messages.DIRECTION_WRITE);
				} else if (serverRange instanceof ModbusConnection) {
					str = String.format("%s/%s", Messages.DIRECTION_SEND, Messages.DIRECTION_RECEIVE);
				} else {
					str = String.format("%s/%s", Messages.DIRECTION_TRANSMISSION, Messages.DIRECTION_RECEPTION);
				}
			} else if (serverRange.isInput() && !serverRange.isOutput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(serverRange)) {
					str = Messages.DIRECTION_WRITE;
				} else if (serverRange instanceof ModbusConnection) {
					str = Messages.DIRECTION_RECEIVE;
				} else {
					str = Messages.DIRECTION_RECEPTION;
				}
			} else if (serverRange.isOutput() && !serverRange.isInput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(serverRange)) {
					str = Messages.DIRECTION_READ;
				} else if (serverRange instanceof ModbusConnection) {
					str = Messages.DIRECTION_SEND;
				} else {
					str = Messages.DIRECTION_TRANSMISSION;
				}
			}
			result = str;

			break;
		case 4:
			return getDataTypeDisplayName(icmInterface);
		}
		return result;
	}

	/**
	 * Labels a connection row with the same column and direction rules as
	 * doModbusServerRangeSwitch, applied to the connection's own type.
	 */
	private String doConnectionSwitch(int columnIndex, Connection connection, ICMInterface icmInterface) {

		String result = "";

		switch (columnIndex) {
		case 0:
			result = String.valueOf(connection.getReferencedExec().getDisplayName());
			break;
		case 1:
			result = connection.getName();
			break;
		case 2:
			result = "-";
			break;
		case 3:
			String str = "";
			// Example: a ModbusConnection with isInput true and isOutput false is not a server
			// range, so it shows DIRECTION_RECEIVE.
			if (connection.isInput() && connection.isOutput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(connection)) {
					str = String.format("%s/%s", Messages.DIRECTION_READ, Messages.DIRECTION_WRITE);
				} else if (connection instanceof ModbusConnection) {
					str = String.format("%s/%s", Messages.DIRECTION_SEND, Messages.DIRECTION_RECEIVE);
				} else {
					str = String.format("%s/%s", Messages.DIRECTION_TRANSMISSION, Messages.DIRECTION_RECEPTION);
				}
			} else if (connection.isInput() && !connection.isOutput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(connection)) {
					str = Messages.DIRECTION_WRITE;
				} else if (connection instanceof ModbusConnection) {
					str = Messages.DIRECTION_RECEIVE;
				} else {
					str = Messages.DIRECTION_RECEPTION;
				}
			} else if (connection.isOutput() && !connection.isInput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(connection)) {
					str = Messages.DIRECTION_READ;
				} else if (connection instanceof ModbusConnection) {
					str = Messages.DIRECTION_SEND;
				} else {
					str = Messages.DIRECTION_TRANSMISSION;
				}
			}
			result = str;

			break;
		case 4:
			// The data type is looked up on the table row rather than on the connection object.
			return getDataTypeDisplayName(icmInterface);
		}
		return result;
	}

	/**
	 * Labels a register row; the register's parent decides both column 1 and the direction
	 * wording.
	 */
	private String doModbusRegisterSwitch(int columnIndex, ModbusRegister register, ICMInterface icmInterface) {
		String result = "";

		switch (columnIndex) {
		case 0:
			result = String.valueOf(register.getReferencedExec().getDisplayName());
			break;
		case 1:
			// Under a server range, column 1 shows the function code literal. Otherwise the
			// register parent is cast to Connection, which throws ClassCastException if it is not
			// one.
			if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(register.getParent())) {
				result = String.valueOf(register.getFunctionCode().getLiteral());
			} else {
				result = String.valueOf(((Connection) register.getRegisterParent()).getName());
			}
			break;
		case 2:
			// Joins the function code literal and the full register address from ModbusUtils into
			// one string, with no separator.
			result = String.valueOf(String.valueOf(register.getFunctionCode().getLiteral()) + ModbusUtils.getFullRegisterAddress(register.getAddress()));
			break;
		case 3:
			String str = "";
			// Only isInput is read: a register that is not an input is treated as outgoing and
			// gets READ, SEND or TRANSMISSION depending on its parent type.
			if (register.isInput()) {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(register.getRegisterParent())) {
					str = Messages.DIRECTION_WRITE;
				} else if (register.getRegisterParent() instanceof ModbusConnection) {
					str = Messages.DIRECTION_RECEIVE;
				} else {
					str = Messages.DIRECTION_RECEPTION;
				}

			} else {
				if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(register.getRegisterParent())) {
					str = Messages.DIRECTION_READ;
				} else if (register.getRegisterParent() instanceof ModbusConnection) {
					str = Messages.DIRECTION_SEND;
				} else {
					str = Messages.DIRECTION_TRANSMISSION;
				}
			}
			result = str;

			break;
		case 4:
			return getDataTypeDisplayName(icmInterface);
		}
		return result;
	}
	
	/**
	 * Highlights mapped register rows. A mapped input register or container that is an IMVariable
	 * in a project gets MAPPED_AND_ENABLED, a mapped non-input one gets MAPPED_AND_DISABLED, and
	 * every other row keeps the default background (null).
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		if (element instanceof ICMInterface) {
			IMInterface imvar = ((ICMInterface) element).getContainedDomainObject();
			// Register containers qualify as well, but only when they are also IMVariables.
			if (ModbusPackage.eINSTANCE.getModbusRegister().isInstance(imvar) || ModbusPackage.eINSTANCE.getIModbusRegisterContainer().isInstance(imvar)) {
				if (InterfaceModelPackage.eINSTANCE.getIMVariable().isInstance(imvar)) {
					IMVariable modbusRegister = (IMVariable) imvar;

					Project current = modbusRegister.getProject();

					// Variables without a project are never highlighted; the project itself is not
					// used any further.
					if (current != null) {
						boolean isMapped = ICMMappingUtils.isIMInterfaceMapped(modbusRegister);
						if (modbusRegister.isInput()) {
							if (isMapped) {
								return MAPPED_AND_ENABLED;
							} else {
								return null;
							}
						} else {
							if (isMapped) {
								return MAPPED_AND_DISABLED;
							} else {
								return null;
							}
						}
					} else {
						return null;
					}
				} else {
					return null;
				}
			} else {
				return null;
			}

		} else {
			return null;
		}
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// Text colour is never changed, whatever the row or column.
		return null;
	}

}
