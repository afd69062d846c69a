/*
 * Builds RecyclerView rows for an expandable tree of categories with products beneath them,
 * through the create and bind hooks of ExpandableRecyclerAdapter. Category rows are coloured by
 * depth and expanded state, and their icon and text switch between dark and white variants
 * according to darkPrimary. That flag lives on the adapter and is recomputed from the primary_dark
 * colour whenever a category holder is constructed, so it is set before any category row is bound.
 * Product rows show a name, plus a variant and an MRP that are hidden when empty or zero.
 */
package com.elrotra.mone.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ParentListItem;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ProductForCatagory;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.BaseViewHolder;
import com.elrotra.mone.utils.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryProductAdapter extends ExpandableRecyclerAdapter<CategoryProductAdapter.CategoryViewHolder, CategoryProductAdapter.ProductViewHolder> {
    private int indentWidth = 8;
    /**
     * Shared by every category holder: written in each CategoryViewHolder constructor and read in
     * bindCategory and updateExpanded.
     */
    boolean darkPrimary;
    private List<String> pendingNames = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    final Context context;

    /**
     * The list goes to the base adapter, and its items come back to onBindParentViewHolder as
     * ParentListItem, where they are cast back to ProductCatForCategory.
     */
    public CategoryProductAdapter(Context context, @NonNull List<ProductCatForCategory> parentItemList) {
        super(parentItemList);
        this.context = context;

    }


    // True when the colour's perceived darkness is at least one half.
    public boolean getChildCountBefore(int color) {
        // Example: mid grey (128, 128, 128) gives 1 - 128/255 ≈ 0.498, so the result is false;
        // black gives 1, so the result is true.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false;
        } else {
            return true;
        }
    }

    @UiThread
    @NonNull
    @Override
    public CategoryProductAdapter.CategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so that layout params are generated for the row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_category, parentViewGroup, false);
        return new CategoryProductAdapter.CategoryViewHolder(itemView);
    }

    @UiThread
    @NonNull
    @Override
    public CategoryProductAdapter.ProductViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_category_product, childViewGroup, false);
        return new CategoryProductAdapter.ProductViewHolder(itemView);
    }

    @UiThread
    @Override
    public void onBindParentViewHolder(@NonNull CategoryViewHolder parentViewHolder, int position, @NonNull ParentListItem parentListItem) {
        // Any parent item of another ParentListItem type would throw ClassCastException here.
        ProductCatForCategory productInfo = (ProductCatForCategory) parentListItem;
        parentViewHolder.bindCategory(productInfo, position);
    }

    @UiThread
    @Override
    public void onBindChildViewHolder(@NonNull ProductViewHolder childViewHolder, int position, @NonNull Object childListItem) {
        ProductForCatagory productInfo = (ProductForCatagory) childListItem;
        childViewHolder.bindProduct(productInfo, position);
    }

    class ProductViewHolder extends BaseViewHolder {

        TextView productName;
        TextView productQty;
        TextView productSKU;
        TextView productMRP;


        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tags the row with its adapter position, then shows the SKU line only for a non-null,
         * non-empty variant and the MRP only when it is not zero.
         */
        public void bindProduct(ProductForCatagory productInfo, int position) {
            itemView.setTag(position);
            productName.setText(productInfo.getName());
            // Selecting the TextView is what lets marquee ellipsizing scroll a long name.
            productName.setSelected(true);
            if (!TextUtils.isEmpty(productInfo.getVariant())) {
                productSKU.setVisibility(View.VISIBLE);
                productSKU.setText(productInfo.getVariant());
            } else {
                productSKU.setVisibility(View.GONE);
            }

            if (productInfo.getMrp() != 0) {
                productMRP.setVisibility(View.VISIBLE);
                productMRP.setText(String.valueOf(productInfo.getMrp()));
            } else {
                productMRP.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Category row holder. Its depth and expanded state come from ExpandableViewHolder, and its
     * view fields are filled by the matching _ViewBinding through ButterKnife.bind.
     */
    class CategoryViewHolder extends ExpandableViewHolder {
        final CategoryProductAdapter adapter = CategoryProductAdapter.this;

        TextView txtName;
        ImageView ivExpandCollapse;
        RelativeLayout rlCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Runs once for each created holder but writes the adapter-wide flag. The result is
            // the same every time, because it depends only on the colour resource.
            darkPrimary = getChildCountBefore(context.getResources().getColor(R.color.primary_dark));

        }

        // Primary dark colour, lightened by 20 per channel for each nesting level.
        private int levelColor() {
            int baseColor = context.getResources().getColor(R.color.primary_dark);
            int red = Color.red(baseColor);
            int green = Color.green(baseColor);
            int blue = Color.blue(baseColor);

            // Example: depth 2 adds 40 to each channel, so a base colour of (40, 60, 80) becomes
            // (80, 100, 120).
            if (getDepth() == 0) {
                return Color.rgb(red, green, blue);
            } else {
                return Color.rgb(red + (getDepth() * 20), green + (getDepth() * 20), blue + (getDepth() * 20));
            }
        }

        /**
         * Chooses the icon and background from child count, depth and expanded state, then
         * recolours the icon and text for contrast on dark backgrounds. The contrast pass reads
         * the background back, so it must run after the background step.
         */
        public void bindCategory(final ProductCatForCategory productInfo, int position) {
            txtName.setOnClickListener(new CategoryOpenListingListener(this, productInfo));

            // A leaf category has nothing to expand, so its icon is hidden. Top-level leaves stay
            // white and nested leaves take the level colour.
            if (productInfo.getSubItemList().isEmpty()) {
                ivExpandCollapse.setVisibility(View.GONE);
                if (getDepth() == 0) {
                    rlCategory.setBackgroundColor(Color.WHITE);
                } else {
                    rlCategory.setBackgroundColor(levelColor());
                }
            } else {
                ivExpandCollapse.setVisibility(View.VISIBLE);

                if (isExpanded()) {
                    ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                } else {
                    ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                }

                // Collapsed top-level categories stay white, while expanded or nested ones take
                // the level colour.
                if (isExpanded() || getDepth() > 0) {
                    rlCategory.setBackgroundColor(levelColor());
                } else {
                    rlCategory.setBackgroundColor(Color.WHITE);
                }

            }

            if (darkPrimary) {
                // The cast holds because every branch above set the background through
                // setBackgroundColor, which installs a ColorDrawable.
                if (((ColorDrawable) rlCategory.getBackground()).getColor() != Color.WHITE) {
                    if (isExpanded()) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize_white);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand_white);
                    }
                    txtName.setTextColor(Color.WHITE);
                } else {
                    if (isExpanded()) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                    }
                    txtName.setTextColor(Color.BLACK);

                }
            } else {
                if (isExpanded()) {
                    ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                } else {
                    ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
                txtName.setTextColor(Color.BLACK);
            }

            itemView.setTag(position);
            rlCategory.setTag(productInfo);
            txtName.setText(productInfo.getName());
            txtName.setSelected(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void updateExpanded(boolean expanded) {
            super.updateExpanded(expanded);
            // Nested categories keep the level colour whether open or closed; only top-level
            // categories switch between white and the level colour.
            if (getDepth() > 0) {
                rlCategory.setBackgroundColor(levelColor());
            } else {
                ivExpandCollapse.setVisibility(View.VISIBLE);
                if (isExpanded()) {
                    rlCategory.setBackgroundColor(levelColor());
                } else {
                    rlCategory.setBackgroundColor(Color.WHITE);
                }
            }

            // Follows the same contrast rule as bindCategory, but is driven by the expanded
            // argument rather than by isExpanded().
            if (darkPrimary) {
                if (((ColorDrawable) rlCategory.getBackground()).getColor() != Color.WHITE) {
                    if (expanded) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize_white);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand_white);
                    }
                    txtName.setTextColor(Color.WHITE);
                } else {
                    if (expanded) {
                        ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                    } else {
                        ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                    }
                    txtName.setTextColor(Color.BLACK);
                }
            } else {
                if (expanded) {
                    ivExpandCollapse.setImageResource(R.drawable.ic_minimize);
                } else {
                    ivExpandCollapse.setImageResource(R.drawable.ic_expand);
                }
                txtName.setTextColor(Color.BLACK);
            }
        }

        @Override
        public void animateExpand(boolean rotateToUp) {
            super.animateExpand(rotateToUp);
            // On older devices only the base class's animateExpand runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                RotateAnimation rotate;
                if (rotateToUp) {
                    // Both directions end at 0 degrees around the icon's centre, starting from 180
                    // or -180, so the icon makes a half turn one way or the other over 200 ms;
                    // fillAfter keeps the final frame.
                    rotate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    rotate = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                }
                rotate.setDuration(200);
                rotate.setFillAfter(true);
                ivExpandCollapse.startAnimation(rotate);
            }
        }
    }
}
