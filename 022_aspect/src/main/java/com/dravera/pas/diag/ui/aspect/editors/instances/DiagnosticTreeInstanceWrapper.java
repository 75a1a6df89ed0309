package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.SetLocationOperation;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Wraps one row of the diagnostic instance tree. The content is either a persisted
 * DiagnosticInfoDeciderConfig or a shared NonPersistedDiagPotentialInstanceData, and the latter is
 * resolved through this wrapper's logical address.
 */
public class DiagnosticTreeInstanceWrapper implements Comparable<DiagnosticTreeInstanceWrapper> {
	private Object _content;

	// Cached type of the content, updated whenever the content is set
	private DiagInstanceType _diagInstanceType;

	private Link _logicalAddressPath;

	// Parent diagnostic Item.
	private DiagnosticItem _parentDiagnosticItem;

	// A flag indicating whether the instance is the default potential instance
	private boolean _isDefaultInstance;

	public DiagnosticTreeInstanceWrapper(Object content, String logicalAddress, DiagnosticItem parentDiagnosticItem) {
		_content = content;
		// Content must be non-null because getDiagInstanceType calls getClass on it. Every getter
		// switches on this cached type, so setContent must refresh it too.
		_diagInstanceType = getDiagInstanceType();
		// A null or empty address falls back to a DIAGNOSTICS domain link, so compareTo, isEnabled
		// and the potential-instance lookups always have a link.
		if (logicalAddress == null || logicalAddress.isEmpty()) {
			_logicalAddressPath = new Link(Link.Domain.DIAGNOSTICS);
		} else {
			_logicalAddressPath = new Link(logicalAddress);
		}
		_parentDiagnosticItem = parentDiagnosticItem;
		_isDefaultInstance = false;
	}
	
	public DiagnosticTreeInstanceWrapper(Object content, String logicalAddress, DiagnosticItem parentDiagnosticItem, boolean isDefaultInstance) {
		this(content, logicalAddress, parentDiagnosticItem);
		_isDefaultInstance = isDefaultInstance;
	}

	/**
	 * Returns the diagnostic Instance type.
	 *
	 * @return DiagInstanceType
	 */
	public DiagInstanceType getDiagnosticInstanceType() {
		return this._diagInstanceType;
	}

	/**
	 * Returns the Comment
	 *
	 * @return String
	 */
	public String getComment() {
		// A potential instance's data comes from the copy stored under this wrapper's link. The
		// link must have been added to the shared data, or the lookup returns null and the chained
		// call throws.
		switch (_diagInstanceType) {
		case PERSISTED:
			return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getComment();
		case POTENTIAL_INSTANCE:
			return ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation().getComment();
		case UNKNOWN:
		default:
			return "";
		}
	}

	/**
	 * A setter method for the content - useful while converting a potential
	 * instance to configured instance
	 */
	public void setContent(Object content) {
		this._content = content;
		this._diagInstanceType = getDiagInstanceType();
	}

	/**
	 * A getter method for the logical address
	 *
	 * @return Link
	 */
	public Link getLogicalAddress() {
		return _logicalAddressPath;
	}
	
	public boolean isDefaultInstance() {
		return _isDefaultInstance;
	}

	/**
	 * A getter method for getting long text
	 */
	public String getLongText() {
		switch (_diagInstanceType) {
		case PERSISTED:
			return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getLongText();
		case POTENTIAL_INSTANCE:
			return ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation().getLongText();
		case UNKNOWN:
		default:
			return "";
		}
	}

	/**
	 * A getter method for getting short text
	 * 
	 * @return String
	 */
	public String getShortText() {
		switch (_diagInstanceType) {
		case PERSISTED:
			return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getShortText();
		case POTENTIAL_INSTANCE:
			return ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation().getShortText();
		case UNKNOWN:
		default:
			return "";
		}
	}

