package com.dravera.pas.diag.runtime.builder;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.hal.builder.runtimemodel.logic.DiagnosticCode;
import com.dravera.pas.hal.builder.runtimemodel.logic.DiagnosticPOU;
import com.dravera.pas.hal.builder.runtimemodel.logic.IDiagCodeGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.NetworkBuilder;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;

/**
 * The diagnosis code getter of the build (036's DiagCodeGetter point, which NetworkBuilder reads).
 * For each program deployed to a task of a resource it gives each diagnostic of the program
 * a function block DIAG_&lt;program&gt;_&lt;diagnostic&gt; that writes the diagnostic's condition into
 * its diagnostic item (the compiler's DIAGITEM), an instance RTP&lt;program&gt;_&lt;diagnostic&gt; in the
 * task's pseudo program called with the condition's variable of the program's runtime program, and a
 * VAR_CONFIG line that gives the diagnostic item the diagnostic's enabled flag and, as its instance id, the
 * diagnostic's message id: the SSP id by name of the instance's name. The same message id goes on the
 * diagnostic's first decider config (SspIdMessageOperation), whose diagnostics DiagBuild then writes
 * into the DRT data and the diagnostic server's documents.
 */
public class DiagCodeGetter implements IDiagCodeGetter {

	private static final String itemName = "ITEM"; //$NON-NLS-1$

	private static final String inputName = "IN"; //$NON-NLS-1$

	private static final String stateName = "STATE"; //$NON-NLS-1$

	private static final String newLine = "\n\t"; //$NON-NLS-1$

	// The build that owns the message id operations.
	private final DiagBuild diagBuild = new DiagBuild();

	private BuildContext<IMappingRegistry> context;

	private GeneratedPOUProvider pouProvider;

	private List<DiagnosticItem> diagnostics = new ArrayList<DiagnosticItem>();

	/**
	 * Takes the project's diagnostics and clears the message ids of the last build, so only the
	 * diagnostics this build compiles reach the documents.
	 */
	public void init(final Collection<PilzDevice> devices, final GeneratedPOUProvider poucons, final BuildContext<IMappingRegistry> buildContext) {
		context = buildContext;
		pouProvider = poucons;
		final Project project = buildContext.getProject().getModel();
		final List<DiagnosticAspectImpl> aspects = project.getAllChildren(DiagnosticAspectImpl.class);
		diagnostics = aspects.isEmpty() ? new ArrayList<DiagnosticItem>() : new ArrayList<DiagnosticItem>(aspects.get(0).getDiagnosticItems());
		for (final DiagnosticItem diagnostic : diagnostics) {
			for (final DiagnosticInfoDeciderConfig config : diagnostic.getDiagnosticInfoDeciderConfigs()) {
				if (config.getDiagnosticInformation().getMessageSSPID() != null) {
					setMessageId(config, null);
				}
			}
		}
	}

	public DiagnosticCode getDiagnosticCode(final PLCResource res) {
		final Map<IMInterface, Collection<DiagnosticPOU>> pous = new LinkedHashMap<IMInterface, Collection<DiagnosticPOU>>();
		final StringBuilder configuration = new StringBuilder();
		for (final Task task : res.getTasks()) {
			for (final IMInterface unit : NetworkBuilder.getDeployedIMInterfaceSorted(task)) {
				// The programs whose code an extension point gives are left to it; a program deployed
				// twice gets its diagnostics once.
				if (pouProvider.arePOUsForRTPHandledByExtensionPoint(unit) || pous.containsKey(unit)) {
					continue;
				}
				final Collection<DiagnosticPOU> unitPous = new ArrayList<DiagnosticPOU>();
				for (final DiagnosticItem diagnostic : diagnostics) {
					if (unit.getLink().equals(diagnostic.getPouLogicalAddress())) {
						final DiagnosticPOU pou = createDiagnosticPOU(res, unit, diagnostic, configuration);
						if (pou != null) {
							unitPous.add(pou);
						}
					}
				}
				pous.put(unit, unitPous);
			}
		}
		return new DiagnosticCode(pous, configuration.toString());
	}

	public void clean() {
		diagnostics = new ArrayList<DiagnosticItem>();
		context = null;
		pouProvider = null;
	}

