package com.elrotra.backend;

import com.elrotra.backend.Model.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.elrotra.backend.Api.*;

/** Promo, checkout, order, payment, inquiry and order-history calls. */
final class OrderApi {
    private OrderApi() {
    }

    static void register() {
        route("Order/GetPromocodes", OrderApi::promoCodes);
        route("Order/ApplyPromoCode", OrderApi::applyPromo);
        route("Order/CancelPromoCode", OrderApi::cancelPromo);
        route("Store/GetOrderTypesDeliveryChargeWithPaymentDetails", OrderApi::checkout);
        route("Store/GetDeliveryCharge", OrderApi::deliveryCharge);
        route("Store/GetDeliverySlots", r -> o("SlotDateList", r.st.slotDates(r.st.branch(r.i("BranchId")), 3)));
        route("Order/PlaceOrder", OrderApi::placeOrder);
        route("Payment/CapturePayment", OrderApi::capture);
        route("Inquiry/PlaceInquiry", OrderApi::placeInquiry);
        route("Order/GetHistory", OrderApi::history);
        route("Order/GetOrderDetails", OrderApi::details);
        route("Order/CancelOrder", OrderApi::cancel);
        route("Order/GetCancelOrderReasons", r -> o("CancelReasons", r.st.seed.cancelReasons));
        route("Order/GetReturnOrderReasons", r -> o("ReturnReasons", r.st.seed.returnReasons));
        route("Order/ReturnOrder", OrderApi::returnOrder);
        route("Order/RateOrder", OrderApi::rate);
    }

    static Object promoCodes(Req r) {
        Branch b = r.st.branches.get(r.i("BranchId"));
        Store s = r.i("StoreId") == 0 && b != null ? b.store : r.st.store(r.i("StoreId"));
        JsonArray out = new JsonArray();
        for (Promo p : s.promos)
            if (!r.st.expired(s, p)) out.add(o("Code", p.code, "Description", p.description, "PromocodeName", p.name));
        return o("Promocodes", out);
    }

    static Object applyPromo(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        Store s = r.st.branch(r.i("BranchId")).store;
        Promo p = r.st.promo(s, r.s("PromoCode"));
        State.Priced priced = r.st.price(s, r.a("OrderDetails"), false, "OrderAttributeInfo");
        double discount = r.st.discount(s, p, priced.subtotal, c.id);
        PromoUse u = new PromoUse();
        u.id = r.st.nextPromoUse++;
        u.customerId = c.id;
        u.storeId = s.id;
        u.code = p.code;
        u.discount = discount;
        r.st.promoUses.put(u.id, u);
        double tax = priced.subtotal > 0 ? r2(priced.tax * (priced.subtotal - discount) / priced.subtotal) : 0;
        return o("Discount", discount, "TaxAmount", tax, "Message", "Promo code " + p.code + " applied: you save " + s.currency + " " + money(discount) + ".",
                "PromocodeUsageId", u.id, "PromoCodeType", p.type);
    }

    static Object cancelPromo(Req r) {
        PromoUse u = r.st.promoUses.get(r.i("PromocodeUsageId"));
        require(u != null && !u.used, 102, "That promo code is not applied.");
        u.cancelled = true;
        return o("Message", "Promo code " + u.code + " removed.");
    }

    static JsonObject paymentJson(Req r, Store s, Payment p) {
        String url = p.id == 8 ? r.base + "Payment/HDFCPaymentTransactionResponse" : p.id == 7 ? r.base + "Payment/PayUTransactionResponse"
                : p.id == 6 ? r.base + "payment/TransactionResponse" : "";
        Customer m = r.st.customers.get(s.merchantId);
        return o("ApiClientId", p.clientId, "PaymentGateWayName", p.name, "PaymentGatewayOptionId", String.valueOf(p.id), "ApiSignature", p.signature,
                "ApiUserName", p.userName, "MerchantId", String.valueOf(s.merchantId), "MerchantName", m == null ? s.name : m.name, "ResponseUrl", url,
                "ApiPassword", p.password, "BankDetails", p.bankDetails, "PaymentGatewayCharge", p.charge);
    }

