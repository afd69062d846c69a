package com.elrotra.backend;

import com.elrotra.backend.Model.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.elrotra.backend.Api.*;

/** The backend's whole state in memory, seeded from seed.json, with the lookups and rules the handlers share. */
final class State {
    final Seed seed;
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Store> stores = new LinkedHashMap<>();
    final Map<Integer, Branch> branches = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Sku> skus = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Share> shares = new ArrayList<>();
    final Map<Integer, PromoUse> promoUses = new HashMap<>();
    final Map<String, Code> otps = new HashMap<>(), resetTokens = new HashMap<>();
    final Map<String, GatewayResult> gatewayResults = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextCustomer, nextOrder = 1, nextAddress = 1, nextReview = 1, nextPromoUse = 1, nextShare = 1, nextContact;

    State(Seed seed) {
        this.seed = seed;
        for (Customer c : seed.customers) {
            c.salt = Crypto.salt();
            c.hash = Crypto.passwordHash(c.salt, c.password);
            c.password = null;
            if (c.chatId == 0) c.chatId = c.id;
            customers.put(c.id, c);
            nextCustomer = Math.max(nextCustomer, c.id + 1);
        }
        for (Store s : seed.stores) {
            stores.put(s.id, s);
            for (Branch b : s.branches) {
                b.store = s;
                branches.put(b.id, b);
            }
            for (Product p : s.products) {
                p.store = s;
                products.put(p.id, p);
                for (Sku k : p.skus) {
                    k.product = p;
                    skus.put(k.id, k);
                }
            }
            for (Contact c : s.contacts) nextContact = Math.max(nextContact, c.id + 1);
        }
        nextContact = Math.max(nextContact, 1);
        for (Review r : seed.reviews) {
            r.id = nextReview++;
            reviews.add(r);
        }
        for (SeedOrder so : seed.orders) {
            Store s = stores.get(so.storeId);
            JsonArray lines = new JsonArray();
            for (SeedLine l : so.lines) {
                Sku k = skus.get(l.skuId);
                JsonArray attrs = new JsonArray();
                for (int a : l.attrs)
                    for (Group g : k.product.groups)
                        for (Attr at : g.attrs)
                            if (at.id == a) attrs.add(o("ProductGroupId", g.id, "ProductGroupAttrId", a, "Quantity", l.qty));
                lines.add(o("ProductId", k.product.id, "SKUId", k.id, "Quantity", l.qty, "OrderAttributeInfo", attrs));
            }
            Priced p = price(s, lines, false, "OrderAttributeInfo");
            Order o = newOrder(s, branches.get(so.branchId), customers.get(so.customerId), p, false);
            o.placed = now(s).minusDays(so.daysAgo).minusHours(2);
            o.ref = ref(o);
            o.delivery = so.delivery;
            o.status = so.status;
            o.paymentOptionId = so.paymentOptionId;
            o.paymentType = payment(s, so.paymentOptionId).name;
            o.paymentStatus = so.paid ? "Paid" : "Pending";
            if (so.delivery) {
                Customer c = customers.get(so.customerId);
                o.address1 = c.address;
                o.city = c.city;
                o.state = c.state;
                o.country = "India";
                o.postalCode = c.postalCode;
                o.contactNo = c.mobile;
                o.deliveryCharge = deliveryRule(s, "India", Integer.parseInt(c.postalCode)).charge;
            }
            if (so.status == 8) o.completed = o.placed.plusHours(4);
            total(o);
        }
    }

    Store store(int id) {
        Store s = stores.get(id == 0 ? seed.defaultStoreId : id);
        if (s == null) throw new Fail(122, "This store is not available.");
        return s;
    }

    Branch branch(Store s, int id) {
        if (id == 0) return s.branches.get(0);
        Branch b = branches.get(id);
        if (b == null || b.store != s) throw new Fail(122, "This branch is not available.");
        return b;
    }

    Branch branch(int id) {
        Branch b = branches.get(id);
        if (b == null) throw new Fail(122, "This branch is not available.");
        return b;
    }

    Customer customer(int id) {
        Customer c = customers.get(id);
        if (c == null) throw new Fail(102, "Please log in to continue.");
        return c;
    }

    Customer byLogin(String userName) {
        if (userName == null) return null;
        for (Customer c : customers.values())
            if (userName.trim().equalsIgnoreCase(c.email) || sameMobile(userName, c.mobile)) return c;
        return null;
    }

