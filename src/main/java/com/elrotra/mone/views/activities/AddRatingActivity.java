package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.ReviewPresenter;
import com.elrotra.mone.callbacks.RatingView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Screen to add a rating and a review comment to a product and submit them to the server.
 * <p/>
 * <p>
 * Use {@link ReviewPresenter} to write business logic required for this screen.
 * </p>
 *
 */
public class AddRatingActivity extends BaseScreen
    implements View.OnClickListener, ErrorView.OnRetryListener, RatingView
{

    //~ Instance fields ------------------------------------------------------------------------------------------------

    /**
     * Reference of the presenter {@link ReviewPresenter}
     *
     * @see ReviewPresenter
     */
    public ReviewPresenter presenter;

    /**
     * Customer id for which the review needs to be added.
     */
    int customerId;
    /**
     * View holder for the add product review view.
     */
    ContactListViewHolder viewHolder;
    /**
     * Product Id for which product the review needs to be added.
     * <p>
     * Retrieved from {@code Intent}.
     *
     * @see #onCreate(Bundle)
     */
    int productId;
    /**
     * Current rating value.
     */
    public int rating;

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Show a loading dialog.
     */
    @Override
    public void showLoading()
    {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    /**
     * Callback from {@link LoginRegisterActivity}
     *
     * @param requestCode Request code that defined in this module.
     * @param resultCode  {@code RESULT_OK} if the login succeeded.
     * @param data        Data from result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 153 is the request code passed to startActivityForResult in onCreate. Results with any
        // other code are ignored.
        if (requestCode == 153)
        {
            // If login is cancelled or fails, nothing happens and no eligibility check is sent.
            if (resultCode == RESULT_OK)
            {
                // onActivityResult runs before onResume, so the new presenter is registered here
                // before checkEligibility is sent. onResume then calls register on this same
                // instance.
                presenter = new ReviewPresenter(this);
                presenter.register();

                // The customer id now comes from the logged-in user instead of the Intent extra.
                customerId = presenter.getUser().getCustomerId();
                presenter.checkEligibility(customerId, productId);
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrating);

        presenter = new ReviewPresenter(this);
        viewHolder = new ContactListViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(R.string.rate_review_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A missing extra gives 0.
        productId = getIntent().getIntExtra("productId", 0);

        // The key is "CustomerId" with a capital C, unlike "productId". A missing extra gives 0,
        // which is treated as not logged in.
        customerId = getIntent().getIntExtra("CustomerId", 0);

        if (0 == customerId)
        {
            //Not logged in; ask for login first
            MoneApp.setCurrentActivity(this);
            // The login result comes back to onActivityResult with request code 153.
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            startActivityForResult(intent, 153);
        }
        else
        {
            // The eligibility result decides whether the rating controls or the error text are
            // shown; see onEligibilityChecked.
            presenter.checkEligibility(customerId, productId);
        }
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        presenter.unregister();
    }

    /**
     * Implement this method to handle click events from add review screen.
     *
     * @param v Reference of the clicked view.
     */
    @Override public void onClick(View v)
    {
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up button behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * showLoading passes this to AppUtils as the context of the progress dialog.
     */
    @Override public Activity getActivity()
    {
        return this;
    }

    /**
     * Implement this method to perform action if screen is paused.
     * <p/>
     * Also be sure to have call to super class.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        // Pairs with register in onResume, so the presenter stays registered only while the screen
        // is in front. Starting the login screen also triggers this.
        presenter.unregister();
    }

    /**
     * Implement this method to perform action if screen is resumed.
     * <p/>
     * Also be sure to have call to super class.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        presenter.register();
    }

    @Override public void showAlert(int errorCode, int responseCode, String errorMessage,
        String optionalMessage)
    {
    }

    //~ Inner Classes --------------------------------------------------------------------------------------------------

    /**
     * A view holder object for {@link AddRatingActivity}
     * <p>
     * To avoid continuous calls to {@code findViewById()}, bind these views with views available
     * in the layout of this module. Once the view is available, set the click listeners for the
     * views that required action on click(for ex, {@code View.setOnClickListener()}
     */
    class ContactListViewHolder
    {
        final AddRatingActivity outer = AddRatingActivity.this;
        /**
         * Text of the review comment.
         */
        EditText droTxtRatingText;
        /**
         * Rating one layout.
         */
        RelativeLayout droratingOne;
        /**
         * Rating button one ImageView.
         */
        ImageView droIvratingOne;
        /**
         * Rating layout Two.
         */
        RelativeLayout droratingTwo;
        /**
         * Rating button two ImageView.
         */
        ImageView droIvratingTwo;
        /**
         * Rating layout three.
         */
        RelativeLayout droratingThree;
        /**
         * Rating button three ImageView.
         */
        ImageView droIvratingThree;
        /**
         * Rating layout four.
         */
        RelativeLayout droratingFour;
        /**
         * Rating button four ImageView.
         */
        ImageView droIvratingFour;
        /**
         * Rating layout five.
         */
        RelativeLayout droratingFive;
        /**
         * Rating button five ImageView.
         */
        ImageView droIvratingFive;
        /**
         * Button to submit the Rating.
         */
        Button drlIvDonerRating;
        /**
         * Layout the error messages are shown on.
         */
        LinearLayout llRatingDetail;

        /**
         * Text view present to show error message to the user.
         */
        TextView adTvError;

        /**
         * Layout parent, containing stars , button etc.
         */
        LinearLayout llRating;

        /**
         * The app bar for this activity.
         */
        Toolbar toolbar;

        /**
         * Default constructor.
         *
         * @param activity Activity whose views are bound
         *
         * @see AddRatingActivity
         */
        ContactListViewHolder(Activity activity)
        {
            // Views must be bound before the listeners below are set. ButterKnife throws here if a
            // required view is missing from the layout.
            ButterKnife.bind(this, activity);

            // Each star layout gets its own listener, built with this holder and the outer
            // activity.
            droratingOne.setOnClickListener(new AddRatingOneStarListener(this,
                    AddRatingActivity.this));

            droratingTwo.setOnClickListener(new AddRatingTwoStarListener(this,
                    AddRatingActivity.this));

            droratingThree.setOnClickListener(new AddRatingThreeStarListener(this,
                    AddRatingActivity.this));

            droratingFour.setOnClickListener(new AddRatingFourStarListener(this,
                    AddRatingActivity.this));

            droratingFive.setOnClickListener(new AddRatingFiveStarListener(this,
                    AddRatingActivity.this));
        }
    }

    /**
     * Sets the rating stars Images.
     *
     * @param rating Number of stars to show as switched on
     */
    public void setRatingStars(int rating)
    {
        // Values 1 to 5 switch on that many stars from the left. Any other value, such as 0 or 6,
        // shows all five off. Example: 3 gives on, on, on, off, off.
        switch (rating)
        {
            case 1:
                viewHolder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingTwo.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingThree.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 2:
                viewHolder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingThree.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 3:
                viewHolder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingThree.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 4:
                viewHolder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingThree.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingFour.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingFive.setImageResource(R.drawable.give_star_off);
                break;

            case 5:
                viewHolder.droIvratingOne.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingTwo.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingThree.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingFour.setImageResource(R.drawable.give_star_on);
                viewHolder.droIvratingFive.setImageResource(R.drawable.give_star_on);
                break;

            default:
                viewHolder.droIvratingOne.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingTwo.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingThree.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFour.setImageResource(R.drawable.give_star_off);
                viewHolder.droIvratingFive.setImageResource(R.drawable.give_star_off);
        }
    }

    @Override
    public void onEligibilityChecked(CheckEligibilityResponse eligibilityResponse)
    {
        // A null or empty comment leaves the text field unchanged.
        if (eligibilityResponse.getComment() != null)
        {
            if (!TextUtils.isEmpty(eligibilityResponse.getComment()))
            {
                // Whitespace at both ends of the comment is trimmed before it is shown.
                viewHolder.droTxtRatingText.setText(eligibilityResponse.getComment().trim());
            }
        }

        // The rating field and the stars are set from the response whether or not the user is
        // eligible.
        rating = eligibilityResponse.getRating();
        setRatingStars(eligibilityResponse.getRating());

        if (eligibilityResponse.getIsEligible())
        {
            viewHolder.llRating.setVisibility(View.VISIBLE);
            viewHolder.adTvError.setVisibility(View.GONE);
            // The submit listener is attached only in the eligible branch, and it receives this
            // response.
            viewHolder.drlIvDonerRating
                .setOnClickListener(new AddRatingSubmitListener(this, eligibilityResponse));
        }
        else
        {
            // The rating controls are hidden and the error text is shown instead.
            viewHolder.llRating.setVisibility(View.GONE);
            viewHolder.adTvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRatingAdded(AddRatingResponse addRatingResponse)
    {
        // RESULT_OK tells the starting screen that a rating was added, before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Hide the loading dialog.
     */
    @Override public void hideLoading()
    {
        AppUtils.hideProgressDialog();
    }

    @Override public void showError(String message)
    {
        // Any progress dialog is dismissed first, then the message is shown in a snackbar on
        // llRatingDetail.
        hideLoading();

        AppUtils.showSnackbar(viewHolder.llRatingDetail, message, 0);
    }

    @Override public void onRetry()
    {
    }
}
