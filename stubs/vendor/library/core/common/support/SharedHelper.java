// Stand-in for the weather result of the location and weather tracker (served by no registry): a
// place's name, its temperature and a weather icon.
package vendor.library.core.common.support;

import android.graphics.Bitmap;

public class SharedHelper {
    private final String city;
    private final int temperature;
    private final Bitmap icon;

    public SharedHelper(String city, int temperature, Bitmap icon) {
        this.city = city;
        this.temperature = temperature;
        this.icon = icon;
    }

    /** The city. */
    public String e() {
        return city;
    }

    /** The temperature in °C. */
    public int b() {
        return temperature;
    }

    /** The weather icon. */
    public Bitmap d() {
        return icon;
    }
}
