package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.diagram.custom.preferences.DatatypeAbbreviation;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Multi Find Handler
 * Persistent singleton instance
 */

public class PmultiFindHandler {

	private static PmultiFindHandler _instance = null;
	private static PageEditPart _part;
	private static Page _page;
	
	private static String _searchFor = ""; //$NON-NLS-1$

	private final String WORD_BOUNDARY = "\\b"; //$NON-NLS-1$
	private int _flags;

	/**
	 * Static, so all handlers share the matches and the last match.
	 */
	private static TreeSet<SearchItem> _searchItemCollection = new TreeSet<SearchItem>();
	private ListIterator<SearchItem> _findMatchesIterator;

	private static SearchItem _lastMatch = null;

	private boolean _caseSensitive = false;
	private boolean _wholeWord = false;
	private boolean _regexSearch = false;

	public static boolean _pMultiDiagramEditor = false;


	/**
	 * Five slots per container: left name, left type, block, right name, right type.
	 */
	private final static int NUM_OF_POSITIONS_IN_BLOCK = 5;
	/**
	 * Input and output ladder columns count as containers in each row besides the block columns.
	 */
	private final static int NUM_OF_LADDER_COLUMNS = 2;



	/**
	 * Constructor
	 */
	public PmultiFindHandler() {

		// Binds the handler to the page edit part current when it is first created.
		setPart( PageEditPart.getCurrent());
	}


	/**
	 * @return the FindHandler.
	 */
	public static PmultiFindHandler getInstance() {
		if (_instance == null) {
			synchronized(PmultiFindHandler.class) {
				if (_instance == null) {
					_instance = new PmultiFindHandler();
				}
			}	
		}			
		return _instance;
	}


	/**
	 * called from Multi Diagram editor to search current
	 * 
	 * @param offset
	 * @param findString
	 * @param searchForward
	 * @param caseSensitive
	 * @param wholeWord
	 * @param regExSearch
	 * @return
	 * @throws BadLocationException
	 */
	public int find( int offset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord, boolean regExSearch ) throws BadLocationException {

		// These must be set before getFlags() below, or the option comparison would use the
		// previous search's options.
		_caseSensitive = caseSensitive;
		_wholeWord = wholeWord;
		_regexSearch = regExSearch;

		int result = -1;

		if( getPart() != null ){

			// Type matches on interfaces are only collected once this flag is true; see
			// findInterfaceMatches.
			IEditorPart activeEditor = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage().getActiveEditor();

			if( activeEditor instanceof PmultiDiagramEditor )
				_pMultiDiagramEditor = true;

			// on first search for a particular string, populate in memory collection
			if( (getSearchFor().compareTo( findString ) != 0) || (_flags != getFlags()) ) {
				clearSearchItemCollection();
				setSearchFor( findString );

				_flags = getFlags();
			}

			// This scans _page, which setPart keeps in step with the part.
			_searchItemCollection.clear();
			populateSearchItemCollection( _page, getSearchFor() );
			result = selectNext( searchForward, offset );
			
			getPart().getRoot().refresh();			
		}

		return result;
	}


	/**
	 * @param part
	 */
	public static void setPart(PageEditPart part) {
		// Null parts and parts without a page are ignored, so the previous part and page stay
		// active.
		if( (_part != part) && (part != null) && (part.getPage() != null) ) {
			_part = part;
			setPage();
		}		
	}


	/**
	 * @return part
	 */
	private PageEditPart getPart() {
		return _part;
	}


	/**
	 * @return
	 */
	private boolean isCaseSensitiveSearch() {
		return _caseSensitive;
	}


	/**
	 * @return
	 */
	private boolean isWholeWordSearch() {
		return _wholeWord;
	}


	/**
	 * @return
	 */
	private boolean isRegExSearch() {
		return _regexSearch;
	}


	/**
	 * @param searchForPattern
	 * @param searchIn
	 * @return
	 */
	private int[] findMatch( Pattern searchForPattern, String searchIn ) {

		Matcher m = searchForPattern.matcher( searchIn );
		int[] offSets = new int[ 2 ];
		boolean somethingFound = false;

		do{			

			somethingFound = m.find();

			if (somethingFound) {
				offSets[0] = m.start();
				offSets[1] = m.end();	
			}

			// repeat as long as we found something zero length
		} while( somethingFound && (offSets[0] == offSets[1]) );

		// With no non-empty hit, start and end are still equal (0 and 0, or the last empty hit),
		// so the caller gets null.
		if( offSets[0] == offSets[1]) {
			offSets = null;		
		}

		return offSets;
	}


