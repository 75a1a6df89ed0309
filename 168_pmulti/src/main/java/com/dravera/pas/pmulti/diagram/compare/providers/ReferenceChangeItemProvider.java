package com.dravera.pas.pmulti.diagram.compare.providers;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.compare.MultiCompareViewerUtils;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;

import java.util.Map;
import java.util.MissingResourceException;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.DifferenceState;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.provider.spec.ReferenceChangeItemProviderSpec;
import org.eclipse.emf.compare.provider.utils.ComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString.IComposedStyledString;
import org.eclipse.emf.compare.provider.utils.IStyledString.Style;
import org.eclipse.emf.compare.provider.utils.IStyledString.Style.StyleBuilder;
import org.eclipse.emf.compare.utils.EMFComparePredicates;
import org.eclipse.emf.compare.utils.ReferenceUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.AdapterFactoryItemDelegator;
import org.eclipse.emf.edit.provider.IItemFontProvider;

/**
 * The item provider for the model change tree. This can provide item text and such for every possible item fed into
 * the model.
 */
public class ReferenceChangeItemProvider extends ReferenceChangeItemProviderSpec {
        
    /**
     * Created lazily by getLogger(); always go through that method, because this field stays null
     * until the first call.
     */
    private static Logger logger = null;

    /**
     * The style used to render {@link DifferenceKind#DELETE deleted} {@link Diff}s.
     */
    private static final Style DELETE_OR_RIGHT_STYLE = new StyleBuilder().setForegroundColor(URI
            .createURI("color://rgb/0/0/128")).build();

    /**
     * The style used to render {@link DifferenceKind#ADD added} {@link Diff}s.
     */
    private static final Style ADD_OR_LEFT_STYLE = new StyleBuilder().setForegroundColor(URI
            .createURI("color://rgb/0/128/0")).build();

    /**
     * Built over the root adapter factory, so it can find the item provider of any model object it
     * is given, such as the blocks behind page map entries.
     */
    private AdapterFactoryItemDelegator _itemDelegator;

