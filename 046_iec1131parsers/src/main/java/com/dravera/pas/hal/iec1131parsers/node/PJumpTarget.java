/*
 * Abstract jump-target node that owns a label identifier and lists the PLabelRef nodes pointing at
 * it. PLabelRef.setJumpTarget maintains that list through addJumpTargetRef and delJumpTargetRef.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PJumpTarget extends TextNode {
    private ArrayList<PLabelRef> jumpTargetRef = null;
    public void clearJumpTargetRef() {
			if(jumpTargetRef != null){
				// The loop iterates a copy because each setJumpTarget(null) calls back into
				// delJumpTargetRef, which removes from the live list during the iteration.
				ArrayList<PLabelRef> jumpTargetRefCopy = new ArrayList<PLabelRef>(jumpTargetRef);
				for(Iterator<PLabelRef> iterator = jumpTargetRefCopy.iterator(); iterator.hasNext();)
				{
					PLabelRef jumpTargetRefEntry = (PLabelRef)iterator.next();
					jumpTargetRefEntry.setJumpTarget(null);
				}
				this.jumpTargetRef = null;
			}
			
    }
    public void addJumpTargetRef(PLabelRef node) {
			if(jumpTargetRef == null) {
					jumpTargetRef = new ArrayList<PLabelRef>();
			}
			if(!jumpTargetRef.contains(node)){
					jumpTargetRef.add(node);
			}
    }
	public void delJumpTargetRef(PLabelRef node){
		if(jumpTargetRef != null){
			jumpTargetRef.remove(node);
			// An emptied list is dropped, so the field is null whenever there are no references.
			if(jumpTargetRef.isEmpty()){
				jumpTargetRef = null;
			}
		}
	}
    public ArrayList<PLabelRef> getJumpTargetRef(){
		// With no references this returns a new empty list that is not stored, so adding to it
		// registers nothing.
		if(this.jumpTargetRef == null){
			return new ArrayList<PLabelRef>();
		}else{
			return this.jumpTargetRef;
		}
    }
    public PJumpTarget() {
        // Constructor
    }

    protected TTkIdentifier _label_;
    
    public TTkIdentifier getLabel() {
        return this._label_;
    }
    
    public void setLabel(TTkIdentifier label) {
        if(this._label_ != null) {
            this._label_.setParent(null);
        }
        
        if(label != null) {
            if(label.parent() != null){
                label.parent().removeChild(label);
            }
            label.setParent(this);
        }
        this._label_ = label;
    }
}