	/**
	 * Gets the match offsets (if any)
	 * Returns an array containing the offsets of the given match
	 * 
	 * @param searchIn
	 * @param searchFor
	 * @return
	 */
	public int[] getSearchOffSets( String searchIn, String searchFor ) {
		int flags = 0;

		if( (searchFor != null) && (searchFor != "") ) {

			if( !isCaseSensitiveSearch() ) {

				flags = Pattern.CASE_INSENSITIVE;
			}

			if( !isRegExSearch() ) {
				// Quoting comes before adding the word boundaries, so the \b markers stay regex
				// syntax. In plain mode, metacharacters in the text match literally.
				searchFor = Pattern.quote( searchFor );				
			}

			if( isWholeWordSearch() ) {
				searchFor = WORD_BOUNDARY + searchFor + WORD_BOUNDARY;
			}

			Pattern searchForPattern;

			// An invalid user regex is logged and treated as no match for this text, so one bad
			// pattern does not abort the page scan.
			try {
				searchForPattern = Pattern.compile( searchFor, flags );
				return findMatch( searchForPattern, searchIn );

			} catch ( PatternSyntaxException ex ) {
				// Syntax error in the regular expression
				ExceptionLogger.logException( ex );
				return null;
			}
		}

		return null;
	}


	/**
	 * Gets the selected object, and unwraps when needed
	 * 
	 * @return the unwrapped object
	 */
	private Object getCurrentlySelectedObject() {

		Object object = null;


		IWorkbench workbench = PlatformUI.getWorkbench();
		IEditorPart activeEditor = workbench.getActiveWorkbenchWindow().getActivePage().getActiveEditor();

		if( activeEditor instanceof AbstractPmultiDiagramEditor ){

			AbstractPmultiDiagramEditor editor = (AbstractPmultiDiagramEditor) activeEditor;		

			if( editor.getDiagramGraphicalViewer().getSelectedEditParts().size() > 0 ) {

				object = editor.getDiagramGraphicalViewer().getSelectedEditParts().get(0);
			}
		}

		if( object != null ) {
			object = unwwrap( object );
		}

		return object;
	}

	/**
	 * gets the currently selected container grid position
	 * 
	 * @return grid position of current selection
	 */
	private GridPosition getCurrentlySelectedContainerGP() {

		Object object = getCurrentlySelectedObject();

		if( object != null ) {
			return MultiModelUtils.getGPFromModelObject( object );

		} else {
			// With nothing selected, the search starts at grid "0:0".
			GridPosition gp =  PmultiFactory.eINSTANCE.createGridPosition();
			gp.setPostion("0:0");  //$NON-NLS-1$
			return gp;
		}		
	}


	/** 
	 * Gets the currently selected location (left, center or right) 
	 * in the currently selected container. Used for initial find
	 * where there is no previous search item info
	 * 
	 * @return location as enum
	 */
	private SearchItem.ItemLocation getCurrentlySelectedLocationInContainer() {

		Object object = getCurrentlySelectedObject();
		SearchItem.ItemLocation location = getItemLocation( object );		
		
		// do not allow initial find to select interface block (if none selected)
		if( isInitialFind() && (location == SearchItem.ItemLocation.CENTER) ) {
			return SearchItem.ItemLocation.LEFT;
		}
		
		return location;
	}


	/**
	 * Unwraps the object
	 * 
	 * @param object to be unwrapped
	 * @return unwrapped object - note: may return null
	 */
	private Object unwwrap( Object object ) {

		if( object instanceof EditPart ) {		
			return unwrapEditPart( (EditPart)object );
		}

		return null;
	}


	/**
	 * 
	 * @param p
	 * @return
	 */
	private Object unwrapEditPart( EditPart p ){

		if (p.getModel() instanceof View) {
			// A view with no element is returned itself, not null.
			return unwrapView((View) p.getModel());
		}

		return p.getModel();
	}


