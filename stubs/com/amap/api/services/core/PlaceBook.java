/*
 * Part of the stand-in for the AMap search SDK (com.amap.api.services.*, a map service, not served
 * by any Maven repository); not an SDK class. The searches work over a small list of places given as
 * input: a JSON file named by the system property amap.places, either an array or an object with a
 * "places" array, each place {"name", "address", "city", "lat", "lng"} and optionally "district",
 * "tel" and "id" (default: its position in the list, from 1). The file is read on each search.
 * Results go to the listeners on the main looper.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlaceBook {

    /** Name of the setting that names the places file. */
    public static final String PLACES_PROPERTY = "amap.places";

    private PlaceBook() {
    }

    /** One place of the list. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String city;
        public final String district;
        public final String tel;
        public final double lat;
        public final double lng;

        Place(String id, String name, String address, String city, String district, String tel,
              double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.city = city;
            this.district = district;
            this.tel = tel;
            this.lat = lat;
            this.lng = lng;
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
            item.setTel(tel);
            item.setAdName(district);
            return item;
        }

        /** City, district and address joined, each left out when the address already holds it. */
        public String formatAddress() {
            String text = address;
            if (!district.isEmpty() && !text.contains(district)) {
                text = district + text;
            }
            if (!city.isEmpty() && !text.startsWith(city)) {
                text = city + text;
            }
            return text;
        }
    }

    /** Reads the places file; IOException when it is not set, missing or not a place list. */
    public static List<Place> load() throws IOException {
        String path = System.getProperty(PLACES_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            throw new IOException(PLACES_PROPERTY + " is not set");
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path.trim()), StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            JsonArray array = root.isJsonArray() ? root.getAsJsonArray()
                    : root.getAsJsonObject().getAsJsonArray("places");
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JsonObject o = array.get(i).getAsJsonObject();
                places.add(new Place(text(o, "id", String.valueOf(i + 1)), text(o, "name", ""),
                        text(o, "address", ""), text(o, "city", ""), text(o, "district", ""),
                        text(o, "tel", ""), o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
            }
            return places;
        } catch (RuntimeException e) {
            throw new IOException("not a place list: " + path, e);
        }
    }

    private static String text(JsonObject o, String key, String absent) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? absent : e.getAsString().trim();
    }

    /** True when the city filter is empty, "全国", or names the place's city ("上海" = "上海市"). */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty() || "全国".equals(city.trim())) {
            return true;
        }
        String want = stripCity(city.trim());
        String have = stripCity(place.city);
        return !have.isEmpty() && (have.equals(want) || have.contains(want) || want.contains(have));
    }

    private static String stripCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /**
     * Places in the city whose name or address holds the keyword (case ignored): exact names first,
     * then names starting with it, names holding it, addresses holding it; list order within each.
     */
    public static List<Place> search(List<Place> places, String keyword, String city) {
        final String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (inCity(place, city) && rank(place, key) < 4) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return rank(a, key) - rank(b, key);
            }
        });
        return found;
    }

    private static int rank(Place place, String key) {
        String name = place.name.toLowerCase(Locale.ROOT);
        if (name.equals(key)) {
            return 0;
        }
        if (name.startsWith(key)) {
            return 1;
        }
        if (name.contains(key)) {
            return 2;
        }
        if (place.address.toLowerCase(Locale.ROOT).contains(key)) {
            return 3;
        }
        return 4;
    }

    /** The place nearest to the point within radius metres, or null. */
    public static Place nearest(List<Place> places, LatLonPoint point, double radius) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : places) {
            double d = distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
            if (d <= radius && d < bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Runs the listener call on the main looper. */
    public static void deliver(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }
}
