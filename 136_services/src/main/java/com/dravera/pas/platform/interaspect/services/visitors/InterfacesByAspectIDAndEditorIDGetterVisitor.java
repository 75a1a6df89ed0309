/*
 * Collects every ICMInterface met in a visit whose aspect ID and editor ID both match the
 * constructor's values, where two null editor IDs also count as matching. Matches are kept in
 * visit order and returned as the live list.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class InterfacesByAspectIDAndEditorIDGetterVisitor extends IMVisitorImpl {

	private List<IMInterface> interfaces  = new ArrayList<IMInterface>();
	
	private int _aspectID;
	
	private String _editorID;

	public InterfacesByAspectIDAndEditorIDGetterVisitor(int aspectID, String editorId) {
		_aspectID	=	aspectID;
		_editorID = editorId;
	}
	
	@Override
	public void defaultVisit(IMInterface iface_p) {
		super.defaultVisit(iface_p);
		// The cast is reached only after the aspect ID matches and the interface is an
		// ICMInterface; other interfaces carry no editor ID and are skipped.
		if(iface_p.getAspectID() == _aspectID && iface_p instanceof ICMInterface && editorIDIsSame(_editorID, ((ICMInterface)iface_p).getEditorID())) {
			interfaces.add(iface_p);
		}
	}

	/**
	 * Null-aware equality: both null gives true and exactly one null gives false. Otherwise
	 * String.equals decides, so "ed1" and "ED1" differ while null and null match.
	 */
	boolean editorIDIsSame(String editorID1, String editorID2) {
		boolean same = false;
		
		if( editorID1 == null && editorID2 == null) {
			same = true;
		} else if(editorID1 != null && editorID2 != null) {
			if(editorID1.equals(editorID2)) {
				same = true;	
			}
		}
		
		return same;
	}
	
	public List<IMInterface> getInterfaces() {
		return interfaces;
	}
	
}
