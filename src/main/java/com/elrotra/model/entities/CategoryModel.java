/*
 * Holds a category name, its sub-categories and a group-selected flag, with no JSON mapping
 * annotations.
 */
package com.elrotra.model.entities;

import java.util.ArrayList;

public class CategoryModel
{

	private String sCategoryName;

	/**
	 * Stays null until setAlSubCategory is called; the getter returns it as is.
	 */
	private ArrayList<SubCategoryModel> alSubCategory;

	private boolean bIsGroupSelected;

	public CategoryModel()
	{
		bIsGroupSelected = false;
	}

	public ArrayList<SubCategoryModel> getAlSubCategory()
	{
		return alSubCategory;
	}

	public String getsCategoryName()
	{
		return sCategoryName;
	}

	public void setAlSubCategory(ArrayList<SubCategoryModel> alSubCategory)
	{
		this.alSubCategory = alSubCategory;
	}

	public void setbIsGroupSelected(boolean bIsGroupSelected)
	{
		this.bIsGroupSelected = bIsGroupSelected;
	}

	public void setsCategoryName(String sCategoryName)
	{
		this.sCategoryName = sCategoryName;
	}

}
