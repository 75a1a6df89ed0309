package com.dravera.pas.platform.interaspect.gui.projectviewer;

import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.NavigateBackAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.NavigateForwardAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Tracks tree selections as a back/forward history and keeps the two navigation actions pointing
 * at the neighbouring entries.
 */
public class NavigatorHistoryManager implements ISelectionChangedListener  {

	private TreeViewer _treeViewer;
	
	/**
	 * History of selected objects, where the first list item always represents the oldest history element
	 */
	private List<Object> _history;
	
	private NavigateBackAction _navigateBackAction;
	private NavigateForwardAction _navigateForwardAction;
	
	/**
	 * Holds the index of the history element which is currently displayed
	 */
	private int _historyIndex;
	
	public NavigatorHistoryManager (TreeViewer treeViewer, NavigateBackAction navigateBackAction, NavigateForwardAction navigateForwardAction) {
		
		_treeViewer = treeViewer;
		_navigateBackAction = navigateBackAction;
		_navigateForwardAction = navigateForwardAction;
		
		//Add listeners
		_treeViewer.addSelectionChangedListener(this);

		reset();
	}
	
	/**
	 * Resets the history and updates the display of the buttons
	 */
	public void reset() {
		// -1 marks an empty history. getCurrent, getNext and getPrevious then all return null.
		_historyIndex=-1;
		_history = new ArrayList<Object>();
		updateButtons();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		try {	
			// A selection that is not a StructuredSelection throws here and resets the history. An
			// empty selection gives null, which would equal a missing neighbour, so it is not recorded.
			Object selection = ((StructuredSelection)event.getSelection()).getFirstElement();
			// Comparisons use identity. Example: with history [A,B,C] at index 2, selecting B
			// moves to index 1, and selecting D next drops C, giving [A,B,D] at index 2.
			if (selection!=null && selection!=getCurrent()) {
				//New selection is the same as the previous one --> go back
				if (selection==getPrevious()) {
					goBack();
				}
				//New selection is the same as the next one --> go forward
				else if (selection==getNext()) {
					goForward();
				}
				//New selections are differing or does not contain history elements 
				else {
					trimAndAdd(selection);
				}
			}
			updateButtons();
		}
		catch (Exception e) {
			//Any failure resets the history manager
			reset();
		}
	}
	
	private void updateButtons(){
		_navigateBackAction.setNext(getPrevious(), _treeViewer);
		_navigateForwardAction.setNext(getNext(), _treeViewer);
	}
	
	/**
	 * Decrements the History Index
	 */
	private void goBack() {
		_historyIndex--;
	}
	
	/**
	 * Increments the History Index
	 */
	private void goForward() {
		_historyIndex++;
	}
	
	/**
	 * Trims the history and adds the selected object to the new history
	 * @param selectedObject the newly selected object
	 */
	private void trimAndAdd(Object selectedObject){
		if (_historyIndex!=-1) {
			// Drops every entry after the current one, so forward history is lost once a new
			// object is selected.
			int numberOfObjectsToTrim=_history.size()-1-_historyIndex;
			for (int i=0; i<numberOfObjectsToTrim; i++) {
				_history.remove(_history.size()-1);
			}
		}
		_history.add(selectedObject);
		_historyIndex++;
	}
	
	/**
	 * Returns the object which holds the current index provided by history index.
	 * In case, there is no history available or the index is -1, null is returned
	 */
	private Object getCurrent() {
		if (_historyIndex!=-1) {
			return _history.get(_historyIndex);
		}
		return null;
	}
	
	/**
	 * Returns the object, which is referenced by the next index of the history. If there is no next object, null is returned. 
	 */
	private Object getNext(){
		if (_history.size()-1 > _historyIndex) {
			return _history.get(_historyIndex+1);
		}
		return null;
	}
	
	/**
	 * Returns the object, which is referenced by the index of the history which is decremented by one, null if index<1
	 */
	private Object getPrevious(){
		if (_historyIndex>=1) {
			return _history.get(_historyIndex-1);
		}
		return null;
	}
}
