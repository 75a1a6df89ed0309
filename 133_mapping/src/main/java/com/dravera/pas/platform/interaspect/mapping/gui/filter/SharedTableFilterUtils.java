package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Utility Class for getting filters for different mapping types
 * <p>
 * IMPORTANT:
 * <br>
 * The filters MUST be stateless and filter based on the element parameter!!!
 * <br>
 * Make sure that the select() method is only dependent on the element parameter,
 * no external variables has to be used!
 * 
 */
public class SharedTableFilterUtils {

	/**
	 * Utility method for getting different kind of filters for different
	 * mapping modes
	 * 
	 * @param mappingMode
	 *            current mapping mode
	 * @return a list of filters for the given mapping mode
	 */
	public static List<ViewerFilter> getFilters(final CompleteMappingEditorConstants.MappingType mappingMode) {
		// Switching on a null mappingMode throws NullPointerException. Every call builds new lists
		// and new filter instances, so no filter object is shared between calls.
		switch (mappingMode) {
		case IO_IO:
			return getIOIOFilters();
		case VAR_IO:
			return getVARIOFilters();
		case VAR_VAR:
			return getVARVARFilters();
		case VAR_MODBUS:
			return getVARMODBUSFilters();
		case IO_MODBUS:
			return getIOMODBUSFilters();
		case VAR_PROFIBUS:
			return getVARPROFIBUSFilters();
		case IO_PROFIBUS:
			return getIOPROFIBUSFilters();
		case VAR_ETHIP:
			return getVARETHIPFilters();
		case IO_ETHIP:
			return getIOETHIPFilters();
		// any other mapping type (e.g. AGREE)
		// does not get any filters
		default:
			break;
		}
		// Collections.emptyList() is immutable, so callers must not add their own filters to the
		// result for an unlisted mapping type.
		return Collections.emptyList();
	}

	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for var to io
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getVARIOFilters() {
		// A fresh modifiable list is returned, so a caller may append further filters without
		// affecting other tables.
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		// The filter keeps no fields. Its result depends only on the element, which is what lets
		// the same filter serve several TableViewers.
		result.add(new ViewerFilter() {
			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				// Null elements and anything other than a var-to-var connection are hidden in this
				// mapping mode.
				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					// Assumes the connection has at least two connected interfaces and both are
					// variables. Fewer than two throws IndexOutOfBoundsException, a non-variable
					// throws ClassCastException, and any interface after the second is ignored.
					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					// Eclipse Assert throws AssertionFailedException on a null end, so a null end
					// aborts the filter call instead of just hiding the row.
					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);
					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						// An id of 0 on either end hides the row, and the error is logged each
						// time the viewer evaluates that element.
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}
					if (checkVarToIOconnection(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 3 = I/O, 4 and 5 = variables
			private boolean checkVarToIOconnection(final int aspectId1, final int aspectId2) {
				boolean varToIOconnection = false;
				// The order of the ends does not matter: (3, 4) and (5, 3) pass, while (3, 3) and
				// (4, 5) fail because both ends must not be of the same kind.
				switch (aspectId1) {

				case 3:
					if (aspectId2 == 4 || aspectId2 == 5) {
						varToIOconnection = true;
					}
					break;
				case 4:
					if (aspectId2 == 3) {
						varToIOconnection = true;
					}
					break;
				case 5:
					if (aspectId2 == 3) {
						varToIOconnection = true;
					}
					break;
				default:
					break;

				}// end switch
				return varToIOconnection;
			}

		});
		return result;

	}
	
	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for var to var
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getVARVARFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				// instanceof is false for null, so null elements are hidden without a separate
				// check.
				if (element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);

					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					// The result of the id check is returned directly, and any id outside 4 and 5
					// hides the row.
					return checkVarToVarConnection(aspectID1, aspectID2);
				}
				return false;
			}

			private boolean checkVarToVarConnection(final int aspectId1, final int aspectId2) {

				boolean varToVarConnection = false;
				// Both ends must be 4 or 5 in any combination, including the same id twice: (4, 4)
				// and (5, 4) pass, (4, 3) fails.
				switch (aspectId1) {

				case 4:
				case 5:
					if (aspectId2 == 4 || aspectId2 == 5) {
						varToVarConnection = true;
					}
					break;
				default:
					break;

				}
				return varToVarConnection;

			}

		});
		return result;
	}

	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for io to io
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getIOIOFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACConnection) {
					final IACConnection conn = (IACConnection) element;
					// Other connection kinds pass the first check but are still hidden, because
					// only var-to-var connections carry the two variable ends read here.
					if (conn instanceof IACVarToVarConnection) {
						final IACVarToVarConnection varVarConn = (IACVarToVarConnection) conn;

						final IMAbstractVariable imVar1 = (IMAbstractVariable) varVarConn.getConnectedInterfaces().get(0);
						final IMAbstractVariable imVar2 = (IMAbstractVariable) varVarConn.getConnectedInterfaces().get(1);

						Assert.isNotNull(imVar1);
						Assert.isNotNull(imVar2);

						final int aspectID1 = imVar1.getAspectID();
						final int aspectID2 = imVar2.getAspectID();

						// couldn't assign an aspectID
						if (aspectID1 == 0 || aspectID2 == 0) {
							Activator.getLogger().error("values incorrect, exiting with false");
							return false;
						}
						// Both ends must be 3, so this check does not depend on the order of the
						// ends.
						if (aspectID1 == 3 && aspectID2 == 3) {
							return true;
						}
					}

				}
				return false;
			}
		});
		return result;

	}

	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for var to modbus
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getVARMODBUSFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);
					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					if (checkVarToModbusConnection(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 4 and 5 = variables, 9 = modbus
			private boolean checkVarToModbusConnection(final int aspectId1, final int aspectId2) {
				boolean varToModbusconnection = false;
				// Symmetric check: (4, 9) and (9, 5) pass, while (9, 9) and (3, 9) fail.
				switch (aspectId1) {
				case 4:
					if (aspectId2 == 9) {
						varToModbusconnection = true;
					}
					break;
				case 5:
					if (aspectId2 == 9) {
						varToModbusconnection = true;
					}
					break;

				case 9:
					if (aspectId2 == 4 || aspectId2 == 5) {
						varToModbusconnection = true;
					}
					break;
				default:
					break;

				}// end switch
				return varToModbusconnection;
			}

		});
		return result;

	}

	
	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for var to profibus.
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getVARPROFIBUSFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);
					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					if (checkVarToProfibus(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 4 and 5 = variables, 12 = profibus
			private boolean checkVarToProfibus(final int aspectId1, final int aspectId2) {
				boolean varToModbusconnection = false;
				// Symmetric check: (5, 12) and (12, 4) pass, while (12, 12) and (3, 12) fail.
				switch (aspectId1) {
				case 4:
					if (aspectId2 == 12) {
						varToModbusconnection = true;
					}
					break;
				case 5:
					if (aspectId2 == 12) {
						varToModbusconnection = true;
					}
					break;

				case 12:
					if (aspectId2 == 4 || aspectId2 == 5) {
						varToModbusconnection = true;
					}
					break;
				default:
					break;

				}// end switch
				return varToModbusconnection;
			}

		});
		return result;

	}

	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for var to EtherNet/IP.
	 *
	 * @return The filters
	 */
	private static List<ViewerFilter> getVARETHIPFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);
					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					if (checkVarToEthip(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 4 and 5 = variables, 13 = EtherNet/IP
			private boolean checkVarToEthip(final int aspectId1, final int aspectId2) {
				boolean varTEthipconnection = false;
				// Symmetric check: (4, 13) and (13, 5) pass, while (13, 13) and (3, 13) fail.
				switch (aspectId1) {
				case 4:
					if (aspectId2 == 13) {
						varTEthipconnection = true;
					}
					break;
				case 5:
					if (aspectId2 == 13) {
						varTEthipconnection = true;
					}
					break;

				case 13:
					if (aspectId2 == 4 || aspectId2 == 5) {
						varTEthipconnection = true;
					}
					break;
				default:
					break;

				}// end switch
				return varTEthipconnection;
			}

		});
		return result;

	}
	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for io to modbus
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getIOMODBUSFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);

					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					if (checkIOToModbusconnection(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 3 = I/O, 9 = modbus
			private boolean checkIOToModbusconnection(final int aspectId1, final int aspectId2) {
				boolean ioToModbusconnection = false;
				// Symmetric check: (3, 9) and (9, 3) pass, while (4, 9) fails because a variable
				// end belongs to the var-to-modbus filter.
				switch (aspectId1) {
				case 3:
					if (aspectId2 == 9) {
						ioToModbusconnection = true;
					}
					break;
				case 9:
					if (aspectId2 == 3) {
						ioToModbusconnection = true;
					}
					break;
				default:
					break;

				}// end switch
				return ioToModbusconnection;
			}

		});
		return result;

	}

	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for io to profibus
	 * 
	 * @return The filters
	 */
	private static List<ViewerFilter> getIOPROFIBUSFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);

					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					if (checkIOToProfibus(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 3 = I/O, 12 = profibus
			private boolean checkIOToProfibus(final int aspectId1, final int aspectId2) {
				boolean ioToProfibus = false;
				// Symmetric check: (3, 12) and (12, 3) pass, while (5, 12) fails because a
				// variable end belongs to the var-to-profibus filter.
				switch (aspectId1) {
				case 3:
					if (aspectId2 == 12) {
						ioToProfibus = true;
					}
					break;
				case 12:
					if (aspectId2 == 3) {
						ioToProfibus = true;
					}
					break;
				default:
					break;

				}// end switch
				return ioToProfibus;
			}

		});
		return result;

	}

	/**
	 * <b>IMPORTANT: The filters MUST be stateless and filter based on the element parameter!!!</b>
	 * <p>
	 * A method which return filters for io to EtherNet/IP
	 *
	 * @return The filters
	 */
	private static List<ViewerFilter> getIOETHIPFilters() {
		final List<ViewerFilter> result = new ArrayList<ViewerFilter>();
		result.add(new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

				if (element != null && element instanceof IACVarToVarConnection) {
					final IACVarToVarConnection conn = (IACVarToVarConnection) element;

					final IMAbstractVariable imVar1 = (IMAbstractVariable) conn.getConnectedInterfaces().get(0);
					final IMAbstractVariable imVar2 = (IMAbstractVariable) conn.getConnectedInterfaces().get(1);

					Assert.isNotNull(imVar1);
					Assert.isNotNull(imVar2);

					final int aspectID1 = imVar1.getAspectID();
					final int aspectID2 = imVar2.getAspectID();

					// couldn't assign an aspectID
					if (aspectID1 == 0 || aspectID2 == 0) {
						Activator.getLogger().error("values incorrect, exiting with false");
						return false;
					}

					if (checkIOToEthip(aspectID1, aspectID2)) {
						return true;
					}
				}
				return false;
			}

			// aspect ids: 3 = I/O, 13 = EtherNet/IP
			private boolean checkIOToEthip(final int aspectId1, final int aspectId2) {
				boolean ioToEthip = false;
				// Symmetric check: (3, 13) and (13, 3) pass, while (4, 13) fails because a
				// variable end belongs to the var-to-EtherNet/IP filter.
				switch (aspectId1) {
				case 3:
					if (aspectId2 == 13) {
						ioToEthip = true;
					}
					break;
				case 13:
					if (aspectId2 == 3) {
						ioToEthip = true;
					}
					break;
				default:
					break;

				}// end switch
				return ioToEthip;
			}

		});
		return result;

	}

}
