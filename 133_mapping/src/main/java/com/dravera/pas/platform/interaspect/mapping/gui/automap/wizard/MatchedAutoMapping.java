package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.List;

/**
 * An auto mapping with the project variables whose names end in its target. The chosen match
 * starts as the first of them, or none when nothing matched.
 */
public class MatchedAutoMapping {

    private final AutoMapping autoMapping;
    private final List<NamedVariable> matches;
    private NamedVariable match;
    private boolean checked;

    public MatchedAutoMapping(AutoMapping autoMapping, List<NamedVariable> matches) {
        this.autoMapping = autoMapping;
        this.matches = matches;
        this.match = matches.isEmpty() ? null : matches.get(0);
    }

    public AutoMapping getAutoMapping() {
        return autoMapping;
    }

    public List<NamedVariable> getMatches() {
        return matches;
    }

    public NamedVariable getMatch() {
        return match;
    }

    public void setMatch(NamedVariable match) {
        this.match = match;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
