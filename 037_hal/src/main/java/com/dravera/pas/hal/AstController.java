package com.dravera.pas.hal;

import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.astvisitors.ComplianceRulePOUVistor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.CallandCallerTreeProxy;
import com.dravera.pas.hal.errorhandling.ErrorRecoveryNodeRemover;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.internal.ErrorExtractor;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.hal.instancetree.degenerated.DegeneratedInstanceTreeProxy;
import com.dravera.pas.hal.internal.astupdate.AstUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.enumerated_values.EnumDeclCollectorProxy;
import com.dravera.pas.hal.internal.semantics.decorate.expression.IntegerTypeFinder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.proxys.FuncCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.ILLabelCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.IOVariableDeclCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.UserDefinedTypeCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.hal.internal.visitors.proxys.VariableReferenceCollectorProxy;
import com.dravera.pas.hal.pouusetree.UseTreeProxy;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.proxy.ILibElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.core.resources.IProject;

/**
 * The ASTController class holds the abstract syntax tree and delegates
 * updates, deletions, decoration and error handling to its managers.
 * 
 * After creating a ASTController instance the parse tree is fed in using the
 * update() method. After this elements can be deleted and modified using
 * delete and update.
 */
public class AstController implements IAstController, Switchable {
	/**
	 * The AST update delegate
	 */
	private final AstUpdater _astUpdater;
	/**
	 * The library manager instance
	 */
	private final LibraryManager _libMgr;
	/** 
	 * The parser factory that creates parser objects from given string input.
	 */
	final ParserFactory _parserFact = new ParserFactory();
	
	/**
	 * The internal abstract syntax tree root node
	 */
	private final PAspect _astAspect = createMainAST();
	
	/**
	 * Reference to the DecorationManager.
	 */
	protected DecorationManager _decMgr;
	
	/**
	 * Reference to the ErrorManager.
	 */
	protected ErrorManager _errorMgr;

	/**
	 * Reference to the collection of all variable declarations.
	 */
	private VariableDeclCollectorProxy _varDeclCollector;

	/**
	 * List which holds all user defined types
	 */
	private UserDefinedTypeCollectorProxy _userDefinedTypeCollector;
	
	/**
	 * Reference to the collection of FB, Program and Function definitions.
	 */
	private FuncCollectorProxy _funcFBProgCollector;
	
	/**
	 * Reference to the collection of Enumeration Declarations.
	 */
	private EnumDeclCollectorProxy _enumDeclCollector;
	
	/**
	 * Reference to the DegeneratedInstanceTree.
	 */
	private DegeneratedInstanceTreeProxy _DegeneratedInstanceTreeProxy;
	
	/**
	 * Reference to the expanded InstanceTree.
	 */
	private InstanceTreeProxy _InstanceTreeProxy;
	
	/**
	 * Reference to the collection of IO variable declarations.
	 */
	private IOVariableDeclCollectorProxy _ioVarDeclCollector;
	
	/**
	 * List which holds all il labels declared within all il programs.
	 */
	private ILLabelCollectorProxy _ilLabelCollector;
	
	/**
	 * Collection of all variable references
	 */
	private VariableReferenceCollectorProxy _varRefCollectorProxy;

	/**
	 * Collection of all CallandCallerTree
	 */
	private CallandCallerTreeProxy _CallTreeProxy;
	
	/**
	 * Collection of all UseTree
	 */
	private UseTreeProxy _UseTreeProxy;
	
	/*******************************************************************************
	 * variables to support the getNewErrors and getRemovedErrors methods
	 */
	
	/**
	 * Switch to turn off semantic error checking (EXTREMELY DANGEROUS)
	 */
	private boolean _performSemanticErrorChecks = true;
	
	/**
	 * Only update(Sources) and reconcileComplianceRule take the write lock. delete, deleteAll and
	 * apply only synchronize on this object.
	 */
	private ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
	/**
	 * Errors HashMap (by pouID) collected before an update in preUpdate.
	 * 
	 * This is null if the error lists were reset and no update with semantic
	 * error checking has happened since.
	 */
	private HashMap<String, ArrayList<TextError>> _errorsBeforeUpdate = null;
	
	/**
	 * map containing removed and new errors; cleared and returned each call to getEffectedErrors
	 */
	private HashMap<String, ArrayList<TextError>> _effectedErrors = new HashMap<>(); 
	
	/**
	 * Errors that were removed by the last update; null if not calculated.
	 */
	private HashMap<String,ArrayList<TextError>> _removedErrors = null;
	/**
	 * Errors that were added by the last update; null if not calculated.
	 */
	private HashMap<String,ArrayList<TextError>> _newErrors = null;
	private Optional<SafePOUManager> _safeTypeManager = Optional.empty();

	/**
	 * The constructor.
	 */
	public AstController() {
		this(null, null, null);
	}
	
	/** 
	 * The constructor.
	 * @param externalLibs Neccessary for a smarter type decoration.
	 */
	public AstController(ILibElement externalLibs) {
		this(null, externalLibs, null);
	}
	
	/**
	 * The constructor
	 */
	@Deprecated
	public AstController(String astID, ILibElement externalLibs) {
		this(astID, externalLibs, null);
	}

