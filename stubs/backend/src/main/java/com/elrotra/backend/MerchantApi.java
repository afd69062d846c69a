package com.elrotra.backend;

import com.elrotra.backend.Model.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.elrotra.backend.Api.*;

/** Merchant dashboard, order inbox and status changes, customers, contacts, messages and share statistics. */
final class MerchantApi {
    private MerchantApi() {
    }

    static void register() {
        route("Order/MerchantGetDashboardInfo", MerchantApi::dashboard);
        route("Order/MerchantGetOrderListing", MerchantApi::inbox);
        route("Order/MerchantGetOrderDetails", MerchantApi::orderDetails);
        route("Order/MerchantChangeOrderStatus", MerchantApi::changeStatus);
        route("Order/GetMerchantCancelOrderReasons", r -> o("CancelReasons", r.st.seed.merchantCancelReasons));
        route("Customer/MerchantGetCustomers", MerchantApi::customers);
        route("Customer/MerchantSendNotification", MerchantApi::sendNotification);
        route("Store/MerchantGetContacts", MerchantApi::contacts);
        route("Store/MerchantUpdateContact", MerchantApi::updateContact);
        route("Store/MerchantGetShareStatistics", MerchantApi::statistics);
    }

    static boolean counts(Order o) {
        return !o.inquiry && o.status != 76 && o.status != 9 && o.status != 58 && o.status != 11;
    }

