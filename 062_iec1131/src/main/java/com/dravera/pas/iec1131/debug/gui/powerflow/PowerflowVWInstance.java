package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.visitors.GenerateSourceElementsVisitor;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;

/**
 * Used to manage a Power flow view instance. <Br>
 * This is used to create new instance for every new power flow view.
 * 
 * 
 */
public class PowerflowVWInstance extends APowerflowVWInstance {
    /** logger instance */
    private static Logger _logger = null;

    /** Top source code of POU */
    private String _topSource;

    /** Bottom source code of POU */
    private String _bottomSource;

    /** List of {@link ASourceElement}s */
    private List<ASourceElement> _sourceElements;

    /**
     * Stays set once large mode is used, so each displayer added later is also made large.
     */
    private boolean _useLargeDisplayers = false;

    /**
     * Constructor.
     * 
     * @param toolHandle
     * @param pou
     * @param node
     */
    public PowerflowVWInstance(String toolHandle, Program pou, IPlatformInstanceTreeNode node) {

        super(toolHandle, pou, node);
        // set top and bottom source code of POU
        try {
            // Both sections must be read before initializeSourceElements, because the visitor is
            // built from _bottomSource.
            this._topSource = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
            this._bottomSource = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);

            // create source elements (simple watches)

            initializeSourceElements();

            // Create the watch list of the POU
            createWatchList(getToolHandle());

            // Any exception in these steps is only logged. The instance is still created, with the
            // later steps left undone.
            setVariableWatch();

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            if (this._sourceElements == null) {
                this._sourceElements = new ArrayList<ASourceElement>();
            }
        }

    }

    /**
     * Get the logger using lazy initialization
     * 
     * @return
     */
    public static Logger getLogger() {
        // Created on first use.
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(PowerflowVWInstance.class);
        }
        return _logger;
    }

    @Override
    public void addDefaultDisplayer(AASourceElement element) {
        // The element must be an ActiveSourceElement; any other AASourceElement fails the cast.
        addNewDisplayer(null, (ActiveSourceElement) element, null);
        refreshView();
    }

    @Override
    public void addDefaultDisplayers(boolean clear) {

        // With clear set, old displayers are removed and the view is refreshed first. Otherwise
        // the defaults are added beside the existing ones.
        if (clear) {
            clearDisplayers();
        }

        // iterate all source elements and display the default displayer for
        // each one.
        for (final ASourceElement element : this._sourceElements) {
            // Only active elements get a default displayer; other source elements are skipped.
            if (element instanceof ActiveSourceElement) {
                addNewDisplayer(null, (ActiveSourceElement) element, null);
            }
        }

    }

    /**
     * Adds displayer of type <code>displayerType</code> for value from element
     * <code>sourceElement</code>
     * 
     * @param displayerType
     *            type of displayer
     * @param sourceElement
     *            {@link ActiveSourceElement} as input step
     * @param format
     */
    public void addNewDisplayer(Class<ADisplayer> displayerType, ActiveSourceElement sourceElement, FormatTypes format) {

        // The link is resolved relative to this instance's root node.
        Link link = sourceElement.getLink(getRoot());

        // add displayer only if the array size is not larger than 10000
        if (link.isArrayElement()) {
            // Array elements with more than 10000 entries get no displayer and no watched
            // variable. This returns silently.
            int size = getArraySize(link);
            if (size > 10000) {
                return;
            }
        }

        ADisplayer displayer = null;

        // initialize the displayer
        try {
            // A null type means the controller picks the class from the element.
            if (displayerType == null) {

                Class dispClass = PowerflowVWController.getInstance().getDisplayerClass(sourceElement);
                // newInstance needs a public no-argument constructor on the displayer class.
                displayer = (ADisplayer) dispClass.newInstance();
            } else {
                displayer = displayerType.newInstance();
            }
        } catch (InstantiationException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }

        // only add the displayer if it supports the data type
        if (displayer.isTypeSupported(sourceElement.getType())) {
            // set the power flow powerFlowInstance, for debugging support
            displayer.setPowerflowInstance(this);

            // The format applies only to formattable displayers and only when one is given;
            // otherwise the displayer's own format stays.
            if (displayer instanceof IFormattableDisplay && format != null) {

                ((IFormattableDisplay) displayer).setFormat(format);
            }
            // create the UI widget
            displayer.create(sourceElement.getParent(), sourceElement);

            if (sourceElement.getStyledText() != null) {
                // do not put displayer between left StyledText and right
                // displayer, otherwise change font size may lead to SWTException
                setLayoutDataLeftAttachment(sourceElement, displayer);
                FormData data = new FormData();
                // The displayer attaches to the right of the element's second-to-last displayer
                // when there are two or more, else to the StyledText.
                data.left = new FormAttachment(getLeftControl(sourceElement));
                // Same height as the StyledText, which is the height updateFont sets again later.
                data.height = sourceElement.getStyledTextHeight();
                displayer.setLayoutData(data);

            }
            // else is for set Layout of empty displayer because we can't send null.
            else {
                // Zero width and height keep the displayer from taking space in the row.
                displayer.setLayoutData(new FormData(0, 0));
            }

            // set drag source
            if (!(displayer instanceof EmptyDisplayer)) {
                // EmptyDisplayer is never a drag source.
                getView().setDrag(displayer, true);
            }

            // add the displayer to the displayers list
            getDisplayers().add(displayer);

            // create the WV and attach it to the displayer
            WatchedVariable var = sourceElement.createWatchedVariables(link, getWatchedNodesMap(), getWatchList());

            if (var != null) {

                // add the WV to the displayer, and attempt to get the values
                // for
                // immediate display (if powerflow is running)

                displayer.setWatchedVariable(var);

                // If the manager already has a value for this link, it is shown now instead of
                // waiting for the next update.
                if (getPowerflowManager().getMapVal().get(var) != null) {

                    AFormattableValue val = getPowerflowManager().getMapVal().get(var);
                    displayer.setValue(val.getValue());

                }

            }

            // useLargeDisplayers enlarges every displayer again and refreshes the view.
            if (is_useLargeDisplayers()) {
                useLargeDisplayers();
            }
        }

        else {
            // An unsupported type is disposed. It is never added to the list or given a watched
            // variable.
            displayer.dispose();
        }

    }

    /**
     * Returns the size of the array denoted by <code>link</code>
     * 
     * @param link
     * @return
     */
    private int getArraySize(Link link) {

        int arraySize = 0;

        // The instance string holds the upper index of each dimension, separated by commas. Each
        // dimension counts index + 1 entries. For example, "3,4" gives 4 * 5 = 20. A part that is
        // not a number throws NumberFormatException. The product uses int arithmetic and wraps on
        // overflow.
        String[] split = link.getInstance().split(",");

        for (int index = 0; index < split.length; index++) {

            int integer = Integer.parseInt(split[index]);

            if (index == 0) {

                arraySize = integer;
                arraySize++;

            } else {

                int multiDimensionPart = integer;
                multiDimensionPart++;

                arraySize = arraySize * multiDimensionPart;

            }
        }

        return arraySize;
    }

    @Override
    public void clearDisplayers() {
        super.clearDisplayers();
        // Unlike refreshView, this calls getView() with no null check.
        forceRefresh();
    }

    /**
     * Show all large displayers
     */
    public void useLargeDisplayers() {

        this._useLargeDisplayers = true;
        for (AADisplayer displayer : getDisplayers()) {
            ((ADisplayer) displayer).useLarge();
        }

        refreshView();

    }

    /**
     * Show all small displayers
     */
    public void useSmallDisplayers() {

        this._useLargeDisplayers = false;
        for (AADisplayer displayer : getDisplayers()) {
            ((ADisplayer) displayer).useSmall();
        }

        refreshView();
    }

    public List<ASourceElement> getSourceElements() {
        return this._sourceElements;
    }

    @Override
    protected void initializeSourceElements() {

        GenerateSourceElementsVisitor visitor = new GenerateSourceElementsVisitor(this._bottomSource, this
                .getPou());

        TextNode pouNode = AccessHalUtility.getInstance()
                                           .getCorrrectAstSection(getPou(), EditorSections.CODE_SECTION.name());

        pouNode.apply(visitor);
        this._sourceElements = visitor.getSourceElements();

    }

    /**
     * Refresh the view of powerflow view, optional use refreshViewPort instead
     * of this
     */
    @Override
    public void refreshView() {
        // The view can be null, and then nothing is refreshed.
        if (getView() != null) {
            getView().refresh();
        }
    }

    /** Force the refresh of the view */
    public void forceRefresh() {
        getView().forceRefresh();

    }

    /**
     * Refresh only the viewport
     */
    @Override
    public void refreshViewPort() {
        if (getView() != null) {
            getView().refreshViewPort();
        }
    }

    /**
     * Remove single displayer from the power flow model.
     * 
     * @param displayer
     *            {@link AADisplayer} to remove
     */
    @Override
    public void removeDisplayer(AADisplayer displayer) {

        // The displayer leaves the model list and drops its watched variable before its widget is
        // taken out of the view.
        getDisplayers().remove(displayer);
        displayer.setWatchedVariable(null);
        getView().removeDisplayerFromView(displayer);
        refreshView();
    }

    @Override
    public Boolean isDisplayerVisible(AADisplayer displayer) {

        // Displayer kinds other than the two checked below always count as not visible.
        Boolean controlVisible = false;

        if (displayer instanceof ADisplayer) {
            ADisplayer aDisplayer = (ADisplayer) displayer;
            // Assumes an ADisplayer's control sits directly in a PowerflowRowComposite.
            controlVisible = ((PowerflowRowComposite) aDisplayer
                    .getControl()
                    .getParent()).isVisibleToUser();

        } else if (displayer instanceof ADisplayerLD) {
            controlVisible = ((ADisplayerLD) displayer)
                    .getFigure()
                    .getParent()
                    .isVisible();
        }

        return controlVisible;
    }

    /** Getter */
    public String getTopSource() {
        return this._topSource;
    }

    /** Getter */
    public String getBottomSource() {
        return this._bottomSource;
    }

    @Override
    public void cleanup() {
        // The base cleanup runs first. Then the watch list is dropped and each element's view is
        // detached. The list is emptied in place, so getSourceElements returns the same, now
        // empty, list.
        super.cleanup();

        setWatchList(null);

        // Remove views from sources elements.
        for (ASourceElement elem : getSourceElements()) {
            elem.setView(null);
        }

        getSourceElements().clear();
    }

    public boolean is_useLargeDisplayers() {
        return this._useLargeDisplayers;
    }

    public void set_useLargeDisplayers(boolean _useLargeDisplayers) {
        this._useLargeDisplayers = _useLargeDisplayers;
    }

    private void setLayoutDataLeftAttachment(ASourceElement element, ADisplayer displayer) {
        // set left attachment
        ASourceElement rightElement = element.getRightElement();
        // The right neighbour's StyledText is attached to the new displayer, so the displayer sits
        // between this element and the next one.
        if (rightElement != null && rightElement.getStyledText() != null) {
            Object layoutData = rightElement.getStyledText().getLayoutData();
            if (layoutData instanceof FormData) {
                FormData formData = (FormData) layoutData;
                formData.left = new FormAttachment(displayer.getControl());
            }
        }
    }

    private Control getLeftControl(ASourceElement element) {
        int size = element.getDisplayers().size();
        // Index size - 2 skips the last entry. With displayers [A, B], the control returned is A.
        return (size > 1) ? element.getDisplayers().get(size - 2).getControl() : element.getStyledText();
    }

}
