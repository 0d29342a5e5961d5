// Stand-in for the app's vendor server (see LocalServer): the store's lists (designs, event icons,
// day stamps, handwrite icons, item packs), the design details, the images, icon and font
// archives they name, the news list and pages, and the holiday data. A few free and paid items
// with plain generated images; the lists are kept in memory and may be changed by a test.
package localserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class VendorServer {

    public static final String ROOT = "https://app.vendor-server.example/data/charis_v2/";
    public static final String PAID = "jp.co.velbemex.android.charis.inapp.";

    public final List<Map<String, Object>> templates = new ArrayList<>();
    public final List<Map<String, Object>> eventIcons = new ArrayList<>();
    public final List<Map<String, Object>> dailySeals = new ArrayList<>();
    public final List<Map<String, Object>> handwriteIcons = new ArrayList<>();
    public final List<Map<String, Object>> itemPacks = new ArrayList<>();
    public final List<Map<String, Object>> news = new ArrayList<>();
    /** Design details by design name. */
    public final Map<String, Map<String, Object>> templateDetails = new LinkedHashMap<>();

    private final ObjectMapper mMapper = new ObjectMapper();

    public VendorServer() {
        addTemplate("default", "default", "Standard design", "#3F51B5");
        addTemplate("sky", "free.design.sky", "Free design: sky blue header and white calendar", "#2E86C1");
        addTemplate("night", PAID + "design.night", "Paid design: dark header", "#283747");
        eventIcons.add(iconItem("animal", "free.icon.animal", "event_icon"));
        eventIcons.add(iconItem("flower", PAID + "icon.flower", "event_icon"));
        dailySeals.add(iconItem("weather", "free.seal.weather", "daily_seal"));
        dailySeals.add(iconItem("star", PAID + "seal.star", "daily_seal"));
        handwriteIcons.add(iconItem("pen", "free.handwrite.pen", "handwrite_icon"));
        handwriteIcons.add(iconItem("heart", PAID + "handwrite.heart", "handwrite_icon"));
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("pack_name", "All-in pack");
        pack.put("pack_details", "Every paid design, icon set and feature");
        pack.put("purchased_id", PAID + "pack.all");
        pack.put("thumbnail_urls", List.of(ROOT + "images/pack.png"));
        pack.put("template_ids", List.of(PAID + "design.night"));
        pack.put("event_icons", List.of(PAID + "icon.flower"));
        pack.put("daily_icons", List.of(PAID + "seal.star"));
        for (String f : new String[]{"freetimeSearchAvailable", "contactSearchAvailable", "timetableAvailable",
                "multiEventCreateAvailable", "backgroundImageAvailable", "adHide"}) {
            pack.put(f, true);
        }
        itemPacks.add(pack);
        addNews(3, "Version 1.6.4 is out", "2024-05-01");
        addNews(2, "New designs in the store", "2024-04-01");
        addNews(1, "Welcome", "2024-03-01");
    }

    public void addTemplate(String name, String purchasedId, String details, String color) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("template_name", name);
        t.put("purchased_id", purchasedId);
        t.put("template_details", details);
        t.put("thumbnail_urls", List.of(ROOT + "images/" + name + ".png"));
        t.put("template_download_url", ROOT + "android/template2/detail/" + name + ".json");
        templates.add(t);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("theme_color", color);
        d.put("theme_color_mode", "white");
        d.put("toolbar_icon_color", "white");
        d.put("header_data", area(ROOT + "template/" + name + "/header.png", color));
        d.put("calendar_data", area(ROOT + "template/" + name + "/calendar.png", "#FFFFFF"));
        d.put("footer_data", area(ROOT + "template/" + name + "/footer.png", color));
        d.put("menu_data", area(ROOT + "template/" + name + "/menu.png", color));
        templateDetails.put(name, d);
    }

    public void addNews(long id, String title, String date) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("news_id", String.valueOf(id));
        n.put("title", title);
        n.put("url", ROOT + "news/pages/" + id + ".html");
        n.put("date", date);
        news.add(0, n);
    }

    private static Map<String, Object> area(String image, String color) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("background_image", image);
        a.put("background_color", color);
        a.put("background_color_opacity", 255);
        a.put("background_image_opacity", 255);
        return a;
    }

    private static Map<String, Object> iconItem(String name, String purchasedId, String folder) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("name", name);
        i.put("purchased_id", purchasedId);
        i.put("detail", "Icon set " + name);
        i.put("download_url", ROOT + "android/" + folder + "/archive/" + name + ".zip");
        i.put("thumbnail_urls", List.of(ROOT + "images/" + name + ".png"));
        return i;
    }

    void register(LocalServer server) {
        server.addHandler("/data/", this::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String file = path.substring(path.lastIndexOf('/') + 1);
        String base = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        if (path.equals("/data/schedulest/holiday/japanese.json")) {
            LocalServer.sendJson(ex, holidays());
        } else if (!path.startsWith("/data/charis_v2/")) {
            LocalServer.notFound(ex);
        } else if (path.matches(".*/template2/template_list_charis_gp.*_4\\.json")) {
            LocalServer.sendJson(ex, json("template_list", templates));
        } else if (path.matches(".*/event_icon/event_icon_datas.*_3\\.json")) {
            LocalServer.sendJson(ex, json("event_icon_datas", eventIcons));
        } else if (path.matches(".*/daily_seal/daily_seal_datas.*_2\\.json")) {
            LocalServer.sendJson(ex, json("daily_seal_datas", dailySeals));
        } else if (path.matches(".*/handwrite_icon/handwrite_icon_datas.*\\.json")) {
            LocalServer.sendJson(ex, json("handwrite_icon_datas", handwriteIcons));
        } else if (path.matches(".*/item_pack/item_pack_datas.*_2\\.json")) {
            LocalServer.sendJson(ex, json("item_packs", itemPacks));
        } else if (path.endsWith("/template2/detail/" + file) && templateDetails.containsKey(base)) {
            LocalServer.sendJson(ex, mMapper.writeValueAsString(templateDetails.get(base)));
        } else if (path.endsWith("news_android.json")) {
            LocalServer.sendJson(ex, json("news", news));
        } else if (path.contains("/news/pages/")) {
            String html = "<html><head><title>VELBEMEX Apps News</title></head><body><p>News " + base
                    + "</p></body></html>";
            LocalServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (file.endsWith(".png")) {
            LocalServer.send(ex, 200, "image/png", png(base));
        } else if (path.contains("/archive/") && file.endsWith(".zip")) {
            LocalServer.send(ex, 200, "application/zip", zip(base + "_01.png", png(base + "1"),
                    base + "_02.png", png(base + "2"), base + "_03.png", png(base + "3")));
        } else if (path.contains("/font/") && file.endsWith(".zip")) {
            // A placeholder font file under the name the app looks for after unzipping.
            LocalServer.send(ex, 200, "application/zip", zip(base + ".ttf", ("font " + base).getBytes()));
        } else {
            LocalServer.notFound(ex);
        }
    }

    private String json(String key, Object list) throws IOException {
        return mMapper.writeValueAsString(Map.of(key, list));
    }

    /** Fixed-date Japanese holidays of last year to next year, in the feed form the app reads. */
    private String holidays() throws IOException {
        String[][] days = {{"01-01", "New Year's Day"}, {"02-11", "National Foundation Day"},
                {"04-29", "Showa Day"}, {"05-03", "Constitution Memorial Day"}, {"05-04", "Greenery Day"},
                {"05-05", "Children's Day"}, {"11-03", "Culture Day"}, {"11-23", "Labor Thanksgiving Day"}};
        List<Object> entries = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = year - 1; y <= year + 1; y++) {
            for (String[] d : days) {
                entries.add(Map.of("title", Map.of("$t", d[1]),
                        "gd$when", List.of(Map.of("startTime", y + "-" + d[0]))));
            }
        }
        return mMapper.writeValueAsString(Map.of("feed", Map.of("entry", entries)));
    }

    /** A small solid PNG whose colour follows its name, so items tell apart. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] zip(Object... nameAndBytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < nameAndBytes.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) nameAndBytes[i]));
                zip.write((byte[]) nameAndBytes[i + 1]);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
