/*
 * Refreshes the small home-screen widget whenever an update broadcast arrives, writing today's
 * two-digit day of month into the layout and making a tap on the widget open an alarm-clock
 * screen. Each update rebuilds the whole view and pushes it to every widget id listed in the
 * broadcast.
 */
package milebex.Clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Widget1 extends AppWidgetProvider {
    public void onReceive(Context context, Intent intent) {

        // Other broadcasts are ignored and are not handed on to the base class.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {

            RemoteViews views1 = new RemoteViews(context.getPackageName(),R.layout.widget_small);

            String[] formats = {"dd"};
                for (String format : formats) {
                    // Locale.US keeps the digits ASCII, so the 5th shows as "05".
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                views1.setTextViewText(R.id.day1, sdf.format(new Date()));
            }

            Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.android.alarmclock","com.android.alarmclock.AlarmClock"));
            // This is the fallback for when that explicit component is not installed.
            if (context.getPackageManager().resolveActivity(alarmClockIntent, 0) == null) {
                alarmClockIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, alarmClockIntent, 0);
            views1.setOnClickPendingIntent(R.id.Widget1, pendingIntent);

            AppWidgetManager.getInstance(context).updateAppWidget(intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),views1);
        }
    }

}
