/*
 * Builds customer-list and bulk-message requests from public filter fields that the view sets, and
 * sends them through CustomerListApi on a private EventBus. Results come back only to the onEvent
 * handlers, which forward them to CustomerView, so register must be called before a request is
 * sent. showMessageDialog sets up a bottom dialog for the chosen channel and hands its fields to
 * SendMessageClickListener.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.api.request.CustomerListApi;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerListRequest;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.FilterCustomerRequest;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.CustomerView;
import com.elrotra.mone.utils.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CustomerPresenter {
  /**
   * Public filter state. buildCustomerListRequest copies it on every call, so a change takes
   * effect on the next load.
   */
  public String customerName = "", email = "", mobile = "", productName = "";
  public int storeId;
  public double amountTo;

  public double amountFrom;
  /**
   * Only totalOrderFrom starts at 1. totalOrderTo starts at 0.
   */
  public int totalOrderTo, totalOrderFrom = 1;
  public String orderDateTo = "", orderDateFrom = "";
  /**
   * Pages start at 1. loadCustomers shows the progress indicator only for page 1.
   */
  public int pageIndex = 1;
  int pageSize = 20;
  final CustomerView view;
  public Dialog dialog;
  /**
   * A private bus, not the default one, so only events that requestSender posts on it reach these
   * handlers.
   */
  private final EventBus eventBus = new EventBus();
  private final CustomerListApi requestSender = new CustomerListApi(eventBus);
  private UserInfo userInfo;

  public CustomerPresenter(CustomerView aCustomerView) {
    view = aCustomerView;
    userInfo = AppUtils.getCurrentUserInfo();
  }

  /**
   * Skips registering when already registered, so repeated calls do nothing extra.
   */
  public void register() {
    if (!eventBus.isRegistered(this)) {
      eventBus.register(this);
    }
  }

  /**
   * pageSize is always 20. Every other value is copied from the current fields.
   */
  public CustomerListRequest buildCustomerListRequest() {
    CustomerListRequest request = new CustomerListRequest();
    request.setName(customerName);
    request.setEmail(email);
    request.setMobile(mobile);
    request.setProductName(productName);
    request.setAmountTo(amountTo);
    request.setAmountFrom(amountFrom);
    request.setTotalOrderTo(totalOrderTo);
    request.setTotalOrderFrom(totalOrderFrom);
    request.setOrderDateTo(orderDateTo);
    request.setOrderDateFrom(orderDateFrom);
    request.setPageIndex(pageIndex);
    request.setPageSize(pageSize);
    request.setStoreId(storeId);
    return request;
  }

  public void unregister() {
    eventBus.unregister(this);
  }

  /**
   * Hides the progress indicator before handing the response to the view.
   */
  public void onEvent(CustomerResponse aCustomerResponse) {
    view.hideProgress();
    view.showCustomer(aCustomerResponse);
  }

  // Action type: 1 = SMS, 2 = mail, 3 = push notification
  public void showMessageDialog(final ArrayList<Integer> aIds, final int aActionType) {

    dialog = new Dialog(view.getContext(), R.style.CustomTheme);
    dialog.setContentView(R.layout.dialog_send_message_layout);
    LinearLayout main = (LinearLayout) dialog.findViewById(R.id.llcancelDialog);
    final Button sendBtn = (Button) dialog.findViewById(R.id.dsmlSend);
    final EditText text = (EditText) dialog.findViewById(R.id.dsnlMessage);
    final EditText title = (EditText) dialog.findViewById(R.id.dsnlMessageTitle);

    // SMS hides the title and limits the body to 160 characters. Mail limits it to 400 and push to
    // 100. Any other action type keeps the layout defaults and no length filter.
    if (aActionType == 1) {
      title.setVisibility(View.GONE);
      text.setHint(R.string.enter_sms);
      text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(160)});
    } else if (aActionType == 2) {
      title.setVisibility(View.VISIBLE);
      title.setHint(R.string.enter_mail_subject);
      text.setHint(R.string.enter_mail_body);
      text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(400)});
    } else if (aActionType == 3) {
      title.setVisibility(View.VISIBLE);
      title.setHint(R.string.enter_push_title);
      text.setHint(R.string.enter_push_message);
      text.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100)});
    }

    // The listener receives this presenter, the action type, both text fields, the ids and the
    // root layout.
    sendBtn.setOnClickListener(new SendMessageClickListener(this,aActionType, text, aIds, title, main));

    // Window settings are applied after the content is set. The bottom gravity is applied after
    // show.
    dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    dialog.getWindow().setDimAmount(.5f);
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    dialog.show();
    dialog.getWindow().setGravity(Gravity.BOTTOM);
  }
  public void onEvent(ApiError aApiError) {
    view.showError(aApiError.getMessage());
  }

  /**
   * The Boolean's value is ignored. Any Boolean posted on this bus calls showMessageSent.
   */
  public void onEvent(Boolean loading) {
    view.showMessageSent();
  }

  /**
   * When offline, nothing is sent and the view gets showError with the arguments 1, 0 and two
   * empty strings.
   */
  public void loadCustomers() {
    if (NetworkUtils.isConnected(view.getContext())) {
      if (pageIndex == 1) {
        view.showProgress();
      }
      final CustomerListRequest request = buildCustomerListRequest();
      requestSender.listCustomers(request);
    } else {
      view.showError(1, 0, "", "");
    }
  }

  public void sendMessage(final ArrayList<Integer> aIds, String aBodyText, int aNotificationType,
      String aTitle) {
    // An empty id list is rejected before the connectivity check. Each request is flagged as a
    // customer request and uses the current storeId field.
    if (aIds.size() > 0) {
      if (NetworkUtils.isConnected(view.getContext())) {
        view.showProgress();
        FilterCustomerRequest filterCustomerRequest = new FilterCustomerRequest();
        filterCustomerRequest.setIds(aIds);
        filterCustomerRequest.setBodyText(aBodyText);
        filterCustomerRequest.setNotificationType(aNotificationType);
        filterCustomerRequest.setTitle(aTitle);
        filterCustomerRequest.setIsCustomer(true);
        filterCustomerRequest.setStoreId(storeId);
        requestSender.filterCustomers(filterCustomerRequest);

      } else {
        view.showError(1, 0, "", "");
      }
    } else {
      view.showError(view.getContext().getString(R.string.at_least_one_customer));
    }
  }
}
