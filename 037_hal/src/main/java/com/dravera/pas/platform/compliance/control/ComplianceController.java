package com.dravera.pas.platform.compliance.control;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.platform.compliance.control.dao.CRuleFactory;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail.SignoffAttribute;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

/**
 * The coding rules and the compliance checklists of one project, with the sign-off of each.
 * A rule the project has not set is the default of {@link CRuleFactory} (ignored). The rules,
 * checklist properties and sign-offs are kept in the project's preferences, so they stay with
 * the project.
 */
public class ComplianceController {

	private static final Logger LOGGER = Logger.getLogger(ComplianceController.class);

	/** The preference node of a project that holds its compliance data. */
	static final String PREFERENCE_NODE = "com.dravera.pas.platform.compliance"; //$NON-NLS-1$

	static final String CHECKLISTS_SIGNOFF_STALENESS_KEY = "CHECKLISTS_SIGNOFF_STALENESS_KEY"; //$NON-NLS-1$
	static final String TASK_CYCLE_TIMES_DATA_KEY = "TASK_CYCLE_TIMES_DATA_KEY"; //$NON-NLS-1$
	static final String RULES_SIGNOFF_STALENESS_KEY = "RULES_SIGNOFF_STALENESS_KEY"; //$NON-NLS-1$
	static final String CHARGE_APPLIED_KEY = "COMPLIANCE_CHARGE_APPLIED"; //$NON-NLS-1$

	private static final String CHECKLIST_PREFIX = "checklist."; //$NON-NLS-1$
	private static final String RULES_PREFIX = "rules."; //$NON-NLS-1$
	private static final String RULE_PREFIX = "rule."; //$NON-NLS-1$
	private static final String STATE_SUFFIX = ".state"; //$NON-NLS-1$
	private static final String ATTRIBUTE_INFIX = ".attribute."; //$NON-NLS-1$

	private final IPasProject _project;
	private final IEclipsePreferences _preferences;
	private final Map<CRuleType, ComplianceRule> _rules = new EnumMap<>(CRuleType.class);
	private final Map<String, String> _properties = new HashMap<>();
	private final List<IComplianceRuleChangeListener> _rulesListeners = new CopyOnWriteArrayList<>();
	private final List<IComplianceChecklistChangeListener> _checklistListeners = new CopyOnWriteArrayList<>();
	private final List<IComplianceProblemReporter> _problemReporters = new CopyOnWriteArrayList<>();

	/**
	 * A controller of a project; without a project (or its Eclipse project) nothing is stored.
	 */
	public ComplianceController(IPasProject project) {
		_project = project;
		IProject eclipseProject = project == null ? null : project.getEclipseProject();
		_preferences = eclipseProject == null ? null : new ProjectScope(eclipseProject).getNode(PREFERENCE_NODE);
		if (_preferences != null) {
			try {
				for (String key : _preferences.keys()) {
					_properties.put(key, _preferences.get(key, null));
				}
			} catch (BackingStoreException e) {
				LOGGER.error("Cannot read the compliance settings of the project", e); //$NON-NLS-1$
			}
		}
	}

	public synchronized ComplianceRule getCRule(CRuleType type) {
		return _rules.computeIfAbsent(type, this::loadRule);
	}

	public synchronized void setCRule(ComplianceRule rule) {
		_rules.put(rule.getCRuleType(), rule);
		storeRule(rule);
	}

	/** Sets the state of a rule and tells the rule listeners. */
	public void setState(CRuleType type, CRuleState state) {
		synchronized (this) {
			ComplianceRule rule = getCRule(type);
			setCRule(new ComplianceRule(type, state, toMap(rule)));
			if (state != CRuleState.IGNORE) {
				put(CHARGE_APPLIED_KEY, Boolean.TRUE.toString());
			}
		}
		fireRuleChanged(type);
	}

