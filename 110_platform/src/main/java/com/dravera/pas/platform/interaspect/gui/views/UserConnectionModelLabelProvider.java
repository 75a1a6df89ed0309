/*
 * Turns connections into table cell text. Columns 0 and 1 hold the names of the two ends, chosen
 * by the kind of connection. Column 2 always holds the connection type followed by a mapping type
 * worked out from the aspect IDs of both ends. Any other column, or a missing end, gives null,
 * except for the agree case described below.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the labels for the JFACE table of connections
 *
 */
public class UserConnectionModelLabelProvider extends LabelProvider implements ITableLabelProvider  {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}


	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		
		
		String text = null;
		// Each row must be an IACConnection; the kind checks that follow pick the pair of ends to
		// show.
		IACConnection connection = (IACConnection)element;
		// For variable-to-variable connections, column 0 shows the left end and column 1 the right
		// end, each only when that end is set.
		if (connection != null && connection instanceof IACVarToVarConnection) {
			if (columnIndex == 0) {
				if (((IACVarToVarConnection) connection).getLeft() != null) {
					text = ((IACVarToVarConnection) connection).getLeft().getInterfaceName();
					if(((IACVarToVarConnection) connection).getLeft() instanceof IMVariableType ) {
						
					}
				}
			} else if (columnIndex == 1) {
				if (((IACVarToVarConnection) connection).getRight() != null) {
					text = ((IACVarToVarConnection) connection).getRight().getInterfaceName();
					if(((IACVarToVarConnection) connection).getRight() instanceof IMVariableType ) {
						
					}
				}
			}
		}
		if (connection != null && connection instanceof IACExecToExecConnection) {
			if (columnIndex == 0) {
				if (((IACExecToExecConnection) connection).getLeft() != null) {
					text = ((IACExecToExecConnection) connection).getLeft().getInterfaceName();
					if(((IACExecToExecConnection) connection).getLeft() instanceof IMExecutionType ) {
						
					}
				}
			} else if (columnIndex == 1) {
				if (((IACExecToExecConnection) connection).getRight() != null) {
					text = ((IACExecToExecConnection) connection).getRight().getInterfaceName();
					if(((IACExecToExecConnection) connection).getRight() instanceof IMExecutionType ) {
						
					}
				}
			}
		}
		// For execution-to-variable connections, the execution is shown in column 0 and the
		// variable in column 1.
		if (connection != null && connection instanceof IACExecToVarConnection) {
			if (columnIndex == 0) {
				if (((IACExecToVarConnection) connection).getExec() != null) {
					text = ((IACExecToVarConnection) connection).getExec().getInterfaceName();
					if(((IACExecToVarConnection) connection).getExec() instanceof IMExecutionType ) {
						
					}
				}
			} else if (columnIndex == 1) {
				if (((IACExecToVarConnection) connection).getVar() != null) {
					text = ((IACExecToVarConnection) connection).getVar().getInterfaceName();
					if(((IACExecToVarConnection) connection).getVar()instanceof IMVariableType ) {
						
					}
				}
			}
		}
		if (connection != null && connection instanceof IACAgreeConnection) {
			// Columns 0, 2 and 3 enter this branch, so the later test reaches fsOutputSide only
			// for column 1. The text joins the standard and safe names with " & " when agreeSide
			// is set. Column 2 is replaced below anyway.
			if ( columnIndex == 0 || columnIndex == 2 || columnIndex ==3) {
				if (((IACAgreeConnection) connection).getAgreeSide() != null) {
					text = ((IACAgreeConnection) connection).getStandard().getInterfaceName()+ " & " + ((IACAgreeConnection) connection).getSafe().getInterfaceName();
					if(((IACAgreeConnection) connection).getAgreeSide() instanceof IMVariableType ) {
						
					}
				}
			} else if (columnIndex == 1 || columnIndex == 2 || columnIndex == 3) {
				if (((IACAgreeConnection) connection).getFsOutputSide() != null) {
					text = ((IACAgreeConnection) connection).getFsOutputSide().getInterfaceName();
					if(((IACAgreeConnection) connection).getFsOutputSide() instanceof IMVariableType ) {
						
					}
				}
			}
		}
		// Column 2 returns here whatever text was set above. For example, a variable-to-variable
		// connection with aspect IDs 3 and 3 gets its type string followed by " (IO-IO)".
		if (columnIndex == 2) {
			return IAMServicesControllerHelper.getConnectionType(connection)+" "+getMappingType(connection);
		}

		return text;
	}
	
	/**
	 * Suffixes used by getMappingType for column 2.
	 */
	private static String VARTOIO = "(Var-IO)";
	
	private static String IOTOIO = "(IO-IO)";
	
	private static String VARTOVAR = "(Var-Var)";
	
	/**
	 * Only variable-to-variable connections are classified; both ends must be set, because their
	 * aspect IDs are read without a null check.
	 */
	private String getMappingType(IACConnection connection) {
		String str = "";
		IMInterface intOne = null;
		IMInterface intTwo = null; 
		
		if(connection instanceof IACVarToVarConnection) {
			intOne = ((IACVarToVarConnection) connection).getLeft();
			intTwo = ((IACVarToVarConnection) connection).getRight();
			
			// classify the mapping by the aspect IDs of both ends
			if (intOne.getAspectID() == 4
					&& intTwo.getAspectID() == 3
					|| intOne.getAspectID() == 3 
					&& intTwo.getAspectID() == 4
					
					|| intOne.getAspectID() == 3 
					&& intTwo.getAspectID() == 5
					
					|| intOne.getAspectID() == 5
					&& intTwo.getAspectID() == 3) {
				// The pairs 4 with 3 and 3 with 5, in either order, give this label. For example,
				// left 5 and right 3 gives "(Var-IO)".
				str = VARTOIO;
			}
			else if(intOne.getAspectID() == 3 
					&& intTwo.getAspectID() == 3) {
				str = IOTOIO;
			}
			else if(intOne.getAspectID() == 4 
					&& intTwo.getAspectID() == 4) {
				str = VARTOVAR;
			}
		}
		// An empty string for any other ID pair or connection kind, so column 2 then ends with a
		// trailing space.
		return str;
	}
}
