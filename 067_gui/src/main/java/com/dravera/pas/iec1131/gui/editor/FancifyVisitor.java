package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.platform.gui.texteditor.format.TokenManager;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Semantic colouring: walks an AST section and records, for each variable name declared or
 * referenced in it, how to show it - a safe or a standard variable, or an invalid one (a reference
 * to no declaration). The result maps each occurrence's matcher (line_pos_name) to its info.
 */
public class FancifyVisitor extends DepthFirstAdapter {

	private final Project _project;
	private final Collection<VarContextGetter.VariableContext> _excluded;
	private final Map<String, DecoratingVarsInfo> _info = new HashMap<>();

	public FancifyVisitor(Project project) {
		this(project, Collections.<VarContextGetter.VariableContext> emptyList());
	}

	/**
	 * @param excluded the variable contexts (e.g. temporary variables) left undecorated
	 */
	public FancifyVisitor(Project project, Collection<VarContextGetter.VariableContext> excluded) {
		_project = project;
		_excluded = excluded;
	}

	/**
	 * @return the decorations found, by matcher
	 */
	public Map<String, DecoratingVarsInfo> getFancifyInfoAsMap() {
		return _info;
	}

	@Override
	public void defaultOut(Node node) {
		if (node instanceof PVariable) {
			PVariable var = (PVariable) node;
			if (!isExcluded(var)) {
				String token = tokenOf(var);
				for (TTkIdentifier name : var.getVarNames()) {
					add(name, token);
				}
			}
		}
	}

	@Override
	public void outAVariableReference(AVariableReference node) {
		TTkIdentifier name = node.getName();
		if (name == null) {
			return;
		}
		PVariable var = node.getVariable();
		PExternalVariable external = node.getExternalVariable();
		if (var == null && external != null) {
			var = external.getGlobalDecl();
		}
		if (var == null) {
			add(name, external == null ? TokenManager.INVALID_VARIABLE_TOKEN : tokenOf(external));
		} else if (!isExcluded(var)) {
			add(name, tokenOf(var));
		}
	}

	private void add(TTkIdentifier name, String token) {
		DecoratingVarsInfo info = new DecoratingVarsInfo(name.getText(), name.getLine(), name.getPos(), token);
		_info.put(info.getMatcher(), info);
	}

	private boolean isExcluded(PVariable var) {
		if (_excluded.isEmpty() || var.parent() == null) {
			return false;
		}
		VarContextGetter getter = new VarContextGetter();
		var.parent().apply(getter);
		return _excluded.contains(getter.getVariableContext());
	}

	/**
	 * Safe variables are declared with a safe type (SAFEBOOL, SAFEINT, ...).
	 */
	static String tokenOf(Node declaration) {
		return declaration.getClass().getSimpleName().startsWith("ASafe") //$NON-NLS-1$
				? TokenManager.SAFE_VARIABLE_TOKEN : TokenManager.STANDARD_VARIABLE_TOKEN;
	}
}