	/**
	 * 
	 * @param v
	 * @return
	 */
	private Object unwrapView(View v) {

		//If a view has no backing EObject, then we are returning the view object itself
		//This is the best we can do. 
		return v.getElement() == null ? v : v.getElement();	
	}


	/**
	 * Populates the tree of match items which will be used to drive search operations
	 * 
	 * @param page
	 *            page whose inputs, blocks and outputs are searched
	 * @param searchFor
	 *            regex string
	 */
	public void populateSearchItemCollection( Page page, String searchFor ) {

		_page = page;

		if( page == null )
			return;

		EMap<Integer, AbstractBlock> inputMap = page.getInputMap();
		EMap<String, AbstractBlock> blockMap = page.getBlockPositionMap();
		EMap<Integer, AbstractBlock> outputMap = page.getOutputMap();

		Set<Integer> inputKeys = inputMap.keySet();
		Set<String> blockKeys = blockMap.keySet();		
		Set<Integer> outputKeys = outputMap.keySet();

		boolean variableNameTypeDisplayed = PmultiDiagramEditorPlugin.getInstance()
				.getPreferenceStore()
				.getBoolean( "com.dravera.pas.pmulti.diagram.custom.refactor.presentation.showInterfaceNames" ); //$NON-NLS-1$

		AbstractBlock inputBlock,outputBlock,block;
		BlockInterface blockInterface;

		Integer interfaceKey;
		String blockKey, position;

		int numOfRows = page.getRows();

		for( int i= 0 ; i < numOfRows ; i++ ) {				

			//check input block (there is only one on each row) and add hit
			if( inputKeys.contains( i )) {

				interfaceKey = i;
				inputBlock = inputMap.get( interfaceKey );

				// The input ladder block's single interface is its first output interface. Line
				// 476 uses the first input interface of the output ladder block in the same way.
				blockInterface = inputBlock.getOutputInterfaces().get( 0 );

				if( isInterfaceFigureEnabled( inputBlock, blockInterface  )) {

					findInterfaceMatches( blockInterface, searchFor );	
				}
			}

			// Block columns run 1 to getColumns(), and block map keys are "column:row".
			int numOfColumns = page.getColumns();

			// blocks
			for( int j = 1 ; j <= numOfColumns ; j++ ){

				position = j + ":" + i;  //$NON-NLS-1$
				
				if( blockKeys.contains( position )) {

					blockKey = position;					
					block = blockMap.get( blockKey );

					if( isBlockFigureEnabled( block ) ) {

						findBlockNameTypeMatches( block, searchFor );

						// Interface names inside blocks are only searched when the preference to
						// show them is on.
						if( variableNameTypeDisplayed ) {
							int numOfInputs = block.getVisibleInputInterfaces().size();
							for( int k = 0 ; k < numOfInputs ; k++ ) {

								blockInterface = block.getVisibleInputInterfaces().get( k );

								if( isInterfaceFigureEnabled( block, blockInterface ) ) {									
									findInterfaceMatches( blockInterface, searchFor );
								}
							}

							int numOfOutputs = block.getVisibleOutputInterfaces().size();
							for( int k = 0 ; k < numOfOutputs ; k++ ) {
								blockInterface = block.getVisibleOutputInterfaces().get( k );
								if( isInterfaceFigureEnabled( block, blockInterface ) ) {
									findInterfaceMatches( blockInterface, searchFor );
								}
							}
						}
					}
				}
			}				
			
			// check output block (there is only one on each row) and add hit
			if( outputKeys.contains( i )) {

				interfaceKey = i;
				outputBlock = outputMap.get( interfaceKey );

				blockInterface = outputBlock.getInputInterfaces().get( 0 );

				if( isInterfaceFigureEnabled( outputBlock, blockInterface ) ) {
					findInterfaceMatches( blockInterface, searchFor );	
				}
			}
		}		
	}


