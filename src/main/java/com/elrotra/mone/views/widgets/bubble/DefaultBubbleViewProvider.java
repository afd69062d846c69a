/*
 * Builds the stock fast-scroll bubble and handle. The bubble is inflated from a layout whose root
 * serves directly as the text view. The handle is a plain view whose inset drawable and size
 * depend on the scroller's orientation. The bubble's visibility is driven by a BubbleAnimator
 * pivoting on its bottom-right corner. createBubbleView must run before createVisibilityController
 * and getBubbleOffset, and createHandleView before getBubbleOffset, because those methods read the
 * stored views.
 */
package com.elrotra.mone.views.widgets.bubble;

import android.graphics.drawable.InsetDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ViewUtils;

public class DefaultBubbleViewProvider extends BubbleViewProvider {

    protected View bubbleView;
    View handleView;

    @Override
    public View createBubbleView(final ViewGroup parent) {
        bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.fastscroll__default_bubble, parent, false);
        return bubbleView;
    }

    @Override
    public View createHandleView(ViewGroup parent) {
        handleView = new View(getContext());

        // The inset goes on the cross axis only, so on a vertical scroller the drawn handle is
        // narrower than its touch area but keeps its full length.
        int insetX = getFastScroller().isVertical() ? getContext().getResources().getDimensionPixelSize(R.dimen.fastscroll__handle_inset) : 0;
        int insetY = (getFastScroller().isVertical() ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.fastscroll__handle_inset));
        InsetDrawable insetDrawable = new InsetDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fastscroll__default_handle),
                insetX,
                insetY,
                insetX,
                insetY);
        ViewUtils.setBackground(handleView, insetDrawable);

        // Width and height swap with orientation: the clickable width runs across the axis and the
        // handle height runs along it.
        int width = getContext().getResources().getDimensionPixelSize(getFastScroller().isVertical() ? R.dimen.fastscroll__handle_clickable_width : R.dimen.fastscroll__handle_height);
        int height = getContext().getResources().getDimensionPixelSize(getFastScroller().isVertical() ? R.dimen.fastscroll__handle_height : R.dimen.fastscroll__handle_clickable_width);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        handleView.setLayoutParams(params);

        return handleView;
    }

    @Override
    protected FastScrollListener createVisibilityController() {

        BubbleAnimator.DefaultBubbleAnimatorBuilder builder = new BubbleAnimator.DefaultBubbleAnimatorBuilder(bubbleView);
        // A pivot of 1, 1 makes the bubble grow and shrink from its bottom-right corner.
        builder.setPivotX(1F);
        builder.setPivotY(1F);
        BubbleAnimator bubbleAnimator = builder.build();
        return new BubbleVisibilityController(bubbleAnimator);
    }

    @Override
    public TextView getBubbleTextView() {
        return (TextView) bubbleView;
    }

    @Override
    public int getBubbleOffset() {

        float handleSize;
        int bubbleViewSize;
        if (getFastScroller().isVertical()){
            handleSize = handleView.getHeight()/2f;
            bubbleViewSize = bubbleView.getHeight();
        }else{
            handleSize = handleView.getWidth()/2f;
            bubbleViewSize = bubbleView.getWidth() ;
        }
        // Half the handle's length minus the bubble's length along the axis. For example, a 40 px
        // handle and a 60 px bubble give 20 - 60 = -40; before layout both sizes are 0, giving 0.
        return (int) (handleSize - bubbleViewSize);
    }

    @Override
    protected FastScrollListener createHandleVisibilityController() {
        return null;
    }
}
