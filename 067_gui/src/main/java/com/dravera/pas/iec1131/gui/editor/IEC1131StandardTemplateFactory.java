/*
 * Shared helpers for building call templates in the text editor. They find the POU and the word
 * before the caret in the active editor, read function-block-typed variables and functions from
 * the syntax tree held by _controller, and turn a function or function block interface into
 * parameter lines. getInterfaceVariables fills the three variable lists and must run before
 * template code reads them. The editor lookups ask the active editor to adapt to this factory's
 * runtime class and expect a list of source editors back.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.logic.utils.InOutVariableGenerator;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class IEC1131StandardTemplateFactory {

	/**
	 * Syntax tree access. It starts null, and getFunctionsFromAST returns null until it is set.
	 */
	protected AstController _controller = null;

	/** The inputs, in-outs and outputs of the POU last read by getInterfaceVariables. */
	protected List<String> _inputVars = new ArrayList<String>();
	protected List<String> _inoutVars = new ArrayList<String>();
	protected List<String> _outputVars = new ArrayList<String>();
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131StandardTemplateFactory.class);
		}
		return logger;
	}
	
	/**
	 *
	 * return current POU under editor
	 */
	@SuppressWarnings("unchecked")
	protected POU getPou(){
		// Assumes an active window, page and editor. The first source editor in the adapted list
		// supplies the POU.
		IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		ArrayList<ASourceEditor> editors = (ArrayList<ASourceEditor>) (Object) editorPart.getAdapter(getClass());
		return (POU)editors.get(0).getPOU();
	}
	
	
	
	/**
	 *
	 * return set of function block variables
	 */
	protected Set<PVariable> getFbVars(POU pou, AstController controller){
		
		HashSet<PVariable> fbPOUVars = new HashSet<PVariable>();
		
		// instanceof is false for null, so a null POU or a POU without an id gives an empty set.
		if ((pou instanceof POU)&&(pou.getId()!=null)){
			PElem elem = controller.getElemById(pou.getId());
			// Ordinary declarations come grouped into lists; every list is scanned and only
			// variables whose type is a function block are kept.
			HashMap<String, ArrayList<PVariable>> orginaryVars = controller.getVariableDeclCollectorProxy().getOrdinaryFor(elem);
			if (orginaryVars!=null){
			for (ArrayList<PVariable> vars:orginaryVars.values()){
				for (PVariable var:vars){
							if (var.getType() instanceof AFunctionblockPou){
								fbPOUVars.add(var);
					}
				}
			}
			}
		}
		
		
		return fbPOUVars;
	}
	
	
	/**
	 * 
	 * return HashMap POU name, set of Functions
	 */
	
	
	protected HashMap<String, ArrayList<AFunctionVarSection>> getFunctionsFromAST(){
		// The visitor is built even when the controller is null, but it is only applied when the
		// controller is set.
		PouGetterVisitor visitor = new PouGetterVisitor(_controller);
		if (_controller!=null){
			_controller.apply(visitor);
			return visitor.getFunctions();
		}
		
		return null;
	}
	
	/**
	 * 
	 * return true if ch is non word character
	 */
	
	protected boolean isNonWordCharacter(char ch){
		
		// Only whitespace ends a word, so punctuation such as ';' or '.' stays part of it.
		if ((Character.isWhitespace(ch))||(ch=='\n')){
			return true;
		}
		return false;
	}
	
	

	/**
	 * 
	 * return current word in editor
	 */
	protected String getCurrentWord(){
		
		String currentWord = "";
				
		try
		{
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (activeWindow != null) {
				IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
				Object activeEditor = editorPart.getAdapter(getClass());
				if (activeEditor instanceof ArrayList) {
					// This lookup takes index 1 of the adapted list as the text editor, whereas
					// getPou uses index 0.
					A1131TextEditor editor = (A1131TextEditor) ((ArrayList)activeEditor).get(1);
					IDocument doc = editor.getDocument();
					int offset = editor.getCaretOffset();
					char ch;
					// Walks back from the caret to the start of the document or the first
					// whitespace, dropping '(' characters. For example, with "x := foo(" and the
					// caret at the end, '(' is skipped, then o, o, f are prepended, and the space
					// stops the walk, giving "foo".
					for(int i = offset; i > 0; i--)
				    {
						ch=doc.getChar(i-1);
						if (isNonWordCharacter(ch)){
							break;
						}
						else 
						{
							if (ch != '(')
							currentWord = ch + currentWord;
						}
				    }
				}
			}
		}catch (NullPointerException e) {
			// A missing page or editor surfaces here; the word collected so far, possibly empty,
			// is still returned.
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		   e.printStackTrace();
		} catch (IllegalStateException e) {
			// An IllegalStateException is only passed to ExceptionLogger and is not logged to this
			// class's logger.
			ExceptionLogger.logException(e);
		}

		return currentWord;
	}

	/**
	 * Reads the interface of a function or function block (its variable section) into
	 * _inputVars, _inoutVars and _outputVars.
	 */
	protected void getInterfaceVariables(Node varSection) {
		// The generator's lists replace the previous ones rather than being appended to.
		InOutVariableGenerator generator = new InOutVariableGenerator();
		generator.populateInterfaces(varSection);
		_inputVars = generator.getInputVars();
		_inoutVars = generator.getInputOutputVars();
		_outputVars = generator.getOutputVars();
	}

	/**
	 * @return the variables of the POU whose type is a function block, read over _controller
	 */
	protected Set<AUserDefinedVariable> getFbVars(POU pou) {
		Set<AUserDefinedVariable> fbVars = new HashSet<AUserDefinedVariable>();
		// Narrows the function-block variables read through _controller to user-defined ones;
		// other variable kinds are dropped.
		for (PVariable var : getFbVars(pou, _controller)) {
			if (var instanceof AUserDefinedVariable) {
				fbVars.add((AUserDefinedVariable) var);
			}
		}
		return fbVars;
	}

	/**
	 * @return the lines of the parameters of a call, one per name (see TemplateUtils.addParameters)
	 */
	protected List<String> createTemplateForVars(List<String> names, String format, String indentWhitespace,
			String tabs) {
		// A fresh list is built on each call.
		List<String> template = new ArrayList<String>();
		TemplateUtils.addParameters(template, names, format, indentWhitespace, tabs);
		return template;
	}
}
