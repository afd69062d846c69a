/*
 * Drives a contacts screen through a ContactView. It pages contacts filtered by the selected tags,
 * edits a contact and sends messages to chosen contacts, and it builds the message, edit and tag
 * dialogs itself. Requests go to a ContactService built on an EventBus private to this presenter,
 * and the onEvent methods relay to the view whatever arrives on that bus. registerEventBus must
 * therefore run before replies are expected, and unregisterEventBus must run when the screen goes
 * away. The public pageIndex, storeId and tags fields are shared state that callers set before
 * loadContacts or sendMessage reads them.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.api.request.ContactService;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ContactListRequest;
import com.elrotra.model.entities.ContactListResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.ContactTag;
import com.elrotra.model.entities.FilterContactRequest;
import com.elrotra.model.entities.UpdateContactRequest;
import com.elrotra.model.entities.UpdateContactResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ContactView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.widgets.FlowLayout;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class ContactsPresenter {

    final ContactView view;
    /**
     * Created per presenter and handed only to ContactService, so these onEvent methods hear
     * nothing from other buses.
     */
    private final EventBus eventBus;
    private final ContactService contactService;
    public String searchKeyword = "";
    /**
     * One-based page number. loadContacts shows the loading state only when it is 1.
     */
    public int pageIndex = 1;
    /**
     * Fixed at 20 items per page in each contact request.
     */
    int pageSize = 20;
    /**
     * Set by showMessageDialog and stays null until then.
     */
    public Dialog messageDialog;

    /**
     * Tags offered as filters. buildContactRequest sends only those whose getMiSelected is true.
     */
    public ArrayList<ContactTag> tags = new ArrayList<>();
    /**
     * Created anew by each showTagDialog call. dismissTagDialog needs it to be non-null.
     */
    private BottomSheetDialog tagDialog;
    /**
     * Store sent with contact and message requests. It stays 0 unless a caller sets it, and it is
     * separate from getStoreId4.
     */
    public int storeId;
    public String sortOrder = "";
    public String sortField = "";
    /**
     * Read once at construction, and only getStoreId4 uses it.
     */
    private UserInfo userInfo;
    /**
     * Set by showEditContactDialog. dismissEditDialog relies on it.
     */
    public Dialog editDialog;

    /**
     * Reads the current user, then creates the bus and gives it to ContactService. Nothing is
     * subscribed until registerEventBus runs.
     */
    public ContactsPresenter(ContactView view) {
        userInfo = AppUtils.getCurrentUserInfo();
        this.view = view;
        eventBus = new EventBus();
        contactService = new ContactService(eventBus);

    }

    /**
     * Requests one page of contacts for pageIndex, storeId and the selected tags. Without a
     * network it shows the offline error state instead.
     */
    public void loadContacts() {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            // Only the first page shows the loading state, yet onEvent(ContactResponse) calls
            // hideLoading for every page.
            if (pageIndex == 1) {
                view.showLoading();
            }
            ContactListRequest request = buildContactRequest();
            contactService.getContacts(request);
        } else {
            view.showErrorState(1, 0, "", "");
        }
    }


    /**
     * Returns the first store in the current user's store details, so that list must be non-empty.
     * It neither reads nor changes the storeId field.
     */
    public int getStoreId4() {
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    /**
     * The check makes repeated calls subscribe this presenter only once.
     */
    public void registerEventBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Builds a request from the paging fields and storeId and copies only the selected tags. For
     * example, tags [A selected, B not, C selected] give malTags [A, C], and no selected tags give
     * an empty list.
     */
    public ContactListRequest buildContactRequest() {
        ArrayList<ContactTag> contactListResponses = new ArrayList<>();
        ContactListRequest request = new ContactListRequest();
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        request.setStoreId(storeId);
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getMiSelected()) {
                contactListResponses.add(tags.get(i));
            }
        }
        request.setMalTags(contactListResponses);
        return request;
    }


    /**
     * Stops bus delivery to this presenter, so later replies no longer reach the view.
     */
    public void unregisterEventBus() {
        eventBus.unregister(this);
    }

    /**
     * Contact list reply: hides loading, then hands the response to the view.
     */
    public void onEvent(ContactResponse response) {
        view.hideLoading();
        view.showContacts(response);
    }

    /**
     * Builds and shows a bottom-anchored send dialog for the given contact ids, shaped by type.
     * Type 1 hides the title and caps the body at 160 characters. Type 2 shows subject and body
     * capped at 400. Type 3 shows title and message capped at 100. Any other type keeps the
     * layout's defaults with no length cap.
     */
    public void showMessageDialog(final ArrayList<Integer> selectedIds, final int type) {
        messageDialog = new Dialog(view.getContext(), R.style.CustomTheme);
        messageDialog.setContentView(R.layout.dialog_send_message_layout);
        final LinearLayout rootLayout = (LinearLayout) messageDialog.findViewById(R.id.llcancelDialog);
        Button send = (Button) messageDialog.findViewById(R.id.dsmlSend);
        final EditText messageTitle = (EditText) messageDialog.findViewById(R.id.dsnlMessageTitle);
        final EditText message = (EditText) messageDialog.findViewById(R.id.dsnlMessage);
        if (type == 1) {
            messageTitle.setVisibility(View.GONE);
            message.setHint(R.string.enter_sms);
            message.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});

        } else if (type == 2) {
            messageTitle.setVisibility(View.VISIBLE);
            messageTitle.setHint(R.string.enter_mail_subject);
            message.setHint(R.string.enter_mail_body);
            message.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

        } else if (type == 3) {
            messageTitle.setVisibility(View.VISIBLE);
            messageTitle.setHint(R.string.enter_push_title);
            message.setHint(R.string.enter_push_message);
            message.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        }

        // The trimmed body is passed second and the trimmed title fourth, and sendMessage maps
        // them to bodyText and title. Missing required input shows a snackbar inside the dialog
        // instead of sending.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SMS has no title field, so only the message body is required
                if (type == 1) {
                    if (!TextUtils.isEmpty(message.getText().toString().trim())) {
                        sendMessage(selectedIds, message.getText().toString().trim(), type, messageTitle.getText().toString().trim());
                    } else {
                        AppUtils.showSnackbarWithDuration(rootLayout, ContactsPresenter.this.view.getContext().getString(R.string.please_enter_required_field), 0);
                    }
                } else {
                    if (!TextUtils.isEmpty(message.getText().toString().trim()) && !TextUtils.isEmpty(messageTitle.getText().toString().trim())) {
                        sendMessage(selectedIds, message.getText().toString().trim(), type, messageTitle.getText().toString().trim());
                    } else {
                        AppUtils.showSnackbarWithDuration(rootLayout, ContactsPresenter.this.view.getContext().getString(R.string.please_enter_required_field), 0);
                    }
                }
            }
        });
        messageDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // Full width and content height. Window attributes are applied before show, while gravity
        // is applied after it.
        messageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        messageDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        messageDialog.getWindow().setDimAmount(0.5f);
        messageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        messageDialog.show();
        messageDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Forwards only the error's message text to the view.
     */
    public void onEvent(ApiError error) {
        view.showError(error.getMessage());
    }

    /**
     * Passes the contact update reply straight to the view.
     */
    public void onEvent(UpdateContactResponse response) {
        view.showContactUpdate(response);
    }

    /**
     * The Boolean's value is ignored. Any Boolean posted on this bus calls showMessageSent.
     */
    public void onEvent(Boolean response) {
        view.showMessageSent();

    }


    /**
     * Builds and shows a centred edit dialog prefilled with the contact's trimmed name, mobile and
     * email, which must all be non-null. ContactSearchClickListener gets the three fields, the
     * dialog root and the contact for the update button.
     */
    public void showEditContactDialog(final ContactListResponse curentContactListResponse) {
        editDialog = new Dialog(view.getContext(), R.style.CustomTheme);
        editDialog.setContentView(R.layout.dialog_edit_contact_layout);
        final LinearLayout rootLayout = (LinearLayout) editDialog.findViewById(R.id.llEditContactDialog);
        Button send = (Button) editDialog.findViewById(R.id.declBtnUpdateContact);
        final EditText contactName = (EditText) editDialog.findViewById(R.id.declContactName);
        final EditText contactMobile = (EditText) editDialog.findViewById(R.id.declContactMObile);
        final EditText contactEmail = (EditText) editDialog.findViewById(R.id.declContactEmail);
        contactName.setText(curentContactListResponse.getName().toString().trim());
        contactMobile.setText(curentContactListResponse.getMobile().toString().trim());
        contactEmail.setText(curentContactListResponse.getEmailId().toString().trim());

        send.setOnClickListener(new ContactSearchClickListener(this, contactMobile, rootLayout, contactEmail, contactName, curentContactListResponse));
        editDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // Width is the screen width less 30, and height wraps the content.
        editDialog.getWindow().setLayout(AppUtils.getScreenWidth() - 30, WindowManager.LayoutParams.WRAP_CONTENT);
        editDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        editDialog.getWindow().setDimAmount(0.5f);
        editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        editDialog.show();
        editDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * showEditContactDialog must have run first, otherwise editDialog is null.
     */
    public void dismissEditDialog() {
        editDialog.dismiss();
    }

    /**
     * Shows a bottom sheet that lists each tag as a checkbox in a FlowLayout, checked when the
     * tag's getMiSelected is true.
     */
    public void showTagDialog(final ArrayList<ContactTag> contactTags) {
        tagDialog = new BottomSheetDialog(view.getContext());
        View sheetView = view.getActivity().getLayoutInflater().inflate(R.layout.dialog_contact_tag_layout, null);
        ImageButton filterTag = (ImageButton) sheetView.findViewById(R.id.dctlFilterTag);
        filterTag.setOnClickListener(new DialogClickListener(this));
        FlowLayout inflater;
        inflater = (FlowLayout) sheetView.findViewById(R.id.id_flowlayout2);

        for (int i = 0; i < contactTags.size(); i++) {

            final RelativeLayout FLView;

            FLView = (RelativeLayout) view.getActivity().getLayoutInflater().inflate(R.layout.item_contact_tag, inflater, false);
            CheckBox checkBox = (CheckBox) FLView.findViewById(R.id.tv);
            checkBox.setText(contactTags.get(i).getTagName());
            // The checkbox id and the row's tag both hold the tag's index in contactTags. For
            // example, the third tag gets id 2.
            checkBox.setId(i);

            if (contactTags.get(i).getMiSelected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // The listener gets the same contactTags list and this checkbox.
            checkBox.setOnCheckedChangeListener(new ContactTagCheckListener(this, contactTags, checkBox));
            FLView.setTag(Integer.valueOf(i));
            inflater.addView(FLView);
        }
        tagDialog.setContentView(sheetView);
        tagDialog.show();
    }

    /**
     * showTagDialog must have run first.
     */
    public void dismissTagDialog() {

        tagDialog.dismiss();
    }

    /**
     * True for empty or whitespace-only text, such as three spaces.
     */
    public boolean isEmpty(EditText editText) {
        boolean isEmpty = TextUtils.isEmpty(editText.getText().toString().trim());
        return isEmpty;
    }

    /**
     * Sends the update without showing loading. Offline, it shows the same error state as
     * loadContacts.
     */
    public void updateContact(UpdateContactRequest updateContactRequest) {
        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
            contactService.updateContact(updateContactRequest);

        } else {
            view.showErrorState(1, 0, "", "");
        }
    }

    /**
     * Sends a notification to the selected contacts for storeId. An empty selection shows an error
     * before any network check. Offline shows the error state. Otherwise loading is shown and a
     * filter-contacts request goes out.
     */
    public void sendMessage(ArrayList<Integer> selectedIds, String title, int type, String message) {
        if (selectedIds.size() > 0) {
            if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                view.showLoading();
                FilterContactRequest request = new FilterContactRequest();
                request.setIds(selectedIds);
                // The second argument, named title here, becomes the body text, and the fourth,
                // named message, becomes the title. isCustomer is always false on this path.
                request.setBodyText(title);
                request.setNotificationType(type);
                request.setTitle(message);
                request.setIsCustomer(false);
                request.setStoreId(storeId);
                contactService.filterContacts(request);

            } else {
                view.showErrorState(1, 0, "", "");
            }
        } else {
            view.showError(view.getContext().getString(R.string.at_least_one_contact));
        }
    }

}
