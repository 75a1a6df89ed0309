/*
 * Gives the text for columns 0 to 3 of a connection table. Column 0 names the first side of a
 * connection, column 1 the second side, column 2 the connection type label, and column 3 whether
 * the examined side is a Type or an Instance. getColumnText tests the element against each
 * connection subtype in turn and sets the type label and side text. It then overwrites the text
 * for columns 2 and 3. No column shows an image.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConnectionModelLabelProvider  extends LabelProvider implements ITableLabelProvider
{

  public Image getColumnImage(Object element, int columnIndex) {
    return null;
  }

  @Override
  public String getColumnText(Object element, int columnIndex)
  {
    String text = null;
    // An element that is not an IACConnection makes this cast throw ClassCastException. A null
    // element passes the cast and yields null for every column except 3, which gives Instance.
    IACConnection connection = (IACConnection)element;   
    String connectionType =null;
    // Stays Instance unless the side examined below is a type object.
    String kind = "Instance";
    
    // The four blocks are separate ifs, so a connection matching several subtypes gets the labels
    // of the last matching block.
    if (connection != null && connection instanceof IACVarToVarConnection){
    	connectionType = "VarToVar";
    	// In every block, columns 2 and 3 also enter this first branch. The else branch therefore
    	// runs only for column 1, and kind for column 3 comes from the first side, such as the
    	// left, exec or agree side.
    	if(columnIndex == 0 || columnIndex == 2 || columnIndex == 3) {
    		
    		if((IACVarToVarConnection)connection!= null && ((IACVarToVarConnection)connection).getLeft()!=null) {
    			text = ((IACVarToVarConnection)connection).getLeft().getInterfaceName();
    			
    			if (((IACVarToVarConnection)connection).getLeft() instanceof IMVariableType)
    				kind = "Type";
    		}
    	}    	
    	else if(columnIndex == 1 || columnIndex == 2 || columnIndex == 3) {
    		if((IACVarToVarConnection)connection!= null && ((IACVarToVarConnection)connection).getRight()!=null) {
    			text = ((IACVarToVarConnection)connection).getRight().getInterfaceName();
    			
    			if (((IACVarToVarConnection)connection).getRight() instanceof IMVariableType)
    				kind = "Type";
    		}
    	}
    } 
    if (connection != null && connection instanceof IACExecToExecConnection){
    	connectionType = "ExecToExec";
    	if(columnIndex == 0 || columnIndex == 2 || columnIndex == 3) {
    		if((IACExecToExecConnection)connection!= null && ((IACExecToExecConnection)connection).getLeft()!=null) {
    			text = ((IACExecToExecConnection)connection).getLeft().getInterfaceName();    			
    			
    			if (((IACExecToExecConnection)connection).getLeft() instanceof IMExecutionType)
    				kind = "Type";
    		}    		
    	}
    	else if(columnIndex == 1 || columnIndex == 2 || columnIndex == 3) {
    		if((IACExecToExecConnection)connection!= null && ((IACExecToExecConnection)connection).getRight()!=null) {
    			text = ((IACExecToExecConnection)connection).getRight().getInterfaceName();    			
    			if (((IACExecToExecConnection)connection).getRight() instanceof IMExecutionType)
    				kind = "Type";
    		}
    	}    	
    }
    if (connection != null && connection instanceof IACExecToVarConnection){
    	connectionType = "ExecToVar";
    	if(columnIndex == 0 || columnIndex == 2 || columnIndex == 3) {
    		if((IACExecToVarConnection)connection!= null && ((IACExecToVarConnection)connection).getExec()!=null) {
    			text = ((IACExecToVarConnection)connection).getExec().getInterfaceName();
    			if (((IACExecToVarConnection)connection).getExec() instanceof IMExecutionType)
    				kind = "Type";
    		}    		
    	}
    	else if(columnIndex == 1 || columnIndex == 2 || columnIndex == 3) {    		
    		if((IACExecToVarConnection)connection!= null && ((IACExecToVarConnection)connection).getVar()!=null) {
    			text = ((IACExecToVarConnection)connection).getVar().getInterfaceName();
    			if (((IACExecToVarConnection)connection).getVar() instanceof IMVariableType)
    				kind = "Type";
    		}
    	}
    }
    if (connection != null && connection instanceof IACAgreeConnection){
    	connectionType = "Agree";
    	if(columnIndex == 0 || columnIndex == 2 || columnIndex == 3 ) {
    		if((IACAgreeConnection)connection!= null && ((IACAgreeConnection)connection).getAgreeSide()!=null) {
    			// Column 0 joins the standard and safe names, so names A and B give "A & B". The
    			// guard checks only getAgreeSide, and kind is also taken from the agree side.
    			text = ((IACAgreeConnection)connection).getStandard().getInterfaceName() + " & " + ((IACAgreeConnection)connection).getSafe().getInterfaceName();
    			if (((IACAgreeConnection)connection).getAgreeSide() instanceof IMVariableType)
    				kind = "Type";
    		}    		
    	}
    	else if(columnIndex == 1 || columnIndex == 2 || columnIndex == 3) {
    		if((IACAgreeConnection)connection!= null && ((IACAgreeConnection)connection).getFsOutputSide()!=null) {
    			text = ((IACAgreeConnection)connection).getFsOutputSide().getInterfaceName();
    			if (((IACAgreeConnection)connection).getFsOutputSide() instanceof IMVariableType)
    				kind = "Type";
    		}
    	}
    }
    
    // Columns 2 and 3 discard the side name computed above. A connection matching none of the four
    // subtypes leaves connectionType null, so column 2 returns null.
    if(columnIndex == 2) {
    	text = connectionType;
    }
    if(columnIndex == 3)
    	text=kind;

  // Column indexes other than 0 to 3 match no branch and reach here with text still null.
  return text;
    
  }

}
