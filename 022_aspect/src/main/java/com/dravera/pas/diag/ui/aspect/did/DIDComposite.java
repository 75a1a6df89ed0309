/*
 * Edits a three-part diagnostic ID: a disabled one-character kind field, an editable class combo
 * and a number field, separated by dash labels. createContent must run before populate,
 * setSelectedClassPart or validateDID, since they use the widgets it creates. populate fills the
 * combo with the distinct class parts of kind 'C' diagnostics and shows an existing item's ID.
 * setSelectedClassPart proposes a free ID for an interface. Uniqueness and usage checks go through
 * a CreateDiagnosticController built for the project, whose cache updateCachedDID and
 * reloadDidCache keep current. Verify listeners let only digits be typed into the class and number
 * parts.
 */
package com.dravera.pas.diag.ui.aspect.did;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.DidUsage;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class DIDComposite extends Composite {

    private Text _kindPart;
    private Combo _classPart;
    private Text _numberPart;

    /**
     * Holds the project's cache of known IDs; isUniqueDID, validateDID and the cache-update
     * methods all go through it.
     */
    private final CreateDiagnosticController _createDiagController;

    public DIDComposite(Composite parent, int style, Project project) {

        super(parent, style);
        _createDiagController = new CreateDiagnosticController(project);
    }

    public void createContent() {

        GridLayout wrapperLayout = new GridLayout();
        wrapperLayout.numColumns = 5;
        wrapperLayout.marginLeft = 0;
        wrapperLayout.marginWidth = 0;
        wrapperLayout.marginHeight = 0;
        wrapperLayout.makeColumnsEqualWidth = false;

        super.setLayout(wrapperLayout);

        // The kind part is disabled and read-only so the user cannot change it; getDID reads only
        // its first character, which is why the limit is 1.
        _kindPart = new Text(this, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
        GridData gdOneChar = new GridData();
        gdOneChar.widthHint = 8;
        _kindPart.setLayoutData(gdOneChar);
        _kindPart.setEnabled(false);
        _kindPart.setTextLimit(1);

        Label classLabelLbl = new Label(this, SWT.NONE);
        classLabelLbl.setText("-");

        // SWT.NONE leaves the combo editable, so a class part can be typed as well as picked; the
        // limit of 4 matches the number field.
        _classPart = new Combo(this, SWT.NONE);
        GridData gdClass = new GridData();
        gdClass.widthHint = 30;
        _classPart.setTextLimit(4);
        _classPart.setLayoutData(gdClass);
        _classPart.addListener(SWT.Verify, new DIDListener());

        Label _numberPartLbl = new Label(this, SWT.NONE);
        _numberPartLbl.setText("-");

        _numberPart = new Text(this, SWT.BORDER | SWT.SINGLE);
        // FILL_BOTH lets the number field take the width left in the fifth column.
        GridData gdNumberChar = new GridData(GridData.FILL_BOTH);
        gdNumberChar.widthHint = 30;
        _numberPart.setTextLimit(4);
        _numberPart.setText("");
        _numberPart.setLayoutData(gdNumberChar);
        _numberPart.addListener(SWT.Verify, new DIDListener());
    }

    public void populate(DiagnosticItem di) {

        // The kind text chosen from the user mode is a fallback that is overwritten below when an
        // item is given.
        if (UserModeUtil.isCSUserMode()) {

            _kindPart.setText(AspectMessages.getString("KindP_LABEL"));
        } else {

            _kindPart.setText(AspectMessages.getString("KindC_LABEL"));
        }
        EList<DiagnosticItem> dis = DiagPersistenceUtils.getDiagnosticsAspect(di).getDiagnosticItems();
        List<String> classes = new ArrayList<>();
        boolean found = false;
        // Collects class parts of kind 'C' items in first-seen order, skipping duplicates by a
        // linear scan; class parts 12, 5, 12 give the list [12, 5].
        for (DiagnosticItem d : dis) {

            if (d.getDiagnosticID() != null && d.getDiagnosticID().getKindPart() == 'C') {

                // Reset for each item so a match found for an earlier item does not suppress this
                // one.
                found = false;
                for (String s : classes) {

                    if (s.contentEquals(d.getDiagnosticID().getClassPart())) {

                        found = true;
                        break;
                    }
                }
                if (!found) {

                    classes.add(d.getDiagnosticID().getClassPart());
                }
            }
        }

        // Clearing first stops repeated populate calls from adding the same entries again.
        _classPart.removeAll();
        for (String s : classes) {

            _classPart.add(s);
        }

        // An existing item's own ID replaces the mode-based kind text and fills the class and
        // number fields.
        if (di != null) {

            _kindPart.setText(Character.toString(di.getDiagnosticID().getKindPart()));
            _classPart.setText(di.getDiagnosticID().getClassPart());
            _numberPart.setText(di.getDiagnosticID().getNumberPart());
        }
    }

    public void setSelectedClassPart(IMInterface inter) {

        Collection<DiagnosticItem> connectedDiags = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(inter);
        if (connectedDiags.size() > 0) {

            List<DiagnosticItem> connectedDiagsList = new ArrayList<>(connectedDiags);
            // Takes the last diagnostic in the collection's iteration order and reuses its class
            // part.
            DiagnosticItem diag = connectedDiagsList.get(connectedDiagsList.size() - 1);

            if (diag != null) {

                _classPart.setText(diag.getDiagnosticID().getClassPart());
                // The class stays fixed and the number counts up from 1 until the ID is unique; if
                // class 7 already has numbers 1 and 2, this ends at 7-3.
                _numberPart.setText("1");
                while (!isUniqueDID()) {

                    _numberPart.setText(String.valueOf(Integer.parseInt(_numberPart.getText()) + 1));
                }
            }
        } else {

            IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
            Project project = pManager.getPasProject(inter).getModel();

            DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);
            if (diagAspect != null) {

                EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
                // Tracks the largest numeric class part among kind 'C' items; items with no ID or
                // an empty class part are skipped.
                int highestNumber = 0;
                int currentClass;

                for (DiagnosticItem d : dis) {

                    if (d.getDiagnosticID() != null && !d.getDiagnosticID().getClassPart().isEmpty() && d.getDiagnosticID().getKindPart() == 'C') {

                        currentClass = Integer.parseInt(d.getDiagnosticID().getClassPart());
                        if (currentClass > highestNumber) {

                            highestNumber = currentClass;
                        }
                    }
                }
                // Restarts at 0 so the proposal wraps to 1 and stays within four digits; a highest
                // class of 42 proposes 43-1, while 9999 proposes 1-1.
                if (highestNumber >= 9999) {

                    highestNumber = 0;
                }
                _classPart.setText(String.valueOf(highestNumber + 1));
                _numberPart.setText("1");
                // Unlike the branch above, here the number stays at 1 and the class is incremented
                // until the ID is unique.
                while (!isUniqueDID()) {

                    _classPart.setText(String.valueOf(Integer.parseInt(_classPart.getText()) + 1));
                }
            }
        }
    }

    private boolean isUniqueDID() {
        return _createDiagController.isUniqueDID(getDID());
    }

    /**
     * Checks run in order: blank class, blank number, zero value, then the controller's usage of
     * the assembled ID. A part typed as "0000" parses to 0 and gives RANGE_ERROR.
     */
    public DidValidationResult validateDID() {
        if (_classPart.getText().isEmpty()) {
            return DidValidationResult.CLASS_BLANK_ERROR;
        }

        if (_numberPart.getText().isEmpty()) {
            return DidValidationResult.NUMBER_BLANK_ERROR;
        }

        int classVal = Integer.parseInt(_classPart.getText());
        int numberVal = Integer.parseInt(_numberPart.getText());

        if (classVal == 0 || numberVal == 0) {
            return DidValidationResult.RANGE_ERROR;
        }

        // IDs in use, whether downloaded or not, are rejected. Downloaded but unused IDs give only
        // a warning, and every other usage counts as valid.
        DidUsage usage = _createDiagController.getUsageFor(getDID());

        switch (usage) {

            case IN_USE:
                return DidValidationResult.NOT_UNIQUE_ERROR;

            case DOWNLOADED_IN_USE:
                return DidValidationResult.NOT_UNIQUE_ERROR;

            case DOWNLOADED_NOT_IN_USE:
                return DidValidationResult.PREVIOUSLY_DOWNLOADED_NOT_USED_WARNING;

            case NOT_IN_USE:
                return DidValidationResult.VALID;

            case TO_BE_USED:
                return DidValidationResult.VALID;

            default:
                return DidValidationResult.VALID;
        }
    }

    /**
     * Returns true only if every character of the inserted text is a digit. Empty text, as sent
     * when deleting, has no characters and so is allowed.
     */
    private boolean validateInput(Event event) {

        String string = event.text;
        char[] chars = new char[string.length()];
        string.getChars(0, chars.length, chars, 0);
        for (int i = 0; i < chars.length; i++) {

            if (!('0' <= chars[i] && chars[i] <= '9')) {

                return false;
            }
        }
        return true;
    }

    public Combo getClassPart() {
        return _classPart;
    }

    public Text getNumberPart() {
        return _numberPart;
    }

    public Text getKindPart() {
        return _kindPart;
    }

    /**
     * Builds a new ID from the current widget texts without touching the cache; stripping leading
     * zeroes makes "007" and "7" produce the same class or number part. The kind text must be
     * non-empty for charAt(0).
     */
    public DiagnosticID getDID() {

        DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
        did.setKindPart(_kindPart.getText().charAt(0));
        did.setClassPart(removeLeadingZeroes(_classPart.getText()));
        did.setNumberPart(removeLeadingZeroes(_numberPart.getText()));

        return did;
    }

    /**
     * Counts the leading '0' characters and cuts them off, so "0040" becomes "40" and "0000"
     * becomes an empty string.
     */
    private static String removeLeadingZeroes(String numericString) {

        if (numericString != null && numericString.startsWith("0")) {

            int count = 0;
            int size = numericString.length();

            for (int i = 0; i < size; i++) {

                if (numericString.charAt(i) == '0') {

                    count++;
                } else {

                    break;
                }
            }
            // Remove 0 characters and return the resultant string as output.
            return numericString.substring(count);
        }
        // If the string specified as input is null or does not start with a
        // zero, return the input string as it is.
        return numericString;
    }

    /**
     * The old ID is removed before the new one is added, so the cache holds only the new ID
     * afterwards; problem markers are then moved from the old ID to the new one.
     */
    public void updateCachedDID(DiagnosticID oldDiagnosticID, DiagnosticID newDiagnosticID) {
        _createDiagController.removeDID(oldDiagnosticID);
        _createDiagController.addDID(newDiagnosticID);

        DiagProblemMarkerUtils.updateAllMarkersForDID(oldDiagnosticID, newDiagnosticID);
    }

    public void reloadDidCache(Project project) {
        _createDiagController.reloadDidCache(project);
    }

    private class DIDListener implements Listener {

        @Override
        public void handleEvent(Event event) {

            // Setting doit to false cancels the pending text change, so non-digit input never
            // reaches the widget.
            event.doit = validateInput(event);
        }
    }
}
