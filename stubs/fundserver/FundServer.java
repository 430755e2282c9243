// Stand-in for the housing fund's server, on this machine (127.0.0.1), for running and testing the app.
// Answers POST /mobileWeb/service by transaction code (jyh) from members.json beside it, and serves the ad images.
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public final class FundServer implements HttpHandler {
	static final String WAITING = "1900-01-01";
	static final String[] STAGES = {"djrq", "shrq", "dyrq", "rzrq"};
	static final String[] STAGE_WAIT = {"等待受理", "等待审核", "等待抵押", "等待发放"};

	final JsonObject data;
	final Map<String, JsonObject> members = new HashMap<String, JsonObject>();
	final Random random = new Random();

	FundServer() {
		data = JsonParser.parseReader(new InputStreamReader(
				FundServer.class.getResourceAsStream("members.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : data.getAsJsonArray("members")) {
			members.put(str(e.getAsJsonObject(), "sfz").toUpperCase(), e.getAsJsonObject());
		}
	}

	// Binds 127.0.0.1:port (0 = any free port) and starts; the caller stops the server.
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/mobileWeb/", new FundServer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String method = ex.getRequestMethod();
		try {
			if (method.equals("POST") && path.equals("/mobileWeb/service")) {
				String host = ex.getRequestHeaders().getFirst("Host");
				if (host == null) {
					host = "127.0.0.1:" + ex.getLocalAddress().getPort();
				}
				JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(),
						StandardCharsets.UTF_8)).getAsJsonObject();
				send(ex, 200, "application/json; charset=utf-8", answer(req, "http://" + host + "/mobileWeb/").toString());
			} else if (method.equals("GET") && path.equals("/mobileWeb/images/ad/ad.txt")) {
				StringBuilder sb = new StringBuilder();
				for (JsonElement e : data.getAsJsonArray("ads")) {
					sb.append(str(e.getAsJsonObject(), "image")).append('\n');
				}
				send(ex, 200, "text/plain; charset=utf-8", sb.toString());
			} else if (method.equals("GET") && path.matches("/mobileWeb/images/ad/\\w+\\.(png|jpg)")) {
				send(ex, 200, "image/png", image(path.substring(path.lastIndexOf('/') + 1)));
			} else {
				send(ex, 404, "text/plain", "not found");
			}
		} catch (RuntimeException e) {
			send(ex, 400, "text/plain", "bad request: " + e);
		}
	}

	JsonObject answer(JsonObject req, String base) {
		int jyh = req.get("jyh").getAsInt();
		JsonObject d = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
		if (jyh == 7999) {
			return ok(startup(base));
		}
		if (jyh == 8001) {
			return changePassword(d);
		}
		JsonObject m = members.get(str(d, "sfz").toUpperCase());
		if (m == null) {
			return fail(1, "没有该身份证号的公积金账户");
		}
		if (jyh == 8000) {
			JsonObject r = new JsonObject();
			r.addProperty("yzm", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
			for (String k : new String[] {"gjjbh", "hth", "txht", "btzh", "hfxyh", "sdhfxyh"}) {
				r.addProperty(k, str(m, k));
			}
			return ok(r);
		}
		String part = jyh == 1000 || jyh == 1001 ? "fund" : jyh == 1002 || jyh == 1003 ? "loan"
				: jyh == 1004 || jyh == 1005 ? "subsidy" : jyh == 1006 || jyh == 1007 ? "fundDeduction"
				: jyh == 1008 || jyh == 1009 ? "loanDeduction" : jyh == 1010 ? "application" : null;
		if (part == null) {
			return fail(9, "不支持的交易码" + jyh);
		}
		if (!m.has(part)) {
			return fail(2, "您没有该项业务");
		}
		JsonObject p = m.getAsJsonObject(part);
		switch (jyh) {
		case 1000:
		case 1004:
			return ok(account(m, p, jyh == 1004));
		case 1001:
		case 1005:
			return ok(filter(records(p), d));
		case 1002:
			return ok(loan(m, p));
		case 1003:
			return ok(filter(repayments(p), d));
		case 1006:
		case 1008:
			return ok(deduction(m, p));
		case 1007:
		case 1009:
			return ok(filter(deductions(m, p), d));
		default:
			return ok(application(m, p));
		}
	}

	JsonObject startup(String base) {
		JsonArray ads = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("ads")) {
			JsonObject ad = new JsonObject();
			ad.addProperty("url", base + "images/ad/" + str(e.getAsJsonObject(), "image"));
			ad.addProperty("link", str(e.getAsJsonObject(), "link"));
			ads.add(ad);
		}
		JsonObject init = new JsonObject();
		init.addProperty("snsshare", str(data, "snsshare"));
		JsonObject r = new JsonObject();
		r.add("ads", ads);
		r.add("shouye", data.get("shouye"));
		r.add("bmfw", data.get("bmfw"));
		r.add("initparam", init);
		return r;
	}

	// The app sends account = sfz and both passwords as upper-case hex MD5 digests.
	JsonObject changePassword(JsonObject d) {
		JsonObject r = new JsonObject();
		JsonObject m = members.get(str(d, "account").toUpperCase());
		if (m == null) {
			r.addProperty("ret", 1);
			r.addProperty("msg", "用户不存在");
		} else if (!str(m, "password").equalsIgnoreCase(str(d, "oldpassword"))) {
			r.addProperty("ret", 2);
			r.addProperty("msg", "原密码不正确");
		} else {
			m.addProperty("password", str(d, "newpassword").toUpperCase());
			r.addProperty("ret", 0);
			r.addProperty("msg", "修改成功");
		}
		return r;
	}

	// Fund (1000) or subsidy (1004) account: balance and last withdrawal come from its records.
	JsonObject account(JsonObject m, JsonObject a, boolean subsidy) {
		List<JsonObject> recs = records(a);
		String balance = recs.isEmpty() ? money(num(a, "qcye")) : str(recs.get(recs.size() - 1), "ye");
		String lastOut = "";
		for (JsonObject r : recs) {
			if (r.get("bz").getAsInt() <= 0) {
				lastOut = str(r, "rq");
			}
		}
		double dwjj = round(num(a, "base") * num(a, "dwbl") / 100), grjj = round(num(a, "base") * num(a, "grbl") / 100);
		JsonObject r = new JsonObject();
		r.addProperty(subsidy ? "btzh" : "zgzh", str(m, subsidy ? "btzh" : "gjjbh"));
		r.addProperty(subsidy ? "xm" : "zgxm", str(m, "xm"));
		r.addProperty(subsidy ? "zt" : "zhzt", str(a, "zt"));
		r.addProperty("zhye", balance);
		r.addProperty(subsidy ? "gze" : "jcjs", money(num(a, "base")));
		r.addProperty(subsidy ? "dwjcbl" : "dwbl", plain(num(a, "dwbl")));
		r.addProperty(subsidy ? "grjcbl" : "grbl", plain(num(a, "grbl")));
		r.addProperty(subsidy ? "dwyhjje" : "dwjj", money(dwjj));
		r.addProperty(subsidy ? "gryhjje" : "grjj", money(grjj));
		r.addProperty(subsidy ? "sbzqrq" : "zqrq", lastOut);
		if (!subsidy) {
			r.addProperty("yjye", money(dwjj + grjj));
			r.addProperty("sfzh", str(m, "sfz"));
		}
		r.addProperty("dwzh", str(m, "dwzh"));
		r.addProperty("dwmc", str(m, "dwmc"));
		return r;
	}

	// Account records, oldest first, with the running balance. Deposits (bz 1) are computed from
	// the base and rates; withdrawals (bz 0) carry their principal and interest.
	List<JsonObject> records(JsonObject a) {
		List<JsonObject> stored = new ArrayList<JsonObject>();
		for (JsonElement e : a.getAsJsonArray("records")) {
			stored.add(e.getAsJsonObject());
		}
		stored.sort(Comparator.comparing(FundServer::day));
		double base = num(a, "base"), dwjj = round(base * num(a, "dwbl") / 100), grjj = round(base * num(a, "grbl") / 100);
		double ye = num(a, "qcye");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject s : stored) {
			LocalDate day = day(s);
			JsonObject r = new JsonObject();
			boolean in = !s.has("zqbj");
			double je = in ? dwjj + grjj : num(s, "zqbj") + num(s, "zqlixi");
			ye = round(in ? ye + je : ye - je);
			r.addProperty("jyrq", day.toString());
			r.addProperty("rq", day.toString());
			r.addProperty("zy", str(s, "zy"));
			r.addProperty("ssny", String.format(Locale.ROOT, "%d%02d", day.getYear(), day.getMonthValue()));
			r.addProperty("fse", (in ? "" : "-") + money(je));
			r.addProperty("je", money(je));
			r.addProperty("bz", in ? 1 : 0);
			if (in) {
				r.addProperty("gzjs", money(base));
				r.addProperty("dwbl", plain(num(a, "dwbl")));
				r.addProperty("dwjj", money(dwjj));
				r.addProperty("grbl", plain(num(a, "grbl")));
				r.addProperty("grjj", money(grjj));
			} else {
				r.addProperty("zqyy", str(s, "zqyy"));
				r.addProperty("zqlx", str(s, "zqlx"));
				r.addProperty("zqbj", money(num(s, "zqbj")));
				r.addProperty("zqlixi", money(num(s, "zqlixi")));
			}
			r.addProperty("ye", money(ye));
			out.add(r);
		}
		return out;
	}

	JsonObject loan(JsonObject m, JsonObject l) {
		List<JsonObject> paid = repayments(l);
		LocalDate fk = LocalDate.now().minusMonths(l.get("fkMonthsAgo").getAsInt());
		JsonObject r = new JsonObject();
		r.addProperty("hth", str(m, "hth"));
		r.addProperty("xm", str(m, "xm"));
		r.addProperty("hkfs", str(l, "hkfs"));
		r.addProperty("jkje", money(num(l, "jkje")));
		r.addProperty("jkqx", l.get("jkqx").getAsInt());
		r.addProperty("sybj", paid.isEmpty() ? money(num(l, "jkje")) : str(paid.get(paid.size() - 1), "sybj"));
		r.addProperty("qhje", money(payment(l)));
		r.addProperty("ll", plain(num(l, "ll")));
		r.addProperty("fkrq", fk.toString());
		r.addProperty("dqrq", fk.plusMonths(l.get("jkqx").getAsInt()).toString());
		return r;
	}

	// Equal monthly payment on the loan (等额本息).
	static double payment(JsonObject l) {
		double r = num(l, "ll") / 1200, f = Math.pow(1 + r, l.get("jkqx").getAsInt());
		return round(num(l, "jkje") * r * f / (f - 1));
	}

	// One repayment a month since the loan was paid out, oldest first.
	List<JsonObject> repayments(JsonObject l) {
		int months = Math.min(l.get("fkMonthsAgo").getAsInt(), l.get("jkqx").getAsInt());
		double rate = num(l, "ll") / 1200, pay = payment(l), left = num(l, "jkje");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (int q = 1; q <= months; q++) {
			double lx = round(left * rate), bj = round(pay - lx);
			left = round(left - bj);
			JsonObject r = new JsonObject();
			r.addProperty("rq", LocalDate.now().minusMonths(l.get("fkMonthsAgo").getAsInt() - q).toString());
			r.addProperty("zy", "正常还款");
			r.addProperty("ssbj", money(bj));
			r.addProperty("sslx", money(lx));
			r.addProperty("zffs", str(l, "zffs"));
			r.addProperty("hkje", money(bj + lx));
			r.addProperty("hkbj", money(bj));
			r.addProperty("hklx", money(lx));
			r.addProperty("yqfx", "0.00");
			r.addProperty("qs", q);
			r.addProperty("sybj", money(left));
			out.add(r);
		}
		return out;
	}

	// Deduction agreement (1006 fund, 1008 commercial loan); the fund one repays the member's own loan.
	JsonObject deduction(JsonObject m, JsonObject d) {
		JsonObject r = new JsonObject();
		r.addProperty("hth", d.has("hth") ? str(d, "hth") : str(m, "hth"));
		r.addProperty("xm", str(m, "xm"));
		for (String k : new String[] {"dklx", "dkgx", "xyzt", "poxm", "podkgx", "poxyzt"}) {
			r.addProperty(k, str(d, k));
		}
		r.addProperty("qsny", month(d, "qsMonthsAgo"));
		r.addProperty("poqsny", month(d, "poqsMonthsAgo"));
		return r;
	}

	// One deduction a month since the agreement began, oldest first.
	List<JsonObject> deductions(JsonObject m, JsonObject d) {
		double amount = d.has("yje") ? num(d, "yje") : payment(m.getAsJsonObject("loan"));
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (int k = d.get("qsMonthsAgo").getAsInt(); k >= 0; k--) {
			JsonObject r = new JsonObject();
			r.addProperty("jyrq", LocalDate.now().minusMonths(k).toString());
			r.addProperty("fse", money(amount));
			r.addProperty("zy", "按月抵扣");
			out.add(r);
		}
		return out;
	}

	// Loan application progress: stages not reached yet carry 1900-01-01.
	JsonObject application(JsonObject m, JsonObject a) {
		JsonArray done = a.getAsJsonArray("stagesMonthsAgo");
		JsonObject r = new JsonObject();
		r.addProperty("hth", str(m, "hth").isEmpty() ? str(m, "txht") : str(m, "hth"));
		for (int i = 0; i < STAGES.length; i++) {
			r.addProperty(STAGES[i], i < done.size() ? LocalDate.now().minusMonths(done.get(i).getAsInt()).toString() : WAITING);
		}
		r.addProperty("zt", done.size() < STAGES.length ? STAGE_WAIT[done.size()] : "已发放");
		return r;
	}

	// Records whose date (jyrq, or rq for repayments) lies in [startDate, endDate], newest first.
	static JsonArray filter(List<JsonObject> recs, JsonObject d) {
		String from = str(d, "startDate"), to = str(d, "endDate");
		JsonArray out = new JsonArray();
		for (int i = recs.size() - 1; i >= 0; i--) {
			JsonObject r = recs.get(i);
			String day = r.has("jyrq") ? str(r, "jyrq") : str(r, "rq");
			if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
				out.add(r);
			}
		}
		return out;
	}

	// A solid-colour PNG, its colour taken from the name.
	static byte[] image(String name) {
		BufferedImage img = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
		int rgb = name.hashCode() & 0xFFFFFF;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	static LocalDate day(JsonObject r) {
		return LocalDate.now().minusMonths(r.get("monthsAgo").getAsInt())
				.minusDays(r.has("daysAgo") ? r.get("daysAgo").getAsInt() : 0);
	}

	static String month(JsonObject o, String key) {
		return o.has(key) ? LocalDate.now().minusMonths(o.get(key).getAsInt()).toString().substring(0, 7) : "";
	}

	static JsonObject ok(JsonElement response) {
		JsonObject r = new JsonObject();
		r.addProperty("flag", 0);
		r.add("response", response);
		return r;
	}

	static JsonObject fail(int flag, String msg) {
		JsonObject r = new JsonObject();
		r.addProperty("flag", flag);
		r.addProperty("msg", msg);
		return r;
	}

	static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	static double num(JsonObject o, String key) {
		return o.has(key) ? o.get(key).getAsDouble() : 0;
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	// A rate as written, without a needless ".0" (12, 3.25).
	static String plain(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
