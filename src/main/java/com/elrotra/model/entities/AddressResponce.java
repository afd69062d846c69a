/*
 * Nested holder for a server configuration document: Server holds Metadata, which holds an array
 * of AppId entries. Each AppId has a value string and an array of Address records listing API,
 * service, image and web page URLs plus a service version. No field carries @SerializedName, so
 * JSON keys must match field names as written, including the capitalised AppId and Address. Only
 * the top-level server field has @Expose, so the @Expose-only Gson from ModelApp.buildGson would
 * stop at Server and leave metadata null; a Gson that ignores @Expose, such as the one from
 * buildDefaultGson, fills every level.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;

/**
 * Contains response properties for fetching app configuration details
 */

public class AddressResponce {

    @Expose
    private Server server;

    public Server getServer ()
    {
        return server;
    }

    public void setServer (Server server)
    {
        this.server = server;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Server = "+server+"]";
    }
    /**
     * The inner classes are not static, so code outside must create them through an
     * AddressResponce instance, as outer.new Metadata().
     */
    public class Metadata
    {
        /**
         * The field shares its name with the AppId type; Java resolves the name by context, and
         * the capitalised name is also the expected JSON key.
         */
        private AppId[] AppId;

        public AppId[] getAppId ()
        {
            return AppId;
        }

        public void setAppId (AppId[] AppId)
        {
            this.AppId = AppId;
        }

        @Override
        public String toString()
        {
            // Concatenating the array gives its type-and-hash form, not its elements; the same
            // holds for Address in AppId.toString.
            return "ClassPojo [AppId = "+AppId+"]";
        }
    }
    public class AppId
    {
        private Address[] Address;

        private String value;

        public Address[] getAddress ()
        {
            return Address;
        }

        public void setAddress (Address[] Address)
        {
            this.Address = Address;
        }

        public String getValue ()
        {
            return value;
        }

        public void setValue (String value)
        {
            this.value = value;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [Address = "+Address+", value = "+value+"]";
        }
    }

    /**
     * All nine values are kept as raw strings; nothing here checks that they are URLs or that
     * serviceVersion is numeric.
     */
    public class Address
    {
        private String imageUrl;

        private String createStoreUrl;

        private String apiUrl;

        private String privacyPolicyUrl;

        private String serviceVersion;

        private String dashboardUrl;

        private String serviceUrl;

        private String aboutUsUrl;

        private String termsConditionUrl;

        public String getImageUrl ()
        {
            return imageUrl;
        }

        public void setImageUrl (String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public String getCreateStoreUrl ()
        {
            return createStoreUrl;
        }

        public void setCreateStoreUrl (String createStoreUrl)
        {
            this.createStoreUrl = createStoreUrl;
        }

        public String getApiUrl ()
        {
            return apiUrl;
        }

        public void setApiUrl (String apiUrl)
        {
            this.apiUrl = apiUrl;
        }

        public String getPrivacyPolicyUrl ()
        {
            return privacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl (String privacyPolicyUrl)
        {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public String getServiceVersion ()
        {
            return serviceVersion;
        }

        public void setServiceVersion (String serviceVersion)
        {
            this.serviceVersion = serviceVersion;
        }

        public String getDashboardUrl ()
        {
            return dashboardUrl;
        }

        public void setDashboardUrl (String dashboardUrl)
        {
            this.dashboardUrl = dashboardUrl;
        }

        public String getServiceUrl ()
        {
            return serviceUrl;
        }

        public void setServiceUrl (String serviceUrl)
        {
            this.serviceUrl = serviceUrl;
        }

        public String getAboutUsUrl ()
        {
            return aboutUsUrl;
        }

        public void setAboutUsUrl (String aboutUsUrl)
        {
            this.aboutUsUrl = aboutUsUrl;
        }

        public String getTermsConditionUrl ()
        {
            return termsConditionUrl;
        }

        public void setTermsConditionUrl (String termsConditionUrl)
        {
            this.termsConditionUrl = termsConditionUrl;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [imageUrl = "+imageUrl+", createStoreUrl = "+createStoreUrl+", apiUrl = "+apiUrl+", privacyPolicyUrl = "+privacyPolicyUrl+", serviceVersion = "+serviceVersion+", dashboardUrl = "+dashboardUrl+", serviceUrl = "+serviceUrl+", aboutUsUrl = "+aboutUsUrl+", termsConditionUrl = "+termsConditionUrl+"]";
        }
    }
    /**
     * Top of the nested chain; toString prints the label Metadata although the field is named
     * metadata.
     */
    public   class Server
    {
        private Metadata metadata;

        public Metadata getMetadata ()
        {
            return metadata;
        }

        public void setMetadata (Metadata metadata)
        {
            this.metadata = metadata;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [Metadata = "+metadata+"]";
        }
    }
}
