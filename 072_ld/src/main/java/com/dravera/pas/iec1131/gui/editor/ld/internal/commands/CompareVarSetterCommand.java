/*
 * Sets the name of the first or second variable of a two-variable compare node from text typed by
 * the user, normalising the text first, and reports that node and its rung so the command stack
 * can reselect them after undo.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.LadderCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.List;

public class CompareVarSetterCommand implements ICommand, IAffected {
	private IWithTwoVars _compareNode;

	private String _value;

	/**
	 * True writes the first variable, false the second.
	 */
	private boolean _topLabel;

	public CompareVarSetterCommand(IWithTwoVars compareNode, String value, boolean topLabel) {
		_compareNode = compareNode;
		_value = value;
		_topLabel = topLabel;
	}

	public void execute() {
		// The text is trimmed, then checked for blanks: "  x " becomes "x", while "   " becomes
		// empty and the name is cleared to null; other text is passed through KeywordsToUpperUtil
		// with the full ladder syntax list.
		_value = _value.trim();
   		if (_value.isEmpty()) {
			_value = null; 
		}
		else {
			_value = KeywordsToUpperUtil.format(_value, new LadderCodeSyntaxProvider().getAllSyntax());
		}
			
		if (_topLabel) {
			_compareNode.getFirstVar().setName(_value);
		}
		else {
			_compareNode.getSecondVar().setName(_value);
		}
	}

	public Rung getAffectedRung() {
		return LadderModelUtil.getRung((INode)_compareNode);
	}

	public List<Object> getAffectedObjects() {
		List<Object> affectedObjects = new ArrayList<Object>();
		affectedObjects.add(_compareNode);
		return affectedObjects;
	}

	public List<Object> getNewObjects() {
		return null;
	}
}