	/**
	 * Determines if blockInterface given is 'visible' from arg: block's perspective
	 * 
	 * @param block
	 * @param blockInterface
	 * @return
	 */
	private boolean isInterfaceFigureEnabled( AbstractBlock block, BlockInterface blockInterface  ) {

		// Outside a running workbench there are no figures, so every interface counts as enabled.
		if( !PlatformUI.isWorkbenchRunning() )
			return true;		

		AbstractBlockEditPart abep = _part.getBlockEditPart( block );

		// block does not exist yet
		if( abep == null )
			return false;

		List<OutputInterfaceEditPart> oiepList = abep.getOutputInterfaces();

		// Names are compared ignoring case, and output interfaces are checked first. An interface
		// with no edit part of that name counts as disabled.
		for( OutputInterfaceEditPart oiep : oiepList ){
			if( oiep.getName().equalsIgnoreCase( blockInterface.getName() )){
				return oiep.getFigure().isEnabled();				
			}
		}

		List<InputInterfaceEditPart> iiepList = abep.getInputInterfaces();

		for( InputInterfaceEditPart iiep : iiepList ){
			if( iiep.getName().equalsIgnoreCase( blockInterface.getName() )){
				return iiep.getFigure().isEnabled();
			}
		}

		return false;
	}


	/**
	 * checks to see if the block is enabled
	 * @param block
	 * @return 
	 */
	private boolean isBlockFigureEnabled( AbstractBlock block ) {

		if( !PlatformUI.isWorkbenchRunning() )
			return true;

		AbstractBlockEditPart abep = _part.getBlockEditPart( block );

		boolean result = false;

		// block does not exist yet
		if( abep != null ) {

			// since blocks do not have their own figures we have to get container
			result = ((AbstractContainerEditPart) abep.getParent()).getFigure().isEnabled();
		}

		return result;
	}

	/**
	 * Set page based on PageEditPart
	 */
	private static void setPage(){

		if( _part != null )
			_page = _part.getPage();		
	}


	/**
	 * 
	 * @param block
	 * @param searchFor
	 */
	private void findBlockNameTypeMatches( AbstractBlock block,
			String searchFor ) {

		int[] nameMatchOffsets = getSearchOffSets( block.getInterfaceName(), searchFor );
		int[] typeMatchOffsets = getSearchOffSets( block.getTypeName(), searchFor );

		if ((nameMatchOffsets != null)) {			
			//add name match to collection
			addSearchItem( block, SearchItem.MatchKind.NAME, nameMatchOffsets );			
		}

		// only compound and aspect blocks get a type match
		if (typeMatchOffsets != null) {			

			// Other block kinds get no type match even when the type text matches.
			if( (block instanceof CompoundBlock) || (block instanceof AspectBlock) ) {

				// add type match to collection
				addSearchItem( block, SearchItem.MatchKind.TYPE, typeMatchOffsets ); 
			}
		}
	}


	/**
	 * @param blockInterface
	 * @param searchFor
	 */
	private void findInterfaceMatches( BlockInterface blockInterface, 
			String searchFor ){

		int[] nameMatchOffsets = getSearchOffSets( blockInterface.getInterfaceName(), searchFor );

		// use abbr if avaliable
		String typeAbbreviation = DatatypeAbbreviation.getAbbreviation( MultiUtils.getInterfaceType(blockInterface));

		if( typeAbbreviation.isEmpty() )
			typeAbbreviation = MultiUtils.getInterfaceType( blockInterface );

		int[] typeMatchOffsets = getSearchOffSets( typeAbbreviation, searchFor );

		if ((nameMatchOffsets != null)) {	
			
			//add name match to collection
			addSearchItem( blockInterface, SearchItem.MatchKind.NAME, nameMatchOffsets );			
		}

		if (typeMatchOffsets != null && _pMultiDiagramEditor ) {

			// add type match to collection
			addSearchItem( blockInterface, SearchItem.MatchKind.TYPE, typeMatchOffsets ); 
		}
	}
	
	
	/**
	 * Creates and adds a searchItem to the collection
	 * 
	 * @param imInterface
	 * @param matchKind
	 * @param matchOffsets
	 */
	private void addSearchItem( IMInterface imInterface, SearchItem.MatchKind matchKind, int[] matchOffsets ) {
		
		SearchItem searchItem = new SearchItem();

		searchItem.setGridPosition(MultiModelUtils.getGPFromModelObject(imInterface));
		searchItem.setIMInterface( imInterface );
		searchItem.setItemLocation( getItemLocation( imInterface ));
		searchItem.setMatchKind(matchKind);
		searchItem.setMatch( true );
		searchItem.setMatchOffsets( matchOffsets );
		
		/*	calc (y * (columns + 2 ladders) + x) * NUM_OF_POSITIONS_IN_BLOCK + position in container	*/

		int numOfColumns = _page.getColumns() + NUM_OF_LADDER_COLUMNS;
		int numOfBlocksInFullRows = searchItem.getGridPos().getY() * numOfColumns;
		
		int numOfBlocksInLastRow = searchItem.getGridPos().getX();
		
		// Linear index of the container. Example: 3 block columns give 5 containers per row; grid
		// x 2, y 1 gives (1*5 + 2) * 5 = 35, and a right-hand type match then adds 4 for position
		// 39.
		int containerPositionInEditor = (numOfBlocksInFullRows + numOfBlocksInLastRow) * NUM_OF_POSITIONS_IN_BLOCK;		

		// add relative position 0 - 4
		int positionInContainer = getAbsolutePositionInContainer( searchItem.getItemLocation(), matchKind );	
		
		searchItem.setPositionInEditor(containerPositionInEditor+positionInContainer);
		
		// add new item to result
		_searchItemCollection.add( searchItem );
	}	
	

