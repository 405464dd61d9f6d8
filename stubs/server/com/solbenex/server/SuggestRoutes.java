// Stands in for the outside suggestion services (Google Places autocomplete, clearbit companies and their logos, naukri titles and institutes, collegedunia colleges, degrees, specialisations), each filtering its data file in stubs/server/data by what was typed.
package com.solbenex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

final class SuggestRoutes {

    private SuggestRoutes() {
    }

    static void register() {
        // Unlike Google Places Autocomplete, which needs an API key and returns at most five
        // predictions, this stub reads only the input parameter and returns every line of
        // places.txt that contains it.
        BackendServer.route("GET", "/maps/api/place/autocomplete/json", r -> {
            JsonArray predictions = new JsonArray();
            for (String place : matching("places.txt", r.query("input"))) {
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", place);
                // The place_id is the hex of the description's hash, not an ID that Google Places
                // would recognise; because String.hashCode is fixed by the Java spec, it stays the
                // same from run to run.
                prediction.addProperty("place_id", Integer.toHexString(place.hashCode()));
                JsonObject match = new JsonObject();
                match.addProperty("offset", place.toLowerCase(Locale.ROOT).indexOf(r.query("input").trim().toLowerCase(Locale.ROOT)));
                match.addProperty("length", r.query("input").trim().length());
                JsonArray matches = new JsonArray(), terms = new JsonArray(), types = new JsonArray();
                matches.add(match);
                for (String part : place.split(", ")) {
                    JsonObject term = new JsonObject();
                    term.addProperty("value", part);
                    term.addProperty("offset", place.indexOf(part));
                    terms.add(term);
                }
                // Every prediction gets only the type geocode, whereas Google gives each place its
                // own list of types, such as locality and political.
                types.add("geocode");
                prediction.add("matched_substrings", matches);
                prediction.add("terms", terms);
                prediction.add("types", types);
                predictions.add(prediction);
            }
            JsonObject answer = new JsonObject();
            answer.add("predictions", predictions);
            answer.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
            return Reply.ok(answer);
        });
        BackendServer.route("GET", "/v1/companies/suggest", r -> {
            JsonArray companies = new JsonArray();
            for (String line : matching("companies.txt", r.query("query"))) {
                String domain = line.substring(line.lastIndexOf(' ') + 1);
                JsonObject company = new JsonObject();
                company.addProperty("name", line.substring(0, line.lastIndexOf(' ')));
                company.addProperty("domain", domain);
                // Logos are served by the stand-in itself, so no image load leaves this machine.
                company.addProperty("logo", BackendServer.baseUrl() + "/logo/" + domain);
                companies.add(company);
            }
            return Reply.ok(companies);
        });
        for (String line : data("companies.txt")) {
            String domain = line.substring(line.lastIndexOf(' ') + 1);
            BackendServer.route("GET", "/logo/" + domain, r -> Reply.ok(logo(domain)));
        }
        BackendServer.route("GET", "/suggest/autosuggest", r -> {
            String category = r.query("category");
            List<String> found = matching("naukri_" + category + ".txt", r.query("query"));
            JsonArray items = new JsonArray();
            for (String title : found.subList(0, Math.min(found.size(), Integer.parseInt(r.query("limit"))))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", data("naukri_" + category + ".txt").indexOf(title) + 1);
                item.addProperty("displayTextEn", title);
                items.add(item);
            }
            JsonObject resultList = new JsonObject(), answer = new JsonObject();
            resultList.add(category, items);
            answer.add("resultList", resultList);
            return Reply.ok(answer);
        });
        BackendServer.route("GET", "/api/Account/SearchDegrees", r -> {
            JsonArray degrees = new JsonArray();
            for (String line : matching("degrees.txt", r.query("query"))) {
                JsonObject degree = new JsonObject();
                degree.addProperty("DegreeAbbr", line.substring(0, line.indexOf('|')));
                degree.addProperty("DegreeNm", line.substring(line.indexOf('|') + 1));
                degrees.add(degree);
            }
            return Reply.ok(degrees);
        });
        BackendServer.route("GET", "/api/Account/SearchSpecializations", r -> {
            JsonArray specializations = new JsonArray();
            for (String name : matching("specializations.txt", r.query("query"))) {
                JsonObject specialization = new JsonObject();
                specialization.addProperty("Specialization", name);
                specializations.add(specialization);
            }
            return Reply.ok(specializations);
        });
        BackendServer.route("GET", "/e-search/autocomplete", r -> {
            JsonArray colleges = new JsonArray();
            for (String name : matching("colleges.txt", r.query("term"))) {
                JsonObject college = new JsonObject();
                college.addProperty("name", name);
                college.addProperty("item_type", r.query("type"));
                college.addProperty("college_id", String.valueOf(data("colleges.txt").indexOf(name) + 1));
                colleges.add(college);
            }
            JsonObject answer = new JsonObject();
            answer.add("college", colleges);
            return Reply.ok(answer);
        });
    }

    /** A plain placeholder logo: one solid square, its colour computed from the company's domain. */
    static byte[] logo(String domain) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((domain.hashCode() & 0xFF) / 256f, 0.6f, 0.7f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The lines of a data file that hold the typed text, case aside. */
    static List<String> matching(String file, String typed) {
        String wanted = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
        return data(file).stream().filter(line -> line.toLowerCase(Locale.ROOT).contains(wanted)).collect(Collectors.toList());
    }

    static List<String> data(String file) {
        try {
            return Files.readAllLines(Paths.get("stubs/server/data", file)).stream().filter(l -> !l.isBlank()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
