// Stand-in for the city's servers (not reachable from here): the city app's e-services and info backend and its push registration.
package co._2cs.stub;

import static co._2cs.stub.StubBackend.data;
import static co._2cs.stub.StubBackend.images;
import static co._2cs.stub.StubBackend.infos;
import static co._2cs.stub.StubBackend.reports;

import co._2cs.stub.StubBackend.Req;
import co._2cs.stub.StubBackend.Res;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class CityApi {
    private static final ZoneId CITY_ZONE = ZoneId.of("Europe/Zagreb");

    private CityApi() {
    }

    static Res serve(Req q, String path) {
        String[] parts = path.split("/");
        if (q.method.equals("GET")) {
            switch (path) {
                case "weather":
                    return weather();
                case "services/configs/mobile":
                    return configs(language(q));
                case "services/street-contact":
                    return streetContacts(q);
                case "services/eTaxi":
                    return taxi(q);
                case "services/NearWifiSpots":
                    return Res.json(markers(data.getAsJsonArray("wifi"), null));
                case "services/v2/newsfeed":
                    return newsFeed(Integer.parseInt(q.query.getOrDefault("page", "0")));
                case "api/v1/mojzagrebinfos/": {
                    JsonArray list = new JsonArray();
                    infos.values().forEach(list::add);
                    return Res.json(list);
                }
            }
            if (path.startsWith("services/poidata/") && parts.length == 3) {
                JsonArray pois = data.getAsJsonObject("pois").getAsJsonArray(parts[2].toLowerCase());
                return pois == null ? Res.notFound() : Res.json(markers(pois, language(q)));
            }
            if (path.startsWith("services/icons/") || path.startsWith("services/poiicons/") || path.startsWith("rehabilitationImages/")) {
                return Res.png(parts[parts.length - 1]);
            }
            if (path.startsWith("services/images/")) return image(parts);
            if (path.startsWith("api/v1/mojzagrebinfos/") && parts.length == 4) return info(Long.parseLong(parts[3]));
            return Res.notFound();
        }
        if (q.method.equals("PUT") && parts.length == 5 && path.startsWith("api/v1/mojzagrebinfos/") && parts[4].equals("poll")) {
            return vote(Long.parseLong(parts[3]), q.json().get("pollValue").getAsInt());
        }
        // The city's editors withdraw an item (not called by the app; tests use it as the editors would).
        if (q.method.equals("DELETE") && parts.length == 4 && path.startsWith("api/v1/mojzagrebinfos/")) {
            return infos.remove(Long.parseLong(parts[3])) == null ? Res.notFound() : Res.empty(204);
        }
        return Res.notFound();
    }

    /** services/push_handler.aspx?a=registerAndroid&token=...&v=...: records the token. */
    static Res push(Req q, String path) {
        if (!path.equals("services/push_handler.aspx") || !"registerAndroid".equals(q.query.get("a"))) return Res.notFound();
        String token = q.query.get("token");
        if (token == null || token.isEmpty()) return Res.error(400, "No token.");
        StubBackend.pushTokens.add(token);
        return Res.empty(200);
    }

    private static String language(Req q) {
        String language = q.query.getOrDefault("language", "hr");
        if (!language.equals("hr") && !language.equals("en")) throw new IllegalArgumentException("language must be hr or en");
        return language;
    }

    /** The reading of the data file, with the day or night icon for the current hour in the city. */
    private static Res weather() {
        JsonObject seeded = data.getAsJsonObject("weather");
        int hour = ZonedDateTime.now(CITY_ZONE).getHour();
        JsonObject main = new JsonObject();
        main.add("temp", seeded.get("temp"));
        JsonObject weather = new JsonObject();
        weather.addProperty("icon", seeded.get("icon").getAsString() + (hour >= 6 && hour < 20 ? "d" : "n"));
        JsonArray weathers = new JsonArray();
        weathers.add(weather);
        JsonObject answer = new JsonObject();
        answer.add("main", main);
        answer.add("weather", weathers);
        return Res.json(answer);
    }

    /** services/configs/mobile?language=hr|en: web, mobile-app and POI e-services with their names in that language. */
    private static Res configs(String language) {
        JsonArray web = new JsonArray();
        JsonArray apps = new JsonArray();
        JsonArray pois = new JsonArray();
        for (JsonElement seeded : data.getAsJsonArray("eservices")) {
            JsonObject service = seeded.getAsJsonObject();
            String id = service.get("id").getAsString();
            JsonObject config = new JsonObject();
            config.addProperty("id", id);
            config.add("categoryID", data.getAsJsonObject("categories").get(service.get("cat").getAsString()));
            config.add("name", service.getAsJsonObject("name").get(language));
            config.add("shortName", service.getAsJsonObject("short").get(language));
            config.add("sortOrder", service.get("order"));
            config.addProperty("iconId", id + ".png"); // the app puts it under eservices_url + dynamic_eservice_icon_url
            switch (service.get("type").getAsString()) {
                case "web":
                    config.addProperty("webUrl", StubBackend.absolute(service.get("url").getAsString()));
                    web.add(config);
                    break;
                case "app":
                    config.add("androidPackageId", service.get("package"));
                    apps.add(config);
                    break;
                default:
                    config.add("pointIconUrl", service.get("pointIcon"));
                    pois.add(config);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("webViewConfigs", web);
        answer.add("mobileAppConfigs", apps);
        answer.add("poiConfigs", pois);
        return Res.json(answer);
    }

    /** The contacts with an ETag; a client that sends the current one (If-None-Match, as OkHttp's cache does) gets 304. */
    private static Res streetContacts(Req q) {
        JsonArray contacts = data.getAsJsonArray("streetContacts");
        String etag = "\"" + Integer.toHexString(contacts.hashCode()) + "\"";
        Res res = etag.equals(q.header("If-None-Match")) ? Res.empty(304) : Res.json(contacts);
        return res.header("ETag", etag).header("Cache-Control", "no-cache");
    }

    /** eTaxi?ev_broj=NNNN or ?barcode=...: Exists false for an unknown taxi, IsValid while its permit date has not passed. */
    private static Res taxi(Req q) {
        String number = q.query.get("ev_broj");
        String barcode = q.query.get("barcode");
        if (number == null && barcode == null) return Res.error(400, "ev_broj or barcode is required.");
        if (barcode != null && !barcode.matches("[0-9]+")) return Res.error(400, "A permit barcode has digits only.");
        JsonObject answer = new JsonObject();
        answer.addProperty("Exists", false);
        answer.addProperty("IsValid", false);
        for (JsonElement seeded : data.getAsJsonArray("taxis")) {
            JsonObject taxi = seeded.getAsJsonObject();
            if (taxi.get("number").getAsString().equals(number) || taxi.get("barcode").getAsString().equals(barcode)) {
                for (String key : new String[] {"Registration", "VehicleType", "VehicleBrand", "DateValid"}) answer.add(key, taxi.get(key));
                answer.addProperty("Exists", true);
                answer.addProperty("IsValid", !LocalDate.parse(taxi.get("DateValid").getAsString()).isBefore(LocalDate.now(CITY_ZONE)));
            }
        }
        return Res.json(answer);
    }

    /** Map markers (Name, Description, Latitude, Longitude, Properties of Key/Value); texts given per language are put in it. */
    private static JsonArray markers(JsonArray seeded, String language) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : seeded) {
            JsonObject marker = localised(element.getAsJsonObject(), language);
            if (marker.has("Properties")) {
                JsonArray properties = new JsonArray();
                marker.getAsJsonArray("Properties").forEach(p -> properties.add(localised(p.getAsJsonObject(), language)));
                marker.add("Properties", properties);
            }
            answer.add(marker);
        }
        return answer;
    }

    private static JsonObject localised(JsonObject seeded, String language) {
        JsonObject copy = new JsonObject();
        seeded.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue().isJsonObject() && language != null
                ? e.getValue().getAsJsonObject().get(language) : e.getValue().deepCopy()));
        return copy;
    }

    /** services/v2/newsfeed?page=N: the stored reports, newest first, a page at a time, with the total count. */
    private static Res newsFeed(int page) {
        int size = data.get("newsFeedPageSize").getAsInt();
        List<JsonObject> newest = reports.values().stream()
                .sorted(Comparator.comparingLong((JsonObject r) -> r.get("Timestamp").getAsLong()).reversed()).collect(Collectors.toList());
        JsonArray records = new JsonArray();
        for (JsonObject report : newest.subList(Math.min(page * size, newest.size()), Math.min((page + 1) * size, newest.size()))) {
            JsonObject record = new JsonObject();
            String id = report.get("ID").getAsString();
            record.addProperty("id", id);
            record.add("name", report.get("Title"));
            record.add("description", report.get("Description"));
            record.add("address", report.get("Address"));
            record.addProperty("date", Instant.ofEpochSecond(report.get("Timestamp").getAsLong()).toString());
            record.addProperty("image", "report/" + id);
            if (report.has("ExternalRehabilitationImagePath")) {
                record.addProperty("resolvedImage", "resolved/" + report.get("ExternalRehabilitationImagePath").getAsString());
            }
            records.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", newest.size());
        answer.add("records", records);
        return Res.json(answer);
    }

    /** services/images/report/ID (the stored report photo) and services/images/resolved/NAME (the city's picture of the repair). */
    private static Res image(String[] parts) {
        if (parts.length != 4) return Res.notFound();
        if (parts[2].equals("resolved")) return Res.png(parts[3]);
        byte[] photo = parts[2].equals("report") ? images.get(parts[3].toLowerCase()) : null;
        return photo == null ? Res.notFound() : new Res(200, "image/jpeg", photo);
    }

    private static Res info(long id) {
        return infos.containsKey(id) ? Res.json(infos.get(id)) : Res.notFound();
    }

    /** PUT api/v1/mojzagrebinfos/ID/poll with {"pollValue": 1 (yes) or 0 (no)}: counts the vote. */
    private static Res vote(long id, int value) {
        JsonObject info = infos.get(id);
        if (info == null) return Res.notFound();
        if (info.get("Type").getAsInt() == 0 || (value != 0 && value != 1)) return Res.error(400, "Not a poll or not a yes/no answer.");
        String score = value == 1 ? "PositiveScore" : "NegativeScore";
        info.addProperty(score, (info.has(score) ? info.get(score).getAsInt() : 0) + 1);
        return Res.empty(200);
    }
}
