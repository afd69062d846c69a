/*
 * Gson-mapped customer profile: contact and address fields, a country id, an image, tax and
 * document references, login name and password, time zone and IMEI number. Every field except
 * countryId is a String kept as received; countryId is an int that defaults to 0 when absent.
 * Profile fields have getters only, while the document fields (GST, PAN and the paths) have
 * getters and setters and can be updated on this object.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerInfoResponse {

	/**
	 * CustomerId comes back here as a string, although several request classes send it as an int.
	 */
	@Expose
	@SerializedName("CustomerId")
	private String customerId;
	@Expose
	@SerializedName("Name")
	private String name;
	@Expose
	@SerializedName("Address")
	private String address;
	@Expose
	@SerializedName("City")
	private String city;
	@Expose
	@SerializedName("State")
	private String state;
	@Expose
	@SerializedName("PostalCode")
	private String postalCode;
	@Expose
	@SerializedName("CountryId")
	private int countryId;
	@Expose
	@SerializedName("Mobile")
	private String mobile;
	@Expose
	@SerializedName("EmailId")
	private String emailId;
	@Expose
	@SerializedName("CustomerImage")
	private String customerImage;
    /**
     * Document fields follow. GST and PAN each have a number and a path, while FSSAI, bank account
     * and partnership deed have only a path.
     */
    @Expose
    @SerializedName("CustomerGST")
    private String customerGST;
    @Expose
    @SerializedName("CustomerGSTPath")
    private String customerGSTPath;
    @Expose
    @SerializedName("CustomerPAN")
    private String customerPAN;
    @Expose
    @SerializedName("CustomerPANPath")
    private String customerPANPath;
    @Expose
    @SerializedName("CustomerFSSAIPath")
    private String customerFSSAIPath;
    @Expose
    @SerializedName("CustomerBankAccountNumberPath")
    private String customerBankAccountNumberPath;
    @Expose
    @SerializedName("CustomerPartnershipDeedPath")
    private String customerPartnershipDeedPath;
	@Expose
	@SerializedName("UserName")
	private String userName;
	@Expose
	@SerializedName("Password")
	private String password;
	@Expose
	@SerializedName("TimeZone")
	private String timeZone;
	@Expose
	@SerializedName("IMEINumber")
	private String imeiNumber;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Returns the numeric CountryId despite the method name, and 0 when the key was missing.
	 */
	public int getCountry() {
		return countryId;
	}

    public String getCustomerBankAccountNumberPath()
    {
        return customerBankAccountNumberPath;
    }

    public String getCustomerFSSAIPath()
    {
        return customerFSSAIPath;
    }

    public String getCustomerGST()
    {
        return customerGST;
    }

    public String getCustomerGSTPath()
    {
        return customerGSTPath;
    }


    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPAN()
    {
        return customerPAN;
    }

    public String getCustomerPANPath()
    {
        return customerPANPath;
    }

    public String getCustomerPartnershipDeedPath()
    {
        return customerPartnershipDeedPath;
    }

    /**
     * Returns the EmailId value; the accessor is named getEmail, not getEmailId.
     */
    public String getEmail() {
		return emailId;
	}

	public String getIMEINumber() {
		return imeiNumber;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getState() {
		return state;
	}

	public String getTimeZone() {
		return timeZone;
	}

	/**
	 * Returns the value read from CustomerImage; the getter's name differs from the field's name.
	 */
	public String getUserImage() {
		return customerImage;
	}

	public String getUserName() {
		return userName;
	}

    /**
     * Setters exist only for the document fields; they change this object alone and send nothing
     * anywhere.
     */
    public void setCustomerBankAccountNumberPath(String customerBankAccountNumberPath)
    {
        this.customerBankAccountNumberPath = customerBankAccountNumberPath;
    }

    public void setCustomerFSSAIPath(String customerFSSAIPath)
    {
        this.customerFSSAIPath = customerFSSAIPath;
    }

    public void setCustomerGST(String customerGST)
    {
        this.customerGST = customerGST;
    }

    public void setCustomerGSTPath(String customerGSTPath)
    {
        this.customerGSTPath = customerGSTPath;
    }

    public void setCustomerPAN(String customerPAN)
    {
        this.customerPAN = customerPAN;
    }

    public void setCustomerPANPath(String customerPANPath)
    {
        this.customerPANPath = customerPANPath;
    }

    public void setCustomerPartnershipDeedPath(String customerPartnershipDeedPath)
    {
        this.customerPartnershipDeedPath = customerPartnershipDeedPath;
    }
}
