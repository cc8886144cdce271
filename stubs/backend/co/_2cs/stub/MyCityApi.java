// Stand-in for the city's servers (not reachable from here): the cities register, the MyCity backend and reverse geocoding.
package co._2cs.stub;

import static co._2cs.stub.StubBackend.AUTH_COOKIE;
import static co._2cs.stub.StubBackend.comments;
import static co._2cs.stub.StubBackend.data;
import static co._2cs.stub.StubBackend.images;
import static co._2cs.stub.StubBackend.owners;
import static co._2cs.stub.StubBackend.reports;
import static co._2cs.stub.StubBackend.sessions;
import static co._2cs.stub.StubBackend.users;

import co._2cs.stub.StubBackend.Req;
import co._2cs.stub.StubBackend.Res;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class MyCityApi {
    private MyCityApi() {
    }

    /** GET City: each city with its applications; RootUrls point at this server. */
    static Res register(Req q, String path) {
        if (!q.method.equals("GET") || !path.equals("City")) return Res.notFound();
        JsonArray answer = new JsonArray();
        for (JsonElement seeded : data.getAsJsonArray("cities")) {
            JsonObject city = seeded.getAsJsonObject();
            JsonObject info = new JsonObject();
            for (String key : new String[] {"ID", "CityName", "CountryName", "CitySize"}) info.add(key, city.get(key));
            JsonArray apps = new JsonArray();
            for (JsonElement seededApp : city.getAsJsonArray("apps")) {
                JsonObject app = seededApp.getAsJsonObject().deepCopy();
                app.addProperty("ID", uuid(city.get("ID").getAsString() + app.get("Name").getAsString()));
                app.add("CityID", city.get("ID"));
                app.addProperty("RootUrl", StubBackend.absolute(app.get("RootUrl").getAsString()));
                apps.add(app);
            }
            JsonObject entry = new JsonObject();
            entry.add("CityInfo", info);
            entry.add("ApplicationsInfo", apps);
            answer.add(entry);
        }
        return Res.json(answer);
    }

    static Res serve(Req q, String path) {
        String[] parts = path.split("/", 2);
        String id = parts.length > 1 ? parts[1] : null;
        String user = q.user();
        switch (q.method + " " + parts[0]) {
            case "POST login":
                return login(q);
            case "POST users":
                return addUser(q.json());
            case "POST sendTokenEmail": {
                String email = q.json().get("UserName").getAsString().toLowerCase();
                if (!users.containsKey(email)) return Res.error(404, "No user has this e-mail address.");
                StubBackend.passwordResets.add(email);
                return Res.empty(200);
            }
            case "POST reports":
                return user == null ? unauthorized() : addReport(q.json(), user);
            case "PUT reportImages":
                if (!reports.containsKey(id)) return Res.error(404, "No such report.");
                if (user == null || !user.equals(owners.get(id))) return unauthorized();
                if (q.body.length == 0) return Res.error(400, "The image is empty.");
                images.put(id, q.body);
                return Res.empty(200);
            case "GET reportImages":
            case "GET commentImages":
                return images.containsKey(id) ? new Res(200, "image/jpeg", images.get(id)) : Res.notFound();
            case "GET reports":
                return reports.containsKey(id) ? Res.json(reports.get(id)) : Res.error(404, "No such report.");
            case "GET reportComments": {
                String reportId = q.query.get("ReportID");
                JsonArray list = new JsonArray();
                comments.stream().filter(c -> c.get("ReportID").getAsString().equalsIgnoreCase(reportId))
                        .sorted(Comparator.comparingLong(c -> c.get("Timestamp").getAsLong())).forEach(list::add);
                return Res.json(list);
            }
            case "POST reportComments":
                return user == null ? unauthorized() : addComment(q.json(), user);
            case "GET reportsAndClusters":
                return markers(q);
            case "GET reportnewsfeed":
                return statistics();
            case "GET myreports": {
                if (user == null) return unauthorized();
                JsonArray list = new JsonArray();
                reports.values().stream().filter(r -> user.equals(owners.get(r.get("ID").getAsString())))
                        .sorted(Comparator.comparingLong((JsonObject r) -> r.get("Timestamp").getAsLong()).reversed())
                        .forEach(r -> list.add(marker(r, -1)));
                return Res.json(list);
            }
            case "GET myinfo": {
                if (user == null) return unauthorized();
                JsonObject profile = new JsonObject();
                profile.addProperty("Email", users.get(user).get("Email").getAsString());
                profile.addProperty("ID", uuid(user));
                profile.addProperty("UserName", users.get(user).get("Name").getAsString());
                return Res.json(profile);
            }
            case "POST logout":
                q.authTokens().forEach(sessions::remove);
                return Res.empty(200);
            case "GET reportSourceIcons":
                return Res.png(id);
            case "GET help":
            case "GET agreement": {
                String language = q.query.getOrDefault("language", "hr").startsWith("en") ? "en" : "hr";
                JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(parts[0] + "_" + language);
                return StubBackend.html(parts[0] + "_" + language, page.get("title").getAsString() + " - " + q.query.getOrDefault("city", ""),
                        page.get("text").getAsString());
            }
            default:
                return Res.notFound();
        }
    }

    private static Res unauthorized() {
        return Res.error(401, "Please log in.");
    }

    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Answers true with a new session cookie for a known user and the right password, else false. */
    private static Res login(Req q) {
        JsonObject login = q.json();
        String email = login.get("UserName").getAsString().toLowerCase();
        JsonObject user = users.get(email);
        if (user == null || !user.get("Password").getAsString().equals(login.get("Password").getAsString())) {
            return Res.json(new JsonPrimitive(false));
        }
        q.authTokens().forEach(sessions::remove); // a new log-in ends the session this client had
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, email);
        return Res.json(new JsonPrimitive(true)).header("Set-Cookie", AUTH_COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    private static Res addUser(JsonObject user) {
        String email = user.get("Email").getAsString().trim();
        if (email.isEmpty() || !email.contains("@") || user.get("Name").getAsString().trim().isEmpty()
                || user.get("Password").getAsString().length() < 4) {
            return Res.error(400, "Name, e-mail and a password of at least 4 characters are required.");
        }
        if (users.containsKey(email.toLowerCase())) return Res.error(409, "A user with this e-mail address already exists.");
        JsonObject stored = new JsonObject();
        for (String key : new String[] {"Email", "Password", "Name"}) stored.addProperty(key, user.get(key).getAsString().trim());
        users.put(email.toLowerCase(), stored);
        return Res.empty(200);
    }

    private static Res addReport(JsonObject report, String user) {
        if (!report.has("Title") || !report.has("Latitude") || !report.has("Longitude")) {
            return Res.error(400, "A report needs a title and a location.");
        }
        if (!data.getAsJsonObject("reportTypes").has(report.get("ReportTypeCode").getAsString())) {
            return Res.error(400, "Unknown report type.");
        }
        String id = UUID.randomUUID().toString();
        report.addProperty("ID", id);
        // Instant, not System.currentTimeMillis(): Robolectric puts its own clock behind the latter in the classes it loads.
        report.addProperty("Timestamp", Instant.now().getEpochSecond());
        report.addProperty("ReportStatusCode", -1); // pending approval
        report.remove("ReportSource");
        store(report, id, user);
        JsonObject result = new JsonObject();
        result.addProperty("ID", id);
        return Res.json(result);
    }

    /** Fills in what the server knows about a report (city, type name, author, source, map icon) and keeps it. */
    static void store(JsonObject report, String id, String owner) {
        String type = report.get("ReportTypeCode").getAsString();
        report.add("CityID", data.getAsJsonArray("cities").get(0).getAsJsonObject().get("ID"));
        report.add("TypeName", data.getAsJsonObject("reportTypes").get(type));
        report.add("Author", users.get(owner).get("Name"));
        if (!report.has("ReportSource")) report.addProperty("ReportSource", "mobile");
        report.addProperty("ReportSourceIconID", "type" + type + ".png");
        reports.put(id, report);
        owners.put(id, owner);
    }

    private static Res addComment(JsonObject comment, String user) {
        String reportId = comment.get("ReportID").getAsString().toLowerCase();
        if (!reports.containsKey(reportId)) return Res.error(404, "No such report.");
        String content = comment.has("Content") ? comment.get("Content").getAsString() : "";
        boolean resolved = comment.has("IsResolved") && comment.get("IsResolved").getAsBoolean();
        if (content.length() > 300 || (content.trim().isEmpty() && !resolved)) {
            return Res.error(400, "A comment has up to 300 characters and is not empty.");
        }
        String id = UUID.randomUUID().toString();
        comment.addProperty("ID", id);
        comment.addProperty("ReportID", reportId);
        comment.addProperty("Timestamp", Instant.now().getEpochSecond());
        comment.add("Author", users.get(user).get("Name"));
        comments.add(comment);
        JsonObject result = new JsonObject();
        result.addProperty("ID", id);
        return Res.json(result);
    }

    private static JsonObject marker(JsonObject report, int zoom) {
        JsonObject marker = report.deepCopy();
        marker.addProperty("NumOfReports", 1);
        marker.addProperty("isClustered", false);
        marker.addProperty("ZoomLength", zoom);
        return marker;
    }

    /**
     * Reports inside the bounds; below ZoomLength -1 (single reports) they are grouped by a grid of a quarter
     * map tile at that zoom, and a cell holding more than one report becomes a cluster at their mean position.
     */
    private static Res markers(Req q) {
        double north = Double.parseDouble(q.query.get("NorthEastLat"));
        double east = Double.parseDouble(q.query.get("NorthEastLng"));
        double south = Double.parseDouble(q.query.get("SouthWestLat"));
        double west = Double.parseDouble(q.query.get("SouthWestLng"));
        int zoom = Integer.parseInt(q.query.get("ZoomLength"));
        List<JsonObject> inside = reports.values().stream().filter(r -> {
            double lat = r.get("Latitude").getAsDouble();
            double lng = r.get("Longitude").getAsDouble();
            return lat >= south && lat <= north && lng >= west && lng <= east;
        }).collect(Collectors.toList());
        JsonArray answer = new JsonArray();
        if (zoom < 0) {
            inside.forEach(r -> answer.add(marker(r, zoom)));
            return Res.json(answer);
        }
        double cell = 360.0 / Math.pow(2, zoom) / 4;
        Map<String, List<JsonObject>> cells = new LinkedHashMap<>();
        for (JsonObject r : inside) {
            String key = Math.floor(r.get("Latitude").getAsDouble() / cell) + ":" + Math.floor(r.get("Longitude").getAsDouble() / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(r);
        }
        cells.forEach((key, members) -> {
            if (members.size() == 1) {
                answer.add(marker(members.get(0), zoom));
                return;
            }
            JsonObject cluster = new JsonObject();
            cluster.addProperty("ID", uuid("cluster " + zoom + " " + key + " " + members.size()));
            cluster.addProperty("Latitude", members.stream().mapToDouble(r -> r.get("Latitude").getAsDouble()).average().getAsDouble());
            cluster.addProperty("Longitude", members.stream().mapToDouble(r -> r.get("Longitude").getAsDouble()).average().getAsDouble());
            cluster.addProperty("NumOfReports", members.size());
            cluster.addProperty("isClustered", true);
            cluster.addProperty("ZoomLength", zoom);
            answer.add(cluster);
        });
        return Res.json(answer);
    }

    /** GET reportnewsfeed: the city's report counts. */
    private static Res statistics() {
        JsonObject stats = new JsonObject();
        stats.add("ID", data.getAsJsonArray("cities").get(0).getAsJsonObject().get("ID"));
        stats.addProperty("NumOfDoneReports", reports.values().stream().filter(r -> r.get("ReportStatusCode").getAsInt() == 2).count());
        stats.addProperty("NumOfRemovedReports", reports.values().stream().filter(r -> r.get("ReportStatusCode").getAsInt() == 1).count());
        stats.addProperty("TotalReports", reports.size());
        JsonArray answer = new JsonArray();
        answer.add(stats);
        return Res.json(answer);
    }

    /** GET api/geocode/json?latlng=LAT,LNG: the nearest street of the table within a kilometre, in the geocoding JSON shape. */
    static Res geocode(Req q, String path) {
        if (!path.equals("api/geocode/json")) return Res.notFound();
        // Only latlng is read, so no API key is checked and parameters such as language are
        // ignored. The Google Geocoding API, whose JSON shape this copies, refuses a request
        // without a key and usually returns several results, from street address up to country.
        // This stub gives at most one street, the nearest within a kilometre in a fixed table.
        String[] latLng = q.query.get("latlng").split(",");
        double lat = Double.parseDouble(latLng[0]);
        double lng = Double.parseDouble(latLng[1]);
        JsonObject nearest = null;
        double nearestMetres = 1000;
        for (JsonElement street : data.getAsJsonArray("streets")) {
            JsonObject s = street.getAsJsonObject();
            double dx = Math.toRadians(s.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double dy = Math.toRadians(s.get("lat").getAsDouble() - lat);
            double metres = 6371000 * Math.sqrt(dx * dx + dy * dy);
            if (metres < nearestMetres) {
                nearest = s;
                nearestMetres = metres;
            }
        }
        JsonArray results = new JsonArray();
        if (nearest != null) {
            String name = nearest.get("name").getAsString();
            String number = nearest.get("number").getAsString();
            JsonArray components = new JsonArray();
            components.add(component(number, "street_number"));
            components.add(component(name, "route"));
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", name + " " + number + ", " + data.get("geocodeSuffix").getAsString());
            // The place_id here is a UUID derived from the street name and number, unlike Google's
            // opaque place ids.
            result.addProperty("place_id", uuid(name + number));
            result.add("address_components", components);
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", nearest == null ? "ZERO_RESULTS" : "OK");
        return Res.json(answer);
    }

    private static JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }
}
