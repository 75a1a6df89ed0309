package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.IUIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedWidget;

import java.lang.annotation.AnnotationTypeMismatchException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

/**
 * This class is a SWT Composite which is able to observe ObservableAttributes
 * and also their Widgets on the whole composite. It provides a correct
 * aggregation of the messages from this attributes. This class calls its own
 * buildUI method and informs all Widgets to update, to have a first valid status
 * for all attributes. So all attribute should be in the original state after
 * the initialization of this class.<br>
 * <br>
 * The start position for any message from this class is to observe ALL
 * dependent ObservableAttributes. Not only the ones buffered from the UIModel,
 * but also the attributes representing the values in the UI Elements of this
 * class. For the SWT Widgets there is already a mechanism implemented, which
 * looks for them on the current and on all child composites (also the rare
 * case, when there is a Composite in a Composite of a Composite).<br>
 * <br>
 * NOTE: Just each Composite itself observes the Widgets on their sub tree!!!
 * You only have to add ObservableAttributes manually which are not
 * encapsulated in Widgets (e.g. just for storing an result of a dialog etc.).
 * 
 */
public abstract class ObservableComposite<T extends IUIModel> extends Composite implements Observer {

	/**
	 * The static model to relate on in this composite
	 */
	protected T uiModel;

	/**
	 * this attribute stored a message Object in its value. If the value changed
	 * (means a reference to the message object) each observer is informed about the
	 * new object. The observer then can internally distinguish over their texts
	 * and severities.
	 */
	private final ObservableAttribute<StatusMessage> message;

	/**
	 * contains all messages related to the UI elements contained in this composite
	 * at one point in time
	 */
	private final ArrayList<StatusMessage> compositeMessages;

	/**
	 * List of all Widgets which also observe all ObservableAttributes with the
	 * UI-View perspective.
	 */
	private final ArrayList<LinkedWidget<?>> linkedWidgets;

	/**
	 * Additional List of all ObservableAttributes to observe. So all Attributes
	 * and their states and messages for validation is taken into account
	 */
	private final ArrayList<ObservableAttribute<?>> attributesToObserve;

	/**
	 * To have a link to the global DialogStatus of the creating Dialog (if it was
	 * created from a Dialog), so that the messages are automatically synchronizing
	 * with this DialogStatus.
	 */
	private DialogStatus mainDialogStatus;

	/**
	 * List for all tracked third party sources. This list contains the original
	 * Method (to acquire the source-value) of the UIModel. This methods have the
	 * annotation for ThirdPartySource and produce and provide a StatusMessage which
	 * could be added here. If more than one method has the same suffix, all of them
	 * will be tracked.
	 */
	private ArrayList<Method> thirdPartySourceMethods = new ArrayList<>();

	/**
	 * This constructor only fills all necessary attributes with the default values,
	 * observe all ObservableAttributes (the ones in SWT and all from this class)
	 * and recursively informs all Widgets to update. This will cause a validation
	 * and update the message for the whole composite. So all attributes should be
	 * in the original state after the initialization of this composite. This
	 * procedure is important, because if a dialog is opened, first this creation of
	 * all widgets are finished and than it is checked, if there are errors.
	 * 
	 * @param parent  of the composite
	 * @param uiModel a static model for the generator of all original states for
	 *                this composite of the original elements
	 */
	public ObservableComposite(Composite parent, T uiModel) {
		// Order matters. buildUI creates the children, addObserver scans them, colouring covers
		// them, and updateWidgets runs last so the first validation sees every linked widget.
		super(parent, SWT.NONE);
		this.uiModel = uiModel;
		compositeMessages = new ArrayList<StatusMessage>();
		linkedWidgets = new ArrayList<LinkedWidget<?>>();
		attributesToObserve = new ArrayList<ObservableAttribute<?>>();
		thirdPartySourceMethods = new ArrayList<Method>();
		message = ObservableAttribute.create(StatusMessage.class);
		// The message attribute only counts as invalid when its message has type ERROR (see
		// MessageChecker).
		message.setPriority(1);
		message.addRule(new MessageChecker());

		buildUI(); // describe and create the UI-Part inside the composite
		addObserver(this); // observe all children in this composite
		setBackgroundColor(this); // set white for all elements in this tab

		updateWidgets(); // also updates this composite -> no error on creating, update is done multiple
							// after this
	}

	/**
	 * creates all elements in of the part of the UI
	 */
	protected abstract void buildUI();

