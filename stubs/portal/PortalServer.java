// Stand-in for the portal's PHP server: answers the app's calls from the seed data in stubs/portal/seed.json.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class PortalServer {

	public static final int PORT = 8642;
	static final String SEED = "stubs/portal/seed.json";
	static final String API = "/500e32BD52027E652AA00001/androidapi/";
	static final String KEY = "/appkey2410/";
	static final String PICS = KEY + "uploadfile/";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	static final String[] NEWS = {"id", "typeId", "title", "digest", "thumbnail", "addTime"};
	static final String[] NEWS_DETAIL = {"id", "typeId", "title", "digest", "content", "thumbnail", "addTime"};
	static final String[] NEWS_ITEM = {"id", "title", "thumbnail", "digest"};
	static final String[] COMMENT = {"id", "content", "mailbox", "thumbnail", "addTime"};
	static final String[] BANNER = {"id", "title", "thumbnail", "lurl", "url"};
	static final String[] PRODUCT = {"id", "title", "thumbnail", "price", "digest", "membername", "memberid", "addTime"};
	static final String[] PRODUCT_DETAIL = {"id", "title", "price", "content", "addTime"};
	static final String[] BUY = {"id", "typeId", "title", "digest", "contact", "content", "thumbnail", "tel", "addTime"};
	static final String[] MEMBER = {"id", "avip", "company", "Proquty", "mailbox", "thumbnail", "sheng", "shi", "contact",
			"tel", "fax", "abstract", "mobile", "mail", "qq", "website", "address", "addTime"};
	static final String[] COMPANY = {"id", "company", "mailbox", "thumbnail", "sheng", "shi", "contact", "tel", "fax",
			"abstract", "mobile", "mail", "qq", "website", "address", "score", "avip", "addTime"};
	static final String[] COMPANY_PRODUCT = {"id", "title", "thumbnail", "price", "digest"};
	static final String[] COMPANY_BUY = {"id", "title", "tel", "contact"};
	static final String[] PAGE = {"id", "title", "compname", "content", "name", "website", "mobile", "tel", "fax", "qq",
			"mail", "address", "zip"};
	static final String[] CERTIFICATE = {"id", "webappname", "certification", "recordpeople", "recordof"};
	static final String[] GALLERY = {"id", "title", "thumbnail", "typeId", "digest", "addTime"};

	static JsonObject seed;
	static List<JsonObject> articles, products, buys, members, comments, feedbacks;
	static Map<String, byte[]> uploads;
	static List<String[]> notices;
	static Map<String, Integer> noticesTaken;
	static int lastId;
	static String host;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port);
		for (int i = 1; i + 1 < args.length; i += 2) {
			push(args[i], args[i + 1]);
		}
		System.out.println("portal stand-in on http://localhost:" + port + "/");
	}

	/** Starts a server with fresh seed data; stop it with stop(0) on the server returned. */
	public static HttpServer start(int port) throws IOException {
		// Every start re-reads the seed file and clears uploads, notices and feedback, so anything
		// added through calls lasts only until the next start.
		load();
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", PortalServer::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "portal");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return server;
	}

	/** Queues a push notice: each device's poll of delivery.php takes the next notice it has not had. */
	public static synchronized void push(String title, String content) {
		notices.add(new String[] {title, content});
	}

	/** Publishes a newer version of the app: update_app.php then answers with its download url. */
	public static synchronized void release(String url) {
		seed.add("update", object("returns", "true", "url", url));
	}

	static synchronized void load() throws IOException {
		seed = JsonParser.parseString(Files.readString(Paths.get(SEED))).getAsJsonObject();
		members = list("members");
		articles = list("articles");
		products = list("products");
		buys = list("buys");
		comments = list("comments");
		feedbacks = new ArrayList<>();
		uploads = new HashMap<>();
		notices = new ArrayList<>();
		noticesTaken = new HashMap<>();
		lastId = 10000;
		for (JsonObject a : articles) {
			a.add("typeId", a.get("cat"));
			// The seed holds no full text, so in this stub an article's content is only its digest
			// wrapped in a paragraph; products and buy requests get theirs the same way.
			a.addProperty("content", "<p>" + str(a, "digest") + "</p>");
		}
		for (JsonObject p : products) {
			JsonObject m = byId(members, str(p, "member"));
			p.addProperty("content", "<p>" + str(p, "digest") + "</p>");
			p.add("memberid", p.get("member"));
			p.addProperty("membername", str(m, "company"));
		}
		for (JsonObject b : buys) {
			JsonObject m = byId(members, str(b, "member"));
			b.add("typeId", b.get("cat"));
			b.addProperty("content", "<p>" + str(b, "digest") + "</p>");
			b.addProperty("contact", str(m, "contact"));
			b.addProperty("tel", str(m, "tel"));
			b.addProperty("thumbnail", "");
		}
		for (JsonObject c : comments) {
			c.addProperty("id", ++lastId);
			c.addProperty("thumbnail", "");
		}
		for (JsonObject m : members) {
			JsonArray votes = new JsonArray();
			votes.add(m.get("score"));
			m.add("votes", votes);
			m.addProperty("Proquty", ofMember(products, m).size());
		}
	}

	/**
	 * Calls run one at a time because handle, push, release and load all lock the class. Host is
	 * kept from the latest request so that pic() can build picture addresses on this server.
	 */
	static synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			host = ex.getRequestHeaders().getFirst("Host");
			if (path.startsWith(PICS)) {
				String name = path.substring(PICS.length());
				byte[] b = uploads.get(name);
				// A picture name that was never uploaded still gets an image. It is a 120 by 120
				// square whose colour depends only on the name, so the same name always gives the
				// same colour.
				reply(ex, 200, b != null && name.endsWith(".jpg") ? "image/jpeg" : "image/png", b != null ? b : placeholder(name));
				return;
			}
			Object r = path.startsWith(API) ? api(path.substring(API.length()), q)
					: path.startsWith(KEY + "app_date/") ? data(path.substring(KEY.length() + 9))
					: path.equals(KEY + "application/product/upload_cniyv.php") ? upload(ex)
					: path.equals(KEY + "application/androidpush/delivery.php") ? poll(q.get("id")) : null;
			if (r == null) {
				reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else if (r instanceof JsonElement) {
				reply(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) r).getBytes(StandardCharsets.UTF_8));
			} else {
				String s = (String) r;
				reply(ex, 200, s.startsWith("<html>") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8",
						s.getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			reply(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	static Object api(String name, Map<String, String> q) {
		String d = q.get("d");
		int n = q.containsKey("n") ? Integer.parseInt(q.get("n")) : Integer.MAX_VALUE;
		switch (name) {
			case "indexcolumntwo.php":
				JsonArray columns = new JsonArray();
				for (JsonElement c : seed.getAsJsonArray("columns")) {
					JsonObject o = new JsonObject();
					o.add("cname", c);
					columns.add(o);
				}
				return items(columns);
			case "classification.php":
				return items(children(q.get("t"), Integer.parseInt(d)));
			case "indexarticlec.php":
				if (d == null) {
					return items(out(first(select(articles, "article", q.get("t"), q.get("s"), "title"), n), NEWS));
				}
				JsonObject article = items(out(match(articles, d), NEWS_DETAIL));
				article.add("comments", out(first(commentsOf(q.getOrDefault("t", "1"), d), n), COMMENT));
				return article;
			case "indexbanner.php":
				if ("1".equals(q.get("t"))) {
					return items(out(list("banners"), BANNER));
				}
				JsonObject banners = items(out(list("smallbanners"), BANNER));
				int p = Integer.parseInt(q.getOrDefault("p", "0"));
				banners.add("newsitems", out(articles.subList(Math.min(p * 10, articles.size()),
						Math.min(p * 10 + 10, articles.size())), NEWS_ITEM));
				return banners;
			case "indexproduct.php":
				if (d != null) {
					return product(d);
				}
				List<JsonObject> found = select(products, "product", q.get("u"), q.get("s"), "title");
				JsonObject supply = items(out(first(found, n), PRODUCT));
				supply.addProperty("Total", String.valueOf(found.size()));
				return supply;
			case "indexbuy.php":
				return items(out(d != null ? match(buys, d) : first(select(buys, "buy", q.get("t"), q.get("s"), "title"), n), BUY));
			case "indexmember.php":
				return d != null ? company(d, n) : items(out(first(select(members, "member", q.get("t"), q.get("s"), "company"), n), MEMBER));
			case "indexpage.php":
				return items(out(match(list("pages"), d), PAGE));
			case "indexcertificate.php":
				return items(out(list("certificates"), CERTIFICATE));
			case "indexgalleryc.php":
				return items(out(first(list("gallery"), n), GALLERY));
			case "update_app.php":
				return seed.get("update");
			case "indexlogin.php":
				return login(q);
			case "indexregister.php":
				return register(q);
			case "indexcomments.php":
				return comment(q);
			case "indexfeedback.php":
				feedbacks.add(object("tel", q.get("tel"), "contact", q.get("contact"), "mail", q.get("mail"), "content", q.get("content")));
				return "ok";
			case "indexproductadd.php":
				return addProduct(q);
			case "indexbuy_add.php":
				return addBuy(q);
			case "indexcompanyscore.php":
				return rate(q);
			case "indexticlecshow.php":
				return "2".equals(q.get("t")) ? productPage(d) : articlePage(d);
			case "indexbuyshow.php":
				return buyPage(d);
			case "company_man.php":
				return mapPage(d);
			default:
				return null;
		}
	}

	/** The app_date/*.txt files: first-level categories of each kind, and the regions. */
	static JsonObject data(String file) {
		switch (file) {
			case "news.txt":
				return items(children("article", 0));
			case "product.txt":
				return items(children("product", 0));
			case "buy.txt":
				return items(children("buy", 0));
			case "member.txt":
				return items(children("member", 0));
			case "region.txt":
				JsonArray groups = new JsonArray();
				for (JsonObject g : list("regions")) {
					if (num(g, "parent") == -1) {
						JsonObject o = object("id", g.get("id"), "title", g.get("title"));
						o.add("items", children("member", num(g, "id")));
						groups.add(o);
					}
				}
				return items(groups);
			default:
				return null;
		}
	}

	static JsonObject product(String d) {
		List<JsonObject> l = match(products, d);
		JsonObject r = items(out(l, PRODUCT_DETAIL));
		JsonArray thumbs = new JsonArray();
		JsonObject m = null;
		if (!l.isEmpty()) {
			JsonObject p = l.get(0);
			List<String> pics = new ArrayList<>(List.of(str(p, "thumbnail")));
			if (p.has("pics")) {
				p.getAsJsonArray("pics").forEach(e -> pics.add(e.getAsString()));
			}
			for (String pic : pics) {
				thumbs.add(object("thumb", pic(pic)));
			}
			m = byId(members, str(p, "member"));
		}
		r.add("mthumb", thumbs);
		r.addProperty("gs_id", m == null ? 0 : num(m, "id"));
		r.addProperty("gsName", str(m, "company"));
		r.addProperty("gstel", str(m, "tel"));
		r.add("comments", out(commentsOf("2", d), COMMENT));
		return r;
	}

	/** A company by id (or by mailbox, which the member centre may send), with its first n products and buy requests. */
	static JsonObject company(String d, int n) {
		JsonObject m = null;
		for (JsonObject o : members) {
			if (str(o, "id").equals(d) || str(o, "mailbox").equals(d)) {
				m = o;
			}
		}
		JsonObject r = items(out(m == null ? List.of() : List.of(m), COMPANY));
		r.add("pmthumb", out(m == null ? List.of() : first(ofMember(products, m), n), COMPANY_PRODUCT));
		r.add("pmbuy", out(m == null ? List.of() : first(ofMember(buys, m), n), COMPANY_BUY));
		return r;
	}

	static JsonObject login(Map<String, String> q) {
		JsonObject m = byMailbox(q.get("mailbox"));
		if (m == null || !m.has("password") || !str(m, "password").equals(q.get("password"))) {
			return object("returns", "false", "message", "账号或密码错误！", "ptsid", "", "audit", "0");
		}
		return object("returns", "ok", "message", token(m), "ptsid", str(m, "id"), "audit", "1");
	}

	static JsonObject register(Map<String, String> q) {
		String mailbox = q.getOrDefault("mailbox", "");
		if (mailbox.isEmpty() || byMailbox(mailbox) != null) {
			return object("returns", "false", "message", "该账号已被注册！", "ptsid", "");
		}
		int id = ++lastId;
		String picked = q.getOrDefault("sheng", "");
		JsonObject category = byId(list(seed.getAsJsonObject("categories").getAsJsonArray("member")), picked);
		JsonObject m = object("id", id, "cat", category == null ? 0 : num(category, "id"), "avip", 0, "company", q.get("company"),
				"mailbox", mailbox, "password", q.get("password"), "thumbnail", "m" + id + ".png",
				"sheng", category == null ? str(byId(list("regions"), picked), "title") : "", "shi", "",
				"contact", q.get("contact"), "tel", q.get("tel"), "fax", "", "abstract", q.get("abstract"),
				"mobile", q.get("mobile"), "mail", mailbox, "qq", "", "website", "", "address", "",
				"score", 0, "votes", new JsonArray(), "Proquty", 0, "addTime", now("yyyy-MM-dd"));
		members.add(m);
		return object("returns", "ok", "message", token(m), "ptsid", String.valueOf(id));
	}

	static String comment(Map<String, String> q) {
		String type = q.get("tid"), item = q.get("zptsid"), content = q.getOrDefault("content", "");
		List<JsonObject> of = "1".equals(type) ? articles : "2".equals(type) ? products : List.of();
		if (content.isEmpty() || match(of, item).isEmpty()) {
			return "error";
		}
		JsonObject u = user(q.get("we"));
		comments.add(0, object("id", ++lastId, "type", Integer.parseInt(type), "item", Integer.parseInt(item), "content", content,
				"mailbox", u == null ? "游客" : str(u, "mailbox"), "thumbnail", "", "addTime", now("MM-dd HH:mm")));
		return "ok";
	}

	static JsonObject addProduct(Map<String, String> q) {
		JsonObject u = user(q.get("we"));
		if (u == null) {
			return object("returns", "false", "massage", "请先登录！");
		}
		products.add(0, object("id", ++lastId, "cat", Integer.parseInt(q.get("tid")), "member", u.get("id"),
				"title", q.get("title"), "price", q.get("price"), "digest", q.get("content"), "content", q.get("content"),
				"thumbnail", q.getOrDefault("photo", ""), "memberid", u.get("id"), "membername", str(u, "company"),
				"addTime", now("yyyy-MM-dd")));
		u.addProperty("Proquty", ofMember(products, u).size());
		return object("returns", "ok", "massage", "发布成功！");
	}

	/** A buy request; a member without VIP (avip 99) may hold five at most. */
	static String addBuy(Map<String, String> q) {
		JsonObject u = user(q.get("we"));
		if (u == null) {
			return "error";
		}
		if (num(u, "avip") != 99 && ofMember(buys, u).size() >= 5) {
			return "release";
		}
		int type = Integer.parseInt(q.get("typeId"));
		buys.add(0, object("id", ++lastId, "cat", type, "typeId", type, "member", u.get("id"), "title", q.get("title"),
				"digest", q.get("content"), "content", q.get("content"), "contact", str(u, "contact"), "tel", str(u, "tel"),
				"thumbnail", "", "addTime", now("yyyy-MM-dd")));
		return "ok";
	}

	/** A member's rating of a company; the company's score is the rounded mean of its ratings. */
	static JsonObject rate(Map<String, String> q) {
		JsonObject m = byId(members, q.get("cadmin"));
		if (user(q.get("we")) == null || m == null) {
			return object("returns", "false", "massage", "评分失败！");
		}
		JsonArray votes = m.getAsJsonArray("votes");
		votes.add(Math.round(Float.parseFloat(q.get("score"))));
		float sum = 0;
		for (JsonElement v : votes) {
			sum += v.getAsFloat();
		}
		m.addProperty("score", Math.round(sum / votes.size()));
		return object("returns", "ok", "massage", "评分成功！");
	}

	static Object poll(String device) {
		int taken = noticesTaken.getOrDefault(device, 0);
		if (taken >= notices.size()) {
			return "";
		}
		noticesTaken.put(device, taken + 1);
		String[] notice = notices.get(taken);
		return object("singer", object("title", notice[0], "content", notice[1]));
	}

	/** The multipart picture upload: keeps the file and answers the path that the publish call carries as photo. */
	static String upload(HttpExchange ex) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			// Only the first part that carries a filename is kept, and parts without one are
			// skipped.
			if (head < 0 || !part.substring(0, head).contains("filename=")) {
				continue;
			}
			String name = "u" + (++lastId) + (part.substring(0, head).toLowerCase().contains(".png\"") ? ".png" : ".jpg");
			// The last two characters are the CRLF that comes before the next boundary, so they
			// are not part of the file.
			uploads.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
			return PICS + name;
		}
		return "error";
	}

	static String articlePage(String d) {
		JsonObject a = byId(articles, d);
		return a == null ? html("信息不存在", "") : html(str(a, "title"), "<p>" + str(a, "addTime") + "</p>" + str(a, "content"));
	}

	static String productPage(String d) {
		JsonObject p = byId(products, d);
		return p == null ? html("信息不存在", "") : html(str(p, "title"), "<p>价格：" + str(p, "price") + "</p><img src=\""
				+ pic(str(p, "thumbnail")) + "\"/>" + str(p, "content"));
	}

	static String buyPage(String d) {
		JsonObject b = byId(buys, d);
		return b == null ? html("信息不存在", "") : html(str(b, "title"), "<p>" + str(b, "addTime") + " 联系人：" + str(b, "contact")
				+ " 电话：" + str(b, "tel") + "</p>" + str(b, "content"));
	}

	/** The map page of a company; with no id, of the portal itself (contact page). */
	static String mapPage(String d) {
		JsonObject m = d == null || d.isEmpty() ? byId(list("pages"), "2") : byId(members, d);
		return m == null ? html("信息不存在", "") : html(m.has("company") ? str(m, "company") : str(m, "compname"),
				"<p>地址：" + str(m, "address") + "</p><p>电话：" + str(m, "tel") + "</p>");
	}

	static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
				+ body + "</body></html>";
	}

	/** Children of a category (regions count as member categories), each with its number of children as cation. */
	static JsonArray children(String kind, int parent) {
		JsonArray r = new JsonArray();
		List<JsonObject> all = categories(kind);
		for (JsonObject c : all) {
			if (num(c, "parent") == parent) {
				int count = 0;
				for (JsonObject o : all) {
					count += num(o, "parent") == num(c, "id") ? 1 : 0;
				}
				r.add(object("id", c.get("id"), "title", c.get("title"), "parentId", parent, "thumbnail", "", "cation", count));
			}
		}
		return r;
	}

	static List<JsonObject> categories(String kind) {
		List<JsonObject> r = list(seed.getAsJsonObject("categories").getAsJsonArray(kind));
		if (kind.equals("member")) {
			r.addAll(list("regions"));
		}
		return r;
	}

	/** Rows of a category and its sub-categories (0 is all) whose title holds the word, if one is given. */
	static List<JsonObject> select(List<JsonObject> all, String kind, String category, String word, String titleKey) {
		int wanted = category == null || category.isEmpty() ? 0 : Integer.parseInt(category);
		List<JsonObject> categories = categories(kind), r = new ArrayList<>();
		for (JsonObject o : all) {
			int c = num(o, "cat");
			while (c != wanted && c > 0) {
				JsonObject parent = byId(categories, String.valueOf(c));
				c = parent == null ? -1 : num(parent, "parent");
			}
			if (c == wanted && (word == null || str(o, titleKey).toLowerCase().contains(word.toLowerCase()))) {
				r.add(o);
			}
		}
		return r;
	}

	static List<JsonObject> commentsOf(String type, String item) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject c : comments) {
			if (str(c, "type").equals(type) && str(c, "item").equals(item)) {
				r.add(c);
			}
		}
		return r;
	}

	static List<JsonObject> ofMember(List<JsonObject> all, JsonObject m) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject o : all) {
			if (str(o, "member").equals(str(m, "id"))) {
				r.add(o);
			}
		}
		return r;
	}

	static JsonObject user(String we) {
		for (JsonObject m : members) {
			if (m.has("password") && token(m).equals(we)) {
				return m;
			}
		}
		return null;
	}

	static JsonObject byMailbox(String mailbox) {
		for (JsonObject m : members) {
			if (str(m, "mailbox").equalsIgnoreCase(mailbox)) {
				return m;
			}
		}
		return null;
	}

	static JsonObject byId(List<JsonObject> all, String id) {
		List<JsonObject> l = match(all, id);
		return l.isEmpty() ? null : l.get(0);
	}

	static List<JsonObject> match(List<JsonObject> all, String id) {
		for (JsonObject o : all) {
			if (str(o, "id").equals(id)) {
				return List.of(o);
			}
		}
		return List.of();
	}

	static <T> List<T> first(List<T> l, int n) {
		return l.subList(0, Math.min(n, l.size()));
	}

	static JsonArray out(List<JsonObject> l, String... keys) {
		JsonArray r = new JsonArray();
		for (JsonObject o : l) {
			r.add(pick(o, keys));
		}
		return r;
	}

	/** The given keys of a row, picture names made into addresses on this server. */
	static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) {
			boolean picture = k.equals("thumbnail") || k.equals("certification");
			r.add(k, picture ? new JsonPrimitive(pic(str(o, k))) : o.get(k));
		}
		return r;
	}

	static String pic(String p) {
		return p.isEmpty() || p.startsWith("http") ? p : "http://" + host + (p.startsWith("/") ? p : PICS + p);
	}

	static JsonObject items(JsonArray a) {
		JsonObject r = new JsonObject();
		r.add("items", a);
		return r;
	}

	static JsonObject object(Object... kv) {
		JsonObject r = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			r.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
					? new JsonPrimitive((Number) v) : new JsonPrimitive(v == null ? "" : v.toString()));
		}
		return r;
	}

	static List<JsonObject> list(String key) {
		return list(seed.getAsJsonArray(key));
	}

	static List<JsonObject> list(JsonArray a) {
		List<JsonObject> r = new ArrayList<>();
		a.forEach(e -> r.add(e.getAsJsonObject()));
		return r;
	}

	static int num(JsonObject o, String k) {
		return o.get(k).getAsInt();
	}

	static String str(JsonObject o, String k) {
		return o != null && o.has(k) ? o.get(k).getAsString() : "";
	}

	/**
	 * The token is the hex MD5 of "mailbox|password". It stays the same until the password
	 * changes, and user() finds the member again by computing the token for every member.
	 */
	static String token(JsonObject m) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((str(m, "mailbox") + "|" + str(m, "password"))
					.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String now(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		for (String kv : raw == null ? new String[0] : raw.split("&")) {
			int i = kv.indexOf('=');
			String v = i < 0 ? "" : kv.substring(i + 1);
			try {
				v = URLDecoder.decode(v, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				// a value the app sends unencoded (login) is taken as it is
			}
			q.put(i < 0 ? kv : kv.substring(0, i), v);
		}
		return q;
	}

	/** A plain picture: a square of one light colour chosen by the name. */
	static byte[] placeholder(String name) throws IOException {
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[120 * 120];
		Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.45f, 0.85f));
		image.setRGB(0, 0, 120, 120, pixels, 0, 120);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