	/**
	 * The constructor
	 */
	public AstController(String astID, ILibElement externalLibs, 
							IProject project) {
		this(astID, externalLibs, project, true);
	}
	/**
	 * The constructor.
	 */
	public AstController(String astID, ILibElement externalLibs, 
						 IProject project, boolean astAddToTypeMan) {
		// The field initializer has already built the root aspect with this controller before this
		// line runs. The ErrorManager is created while _decMgr is still null, and only then the
		// DecorationManager.
		_astUpdater = new AstUpdater( this );
		_libMgr = new LibraryManager( this, project );
		_errorMgr = getErrorManager();
		_decMgr = getDecorationManager();
		if (astAddToTypeMan) {
			// The safe POU manager exists only when astAddToTypeMan is true. The constructor
			// taking a LibraryManager never creates one, so every use goes through
			// Optional.ifPresent.
			_safeTypeManager = Optional.of(new SafePOUManager());
		}
		if (externalLibs != null) {
			addAllLibraries(externalLibs);
		}
		/*
		 * Reset the IntegerTypeFinder cache otherwise this controller would 
		 * collect wrong liberary registry references.
		 */
		IntegerTypeFinder.resetCache();
		
		// A null ID leaves the root aspect's ID unset.
		if(astID != null)
			setAAspectID(astID);
	}
	
	/**
	 * The constructor used to build a new AstController instance with a given library manager.
	 * @param libManager New Library manager instance
	 */
	public AstController(LibraryManager libManager)
	{
		_astUpdater = new AstUpdater( this );
		_libMgr = libManager;
		_errorMgr = getErrorManager();
		_decMgr = getDecorationManager();
		/*
		 * Reset the IntegerTypeFinder cache otherwise this controller would 
		 * collect wrong liberary registry references.
		 */
		IntegerTypeFinder.resetCache();
	}
	
	/**
	 * Toggle the semantic error checking status.  
	 * WARNING: Only use for lifecycle situations where the AST should not be altered.
	 * DANGER: This method has a persistent effect, meaning that any update request
	 * until the error checking is enabled again will not calculate semantic errors.
	 */
	public void toggleSemanticErrorSetting() {
		// The new setting stays in force for every later update until it is changed again.
		this._performSemanticErrorChecks = !this._performSemanticErrorChecks;
	}
	
	/**
	 * Resets _errorsBeforeUpdate and the other error lists to null.
	 */
	private void resetErrorLists() {
		this._errorsBeforeUpdate = null;
		
		this._removedErrors = null;
		this._newErrors = null;
	}
	
	/**
	 * 
	 * @return {@code true} if semantic error checking is on; otherwise {@code false} 
	 */
	public boolean getSemanticErrorSettingStatus() {
		return this._performSemanticErrorChecks;
	}
	
	/**
	 * Sets semantic error checking.
	 * @param newStatus 
	 */
	public void setSemanticErrorSettingStatus(boolean newStatus) {
		// Disabling checks also drops the snapshot and the removed/new error maps, so
		// getRemovedErrors and getNewErrors return null until a later checked update.
		if (!newStatus) {
			this.resetErrorLists();
		}
		this._performSemanticErrorChecks = newStatus;
	}

	/**
	 * 
	 * @return the new built initial ast
	 */
	private PAspect createMainAST() {
		Start start = new Start();
		AAspect astRoot = new AAspect(this);
		start.setPAspect(astRoot);
		return astRoot;
	}