	/**
	 * enables and disables all changeables of the model depending on the editMode.
	 */
	protected abstract void updateUI();

	/**
	 * Protected getter to load a Resource string from a Constants-Class (this
	 * classNames, which are looked up dynamically depending on the String itself
	 * and a defined package). Implement here a choice for different packages. If
	 * there is maybe a GUI (for i18n) in the future, you have to implement your
	 * plugin so that it is again usable dynamically like in this implementation.
	 * 
	 * @param property a key in the constants which is used to find the requested
	 *                 String
	 * @return a String with a value for the given key
	 */
	protected String getResource(String property) {
		// TODO The implementation of this method could be replaced in future as
		// described in the header of this method.
		return "xxx" + property;
	}

	/**
	 * Protected getter to load a mnemonic Resource string character from a
	 * Constants-Class (this classNames, which are looked up dynamically depending on
	 * the String itself and a defined package). Implement here a choice for
	 * different packages. If there is maybe a GUI (for i18n) in the future, you
	 * have to implement your plugin so that it is again usable dynamically like in
	 * this implementation.
	 * 
	 * @param property a key in the constants which is used to find the requested
	 *                 character
	 * @return a String with a mnemonic value for the given key
	 */
	protected char getResourceChar(String property) {
		// TODO The implementation of this method could be replaced in future as
		// described in the header of this method.
		return 'x';
	}

	/**
	 * Accepts any ObservableAttribute to be also observed in this composite context
	 * and adds them to the local List.
	 * 
	 * @param observable which value will be observed
	 */
	public void observeAttribute(ObservableAttribute<?> observable) {
		observable.addObserver(this);
		attributesToObserve.add(observable);
	}

