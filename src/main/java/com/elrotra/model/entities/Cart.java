/*
 * Keeps a shopping cart: a list of selected product entries, a running total, one order inquiry
 * type shared by every entry, and the last removed entry with its index. The whole object is
 * stored as Gson JSON under key "list" in the "user_info" preferences. getCartFromSharedPreference
 * reads it back, and setTotalCart writes it after every total change, so adding, updating,
 * removing and clearing all persist through that one setter. addOrUpdateProduct fixes the inquiry
 * type on the first add, and clear resets it to -1. totalCart is kept step by step, while
 * getWholeCartTotal recomputes a total from quantities and prices.
 */
package com.elrotra.model.entities;

import android.support.v4.util.Pair;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.elrotra.model.ModelApp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Cart implements Serializable
{
	@Expose @SerializedName(value = "OrderDetails") private ArrayList<SelectedProductInfo> malSelectedProductInfo = new ArrayList<>();

	/**
	 * -1 means no type is fixed yet; the first successful addOrUpdateProduct sets it, and later
	 * calls with a different type are rejected until clear or removing the last entry resets it.
	 */
	@Expose @SerializedName(value = "") private int orderInquiryType;

	private int miAddMoreFlag;

	/**
	 * Running total built from each entry's getTotalForProduct; it is only changed through
	 * setTotalCart, which also saves the cart.
	 */
	private double totalCart;

	/**
	 * Filled by removeProductAt together with lastDeletedPosition; clear sets it back to null and
	 * the position back to -1.
	 */
	private SelectedProductInfo lastDeletedProduct;

	private int lastDeletedPosition;

	/**
	 * Set by updateCartDate as MM/dd/yyyy text; it is only written to preferences on the next
	 * save.
	 */
	private String cartDate;

	public Cart()
	{
		orderInquiryType = -1;
		lastDeletedPosition = -1;
	}


	/**
	 * Returns null when nothing is stored, because the default value is an empty string, which
	 * TextUtils.isEmpty treats as absent.
	 */
	public static Cart getCartFromSharedPreference()
	{
		String hComplete = ModelApp.loadPreferences("user_info", Context.MODE_PRIVATE)
								   .getString("list", "");
		Cart cart = null;
		if (!TextUtils.isEmpty(hComplete))
			cart = ModelApp.getGson()
						   .fromJson(hComplete, Cart.class);

		return cart;
	}

	/**
	 * Does nothing when the list is null; otherwise setTotalCart(0) also saves the emptied cart.
	 */
	public void clear()
	{
		if (malSelectedProductInfo != null)
		{
			malSelectedProductInfo.clear();
			this.orderInquiryType = -1;
			this.lastDeletedProduct = null;
			this.lastDeletedPosition = -1;
			setTotalCart(0);
		}
	}

	/**
	 * Returns the index of the first entry with this product id, or -1 when none matches.
	 */
	public int indexOfProductId(int productId)
	{
		int index = -1;
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getProductId() == productId)
				return i;
		}
		return index;
	}

	public int indexOfSkuId(int skuId)
	{
		int index = -1;
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getSKUId() == skuId)
				return i;
		}
		return index;
	}

	/**
	 * Scans the whole list, so if several entries share the product id the last one's quantity
	 * wins; 0 when none match.
	 */
	public int getQuantityByProductId(int productId)
	{
		int quantity = 0;
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getProductId() == productId)
				quantity = malSelectedProductInfo.get(i)
												 .getQuantity();
		}
		return quantity;
	}


	/**
	 * Returns the first entry with this SKU id, or null.
	 */
	public SelectedProductInfo getProductBySkuId(int skuId)
	{
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getSKUId() == skuId)
				return malSelectedProductInfo.get(i);
		}
		return null;
	}

	public int getQuantityBySkuId(int skuId)
	{
		int quantity = 0;
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getSKUId() == skuId)
				quantity = malSelectedProductInfo.get(i)
												 .getQuantity();
		}
		return quantity;
	}

	public boolean containsProductId(int productId)
	{
		boolean isContain = false;
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getProductId() == productId)
				isContain = true;
		}
		return isContain;
	}

	public boolean containsSkuId(int skuId)
	{
		boolean isContain = false;
		for (int i = 0; i < malSelectedProductInfo.size(); i++)
		{
			if (malSelectedProductInfo.get(i)
									  .getSKUId() == skuId)
				isContain = true;
		}
		return isContain;
	}

	public int getAddMore()
	{
		return miAddMoreFlag;
	}

	public String getCartDate()
	{
		return cartDate;
	}

	/**
	 * Sums each entry's quantity plus the quantity of every attribute whose price is non-zero.
	 * Example: an entry of quantity 2 with attributes (price 0, qty 1) and (price 5, qty 3) counts
	 * 2 + 3 = 5.
	 */
	public int getCartItemCount()
	{
		if (null == malSelectedProductInfo)
			return 0;

		int count = 0;
		for (SelectedProductInfo productInfo : malSelectedProductInfo)
		{
			List<SelectedProductInfo.SelectedProductGroupAttr> attributeList = productInfo.getMalSelectedProductGroupAttrs();
			for (SelectedProductInfo.SelectedProductGroupAttr attr : attributeList)
			{
				if (attr.getPrice() != 0)
					count += attr.getQuantity();
			}
			count += productInfo.getQuantity();
		}

		return count;
	}

	public int getLastDeletedPosition()
	{
		return lastDeletedPosition;
	}

	public SelectedProductInfo getLastDeletedProduct()
	{
		return lastDeletedProduct;
	}

	/**
	 * Creates an empty list in place of a null one, so callers always get a list they can modify.
	 */
	public ArrayList<SelectedProductInfo> getMalSelectedProductInfo()
	{
		if (malSelectedProductInfo == null)
		{
			malSelectedProductInfo = new ArrayList<>();
		}
		return malSelectedProductInfo;
	}

	public int getOrderInquiryType()
	{
		return orderInquiryType;
	}

	public double getTotalCart()
	{
		return totalCart;
	}

	/**
	 * Recomputed on each call and independent of totalCart. Example: entry quantity 2 at price 10
	 * with one attribute of qty 3 at price 5 gives 20 + 15 = 35; attributes priced 0 add nothing.
	 */
	public double getWholeCartTotal()
	{
		if (null == malSelectedProductInfo)
			return 0;

		double totalPrice = 0;
		for (SelectedProductInfo productInfo : malSelectedProductInfo)
		{
			List<SelectedProductInfo.SelectedProductGroupAttr> attributeList = productInfo.getMalSelectedProductGroupAttrs();
			for (SelectedProductInfo.SelectedProductGroupAttr attr : attributeList)
			{
				totalPrice += attr.getQuantity() * attr.getPrice();
			}
			totalPrice += productInfo.getQuantity() * productInfo.getPrice();
		}

		return totalPrice;
	}

	/**
	 * Records the removed entry and index first, then rebuilds the total from the remaining
	 * entries and saves. When the list becomes empty, clear also resets the inquiry type and the
	 * last-deleted fields to null and -1.
	 */
	public void removeProductAt(int position)
	{
		if (position <= getCartItemCount())
		{
			this.lastDeletedProduct = malSelectedProductInfo.get(position);
			this.lastDeletedPosition = position;

			malSelectedProductInfo.remove(position);
			double newTotal = 0.0;
			if (malSelectedProductInfo != null)
			{
				for (int i = 0; i < malSelectedProductInfo.size(); i++)
				{
					newTotal = newTotal + malSelectedProductInfo.get(i)
																.getTotalForProduct();
				}
				setTotalCart(newTotal);
			}
			if (malSelectedProductInfo.size() == 0)
				clear();
		}
	}

	public void setAddMore(int addMoreFlag)
	{
		this.miAddMoreFlag = addMoreFlag;
	}

	/**
	 * Every call persists the whole cart, so a change made through any other setter is only saved
	 * when this runs or saveToSharedPreference is called.
	 */
	public void setTotalCart(double totalCart)
	{
		this.totalCart = totalCart;
		saveToSharedPreference();
	}

	/**
	 * apply() queues the write without blocking; the JSON here is what getCartFromSharedPreference
	 * reads back.
	 */
	public void saveToSharedPreference()
	{
		ModelApp.getPreferenceEditor("user_info")
				.putString("list", ModelApp.getGson()
										   .toJson(this))
				.apply();

	}

	@SuppressLint("SimpleDateFormat")
	public void updateCartDate()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String currentDate = sdf.format(new Date(System.currentTimeMillis()));
		cartDate = currentDate;
	}

	// Result: (added, (false, position of the product in the cart, or -1 on an inquiry type mismatch))
	public Pair<Boolean, Pair<Boolean, Integer>> addOrUpdateProduct(SelectedProductInfo productInfo, int orderInquiryType, boolean isUpdate, int updatingAt, boolean isSku)
	{
		Pair<Boolean, Integer> combination;
		if (this.orderInquiryType != -1 && this.orderInquiryType != orderInquiryType)
		{
			//Mismatch in order inquiry type
			combination = new Pair<>(false, -1);
			return new Pair<>(false, combination);
		} else
		{
			//matches || change order inquiry type
			if (malSelectedProductInfo == null)
			{
				malSelectedProductInfo = new ArrayList<>();
				productInfo.setQuantity(productInfo.getQuantity());
				malSelectedProductInfo.add(productInfo);
				setTotalCart(totalCart + productInfo.getTotalForProduct());
				combination = new Pair<>(false, malSelectedProductInfo.size() - 1);
				this.orderInquiryType = orderInquiryType;
				return new Pair<>(true, combination);
			} else
			{
				//if update then replace the selected product at given index
				if (isUpdate)
				{
					if (isSku)
					{
						SelectedProductInfo curProduct = malSelectedProductInfo.get(updatingAt);
						// The old entry's total is taken off before the new one is added. Example:
						// totalCart 50, old entry 20, new entry 30 gives 30, then 60, with a save
						// after each step.
						setTotalCart(totalCart - curProduct.getTotalForProduct());
						productInfo.setQuantity(productInfo.getQuantity());
						malSelectedProductInfo.set(updatingAt, productInfo);
						setTotalCart(totalCart + productInfo.getTotalForProduct());
						combination = new Pair<>(false, updatingAt);
						this.orderInquiryType = orderInquiryType;
						return new Pair<>(true, combination);
					} else
					{
						SelectedProductInfo prod = malSelectedProductInfo.get(updatingAt);
						setTotalCart(totalCart - prod.getTotalForProduct());
						productInfo.setQuantity(productInfo.getQuantity());
						malSelectedProductInfo.set(updatingAt, productInfo);
						setTotalCart(totalCart + productInfo.getTotalForProduct());
						combination = new Pair<>(false, updatingAt);
						this.orderInquiryType = orderInquiryType;
						return new Pair<>(true, combination);
					}

				} else
				{
					//if not updating then add
					productInfo.setQuantity(productInfo.getQuantity());
					malSelectedProductInfo.add(productInfo);
					setTotalCart(totalCart + productInfo.getTotalForProduct());
					combination = new Pair<>(false, malSelectedProductInfo.size() - 1);
					this.orderInquiryType = orderInquiryType;
					return new Pair<>(true, combination);
				}

			}
		}
	}

	/**
	 * position must be a valid index or get throws. The total is recomputed from every entry
	 * rather than adjusted, then saved.
	 */
	public void updateQuantity(int quantity, int position)
	{
		SelectedProductInfo prod = malSelectedProductInfo.get(position);
		prod.setQuantity(quantity);
		malSelectedProductInfo.set(position, prod);

		double newProductTotal = 0.0;
		if (malSelectedProductInfo != null)
		{
			for (int i = 0; i < malSelectedProductInfo.size(); i++)
			{
				newProductTotal = newProductTotal + malSelectedProductInfo.get(i)
																		  .getTotalForProduct();
			}
		}
		setTotalCart(newProductTotal);
	}

}