	/** Sets one attribute of a rule and tells the rule listeners. */
	public void setAttribute(CRuleType type, String key, Object value) {
		synchronized (this) {
			ComplianceRule rule = getCRule(type);
			Map<String, Object> attributes = toMap(rule);
			attributes.put(key, value);
			setCRule(new ComplianceRule(type, rule.getState(), attributes));
		}
		fireRuleChanged(type);
	}

	/**
	 * Whether the charge for the compliance rules applies to the project: once one of its rules
	 * was switched on.
	 */
	public boolean hasChargeBeenApplied() {
		return Boolean.parseBoolean(get(CHARGE_APPLIED_KEY));
	}

	public Optional<String> getChecklistProperty(String key) {
		return Optional.ofNullable(get(CHECKLIST_PREFIX + key));
	}

	/** Sets (null: removes) a checklist property and tells the checklist listeners. */
	public void setChecklistProperty(String key, String value) {
		put(CHECKLIST_PREFIX + key, value);
		ComplianceChecklistChangedEvent event = new ComplianceChecklistChangedEvent(key);
		for (IComplianceChecklistChangeListener listener : _checklistListeners) {
			listener.handleChange(event);
		}
	}

	public SignOffDetail getChecklistSignoffDetail() {
		return readSignOffDetail(CHECKLIST_PREFIX);
	}

	public SignOffDetail getRulesSignoffDetail() {
		return readSignOffDetail(RULES_PREFIX);
	}

	/** Stores the sign-off of the rules; the rules are then signed off (not stale). */
	public void setRulesSignoffDetail(SignOffDetail signOffDetail) {
		for (SignoffAttribute attribute : SignoffAttribute.values()) {
			put(RULES_PREFIX + attribute.name(), signOffDetail.getAttribute(attribute));
		}
		put(RULES_SIGNOFF_STALENESS_KEY, Boolean.FALSE.toString());
	}

	/** Marks the sign-off of the rules as no longer valid. */
	public void setRulesStale() {
		put(RULES_SIGNOFF_STALENESS_KEY, Boolean.TRUE.toString());
	}

	public boolean getRulesStaleness() {
		return Boolean.parseBoolean(get(RULES_SIGNOFF_STALENESS_KEY));
	}

	public boolean getChecklistStaleness() {
		return Boolean.parseBoolean(get(CHECKLIST_PREFIX + CHECKLISTS_SIGNOFF_STALENESS_KEY));
	}

	/**
	 * Whether the cycle times stored in the checklist differ from the project's present ones.
	 */
	public boolean getCycleTimesStaleness() {
		String stored = getChecklistProperty(TASK_CYCLE_TIMES_DATA_KEY).orElse(""); //$NON-NLS-1$
		return !stored.equals(getTaskCycleTimesContent());
	}

	/** The project's present cycle times, one a line; empty when it has none. */
	public String getTaskCycleTimesContent() {
		IPasCycleTimeService service = PASServicePlugin.getPASService(IPasCycleTimeService.class);
		Collection<CycleTimeInfo> infos = service == null || _project == null ? Collections.emptyList()
				: service.getCycleTimeInfos(_project);
		return infos.stream().map(CycleTimeInfo::toString).collect(Collectors.joining(System.lineSeparator()));
	}

	/** The tool version the project was last built with; empty when never built. */
	public String getProjectBuildToolVersion() {
		String version = _project == null ? null : _project.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
		return version == null ? "" : version; //$NON-NLS-1$
	}

	public void addRulesListener(IComplianceRuleChangeListener listener) {
		_rulesListeners.add(listener);
	}

	/** Removes a rule listener and tears it down. */
	public void removeListener(IComplianceRuleChangeListener listener) {
		if (_rulesListeners.remove(listener)) {
			listener.teardown();
		}
	}

	public void addProblemReporter(IComplianceProblemReporter reporter) {
		_problemReporters.add(reporter);
	}