	/**
	 * The diagnostic's function block, its call in the pseudo program of the program's task and its
	 * VAR_CONFIG line; null for a condition that gives no code.
	 */
	private DiagnosticPOU createDiagnosticPOU(final PLCResource res, final IMInterface unit, final DiagnosticItem diagnostic, final StringBuilder configuration) {
		final Condition condition = diagnostic.getSetCondition();
		final Link variable = condition == null ? null : condition.getVariableLogicalAddress();
		final IMInterface variableInterface = variable == null ? null : context.getMappingRegistry().getResolvedLink(variable);
		if (!(variableInterface instanceof IMAbstractVariable)) {
			return null;
		}
		final String type = DatatypeUtilities.getStringForDatatype(((IMAbstractVariable) variableInterface).getDatatype());
		final String conditionCode = getConditionCode(condition, type);
		if (conditionCode == null) {
			return null;
		}
		final String rtpName = "RTP" + unit.getInterfaceName(); //$NON-NLS-1$
		final String pouName = "DIAG_" + unit.getInterfaceName() + "_" + diagnostic.getName(); //$NON-NLS-1$ //$NON-NLS-2$
		final String instanceName = rtpName + "_" + diagnostic.getName(); //$NON-NLS-1$

		// the variable's path below the program: 1131:-/p1/x gives x, a global's 1131:-/g its VAR_EXTERNAL g
		final Link[] elements = variable.getElements();
		final StringBuilder variablePath = new StringBuilder(rtpName);
		for (int i = elements.length == 2 ? 1 : 2; i < elements.length; i++) {
			variablePath.append('.').append(elements[i].getInstance());
		}

		final String programCode = "FUNCTION_BLOCK " + pouName //$NON-NLS-1$
				+ "\nVAR_INPUT\n\t" + inputName + " : " + type + ";\nEND_VAR" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ "\nVAR\n\t" + itemName + " : DIAGITEM;" //$NON-NLS-1$ //$NON-NLS-2$
				+ (condition.getConditionType() == ConditionType.HYSTERESIS ? newLine + stateName + " : BOOL;" : "") + "\nEND_VAR" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ newLine + conditionCode + newLine + "ST " + itemName + "\nEND_FUNCTION_BLOCK"; //$NON-NLS-1$ //$NON-NLS-2$
		final String varSection = instanceName + " : " + pouName + ";"; //$NON-NLS-1$ //$NON-NLS-2$
		final String codeSection = "CAL " + instanceName + "(" + inputName + " := " + variablePath + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		final byte[] messageId = MD5Calculator.toMD5WithLowercase(instanceName);
		configuration.append(configuration.length() == 0 ? "" : "\n\t\t").append(res.getInterfaceName()).append('.').append(instanceName) //$NON-NLS-1$ //$NON-NLS-2$
				.append('.').append(itemName).append(" : DIAGITEM := (enabled := ") //$NON-NLS-1$
				.append(diagnostic.isEnabled() ? "TRUE" : "FALSE").append(", instanceID := ["); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-1$
		for (int i = 0; i < messageId.length; i++) {
			configuration.append(i == 0 ? "" : ", ").append(String.format("BYTE#16#%02X", messageId[i] & 0xFF)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		configuration.append("]);"); //$NON-NLS-1$
		setMessageId(diagnostic.getDiagnosticInfoDeciderConfigs().get(0), MD5Calculator.toHexString(messageId));
		return new DiagnosticPOU(pouName, varSection, codeSection, programCode);
	}

	/**
	 * The IL that loads the condition's value of the input: a BOOL is taken as it is (activated
	 * when high) or negated (when low), a value is compared with the condition's value, a range
	 * with its bounds. A hysteresis sets the block's STATE above its set bound and resets it below the
	 * other, keeping it between them: the page's Set box (hysteresisSetOrReset) makes the low value the
	 * set bound, as its check wants low above high then, and high above low without it. An expression
	 * condition gives null.
	 */
	private String getConditionCode(final Condition condition, final String type) {
		if (condition.getConditionType() == ConditionType.VALUE) {
			if ("BOOL".equals(type)) { //$NON-NLS-1$
				return (condition.getValueBoolean() == Condition.LOW ? "LDN " : "LD ") + inputName; //$NON-NLS-1$ //$NON-NLS-2$
			}
			return "LD " + inputName + newLine + getOperator(condition.getValueAnalOperator()) + " " + getLiteral(condition.getValueAnal(), type); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (condition.getConditionType() == ConditionType.RANGE) {
			return "LD " + inputName + newLine + getOperator(condition.getRangeLowOperator()) + " " + getLiteral(condition.getRangeLow(), type) //$NON-NLS-1$ //$NON-NLS-2$
					+ newLine + "AND (" + newLine + "LD " + inputName + newLine + getOperator(condition.getRangeHighOperator()) + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ getLiteral(condition.getRangeHigh(), type) + newLine + ")"; //$NON-NLS-1$
		}
		if (condition.getConditionType() == ConditionType.HYSTERESIS) {
			final boolean lowSets = condition.isHysteresisSetOrReset();
			return "LD " + inputName + newLine + "GT " + getLiteral(lowSets ? condition.getHsyteresisLow() : condition.getHysteresisHigh(), type) //$NON-NLS-1$ //$NON-NLS-2$
					+ newLine + "S " + stateName + newLine + "LD " + inputName + newLine + "LT " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ getLiteral(lowSets ? condition.getHysteresisHigh() : condition.getHsyteresisLow(), type) + newLine + "R " + stateName //$NON-NLS-1$
					+ newLine + "LD " + stateName; //$NON-NLS-1$
		}
		return null;
	}

	private static String getOperator(final String operator) {
		switch (String.valueOf(operator).trim()) {
		case ">": //$NON-NLS-1$
			return "GT"; //$NON-NLS-1$
		case ">=": //$NON-NLS-1$
			return "GE"; //$NON-NLS-1$
		case "<": //$NON-NLS-1$
			return "LT"; //$NON-NLS-1$
		case "<=": //$NON-NLS-1$
			return "LE"; //$NON-NLS-1$
		case "!=": //$NON-NLS-1$
		case "<>": //$NON-NLS-1$
			return "NE"; //$NON-NLS-1$
		default:
			return "EQ"; //$NON-NLS-1$
		}
	}

	/**
	 * The value as an IL literal of the input's type: a REAL's whole number gets its fraction.
	 */
	private static String getLiteral(final BigDecimal value, final String type) {
		final String literal = value.toPlainString();
		return type.endsWith("REAL") && literal.indexOf('.') < 0 ? literal + ".0" : literal; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void setMessageId(final DiagnosticInfoDeciderConfig config, final String messageId) {
		try {
			new SspIdMessageOperation(diagBuild, PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set message id", config, messageId) //$NON-NLS-1$
					.execute(null, null);
		} catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
