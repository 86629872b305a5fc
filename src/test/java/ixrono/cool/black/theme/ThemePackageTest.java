/*
 * Checks under Robolectric that the built theme package hangs together. The manifest must match
 * BuildConfig, and every generated R constant must resolve by name to the same id. The theme info
 * a launcher reads must give back the expected strings. Every layout must inflate, and together
 * the layouts must hold every R$id view. SmartDialogStyle must make a floating dialog that exits
 * with its own animation. Every test uses the application context and its Resources, which are
 * taken again for each test instance.
 */
package ixrono.cool.black.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ThemePackageTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void androidLoadsThePackageAsBuildConfigSays() throws Exception {
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_CODE, app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0).versionCode);
        assertEquals(R$string.app_name, info.labelRes);
        assertEquals(R$drawable.ic_launcher, info.icon);
        assertEquals(R$style.AppTheme, info.theme);
    }

    @Test
    public void everyConstantNamesItsResourceWithTheSameNumber() throws Exception {
        // styleable is left out because its fields are attribute arrays and indexes, not named
        // resources that getIdentifier could look up.
        for (String type : new String[] {"anim", "attr", "color", "dimen", "drawable", "id", "layout", "string", "style", "xml"}) {
            for (Field field : Class.forName("ixrono.cool.black.theme.R$" + type).getFields()) {
                // getInt(null) reads the static constant, and the message names type/field so that
                // a mismatch points to the exact resource.
                assertEquals(type + "/" + field.getName(), field.getInt(null), res.getIdentifier(field.getName(), type, BuildConfig.APPLICATION_ID));
            }
        }
    }

    @Test
    public void launcherReadsTheThemeInfo() throws Exception {
        Map<String, String> info = ThemeLauncherExample.read(app);
        assertEquals(res.getString(R$string.app_name), info.get("label"));
        assertEquals(res.getString(R$string.theme_id), info.get("id"));
        assertEquals(res.getString(R$string.theme_author), info.get("author"));
        assertEquals(res.getString(R$string.theme_title), info.get("name"));
        assertEquals(res.getString(R$string.app_version_name), info.get("versionName"));
        assertEquals(String.valueOf(BuildConfig.VERSION_CODE), info.get("version"));
        assertEquals("2026-08-01", info.get("uptime"));
        assertEquals("launcher_preview1", info.get("src"));
        assertEquals("1", info.get("themeVersion"));
        // These keys follow read's scheme: "icon " or "config " plus the tag's name attribute,
        // with the drawable entry name and then the type or the value appended.
        assertEquals("ic_launcher type 0", info.get("icon ic_launcher"));
        assertEquals("blur_wallpaper value blur_wallpaper", info.get("config wallpaper"));
    }

    @Test
    public void everyLayoutInflatesWithTheViewsThatRIdNames() throws Exception {
        List<View> roots = new ArrayList<>();
        for (Field layout : R$layout.class.getFields()) {
            // Inflating with a null parent keeps each layout's own root view, so ids can be
            // searched layout by layout.
            roots.add(LayoutInflater.from(app).inflate(layout.getInt(null), null));
        }
        for (Field field : R$id.class.getFields()) {
            int id = field.getInt(null);
            // Each id must be found in at least one inflated layout, so an id that no layout
            // contains fails here with its field name.
            assertTrue(field.getName(), roots.stream().anyMatch(root -> root.findViewById(id) != null));
        }

        // windowSize is read from the raw layout XML on the tag whose android:id resolves to
        // indicator_view. If it stays 0, then no such tag or attribute was found, and the
        // assertion fails.
        int windowSize = 0;
        XmlResourceParser parser = res.getLayout(R$layout.theme_detail);
        for (int event; (event = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
            if (event == XmlPullParser.START_TAG
                    && parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == R$id.indicator_view) {
                TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser), R$styleable.PageIndicator);
                windowSize = a.getInt(R$styleable.PageIndicator_windowSize, 0);
            }
        }
        assertEquals(3, windowSize);
    }

    @Test
    public void smartDialogStyleIsADialogThatExitsWithItsAnimation() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R$style.SmartDialogStyle, true);
        // Indexes in the returned array follow the order of the requested attributes: 0 is
        // windowIsFloating and 1 is windowAnimationStyle.
        TypedArray dialog = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle});
        assertTrue(dialog.getBoolean(0, false));
        assertEquals(R$style.dialogWindowAnim, dialog.getResourceId(1, 0));
        // The exit animation is read straight from the dialogWindowAnim style and then loaded,
        // which checks both the reference and that the animation resource parses.
        TypedArray anim = theme.obtainStyledAttributes(R$style.dialogWindowAnim, new int[] {android.R.attr.windowExitAnimation});
        assertEquals(R$anim.dialog_exit_anim, anim.getResourceId(0, 0));
        assertNotNull(AnimationUtils.loadAnimation(app, R$anim.dialog_exit_anim));
    }
}