	/** The problems all registered reporters find in the project, by rule. */
	public Map<CRuleType, Collection<MarkerWrapper>> getCRuleTypeMarkers() {
		Map<CRuleType, Collection<MarkerWrapper>> markers = new EnumMap<>(CRuleType.class);
		for (IComplianceProblemReporter reporter : _problemReporters) {
			reporter.getCRuleTypeMarkers(_project)
					.forEach((type, found) -> markers.computeIfAbsent(type, t -> new ArrayList<>()).addAll(found));
		}
		return markers;
	}

	public void addChecklistListener(IComplianceChecklistChangeListener listener) {
		_checklistListeners.add(listener);
	}

	public void removeChecklistListener(IComplianceChecklistChangeListener listener) {
		_checklistListeners.remove(listener);
	}

	/**
	 * Brings the rule errors of the project's code up to the changed rule, marks the rules'
	 * sign-off stale, then tells the listeners, the lowest priority first.
	 */
	private void fireRuleChanged(CRuleType type) {
		ComplianceRuleChangeEvent event = new ComplianceRuleChangeEvent(type);
		AstController astController = _project == null ? null
				: AstControllerFactory.getInstance().getAstController(_project.getModel());
		if (astController != null) {
			event.setAffectedPOUsIds(astController.reconcileComplianceRule(event));
		}
		setRulesStale();
		List<IComplianceRuleChangeListener> listeners = new ArrayList<>(_rulesListeners);
		listeners.sort(Comparator.comparingInt(IComplianceRuleChangeListener::getPriority));
		for (IComplianceRuleChangeListener listener : listeners) {
			listener.handleChange(event);
		}
	}

	private SignOffDetail readSignOffDetail(String prefix) {
		Map<SignoffAttribute, String> attributes = new EnumMap<>(SignoffAttribute.class);
		for (SignoffAttribute attribute : SignoffAttribute.values()) {
			String value = get(prefix + attribute.name());
			// not yet signed off: no author, and empty date and checksum
			if (value != null || attribute != SignoffAttribute.SIGNOFF_AUTHOR) {
				attributes.put(attribute, value == null ? "" : value); //$NON-NLS-1$
			}
		}
		return new SignOffDetail(attributes);
	}

	private ComplianceRule loadRule(CRuleType type) {
		String prefix = RULE_PREFIX + type.name();
		String state = get(prefix + STATE_SUFFIX);
		Map<String, Object> attributes = CRuleFactory.getDefaultAttributes(type);
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			String value = get(prefix + ATTRIBUTE_INFIX + attribute.getKey());
			if (value != null) {
				// an attribute keeps the type of its default
				attribute.setValue(attribute.getValue() instanceof Integer ? Integer.valueOf(value) : value);
			}
		}
		return new ComplianceRule(type, state == null ? CRuleState.IGNORE : CRuleState.valueOf(state), attributes);
	}

	private void storeRule(ComplianceRule rule) {
		String prefix = RULE_PREFIX + rule.getCRuleType().name();
		put(prefix + STATE_SUFFIX, rule.getState().name());
		for (Map.Entry<String, Object> attribute : rule.getAttributes()) {
			put(prefix + ATTRIBUTE_INFIX + attribute.getKey(), Objects.toString(attribute.getValue(), null));
		}
	}

	private static Map<String, Object> toMap(ComplianceRule rule) {
		Map<String, Object> attributes = new LinkedHashMap<>();
		for (Map.Entry<String, Object> attribute : rule.getAttributes()) {
			attributes.put(attribute.getKey(), attribute.getValue());
		}
		return attributes;
	}

	private synchronized String get(String key) {
		return _properties.get(key);
	}

	private synchronized void put(String key, String value) {
		if (value == null) {
			_properties.remove(key);
		} else {
			_properties.put(key, value);
		}
		if (_preferences != null) {
			if (value == null) {
				_preferences.remove(key);
			} else {
				_preferences.put(key, value);
			}
			try {
				_preferences.flush();
			} catch (BackingStoreException e) {
				LOGGER.error("Cannot store the compliance settings of the project", e); //$NON-NLS-1$
			}
		}
	}
}
