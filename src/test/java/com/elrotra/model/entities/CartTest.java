/*
 * Robolectric tests of Cart. They check that adding, changing and removing lines keep the item
 * count and the totals in step. They check that a product passed with a different second argument
 * to addOrUpdateProduct is refused. They also check that a cart read back from shared preferences
 * holds what was added.
 */
package com.elrotra.model.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private static SelectedProductInfo product(int id, double price, int quantity) {
        return new SelectedProductInfo("INR", price, id, "P" + id, quantity, "p.png");
    }

    @Test
    public void addUpdateRemoveKeepCountsAndTotals() {
        Cart cart = new Cart();
        SelectedProductInfo tea = product(1, 10, 2);
        SelectedProductInfo attributed = product(2, 50, 1);
        // The expectations below count this attribute as 3 items worth 4.5 in all.
        attributed.getMalSelectedProductGroupAttrs().add(attributed.new SelectedProductGroupAttr(true, 5, "Size", "Large", 1.5, 9, 3));
        attributed.setQuantity(1);

        // first is true when the line is accepted. second.second is 1 here and -1 for the refused
        // add in the next test.
        assertTrue(cart.addOrUpdateProduct(tea, 1, false, -1, false).first);
        assertEquals(1, (int) cart.addOrUpdateProduct(attributed, 1, false, -1, false).second.second);
        assertEquals(2 + 1 + 3, cart.getCartItemCount());
        // 10 × 2 for the tea, 50 for the attributed product and 4.5 for its attribute give 74.5.
        assertEquals(20 + 50 + 4.5, cart.getWholeCartTotal(), 0.001);
        assertEquals(cart.getWholeCartTotal(), cart.getTotalCart(), 0.001);

        cart.updateQuantity(5, 0);
        assertEquals(50 + 50 + 4.5, cart.getTotalCart(), 0.001);

        cart.removeProductAt(0);
        assertSame(tea, cart.getLastDeletedProduct());
        // Only the attributed line is left: 50 + 4.5 = 54.5.
        assertEquals(54.5, cart.getTotalCart(), 0.001);
        assertEquals(1, cart.getMalSelectedProductInfo().size());

        cart.removeProductAt(0);
        assertEquals(0, cart.getCartItemCount());
        // The test expects that removing the last line leaves no last-deleted product.
        assertNull(cart.getLastDeletedProduct());
    }

    @Test
    public void aCartHoldsOrdersOrInquiriesNotBoth() {
        Cart cart = new Cart();
        cart.addOrUpdateProduct(product(1, 10, 1), 1, false, -1, false);
        assertFalse(cart.addOrUpdateProduct(product(2, 10, 1), 2, false, -1, false).first);
        // A repeated refused add still returns -1 and leaves the single line as it was.
        assertEquals(-1, (int) cart.addOrUpdateProduct(product(2, 10, 1), 2, false, -1, false).second.second);
        assertEquals(1, cart.getMalSelectedProductInfo().size());
    }

    @Test
    public void theCartIsStoredAndReadBack() {
        Cart cart = new Cart();
        cart.addOrUpdateProduct(product(7, 12.5, 2), 1, false, -1, false);
        // Nothing saves the cart explicitly, so reading it back shows that addOrUpdateProduct
        // stores it. The expected total is 12.5 × 2 = 25.
        Cart stored = Cart.getCartFromSharedPreference();
        assertEquals(1, stored.getMalSelectedProductInfo().size());
        assertEquals(7, stored.getMalSelectedProductInfo().get(0).getProductId());
        assertEquals(25, stored.getWholeCartTotal(), 0.001);
    }
}
