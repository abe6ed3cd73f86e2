package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server, which is not available here: the account endpoints, the venue's app configuration
 * and the venue Wi-Fi authorisation, with users, sessions and configuration held in memory for one venue (center).
 * Passwords are kept as salted SHA-256 hashes; tokens are random; signed Wi-Fi requests are decrypted and checked.
 */
public final class StandInServer {
    private static final Set<String> TEXT_KEYS = Set.of("name", "last_name", "code", "job_title", "bdate", "sex", "cp",
            "mstatus", "dni", "phone", "image_url", "subscriber_id", "city", "state");
    private static final Set<String> NUMBER_KEYS = Set.of("commerce_id", "building_id");
    private static final List<String> BOOLEAN_KEYS = List.of("accepted_gdpr_disclaimer", "eula", "email_notifications",
            "accepted_location_for_offers", "accepted_location_for_analysis");
    private static final String[] VALIDATED_FIELDS = {"names", "last_names", "nickname", "email", "phone",
            "document_type", "document_number", "birth_date", "gender", "visit_type", "address", "city", "state",
            "country"};
    private static final Set<String> REQUIRED_FIELDS = Set.of("names", "email", "birth_date", "gender");
    private static final Set<String> HIDDEN_FIELDS = Set.of("nickname", "document_type", "document_number", "country");
    private static final long SIGNATURE_WINDOW_SECONDS = 300;

    /** A registered user: the USER JSON the app reads, and what only the server knows. */
    private static final class Account {
        JsonObject user = new JsonObject();
        /** The user type codes last sent to /v1/user/set; the user types themselves are the venue's. */
        JsonArray usertypeCodes = new JsonArray();
        JsonArray children = new JsonArray();
        /** The proposals in the user's inbox, by id, and the user's like of each (LIKE, DISLIKE or NONE). */
        Map<Long, String> likes = new LinkedHashMap<>();
        /** The feedback the app sent: "TYPE object_id" each. */
        List<String> feedback = new ArrayList<>();
        byte[] salt;
        byte[] passwordHash;
        boolean resetPending;
    }

    /**
     * A campaign's lottery: what it is, its terms, its ticket codes with the prize each wins (null for none; a prize
     * is given once), and how many checks each user has.
     */
    private static final class Lottery {
        final JsonObject remote = new JsonObject();
        final int checksPerUser;
        final Map<String, String> prizes = new LinkedHashMap<>();
        final Set<String> given = new HashSet<>();
        final Map<Account, Integer> checks = new HashMap<>();

        Lottery(int checksPerUser) {
            this.checksPerUser = checksPerUser;
        }
    }

    /** Ends a request with an HTTP status and an error message. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final int centerId;
    private final String cipherKey;
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final JsonObject fieldValidation = new JsonObject();
    private final JsonArray menuButtons = new JsonArray();
    private final JsonArray campaigns = new JsonArray();
    private final Map<String, Lottery> lotteriesByCampaign = new HashMap<>();
    private boolean headerVisible;
    private final Map<Long, JsonObject> proposals = new HashMap<>();
    private final Map<String, JsonObject> shopsByName = new LinkedHashMap<>();
    private final Set<String> forms = new HashSet<>();
    private String wifiName;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private HttpServer httpServer;
    /** The body of the request being answered. */
    private String requestBody = "";
    private String policiesUrl;
    private final List<String> networkAccounts = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public StandInServer(int centerId, String cipherKey) {
        this.centerId = centerId;
        this.cipherKey = cipherKey;
        for (String field : VALIDATED_FIELDS) {
            boolean required = REQUIRED_FIELDS.contains(field);
            boolean hidden = HIDDEN_FIELDS.contains(field);
            setFieldStatus(field, !hidden, required, required, !hidden);
        }
    }

