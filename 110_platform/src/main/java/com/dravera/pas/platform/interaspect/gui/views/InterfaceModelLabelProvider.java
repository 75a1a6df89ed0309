/*
 * Turns interface-model elements into the text and colours of a twelve-column JFace table.
 * getColumnText picks each cell's text by column index. getBackground and getForeground mark rows
 * whose contained domain object does not point back to the same ICMInterface. getBackground
 * records each marked element in problemElements, and that shared map changes the colour later
 * rows get. Every element must be an IMInterface. Several columns also cast it to ICMInterface.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * This class provides the labels for the JFACE table within the InterfaceModelView
 *
 */
public class InterfaceModelLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider  {
	
	
	
	/**
	 * Holds each element getBackground has judged a problem. Only the keys matter; the values are
	 * always empty strings, and the shown code only adds entries.
	 */
	Map<Object, String> problemElements = new HashMap<Object, String>();
	
	Display display = Display.getDefault();
	
	/**
	 * Colours are system colours taken from the default display, so they are shared and this class
	 * does not dispose them.
	 */
	Color normalBack = display.getSystemColor(SWT.COLOR_LIST_BACKGROUND) ;
	Color problemBack_ALL = display.getSystemColor(SWT.COLOR_YELLOW);
	Color problemBack = display.getSystemColor(SWT.COLOR_RED);


	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}


	@Override
	public String getColumnText(Object element, int columnIndex) {
		String text = null;
		// Unconditional cast: each row must be an IMInterface. Columns 2, 9, 10 and 11 also cast
		// it to ICMInterface.
		IMInterface inter = (IMInterface) element;
		IMAbstractVariable abstractVariable = null;
		if (element instanceof IMAbstractVariable) {
			abstractVariable = (IMAbstractVariable)element;
		}
		// Columns 3 to 6 only have text for IMAbstractVariable rows; for any other row they return
		// null.
		boolean variable = abstractVariable!=null;
		
		switch (columnIndex) {
		case 0: {
			text = inter.getInterfaceName();
			break;
		}
		case 1: {
				if(inter.getAspectID()==12){
				}
				text = IAMServicesControllerImpl.getStringForAspectID(inter.getAspectID());
			break;
		}
		// Agree interfaces show "Agree". Other rows are labelled by the kind of their contained
		// domain object: a type subclass is checked before the general kind. When there is none,
		// the cell shows "NULL CONTAINED".
		case 2: {
			if(inter instanceof ICMAgreeInterface) {
				text = "Agree";
				break;
			}
			if(((ICMInterface)inter).getContainedDomainObject() != null) {
				IMInterface containedObject = ((ICMInterface)inter).getContainedDomainObject();
				if(containedObject instanceof IMAbstractExecution) {
					
					if(containedObject instanceof IMExecutionType) {
						text = "IMExecutionType";

					}else {
						text =  "IMExecution";
					}
				}
				else {
					if(containedObject instanceof IMVariableType) {
						text = "IMVariableType";
					}else {
						text = "IMVariable";
					}
				}
			}else {
				text = "NULL CONTAINED";
			}
			break;
		}
		case 3: {
			if (variable) {
				text = new Boolean(abstractVariable.isInput()).toString();
			}
			break;
		}
		case 4: {
			if (variable) {
				text = new Boolean(abstractVariable.isOutput()).toString();
			}
			break;
		}
		case 5: {
			if (variable) {
				text = DatatypeUtilities.getStringForDatatype(abstractVariable.getDatatype());
			}
			break;
		}
		case 6: {
			if (variable) {
				text = abstractVariable.getPath();
			}
			break;
		}
		case 7: {
			text = inter.getSafetytype().getLiteral();
			break;
		}
		// A type reference name for ICMInterface or IMVariable rows, the literal "null" when that
		// reference is missing, and "n/a" for other kinds.
		case 8: {
			if(inter instanceof ICMInterface){
				if(((ICMInterface) inter).getTypeRef()!=null) {
					text = ((ICMInterface) inter).getTypeRef().getInterfaceName();
					break;
				}
				else {
					text = "null";
				}
			}else if(inter instanceof IMVariable){
						if(((IMVariable) inter).getTypeRef()!=null) {
					text = ((IMVariable) inter).getTypeRef().getInterfaceName();
					}else {
						text = "null";
					}
			}																
			else {
				text = "n/a";
			}
			break;
		}
		// "YES" for agree interfaces, or when the contained object's containing interface is this
		// very row (identity, not equals). "NO" in every other case, including a missing contained
		// object.
		case 9: {
			ICMInterface icm = (ICMInterface) element;
			if(icm instanceof ICMAgreeInterface){
				text = "YES";
				break;
			}
			else if (icm.getContainedDomainObject() != null && !(icm instanceof ICMAgreeInterface)) {
				IMInterface contained = icm.getContainedDomainObject();
				ICMInterface icmCont = contained.getContainingICMInterface();
				if (icm == icmCont) {
					text = "YES";
					break;
				} 
				else {
					text="NO";
					break;
				}
			}
			else{
				text="NO";
				break;
			}
		}
		case 10: {
			text = "N/a";
			ICMInterface icmElement = (ICMInterface) element;
			if (icmElement.getVariableParent()!=null) {
				text = icmElement.getVariableParent().getInterfaceName();
			}
			break;
		}
		// Keeps only the text after the last "/" of the resource URI. For example,
		// "platform:/resource/p/m.iam" becomes "m.iam". With no "/" the index is -1, so the whole
		// URI is kept.
		case 11: {
			text = "N/a";
			ICMInterface icmElement = (ICMInterface) element;
			if (icmElement.eResource()!=null) {
				text = icmElement.eResource().getURI().toString();
				int index = text.lastIndexOf("/");
				text = text.substring(index+1, text.length());
				break;
			}
			break;
		}
		}

		return text;
	}
	
	
	
	/**
	 * A row is a problem when it is a non-agree ICMInterface whose contained object is missing or
	 * points back to another interface. An element already in problemElements is red straight
	 * away, and a newly found problem is added and painted red.
	 */
	public Color getBackground(Object element, int columnIndex) {
		Display.getDefault();
		boolean problem = false;
		if (problemElements.containsKey(element)) {
			return (problemBack);
		} else {	
			if(element instanceof ICMInterface){
				ICMInterface icm = (ICMInterface)element;
				if (!(icm instanceof ICMAgreeInterface) ) {			
					if (icm.getContainedDomainObject()!=null) {
						IMInterface int1 = icm.getContainedDomainObject();
						ICMInterface icmCont = int1.getContainingICMInterface();
						if (icm != icmCont) {
							problem = true;
						}
					}else {problem = true;}
				}			
			}
			if (problem) {
				problemElements.put(element, "");
				return (problemBack);
			} else {
				// Yellow is returned for a healthy row whenever any problem has been recorded. So
				// once one bad row is seen, all other rows turn yellow and stay that way while the
				// map keeps its entries.
				if (problemElements != null && problemElements.isEmpty()) {
					return (normalBack);
				} else {
					return (problemBack_ALL);
				}
			}
		}
	}


	/**
	 * Only column 9 changes colour. Its text turns red under the same condition that makes that
	 * column read "NO".
	 */
	@Override
	public Color getForeground(Object element, int columnIndex) {
		Color normal = display.getSystemColor(SWT.COLOR_LIST_FOREGROUND) ;
		Color issue = display.getSystemColor(SWT.COLOR_RED) ;
		Color ret = normal;
		switch (columnIndex) {
		case 9: {
			ICMInterface icm = (ICMInterface) element;
			
			if(icm instanceof ICMAgreeInterface){
				ret = normal;
				break;
			}
			else if (icm.getContainedDomainObject() != null ) {
				IMInterface int1 = icm.getContainedDomainObject();
				ICMInterface icmCont = int1.getContainingICMInterface();
				if (icm == icmCont) {
					ret = normal;
					break;
				} 
				else {
					ret = issue;
					break;
				}
			}
			else{
				ret = issue;
				break;
			}
		}
		}
		return ret;
	}
}
