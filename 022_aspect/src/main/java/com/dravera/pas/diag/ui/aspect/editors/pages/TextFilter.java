/*
 * Filters diagnostic rows in a JFace viewer by a search text. setFilterText stores the text in
 * lowercase, and select resolves each element to its DiagnosticItem. It then builds a name
 * prefixed by the attached program or block, looks up the priority and scope names through
 * DiagUtils, and renders the diagnostic ID with and without zero padding. The element is accepted
 * if any of these contains the text. The interface lookup goes through an IInterfaceFinder, so the
 * second constructor can be given a different finder.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class TextFilter extends ViewerFilter {

    /**
     * Holds the filter text in lowercase; null means no filtering, so every diagnostic row is
     * shown.
     */
    private String _text;
    private final DiagUtils utils;
    private final IInterfaceFinder interfaceFinder;
    /**
     * Uses the shared DiagUtils instance and the finder backed by DiagnosticLogicalAddressUtils.
     */
    public TextFilter() {
        this(DiagUtils.getInstance(), new IcmInterfaceFinder());
    }
    
    public TextFilter(DiagUtils utils, IInterfaceFinder interfaceFinder) {
        this.utils = utils;
        this.interfaceFinder = interfaceFinder;
    }
    
    /**
     * Wrapper rows are judged by their parent diagnostic item. Any other element is hidden even
     * when no filter is set, because the null check on the item comes before the null check on the
     * text.
     */
    public boolean select(Viewer viewer, Object parentElement,
        Object element) {
    	DiagnosticItem diagItem = null;
    	if(element instanceof DiagnosticItem) {
    		diagItem = (DiagnosticItem) element;
    	}
    	else if (element instanceof DiagnosticTreeInstanceWrapper) {
    		 diagItem =((DiagnosticTreeInstanceWrapper) element).getParentDiagnosticItem();
    	}
    	if(diagItem == null) return false;
    	if ( _text == null ) return true;

    	String diagName = diagItem.getName();
    	IMInterface pou = interfaceFinder.find(diagItem);
    	String attachedToPOU = null;
    	if(pou != null){ 
    		if (pou instanceof Program) {
    			attachedToPOU = pou.getDisplayName();
    		}
    		else if (pou instanceof MultiDomainBlock){
    			attachedToPOU = ((MultiDomainBlock) pou).getInstance().getName();
    		}
    		else if (pou instanceof ComponentBlockType){
    			attachedToPOU = ((ComponentBlockType) pou).getName();
    		}
    	}
    	// The prefix lets a search span the owner and the item: item "Overheat" on program "Main"
    	// becomes "Main.Overheat", which "main.over" matches once lowercased.
    	if(attachedToPOU != null && attachedToPOU.length() > 0){
    			diagName = attachedToPOU + "." + diagName;
    	}
    	// Both ID forms are already lowercase, the other fields are lowercased below, and _text is
    	// stored lowercase, so the match ignores case.
    	String did = didAsString(diagItem.getDiagnosticID());
    	String didWithLeadingZeroes = didAsStringWithLeadingZeroes(diagItem.getDiagnosticID());
    	
    	String filterString = _text;
    	// Only the first decider config's information is searched. An item with no configs has
    	// no priority or scope to match.
    	String priority = "";
    	String scope = "";
    	if( !diagItem.getDiagnosticInfoDeciderConfigs().isEmpty() ) {
    		DiagnosticInfoDeciderConfig config = diagItem.getDiagnosticInfoDeciderConfigs().get(0);
    		DiagnosticInformation info = config.getDiagnosticInformation();
    		priority = utils.getName( info.getPriority(), PSRTableContentProvider.PSRType.PRIORITY );
    		scope = utils.getName( info.getScope(), PSRTableContentProvider.PSRType.SCOPE );
    	}
    	
    	if(  diagName.toLowerCase().contains( filterString ) ||
    		 priority.toLowerCase().contains( filterString ) ||
    		 scope.toLowerCase().contains( filterString ) || 
    		 did.contains(  filterString ) ||
    		 didWithLeadingZeroes.contains(  filterString ) ) return true;

    	
        return false;
    }
    
    /**
     * Joins the kind, class and number parts with dashes. For example, kind "E", class "12" and
     * number "7" give "e-12-7". A null ID yields an empty string.
     */
    static String didAsString( DiagnosticID diagnosticID ) {
    	if( diagnosticID == null ) return "";
    	StringBuilder result = 
    	        new StringBuilder()
    	        .append( diagnosticID.getKindPart() ).append( "-" )
    	        .append( diagnosticID.getClassPart() ).append( "-" )
    	        .append( diagnosticID.getNumberPart() );
    	return result.toString().toLowerCase();
    }
    
    /**
     * Pads the class and number parts to four digits but leaves the kind part as it is. The same
     * ID gives "e-0012-0007", so a search for "0012" finds it even though the plain form lacks
     * that text.
     */
    static String didAsStringWithLeadingZeroes( DiagnosticID diagnosticID ) {
    	if( diagnosticID == null ) return "";
    	StringBuilder result = 
    	        new StringBuilder()
    	        .append( diagnosticID.getKindPart() ).append( "-" );
    	    	      zeroPad( result, diagnosticID.getClassPart() );
    	        result.append( "-" );
    	    	      zeroPad( result, diagnosticID.getNumberPart() );
    	return result.toString().toLowerCase();
    }
    
    /**
     * Prepends zeros up to a length of four; a part of four or more characters is appended
     * unchanged, so "12345" stays "12345".
     */
    static void zeroPad( StringBuilder result, String number ) {
    	int neededZeroes = 4 - number.length();
    	while( neededZeroes-- > 0 ) result.append( '0' );
	    result.append( number );
    }

    public void setFilterText(String text) {
        // Lowercasing once here lets select compare against lowercased fields without converting
        // the text for every element.
        _text = text != null ? text.toLowerCase() : null;
    }
    
    /**
     * Default finder; it asks the shared DiagnosticLogicalAddressUtils instance for the interface
     * connected to a diagnostic.
     */
    static class IcmInterfaceFinder implements IInterfaceFinder {

        @Override
        public IMInterface find(DiagnosticItem diagnosticItem) {
            return DiagnosticLogicalAddressUtils.INSTANCE
                .getIMInterfaceConnectedToDiag( diagnosticItem );
        }
        
    }
}