	/**
	 * This method is an recursive algorithm to adds observers to all children of
	 * controls on one SWT Composite. So that is possible to relate to all Messages
	 * inside the children of one Composite. It also looks internally on children of
	 * children with the foreach control itself.
	 * 
	 * @param control one single widget of a composite to add an observer
	 */
	private void addObserver(Control control) {
		// Children are visited before the control itself, at any nesting depth. A composite that
		// itself carries a "linkedWidget" entry is registered too.
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			for (Control child : composite.getChildren()) {
				addObserver(child);
			}
		}
		if (control instanceof Widget) {
			// Only controls whose "linkedWidget" data is a LinkedWidget are tracked. Each one is
			// appended without a duplicate check, so this scan runs once, from the constructor.
			if (((Widget) control).getData("linkedWidget") instanceof LinkedWidget<?>) {
				LinkedWidget<?> widget = (LinkedWidget<?>) ((Widget) control).getData("linkedWidget");
				widget.getLinkedAttribute().addObserver(this);
				linkedWidgets.add(widget);
				// With a read-only model, every linked attribute is disabled and its widget
				// refreshed at once, before the first updateWidgets.
				if (!uiModel.isEditable()) {
					widget.getLinkedAttribute().setEnabled(false);
					widget.updateUI();
				}
			}
		}
	}

	/**
	 * Note: this method has to have the signature of the Observer, too.<br>
	 * So this will notify each composite for every Event on a linked Widget of any
	 * composite. So you have to make sure, that not every Composites revalidates
	 * the attributes of all other composites. This will cause strange and not to
	 * ignore error messages.<br>
	 * Solution: just the edit on the LinkedWidget will be recognized here. This
	 * Widgets will edit the LinkedAttribute by passing this composite to the value
	 * setter ('setValue(value, sender)'). This can be used to distinct between
	 * these strange Messages. The Sender set each Sender to the composite, so this
	 * composite will cause the update and "update" each LinkedAttribute is possible
	 * here (so you have to make sure you are not blocked). But this method must
	 * stay final because subclasses could modify this behavior and only accept
	 * observables with override the {@link #observeAttribute(ObservableAttribute)}
	 * method.
	 * 
	 * @param observable Note: Made this argument without generic-Symbol, because
	 *                   Composites have to support all ObservableAttributes in a
	 *                   non- specific relation (for sending Messages etc.).
	 * 
	 * @param arg        which is needed because an update can changed a stored value
	 *                   of an attribute to cause invalidate
	 */
	@Override
	public final void update(Observable observable, Object arg) {
		// Notifications from any other Observable cause no revalidation.
		if (!(observable instanceof ObservableAttribute<?>)) {
			return;
		}
		// The list is rebuilt from scratch first, so the message passed as arg is added on top of
		// a fresh list.
		validateFields();
		updateWidgets();

		/*
		 * the "arg"-Object is a attribute and can be the message to only add if the
		 * attribute is not blocked and the same message still doesn't exist in the
		 * composite-List. The update method can be caused by an contained widget to
		 * block the opponent. So @see LinkedWidget on Update-Event. But then the
		 * message (as the "arg") from the other attribute should be ignored!
		 */
		StatusMessage message = (StatusMessage) arg;
		// instanceof is false for null, so notifications without a message add nothing here.
		if (message instanceof StatusMessage) {
			// A message is skipped when the sending attribute has blocked this composite, or when
			// an equal message is already listed.
			if (!((ObservableAttribute<?>) observable).hasBlocked(this) && !compositeMessages.contains(message))
				compositeMessages.add(message);
		}

		/*
		 * mainDialogStatus is only set to this composite, if it is the root
		 * ObserverComposite (not subcomposites). It is notified if messages are valid.
		 */
		if (this.mainDialogStatus instanceof DialogStatus) {
			// Only a composite given a DialogStatus publishes its top message. Others only collect
			// messages for getMessage.
			mainDialogStatus.enableDisplayMessages();
			// Publishes the first message after sorting, or null when the list is empty.
			this.message.setValue(getMessageToShowOnThisComposite());
		}
	}

	/**
	 * Finally activates all updates on all Widgets. This is called initially to
	 * validate the composite without any calls from RealmActions.
	 */
	private void updateWidgets() {
		updateUI();
		for (LinkedWidget<?> widget : linkedWidgets) {
			widget.updateUI();
		}
	}

	/**
	 * The method used to force the focus on to the widget which has caused the
	 * tree. The SWT-Widgets has to react to the event and should finally show the
	 * troubles. This method can be called after a Status Changed event is raised.
	 * 
	 * @return if focus was forced
	 */
	public boolean forceFocus() {
		// The first enabled widget with an error gets the focus, in depth-first registration
		// order.
		for (LinkedWidget<?> widget : linkedWidgets) {
			if (widget.isEnabled() && widget.getLinkedAttribute().hasError()) {
				widget.forceFocus();
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the message which has to be shown on this composite as a representant
	 * for its content. This method normally will not be used. It is used to join
	 * the messages to the tab itself, to have the current messages of this tab, so
	 * the validation has to be activated here before!
	 * 
	 * @return the next message to show representing this composite or null if
	 *         everything is fine on this composite
	 */
	private StatusMessage getMessageToShowOnThisComposite() {
		if (compositeMessages.size() > 0) {
			// Sorts the shared list in place by StatusMessage's natural order. The first element
			// after sorting is the one shown.
			Collections.sort(compositeMessages);
			StatusMessage message = compositeMessages.get(0);
			return message;
		}
		return null;
	}

	/**
	 * If you want to use messages from this attribute in the same dialog. The
	 * Observer of this and each Composite could observe this. The update method
	 * gets the current Message-Text if it is changed (by replacement of a new
	 * object).
	 * 
	 * @param observer which should be notified with statusMessage changed events.
	 */
	public void setMessageObserver(Observer observer) {
		message.addObserver(observer);
	}

	/**
	 * Note: the ui has to be validated before by the use of update (caused by each
	 * observation).
	 * 
	 * @return Just returns the current message for this composite to this moment.
	 *         If there is no message to show, returns null.
	 */
	public StatusMessage getMessage() {
		return getMessage(false);
	}

	/**
	 * Note: the ui has to be validated before by the use of update (caused by each
	 * observation) if revalidate = false.
	 * 
	 * @param revalidate flag so the method itself will validate all fields and
	 *                   view.
	 * @return Just returns the current message for this composite to this moment.
	 *         If there is no message to show, returns null.
	 */
	public StatusMessage getMessage(boolean revalidate) {
		// Third-party messages are only collected here. The next validateFields clears them, and
		// update never adds them back.
		if (revalidate) {
			validateFields();
			addThirdPartyMessages();
		}
		return getMessageToShowOnThisComposite();
	}

	/**
	 * Updates the messages for this composite on every call of the update() method.
	 * This is done recursively over all composites (up to the dialog), form the
	 * inner child to the parent and parents parents. To sort the messages in a
	 * correct order, you can use the {@link CompareTo} method.
	 */
	private void validateFields() {
		// Cleared on every call so that messages from earlier validations do not pile up.
		compositeMessages.clear();
		for (LinkedWidget<?> widget : linkedWidgets) {
			// Blocked attributes are skipped. Attributes added through observeAttribute get no
			// such check.
			if (widget.getLinkedAttribute().hasBlocked(this)) {
				continue;
			}
			StatusMessage msg = widget.getLinkedAttribute().getErrorMessage();
			if (msg instanceof StatusMessage)
				compositeMessages.add(msg);
		}
		for (ObservableAttribute<?> observable : attributesToObserve) {
			StatusMessage msg = observable.getErrorMessage();
			if (msg instanceof StatusMessage)
				compositeMessages.add(msg);
		}
	}

	/**
	 * Loops over all third party methods and gets the current message from each
	 * method. This messages are also added to the compositeMessages list.
	 */
	private void addThirdPartyMessages() {
		for (Method method : thirdPartySourceMethods) {
			try {
				// The method is invoked without arguments, so annotated methods must take no
				// parameters.
				StatusMessage msg = (StatusMessage) method.invoke(this.uiModel);
				if (msg instanceof StatusMessage)
					compositeMessages.add(msg);
			} catch (Exception e) {
				// Any failure, including an exception thrown inside the model method, ends up as
				// this error without the original cause attached.
				throw new IllegalAccessError("The Third Party Method " + method.getName() + " cannot be accessed.");
			}
		}
	}

	/**
	 * This method looks up any UIModel methods which have the
	 * ThirdPartySource-annotation and stored them globally for further use. Each
	 * time when this part should be revalidated (for instance which connects with
	 * third party models), this method should be used to update the local list of
	 * methods. It is possible to use this method multiple locations, so you can add
	 * multiple sources.
	 * 
	 * @param name of the source to add them into the third party message list to
	 *             validate. If more than one method has the same suffix, all of
	 *             them will be tracked.
	 */
	public void addThirdPartySource(String name) {
		// getMethods only returns public methods, inherited ones included.
		Method[] methods = this.uiModel.getClass().getMethods();
		for (Method method : methods) {
			final ThirdPartySource annotation = method.getAnnotation(ThirdPartySource.class);
			if (annotation != null) {
				Class<?> returnType = method.getReturnType();
				// This check applies to every annotated method, not only those matching name. One
				// wrong return type makes every call throw.
				if (!returnType.equals(StatusMessage.class)) {
					throw new AnnotationTypeMismatchException(method, "XX");
				}
				String methodName = annotation.name();
				// An empty annotation name falls back to the Java method name.
				if (methodName.isEmpty()) {
					methodName = method.getName();
				}
				if (methodName.equals(name)) {
					// There is no duplicate check. Adding the same name twice invokes the method
					// twice, and its message is listed twice.
					thirdPartySourceMethods.add(method);
				}
			}
		}
	}

	/**
	 * Important: set each background of each widget on the composite and his
	 * children up to white. This will make sure, that the error background can be
	 * seen correctly.
	 * 
	 * @param control one single Widget (or a composite which also calls this method
	 *                for each single widget as an recursive algorithm)
	 */
	private void setBackgroundColor(Control control) {
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			for (Control child : composite.getChildren()) {
				setBackgroundColor(child);
			}
		}
		// Set after the children have been handled. A plain control without children is coloured
		// directly.
		control.setBackground(control.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	}

	/**
	 * To have a link to the global DialogStatus of the creating Dialog (if it was
	 * created from a Dialog), so that the messages are automatically synchronizing
	 * with this DialogStatus.
	 * 
	 * @param status for all messages (root)
	 */
	public void setDialogStatus(DialogStatus status) {
		mainDialogStatus = status;
	}

	/**
	 * Checks if the message is valid. The state of the attribute is valid, if there
	 * is no message, or if just a warning message is added.
	 */
	private class MessageChecker implements Rule<StatusMessage> {

		@Override
		public boolean isValid(ObservableAttribute<StatusMessage> attribute) {
			boolean nullMsg = attribute.getValue() == null;
			// Null, INFO and WARNING messages are all valid. Only ERROR makes the attribute
			// invalid.
			if (nullMsg || attribute.getValue().getType() != MessageType.ERROR)
				return true;
			return false;
		}

		@Override
		public StatusMessage getErrorMessage(ObservableAttribute<StatusMessage> attribute) {
			// Returns the current message even when isValid is true.
			return attribute.getValue();
		}
	};

	/**
	 * @return whether the model should be editable or not
	 */
	public boolean isEditable() {
		return uiModel.isEditable();
	}
}
