/*
 * Computes content-assist proposals for the variable-declaration editor. Depending on
 * getProposalType, it gathers data types and function-block names, section keywords and snippets,
 * and, inside a VAR_EXTERNAL section, global variable declarations. The collected items go to
 * varSectionProposalMatcher, and the inherited _proposalList is returned sorted alphabetically.
 * Whether the cursor is inside a VAR_EXTERNAL section is decided by locating each
 * VAR_EXTERNAL/END_VAR pair in the document and testing the offset against them.
 */
package com.dravera.pas.iec1131.gui.editor.variable.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.variable.VariableCodeSyntaxProvider;
import com.dravera.pas.iec1131.logic.compiler.visitors.GlobalVariableGetterVisitor;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

public class VariabletEditorCompletionProcessor extends A1131TextEditorCompletionProcessor 
{
	/**
	 * Created on first use by getLogger.
	 */
	private static Logger _logger = null;

	public VariabletEditorCompletionProcessor(ASourceEditor ed, A1131ContentAssistant assistant)
	{
		super(ed,assistant);
	}
	
	@Override
	protected ICompletionProposal[] computeNormalTypingCompletionProposals(IDocument doc, int offset, AstController astCtrl) {
		  	
			POU pou=getPou();
			ArrayList<Object> proposals = new ArrayList<Object>();
			// A proposal type of 0 enables all three groups below, while 2, 3 and 1 each enable
			// only one of them.
			if(getProposalType()== 0 || getProposalType()==2){
			proposals.addAll(super.getAllDataTypes(astCtrl));
			if(HALNavigation.getPouType(pou) != 2)
			{
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
				proposals.addAll(getPOUNames(ProgramType.FUNCTION_BLOCK_LITERAL,astCtrl,pasProject));
				// Removes this POU's own display name from the gathered names. remove drops only
				// the first equal entry.
				proposals.remove(pou.getDisplayName());
			}
			}
			
			if(getProposalType()== 0 || getProposalType()==3){
				proposals.addAll(getAllSectionKeywords(getPou()));
			}
			
			if(getProposalType()== 0 || getProposalType()==1)
			{
			if(isVarExternalSection(doc,offset)){
            GlobalVariableGetterVisitor vis = new GlobalVariableGetterVisitor();
            astCtrl.apply(vis);
	        Map<String,String> map = vis.getGlobalVariableNamesAndTypesd();
	        	for(String name : map.keySet())
	    			{
	        			// Each global becomes a ready declaration line; for example, a name Speed
	        			// with type INT gives "Speed : INT;".
	        			proposals.add(name +" : " + map.get(name)+";");
	    		}
			}
			}
	        // The returned array is built from the inherited _proposalList, not from proposals, so
	        // this call is what links the gathered items to the result.
	        varSectionProposalMatcher(doc,offset,proposals);
	        ICompletionProposal[] proposalArray=_proposalList.toArray(new ICompletionProposal[_proposalList.size()]);
	        Arrays.sort(proposalArray,new AlphabetComparator());
	
	        return proposalArray;
	    }
	protected ArrayList<String> getAllSectionKeywords(POU pou)
	{
		 // getAllSyntax returns a fresh list, so the additions and removals below do not alter the
		 // provider's static lists.
		 VariableCodeSyntaxProvider codeProvider=new VariableCodeSyntaxProvider();
		 ArrayList<String> keywords = codeProvider.getAllSyntax();
		 StandardHashKeywordProvider provider = new StandardHashKeywordProvider();
		 keywords.addAll(provider.getKeywords());
		 // The cast requires a Program. Snippets are added for every type except FUNCTION; a
		 // FUNCTION loses VAR_TEMP and VAR_EXTERNAL instead.
		 if(!((Program)pou).getType().equals(ProgramType.FUNCTION_LITERAL)){
		 keywords.add("EXTENSION VALID OF");
		 keywords.add("WITH VALID");	
		 keywords.add("AT %I*");	
		 keywords.add("AT %Q*");
		 }
		 else
		 {
			 keywords.remove("VAR_TEMP");
			 keywords.remove("VAR_EXTERNAL"); 
		 }
		 // A PROGRAM additionally loses the three parameter-section keywords.
		 if(((Program)pou).getType().equals(ProgramType.PROGRAM_LITERAL))
		 {
			 keywords.remove("VAR_INPUT");
			 keywords.remove("VAR_OUTPUT");
			 keywords.remove("VAR_IN_OUT");
		 }
		 // Array templates are offered for every POU type.
		 keywords.add("ARRAY[0..n] OF");
		 keywords.add("ARRAY[0..n,0..n] OF");
		 return keywords;
	}

