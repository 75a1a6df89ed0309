/*
 * Records one search hit in a grid editor: the cell's grid position, which part of the cell
 * matched (left, center or right), and whether the name or the type matched. It also holds match
 * offsets, a match flag, a current-item flag, the related interface object and the position in the
 * editor. equals and compareTo both use the same four keys: Y, X, location and match kind.
 * compareTo sorts items row by row and then by column.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;

public class SearchItem implements Comparable<SearchItem>{

	public enum ItemLocation  {
	       LEFT,
	       CENTER,
	       RIGHT;       
	}
	
	public enum MatchKind {
		   NAME,
		   TYPE;       
	}
		
	private GridPosition _gp;
	private ItemLocation _itemLocation;
	private boolean _match = false;
	private boolean _current = false;
	private MatchKind _matchKind;
	private int[] _matchOffsets;
	private IMInterface _imInterface;
	private int _positionInEditor;

	/**
	 * Leaves position, location and match kind null. equals, toString, compareTo and the weight
	 * getters dereference them, so they must be set before those are used.
	 */
	public SearchItem (){

	}

	public SearchItem (GridPosition gp, ItemLocation itemLocation, MatchKind matchKind){
		this.setGridPosition(gp);
		this.setItemLocation(itemLocation);
		this.setMatchKind(matchKind);
	}
	
	public int[] getMatchOffsets() {
		return _matchOffsets;
	}

	public boolean hasMatch(){
		return _match;
	}
	
	public boolean isCurrent (){
		return _current;
	}
	
	public MatchKind getMatchKind(){
		return _matchKind;
	}
	
	/**
	 * NAME sorts before TYPE. The final 2 is not returned for either constant, and a null kind
	 * makes the switch throw NullPointerException.
	 */
	public int getMatchKindWeight(){
		switch(_matchKind){
			case NAME: 	return 0;
			case TYPE:  return 1;
		}
		return 2;
	}

	public GridPosition getGridPos() {
		return _gp;
	}

	public ItemLocation getItemLocation() {
		return _itemLocation;
	}
	
	public int getItemLocationWeight() {
		switch(_itemLocation){
			case LEFT: 	  return 0;
			case CENTER:  return 1;
			case RIGHT:   return 2;
		}
		return 3;
	}

	public IMInterface getIMInterface() {
		return _imInterface;
	}
	
	public int getPositionInEditor(){
		return _positionInEditor;
	}
	
	public void setMatchOffsets(int[] searchOffsets) {
		this._matchOffsets = searchOffsets;
	}

	
	public void setMatch(boolean match){
		this._match = match;
	}
	
	public void setMatchKind(MatchKind matchKind) {
		this._matchKind = matchKind;
	}

	public void setGridPosition(GridPosition gp) {
		this._gp = gp;
	}

	public void setItemLocation(ItemLocation itemLocation) {
		this._itemLocation = itemLocation;
	}

	public void setCurrent(boolean current) {
		this._current = current;
	}

	/**
	 * Accepts any object but stores it only if it is an IMInterface. Other values leave the
	 * previous interface, possibly null, unchanged.
	 */
	public void setIMInterface(Object modelObject) {
		if (modelObject instanceof IMInterface){
			this._imInterface = (IMInterface) modelObject;		
		}
	}


	public void setPositionInEditor(int positionInEditor) {
		this._positionInEditor = positionInEditor;
	}
	
		
	@Override
	public int hashCode(){
		return 0;
	}
	
	/**
	 * The match offsets, flags, interface and editor position are ignored. Anything not equal on
	 * the four keys falls back to Object identity.
	 */
	@Override
	public boolean equals(Object obj){
		
		if (obj instanceof SearchItem) {
			SearchItem item = (SearchItem) obj;
			if (this.getGridPos().getX() 	 == item.getGridPos().getX() &&
				this.getGridPos().getY() 	 == item.getGridPos().getY() &&
				this.getItemLocation() 		 == item.getItemLocation() &&
				this.getMatchKind()			 == item.getMatchKind()    ){
				return true;
			}
		}
		return super.equals(obj);
	}
	
	@Override
	public String toString(){
		// Shows the first two offsets, for example {3, 7} gives "3:7". A null array or one with
		// fewer than two entries shows "String not found".
		String offsets = "String not found";
		if ( this.getMatchOffsets() != null && this.getMatchOffsets().length > 1){
			offsets = this.getMatchOffsets()[0] + ":" + this.getMatchOffsets()[1];
		}

		return "Item position: " + this.getGridPos().getString() +
				 ", ItemLocation: " + this.getItemLocation() + 
				 ", MatchKind: "    + this.getMatchKind() + 
				 ", SearchOffSets: "   + offsets + 
				 ", isMatch: " + this.hasMatch() + 
				 ", CurrentItem: " + this.isCurrent() +
				
				 ", PositionInEditor: " + this.getPositionInEditor();
	}
	
	/**
	 * Ties pass to the next key: Y, then X, then location weight, then match kind weight. For
	 * example, (5,1) sorts before (0,3) because Y 1 < 3. At the same cell, LEFT comes before
	 * RIGHT, and NAME before TYPE.
	 */
	@Override
	public int compareTo (SearchItem toCompare){
		
		int result = Double.compare(this.getGridPos().getY(),toCompare.getGridPos().getY()); 
		if (result == 0){
			result = Double.compare(this.getGridPos().getX(),toCompare.getGridPos().getX()); 
		} else {
			return result;
		}
		
		if (result == 0){
			result = Double.compare(this.getItemLocationWeight(),toCompare.getItemLocationWeight());
		} else {
			return result;
		}
		
		if (result == 0){
			result = Double.compare(this.getMatchKindWeight(),toCompare.getMatchKindWeight());
		} else {
			return result;
		}
		return result; 
	  
	}
	
}
