package com.elrotra.mone.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ChangePasswordView;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.DeliveryAddressPresenter;
import com.elrotra.mone.provider.db.dao.DeliveryAddressDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.DeliveryAddressAdapter;

import java.util.ArrayList;

/**
 * The customer's delivery addresses: the stored ones at once, then the backend's. Started for a
 * result, a tapped or newly added address goes back as extra deliveryAddress. Add and edit open
 * DeliveryAddress_Edit_AddActivity.
 */
public class DeliveryAddressActivity extends BaseScreen implements ChangePasswordView, TapListener {
    public static final int requestCode = 3;

    DeliveryAddressPresenter presenter;
    DatabaseHelper databaseHelper;
    ArrayList<DeliveryAddressInfo> addresses = new ArrayList<>();
    int fromSettingMenu;
    Toolbar toolbar;
    CoordinatorLayout coordinatorLayout;
    ListView listView;
    TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
        listView = (ListView) findViewById(R.id.list);
        emptyView = (TextView) findViewById(R.id.emptyView);
        listView.setEmptyView(emptyView);
        findViewById(R.id.adaAddAddress).setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.del_address);
        toolbar.setNavigationOnClickListener(new DeliveryAddressBackListener(this));
        fromSettingMenu = getIntent().getIntExtra("deliveryListScreenOpenedFromSettingMenu", 0);
        databaseHelper = new DatabaseHelperProvider<DatabaseHelper>().getHelper(this);
        presenter = new DeliveryAddressPresenter(this, databaseHelper);
        presenter.register();
        showAddresses();
        presenter.loadDeliveryAddresses();
    }

    @Override
    protected void onDestroy() {
        presenter.unregister();
        super.onDestroy();
    }

    /**
     * Rows of address_info belong to the customer whose encrypted id is their regid.
     */
    private void showAddresses() {
        String regId = MoneApp.loadPreferences("login", MODE_PRIVATE).getString("customerId", "");
        addresses = new DeliveryAddressDao(databaseHelper).getAddressesByRegId(regId);
        listView.setAdapter(new DeliveryAddressAdapter(this, R.layout.deliveryaddress_items, addresses, fromSettingMenu, this));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, DeliveryAddress_Edit_AddActivity.class);
        intent.putExtra("deliveryListScreenOpenedFromSettingMenu", fromSettingMenu);
        intent.putExtra("mode", "add");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onTap(int position) {
        if (getCallingActivity() != null) {
            returnAddress(addresses.get(position));
        }
    }

    private void returnAddress(DeliveryAddressInfo address) {
        Intent result = new Intent();
        result.putExtra("deliveryAddress", address);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (code == requestCode && resultCode == RESULT_OK) {
            if (getCallingActivity() != null && data != null && data.hasExtra("deliveryAddress")) {
                returnAddress((DeliveryAddressInfo) data.getSerializableExtra("deliveryAddress"));
            } else {
                showAddresses();
            }
        }
    }

    /**
     * The backend's addresses are stored; the list is read again.
     */
    public void showPasswordChanged() {
        showAddresses();
    }

    public void showNoInternet() {
        showMessage(getString(R.string.msg_no_internet_message));
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbarWithDuration(coordinatorLayout, message, Snackbar.LENGTH_LONG);
    }
}
