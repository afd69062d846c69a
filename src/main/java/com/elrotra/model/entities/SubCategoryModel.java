/*
 * Plain holder for a child entry's name and a selection flag that starts false and changes only
 * through its setter.
 */
package com.elrotra.model.entities;

public class SubCategoryModel {

    private String childName;

    private boolean childSelected = false;

    public String getsChildName() {
        return childName;
    }

    public void setbChildisSelected(boolean checked){
        this.childSelected = checked;
    }

    public void setsChildName(String sChild){
        this.childName = sChild;
    }

}