	/**
	 * Clears collection and match
	 */
	public static void clearSearchItemCollection() {
		
		_searchItemCollection.clear();
		
		_lastMatch = null;		
	}


	/**
	 * @return the _searchItemCollection
	 */
	public Set<SearchItem> getSearchItemCollection() {
		return _searchItemCollection;
	}
	
	
	/**
	 * 
	 * @param modelObject
	 * @param matchKind
	 * @return SearchItem that matches object and kind
	 */
	public SearchItem getMatchingSearchItem( Object modelObject, SearchItem.MatchKind matchKind ) {
		
		// The probe carries only grid position, location and match kind, and SearchItem.equals
		// decides whether it finds a stored item.
		SearchItem searchItem = new SearchItem();
		
		searchItem.setGridPosition(MultiModelUtils.getGPFromModelObject(modelObject));
		searchItem.setItemLocation( getItemLocation( modelObject ));
		searchItem.setMatchKind( matchKind );
		
		return getMatchingSearchItem( searchItem ); 
	}

	
	/**
	 * 
	 * @param searchItem
	 * @return
	 */
	private SearchItem getMatchingSearchItem( SearchItem searchItem ){
		
		for( SearchItem s : _searchItemCollection ){
			
			if( s.equals(searchItem)) {
				return s;
			}
		}
		
		return null;
	}


	/**
	 * Gets 'location' of the arg in relation to the container it resides in
	 * 
	 * @param modelObject
	 * @return either LEFT, CENTER or RIGHT
	 */
	private SearchItem.ItemLocation getItemLocation( Object modelObject ) {

		if( modelObject instanceof BlockInterface ) {

			if( ((BlockInterface)modelObject).isInput() ) {
				
				return SearchItem.ItemLocation.LEFT;
				
			} else {
				
				return SearchItem.ItemLocation.RIGHT;
			}
			
		} else if ( modelObject instanceof AbstractLadderBlock ){
			
			if(modelObject instanceof InputMulti ) {
				return SearchItem.ItemLocation.LEFT;
			} else {
				return SearchItem.ItemLocation.RIGHT;
			}
		}
		
		// it is therefore a block
		return SearchItem.ItemLocation.CENTER;		
	}
	
	
	/**
	 * Navigates to the block of the current search item (if any)
	 */
	private void focusCurrentBlock() {

		if( (getPart() != null) && (_page != null) ) {
			TBlockInstance tBlockInstance = getPart().getTypeOrInstanceReferredTBlock();

			PageDefinition pageDef = null;

			// tBlock - if available the use def from tBlock
			if( tBlockInstance != null ) {
				pageDef = tBlockInstance.getPage().getPageDefinition();
			} else {
				pageDef = _page.getPageDefinition();
			}
			
			for( SearchItem collectionItem : _searchItemCollection ) {

				if( collectionItem.isCurrent() ) {

					IMInterface imInterface = collectionItem.getIMInterface();

					if( imInterface instanceof BlockInterface ) {

						// Interfaces are navigated to through their link, and blocks through their
						// id.
						PmultiMarkerNavigationService.navigateToBlock( pageDef, ((BlockInterface) imInterface).getLink().toString(), tBlockInstance);

					} else if( imInterface instanceof AbstractBlock ) {

						PmultiMarkerNavigationService.navigateToBlock( pageDef, imInterface.getId(), tBlockInstance );
					}

					// we found current
					break;
				}				
			}		
		}
	}	


