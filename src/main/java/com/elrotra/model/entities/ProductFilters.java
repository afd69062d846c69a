/*
 * Product filter read from JSON as an id, a name and a list of raw string values. buildValuesList
 * turns each raw value into a ValuesClass entry carrying a selection flag for the UI, and it must
 * run after values is set. clone is Object's field-by-field copy, so a clone shares the values and
 * valuesList lists with the original.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductFilters implements Cloneable {

	@SerializedName("Id")
	@Expose
	private int id;
	@SerializedName("Name")
	@Expose
	String name;
	@SerializedName("Values")
	@Expose
	List<String> values;

	@Expose
	ArrayList<ValuesClass> valuesList = new ArrayList<ValuesClass>();

	public void buildValuesList() {

		// Each call appends, so calling it twice doubles the entries; if values is null this
		// throws NullPointerException. For example, values ["Red","Blue"] add two unselected
		// entries.
		for (int i = 0; i < this.getValues().size(); i++) {
			ValuesClass value = this.new ValuesClass();
			value.setValues(this.getValues().get(i));
			value.setSelected(false);
			valuesList.add(value);
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: selecting an entry in the clone's valuesList also changes it in the
		// original.
		return super.clone();
	}

	public int getId() {
		return id;
	}

	public List<String> getValues() {
		return values;
	}

	public String getName() {
		return name;
	}

	public ArrayList<ValuesClass> getValuesList() {
		return valuesList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}

	/**
	 * Non-static inner class, so each entry is bound to a ProductFilters instance and is created
	 * through this.new.
	 */
	public class ValuesClass {

		@Expose
		boolean selected;

		@Expose
		String values;

		public boolean isSelected() {
			return selected;
		}

		public String getValues() {
			return values;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public void setValues(String values) {
			this.values = values;
		}
	}

}