	/**
	 * A getter method for getting priority
	 * 
	 * @return The name of the priority assigned to the diagnostic instance, or
	 *         an empty String if no model object is available
	 *
	 */
	public String getPriorityName() {
		// For a potential instance whose link has no stored copy, this returns an empty string
		// instead of throwing.
		switch (_diagInstanceType) {
		case PERSISTED:
			if (((DiagnosticInfoDeciderConfig) _content) != null) {
				return getPriority(((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getPriority());
			}
		case POTENTIAL_INSTANCE:
			DiagnosticInfoDeciderConfig defaultInstance = ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath);
			if (defaultInstance != null) {
				return getPriority(defaultInstance.getDiagnosticInformation().getPriority());
			}
		case UNKNOWN:
		default:
			return "";
		}
	}

	private String getPriority(PSRListItem priorityItem) {
		// A missing priority item shows the Blank_LABEL text, which differs from the empty string
		// returned when there is no model object.
		String priorityName = AspectMessages.getString("Blank_LABEL");
		if (priorityItem != null) {
			priorityName = DiagUtils.getInstance().getName(priorityItem, PSRTableContentProvider.PSRType.PRIORITY);
		}
		return priorityName;
	}

	/**
	 * A getter method for getting priority number
	 * 
	 * @return int
	 */
	public int getPriorityNumber() {
		// Any failure along the chain, such as a missing copy or a null priority, is logged and
		// reported as -1. That is the same value UNKNOWN content gives, so -1 only means no number
		// is available.
		try {

			switch (_diagInstanceType) {
			case PERSISTED:
				return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getPriority().getNumber();
			case POTENTIAL_INSTANCE:
				return ((NonPersistedDiagPotentialInstanceData) _content)
						.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation()
						.getPriority().getNumber();
			case UNKNOWN:
			default:
				return -1;
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		return -1;
	}

	/**
	 * A getter method for getting scope name
	 * 
	 * @return String
	 */
	public String getScopeName() {
		String scopeName = "";
		PSRListItem scope = null;
		switch (_diagInstanceType) {
		case PERSISTED:
			if (((DiagnosticInfoDeciderConfig) _content) != null) {
				scope = ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getScope();
			}
			break;
		case POTENTIAL_INSTANCE:
			DiagnosticInfoDeciderConfig defaultInstance = ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath);
			if (defaultInstance != null) {
				scope = defaultInstance.getDiagnosticInformation().getScope();
			}
			break;
		case UNKNOWN:
		default:
			return "";
		}
		if (scope != null) {
			scopeName = DiagUtils.getInstance().getName(scope, PSRTableContentProvider.PSRType.SCOPE_SYSTEM);
		}
		return scopeName;
	}

	/**
	 * A getter method for getting scope number
	 * 
	 * @return int
	 */
	public int getScopeNumber() {
		// Same -1 rule as getPriorityNumber.
		try {
			switch (_diagInstanceType) {
			case PERSISTED:
				return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getScope().getNumber();
			case POTENTIAL_INSTANCE:
				return ((NonPersistedDiagPotentialInstanceData) _content)
						.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation()
						.getScope().getNumber();
			case UNKNOWN:
			default:
				return -1;
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		return -1;
	}

	/**
	 * A getter method for getting responsibility name
	 * 
	 * @return String
	 */
	public String getResponsibilityName() {
		return "";
	}

	/**
	 * A getter method for getting responsibility number
	 * 
	 * @return int
	 */
	public int getResponsibilityNumber() {
		// Same -1 rule as getPriorityNumber.
		try {
			switch (_diagInstanceType) {
			case PERSISTED:
				return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getResponsibility()
						.getNumber();
			case POTENTIAL_INSTANCE:
				return ((NonPersistedDiagPotentialInstanceData) _content)
						.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation()
						.getResponsibility().getNumber();
			case UNKNOWN:
			default:
				return -1;
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		return -1;
	}

	/**
	 * A getter method for getting remedy list
	 * 
	 * @return List
	 */
	public List<Remedy> getRemedyList() {
		// UNKNOWN content yields null here, not an empty list, so callers must check for null.
		switch (_diagInstanceType) {
		case PERSISTED:
			return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getRemedyList().getRemedies();
		case POTENTIAL_INSTANCE:
			return ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation()
					.getRemedyList().getRemedies();
		case UNKNOWN:
		default:
			return null;
		}
	}

	/**
	 * A getter method for getting suppression time
	 * 
	 * @return double
	 */
	public double getSuppresssionTime() {
		// Same -1 rule as getPriorityNumber.
		try {
			switch (_diagInstanceType) {
			case PERSISTED:
				return ((DiagnosticInfoDeciderConfig) _content).getDiagnosticInformation().getSuppressionTime();
			case POTENTIAL_INSTANCE:
				return ((NonPersistedDiagPotentialInstanceData) _content)
						.getModelObjectForPotentialInstanceLink(_logicalAddressPath).getDiagnosticInformation()
						.getSuppressionTime();
			case UNKNOWN:
			default:
				return -1;
			}
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		return -1;
	}

	/**
	 * A method to get the Diagnostic Instance Type
	 * 
	 * @return DiagInstanceType
	 */
	private DiagInstanceType getDiagInstanceType() {
		// isAssignableFrom also accepts subclasses, and the persisted check wins if both would
		// match.
		if (DiagnosticInfoDeciderConfig.class.isAssignableFrom(_content.getClass())) {
			return DiagInstanceType.PERSISTED;
		} else {
			if (NonPersistedDiagPotentialInstanceData.class.isAssignableFrom(_content.getClass())) {
				return DiagInstanceType.POTENTIAL_INSTANCE;
			}
		}
		return DiagInstanceType.UNKNOWN;
	}
	
	/**
	 * This method is used to obtain the location information of a diagnostic
	 * instance
	 *
	 * @return LocationInformation
	 */
	public LocationInformation getLocationInformation() {
		// A persisted instance uses its own location and takes its parent from the model
		// container. Other content derives the location from the parent item's type-level
		// information and returns a new transient copy of it.
		if (getDiagInstanceType() == DiagInstanceType.PERSISTED) {
			return getLocationInformation(getDiagInstanceModelObject().getDiagnosticInformation(),
					(DiagnosticItem) (getDiagInstanceModelObject().getParent()));
		} else {
			// This branch needs a non-null parent item.
			DiagnosticItem diagnosticItem = getParentDiagnosticItem();
			return createTransientLocationInformationObject(
					getLocationInformation(diagnosticItem.getDiagnosticInformationForType(), diagnosticItem));
		}
	}

	/**
	 * This method is used to get the diagnostic instance model object corresponding
	 * to a given content value
	 * 
	 * @return DiagnosticInfoDeciderConfig
	 */
	public DiagnosticInfoDeciderConfig getDiagInstanceModelObject() {
		switch (getDiagInstanceType()) {
		case PERSISTED:
			return ((DiagnosticInfoDeciderConfig) _content);
		case POTENTIAL_INSTANCE:
			return ((NonPersistedDiagPotentialInstanceData) _content)
					.getModelObjectForPotentialInstanceLink(_logicalAddressPath);
		default:
			return null;
		}
	}

	/**
	 * A method to get the parent diagnostic item Diagnostic
	 * 
	 * @return DiagnosticItem
	 */
	public DiagnosticItem getParentDiagnosticItem() {

		return _parentDiagnosticItem;
	}

	/**
	 * A method to get the content
	 * 
	 * @return Object
	 */
	public Object getContent() {

		return _content;
	}

	/**
	 * This method finds the remedy location from the diagnostic instance.
	 *
	 * @param remedyPosition
	 *            int
	 * @return LocationInformation
	 */
	public LocationInformation getRemedyLocationInformation(int remedyPosition) {
		// remedyPosition indexes the remedy list, and an out-of-range value throws from List.get.
		// A potential instance reads the parent item's type-level remedy, not its own copy.
		// UNKNOWN content returns null.
		LocationInformation locInfo = null;
		Remedy remedyType;
		Remedy remedyInstance;
		switch (_diagInstanceType) {
		case PERSISTED:
			remedyInstance = getDiagInstanceModelObject().getDiagnosticInformation().getRemedyList()
					.getRemedies().get(remedyPosition);
			locInfo = getLocationInformationForRemedy(remedyInstance, _parentDiagnosticItem);
			break;
		case POTENTIAL_INSTANCE:
			remedyType = _parentDiagnosticItem.getDiagnosticInformationForType().getRemedyList().getRemedies()
					.get(remedyPosition);
			locInfo = getLocationInformationForRemedy(remedyType, _parentDiagnosticItem);
			locInfo = createTransientLocationInformationObject(locInfo);
			break;
		default:
			break;
		}

		return locInfo;

	}

	/**
	 * This method is used to obtain the location information object from the model
	 * and if it is not created, it will create it.
	 *
	 * @return LocationInformation
	 */
	private LocationInformation getLocationInformation(DiagnosticInformation diagnosticInformation, DiagnosticItem di) {

		// With no location in the model yet, one is created for the item's type-level information.
		if (diagnosticInformation.getLocationInformation() == null) {
			return createLocInfo(di);
		}
		return diagnosticInformation.getLocationInformation();
	}

	/**
	 *
	 * This method retrieves the location information for remedy objects, creating
	 * it if it is missing
	 *
	 * @param remedy
	 * @return LocationInformation
	 */
	private LocationInformation getLocationInformationForRemedy(Remedy remedy, DiagnosticItem diagItem) {

		if (remedy.getLocation() == null) {
			return createLocInfo(diagItem);
		}
		return remedy.getLocation();
	}

	/**
	 * Builds the location from the item's set-condition variable address. It returns whatever the
	 * operation reports as created, even when execute threw.
	 */
	private LocationInformation createLocInfo(DiagnosticItem di) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(di);
		SetLocationOperation op = new SetLocationOperation(project, di.getDiagnosticInformationForType(), null,
				di.getSetCondition().getVariableLogicalAddress());
		try {
			op.execute(null, null);
		} catch (ExecutionException exp) {
			ExceptionLogger.logException(exp);
		}
		return op.getCreatedLocationInformation();

	}

	/**
	 * This method will recreate the location information object as a new
	 * transient object
	 * 
	 * @param typeLocInfo
	 * @return LocationInformation
	 */
	private LocationInformation createTransientLocationInformationObject(LocationInformation typeLocInfo) {
		// Copies kind, device, equipment ID, description and physical location into a fresh
		// object. The secondary variable is replaced by the matching variable of this instance,
		// when one is resolved.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_parentDiagnosticItem);
		LocationInformation locInfo = DiagnosticFactory.eINSTANCE.createLocationInformation();
		int locType = typeLocInfo.getLocationInformationType();
		Link defaultInstancePI = null;

		/**
		 * This is for the case when there's an underlying variable that the diagnostic is dependent upon.
		 */

		if(locType < LocationInfoSection.Kind.POU.ordinal() && typeLocInfo.getSecondaryVar() != null) {
			IVariableSelector service  = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
			defaultInstancePI = service.getDefaultPIInstanceVariable(project, typeLocInfo.getSecondaryVar(), this.getLogicalAddress());
		}
		
		try {
			SetLocationOperation op = new SetLocationOperation(project, null, locInfo, locType,
					typeLocInfo.getDevice(), typeLocInfo.getEquipmentID(), typeLocInfo.getLocationDescription(), typeLocInfo.getPhysicalLocation(), defaultInstancePI);
			op.execute(null, null);

		} catch (ExecutionException exp) {
			// On failure the exception is only logged, and the partly filled locInfo is still
			// returned.
			ExceptionLogger.logException(exp);
		}

		return locInfo;

	}

	@Override
	public int compareTo(DiagnosticTreeInstanceWrapper wrapper) {
		// The comparison is lexicographic on the link text, so for example "a.10" sorts before
		// "a.9".
		return _logicalAddressPath.toString().compareTo(wrapper.getLogicalAddress().toString());
	}

	/**
	 * Checks if this diagnostic tree instance is enabled. The instance is handled as disabled when...
	 * <ul>
	 * <li>The parent {@link DiagnosticItem} is disabled and <code>this</code> is not included in the dissident instances (i.e. it is no exception) or</li>
	 * <li>The parent {@link DiagnosticItem} is enabled and <code>this</code> is included in the dissident instances (i.e. it is an exception)</li>
	 * </ul>
	 * @return <code>true</code>, if the instance is enabled, <code>false</code> otherwise.
	 */
	public boolean isEnabled() {
		boolean isDissidentInstance = _parentDiagnosticItem.getDissidentInstances().contains(_logicalAddressPath);
		return _parentDiagnosticItem.isEnabled() ? !isDissidentInstance : isDissidentInstance;
	}

	/**
	 * Enumeration to differentiate the diagnostic Instance type. Diagnostic
	 * Instances can be PERSISTED or POTENTIAL_INSTANCE
	 *
	 */
	public enum DiagInstanceType {
		PERSISTED, POTENTIAL_INSTANCE, UNKNOWN
	}

	
}
