package com.elrotra.backend;

import com.elrotra.backend.Model.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.elrotra.backend.Api.*;

/** Catalogue, product, wishlist, review, store and branch calls. */
final class CatalogApi {
    private CatalogApi() {
    }

    static void register() {
        route("Catalog/GetCatalogProductsByStoreId", CatalogApi::catalogProducts);
        route("Catalog/GetCategories", CatalogApi::categories);
        route("Product/GetProducts", CatalogApi::products);
        route("Product/GetProductInfo", CatalogApi::productInfo);
        route("Product/AddRemoveFromWishlist", CatalogApi::wishlist);
        route("Product/GetRateAndReviews", CatalogApi::reviews);
        route("Product/CheckEligibilityToAddReview", CatalogApi::eligibility);
        route("Product/AddEditRateAndReview", CatalogApi::addReview);
        route("Store/GetLocationSuggestion", CatalogApi::locations);
        route("Store/GetBranchSuggestion", CatalogApi::branchSuggestions);
        route("Store/GetDetailedBranchInfo", CatalogApi::branchInfo);
        route("Store/RequestAccessToBranch", CatalogApi::requestAccess);
        route("Store/AddBranchAsFavourite", r -> favourite(r, true));
        route("Store/RemoveBranchAsFavourite", r -> favourite(r, false));
        route("Store/GetFavouriteBranches", CatalogApi::favourites);
        route("Store/GetStoreBranches", CatalogApi::storeBranches);
        route("Store/GetStoreTemplate", CatalogApi::template);
        route("Store/GetStoreAboutUs", CatalogApi::aboutUs);
        route("Store/GetShareLink", CatalogApi::shareLink);
        route("Store/GetStoreAndBranchIdByAppId", r -> {
            Store s = r.st.store(0);
            return o("StoreId", s.id, "BranchId", s.branches.get(0).id, "HasMultipleBranch", s.branches.size() > 1);
        });
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static JsonObject skuJson(Sku k, Customer c) {
        return o("AllowOutOfStock", k.allowOutOfStock, "IsDiscountApplied", k.discounted(), "IsWishlistProduct", c != null && c.wishlist.contains(k.id),
                "DiscountFactor", k.discounted() ? k.discountType : "0", "DiscountFactorValue", k.discounted() ? num(k.discount) : "0",
                "DiscountedPrice", k.effectivePrice(), "Price", k.price, "SKUAttributeIds", new JsonArray(), "SKUId", k.id, "SKUName", k.name,
                "Image", k.images, "OriginalImage", k.images, "Stock", k.stock);
    }

    static JsonObject productJson(Product p, Customer c) {
        JsonArray skus = new JsonArray();
        int selected = 0;
        for (int n = 0; n < p.skus.size(); n++) {
            Sku k = p.skus.get(n);
            skus.add(skuJson(k, c));
            if (c != null && c.wishlist.contains(k.id) && selected == 0) selected = n;
        }
        return o("Currency", p.store.currency, "ProductId", p.id, "ProductName", p.name, "PurchaseAction", p.purchaseAction, "IsCatalog", false,
                "HasGroup", !p.groups.isEmpty(), "HaveSKU", p.skus.size() > 1, "SKUList", skus, "TaxRate", p.taxRate, "selectedSku", selected);
    }

    static Branch branchOf(State st, Store s, int branchId) {
        Branch b = st.branches.get(branchId);
        return b != null && b.store == s ? b : s.branches.get(0);
    }

    static void checkAccess(State st, int customerId, Branch b, boolean scanned) {
        if (!scanned && !st.canAccess(customerId, b))
            throw new Fail(122, b.store.name + " is a private store. Ask the store for access to see its catalogue.");
    }

    static JsonObject branchFields(State st, Branch b, int customerId, double lat, double lng) {
        boolean open = st.isOpen(b, State.now(b.store));
        Customer c = st.customers.get(customerId);
        return o("StoreName", b.store.name, "StoreImage", b.store.image, "StoreDisclaimer", b.store.disclaimer, "AppId", st.seed.appId, "BranchId", b.id,
                "BranchName", b.name, "ContactNumber", b.phone, "ContactPerson", b.contactPerson, "Address1", b.address1, "Address2", b.address2,
                "City", b.city, "State", b.state, "PostalCode", b.postalCode, "Country", b.country, "Latitude", b.lat, "Longitude", b.lng,
                "BranchDistanceFromCustomer", State.distanceKm(b, lat, lng), "BranchAreaName", b.area, "IsPrivate", b.store.isPrivate,
                "CanAccess", st.canAccess(customerId, b), "IsFavourite", c != null && c.favourites.contains(b.id), "IsStoreOpened", open,
                "StoreCloseTextForOrder", open ? "" : st.closedText(b, false), "StoreCloseTextForInquiry", open ? "" : st.closedText(b, true));
    }

    static Object catalogProducts(Req r) {
        Branch hinted = r.i("StoreId") == 0 ? r.st.branches.get(r.i("BranchId")) : null;
        Store s = hinted != null ? hinted.store : r.st.store(r.i("StoreId"));
        Branch b = r.st.branch(s, r.i("BranchId"));
        checkAccess(r.st, r.i("CustomerId"), b, r.b("IsQRCodeScanned"));
        require(!s.catalogs.isEmpty(), 122, s.name + " has no catalogue yet.");
        Catalog cat = s.catalogs.get(0);
        for (Catalog x : s.catalogs) if (x.id == r.i("CatalogId")) cat = x;
        require(r.i("CatalogId") == 0 || cat.id == r.i("CatalogId"), 122, "This catalogue is not available.");
        Customer c = r.st.customers.get(r.i("CustomerId"));
        List<Product> items = new ArrayList<>();
        for (int id : cat.products) if (r.st.products.get(id).active) items.add(r.st.products.get(id));
        boolean[] more = new boolean[1];
        JsonArray products = new JsonArray();
        for (Product p : page(items, r.i("PageIndex"), r.i("PageSize"), more)) products.add(productJson(p, c));
        JsonArray banners = new JsonArray(), catalogs = new JsonArray();
        for (Section sec : s.template)
            for (Banner bn : sec.banners) if (bn.type == 1 && cat.products.contains(bn.refId)) banners.add(o("Image", bn.image, "ProductId", bn.refId));
        if (r.b("NeedCatalogList")) for (Catalog x : s.catalogs) catalogs.add(o("CatalogId", x.id, "CatalogName", x.name));
        JsonObject j = branchFields(r.st, b, r.i("CustomerId"), r.d("Latitude"), r.d("Longitude"));
        j.addProperty("CatalogId", cat.id);
        j.addProperty("CatalogName", cat.name);
        j.add("Products", products);
        j.add("Banners", banners);
        j.add("CatalogList", catalogs);
        j.addProperty("IsNextAvailable", more[0]);
        return j;
    }

    static Set<Integer> subtree(Store s, int categoryId) {
        Set<Integer> ids = new HashSet<>();
        ids.add(categoryId);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Category c : s.categories) if (ids.contains(c.parentId) && ids.add(c.id)) grew = true;
        }
        return ids;
    }

    static JsonObject categoryJson(Store s, Category c) {
        boolean has = false;
        Set<Integer> ids = subtree(s, c.id);
        for (Product p : s.products) has |= p.active && ids.contains(p.categoryId);
        return o("CategoryId", c.id, "CategoryName", c.name, "ParentCategoryId", c.parentId, "IsIncludeInMenu", c.inMenu, "IsShowOnHomePage", c.onHome,
                "HomePageSortOrder", c.sort, "HasProducts", has, "Image", c.image, "ItemDataName", c.name, "Price", 0, "ImageUrl", c.image,
                "RefId", c.id, "HaveSKU", false, "BannerType", 2, "DiscountFactor", 0, "DiscountFactorValue", 0, "DiscountedPrice", 0, "IsDiscountApplied", false);
    }

    static Object categories(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        List<Category> cats = new ArrayList<>(s.categories);
        cats.sort(Comparator.comparingInt((Category c) -> c.parentId).thenComparingInt(c -> c.sort));
        JsonArray a = new JsonArray();
        for (Category c : cats) a.add(categoryJson(s, c));
        return o("Categories", a);
    }

    static String words(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
    }

    static boolean matches(Product p, Store s, String term) {
        StringBuilder text = new StringBuilder(p.name.toLowerCase(Locale.ROOT)).append(' ').append(words(p.description));
        for (Sku k : p.skus) text.append(' ').append(k.name.toLowerCase(Locale.ROOT));
        for (Category c : s.categories) if (c.id == p.categoryId) text.append(' ').append(c.name.toLowerCase(Locale.ROOT));
        for (String v : p.fields.values()) text.append(' ').append(v.toLowerCase(Locale.ROOT));
        for (String w : term.toLowerCase(Locale.ROOT).split("\\s+")) if (!w.isEmpty() && text.indexOf(w) < 0) return false;
        return true;
    }

    static double listPrice(Product p) {
        return p.skus.get(0).effectivePrice();
    }

    static Object products(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        Customer c = r.st.customers.get(r.i("CustomerId"));
        int by = r.i("GetProductsBy");
        List<Product> items = new ArrayList<>();
        Set<Integer> cats = subtree(s, r.i("CategoryId"));
        for (Product p : s.products) {
            if (!p.active) continue;
            if (by == 3) {
                if (blank(r.s("ProductSearchTerm")) || !matches(p, s, r.s("ProductSearchTerm"))) continue;
            } else if (by == 2 || by == 4) {
                require(c != null, 102, by == 2 ? "Please log in to see your wishlist." : "Please log in to see your shopping list.");
                boolean listed = by == 4 && bought(r.st, c.id, p.id);
                if (by == 2) for (Sku k : p.skus) listed |= c.wishlist.contains(k.id);
                if (!listed) continue;
            } else if (r.i("CategoryId") != 0 && !cats.contains(p.categoryId)) continue;
            items.add(p);
        }
        JsonArray defs = new JsonArray();
        if (r.b("IsFilterRequired")) {
            Map<String, Set<String>> values = new TreeMap<>();
            for (Product p : items) for (Map.Entry<String, String> f : p.fields.entrySet()) values.computeIfAbsent(f.getKey(), k -> new TreeSet<>()).add(f.getValue());
            List<String> names = fieldNames(s);
            for (Map.Entry<String, Set<String>> f : values.entrySet()) {
                defs.add(o("Id", names.indexOf(f.getKey()) + 1, "Name", f.getKey(), "Values", new ArrayList<>(f.getValue())));
            }
        }
        if (by == 1)
            for (JsonElement fe : r.a("CustomFields")) {
                JsonObject f = fe.getAsJsonObject();
                Set<String> wanted = new HashSet<>();
                for (JsonElement v : arr(f, "Values")) wanted.add(v.getAsString());
                String name = blank(s(f, "Name")) && i(f, "Id") > 0 && i(f, "Id") <= fieldNames(s).size() ? fieldNames(s).get(i(f, "Id") - 1) : s(f, "Name");
                if (!wanted.isEmpty()) items.removeIf(p -> !wanted.contains(p.fields.get(name)));
            }
        Comparator<Product> order;
        switch (r.i("SortOrder")) {
            case 1: order = Comparator.comparingDouble(CatalogApi::listPrice); break;
            case 2: order = Comparator.comparingDouble(CatalogApi::listPrice).reversed(); break;
            case 3: order = Comparator.comparing(p -> p.name.toLowerCase(Locale.ROOT)); break;
            case 4: order = Comparator.comparing((Product p) -> p.name.toLowerCase(Locale.ROOT)).reversed(); break;
            case 5: order = Comparator.comparing((Product p) -> nz(p.added)).reversed(); break;
            default: order = Comparator.comparingInt(p -> p.id);
        }
        items.sort(order);
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray();
        for (Product p : page(items, r.i("PageIndex"), r.i("PageSize"), more)) out.add(productJson(p, c));
        return o("IsNextAvailable", more[0], "Products", out, "CustomFields", defs);
    }

    static List<String> fieldNames(Store s) {
        Set<String> names = new TreeSet<>();
        for (Product p : s.products) names.addAll(p.fields.keySet());
        return new ArrayList<>(names);
    }

    static JsonObject ratings(State st, int productId, int pageIndex, int pageSize, boolean[] more) {
        List<Review> list = new ArrayList<>();
        for (Review v : st.reviews) if (v.productId == productId) list.add(v);
        list.sort(Comparator.comparing((Review v) -> v.date).thenComparingInt(v -> v.id).reversed());
        int[] counts = new int[6];
        int sum = 0, commented = 0;
        for (Review v : list) {
            counts[v.rating]++;
            sum += v.rating;
            if (!blank(v.comment)) commented++;
        }
        JsonArray rc = new JsonArray(), info = new JsonArray();
        for (int n = 1; n <= 5; n++) rc.add(o("Rating", n, "TotalRating", counts[n]));
        for (Review v : page(list, pageIndex, pageSize, more)) {
            Customer c = st.customers.get(v.customerId);
            info.add(o("RateAndReviewId", String.valueOf(v.id), "Rating", String.valueOf(v.rating), "Comment", nz(v.comment),
                    "CustomerId", String.valueOf(v.customerId), "CustomerName", c == null ? "" : c.name, "CommentDate", LocalDate.parse(v.date).format(DAY)));
        }
        return o("TotalNumberofRating", list.size(), "AverageRating", list.isEmpty() ? 0 : r2((double) sum / list.size()),
                "TotalNumberOfReviews", commented, "RatingCount", rc, "RatingInfo", info);
    }

    static Object productInfo(Req r) {
        Product p = r.st.product(r.i("ProductId"));
        Store s = p.store;
        Branch b = branchOf(r.st, s, r.i("BranchId"));
        checkAccess(r.st, r.i("CustomerId"), b, r.b("IsQRCodeScanned"));
        Customer c = r.st.customers.get(r.i("CustomerId"));
        JsonArray groups = new JsonArray(), skus = new JsonArray();
        for (Group g : p.groups) {
            JsonArray attrs = new JsonArray();
            for (Attr a : g.attrs) attrs.add(o("ProductGroupAttrId", a.id, "AttributeName", a.name, "Price", g.free ? 0 : a.price));
            groups.add(o("IsQuantifiable", g.quantifiable, "IsFree", g.free, "MinQuantity", g.min, "MaxQuantity", g.max, "IsMultiSelect", g.multi,
                    "ProductGroupId", g.id, "ProductGroupName", g.name, "ProductGroupAttr", attrs));
        }
        for (Sku k : p.skus) skus.add(skuJson(k, c));
        Sku first = p.skus.get(0);
        boolean open = r.st.isOpen(b, State.now(s));
        JsonObject j = o("IsActive", p.active, "Currency", s.currency, "Description", p.description, "Price", first.price, "ProductId", p.id,
                "ProductImage", p.images, "ProductOriginalImage", p.images, "ProductName", p.name, "ProductGroup", groups, "SKUList", skus,
                "ExpiryDate", p.expiry, "HaveSKU", p.skus.size() > 1, "IsQuantifiable", p.quantifiable, "StoreName", s.name, "BranchId", b.id,
                "PurchaseAction", p.purchaseAction, "StoreId", s.id, "ContactNumber", b.phone, "StoreCloseTextForInquiry", open ? "" : r.st.closedText(b, true),
                "StoreCloseTextForOrder", open ? "" : r.st.closedText(b, false), "IsStoreOpened", open, "IsDiscountApplied", first.discounted(),
                "DiscountedPrice", first.effectivePrice(), "DiscountFactor", first.discounted() ? first.discountType : "0",
                "DiscountFactorValue", first.discounted() ? num(first.discount) : "0", "TaxRate", p.taxRate, "Quantity", 1);
        for (Map.Entry<String, JsonElement> e : ratings(r.st, p.id, 1, 5, new boolean[1]).entrySet()) j.add(e.getKey(), e.getValue());
        return j;
    }

    static Object wishlist(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        if (r.b("IsRemoveAll")) {
            c.wishlist.clear();
            return o("IsAdded", false, "Message", "Your wishlist has been cleared.");
        }
        Sku k = r.st.skus.get(r.i("SKUId"));
        require(k != null, 122, "This product is no longer available.");
        if (r.b("IsAddToWishlist")) c.wishlist.add(k.id);
        else c.wishlist.remove(k.id);
        boolean added = c.wishlist.contains(k.id);
        return o("IsAdded", added, "Message", k.product.name + " (" + k.name + ")" + (added ? " was added to your wishlist." : " was removed from your wishlist."));
    }

    static Object reviews(Req r) {
        r.st.product(r.i("ProductId"));
        boolean[] more = new boolean[1];
        return ratings(r.st, r.i("ProductId"), r.i("PageIndex"), r.i("PageSize"), more);
    }

    static boolean bought(State st, int customerId, int productId) {
        for (Order o : st.orders)
            if (!o.inquiry && o.customerId == customerId && (o.status == 8 || o.status == 7 || o.status == 10 || o.status == 11))
                for (Line l : o.lines) if (l.productId == productId) return true;
        return false;
    }

    static Review ownReview(State st, int customerId, int productId) {
        for (Review v : st.reviews) if (v.customerId == customerId && v.productId == productId) return v;
        return null;
    }

    static Object eligibility(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        Product p = r.st.product(r.i("ProductId"));
        Review v = ownReview(r.st, c.id, p.id);
        return o("CustomerId", c.id, "ProductId", p.id, "RateAndReviewId", v == null ? 0 : v.id, "IsEligeble", bought(r.st, c.id, p.id),
                "Rating", v == null ? 0 : v.rating, "Comment", v == null ? "" : v.comment);
    }

    static Object addReview(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        Product p = r.st.product(r.i("ProductId"));
        require(bought(r.st, c.id, p.id), 102, "You can review " + p.name + " once an order with it has been delivered.");
        require(r.i("Rating") >= 1 && r.i("Rating") <= 5, 102, "Choose a rating from 1 to 5 stars.");
        Review v = ownReview(r.st, c.id, p.id);
        require(r.i("RateAndReviewId") == 0 || v != null && v.id == r.i("RateAndReviewId"), 102, "That review cannot be edited.");
        boolean created = v == null;
        if (created) {
            v = new Review();
            v.id = r.st.nextReview++;
            v.customerId = c.id;
            v.productId = p.id;
            r.st.reviews.add(v);
        }
        v.rating = r.i("Rating");
        v.comment = r.s("Comment");
        v.date = State.now(p.store).toLocalDate().toString();
        return o("Message", created ? "Thank you for reviewing " + p.name + "." : "Your review of " + p.name + " has been updated.");
    }

    static Object locations(Req r) {
        String term = r.s("searchTerm").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Area a : r.st.seed.areas) {
            if (!a.text.toLowerCase(Locale.ROOT).contains(term)) continue;
            boolean has = false;
            for (Branch b : r.st.branches.values()) has |= b.areaId == a.areaId && !b.store.isPrivate;
            out.add(o("AreaId", a.areaId, "CityId", a.cityId, "Text", a.text, "HasStores", has));
        }
        return out;
    }

    static Object branchSuggestions(Req r) {
        String term = r.s("SearchTerm").toLowerCase(Locale.ROOT);
        int cid = r.i("CustomerId");
        JsonArray out = new JsonArray();
        for (Branch b : r.st.branches.values()) {
            String text = (b.store.name + " " + b.area + " " + b.city + " " + b.name).toLowerCase(Locale.ROOT);
            boolean visible = !b.store.isPrivate || b.store.code.equalsIgnoreCase(term) || r.st.canAccess(cid, b);
            if (visible && (text.contains(term) || b.store.code.equalsIgnoreCase(term)))
                out.add(o("branchId", b.id, "branchAreaName", b.area, "canAccess", r.st.canAccess(cid, b), "storeId", b.store.id, "storeName", b.store.name));
        }
        return o("branchSuggestionList", out);
    }

    static Object branchInfo(Req r) {
        Branch hinted = r.st.branches.get(r.i("BranchId"));
        Store s = hinted != null && r.i("StoreId") == 0 ? hinted.store : r.st.store(r.i("StoreId"));
        Branch b = r.st.branch(s, r.i("BranchId"));
        JsonObject f = branchFields(r.st, b, r.i("CustomerId"), r.d("Latitude"), r.d("Longitude"));
        JsonObject j = o("AboutStore", s.about, "Currency", s.currency, "EmailId", b.email, "FromTime", b.from, "ToTime", b.to,
                "MinimumAmountForDelivery", s.minOrderForDelivery, "StoreId", s.id, "ClosedOn", nz(b.closedOn));
        for (String k : new String[]{"Address1", "Address2", "BranchAreaName", "BranchDistanceFromCustomer", "BranchId", "BranchName", "City",
                "ContactNumber", "ContactPerson", "Country", "IsPrivate", "Latitude", "Longitude", "PostalCode", "State", "StoreName", "StoreImage"})
            j.add(k, f.get(k));
        return j;
    }

    static Object requestAccess(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        Store s = r.st.store(r.i("StoreId"));
        Branch b = r.st.branch(s, r.i("PushBranchId"));
        if (!s.isPrivate) return o("Message", s.name + " is open to everyone; no access is needed.");
        if (r.st.canAccess(c.id, b)) return o("Message", "You already have access to " + s.name + ".");
        Access a = r.st.access(c.id, b.id);
        if (a == null) {
            a = new Access();
            a.customerId = c.id;
            a.branchId = b.id;
            r.st.seed.access.add(a);
        }
        a.status = "Pending";
        a.text = r.s("RequestText");
        Customer merchant = r.st.customers.get(s.merchantId);
        if (merchant != null)
            r.st.push(merchant, c.name + " (" + c.mobile + ") asks for access to " + s.name + " " + b.area + ": " + a.text + " [PushBranchId " + b.id + "]");
        return o("Message", "Your request was sent to " + s.name + ". You will be notified when it is approved.");
    }

    static Object favourite(Req r, boolean add) {
        Customer c = r.st.customer(r.i("CustomerId"));
        Branch b = r.st.branch(r.i("BranchId"));
        if (add) c.favourites.add(b.id);
        else c.favourites.remove(b.id);
        return o("Message", b.store.name + " " + b.area + (add ? " was added to" : " was removed from") + " your favourites.");
    }

    static Object favourites(Req r) {
        Customer c = r.st.customer(r.i("CustomerId"));
        List<Branch> list = new ArrayList<>();
        for (int id : c.favourites) list.add(r.st.branches.get(id));
        boolean[] more = new boolean[1];
        JsonArray out = new JsonArray();
        for (Branch b : page(list, r.i("PageIndex"), r.i("PageSize"), more)) out.add(r.st.branchJson(b, c.id));
        return o("IsNextPageAvailable", more[0], "TotalBranches", list.size(), "Branches", out);
    }

    static JsonObject storeBranch(Branch b, boolean idAsText) {
        return o("BranchId", idAsText ? String.valueOf(b.id) : b.id, "BranchName", b.name, "BranchAreaName", b.area, "Address1", b.address1,
                "Address2", b.address2, "City", b.city, "State", b.state, "Country", b.country, "PostalCode", b.postalCode, "FromTime", b.from,
                "ToTime", b.to, "ContactNumber", b.phone, "EmailId", b.email, "Latitude", b.lat, "Longitude", b.lng);
    }

    static Object storeBranches(Req r) {
        String key = r.s("StoreCodeOrMobile");
        Store s = null;
        if (!blank(key)) {
            for (Store x : r.st.stores.values()) {
                Customer m = r.st.customers.get(x.merchantId);
                if (x.code.equalsIgnoreCase(key) || m != null && key.equals(m.mobile)) s = x;
            }
            require(s != null, 122, "No store has the code or mobile number " + key + ".");
        } else s = r.st.store(r.i("StoreId"));
        List<Branch> list = new ArrayList<>(s.branches);
        double lat = r.d("Latitude"), lng = r.d("Longitude");
        list.sort(Comparator.comparingDouble(b -> State.distanceKm(b, lat, lng)));
        JsonArray out = new JsonArray();
        for (Branch b : list) out.add(storeBranch(b, false));
        return o("IsPrivate", s.isPrivate, "Branches", out, "StoreId", s.id, "StoreImage", s.image, "StoreName", s.name);
    }

    static JsonObject item(String name, String image, int refId, int bannerType, Product p) {
        Sku k = p == null ? null : p.skus.get(0);
        return o("ItemDataName", name, "Price", k == null ? 0 : k.price, "ImageUrl", image, "RefId", refId, "HaveSKU", p != null && p.skus.size() > 1,
                "BannerType", bannerType, "DiscountFactor", k != null && k.discounted() ? Integer.parseInt(k.discountType) : 0,
                "DiscountFactorValue", k != null && k.discounted() ? k.discount : 0, "DiscountedPrice", k == null ? 0 : k.effectivePrice(),
                "IsDiscountApplied", k != null && k.discounted());
    }

    static Object template(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        JsonArray sections = new JsonArray();
        for (Section sec : s.template) {
            JsonArray items = new JsonArray();
            if (sec.entity == 1)
                for (Banner bn : sec.banners) {
                    Product p = bn.type == 1 ? r.st.products.get(bn.refId) : null;
                    String name = p != null ? p.name : "";
                    for (Category c : s.categories) if (bn.type == 2 && c.id == bn.refId) name = c.name;
                    items.add(item(name, bn.image, bn.refId, bn.type, p));
                }
            else
                for (int id : sec.refs) {
                    if (sec.entity == 2) {
                        Product p = r.st.products.get(id);
                        if (p != null && p.active) items.add(item(p.name, p.images.isEmpty() ? "" : p.images.get(0), p.id, 1, p));
                    } else
                        for (Category c : s.categories) if (c.id == id) items.add(item(c.name, c.image, c.id, 2, null));
                }
            sections.add(o("TemplateItemDatas", items, "ItemTitle", sec.title, "DisplayType", sec.display, "EntityType", sec.entity));
        }
        return o("Currency", s.currency, "TemplateItems", sections);
    }

    static Object aboutUs(Req r) {
        Store s = r.st.store(r.i("StoreId"));
        JsonArray out = new JsonArray();
        for (Branch b : s.branches) out.add(storeBranch(b, true));
        return o("StoreName", s.name, "AboutStore", s.about, "TermsConditions", s.terms, "BranchInfo", out);
    }

    static Object shareLink(Req r) {
        int type = r.i("ShareLinkType") == 0 ? 1 : r.i("ShareLinkType");
        Share sh = new Share();
        sh.type = type;
        Store s;
        Branch b;
        String params;
        if (type == 1) {
            s = r.st.store(r.i("Id"));
            sh.name = s.name;
            sh.refId = s.id;
        } else if (type == 2) {
            s = null;
            for (Store x : r.st.stores.values()) for (Catalog c : x.catalogs) if (c.id == r.i("Id")) {
                s = x;
                sh.name = c.name;
            }
            require(s != null, 122, "This catalogue is not available.");
            sh.refId = r.i("Id");
        } else {
            Product p = r.st.product(r.i("Id"));
            s = p.store;
            sh.name = p.name;
            sh.refId = p.id;
        }
        b = branchOf(r.st, s, r.i("BranchId"));
        for (Share x : r.st.shares) if (x.type == sh.type && x.refId == sh.refId && x.branchId == b.id) return o("ShareUrl", x.url);
        params = "appId=" + r.st.seed.appId + "&storeId=" + s.id + "&branchId=" + b.id + (type == 2 ? "&catalogId=" + sh.refId : "")
                + (type == 3 ? "&productId=" + sh.refId : "");
        sh.id = r.st.nextShare++;
        sh.storeId = s.id;
        sh.branchId = b.id;
        sh.created = LocalDateTime.now();
        String deep = r.base + "open?data=" + URLEncoder.encode(Crypto.encrypt(params), StandardCharsets.UTF_8);
        sh.url = r.base + "share/" + sh.id + "?deepUrl=" + URLEncoder.encode(deep, StandardCharsets.UTF_8);
        r.st.shares.add(sh);
        return o("ShareUrl", sh.url);
    }
}
