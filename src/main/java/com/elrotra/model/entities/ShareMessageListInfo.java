/*
 * Stores share message texts as rows of the ORMLite table "sharelink_info", each with a customer
 * id and a merchant flag, and also extends APIEncryptor. An in-memory checked flag sits beside the
 * mapped columns.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "sharelink_info")
public class ShareMessageListInfo extends APIEncryptor<ShareMessageListInfo> implements Serializable {

    // not mapped to the database
    boolean isChecked;
    @Expose
    @DatabaseField(columnName = "is_merchant")
    private boolean isMerchant;
    @Expose
    @DatabaseField(columnName = "share_text")
    private String msShareText;
    /**
     * ORMLite assigns this id when a row is created, so a new object holds 0 until it is saved.
     */
    @Expose
    @DatabaseField(generatedId = true)
    private int id;
    @Expose
    @DatabaseField(columnName = "cust_id")
    private int cust_id;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public ShareMessageListInfo() {

    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public boolean getIsMerchant() {
        return isMerchant;
    }

    public int getCust_id() {
        return cust_id;
    }

    public int getId() {
        return id;
    }

    public String getMsShareText() {
        return msShareText;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCust_id(int cust_id) {
        this.cust_id = cust_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant(boolean merchant) {
        isMerchant = merchant;
    }

    public void setMsShareText(String msShareText) {
        this.msShareText = msShareText;
    }

    /**
     * Builds an unsaved entry; the id is left for the database to generate.
     */
    public ShareMessageListInfo(int cust_id, boolean isMerchant, String msShareText) {
        this.id = id;
        this.isMerchant = isMerchant;
        this.msShareText = msShareText;
        this.cust_id = cust_id;
    }

    public static class TABLE_ADDRESS_INFO {
    }
}