	/**
	 * @return current search options as flags
	 */
	private int getFlags() {

		final int CASE_SENSITIVE = 1;
		final int WHOLE_WORD = 2;
		final int REGEX_SEARCH = 4;

		int flags = 0;

		// Each option has its own bit, so any option change alters the value compared in find().
		flags |= isCaseSensitiveSearch() ? CASE_SENSITIVE : 0;
		flags |= isWholeWordSearch() ? WHOLE_WORD : 0;
		flags |= isRegExSearch() ? REGEX_SEARCH : 0;

		return flags;	
	}


	/**
	 * returns the current text to search
	 * @return the _searchFor
	 */
	public static String getSearchFor() {
		return _searchFor;
	}

	/**
	 * sets the current text to search
	 * @param searchFor the _searchFor to set
	 */
	public static void setSearchFor( String searchFor ) {
		PmultiFindHandler._searchFor = searchFor;
	}


	/**
	 * Based on lastMatch or if null current selection
	 * 
	 * @return position in containing editor
	 */
	public int getStartingContainerPositionInEditor() {
		
		int x = 0;
		int y = 0;		
		
		// based on last search hit
		if( _lastMatch != null ) {
			
			x = _lastMatch.getGridPos().getX();
			y = _lastMatch.getGridPos().getY();
			
		} else {
			
			// based on current selection
			x = getCurrentlySelectedContainerGP().getX();
			y = getCurrentlySelectedContainerGP().getY();
		}

		// number of containers + 2 ladders in full row (of number for x)				
		int numOfColumns = _page.getColumns() + NUM_OF_LADDER_COLUMNS;

		// Same formula as addSearchItem without the slot, so the start is the first slot of the
		// container. Example: 3 columns, x 2, y 1 gives 35.
		return (y * numOfColumns + x) * NUM_OF_POSITIONS_IN_BLOCK;
	}
	

	/**
	 * Returns 0 - 4 based on container (left, center, right)
	 * and name or type ( in case of left and right )
	 * 
	 * @return
	 */
	public int getStartingPositionInContainer() {
			
		SearchItem.ItemLocation itemLocation = SearchItem.ItemLocation.LEFT;
		SearchItem.MatchKind matchKind = SearchItem.MatchKind.NAME;

		// based on last search hit
		if( _lastMatch != null ) {
			
			itemLocation = _lastMatch.getItemLocation();
			matchKind = _lastMatch.getMatchKind();
			
		} else {
			
			itemLocation = getCurrentlySelectedLocationInContainer();
		}
		
		return getAbsolutePositionInContainer( itemLocation, matchKind );
	}


	/**
	 * 
	 * @param itemLocation
	 * @param matchKind
	 * @return 0 - 4 based on container (left, center, right) and name 
	 * 		   or type ( in case of left and right )
	 */
	private int getAbsolutePositionInContainer( SearchItem.ItemLocation itemLocation, SearchItem.MatchKind matchKind ){
		
		// Slots: 0 left name, 1 left type, 2 block of any kind, 3 right name, 4 right type.
		if( itemLocation == SearchItem.ItemLocation.LEFT ) {

			if( matchKind == SearchItem.MatchKind.NAME ) {
				return 0;
			}
			return 1;
			
		} else if( itemLocation == SearchItem.ItemLocation.CENTER ){
			
			return 2;
		}
		
		// Any location other than LEFT or CENTER is treated as right.
		if( matchKind == SearchItem.MatchKind.NAME ) {
			return 3;
		}
			
		return 4;
	}


