package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.IUIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedWidget;

import java.lang.annotation.AnnotationTypeMismatchException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

/**
 * A tab which observes the ObservableAttributes of its widgets.
 * 
 * @see ObservableComposite
 */
public abstract class ObservableTab<T extends IUIModel> extends CTabItem implements Observer {

	/**
	 * The static model to relate on in this tab
	 */
	protected T uiModel;

	/**
	 * this attribute stored a message Object in its value. If the value changed
	 * (means a reference to the message object) each observer is informed about the
	 * new object. The observer then can internally distinguish over their texts and
	 * severities.
	 */
	private final ObservableAttribute<StatusMessage> message;

	/**
	 * contains all messages related to the UI elements contained in this tab at one
	 * point in time
	 */
	private final ArrayList<StatusMessage> tabMessages;

	/**
	 * List of all Widgets which also observe all ObservableAttributes with the
	 * UI-View perspective.
	 */
	private final ArrayList<LinkedWidget<?>> linkedWidgets;

	/**
	 * Additional List of all ObservableAttributes to observe. So all Attributes and
	 * their states and messages for validation is taken into account
	 */
	private final ArrayList<ObservableAttribute<?>> attributesToObserve;

	/**
	 * To have a link to the global DialogStatus of the creating Composite (if it
	 * was created from a Composite or simply from a Dialog).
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
	 * and update the message for the whole tab. So all attributes should be in the
	 * original state after the initialization of this tab. This procedure is
	 * important, because if a dialog is opened, first this creation of all widgets
	 * are finished and than it is checked, if there are errors.
	 * 
	 * @param parent  of the tab
	 * @param uiModel a static model for the generator of all original states for
	 *                this tab of the original elements
	 */
	public ObservableTab(CTabFolder parent, T uiModel) {
		// Order matters. buildUI has to set this item's control, because addObserver and
		// setBackgroundColor start from getControl().
		super(parent, SWT.NONE);
		this.uiModel = uiModel;
		tabMessages = new ArrayList<StatusMessage>();
		linkedWidgets = new ArrayList<LinkedWidget<?>>();
		attributesToObserve = new ArrayList<ObservableAttribute<?>>();
		thirdPartySourceMethods = new ArrayList<Method>();
		message = ObservableAttribute.create(StatusMessage.class);
		// The CTabItem constructor has already added this tab, so the first tab gets priority 1,
		// the second 2, and so on in creation order.
		message.setPriority(parent.getItemCount());
		message.addRule(new TabChecker());

		// Fixed tab height of 23 pixels for the whole folder.
		int viewHeight = 23;
		parent.setTabHeight(viewHeight);
		// Vertical gradient from white at the top to gray at 99 percent of the height. It is
		// reapplied by every tab created in the folder.
		parent.setBackground(new Color[] { parent.getDisplay().getSystemColor(SWT.COLOR_WHITE),
				parent.getDisplay().getSystemColor(SWT.COLOR_GRAY) }, new int[] { 99 }, true);
		buildUI(); // describe and create the UI-Part inside the tab
		// getControl() returns the control that buildUI set on this item. Nested composites are
		// scanned from there.
		addObserver(this.getControl()); // observe all children in this tab
		setBackgroundColor(this.getControl()); // set white for all elements in this tab

		updateWidgets(); // also updates this tab -> no error on creating, update is done multiple
							// after this
	}

	/**
	 * creates all elements in of the part of the UI
	 */
	protected abstract void buildUI();

	/**
	 * grouped setter of all elements in this Tab
	 */
	protected abstract void updateUI();

	/**
	 * Protected getter to load a mnemonic Resource character from a Constants-Class
	 * (this classNames, which are looked up dynamically depending on the String
	 * itself and a defined package). Implement here a choice for different
	 * packages. If there is maybe a GUI (for i18n) in the future, you have to
	 * implement your plugin so that it is again usable dynamically like in this
	 * implementation.
	 * 
	 * @param property a key in the constants which is used to find the requested
	 *                 character
	 * @return a mnemonic character for the given key
	 */
	protected char getResourceChar(String property) {
		// TODO The implementation of this method could be replaced in future as
		// described in the header of this method.
		return 'x';
	}

	/**
	 * Accepts any ObservableAttribute to call all observers in this tab if one of
	 * the incoming values changed.
	 * 
	 * @param observable which value will be observed
	 */
	public void observeAttributeForUIUpdate(ObservableAttribute<?> observable) {
		// Only registers this tab as observer. The attribute is not added to attributesToObserve,
		// so its changes revalidate and refresh the tab, but its error message is never collected.
		observable.addObserver(this);
	}

