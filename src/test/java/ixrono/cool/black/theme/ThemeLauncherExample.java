/*
 * Reads the theme package's own resources the way a launcher would, and returns them as ordered
 * label and value text. read walks the theme_info XML once and turns each ThemeInfo, Icons and
 * ThemeConfigs start tag into map entries through obtainAttributes. drawable both loads and names
 * every drawable that is referenced, so a drawable that will not load makes the whole read throw.
 * start prints the map, and ThemePackageTest calls read directly to check the same values.
 */
package ixrono.cool.black.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the launcher that reads a theme, which is not rebuilt: loads this package under
 * Robolectric (the stand-in for the device) and prints what a launcher reads. Start it with
 * {@code mvn -q test -Dtest=ThemeLauncherExample}; plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeLauncherExample {
    @Test
    public void start() throws Exception {
        read(RuntimeEnvironment.getApplication()).forEach((key, value) -> System.out.println(key + ": " + value));
    }

    /** Label, theme info, icon and config of the theme, as a launcher reads them. */
    static Map<String, String> read(Context context) throws Exception {
        Resources res = context.getResources();
        // LinkedHashMap keeps entries in tag order, so the printout follows the XML; a repeated
        // icon or config name replaces the earlier value in place.
        Map<String, String> out = new LinkedHashMap<>();
        out.put("label", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        XmlResourceParser parser = res.getXml(R$xml.theme_info);
        // The attribute set is a live view over the parser, so each obtainAttributes call reads
        // the attributes of whichever tag the parser currently sits on.
        AttributeSet attrs = Xml.asAttributeSet(parser);
        for (int event; (event = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
            if (event != XmlPullParser.START_TAG) continue;
            if (parser.getName().equals("ThemeInfo")) {
                TypedArray a = res.obtainAttributes(attrs, R$styleable.ThemeInfo);
                out.put("id", a.getString(R$styleable.ThemeInfo_id));
                out.put("author", a.getString(R$styleable.ThemeInfo_author));
                out.put("name", a.getString(R$styleable.ThemeInfo_name));
                out.put("uptime", a.getString(R$styleable.ThemeInfo_uptime));
                out.put("versionName", a.getString(R$styleable.ThemeInfo_versionName));
                // Absent integer attributes default to 0 and, like the strings, are stored as
                // text.
                out.put("version", String.valueOf(a.getInt(R$styleable.ThemeInfo_version, 0)));
                out.put("src", drawable(res, a.getResourceId(R$styleable.ThemeInfo_src, 0)));
                out.put("themeVersion", String.valueOf(a.getInt(R$styleable.ThemeInfo_themeVersion, 0)));
                a.recycle();
            } else if (parser.getName().equals("Icons")) {
                TypedArray a = res.obtainAttributes(attrs, R$styleable.Icons);
                // Each Icons tag adds one entry keyed by its icon_name; for example, name
                // ic_launcher with type 0 gives the key "icon ic_launcher" and the value
                // "ic_launcher type 0".
                out.put("icon " + a.getString(R$styleable.Icons_icon_name), drawable(res, a.getResourceId(R$styleable.Icons_icon, 0))
                        + " type " + a.getInt(R$styleable.Icons_icon_type, 0));
                a.recycle();
            } else if (parser.getName().equals("ThemeConfigs")) {
                TypedArray a = res.obtainAttributes(attrs, R$styleable.ThemeConfigs);
                out.put("config " + a.getString(R$styleable.ThemeConfigs_config_name), drawable(res, a.getResourceId(R$styleable.ThemeConfigs_config_drawable, 0))
                        + " value " + a.getString(R$styleable.ThemeConfigs_config_value));
                a.recycle();
            }
        }
        return out;
    }

    /** Loads the drawable as a launcher would, and names it. */
    private static String drawable(Resources res, int id) {
        // The loaded drawable is discarded, and the call only makes an unloadable resource throw;
        // an id of 0 from an absent attribute makes getDrawable throw Resources.NotFoundException.
        res.getDrawable(id, null);
        return res.getResourceEntryName(id);
    }
}
