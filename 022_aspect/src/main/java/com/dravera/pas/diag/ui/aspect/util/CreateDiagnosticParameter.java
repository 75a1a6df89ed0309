/*
 * Gathers every value needed to build a new diagnostic item into one mutable object, filled
 * through chained setters. Instances come only from the static factories, which attach a
 * RecordedMessages object for in-place text replacement during validation. The private constructor
 * then presets the item as enabled, stamps the current time as its creation date and marks its
 * creation type as NEWOREXISTING. Each setter stores its argument as given and returns this, so
 * calls chain as create().setDiagnosticName(n).setPou(p). The logical address link falls back to
 * the POU interface's link whenever none was set explicitly.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Date;

/**
 * Storage class for all required parameter for creating a new DiagnosticItem
 * instance.
 */
public class CreateDiagnosticParameter {
	
	/**
	 * Fixed at construction. This is the only field without a setter, so the messages object
	 * cannot be swapped later.
	 */
	private final RecordedMessages recordedMessages;
	
    private String diagnosticName;
    private DiagnosticID did;
    private String comment;
    private String messageText;
    private PSRListItem priority;
    private PSRListItem scope;
    private Condition setCondition;
    private IMInterface pou;
    /**
     * Stays 0.0 unless set, because a primitive double has no unset state. Callers cannot tell an
     * explicit zero from an omitted value.
     */
    private double suppressionTime;
    private RemedyList remedyList;
    private LocationInformation locationInformation;
    private Link logicalAddressLink;
    private Date creationDate;
    private String author;
    private String errorString;
    private boolean isEnabled;
    private CreationType creationType;
    
    /**
     * Factory method to create a new instance of this class.
     * @return a new instance of this class.
     */
    public static CreateDiagnosticParameter create() {
    	// Call createUsing instead when the replacements must be recorded into a RecordedMessages
    	// object the caller already holds.
    	return createUsing(RecordedMessages.create());
    }
    
    /**
     * Factory method to create a new instance of this class.
     * @param messages which should be used for in-place replacements.
     * @return a new instance of this class.
     */
    public static CreateDiagnosticParameter createUsing(RecordedMessages messages) {
    	return new CreateDiagnosticParameter(messages);
    }

    /**
     * Default constructor.
     * @param messages to replaces texts in place
     */
    private CreateDiagnosticParameter(RecordedMessages messages) {
    	this.recordedMessages = messages;
        // The defaults go through the public setters, so callers only override what differs. The
        // creation date is the moment this parameter object is built, not the moment the item is
        // created from it.
        setEnabled(true);
        setCreationDate(new Date());
        setCreationType(CreationType.NEWOREXISTING);
    }

    /**
     * None of the setters validate their input, and a null argument is stored as given.
     */
    public CreateDiagnosticParameter setDiagnosticName(String diagnosticName) {
		this.diagnosticName = diagnosticName;
		return this;
	}

	public CreateDiagnosticParameter setDid(DiagnosticID did) {
		this.did = did;
		return this;
	}

	public CreateDiagnosticParameter setComment(String comment) {
		this.comment = comment;
		return this;
	}

	public CreateDiagnosticParameter setMessageText(String messageText) {
		this.messageText = messageText;
		return this;
	}

	public CreateDiagnosticParameter setPriority(PSRListItem priority) {
		this.priority = priority;
		return this;
	}

	public CreateDiagnosticParameter setScope(PSRListItem scope) {
		this.scope = scope;
		return this;
	}

	public CreateDiagnosticParameter setSetCondition(Condition setCondition) {
		this.setCondition = setCondition;
		return this;
	}

	public CreateDiagnosticParameter setPou(IMInterface pou) {
		this.pou = pou;
		return this;
	}

	public CreateDiagnosticParameter setSuppressionTime(double suppressionTime) {
		this.suppressionTime = suppressionTime;
		return this;
	}

	public CreateDiagnosticParameter setRemedyList(RemedyList remedyList) {
		this.remedyList = remedyList;
		return this;
	}

	public CreateDiagnosticParameter setLocationInformation(LocationInformation locationInformation) {
		this.locationInformation = locationInformation;
		return this;
	}

	public CreateDiagnosticParameter setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
		return this;
	}

	public CreateDiagnosticParameter setAuthor(String author) {
		this.author = author;
		return this;
	}

	public CreateDiagnosticParameter setErrorString(String errorString) {
		this.errorString = errorString;
		return this;
	}

	public CreateDiagnosticParameter setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
		return this;
	}

	public CreateDiagnosticParameter setCreationType(CreationType creationType) {
		this.creationType = creationType;
		return this;
	}

	public String getDiagnosticName() {
        return diagnosticName;
    }

    public DiagnosticID getDid() {
        return did;
    }

    public String getComment() {
        return comment;
    }

    public String getMessageText() {
        return messageText;
    }

    public PSRListItem getPriority() {
        return priority;
    }

    public PSRListItem getScope() {
        return scope;
    }

    public Condition getSetCondition() {
        return setCondition;
    }

    public IMInterface getPou() {
        return pou;
    }

    public double getSuppressionTime() {
        return suppressionTime;
    }

    public RemedyList getRemedyList() {
        return remedyList;
    }

    public LocationInformation getLocationInformation() {
        return locationInformation;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getAuthor() {
        return author;
    }

    public String getErrorString() {
        return errorString;
    }

    /**
     * Returns true unless setEnabled(false) was called, because the constructor presets it.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public CreationType getCreationType() {
        return creationType;
    }
    
    /**
     * Returns the Messages to be used for in-place replacements during validation.
	 * @return the messages
	 */
	public RecordedMessages getRecordedMessages() {
		return recordedMessages;
	}

	/**
	 * The link is derived on each read and never cached. An explicit link wins; otherwise the
	 * POU's link is returned; with neither set, the result is null. For example, after setPou(p)
	 * with no call to setLogicalAddressLink, this returns p.getLink(). A later setPou changes
	 * later results.
	 */
	public Link getLogicalAddressLink() {
		if(logicalAddressLink == null && pou != null)
		{
			return pou.getLink();
		}
		return logicalAddressLink;
	}

	/**
	 * Passing null restores the fallback to the POU's link.
	 */
	public CreateDiagnosticParameter setLogicalAddressLink(Link logicalAddressLink) {
		this.logicalAddressLink = logicalAddressLink;
		return this;
	}

	
}
