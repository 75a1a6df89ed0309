/*
 * Sets the variable name of a ladder symbol from user text: blank text stores null, and any other
 * text is trimmed, passed through the keyword formatter with the ladder syntax list and trimmed
 * again. The symbol and its rung are reported as affected, and no new objects are reported.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.LadderCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link VarNameCommand} updates the variable name of a symbol.
 * 
 */
public class VarNameCommand implements ICommand, IAffected {
	/**
	 * The symbol whose variable name is set.
	 */
	private IWithVarName _symbol;
	/**
	 * The new variable name.
	 */
	private String _varName;

	/**
	 * Constructor.
	 * 
	 * @param symbol
	 *            the symbol to update.
	 * @param varName
	 *            the new variable name.
	 */
	public VarNameCommand(final IWithVarName symbol, final String varName) {
		_varName = varName;
		_symbol = symbol;
	}

	@Override
	public void execute() {
		// Text that is empty after trimming, such as "   ", clears the name to null instead of
		// storing an empty string.
		if (_varName.trim().isEmpty()) {
			_symbol.getVarName().setName(null);
		} else {
			// A new LadderCodeSyntaxProvider is built on each execute to supply the syntax list
			// for formatting.
			String formattedString = KeywordsToUpperUtil.format(_varName.trim(),
					new LadderCodeSyntaxProvider().getAllSyntax());
			_symbol.getVarName().setName(formattedString.trim());
		}
	}

	@Override
	public Rung getAffectedRung() {
		// The cast assumes the symbol is also an INode.
		return LadderModelUtil.getRung((INode) _symbol);
	}

	@Override
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_symbol);
		return objects;
	}

	@Override
	public List<Object> getNewObjects() {
		// Returns null rather than an empty list, so callers must check for null.
		return null;
	}
}
