/*
 * Robolectric tests checking that three clock widget providers, looked up through their manifest
 * receiver entries, write today's two-digit day of the month on an update broadcast and send taps
 * to an alarm screen. Each test places widgets through the shadow app widget manager, paints the
 * placeholder "00" into them, hands a broadcast straight to a new provider instance, then reads
 * the drawn views back. The shadow manager keeps the widget views between these steps, so place
 * must run before send, day or tap.
 */
package milebex.Clock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.provider.AlarmClock;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final PackageManager pm = context.getPackageManager();
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(context));

    /**
     * Asks for meta-data so that place can load the provider XML from the receiver entry.
     */
    private ActivityInfo receiver(String name) throws Exception {
        return pm.getReceiverInfo(new ComponentName(context, "milebex.Clock." + name), PackageManager.GET_META_DATA);
    }

    /** Places widgets with the initial layout their provider info names, each then showing day 00. */
    private int[] place(String name, int day, int count) throws Exception {
        ActivityInfo info = receiver(name);
        XmlResourceParser xml = info.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips to the first start tag, the XML root element, which carries initialLayout; a
        // missing attribute yields 0.
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        int[] ids = home.createWidgets(Class.forName(info.name).asSubclass(AppWidgetProvider.class), layout, count);
        // "00" is never a real day, since days run 01 to 31, so reading today's day later proves
        // the provider redrew.
        RemoteViews old = new RemoteViews(context.getPackageName(), layout);
        old.setTextViewText(day, "00");
        AppWidgetManager.getInstance(context).updateAppWidget(ids, old);
        return ids;
    }

    private void send(String name, String action, int... ids) throws Exception {
        // Providers receive the widget ids in this extra; the last test shows that widgets left
        // out of it stay unchanged.
        Intent intent = new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        ((AppWidgetProvider) Class.forName(receiver(name).name).newInstance()).onReceive(context, intent);
    }

    private String today() {
        // Locale.US keeps the digits ASCII, for example "07", so the result matches the provider's
        // two-digit text.
        return new SimpleDateFormat("dd", Locale.US).format(new Date());
    }

    private String day(int widget, int view) {
        return ((TextView) home.getViewFor(widget).findViewById(view)).getText().toString();
    }

    /**
     * Clicks the view with the root id and returns the activity that click started, or null if it
     * started none.
     */
    private Intent tap(int widget, int root) {
        home.getViewFor(widget).findViewById(root).performClick();
        return shadowOf(context).getNextStartedActivity();
    }

    /** Until the alarm clock is installed, a tap opens the phone's clock app. */
    private void showsTodayAndOpensAlarmClock(String name, int day, int root) throws Exception {
        int[] ids = place(name, day, 1);
        send(name, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids);
        assertEquals(today(), day(ids[0], day));
        // With no alarm clock app registered, the click falls back to the generic show-alarms
        // action.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, tap(ids[0], root).getAction());
        ComponentName alarmClock = ComponentName.unflattenFromString("com.android.alarmclock/.AlarmClock");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launchable alarm clock activity so the package manager can resolve it.
        shadowOf(pm).addActivityIfNotPresent(alarmClock);
        shadowOf(pm).addIntentFilterForActivity(alarmClock, launcher);
        // The click intent is built when the widget is drawn, so the widget must be redrawn before
        // the new target takes effect.
        send(name, AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids);
        assertEquals(alarmClock, tap(ids[0], root).getComponent());
    }

    @Test
    public void smallClock() throws Exception {
        showsTodayAndOpensAlarmClock("Widget1", R.id.day1, R.id.Widget1);
    }

    @Test
    public void mediumClock() throws Exception {
        showsTodayAndOpensAlarmClock("Widget2", R.id.day2, R.id.Widget2);
    }

    @Test
    public void largeClock() throws Exception {
        showsTodayAndOpensAlarmClock("Widget3", R.id.day3, R.id.Widget3);
    }

    @Test
    public void onlyUpdatesRedrawAndOnlyTheWidgetsTheyCarry() throws Exception {
        int[] ids = place("Widget1", R.id.day1, 2);
        // A deleted broadcast must not redraw anything, so the placeholder stays.
        send("Widget1", AppWidgetManager.ACTION_APPWIDGET_DELETED, ids);
        assertEquals("00", day(ids[0], R.id.day1));
        // Only the first widget id is sent, so the second widget keeps "00".
        send("Widget1", AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids[0]);
        assertEquals(today(), day(ids[0], R.id.day1));
        assertEquals("00", day(ids[1], R.id.day1));
    }
}
