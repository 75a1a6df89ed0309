package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.GUIErrorVisitorAdaptor;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;

import java.util.ArrayList;

/**
 * Collects every HalTextErrorGUI passed to visit, in call order; the list is handed out live and
 * never cleared, so a reused visitor accumulates errors.
 */
public class GUIErrorVisitor extends GUIErrorVisitorAdaptor{
	
	ArrayList<HalTextErrorGUI> _textErrors=new ArrayList<HalTextErrorGUI>();

	
	public ArrayList<HalTextErrorGUI> get_TextErrors() {
		return _textErrors;
	}


	@Override
	public void visit(HalTextErrorGUI error) {
		_textErrors.add(error);
	}

}
