/*
 * Keeps the label of one multi input or multi output edit part in step with variable-to-variable
 * connections reported to this listener. When a connection is added, the variable at the other end
 * supplies its interface name for the label. When a connection is removed, the label falls back to
 * the default physical I/O text. Only connections where one end is the model type matching the
 * held part's kind change anything. The name passed to updateLabel comes from the connection's
 * variable, not from the part. Attribute and interface notifications get no reaction.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;

import java.util.List;

import org.eclipse.gef.EditPart;

public class InterfaceListener implements IAMListener {

	/**
	 * Typed as plain EditPart so both constructors can share it; each handler checks the runtime
	 * kind with instanceof before casting.
	 */
	private final EditPart _part;
	
	public InterfaceListener(InputMultiEditPart part) {
		_part = part;
	}
	
	public InterfaceListener(OutputMultiEditPart part) {
		_part = part;
	}

	/**
	 * No reaction to attribute changes; the label only tracks connection events.
	 */
	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		
	}

	@Override
	public void connectionAdded(List<IACConnection> conns) {
		
		for (final IACConnection conn : conns) {
			if (conn instanceof IACVarToVarConnection) {
				final IACVarToVarConnection varToVarConn = (IACVarToVarConnection)conn;
				
				if (varToVarConn != null) {
					final IMAbstractVariable leftVar = varToVarConn.getLeft();
					final IMAbstractVariable rightVar = varToVarConn.getRight();
					
					// Branches are tried in order and only the first match runs. For example, for
					// an input edit part with an InputMulti on the left, the label gets the right
					// variable's interface name; the right end is checked only if the left end is
					// not an InputMulti.
					if (leftVar instanceof InputMulti && _part instanceof InputMultiEditPart) {
						final InputMulti input = (InputMulti) leftVar;
						((InputMultiEditPart)_part).updateLabel(rightVar.getInterfaceName(), input.getName());
					}
					else if (rightVar instanceof InputMulti && _part instanceof InputMultiEditPart) {
						final InputMulti input = (InputMulti) rightVar;
						((InputMultiEditPart)_part).updateLabel(leftVar.getInterfaceName(), input.getName());
					}
					else if (leftVar instanceof OutputMulti && _part instanceof OutputMultiEditPart) {
						final OutputMulti output = (OutputMulti) leftVar;
						((OutputMultiEditPart)_part).updateLabel(rightVar.getInterfaceName(), output.getName());
					}
					else if (rightVar instanceof OutputMulti && _part instanceof OutputMultiEditPart) {
						final OutputMulti output = (OutputMulti) rightVar;
						((OutputMultiEditPart)_part).updateLabel(leftVar.getInterfaceName(), output.getName());
					}
				}
			}
		}
	}

	/**
	 * Uses the same branch order as connectionAdded, but resets the label to the default physical
	 * I/O text instead of taking the other end's interface name.
	 */
	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		for (final IACConnection conn : conns) {
			if (conn instanceof IACVarToVarConnection) {
				final IACVarToVarConnection varToVarConn = (IACVarToVarConnection)conn;
				
				if (varToVarConn != null) {
					final IMAbstractVariable leftVar = varToVarConn.getLeft();
					final IMAbstractVariable rightVar = varToVarConn.getRight();
					
					if (leftVar instanceof InputMulti && _part instanceof InputMultiEditPart) {
						final InputMulti input = (InputMulti) leftVar;
						((InputMultiEditPart)_part).updateLabel(PASmultiMessages.Default_PhysicalIO, input.getName());
					}
					else if (rightVar instanceof InputMulti && _part instanceof InputMultiEditPart) {
						final InputMulti input = (InputMulti) rightVar;
						((InputMultiEditPart)_part).updateLabel(PASmultiMessages.Default_PhysicalIO, input.getName());
					}
					else if (leftVar instanceof OutputMulti && _part instanceof OutputMultiEditPart) {
						final OutputMulti output = (OutputMulti) leftVar;
						((OutputMultiEditPart)_part).updateLabel(PASmultiMessages.Default_PhysicalIO, output.getName());
					}
					else if (rightVar instanceof OutputMulti && _part instanceof OutputMultiEditPart) {
						final OutputMulti output = (OutputMulti) rightVar;
						((OutputMultiEditPart)_part).updateLabel(PASmultiMessages.Default_PhysicalIO, output.getName());
					}
				}
			}
		}
	}

	/**
	 * Interface additions and removals are not handled; only connection events update labels.
	 */
	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {		
		
	}

}