    static Object checkout(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        Branch b = s.branches.get(0);
        DeliveryRule rule = null;
        for (DeliveryRule x : s.deliveryRules) if (rule == null && x.branchId == b.id) rule = x;
        JsonArray pays = new JsonArray(), slots = new JsonArray();
        for (Payment p : s.payments) pays.add(paymentJson(r, s, p));
        JsonArray dates = r.st.slotDates(b, 1);
        if (dates.size() > 0 && dates.get(0).getAsJsonObject().get("SlotDate").getAsString().equals(State.now(s).toLocalDate().toString()))
            slots = dates.get(0).getAsJsonObject().getAsJsonArray("TimmingList");
        double charge = rule == null ? 0 : rule.type == 3 && r.d("OrderTotal") >= rule.freeAbove ? 0 : rule.charge;
        return o("BranchAreaName", b.area, "DeliveryAcceptPeriod", s.deliveryAcceptPeriod, "DeliveryCharge", charge,
                "Delivery", s.delivery && !s.deliveryRules.isEmpty(), "HasDeliverySlots", b.hasSlots, "HasMultipleBranch", s.branches.size() > 1,
                "Address1", b.address1, "Address2", b.address2, "City", b.city, "ContactNumber", b.phone, "Country", b.country, "Latitude", b.lat,
                "Longitude", b.lng, "PostalCode", b.postalCode, "State", b.state, "DeliveryChargeType", rule == null ? 0 : rule.type,
                "MinOrderValueForDelivery", s.minOrderForDelivery, "PaymentDetails", pays, "SlotList", slots, "IsTaxInclusive", s.taxInclusive,
                "PickUp", s.pickup, "BranchInfo", CatalogApi.storeBranch(b, false));
    }

    static DeliveryRule rule(Req r, Store s, String country, String zip) {
        require(s.delivery, 102, s.name + " does not deliver; please choose pick-up.");
        int z;
        try {
            z = Integer.parseInt(zip.replaceAll("\\s", ""));
        } catch (NumberFormatException e) {
            throw new Fail(102, "Enter a valid postal code for delivery.");
        }
        DeliveryRule rule = r.st.deliveryRule(s, country, z);
        require(rule != null, 102, s.name + " does not deliver to " + zip + (blank(country) ? "" : ", " + country) + ".");
        return rule;
    }

    static Object deliveryCharge(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        String zip = r.i("ZipCode") != 0 ? String.valueOf(r.i("ZipCode")) : "";
        String country = r.s("Country");
        if (r.i("DeliveryAddressId") != 0)
            for (Address a : r.st.addresses)
                if (a.id == r.i("DeliveryAddressId")) {
                    if (blank(zip)) zip = a.postalCode;
                    if (blank(country)) country = a.country;
                }
        DeliveryRule rule = rule(r, s, country, zip);
        Branch b = r.st.branch(rule.branchId);
        return o("DeliveryType", rule.type, "DeliveryCharge", (int) Math.round(rule.charge), "BranchInfo", r.st.branchJson(b, 0),
                "OrderAmount", rule.type == 3 ? rule.freeAbove : 0.0, "SlotDateList", r.st.slotDates(b, 3));
    }

