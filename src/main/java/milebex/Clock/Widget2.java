/*
 * Refreshes the medium widget on each update broadcast by setting the day-of-month label and a tap
 * action, then sends the rebuilt view to the widget ids carried in that broadcast. The shown day
 * only changes when the next update broadcast arrives.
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

public class Widget2 extends AppWidgetProvider {
    public void onReceive(Context context, Intent intent) {

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {

            RemoteViews views2 = new RemoteViews(context.getPackageName(),R.layout.widget_medium);

            // There is only one pattern, so the loop body runs once; "dd" zero-pads, giving "09"
            // on the 9th.
            String[] formats = {"dd"};
                for (String format : formats) {
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US );
                 views2.setTextViewText(R.id.day2, sdf.format(new Date()));

            }
            Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.android.alarmclock","com.android.alarmclock.AlarmClock"));
            // resolveActivity returns null when no installed activity matches the explicit
            // component, so the generic show-alarms action is used instead.
            if (context.getPackageManager().resolveActivity(alarmClockIntent, 0) == null) {
                alarmClockIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, alarmClockIntent, 0);
            views2.setOnClickPendingIntent(R.id.Widget2, pendingIntent);

            AppWidgetManager.getInstance(context).updateAppWidget(intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS),views2);
        }
    }
}
