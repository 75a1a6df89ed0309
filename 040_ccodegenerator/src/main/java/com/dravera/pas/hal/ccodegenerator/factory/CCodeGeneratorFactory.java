package com.dravera.pas.hal.ccodegenerator.factory;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter.Language;
import com.dravera.pas.hal.ccodegenerator.internal.common.CBodyGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.CHeaderGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.CTypeHeaderGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.GeneratorUtils;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsPreprocessorVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.STInstructionsTranslatorVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ICheaderGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The C code generator factory generating the body and interface header for a 
 * given source document.
 * @see ICCodeGeneratorFactory
 */
public class CCodeGeneratorFactory implements ICCodeGeneratorFactory {

	/**
	 * Lazily created single instance. Its header and body generators are shared by every caller of
	 * getFactory.
	 */
	private static CCodeGeneratorFactory _instance = null;
	private final CHeaderGenerator _headerGenerator = new CHeaderGenerator();
	private final CBodyGenerator _bodyGenerator = new CBodyGenerator();

	/** The AST controller. */
	private static AstController _astCntrl = null;
	
	/** This is a collection, which contains the names of all POUs, for which an AST element 
	 * is created. 
	 */
	private static Collection<String> _runtimePous = new ArrayList<String>();
	
	/**
	 * Names of the splitter and merger documents added by the two-argument setAstCntrl. Only
	 * postBuildReset deletes them; reset leaves them.
	 */
	private static Collection<String> _splittersMergers = new ArrayList<String>();
	
	/**
	 * Makes sure the AST contains an element for the given POU. If no element
	 * is found, or the POU is an LD POU not yet contained in _runtimePous, the
	 * split source of the document is added to the AST (with the semantic error
	 * setting toggled) and the POU is added to _runtimePous.
	 *
	 * @return The AST controller.
	 */
	public static AstController getAstCntrl(ISourceDocument subCircuit, String pouName) {
		// With no controller set, the AST is not touched and null is returned.
		if (_astCntrl != null) {
			NamedPouGetter namedPouGetter = new NamedPouGetter(pouName);
			_astCntrl.apply(namedPouGetter);
			boolean delete = false;
			if (namedPouGetter.getNamedPouAsElem() != null) {
				PouLangGetter pouLangGetter = new PouLangGetter();
				namedPouGetter.getNamedPouAsElem().apply(pouLangGetter);
				// An LD POU already in the AST is re-added from its split source once per reset
				// cycle. After it is listed in _runtimePous, the existing element is reused.
				if (pouLangGetter.getLanguage() != null && 
						pouLangGetter.getLanguage().equals(Language.LD) &&
						!_runtimePous.contains(pouName)) {
					delete = true;
				}
			}
			if (namedPouGetter.getNamedPouAsElem() == null || delete) {
				// Each toggle before an AST change is undone by a second toggle afterwards. The
				// calls must stay paired or the setting stays flipped.
				_astCntrl.toggleSemanticErrorSetting();
				Sources sources = new Sources();
				GeneratorUtils.addSplitSource(subCircuit, pouName, sources);
				_astCntrl.update(sources);
				_runtimePous.add(pouName);
				_astCntrl.toggleSemanticErrorSetting();
			}
		}
		return _astCntrl;
	}
	
	/**
	 * Private; the instance is obtained through getFactory.
	 */
	private CCodeGeneratorFactory() {
	}
	
	/**
	 * Return the factory instance.
	 * @return C code generator factory. 
	 */
	public static CCodeGeneratorFactory getFactory() {
		// The check and the assignment are not synchronized.
		if (_instance == null) {
			_instance = new CCodeGeneratorFactory();			
		}
		
		return _instance;
	}

	@Override
	public ICheaderGenerator getHeaderGenerator() {
		return _headerGenerator;
	}

	@Override
	public ICcodeGenerator getBodyGenerator() {
		return _bodyGenerator;
	}

	@Override
	public ICheaderGenerator getTypeGenerator() {
		// A new instance on every call, unlike the shared header and body generators.
		return new CTypeHeaderGenerator();
	}
	
	/**
	 * Reset method to start code generation.
	 */
	public static void reset() {
		// Deletes only the POUs added by getAstCntrl. Splitters and mergers stay until
		// postBuildReset.
		if (_astCntrl != null) {
			_astCntrl.toggleSemanticErrorSetting();
			for(String pouName : _runtimePous) {
				_astCntrl.delete(pouName);
			}
			_astCntrl.toggleSemanticErrorSetting();
		}
		
		_runtimePous.clear();
		
		resetVisitors();
	}

	/**
	 * Set the AST controller to a given value.
	 *
	 * @param astCntrl The possibly non-empty AST controller.
	 */
	public static void setAstCntrl(AstController astCntrl) {
		_astCntrl = astCntrl;
		resetVisitors();
	}
	
	public static void setAstCntrl(AstController astCntrl, Collection<ISourceDocument> splittersMerges) {
		_astCntrl = astCntrl;
		// The controller is used at once, so this overload needs a non-null controller. Names are
		// appended to _splittersMergers without clearing it first.
		_astCntrl.toggleSemanticErrorSetting();
		Sources sources = GeneratorUtils.addSplitSource(splittersMerges);
		_astCntrl.update(sources);
		for (ISourceDocument splitterOrMerger : splittersMerges) {
			_splittersMergers.add(splitterOrMerger.getName());
		}
		_astCntrl.toggleSemanticErrorSetting();
		resetVisitors();
	}

	/**
	 * Clears the static state kept by the ST visitors whenever the controller is set or a
	 * generation run starts.
	 */
	private static void resetVisitors() {
		ExpressionsPreprocessorVisitor.reset();
		ExpressionsVisitor.resetMap();
		STInstructionsTranslatorVisitor.reset();
	}
	
	/**
	 * Starts a generation run on the controller that is set (the compiler's channel B front end
	 * calls it before its C code): as reset, the POUs added to the AST are dropped and the
	 * visitors reset; the controller, its splitters and mergers stay.
	 */
	public static void resetAstCntrl() {
		reset();
	}

	public static void postBuildReset() {
		if (_astCntrl != null) {
			_astCntrl.toggleSemanticErrorSetting();
			for(String pouName : _splittersMergers) {
				_astCntrl.delete(pouName);
			}
			_astCntrl.toggleSemanticErrorSetting();
		}
		_splittersMergers.clear();
	}
}