    static Object dashboard(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        LocalDateTime now = State.now(s), from;
        switch (r.i("DurationType")) {
            case 1: from = now.toLocalDate().atStartOfDay(); break;
            case 2: from = now.minusDays(7); break;
            case 3: from = now.minusDays(30); break;
            case 4: from = now.minusDays(365); break;
            default: from = LocalDateTime.MIN;
        }
        int total = 0, open = 0, items = 0;
        double amount = 0;
        Map<String, Double> sold = new LinkedHashMap<>();
        Map<Integer, Double> spent = new LinkedHashMap<>();
        for (Order o : r.st.orders) {
            if (o.storeId != s.id || o.inquiry || o.placed.isBefore(from)) continue;
            total++;
            if (o.status == 3 || o.status == 4 || o.status == 5 || o.status == 6 || o.status == 100 || o.status == 58) open++;
            if (!counts(o)) continue;
            amount += o.total;
            spent.merge(o.customerId, o.total, Double::sum);
            for (Line l : o.lines) {
                items += l.qty;
                sold.merge(l.productName, l.total, Double::sum);
            }
        }
        JsonArray top = new JsonArray(), best = new JsonArray();
        // The app reads a top product's sales as a whole number of the store's currency.
        sold.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed()).limit(5)
                .forEach(e -> top.add(o("Name", e.getKey(), "Value", Math.round(e.getValue()))));
        spent.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).limit(5)
                .forEach(e -> best.add(o("Name", r.st.customers.get(e.getKey()).name, "Value", money(e.getValue()))));
        return o("TotalOrders", String.valueOf(total), "OpenOrders", String.valueOf(open), "TotalItems", String.valueOf(items),
                "TotalAmount", money(amount), "TopSellingProducts", top, "Currency", s.currency, "TopGrossingCustomers", best);
    }

    static Object inbox(Req r) {
        Set<Integer> storeIds = new HashSet<>();
        for (Store s : r.st.merchantStores(r.i("MerchantId"))) storeIds.add(s.id);
        require(!storeIds.isEmpty(), 102, "This account does not manage a store.");
        Set<Integer> statuses = new HashSet<>();
        for (JsonElement e : r.a("OrderStatus")) if (i(e.getAsJsonObject(), "OrderStatusId") != 0) statuses.add(i(e.getAsJsonObject(), "OrderStatusId"));
        String text = r.s("SearchText").toLowerCase(Locale.ROOT);
        LocalDateTime warning = parseTime(r.s("WarningOrderDateTime"));
        List<Order> list = new ArrayList<>();
        int today = 0;
        double todayAmount = 0;
        for (Order o : r.st.orders) {
            if (!storeIds.contains(o.storeId) || o.inquiry) continue;
            Store s = r.st.stores.get(o.storeId);
            if (o.placed.toLocalDate().equals(State.now(s).toLocalDate())) {
                today++;
                if (counts(o)) todayAmount += o.total;
            }
            Customer c = r.st.customers.get(o.customerId);
            if (!statuses.isEmpty() && !statuses.contains(o.status)) continue;
            if (!text.isEmpty() && !(o.ref.toLowerCase(Locale.ROOT).contains(text) || c.name.toLowerCase(Locale.ROOT).contains(text) || c.mobile.contains(text)))
                continue;
            if (warning != null && (o.placed.isAfter(warning) || o.status != 3)) continue;
            list.add(o);
        }
        list.sort(Comparator.comparing((Order o) -> o.placed).reversed());
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray();
        for (Order o : page(list, r.i("PageIndex"), r.i("PageSize"), more)) {
            Customer c = r.st.customers.get(o.customerId);
            out.add(o("OrderDateTime", shown(o.placed), "Status", o.status, "ReferenceNumber", o.ref, "Rating", String.valueOf(o.rating),
                    "CustomerName", c.name, "Currency", r.st.stores.get(o.storeId).currency, "Total", o.total, "OrderType", o.delivery ? 2 : 1,
                    "CustomerImage", c.image));
        }
        return o("OrderList", out, "TodayOrder", today, "TodayOrderAmount", r2(todayAmount), "IsNextAvailable", more[0], "TotalRecords", list.size());
    }

    static Object orderDetails(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        Store s = r.st.stores.get(o.storeId);
        Branch b = r.st.branches.get(o.branchId);
        Customer c = r.st.customers.get(o.customerId);
        return o("CancelReason", o.status == 10 || o.status == 11 ? o.returnReason : o.cancelReason, "Total", o.total, "OrderDateTime", shown(o.placed),
                "ReceiverChatId", c.chatId, "Rating", o.rating, "CustomerEmail", c.email, "DeliveryDate", o.deliveryDate, "DeliveryFromTime", o.deliveryFrom,
                "DeliveryToTime", o.deliveryTo, "TotalTax", o.tax, "PaymentGatewayCharge", o.gatewayCharge, "DeliveryAddressLine1", o.address1,
                "DeliveryAddressLine2", o.address2 + (blank(o.landmark) ? "" : ", " + o.landmark), "DeliveryCity", o.city, "DeliveryState", o.state,
                "DeliveryCountry", o.country, "DeliveryPostalCode", o.postalCode, "DeliveryCharge", o.deliveryCharge,
                "DeliveryType", o.delivery ? "Delivery" : "Pickup", "BranchLatitude", b.lat, "BranchLongitude", b.lng, "BranchAreaName", b.area,
                "BranchId", String.valueOf(b.id), "OrderStatus", o.status, "Discount", o.discount, "Currency", s.currency, "Items", OrderApi.items(o),
                "ContactNumber", o.contactNo, "PromoCode", o.promoCode, "PaymentStatus", o.paymentStatus, "CustomerName", c.name,
                "CustomerLongitude", o.lng == 1000 ? "" : String.valueOf(o.lng), "CustomerLatitude", o.lat == 1000 ? "" : String.valueOf(o.lat),
                "CustomerComments", o.note, "PaymentType", o.paymentType, "CustomerNumber", c.mobile, "ReferenceNumber", o.ref);
    }

    static final Map<Integer, Set<Integer>> NEXT = Map.of(
            3, Set.of(100, 4, 9), 58, Set.of(9), 100, Set.of(4, 5, 6, 7, 8, 9), 4, Set.of(5, 6, 7, 8), 5, Set.of(6, 7, 8),
            6, Set.of(7, 8), 7, Set.of(8), 10, Set.of(11, 8));

    static Object changeStatus(Req r) {
        Order o = r.st.order(r.s("OrderReferenceNumber"));
        Store s = r.st.stores.get(o.storeId);
        require(r.i("MerchantId") == 0 || r.i("MerchantId") == s.merchantId, 102, "Order " + o.ref + " belongs to another store.");
        int to = r.i("OrderStatusId");
        require(!o.inquiry && NEXT.getOrDefault(o.status, Set.of()).contains(to), 102,
                "Order " + o.ref + " is " + State.state(o.status) + " and cannot be moved to " + State.state(to) + ".");
        o.status = to;
        if (to == 9) {
            o.cancelReason = r.s("CancelMessage");
            r.st.restock(o);
            if ("Paid".equals(o.paymentStatus)) o.paymentStatus = "Refund initiated";
        }
        if (to == 8 || to == 7) {
            o.completed = State.now(s);
            if (o.paymentOptionId == 1 || o.paymentOptionId == 4) o.paymentStatus = "Paid";
        }
        if (to == 11) {
            r.st.restock(o);
            o.paymentStatus = "Refund initiated";
        }
        Customer c = r.st.customers.get(o.customerId);
        r.st.push(c, "Your order " + o.ref + " at " + s.name + ": " + State.statusText(to) + (to == 9 && !blank(o.cancelReason) ? " (" + o.cancelReason + ")" : "") + ".");
        return o("Message", "Order " + o.ref + " is now " + State.state(to) + ".", "ReceiverChatId", c.chatId);
    }

    static final class Buyer {
        Customer c;
        int orders;
        double amount;
        LocalDateTime last;
        Set<String> products = new TreeSet<>();
    }

    static Object customers(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        Map<Integer, Buyer> buyers = new LinkedHashMap<>();
        LocalDateTime from = parseTime(r.s("OrderDateFrom")), to = parseTime(r.s("OrderDateTo"));
        if (to != null && to.toLocalTime().equals(java.time.LocalTime.MIDNIGHT)) to = to.plusDays(1);
        for (Order o : r.st.orders) {
            if (o.storeId != s.id || !counts(o)) continue;
            if (from != null && o.placed.isBefore(from) || to != null && o.placed.isAfter(to)) continue;
            Buyer b = buyers.computeIfAbsent(o.customerId, k -> new Buyer());
            b.c = r.st.customers.get(o.customerId);
            b.orders++;
            b.amount += o.total;
            for (Line l : o.lines) b.products.add(l.productName.toLowerCase(Locale.ROOT));
        }
        int maxOrders = 0;
        double maxAmount = 0;
        for (Buyer b : buyers.values()) {
            maxOrders = Math.max(maxOrders, b.orders);
            maxAmount = Math.max(maxAmount, b.amount);
        }
        List<Buyer> list = new ArrayList<>();
        for (Buyer b : buyers.values()) {
            if (!blank(r.s("Name")) && !b.c.name.toLowerCase(Locale.ROOT).contains(r.s("Name").toLowerCase(Locale.ROOT))) continue;
            if (!blank(r.s("Email")) && !b.c.email.toLowerCase(Locale.ROOT).contains(r.s("Email").toLowerCase(Locale.ROOT))) continue;
            if (!blank(r.s("Mobile")) && !b.c.mobile.contains(r.s("Mobile"))) continue;
            if (!blank(r.s("ProductName")) && b.products.stream().noneMatch(p -> p.contains(r.s("ProductName").toLowerCase(Locale.ROOT)))) continue;
            if (b.amount < r.d("AmountFrom") || r.d("AmountTo") > 0 && b.amount > r.d("AmountTo")) continue;
            if (b.orders < r.i("TotalOrderFrom") || r.i("TotalOrderTo") > 0 && b.orders > r.i("TotalOrderTo")) continue;
            list.add(b);
        }
        list.sort(Comparator.comparingDouble((Buyer b) -> b.amount).reversed());
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray();
        for (Buyer b : page(list, r.i("PageIndex"), r.i("PageSize"), more)) out.add(o("Name", b.c.name, "CustomerId", b.c.id, "Mobile", b.c.mobile));
        return o("IsNextAvailable", more[0], "Customers", out, "MaxOrderAmount", (int) Math.ceil(maxAmount), "TotalOrdersPerCustomer", maxOrders);
    }

    static Object sendNotification(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        int type = r.i("NotificationType");
        require(type >= 1 && type <= 3, 102, "Choose SMS, e-mail or push.");
        require(!blank(r.s("Title")) || !blank(r.s("BodyText")), 102, "The message is empty.");
        String text = (blank(r.s("Title")) ? "" : r.s("Title") + ": ") + r.s("BodyText") + " - " + s.name;
        int sent = 0;
        for (JsonElement e : r.a("Ids")) {
            int id = e.getAsInt();
            if (r.b("IsCustomers")) {
                Customer c = r.st.customers.get(id);
                if (c == null) continue;
                if (type == 3) r.st.push(c, text);
                else r.st.send(type == 1 ? "sms" : "email", type == 1 ? c.mobile : c.email, text);
            } else {
                Contact c = null;
                for (Contact x : s.contacts) if (x.id == id) c = x;
                if (c == null) continue;
                require(type != 3, 102, "Contacts have no app installed; send them an SMS or e-mail.");
                r.st.send(type == 1 ? "sms" : "email", type == 1 ? c.mobile : c.email, text);
            }
            sent++;
        }
        require(sent > 0, 102, "Choose at least one recipient.");
        return Boolean.TRUE;
    }

    static JsonObject contactJson(Contact c) {
        return o("Name", c.name, "Mobile", c.mobile, "ContactId", c.id, "EmailId", c.email);
    }

    static Object contacts(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        Set<String> wanted = new HashSet<>(), all = new TreeSet<>();
        for (JsonElement e : r.a("TagNameList")) if (!blank(Api.s(e.getAsJsonObject(), "Name"))) wanted.add(Api.s(e.getAsJsonObject(), "Name").toLowerCase(Locale.ROOT));
        List<Contact> list = new ArrayList<>();
        for (Contact c : s.contacts) {
            all.addAll(c.tags);
            if (wanted.isEmpty() || c.tags.stream().anyMatch(t -> wanted.contains(t.toLowerCase(Locale.ROOT)))) list.add(c);
        }
        list.sort(Comparator.comparing(c -> c.name.toLowerCase(Locale.ROOT)));
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray(), tags = new JsonArray();
        for (Contact c : page(list, r.i("PageIndex"), r.i("PageSize"), more)) out.add(contactJson(c));
        for (String t : all) tags.add(o("Name", t));
        return o("Contacts", out, "IsNextAvailable", more[0], "TagNameList", tags);
    }

    static Object updateContact(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        require(!blank(r.s("Name")), 102, "The contact needs a name.");
        require(!blank(r.s("Mobile")) || !blank(r.s("EmailId")), 102, "The contact needs a mobile number or an e-mail address.");
        Contact c = null;
        for (Contact x : s.contacts) if (x.id == r.i("ContactId")) c = x;
        require(r.i("ContactId") == 0 || c != null, 102, "That contact no longer exists.");
        if (c == null) {
            c = new Contact();
            c.id = r.st.nextContact++;
            s.contacts.add(c);
        }
        c.name = r.s("Name");
        c.mobile = r.s("Mobile");
        c.email = r.s("EmailId");
        JsonObject j = contactJson(c);
        j.addProperty("StoreId", s.id);
        return j;
    }

    static Object statistics(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        List<Share> list = new ArrayList<>();
        for (Share sh : r.st.shares) if (sh.storeId == s.id) list.add(sh);
        list.sort(Comparator.comparingInt((Share sh) -> sh.clicks).reversed().thenComparing(sh -> sh.created));
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray();
        for (Share sh : page(list, r.i("PageIndex"), r.i("PageSize"), more))
            out.add(o("Name", sh.name, "Url", r.base + "share/" + sh.id + "+", "ShareType", sh.type, "Clicks", sh.clicks));
        return o("ShareList", out, "IsNextAvailable", more[0]);
    }
}