    static Object placeOrder(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        require(!c.catalogOnly, 102, "This account can browse the catalogue but cannot place orders.");
        Branch hinted = r.st.branches.get(r.i("BranchId"));
        Store s = r.i("StoreId") == 0 && hinted != null ? hinted.store : r.st.store(r.i("StoreId"));
        Branch b = r.st.branch(s, r.i("BranchId"));
        require(r.st.canAccess(c.id, b), 122, s.name + " is a private store; ask the store for access first.");
        boolean delivery = "Delivery".equalsIgnoreCase(r.s("OrderType"));
        require(delivery ? s.delivery : s.pickup, 102, s.name + (delivery ? " does not deliver." : " does not offer pick-up."));
        Payment pay = r.st.payment(s, r.i("PaymentGatewayOptionId"));
        State.Priced priced = r.st.price(s, r.a("OrderDetails"), false, "OrderAttributeInfo");
        if (priced.shortStock.size() > 0) return o("StockInfo", priced.shortStock, "OrderReferenceNumber", "", "StoreDisclaimer", s.disclaimer);
        double discount = 0;
        String code = "";
        PromoUse use = r.st.promoUses.get(r.i("PromocodeUsageId"));
        if (use != null && !use.cancelled) {
            require(!use.used && use.customerId == c.id && use.storeId == s.id, 102, "The applied promo code can no longer be used; please apply it again.");
            code = use.code;
        } else if (!blank(r.s("PromoCode"))) code = r.s("PromoCode");
        if (!blank(code)) discount = r.st.discount(s, r.st.promo(s, code), priced.subtotal, c.id);
        double charge = 0;
        if (delivery) {
            require(priced.subtotal >= s.minOrderForDelivery, 102,
                    "Delivery needs an order of at least " + s.currency + " " + money(s.minOrderForDelivery) + ".");
            DeliveryRule rule = rule(r, s, r.s("Country"), r.s("PostalCode"));
            b = r.st.branch(rule.branchId);
            charge = rule.type == 3 && priced.subtotal >= rule.freeAbove ? 0 : rule.charge;
            if (b.hasSlots && !blank(r.s("DeliveryDate"))) {
                boolean found = false;
                for (com.google.gson.JsonElement d : r.st.slotDates(b, 3))
                    if (s(d.getAsJsonObject(), "SlotDate").equals(r.s("DeliveryDate")))
                        for (com.google.gson.JsonElement t : arr(d.getAsJsonObject(), "TimmingList"))
                            found |= s(t.getAsJsonObject(), "FromTime").equals(r.s("DeliveryFromTime"));
                require(found, 102, "The chosen delivery slot is no longer available; please pick another.");
            }
        }
        require(r.st.isOpen(b, State.now(s)), 102, r.st.closedText(b, false));
        Order o = r.st.newOrder(s, b, c, priced, false);
        o.delivery = delivery;
        o.promoCode = blank(code) ? "" : r.st.promo(s, code).code;
        o.discount = discount;
        o.deliveryCharge = charge;
        o.gatewayCharge = pay.charge;
        o.paymentOptionId = pay.id;
        o.paymentType = pay.name;
        o.status = pay.id == 1 || pay.id == 4 ? 3 : 58;
        o.note = r.s("CustomerNote");
        if (delivery) {
            o.address1 = r.s("Address1");
            o.address2 = r.s("Address2");
            o.landmark = r.s("DeliveryLandmark");
            o.city = r.s("City");
            o.state = r.s("State");
            o.country = r.s("Country");
            o.postalCode = r.s("PostalCode");
            o.deliveryDate = r.s("DeliveryDate");
            o.deliveryFrom = r.s("DeliveryFromTime");
            o.deliveryTo = r.s("DeliveryToTime");
            o.lat = r.d("DeliveryAddressLatitude");
            o.lng = r.d("DeliveryAddressLongitude");
        }
        o.contactNo = blank(r.s("DeliveryContactNo")) ? c.mobile : r.s("DeliveryContactNo");
        r.st.total(o);
        if (use != null && !use.cancelled) {
            use.used = true;
            o.promoUsageId = use.id;
        }
        for (Line l : o.lines) r.st.skus.get(l.skuId).stock -= l.qty;
        notifyPlaced(r.st, s, c, o);
        return o("StockInfo", new JsonArray(), "OrderReferenceNumber", o.ref, "StoreDisclaimer", s.disclaimer);
    }

    static void notifyPlaced(State st, Store s, Customer c, Order o) {
        Customer m = st.customers.get(s.merchantId);
        String what = (o.inquiry ? "inquiry " : "order ") + o.ref;
        if (m != null) st.push(m, "New " + what + " from " + c.name + " for " + s.currency + " " + money(o.total) + ".");
        st.send("email", c.email, "Thank you for your " + what + " at " + s.name + ". " + (o.status == 58 ? "It will be confirmed once payment is received."
                : "Total " + s.currency + " " + money(o.total) + "."));
    }