    /** Mobile numbers are the same when their digits are, however they were spaced ("91234 56780"); an e-mail address is no number. */
    static boolean sameMobile(String a, String b) {
        if (a == null || b == null || !a.trim().matches("\\+?[\\d ()-]*\\d[\\d ()-]*")) return false;
        return a.replaceAll("\\D", "").equals(b.replaceAll("\\D", ""));
    }

    Product product(int id) {
        Product p = products.get(id);
        if (p == null) throw new Fail(122, "This product is no longer available.");
        return p;
    }

    Payment payment(Store s, int id) {
        for (Payment p : s.payments) if (p.id == id) return p;
        throw new Fail(102, "This payment option is not offered by " + s.name + ".");
    }

    Order order(String ref) {
        for (Order o : orders) if (o.ref.equalsIgnoreCase(ref == null ? "" : ref.trim())) return o;
        throw new Fail(102, "No order with reference " + ref + ".");
    }

    List<Store> merchantStores(int merchantId) {
        List<Store> l = new ArrayList<>();
        for (Store s : stores.values()) if (s.merchantId == merchantId) l.add(s);
        return l;
    }

    static LocalDateTime now(Store s) {
        return LocalDateTime.now(ZoneId.of(s.timeZone));
    }

    boolean isOpen(Branch b, LocalDateTime t) {
        String day = t.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        if (b.closedOn != null && b.closedOn.toLowerCase().contains(day.toLowerCase())) return false;
        LocalTime now = t.toLocalTime();
        return !now.isBefore(LocalTime.parse(b.from)) && !now.isAfter(LocalTime.parse(b.to));
    }

    String closedText(Branch b, boolean inquiry) {
        return b.store.name + " (" + b.area + ") is closed now; it takes " + (inquiry ? "inquiries" : "orders") + " from "
                + b.from.substring(0, 5) + " to " + b.to.substring(0, 5) + (b.closedOn == null || b.closedOn.isEmpty() ? "" : ", closed on " + b.closedOn) + ".";
    }

    Access access(int customerId, int branchId) {
        for (Access a : seed.access) if (a.customerId == customerId && a.branchId == branchId) return a;
        return null;
    }

    boolean canAccess(int customerId, Branch b) {
        if (!b.store.isPrivate || b.store.merchantId == customerId && customerId != 0) return true;
        Access a = access(customerId, b.id);
        return a != null && "Approved".equals(a.status);
    }

    String accessStatus(int customerId, Branch b) {
        if (!b.store.isPrivate) return "";
        if (canAccess(customerId, b)) return "Approved";
        Access a = access(customerId, b.id);
        return a == null ? "" : a.status;
    }

    JsonObject branchJson(Branch b, int customerId) {
        Customer c = customers.get(customerId);
        return o("BranchId", b.id, "BranchAreaName", b.area, "CanAccess", canAccess(customerId, b), "IsFavourite", c != null && c.favourites.contains(b.id),
                "IsPrivate", b.store.isPrivate, "AccessStatus", accessStatus(customerId, b), "HasDeliverySlots", b.hasSlots,
                "BranchContactNumber", b.phone, "StoreId", b.store.id, "StoreName", b.store.name, "StoreImage", b.store.image);
    }