    /**
     * LOGGING HELPER.<br>
     * <br>
     * 
     * @return The Platform Logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ReferenceChangeItemProvider.class);
        }
        return logger;
    }
    
    /**
     * This constructs an instance from a factory.
     */
    public ReferenceChangeItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
        // getRootAdapterFactory() relies on the factory that super(adapterFactory) has just
        // stored, so this line must come after it.
        _itemDelegator = new AdapterFactoryItemDelegator(getRootAdapterFactory());
    }

    /**
     * Renders the comparison tree in the specific cases of the Page class...
     */
    @Override
    public Object getImage(Object object) {
        // Only ReferenceChange objects are expected here; any other object raises a
        // ClassCastException.
        ReferenceChange refChange = (ReferenceChange) object;
        EReference reference = refChange.getReference();
        // By default the image is the one of the changed value itself.
        Object referenceChangeImageValue = _itemDelegator.getImage(refChange.getValue());
       
        // Show the image of the mapped block for the page maps
        if (reference.equals(PmultiPackage.Literals.PAGE__INPUT_MAP)
                || reference.equals(PmultiPackage.Literals.PAGE__OUTPUT_MAP)
                || reference.equals(PmultiPackage.Literals.PAGE__BLOCK_POSITION_MAP)) {
            // Entries of the three page maps are shown with the image of the block they map to. If
            // no block is found, the value's own image is kept.
            AbstractBlock abstractBlock = MultiCompareViewerUtils.getAbstractBlock(refChange.getValue());
            if (abstractBlock != null) {
                referenceChangeImageValue = _itemDelegator.getImage(abstractBlock);
            }
        }
        // Falls back to the superclass image when the delegator has none.
        if (referenceChangeImageValue == null) {
            referenceChangeImageValue = super.getImage(object);
        }
        return referenceChangeImageValue;
    }
       
    /**
     * Overridden to return a styled text, in some cases. This will inform the user about the state of the reference
     * changes by appending the corresponding "add/delete" message to the name of
     * the involved reference value.
     */
    public IComposedStyledString getStyledText(Object object) {
        ReferenceChange refChange = (ReferenceChange) object;
        EReference reference = refChange.getReference();
        String valueText = getValueText(refChange);

        ComposedStyledString ret = new ComposedStyledString();
        // For containment references a "> " prefix is added when this diff is no longer unresolved
        // but some diff under the contained value still is. Without a match for the value, no
        // prefix is added.
        if (reference.isContainment()) {
            final EObject value = refChange.getValue();
            final Match match = refChange.getMatch().getComparison().getMatch(value);
            if (match != null) {
                final Iterable<Diff> subDifferences = match.getAllDifferences();
                if (refChange.getState() != DifferenceState.UNRESOLVED
                        && Iterables.any(subDifferences, EMFComparePredicates.hasState(DifferenceState.UNRESOLVED))) {
                    ret.append("> ", IStyledString.Style.DECORATIONS_STYLER);
                }
            }
        }
        // Show the text of the mapped block for the page maps
        if (reference.equals(PmultiPackage.Literals.PAGE__BLOCK_POSITION_MAP)
                || reference.equals(PmultiPackage.Literals.PAGE__INPUT_MAP)
                || reference.equals(PmultiPackage.Literals.PAGE__OUTPUT_MAP)) {
            // Page map entries are labelled with the text of their block, matching the image
            // chosen in getImage. If there is no block, the value text stays.
            AbstractBlock abstractBlock = MultiCompareViewerUtils.getAbstractBlock(refChange.getValue());
            if (abstractBlock != null) {
                valueText = _itemDelegator.getText(abstractBlock);
            }
        }
        EObject refChangeValue = refChange.getValue();
        // Proxy values are unresolved references and are shown in italics.
        if (refChangeValue.eIsProxy()) {
            Style italic = IStyledString.Style.builder().setFont(IItemFontProvider.ITALIC_FONT).build();
            ret.append(valueText, italic);
        } else {
            ret.append(valueText);
        }
        // The label takes the form "value [kind text]". For a MOVE of a map entry it becomes
        // "value [move text [3] <-> [5]]" when the keys are 3 and 5.
        Style style = getDiffStyle(refChange.getKind());
        ret.append(" [", style); //$NON-NLS-1$
        switch (refChange.getKind()) {
        case ADD:
            ret.append(PASmultiMessages.Multi_Diff_Viewer_Add, style);
            break;
        case DELETE:
            ret.append(PASmultiMessages.Multi_Diff_Viewer_Delete, style);
            break;
        case CHANGE:
            ret.append(changeText(refChange, refChange.getReference()), style);
            break;
        case MOVE:
            ret.append(PASmultiMessages.Multi_Diff_Viewer_Move, style);
            String moveText = getMoveText(refChange);
            ret.append(moveText, style);
            break;
        default:
            // Any DifferenceKind not handled above ends rendering with its literal as the message.
            throw new IllegalStateException(refChange.getKind().getLiteral());
        }
        ret.append("]", style); //$NON-NLS-1$
        return ret;
    }

    /**
     * Additional assembly of textual information for move differences.
     * 
     * @param refChange
     *            move change to be converted to text
     * @return moveTextBuilder additional text
     */
    private String getMoveText(ReferenceChange refChange) {
        // Stays empty for moves that don't involve block map entries, so the caller appends
        // nothing.
        StringBuilder moveTextBuilder = new StringBuilder();

        EObject leftMatch = refChange.getMatch().getLeft();
        EObject rightMatch = refChange.getMatch().getRight();
        if (leftMatch instanceof StringToAbstractBlockMapImpl || rightMatch instanceof StringToAbstractBlockMapImpl
                || leftMatch instanceof EIntegerToAbstractBlockMapImpl
                || rightMatch instanceof EIntegerToAbstractBlockMapImpl) {
            Match match = refChange.getMatch();
            // Needs a first submatch whose left and right objects both sit inside Map.Entry
            // containers, because their keys are what get shown.
            Match subMatch = match.getSubmatches().get(0);
            Map.Entry<?, ?> leftParent = (Map.Entry<?, ?>) subMatch.getLeft().eContainer();
            Map.Entry<?, ?> rightParent = (Map.Entry<?, ?>) subMatch.getRight().eContainer();
            moveTextBuilder.append(" ["); //$NON-NLS-1$
            moveTextBuilder.append(leftParent.getKey());
            moveTextBuilder.append("] <-> ["); //$NON-NLS-1$
            moveTextBuilder.append(rightParent.getKey());
            moveTextBuilder.append("]"); //$NON-NLS-1$
        }

        return moveTextBuilder.toString();
    }
    
    /**
     * ADD and DELETE each get their own colour. CHANGE, MOVE and any other kind use the decoration
     * style.
     */
    static Style getDiffStyle(DifferenceKind differenceKind) {
        Style style;
        switch (differenceKind) {
        case ADD:
            style = ADD_OR_LEFT_STYLE;
            break;
        case DELETE:
            style = DELETE_OR_RIGHT_STYLE;
            break;
        case CHANGE:
        case MOVE:
        default:
            style = IStyledString.Style.DECORATIONS_STYLER;
            break;
        }
        return style;
    }
    
    /**
    * Returns the text of the changed reference, looked up by its feature key in the edit plugin's resources.
    * 
    * @param refChange
    * The reference change from which to get the reference text.
    * @return Reference text from the resources, or the default text if the key is missing or empty.
    */
   @Override
   protected String getReferenceText(ReferenceChange refChange) {
           String text = null;
           final EReference reference = refChange.getReference();
           // The key has the form "_UI_" + containing class + "_" + reference name + "_feature".
           // For example, a reference "foo" on class Page gives "_UI_Page_foo_feature".
           String featureKey = new StringBuilder("_UI_").append(reference.getEContainingClass().getName()).append("_").append(//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                           reference.getName()).append("_feature").toString(); //$NON-NLS-1$
           try {
                   text = PmultiEditPlugin.getPlugin().getString(featureKey);
           } catch (MissingResourceException e) {
                   // A missing key is only logged. text stays null, so the default text is used
                   // below.
                   getLogger().error((new StringBuilder("Missing resource key for :")).append(featureKey).toString());
           }
           // Both a null and an empty lookup result fall back to the superclass text.
           return Strings.isNullOrEmpty(text) ? super.getReferenceText(refChange) : text;
   }

   /**
    * Returns the appropriate textual representation of the given change and the feature it points to.
    * 
    * @param diff
    * {@link Diff} to consider.
    * @param feature
    * Feature identifying the location of the change.
    * @return The textual representation of this {@link Diff} and the feature it points to.
    */
   static String changeText(Diff diff, EStructuralFeature feature) {
       final DifferenceSource source = diff.getSource();
       final Match matchOfInterrest = diff.getMatch();
       final EObject sourceSide, otherSide;
       // Only a LEFT source takes the left side as the source side. Every other source takes the
       // right side.
       if (source == DifferenceSource.LEFT) {
               sourceSide = matchOfInterrest.getLeft();
               otherSide = matchOfInterrest.getRight();
       } else {
               sourceSide = matchOfInterrest.getRight();
               otherSide = matchOfInterrest.getLeft();
       }

       String changeText = changeText(feature, sourceSide, otherSide, source);

       return changeText;
   }

   /**
    * Outcomes: no source side, or a null or empty source value, gives Unset. Values present on
    * both sides give Change. A value only on the source side gives Set.
    */
   private static String changeText(EStructuralFeature eStructuralFeature, EObject sourceSide, EObject otherSide,
               DifferenceSource source) {
       String changeText;
       if (sourceSide != null) {
           Object leftValue = ReferenceUtil.safeEGet(sourceSide, eStructuralFeature);
           if (leftValue == null || isStringAndNullOrEmpty(leftValue)) {
               // We most probably have a set to null instead of a substitution
               changeText = PASmultiMessages.Multi_Diff_Viewer_Unset;
           } else if (otherSide != null) {
               Object otherValue = ReferenceUtil.safeEGet(otherSide, eStructuralFeature);
               if (otherValue != null && !isStringAndNullOrEmpty(otherValue)) {
                   // this is clearly a substitution here as we are not comparing to null or the empty string
                   changeText = PASmultiMessages.Multi_Diff_Viewer_Change;
               } else {
                   // The otherValue is null or an empty String, so this is a set.
                   changeText = PASmultiMessages.Multi_Diff_Viewer_Set;
               }
           } else {
               // otherSide is null so we return a Set instead of a Change.
               changeText = PASmultiMessages.Multi_Diff_Viewer_Set;
           }
       } else {
           // sourceSide is null so we return a Unset instead of a Change.
           changeText = PASmultiMessages.Multi_Diff_Viewer_Unset;
       }
       return changeText;
   }
    
    
   /**
    * A StringSafeQuery method to see if the object can be understood as String and it is empty or null.
    * 
    * @param s the potential string
    * @return true if it is a null or empty string, false otherwise.
    */
   private static boolean isStringAndNullOrEmpty(Object s) {
       // Only Strings can count as empty. Other objects, such as 0 or an empty list, count as
       // present values.
       if (s instanceof String) {
               return Strings.isNullOrEmpty((String) s);
       }
       return false;
   }
   

}
