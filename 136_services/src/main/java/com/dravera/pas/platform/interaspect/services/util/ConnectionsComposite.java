/*
 * Builds, inside its own composite, a message label above a three-column table that lists
 * connections by type and by the namespace names of their two connected interfaces. The
 * constructor stores the list and message and then builds the widgets at once, so the content
 * reflects the list passed at construction. Each connection gives one row, except an agree
 * connection, which gives two: one for its standard interface and one for its safe interface.
 * Names are resolved through the shared ICMNamespaceService.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableTree;
import org.eclipse.swt.custom.TableTreeItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Composite class that is used in the creation of a dialog listing
 * connections to be deleted.
 *
 */
public class ConnectionsComposite extends AbstractConnectionsComposite {

	/**
	 * Pixel width of the table; the label above it is set to 722 so the two line up.
	 */
	private final int tableWidth = 725;

	private String _message = null;

	public ConnectionsComposite(final Composite parent, final int style, 
			final List<IACConnection> conns, final String message) {
		super(parent, style);

		// The list must be set before init, because init reads it straight away.
		setConnectionsList(conns);
		_message = message;
		init(this);

	}

	/**
	 * Replacing this list after construction does not rebuild the table.
	 */
	public List<IACConnection> _connections = null;
	
	public void setConnectionsList(final List<IACConnection> connections){
		_connections = connections;
	}

	private void init(final Composite parent){

		final Composite comp = parent;

		// An empty list leaves the composite with no layout and no child widgets.
		if(_connections.isEmpty()==false){
			comp.setLayout(new GridLayout(1, true));

			// The label wraps within a fixed area 722 wide and 40 high.
			final Label t = new Label(comp, SWT.WRAP); 
			t.setText(_message);
			t.setBackground(parent.getBackground());
			t.setLayoutData(new GridData(722, 40));
			t.pack(); 

			final TableTree tableTree = new TableTree(comp, SWT.BORDER);

			final GridData gd = new GridData(tableWidth, 200);
			tableTree.setLayoutData(gd); 

			// set up swt table and columns
			final Table table = tableTree.getTable();
			table.setHeaderVisible(true); 
			table.setLinesVisible(false); 

			// Column 0 holds the connection type, and columns 1 and 2 hold the two connected
			// sides.
			final TableColumn connType = new TableColumn(table, SWT.LEFT);
			connType.setText(CONN_TYPE_COL_NAME); 
			connType.setWidth(connTypeWidth);

			final TableColumn cd1 = new TableColumn(table, SWT.LEFT);
			cd1.setText(CONNECTED_DATA_1_COL_NAME); 
			cd1.setWidth(300);

			final TableColumn cd2 = new TableColumn(table, SWT.LEFT);
			cd2.setText(CONNECTED_DATA_2_COL_NAME); 
			cd2.setWidth(300);
			
			if(_connections==null){
				
				for(int i=0;i<20;i++){
					// dummy for testing
					TableTreeItem tti;
					tti = new TableTreeItem(tableTree, SWT.NONE);

					tti.setText(0,"One");
					tti.setText(1,"Two");
					tti.setText(2,"Three");

				}
				
			}else{
				
				for(IACConnection conn : _connections){

					final IACConnection conn_p = conn;

					String nameOne = null;
					String nameTwo = null;

					IMInterface intOne = null;
					IMInterface intTwo = null;

					// Example: one agree connection plus one var-to-var connection gives three
					// rows, two for the agree connection and one for the var-to-var connection.
					if(conn_p instanceof IACAgreeConnection){

						intOne = ((IACAgreeConnection)conn_p).getAgreeSide();
						final ICMInterface std = ((IACAgreeConnection)conn_p).getStandard();
						final ICMInterface safe = ((IACAgreeConnection)conn_p).getSafe();
						intTwo = ((IACAgreeConnection)conn_p).getFsOutputSide();

						final String nameStd = ICMNamespaceService.getInstance().getGeneralNamespaceName(std);
						final String nameSafe = ICMNamespaceService.getInstance().getGeneralNamespaceName(safe);
						// Both agree rows share the name of the FS output side in column 2.
						nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intTwo);

						TableTreeItem tti;
						tti = new TableTreeItem(tableTree, SWT.NONE);

						tti.setText(0,IAMServicesControllerHelper.getConnectionType(conn_p));
						tti.setText(1,nameStd);
						tti.setText(2,nameTwo);

						tti = new TableTreeItem(tableTree, SWT.NONE);
						tti.setText(0,IAMServicesControllerHelper.getConnectionType(conn_p));
						tti.setText(1,nameSafe);
						tti.setText(2,nameTwo);

						// The agree rows are already added, so the shared single-row code below is
						// skipped.
						continue;

					}else if (conn_p instanceof IACVarToVarConnection){

						intOne = ((IACVarToVarConnection)conn_p).getLeft();
						intTwo = ((IACVarToVarConnection)conn_p).getRight();

						nameOne = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intOne);
						nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intTwo);

					}else if (conn_p instanceof IACExecToVarConnection){

						// The variable side goes in column 1 and the exec side in column 2.
						intOne = ((IACExecToVarConnection)conn_p).getVar();
						intTwo = ((IACExecToVarConnection)conn_p).getExec();

						nameOne = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intOne);
						nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intTwo);

					}else if (conn_p instanceof IACExecToExecConnection){

						intOne = ((IACExecToExecConnection)conn_p).getLeft();
						intTwo =((IACExecToExecConnection)conn_p).getRight();

						// Here the sides are passed without an ICMInterface cast, unlike the other
						// branches.
						nameOne = ICMNamespaceService.getInstance().getGeneralNamespaceName(intOne);
						nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName(intTwo);

					}

					final TableTreeItem tti;
					tti = new TableTreeItem(tableTree, SWT.NONE);

					// The type text comes from IAMServicesControllerHelper, the same as for the
					// agree rows.
					tti.setText(0,IAMServicesControllerHelper.getConnectionType(conn_p));
					tti.setText(1,nameOne);
					tti.setText(2,nameTwo);

				}

			}
			// Sizes the composite to fit the label and table just created.
			comp.pack();
		}
	}
}
