/*
 * Collects each program that declares, as an external variable, a global variable with the given
 * name, compared without regard to case. Only program POU elements are entered, and while one is
 * being walked _currentProgram points to it. Inside a program, external variable sections are
 * checked. A user-defined variable whose type is a function block is followed into that block's
 * declaration, so an external declaration inside an instanced block also counts for the program
 * that holds the instance. Input, output, in-out, temporary, comment, code and global parts are
 * never searched. A match sets the stop flag, which is cleared again after each program.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;
import java.util.Collection;

public class ProgramsForExternalVarGetter extends DepthFirstAdapter {
    /**
     * Holds one entry per matching program. The stop flag set on a match ends the search of that
     * program, so it is not added a second time.
     */
    private final Collection<AProgramPou> _progs = new ArrayList<AProgramPou>();
	private String _globVarName;
	private AProgramPou _currentProgram;
	
	public ProgramsForExternalVarGetter(String globalVarName) {
		_globVarName = globalVarName;
	}
	
	/**
	 * Leaves the name null. Until reset or setVar supplies one, equalsIgnoreCase(null) is always
	 * false and nothing matches.
	 */
	public ProgramsForExternalVarGetter() {
	}

	public Collection<AProgramPou> getPrograms() {	
		return _progs;
	}

	/**
	 * Clears earlier results as well as the stop flag, unlike setVar(), which only changes the
	 * name.
	 */
	public void reset(String globalVarName)
	{
	    _progs.clear();
	    _globVarName = globalVarName;
	    _stopVisiting = false;
	}

	/**
	 * Earlier results are kept, so programs found for the old name remain in the collection.
	 */
	public void setVar(String globalVarName)
    {
	    _globVarName = globalVarName;
    }

    @Override
	public void caseAPouElem(APouElem node) {
		// Function block and function POU elements at the top level are skipped entirely. They are
		// only searched when reached through an instance inside a program.
		if(node.getPou() instanceof AProgramPou) {
		    _currentProgram = (AProgramPou)node.getPou();
			super.caseAPouElem(node);
			// Clearing the program and the stop flag here lets the walk move on to the next
			// program after a match.
			_currentProgram = null;
			_stopVisiting = false;
		}
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// Stop here if we are currently not inside a program
	    if(_currentProgram != null) {
	        // Outside a program there is nobody to attribute a match to, and a match would add a
	        // null entry.
	        super.caseAFunctionblockPou(node);
	    }
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
	    Collection<PExternalVariable> vars = node.getExternalVariable();
	    if(vars == null) {
	        return;
	    }
	    for (PExternalVariable var: vars)
        {
            // Declarations that already carry an error of ERROR severity are ignored, so a broken
            // declaration never counts as a match.
            if((Utilities.containsErrorOfSeverity(var, Severity.ERROR)))
            {
                continue;
            }
            // For example, a search for "speed" matches an external declared as SPEED.
            if(var.getName().getText().equalsIgnoreCase(_globVarName))
            {
                _progs.add(_currentProgram);
                // One match is enough to include the program, so both the loop and the walk of
                // this program stop.
                _stopVisiting = true;
                break;
            }
        }
	}
	
	@Override public void caseAUserDefinedVariable(AUserDefinedVariable node)
	{
	    // A variable marked with a recursion error is not followed, because walking its type could
	    // loop back into itself without end.
	    if( ! Utilities.hasErrorOfType(node, ErrorCodes.RECURSION_ERROR))
	    {
    	    IType type = node.getType();
    	    if(type instanceof AFunctionblockPou)
    	    {
    	        // Walks the block's own declaration with this visitor, so _currentProgram still
    	        // names the program that holds the instance.
    	        type.getNode().apply(this);
    	    }
	    }
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// don't look here
	}

    @Override
    public void caseAComment(AComment node)
    {
        // don't look here
    }

	@Override
	public void caseAInputVariables(AInputVariables node) {
		// don't look here
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		// don't look here
	}
	
	@Override
	public void caseAIOVariables(AIOVariables node) {
		// don't look here
	}
	
	@Override
	public void caseATempVariables(ATempVariables node) {
		// don't look here
	}
	
	@Override public void caseACodeSection(ACodeSection node)
	{
	    // don't look here
	}
}
