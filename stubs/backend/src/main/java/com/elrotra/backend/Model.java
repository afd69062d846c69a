package com.elrotra.backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Records of the backend's state; seed.json fills them by field name. */
final class Model {
    private Model() {
    }

    static final class Seed {
        String appId;
        int defaultStoreId;
        List<Country> countries = new ArrayList<>();
        List<Area> areas = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<Access> access = new ArrayList<>();
        List<Store> stores = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<SeedOrder> orders = new ArrayList<>();
        List<String> cancelReasons = new ArrayList<>(), returnReasons = new ArrayList<>(), merchantCancelReasons = new ArrayList<>();
    }

    static final class Country {
        int id;
        String name, code, isd;
    }

    static final class Area {
        int areaId, cityId;
        String text;
    }

    static final class Customer {
        int id, countryId, chatId;
        String name, email, mobile, password, salt, hash, image = "", gst = "", pan = "", address = "", city = "", state = "",
                postalCode = "", timeZone = "", fbId, googleId, imei = "";
        boolean catalogOnly;
        Map<String, String> docs = new HashMap<>();
        Set<Integer> wishlist = new LinkedHashSet<>(), favourites = new LinkedHashSet<>();
        Map<String, String> devices = new HashMap<>();
    }

    static final class Access {
        int customerId, branchId;
        String status, text;
    }

    static final class Store {
        int id, merchantId, deliveryAcceptPeriod, returnDays;
        String code, name, currency, timeZone, image, about, terms, privacy, disclaimer;
        boolean taxInclusive, pickup, delivery;
        @com.google.gson.annotations.SerializedName("private")
        boolean isPrivate;
        double minOrderForDelivery;
        List<Branch> branches = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Catalog> catalogs = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Section> template = new ArrayList<>();
        List<Payment> payments = new ArrayList<>();
        List<DeliveryRule> deliveryRules = new ArrayList<>();
        List<Promo> promos = new ArrayList<>();
        List<Contact> contacts = new ArrayList<>();
    }

    static final class Branch {
        int id, areaId, cityId;
        String name, area, address1, address2, city, state, country, postalCode, phone, email, contactPerson, from, to, closedOn;
        double lat, lng;
        boolean hasSlots;
        List<Slot> slots = new ArrayList<>();
        transient Store store;
    }

    static final class Slot {
        String from, to;
    }

    static final class Category {
        int id, parentId, sort;
        String name, image;
        boolean inMenu = true, onHome;
    }

    static final class Catalog {
        int id;
        String name;
        List<Integer> products = new ArrayList<>();
    }

    static final class Product {
        int id, categoryId, purchaseAction;
        String name, description, added, expiry = "";
        double price, taxRate;
        boolean active = true, quantifiable;
        List<String> images = new ArrayList<>();
        Map<String, String> fields = new HashMap<>();
        List<Sku> skus = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        transient Store store;
    }

    static final class Sku {
        int id, stock;
        String name, discountType;
        double price, discount;
        boolean allowOutOfStock;
        List<String> images = new ArrayList<>();
        transient Product product;

        boolean discounted() {
            return discountType != null && discount > 0;
        }

        double effectivePrice() {
            if (!discounted()) return price;
            return Api.r2("26".equals(discountType) ? price * (100 - discount) / 100 : Math.max(0, price - discount));
        }
    }

    static final class Group {
        int id, min, max;
        String name;
        boolean multi, quantifiable, free;
        List<Attr> attrs = new ArrayList<>();
    }

    static final class Attr {
        int id;
        String name;
        double price;
    }

    static final class Section {
        String title;
        int entity, display;
        List<Integer> refs = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
    }

    static final class Banner {
        String image;
        int type, refId;
    }

    static final class Payment {
        int id, charge;
        String name, clientId = "", userName = "", password = "", signature = "", bankDetails = "";
    }

    static final class DeliveryRule {
        int branchId, type, zipFrom, zipTo;
        String country;
        double charge, freeAbove;
    }

    static final class Promo {
        String code, name, description, expires;
        int type, perCustomer;
        double value, minAmount, maxDiscount;
    }

    static final class Contact {
        int id;
        String name, mobile, email;
        List<String> tags = new ArrayList<>();
    }

    static final class Review {
        int id, productId, customerId, rating;
        String comment, date;
    }

    static final class SeedOrder {
        int customerId, storeId, branchId, status, daysAgo, paymentOptionId;
        boolean delivery, paid;
        List<SeedLine> lines = new ArrayList<>();
    }

    static final class SeedLine {
        int skuId, qty;
        List<Integer> attrs = new ArrayList<>();
    }

    static final class Address {
        int id, clientId, customerId, storeId;
        String line, city, contactNo, country, countryCode, landmark, state, postalCode;
        LocalDateTime modified;
    }

    static final class Order {
        int id, customerId, storeId, branchId, status, rating, paymentOptionId, promoUsageId;
        boolean inquiry, delivery;
        String ref, paymentStatus = "Pending", paymentType = "", promoCode = "", note = "", cancelReason = "", returnReason = "",
                deliveryDate = "", deliveryFrom = "", deliveryTo = "", address1 = "", address2 = "", landmark = "", city = "", state = "",
                country = "", postalCode = "", contactNo = "", transactionId = "", authorizationId = "";
        double subtotal, discount, tax, deliveryCharge, gatewayCharge, total, lat = 1000, lng = 1000;
        LocalDateTime placed, completed;
        List<Line> lines = new ArrayList<>();
    }

    static final class Line {
        int productId, skuId, qty;
        String productName, skuName, image;
        double unitPrice, total, tax;
        List<LineAttr> attrs = new ArrayList<>();
    }

    static final class LineAttr {
        int groupId, attrId, qty;
        String groupName, name;
        double price;
    }

    static final class Code {
        String code;
        LocalDateTime expires;

        Code(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final class PromoUse {
        int id, customerId, storeId;
        String code;
        double discount;
        boolean used, cancelled;
    }

    static final class Share {
        int id, type, refId, storeId, branchId, clicks;
        String name, url;
        LocalDateTime created;
    }

    static final class GatewayResult {
        String orderRef;
        double amount;
        boolean success;
    }
}