	@Override
	protected ICompletionProposal[] computeDotCompletionProposals(IDocument doc, int offset, int closestNonWhiteSpaceChar, AstController astCtlr)
	{
		// The dot case reuses normal typing completion and ignores closestNonWhiteSpaceChar.
		return computeNormalTypingCompletionProposals(doc,offset,astCtlr); 
	}
	
	/**
	 * Runs a forward, case-sensitive, whole-word search for every VAR_EXTERNAL and pairs each with
	 * the first END_VAR after it. Returns false if any VAR_EXTERNAL has no later END_VAR or if the
	 * search throws.
	 */
	private boolean isVarExternalSection(IDocument doc,int offset){
		ArrayList<String> startIndices=new ArrayList<String>();
		ArrayList<String> endIndices=new ArrayList<String>();
			try {
				FindReplaceDocumentAdapter adp;
				int index=0;
				IRegion start=null;
				int startIndex=0;
				int endIndex=0;
				while(index!=-1)
				{
					adp = new FindReplaceDocumentAdapter(doc);
					start = adp.find(index,"VAR_EXTERNAL",true, false, true, false);
					if(start!=null)
					{
					  startIndex=start.getOffset();
					  startIndices.add(String.valueOf(startIndex));
					  if(adp.find(startIndex,"END_VAR",true, false, true, false)==null)
					   return false;
					  endIndex=adp.find(startIndex,"END_VAR",true, false, true, false).getOffset();
					  endIndices.add(String.valueOf(endIndex));
					  // Resumes the search past the current match so the same VAR_EXTERNAL is not
					  // found again.
					  index=startIndex+start.getLength();
					}
					else{
						index=-1;
					}
				}
			} catch (BadLocationException e) {
				ExceptionLogger.logException(e);
				getLogger().debug(e);
				return false;
				
			}
		return checkVarSection(startIndices, endIndices, offset);
	}

	/**
	 * Bounds are strict: an offset at a VAR_EXTERNAL start or at an END_VAR start is outside. For
	 * example, start 10 and end 50 give true for offset 30 and false for offset 50. Empty lists
	 * give false.
	 */
	private boolean checkVarSection(ArrayList<String> startIndices,
			ArrayList<String> endIndices, int offset) {
		
		for(int i=0;i<startIndices.size();i++){
			int currentValue=Integer.parseInt(startIndices.get(i));
			if(i<=(startIndices.size()-2)){
				int nextVal=Integer.parseInt(startIndices.get(i+1));
				// For every section but the last, the upper bound is the earlier of its END_VAR and
				// the next VAR_EXTERNAL. For example, with starts 10 and 200 and ends 50 and 260,
				// offset 100 returns false.
				if((offset>currentValue)&&(offset<Math.min(nextVal, Integer.parseInt(endIndices.get(i)))))
					return true;
				}
			else{
				// The last section is bounded only by its own END_VAR.
				if((offset>currentValue)&&(offset < Integer.parseInt(endIndices.get(i)))	)
						return true;
			}
		}
		return false;
	}
	/**
	 * Creates the logger on first call and returns the cached one afterwards.
	 */
	public static Logger getLogger(){

	    if (_logger == null){

	      _logger = PlatformCorePlugin.getLogger(VariabletEditorCompletionProcessor.class);

	    }

	    return _logger;

	 }
	
	
	
	

}