    static double distanceKm(Branch b, double lat, double lng) {
        if (lat == 1000 || lng == 1000 || lat == 0 && lng == 0) return 0;
        double dLat = Math.toRadians(lat - b.lat), dLng = Math.toRadians(lng - b.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(b.lat)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return r2(2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    DeliveryRule deliveryRule(Store s, String country, int zip) {
        for (DeliveryRule r : s.deliveryRules)
            if (zip >= r.zipFrom && zip <= r.zipTo && (country == null || country.isEmpty() || r.country.equalsIgnoreCase(country.trim())))
                return r;
        return null;
    }

    /** Delivery slots of a branch for the next days, skipping closed days and slots already begun. */
    JsonArray slotDates(Branch b, int days) {
        JsonArray out = new JsonArray();
        if (!b.hasSlots) return out;
        LocalDateTime now = now(b.store);
        for (int d = 0; d < days; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            DayOfWeek dow = date.getDayOfWeek();
            if (b.closedOn != null && b.closedOn.toLowerCase().contains(dow.getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase())) continue;
            JsonArray times = new JsonArray();
            for (Slot sl : b.slots)
                if (d > 0 || LocalTime.parse(sl.from).isAfter(now.toLocalTime().plusMinutes(b.store.deliveryAcceptPeriod)))
                    times.add(o("FromTime", sl.from, "ToTime", sl.to));
            if (times.size() > 0) out.add(o("SlotDate", date.toString(), "TimmingList", times));
        }
        return out;
    }

    static final class Priced {
        final List<Line> lines = new ArrayList<>();
        final JsonArray shortStock = new JsonArray();
        double subtotal, tax;
    }

    /** Prices cart lines from the catalogue (the client's prices are not trusted) and checks groups, purchase action and stock. */
    Priced price(Store s, JsonArray details, boolean inquiry, String attrKey) {
        if (details == null || details.size() == 0) throw new Fail(102, "Your cart is empty.");
        Priced p = new Priced();
        Map<Integer, Integer> wanted = new HashMap<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            Product pr = products.get(i(d, "ProductId"));
            if (pr == null || pr.store != s || !pr.active)
                throw new Fail(102, (pr == null ? "A product in your cart" : pr.name) + " is not sold by " + s.name + ".");
            int skuId = i(d, "SKUId");
            Sku k = skuId == 0 ? pr.skus.get(0) : skus.get(skuId);
            if (k == null || k.product != pr) throw new Fail(102, "The chosen variant of " + pr.name + " is not available.");
            int qty = i(d, "Quantity");
            if (qty <= 0) throw new Fail(102, "Quantity of " + pr.name + " must be at least 1.");
            if (pr.purchaseAction == 3 || (inquiry ? pr.purchaseAction == 0 : pr.purchaseAction == 1))
                throw new Fail(102, pr.name + (inquiry ? " cannot be added to an inquiry." : " can only be inquired about, not ordered."));
            Line l = new Line();
            l.productId = pr.id;
            l.skuId = k.id;
            l.qty = qty;
            l.productName = pr.name;
            l.skuName = k.name;
            l.image = k.images.isEmpty() ? (pr.images.isEmpty() ? "" : pr.images.get(0)) : k.images.get(0);
            l.unitPrice = k.effectivePrice();
            l.total = qty * l.unitPrice;
            Map<Integer, Integer> perGroup = new HashMap<>();
            JsonArray attrs = arr(d, attrKey);
            for (JsonElement ae : attrs) {
                JsonObject a = ae.getAsJsonObject();
                Group g = null;
                Attr at = null;
                for (Group gg : pr.groups)
                    for (Attr aa : gg.attrs)
                        if (aa.id == i(a, "ProductGroupAttrId") && (i(a, "ProductGroupId") == 0 || gg.id == i(a, "ProductGroupId"))) {
                            g = gg;
                            at = aa;
                        }
                if (at == null) throw new Fail(102, "An option chosen for " + pr.name + " is no longer offered.");
                LineAttr la = new LineAttr();
                la.groupId = g.id;
                la.attrId = at.id;
                la.groupName = g.name;
                la.name = at.name;
                la.price = g.free ? 0 : at.price;
                la.qty = a.has("Quantity") && i(a, "Quantity") > 0 ? i(a, "Quantity") : qty;
                l.attrs.add(la);
                l.total += la.qty * la.price;
                perGroup.merge(g.id, g.quantifiable ? (la.qty + qty - 1) / qty : 1, Integer::sum);
            }
            for (Group g : pr.groups) {
                int n = perGroup.getOrDefault(g.id, 0);
                if (n < g.min) throw new Fail(102, "Choose at least " + g.min + " from " + g.name + " for " + pr.name + ".");
                if (g.max > 0 && n > g.max) throw new Fail(102, "Choose at most " + g.max + " from " + g.name + " for " + pr.name + ".");
            }
            l.total = r2(l.total);
            l.tax = s.taxInclusive ? 0 : r2(l.total * pr.taxRate / 100);
            p.subtotal += l.total;
            p.tax += l.tax;
            p.lines.add(l);
            wanted.merge(k.id, qty, Integer::sum);
        }
        if (!inquiry)
            for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
                Sku k = skus.get(w.getKey());
                if (!k.allowOutOfStock && k.stock < w.getValue()) p.shortStock.add(o("SkuId", k.id, "Stock", Math.max(0, k.stock)));
            }
        p.subtotal = r2(p.subtotal);
        p.tax = r2(p.tax);
        return p;
    }

    Promo promo(Store s, String code) {
        for (Promo p : s.promos) if (p.code.equalsIgnoreCase(code == null ? "" : code.trim())) return p;
        throw new Fail(102, "Promo code " + code + " is not valid for " + s.name + ".");
    }

    boolean expired(Store s, Promo p) {
        return p.expires != null && now(s).toLocalDate().isAfter(LocalDate.parse(p.expires));
    }

    /** The discount a promo gives on a subtotal, after checking expiry, minimum amount and per-customer use. */
    double discount(Store s, Promo p, double subtotal, int customerId) {
        if (expired(s, p)) throw new Fail(102, "Promo code " + p.code + " expired on " + p.expires + ".");
        if (subtotal < p.minAmount)
            throw new Fail(102, "Promo code " + p.code + " needs an order of at least " + s.currency + " " + money(p.minAmount) + ".");
        if (p.perCustomer > 0) {
            int used = 0;
            for (Order o : orders) if (o.customerId == customerId && p.code.equalsIgnoreCase(o.promoCode) && o.status != 76 && o.status != 9) used++;
            if (used >= p.perCustomer) throw new Fail(102, "You have already used promo code " + p.code + ".");
        }
        double d = p.type == 26 ? subtotal * p.value / 100 : p.value;
        if (p.maxDiscount > 0) d = Math.min(d, p.maxDiscount);
        return r2(Math.min(d, subtotal));
    }

    Order newOrder(Store s, Branch b, Customer c, Priced p, boolean inquiry) {
        Order o = new Order();
        o.id = nextOrder++;
        o.inquiry = inquiry;
        o.storeId = s.id;
        o.branchId = b.id;
        o.customerId = c.id;
        o.placed = now(s);
        o.ref = ref(o);
        o.lines.addAll(p.lines);
        o.subtotal = p.subtotal;
        o.tax = p.tax;
        o.status = inquiry ? 79 : 3;
        orders.add(o);
        return o;
    }

    static String ref(Order o) {
        return (o.inquiry ? "IQ" : "MO") + o.placed.format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd")) + "-" + String.format("%04d", o.id);
    }

    /** Total = items - discount + tax (when not included in prices) + delivery + gateway charge; tax shrinks with the discount. */
    void total(Order o) {
        double tax = o.subtotal > 0 ? o.tax * (o.subtotal - o.discount) / o.subtotal : 0;
        o.tax = r2(tax);
        o.total = r2(o.subtotal - o.discount + o.tax + o.deliveryCharge + o.gatewayCharge);
    }

    static String statusText(int s) {
        switch (s) {
            case 3: return "Order Placed";
            case 4: return "Order Assigned";
            case 5: return "Order Ready";
            case 6: return "Order On the way";
            case 7: return "Order Picked up";
            case 8: return "Order Completed";
            case 9: return "Order Rejected";
            case 76: return "Order Cancelled";
            case 100: return "Order Accepted";
            case 58: return "Payment Pending";
            case 10: return "Return in Progress";
            case 11: return "Returned";
            case 79: return "Inquiry Placed";
            case 80: return "Inquiry In Progress";
            case 81: return "Inquiry Converted";
            case 82: return "Inquiry Closed";
            default: return "Status " + s;
        }
    }

    static String state(int s) {
        return statusText(s).replaceFirst("^(Order|Inquiry) ", "").toLowerCase(Locale.ROOT);
    }

    boolean returnAvailable(Order o) {
        Store s = stores.get(o.storeId);
        return !o.inquiry && o.status == 8 && s.returnDays > 0 && o.completed != null && !o.completed.plusDays(s.returnDays).isBefore(now(s));
    }

    void restock(Order o) {
        for (Line l : o.lines) {
            Sku k = skus.get(l.skuId);
            if (k != null) k.stock += l.qty;
        }
    }

    /** SMS, e-mail and push gateways can't be had here, so every message goes to the outbox instead. */
    void send(String channel, String to, String text) {
        BackendServer.deliver(channel + ":" + to, text);
    }

    void push(Customer c, String text) {
        send("push", c.email + (c.devices.isEmpty() ? " (no device registered)" : " tokens=" + c.devices.values()), text);
    }
}