	/**
	 * Finds next or previous match based on startOffset start
	 * Offset needs to be 0 <= offset < total number of positions
	 * 
	 * @param searchForward - if true find next otherwise find previous
	 * @param startOffset position to start from, -1 for start or end
	 * @throws BadLocationException if startOffset is out of range
	 */
	public int selectNext( boolean searchForward, int startOffset ) throws BadLocationException{

		// The iterator walks a copy in TreeSet order, so clearing or refilling the collection does
		// not break it.
		if( searchForward ) {
			
			// start from the head - list of matches
			_findMatchesIterator = new ArrayList<SearchItem>(_searchItemCollection).listIterator();
			
		} else {
			
			// start from tail
			_findMatchesIterator = new ArrayList<SearchItem>(_searchItemCollection).listIterator(_searchItemCollection.size());
		}

		// prevent -1 if find next when no search item as selected yet
		if( (startOffset == -1) && (searchForward) ) {
			startOffset = 0;
			
		// prevent find previous when no search item selected yet	
		} else if( (startOffset == -1) && (!searchForward) ){
			
			startOffset = getTotalNumOfPositions() - 1;  				
		}				
		
		// Checked after the -1 mapping, so only real out-of-range offsets throw.
		if( (startOffset < 0) || (startOffset >= getTotalNumOfPositions()) ){
			throw new BadLocationException();
		}

		SearchItem newMatch = null;				

		if( searchForward ) {

			// Bounds are inclusive: forward takes the first item at or after the offset, backward
			// the last item at or before it.
			newMatch = selectForward( startOffset );

		} else {

			newMatch = selectBackward( startOffset );
		}

		if( newMatch != null ) {

			return setCurrentAndFocus( newMatch );			
		}

		// -1 means no item in that direction, while 1 is returned for a hit.
		return -1;
	}
	
	
	/**
	 * number of rows * (number of columns + 2 ladder columns) *
	 * 			5 positions in a container
	 * 
	 * @return total number of positions
	 */
	private int getTotalNumOfPositions() {

		int numOfColumns = _page.getColumns() + NUM_OF_LADDER_COLUMNS;
		// Example: 4 rows and 3 columns give 4 * 5 = 20 containers, so 100 positions and valid
		// offsets 0 to 99.
		int numOfBlocks = _page.getRows() * numOfColumns;
				
		return numOfBlocks * NUM_OF_POSITIONS_IN_BLOCK;
	}
	

	/**
	 * Handler to support the backward search/selection action method
	 * 
	 * @param offset
	 * @return 
	 */
	private SearchItem selectBackward( int offset ) {
		
		SearchItem newMatch;
		
		while( true ){

			if (_findMatchesIterator.hasPrevious()) {
				newMatch = _findMatchesIterator.previous();

			} else {
				break;
			}	

			if( newMatch.getPositionInEditor() <= offset ){
				return newMatch;
			}
		}			
		
		return null;
	}
	
	
	/**
	 * Handler to support the forward search/selection action method
	 * 
	 * @param offset
	 * @return 
	 */
	private SearchItem selectForward( int offset ) {

		SearchItem newMatch;
		 
		while( true ){

			if ( _findMatchesIterator.hasNext()) {
				newMatch = _findMatchesIterator.next(); 

			} else {
				break;
			}	

			if( newMatch.getPositionInEditor() >= offset ){
				return newMatch;
			}
		}
		
		return null;
	}


	/**
	 * @param newNode
	 * @return 
	 */
	private int setCurrentAndFocus( SearchItem newNode ) {

		// Exactly one item may be current, since isInitialFind and focusCurrentBlock look for it.
		for( SearchItem item : _searchItemCollection )
			item.setCurrent( false );

		// The current flag goes on the stored item that equals newNode, as decided by
		// SearchItem.equals.
		if( (newNode != null) && (getMatchingSearchItem( newNode ) != null) )
			getMatchingSearchItem( newNode ).setCurrent( true );

		// The next find starts from this item instead of the selection.
		_lastMatch = newNode;

		focusCurrentBlock();

		return 1;
	}


	/**
	 * Handles the multi editor losing focus:
	 * Remove the match selection if
	 * the multi editor lost focus and
	 * the match selection is not empty
	 */
	public void handleMultiEditorLostFocus() {

		// Clearing and refreshing removes the match highlights when focus leaves the editor.
		if( !_searchItemCollection.isEmpty() )  {

			clearSearchItemCollection();

			if( getPart() != null ){
				getPart().getRoot().refresh();	
			}
		}
	}
	
	/**
	 * @return if initial find or not - that is - is there some "current"
	 */
	public boolean isInitialFind(){
		
		// Also true for an empty collection.
		for( SearchItem item : _searchItemCollection )
			if( item.isCurrent() )
				return false;
		
		return true;
	}

}
