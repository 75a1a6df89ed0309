package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PSection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Utility class to collect comments from the POUs.
 * The collector can be instructed to collect comments
 * from any POU section.
 */
public class PouCommentCollector extends DepthFirstAdapter
{
    /**
     * Enumeration of POU sections.
     */
    public enum PouSection
    {
        VAR,
        CODE
    }

    /**
     * Null selects every section kind. Otherwise only sections mapped to this kind contribute.
     */
    private final PouSection _pouSection;
    /**
     * Accumulates across every apply() on this instance. Nothing clears it, so reusing the
     * collector appends to earlier results.
     */
    private final Collection<PComment> _comments = new ArrayList<PComment>();
	
	/**
	 * POUCommentCollector constructor.
	 * 
	 * @param section section of the POU to collect comments from (if <code>null</code>, any section will be selected)
	 */
	public PouCommentCollector(PouSection section)
	{
	    _pouSection = section;
	}
	
	/**
	 * Gets the collected comments.
	 */
	public Collection<PComment> getComments()
	{
	    return _comments;
	}
	
	/**
     * Treat var section.
     */
	public void caseAVarSection(AVarSection node)
	{
	    // This override replaces the default depth-first walk of the section. Only the section's
	    // own comment list is taken, and its children are not visited.
	    addComments(node, PouSection.VAR);
	}
	
	/**
     * Treat code section.
     */
	public void caseACodeSection(ACodeSection node)
	{
	    addComments(node, PouSection.CODE);
	}
	
	/**
     * Treat function var section.
     */
	public void caseAFunctionVarSection(AFunctionVarSection node)
	{
	    addComments(node, PouSection.VAR);
	}
		
	/**
     * Treat type section.
     */
	public void caseATypeSection(ATypeSection node)
	{
	    // Type sections are counted as VAR, so a VAR filter also returns type-section comments.
	    addComments(node, PouSection.VAR);
	}
	
	/**
	 * Treat unrecognized var section.
	 */
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{
	    addComments(node, PouSection.VAR);
	}
	
	/**
     * Treat unrecognized code section.
     */
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
	{
	    addComments(node, PouSection.CODE);
	}
	
	/**
     * Treat unrecognized type section.
     */
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{
	    addComments(node, PouSection.VAR);
	}
	
	/**
	 * Global var sections are skipped.
	 */
	public void caseAGlobalVarSection(AGlobalVarSection node)
	{
	}
	
	/**
	 * Add comments found in a section of a POU. If the 
	 * section is not the type of section being searched, skip.
	 */
	private void addComments(PSection node, PouSection sectionKind)
	{
	    if(_pouSection == null || _pouSection == sectionKind)
	    {
	        // Comments are appended in traversal order, and each section's comments stay in list
	        // order.
	        _comments.addAll(node.getComment());
	    }
	}
}
