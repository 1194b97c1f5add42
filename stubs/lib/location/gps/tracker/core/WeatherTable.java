// Part of the stand-in for the location and weather tracker (served by no registry): takes the place
// of its weather server with the nearest row of weather-places.csv (name, latitude, longitude,
// temperature in °C).
package lib.location.gps.tracker.core;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import vendor.library.core.common.support.SharedHelper;

class WeatherTable {
    private static final String TABLE = "lib/location/gps/tracker/core/weather-places.csv";
    private static final int ICON_SIZE = 32;
    private static final int ICON_COLOR = 0xFFFFA000;

    static SharedHelper nearest(double latitude, double longitude) throws IOException {
        InputStream in = WeatherTable.class.getClassLoader().getResourceAsStream(TABLE);
        if (in == null) {
            throw new IOException(TABLE + " not found");
        }
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.readLine(); // column names
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.split(",");
                double dLat = Double.parseDouble(row[1]) - latitude;
                double dLon = (Double.parseDouble(row[2]) - longitude) * Math.cos(Math.toRadians(latitude));
                double distance = dLat * dLat + dLon * dLon;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = row;
                }
            }
        }
        Bitmap icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        icon.eraseColor(ICON_COLOR);
        return new SharedHelper(best[0], Integer.parseInt(best[3]), icon);
    }
}