	/**
	 * Accepts any ObservableAttribute to be also observed in this tab context and
	 * adds them to the local List.
	 * 
	 * @param observable which value will be observed
	 */
	public void observeAttribute(ObservableAttribute<?> observable) {
		// Unlike observeAttributeForUIUpdate, this also adds the attribute's error message to
		// every validation.
		observable.addObserver(this);
		attributesToObserve.add(observable);
	}

	/**
	 * This method is an recursive algorithm to adds observers to all children of
	 * controls on one SWT Composite. So that is possible to relate to all Messages
	 * inside the children of one Composite. It also looks internally on children of
	 * children with the foreach control itself.
	 * 
	 * @param control one single widget of a tab to add an observer
	 */
	private void addObserver(Control control) {
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			for (Control child : composite.getChildren()) {
				addObserver(child);
			}
		}
		if (control instanceof Widget) {
			if (((Widget) control).getData("linkedWidget") instanceof LinkedWidget<?>) {
				LinkedWidget<?> widget = (LinkedWidget<?>) ((Widget) control).getData("linkedWidget");
				widget.getLinkedAttribute().addObserver(this);
				linkedWidgets.add(widget);
				if (!uiModel.isEditable()) {
					widget.getLinkedAttribute().setEnabled(false);
					widget.updateUI();
				}
			}
		}
	}

	/**
	 * Note: this method has to have the same signature as the Observer.<br>
	 * So this will notify each composite for every Event on a linked Widget of any
	 * tab. So you have to make sure, that not every tabs revalidates the attributes
	 * of all other tabs. This will cause strange and not to ignore error messages.
	 * <br>
	 * Solution: just the edit on the LinkedWidget will be recognized here. This
	 * Widgets will edit the LinkedAttribute by passing this tab to the value setter
	 * ('setValue(value, sender)'). This can be used to distinct between these
	 * strange Messages. The Sender set each Sender to the tab, so this tab will
	 * cause the update and "update" each LinkedAttribute is possible here (so you
	 * have to make sure you are not blocked). But this method must stay final
	 * because subclasses could modify this behavior and only accept observables
	 * with override the {@link #observeAttribute(ObservableAttribute)} method.
	 */
	@Override
	public final void update(Observable observable, Object arg) {
		// Notifications from any other Observable are ignored.
		if (!(observable instanceof ObservableAttribute))
			return;
		// The list is rebuilt first, so the message passed as arg is added on top of a fresh list.
		validateFields();
		updateWidgets();

		/*
		 * the "arg"-Object is a attribute and can be the message to only add if the
		 * attribute is not blocked and the same message still doesn't exist in the
		 * tab-List. The update method can be caused by an contained widget to block the
		 * opponent. So @see LinkedWidget on Update-Event. But then the message (as the
		 * "arg") from the other attribute should be ignored!
		 */
		StatusMessage message = (StatusMessage) arg;
		// instanceof is false for null, so notifications without a message add nothing.
		if (message instanceof StatusMessage) {
			// A message is skipped when the sending attribute has blocked this tab, or when an
			// equal message is already listed.
			if (!((ObservableAttribute<?>) observable).hasBlocked(this) && !tabMessages.contains(message))
				tabMessages.add(message);
		}

		/*
		 * mainDialogStatus is only set to this tab, if it is the root ObserverComposite
		 * (not subcomposites). It is notified if messages are valid.
		 */
		if (this.mainDialogStatus instanceof DialogStatus) {
			// Only a tab given a DialogStatus publishes. Publishing also updates the tab icon
			// through getMessageToShowOnThisTab.
			mainDialogStatus.enableDisplayMessages();
			this.message.setValue(getMessageToShowOnThisTab());
		}
	}

	/**
	 * Finally activates all updates on all Widgets. This is called initially to
	 * validate the tab without any calls from RealmActions.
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
	 */
	public void forceFocus() {
		for (LinkedWidget<?> widget : linkedWidgets) {
			// Focuses the first enabled widget with an error, in depth-first registration order.
			if (widget.isEnabled() && widget.getLinkedAttribute().hasError()) {
				widget.forceFocus();
				break;
			}
		}
		// updateUI runs whether or not a widget got the focus.
		updateUI();
	}

	/**
	 * Gets the message which has to be shown on this tab as a representant for its
	 * content. This method normally will not be used. It is used to join the
	 * messages to the tab itself, to have the current messages of this tab, so the
	 * validation has to be activated here before!
	 * 
	 * @return the next message to show representing this tab or null if everything
	 *         is fine on this tab
	 */
	private StatusMessage getMessageToShowOnThisTab() {
		if (tabMessages.size() > 0) {
			// Sorts the shared list in place. The first element decides both the icon and the
			// returned message.
			Collections.sort(tabMessages);
			StatusMessage message = tabMessages.get(0);
			// A message type not matched here leaves the previous icon in place.
			switch (message.getType()) {
			case INFO:
				setImage(HwconfigImageUtils.getInstance().getImage("problem_information"));
				break;
			case WARNING:
				setImage(HwconfigImageUtils.getInstance().getImage("problem_warning"));
				break;
			case ERROR:
				setImage(HwconfigImageUtils.getInstance().getImage("problem_error"));
				break;
			default:
				break;
			}
			return message;
		}
		// An empty list clears the icon, so even getMessage(false) changes the tab's image.
		setImage(null);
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
	 * @return the current message of this tab but the method doesn't revalidate the
	 *         tab. The tab is validated by {@link #update(Observable, Object)}.
	 */
	public StatusMessage getMessage() {
		return getMessage(false);
	}

	/**
	 * @param revalidate flag so the method itself will validate all fields and
	 *                   view.
	 * @return the current message of this tab. If revalidate is false, the message
	 *         results from the last validation done in
	 *         {@link #update(Observable, Object)}.
	 */
	public StatusMessage getMessage(boolean revalidate) {
		if (revalidate) {
			validateFields();
			// Third-party messages only live until the next validateFields, which clears the list.
			addThirdPartyMessages();
		}
		return getMessageToShowOnThisTab();
	}

	/**
	 * Updates the messages for this tab on every call of the update() method. This
	 * is done recursively over all tabs (up to the dialog), form the inner child to
	 * the parent and parents parents. To sort the messages in a correct order, you
	 * can use the {@link CompareTo} method.
	 */
	private void validateFields() {		
		// Cleared on every call so that earlier messages do not accumulate.
		tabMessages.clear();
		for (LinkedWidget<?> widget : linkedWidgets) {
			// Blocked attributes are skipped. Attributes from observeAttribute are always checked.
			if (widget.getLinkedAttribute().hasBlocked(this)) {
				continue;
			}
			StatusMessage msg = widget.getLinkedAttribute().getErrorMessage();
			if (msg instanceof StatusMessage)
				tabMessages.add(msg);
		}
		for (ObservableAttribute<?> observable : attributesToObserve) {
			StatusMessage msg = observable.getErrorMessage();
			if (msg instanceof StatusMessage)
				tabMessages.add(msg);
		}
	}

	/**
	 * Loops over all third party methods and gets the current message from each
	 * method. This messages are also added to the tabMessages list.
	 */
	private void addThirdPartyMessages() {
		for (Method method : thirdPartySourceMethods) {
			try {
				// Invoked without arguments, so annotated methods must take no parameters.
				StatusMessage msg = (StatusMessage)method.invoke(this.uiModel);
				if (msg instanceof StatusMessage)
					tabMessages.add(msg);
			} catch (Exception e) {
				// Any failure, including an exception inside the model method, becomes this error
				// and the original cause is lost.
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
	 * @param name of the source to add them into the third party message list.
	 */
	public void addThirdPartySource(String name) {
		Method[] methods = this.uiModel.getClass().getMethods();
		for (Method method : methods) {
			final ThirdPartySource annotation = method.getAnnotation(ThirdPartySource.class);
			if (annotation != null) {
				Class<?> returnType = method.getReturnType();
				// Checked for every annotated public method, not only those matching name. One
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
					// There is no duplicate check. Adding the same name twice lists its message
					// twice.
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
	protected void setBackgroundColor(Control control) {
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			for (Control child : composite.getChildren()) {
				setBackgroundColor(child);
			}
		}
		control.setBackground(control.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	}

	/**
	 * To have a link to the global DialogStatus of the creating Composite (if it
	 * was created from a Composite or simply from a Dialog).
	 * 
	 * @param status for all messages (root)
	 */
	public void setDialogStatus(DialogStatus status) {
		mainDialogStatus = status;
	}

	/**
	 * @return whether the model should be editable or not
	 */
	public boolean isEditable() {
		return uiModel.isEditable();
	}

	/**
	 * Checks if the message is valid. The state of the attribute is valid, if there
	 * is no message, or if just a warning message is added.
	 */
	private class TabChecker implements Rule<StatusMessage> {

		@Override
		public boolean isValid(ObservableAttribute<StatusMessage> attribute) {
			boolean nullMsg = attribute.getValue() == null;
			// Null, INFO and WARNING messages are valid. Only ERROR marks the tab attribute
			// invalid.
			if (nullMsg || attribute.getValue().getType() != MessageType.ERROR)
				return true;
			return false;
		}

		@Override
		public StatusMessage getErrorMessage(ObservableAttribute<StatusMessage> attribute) {
			return attribute.getValue();
		}
	}
}