    public int start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + httpServer.getAddress().getPort() + "/";
    }

    public void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    /** Changes the rule of one field of the profile form, as the venue's app configuration sends it. */
    public synchronized void setFieldStatus(String field, boolean visible, boolean mandatory, boolean required,
                                            boolean enabled) {
        if (!Arrays.asList(VALIDATED_FIELDS).contains(field)) {
            throw new IllegalArgumentException("no such field: " + field);
        }
        JsonObject status = new JsonObject();
        status.addProperty("visible", visible);
        status.addProperty("mandatory", mandatory);
        status.addProperty("required", required);
        status.addProperty("enabled", enabled);
        fieldValidation.add(field, status);
    }

    /** Registers an account, as the app's sign-up does. */
    public synchronized void addUser(String email, String password) {
        Map<String, List<String>> form = new HashMap<>();
        form.put("email", List.of(email));
        form.put("pass", List.of(password));
        form.put("cid", List.of(String.valueOf(centerId)));
        route(null, "POST /v1/user/register", Map.of(), form);
    }

    /** Whether the password is the account's: what a login checks. */
    public synchronized boolean passwordMatches(String email, String password) {
        Account account = accountsByEmail.get(email.toLowerCase(Locale.ROOT));
        return account != null && Arrays.equals(account.passwordHash, hash(account.salt, password));
    }

    /** The account's user as the app reads it; null when there is no such account. */
    public synchronized JsonObject user(String email) {
        Account account = accountsByEmail.get(email.toLowerCase(Locale.ROOT));
        return account == null ? null : account.user.deepCopy();
    }

    /** The address of the venue's terms and privacy page; unset, the server's own /policies. */
    public synchronized void setPoliciesUrl(String url) {
        policiesUrl = url;
    }

    /** The accounts whose devices joined the venue network, in order. */
    public synchronized List<String> networkAccounts() {
        return new ArrayList<>(networkAccounts);
    }

    /** Adds a button to the venue's services menu: what it opens is its view type's (web: the page at the url). */
    public synchronized void addMenuButton(String name, String viewType, String url) {
        JsonObject button = new JsonObject();
        button.addProperty("category_id", menuButtons.size() + 1);
        button.addProperty("view_type", viewType);
        button.add("start_date", null);
        button.add("end_date", null);
        button.addProperty("name", name);
        button.addProperty("url_image", url() + "images/button-" + (menuButtons.size() + 1) + ".png");
        button.addProperty("url", url);
        menuButtons.add(button);
    }

    /** Adds a running campaign of the venue; its type is one of the server's campaign types (promotion, vipservice...). */
    public synchronized void addCampaign(long id, String name, String type) {
        JsonObject campaign = new JsonObject();
        campaign.addProperty("id", id);
        campaign.addProperty("name", name);
        campaign.addProperty("campaign_type", type);
        campaigns.add(campaign);
    }

    /** Gives a campaign its lottery: what it is, its terms (a text, a page, or both null), and each user's checks. */
    public synchronized void addLottery(long campaignId, String description, String termsText, String termsUrl,
                                        int checksPerUser) {
        Lottery lottery = new Lottery(checksPerUser);
        lottery.remote.addProperty("description", description);
        lottery.remote.addProperty("legal_text", termsText);
        lottery.remote.addProperty("legal_url", termsUrl);
        lotteriesByCampaign.put(String.valueOf(campaignId), lottery);
    }

    /** Adds a ticket code to a campaign's lottery: with a prize, the first check of the code wins it. */
    public synchronized void addLotteryCode(long campaignId, String code, String prize) {
        lotteriesByCampaign.get(String.valueOf(campaignId)).prizes.put(code, prize);
    }

    /**
     * Sends a new proposal to the user's inbox: from the shop of that name (see {@link #addShop}), with an image, or
     * from the venue itself when shopName is null, without. It can be redeemed capacity times. Returns its id.
     */
    public synchronized long addProposal(String email, String title, String description, String shopName, int capacity) {
        long id = proposals.size() + 1;
        JsonObject proposal = new JsonObject();
        proposal.addProperty("id", id);
        proposal.addProperty("title", title);
        proposal.addProperty("description", description);
        if (shopName != null) {
            proposal.addProperty("image_url", url() + "images/proposal-" + id + ".jpg");
        }
        proposal.addProperty("type", shopName == null ? "CENTER" : "COMMERCE");
        proposal.addProperty("creation_date", "2026-12-01 10:00:00");
        proposal.add("shop_item", shopName == null ? null : shopsByName.get(shopName).deepCopy());
        proposal.add("extra_attributes", new JsonArray());
        proposal.addProperty("capacity", capacity);
        proposal.addProperty("used_count", 0);
        proposals.put(id, proposal);
        accountsByEmail.get(email.toLowerCase(Locale.ROOT)).likes.put(id, "NONE");
        return id;
    }

    /**
     * Adds a shop of the venue, in the zone of that code: its WhatsApp is its phone, its page is on this server.
     * Returns its id.
     */
    public synchronized long addShop(String name, String email, String phone, String website, String zone) {
        long id = shopsByName.size() + 1;
        JsonObject shop = new JsonObject();
        shop.addProperty("id", id);
        shop.addProperty("name", name);
        shop.addProperty("email", email);
        shop.addProperty("phone", phone);
        shop.addProperty("whatsapp_number", phone);
        shop.addProperty("whatsapp_message", "Hello " + name);
        shop.addProperty("website", website);
        shop.addProperty("zone_code", zone);
        shop.addProperty("code", url() + "commerces/" + id + "/details");
        shop.addProperty("image_url", url() + "images/shop-" + id + ".png");
        shopsByName.put(name, shop);
        return id;
    }

    /** Adds an extra attribute to the proposal; its type is one the app shows (ADDRESS, URL, FORM, HTML, IMAGE, STRING). */
    public synchronized void addExtraAttribute(long proposalId, String name, String value, String type) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("name", name);
        attribute.addProperty("value", value);
        attribute.addProperty("type", type);
        proposals.get(proposalId).getAsJsonArray("extra_attributes").add(attribute);
    }

    /** Makes the proposal an event of that name to enrol in, held and booked on the date ("yyyy-MM-dd HH:mm:ss"). */
    public synchronized void addEvent(long proposalId, String event, String date, boolean limitedSeats) {
        JsonObject proposal = proposals.get(proposalId);
        proposal.addProperty("event", event);
        proposal.addProperty("event_date", date);
        proposal.addProperty("booking_date", date);
        proposal.addProperty("limited_seats", limitedSeats);
    }

    /** Adds a form of the venue that users can fill in: the app asks for its address by name. */
    public synchronized void addForm(String name) {
        forms.add(name);
    }

    /** The user's like of the proposal: LIKE, DISLIKE or NONE. */
    public synchronized String likeStatus(String email, long proposalId) {
        return accountsByEmail.get(email.toLowerCase(Locale.ROOT)).likes.get(proposalId);
    }

    /** The feedback that the app sent for the user, oldest first: "TYPE object_id" each. */
    public synchronized List<String> feedback(String email) {
        return new ArrayList<>(accountsByEmail.get(email.toLowerCase(Locale.ROOT)).feedback);
    }

    /** How many coupons of the proposal were redeemed. */
    public synchronized long usedCount(long proposalId) {
        return proposals.get(proposalId).get("used_count").getAsLong();
    }

    /** Whether the home screen shows its header. */
    public synchronized void setHeaderVisible(boolean visible) {
        headerVisible = visible;
    }

    /** The venue's Wi-Fi network for visitors; null for none. */
    public synchronized void setWifiName(String name) {
        wifiName = name;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, List<String>> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/form-data")) {
                send(exchange, 200, upload(exchange, contentType, body));
                return;
            }
            requestBody = new String(body, StandardCharsets.UTF_8);
            Map<String, List<String>> form = "POST".equals(exchange.getRequestMethod()) && !requestBody.startsWith("{")
                    ? parseForm(requestBody) : Map.of();
            if (exchange.getRequestURI().getPath().equals("/map/")) {
                sendMapPage(exchange);
                return;
            }
            if (exchange.getRequestURI().getPath().startsWith("/images/")) {
                sendImage(exchange, uploads.get(exchange.getRequestURI().getPath()));
                return;
            }
            JsonElement answer = route(exchange, exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(),
                    query, form);
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                send(exchange, 200, answer);
            }
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("error", failure.getMessage());
            send(exchange, failure.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            send(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    /** Answers one request: the JSON body of a 200, or null for a 204. */
    private JsonElement route(HttpExchange exchange, String request, Map<String, List<String>> query,
                             Map<String, List<String>> form) {
        switch (request) {
            case "POST /v1/user/register": {
                String email = required(form, "email");
                String password = required(form, "pass");
                checkCenter(required(form, "cid"), 400);
                String emailKey = email.toLowerCase(Locale.ROOT);
                if (accountsByEmail.containsKey(emailKey)) {
                    throw new Failure(409, "email already registered");
                }
                Account account = new Account();
                account.user.addProperty("id", nextUserId++);
                account.user.addProperty("email", email);
                for (String key : BOOLEAN_KEYS) {
                    account.user.addProperty(key, false);
                }
                account.user.add("user_types", new JsonArray());
                account.user.add("campaign_ids", new JsonArray());
                setPassword(account, password);
                accountsByEmail.put(emailKey, account);
                return session(account);
            }
            case "POST /v1/user/login": {
                String email = required(form, "email");
                String password = required(form, "pass");
                checkCenter(required(form, "cid"), 400);
                Account account = accountsByEmail.get(email.toLowerCase(Locale.ROOT));
                if (account == null || !Arrays.equals(account.passwordHash, hash(account.salt, password))) {
                    throw new Failure(401, "wrong email or password");
                }
                return session(account);
            }
            case "GET /v1/user/email": {
                checkCenter(required(query, "cid"), 400);
                if (!accountsByEmail.containsKey(required(query, "email").toLowerCase(Locale.ROOT))) {
                    throw new Failure(404, "unknown email");
                }
                return null;
            }
            case "GET /v1/campaigns":
                authenticated(exchange);
                return campaigns.deepCopy();
            case "DELETE /v1/user": {
                Account account = authenticated(exchange);
                accountsByEmail.values().remove(account);
                accountsByToken.values().removeIf(held -> held == account);
                return null;
            }
            case "GET /v1/user/get":
                return authenticated(exchange).user.deepCopy();
            case "POST /v1/user/set":
                updateUser(authenticated(exchange), form);
                return null;
            case "GET /v1/user/settings": {
                Account account = authenticated(exchange);
                JsonObject tally = new JsonObject();
                tally.addProperty("url", url() + "forms/events?user=" + account.user.get("id").getAsInt());
                JsonObject settings = new JsonObject();
                settings.add("tally", tally);
                return settings;
            }
            case "POST /v1/user/children": {
                Account account = authenticated(exchange);
                JsonObject child = new JsonObject();
                for (String key : new String[] {"name", "bdate", "sex", "relationship"}) {
                    child.addProperty(key, required(form, key));
                }
                child.addProperty("notes", form.getOrDefault("notes", List.of("")).get(0));
                account.children.add(child);
                return null;
            }
            case "POST /v1/user/password_change": {
                Account account = authenticated(exchange);
                setPassword(account, newPassword(required(form, "new_password")));
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "ok");
                return answer;
            }
            case "POST /v1/user/password_reset": {
                Account account = accountForReset(form);
                account.resetPending = true;
                return null;
            }
            case "POST /v1/user/password_renew": {
                Account account = accountForReset(form);
                String password = required(form, "pass");
                if (!account.resetPending) {
                    throw new Failure(403, "no password reset pending");
                }
                setPassword(account, newPassword(password));
                account.resetPending = false;
                return session(account);
            }
            case "POST /v1/user/session": {
                Account account = authenticated(exchange);
                accountsByToken.remove(bearerToken(exchange));
                JsonObject answer = new JsonObject();
                answer.addProperty("token", newToken(account));
                return answer;
            }
            case "GET /v1/app/configuration": {
                checkCenter(required(query, "cid"), 404);
                JsonObject configuration = new JsonObject();
                configuration.addProperty("identifier", "center-" + centerId);
                configuration.add("field_validation", fieldValidation.deepCopy());
                JsonObject header = new JsonObject();
                header.addProperty("visible", headerVisible);
                JsonObject layout = new JsonObject();
                layout.add("header", header);
                configuration.add("layout", layout);
                configuration.add("menu_buttons", menuButtons.deepCopy());
                if (wifiName != null) {
                    JsonObject flame = new JsonObject();
                    flame.addProperty("enabled", true);
                    flame.addProperty("ssid", wifiName);
                    configuration.add("flame", flame);
                }
                return configuration;
            }
            case "GET /v1/lottery":
                authenticated(exchange);
                return lottery(required(query, "campaign_id"), required(query, "code")).remote.deepCopy();
            case "POST /v1/lottery/check":
                return checkLottery(authenticated(exchange), required(form, "campaign_id"), required(form, "code"));
            case "GET /v1/centers/policies_url": {
                checkCenter(required(query, "cid"), 404);
                JsonObject answer = new JsonObject();
                answer.addProperty("url", policiesUrl != null ? policiesUrl : url() + "policies");
                return answer;
            }
            case "POST /v1/tao/authorize":
                return authorizeDevice(required(form, "account"), required(form, "token"), required(form, "scheme"),
                        required(form, "suffix"));
            case "GET /v1/commerces": {
                authenticated(exchange);
                JsonArray shops = new JsonArray();
                shopsByName.values().forEach(shop -> shops.add(shop.deepCopy()));
                return shops;
            }
            case "GET /v1/message/get": {
                Account account = authenticated(exchange);
                JsonArray inbox = new JsonArray();
                account.likes.keySet().forEach(id -> inbox.add(proposalFor(account, id)));
                JsonObject answer = new JsonObject();
                answer.add("proposals", inbox);
                return answer;
            }
            case "POST /v1/coupon/consume": {
                Account account = authenticated(exchange);
                required(form, "device_id");
                JsonObject proposal = proposalFor(account, number("proposal_id", required(form, "proposal_id")));
                long used = proposals.get(proposal.get("id").getAsLong()).get("used_count").getAsLong();
                boolean certified = used < proposal.get("capacity").getAsLong();
                if (certified) {
                    proposals.get(proposal.get("id").getAsLong()).addProperty("used_count", used + 1);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("status", certified ? "certified" : "not_certified");
                return answer;
            }
            case "POST /v1/feedback": {
                Account account = authenticated(exchange);
                for (JsonElement record : JsonParser.parseString(requestBody).getAsJsonObject().getAsJsonArray("feedback")) {
                    JsonObject fields = record.getAsJsonObject();
                    account.feedback.add(fields.get("feedback_type").getAsString() + " " + fields.get("object_id").getAsString());
                }
                return null;
            }
            default:
                return routeWithIds(exchange, request, form);
        }
    }

    /** Answers the requests whose path names an object (a proposal, a form); 404 for any other. */
    private JsonElement routeWithIds(HttpExchange exchange, String request, Map<String, List<String>> form) {
        Matcher proposal = Pattern.compile("GET /v1/proposal/([0-9]+)").matcher(request);
        if (proposal.matches()) {
            return proposalFor(authenticated(exchange), Long.parseLong(proposal.group(1)));
        }
        Matcher like = Pattern.compile("POST /v1/proposal/([0-9]+)/like").matcher(request);
        if (like.matches()) {
            Account account = authenticated(exchange);
            long id = Long.parseLong(like.group(1));
            proposalFor(account, id);
            String status = required(form, "status");
            if (!List.of("LIKE", "DISLIKE", "NONE").contains(status)) {
                throw new Failure(400, "unknown like status " + status);
            }
            account.likes.put(id, status);
            return null;
        }
        Matcher formRequest = Pattern.compile("GET /v1/forms/([a-z0-9-]+)").matcher(request);
        if (formRequest.matches() && forms.contains(formRequest.group(1))) {
            JsonObject answer = new JsonObject();
            answer.addProperty("url", url() + "forms/" + formRequest.group(1) + "?user="
                    + authenticated(exchange).user.get("id").getAsInt());
            return answer;
        }
        throw new Failure(404, "not found");
    }

    /** The proposal as the user sees it, with the user's like; 404 unless it is in the user's inbox. */
    private JsonObject proposalFor(Account account, long id) {
        if (!account.likes.containsKey(id)) {
            throw new Failure(404, "no proposal " + id);
        }
        JsonObject proposal = proposals.get(id).deepCopy();
        proposal.addProperty("like_status", account.likes.get(id));
        return proposal;
    }

    /**
     * Stores the USER keys sent to /v1/user/set, all or none when a value is malformed; id, email and unknown keys
     * are left alone.
     */
    private void updateUser(Account account, Map<String, List<String>> form) {
        JsonObject user = account.user.deepCopy();
        JsonArray usertypeCodes = account.usertypeCodes;
        for (Map.Entry<String, List<String>> field : form.entrySet()) {
            String key = field.getKey();
            String value = field.getValue().get(field.getValue().size() - 1);
            if (TEXT_KEYS.contains(key)) {
                user.addProperty(key, value);
            } else if (NUMBER_KEYS.contains(key)) {
                user.addProperty(key, number(key, value));
            } else if (BOOLEAN_KEYS.contains(key)) {
                if (!value.equals("true") && !value.equals("false")) {
                    throw new Failure(400, key + " is not true or false");
                }
                user.addProperty(key, Boolean.parseBoolean(value));
            } else if (key.equals("campaign_ids[]")) {
                JsonArray campaignIds = new JsonArray();
                for (String campaignId : field.getValue()) {
                    campaignIds.add(number(key, campaignId));
                }
                user.add("campaign_ids", campaignIds);
            } else if (key.equals("usertype_codes[]")) {
                usertypeCodes = new JsonArray();
                field.getValue().forEach(usertypeCodes::add);
            }
        }
        account.user = user;
        account.usertypeCodes = usertypeCodes;
    }

    /** The lottery of a campaign that a code belongs to. */
    private Lottery lottery(String campaignId, String code) {
        Lottery lottery = lotteriesByCampaign.get(campaignId);
        if (lottery == null || !lottery.prizes.containsKey(code)) {
            throw new Failure(404, "unknown lottery code");
        }
        return lottery;
    }

    /**
     * Checks a code for the user while the user has checks left: a prize code wins its prize unless it was given
     * already. Tells whether the user's checks are used up, and whether every prize is given.
     */
    private JsonObject checkLottery(Account account, String campaignId, String code) {
        Lottery lottery = lottery(campaignId, code);
        int used = lottery.checks.getOrDefault(account, 0);
        String prize = null;
        if (used < lottery.checksPerUser) {
            lottery.checks.put(account, ++used);
            prize = lottery.prizes.get(code);
            if (prize != null && !lottery.given.add(code)) {
                prize = null;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("winner", prize != null);
        answer.addProperty("user_limit_reached", used >= lottery.checksPerUser);
        long prizes = lottery.prizes.values().stream().filter(Objects::nonNull).count();
        answer.addProperty("total_limit_reached", lottery.given.size() >= prizes);
        if (prize != null) {
            JsonObject won = new JsonObject();
            won.addProperty("name", prize);
            won.addProperty("image_url", url() + "images/prize-" + code + ".png");
            answer.add("lottery", won);
        }
        return answer;
    }

    /** Keeps the file of a POST /v1/images form and answers with the address it is served at. */
    private JsonObject upload(HttpExchange exchange, String contentType, byte[] body) {
        authenticated(exchange);
        if (!exchange.getRequestURI().getPath().equals("/v1/images")) {
            throw new Failure(404, "not found");
        }
        byte[] boundary = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9))
                .getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (start < 4 || end < 0) {
            throw new Failure(400, "no file");
        }
        String path = "/images/uploads/" + (uploads.size() + 1) + ".png";
        uploads.put(path, Arrays.copyOfRange(body, start, end));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url() + path.substring(1));
        return answer;
    }

    /** Checks a signed request of the venue's Wi-Fi network and opens a network session for the device. */
    private JsonObject authorizeDevice(String email, String token, String scheme, String suffix) {
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cipherKey.getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(cipher.doFinal(Base64.getDecoder().decode(token)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure(403, "token does not decrypt");
        }
        int colon = scheme.indexOf(':');
        String schemeHead = colon < 0 ? scheme : scheme.substring(0, colon);
        String prefix = schemeHead.toLowerCase(Locale.ROOT) + scheme.substring(schemeHead.length()) + "_";
        String ending = "_" + suffix;
        if (!plain.startsWith(prefix) || !plain.endsWith(ending)
                || plain.length() < prefix.length() + ending.length()) {
            throw new Failure(403, "token does not match the request");
        }
        String seconds = plain.substring(prefix.length(), plain.length() - ending.length());
        if (!seconds.matches("[0-9]{1,12}")) {
            throw new Failure(403, "token does not match the request");
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(seconds)) > SIGNATURE_WINDOW_SECONDS) {
            throw new Failure(403, "token is stale");
        }
        if (!accountsByEmail.containsKey(email.toLowerCase(Locale.ROOT))) {
            throw new Failure(403, "unknown account");
        }
        networkAccounts.add(email);
        JsonObject answer = new JsonObject();
        answer.addProperty("authorized", true);
        answer.addProperty("session", UUID.randomUUID().toString());
        return answer;
    }

    private Account accountForReset(Map<String, List<String>> form) {
        String email = required(form, "email");
        checkCenter(required(form, "cid"), 400);
        Account account = accountsByEmail.get(email.toLowerCase(Locale.ROOT));
        if (account == null) {
            throw new Failure(404, "unknown email");
        }
        return account;
    }

    private Account authenticated(HttpExchange exchange) {
        Account account = accountsByToken.get(bearerToken(exchange));
        if (account == null) {
            throw new Failure(401, "not authenticated");
        }
        return account;
    }

    private static String bearerToken(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()).trim() : "";
    }

    /** A new token for the account, with the user: the answer of register, login and renew. */
    private JsonObject session(Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", newToken(account));
        answer.add("user", account.user.deepCopy());
        return answer;
    }

    private String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return token;
    }

    private void setPassword(Account account, String password) {
        account.salt = new byte[16];
        random.nextBytes(account.salt);
        account.passwordHash = hash(account.salt, password);
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newPassword(String password) {
        if (password.length() < 4) {
            throw new Failure(400, "password shorter than 4 characters");
        }
        return password;
    }

    /** Fails with the given status unless the text is this server's center id. */
    private void checkCenter(String text, int status) {
        if (!text.equals(String.valueOf(centerId))) {
            throw new Failure(status, "unknown center " + text);
        }
    }

    private static long number(String key, String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Failure(400, key + " is not a number");
        }
    }

    private static String required(Map<String, List<String>> fields, String key) {
        List<String> values = fields.get(key);
        if (values == null || values.get(0).isEmpty()) {
            throw new Failure(400, "missing field " + key);
        }
        return values.get(0);
    }

    /** Splits a URL-encoded query or form body into its fields, keeping every value of a repeated key. */
    private static Map<String, List<String>> parseForm(String encoded) {
        Map<String, List<String>> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            fields.computeIfAbsent(key, newKey -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    /** Answers with an uploaded image, or else a small one: a square of one colour, the same for the same path. */
    private static void sendImage(HttpExchange exchange, byte[] uploaded) throws IOException {
        if (uploaded != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, uploaded.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(uploaded);
            }
            return;
        }
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int colour = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean jpeg = exchange.getRequestURI().getPath().endsWith(".jpg");
        ImageIO.write(image, jpeg ? "jpg" : "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", jpeg ? "image/jpeg" : "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream output = exchange.getResponseBody()) {
            bytes.writeTo(output);
        }
    }

    /** The venue's web map: a page with the zones of its shops, whose script selects one by name. */
    private void sendMapPage(HttpExchange exchange) throws IOException {
        StringBuilder zones = new StringBuilder();
        shopsByName.values().forEach(shop -> zones.append("<li id='").append(shop.get("zone_code").getAsString())
                .append("'>").append(shop.get("name").getAsString()).append("</li>"));
        byte[] page = ("<html><body><ul>" + zones + "</ul><script>var DTactilApp = {establecer_zona: function (zone) {"
                + " document.getElementById(zone).className = 'selected'; }};</script></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(page);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(Integer.getInteger("server.center", 1),
                System.getProperty("server.cipherKey", "venue-wifi-key16"));
        server.start(port);
        System.out.println("Stand-in server at " + server.url());
    }
}