	/**
	 * Gets an top level element in the abstract syntax tree.
	 * 
	 * @param elemId
	 *            The ID of the element that is desired.
	 * @return The element with the required ID or null if there was no such
	 *         element found.
	 */
	public synchronized PElem getElemById(String elemId) {
		PElem result=null;
		LinkedList<PElem> allElems=this._astAspect.getElem();
		if(allElems!=null){
			for(PElem elem: allElems){
				// elemId must not be null whenever the tree has top-level elements, since equals
				// is called on it.
				if(elemId.equals(elem.getId())){
					result=elem;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Gets an top level library element by name in the abstract syntax tree.
	 * 
	 * @param elemName
	 *            The name of the element that is desired.
	 * @return The element with the required name or null if there was no such
	 *         element found.
	 */
	public synchronized PElem getLibElemByName(String elemName) {
		PElem result=null;
		LinkedList<PElem> allLibElems=this._astAspect.getLibelem();
		PouNameGetter nameGetter = new PouNameGetter();
		if(allLibElems!=null){
			for(PElem elem: allLibElems){
				// The name getter is reused across elements, so it is reset before each one. Names
				// match case-insensitively.
				nameGetter.reset();
				elem.apply(nameGetter);
				if(elemName.equalsIgnoreCase(nameGetter.getName())){
					result=elem;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns all PElems whose Id is within the passed Collection
	 * @param elemIds ids of the PElem requested
	 * @return A list of PElem with the ids passed
	 */
	public synchronized LinkedList<PElem> getElemById(Collection<String> elemIds){
		// Never returns null; with no top-level elements the list is empty.
		LinkedList<PElem> matches = new LinkedList<PElem>();
		if(this._astAspect.getElem()!=null){
			for(PElem elem: this._astAspect.getElem()){
				if(elemIds.contains(elem.getId()))
					matches.add(elem);
			}
			return matches;
		}
		return matches;
	}
	
	/**
	 * Gets all top level elements.
	 * @return All top level elements.
	 */
	public synchronized LinkedList<PElem> getElem() {
		LinkedList<PElem> result;
		if(this._astAspect.getElem()==null){
			result=new LinkedList<PElem>();
		}else{
			// Don't return reference to internal structure
			result=new LinkedList<PElem>(this._astAspect.getElem());
		} 
		return result;
	}
	
	/**
	 * @return the AST aspect tree
	 */
	public PAspect getAstRoot() {
		return this._astAspect;
	}

	/**
	 * Before updating, the errors present in the tree are collected.
	 */
	private void preUpdate(){
		// With checks off, the snapshot is not refreshed, so _errorsBeforeUpdate keeps whatever it
		// held before.
		if(this._performSemanticErrorChecks){
			this.resetErrorLists();
			this._errorsBeforeUpdate = this.collectHALErrors();
		}
	}

	/**
	 * @return the errors in the abstract syntax tree
	 */
	private HashMap<String, ArrayList<TextError>> collectHALErrors() {
		ErrorCollector collector = new ErrorCollector();
		this.getAstRoot().apply(collector);
		
		return collector.getTextErrors();
	}

	/**
	 * Updates node maps, decorates, calculates errors.
	 * @param updatedElementIds the ids of the updated elements
	 */
	private void postUpdate(Collection<String> updatedElementIds, ErrorOpType opType){
		
		// Transforms IDsABC_Decl and Expr into IDABC for comparison
		Collection<String> idsWithoutPostfix = ElemIdPostfixOps.getIDWithoutPostfixCollecton(updatedElementIds);
		//remove error recovery nodes from nodes that trigger updatePouElement
		for (PElem elem : this.getElemById(idsWithoutPostfix)) {
			//get errors
			ErrorCollector errorCollector = new ErrorCollector();
			// Syntax errors are collected per updated element first, because
			// ErrorRecoveryNodeRemover needs that list to know which recovery nodes to strip.
			// Elements without syntax errors are left untouched.
			elem.apply(errorCollector);
			//remove error recovery nodes
			if(!(errorCollector.getSyntaxTextErrors()==null || errorCollector.getSyntaxTextErrors().size()<=0)){
				elem.apply(new ErrorRecoveryNodeRemover(errorCollector.getSyntaxTextErrors()));
			}
		}
		
		// Decoration maps are rebuilt before the error snapshot and before decorateTree.
		// Incomplete decorations are resolved only after the whole tree is decorated, and tree
		// errors are set last so they reflect the final decoration and the removal of unused
		// library elements.
		_decMgr.updateDecorationMaps(idsWithoutPostfix);
		
		if(this._performSemanticErrorChecks){
			// Skipped when semantic checks are off, together with setErrorsInTree below, so no
			// semantic errors are computed for this update.
			_errorMgr.setErrorsBeforeDecoration(idsWithoutPostfix, opType);
		}
		
		this._decMgr.decorateTree(idsWithoutPostfix);
		
		this._decMgr.resolveIncompleteDecorations();
		
		this.initSafeTypeManager(idsWithoutPostfix, opType);
		
		this._astUpdater.deleteUnUsedLibElems();
		
		if(this._performSemanticErrorChecks){
			_errorMgr.setErrorsInTree(idsWithoutPostfix, opType);
		}
	}

	/**
	 * This method will parse the given source strings into the AST, each map
	 * with its corresponding grammar.
	 * 
	 * It updates nodes and decorations which have affected by the added source trees.
	 * It deletes all nodes and decorations which have been removed due to the added source trees.
	 * 
	 * @param stSources a Map which contains IDs and their st code (having Strings as key and value)
	 * @param ilSources a Map which contains IDs and their il code (having Strings as key and value)
	 * @param varSources a Map which contains IDs and their variables declaration block code (having Strings as key and value)
	 * @param typeSources a Map which contains IDs and their struct code (having Strings as key and value)
	 * 
	 * @deprecated use {@link #update(Sources)}
	 */
	@Deprecated
	public void update(Map<String,String> stSources, Map<String,String> ilSources, Map<String,String> varSources, Map<String,String> typeSources) {
		//parse all sources
		Sources sources = new Sources();
		//put all sources to sources according to the parsing type to force parser behaviour
		addMapToSources(stSources, ParserType.ST, sources);
		addMapToSources(ilSources, ParserType.IL, sources);
		addMapToSources(varSources, ParserType.VAR, sources);
		addMapToSources(typeSources, ParserType.TYPE, sources);
		//update the ast with all sources
		update(sources);
	}
	
	/**
	 * Copies all source files from the sourceMap to the sources according to the parse type
	 * @param sourceMap
	 * @param parseType
	 * @param sources all sources map
	 */
	private void addMapToSources(Map<String, String> sourceMap, ParserType parseType, Sources sources){
		// A null map adds nothing, so callers of the deprecated update may pass null for any
		// language.
		if(sourceMap!=null){
			for (String currentId : sourceMap.keySet()) {
				sources.addSource(currentId, parseType, sourceMap.get(currentId));
			}
		}
	}
	/**
	 * This method will parse the given sources into the AST.
	 * 
	 * It updates nodes and decorations which have be affected by the added source trees.
	 * It deletes all nodes and decorations which have been removed due to the added source trees.
	 * 
	 * @param sources all sources
	 */
	public void update(Sources sources) {
		try{
			// Parsing and the whole AST update run under the write lock, so they exclude any
			// thread that holds the read lock through setReadLock. updateAst additionally holds
			// this object's monitor.
			readWriteLock.writeLock().lock();
			updateAst(this.getUpdateMap(sources));
		}finally{
			readWriteLock.writeLock().unlock();
		}
	}

	/**
	 * It updates the AST and decorations according to the new potentially 
	 * changed compliance rule type.
	 * @param changedRuleType
	 * @return a set of all pou ids that were affected by the type change.
	 */
	public Set<String> reconcileComplianceRule(ComplianceRuleChangeEvent changedRuleType) {
		// The write lock is taken only when semantic checks are on, so the flag ensures unlock is
		// called only if lock was.
		boolean locked = false;
		try{
			if(this._performSemanticErrorChecks){
				readWriteLock.writeLock().lock();
				locked = true;
				synchronized (this) {
				ArrayList<ErrorCodes> errorCodes = new ArrayList<>(ComplianceRuleErrorUtil.getErrorCodes(changedRuleType.getCRuleType()));
				
				
				// The visitor runs before and after reconciling, so the returned set holds POUs
				// that had matching rule errors under the old state as well as under the new one.
				ComplianceRulePOUVistor crpv = new ComplianceRulePOUVistor(errorCodes);
				_astAspect.apply(crpv);
				Set<String> updatedPOUIds = new HashSet<String>();
				updatedPOUIds.addAll(crpv.getPouIds());
				// Passes null in place of a set of updated POU IDs.
				initSafeTypeManager(null, ErrorOpType.ADD_MODIFY_OP);
				_errorMgr.reconcileComplianceRule(changedRuleType);
				_safeTypeManager.ifPresent(sPM -> sPM.teardown());
				// The visitor is reset so the second pass does not keep POU IDs from the first.
				crpv.reset();
				_astAspect.apply(crpv);
				updatedPOUIds.addAll(crpv.getPouIds());
				return updatedPOUIds;
				}
			}
		}finally{
			if(locked)
				readWriteLock.writeLock().unlock();
		}
		// Returned when semantic checks are off; this set is immutable.
		return Collections.emptySet();
	}

	private void initSafeTypeManager(Collection<String> updatedPous, ErrorOpType opType) {
		// Safe POUs are collected only when semantic checks are on, the manager exists, and at
		// least one compliance rule is active.
		if(this._performSemanticErrorChecks && this._safeTypeManager.isPresent() && ComplianceRuleErrorUtil.isAnyCRuleActive(this)){
			this._safeTypeManager.get().collectSafePOUs(this, updatedPous, opType);
		}
	}

	/**
	 * builds {@link Map} from added source IDs the added parse trees, all source tree parts with the same ID will be combined into one tree.
	 * @param sources {@link Sources}
	 * @return {@link Map} of all unique source IDs with corresponding parse trees
	 */
	private Map<String,ArrayList<Start>> getUpdateMap( Sources sources) {
		int i = 0;
		Map<String, ArrayList<Start>> addedParseTrees = new HashMap<>();

		if (sources != null) {
			for (SourceContainer currentSourcePart : sources.getAllSources()) {
				// Parts whose IDs differ only by postfix are grouped under the bare ID. For
				// example, "X_Decl" and "X" both end up under "X" as two parse trees, in the order
				// getAllSources yields them.
				String id = ElemIdPostfixOps.getIDWithoutPostfix(currentSourcePart.getId());

				ArrayList<Start> partialStates = null;
				if (addedParseTrees.get(id) == null) {
					partialStates = new ArrayList<>();
				} else {
					partialStates = addedParseTrees.get(id);
				}
				try{
					partialStates.add(this._parserFact.Parse(currentSourcePart.getParserType(), currentSourcePart.getSource()));
				}catch(java.lang.StackOverflowError soe){
					ExceptionLogger.logException(soe);
					soe.printStackTrace();
					throw new ParserCannotReduceException();
				}
				
				if (i != 0) {
					System.out.println("AstController.java  update " + id);
				}
				addedParseTrees.put(id, partialStates);
			}
		}
		return addedParseTrees;
	}
	
	/**
	 * updates the abstract syntax tree
	 * @param parseTrees - {@link Map} of all unique source IDs with corresponding parse trees, all source tree parts with the same ID will be combined into one tree.
	 */
	private synchronized void updateAst(Map<String, ArrayList<Start>> parseTrees) {
		// The order matters. The error snapshot and the safe POU pre-update must see the tree
		// before cleanTree and replaceSubtree change it. Stale tracking entries are dropped before
		// the new subtrees are inserted, and the before/after diff runs only after postUpdate has
		// set the new errors.
		preUpdate();
		_safeTypeManager.ifPresent(sTM -> sTM.preUpdate(this, parseTrees.keySet()));
		cleanTree(parseTrees.keySet());
		postProcessLists(parseTrees.keySet());
		this._astUpdater.replaceSubtree(parseTrees);
		postUpdate(parseTrees.keySet(), ErrorOpType.ADD_MODIFY_OP);
		_safeTypeManager.ifPresent(sTM -> sTM.teardown());

		if(this._performSemanticErrorChecks){
			HashMap<String, ArrayList<TextError>> errorsAfterUpdate = this.collectHALErrors();
			this.diffErrorBeforeAndAfterUpdate(this._errorsBeforeUpdate, errorsAfterUpdate);
		}
	}

	/**
	 * Deletes all subtrees whose root node IDs are contained in the given set.
	 * Cleans dependencies and caches and recalculate errors.
	 * 
	 * @param parseTreeIDs
	 *            The IDs whose subtrees are to be deleted.
	 * @param collectErrors
	 *            true, if errors should be collected after the delete
	 * 
	 * @return the _astAspect Tree
	 */
	public synchronized PAspect delete(Collection<String> parseTreeIDs, boolean collectErrors) {
		// Without collectErrors, no snapshot is taken and no diff is made, so the removed and new
		// error maps still describe an earlier operation.
		if(collectErrors){
			this.preUpdate();
		}
		
		//cleanUp caches and the tree
		this.cleanTree(parseTreeIDs);
		
		//delete subtree from AST
		this._astUpdater.delete(parseTreeIDs);		
		
		//resolve changes
		this.postUpdate(parseTreeIDs, ErrorOpType.DELETE_OP);
		if(collectErrors && this._performSemanticErrorChecks){
			HashMap<String, ArrayList<TextError>> errorsAfterUpdate = this.collectHALErrors();
			this.diffErrorBeforeAndAfterUpdate(this._errorsBeforeUpdate, errorsAfterUpdate);
		}
		
		return this._astAspect;
	}
	
	/**
	 * remove all decoration and error data with no update order
	 */
	public synchronized void deleteAll() {
		// Acts only when the element list is set; clearing it also clears the library elements.
		// Proxies are dropped because they hold references into the cleared tree, so the next
		// getter call builds fresh ones.
		if(_astAspect.getElem() != null) {
			_astAspect.setElem(null);
			_astAspect.setLibelem(null);
			
			//delete all references in ast caches
			resetProxies();
			
			//clear all error setters in manager
			_errorMgr.clearErrorSetters();
				
			//delete custom decorations
			_decMgr.clearDecorators();
			
			//delete decoration lists and sets
			_decMgr.resetDecorationLists();
		
			//clear library manager
			_libMgr.clearLibraryCaches();

			this.resetErrorLists();
		}
	}
	
	/**
	 * Deletes the subtree whose root node has the given ID. Cleans dependencies
	 * and caches. Recalculates errors.
	 * 
	 * @param parseTreeID
	 *            The ID whose subtree is to be deleted.
	 * @return the _astAspect Tree
	 */
	public synchronized PAspect delete(String parseTreeID) {
		this.preUpdate();
		Collection<String> parseTreeIDs = new LinkedList<String>();
		parseTreeIDs.add(parseTreeID);
		
		//cleanUp caches and the tree
		this.cleanTree(parseTreeIDs);
		
		//delete subtree from AST
		this._astUpdater.delete(parseTreeIDs);		
		
		//resolve changes
		this.postUpdate(parseTreeIDs, ErrorOpType.DELETE_OP);
		
		if(this._performSemanticErrorChecks){
			HashMap<String, ArrayList<TextError>> errorsAfterUpdate = this.collectHALErrors();
			this.diffErrorBeforeAndAfterUpdate(this._errorsBeforeUpdate, errorsAfterUpdate);
		}
		return this._astAspect;
	}

	/**
	 * This method will determine which errors were added or removed from the system.
	 * The results are returned from either {@link #getRemovedErrors()} or {@link #getNewErrors()} respectively
	 * 
	 * If both have size() of zero, no errors before and after the update
	 * 
	 * @param errorsBeforeUpdate - a HashMap that holds the error messages before the AST was updated
	 * @param errorsAfterUpdate - a HashMap that holds the new error messages after the AST was updated
	 */
	private void diffErrorBeforeAndAfterUpdate(HashMap<String, ArrayList<TextError>> errorsBeforeUpdate, HashMap<String, ArrayList<TextError>> errorsAfterUpdate) {
		
		//calculate affected errors
		this._removedErrors = new HashMap<String,ArrayList<TextError>>();
		// Both result maps are replaced on every diff, so after a diff neither getter returns null
		// until the error lists are reset again.
		this._newErrors = new HashMap<String,ArrayList<TextError>>();
				
		if(errorsBeforeUpdate!=null || errorsAfterUpdate!=null){
			// If there was no snapshot, or it was empty, every error found after the update counts
			// as new. The opposite case counts every earlier error as removed.
			if((errorsBeforeUpdate==null && errorsAfterUpdate != null)||(errorsBeforeUpdate.size()==0 && errorsAfterUpdate.size() > 0)){
				this._newErrors.putAll(errorsAfterUpdate);
			}else if((errorsBeforeUpdate!=null && errorsAfterUpdate == null)||(errorsBeforeUpdate.size()!=0 && errorsAfterUpdate.size() == 0)){
				this._removedErrors.putAll(errorsBeforeUpdate);
			}else if(errorsBeforeUpdate!=null && errorsAfterUpdate != null){
				if(errorsBeforeUpdate.size()>0 && errorsAfterUpdate.size()>0){
					// The diff consumes matched errors from the after lists, so whatever is left
					// there had no match before and is new. With before {A:[e1,e2]} and after
					// {A:[e2,e3]}, removed is {A:[e1]} and new is {A:[e3]}.
					this._removedErrors.putAll(this.diffErrorLists(errorsBeforeUpdate,errorsAfterUpdate));
					//this is done to prevent double error additions from being displayed
					for (Map.Entry<String, ArrayList<TextError>> entry : errorsAfterUpdate.entrySet()) {
						if (!entry.getValue().isEmpty())
							this._newErrors.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}
		errorsBeforeUpdate = null;
	}
	
	/**
	 * Diff Errors Lists and return those erros present in <code> errorsBeforeUpdate</code>
	 * that have no match in <code> errorsAfterUpdate</code>
	 * 
	 * @param errorsBeforeUpdate
	 * @param errorsAfterUpdate
	 * @return HashMap containing errors as represented in errorsBeforeUpdate that were not founding in errorsAfterUpdate
	 */
	private HashMap<String, ArrayList<TextError>> diffErrorLists(HashMap<String, ArrayList<TextError>> errorsBeforeUpdate, HashMap<String, ArrayList<TextError>> errorsAfterUpdate){
		//initialize return value
		int numErrors =0;
		// Diffs the lists of each element ID by equals() and consumes each match from the second
		// map's list through the iterator, so duplicates pair one for one. With before {A:[e,e]}
		// and after {A:[e]}, one e is reported. Matched entries are removed from the caller's
		// lists, not from a copy.
		HashMap<String,ArrayList<TextError>> diffErrorList = new HashMap<>(errorsAfterUpdate.size()+this._errorsBeforeUpdate.size());
		
		//iterate over the element ids with errors
		for (String currentElemID : errorsBeforeUpdate.keySet()) {
			
			if(errorsAfterUpdate.get(currentElemID)!=null){
				ArrayList<TextError> errorCodeMessageList = new ArrayList<>(errorsBeforeUpdate.get(currentElemID).size());
				
				//iterate over error Text for each ID
				for (TextError currErrorText : errorsBeforeUpdate.get(currentElemID)) {
					boolean errorInAfter = false;
					//iterate over the errors after the update for this ID
					Iterator<TextError> iterator = errorsAfterUpdate.get(currentElemID).iterator();
					resumeLoop:
					while(iterator.hasNext()){
						if ( currErrorText.equals( iterator.next() ) ) {
							errorInAfter=true;
							//a matched error is consumed so it is not matched twice
							iterator.remove();
							break resumeLoop;
						}
					}
					//if no matching error was found
					if(!errorInAfter)
						errorCodeMessageList.add(currErrorText);
				}
				
				if(errorCodeMessageList.size()>0){
					if(diffErrorList.containsKey(currentElemID))
						diffErrorList.get(currentElemID).addAll(errorCodeMessageList);
					else
						diffErrorList.put(currentElemID, errorCodeMessageList);
				}
			}else{//add all errors for key elem
				// The first map's list for this key is stored as is, not copied, so the result
				// shares that list object with the input map.
				diffErrorList.put(currentElemID, errorsBeforeUpdate.get(currentElemID));
			}
		}
		return diffErrorList;
	}

	/* *************************************************************************
	 * 					Methods for Errors in Updated Ast
	 * *************************************************************************/
	
	/**
	 * Use getNewErrors() and getRemovedErrors() methods to get the respective list.
	 * @return the removed and the new errors of the last update combined; an empty map if there are none
	 */
	public Map<String, ArrayList<TextError>> getEffectedErrors() {
		// The same map instance is cleared and refilled on each call, so a map returned by an
		// earlier call is emptied by the next one.
		this._effectedErrors.clear();
		
		if( this._removedErrors != null && !this._removedErrors.isEmpty() ) {
			for (String errKey : this._removedErrors.keySet()) {
				if (this._effectedErrors.containsKey( errKey ) ) {
					this._effectedErrors.get( errKey ).addAll( this._removedErrors.get( errKey ) );
				}
				else {
					// Removed lists are copied into fresh lists, so errors appended below for the
					// same key do not change _removedErrors. The capacity is only a sizing hint.
					ArrayList<TextError> errList = new ArrayList<>( this._removedErrors.size() );
					errList.addAll( this._removedErrors.get( errKey ) );
					this._effectedErrors.put( errKey, errList );
				}
			}
		}
		
		if( this._newErrors != null && !this._newErrors.isEmpty() ) {
			for (String errKey : this._newErrors.keySet()) {
				if (this._effectedErrors.containsKey( errKey ) ) {
					this._effectedErrors.get( errKey ).addAll( this._newErrors.get( errKey ) );
				}
				else {
					// For keys with no removed errors, the list from _newErrors is stored itself,
					// not copied. With removed {A:[e1]} and new {A:[e3], B:[e4]}, the result is
					// {A:[e1,e3], B:[e4]}.
					this._effectedErrors.put( errKey, this._newErrors.get( errKey ) );
				}
			}
		}
		
		return this._effectedErrors;
	}
	
	/**
	 * Get all errors that have been removed as a result of the update
	 * 
	 * @return a list of removed errors or null respectively
	 */
	public HashMap<String,ArrayList<TextError>> getRemovedErrors(){
		// Returns the live map, or null if the error lists were reset and no diff has run since.
		return this._removedErrors;
	}
	
	/**
	 * Get all errors that have been added as a result of the update
	 * @return a list of added errors or null respectively
	 */
	public HashMap<String,ArrayList<TextError>> getNewErrors(){
		return this._newErrors;
	}
	
	/*******************************************************************************
	 * 							Internal Tree Methods
	 *******************************************************************************/
	
	/**
	 * Remove all changed decorations and caches in tree for the given tree IDs.
	 * @param parseTreeIDs
	 */
	private void cleanTree(Collection<String> parseTreeIDs){
		//remove errors from manager, must be done before clearDecorations is called
		this._decMgr.preUpdateErrorRemover(parseTreeIDs);
		
		//remove nonErrorDecorations
		this._decMgr.clearDecorationMaps(parseTreeIDs);
		
		//remove decorations
		this._decMgr.clearDecorations(parseTreeIDs);
		
		//remove errors from tree
		this._errorMgr.cleanTree(parseTreeIDs);
	}
	
	/**
	 * This method will remove all deleted nodes from all tracking lists.
	 * 
	 * @param topLevelIds the top level ids
	 */
	private void postProcessLists( Collection<String> topLevelIds ) {
		//clean all changed decorations
		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedFunctionRefs().iterator(); iterator.hasNext();) {
			// Iterator.remove is used so entries inside the updated elements can be dropped while
			// iterating. Types and type references are matched by their nodes.
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next()) ) {
				iterator.remove();
			}
		}

		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedEnumValueRefs().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next()) ) {
				iterator.remove();
			}
		}

		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedEnumValues().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next()) ) {
				iterator.remove();
			}
		}

		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedExtVars().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next()) ) {
				iterator.remove();
			}
		}

		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedStructElemDecl().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next()) ) {
				iterator.remove();
			}
		}

		for (Iterator<ITypeReference> iterator = this._decMgr.getChangedTypeRefs().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next().getNode() ) ) {
				iterator.remove();
			}
		}

		for (Iterator<IType> iterator = this._decMgr.getChangedTypes().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next().getNode()) ) {
				iterator.remove();
			}
		}

		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedVarRefs().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next() ) ) {
				iterator.remove();
			}
		}

		for (Iterator<? extends TextNode> iterator = this._decMgr.getChangedVars().iterator(); iterator.hasNext();) {
			if (Utilities.isWithinElemWithID(topLevelIds, iterator.next()) ) {
				iterator.remove();
			}
		}
		
		//clean incomplete decorations
		//type decorator
		this._decMgr.getIncompleteTypeDecorations().clean(topLevelIds);
		
		//external variable decorator
		this._decMgr.getIncompleteExtVarDecorations().clean(topLevelIds);
		
		//function decorator
		this._decMgr.getIncompleteFuncDecorations().clean(topLevelIds);
		
		//enum decorator
		this._decMgr.getIncompleteEnumDecorations().clean(topLevelIds);
		//potential enum decorations
		this._decMgr.getIncompletePotentialEnumDecorations().clean(topLevelIds);
	} 
	
	/**
	 * Get errors in subtree with rootNode node
	 * 
	 * @param node
	 * @return new {@link HalErrorListGUI}
	 */
	public HalErrorListGUI collectErrors( Node node) {
		//create rootNode Error hit and call getErrors
		return new ErrorExtractor( node ).getErrors();
	}
	
	/**
	 * Get errors in subtree with rootNode node
	 * 
	 * @param node the root node of the subtree to be traversed
	 * @param calculate - true if the semantic errors are to be calculated, otherwise the errors from the parser is returned
	 * @return a list of errors in the subtree
	 */
	public HalErrorListGUI collectErrors( Node node, boolean calculate ) {
		return new ErrorExtractor( node, calculate ).getErrors();
	}
	
	/**
	 * Returns all errors, exculding warnings, in subtree with rootNode node
	 * 
	 * @param node The root node.
	 * @return a list of all errors contained in the subtree with rootNode node
	 */
	public HalErrorListGUI collectErrorsOnly( Node node) {
		//create rootNode Error hit and call getErrorsOnlyNoWarnings
		return new ErrorExtractor( node ).getErrorsOnlyNoWarnings();
	}
	
	/**
	 * Get all errors in the tree
	 * 
	 * @return a list of all errors in the tree
	 */
	public HalErrorListGUI collectErrors() {
		return new ErrorExtractor( this._astAspect ).getErrors();
	}
	
	/* *************************************************************************
	 * 					Methods to manage HAL system libraries
	 * *************************************************************************/

	/**
	 * Adds an external library to the AstController instance
	 * @param topLevelNode external library
	 */
	private void addAllLibraries(ILibElement topLevelNode) {
		if(topLevelNode != null) {
			this._libMgr.addExternalLibs(topLevelNode);
		}
	}
	
	/*******************************************************************************
	 * 							Getter/Setter for local instance objects
	 *******************************************************************************/
	
	public AstUpdater getAstUpdater(){
		return this._astUpdater;
	}	

	public LibraryManager getLibManager(){
		return _libMgr;
	}	
	
	/*******************************************************************************
	 * 							Proxy Object Creation
	 *******************************************************************************/
	

	/**
	 * Adds all internal collectors of the given controller to the called controller
	 * @param _AstContAdditionalProxys
	 */
	public void setProxies(final AstController _AstContAdditionalProxys) {
		// The other controller's getters create any missing proxy on demand, bound to that
		// controller and its decoration manager. The instances are then shared, not copied.
		this._funcFBProgCollector = _AstContAdditionalProxys.getFuncCollectorProxy();
		this._varDeclCollector = _AstContAdditionalProxys.getVariableDeclCollectorProxy();
		this._userDefinedTypeCollector = _AstContAdditionalProxys.getUserDefinedTypeCollectorProxy();
		this._ioVarDeclCollector = _AstContAdditionalProxys.getIOVariableDeclCollectorProxy();
		this._enumDeclCollector = _AstContAdditionalProxys.getEnumDeclCollectorProxy();
		this._ilLabelCollector = _AstContAdditionalProxys.getILLabelCollectorProxy();
		this._varRefCollectorProxy = _AstContAdditionalProxys.getVariableReferenceCollectorProxy(); 
		this._CallTreeProxy =_AstContAdditionalProxys.getCallTreeProxy();
		this._DegeneratedInstanceTreeProxy= _AstContAdditionalProxys.getDegeneratedInstanceTreeProxy();
		this._UseTreeProxy= _AstContAdditionalProxys.getUseTreeProxy();
	}
	
	/**
	 * Reset Proxies as the underlying AST has been changed/cleared
	 */
	private void resetProxies() {
		this._funcFBProgCollector = null;
		this._varDeclCollector = null;
		this._userDefinedTypeCollector = null;
		this._ioVarDeclCollector = null;
		this._enumDeclCollector = null;
		this._ilLabelCollector = null;
		this._varRefCollectorProxy = null; 
		this._CallTreeProxy = null;
		this._DegeneratedInstanceTreeProxy =null;
		this._InstanceTreeProxy = null;
		this._UseTreeProxy	= null;
	}
	
	public FuncCollectorProxy getFuncCollectorProxy() {
		// Each proxy is created on the first request and kept until resetProxies clears it.
		if(this._funcFBProgCollector==null){
			//create new Instance
			this._funcFBProgCollector = new FuncCollectorProxy(this,this._decMgr);
		}
		return this._funcFBProgCollector;
	}
	
	public VariableDeclCollectorProxy getVariableDeclCollectorProxy() {
		if(this._varDeclCollector==null){
			//create new Instance
			this._varDeclCollector = new VariableDeclCollectorProxy(this,this._decMgr);
		}
		return this._varDeclCollector;
	}

	public UserDefinedTypeCollectorProxy getUserDefinedTypeCollectorProxy() {
		if(this._userDefinedTypeCollector==null){
			//create new Instance
			this._userDefinedTypeCollector = new UserDefinedTypeCollectorProxy(this,this._decMgr);
		}
		return this._userDefinedTypeCollector;
	}

	public DegeneratedInstanceTreeProxy getDegeneratedInstanceTreeProxy(){
		if(this._DegeneratedInstanceTreeProxy==null){
			//create new Instance
			this._DegeneratedInstanceTreeProxy=new DegeneratedInstanceTreeProxy(this);
		}
		return this._DegeneratedInstanceTreeProxy;
	}
	
	public InstanceTreeProxy getInstanceTreeProxy(){
		if(this._InstanceTreeProxy==null){
			//create new Instance
			this._InstanceTreeProxy=new InstanceTreeProxy(this);
		}
		return this._InstanceTreeProxy;
	}
	
	public UseTreeProxy getUseTreeProxy(){
		if(this._UseTreeProxy==null){
			//create new Instance
			this._UseTreeProxy=new UseTreeProxy(this);
		}
		return this._UseTreeProxy;
	}
	
	public CallandCallerTreeProxy getCallTreeProxy(){
		if(this._CallTreeProxy==null){
			this._CallTreeProxy = new CallandCallerTreeProxy(this);
		}
		return this._CallTreeProxy;
	}
	
	public IOVariableDeclCollectorProxy getIOVariableDeclCollectorProxy() {
		if(this._ioVarDeclCollector==null){
			this._ioVarDeclCollector = new IOVariableDeclCollectorProxy(this._decMgr);
		}
		return this._ioVarDeclCollector;
	}

	public EnumDeclCollectorProxy getEnumDeclCollectorProxy(){
		if(this._enumDeclCollector==null){
			this._enumDeclCollector = new EnumDeclCollectorProxy(this, this._decMgr);
		}
		return this._enumDeclCollector;
	}
	
	public ILLabelCollectorProxy getILLabelCollectorProxy(){
		if(this._ilLabelCollector==null){
			this._ilLabelCollector = new ILLabelCollectorProxy();
		}
		return this._ilLabelCollector;
	}
	
	public VariableReferenceCollectorProxy getVariableReferenceCollectorProxy(){
		if(this._varRefCollectorProxy == null){
			this._varRefCollectorProxy = new VariableReferenceCollectorProxy(this, this._decMgr);
		}
		return this._varRefCollectorProxy;
	}
	
	public DecorationManager getDecorationManager() {
		if(this._decMgr == null)
			this._decMgr = new DecorationManager(this);
		return this._decMgr;
	}
	
	public ErrorManager getErrorManager(){
		if(this._errorMgr == null)
			this._errorMgr = new ErrorManager(this);
		return this._errorMgr;
	}

	
	public Optional<SafePOUManager> getSafeTypeManager() {
		return this._safeTypeManager;
	}

	@Override
	public synchronized void apply(Switch sw) {
		// Visits the whole tree, including library elements, while holding this object's monitor.
		this._astAspect.apply(sw);
	}
	
	/**
	 * Returns the live snapshot; it may be null.
	 */
	public HashMap<String, ArrayList<TextError>> getErrorsBeforeUpdate() {
		return _errorsBeforeUpdate;
	}
	
	public void resetLibraryElemInAst(String libElemName) {
		preUpdate();
		
		//defined updated IDs in corresponding ast cache 
		HashSet<String> idsWithoutPostfix = this._astUpdater.resetLibraryElemInAst(libElemName);
		
		// Uses the postfix-free IDs the updater reports for the reset library element, so the
		// cleaning and redecoration cover exactly those elements.
		cleanTree(idsWithoutPostfix);
		
		postUpdate(idsWithoutPostfix, ErrorOpType.ADD_MODIFY_OP);
		
		if(this._performSemanticErrorChecks){
			HashMap<String, ArrayList<TextError>> errorsAfterUpdate = collectHALErrors();
			this.diffErrorBeforeAndAfterUpdate(this._errorsBeforeUpdate, errorsAfterUpdate);
		}
	}
	
	/**
	 * @param locked new lock status
	 */
	public void setReadLock(boolean locked){
		// Each true call must be paired with a false call on the same thread, since unlocking a
		// read lock that is not held throws IllegalMonitorStateException. A thread holding the
		// read lock must not call update or reconcileComplianceRule, because a read lock cannot be
		// upgraded to the write lock and the call would block.
		if(locked)
			this.readWriteLock.readLock().lock();
		else
			this.readWriteLock.readLock().unlock();
	}
	
	private void setAAspectID(String astID) {
		if(this._astAspect != null)
			this._astAspect.setId(astID);
	}
}