    static Object capture(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        require(!o.inquiry && (o.status == 58 || o.status == 3) && !"Paid".equals(o.paymentStatus), 103,
                "Order " + o.ref + " is not waiting for a payment.");
        GatewayResult g = r.st.gatewayResults.get(r.s("AuthorizationId"));
        double amount;
        if (g != null) {
            require(g.success && g.orderRef.equalsIgnoreCase(o.ref), 103, "The gateway did not confirm the payment for " + o.ref + ".");
            amount = g.amount;
        } else {
            try {
                amount = Double.parseDouble(r.s("Amount"));
            } catch (NumberFormatException e) {
                throw new Fail(103, "The payment amount is missing.");
            }
        }
        require(!blank(r.s("TransactionId")) || !blank(r.s("AuthorizationId")), 103, "The transaction id is missing.");
        require(Math.abs(amount - o.total) < 0.01, 103, "The amount paid (" + money(amount) + ") does not match the order total (" + money(o.total) + ").");
        o.paymentStatus = "Paid";
        o.transactionId = r.s("TransactionId");
        o.authorizationId = r.s("AuthorizationId");
        if (o.status == 58) o.status = 3;
        Store s = r.st.stores.get(o.storeId);
        Customer m = r.st.customers.get(s.merchantId);
        if (m != null) r.st.push(m, "Payment of " + s.currency + " " + money(amount) + " received for order " + o.ref + ".");
        return o("OrderReferenceNumber", o.ref, "PaymentStatus", o.paymentStatus);
    }

    static Object placeInquiry(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        Branch hinted = r.st.branches.get(r.i("BranchId"));
        Store s = r.i("StoreId") == 0 && hinted != null ? hinted.store : r.st.store(r.i("StoreId"));
        Branch b = r.st.branch(s, r.i("BranchId"));
        require(r.st.canAccess(c.id, b), 122, s.name + " is a private store; ask the store for access first.");
        require(r.st.isOpen(b, State.now(s)), 102, r.st.closedText(b, true));
        Order o = r.st.newOrder(s, b, c, r.st.price(s, r.a("InquiryDetails"), true, "InquiryAttributeInfo"), true);
        o.note = r.s("CustomerNote");
        o.contactNo = c.mobile;
        r.st.total(o);
        notifyPlaced(r.st, s, c, o);
        return o("InquiryReferenceNo", o.ref, "StoreDisclaimer", s.disclaimer);
    }

    static Object history(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        boolean inquiries = r.i("OrderInquiryType") == 1;
        List<Order> list = new ArrayList<>();
        for (Order o : r.st.orders) if (o.customerId == c.id && o.inquiry == inquiries) list.add(o);
        list.sort(Comparator.comparing((Order o) -> o.placed).reversed());
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray();
        for (Order o : page(list, r.i("PageIndex"), r.i("PageSize"), more)) {
            Store s = r.st.stores.get(o.storeId);
            out.add(o("Status", o.status, "ReferenceNumber", o.ref, "DateTime", shown(o.placed), "Rating", o.rating, "StoreName", s.name,
                    "Currency", s.currency, "Total", o.total, "OrderType", o.delivery ? 2 : 1, "IsReturnAvailable", r.st.returnAvailable(o)));
        }
        return o("Details", out, "IsNextAvailable", more[0], "TotalRecords", String.valueOf(list.size()));
    }

    static JsonArray items(Order o) {
        JsonArray out = new JsonArray();
        for (Line l : o.lines) {
            JsonArray attrs = new JsonArray();
            for (LineAttr a : l.attrs)
                attrs.add(o("AttributeName", a.name, "Price", a.price, "ProductGroupId", String.valueOf(a.groupId), "ProductGroupName", a.groupName, "ProductGroupAttrId", a.attrId, "Quantity", a.qty));
            out.add(o("ProductId", String.valueOf(l.productId), "Quantity", l.qty, "OrderedQuantity", l.qty, "Price", l.unitPrice, "OrderedAmount", l.total,
                    "ProductName", l.productName + (blank(l.skuName) ? "" : " (" + l.skuName + ")"), "SKUId", l.skuId, "ProductImage", l.image, "Attributes", attrs, "ProductTotal", l.total));
        }
        return out;
    }

    static Object details(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        require(r.i("CustomerId") == 0 || r.i("CustomerId") == o.customerId, 102, "No order with reference " + o.ref + ".");
        Store s = r.st.stores.get(o.storeId);
        Branch b = r.st.branches.get(o.branchId);
        Customer m = r.st.customers.get(s.merchantId);
        Payment pay = null;
        for (Payment p : s.payments) if (p.id == o.paymentOptionId) pay = p;
        String eta = o.delivery ? (blank(o.deliveryDate) ? shown(o.placed.plusMinutes(Math.max(60, s.deliveryAcceptPeriod * 3))) : o.deliveryDate + " " + o.deliveryFrom)
                : shown(o.placed.plusMinutes(Math.max(30, s.deliveryAcceptPeriod)));
        return o("ActualTotal", r2(o.subtotal), "BankDetails", pay == null ? "" : pay.bankDetails, "AddressLine1", o.delivery ? o.address1 : b.address1,
                "AddressLine2", o.delivery ? o.address2 : b.address2, "BranchAreaName", b.area, "City", o.delivery ? o.city : b.city,
                "Country", o.delivery ? o.country : b.country, "BranchId", String.valueOf(b.id), "Latitude", b.lat, "Longitude", b.lng, "BranchName", b.name,
                "PostalCode", o.delivery ? o.postalCode : b.postalCode, "State", o.delivery ? o.state : b.state,
                "CancelReason", o.status == 10 || o.status == 11 ? o.returnReason : o.cancelReason, "Comments", o.note, "ContactNumber", b.phone,
                "Currency", s.currency, "Date", o.placed.format(DAY), "DeliveryCharge", o.deliveryCharge, "DeliveryDate", o.deliveryDate,
                "DeliveryFromTime", o.deliveryFrom, "DeliveryToTime", o.deliveryTo, "DeliveryType", o.inquiry ? "Inquiry" : o.delivery ? "Delivery" : "Pickup",
                "Discount", o.discount, "EstimatedDeliveryTime", o.inquiry ? "" : eta, "Items", items(o), "PaymentGatewayCharge", (int) Math.round(o.gatewayCharge),
                "PaymentStatus", o.inquiry ? "" : o.paymentStatus, "PaymentType", o.paymentType, "PromoCode", o.promoCode, "Rating", o.rating,
                "ReceiverChatId", m == null ? 0 : m.chatId, "ReferenceNumber", o.ref, "Status", o.status, "StoreDisclaimer", s.disclaimer,
                "StoreName", s.name, "Time", o.placed.format(TIME), "Total", o.total, "TotalTax", o.tax);
    }

    static Object cancel(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        require(o.status == 3 || o.status == 4 || o.status == 100 || o.status == 58 || o.status == 79 || o.status == 80, 102,
                (o.inquiry ? "Inquiry " : "Order ") + o.ref + " is " + State.state(o.status) + " and can no longer be cancelled.");
        o.cancelReason = r.s("ReasonForCancel");
        if (o.inquiry) o.status = 82;
        else {
            o.status = 76;
            r.st.restock(o);
            o.paymentStatus = "Paid".equals(o.paymentStatus) ? "Refund initiated" : "Cancelled";
            PromoUse u = r.st.promoUses.get(o.promoUsageId);
            if (u != null) u.used = false;
        }
        Store s = r.st.stores.get(o.storeId);
        Customer m = r.st.customers.get(s.merchantId);
        if (m != null) r.st.push(m, o.ref + " was cancelled by the customer" + (blank(o.cancelReason) ? "." : ": " + o.cancelReason));
        return o("OrderStatus", o.status, "OrderReferenceNumber", o.ref, "PaymentStatus", o.paymentStatus);
    }

    static Object returnOrder(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        require(r.st.returnAvailable(o), 102, "Order " + o.ref + " cannot be returned" + (o.status == 8 ? " any more." : " before it is delivered."));
        o.status = 10;
        o.returnReason = r.s("ReasonForReturn");
        Store s = r.st.stores.get(o.storeId);
        Customer m = r.st.customers.get(s.merchantId);
        if (m != null) r.st.push(m, "Return requested for " + o.ref + (blank(o.returnReason) ? "." : ": " + o.returnReason));
        return o("OrderReferenceNumber", o.ref, "OrderStatus", o.status, "ReasonForReturn", o.returnReason);
    }

    static Object rate(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        require(r.i("Rating") >= 1 && r.i("Rating") <= 5, 102, "Choose a rating from 1 to 5 stars.");
        require(o.inquiry ? o.status == 81 || o.status == 82 : o.status == 8 || o.status == 7 || o.status == 10 || o.status == 11, 102,
                "You can rate " + o.ref + " once it is completed.");
        o.rating = r.i("Rating");
        return o("RateOrderStatus", true);
    }
}
